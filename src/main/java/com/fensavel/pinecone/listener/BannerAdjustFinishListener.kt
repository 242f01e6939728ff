/*
 * Callbacks that receive a height after top or middle banner adjustment finishes.
 */
package com.fensavel.pinecone.listener

interface BannerAdjustFinishListener {
    fun adjustTopFinish(height:Int)
    fun adjustMiddleFinish(height:Int)
}
