package com.dradadex.projectx.limited_campaign

import com.dradadex.projectx.model.FlashSaleCommodity

/**
 * Callbacks an adapter uses to report commodity CTA and item clicks, with an optional position,
 * and to pass FlashSaleAction events to its host, which also supplies the starting tab position.
 */
interface FlashSaleAdapterActionListener {
    val tabInitPosition: Int
    fun onCommodityCtaClick(
        ctaType: FlashSaleCommodity.CtaType,
        flashSaleCommodity: FlashSaleCommodity,
        position: Int? = null
    )

    fun onCommodityItemClick(
        ctaType: FlashSaleCommodity.CtaType,
        flashSaleCommodity: FlashSaleCommodity,
        position: Int? = null
    )

    fun onFlashSaleAction(flashSaleAction: FlashSaleAction)
}
