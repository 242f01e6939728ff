/*
 * Serves as the application object: on create it sets up crash reporting and analytics, migrates
 * login cookies from earlier app versions, picks API hosts from stored channel settings, and
 * registers itself with the ProjectX library for deep link, action, crash and user info callbacks.
 * One cookie manager is built lazily on the first cookie access. It is installed as the process
 * default and synced to WebKit, and the login checks read from it. Volley requests go through one
 * shared queue with tags and retry policies. The many list fields are process-wide caches reached
 * through getInstance.
 */
package com.fensavel.pinecone.page.general

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.multidex.MultiDexApplication
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.RetryPolicy
import com.android.volley.toolbox.Volley
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dradadex.projectx.api.RetrofitManager
import com.dradadex.projectx.base.ProjectXActionListener
import com.dradadex.projectx.base.ProjectXCrashReportListener
import com.dradadex.projectx.model.OrdersInfo
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.UserLoginInfo
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.VendorUserInfo
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.FacebookEventLogger
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.analytics.GoogleAnalyticsManager
import com.fensavel.pinecone.api.PconeRetrofitManager
import com.fensavel.pinecone.connection.KTAPIRequest
import com.fensavel.pinecone.cookiestore.InMemoryCookieStore
import com.fensavel.pinecone.cookiestore.PconeCookieUtils
import com.fensavel.pinecone.cookiestore.SharedPreferencesCookieStore
import com.fensavel.pinecone.cookiestore.WebKitSyncCookieManager
import com.fensavel.pinecone.cookiestore.syncToWebKitCookieManager
import com.fensavel.pinecone.model.Adverts
import com.fensavel.pinecone.model.AdvertsPromote
import com.fensavel.pinecone.model.Category
import com.fensavel.pinecone.model.CategoryMenu
import com.fensavel.pinecone.model.Config
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.model.HotSearchTag
import com.fensavel.pinecone.model.KTBottomNavigationBarItem
import com.fensavel.pinecone.model.TopicList
import com.fensavel.pinecone.page.cart.CartActivityIntent
import com.fensavel.pinecone.util.BuildUtil
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.FTActivityLifecycleCallbacks
import com.fensavel.pinecone.util.ForegroundUtil
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.KTActivityNavigator
import com.fensavel.pinecone.util.PconeDeeplinkManager
import com.fensavel.pinecone.util.PconePersistentDbRepository
import com.fensavel.pinecone.util.PconeUtils
import com.fensavel.pinecone.util.ResUtil
import io.branch.referral.Branch
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.CookieStore
import java.util.ArrayList
import java.util.HashMap

