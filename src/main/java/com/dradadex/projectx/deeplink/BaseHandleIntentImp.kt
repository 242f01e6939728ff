package com.dradadex.projectx.deeplink

import android.content.Intent
import android.net.Uri
import com.dradadex.projectx.utils.convertDeeplink

/**
 * Builds the intents of the ProjectX pages from a deep link. The link is read in its converted
 * form (see BaseDeeplinkParseImp).
 */
open class BaseHandleIntentImp(
    tempUri: Uri,
    scheme: String,
    domain: String
) {
    val convertDeeplink: Uri = tempUri.convertDeeplink(domain, scheme)

    /**
     * The cart page takes no parameter from the link.
     */
    fun getCartIntent(): Intent {
        return Intent()
    }

    /**
     * Carries the whole link as "deeplink" (the search page reads its filters from it) and its
     * "q" and "store_id" queries.
     */
    fun getSearchIntent(): Intent {
        val intentTemp = Intent()
        intentTemp.putExtra("deeplink", convertDeeplink.toString())
        convertDeeplink.getQueryParameter("q")?.let { intentTemp.putExtra("q", it) }
        convertDeeplink.getQueryParameter("store_id")?.let { intentTemp.putExtra("store_id", it) }
        return intentTemp
    }

    /**
     * Query values of the flash sale page's arguments are passed on; absent ones are left out.
     */
    fun getFlashSaleIntent(): Intent {
        val intentTemp = Intent()
        for (key in listOf("display_id", "tab_type", "tab_display_id", "sneakpeek")) {
            convertDeeplink.getQueryParameter(key)?.let { intentTemp.putExtra(key, it) }
        }
        return intentTemp
    }
}
