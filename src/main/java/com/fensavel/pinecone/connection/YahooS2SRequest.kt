/*
 * Reports commerce events to a Yahoo server-to-server analytics endpoint as fire-and-forget GET
 * requests. The events are viewed content, added to cart and purchased. The list overloads join
 * ids with commas and pass them to the string overloads or straight to sendRequest. sendRequest
 * adds the event parameters to a URL that carries the advertising id, a URL-encoded device
 * description and a timestamp. The work runs on a background executor, and every request goes
 * through one Volley queue shared by all instances. Empty id lists or strings send nothing.
 */
package com.fensavel.pinecone.connection

import android.content.Context
import android.os.AsyncTask
import android.os.Build

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.fensavel.pinecone.util.ScreenUtil
import com.fensavel.pinecone.util.TimeUtil

import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URLEncoder
import java.util.ArrayList

class YahooS2SRequest(private val context: Context) {

    companion object {
        /**
         * Created lazily from the application context and shared by every instance.
         */
        private var sharedQueue: RequestQueue? = null

        /**
         * Synchronized so that concurrent first calls create only one queue.
         */
        @Synchronized
        private fun queueFor(context: Context): RequestQueue =
            sharedQueue ?: Volley.newRequestQueue(context.applicationContext).also { sharedQueue = it }
    }

    fun viewedContent(productIdList: List<String>) {
        if(productIdList.isEmpty()) return
        // For example, ["a","b"] becomes "a,b" before it is handed to the string overload.
        val items = productIdList.joinToString(",")
        viewedContent(items)
    }

    fun viewedContent(productIds: String) {
        if(productIds.isEmpty()) return
        // The ids go into the query without URL encoding, so the comma separators are sent as they
        // are.
        val params = "ea=ViewedContent&product_id=${productIds}"
        sendRequest(params)
    }

    fun addedToCart(productIdList: ArrayList<String>) {
        if(productIdList.isEmpty()) return
        val ids = productIdList.joinToString(",")
        sendRequest("ea=AddedToCart&product_id=${ids}")
    }

    fun purchased(productIdList: ArrayList<String>, monetaryValue: Double) {
        if(productIdList.isEmpty()) return
        val ids = productIdList.joinToString(",")
        purchased(ids, monetaryValue)
    }

    fun purchased(productIds: String, monetaryValue: Double) {
        if(productIds.isEmpty()) return
        // gv comes from Double's toString, so 12.5 is sent as "12.5" and 10000000.0 as "1.0E7".
        val params = "ea=Purchased&product_id=$productIds&gv=$monetaryValue"
        sendRequest(params)
    }

    private fun sendRequest(paramString: String) {
        if(paramString.isEmpty()) return
        AsyncTask.execute {
            try {
                val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
                val gaid = info.id
                val osVersion = Build.VERSION.RELEASE
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL

                val size = BigDecimal(ScreenUtil.getScreenSizeInInch(context))
                // The BigDecimal is rounded to one decimal place, so a 6.27 inch screen is sent as
                // 6.3.
                val sizeString = size.setScale(1, RoundingMode.HALF_UP)
                // Height comes first, then width, for example "2340x1080".
                val screenSize = "${ScreenUtil.getScreenHInPx(context)}x${ScreenUtil.getScreenWInPx(context)}"

                // Device description sent as the user agent parameter
                val ua = "an=com.fensavel.pinecone;av=8.125;on=Android;ov=$osVersion;dm=$manufacturer;dn=$model;sz=$sizeString;sd=$screenSize"
                // Encoding keeps the ';' and '=' inside the description from splitting the outer
                // query string.
                val uaEncoded = URLEncoder.encode(ua,"utf-8")
                val timestamp = TimeUtil.getCurrentTime().div(1000).toInt()

                // The event parameters are added last, after the fixed pixel, device and timestamp
                // fields.
                val yahooS2sRequestString = "https://sp.analytics.yahoo.com/spp.pl?a=8&.yp=YOUR_YAHOO_PIXEL_ID&mi=$gaid&dp=kuo&ai=com.fensavel.pinecone&js=no&ec=Custom&ip=1.2.3.4&ua=$uaEncoded&et=$timestamp&$paramString"
                val queue: RequestQueue = queueFor(context)
                val getRequest = StringRequest(
                    Request.Method.GET,
                    yahooS2sRequestString,
                    Response.Listener<String> {},
                    Response.ErrorListener {})

                // Responses and errors are ignored by the empty listeners. An exception thrown
                // earlier in this block skips the enqueue entirely.
                queue.add(getRequest)
            } catch (e: Exception) {
                // Tracking failures are ignored
            }
        }
    }
}
