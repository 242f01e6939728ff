/*
 * Extends category selection with a separate callback for choosing view-all on a category.
 */
package com.fensavel.pinecone.listener

interface KTExpandableCatClickListener: KTCatClickListener {
    fun onViewAllSelect(id: Int, title: String?)
}
