/*
 * Callback reporting only the index of the clicked photo.
 */
package com.fensavel.pinecone.listener

interface OnPhotoClickListener {

    fun onClick(position: Int)

}
