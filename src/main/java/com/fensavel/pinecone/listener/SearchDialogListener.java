/*
 * Single-method callback receiving one keyword string for a search.
 */
package com.fensavel.pinecone.listener;

public interface SearchDialogListener {
    void onSearch(String keyword);
}
