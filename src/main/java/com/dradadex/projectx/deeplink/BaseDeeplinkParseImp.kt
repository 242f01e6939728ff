package com.dradadex.projectx.deeplink

import android.net.Uri
import com.dradadex.projectx.utils.convertDeeplink

/**
 * Route checks shared by the host apps. A web link on the app's own domain is first turned into
 * the app scheme (https://{host}/a/b becomes {scheme}://a/b), so both forms match the same checks.
 */
open class BaseDeeplinkParseImp(
    tempUri: Uri,
    private val scheme: String,
    domain: String
) {
    val convertDeeplink: Uri = tempUri.convertDeeplink(domain, scheme)

    /**
     * Only links in the app scheme have a host to match. A missing host counts as "".
     */
    fun isHostEquals(host: String): Boolean {
        return scheme.equals(convertDeeplink.scheme, true) && (convertDeeplink.host ?: "") == host
    }

    /**
     * A link without path segments has "" as its first segment.
     */
    fun isFirstPathSegmentsEqual(pathSegment: String): Boolean {
        return (convertDeeplink.pathSegments.firstOrNull() ?: "") == pathSegment
    }

    // 訂單
    fun isToOrder(): Boolean {
        return isHostEquals("orders")
    }

    // 購物車
    fun isToCart(): Boolean {
        return isHostEquals("cart")
    }

    // 搜尋
    fun isToSearch(): Boolean {
        return isHostEquals("search")
    }

    // 限時搶購
    fun isToFlashSale(): Boolean {
        return isHostEquals("flashsale")
    }
}
