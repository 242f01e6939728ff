/*
 * Splash screen that starts several startup tasks at once: config fetch, login check, tab and
 * bottom-bar navigation fetch, Firebase Dynamic Link lookup and Branch session setup. Each
 * completion callback sets its own done flag and calls checkFinish, which continues only when all
 * six flags are true. Then checkConfig either shows a force-update dialog or hands off to
 * processLaunch. processLaunch tries, in order, the dynamic link, the Branch link, a VIEW intent
 * URI and a Facebook deferred app link, and otherwise opens onboarding or home. A 10-second
 * ForceStartCountDownTimer logs which task stalled, sets every flag and forces the same path.
 */
package com.fensavel.pinecone.page.general

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.facebook.applinks.AppLinkData
import com.google.ads.conversiontracking.AdWordsAutomatedUsageReporter
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.appindexing.Action
import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.FirebaseUserActions
import com.google.firebase.appindexing.Indexable
import com.google.firebase.appindexing.builders.Actions
import com.google.firebase.appindexing.builders.Indexables
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.dradadex.projectx.tracking.EnablePushAlertTrackingManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.overrideOpenActivityTransition
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.ApplicationFramework
import com.microsoft.clarity.models.LogLevel
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.KTActivityNavigator
import com.fensavel.pinecone.util.NetworkUtil
import com.fensavel.pinecone.util.PconePersistentDbRepository
import com.fensavel.pinecone.util.TimeUtil
import com.fensavel.pinecone.util.ToastUtil
import io.branch.referral.Branch
import com.android.volley.NoConnectionError
import com.android.volley.VolleyError

class InitPageActivity : BaseActivity() {
    /**
     * Full link string from Firebase Dynamic Links; it stays null when no link is found or the
     * lookup fails, and a non-empty value wins over every other link source.
     */
    private var mDeepLinkFromDynamicLink: String? = null
    private var mBranchIOLink: String? = null

    /**
     * Readiness flags; checkFinish needs all six true, so a task that never reports holds the
     * splash screen until the timer fires.
     */
    private var getTabNaviDone = false
    private var getConfigDone = false
    private var getLoginDone = false
    private var getBottomNaviBarDone = false
    private var branchIODone = false
    private var dynamicLinkDone = false

    private val tag = javaClass.simpleName

    /**
     * Set only when the network is up in onCreate; it stays 0 otherwise, and onDestroy then skips
     * the splash-time event.
     */
    private var splashStartTime: Long = 0
    /**
     * Created once in onCreate and set to null after checkFinish passes or in onDestroy, so later
     * onResume calls have nothing to start.
     */
    private var forceStartCountDownTimer: ForceStartCountDownTimer? = null

    /**
     * Interval and total are both 10 s, so only onFinish does any work, 10 s after the last
     * start().
     */
    private inner class ForceStartCountDownTimer : CountDownTimer(10 * 1000, 10 * 1000) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            XLog.i(tag, "SplashCountDownTimer, onFinish")
            // With no network it routes away and returns without touching the flags.
            if (!NetworkUtil.checkNetworkStatus(applicationContext)) {
                FirebaseAnalyticsManager.getInstance().logEvent("splash_error", "No Network")
                launchNoNetwork()
                return
            } else if (!dynamicLinkDone) {
                FirebaseAnalyticsManager.getInstance().logEvent("splash_error", "dynamicLink")
            } else if (!branchIODone) {
                FirebaseAnalyticsManager.getInstance().logEvent("splash_error", "BranchIO")
            } else if (!getTabNaviDone) {
                FirebaseAnalyticsManager.getInstance().logEvent("splash_error", "Get NavTab")
            } else if (!getConfigDone) {
                FirebaseAnalyticsManager.getInstance().logEvent("splash_error", "Get Config")
            } else if (!getLoginDone) {
                FirebaseAnalyticsManager.getInstance().logEvent("splash_error", "Get Login")
            } else {
                FirebaseAnalyticsManager.getInstance().logEvent("splash_error", "Others")
            }
            // Marking every task done makes the next checkFinish pass, so launch goes ahead with
            // whatever has arrived.
            getTabNaviDone = true
            getConfigDone = true
            getLoginDone = true
            getBottomNaviBarDone = true
            branchIODone = true
            dynamicLinkDone = true
            checkFinish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val activity = this
        // launchNoNetwork finishes the activity, and the timer is never created, so onResume
        // starts nothing.
        if (!NetworkUtil.checkNetworkStatus(activity)) {
            launchNoNetwork()
        } else {
            splashStartTime = System.currentTimeMillis()
            // If checkPlayServices returns false, only the FCM token post is skipped; the other
            // tasks still start.
            if (checkPlayServices()) {
                // Apps older than the stored cookie version re-post their FCM token
                val isForceUpdate = 343 > PconePersistentDbRepository.getCookieAppVersion()
                // A stored cookie version of 340 gives 343 > 340, so isForceUpdate is true; a
                // stored 343 or higher gives false.
                doPostFCMToken(isForceUpdate)
            }
            // These calls do not wait for each other; checkFinish, not this order, decides when
            // launch goes ahead.
            doGetConfig(applicationContext)
            setupDynamicLink()
            val intent = intent
            setupBranchIO(intent)
            doCheckUserLogin()
            doGetTabNavigation()
            doGetBottomTabConfig()
            EnablePushAlertTrackingManager.sendLaunchPushEnableEvent(activity)
            // Only creates the timer; it is started in onResume, which runs after onCreate.
            if (forceStartCountDownTimer == null) {
                forceStartCountDownTimer = ForceStartCountDownTimer()
            }
        }

