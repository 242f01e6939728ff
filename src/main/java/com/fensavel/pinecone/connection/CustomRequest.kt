/*
 * The constructor works out the final URL before Volley's Request is built, which is why
 * urlWithQuery sits in the companion object. While sending, Volley calls getHeaders and getParams,
 * then parseNetworkResponse to turn the reply bytes into a JSONObject, and deliverResponse to hand
 * that object to the listener.
 */
package com.fensavel.pinecone.connection

import android.content.Context
import android.net.Uri
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.fensavel.pinecone.util.PconeUtils
import java.nio.charset.Charset
import org.json.JSONException
import org.json.JSONObject

/**
 * A Volley request whose reply is a JSON object. params go into the URL query for GET and DELETE
 * and into the form body otherwise. The app's user agent is sent; cookies come from the
 * process-wide java.net cookie handler.
 */
open class CustomRequest(
    context: Context,
    method: Int,
    url: String,
    protected val requestParams: Map<String, String>?,
    private val listener: Response.Listener<JSONObject>?,
    errorListener: Response.ErrorListener?
) : Request<JSONObject>(method, urlWithQuery(method, url, requestParams), errorListener) {

    private val userAgent = PconeUtils.getUserAgent(context.applicationContext)

    /**
     * Volley encodes this map as a form body only for methods that carry a body; a null map sends
     * no body.
     */
    override fun getParams(): MutableMap<String, String>? = requestParams?.toMutableMap()

    override fun getHeaders(): MutableMap<String, String> = hashMapOf("User-Agent" to userAgent)

    override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> {
        return try {
            // The charset comes from the Content-Type header, or utf-8 when none is given. An
            // unknown charset name throws IllegalArgumentException, which is reported as a
            // ParseError just like malformed JSON.
            val json = String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "utf-8")))
            Response.success(JSONObject(json), HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: JSONException) {
            Response.error(ParseError(e))
        } catch (e: IllegalArgumentException) {
            Response.error(ParseError(e))
        }
    }

    override fun deliverResponse(response: JSONObject) {
        listener?.onResponse(response)
    }

    companion object {
        private fun urlWithQuery(method: Int, url: String, params: Map<String, String>?): String {
            // Example: a GET to /list with page=2 becomes /list?page=2. A POST, or empty params,
            // leaves the URL unchanged.
            if (params.isNullOrEmpty() || (method != Request.Method.GET && method != Request.Method.DELETE)) return url
            val builder = Uri.parse(url).buildUpon()
            params.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
            return builder.build().toString()
        }
    }
}
