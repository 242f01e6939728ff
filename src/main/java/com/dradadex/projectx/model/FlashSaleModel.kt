/*
 * Holder tagged by an Int type; each other field is optional and defaults to null.
 */
package com.dradadex.projectx.model

data class FlashSaleModel(
    var type: Int,
    var flashSaleTabsModel: FlashSaleTabsModel? = null,
    var flashSaleGroup: FlashSaleGroup? = null,
    var flashSaleCommodity: FlashSaleCommodity? = null
)
