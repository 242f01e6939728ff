/*
 * A shared base activity that other screens extend for toolbar setup, page tracking, memory
 * trimming, favorites storage, remote config checks, FAQ topic loading and a local Realm instance.
 * Every instance registers an in-process receiver in onCreate and unregisters it in onDestroy, so
 * closeAllActivities() can finish every live subclass at once. Config and topic loading run in a
 * fixed order: cached config is checked for expiry before an update dialog is shown, and topics
 * are seeded from a bundled raw file before a network refresh compares FAQ versions. Subclasses
 * call openRealm() before the Realm helpers and closeRealm() when they are done.
 */
package com.fensavel.pinecone.app

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.android.volley.Response
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dradadex.projectx.base.AppVersionListener
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.analytics.FacebookEventLogger
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.cookiestore.syncToWebKitCookieManager
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.model.Favorite
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.model.Topics
import com.fensavel.pinecone.util.BuildUtil
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.IntentUtil
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.KTBottomTabUtil
import com.fensavel.pinecone.util.NetworkUtil
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.util.TimeUtil
import io.realm.Realm
import io.realm.exceptions.RealmMigrationNeededException
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses extend this activity rather than appearing in the manifest themselves, which is why
 * the lint warning about unregistered activities is suppressed.
 */
@SuppressLint("Registered")
open class KTBaseActivity : AppCompatActivity() {

    private val TAG = KTBaseActivity::class.java.simpleName

    private var mToolbar: Toolbar? = null
    /**
     * Page name logged on every onResume; it takes priority over mId when both are set.
     */
    private var mTag: String? = null
    /**
     * Product id used to build a "/product/info/<id>" page name when no tracking tag is set.
     */
    private var mId: String? = null
    /**
     * Opened by openRealm() and cleared by closeRealm(); it stays null until openRealm() succeeds.
     */
    protected var mRealm: Realm? = null
    private var mContext: String? = null

    private val FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION = "com.fensavel.pinecone.FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION"
    private val baseActivityReceiver: BaseActivityReceiver = BaseActivityReceiver()
    /**
     * Property initializers run top to bottom, so FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION must stay
     * declared above this line; otherwise createIntentFilter() would read it before it is set.
     */
    private val INTENT_FILTER: IntentFilter = createIntentFilter()


    override fun getResources(): Resources {
        // Every resource lookup made through this activity, including getString and layout
        // inflation, receives the Resources returned by Utils.getLockFontScale rather than the
        // plain ones.
        return Utils.getLockFontScale(super.getResources(), this)
    }

    override fun onResume() {
        super.onResume()
        // With mTag "home", the page "home" is logged; with no tag and mId "A12",
        // "/product/info/A12" is logged; if both are empty, nothing is logged.
        if (!TextUtils.isEmpty(mTag)) {
            mTag?.let { trackingPage(it) }
        } else if (!TextUtils.isEmpty(mId)) {
            trackingPage("/product/info/$mId")
        }
    }

