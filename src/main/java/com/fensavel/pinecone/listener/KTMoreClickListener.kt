/*
 * Argument-free callback that carries no data about the click.
 */
package com.fensavel.pinecone.listener

interface KTMoreClickListener {

    fun onClick()

}
