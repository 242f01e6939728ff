/*
 * Base activity the app's screens extend, bundling lifecycle bookkeeping, toolbar and keyboard
 * helpers, page tracking and loading of shared data. Requests go out through APIRequest or
 * DejavuAPIRequest with Volley listeners. JsonParserUtil parses the replies into the PineCone
 * singleton or into Realm, and each load ends in an empty protected hook such as getConfigDone
 * that subclasses override. For static datasets, checkConfig refreshes the config, then
 * doGetStaticData seeds empty Realm tables from raw JSON and fetches again only when a stored
 * version is older than the config's. A local broadcast finishes every registered activity, and
 * the helpers need onCreate to have run first.
 */
package com.fensavel.pinecone.app;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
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

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dradadex.projectx.utils.Utils;
import com.dradadex.projectx.utils.XLog;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.analytics.FacebookEventLogger;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.connection.DejavuAPIRequest;
import com.fensavel.pinecone.cookiestore.CookieStoreExtensionsKt;
import com.fensavel.pinecone.cookiestore.WebKitSyncCookieManager;
import com.fensavel.pinecone.listener.InteractionListener;
import com.fensavel.pinecone.model.Bank;
import com.fensavel.pinecone.model.City;
import com.fensavel.pinecone.model.CityModel;
import com.fensavel.pinecone.model.Config;
import com.fensavel.pinecone.model.District;
import com.fensavel.pinecone.model.Favorite;
import com.fensavel.pinecone.model.Payments;
import com.fensavel.pinecone.model.Product;
import com.fensavel.pinecone.model.ProductList;
import com.fensavel.pinecone.model.Reason;
import com.fensavel.pinecone.model.Topics;
import com.fensavel.pinecone.model.User;
import com.fensavel.pinecone.util.BuildUtil;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.KTBottomTabUtil;
import com.fensavel.pinecone.util.NetworkUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.TimeUtil;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements InteractionListener with empty callbacks, so fragments can report to any subclass and
 * each subclass overrides only the callbacks it needs.
 */
public class BaseActivity extends AppCompatActivity implements InteractionListener {

    /**
     * Action of the in-process broadcast that closeAllActivities sends and that each
     * BaseActivityReceiver answers by finishing its own activity.
     */
    public static final String FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION
        = "com.fensavel.pinecone.FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION";

    /**
     * Always the name of BaseActivity itself, not of the running subclass, so the receiver's log
     * line carries the same tag on every screen.
     */
    private final String TAG = BaseActivity.class.getName();

    /**
     * Set in onCreate to this activity; PineCone lookups, dialogs and Realm parsing go through it,
     * so those helpers fail with null if called before onCreate.
     */
    private Context mContext;
    /**
     * Network requests and the token bookkeeping use the application context rather than the
     * activity.
     */
    private Context mApplicationContext;
    /**
     * Filled by whichever setToolbar or setGenericToolbar variant ran last; it stays null when the
     * layout has no R.id.toolbar, which turns updateToolbar into a no-op.
     */
    private Toolbar mToolbar;
    protected TabLayout mTabLayout;
    /**
     * Page name sent by onResume; set through setTrackingTag and preferred over mId when both are
     * set.
     */
    private String mTag;
    /**
     * Product id that onResume uses to build a product page name when no tracking tag is set.
     */
    private String mId;
    /**
     * True between onResume and onPause, read through isResume().
     */
    private boolean isResume = false;

    /**
     * Built once for all activities. createIntentFilter can read
     * FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION during static initialization because that field is a
     * compile-time constant string.
     */
    public static final IntentFilter INTENT_FILTER = createIntentFilter();

    /**
     * Each activity instance owns its receiver, so unregistering in onDestroy removes only this
     * activity from the broadcast.
     */
    private BaseActivityReceiver baseActivityReceiver = new BaseActivityReceiver();