    /**
     * The receiver is live from onCreate to onDestroy, so closeAllActivities also finishes
     * activities that are stopped further back.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBaseActivityReceiver()
    }

    override fun onDestroy() {
        unRegisterBaseActivityReceiver()
        super.onDestroy()
    }

    /**
     * 設定Toolbar
     */
    protected fun setToolbar() {
        mToolbar = findViewById<View>(R.id.toolbar) as Toolbar
        if (mToolbar != null) {
            setSupportActionBar(mToolbar)
            // The title comes from the layout, so the default action bar title is turned off.
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
    }

    protected fun setToolbar(isFromBottomNavi: Boolean) {
        mToolbar = findViewById<View>(R.id.toolbar) as Toolbar
        if (mToolbar != null) {
            setSupportActionBar(mToolbar)
            if (isFromBottomNavi) {
                // Bottom-tab pages drop the navigation icon so no back arrow appears.
                mToolbar?.navigationIcon = null
            }
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
    }

    protected fun setToolbar(resId: Int) {
        try {
            mToolbar = findViewById<View>(R.id.toolbar) as Toolbar
            if (mToolbar != null) {
                // Fills a separate R.id.title TextView; if that view or the toolbar lookup throws
                // a NullPointerException, the catch falls back to setGenericToolbar, which shows
                // the text as the Toolbar's own title instead.
                val tv: TextView = findViewById<View>(R.id.title) as TextView
                tv.setText(resId)
                setSupportActionBar(mToolbar)
                supportActionBar?.setDisplayShowTitleEnabled(false)
            }
        } catch (e: NullPointerException) {
            setGenericToolbar(resId)
        }
    }

    protected fun setToolbar(resId: Int, isHideNaviIcon: Boolean) {
        try {
            mToolbar = findViewById<View>(R.id.toolbar) as Toolbar
            if (mToolbar != null) {
                val tv: TextView = findViewById<View>(R.id.title) as TextView
                tv.setText(resId)
                if (isHideNaviIcon) {
                    mToolbar?.navigationIcon = null
                }
                setSupportActionBar(mToolbar)
                supportActionBar?.setDisplayShowTitleEnabled(false)
            }
        } catch (e: NullPointerException) {
            setGenericToolbar(resId)
        }
    }

    protected fun setBottomBar() {
        val bottomNaviBarFlexbox = findViewById<FlexboxLayout>(R.id.bottomNaviBarFlexbox)
        KTBottomTabUtil.setBottomTabItemView(this, bottomNaviBarFlexbox)
        // Building the bottom bar always marks tab index 1 as selected in the app-wide PineCone
        // state.
        PineCone.getInstance(applicationContext).bottomTabSelectedIndex = 1
    }

    protected fun setToolbar(titleString: String) {
        try {
            mToolbar = findViewById<View>(R.id.toolbar) as Toolbar
            if (mToolbar != null) {
                val tv: TextView = findViewById<View>(R.id.title) as TextView
                tv.setText(titleString)
                setSupportActionBar(mToolbar)
                supportActionBar?.setDisplayShowTitleEnabled(false)
            }
        } catch (e: NullPointerException) {
            setGenericToolbar(titleString)
        }
    }

    /**
     * Follows the same steps as setToolbar(titleString), including the fallback to
     * setGenericToolbar.
     */
    protected fun setToolbarCenter(titleString: String) {
        try {
            mToolbar = findViewById<View>(R.id.toolbar) as Toolbar
            if (mToolbar != null) {
                val tv: TextView = findViewById<View>(R.id.title) as TextView
                tv.setText(titleString)
                setSupportActionBar(mToolbar)
                supportActionBar?.setDisplayShowTitleEnabled(false)
            }
        } catch (e: NullPointerException) {
            setGenericToolbar(titleString)
        }
    }

    /**
     * 設定Toolbar
     */
    protected fun setGenericToolbar(resId: Int) {
        mToolbar = findViewById<View>(R.id.toolbar) as Toolbar
        if (mToolbar != null) {
            if (mToolbar != null) {
                mToolbar?.setTitle(resId)
            }
            setSupportActionBar(mToolbar)
            // Unlike the setToolbar variants, this turns the action bar title on, because the text
            // was placed on the Toolbar itself rather than on a separate TextView.
            supportActionBar?.setDisplayShowTitleEnabled(true)
        }
    }

    protected fun setGenericToolbar(titleString: String) {
        mToolbar = findViewById<View>(R.id.toolbar) as Toolbar
        if (mToolbar != null) {
            if (mToolbar != null) {
                mToolbar?.setTitle(titleString)
            }
            setSupportActionBar(mToolbar)
            supportActionBar?.setDisplayShowTitleEnabled(true)
        }
    }

    protected fun getToolbar(): Toolbar {
        // Precondition: one of the setToolbar or setGenericToolbar methods must already have found
        // R.id.toolbar; otherwise the !! throws.
        return mToolbar!!
    }

    protected fun updateToolbar() {
        if (mToolbar == null) {
            return
        }
        if (mToolbar != null) {
            // Makes the toolbar's navigation icon act like the system back button.
            mToolbar?.setNavigationOnClickListener({ onBackPressed() })
        }
    }


    override fun onLowMemory() {
        super.onLowMemory()
        try {
            // Drops Glide's in-memory image cache first, then logs and asks the VM to collect
            // garbage; all failures are swallowed so a low-memory callback can never crash the
            // activity.
            Glide.get(this).clearMemory()
            logMemoryLow()
            freeMemory()
        } catch (ex: Exception) {
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        try {
            Glide.get(this).trimMemory(level)
            // Only levels at or above TRIM_MEMORY_RUNNING_LOW (10), such as RUNNING_CRITICAL,
            // UI_HIDDEN, BACKGROUND and COMPLETE, trigger logging and garbage collection;
            // RUNNING_MODERATE (5) only trims Glide.
            if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
                logMemoryLow()
                freeMemory()
            }
        } catch (ex: Exception) {
        }
    }

    protected fun hideKeypad() {
        try {
            val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            val view = this.currentFocus
            // Focus is cleared before the keyboard is hidden, so the focused field no longer holds
            // input focus once the keyboard closes.
            view?.clearFocus()
            inputManager.hideSoftInputFromWindow(view?.windowToken, 0)
        } catch (ex: Exception) {
        }
    }

    protected fun showKeypad() {
        try {
            val view = this.currentFocus
            if (view != null) {
                // Shows the keyboard 200 ms later on the focused view's handler; nothing happens
                // if no view has focus.
                view.postDelayed(Runnable {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
                },200)
            }
        } catch (ex: Exception) {
        }
    }

    protected fun isDestroy(): Boolean {
        return if (isFinishing) {
            true
        } else if (BuildUtil.isJellyBeanMR1()) {
            isDestroyed
        } else false
    }

    protected fun setTrackingTag(tag: String) {
        mTag = tag
    }

    protected fun setTrackingId(id: String) {
        mId = id
    }

    protected fun trackingPage(tag: String) {
        AnalyticsControl.logPage(tag)
    }

    protected fun trackingEvent(tag: String, action: String, label: String) {
        AnalyticsControl.logEvent(tag, action, label)
    }

    private fun getAvailableMemory(): ActivityManager.MemoryInfo {
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val memInfo = ActivityManager.MemoryInfo()
        am.getMemoryInfo(memInfo)
        return memInfo
    }

    private fun freeMemory() {
        try {
            System.runFinalization()
            Runtime.getRuntime().gc()
            System.gc()
        } catch (ex: Exception) {
        }
    }

    private fun logMemoryLow() {
        try {
            val mi = getAvailableMemory()
            // Reports only when the system flags low memory; the report is a non-fatal Crashlytics
            // exception carrying mTag and the user id, or "unknown" when no user or id is found.
            if (mi.lowMemory) {
                val user = ResUtil.getUserInfoViaToken(this)
                var user_id: String = "unknown"
                if (user != null) {
                    user_id = user.userId ?: user_id
                }
                FirebaseCrashlytics.getInstance().recordException(Throwable("Memory Low, page: $mTag, id:$user_id"))
            }
        } catch (e: Exception) {
        }
    }

    protected fun addCollectToDB(context: Context?, realm: Realm?, product: ProductList) {
        if (context == null) return
        // Analytics events are sent before the Realm check, so a wish-list add is logged even when
        // a null or closed realm means nothing is stored.
        FirebaseAnalyticsManager.getInstance().addToWishList(product.category, product.name, product.display_id)
        FacebookEventLogger.getInstance().addToWishList(product.display_id, product.name)

        if (realm == null || realm.isClosed) {
            return
        }
        try {
            realm.executeTransaction { realm ->
                val favorite = Favorite()
                favorite.display_id = product.display_id
                favorite.name = product.name
                favorite.discount = product.discount
                favorite.image = product.image
                favorite.msrp = product.msrp
                favorite.lowest_price = product.lowest_price
                // Stored favorites are always marked buyable, whatever the product's state.
                favorite.is_buyable = 1
                favorite.collect_count = product.collect_count.toString()
                favorite.rating_avg = product.rating_avg
                favorite.rating_count = product.rating_count
                favorite.total_bought = product.total_bought
                favorite.added_at = TimeUtil.getTodayDateTimeString()
                favorite.is_adult = product.is_adult
                favorite.price_secret = product.price_secret
                favorite.best_discount = product.best_discount
                favorite.best_price = product.best_price
                favorite.has_best_coupon = product.has_best_coupon

                favorite.effect_box_link = product.effect_box_link

                // Inserts the favorite or replaces the stored one with the same primary key; any
                // exception thrown inside executeTransaction cancels that transaction and is
                // swallowed by the outer catch.
                realm.copyToRealmOrUpdate(favorite)
            }
        } catch (ex: Exception) {
        }
    }

    protected fun removeCollectFromDB(context: Context?, realm: Realm?, displayId: String) {
        if (context == null) return
        if (realm == null || realm.isClosed) {
            return
        }
        try {
            // Deletes every Favorite whose display_id matches, so duplicates are removed too; a
            // missing id simply deletes nothing.
            val result = realm.where(Favorite::class.java).equalTo("display_id", displayId).findAll()
            realm.beginTransaction()
            result.deleteAllFromRealm()
            realm.commitTransaction()
        } catch (ex: Exception) {
        }
    }

    protected val userID: String
        get() {
            var user_id: String = ""
            try {
                val user = ResUtil.getUserInfoViaToken(this)
                // Yields an empty string when there is no user, no id, or the lookup throws.
                user_id = user?.userId ?: ""
            } catch (ex: Exception) {
            }
            return user_id
        }

    protected fun getUserIDLastInt(): Int {
        var user_id: String = ""
        var numId = -1
        try {
            val user = ResUtil.getUserInfoViaToken(this)
            user_id = user?.userId ?: ""
        } catch (ex: Exception) {
            user_id = ""
        }

        try {
            // Takes the last character of the user id as a number: "A1234" gives 4, while an empty
            // id or one ending in "a" fails toInt and yields -1.
            numId = user_id.takeLast(1).toInt()
        } catch (ex: Exception) {
            numId = -1
        }
        return numId
    }

    protected fun showNoNetwork() {
        if (!isFinishing) {
            // The dialog is skipped while the activity is finishing, so no fragment is shown on a
            // closing screen.
            DialogUtil.showAlertDialog(supportFragmentManager, null, getString(R.string.warming_no_network),null)
        }
    }

    protected fun resetUserVisitTime() {
        // Restarts visit timing: the foreground time becomes now and the logged user time is
        // cleared.
        PineCone.getInstance(applicationContext).appForegroundTime = TimeUtil.getTodayDateTimeString()
        PineCone.getInstance(applicationContext).logUserTime = ""
    }

    private fun createIntentFilter(): IntentFilter {
        val createFilter = IntentFilter()
        createFilter.addAction(FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION)
        return createFilter
    }

    private fun registerBaseActivityReceiver() {
        try {
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(baseActivityReceiver, INTENT_FILTER)
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * An inner class, so finish() acts on the enclosing activity; each registered instance
     * finishes itself when the action arrives.
     */
    inner class BaseActivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.let{
                if (FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION == intent.action) {
                    try {
                        finish()
                    } catch (ex: Exception) {
                        XLog.e(TAG, "finish fail")
                    }
                }
            }
        }
    }

    protected open fun checkConfig(context: Context?, appVersionListener: AppVersionListener?) {
        val config = PineCone.getInstance(context).config
        if (config == null) {
            doGetConfig(context)
        } else if (System.currentTimeMillis() > config.updateTime) {
            doGetConfig(context)
        } else {
            // The listener is told true when either flag equals 1; with force_update 0 and
            // suggest_update 1, it receives true.
            appVersionListener?.shouldUpdateApp(config.force_update == 1 || config.suggest_update == 1)

            if (config.force_update == 1 || config.suggest_update == 1) {
                // An empty or null config title falls back to the label_app_new_version string.
                val title = if (FormCheckUtil.checkEmptyNull(config.title)) getString(R.string.label_app_new_version ) else config.title

                if (!isFinishing && DialogUtil.checkSuggestUpdate(
                        context,
                        config.force_update,
                        config.suggest_update
                    )
                ) {
                   DialogUtil.showForceUpdateDialog(supportFragmentManager, title, config.msg, config.force_update, config.suggest_update,
                       DialogInterface.OnClickListener { dialog, which ->
                           IntentUtil.launchPlayStore(context)
                           // After the store is opened, this activity finishes.
                           finish()
                       },
                       DialogInterface.OnClickListener { dialog, which ->
                           PineCone.getInstance(context).suggestUpdateTime = TimeUtil.getXDaysLaterTime(3)
                       })
                }
            }
        }
    }

    protected open fun doGetConfig(context: Context?) {
        // A non-null context is required here; the !! throws otherwise. A successful response is
        // parsed and followed by getConfigDone(), while an unsuccessful body or a network error
        // both lead to getConfigFail().
        APIRequest.checkConfig(context!!, Response.Listener { json ->
            if (JsonParserUtil.isSuccess(json)) {
                JsonParserUtil.parseConfig(context, json)
                getConfigDone()
            }else{
                getConfigFail()
            }
        }, Response.ErrorListener { e ->
            getConfigFail()
        })
    }

    /**
     * Empty hooks for subclasses that need to act after a config fetch.
     */
    open protected fun getConfigDone() {

    }

    open protected fun getConfigFail() {

    }

    private fun unRegisterBaseActivityReceiver() {
        try {
            LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(baseActivityReceiver)
        } catch (e: java.lang.Exception) {
        }
    }

    protected fun closeAllActivities() {
        try {
            val broadcastIntent = Intent(FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION)
            // LocalBroadcastManager delivers only within this process, and the sending activity
            // receives the broadcast as well, so it finishes too.
            LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent)
        } catch (ex: Exception) {
        }
    }

    //==============================//
    //==== remove cookie ||||||=====//
    //=============================//

    protected fun removeWebViewCookies() {
        XLog.d("CookieMonitor", "KTBaseActivity removeWebViewCookies: ")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // removeAllCookies exists only from Lollipop on; on older versions the WebKit store is
            // not cleared here.
            CookieManager.getInstance().removeAllCookies(null)
        }

        //sync with webkit
        PineCone.getInstance(this).webCookieManager?.cookieStore?.syncToWebKitCookieManager()
    }


