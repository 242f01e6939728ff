/*
 * Callback for a special advert click, passing position, action, action value and text.
 */
package com.fensavel.pinecone.listener

interface KTAdvertSpecialClickListener {

    fun onClickSpecial(position: Int, action: String, actionValue: String, text: String)
}
