/*
 * Stateless shared click listener that only dismisses the dialog; a null dialog throws.
 */
package com.galtavio.add_pin

import android.content.DialogInterface

internal object RemoveItemClickListener :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
      dialog!!.dismiss()
    }
}
