package com.galtavio.util

import androidx.appcompat.app.AlertDialog

/**
 * Button callback of SimpleAlertDialog; it gets the dialog so it can dismiss it itself.
 */
abstract class CallbackAlertDialog {
    abstract fun onClickAlertBtn(alertDialog: AlertDialog)
}
