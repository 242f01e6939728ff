/*
 * Shared, stateless click handler that only dismisses the dialog it was clicked in.
 */
package com.fensavel.pinecone.page.cart

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