    @Override
    public Resources getResources() {
        // Every resource lookup of this activity goes through Utils.INSTANCE.getLockFontScale
        // applied to the base resources, including the raw files that readFile opens.
        return Utils.INSTANCE.getLockFontScale(super.getResources(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both contexts must be set before any helper below runs, so subclasses have to call
        // super.onCreate before using them.
        mContext = this;
        mApplicationContext = getApplicationContext();
        // Compared with the runtime subclass's simple name, so any subclass called
        // ProductListActivity, in any package, skips registration here and unregistration in
        // onDestroy.
        if (!"ProductListActivity".equals(getClassName())) {
            registerBaseActivityReceiver();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        // A non-empty mTag wins. Otherwise a non-empty mId gives "/product/info/" plus the id, so
        // id 123 logs "/product/info/123", and with both empty nothing is logged. This runs on
        // every resume, so returning to the screen logs the page again, and the tag or id must be
        // set before the first onResume to count on first display.
        if (!TextUtils.isEmpty(mTag)) {
            trackingPage(mTag);
        } else {
            if (!TextUtils.isEmpty(mId)) {
                trackingPage("/product/info/" + mId);
            }
        }
    }

    /**
     * Reports to Crashlytics only while the system says memory is low. The throwable is recorded
     * as a non-fatal carrying the page tag and the user id, or "unknown" when the token yields no
     * user. Any exception, including one from reading the user, is swallowed, so the memory
     * callbacks do not throw from here.
     */
    protected void logMemoryLow() {
        try {
            ActivityManager.MemoryInfo memoryInfo = getAvailableMemory();
            if (memoryInfo != null && memoryInfo.lowMemory) {
                User user = ResUtil.getUserInfoViaToken(this);
                String id = "unknown";
                if (user != null) {
                    id = user.getUserId();
                }
                FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
                firebaseCrashlytics.recordException(new Throwable("Memory Low, page: " + mTag + ", id:" + id));
            }
        } catch (Exception ignored) {}
    }

    @Override
    protected void onPause() {
        super.onPause();
        // From here until the next onResume, isResume() returns false.
        isResume = false;
    }

    @Override
    protected void onDestroy() {
        if (!"ProductListActivity".equals(getClassName())) {
            // Unregisters before super.onDestroy, so a finish-all broadcast can no longer reach
            // this instance while it is being torn down.
            unRegisterBaseActivityReceiver();
        }
        super.onDestroy();
    }

    /**
     * The finish-all receiver is registered in onCreate and unregistered in onDestroy, so an
     * activity that is stopped in the back stack still gets
     * FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION. ProductListActivity, matched by simple class name,
     * never registers.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * onCreate and onDestroy use the same class-name exclusion, so every register has a
     * matching unregister.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        try {
            // Glide's memory cache is cleared in full here, while onTrimMemory only trims it by
            // level. A failure in any of the three steps skips the steps after it.
            Glide.get(this).clearMemory();
            logMemoryLow();
            freeMemory();
        } catch (Exception ignored) {}
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        try {
            // Glide is trimmed at every level, before the level check below.
            Glide.get(this).trimMemory(level);
            // Levels at or above TRIM_MEMORY_RUNNING_LOW (10) also log and request collection. For
            // example, 15 (RUNNING_CRITICAL) and 20 (UI_HIDDEN) do both, while 5
            // (RUNNING_MODERATE) only trims Glide.
            if (level  >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
                logMemoryLow();
                freeMemory();
            }
        } catch (Exception ignored) {}
    }

    /**
     * Fills a fresh MemoryInfo from ActivityManager; logMemoryLow reads only its lowMemory flag.
     */
    private ActivityManager.MemoryInfo getAvailableMemory() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    /**
     * Only asks the runtime to run finalizers and collect garbage. The runtime may ignore these
     * requests, and any exception is swallowed.
     */
    public void freeMemory() {
        try {
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();
        } catch (Exception ignored) {}
    }

    /**
     * Drops the image of this url from Fresco's memory cache, so its next display loads it again.
     */
    protected void removeImageFromMemoryCache(String url) {
        if (url != null && !url.isEmpty()) {
            com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().evictFromMemoryCache(android.net.Uri.parse(url));
        }
    }

    /**
     * Makes the layout's R.id.toolbar the action bar with its built-in title hidden, and does
     * nothing when the layout has no such view.
     */
    protected void setToolbar() {
        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Same as setToolbar(). With hideBack true, the navigation icon is cleared after the toolbar
     * becomes the action bar.
     */
    protected void setToolbar (boolean hideBack) {
        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            if (hideBack) {
                mToolbar.setNavigationIcon(null);
            }
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Writes the title into the layout's separate R.id.title TextView and hides the built-in
     * title. When that view is absent, findViewById returns null and setText throws
     * NullPointerException. The catch then falls back to setGenericToolbar, which shows the
     * toolbar's own title instead.
     */
    protected void setToolbar(int resId) {
        try {
            mToolbar = findViewById(R.id.toolbar);
            if (mToolbar != null) {
                TextView tvTitle = ((TextView) findViewById(R.id.title));
                tvTitle.setText(resId);
                setSupportActionBar(mToolbar);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        } catch (NullPointerException nullPointerException) {
            setGenericToolbar(resId);
        }
    }

    /**
     * Like setToolbar(int), but clears the navigation icon before setSupportActionBar when
     * hideBack is true. The NullPointerException fallback goes to setGenericToolbar(int), which
     * does not clear the icon, so the back arrow stays on that path.
     */
    protected void setToolbar(int resId,boolean hideBack) {
        try {
            mToolbar = findViewById(R.id.toolbar);
            if (mToolbar != null) {
                TextView tvTitle = ((TextView) findViewById(R.id.title));
                tvTitle.setText(resId);
                if (hideBack) {
                    mToolbar.setNavigationIcon(null);
                }
                setSupportActionBar(mToolbar);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        } catch (NullPointerException nullPointerException) {
            setGenericToolbar(resId);
        }
    }

    /**
     * String form of setToolbar(int), with the same R.id.title write and the same fallback when
     * that view is absent.
     */
    protected void setToolbar(String strTitle) {
        try {
            mToolbar = findViewById(R.id.toolbar);
            if (mToolbar != null) {
                TextView tvTitle = ((TextView) findViewById(R.id.title));
                tvTitle.setText(strTitle);
                setSupportActionBar(mToolbar);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        } catch (NullPointerException nullPointerException) {
            setGenericToolbar(strTitle);
        }
    }

    /**
     * Runs the same steps as setToolbar(String); where the title sits comes from the layout's
     * R.id.title view, not from code here.
     */
    protected void setToolbarCenter(String strTitle) {
        try {
            mToolbar = findViewById(R.id.toolbar);
            if (mToolbar != null) {
                final TextView tvTitle = ((TextView) findViewById(R.id.title));
                tvTitle.setText(strTitle);
                setSupportActionBar(mToolbar);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        } catch (NullPointerException nullPointerException) {
            setGenericToolbar(strTitle);
        }
    }

    /**
     * Fallback title path that is the reverse of the setToolbar variants: the text goes into the
     * toolbar's own title and the action bar is told to display it.
     */
    protected void setGenericToolbar(int resId) {
        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar != null) {
            mToolbar.setTitle(resId);
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
    }

    protected void setGenericToolbar(String strTitle) {
        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar != null) {
            mToolbar.setTitle(strTitle);
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
    }

    /**
     * Null until a setToolbar or setGenericToolbar variant has found R.id.toolbar.
     */
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Must run after a setToolbar variant because it reads mToolbar. It routes the navigation
     * icon's click to onBackPressed below, including that method's fallback to finish.
     */
    protected void updateToolbar() {
        if (mToolbar != null) {
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public void onDetach(Fragment fragment) {

    }

    @Override
    public void onInteraction(int type, Object objecttag, String tag) {

    }

    @Override
    public void onBackPressed() {
        // If the default back handling throws, the activity finishes instead, so the back press
        // still leaves the screen.
        try {
            super.onBackPressed();
        } catch (Exception ex) {
            finish();
        }
    }

    /**
     * Hides the keyboard for the focused view and then drops that view's focus; with no focused
     * view, nothing happens. Flags of 0 put no HIDE_IMPLICIT_ONLY limit on the hide.
     */
    protected void hideKeypad() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View v = getCurrentFocus();
            if (v != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                v.clearFocus();
            }
        } catch (Exception ignored) {}
    }

    /**
     * Captures the view that has focus now and asks for the keyboard 200 ms later. If focus has
     * moved by then, the request still targets the captured view. Without a focused view, no
     * request is posted.
     */
    protected void showKeypad() {
        try {
            final View view = getCurrentFocus();
            if (view != null) {
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(view,InputMethodManager.SHOW_FORCED);
                    }
                }, 200);
            }
        } catch (Exception ignored) {}
    }

    /**
     * True once the activity is finishing or destroyed. Activity.isDestroyed was added in API 17,
     * so it is consulted only when BuildUtil.isJellyBeanMR1() is true; below that, only
     * isFinishing counts.
     */
    protected boolean isDestroy() {
        if (isFinishing()) {
            return true;
        }
        return (BuildUtil.isJellyBeanMR1() && isDestroyed());
    }

    protected boolean isResume() {
        return isResume;
    }

    protected void showNoNetwork() {
        // Skipped while finishing, so no dialog is attached to an activity that is going away.
        if (!isFinishing()) {
            DialogUtil.showAlertDialog(getSupportFragmentManager(), null, getString(R.string.warming_no_network), null);
        }
    }

    protected void setTrackingTag(String tag) {
        mTag = tag;
    }

    protected void setTrackingId(String id) {
        mId = id;
    }

    /**
     * Every page name, whether from onResume or from a subclass, goes through
     * AnalyticsControl.logPage.
     */
    protected void trackingPage(String name) {
        AnalyticsControl.logPage(name);
    }

    protected void trackingEvent(String category, String action, String label) {
        AnalyticsControl.logEvent(category, action, label);
    }

    /**
     * With no stored config, or when the current time is past config.getUpdateTime(), the config
     * is fetched again and the rest is left to the getConfigDone or getConfigFail hook. Otherwise
     * the cached config is used: an update dialog may be shown and static data loading starts at
     * once. For example, updateTime 1000 at current time 2000 means a refetch, while updateTime
     * 3000 means the cached config is used.
     */
    protected void checkConfig(Context context, Realm realm) {
        Config config = PineCone.getInstance(mContext).getConfig();
        if (config == null) {
            doGetConfig(context);
        } else {
            if (System.currentTimeMillis() > config.getUpdateTime()) {
                doGetConfig(context);
            } else {
                // The dialog needs a force or suggest flag of 1, an activity that is not
                // finishing, and approval from DialogUtil.checkSuggestUpdate. The static data load
                // below runs whether or not the dialog is shown.
                if (config.getForce_update() == 1 || config.getSuggest_update() == 1) {
                    // An empty or null config title falls back to R.string.label_app_new_version.
                    String strTitle = FormCheckUtil.checkEmptyNull(config.getTitle()) ? getString(R.string.label_app_new_version) : config.getTitle();
                    if (!isFinishing() && DialogUtil.checkSuggestUpdate(mContext, config.getForce_update(), config.getSuggest_update())) {
                        DialogInterface.OnClickListener updateListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens the store listing and finishes this screen.
                                IntentUtil.launchPlayStore(mContext);
                                finish();
                            }
                        };
                        DialogInterface.OnClickListener suggestUpdateListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Stores the time returned by TimeUtil.getXDaysLaterTime(3) as
                                // PineCone's suggest-update time.
                                PineCone.getInstance(mContext).setSuggestUpdateTime(TimeUtil.getXDaysLaterTime(3));
                            }
                        };
                        DialogUtil.showForceUpdateDialog(getSupportFragmentManager(), strTitle, config.getMsg(), config.getForce_update(), config.getSuggest_update(), updateListener, suggestUpdateListener);
                    }
                }
                doGetStaticData(realm);
            }
        }
    }

    /**
     * Fetches the config with the application context. On a success reply,
     * JsonParserUtil.parseConfig stores it through mContext before getConfigDone runs. An
     * unsuccessful reply and a Volley error both end in getConfigFail, and nothing here changes
     * the stored config.
     */
    protected void doGetConfig(Context context) {
        APIRequest.checkConfig(mApplicationContext, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (JsonParserUtil.isSuccess(response)) {
                    JsonParserUtil.parseConfig(mContext, response);
                    getConfigDone();
                } else {
                    getConfigFail();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                getConfigFail();
            }
        });
    }

    protected void getConfigDone() {}

    protected void getConfigFail() {}

    /**
     * Handles the datasets in a fixed order: topics, payments, reasons, cities, then banks. For
     * each Realm dataset, the check method sets PineCone's insert flag from whether rows exist.
     * With rows, the doGet method decides on a server refresh; without rows, the insertFromFile
     * method first seeds the table from a raw JSON file. Each call only starts its work, so
     * replies and hooks come later and may arrive in any order.
     */
    protected void doGetStaticData(Realm realm) {
        checkTopicExist(realm);
        if (PineCone.getInstance(mContext).getTopicInsert()) {
            doGetTopic(realm);
        } else {
            insertTopicFromFile(realm);
        }

        checkPaymentExist(realm);
        if (PineCone.getInstance(mContext).getPaymentInsert()) {
            doGetPayment(realm);
        } else {
            insertPaymentFromFile(realm);
        }

        checkReasonExist(realm);
        if (PineCone.getInstance(mContext).getReasonInsert()) {
            doGetReason(realm);
        } else {
            insertReasonFromFile(realm);
        }

        checkCityExist(realm);
        if (PineCone.getInstance(mContext).getCDInsert()) {
            doGetCity(realm);
        } else {
            insertCityFromFile(realm);
        }

        // Banks live only in PineCone's in-memory list, not in Realm, so they are requested on
        // every call.
        doGetBank();
    }

    /**
     * Registers the push token with the server. A false getFCMDIDSuccess forces firstTime to true,
     * so postFCMToken will not skip the request. The tokens are first read through the application
     * context.
     */
    protected void doPostFCMToken(boolean firstTime) {
        if (PineCone.getInstance(mContext) == null) {
            return;
        }
        if (!PineCone.getInstance(mContext).getFCMDIDSuccess()) {
            firstTime = true;
        }
        String oldToken = "";
        String newToken = "";
        try {
            oldToken = PineCone.getInstance(mContext).getFCMToken(mApplicationContext);
            newToken = PineCone.getInstance(mContext).getNewFCMToken(mApplicationContext);
        } catch (NullPointerException exception) {
            // Fall back to reading the tokens from shared preferences
            SharedPreferences sharedPreferences = this.getSharedPreferences(PineCone.TAG, 0);
            oldToken = PineCone.getInstance(mContext).getFCMToken(sharedPreferences);
            newToken = PineCone.getInstance(mContext).getNewFCMToken(sharedPreferences);
        } finally {
            // Posting is skipped only when both tokens are empty or null; one non-empty token is
            // enough to reach postFCMToken.
            if (FormCheckUtil.checkEmptyNull(oldToken) && FormCheckUtil.checkEmptyNull(newToken)) {
                return;
            } else {
                postFCMToken(oldToken, newToken, System.currentTimeMillis(), firstTime);
            }
        }
    }

    /**
     * Skips the request only when all four hold: the old and new tokens are equal, the stored
     * refresh time is still ahead of currentTime, the notification setting matches the one last
     * sent, and firstTime is false. For example, equal tokens, a refresh time ahead of now,
     * notifications still on and firstTime false send nothing. Turning notifications off makes the
     * two settings differ, and the token is posted again.
     */
    private void postFCMToken(String oldToken, String newToken, long currentTime, boolean firstTime) {
        boolean recentNotifyEnable = PineCone.getInstance(mApplicationContext).getLastNotifyEnable();
        boolean currentNotifyEnable = NotificationManagerCompat.from(mApplicationContext).areNotificationsEnabled();

        if (oldToken != null && oldToken.equals(newToken) && PineCone.getInstance(mApplicationContext).getFCMTokenRefreshTime() > currentTime &&
            currentNotifyEnable == recentNotifyEnable && !firstTime) {
            return;
        }

        APIRequest.doSetToken(mApplicationContext, oldToken, newToken, currentNotifyEnable, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Token, refresh time and notification state are saved only on a success reply
                // carrying a non-empty new token. A failed or errored request stores nothing, so
                // the next call sees the old values and tries again.
                if (JsonParserUtil.isSuccess(response)) {
                    if (!FormCheckUtil.checkEmptyNull(newToken)) {
                        PineCone.getInstance(mApplicationContext).setFCMToken(newToken);
                        PineCone.getInstance(mApplicationContext).setFCMTokenRefreshTime(TimeUtil.getXDaysLaterTime(3));
                        PineCone.getInstance(mApplicationContext).setLastNotifyEnable(currentNotifyEnable);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    /**
     * Returns at once once PineCone reports the Dejavu token as set. Otherwise it reads the user's
     * info and passes the "promotion" field, or 1 when that field is absent, to setDejavuToken. An
     * unsuccessful reply does nothing, and no error listener is given.
     */
    public void checkIsSetDejavuToken() {
        if (PineCone.getInstance(mApplicationContext).isDejavuTokenSet()) {
            return;
        }

        APIRequest.doGetUserInfo(mApplicationContext, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (JsonParserUtil.isSuccess(response)) {
                    int receivePushNotification = response.optInt("promotion", 1);
                    setDejavuToken(receivePushNotification);
                }
            }
        }, null);
    }

    /**
     * Any reply that reaches the success listener marks the Dejavu token as set, without
     * inspecting its content. With a null error listener, a failure leaves the flag false, so
     * checkIsSetDejavuToken tries again on its next call.
     */
    private void setDejavuToken(int receivePushNotification) {
        Context applicationContext = getApplicationContext();
        Response.Listener<JSONObject> successListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PineCone.getInstance(applicationContext).setDejavuToken(true);
            }
        };

        DejavuAPIRequest.doSubscribePush(applicationContext, receivePushNotification, successListener, null);
    }

    /**
     * Sets the payment insert flag to true only when Realm holds at least one Payments row. An
     * empty table or a query exception gives false, which sends doGetStaticData down the
     * seed-from-file path.
     */
    protected void checkPaymentExist(Realm realm) {
        try {
            RealmResults<Payments> paymentsInDB = realm.where(Payments.class).findAll();
            if (paymentsInDB != null && paymentsInDB.size() > 0) {
                PineCone.getInstance(mContext).setPaymentInsert(true);
            } else {
                PineCone.getInstance(mContext).setPaymentInsert(false);
            }
        } catch (Exception exception) {
            PineCone.getInstance(mContext).setPaymentInsert(false);
        }
    }

    /**
     * Seeds payments from R.raw.payments after clearing the table. On a committed transaction, it
     * records payment version 4 and calls doGetPayment, which refetches when the config's payment
     * version is higher, such as 5. If readFile returned an empty string, new JSONObject throws
     * JSONException and doGetPayment runs straight away with the insert flag still false, so it
     * fetches from the server.
     */
    protected void insertPaymentFromFile(final Realm realm) {
        deletePaymentExist(realm);
        final String jsonString = readFile(R.raw.payments);

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JsonParserUtil.parsePayments(mContext, jsonObject, realm, new JsonParserUtil.onTransactionSuccess() {
                @Override
                public void onTransactionSuccess() {
                    PineCone.getInstance(mContext).setPaymentVersion(4);
                    doGetPayment(realm);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            doGetPayment(realm);
        } catch (Exception ex) {
            doGetPayment(realm);
        }
    }

    /**
     * Deletes every Payments row in one transaction; an exception skips the remaining steps and is
     * swallowed.
     */
    protected void deletePaymentExist(Realm realm) {
        try {
            RealmResults<Payments> paymentsInDB = realm.where(Payments.class).findAll();
            realm.beginTransaction();
            paymentsInDB.deleteAllFromRealm();
            realm.commitTransaction();
        } catch (Exception ignored) {}
    }

    /**
     * Fetches from the server when any of three holds: there is no config, the stored payment
     * version is below config.getPayment_ver(), or the insert flag is false. For example, stored 4
     * with config 5 fetches, while stored 5 with rows present goes straight to getPaymentDone. The
     * config is captured at call time, so its version is the one stored after parsing.
     */
    protected void doGetPayment(final Realm realm) {
        final int paymentVersion = PineCone.getInstance(mContext).getPaymentVersion();
        final Config config = PineCone.getInstance(mContext).getConfig();
        if (config == null || paymentVersion < config.getPayment_ver() || !PineCone.getInstance(mContext).getPaymentInsert()) {
            APIRequest.doGetPaymentMethod(mApplicationContext, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (JsonParserUtil.isSuccess(response)) {
                        final JsonParserUtil.onTransactionSuccess listener = new JsonParserUtil.onTransactionSuccess() {
                            @Override
                            public void onTransactionSuccess() {
                                // With a null config no version is stored, so the version check
                                // runs again on the next call.
                                if (config != null) {
                                    PineCone.getInstance(mContext).setPaymentVersion(config.getPayment_ver());
                                }
                                getPaymentDone();
                            }
                        };
                        JsonParserUtil.parsePayments(mContext, response, realm, listener);
                    } else {
                        // Clearing the insert flag makes the next doGetPayment fetch again even
                        // when the versions match.
                        getPaymentFail();
                        PineCone.getInstance(mContext).setPaymentInsert(false);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    getPaymentFail();
                    PineCone.getInstance(mContext).setPaymentInsert(false);
                }
            });
        } else {
            getPaymentDone();
        }
    }

    protected void getPaymentDone() {

    }

    protected void getPaymentFail() {

    }

    protected void doGetTabNavigation() {
        // The boolean that APIRequest returns is kept as hasNetwork; when it is false, the
        // no-network dialog is shown right after the call. A success reply replaces the contents
        // of PineCone's category list in place, so holders of that list object see the new items.
        // An unsuccessful reply calls the no-argument getTabNavigationFail, and a Volley error
        // calls the overload that takes the error.
        boolean hasNetwork = APIRequest.doGetTabNavigationWithEvents(mApplicationContext, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (JsonParserUtil.isSuccess(response)) {
                    // With a null category list, neither hook runs.
                    if (PineCone.getInstance(mContext).getCategoryList() != null) {
                        PineCone.getInstance(mContext).getCategoryList().clear();
                        PineCone.getInstance(mContext).getCategoryList().addAll(JsonParserUtil.parseCategory(response));
                        getTabNavigationDone();
                    }
                } else {
                    getTabNavigationFail();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                getTabNavigationFail(error);
            }
        });

        if (!hasNetwork) {
            showNoNetwork();
        }
    }

    protected void getTabNavigationDone() {

    }

    protected void getTabNavigationFail() {

    }

    protected void getTabNavigationFail(VolleyError error) {

    }

    /**
     * Layouts without R.id.bottomNaviBarFlexbox leave the bar null and skip KTBottomTabUtil.
     */
    protected void setBottomBar() {
        FlexboxLayout bottomNavigationBar = null;
        try {
            bottomNavigationBar = findViewById(R.id.bottomNaviBarFlexbox);
        } catch (Exception e) {}
        if (bottomNavigationBar != null) {
            KTBottomTabUtil.Companion.setBottomTabItemView(mContext, bottomNavigationBar);
        }
    }

    /**
     * A success reply replaces PineCone's bottom tab items with the parsed map and calls
     * getBottomNavigationBarDone. An unsuccessful reply calls the no-argument fail hook, and a
     * Volley error is logged and passed to the overload that takes it.
     */
    protected void doGetBottomTabConfig() {
        APIRequest.doGetBottomTabConfig(mApplicationContext, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (JsonParserUtil.isSuccess(response)) {
                PineCone.getInstance(mContext).setBottomTabItems(JsonParserUtil.parseBottomTabItemHashMap(response));

                getBottomNavigationBarDone();
                } else {
                    getBottomNavigationBarFail();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                XLog.Companion.e("doGetBottomTabConfig", "onErrorResponse: error=" + error);
                getBottomNavigationBarFail(error);
            }
        });
    }

