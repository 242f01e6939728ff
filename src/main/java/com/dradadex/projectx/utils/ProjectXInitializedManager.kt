/*
 * Holds process-wide settings for a storefront client: the chosen site, user agent, device and ad
 * identifiers, app version, and a cookie store reached through XCookieManager. init must run
 * first: it fills these fields, picks the cookie domain from the site, and then seeds identity
 * cookies, adding device_hash, dsid and x_device_hash only when the store lacks them. Some of this
 * work ends after init returns, because the ad id and the device sync run on IO coroutines and two
 * cookies are added from background tasks. The listeners and fromRef are shared slots that other
 * code reads.
 */
package com.dradadex.projectx.utils

import android.content.Context
import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.dradadex.projectx.base.ProjectXActionListener
import com.dradadex.projectx.base.ProjectXCrashReportListener
import com.dradadex.projectx.model.ApiRepository
import java.net.HttpCookie
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nl.komponents.kovenant.FailedException
import nl.komponents.kovenant.task
import nl.komponents.kovenant.then
import org.bson.types.ObjectId

object ProjectXInitializedManager {
    private val TAG = ProjectXInitializedManager::class.java.simpleName
    var applicationContext: Context? = null
    /**
     * Only the default value counts as the first site; any other string selects the second cookie
     * domain.
     */
    var SITE: String = "buy123"
    var userAgent: String = ""
    var adId: String = ""
    var deviceId: String = ""
    var appStoreId: String = ""
    var appVersionName: String = ""
    var xCookieManager: XCookieManager? = null
    /**
     * The ad-id lookup and the device sync both launch here, and this object never cancels the
     * scope.
     */
    private val coroutineScope = CoroutineScope(Job())
    /**
     * Set only in init through generalCookieDomain. Reading it before init throws
     * UninitializedPropertyAccessException, so the cookie checks depend on init having run.
     */
    lateinit var cookieDomain: String

    const val const_domain_buy123 = ".buy123.com.tw"
    const val const_domain_pcone = ".pcone.com.tw"

    var isAdult: Boolean = false
    var projectXActionListener: ProjectXActionListener? = null
    var projectXCrashReportListener: ProjectXCrashReportListener? = null
    var fromRef: String = ""

    fun init(applicationContext: Context, site: String, xCookieManager: XCookieManager) {
        this.applicationContext = applicationContext
        SITE = site
        this.xCookieManager = xCookieManager
        // This line and the next read SITE, so they must follow its assignment. For example, site
        // "x" gives the manager's agent followed by " kuo/x/android/9.0.0".
        userAgent = xCookieManager.userAgent + " kuo/" + SITE + "/android/9.0.0"
        cookieDomain = generalCookieDomain()
        XLog.e(TAG, "userAgent : " + userAgent)

        // The lookup runs off the calling thread, so adId stays empty until it returns. A failure
        // leaves it empty and is only logged.
        coroutineScope.launch(Dispatchers.IO) {
            try {
                adId = AdvertisingIdClient.getAdvertisingIdInfo(ProjectXInitializedManager.applicationContext!!).id ?: ""
            } catch (t: Exception) {
                XLog.e(TAG, "getAdvertisingIdInfo.id error")
            }
        }
        // app store id
        appStoreId = applicationContext.packageName

        // get android id
        deviceId = getAndroidId(applicationContext) ?: ""
        val packageInfo = applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0);
        appVersionName = packageInfo.versionName
        XLog.i("XProjCheckAppVersion", "init appVersionName=$appVersionName" + " ,getIsAppReviewDialogShow=" + PersistentDbRepository.getIsAppReviewDialogShow())

        // to persistent devicehash to cookie
        checkDeviceHash()
        // Each check returns early when there is no cookie manager or store.
        checkDsid()

        // 檢查x_device_hash, 沒有cookie要呼叫syncDeviceByUUID api取得
        checkXDeviceHash()

        // 將目前runtime的client api version 更新
        checkXApiVersionCookie()

