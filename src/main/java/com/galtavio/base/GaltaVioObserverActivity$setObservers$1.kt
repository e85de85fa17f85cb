/*
 * Wraps the clientLiveData property of one GaltaVioObserverActivity as a bound, mutable Kotlin
 * property reference. get and set work on that activity's field, and the other methods report the
 * property's name, owning class and JVM getter signature to reflection.
 */
package com.galtavio.base

import androidx.lifecycle.LiveData

import com.galtavio.database.client.Client

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Property reference to clientLiveData, used by setObservers
internal
class `GaltaVioObserverActivity$setObservers$1`(activity: GaltaVioObserverActivity) : MutablePropertyReference0(activity) {
    override
    /**
     * Reading before clientLiveData is assigned throws UninitializedPropertyAccessException.
     */
    fun get(): Any {
        return (`receiver` as GaltaVioObserverActivity).clientLiveData
    }

    override
    /**
     * A null or non-LiveData value fails the cast and throws.
     */
    fun set(t: Any?) {
        (`receiver` as GaltaVioObserverActivity).clientLiveData = t as LiveData<Client?>
    }

    override
    fun getName(): String {
        return "clientLiveData"
    }

    override
    fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(GaltaVioObserverActivity::class.java)
    }

    override
    fun getSignature(): String {
        return "getClientLiveData()Landroidx/lifecycle/LiveData;"
    }
}
