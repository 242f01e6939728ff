/*
 * Callback for a "more" link, passing the link and a ref string.
 */
package com.fensavel.pinecone.listener

interface KTMoreListClickListener {

    fun onClickMore(link: String, ref: String)
}
