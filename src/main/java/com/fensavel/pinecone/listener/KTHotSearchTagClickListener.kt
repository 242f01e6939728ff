/*
 * Callback for a hot search tag tap, passing its position and keyword.
 */
package com.fensavel.pinecone.listener

interface KTHotSearchTagClickListener {

    fun onClickSearch(position: Int, keyword: String)
}
