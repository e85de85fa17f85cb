/*
 * Alert-dialog callback that, when its button is pressed, just cancels the dialog.
 */
package com.galtavio.add_pin

import androidx.appcompat.app.AlertDialog

import com.galtavio.util.CallbackAlertDialog

class SaveOnClickCallback internal constructor() :
    CallbackAlertDialog() {
    override fun onClickAlertBtn(dialog: AlertDialog) {
        dialog.cancel()
    }
}
