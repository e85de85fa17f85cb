/*
 * Alert-dialog callback whose button action only cancels the dialog it belongs to.
 */
package com.galtavio.add_pin

import androidx.appcompat.app.AlertDialog

import com.galtavio.util.CallbackAlertDialog

class ExitOnClickCallback internal constructor() :
    CallbackAlertDialog() {
    override fun onClickAlertBtn(dialog: AlertDialog) {
        dialog.cancel()
    }

}