        // Runs in both branches, including after launchNoNetwork has already called finish.
        initClarityTracking()
    }

    private fun initClarityTracking() {
        val config = ClarityConfig(
            "YOUR_CLARITY_PROJECT_ID",
            null,
            LogLevel.None,
            false,
            true,
            listOf("*"),
            ApplicationFramework.Native,
            emptyList(),
            emptyList(),
            false,
            null
        )
        Clarity.initialize(this.applicationContext, config)

    }

    override fun onStart() {
        super.onStart()
        val client = FirebaseUserActions.getInstance(applicationContext)
        // Starts a view action; onStop ends an equal action built by the same getAction.
        client.start(getAction())
        indexSearch()
    }

    override fun onResume() {
        super.onResume()
        // CountDownTimer.start() restarts the full 10 s, so every pause and resume resets the
        // forced-launch deadline.
        PineCone.getInstance(applicationContext).hotSearchesArrayList.clear()
        forceStartCountDownTimer?.start()

    }

    override fun onPause() {
        super.onPause()
        // Cancelled while paused, so the forced launch cannot fire while the screen is in the
        // background.
        forceStartCountDownTimer?.cancel()
    }

    override fun onStop() {
        FirebaseUserActions.getInstance(applicationContext).end(getAction())
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (forceStartCountDownTimer != null) {
            forceStartCountDownTimer!!.cancel()
            forceStartCountDownTimer = null
        }
        if (splashStartTime > 0) {
            // Time from onCreate to destroy, for example 2300 ms, logged as the string "2300".
            val splashTime = System.currentTimeMillis() - splashStartTime
            XLog.e(tag, "onDestroy, splashTime=$splashTime")
            FirebaseAnalyticsManager.getInstance().logSplashEvent("splash_time", splashTime.toString())
        }
    }


    private fun setupDynamicLink() {
        val pendingDynamicLinkData = FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
        // Listeners registered with an Activity are removed when it stops, so a result that
        // arrives after onStop is dropped.
        pendingDynamicLinkData
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                // Get deep link from result (may be null if no link is found)
                XLog.d(
                    tag,
                    "getDynamicLink, onSuccess, pendingDynamicLinkData=$pendingDynamicLinkData"
                )
                try {
                    var deeplink: Uri? = null
                    if (pendingDynamicLinkData != null) {
                        deeplink = pendingDynamicLinkData.link
                    }
                    // A missing link leaves the field null, so processLaunch skips the
                    // dynamic-link route.
                    mDeepLinkFromDynamicLink = deeplink?.toString()
                    XLog.d(
                        tag,
                        "getDynamicLink, onSuccess, mDeepLinkFromDynamicLink=$mDeepLinkFromDynamicLink"
                    )
                } catch (e: Exception) {
                    XLog.e(tag, "getDynamicLink, onSuccess, e=$e")
                } finally {
                    // finally sets the flag even when reading the link throws. onNewIntent is
                    // called directly here only to re-run checkFinish.
                    dynamicLinkDone = true
                    onNewIntent(intent)
                }
            }
            .addOnFailureListener(this) { e ->
                XLog.e(tag, "getDynamicLink, onFailure, e=$e")
                // A failure still counts as done, so it does not block launch.
                mDeepLinkFromDynamicLink = null
                dynamicLinkDone = true
                onNewIntent(intent)
            }
    }

    private fun setupBranchIO(intent: Intent) {
        val branch = Branch.getInstance()
        // Without a Branch instance the task is marked done at once.
        if (null == branch) {
            branchIODone = true
            onNewIntent(intent)
        } else {
            val isSuccess = branch.initSession(
                { referringParams, error ->
                    branchIODone = true
                    if (error == null && referringParams != null) {
                        XLog.w(
                            tag, "setupBranchIO, referringParams=" + referringParams
                        )
                        try {
                            // optString returns "" when the key is missing, so an absent path
                            // leaves an empty string, which processLaunch treats as no link.
                            mBranchIOLink = referringParams.optString("\$deeplink_path")
                            XLog.d(
                                tag, "setupBranchIO, mBranchIOLink=" + mBranchIOLink
                            )
                            if (mBranchIOLink != null && !mBranchIOLink!!.isBlank() && !mBranchIOLink!!.startsWith(
                                    "pcone://"
                                )
                            ) {
                                mBranchIOLink = "pcone://$mBranchIOLink"
                            }
                        } catch (e: Exception) {
                            XLog.e(tag, "exception: " + e)
                        } finally {
                            onNewIntent(intent)
                        }
                    } else {
                        onNewIntent(intent)
                    }
                },
                this.intent.data, this
            )
            XLog.v(tag, "initBranch: $isSuccess")
            // When the session cannot start, the task is marked done here, so launch does not wait
            // for a callback.
            if (!isSuccess) {
                branchIODone = true
                onNewIntent(intent)
            }
        }
    }


    private fun indexSearch() {
        // Registers one document whose name and text are both the app name, under the same URL as
        // getAction.
        val article: Indexable =
            Indexables.textDigitalDocumentBuilder()
                .setName(getString(R.string.app_name_pinecone))
                .setText(getString(R.string.app_name_pinecone))
                .setUrl("https://www.store.example")
                .build()

        val mFirebaseAppIndex = FirebaseAppIndex.getInstance(applicationContext)
        mFirebaseAppIndex.update(article)
    }

    /**
     * Also called directly as an internal trigger. Each call turns on AdWords usage reporting and
     * re-runs checkFinish. super.onNewIntent does not replace this.intent, so processLaunch still
     * reads the launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        AdWordsAutomatedUsageReporter.enableAutomatedUsageReporting(
            applicationContext, "YOUR_ADWORDS_CONVERSION_ID"
        )
        checkFinish()
    }

    private fun processLaunch() {
        val intent = this.intent
        XLog.v(
            tag,
            "processLaunch, intent=" +
                    intent +
                    ", intent.getDataString=" +
                    intent?.dataString
        )
        // The dynamic and Branch links are only checked at the routing step below, or inside
        // processFBAppLink when the intent has no usable URI.
        if (intent == null) {
            processFBAppLink()
            return
        }
        val uri = intent.data
        if (uri == null) {
            processFBAppLink()
            return
        }
        val type = uri.schemeSpecificPart
        XLog.v(tag, "processLaunch, type=$type")
        if (type == null) {
            processFBAppLink()
            return
        }
        val activity = this
        KTActivityNavigator.checkTracking(activity, uri)

        val action = intent.action
        if (!TextUtils.isEmpty(mDeepLinkFromDynamicLink)) {
            processDynamicLink()
        } else if (!TextUtils.isEmpty(mBranchIOLink)) {
            processBranchIOLink()
        } else if (Intent.ACTION_VIEW == action) {
            val ref = KTActivityNavigator.getRef(uri)
            val refResult = if (FormCheckUtil.checkEmptyNull(ref)) "a_deeplink" else ref
            PineCone.deeplinkManager.handleDeeplink(activity, uri.toString(), refResult)
            finish()
        } else {
            processFBAppLink()
        }
        XLog.v(
            tag,
            "processLaunch, mDeepLinkFromDynamicLink=" +
                    mDeepLinkFromDynamicLink +
                    ", mBranchIOLink=" +
                    mBranchIOLink +
                    ", action=" +
                    action
        )
    }

    private fun processFBAppLink() {
        // Asynchronous: the activity only finishes or routes on when the callback runs.
        AppLinkData.fetchDeferredAppLinkData(applicationContext) { appLinkData ->
            if (appLinkData != null && appLinkData.targetUri != null) {
                val uri = appLinkData.targetUri
                // Starts empty so that a missing ref is replaced below.
                var refResult: String? = ""
                if (uri != null) {
                    try {
                        refResult = KTActivityNavigator.getRef(uri)
                    } catch (e: Exception) {
                        XLog.e(tag, "processFBAppLink, exception: $e")
                        e.printStackTrace()
                        refResult = ""
                    }
                }
                // An empty ref, such as from a failed getRef, falls back to "a_deeplink".
                if (FormCheckUtil.checkEmptyNull(refResult)) {
                    refResult = "a_deeplink"
                }
                XLog.d(
                    tag,
                    "processFBAppLink, ref=$refResult, uri=$uri, appLinkData=$appLinkData"
                )
                PineCone.deeplinkManager.handleDeeplink(this, uri.toString(), refResult)
                finish()
            } else {
                XLog.e(tag, "processFBAppLink, AppLinkData is Null")
                // Same fallback order as processLaunch; with no link at all the user lands on
                // onboarding or home.
                if (!TextUtils.isEmpty(mDeepLinkFromDynamicLink)) {
                    processDynamicLink()
                } else if (!TextUtils.isEmpty(mBranchIOLink)) {
                    processBranchIOLink()
                } else {
                    launchProductList()
                }
            }
        }
    }

    private fun processDynamicLink() {
        // The ref comes from the parsed URI, but the handler gets the raw string; an empty ref
        // becomes "a_deeplink".
        val uri = Uri.parse(mDeepLinkFromDynamicLink)
        val ref = KTActivityNavigator.getRef(uri)
        val refResult = if (FormCheckUtil.checkEmptyNull(ref)) "a_deeplink" else ref
        PineCone.deeplinkManager.handleDeeplink(this, mDeepLinkFromDynamicLink, refResult)
        finish()
    }

    private fun processBranchIOLink() {
        // Same steps as processDynamicLink, using the normalised Branch link.
        val uri = Uri.parse(mBranchIOLink)
        val ref = KTActivityNavigator.getRef(uri)
        val refResult = if (FormCheckUtil.checkEmptyNull(ref)) "a_deeplink" else ref
        PineCone.deeplinkManager.handleDeeplink(this, mBranchIOLink, refResult)
        finish()
    }

    private fun checkFinish() {
        XLog.d(
            tag, "checkFinish: getTabNaviDone="
                    + getTabNaviDone + ", getConfigDone=" + getConfigDone
                    + ", getLoginDone=" + getLoginDone
                    + ", getBottomNaviBarDone=" + getBottomNaviBarDone
                    + ", branchIODone=" + branchIODone + ", dynamicLinkDone=" + dynamicLinkDone
        )
        // checkConfig runs once every flag is set, whether each task succeeded or failed.
        if (getTabNaviDone && getConfigDone && getLoginDone && getBottomNaviBarDone
            && branchIODone && dynamicLinkDone
        ) {
            // Cancelling and clearing the timer stops it from forcing launch again and keeps
            // onResume from restarting it.
            forceStartCountDownTimer?.cancel()
            forceStartCountDownTimer = null
            checkConfig()
        }
    }

    private fun launchProductList() {
        // The onboarding flag is cleared before launch, so onboarding is shown at most once. The
        // Glide preload warms the cache with the first image at its original size.
        if (PconePersistentDbRepository.getIsOnBoardingShow()) {
            val options =
                RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            Glide.with(this).load(R.drawable.onboarding_1).apply(options)
                .override(Target.SIZE_ORIGINAL)
                .preload()
            PconePersistentDbRepository.setIsOnBoardingShow(false)
            KTActivityNavigator.launchOnBoardingActivity(this)
        } else {
            // NEW_TASK together with CLEAR_TASK leaves nothing, this splash included, under the
            // home screen.
            KTActivityNavigator.launchXHomeActivity(
                this,
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        }
        finish()
    }

    fun getAction(): Action {
        // Built fresh on each call; onStart and onStop each build one with the same name and URL.
        val action: Action = Actions.newView(
            getString(R.string.app_name_pinecone), "https://www.store.example"
        )
        return action
    }

    /**
     * Login success and failure both count as done; the outcome never blocks launch.
     */
    override fun getLoginDone() {
        getLoginDone = true
        checkFinish()
    }

    override fun getLoginFail() {
        getLoginDone = true
        checkFinish()
    }

    /**
     * A failed config fetch also counts as done. checkConfig then finds a null config and goes
     * straight to processLaunch.
     */
    override fun getConfigDone() {
        getConfigDone = true
        checkFinish()
    }

    override fun getConfigFail() {
        getConfigDone = true
        checkFinish()
    }

    private fun launchNoNetwork() {
        // Used both at start-up and when navigation requests hit NoConnectionError.
        KTActivityNavigator.launchNoNetworkActivity(this)
        finish()
    }

    private fun checkPlayServices(): Boolean {
        val activity = this
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(activity)
        // Returns true only for SUCCESS, so any other result skips the FCM token post.
        if (result != ConnectionResult.SUCCESS) {
            // A user-resolvable error shows the Play Services dialog and keeps the activity open;
            // its result arrives in onActivityResult.
            if (googleAPI.isUserResolvableError(result)) {
                val dialogInterface = googleAPI.getErrorDialog(
                    activity, result, Constant.PLAY_SERVICES_RESOLUTION_REQUEST
                )
                dialogInterface?.show()
            } else if (!googleAPI.isUserResolvableError(result)
                || !googleAPI.showErrorDialogFragment(
                    activity, result, Constant.REQUEST_GOOGLE_PLAY_SERVICES
                )
            ) {
                // A non-resolvable error ends the splash with a warning toast.
                XLog.w(tag, "This device is not supported.")
                val errorString = GoogleApiAvailability.getInstance().getErrorString(result)
                ToastUtil.showWarningToast(activity, errorString)
                finish()
            }
            return false
        }
        return true
    }

    private fun checkConfig() {
        val activity = this
        val config = PineCone.getInstance(activity).config
        // A missing config skips the update check entirely.
        if (null == config) {
            processLaunch()
            return
        }
        // Only the value 1 triggers the update flow; any other value continues to processLaunch.
        if (config.force_update == 1) {
            var title = config.title
            if (FormCheckUtil.checkEmptyNull(title)) {
                title = getString(R.string.label_app_new_version)
            }
            // The dialog's positive action opens the Play Store and finishes. The negative action
            // only delays the suggestion: it stores a time 3 days later and does not launch
            // anything.
            if (!isDestroy) {
                DialogUtil.showForceUpdateDialog(
                    supportFragmentManager,
                    title,
                    config.msg,
                    config.force_update,
                    config.suggest_update,
                    { dialog, which ->
                        KTActivityNavigator.launchPlayStore(this)
                        finish()
                    }) { dialog, which ->
                    PconePersistentDbRepository.setSuggestUpdateTime(
                        TimeUtil.getXDaysLaterTime(3)
                    )
                }
            } else {
                // With the activity already destroyed, no dialog is shown and the app goes to
                // onboarding or home.
                launchProductList()
            }
        } else {
            processLaunch()
        }
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        // Exceptions from starting an activity, such as the Play Services resolution screen, are
        // logged and swallowed, so the splash keeps running.
        try {
            super.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            XLog.e(tag, "GMS problem")
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for the Play Services request re-fetches tab navigation; other results
        // are ignored for that code.
        if (requestCode == Constant.REQUEST_GOOGLE_PLAY_SERVICES) {
            if (resultCode == Activity.RESULT_OK) {
                doGetTabNavigation()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Success and failure both set the flag, just as for login and config.
     */
    override fun getTabNavigationDone() {
        getTabNaviDone = true
        checkFinish()
    }

    override fun getTabNavigationFail() {
        getTabNaviDone = true
        checkFinish()
    }

    /**
     * This overload sets no flag and does not call checkFinish. Only NoConnectionError cancels
     * requests and opens the no-network screen.
     */
    override fun getTabNavigationFail(volleyError: VolleyError) {
        if (volleyError is NoConnectionError) {
            cancelAllRequest()
            launchNoNetwork()
        }
    }

    override fun getBottomNavigationBarDone() {
        getBottomNaviBarDone = true
        checkFinish()
    }

    override fun getBottomNavigationBarFail() {
        getBottomNaviBarDone = true
        checkFinish()
    }

    /**
     * Same handling as getTabNavigationFail(volleyError) for the bottom bar.
     */
    override fun getBottomNavigationBarFail(volleyError: VolleyError) {
        if (volleyError is NoConnectionError) {
            cancelAllRequest()
            launchNoNetwork()
        }
    }

    private fun cancelAllRequest() {
        // The filter accepts every request, so all queued Volley requests are cancelled and their
        // results never arrive.
        PineCone.getInstance(this.applicationContext).requestQueue.cancelAll { request -> true }
    }

    override fun finish() {
        // Every finish, including those on each launch route, ends with the fade transition.
        super.finish()
        overrideOpenActivityTransition(R.anim.fade_in, R.anim.fade_out
        )
    }
}
