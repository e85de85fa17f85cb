/*
 * Exposes one DrawingActivity's dialog as a Kotlin reflective property reference: get and set act
 * on that receiver, while owner, name and signature describe it to reflection.
 */
package com.galtavio.drawing

import android.app.Dialog
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class DialogProperty(activity: DrawingActivity) : MutablePropertyReference0(activity) {
    override fun get(): Any? {
        return (this.receiver as DrawingActivity).dialog
    }

    /**
     * A non-null value that is not a Dialog fails the cast.
     */
    override fun set(value: Any?) {
        (this.receiver as DrawingActivity).dialog = value as Dialog?
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(
            DrawingActivity::class.java
        )
    }

    override fun getName(): String {
        return "dialog"
    }

    override fun getSignature(): String {
        return "getDialog()Landroid/app/Dialog;"
    }
}
