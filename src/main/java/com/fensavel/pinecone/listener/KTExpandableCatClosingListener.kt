/*
 * Callback given a category id and optional title when an expandable category closes.
 */
package com.fensavel.pinecone.listener

interface KTExpandableCatClosingListener {
    fun onExpandableCatClosing(id: Int, title: String?)
}
