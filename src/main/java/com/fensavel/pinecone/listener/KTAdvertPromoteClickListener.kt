/*
 * Single callback handing a clicked AdvertsPromote item to its handler.
 */
package com.fensavel.pinecone.listener

import com.fensavel.pinecone.model.AdvertsPromote

interface KTAdvertPromoteClickListener {
    fun onClick(advertsPromote: AdvertsPromote)
}
