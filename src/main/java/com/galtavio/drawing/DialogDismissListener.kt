/*
 * Click listener that finishes the activity held by the given ApiStatusObserver, whichever button
 * was pressed.
 */
package com.galtavio.drawing

import android.content.DialogInterface

internal class DialogDismissListener(private val observer: ApiStatusObserver) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        observer.activity.finish()
    }
}
