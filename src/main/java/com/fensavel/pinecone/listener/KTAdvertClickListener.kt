/*
 * Callbacks for clicking an advert, with a ref string, and for other touches on it.
 */
package com.fensavel.pinecone.listener

import com.fensavel.pinecone.model.Adverts

interface KTAdvertClickListener {

    fun onClick(adverts: Adverts, ref: String)

    fun onTouch()
}
