/*
 * Generic single-method callback handing over the selected item of type T.
 */
package com.fensavel.pinecone.listener

interface TagWithListener<T> {

    fun onItemSelect(item: T)

}
