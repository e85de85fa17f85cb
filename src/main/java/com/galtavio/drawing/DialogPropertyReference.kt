/*
 * Mutable Kotlin property reference bound to one DrawingActivity, reading and writing its dialog
 * field through the receiver. Its name, owner class and JVM getter signature describe that
 * property to reflection. Setting casts the value to Dialog.
 */
package com.galtavio.drawing

import android.app.Dialog
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class DialogPropertyReference(activity: DrawingActivity) :
    MutablePropertyReference0(activity) {

    override fun get(): Dialog? {
        return (receiver as DrawingActivity).dialog
    }

    override fun set(value: Any?) {
        (receiver as DrawingActivity).dialog = value as Dialog
    }

    override val name: String
        get() = "dialog"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(DrawingActivity::class.java)
    }

    override fun getSignature(): String {
        return "getDialog()Landroid/app/Dialog;"
    }
}
