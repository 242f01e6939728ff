/*
 * Single-method callback with no arguments and no result for a swipe refresh.
 */
package com.fensavel.pinecone.listener;

public interface SwipeRefreshListener {
    void onSwipeRefresh();
}