class PineCone :
    MultiDexApplication(),
    DeeplinkHandler.HostApp,
    ProjectXActionListener,
    ProjectXCrashReportListener,
    VendorUserInfo.VendorUserInfoProvider
{
    // Set in onCreate. Until then addToQueue would attach a null policy.
    private var mPolicy: RetryPolicy? = null

    // Created on first use, so no Volley threads start until a request is queued or cancelled.
    val requestQueue: RequestQueue by lazy {
        Volley.newRequestQueue(this)
    }

    private var mConfig: Config? = null

    // Reading this first forces cookieStore, and so cookieManager, to initialise. The utility
    // therefore always writes into the same store that userLogin reads.
    val pconeCookieUtils by lazy {
        PconeCookieUtils(this, this.cookieStore, PconeUtils.getUserAgent(this))
    }

    // Each read goes through cookieManager, so the first access from anywhere builds and installs
    // the manager.
    val cookieStore: CookieStore
        get() = cookieManager.cookieStore

    // The store is the persistent one (createCookieStore(true)). Its existing cookies are pushed
    // to WebKit, and the manager becomes the JVM default, so HttpURLConnection traffic shares
    // these cookies.
    val cookieManager by lazy {
        WebKitSyncCookieManager(createCookieStore(true), CookiePolicy.ACCEPT_ALL).apply {
            this.cookieStore?.syncToWebKitCookieManager()
            CookieManager.setDefault(this)
        }
    }

    // The lazy and eager lists below are plain mutable ArrayLists kept for the life of the
    // process. Their contents last until some caller clears them, and nothing here synchronises
    // access.
    val cSTopicArrayList by lazy {
        ArrayList<TopicList>()
    }

    val orderTopicArrayList = ArrayList<TopicList>()

    val categoryList by lazy {
        ArrayList<Category>()
    }

    val categoryMenuList by lazy {
        ArrayList<CategoryMenu>()
    }

    val hotSearchesArrayList by lazy {
        ArrayList<HotSearchTag>()
    }

    val appMessageMiddleAdvertsArrayList by lazy {
        ArrayList<Adverts>()
    }

    val appProductListCommonAdvertsArrayList by lazy {
        ArrayList<Adverts>()
    }

    val appCheckInAdvertsArrayList by lazy {
        ArrayList<Adverts>()
    }

    val brandMiddleAdvertsArrayList by lazy {
        ArrayList<Adverts>()
    }

    val brandTopAdvertsArrayList by lazy {
        ArrayList<Adverts>()
    }

    val appLaunchAdvertsArrayList = ArrayList<Adverts>()

    val appNewMemberArrayList = ArrayList<Adverts>()

    val appKDAdvertArrayList = ArrayList<Adverts>()

    val productAdvertsPromoteArrayList by lazy {
        ArrayList<AdvertsPromote>()
    }

    val couponAdvertsPromoteArrayList by lazy {
        ArrayList<AdvertsPromote>()
    }

    val serviceAskArrayList by lazy {
        ArrayList<AdvertsPromote>()
    }

    private val mFTActivityLifecycleCallbacks = FTActivityLifecycleCallbacks()

    // Returned as-is by getBottomTabItems, so callers that change the returned map change this
    // one.
    private val mBottomTabItemsHashMap = HashMap<Int, KTBottomNavigationBarItem>()

    // Defaults to 1 until setBottomTabSelectedIndexValue stores another index.
    var bottomTabSelectedIndex = 1

    var cSAnnounce = ""

    // Android constructs the application before onCreate, so sInstance is set as soon as the
    // framework creates the app.
    init {
        sInstance = this
    }

    //------------Companion

    companion object {
        /**
         * Milliseconds, used as the initial timeout for both retry policies.
         */
        private const val SOCKET_TIMEOUT = 15000
        private var sInstance: PineCone? = null
        var deeplinkManager = PconeDeeplinkManager()

        /**
         * Checks run in order: an existing instance wins, then a PineCone context or its
         * applicationContext is stored and returned. A null context or any other context
         * constructs a new PineCone.
         */
        @Synchronized
        fun getInstance(context: Context?)
                = when {
            sInstance != null -> sInstance!!
            context == null -> synchronized(PineCone::class.java) {
                sInstance ?: PineCone().also { sInstance = it }
            }
            context is PineCone -> context.also { sInstance = it }
            context.applicationContext is PineCone -> (context.applicationContext as PineCone).also { sInstance = it }
            else -> synchronized(PineCone::class.java) {
                sInstance ?: PineCone().also { sInstance = it }
            }
        }

        val TAG: String = PineCone::class.java.name

    }

    // Created on first read and reused afterwards, so every caller sees the same Config.
    val config: Config
        get() {
            if (mConfig == null)
                mConfig = Config()
            return mConfig!!
        }

    // Returns the index it was given so the caller can chain the value.
    fun setBottomTabSelectedIndexValue(selectedIndex: Int): Int {
        bottomTabSelectedIndex = selectedIndex
        return selectedIndex
    }

    fun getBottomTabItems(): HashMap<Int, KTBottomNavigationBarItem> {
        return mBottomTabItemsHashMap
    }

    // Merges instead of replacing: keys in the argument overwrite existing ones, other keys stay,
    // and null is ignored.
    fun setBottomTabItems(bottomTabItemsHashMap: HashMap<Int, KTBottomNavigationBarItem>?) {
        if (bottomTabItemsHashMap != null)
            mBottomTabItemsHashMap.putAll(bottomTabItemsHashMap)
    }

    override fun onCreate() {
        super.onCreate()

        // setup firebase crashlytics
        FirebaseCrashlytics.getInstance().apply {
            setCrashlyticsCollectionEnabled(true)
            setCrashlyticsCollectionEnabled(true)
            setCustomKey("os_version", BuildUtil.getAndroidVersion())
            setCustomKey("app_version", "8.125")
            setCustomKey("phone_model", Build.DEVICE)
        }

        // One retry, with multiplier 1. Volley grows the timeout by timeout × multiplier, so the
        // retry waits 30000 ms after the first 15000 ms attempt.
        mPolicy = DefaultRetryPolicy(SOCKET_TIMEOUT, 1, 1f)

        // To check app version and implement on app start
        checkAppVersionAndInitialOnAppStart()

        ForegroundUtil.init(this)

        GoogleAnalyticsManager.getInstance().init(this)

        FacebookEventLogger.getInstance().init(this)

        FirebaseAnalyticsManager.getInstance().init(this)

        AppEventsLogger.activateApp(this)

        Branch.getAutoInstance(this)

        registerActivityLifecycleCallbacks(mFTActivityLifecycleCallbacks)

        initProjectX()

        initApiBaseUrl()

        VendorUserInfo.registerVendorUserInfo(this)
    }

    private fun initProjectX() {

        // Reading pconeCookieUtils here builds the cookie utility if the version check did not
        // already do so.
        ProjectXInitializedManager.init(this, "pcone", pconeCookieUtils)

        ProjectXInitializedManager.addProjectXActionListener(this)

        DeeplinkHandler.registerDeeplinkHandler(this)
    }

    // Two independent choices: the first sets the KTAPIRequest prefix and the PconeRetrofitManager
    // host, and the second sets the ProjectX prefix and RetrofitManager host. Any unrecognised
    // stored channel falls to the else branch.
    private fun initApiBaseUrl() {

        when (PconePersistentDbRepository.getPconeSecretChannelType()) {
            Constant.SecretChannel.Pcone.TEST -> {
                KTAPIRequest.prefixSite = "https://x-vendor.tdev.shop.example"
                PconeRetrofitManager.interceptor.setHost("x-vendor.tdev.shop.example")
            }
            Constant.SecretChannel.Pcone.STAGE_X -> {
                KTAPIRequest.prefixSite = "https://x-stage.shop.example"
                PconeRetrofitManager.interceptor.setHost("x-stage.shop.example")
            }
            Constant.SecretChannel.Pcone.TEST_WEB_FENSAVEL -> {
                KTAPIRequest.prefixSite = "https://test-web.studio.example"
                PconeRetrofitManager.interceptor.setHost("test-web.studio.example")
            }
            else -> {
                KTAPIRequest.prefixSite = "https://www.shop.example"
                PconeRetrofitManager.interceptor.setHost("www.shop.example")
            }
        }

        when (PconePersistentDbRepository.getXProjSecretChannelType()) {

            Constant.SecretChannel.XProj.X_SERVER_TEST -> {
                KTAPIRequest.prefixSiteProjectX = getString(R.string.api_test_base_domain)
                RetrofitManager.interceptor.setHost("x-server-test.shop.example")
            }

            Constant.SecretChannel.XProj.X_STAGE -> {
                KTAPIRequest.prefixSiteProjectX = getString(R.string.api_stage_base_domain)
                RetrofitManager.interceptor.setHost("stage-xapi.shop.example")
            }

            Constant.SecretChannel.XProj.X_PRE_PRODUCTION -> {
                KTAPIRequest.prefixSiteProjectX = getString(R.string.api_pp_base_domain)
                RetrofitManager.interceptor.setHost("pp-xapi.shop.example")
            }

            else -> {
                KTAPIRequest.prefixSiteProjectX = "https://xapi.shop.example"
            }
        }
    }

    // Both checks read the version stored by the previous launch, and only then is 343 written.
    // The next launch therefore sees 343, which shows no onboarding and takes neither migration
    // branch.
    private fun checkAppVersionAndInitialOnAppStart() {

        val appVersionCode = PconePersistentDbRepository.getCookieAppVersion()

        checkIsOnBoardingShow(appVersionCode)

        checkAppVersionUpdated(appVersionCode)

        PconePersistentDbRepository.setCookieAppVersion(343)
    }

    // Versions below 185, including 0 on a fresh install, copy the old saved token and write the
    // ID and device-hash cookies. Exactly 185 rewrites the token only when the saved login flag
    // disagrees with the cookie-derived state. Anything above 185 does nothing.
    private fun checkAppVersionUpdated(appVersionCode: Int) {

        when {

            appVersionCode < 185 -> {

                PconePersistentDbRepository.getUserTokenForOlderVersion().apply {
                    if (this != null && !FormCheckUtil.checkEmptyNull(this))
                        pconeCookieUtils.writeUserTokenToCookieManager(this)
                }

                pconeCookieUtils.writeOidAidSidToCookieManager()

                pconeCookieUtils.writeCookieDejavuDeviceHash()
            }

            appVersionCode == 185 -> {

                val wasUserLogin = PconePersistentDbRepository.getUserLoginFromSP()
                val isUserLogin = userLogin
                // Example: the saved flag is true but no pcone_user_token cookie yields a login,
                // so userLogin is false and the old token is written back into the cookie manager.
                if (wasUserLogin != isUserLogin) {
                    PconePersistentDbRepository.getUserTokenForOlderVersion().apply {
                        if (this != null && !FormCheckUtil.checkEmptyNull(this))
                            pconeCookieUtils.writeUserTokenToCookieManager(this)
                    }
                }
            }
        }
    }

    // Onboarding is flagged only when neither device cookie has a value and no version was stored
    // before. For example, a stored version of 185 gives false even without cookies.
    private fun checkIsOnBoardingShow(appVersionCode: Int) {
        var strDejavuDeviceID = ""
        var strUserDeviceID = ""
        cookieStore.cookies.forEach {
            // Cookies with an empty name are skipped. For a repeated name, the last match in
            // iteration order wins.
            if (TextUtils.isEmpty(it.name)) return@forEach
            if (it.name == "dejavu_device_id")
                strDejavuDeviceID = it.value
            else if (it.name == "pcone_user_device_id")
                strUserDeviceID = it.value
        }
        PconePersistentDbRepository.setIsOnBoardingShow(
            strDejavuDeviceID.isEmpty() && strUserDeviceID.isEmpty() && appVersionCode == 0
        )
    }

    // The first cookie whose name matches pcone_user_token, ignoring case, decides the result from
    // its decoded user info. No such cookie, a null list or null user info gives false.
    val userLogin: Boolean
        get() {
            val cookies = cookieStore.cookies ?: return false
            cookies.forEach {
                if (!"pcone_user_token".equals(it.name, true)) return@forEach
                return ResUtil.getUserInfoViaToken(this, it.value)?.isUserLogin ?: false
            }
            return false
        }

    // Returns an empty string when there is no user info, no user ID, or any exception while
    // reading it, and logs the result at debug level.
    val userID: String
        get() {
            val strUserID: String =
                try {
                    val userInfo = ResUtil.getUserInfoViaToken(this)
                    if (userInfo != null) userInfo.userId ?: "" else ""
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            Log.d(TAG, "PineCone_getUserID: userId=$strUserID")
            return strUserID
        }

    override fun onBackToHomeClicked(dejavuRef: String?) {
        XLog.d("DeeplinkHandler", "onBackToHomeClicked, dejavuRef=$dejavuRef")
        deeplinkManager.goMainPage(this, dejavuRef)
    }

    override fun handleDeeplink(context: Context?, url: String?, dejavuRef: String?) {
        XLog.e("DeeplinkHandler", "handleDeeplink ,url=${url} ,dejavuRef=${dejavuRef}")
        // Null or empty URLs are dropped before reaching the deep link manager.
        if (url.isNullOrEmpty())
            return

        deeplinkManager.handleDeeplink(context, url, dejavuRef)
    }

    override fun openLoginPage(context: Context?, flag: Int, ref: String?) {
        XLog.e("DeeplinkHandler", "openLoginPage ,flag=${flag} ,ref=${ref}")
        // A null context opens nothing. The flag is passed on, but ref is only logged.
        context?.run {
            KTActivityNavigator.launchLoginActivity(this, flag)
        }
    }

    override fun openRegisterPage(context: Context?, flag: Int, ref: String?) {
        // Registration shares the login screen, keeping the same flag.
        openLoginPage(context, flag, ref)
    }

    override fun openHistoryPage(context: Context?, ref: String?) {
        XLog.d("DeeplinkHandler", "openHistoryPage ,ref=${ref}")
        context?.apply {
            KTActivityNavigator.launchCollectionActivity(this, type = "history")
        }
    }

    // The tag must parse as an integer category. A parse failure is printed and swallowed, and the
    // log line below still runs.
    override fun nextToCategory(context: Context, tag: String, dejavuRef: String) {
        if (context == null) return

        val categoryId = 0
        try {
            KTActivityNavigator.launchCategoryProductListActivity(context, null, Integer.parseInt(tag), null, categoryId, 0, dejavuRef)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        XLog.e("ProjectXActionListener", "nextToCategory ,tag=${tag} ,dejavuRef=${dejavuRef}")
    }

    override fun crashReport(exception: Exception, location: String) {
        FirebaseCrashlytics.getInstance().log("$location: ${exception.message}")
        FirebaseCrashlytics.getInstance().recordException(exception)
    }

    override fun openNotificationPage(context: Context?, isClick: Boolean?, ref: String?) {
        XLog.d("DeeplinkHandler", "openNotificationPage ,isClick=${isClick} ,ref=${ref}")
        context?.also {
            KTActivityNavigator.launchMessageCenterActivity(context)
        }
    }

    override fun openSettingsPage(context: Context?, ref: String?) {
        // Logged-in users get account settings, everyone else gets the login screen.
        context?.also {
            if (getInstance(context).userLogin)
                KTActivityNavigator.launchAccountSettingActivity(context, true)
            else
                KTActivityNavigator.launchLoginActivity(context)
        }
    }

    override fun openSecretDialog(context: Context?) {
        DialogUtil.showPasswordAlertDialog(context)
    }

    override fun getUserLoginInfo(): UserLoginInfo {
        // Any non-empty stored FB ID marks the login as "fb", otherwise "phone". The FB ID is
        // passed even when empty.
        val loginType = if (PconePersistentDbRepository.getUserFBId().isEmpty()) "phone" else "fb"
        return UserLoginInfo(PconePersistentDbRepository.getUserFBId(), null, loginType, PconePersistentDbRepository.getUserName(), PconePersistentDbRepository.getUserPic())
    }

    // A null context returns at once. A blank sourceSite or null ref adds no extra, and a null
    // requestCode becomes 0.
    override fun openCartPage(context: Context?, sourceSite: String?, requestCode: Int?, ref: String?) {
        if (context == null) return

        val intent: Intent = CartActivityIntent(context)
        if (!sourceSite.isNullOrBlank())
            intent.putExtra("source_site", sourceSite)
        if (ref != null)
            intent.putExtra("ref", ref)

        // only an Activity can wait for the cart result
        (context as? Activity)?.startActivityForResult(intent, requestCode ?: 0)
    }

    // Both stores use the same name, and only the persistent one keeps cookies across launches.
    private fun createCookieStore(persistent: Boolean): CookieStore {
        return if (persistent) {
            SharedPreferencesCookieStore(this, "myCookies")
        } else {
            InMemoryCookieStore("myCookies")
        }
    }

    // A null or empty tag falls back to TAG, so cancelPendingRequests(TAG) also cancels these.
    fun <T> addToRequestQueue(req: Request<T>, tag: String?) {
        req.setTag(if (TextUtils.isEmpty(tag)) TAG else tag)
        addToQueue(req)
    }

    fun <T> addToRequestQueueNoRetry(req: Request<T>, tag: String?) {
        req.setTag(if (TextUtils.isEmpty(tag)) TAG else tag)
        addToQueueNoRetry(req)
    }

    fun <T> addToRequestQueue(req: Request<T>) {
        req.setTag(TAG)
        addToQueue(req)
    }

    private fun <T> addToQueue(req: Request<T>) {
        req.setRetryPolicy(mPolicy)
        requestQueue.add(req)
    }

    private fun <T> addToQueueNoRetry(req: Request<T>) {
        // With -1 retries, Volley's first retry check finds no attempt left, so a timeout or error
        // fails the request straight away.
        req.setRetryPolicy(DefaultRetryPolicy(SOCKET_TIMEOUT, -1, 1f))
        requestQueue.add(req)
    }

    // Cancels every queued or running request whose tag equals the one given.
    fun cancelPendingRequests(tag: Any?) {
        requestQueue.cancelAll(tag)
    }

    // Nothing launches when ordersInfo, its commodities or the first commodity is missing. Only
    // the first commodity is used.
    override fun startCustomerService(ordersInfo: OrdersInfo?) {

        XLog.e("DeeplinkHandler", "startCustomerService")

        ordersInfo?.commodities?.apply {

            this.getOrNull(0)?.apply {

                // The third and fourth components of the commodity give the URL and variation name
                // passed to the contact screen.
                val (_, _, url, variationName) = this

                // The application itself is the launch context here, not an Activity.
                KTActivityNavigator.launchContactCSActivity(this@PineCone,
                    ordersInfo.faqInfo.orderNo, "", url, variationName, ordersInfo.shop?.title,
                    Utils.parseInt(ordersInfo.payment?.commoditiesCount), "",0,0)
            }
        }
    }

}
