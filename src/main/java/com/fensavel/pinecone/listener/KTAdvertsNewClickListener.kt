/*
 * Callback for clicking an AdvertsNew item, passing the item and a ref string.
 */
package com.fensavel.pinecone.listener

import com.fensavel.pinecone.model.AdvertsNew

interface KTAdvertsNewClickListener {

    fun onClick(adverts: AdvertsNew, ref: String)
}
