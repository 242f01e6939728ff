/*
 * Stateless singleton button listener whose only action is dismissing the dialog that was clicked.
 */
package com.dradadex.projectx.cart

import android.content.DialogInterface

object DeleteHintDialogCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
