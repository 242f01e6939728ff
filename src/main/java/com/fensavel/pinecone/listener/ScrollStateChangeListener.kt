/*
 * Two argument-free callbacks, so implementers learn the state only from which one fires.
 */
package com.fensavel.pinecone.listener

interface ScrollStateChangeListener {
    fun onIdle() //空闲状态
    fun onScroll() //滑动状态
}
