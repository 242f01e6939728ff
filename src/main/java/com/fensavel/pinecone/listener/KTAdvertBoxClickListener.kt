/*
 * Callback for a tap on an advert box, with its position and advert.
 */
package com.fensavel.pinecone.listener

import com.fensavel.pinecone.model.AdvertsNew

interface KTAdvertBoxClickListener {

    fun onClickBox(position: Int, advert: AdvertsNew)
}
