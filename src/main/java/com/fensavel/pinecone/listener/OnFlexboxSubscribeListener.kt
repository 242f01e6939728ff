/*
 * As a fun interface, its single method can be supplied by a Kotlin lambda.
 */
package com.fensavel.pinecone.listener

fun interface OnFlexboxSubscribeListener<T> {

    /**
     * 選中的Item數組
     */
    fun onSubscribe(selectedItem: List<T>)

}
