/*
 * Declares one navigation call per ProjectX page, each taking a Context, the page's Intent built
 * from the link and a nullable ref; BaseDeeplinkModel holds an implementation as
 * navigationConverter.
 */
package com.dradadex.projectx.deeplink

import android.content.Context
import android.content.Intent

/** 依 Deeplink 導覽至 ProjectX 的頁面 */
interface BaseNavigationConverter {
    fun nextToSearch(context: Context, searchIntent: Intent, ref: String?)
    fun nextToFlashSale(context: Context, flashSaleIntent: Intent, ref: String?)
    fun nextToOrder(context: Context, orderIntent: Intent, ref: String?)
    fun nextToCart(context: Context, cartIntent: Intent, ref: String?)
    fun nextToKycVerify(context: Context, kycVerifyIntent: Intent, ref: String?)
    fun nextToVouchers(context: Context, vouchersIntent: Intent, ref: String?)
}
