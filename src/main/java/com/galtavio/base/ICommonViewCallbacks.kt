/*
 * Declares view-side hooks for progress dialogs, string lookup, automatic-time and connectivity
 * checks.
 */
package com.galtavio.base

interface ICommonViewCallbacks {
    fun showProgressDialog()
    fun hideProgressDialog()
    public fun getStrings(id: Int): String
    public fun isTimeAutomatic(): Boolean
    public fun isOnline(shouldShowMessage: Boolean): Boolean
}
