/*
 * Single callback reporting a selected category's integer id and optional title.
 */
package com.fensavel.pinecone.listener

interface KTCatClickListener {
    fun onItemSelect(id: Int, title: String?)
}
