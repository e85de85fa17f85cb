/*
 * Declares one callback, onPermissionCheck, taking no arguments and returning nothing.
 */
package com.galtavio.base

interface IPermissionCheckListener {
    fun onPermissionCheck()
}
