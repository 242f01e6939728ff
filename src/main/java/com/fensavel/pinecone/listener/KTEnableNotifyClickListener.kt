/*
 * Callback with no arguments for a click on an enable notification control.
 */
package com.fensavel.pinecone.listener

interface KTEnableNotifyClickListener {

    fun onClickEnable()
}
