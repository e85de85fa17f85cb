/*
 * Wraps the pinLiveData property of one GaltaVioObserverActivity as a bound, mutable Kotlin
 * property reference. get and set work on that activity's field, and the other methods report the
 * property's name, owning class and JVM getter signature to reflection.
 */
package com.galtavio.base

import androidx.lifecycle.LiveData

import com.galtavio.database.pin.PinModel

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Property reference to pinLiveData, used by setObservers
internal
class `GaltaVioObserverActivity$setObservers$7`(activity: GaltaVioObserverActivity) : MutablePropertyReference0(activity) {
    override
    /**
     * Reading before pinLiveData is assigned throws UninitializedPropertyAccessException.
     */
    fun get(): Any {
        return (`receiver` as GaltaVioObserverActivity).pinLiveData
    }

    override
    /**
     * A null or non-LiveData value fails the cast and throws.
     */
    fun set(t: Any?) {
        (`receiver` as GaltaVioObserverActivity).pinLiveData = t as LiveData<PinModel?>
    }

    override
    fun getName(): String {
        return "pinLiveData"
    }

    override
    fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(GaltaVioObserverActivity::class.java)
    }

    override
    fun getSignature(): String {
        return "getPinLiveData()Landroidx/lifecycle/LiveData;"
    }
}
