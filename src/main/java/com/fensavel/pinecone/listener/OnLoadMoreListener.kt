/*
 * Argument-free callback asking the implementer to load more content.
 */
package com.fensavel.pinecone.listener

interface OnLoadMoreListener {
    fun onLoadMore()
}
