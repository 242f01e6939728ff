/*
 * Callback for choosing an advert category, with position, advert and a ref string.
 */
package com.fensavel.pinecone.listener

import com.fensavel.pinecone.model.AdvertsNew

interface KTAdvertCategoryClickListener {

    fun onClickCategory(position: Int, adverts: AdvertsNew, ref: String)
}