    protected void getBottomNavigationBarDone() {

    }

    protected void getBottomNavigationBarFail() {

    }

    protected void getBottomNavigationBarFail(VolleyError error) {

    }

    /**
     * A success reply replaces the bank list in place and calls getBankDone. An unsuccessful reply
     * or a Volley error changes nothing and calls no hook, and a null list also skips the hook.
     */
    protected void doGetBank() {
        APIRequest.doGetBank(mApplicationContext, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (JsonParserUtil.isSuccess(response)) {
                    if (PineCone.getInstance(mContext).getBankArrayList() != null) {
                        PineCone.getInstance(mContext).getBankArrayList().clear();
                        PineCone.getInstance(mContext).getBankArrayList().addAll(JsonParserUtil.parseBank(response));
                        getBankDone();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    protected void getBankDone() {

    }

    /**
     * Stores the fetched branches on the first bank whose code equals bankCode, replacing any
     * earlier branch list with a new one. getBranchDone runs after any success reply, even when no
     * bank matched. bankCode and PineCone's bank list must be non-null, since the listener
     * dereferences both. Volley errors are ignored.
     */
    protected void doGetBankBranch(final String bankCode) {
        boolean hasNetwork = APIRequest.doGetBankBranch(mApplicationContext, bankCode, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (JsonParserUtil.isSuccess(response)) {
                    ArrayList<Bank.Branch> branchList = JsonParserUtil.parseBranch(response);
                    for (Bank bank : PineCone.getInstance(mContext).getBankArrayList()) {
                        if (bankCode.equals(bank.code)) {
                            bank.branchArrayList = new ArrayList<Bank.Branch>();
                            bank.branchArrayList.addAll(branchList);
                            break;
                        }
                    }

                    getBranchDone(bankCode);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        if (!hasNetwork) {
            showNoNetwork();
        }
    }

    protected void getBranchDone(String bankCode) {

    }

    /**
     * Refreshes the search tags and the placeholder texts from one reply. Each list is replaced in
     * place and skipped when null. No hook runs, and no error listener is passed.
     */
    protected void doGetSearchSuggestion() {
        APIRequest.doGetSearchSuggestion(mApplicationContext, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (JsonParserUtil.isSuccess(response)) {
                    if (PineCone.getInstance(mContext).getSearchTagArrayList() != null) {
                        PineCone.getInstance(mContext).getSearchTagArrayList().clear();
                        PineCone.getInstance(mContext).getSearchTagArrayList().addAll(JsonParserUtil.parseSearchSuggestion(response));
                    }

                    if (PineCone.getInstance(mContext).getSearchPlaceHolderArrayList() != null) {
                        PineCone.getInstance(mContext).getSearchPlaceHolderArrayList().clear();
                        PineCone.getInstance(mContext).getSearchPlaceHolderArrayList().addAll(JsonParserUtil.parseSearchPlaceHolder(response));
                    }
                }
            }
        }, null);
    }

    /**
     * Stores the "picture" field as the user picture. optString gives an empty string when the
     * field is absent, and that empty value is stored too. getUserPicDone runs only after a
     * success reply.
     */
    protected void doGetUserPic() {
        APIRequest.doGetUserPic(mApplicationContext, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (JsonParserUtil.isSuccess(response)) {
                    String userPic = response.optString("picture");
                    PineCone.getInstance(mContext).setUserPic(userPic);
                    getUserPicDone();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    protected void getUserPicDone() {

    }

    /**
     * Parses the user from the stored token. A logged-in user leads to getLoginDone; a user who is
     * not logged in, or an exception, leads to getLoginFail; a null user leads to neither hook.
     */
    protected void processParseUserToken() {
        try {
            User user = ResUtil.getUserInfoViaToken(mContext);
            if (user != null) {
                if (user.isUserLogin()) {
                    getLoginDone();
                } else {
                    getLoginFail();
                }
            }
        } catch (Exception ex) {
            getLoginFail();
        }
    }

    protected void getLoginDone() {

    }

    protected void getLoginFail() {

    }

    /**
     * Returns an empty string when no user can be read or when reading throws.
     */
    protected String getUserID() {
        String id = "";
        try {
            User user = ResUtil.getUserInfoViaToken(mContext);
            if (user != null) {
                id = user.getUserId();
            }
        } catch (Exception ignored) {}
        return id;
    }

    /**
     * A null id from the user also throws inside the second try and gives -1.
     */
    protected int getUserIDLastInt() {
        String id = "";
        int value = -1;
        try {
            User user = ResUtil.getUserInfoViaToken(mContext);
            if (user != null) {
                id = user.getUserId();
            }
        } catch (Exception ignored) {}

        try {
            // The last character's digit value: an id ending in '7' yields 7, and a non-digit
            // yields -1. An empty id throws here, which is caught and gives -1.
            value = Character.digit(id.charAt(id.length() - 1), 10);
        } catch (Exception igonored) {}
        return value;
    }

    /**
     * False whenever no user can be read.
     */
    protected boolean isUserAdmin() {
        boolean admin = false;
        try {
            User user = ResUtil.getUserInfoViaToken(mContext);
            if (user != null) {
                admin = user.isAdmin();
            }
        } catch (Exception ignored) {}
        return admin;
    }

    /**
     * An empty or null stored token fails at once without parsing. Any other token goes through
     * processParseUserToken, which may still call neither hook.
     */
    protected void doCheckUserLogin() {
        String strToken = PineCone.getInstance(mContext).getUserToken();
        if (FormCheckUtil.checkEmptyNull(strToken)) {
            getLoginFail();
        } else {
            processParseUserToken();
        }
    }

    /**
     * Rebuilds PineCone's non-island city list from Realm. Cities with is_island false are copied
     * into plain CityModel objects, and each keeps only districts whose is_island is false. For
     * example, a city with three districts, one of them an island, yields a CityModel with two
     * districts. The insert flag is set true and getCityDone runs even when the list is null or
     * the realm is closed and nothing was copied.
     */
    private void addCityFromDB(Realm realm) {
        if (PineCone.getInstance(mContext).getNonIslandCityList() != null) {
            // Cleared first, so a rebuild never appends to an older copy; with a closed realm the
            // list stays empty.
            PineCone.getInstance(mContext).getNonIslandCityList().clear();

            if (realm != null && !realm.isClosed()) {
                RealmResults<City> query = realm.where(City.class).equalTo("is_island", false).findAll();
                RealmList<City> cityList = new RealmList<City>();
                cityList.addAll(query);
                for (City city : cityList) {
                    CityModel cityModel = new CityModel();
                    cityModel.city_id = city.realmGet$city_id();
                    cityModel.city_name = city.realmGet$city_name();
                    cityModel.is_island = city.realmGet$is_island();
                    cityModel.district = new ArrayList<CityModel.DistrictModel>();
                    for (District district : city.realmGet$district()) {
                        if (!district.realmGet$is_island()) {
                            CityModel.DistrictModel districtModel = new CityModel.DistrictModel();
                            districtModel.area_code = district.realmGet$area_code();
                            districtModel.district_id = district.realmGet$district_id();
                            districtModel.district_name = district.realmGet$district_name();
                            districtModel.is_island = district.realmGet$is_island();
                            cityModel.district.add(districtModel);
                        }
                    }
                    PineCone.getInstance(mContext).getNonIslandCityList().add(cityModel);
                }
            }
        }
        PineCone.getInstance(mContext).setCDInsert(true);
        getCityDone();
    }

    /**
     * The insert flag is true only for an open realm holding at least one City row. A null or
     * closed realm, an empty table or a query exception all give false.
     */
    protected void checkCityExist(Realm realm) {
        if (realm != null && !realm.isClosed()) {
            try {
                RealmResults<City> cityInDB = realm.where(City.class).findAll();
                if (cityInDB != null && cityInDB.size() > 0) {
                    PineCone.getInstance(mContext).setCDInsert(true);
                } else {
                    PineCone.getInstance(mContext).setCDInsert(false);
                }
            } catch (Exception exception) {
                PineCone.getInstance(mContext).setCDInsert(false);
            }
        } else {
            PineCone.getInstance(mContext).setCDInsert(false);
        }
    }

    /**
     * Seeds cities from R.raw.city_districts after clearing the table. On commit, it stores
     * version 1, rebuilds the in-memory list with addCityFromDB, and then calls doGetCity.
     * addCityFromDB already calls getCityDone, and doGetCity calls it again when no fetch is
     * needed, so subclasses may see getCityDone twice. A parse failure goes straight to doGetCity
     * with the insert flag false, which fetches.
     */
    protected void insertCityFromFile(final Realm realm) {
        deleteCityExist(realm);
        final String jsonString = readFile(R.raw.city_districts);

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JsonParserUtil.parseCity(mContext, jsonObject, realm, new JsonParserUtil.onTransactionSuccess() {
                @Override
                public void onTransactionSuccess() {
                    PineCone.getInstance(mContext).setCDVersion(1);
                    addCityFromDB(realm);
                    doGetCity(realm);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            doGetCity(realm);
        } catch (Exception ex) {
            doGetCity(realm);
        }
    }

    /**
     * Deletes every City row in one transaction; exceptions are swallowed.
     */
    protected void deleteCityExist(Realm realm) {
        try {
            RealmResults<City> cityInDB = realm.where(City.class).findAll();
            realm.beginTransaction();
            cityInDB.deleteAllFromRealm();
            realm.commitTransaction();
        } catch (Exception ignored) {}
    }

    /**
     * Uses the same fetch rule as doGetPayment, comparing the stored version with
     * config.getCity_district_ver(). Without a fetch, a non-empty in-memory list means getCityDone
     * at once; otherwise addCityFromDB rebuilds the list from Realm and then calls getCityDone.
     * After a fetched reply is parsed, the version is stored when a config existed, and
     * addCityFromDB refreshes the list.
     */
    protected void doGetCity(final Realm realm) {
        final int cdVersion = PineCone.getInstance(mContext).getCDVersion();
        final Config config = PineCone.getInstance(mContext).getConfig();
        if (config == null || cdVersion < config.getCity_district_ver() || !PineCone.getInstance(mContext).getCDInsert()) {
            APIRequest.doGetCityDistrict(mApplicationContext, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (JsonParserUtil.isSuccess(response)) {
                         JsonParserUtil.onTransactionSuccess listener = new JsonParserUtil.onTransactionSuccess() {
                            @Override
                            public void onTransactionSuccess() {
                                if (config != null) {
                                    PineCone.getInstance(mContext).setCDVersion(config.getCity_district_ver());
                                }
                                addCityFromDB(realm);
                            }
                        };
                        JsonParserUtil.parseCity(mContext, response, realm, listener);
                    } else {
                        // Failures call getCityFail and leave the insert flag and the version
                        // unchanged.
                        getCityFail();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    getCityFail();
                }
            });
        } else {
            if (PineCone.getInstance(mContext).getNonIslandCityList() != null &&
                PineCone.getInstance(mContext).getNonIslandCityList().size() > 0) {
                getCityDone();
            } else {
                addCityFromDB(realm);
            }
        }
    }

    protected void getCityFail() {}

    protected void getCityDone() {}

    /**
     * The reason insert flag is true only when at least one Reason row exists; an empty table or
     * an exception gives false.
     */
    protected void checkReasonExist(Realm realm) {
        try {
            RealmResults<Reason> reasonInDB = realm.where(Reason.class).findAll();
            if (reasonInDB != null && reasonInDB.size() > 0) {
                PineCone.getInstance(mContext).setReasonInsert(true);
            } else {
                PineCone.getInstance(mContext).setReasonInsert(false);
            }
        } catch (Exception exception) {
            PineCone.getInstance(mContext).setReasonInsert(false);
        }
    }

    /**
     * Seeds reasons from R.raw.reasons, stores reason version 1 on commit, and then lets
     * doGetReason compare that version with the config. A parse failure calls doGetReason with the
     * insert flag still false.
     */
    protected void insertReasonFromFile(final Realm realm) {
        deleteReasonExist(realm);
        final String jsonString = readFile(R.raw.reasons);

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JsonParserUtil.parseReason(mContext, jsonObject, realm, new JsonParserUtil.onTransactionSuccess() {
                @Override
                public void onTransactionSuccess() {
                    PineCone.getInstance(mContext).setReasonVersion(1);
                    doGetReason(realm);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            doGetReason(realm);
        } catch (Exception ex) {
            doGetReason(realm);
        }
    }

    /**
     * Deletes every Reason row in one transaction; exceptions are swallowed.
     */
    protected void deleteReasonExist(Realm realm) {
        try {
            RealmResults<Reason> reasonInDB = realm.where(Reason.class).findAll();
            realm.beginTransaction();
            reasonInDB.deleteAllFromRealm();
            realm.commitTransaction();
        } catch (Exception ignored) {}
    }

    /**
     * Uses the same fetch rule as doGetPayment, comparing against config.getRefund_reason_ver().
     * On a parsed success, the config version is stored when a config existed, and then
     * getReasonDone runs.
     */
    protected void doGetReason(Realm realm) {
        int reasonVersion = PineCone.getInstance(mContext).getReasonVersion();
        Config config = PineCone.getInstance(mContext).getConfig();
        if (config == null || reasonVersion < config.getRefund_reason_ver() || !PineCone.getInstance(mContext).getReasonInsert()) {
            // Stored reasons are deleted before the request only when NetworkUtil reports a
            // network. Offline, the rows stay, and the request's failure reaches getReasonFail.
            if (NetworkUtil.checkNetworkStatus(mContext)) {
                deleteReasonExist(realm);
            }
            APIRequest.doGetRefundReasonList(mApplicationContext, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (JsonParserUtil.isSuccess(response)) {
                        JsonParserUtil.onTransactionSuccess listener = new JsonParserUtil.onTransactionSuccess() {
                            @Override
                            public void onTransactionSuccess() {
                                if (config != null) {
                                    PineCone.getInstance(mContext).setReasonVersion(config.getRefund_reason_ver());
                                }
                                getReasonDone();
                            }
                        };
                        JsonParserUtil.parseReason(mContext, response, realm, listener);
                    } else {
                        getReasonFail();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    getReasonFail();
                }
            });
        } else {
            getReasonDone();
        }
    }

    protected void getReasonDone() {}

    protected void getReasonFail() {}

    /**
     * The topic insert flag is true only when at least one Topics row exists; an empty table or an
     * exception gives false.
     */
    protected void checkTopicExist(Realm realm) {
        try {
            RealmResults<Topics> topicInDB = realm.where(Topics.class).findAll();
            if (topicInDB != null && topicInDB.size() > 0) {
                PineCone.getInstance(mContext).setTopicInsert(true);
            } else {
                PineCone.getInstance(mContext).setTopicInsert(false);
            }
        } catch (Exception exception) {
            PineCone.getInstance(mContext).setTopicInsert(false);
        }
    }

    /**
     * Seeds topics from R.raw.topics. On commit, the FAQ version, which doGetTopic compares for
     * topics, is set to 4.
     */
    protected void insertTopicFromFile(final Realm realm) {
        deleteTopicExist(realm);
        final String jsonString = readFile(R.raw.topics);

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JsonParserUtil.parseTopic(mContext, jsonObject, realm, new JsonParserUtil.onTransactionSuccess() {
                @Override
                public void onTransactionSuccess() {
                    PineCone.getInstance(mContext).setFAQVersion(4);
                    doGetTopic(realm);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            doGetTopic(realm);
        } catch (Exception ex) {
            doGetTopic(realm);
        }
    }

    /**
     * Deletes every Topics row in one transaction; exceptions are swallowed.
     */
    protected void deleteTopicExist(Realm realm) {
        try {
            RealmResults<Topics> topicInDB = realm.where(Topics.class).findAll();
            realm.beginTransaction();
            topicInDB.deleteAllFromRealm();
            realm.commitTransaction();
        } catch (Exception ignored) {}
    }

    /**
     * Follows the same pattern as doGetReason, comparing the FAQ version with config.getFaq_ver()
     * and fetching through doGetFAQ with the "faq" argument and two nulls. For example, stored 4
     * and config 4 with rows present goes straight to getFAQDone, while config 6 deletes the rows
     * when online and then fetches.
     */
    protected void doGetTopic(Realm realm) {
        int faqVerison = PineCone.getInstance(mContext).getFAQVersion();
        Config config = PineCone.getInstance(mContext).getConfig();
        if (config == null || faqVerison < config.getFaq_ver() || !PineCone.getInstance(mContext).getTopicInsert()) {
            if (NetworkUtil.checkNetworkStatus(mContext)) {
                deleteTopicExist(realm);
            }
            APIRequest.doGetFAQ(mApplicationContext, null, null, "faq", new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (JsonParserUtil.isSuccess(response)) {
                        JsonParserUtil.onTransactionSuccess listener = new JsonParserUtil.onTransactionSuccess() {
                            @Override
                            public void onTransactionSuccess() {
                                if (config != null) {
                                    PineCone.getInstance(mContext).setFAQVersion(config.getFaq_ver());
                                }
                                getFAQDone();
                            }
                        };
                        JsonParserUtil.parseTopic(mContext, response, realm, listener);
                    } else {
                      getFAQFail();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    getFAQFail();
                }
            });
        } else {
            getFAQDone();
        }
    }

    protected void getFAQFail() {}

    protected void getFAQDone() {}

    /**
     * Reads a raw resource as UTF-8, line by line, adding "\n" after every line, so a file with
     * lines "a" and "b" gives "a\nb\n". The reader's buffer is 8 characters. On IOException the
     * result is an empty string, because strResponse is assigned only after the whole file is
     * read. Callers then fail in new JSONObject and move on to the server fetch.
     */
    private String readFile(int rawFileId) {
        String strResponse = "";
        try {
            InputStream inputStream = getResources().openRawResource(rawFileId);
            BufferedReader r = new BufferedReader(new InputStreamReader(inputStream, "utf-8"), 8);
            StringBuilder sBuilder = new StringBuilder();
            String line;
            while ((line = r.readLine()) != null) {
                sBuilder.append(line + "\n");
            }
            inputStream.close();
            strResponse = sBuilder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return strResponse;
    }

    /**
     * Adds a product to favorites in three places: a remote add through DejavuAPIRequest whose
     * reply and error are ignored, two analytics wish-list events, and a local Realm upsert. A
     * null context returns before any of these, and a null product does nothing. The local write
     * neither waits for nor depends on the remote result.
     */
    protected void addCollectToDB(Context context, Realm realm, final Product product) {
        if (context == null) {
            return;
        }
        if (product != null) {
            DejavuAPIRequest.doAddFavorite(mApplicationContext, product.display_id, "", new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });

            FirebaseAnalyticsManager.getInstance().addToWishList(product.category, product.product_name, product.display_id);
            FacebookEventLogger.getInstance().addToWishList(product.display_id, product.product_name);

            if (realm != null && !realm.isClosed()) {
                try {
                    // executeTransaction commits the block, or cancels it when the block throws.
                    // That exception is then swallowed here, so a failed write leaves no favorite
                    // row.
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            Favorite favObj = new Favorite();
                            favObj.realmSet$display_id(product.display_id);
                            favObj.realmSet$contract_id(product.contract_id);
                            favObj.realmSet$name(product.product_name);
                            favObj.realmSet$discount(product.lowest_discount);
                            favObj.realmSet$image(product.main_image_url_small);
                            favObj.realmSet$msrp(product.msrp);
                            favObj.realmSet$lowest_price(product.lowest_price);
                            // Always stored as buyable, whatever the product holds.
                            favObj.realmSet$is_buyable(1);
                            // collect_count is stored as text, so 12 becomes "12".
                            favObj.realmSet$collect_count(String.valueOf(product.collect_count));
                            favObj.realmSet$rating_avg(product.rating_avg);
                            favObj.realmSet$rating_count(product.rating_count);
                            favObj.realmSet$total_bought(product.total_bought);
                            // added_at is the moment of this call, taken from
                            // TimeUtil.getTodayDateTimeString().
                            favObj.realmSet$added_at(TimeUtil.getTodayDateTimeString());
                            favObj.realmSet$is_adult(product.is_adult);
                            favObj.realmSet$price_secret(product.limited_sale_price_secret);
                            favObj.realmSet$best_discount(product.best_humanize_discount);
                            favObj.realmSet$best_price(product.best_price);
                            favObj.realmSet$has_best_coupon(product.has_best_coupon);
                            favObj.realmSet$effect_box_link(product.effect_box_link);
                            // copyToRealmOrUpdate overwrites an existing row with the same primary
                            // key instead of adding a second one.
                            realm.copyToRealmOrUpdate(favObj);
                        }
                    });
                } catch (Exception ignored) {}
            }
        }
    }

    /**
     * List-item variant. It logs the same analytics events and writes the same favorite fields
     * from the ProductList names, but sends no remote add and sets no contract id. product must be
     * non-null, since it is read before any check.
     */
    protected void addCollectToDB(Context context, Realm realm, final ProductList product) {
        if (context == null) {
            return;
        }
        FirebaseAnalyticsManager.getInstance().addToWishList(product.category, product.name, product.display_id);
        FacebookEventLogger.getInstance().addToWishList(product.display_id, product.name);

        if (realm != null && !realm.isClosed()) {
            try {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        Favorite favObj = new Favorite();
                        favObj.realmSet$display_id(product.display_id);
                        favObj.realmSet$name(product.name);
                        favObj.realmSet$discount(product.discount);
                        favObj.realmSet$image(product.image);
                        favObj.realmSet$msrp(product.msrp);
                        favObj.realmSet$lowest_price(product.lowest_price);
                        favObj.realmSet$is_buyable(1);
                        favObj.realmSet$collect_count(String.valueOf(product.collect_count));
                        favObj.realmSet$rating_avg(product.rating_avg);
                        favObj.realmSet$rating_count(product.rating_count);
                        favObj.realmSet$total_bought(product.total_bought);
                        favObj.realmSet$added_at(TimeUtil.getTodayDateTimeString());
                        favObj.realmSet$is_adult(product.is_adult);
                        favObj.realmSet$price_secret(product.price_secret);
                        favObj.realmSet$best_discount(product.best_discount);
                        favObj.realmSet$best_price(product.best_price);
                        favObj.realmSet$has_best_coupon(product.has_best_coupon);
                        favObj.realmSet$effect_box_link(product.effect_box_link);
                        realm.copyToRealmOrUpdate(favObj);
                    }
                });
            } catch (Exception ignored) {}
        }
    }

    /**
     * Deletes every Favorite whose display_id matches, locally only. A null context or a closed
     * realm does nothing, and exceptions are swallowed.
     */
    protected void removeCollectFromDB(Context context, Realm realm, String display_id) {
        if (context == null) {
            return;
        }
        if (realm != null && !realm.isClosed()) {
            try {
                RealmResults<Favorite> result = realm.where(Favorite.class).equalTo("display_id", display_id).findAll();
                realm.beginTransaction();
                result.deleteAllFromRealm();
                realm.commitTransaction();
            } catch (Exception ignored) {}
        }
    }

    /**
     * Holds only FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION, so the receiver is offered no other
     * broadcast.
     */
    private static IntentFilter createIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION);
        return intentFilter;
    }

    protected void registerBaseActivityReceiver() {
        try {
            // Exceptions from registering or unregistering are swallowed, so these lifecycle steps
            // do not throw because of the receiver.
            LocalBroadcastManager.getInstance(this).registerReceiver(baseActivityReceiver, INTENT_FILTER);
        } catch (Exception ignored) {}
    }

    protected void unRegisterBaseActivityReceiver() {
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(baseActivityReceiver);
        } catch (Exception ignored) {}
    }

    /**
     * The broadcast goes through LocalBroadcastManager and stays in-process. Every registered
     * activity that has not been destroyed finishes, including the caller.
     */
    protected void closeAllActivities() {
        try {
            Intent intent = new Intent(FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } catch (Exception ignored) {}
    }

    /**
     * Reduces the stored foreground time to its date with TimeUtil.formatOnlyDate and stores that
     * as the log time, then replaces it with today's date when the two differ. Either branch
     * leaves TimeUtil.getTodayDateString() as the stored log time.
     */
    protected void logUserVisitTime() {
        final String oldForegroundTime = PineCone.getInstance(mContext).getAppForegroundTime();
        final String newForegroundTime = TimeUtil.formatOnlyDate(oldForegroundTime);
        PineCone.getInstance(mContext).setLogUserTime(newForegroundTime);
        if (!TimeUtil.getTodayDateString().equals(newForegroundTime)) {
            PineCone.getInstance(mContext).setLogUserTime(TimeUtil.getTodayDateString());
        }
    }

    /**
     * Sets the foreground time to the current date and time and clears the log time to an empty
     * string.
     */
    protected void resetUserVisitTime() {
        PineCone.getInstance(mContext).setAppForegroundTime(TimeUtil.getTodayDateTimeString());
        PineCone.getInstance(mContext).setLogUserTime("");
    }

    /**
     * Clears WebView cookies with removeAllCookies and no callback on Lollipop and above; on older
     * versions that step is skipped. Afterwards, when PineCone holds a WebKitSyncCookieManager,
     * its cookie store is passed to syncToWebKitCookieManager.
     */
    protected void removeWebViewCookies() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(null);
        }

        WebKitSyncCookieManager webViewCookieManager = PineCone.getInstance(mApplicationContext).getWebCookieManager();
        if (webViewCookieManager != null) {
            CookieStoreExtensionsKt.syncToWebKitCookieManager(webViewCookieManager.getCookieStore());
        }
    }

    /**
     * Simple name of the runtime class, so a subclass named ProductListActivity returns
     * "ProductListActivity"; onCreate and onDestroy compare this value.
     */
    protected String getClassName() {
        return getClass().getSimpleName();
    }

    /**
     * Inner rather than static, so finish() closes the enclosing activity that registered this
     * instance.
     */
    public class BaseActivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                // A null intent or any other action is ignored, and a failing finish is logged
                // under TAG.
                if (FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION.equals(action)) {
                    try {
                        finish();
                    } catch (Exception exception) {
                        XLog.Companion.e(TAG, "finish fail");
                    }
                }
            }
        }
    }
}
