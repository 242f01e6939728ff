/*
 * Watches a store-selection web page for the URL that carries the chosen pickup store and hands
 * that store back through callback. A finished page load hides the loading state of viewModel, and
 * navigations are only logged. Each history update is checked for a cvsspot or storeid query
 * parameter; on a match, the delivery type reported by checkoutViewModel picks which keys go into
 * a CvsStore, the result or null goes to callback, and the page is stopped. checkoutViewModel and
 * callback are set from outside before the page reports a store.
 */
package com.dradadex.projectx.checkout

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dradadex.projectx.base.OnValueCallback
import com.dradadex.projectx.model.CvsStore
import com.dradadex.projectx.model.FamiFrozenType
import com.dradadex.projectx.utils.XLog

/**
 * viewModel only drives the loading indicator; the store-type checks use checkoutViewModel.
 */
class MyOwnWebViewClient(val viewModel: CheckOutViewModel) : WebViewClient() {
    /**
     * While this is null, every type check below fails and callback receives null.
     */
    var checkoutViewModel: CheckOutViewModel? = null
    /**
     * While this is null, a parsed store is dropped, though the page is still stopped.
     */
    var callback: OnValueCallback<CvsStore?>? = null
    /**
     * CVS Location Query
     */
    val CVSSPOT = "cvsspot"
    val CVSSPOT_NAME = "name"
    val CVSSPOT_ADDR = "addr"

    /**
     * 超取跨境
     */
    val STORE_ID = "storeid"
    val STORE_NAME = "storename"
    val STORE_ADDR = "storeaddress"

    /**
     * 全家冷凍
     */
    val CHAN_ITEM = "ChanItem"
    val RESERVED_NO = "ReservedNo"
    val ORDER_DATE = "OrderDate"
    val SHIP_DATE = "ShipDate"
    val MEASUREMENT = "measurement"

    val ESHOP_TYPE = "9" // [9:eShop]

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        viewModel.hideLoading()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        XLog.i("CvsSelect", "shouldOverrideUrlLoading: ${request?.url}")
        // The default result lets the WebView load every URL itself.
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        val uri = Uri.parse(url)
        XLog.i("CvsSelect", "doUpdateVisitedHistory: $uri")
        if (Uri.parse(url).getQueryParameter(CVSSPOT) != null || Uri.parse(url).getQueryParameter(STORE_ID) != null) {
            val storeUri = Uri.parse(url)
            // Branches are tested in order, so if more than one type check is true, the first one
            // wins.
            when {
                checkoutViewModel?.isCvsFme() == true -> {
                    val cvsStore = CvsStore(
                        cvsspot = storeUri.getQueryParameter(CVSSPOT),
                        storename = storeUri.getQueryParameter(CVSSPOT_NAME),
                        storeaddr = storeUri.getQueryParameter(CVSSPOT_ADDR),
                        cvsspotPartner = "fami"
                    )
                    callback?.getValue(cvsStore)
                }
                checkoutViewModel?.isCvsSeven() == true -> {
                    val cvsStore: CvsStore?
                    if (checkoutViewModel?.immutableData?.value?.offshoreIslandsList?.contains(storeUri.getQueryParameter(STORE_ID)) == true) {
                        cvsStore = null
                    } else {
                        cvsStore = CvsStore(
                            cvsspot = storeUri.getQueryParameter(STORE_ID),
                            storename = storeUri.getQueryParameter(STORE_NAME),
                            storeaddr = storeUri.getQueryParameter(STORE_ADDR),
                            cvsspotPartner = "7-11" // 7-11超商取貨付款
                        )
                    }
                    callback?.getValue(cvsStore)
                }
                checkoutViewModel?.isFmeFrozen() == true -> {
                    val cvsStore = CvsStore(
                        cvsspot = storeUri.getQueryParameter(CVSSPOT),
                        storename = storeUri.getQueryParameter(CVSSPOT_NAME),
                        storeaddr = storeUri.getQueryParameter(CVSSPOT_ADDR),
                        cvsspotPartner = "fami",
                        checkoutFamiFrozen = FamiFrozenType(
                            orderPlatform = ESHOP_TYPE,
                            orderTemperature = storeUri.getQueryParameter(MEASUREMENT),
                            chanItem = storeUri.getQueryParameter(CHAN_ITEM),
                            reservedNo = storeUri.getQueryParameter(RESERVED_NO),
                            orderDate = storeUri.getQueryParameter(ORDER_DATE),
                            shipDate = storeUri.getQueryParameter(SHIP_DATE)
                        )
                    )
                    callback?.getValue(cvsStore)
                }
                else -> {
                    callback?.getValue(null)
                }
            }
            // Runs for every branch, null results included, so the WebView does not go on to the
            // page behind the result URL.
            view?.stopLoading()
        }
    }
}
