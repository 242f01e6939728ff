package com.fensavel.pinecone.connection

import android.content.Context
import com.android.volley.Response
import org.json.JSONObject

/**
 * A request to the Dejavu tracking site. It is sent the same way as [CustomRequest]: params in the
 * URL query for GET, the app's user agent, and a JSON object reply.
 */
open class DejavuRequest(
    context: Context,
    method: Int,
    url: String,
    params: Map<String, String>?,
    listener: Response.Listener<JSONObject>?,
    errorListener: Response.ErrorListener?
) : CustomRequest(context, method, url, params, listener, errorListener)