    /********************************/
    /*******  static data  ********/
    /********************************/

    protected fun doGetStaticData(realm: Realm?) {
        // Must run first: it sets topicInsert, which picks between a network refresh of existing
        // topics and seeding from the bundled file.
        checkTopicExist(realm)

        if (PineCone.getInstance(this).topicInsert) {
            doGetTopic(realm)
        } else {
            insertTopicFromFile(realm)
        }
    }

    protected fun doGetTopic(realm: Realm?) {
        val context = this

        val currentVersion = PineCone.getInstance(context).faqVersion
        val config = PineCone.getInstance(context).config
        XLog.e(TAG, "doGetTopic currentVersion : " + currentVersion)
        XLog.e(TAG, "doGetTopic config.faq_ver : " + config?.faq_ver)

        // Skips the request only when a config exists, the stored FAQ version is at least
        // config.faq_ver, and topics are in place. For example, stored 4 with faq_ver 5 makes the
        // request; a missing config always makes it.
        if (config != null && currentVersion >= config.faq_ver &&
            PineCone.getInstance(context).topicInsert) {
            XLog.e(TAG, "doGetTopic getFAQDone")
            return
        }else if(NetworkUtil.checkNetworkStatus(context)){
            XLog.e(TAG, "doGetTopic deleteTopicExist")
            // Existing topics are deleted only when a network is available; the request below is
            // sent either way.
            deleteTopicExist(realm)
        }
        XLog.e(TAG, "doGetTopic doGetFAQ")
        APIRequest.doGetFAQ(applicationContext, null, null, "faq", Response.Listener<JSONObject?> { json ->
                if (JsonParserUtil.isSuccess(json)) {
                    JsonParserUtil.parseTopic(this, json, realm) {
                        if (config != null) {
                            // The stored version is raised to the faq_ver captured at the start of
                            // this call, and only after the topics are parsed.
                            PineCone.getInstance(this).faqVersion = config.faq_ver
                        }
                    }
                }
            }, Response.ErrorListener {
            })
    }