        // check app update
        PersistentDbRepository.checkIsAppUpdated()
    }

    fun addProjectXActionListener(projectXActionListener: ProjectXActionListener) {
        this.projectXActionListener = projectXActionListener
    }

    fun addProjectXCrashReportListener(projectXCrashReportListener: ProjectXCrashReportListener) {
        this.projectXCrashReportListener = projectXCrashReportListener
    }

    fun isFromBuy123(): Boolean {
        return SITE == "buy123"
    }

    /** The same answer as isFromBuy123(), for callers that read it as a property. */
    val isFromBuy123: Boolean
        /**
         * JvmName gives this getter its own JVM name, because the default name would clash with
         * the function isFromBuy123().
         */
        @JvmName("isFromBuy123Site") get() = isFromBuy123()

    private fun getAndroidId(context: Context): String? {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * Scans the store for a device_hash cookie by name. If none is found, a new ObjectId is made
     * in a Kovenant task, and the cookie is added in the then callback, which runs after this
     * method returns.
     */
    @Throws(FailedException::class)
    fun checkDeviceHash() {
        if (xCookieManager == null) return // no persistent

        var cookies = xCookieManager!!.cookieStore
        if (cookies == null) return // no persistent


        for (i in 0 until cookies.cookies.size) {
            if (cookies.cookies[i].name == "device_hash") {
                return // exist, return
            }
        }

        // not exist, add
        task {
            ObjectId.get()
        } then { it: ObjectId ->
            val cookie = HttpCookie("device_hash", it.toString())
            cookie.version = 0
            cookie.domain = cookieDomain
            cookie.path = "/"
            // 3650 * 24 * 3600 = 315,360,000 seconds, about ten years.
            cookie.maxAge = 3650 * 24 * 3600L
            XLog.e("ProjectXInitialize", "cookieStore!!.add device_hash")
            cookies!!.add(URI.create(cookieDomain), cookie)
        }
    }

    /**
     * Follows the same flow as checkDeviceHash, but with a 30-minute life, so a later check that
     * finds no dsid creates a new one.
     */
    @Throws(FailedException::class)
    fun checkDsid() {
        if (xCookieManager == null) return // no persistent

        var cookies = xCookieManager!!.cookieStore
        if (cookies == null) return // no persistent


        for (i in 0 until cookies.cookies.size) {
            if (cookies.cookies[i].name == "dsid") {
                return // exist, return
            }
        }

        // not exist, add
        task {
            ObjectId.get()
        } then { it: ObjectId ->
            val cookie = HttpCookie("dsid", it.toString())
            cookie.version = 0
            cookie.domain = cookieDomain
            cookie.path = "/"
            cookie.maxAge = 30 * 60L // 30 mins
            XLog.e("ProjectXInitialize", "cookieStore!!.add dsid")
            cookies!!.add(URI.create(cookieDomain), cookie)
        }
    }

    /**
     * Unlike the two checks above, this value comes from the server. When the cookie is absent,
     * syncDeviceByUUID runs on an IO coroutine, and a failure is only logged, so the cookie stays
     * missing until a later check.
     */
    private fun checkXDeviceHash() {
        if (xCookieManager == null) return // no persistent

        var cookies = xCookieManager!!.cookieStore

        if (cookies == null) return // no persistent

        // Walks a fresh CopyOnWriteArrayList built from the store's list rather than the list
        // itself.
        for (item in CopyOnWriteArrayList(cookies.cookies!!)) {
            if (item.name.toString() == "x_device_hash") {
                return // exist, return
            }
        }

        // not exist, add
        coroutineScope.launch(Dispatchers.IO) {
            // execute in IO(background) thread
            try {
                ApiRepository.syncDeviceByUUID()
            } catch (th: Exception) {
                XLog.i(TAG, "system error ${th.message}")
            }
        }
    }

    /**
     * Writes the cookie on every init without checking for an existing one, so the store always
     * gets the runtime's current version.
     */
    private fun checkXApiVersionCookie() {
        if (xCookieManager == null) return // no persistent
        var cookieStore = xCookieManager!!.cookieStore
        if (cookieStore == null) return

        val cookie = HttpCookie("app-x-api-version",
            "9.0.0")
        cookie.version = 0
        cookie.domain = cookieDomain
        cookie.path = "/"
        cookie.maxAge = 3600 * 24 * 3600L // 3600天
        XLog.e("ProjectXInitialize", "add XApiVersion")
        cookieStore.add(URI.create(cookieDomain), cookie)
    }

    /**
     * Empty is also the starting value, so after this call fromRef reads as if it had never been
     * set.
     */
    fun clearFromRef() {
        fromRef = ""
    }

    /**
     * The default site value maps to the first domain constant. Any other SITE, including an empty
     * one, maps to the second.
     */
    fun generalCookieDomain(): String {
        return if (isFromBuy123()) const_domain_buy123 else const_domain_pcone
    }
}
