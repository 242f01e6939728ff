package com.fensavel.pinecone.page.general

import android.content.Context
import android.net.Uri
import android.webkit.JavascriptInterface
import com.fensavel.pinecone.util.KTActivityNavigator
import org.json.JSONException
import org.json.JSONObject

class KTWebAppInterface(internal var mContext: Context) {

    /**
     * Opens the deep link given in the "path" field of the JSON sent by the web page
     */
    @JavascriptInterface
    fun goDeepLink(obj: String?) {
        try {
            val jsonObject = JSONObject(obj)
            val path = jsonObject.optString("path")
            val uri = Uri.parse(path)
            val ref = KTActivityNavigator.getRef(uri)
            PineCone.deeplinkManager.handleDeeplink(mContext, path, ref)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
