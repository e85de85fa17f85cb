/*
 * Single-method contract that lets an implementer hide its dialog on request.
 */
package com.galtavio.drawing

interface IDialogHide {
    fun hideDialog()
}
