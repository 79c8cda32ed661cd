/*
 * Both default handlers just dismiss the dialog and ignore null. Implementers override them to add
 * actions.
 */
package com.cybero.app.utils.ui_tools

import androidx.appcompat.app.AlertDialog

interface QuestionDialogListener {

    fun onPositiveClick(dialog: AlertDialog?) {
        dialog?.dismiss()
    }

    fun onNegativeClick(dialog: AlertDialog?) {
        dialog?.dismiss()
    }

}
