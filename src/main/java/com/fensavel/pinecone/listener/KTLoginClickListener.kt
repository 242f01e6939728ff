/*
 * Click callbacks, two carrying a tab index and one for showing discount products.
 */
package com.fensavel.pinecone.listener

interface KTLoginClickListener {

    fun onLoginClick(tabIndex: Int)

    fun onIsShowMoreClicked(tabIndex: Int)

    fun onShowDiscountProductsClick()
}
