/*
 * Sends page-view tracking pings as fire-and-forget GET requests. Each public method builds an id
 * parameter from the RTB_ID prefix plus a page-type tag and, for some pages, a category id, a
 * product id or a list of product ids, then passes it to sendRequest. sendRequest works on a
 * background executor: it reads the advertising id, puts it and the parameter string into the URL,
 * and enqueues the request on one Volley queue shared by all instances.
 */
package com.fensavel.pinecone.connection

import android.content.Context
import android.os.AsyncTask

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.fensavel.pinecone.model.ProductList

class RTBRequest(private val context: Context) {

    private val RTB_ID = "YOUR_RTB_PIXEL_ID"

    companion object {
        /**
         * Created lazily on first use and then reused by every instance. It is built from the
         * application context, so the queue never holds on to the caller's Context.
         */
        private var sharedQueue: RequestQueue? = null

        /**
         * Synchronized so that two background threads racing on first use still end up with a
         * single queue.
         */
        @Synchronized
        private fun queueFor(context: Context): RequestQueue =
            sharedQueue ?: Volley.newRequestQueue(context.applicationContext).also { sharedQueue = it }
    }

    fun productListDidAppear(categoryID: String) {
        val paramString = "id=${RTB_ID}_category2_${categoryID}"
        sendRequest(paramString)
    }

    fun productInfoDidAppear(productID: String) {
        val paramString = "id=${RTB_ID}_offer_${productID}"
        sendRequest(paramString)
    }

    fun indexPageDidAppear() {
        val paramString = "id=${RTB_ID}_home"
        sendRequest(paramString)
    }

    fun searchResult(products: ArrayList<ProductList>) {
        // The listing tag carries the ids of the first five products, comma-separated.
        val productIDs = products.take(5).joinToString(",") { it.display_id }
        val paramString = "id=${RTB_ID}_listing_${productIDs}"
        sendRequest(paramString)
    }

    private fun sendRequest(paramsString: String) {
        // getAdvertisingIdInfo blocks, so the lookup and the URL building run off the calling
        // thread.
        AsyncTask.execute {
            try {
                // If this lookup throws, the catch below swallows the exception and no request is
                // sent.
                val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
                val gaid = info.id
                val url = "https://asia.creativecdn.com/tags?type=none&ckt=AAID&ck=$gaid&$paramsString"
                val queue: RequestQueue = queueFor(context)
                // The listeners are empty, so response bodies and HTTP errors are dropped.
                val getRequest = StringRequest(Request.Method.GET, url, Response.Listener<String> {}, Response.ErrorListener {})

                queue.add(getRequest)
            } catch (e: Exception) {
                // Tracking failures are ignored
            }
        }
    }
}
