/*
 * Runs the splash screen: it starts several startup steps at once and routes the user only after
 * six of them report. Each step's done and fail callback sets its own flag and calls checkFinish,
 * which runs checkConfig once every flag is true. checkConfig shows a force-update dialog or
 * continues to processLaunch, which chooses between a dynamic link, a Branch link, the VIEW
 * intent's URI, a deferred Facebook app link, and finally the home or onboarding screen. A
 * 10-second timer started in onResume and cancelled in onPause logs the first step still pending,
 * and onDestroy logs how long the splash lasted.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.applinks.AppLinkData;
import com.google.ads.conversiontracking.AdWordsAutomatedUsageReporter;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Actions;
import com.google.firebase.appindexing.builders.Indexables;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.dradadex.projectx.tracking.EnablePushAlertTrackingManager;
import com.dradadex.projectx.utils.XLog;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.model.Config;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.NetworkUtil;
import com.fensavel.pinecone.util.TimeUtil;
import com.fensavel.pinecone.util.ToastUtil;

import io.branch.referral.Branch;

/**
 * 前置頁：完成初始化後導向首頁或導覽頁
 */
public class InitPageActivity extends BaseActivity {
    private final String TAG = InitPageActivity.class.getName();
    private Context mApplicationContext;
    private Context mContext;

    /**
     * Each of these six flags is set by both the success and the failure callback of its step, so
     * a failed step never blocks startup; checkFinish needs all six.
     */
    private boolean getTabNaviDone = false;
    private boolean getLoginDone = false;
    private boolean getConfigDone = false;
    private boolean getBottomNaviBarDone = false;
    private boolean branchIODone = false;
    private boolean dynamicLinkDone = false;
    /**
     * Full link from the dynamic link lookup, or null when there is none; processLaunch checks it
     * before the Branch link.
     */
    private String mDeepLinkFromDynamicLink;
    private String mBranchIOLink;

    /**
     * Stays zero when onCreate returns early for lack of network, so onDestroy then logs no splash
     * time.
     */
    private long splashStartTime = 0;
    /**
     * 前置頁 10 秒後記錄尚未完成的步驟
     */
    private ForceStartCountDownTimer forceStartCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mApplicationContext = getApplicationContext();
        mContext = this;
        /** 沒網路導向無網路頁 ***/
        if (!NetworkUtil.checkNetworkStatus(this)) {
            launchNoNetwork();
            // Returning here leaves every flag false and the timer uncreated, so onResume and
            // onPause skip the timer.
            return;
        }
        splashStartTime = System.currentTimeMillis();

        if (checkPlayServices()) {
            /** post to determine the deviceToken **/
            boolean needUpdate = false;
            // A larger code than the stored cookie version sets needUpdate, e.g. 294 against a
            // stored 290 gives doPostFCMToken(true), while 294 against 294 gives false.
            int code = 294;
            int preCode = PineCone.getInstance(mContext).getCookieAppVersion();
            if (code > preCode) {
                needUpdate = true;
            }
            doPostFCMToken(needUpdate);
            checkIsSetDejavuToken();
        }
        // Each of these starts a step whose done or fail callback below, or whose link listener,
        // records completion and calls checkFinish.
        doGetConfig(mApplicationContext);
        setupDynamicLink();
        setupBranchIO(getIntent());

        doCheckUserLogin();
        /** 做完上面的 check 才開始 get tab navi ***/
        doGetTabNavigation();
        doGetBottomTabConfig();
        EnablePushAlertTrackingManager.INSTANCE.sendLaunchPushEnableEvent(this);
        if (forceStartCountDownTimer == null) {
            // The timer is only created here; onResume starts it, so the count begins when the
            // screen is shown.
            forceStartCountDownTimer = new ForceStartCountDownTimer();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the end call in onStop, so the view action spans the visible period.
        FirebaseUserActions.getInstance(mApplicationContext).start(getAction());
        indexSearch();

    }

