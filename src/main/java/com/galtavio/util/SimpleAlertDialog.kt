package com.galtavio.util

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.galtavio.R

/**
 * Two-button confirmation: the first callback serves the positive button, the second the
 * negative one. Neither closes the dialog by itself.
 */
class SimpleAlertDialog(
    private val context: Context,
    private val cancelable: Boolean,
    private val title: String,
    private val message: String,
    private val positiveText: String,
    private val negativeText: String,
    private val positiveCallback: CallbackAlertDialog,
    private val negativeCallback: CallbackAlertDialog
) {

    constructor(
        context: Context, title: String, message: String,
        positiveCallback: CallbackAlertDialog, negativeCallback: CallbackAlertDialog
    ) : this(
        context, true, title, message, context.getString(R.string.yes),
        context.getString(R.string.no), positiveCallback, negativeCallback
    )

    fun show(): AlertDialog {
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(positiveText, null)
            .setNegativeButton(negativeText, null)
            .create()
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener { positiveCallback.onClickAlertBtn(dialog) }
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setOnClickListener { negativeCallback.onClickAlertBtn(dialog) }
        return dialog
    }
}
