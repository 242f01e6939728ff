/*
 * Contract for a custom dialog's close, negative and positive button clicks.
 */
package com.dradadex.projectx.utils

import androidx.appcompat.app.AlertDialog

interface AlertDialogListener {
    fun onHeaderCloseButtonClicked(dialog: AlertDialog)
    fun onNegativeButtonClicked(dialog: AlertDialog)
    fun onPositiveButtonClicked(dialog: AlertDialog)
}
