/*
 * Base activity that the app's screens share. getResources is overridden so every resource lookup
 * passes through Utils.INSTANCE.getLockFontScale. A receiver registered in onCreate and removed in
 * onDestroy lets closeAllActivities finish every registered activity. onResume reports a page view
 * built from the tag or id that subclasses set. The do* methods send API requests and report
 * results only through empty protected hooks that subclasses override. The toolbar helpers store
 * the toolbar they find in mToolbar, which updateToolbar and getToolbar then read.
 */
package com.fensavel.pinecone.page.general;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dradadex.projectx.utils.Utils;
import com.dradadex.projectx.utils.XLog;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.cookiestore.CookieStoreExtensionsKt;
import com.fensavel.pinecone.listener.InteractionListener;
import com.fensavel.pinecone.model.User;
import com.fensavel.pinecone.util.BuildUtil;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.KTBottomTabUtil;
import com.fensavel.pinecone.util.PconePersistentDbRepository;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.TimeUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class BaseActivity extends AppCompatActivity implements InteractionListener {

    /**
     * Any local broadcast with this action makes every activity whose receiver is registered call
     * finish().
     */
    public static final String FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION = "com.fensavel.pinecone.FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION";

    private final String TAG = BaseActivity.class.getName();

    private Context mContext;
    private Context mApplicationContext;
    /**
     * Page name for analytics. When it is non-empty, onResume uses it ahead of mId.
     */
    private String mTag;
    /**
     * Product id for analytics. onResume uses it only when mTag is empty.
     */
    private String mId;
    private Toolbar mToolbar;
    protected TabLayout mTabLayout;

    /**
     * One receiver per activity. The same instance has to be passed to unregister in onDestroy, or
     * LocalBroadcastManager would keep the registration.
     */
    private final BaseActivityReceiver baseActivityReceiver = new BaseActivityReceiver();

    /**
     * Shared by all activities. It matches only the finish-all action, so the receiver never sees
     * other local broadcasts.
     */
    public static final IntentFilter INTENT_FILTER = createIntentFilter();

    private static IntentFilter createIntentFilter() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION);
        return filter;
    }

    @Override
    public Resources getResources() {
        // Every lookup goes through this override, including the raw resource opened by readFile.
        return Utils.INSTANCE.getLockFontScale(super.getResources(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mContext is the activity and is used when parsing results. The API requests below are
        // given mApplicationContext, except doGetConfig, which takes its context as a parameter.
        mContext = this;
        mApplicationContext = getApplicationContext();

        // ProductListActivity does not listen for the finish-all broadcast
        if (!"ProductListActivity".equals(getClassName())) {
            // Registered in onCreate and unregistered in onDestroy, so the finish-all broadcast
            // also reaches stopped activities further back. Keep the two checks identical so
            // register and unregister stay paired. The match is on the simple class name, so any
            // class called ProductListActivity, in any package, is excluded.
            registerBaseActivityReceiver();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: setTrackingTag("/home") logs "/home". With only setTrackingId("123") set, it
        // logs "/product/info/123". With neither set, no page is logged.
        if (!TextUtils.isEmpty(mTag)) {
            trackingPage(mTag);
        } else if (!TextUtils.isEmpty(mId)) {
            trackingPage("/product/info/" + mId);
        }
    }

    /**
     * Records a non-fatal Crashlytics event only when the system reports its lowMemory flag. Any
     * exception is swallowed, so the memory callbacks that call this cannot throw.
     */
    protected void logMemoryLow() {
        try {
            ActivityManager.MemoryInfo memoryInfo = getAvailableMemory();

            if (memoryInfo != null && memoryInfo.lowMemory) {
                User user = ResUtil.getUserInfoViaToken(this);
                // Stays "unknown" when the token yields no user.
                String userId = "unknown";
                if (user != null) {
                    userId = user.getUserId();
                }

                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.recordException(new Throwable("Memory Low, page: " + mTag + ", id:" + userId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // ProductListActivity does not listen for the finish-all broadcast
        if (!"ProductListActivity".equals(getClassName())) {
            // The receiver is unregistered before super.onDestroy runs.
            unRegisterBaseActivityReceiver();
        }
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        try {
            // Drops Glide's whole memory cache, then records the event and requests a GC.
            Glide.get(this).clearMemory();
            logMemoryLow();
            freeMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        try {
            // Glide receives every level. The extra logging and GC run only at
            // TRIM_MEMORY_RUNNING_LOW or higher. logMemoryLow still records only if the system's
            // lowMemory flag is set.
            Glide.get(this).trimMemory(level);

            if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
                logMemoryLow();
                freeMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new MemoryInfo that ActivityManager has filled with the current system memory
     * state.
     */
    private ActivityManager.MemoryInfo getAvailableMemory() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);

        return memoryInfo;
    }

    /**
     * Asks the VM to run finalizers and garbage collection. These calls are requests, and the VM
     * may decline them.
     */
    public void freeMemory() {
        try {
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the layout has no R.id.toolbar. Otherwise it makes that toolbar the action
     * bar and hides the built-in title.
     */
    protected void setToolbar() {
        mToolbar = findViewById(R.id.toolbar);

        if (mToolbar != null) {
            setSupportActionBar(mToolbar);

            // Hide activity name
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    protected void setToolbar(boolean visibilityLeftButton) {
        mToolbar = findViewById(R.id.toolbar);

        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            // Passing true clears the navigation icon, so true hides the left button.
            if (visibilityLeftButton) {
                mToolbar.setNavigationIcon(null);
            }

            // Hide activity name
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Puts the title in the separate R.id.title view. If that view is missing, setText throws a
     * NullPointerException. The catch then falls back to setGenericToolbar, which puts the title
     * on the toolbar itself.
     */
    protected void setToolbar(int resId) {
        try {
            mToolbar = findViewById(R.id.toolbar);
            if (mToolbar != null) {
                TextView topViewText = findViewById(R.id.title);
                topViewText.setText(resId);

                setSupportActionBar(mToolbar);

                // Hide activity name
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        } catch (NullPointerException e) {
            setGenericToolbar(resId);
        }
    }

    /**
     * Same as setToolbar(int), except it can also clear the navigation icon. The icon is cleared
     * before the toolbar becomes the action bar.
     */
    protected void setToolbar(int resId, boolean hideLeftButton) {
        try {
            mToolbar = findViewById(R.id.toolbar);
            if (mToolbar != null) {
                TextView topViewText = findViewById(R.id.title);
                topViewText.setText(resId);

                if (hideLeftButton) {
                    mToolbar.setNavigationIcon(null);
                }

                setSupportActionBar(mToolbar);

                // Hide activity name
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        } catch (NullPointerException e) {
            setGenericToolbar(resId);
        }
    }

    /**
     * String version of setToolbar(int), with the same fallback to setGenericToolbar when
     * R.id.title is missing.
     */
    protected void setToolbar(String string) {
        try {
            mToolbar = findViewById(R.id.toolbar);
            if (mToolbar != null) {
                TextView topViewText = findViewById(R.id.title);
                topViewText.setText(string);

                setSupportActionBar(mToolbar);

                // Hide activity name
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        } catch (NullPointerException e) {
            setGenericToolbar(string);
        }
    }

    /**
     * Unlike setToolbar, this sets the toolbar's own title and turns the action bar title on.
     */
    protected void setGenericToolbar(int resId) {

        mToolbar = findViewById(R.id.toolbar);

        if (mToolbar != null) {
            mToolbar.setTitle(resId);
            // Set toolbar
            setSupportActionBar(mToolbar);
            // Show activity name
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
    }

    protected void setGenericToolbar(String s) {
        mToolbar = findViewById(R.id.toolbar);

        if (mToolbar != null) {
            mToolbar.setTitle(s);
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
    }

    protected Toolbar getToolbar() {
        return mToolbar;
    }


    /**
     * Must be invoked after setToolbar
     */
    protected void updateToolbar() {
        if (mToolbar == null) {
            return;
        }
        // Back clicks go through the OnBackPressedDispatcher. Enabled callbacks registered there
        // run first, and the activity's default back handling runs only when none is enabled.
        mToolbar.setNavigationOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
    }

    /**
     * Hide keypad
     */
    protected void hideKeypad() {
        try {
            InputMethodManager inputManager = (InputMethodManager) this
                    .getSystemService(INPUT_METHOD_SERVICE);

            // check if a view has focus
            View v = this.getCurrentFocus();
            if (v != null) {
                // Flag 0 also hides a keyboard opened with SHOW_FORCED by showKeypad.
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                v.clearFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Activity is destroy or not
     */
    protected boolean isDestroy() {
        // Returns true once the activity is finishing. On versions that BuildUtil.isJellyBeanMR1
        // accepts, it also returns true after destruction. On older versions it reports only the
        // finishing state.
        if (isFinishing()) {
            return true;
        }

        if (BuildUtil.isJellyBeanMR1()) {
            return isDestroyed();
        }

        return false;
    }

    protected void showNoNetwork() {
        // No dialog is shown while the activity is finishing.
        if (!isFinishing()) {
            DialogUtil.showAlertDialog(
                    getSupportFragmentManager(),
                    null,
                    getString(R.string.warming_no_network),
                    null);
        }
    }

    // 追蹤
    protected void trackingPage(String page) {
        AnalyticsControl.logPage(page);
    }

    protected void trackingEvent(String action, String category, String label) {
        AnalyticsControl.logEvent(action, category, label);
    }

    protected void doGetConfig(Context context) {
        // The context argument is used only for the request; parsing uses mContext. A success
        // response is parsed and then getConfigDone runs. A non-success response or a network
        // error both lead to getConfigFail.
        APIRequest.checkConfig(context,
                response -> {
                    if (JsonParserUtil.isSuccess(response)) {
                        JsonParserUtil.parseConfig(mContext, response);
                        getConfigDone();
                    } else {
                        getConfigFail();
                    }
                },
                error -> getConfigFail());
    }

    @Override
    public void onInteraction(int id, Object object, String data) {
    }

    @Override
    public void onDetach(Fragment fragment) {

    }

    protected void getConfigDone() {}
    protected void getConfigFail() {};


    /**
     * Post current FCM token
     * @param isForceUpdate force update
     */
    protected void doPostFCMToken(boolean isForceUpdate) {
        // Returns early, without touching any stored token, when the app's PineCone instance is
        // unavailable.
        if (PineCone.Companion.getInstance(mContext)==null) {
            return;
        }

        boolean forceUpdate = isForceUpdate;

        // If the last registration was not recorded as successful, the token is re-sent whatever
        // the caller passed.
        if (!PconePersistentDbRepository.INSTANCE.getFCMDIDSuccess()) {
            forceUpdate = true;
        }

        String oldFCMToken = PconePersistentDbRepository.INSTANCE.getFCMToken();
        String newFCMToken = PconePersistentDbRepository.INSTANCE.getNewFCMToken();

        // Nothing is sent when both the stored token and the new token are empty or null.
        if (FormCheckUtil.checkEmptyNull(oldFCMToken) && FormCheckUtil.checkEmptyNull(newFCMToken)) {
            return;
        }

        // The current time is compared with the stored refresh time in postFCMToken to decide
        // whether a resend is due.
        long fromTime = System.currentTimeMillis();

        postFCMToken(oldFCMToken, newFCMToken, fromTime, forceUpdate);
    }

    private void postFCMToken(final String oldFCMToken,
                              final String newFCMToken,
                              final long fromTime,
                              boolean forceUpdate) {
        boolean lastNotifyEnable = PconePersistentDbRepository.INSTANCE.getLastNotifyEnable();
        boolean currentNotifyEnable = NotificationManagerCompat.from(mApplicationContext).areNotificationsEnabled();


        // Skips the request only when all four hold: both tokens are equal and non-null, the
        // stored refresh time is still ahead of now, the notification setting is unchanged, and no
        // force is requested. Example: after a success at time T the refresh time is T plus 3
        // days. A call at T plus 1 day with the same token and setting is skipped. A call at T
        // plus 4 days is sent.
        if ((oldFCMToken != null && oldFCMToken.equals(newFCMToken)) &&
                PconePersistentDbRepository.INSTANCE.getFCMTokenRefreshTime() > fromTime &&
                currentNotifyEnable == lastNotifyEnable &&
                !forceUpdate) {
            return;
        }

        // Errors are ignored and nothing is stored on failure, so a later call retries the
        // request.
        APIRequest.doSetToken(mApplicationContext,
                oldFCMToken,
                newFCMToken,
                currentNotifyEnable,
                response -> {
                    if (JsonParserUtil.isSuccess(response)) {
                        // On success with an empty new token, nothing is saved and the refresh
                        // time does not move forward.
                        if (!FormCheckUtil.checkEmptyNull(newFCMToken)) {
                            PconePersistentDbRepository.INSTANCE.setFCMToken(newFCMToken);
                            PconePersistentDbRepository.INSTANCE.setFCMTokenRefreshTime(TimeUtil.getXDaysLaterTime(3));
                            PconePersistentDbRepository.INSTANCE.setLastNotifyEnable(currentNotifyEnable);
                        }
                    }
                },
                error -> {}
        );
    }

    protected void doGetTabNavigation() {
        // If doGetTabNavigationWithEvents returns false, the no-network dialog is shown.
        if (!APIRequest.doGetTabNavigationWithEvents(mApplicationContext,
                response -> {
                    if (JsonParserUtil.isSuccess(response)) {
                        // The shared category list is refilled in place, so holders of the same
                        // list see the new items. If the list is null, neither hook runs.
                        if (PineCone.Companion.getInstance(mContext).getCategoryList() != null) {
                            PineCone.Companion.getInstance(mContext).getCategoryList().clear();
                            PineCone.Companion.getInstance(mContext).getCategoryList().addAll(
                                    JsonParserUtil.parseCategory(response));
                            getTabNavigationDone();
                        }
                    } else {
                        // A non-success response calls the no-argument overload. A network error
                        // calls the VolleyError overload.
                        getTabNavigationFail();
                    }
                },
                error -> getTabNavigationFail(error))) {
            showNoNetwork();
        }
    }

    protected void getTabNavigationDone() {}
    protected void getTabNavigationFail() {}
    protected void getTabNavigationFail(VolleyError error) {}

    /**
     * Fills the bottom bar only when the layout contains R.id.bottomNaviBarFlexbox.
     */
    protected void setBottomBar() {
        FlexboxLayout bottomBarView = null;
        try {
            bottomBarView = findViewById(R.id.bottomNaviBarFlexbox);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bottomBarView != null) {
            KTBottomTabUtil.Companion.setBottomTabItemView(mContext, bottomBarView);
        }
    }

    protected void doGetBottomTabConfig() {
        APIRequest.doGetBottomTabConfig(mApplicationContext,
                response -> {
                    XLog.Companion.d("doGetBottomTabConfig", "onSuccessResponse: response=" + response);
                    if (JsonParserUtil.isSuccess(response)) {
                        // Replaces the bottom tab items held by PineCone before calling
                        // getBottomNavigationBarDone.
                        PineCone.Companion.getInstance(mContext).setBottomTabItems(JsonParserUtil.parseBottomTabItemHashMap(response));
                        getBottomNavigationBarDone();
                    } else {
                        getBottomNavigationBarFail();
                    }
                },
                error -> {
                    XLog.Companion.e("doGetBottomTabConfig", "onErrorResponse: error=" + error);
                    getBottomNavigationBarFail(error);
                });
    }
    protected void getBottomNavigationBarDone() {}
    protected void getBottomNavigationBarFail() {}
    protected void getBottomNavigationBarFail(VolleyError error) {}

    protected void doGetUserPic() {
        // Only a success response stores the picture and calls getUserPicDone. A non-success
        // response or an error calls no hook.
        APIRequest.doGetUserPic(mApplicationContext,
                response -> {
                    if (JsonParserUtil.isSuccess(response)) {
                        String pic = response.optString("picture");
                        PconePersistentDbRepository.INSTANCE.setUserPic(pic);
                        getUserPicDone();
                    }
                },
                error -> {}
        );
    }

    protected void getUserPicDone() {

    }

    /**
     * Reads the "pcone_user_token" cookie from PineCone's cookie utilities. If the cookie is
     * present, the login state is decided by processParseUserToken. If it is empty, getLoginFail
     * runs.
     */
    protected void doCheckUserLogin() {
        // check cookies
        if (!FormCheckUtil.checkEmptyNull(PineCone.Companion.getInstance(mContext).getPconeCookieUtils().getValueFromCookieManagerByName(
                "pcone_user_token"))) {
            processParseUserToken();
        } else {
            getLoginFail();
        }
    }

    protected void processParseUserToken() {
        try {
            User user = ResUtil.getUserInfoViaToken(mContext);
            if (user != null) {
                // The user's login flag decides the hook. A null user calls neither hook, and an
                // exception leads to getLoginFail.
                if (user.isUserLogin()) {
                    getLoginDone();
                } else {
                    getLoginFail();
                }
            }
        } catch (Exception e) {
            getLoginFail();
        }
    }

    protected void getLoginDone() {}
    protected void getLoginFail() {}

    /**
     * Returns "" when no user can be read from the token or reading it throws.
     */
    protected String getUserID() {
        String userId = "";
        try {
            User user = ResUtil.getUserInfoViaToken(mContext);
            if (user != null) {
                userId = user.getUserId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return userId;
    }

    /**
     * Reads a raw resource as UTF-8 and appends "\n" after every line, including the last. For
     * example, content "a\nb" returns "a\nb\n". On IOException it returns "" or whatever has been
     * read so far.
     */
    protected String readFile(int resID) {
        String result = "";
        try {
            InputStream file = getResources().openRawResource(resID);

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(file, StandardCharsets.UTF_8), 8);
            StringBuilder sb = new StringBuilder();
            String line;

            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line).append("\n");
            }

            file.close();
            result = sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Inner class, so finish() acts on the enclosing activity that registered this receiver.
     */
    public class BaseActivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            String action = intent.getAction();

            if (FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION.equals(action)) {
                try {
                    finish();
                } catch (Exception e) {
                    XLog.Companion.e(TAG, "finish fail");
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Failures are printed and swallowed, so onCreate continues without the receiver.
     */
    protected void registerBaseActivityReceiver() {
        try {
            LocalBroadcastManager.getInstance(this).registerReceiver(baseActivityReceiver, INTENT_FILTER);
        } catch  (Exception e) {
            e.printStackTrace();
        }
    }

    protected void unRegisterBaseActivityReceiver() {
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(baseActivityReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The broadcast reaches every registered activity, including this one if it registered.
     * ProductListActivity is excluded because it never registers.
     * LocalBroadcastManager.sendBroadcast delivers asynchronously on the main thread.
     */
    protected void closeAllActivities() {
        try {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(BaseActivity.FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First stores the date part of the last foreground time. If that date differs from today's
     * date string, it is overwritten with today's, so after the call the stored value is today's
     * date string unless the two already matched.
     */
    protected void logUserVisitTime() {
        String currentTime = PconePersistentDbRepository.INSTANCE.getAppForegroundTime();
        String currentDate = TimeUtil.formatOnlyDate(currentTime);

        PconePersistentDbRepository.INSTANCE.setLogUserTime(currentDate);

        String todayTime = TimeUtil.getTodayDateString();

        if (!todayTime.equals(currentDate)) {
            PconePersistentDbRepository.INSTANCE.setLogUserTime(todayTime);
        }
    }

    /**
     * Clears every WebView cookie, without a completion callback. It then copies PineCone's own
     * cookie store back into the WebKit CookieManager.
     */
    protected void removeWebViewCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        CookieStoreExtensionsKt.syncToWebKitCookieManager(PineCone.Companion.getInstance(mApplicationContext).getCookieManager().getCookieStore());
    }

    // banks
    protected void getBankDone() {}

    // city
    protected void getCityDone() {}
    /**
     * Empty hooks for subclasses. No method in this class calls them.
     */
    protected void getCityFail() {}

    // branch
    protected void getBranchDone(String branch) {}

    // repay
    protected void getPaymentDone() {}
    protected void getPaymentFail() {}

    // reasons
    protected void getReasonDone() {}
    protected void getReasonFail() {}

    // faq
    protected void getFAQDone() {}
    protected void getFAQFail() {}

    /**
     * Returns the simple name without the package. onCreate and onDestroy compare it against
     * "ProductListActivity".
     */
    protected String getClassName() {
        return getClass().getSimpleName();
    }

    /**
     * Works the same way as setToolbar(String), including the fallback to setGenericToolbar when
     * R.id.title is missing.
     */
    protected void setToolbarCenter(String s) {
        try {
            mToolbar = findViewById(R.id.toolbar);

            if (mToolbar != null) {
                TextView topViewText = findViewById(R.id.title);
                topViewText.setText(s);

                setSupportActionBar(mToolbar);

                // Hide activity name
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        } catch (NullPointerException e) {
            setGenericToolbar(s);
        }
    }

    /**
     * Does nothing if no view has focus. Otherwise it asks the IME to show after a 200 ms delay on
     * the focused view. With SHOW_FORCED, the keyboard stays up until it is hidden explicitly, for
     * example by hideKeypad.
     */
    protected void showKeypad() {
        try {
            // check if a view has focus
            View v = this.getCurrentFocus();
            if (v != null) {
                v.postDelayed(() -> {
                    InputMethodManager inputManager = (InputMethodManager) this
                            .getSystemService(INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                }, 200);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read in onResume, so a tag set before that callback is logged on the first resume.
     */
    protected void setTrackingTag(String tag) {
        mTag = tag;
    }

    /**
     * Read in onResume only when no tracking tag is set.
     */
    protected void setTrackingId(String id) {
        mId = id;
    }
}
