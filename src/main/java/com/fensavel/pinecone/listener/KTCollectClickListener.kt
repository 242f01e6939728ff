/*
 * Callback receiving a possibly null product together with a boolean collect flag.
 */
package com.fensavel.pinecone.listener

import com.fensavel.pinecone.model.ProductList

interface KTCollectClickListener {

    fun onClick(product: ProductList?, isCollect: Boolean)

}
