/*
 * Single-method callback that receives the int position of a selected page.
 */
package com.fensavel.pinecone.listener;

public interface PageSelectedListener {
    public void onPageSelected(int position);
}