    @Override
    protected void onResume() {
        super.onResume();
        final PineCone application = PineCone.getInstance(mApplicationContext);
        application.getHotSearchesArrayList().clear();
        if (forceStartCountDownTimer != null) {
            // start() counts from the full 10 seconds each time, so a pause followed by a resume
            // resets the countdown.
            forceStartCountDownTimer.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (forceStartCountDownTimer != null) {
            forceStartCountDownTimer.cancel();
        }
    }

    @Override
    protected void onStop() {
        FirebaseUserActions.getInstance(mApplicationContext).end(getAction());
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (forceStartCountDownTimer != null) {
            forceStartCountDownTimer.cancel();
            // Cancelling and setting the field to null keeps onFinish from running after the
            // activity is destroyed.
            forceStartCountDownTimer = null;
        }
        if (splashStartTime > 0) {
            long splashTime = System.currentTimeMillis() - splashStartTime;
            XLog.Companion.e(TAG, "onDestroy, splashTime=" + splashTime);
            FirebaseAnalyticsManager.getInstance().logSplashEvent("splash_time", String.valueOf(splashTime));
        }
    }

    /** handle dynamic link **/
    private void setupDynamicLink() {
        // Both listeners mark the step done and call onNewIntent to re-run checkFinish. They are
        // not tied to this activity, so they still run after it stops and resumes.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(pendingDynamicLinkData -> {
                    XLog.Companion.d(TAG, "getDynamicLink, onSuccess, pendingDynamicLinkData=" + pendingDynamicLinkData);
                    try {
                        /** 表示有 deeplink path ***/
                        if (pendingDynamicLinkData != null && pendingDynamicLinkData.getLink() != null) {
                            final Uri link = pendingDynamicLinkData.getLink();
                            mDeepLinkFromDynamicLink = link.toString();
                        } else {
                            mDeepLinkFromDynamicLink = null;
                        }
                        XLog.Companion.d(TAG, "getDynamicLink, onSuccess, mDeepLinkFromDynamicLink=" + mDeepLinkFromDynamicLink);
                    } catch (Exception e) {
                        XLog.Companion.e(TAG, "getDynamicLink, onSuccess, e=" + e);
                    } finally {
                        // The finally block sets the flag even if reading the link throws, so a
                        // bad link can't hold up startup.
                        dynamicLinkDone = true;
                        onNewIntent(getIntent());
                    }
                })
                .addOnFailureListener(e -> {
                    XLog.Companion.e(TAG, "getDynamicLink, onFailure, e=" + e);
                    // A failed lookup counts as no link, and the step is still marked done.
                    mDeepLinkFromDynamicLink = null;
                    dynamicLinkDone = true;
                    onNewIntent(getIntent());
                });
    }

    /** handle BranchIO **/
    private void setupBranchIO(final Intent intent) {
        final Branch branch = Branch.getInstance();
        if (branch == null) {
            // Without a Branch instance the step counts as done at once, with no link.
            branchIODone = true;
            onNewIntent(intent);
        } else {
            Branch.BranchReferralInitListener branchListener = (referringParams, error) -> {
                // The flag is set before any parsing, so the checkFinish reached through
                // onNewIntent sees Branch as done whatever the outcome.
                branchIODone = true;
                if (error == null && referringParams != null) {
                    try {
                        /** 取 $deeplink_path，缺 scheme 時補上 **/
                        if (!FormCheckUtil.checkEmptyNull(mBranchIOLink = referringParams.optString("$deeplink_path"))) {
                            if (mBranchIOLink.startsWith("pcone://") == false) {
                                mBranchIOLink = "pcone://" + mBranchIOLink;
                            }
                        }
                    } catch (Exception e) {
                        XLog.Companion.e(TAG, "exception: "+e);
                    } finally {
                        onNewIntent(intent);
                    }
                } else {
                    onNewIntent(intent);
                }
            };
            boolean ret = branch.initSession(branchListener, getIntent().getData(), InitPageActivity.this);
            XLog.Companion.v(TAG, "initBranch: "+ret);
            // A false result counts as a failed start, so the flag is set here instead of in the
            // listener.
            if (!ret) {
                branchIODone = true;
                onNewIntent(intent);
            }
        }
    }

    public void indexSearch() {
        // Adds one text document named after the app to the on-device app index on every onStart.
        final Indexable articleToIndex =
                Indexables.textDigitalDocumentBuilder()
                        .setName(getString(R.string.app_name_pinecone))
                        .setText(getString(R.string.app_name_pinecone))
                        .setUrl("https://www.shop.example")
                        .build();
        FirebaseAppIndex.getInstance(mApplicationContext).update(articleToIndex);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Serves both real new intents and the completion hook of the link steps; a null intent
        // stops before checkFinish.
        super.onNewIntent(intent);
        if (intent == null) { return; }
        AdWordsAutomatedUsageReporter.enableAutomatedUsageReporting(mApplicationContext, "YOUR_ADWORDS_CONVERSION_ID");
        checkFinish();
    }

    private void processLaunch() {

        final Intent intent = getIntent();
        XLog.Companion.v(TAG,"processLaunch, intent="+intent+", intent.getDataString="+intent.getDataString());
        if (intent == null) {
            processFBAppLink();
            return;
        }
        final Uri data = intent.getData();
        if (data == null) {
            processFBAppLink();
            return;
        }
        // Only an intent whose data URI has a scheme-specific part reaches tracking and the link
        // checks; any other intent goes to the deferred app link lookup, which falls back to the
        // stored links itself.
        final String type = data.getSchemeSpecificPart();
        XLog.Companion.v(TAG,"processLaunch, type="+type);

        if (type == null) {
            processFBAppLink();
            return;
        }
        IntentUtil.checkTracking(mContext, data);
        /** get deeplink uri **/
        final String action = intent.getAction();
        // Priority is the dynamic link, then the Branch link, then the VIEW intent's own URI, and
        // last the deferred app link.
        if (TextUtils.isEmpty(mDeepLinkFromDynamicLink) == false) {
            processDynamicLink();

        } else if (TextUtils.isEmpty(mBranchIOLink) == false) {
            processBranchIOLink();

        } else if (Intent.ACTION_VIEW.equals(action)) {
            final String ref = IntentUtil.getRef(data);
            String source;
            // The ref parameter becomes the source; an empty or null ref gives the default
            // "a_deeplink".
            if (FormCheckUtil.checkEmptyNull(ref)) {
                source = "a_deeplink";
            } else {
                source = ref;
            }
            PineCone.deeplinkManager.handleDeeplink(mContext, data.toString(), source);
            finish();

        } else {
            processFBAppLink();
        }
        XLog.Companion.v(TAG, "processLaunch, mDeepLinkFromDynamicLink="+mDeepLinkFromDynamicLink+", mBranchIOLink="+mBranchIOLink+", action="+action);
    }

    private void processFBAppLink() {
        // Every branch of the handler ends in a deeplink handoff or in launchProductList, and each
        // of those finishes this activity.
        AppLinkData.fetchDeferredAppLinkData(mApplicationContext,
                new AppLinkData.CompletionHandler() {
                    @Override
                    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                        if (appLinkData != null) {
                            final Uri uri = appLinkData.getTargetUri();
                            final String ref = IntentUtil.getRef(uri);
                            String source;
                            if (FormCheckUtil.checkEmptyNull(ref)) {
                                source = "a_deeplink";
                            } else {
                                source = ref;
                            }
                            XLog.Companion.d(TAG, "processFBAppLink, uri="+uri+", appLinkData="+appLinkData);
                            PineCone.deeplinkManager.handleDeeplink(mContext, uri.toString(), source);
                            finish();
                        } else {
                            XLog.Companion.e(TAG, "processFBAppLink, AppLinkData is Null");
                            /** check Dynamic link & BranchIO **/
                            if (TextUtils.isEmpty(mDeepLinkFromDynamicLink) == false) {
                                processDynamicLink();
                            } else if (TextUtils.isEmpty(mBranchIOLink) == false) {
                                processBranchIOLink();
                            } else {
                                launchProductList();
                            }
                        }
                    }
                });
    }

    private void processDynamicLink() {
        // Uses the same source rule as the VIEW case, with "a_deeplink" when ref is empty.
        final String ref = IntentUtil.getRef(Uri.parse(mDeepLinkFromDynamicLink));
        String source;
        if (FormCheckUtil.checkEmptyNull(ref)) {
            source = "a_deeplink";
        } else {
            source = ref;
        }
        PineCone.deeplinkManager.handleDeeplink(mContext, mDeepLinkFromDynamicLink, source);
        finish();
    }

    private void processBranchIOLink() {

        final String ref = IntentUtil.getRef(Uri.parse(mBranchIOLink));
        String source;
        if (FormCheckUtil.checkEmptyNull(ref)) {
            source = "a_deeplink";
        } else {
            source = ref;
        }
        PineCone.deeplinkManager.handleDeeplink(mContext, mBranchIOLink, source);
        finish();
    }

    private void checkFinish() {
        XLog.Companion.d(TAG, "checkFinish: getTabNaviDone="+getTabNaviDone+", getConfigDone="+getConfigDone+", getLoginDone="+getLoginDone+", getBottomNaviBarDone="+getBottomNaviBarDone +", branchIODone="+branchIODone+", dynamicLinkDone="+dynamicLinkDone);
        // Routing waits until every step has reported; e.g. with five flags set and the bottom bar
        // pending, nothing happens until its done or fail callback runs.
        if (getTabNaviDone && getConfigDone && getLoginDone && getBottomNaviBarDone && branchIODone && dynamicLinkDone) {
            checkConfig();
        }
    }

    /**
     * 進到首頁 後續流程由首頁處理
     */
    protected void launchProductList() {

        final PineCone application = PineCone.getInstance(mApplicationContext);
        // The onboarding flag is cleared before launching so onboarding appears once; its two
        // images are first preloaded into Glide's cache at original size.
        if (application.getIsOnBoardingShow()) {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(this).load(R.drawable.onboarding_1).apply(options).override(Target.SIZE_ORIGINAL).preload();
            Glide.with(this).load(R.drawable.onboarding_2).apply(options).override(Target.SIZE_ORIGINAL).preload();
            application.setIsOnBoardingShow(false);
            IntentUtil.launchOnBoardingActivity(mContext);
        } else {
            IntentUtil.launchXHomeActivity(mContext);
        }

        finish();
    }

    public Action getAction() {
        new Actions();
        return Actions.newView(getString(R.string.app_name_pinecone), "https://www.shop.example");
    }

    @Override
    protected void getLoginDone() {
        getLoginDone = true;
        checkFinish();
    }
    @Override
    protected void getLoginFail() {
        // A login failure counts as done, so routing can continue without a session.
        getLoginDone = true;
        checkFinish();
    }

    @Override
    protected void getConfigDone() {
        getConfigDone = true;
        checkFinish();
    }

    @Override
    protected void getConfigFail() {
        getConfigDone = true;
        checkFinish();
    }

    /**
     * launch No Network
     */
    private void launchNoNetwork() {
        IntentUtil.launchNoNetworkActivity(this);
        finish();
    }

    /**
     * check google play service
     *
     * @return return true when device support
     */
    private boolean checkPlayServices() {

        final GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        final int result = googleAPI.isGooglePlayServicesAvailable(this);
        // Any result other than SUCCESS returns false. A user-resolvable error shows the error
        // dialog with request code 9000; otherwise a warning toast appears and the activity
        // finishes.
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result, 9000).show();
            } else if (!googleAPI.isUserResolvableError(result)
                    || !googleAPI.showErrorDialogFragment(this, result, 9001)) {
                XLog.Companion.w(TAG, "This device is not supported.");
                final String errorString = GoogleApiAvailability.getInstance().getErrorString(result);
                ToastUtil.showWarningToast(mContext, errorString);
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * 再 Launch App 後檢查設定檔
     */
    protected void checkConfig() {

        final Config config = PineCone.getInstance(mContext).getConfig();
        // With no config the update check is skipped and launch routing runs directly.
        if (config == null) {
            processLaunch();
            return;
        }
        // Only force_update == 1 opens the dialog; any other value continues to processLaunch.
        if (config.force_update == 1) {
            String title;
            if (FormCheckUtil.checkEmptyNull(config.title)) {
                title = getString(R.string.label_app_new_version);
            } else {
                title = config.title;
            }
            // If the activity is already destroyed the dialog is skipped, and the home or
            // onboarding screen opens instead.
            if (isDestroy() == false) {
                DialogUtil.showForceUpdateDialog(getSupportFragmentManager(), title, config.msg, config.force_update, config.suggest_update, (dialog, which) -> {
                    /** 開啟 Google Play store **/
                    IntentUtil.launchPlayStore(mContext);
                    finish();
                }, (dialog, which) -> {

                    // Records a suggest-update time three days after now.
                    PineCone.getInstance(mContext).setSuggestUpdateTime(TimeUtil.getXDaysLaterTime(3));
                });
            } else {
                launchProductList();
            }
        } else {
            processLaunch();
        }
    }

    /**
     * catch exceptions thrown when starting an activity, e.g. from GMS
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {

        try {
            super.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            XLog.Companion.e(TAG, "GMS problem");
        }
    }

    /**
     * onActivityResult
     *
     * @param requestCode requestCode from startActivityForResult
     * @param resultCode  resultCode from activity
     * @param data        intent from activity
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            // Matches the request code passed to showErrorDialogFragment in checkPlayServices; on
            // RESULT_OK the tab navigation request is issued again.
            case 9001:
                if (resultCode == RESULT_OK) {
                    doGetTabNavigation();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void getTabNavigationDone() {
        getTabNaviDone = true;
        checkFinish();
    }

    @Override
    protected void getTabNavigationFail() {
        getTabNaviDone = true;
        checkFinish();
    }

    @Override
    protected void getTabNavigationFail(VolleyError error) {
        // Only NoConnectionError cancels all requests and routes to the no-network page; other
        // error types do nothing in this overload.
        if (error instanceof NoConnectionError) {
            cancelAllRequest();
            launchNoNetwork();
        }
    }

    @Override
    protected void getBottomNavigationBarDone() {
        getBottomNaviBarDone = true;
        checkFinish();
    }

    @Override
    protected void getBottomNavigationBarFail() {
        getBottomNaviBarDone = true;
        checkFinish();
    }

    @Override
    protected void getBottomNavigationBarFail(VolleyError error) {
        // Same handling as the tab navigation overload: only a lost connection leaves the splash.
        if (error instanceof NoConnectionError) {
            cancelAllRequest();
            launchNoNetwork();
        }
    }

    private void cancelAllRequest() {
        // The filter accepts every request, so the whole shared application queue is cancelled,
        // not only this screen's requests.
        PineCone.getInstance(mApplicationContext).getRequestQueue().cancelAll(
                new RequestQueue.RequestFilter() {
                    @Override
                    public boolean apply(Request<?> request) {
                        return true;
                    }
                });
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private class ForceStartCountDownTimer extends CountDownTimer {

        public ForceStartCountDownTimer() {
            // The interval equals the total, so onTick does no useful work and only onFinish
            // matters.
            super(10000L, 10000L);
        }

        @Override
        public void onFinish() {
            XLog.Companion.i(TAG, "SplashCountDownTimer, onFinish");
            // Checks run in a fixed order and only the first pending step is logged; e.g. with the
            // dynamic link done but Branch pending, "BranchIO" is logged. A pending bottom bar
            // falls under "Others", and only the no-network case navigates.
            if (NetworkUtil.checkNetworkStatus(getApplicationContext()) == false) {
                FirebaseAnalyticsManager.getInstance().logEvent("splash_error", "No Network");
                launchNoNetwork();
            } else if (dynamicLinkDone == false) {
                FirebaseAnalyticsManager.getInstance().logEvent("splash_error", "dynamicLink");
            } else if (branchIODone == false) {
                FirebaseAnalyticsManager.getInstance().logEvent("splash_error", "BranchIO");
            } else if (getTabNaviDone == false) {
                FirebaseAnalyticsManager.getInstance().logEvent("splash_error", "Get NavTab");
            } else if (getConfigDone == false) {
                FirebaseAnalyticsManager.getInstance().logEvent("splash_error", "Get Config");
            } else if (getLoginDone == false) {
                FirebaseAnalyticsManager.getInstance().logEvent("splash_error", "Get Login");
            } else {
                FirebaseAnalyticsManager.getInstance().logEvent("splash_error", "Others");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }
}
