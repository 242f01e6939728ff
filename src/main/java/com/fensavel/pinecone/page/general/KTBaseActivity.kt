/*
 * Shared base for the app's activities: it sets up the toolbar in several variants, wires a
 * right-hand toolbar button and the bottom tab bar, and reports a page view to analytics on each
 * resume. It answers low-memory callbacks by clearing Glide caches and requesting garbage
 * collection. Each instance registers a local broadcast receiver in onCreate and removes it in
 * onDestroy, and a broadcast with the finish-all action makes every registered activity call
 * finish(). checkConfig either refetches the config through doGetConfig, which reports through the
 * overridable getConfigDone and getConfigFail hooks, or acts on the cached update flags. The
 * setToolbar variants look views up by id, so subclasses call them after their content view is
 * set.
 */
package com.fensavel.pinecone.page.general

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dradadex.projectx.base.AppVersionListener
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setVisibleOrGone
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.cookiestore.syncToWebKitCookieManager
import com.fensavel.pinecone.util.BuildUtil
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.KTActivityNavigator
import com.fensavel.pinecone.util.KTBottomTabUtil
import com.fensavel.pinecone.util.PconePersistentDbRepository
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.util.TimeUtil
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

open class KTBaseActivity : AppCompatActivity() {

    /**
     * Assigned by every setToolbar variant; getToolbar and updateToolbar read it afterwards.
     */
    private var mToolbar: Toolbar? = null
    private var mToolbarRightButton: Button? = null
    /**
     * Page tag sent to analytics in onResume; it takes priority over mId and also appears in the
     * low-memory report.
     */
    private var mTag: String? = null
    private var mId: String? = null
    /**
     * Simple class name of the concrete subclass, so receiver log lines name the actual screen.
     */
    private val tag = javaClass.simpleName

    /**
     * Any LocalBroadcastManager broadcast with this action closes every live activity that extends
     * this class.
     */
    private val FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION: String =
        "com.fensavel.pinecone.FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION"
    /**
     * One receiver per activity instance; it is an inner class so that onReceive finishes this
     * particular activity.
     */
    private val baseActivityReceiver: BaseActivityReceiver = BaseActivityReceiver()
    private val INTENT_FILTER by lazy {
        IntentFilter().apply {
            addAction(FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION)
        }
    }

