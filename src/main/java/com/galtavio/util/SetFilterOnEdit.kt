package com.galtavio.util

import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText

/**
 * Lets a size field take only a decimal number (up to 6 digits and 2 decimals), as it is later
 * read with toFloat().
 */
object SetFilterOnEdit {
    private val pattern = Regex("^\\d{0,6}(\\.\\d{0,2})?$")

    @JvmStatic
    fun setFilter(editText: EditText) {
        editText.filters = arrayOf(InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int ->
            val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
            if (pattern.matches(result)) null else ""
        })
    }
}