    protected fun insertTopicFromFile(realm: Realm?) {
        deleteTopicExist(realm)
        val string = readFile(R.raw.topics);
        try {
            // A file that could not be read comes back as an empty string, which JSONObject
            // rejects, sending control to the catch and straight to doGetTopic.
            val json = JSONObject(string ?: "{}")
            JsonParserUtil.parseTopic(this, json, realm) {
                // The bundled topics are recorded as FAQ version 4 before doGetTopic compares that
                // number with config.faq_ver.
                PineCone.getInstance(this).faqVersion = 4
                doGetTopic(realm);
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            doGetTopic(realm);
        } catch (e: Exception) {
            doGetTopic(realm);
        }
    }

    protected fun deleteTopicExist(realm: Realm?) {
        try {
            // Every call is null-safe, so a null realm makes this a no-op.
            val query = realm?.where(Topics::class.java)
            val topics = query?.findAll()

            realm?.beginTransaction()
            topics?.deleteAllFromRealm()
            realm?.commitTransaction()
        } catch (e: Exception) {
        }
    }


    protected fun checkTopicExist(realm: Realm?) {
        try {
            val query = realm?.where(Topics::class.java)
            val topics = query?.findAll()

            // Any stored topic marks topics as inserted; an empty table or any query failure marks
            // them as not inserted, which leads to file seeding.
            if (topics != null && topics.size > 0) {
                PineCone.getInstance(this).topicInsert = true
            } else {
                PineCone.getInstance(this).topicInsert = false
            }
        } catch (e: Exception) {
            PineCone.getInstance(this).topicInsert = false
        }
    }

    private fun readFile(resId: Int): String? {
        var string: String = ""
        try {
            val inputStream = resources.openRawResource(resId)
            // Each line is re-joined with "\n", so the result ends with a newline even if the file
            // does not.
            val bufferedReader = BufferedReader(InputStreamReader(inputStream, "utf-8"), 8)
            val sb = StringBuilder()
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                sb.append(line + "\n");
            }
            inputStream.close();
            string = sb.toString();
        } catch (e: IOException) {
            e.printStackTrace()
            string = ""
        }
        return string
    }



    protected fun openRealm() {
        // the finally block runs before the new instance is assigned to mRealm
        mRealm = try {
            Realm.getDefaultInstance()
        } catch (e: RealmMigrationNeededException) {
            // Both a migration-needed error and any other failure retry with
            // Constant.getDefaultRealmConfig(); if that retry also throws, the exception
            // propagates to the caller.
            Realm.getInstance(Constant.getDefaultRealmConfig())
        } catch (e: Exception) {
            Realm.getInstance(Constant.getDefaultRealmConfig())
        } finally {
            if (mRealm != null) {
                mRealm?.setAutoRefresh(true)
            }
        }
    }

    protected fun closeRealm() {
        // Only an open instance is closed and cleared, so a second call, or a call before
        // openRealm(), does nothing.
        if (mRealm != null && !mRealm!!.isClosed) {
            mRealm?.close()
            mRealm = null
        }
    }
}