    /**
     * Every resource lookup in the activity, including the raw read in readFile, goes through
     * Utils.getLockFontScale with the superclass resources.
     */
    override fun getResources(): Resources {
        return Utils.getLockFontScale(super.getResources(), this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first. A non-blank mTag wins; otherwise mId "123"
        // logs "/product/info/123". With neither set, nothing is logged.
        when {
            !mTag.isNullOrBlank() -> mTag?.let { trackingPage(it) }
            TextUtils.isEmpty(mId).not() -> trackingPage("/product/info/" + mId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and removed in onDestroy, so stopped activities further back
        // also receive the finish-all broadcast.
        registerBaseActivityReceiver()
    }

    override fun onDestroy() {
        // Unregisters before the superclass teardown so a finish-all broadcast cannot reach an
        // activity that is being destroyed.
        unRegisterBaseActivityReceiver()
        super.onDestroy()
    }

    /**
     * The cast to non-null Toolbar throws if the layout has no R.id.toolbar. The built-in title is
     * hidden and nothing else is set.
     */
    protected fun setToolbar() {
        mToolbar = findViewById<View>(R.id.toolbar) as Toolbar
        mToolbar?.let {
            setSupportActionBar(mToolbar)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
    }

    protected fun setToolbar(isFromBottomNavi: Boolean) {
        mToolbar = findViewById<View>(R.id.toolbar) as Toolbar
        mToolbar?.let {
            setSupportActionBar(mToolbar)

            // Clearing the icon removes the back arrow for screens opened from the bottom
            // navigation.
            if (isFromBottomNavi) {
                mToolbar?.navigationIcon = null
            }
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
    }

    /**
     * Writes the text into the layout's R.id.title view. If that lookup yields null, the setText
     * call throws NullPointerException and setGenericToolbar shows the text as the Toolbar's own
     * title instead.
     */
    protected fun setToolbar(resId: Int) {
        try {
            mToolbar = findViewById<View>(R.id.toolbar) as Toolbar
            mToolbar?.let {
                findViewById<TextView>(R.id.title).setText(resId)
                setSupportActionBar(mToolbar)
                supportActionBar?.setDisplayShowTitleEnabled(false)
            }
        } catch (ne: NullPointerException) {
            setGenericToolbar(resId)
        } finally {
        }
    }

    /**
     * Same as setToolbar(Int) but can hide the navigation icon; the NullPointerException fallback
     * leaves the icon in place.
     */
    protected fun setToolbar(resId: Int, isHideNaviIcon: Boolean) {
        try {
            mToolbar = findViewById<View>(R.id.toolbar) as Toolbar
            mToolbar?.let {
                findViewById<TextView>(R.id.title).setText(resId)

                if(isHideNaviIcon) mToolbar?.navigationIcon = null

                setSupportActionBar(mToolbar)
                supportActionBar?.setDisplayShowTitleEnabled(false)
            }
        } catch (ne: NullPointerException) {
            setGenericToolbar(resId)
        } finally {
        }
    }

    /**
     * Always stores 1 as the bottom tab selected index value, whichever activity calls it. The
     * layout must contain R.id.bottomNaviBarFlexbox.
     */
    protected fun setBottomBar() {
        val bottomNaviBarFlexbox: FlexboxLayout = findViewById(R.id.bottomNaviBarFlexbox)
        KTBottomTabUtil.setBottomTabItemView(this, bottomNaviBarFlexbox)
        PineCone.getInstance(applicationContext).setBottomTabSelectedIndexValue(1)
    }

    protected fun setToolbar(titleString: String) {
        try {
            mToolbar = findViewById<View>(R.id.toolbar) as Toolbar
            mToolbar?.let {
                findViewById<TextView>(R.id.title).text = titleString
                setSupportActionBar(mToolbar)
                supportActionBar?.setDisplayShowTitleEnabled(false)
            }
        } catch (ne: NullPointerException) {
            setGenericToolbar(titleString)
        } finally {
        }
    }

    /**
     * Performs the same lookups and fallback as setToolbar(String).
     */
    protected fun setToolbarCenter(titleString: String) {
        try {
            mToolbar = findViewById<View>(R.id.toolbar) as Toolbar
            mToolbar?.let {
                findViewById<TextView>(R.id.title).text = titleString
                setSupportActionBar(mToolbar)
                supportActionBar?.setDisplayShowTitleEnabled(false)
            }
        } catch (ne: NullPointerException) {
            setGenericToolbar(titleString)
        } finally {
        }
    }

    /**
     * The safe cast means a missing or non-Button view turns every step into a no-op. A null
     * buttonText keeps the text from the layout.
     */
    protected fun setToolbarRightButton(
        buttonText: String? = null,
        onButtonClickedListener: (button: Button?) -> Unit
    ) {
        mToolbarRightButton = findViewById<View?>(R.id.toolbarRightButton) as? Button
        mToolbarRightButton?.setVisibleOrGone(true)

        buttonText?.let { mToolbarRightButton?.text = it }


        mToolbarRightButton?.setOnClickListener {
            XLog.d(
                "KTBaseActivity",
                "setToolbarRightButtonOnClickListener, it=$it"
            )
            // Passes the field rather than the clicked view, so the callback sees whatever button
            // a later call stored.
            onButtonClickedListener(mToolbarRightButton)
        }
    }

    /**
     * Fallback for when the custom title view cannot be set: it uses the Toolbar's own title and
     * turns title display back on.
     */
    private fun setGenericToolbar(resId: Int) {
        mToolbar = findViewById<View>(R.id.toolbar) as Toolbar
        mToolbar?.let {
            mToolbar?.setTitle(resId)
            setSupportActionBar(mToolbar)
            supportActionBar?.setDisplayShowTitleEnabled(true)
        }
    }

    private fun setGenericToolbar(titleString: String) {
        mToolbar = findViewById<View>(R.id.toolbar) as Toolbar
        mToolbar?.let {
            mToolbar?.title = titleString
            setSupportActionBar(mToolbar)
            supportActionBar?.setDisplayShowTitleEnabled(true)
        }
    }

    /**
     * Precondition: one of the setToolbar variants must have run first, otherwise this throws.
     */
    protected fun getToolbar(): Toolbar {
        return mToolbar!!
    }

    /**
     * Routes the navigation icon click through onBackPressedDispatcher, so registered back
     * callbacks run before the default back handling. It does nothing when no toolbar is set.
     */
    protected fun updateToolbar() {
        mToolbar.let {
            it?.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        try {
            // Order is: clear Glide's memory cache, report, then request GC. Any exception is
            // printed and swallowed.
            Glide.get(this).clearMemory()
            logMemoryLow()
            freeMemory()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        try {
            // Glide trims at every level, but the check below uses numeric levels. For example,
            // RUNNING_MODERATE (5) only trims Glide, while UI_HIDDEN (20), reported when the app
            // goes to the background, is also ≥ RUNNING_LOW (10) and triggers the report and GC.
            Glide.get(this).trimMemory(level)
            // Free memory when the device is running low on memory
            if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
                logMemoryLow()
                freeMemory()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected fun hideKeypad() {
        try {
            val imm =
                this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Focus is cleared first, and the window token comes from the view that held focus;
            // with no focused view the token passed is null.
            val focusedView = currentFocus
            focusedView?.clearFocus()
            imm.hideSoftInputFromWindow(focusedView?.windowToken, 0)
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    protected fun showKeypad() {
        try {
            // Uses the view focused at call time and shows the keyboard 200 ms later. If nothing
            // is focused, nothing is scheduled.
            currentFocus?.let { view ->
                view.postDelayed({
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
                }, 200)
            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    /**
     * True while finishing, or when destroyed on builds where BuildUtil.isJellyBeanMR1 holds;
     * otherwise false.
     */
    protected fun isDestroy(): Boolean {
        if (isFinishing) {
            return true
        }

        return if (BuildUtil.isJellyBeanMR1()) isDestroyed else false
    }

    /**
     * Must be set before onResume to affect that resume's page log.
     */
    protected fun setTrackingTag(tag: String) {
        mTag = tag
    }

    protected fun setTrackingId(id: String) {
        mId = id
    }

    private fun trackingPage(tag: String) {
        AnalyticsControl.logPage(tag)
    }

    protected fun trackingEvent(tag: String, action: String, label: String) {
        AnalyticsControl.logEvent(tag, action, label)
    }

    private fun getAvailableMemory(): ActivityManager.MemoryInfo {
        val activityManager = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)

        return memoryInfo
    }

    /**
     * These calls only ask the runtime to run finalizers and collect; they do not wait for memory
     * to be freed.
     */
    private fun freeMemory() {
        try {
            java.lang.System.runFinalization()
            java.lang.Runtime.getRuntime().gc()
            java.lang.System.gc()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun logMemoryLow() {
        try {
            val memoryInfo = getAvailableMemory()
            // Reports only when the system's lowMemory flag is set. The report is a non-fatal
            // Throwable carrying mTag, which may print as null, and the user id, or "" when there
            // is none.
            if (memoryInfo.lowMemory) {
                val userId = ResUtil.getUserInfoViaToken(this)?.userId ?: ""
                FirebaseCrashlytics.getInstance()
                    .recordException(Throwable("Memory Low, page: $mTag, id:$userId"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns "" when the lookup throws or the user id is null.
     */
    protected fun getUserID(): String {
        return try {
            ResUtil.getUserInfoViaToken(this).userId ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Parses the id's last character: "A1027" gives 7, while "" or "12X" makes toInt throw and
     * gives -1. The result is therefore -1 or 0–9.
     */
    protected fun getUserIDLastInt(): Int {

        var userId = ""
        try {
            userId = ResUtil.getUserInfoViaToken(this)?.userId ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return try {
            userId.takeLast(1).toInt()
        } catch (e: Exception) {
            -1
        }
    }

    protected fun showNoNetwork() {
        // Skipped while finishing, since a dialog cannot be shown on a closing activity.
        if (!isFinishing()) {
            DialogUtil.showAlertDialog(
                supportFragmentManager, null, getString(R.string.warming_no_network), null
            )
        }
    }

    /**
     * With a null context no request is made and neither hook is called. Both a non-success
     * response and a request error lead to getConfigFail.
     */
    protected open fun doGetConfig(context: Context?) {
        context?.apply {
            APIRequest.checkConfig(this, { response ->
                if (JsonParserUtil.isSuccess(response)) {
                    JsonParserUtil.parseConfig(this, response)
                    getConfigDone()
                } else {
                    getConfigFail()
                }
            }, {
                getConfigFail()
            })
        }
    }

    /**
     * Empty by default; subclasses override these hooks to continue after the config fetch.
     */
    protected open fun getConfigDone() {
    }

    protected open fun getConfigFail() {
    }

    protected open fun checkConfig(
        context: Context?,
        appVersionListener: AppVersionListener?
    ) {
        val config = PineCone.getInstance(context).config
        if (config == null) {
            doGetConfig(context)
            return
        }

        // Compares epoch millis, e.g. updateTime 1000 and now 1001 means refetch. The refetch path
        // returns early, so the listener and the dialog are skipped on that call.
        if (System.currentTimeMillis() > config.updateTime) {
            doGetConfig(context)
            return
        }

        // The listener hears true when either flag equals 1, even if the dialog is later
        // suppressed by isFinishing or checkSuggestUpdate.
        appVersionListener?.shouldUpdateApp(config.force_update == 1 || config.suggest_update == 1)
        if (config.force_update == 1 || config.suggest_update == 1) {
            // An empty or null config title falls back to the generic new-version string.
            val title = if (FormCheckUtil.checkEmptyNull(config.title)) {
                getString(R.string.label_app_new_version)
            } else {
                config.title
            }

            if (!isFinishing && DialogUtil.checkSuggestUpdate(
                    context,
                    config.force_update,
                    config.suggest_update
                )
            ) {
                DialogUtil.showForceUpdateDialog(
                    supportFragmentManager,
                    title,
                    config.msg,
                    config.force_update,
                    config.suggest_update,
                    { _, _ ->
                        KTActivityNavigator.launchPlayStore(context)
                        // Closes this activity after opening the store listing.
                        finish()
                    },
                    { _, _ ->
                        PconePersistentDbRepository.setSuggestUpdateTime(TimeUtil.getXDaysLaterTime(3))
                    })
            }
        }
    }

    protected fun resetUserVisitTime() {
        // Records today's date-time as the foreground time and clears the stored log user time to
        // "".
        PconePersistentDbRepository.setAppForegroundTime(TimeUtil.getTodayDateTimeString())
        PconePersistentDbRepository.setLogUserTime("")
    }

    private fun registerBaseActivityReceiver() {
        try {
            // Registration errors are printed and swallowed, so onCreate continues without the
            // finish-all receiver.
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(baseActivityReceiver, INTENT_FILTER)
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    private fun unRegisterBaseActivityReceiver() {
        try {
            LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(baseActivityReceiver)
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    /**
     * Ignores null intents and other actions. A failed finish is logged under the subclass's name
     * instead of being rethrown.
     */
    inner class BaseActivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.let { receivedIntent ->
                if (FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION == receivedIntent.action) {
                    try {
                        finish()
                    } catch (e: Exception) {
                        XLog.e(tag, "finish fail")
                    } finally {
                    }
                }
            }
        }
    }

    protected fun removeWebViewCookies() {
        XLog.d("CookieMonitor", "KTBaseActivity removeWebViewCookies: ")
        // Removes every WebView cookie with no completion callback. Then, when the app's cookie
        // store exists, its cookies are pushed into WebKit's CookieManager.
        CookieManager.getInstance().removeAllCookies(null)
        PineCone.getInstance(this).cookieManager.cookieStore
            ?.let { pconeCookieStore ->
                pconeCookieStore.syncToWebKitCookieManager()
            }
    }

    /**
     * Reads the raw resource as UTF-8 line by line and appends "\n" after every line, including
     * the last, so "a\r\nb" becomes "a\nb\n". An IOException yields "". A missing resId throws
     * Resources.NotFoundException, which is not caught here.
     */
    fun readFile(resId: Int): String {
        var result = ""
        try {
            val `is` = resources.openRawResource(resId)

            val reader = BufferedReader(
                InputStreamReader(`is`, "utf-8"), 8
            )
            val sb = StringBuilder()
            var line: String? = null
            while (reader.readLine().also { line = it } != null) {
                sb.append(line + "\n")
            }
            `is`.close()
            result = sb.toString()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Stores true only when the FAQ repository's topics LiveData currently holds a non-empty
     * value. A null LiveData, null value, empty collection or any exception stores false, and the
     * value is a snapshot taken at call time.
     */
    protected fun checkTopicExist() {
        // Check whether any topic has been stored
        try {
            var isTopicExist = false
            (PconePersistentDbRepository.faqRepo).let {
                if (!(it.pconeTopicsLiveData?.value.isNullOrEmpty())) {
                    isTopicExist = true
                }
            }
            PconePersistentDbRepository.setTopicInsert(isTopicExist)
        } catch (e: Exception) {
            PconePersistentDbRepository.setTopicInsert(false)
        }

    }
}
