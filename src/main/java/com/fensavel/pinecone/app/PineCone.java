/*
 * Boots the app process and holds its shared state. onCreate turns on crash reporting, runs a
 * cookie migration keyed on a stored app version, and builds the Volley queue and the cookie
 * manager. It then starts the analytics and deeplink libraries, registers the ProjectX hooks and
 * opens the Realm database with fallbacks. Tokens, device ids and referral "aid" values are read
 * back from the persistent cookie store, while flags, counters and legacy copies of those values
 * live in one SharedPreferences file named after the class. As a process lifecycle observer it
 * records each return to the foreground, logs a daily visit and runs a countdown to the next day,
 * which is cancelled when the app goes to the background. The listener and deeplink callbacks turn
 * library requests into activity launches, and the list getters hand out in-memory content
 * collections that callers fill and read through the returned references.
 */
package com.fensavel.pinecone.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.Volley;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dradadex.projectx.api.RetrofitManager;
import com.dradadex.projectx.base.ProjectXActionListener;
import com.dradadex.projectx.base.ProjectXCrashReportListener;
import com.dradadex.projectx.model.OrdersInfo;
import com.dradadex.projectx.model.OrdersInfo_Commodity;
import com.dradadex.projectx.utils.DeeplinkHandler;
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.dradadex.projectx.utils.XLog;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.FacebookEventLogger;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.analytics.GoogleAnalyticsManager;
import com.fensavel.pinecone.connection.KTAPIRequest;
import com.fensavel.pinecone.cookiestore.CookieStoreExtensionsKt;
import com.fensavel.pinecone.cookiestore.InMemoryCookieStore;
import com.fensavel.pinecone.cookiestore.MyCookieManager;
import com.fensavel.pinecone.cookiestore.SharedPreferencesCookieStore;
import com.fensavel.pinecone.cookiestore.WebKitSyncCookieManager;
import com.fensavel.pinecone.listener.CheckAdultEvent;
import com.fensavel.pinecone.model.Adverts;
import com.fensavel.pinecone.model.AdvertsNew;
import com.fensavel.pinecone.model.AdvertsPromote;
import com.fensavel.pinecone.model.Bank;
import com.fensavel.pinecone.model.KTBottomNavigationBarItem;
import com.fensavel.pinecone.model.Category;
import com.fensavel.pinecone.model.CategoryMenu;
import com.fensavel.pinecone.model.CityModel;
import com.fensavel.pinecone.model.Config;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.Coupon;
import com.fensavel.pinecone.model.DailySaleGroups;
import com.fensavel.pinecone.model.Events;
import com.fensavel.pinecone.model.HomeTheme;
import com.fensavel.pinecone.model.HotSearchTag;
import com.fensavel.pinecone.model.Logo;
import com.fensavel.pinecone.model.NewOrder;
import com.fensavel.pinecone.model.RealmMigrationModel;
import com.fensavel.pinecone.model.TopicList;
import com.fensavel.pinecone.model.User;
import com.fensavel.pinecone.page.cart.CartActivityIntentKt;
import com.fensavel.pinecone.util.BuildUtil;
import com.fensavel.pinecone.util.FTActivityLifecycleCallbacks;
import com.fensavel.pinecone.util.ForegroundUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.PconeDeeplinkManager;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.TimeUtil;

import io.branch.referral.Branch;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmError;
import io.realm.exceptions.RealmMigrationNeededException;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the Application object and as the host for the ProjectX library. It is its deeplink
 * handler, its action listener and its crash reporter, and it observes the whole process lifecycle
 * through ProcessLifecycleOwner.
 */
public class PineCone extends MultiDexApplication implements LifecycleObserver, DeeplinkHandler.HostApp, ProjectXActionListener, ProjectXCrashReportListener {

    /**
     * The fully qualified class name. It doubles as the SharedPreferences file name in
     * getSharedPref and as the default Volley request tag, so renaming the class would point both
     * at new, empty storage.
     */
    public static final String TAG = PineCone.class.getName();
    /**
     * Assigned in the constructor, again in onCreate, and by getInstance when a caller passes a
     * context whose application object is this class.
     */
    private static PineCone sInstance;
    /**
     * Socket timeout in milliseconds, so 15 seconds per attempt, handed to the shared retry policy
     * built in onCreate.
     */
    private static final int SOCKET_TIMEOUT = 15000;
    private RequestQueue mRequestQueue;

    private NewOrder mNewOrder;
    private Config mConfig;

    private String mGCMToken;
    private String mNewGCMToken;
    private String mLaundADId;
    /**
     * Static, yet overwritten on every getSharedPref call with the preferences of the current
     * singleton.
     */
    private static SharedPreferences mSharedPreferences;
    /**
     * Built in onCreate. addToQueue attaches this one policy object to every retrying request, so
     * requests queued before onCreate would get a null policy.
     */
    private RetryPolicy mPolicy;
    /**
     * Holds the pending "log visit tomorrow" countdown. It is null while the app is in the
     * background, because onAppBackgrounded clears it.
     */
    private LogUserCountDownTimer mCountDownTimer;

    /**
     * Created lazily by getCookieManager or getWebCookieManager. Whichever runs first decides
     * whether the process-wide java.net default is set or the store is synced to WebKit.
     */
    private WebKitSyncCookieManager mCookieManager;

    private boolean mIsNeedRefreshProduct = false;

    /**
     * Application context cached by onCreate or getContext. Static helpers here use it instead of
     * an instance.
     */
    private static Context sContext;
    /**
     * Screen width in pixels, where 0 means "not measured yet". getDeviceWidth measures it once
     * and the result is then reused for the life of the process.
     */
    private static int displayWidth;

    /**
     * These four lists are static, so they are shared across every PineCone instance getInstance
     * may create. The lists below are per instance.
     */
    private static ArrayList<CityModel> nonIslandCityArrayList = new ArrayList<>();
    private static ArrayList<Bank> bankArrayList = new ArrayList<>();
    private static ArrayList<Coupon> couponArrayList = new ArrayList<>();
    private static ArrayList<String> couponHintArrayList = new ArrayList<>();

    private String mCSAnnounce = "";
    private String mRefundAnnounce = "";

    private ArrayList<TopicList> csTopicArrayList = new ArrayList<>();
    private ArrayList<TopicList> orderTopicArrayList = new ArrayList<>();
    private ArrayList<TopicList> faqTopicArrayList = new ArrayList<>();
    private ArrayList<Logo> appLogoArrayList = new ArrayList<>();
    private ArrayList<Category> categoryArrayList = new ArrayList<>();

    /**
     * Bottom navigation items keyed by tab position. setBottomTabItems merges into this map and
     * never clears it.
     */
    private HashMap<Integer, KTBottomNavigationBarItem> mBottomTabItemsHashMap = new HashMap<>();
    /**
     * Starts at tab 1, not 0, until a caller selects another tab.
     */
    private int bottomTabSelectedIndex = 1;

    private ArrayList<CategoryMenu> categoryMenuArrayList = new ArrayList<>();
    private ArrayList<String> searchTagArrayList = new ArrayList<>();
    private ArrayList<String> searchPlaceHolderArrayList = new ArrayList<>();
    private ArrayList<HotSearchTag> hotSearchArrayList = new ArrayList<>();

    private ArrayList<Adverts> appMessageMiddleArrayList = new ArrayList<>();
    private ArrayList<Adverts> appProductListIndexArrayList = new ArrayList<>();

    private ArrayList<Adverts> appProductListCommonArrayList = new ArrayList<>();
    private ArrayList<Adverts> appCheckinArrayList = new ArrayList<>();
    private ArrayList<Adverts> appBrandMiddleAdvertArrayList = new ArrayList<>();
    private ArrayList<Adverts> appBrandTopAdvertArrayList = new ArrayList<>();
    private ArrayList<Adverts> productInfoTopAdvertsArrayList = new ArrayList<>();
    private ArrayList<Adverts> productInfoMiddleAdvertsArrayList = new ArrayList<>();
    private ArrayList<Adverts> merchantPageTopAdvertsArrayList = new ArrayList<>();
    private ArrayList<Adverts> appLaunchAdvertsArrayList = new ArrayList<>();
    private ArrayList<Adverts> appIndexSpecialEventAdvertsArrayList = new ArrayList<>();
    private ArrayList<Adverts> appIndexFloatingBannerArrayList = new ArrayList<>();
    private ArrayList<Adverts> appProductInfoFloatingBannerArrayList = new ArrayList<>();
    private ArrayList<Adverts> appNewMemberArrayList = new ArrayList<>();
    private ArrayList<Adverts> appNewMemberFloatingBannerArrayList = new ArrayList<>();
    private ArrayList<Adverts> appKDAdvertArrayList = new ArrayList<>();

    private ArrayList<AdvertsPromote> appProductAdvertsPromoteArrayList = new ArrayList<>();
    private ArrayList<AdvertsPromote> appCouponAdvertsPromoteArrayList = new ArrayList<>();

    private ArrayList<AdvertsPromote> appServiceAskArrayList = new ArrayList<>();

    private ArrayList<AdvertsNew> advertsSpecialArrayList = new ArrayList<>();
    private ArrayList<AdvertsNew> advertsThemeArrayList = new ArrayList<>();
    private ArrayList<AdvertsNew> advertsCategoryArrayList = new ArrayList<>();
    private ArrayList<AdvertsNew> advertsBoxArrayList = new ArrayList<>();

    private ArrayList<HomeTheme> advertHomeSpecialThemeArrayList = new ArrayList<>();
    private ArrayList<HomeTheme> dailySaleThemeArrayList = new ArrayList<>();
    private ArrayList<Events> eventArrayList = new ArrayList<>();
    private ArrayList<DailySaleGroups> dailySaleGroupList = new ArrayList<>();
    /**
     * Registered in onCreate; currentActivity reads the activity it is tracking.
     */
    private final FTActivityLifecycleCallbacks mFTActivityLifecycleCallbacks = new FTActivityLifecycleCallbacks();

    /**
     * Static router that the deeplink and "back to home" callbacks hand their URLs and refs to.
     */
    static PconeDeeplinkManager deeplinkManager = new PconeDeeplinkManager();

    /**
     * Total device RAM in megabytes, refreshed by onLowMemory and onTrimMemory through
     * totalRamMemorySize.
     */
    private long memorySize = 0;
    private ArrayList<HomeTheme> advertSpecialEventThemeArrayList = new ArrayList<>();

    /**
     * Publishing the instance in the constructor lets code that runs in onCreate before its own
     * assignment, such as the preference reads in checkAppVersionAndInitialOnAppStart, already
     * find the singleton.
     */
    public PineCone() {
        sInstance = this;
    }

    /**
     * Resolves the singleton only when none is set yet. A null context or a context whose
     * application object is not this class creates a bare instance; otherwise the context itself,
     * or its application context, is adopted when it is a PineCone.
     */
    public static synchronized PineCone getInstance(Context context) {
        if (sInstance == null) {
            Context threadLocalContext = context;
            if (threadLocalContext == null) {
                synchronized(PineCone.class) {
                    if (sInstance == null) {
                        sInstance = new PineCone();
                    }
                }
            } else if (threadLocalContext instanceof PineCone) {
                sInstance = (PineCone) threadLocalContext;
            } else {
                threadLocalContext = threadLocalContext.getApplicationContext();
                if (threadLocalContext instanceof PineCone) {
                    sInstance = (PineCone) threadLocalContext;
                } else {
                    synchronized (PineCone.class) {
                        if(sInstance == null)
                            sInstance = new PineCone();
                    }
                }
            }
        }

        return sInstance;
    }


    /**
     * Caches the application context of the first non-null argument. Later arguments are ignored
     * once sContext is set, and a null argument just returns whatever is cached.
     */
    public static synchronized Context getContext(Context context) {
        if(sContext == null && context != null) {
            sContext = context.getApplicationContext();
        }

        return sContext;
    }

    /**
     * The current activity comes from the FTActivityLifecycleCallbacks registered in onCreate, so
     * it is only tracked for activities created after that registration.
     */
    public Activity currentActivity(){
        return PineCone.getInstance(sContext).mFTActivityLifecycleCallbacks.getCurrentActivity();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Crash collection and the custom keys are set first, so that a crash anywhere later in
        // startup is reported with the OS version, app version and device name.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        FirebaseCrashlytics.getInstance().setCustomKey("os_version", BuildUtil.getAndroidVersion());
        FirebaseCrashlytics.getInstance().setCustomKey("app_version", "8.76");
        FirebaseCrashlytics.getInstance().setCustomKey("phone_model", Build.DEVICE);
        // Runs before sContext is assigned below. It relies on sInstance from the constructor, and
        // getCookieStore here lazily creates the cookie manager that the assignment further down
        // then reuses.
        checkAppVersionAndInitialOnAppStart();
        // Registers the ON_START and ON_STOP handlers below, which fire for the whole process
        // rather than per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Reassigned here so that the singleton is this framework-created instance even if
        // getInstance built a bare one earlier.
        sInstance = this;
        sContext = getApplicationContext();

        // 15000 ms per attempt, with Volley's default retry count and backoff multiplier.
        mPolicy = new DefaultRetryPolicy(SOCKET_TIMEOUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // Must come after sContext is set, because getRequestQueue passes sContext to Volley when
        // it creates the queue.
        mRequestQueue = getRequestQueue();
        mCookieManager = getCookieManager();

        ForegroundUtil.Companion.init(this);
        GoogleAnalyticsManager.getInstance().init(this);
        FacebookEventLogger.getInstance().init(this);
        FirebaseAnalyticsManager.getInstance().init(this);
        AppEventsLogger.activateApp(this);
        Branch.getAutoInstance(this);

        // Registered before initProjectX, so activity tracking is in place when the library starts
        // calling back into the deeplink handlers.
        registerActivityLifecycleCallbacks(mFTActivityLifecycleCallbacks);

        // Uses the cookie store obtained above, so ProjectX requests share the same cookies as the
        // rest of the app.
        initProjectX();

        initApiBaseUrl();

        // Drops sticky EventBus events left from an earlier run in the same process, such as the
        // adult-mode event posted in onAppForegrounded. Any failure is ignored so startup
        // continues.
        try {
            EventBus.getDefault().removeAllStickyEvents();
        } catch (Exception ex) {

        }

        // Realm must be initialised before any configuration is built or set. The schema version
        // is handed to RealmMigrationModel, which upgrades older files stored under the name
        // "PINECONE".
        Realm.init(this);
        //RealmModel Migration
        long REALM_SCHEMA_VERSION = 9;
        RealmConfiguration configuration = new RealmConfiguration.Builder()
                .name("PINECONE")
                .schemaVersion(REALM_SCHEMA_VERSION)
                .migration(new RealmMigrationModel())
                .build();

        Realm.setDefaultConfiguration(configuration);

        // Captured before any fallback swaps the default configuration, so a permission error
        // deletes and reopens the "PINECONE" database rather than the fallback.
        RealmConfiguration realmConfig = Realm.getDefaultConfiguration();
        Realm realm = null;
        // Opening and closing an instance here is a startup probe. It forces migration or failure
        // now instead of at the first real query.
        try {
            realm = Realm.getDefaultInstance();
        }catch (RealmMigrationNeededException migrationException) {
            Realm.setDefaultConfiguration(Constant.getDefaultRealmConfig());
            try {
                realm = Realm.getDefaultInstance();
            }catch (Exception renameException) {
            }
        }catch (RealmError realmError){
            // Only a RealmError whose message contains "Permission denied" is handled, by deleting
            // the database files and opening a fresh one; any other RealmError is rethrown and
            // stops startup.
            if(realmError.getMessage().contains("Permission denied")){
                Realm.deleteRealm(realmConfig);
                realm = Realm.getInstance(realmConfig);
            }else {
                throw realmError;
            }
        }catch (Exception e) {
            // Any other exception gets the same fallback as a needed migration.
            Realm.setDefaultConfiguration(Constant.getDefaultRealmConfig());
            try {
                realm = Realm.getDefaultInstance();
            }catch (Exception renameException) {
            }
        }finally {
            // The probe instance is closed so no Realm stays open on the main thread after
            // startup.
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    private void initProjectX() {
        // Stays empty if the package lookup fails, so ProjectX then gets an empty user agent.
        String userAgent = "";

        try {
            // Built as "PconeAPP/Android/" plus versionName and "(device; Android release)". For
            // example, versionName 8.76 on an "Acme M10" running Android 13 gives
            // "PconeAPP/Android/8.76(Acme M10; Android 13)".
            userAgent = "PconeAPP/Android/" + getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName + "(" + getDeviceName() + "; Android " + Build.VERSION.RELEASE + ")";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // MyCookieManager wraps the same cookie store that getCookieStore returns, together with
        // the user agent, so the library and the app read and write one set of cookies.
        ProjectXInitializedManager.INSTANCE.init(sContext.getApplicationContext(), "pcone", new MyCookieManager(sContext.getApplicationContext(), PineCone.getInstance(sContext.getApplicationContext()).getCookieStore(), userAgent));
        ProjectXInitializedManager.INSTANCE.addProjectXActionListener(this);
        // After registration, the library's deeplink calls arrive at handleDeeplink,
        // onBackToHomeClicked and the open*Page methods below.
        DeeplinkHandler.Companion.registerDeeplinkHandler(this);
    }

    private void initApiBaseUrl() {
        // Both base URLs are fixed here regardless of the stored channel type; the channel value
        // is read only for the log line below.
        KTAPIRequest.Companion.setPrefixSite("https://www.shop.example");
        KTAPIRequest.Companion.setPrefixSiteProjectX("https://xapi.shop.example");

        XLog.Companion.d("SecretChannel", "initApiBaseUrl, "
                + "getSecretChannelType=" + getPconeSecretChannelType() + " "
                + ",PREFIX_SITE=" + KTAPIRequest.Companion.getPrefixSite()
                + " host=" + RetrofitManager.INSTANCE.getInterceptor().getHost());
    }

    /**
     * 不儲存於Cookie manager，能跟連線互動都是透過SharedPreferences
     */
    public void setPconeSecretChannelType(Constant.SecretChannel.Pcone channel) {
        // Channel-to-int mapping: TEST is 1, STAGE_X is 6, and PRODUCTION or any other value is 0.
        // getPconeSecretChannelType must map back with the same numbers.
        int type = 0;
        switch (channel) {
            case TEST:
                type = 1;
                break;
            case STAGE_X:
                type = 6;
                break;
            case PRODUCTION:
            default:
                type = 0;
                break;
        }

        XLog.Companion.d("SecretChannel", "setSecretChannelType: channelType=" + channel + (",type=" + type));

        // When no preferences are available, the choice is only logged and not stored.
        if (getSharedPref() != null) {
            SharedPreferences.Editor editor = getSharedPref().edit();
            editor.putInt("pcone_secrete_channel_type", type);
            editor.apply();
        }
    }

    public Constant.SecretChannel.Pcone getPconeSecretChannelType() {
        // Defaults to 0, which maps to PRODUCTION. A missing key, missing preferences or an
        // unknown stored number all yield PRODUCTION.
        int type = 0;
        if (getSharedPref() != null) {
            type = getSharedPref().getInt("pcone_secrete_channel_type", 0);
        }

        XLog.Companion.d("SecretChannel", "getPconeSecretChannelType: channelType=" + type);

        Constant.SecretChannel.Pcone pconeSecretChannelType;
        // Inverse of the setter's mapping. For example, a stored 6 gives STAGE_X and a stored 2
        // falls to the default, PRODUCTION.
        switch (type) {
            case 1:
                pconeSecretChannelType = Constant.SecretChannel.Pcone.TEST;
                break;
            case 6:
                pconeSecretChannelType = Constant.SecretChannel.Pcone.STAGE_X;
                break;
            case 0:
            default:
                pconeSecretChannelType = Constant.SecretChannel.Pcone.PRODUCTION;
                break;
        }

        return pconeSecretChannelType;
    }

    /**
     * 不儲存於Cookie manager，能跟連線互動都是透過SharedPreferences
     */
    public void setXProjSecretChannelType(Constant.SecretChannel.XProj channel) {
        // XProj channels use a separate number range: X_SERVER_TEST is 3, X_STAGE is 4,
        // X_PRE_PRODUCTION is 5, and X_PRODUCTION or any other value is 2. They are stored under
        // their own key so the two channel settings are independent.
        int type = 0;
        switch (channel) {
            case X_SERVER_TEST:
                type = 3;
                break;
            case X_STAGE:
                type = 4;
                break;
            case X_PRE_PRODUCTION:
                type = 5;
                break;
            case X_PRODUCTION:
            default:
                type = 2;
                break;
        }

        XLog.Companion.d("SecretChannel", "setXProjSecretChannelType: channelType=" + channel + (",type=" + type));

        if (getSharedPref() != null) {
            SharedPreferences.Editor editor = getSharedPref().edit();
            editor.putInt("xproj_secrete_channel_type", type);
            editor.apply();
        }
    }

    public Constant.SecretChannel.XProj getXProjSecretChannelType() {
        // Defaults to 2, so a fresh install or an unknown stored number reads as X_PRODUCTION.
        int type = 2;
        if (getSharedPref() != null) {
            type = getSharedPref().getInt("xproj_secrete_channel_type", 2);
        }

        XLog.Companion.d("SecretChannel", "getXProjSecretChannelType: channelType=" + type);

        Constant.SecretChannel.XProj xProjSecretChannelType;
        switch (type) {
            case 3:
                xProjSecretChannelType = Constant.SecretChannel.XProj.X_SERVER_TEST;
                break;
            case 4:
                xProjSecretChannelType = Constant.SecretChannel.XProj.X_STAGE;
                break;
            case 5:
                xProjSecretChannelType = Constant.SecretChannel.XProj.X_PRE_PRODUCTION;
                break;
            case 2:
            default:
                xProjSecretChannelType = Constant.SecretChannel.XProj.X_PRODUCTION;
                break;
        }
        return xProjSecretChannelType;
    }

    private void checkAppVersionAndInitialOnAppStart() {
        // Reads the version stored by the previous launch; it is 0 when nothing was ever stored.
        int oldPconeAppVersion = getCookieAppVersion();

        // The onboarding decision must use the old version before it is overwritten below, since
        // version 0 is one of its conditions.
        checkIsOnBoardingShow(oldPconeAppVersion);
        checkAppVersionUpdated(oldPconeAppVersion);
        // Storing 294 makes the next launch skip both migration branches in
        // checkAppVersionUpdated, because 294 is neither below nor equal to 185.
        setCookieAppVersion(294);
    }

    public static String getDeviceName() {
        // Avoids repeating the maker's name when the model already starts with it.
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The prefix check is case-sensitive. For example, manufacturer "acme" with model "acme
        // M10" gives "Acme m10" through capitalize, while model "M10" gives "Acme M10".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    private static String capitalize(String str) {
        // Empty or null input gives "" rather than failing on substring.
        if (FormCheckUtil.checkEmptyNull(str)) {
            return "";
        }
        // Upper-cases the first character and lower-cases the rest, so "ACME" becomes "Acme".
        return str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase();
    }

    private void checkAppVersionUpdated(int oldPconeAppVersion) {
        // Stored versions below 185, including 0 on a first install, copy the legacy
        // SharedPreferences values into cookies: user token, attribution ids and device hash.
        if (oldPconeAppVersion < 185) {
            //Move the values kept in SharedPreferences by older versions into the cookie store
            String oldUserToken = getUserTokenForOlderVersion();

            // The token is copied only when the legacy value is non-empty;
            // writeUserTokenToCookieManager also skips it when a token cookie already exists.
            if (oldUserToken != null && !FormCheckUtil.checkEmptyNull(oldUserToken)) {
                writeUserTokenToCookieManager(oldUserToken);
            }

            writeOidAidSidToCookieManager();

            writeCookieDejavuDeviceHash();
        //If the stored login state differs from the one read from the cookie token, rewrite the user token cookie
        } else if (oldPconeAppVersion == 185){
            // For version 185 the token is recopied only when the login flag in preferences
            // disagrees with the login state decoded from the token cookie.
            if (getUserLoginFromSP() != getUserLogin()) {
                String oldUserToken = getUserTokenForOlderVersion();
                if (oldUserToken != null && !FormCheckUtil.checkEmptyNull(oldUserToken)) {
                    writeUserTokenToCookieManager(oldUserToken);
                }
            }
        }
    }

    private void checkIsOnBoardingShow(int oldPconeAppVersion) {
        // With no cookie store, onboarding stays at whatever was stored before.
        CookieStore cookieStore = getCookieStore();
        if (cookieStore == null) {
            return;
        }
        String userDeviceId = "";
        String dejavLogId = "";

        // Scans every cookie; when a name repeats, the last value seen wins.
        List<HttpCookie> cookieList = cookieStore.getCookies();
        if (cookieList != null) {
            for (HttpCookie cookie : cookieList) {
                if (!TextUtils.isEmpty(cookie.getName())) {
                    switch (cookie.getName()) {
                        case "pcone_user_device_id":
                            userDeviceId = cookie.getValue();
                            break;
                        case "dejavu_device_id":
                            dejavLogId = cookie.getValue();
                            break;
                    }
                }
            }
        }

        // Onboarding is shown only on what looks like a first run: no stored app version and
        // neither device id cookie present. Any existing device id marks a returning device.
        if (dejavLogId.isEmpty() && userDeviceId.isEmpty() && oldPconeAppVersion == 0) {
            setIsOnBoardingShow(true);
        } else {
            setIsOnBoardingShow(false);
        }
    }

    private void writeCookieDejavuDeviceHash() {
        // Legacy values may carry a "device_hash=" prefix. It is stripped after trimming, so "
        // device_hash=abc" becomes "abc", while a value without the prefix is written as stored.
        String dejavuDeviceHash = getCookieDejavuDeviceHashForOlderVersionUpdate();

        if (dejavuDeviceHash != null && !FormCheckUtil.checkEmptyNull(dejavuDeviceHash)) {
            String deviceHashValue = dejavuDeviceHash.contains("device_hash=") ?
                dejavuDeviceHash.trim().replace("device_hash=", "") : dejavuDeviceHash;
            // Written with no max age, so the cookie does not carry an expiry.
            writeParamToCookieWithoutExpiration("device_hash", deviceHashValue);
        }
    }

    private void writeUserTokenToCookieManager(String oldUserToken) {
        boolean shouldWriteUserToken;

        // Both early returns leave the legacy token uncopied.
        CookieStore cookieStore = getCookieStore();
        if (cookieStore == null) {
            return;
        }

        List<HttpCookie> cookieList = cookieStore.getCookies();
        if (cookieList == null) {
            return;
        }

        // Copies the legacy token only when no cookie named exactly "pcone_user_token" already
        // holds a non-empty value, so a newer login is never overwritten by the old one.
        shouldWriteUserToken = true;
        for (HttpCookie cookie : cookieList) {
            String cookieName = cookie.getName();
            String cookieValue = cookie.getValue();
            if ("pcone_user_token".equals(cookieName) && !FormCheckUtil.checkEmptyNull(cookieValue)) {
                shouldWriteUserToken = false;
                break;
            }
        }

        if (shouldWriteUserToken) {
            // 31536000 seconds is 365 × 86400, so the copied token cookie lasts one year.
            long date = 31536000L;
            writeParamToCookie("pcone_user_token", oldUserToken, date);
        }
    }

    private void writeOidAidSidToCookieManager() {
        // Due dates and the current time are compared in seconds, because the cookie max ages
        // derived from them are in seconds.
        long currentTime = TimeUtil.convertMiliSecToSec(System.currentTimeMillis());
        String oid = getOIDForOlderVersionUpdate();
        String aid = getAIDForOlderVersionUpdate();
        String sid = getSIDFromLinkForOlderVersionUpdate();

        // Each legacy id is copied only while its stored due date is still in the future, with max
        // age set to the remaining seconds. For example, a due date 86400 seconds after now gives
        // a one-day cookie; a past due date writes nothing.
        if (!FormCheckUtil.checkEmptyNull(oid)) {
            long dueDate = TimeUtil.convertMiliSecToSec(getOIDDueDateForOlderVersionUpdate());
            if (dueDate > currentTime) {
                writeParamToCookie("oid", oid, dueDate - currentTime);
            }
        }

        // A non-empty legacy aid decides which partner ids are copied. The aid cookie itself is
        // written with the same remaining lifetime as those ids, so the pair expires together. An
        // aid outside the listed cases copies nothing.
        if (aid != null && !FormCheckUtil.checkEmptyNull(aid)) {
            switch (aid) {
                case "sb":
                    String shopbackid = getShopbackIDForOlderVersionUpdate();
                    if (!FormCheckUtil.checkEmptyNull(shopbackid)) {
                        long dueDate = TimeUtil.convertMiliSecToSec(getSBIDDueDateForOlderVersionUpdate());
                        if (dueDate > currentTime) {
                            dueDate = dueDate - currentTime;
                            writeAIDTypeToCookie(aid, dueDate);
                            writeParamToCookie("shopbackid", shopbackid, dueDate);
                        }
                    }
                    break;
                case "gym":
                    String gymID = getGYMIDForOlderVersionUpdate();
                    String gymTrackID = getGYMTrackIDForOlderVersionUpdate();

                    // Skipped only when both gym ids are empty. If either one exists, the aid is
                    // written and each non-empty id is copied under the shared due date.
                    if (FormCheckUtil.checkEmptyNull(gymTrackID) && FormCheckUtil.checkEmptyNull(gymID)) {
                        break;
                    }

                    // Both gym ids share one stored due date.
                    long dueDate = TimeUtil.convertMiliSecToSec(getGYMTrackIDDueDateForOlderVersionUpdate());
                    if (dueDate > currentTime) {
                        dueDate = dueDate - currentTime;
                        writeAIDTypeToCookie(aid, dueDate);

                        if (!FormCheckUtil.checkEmptyNull(gymTrackID)) {
                            writeParamToCookie("gym_tripid", gymTrackID, dueDate);
                        }

                        if (!FormCheckUtil.checkEmptyNull(gymID)) {
                            writeParamToCookie("gym_id", gymID, dueDate);
                        }
                    }
                    break;
                case "line":
                    String lineID = getECIDForOlderVersionUpdate();
                    if (!FormCheckUtil.checkEmptyNull(lineID)) {
                        long dueDate_Line = TimeUtil.convertMiliSecToSec(getECIDDueDateForOlderVersionUpdate());
                        if (dueDate_Line > currentTime) {
                            dueDate_Line = dueDate_Line - currentTime;
                            writeAIDTypeToCookie(aid, dueDate_Line);
                            writeParamToCookie("ecid", lineID, dueDate_Line);
                        }
                    }
                    break;
                case "bg":
                    String biggoID = getBiggoIDForOlderVersionUpdate();
                    if (!FormCheckUtil.checkEmptyNull(biggoID)) {
                        long dueDate_Bg = TimeUtil.convertMiliSecToSec(getBiggoDueDateForOlderVersionUpdate());
                        if (dueDate_Bg > currentTime) {
                            dueDate_Bg = dueDate_Bg - currentTime;
                            writeAIDTypeToCookie(aid, dueDate_Bg);
                            writeParamToCookie("utm_content", biggoID, dueDate_Bg);
                        }
                    }
                    break;
                case "hami":
                    String hamiID = getHamiIDForOlderVersionUpdate();
                    if (!FormCheckUtil.checkEmptyNull(hamiID)) {
                        long dueDate_hamiID = TimeUtil.convertMiliSecToSec(getHamiIdDueDateForOlderVersionUpdate());
                        if (dueDate_hamiID > currentTime) {
                            dueDate_hamiID = dueDate_hamiID - currentTime;
                            writeAIDTypeToCookie(aid, dueDate_hamiID);
                            writeParamToCookie("subid_1", hamiID, dueDate_hamiID);
                        }
                    }
                    break;
                case "soocker":
                    String utm_campaign = getSoockerUtmCampaignForOlderVersionUpdate();
                    if (!FormCheckUtil.checkEmptyNull(utm_campaign)) {
                        long dueDate_utm_campaign = TimeUtil.convertMiliSecToSec(getSoockerUtmCampaignDueDateForOlderVersionUpdate());
                        if (dueDate_utm_campaign > currentTime) {
                            dueDate_utm_campaign = dueDate_utm_campaign - currentTime;
                            writeAIDTypeToCookie(aid, dueDate_utm_campaign);
                            writeParamToCookie("utm_campaign", utm_campaign, dueDate_utm_campaign);
                        }
                    }
                    break;
                case "sctw":
                    String rid = getRIDForOlderVersionUpdate();
                    String click_id = getClickIDForOlderVersionUpdate();
                    // Unlike the gym case, both RID and Click_ID must be present; either one
                    // missing skips the partner entirely.
                    if (FormCheckUtil.checkEmptyNull(rid) || FormCheckUtil.checkEmptyNull(click_id)) {
                        break;
                    }
                    long dueDate_rid = TimeUtil.convertMiliSecToSec(getRIDDueDateForOlderVersionUpdate());
                    if (dueDate_rid > currentTime) {
                        dueDate_rid = dueDate_rid - currentTime;
                        writeAIDTypeToCookie(aid, dueDate_rid);
                        writeParamToCookie("RID", rid, dueDate_rid);
                        writeParamToCookie("Click_ID", click_id, dueDate_rid);
                    }
                    break;
            }
        } else {
            // The sid path runs only when there is no legacy aid, so a stored aid takes precedence
            // over a stored sid.
            if (!FormCheckUtil.checkEmptyNull(sid)) {
                long dueDate = TimeUtil.convertMiliSecToSec(getSIDDueDateForOlderVersionUpdate());
                if (dueDate > currentTime) {
                    // Stores the link sid in preferences as sid2_raw, so the read two lines down
                    // returns it.
                    setSID2_RAW(sid);

                    String sidRaw = getSID_RAWForOlderVersionUpdate();
                    String sid2 = getSID2_RAWForOlderVersionUpdate();
                    // When there is no legacy sid_raw, the link sid is stored as sid_raw too, so
                    // both cookies end up with the same value.
                    if (FormCheckUtil.checkEmptyNull(sidRaw)) {
                        setSID_RAWForOlderVersionUpdate(sid);
                        sidRaw = getSID_RAWForOlderVersionUpdate();
                    }

                    // Both cookies get the remaining lifetime dueDate − currentTime, in seconds.
                    if (!TextUtils.isEmpty(sidRaw)) {
                        writeParamToCookie("sid_raw", sidRaw, dueDate - currentTime);
                    }

                    if (!TextUtils.isEmpty(sid2)) {
                        writeParamToCookie("sid2_raw", sid2, dueDate - currentTime);
                    }
                }
            }
        }
    }

    /**
     * Reports total device RAM in megabytes, falling back to 1500 when the system query fails.
     */
    private long totalRamMemorySize(){  // return in MB
        try{

            try{
                ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
                ActivityManager activityManager =  (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                activityManager.getMemoryInfo(memInfo);
                // Divides bytes by 1048576 (1024 × 1024). For example, 4294967296 bytes gives 4096
                // MB.
                return memInfo.totalMem / 1048576L;
            }catch (Exception e){
                e.printStackTrace();
            }

            //assume 1500 mb
            return 1500;
        }catch (Throwable e){}

        //assume 1500 mb
        return 1500;
    }

    /**
     * Starts a countdown that logs the user visit time again when it reaches tomorrow.
     */
    private void startLogUserCountDown() {
        // Cancelling first keeps at most one countdown running when the app returns to the
        // foreground repeatedly.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        // Milliseconds until the next day, as computed by TimeUtil.getTomorrowTimeMillis. It
        // becomes the countdown length, so the timer finishes at that moment.
        long logUserTime = TimeUtil.getTomorrowTimeMillis();

        // Ticks every second but only onFinish does anything.
        mCountDownTimer = new PineCone.LogUserCountDownTimer(logUserTime, 1000);

        // A zero or negative length leaves the timer created but not started, so no visit is
        // logged from it.
        if (logUserTime > 0) {
            mCountDownTimer.start();
        }
    }

    /**
     * Checks whether the aid cookie and the partner cookies that belong to it are valid.
     * @return the partner name if they are valid, an empty string otherwise
     */
    private String checkAIDAndReturnPartnerNameIfIsValid() {
        // Returns "" whenever the store, its cookie list, the aid cookie or the partner cookies
        // that belong to it are missing or empty. Otherwise it returns the partner's label string.
        String errorReturnEmptyResult = "";
        HashMap<String, String> cookieMap = new HashMap<>();
        CookieStore cookieStore = getCookieStore();
        if (cookieStore == null) {
            return errorReturnEmptyResult;
        }

        List<HttpCookie> cookiesList = cookieStore.getCookies();
        if (cookiesList == null) {
            return errorReturnEmptyResult;
        }

        // Expired and unnamed cookies are left out, so an aid whose partner cookie has expired is
        // treated as invalid. When a name repeats, the later cookie replaces the earlier one in
        // the map.
        for (HttpCookie cookie : cookiesList) {
            if (!TextUtils.isEmpty(cookie.getName()) && !cookie.hasExpired()) {
                cookieMap.put(cookie.getName(), cookie.getValue());
            }
        }

        XLog.Companion.i("MonitorAID", "checkAIDAndReturnPartnerNameIfIsValid: cookieMap=" + cookieMap.keySet());

        if (cookieMap.containsKey("aid")) {
            String aid = cookieMap.get("aid");

            XLog.Companion.d("MonitorAID", "checkAIDAndReturnPartnerNameIfIsValid: aid=" + aid);
            // Each aid value requires its own partner cookies. Both gym ids, both RID and
            // Click_ID, or one id for the other partners must be non-empty before the label is
            // returned.
            if (aid != null && !aid.isEmpty()) {
                switch (aid) {
                    case "sb":
                        if (cookieMap.containsKey("shopbackid")) {
                            String shopbackid = cookieMap.get("shopbackid");

                            if (TextUtils.isEmpty(shopbackid) || FormCheckUtil.checkEmptyNull(shopbackid)) {
                                break;
                            }

                            return getString(R.string.label_aid_sb);
                        }
                        break;
                    case "gym":
                        if (cookieMap.containsKey("gym_tripid") && cookieMap.containsKey("gym_id")) {
                            String gym_tripid = cookieMap.get("gym_tripid");
                            String gym_id = cookieMap.get("gym_id");

                            if (TextUtils.isEmpty(gym_tripid) || FormCheckUtil.checkEmptyNull(gym_tripid)
                                    || TextUtils.isEmpty(gym_id) || FormCheckUtil.checkEmptyNull(gym_id)) {
                                break;
                            }

                            return getString(R.string.label_aid_gym);
                        }
                        break;
                    case "line":
                        if (cookieMap.containsKey("ecid")) {
                            String ecid = cookieMap.get("ecid");

                            if (TextUtils.isEmpty(ecid) || FormCheckUtil.checkEmptyNull(ecid)) {
                                break;
                            }

                            return getString(R.string.label_aid_line);
                        }
                        break;
                    case "bg":
                        if (cookieMap.containsKey("utm_content")) {
                            String bg_id = cookieMap.get("utm_content");

                            if (TextUtils.isEmpty(bg_id) || FormCheckUtil.checkEmptyNull(bg_id)) {
                                break;
                            }

                            return getString(R.string.label_aid_bg);
                        }
                        break;
                    case "hami":
                        if (cookieMap.containsKey("subid_1")) {
                            String sid1_raw = cookieMap.get("subid_1");

                            if (TextUtils.isEmpty(sid1_raw) || FormCheckUtil.checkEmptyNull(sid1_raw)) {
                                break;
                            }
                            return getString(R.string.label_aid_hami);
                        }
                        break;
                    // The "sinoapp" aid needs no partner cookie; the aid alone is enough.
                    case "sinoapp":
                        return getString(R.string.label_aid_sinoapp);
                    case "sctw":
                        if (cookieMap.containsKey("RID") && cookieMap.containsKey("Click_ID")) {
                            String rid_cookie = cookieMap.get("RID");
                            String click_id = cookieMap.get("Click_ID");

                            if (!TextUtils.isEmpty(rid_cookie) && !TextUtils.isEmpty(click_id) && !FormCheckUtil.checkEmptyNull(rid_cookie)
                                    && !FormCheckUtil.checkEmptyNull(click_id)) {
                                return getString(R.string.label_aid_sctw);
                            }
                        }
                        break;
                }
            } else {
                // An aid cookie with an empty value counts as invalid, the same as having none.
                return errorReturnEmptyResult;
            }
        }

        return errorReturnEmptyResult;
    }

    public String generateNoCashBackMessageFromValidAIDPartner() {
        // Stays "" when no valid partner is found, so callers can test for an empty message.
        String message = "";

        //Check aid is valid or not.
        String type = checkAIDAndReturnPartnerNameIfIsValid();
        // Fills the partner label into the "no cashback" template, then appends a suffix string
        // chosen by comparing that label with the label resources. Two partners have dedicated
        // suffixes and all others share warming_no_cashback_2.
        if (!FormCheckUtil.checkEmptyNull(type)) {
            String titleFormat = getString(R.string.warming_no_cashback);
            message = String.format(titleFormat, type);
            if (getString(R.string.label_aid_sb).equals(type)) {
                message += getString(R.string.warming_no_cashback_shopback);
            } else if (getString(R.string.label_aid_hami).equals(type)) {
                message += getString(R.string.warming_no_cashback_hami);
            } else {
                message += getString(R.string.warming_no_cashback_2);
            }
        }

        return message;
    }

    @Override
    public void onBackToHomeClicked(String dejavuRef) {
        XLog.Companion.d("DeeplinkHandler", "onBackToHomeClicked, dejavuRef=" + dejavuRef);
        // Routes with the application context, not the caller's.
        deeplinkManager.goMainPage(sContext, dejavuRef);
    }

    @Override
    public void handleDeeplink(Context context, String url, String dejavuRef) {
        XLog.Companion.e("DeeplinkHandler", "handleDeeplink "
                + ",url=" + url
                + " ,dejavuRef=" + dejavuRef);

        // Null or empty URLs are dropped without calling the router.
        if (url != null && !url.isEmpty()) {
            deeplinkManager.handleDeeplink(context, url, dejavuRef);
        }
    }

    @Override
    public void openLoginPage(Context context, int requestCode, String dejavuRef) {
        XLog.Companion.e("DeeplinkHandler", "openLoginPage "
                + ",flag=" + requestCode
                + " ,ref=" + dejavuRef);
        // The ref is only logged; the login screen is opened from the request code alone.
        IntentUtil.launchLoginActivity(context, requestCode);
    }

    /**
     * These three hooks are empty, so library requests to open registration, the secret dialog or
     * settings do nothing.
     */
    @Override
    public void openRegisterPage(Context context, int requestCode, String dejavuRef) {
    }

    @Override
    public void openSecretDialog(Context context) {
    }

    @Override
    public void openSettingsPage(Context context, String dejavuRef) {
    }

    @Override
    public void openCartPage(Context context, String sourceSite, Integer requestCode, String dejavuRef) {
        XLog.Companion.d("DeeplinkHandler", "openCartPage ,sourceSite=" + sourceSite
                + " ,requestCode=" + requestCode
                + " ,ref=" + dejavuRef);
        // With a null context nothing is launched. Source site and ref are added only when
        // present, and a blank source site is left out.
        if (context == null) return;

        Intent intent = CartActivityIntentKt.CartActivityIntent(context);
        if (sourceSite != null && !sourceSite.trim().isEmpty()) {
            intent.putExtra("source_site", sourceSite);
        }
        if (dejavuRef != null) {
            intent.putExtra("ref", dejavuRef);
        }
        // only an Activity can wait for the cart result
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode != null ? requestCode : 0);
        }
    }

    @Override
    public void openHistoryPage(Context context, String dejavRef) {
        XLog.Companion.d("DeeplinkHandler", "openHistoryPage ,ref=" + dejavRef);
        // The ref is only logged; the collection screen is opened on its "history" tab with fixed
        // extra arguments.
        IntentUtil.launchCollectionActivity(context, "history", false, 0, 0);
    }

    @Override
    public void startCustomerService(OrdersInfo ordersInfo) {
        XLog.Companion.e("DeeplinkHandler", "startCustomerService");

        // Returns without launching when there is no order or the order has no commodities.
        if (ordersInfo == null) {
            return;
        } else if (ordersInfo.getCommodities() == null || ordersInfo.getCommodities().isEmpty()) {
            return;
        }

        // Only the first commodity supplies the image and name shown on the contact screen.
        OrdersInfo_Commodity item = ordersInfo.getCommodities().get(0);
        if (item == null) {
            return;
        }

        String image = item.getImage();
        String name = item.getName();

        String shopTitle = "";
        if (ordersInfo.getShop() != null) {
            shopTitle = ordersInfo.getShop().getTitle();
        }

        // The count stays 0 when there is no payment or its commodity count is not a number. For
        // example, "3" gives 3, while "" or "3 items" leaves 0 and logs the parse error.
        int count = 0;
        if (ordersInfo.getPayment() != null) {
            String commodityCount = ordersInfo.getPayment().getCommoditiesCount();
            try {
                count = Integer.parseInt(commodityCount);
            } catch (Exception e) {
                XLog.Companion.e("DeeplinkHandler", "startCustomerService, e=" + e.getMessage());
            }
        }

        // Launched from the application context with the order number taken from the order's FAQ
        // info.
        IntentUtil.launchContactCSActivity(getApplicationContext(),
                ordersInfo.getFaqInfo().getOrderNo(), "", image, name, shopTitle, count, "", 0, 0);
    }

    @Override
    public void nextToCategory(Context context, String categoryTag, String dejavuRef) {
        // The tag must be a decimal category id. A non-numeric tag throws NumberFormatException,
        // which is swallowed, so no screen opens but the log line below is still written.
        try {
            IntentUtil.launchCategoryProductListActivity(context, Integer.parseInt(categoryTag), null, 0, 0, dejavuRef);
        } catch (Exception exception) {

        }

        XLog.Companion.e("ProjectXActionListener", "nextToCategory "
                + ",tag=" + categoryTag
                + " ,dejavuRef=" + dejavuRef);
    }

    @Override
    public void crashReport(Exception e, String msg) {
        // Logs the message with the exception text as a breadcrumb, then records the exception
        // itself as a non-fatal report.
        FirebaseCrashlytics.getInstance().log(msg + ": " + e.getMessage());
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    @Override
    public void openNotificationPage(Context context, Boolean isNotificationClick, String dejavuRef) {
        XLog.Companion.d("DeeplinkHandler", "openNotificationPage "
                + ",isClick=" + isNotificationClick
                + " ,ref=" + dejavuRef);

        // The passed context only gates the launch; the message center is opened from the cached
        // application context.
        if (context != null) {
            IntentUtil.launchMessageCenterActivity(sContext, "", 3, 5);
        }
    }

    /**
     * Countdown that fires once at the start of the next day and logs a visit for that day. Being
     * an inner class, it can call logUserVisitTime directly.
     */
    private class LogUserCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive {@link #onTick(long)} callbacks.
         */
        public LogUserCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            // Passes true, so the stored foreground date is not written back; only a date change
            // moves the stored visit date to today.
            logUserVisitTime(true);
        }
    }

    /**
     * ON_STOP of the process lifecycle fires when the last activity stops. Nulling the field also
     * tells startLogUserCountDown there is nothing left to cancel.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        // Saved before the visit check, because logUserVisitTime reads this value back as the
        // session start.
        setAppForegroundTime(TimeUtil.getTodayDateTimeString());

        String saveTime = TimeUtil.getTodayDateString();
        String logUser = getLogUserTime();
        boolean isUserLogin = getUserLogin();

        // Logs at most one visit per day. The stored date is set to today first, so a second
        // foreground on the same day finds saveTime equal to logUser and skips.
        if (isUserLogin && !saveTime.equals(logUser)) {
            setLogUserTime(saveTime);
            logUserVisitTime(false);
        }

        // The countdown to tomorrow is started only when TimeUtil.isLogUserInterval allows it.
        if (TimeUtil.isLogUserInterval()) {
            startLogUserCountDown();
        }

        //確認adltEnable status
        long oldTime = System.currentTimeMillis();
        // Despite the names, oldTime is the current time and currentTime is the stored adult-mask
        // expiry.
        long currentTime = getAdultMaskRefreshTime();
        boolean adultEnable = getAdultEnable();
        // Once now is past the stored expiry, adult mode is switched off. A sticky CheckAdultEvent
        // is posted so subscribers that register later still receive it.
        if (oldTime > currentTime && adultEnable) {
            setAdultEnable(false);
            CheckAdultEvent checkAdultEvent = new CheckAdultEvent(false);
            EventBus.getDefault().postSticky(checkAdultEvent);
        }
    }

    /**
     * Stores the visit date. A foreground call stores the session's start date. Then, from either
     * caller, today's date replaces it when the session began on an earlier day; for example, a
     * session started the evening before and reaching the countdown finish stores the new day.
     */
    private void logUserVisitTime(boolean isCallByLoopTimer) {
        //get app lifecycle start time

        String startTime = getAppForegroundTime();
        //current time
        String currentTime = TimeUtil.getTodayDateString();

        // Reduces the stored date-time to a date so it can be compared with today's date string.
        startTime = TimeUtil.formatOnlyDate(startTime);
        //push app lifecycle start time to save time
        if (!isCallByLoopTimer) {
            setLogUserTime(startTime);
        }

        //if app lifecycle start time not equals to current time

        if (!currentTime.equals(startTime)) {
            //push current time to save time
            setLogUserTime(currentTime);
        }
    }

    @Override
    public void onLowMemory(){
        super.onLowMemory();

        try{
            // Refreshes memorySize with total RAM in MB; failures are ignored.
            memorySize = totalRamMemorySize();
        }catch (Exception e){}
    }

    @Override
    public void onTrimMemory(int level){
        super.onTrimMemory(level);

        // Only levels at or above TRIM_MEMORY_RUNNING_LOW refresh the RAM figure; milder trim
        // levels are ignored.
        if(level >= TRIM_MEMORY_RUNNING_LOW){
            try{
                memorySize = totalRamMemorySize();
            }catch (Exception e){}
        }
    }

    /**
     * Creates the manager once, backed by the SharedPreferences store "myCookies" and accepting
     * all cookies. Installing it as the java.net default makes HttpURLConnection clients in the
     * process use the same jar.
     */
    public WebKitSyncCookieManager getCookieManager() {
        if (mCookieManager == null) {
            mCookieManager = new WebKitSyncCookieManager(createCookieStore("myCookies", true), CookiePolicy.ACCEPT_ALL);
            CookieManager.setDefault(mCookieManager);
        }
        return mCookieManager;
    }

    /**
     * The aid cookie uses the same domain, path "/" and version 0 as the partner cookies, so its
     * lifetime in seconds can be matched to theirs.
     */
    public void writeAIDTypeToCookie(String aid, long aidDate) {
        HttpCookie cookieAid = new HttpCookie("aid", aid);
        cookieAid.setMaxAge(aidDate);
        cookieAid.setDomain(".shop.example");
        cookieAid.setPath("/");
        cookieAid.setVersion(0);
        writeCookie(cookieAid);
    }

    /**
     * Produces a cookie with no max age set; it delegates to writeParamToCookieWithMaxAge despite
     * that name.
     */
    public void writeParamToCookieWithoutExpiration(String parameterName, String parameterValue) {
        writeParamToCookieWithMaxAge(parameterName, parameterValue);
    }

    /**
     * Expires every cookie whose name matches case-insensitively by setting its max age to 0. If
     * walking the list throws, an empty cookie with max age 0 is written under that name instead.
     */
    public void removeParamInCookieByName(String parameterName) {
        XLog.Companion.i(TAG, "removeParamInCookieByName ,parameterName=" + parameterName);

        if (TextUtils.isEmpty(parameterName))
            return;

        // Unlike the other cookie helpers, this does not check getCookieStore for null.
        List<HttpCookie> cookieList = getCookieStore().getCookies();
        if (cookieList == null)
            return;

        XLog.Companion.w(TAG, "removeParamInCookieByName, 0, getCookieStore.getCookies.size=" + getCookieStore().getCookies().size());

        try {
            for (HttpCookie cookie : cookieList) {
                if (parameterName.equalsIgnoreCase(cookie.getName())) {
                    cookie.setMaxAge(0);
                    XLog.Companion.d(TAG, "removeParamInCookieByName, 1, getCookieStore.getCookies.size=" + getCookieStore().getCookies().size());
                }
            }
        } catch (Exception exception) {
            writeParamToCookie(parameterName, "", 0);
        }
    }

    /**
     * A null name is ignored, and the value may be null or empty. No max age is set, so the cookie
     * uses the HttpCookie default.
     */
    private void writeParamToCookieWithMaxAge(String parameterName, String parameterValue) {
        if (parameterName == null)
            return;

        HttpCookie cookie = new HttpCookie(parameterName, parameterValue);
        cookie.setDomain(".shop.example");
        cookie.setPath("/");
        cookie.setVersion(0);
        writeCookie(cookie);
    }

    /**
     * maxAge is in seconds. A value of 0 makes HttpCookie treat the cookie as already expired,
     * which removeParamInCookieByName relies on for its fallback.
     */
    public void writeParamToCookie(String parameterName, String parameterValue, long maxAge) {
        if (parameterName == null)
            return;

        HttpCookie cookie = new HttpCookie(parameterName, parameterValue);
        cookie.setMaxAge(maxAge);
        cookie.setDomain(".shop.example");
        //Should ensure any path of an app calls can be included the server side cookies.
        cookie.setPath("/");
        cookie.setVersion(0);
        writeCookie(cookie);
    }

    /**
     * Every cookie is stored against Constant.GENERAL_PCONE_COOKIE_URI, whatever its domain field
     * says. Store failures are swallowed, so a failed write leaves no trace.
     */
    private void writeCookie(HttpCookie cookie) {
        if (cookie == null)
            return;

        try {
            getCookieStore().add(URI.create(Constant.GENERAL_PCONE_COOKIE_URI), cookie);
        } catch (Exception exception) {
        }
    }

    /**
     * A true flag gives a store persisted in the named SharedPreferences file, which survives
     * restarts. A false flag gives an in-memory store that is lost with the process.
     */
    public CookieStore createCookieStore(String sharedPreferencesName, Boolean perPersistence) {
        if (perPersistence) {
            return new SharedPreferencesCookieStore(this, sharedPreferencesName);
        } else {
            return new InMemoryCookieStore(sharedPreferencesName);
        }
    }

    /**
     * When this method creates the manager, it syncs the store into WebKit's cookie manager but
     * does not set the java.net default. When getCookieManager created it first, the existing
     * instance is returned without syncing.
     */
    public WebKitSyncCookieManager getWebCookieManager() {
        if (mCookieManager == null) {
            mCookieManager = new WebKitSyncCookieManager(createCookieStore("myCookies", true), CookiePolicy.ACCEPT_ALL);
            CookieStoreExtensionsKt.syncToWebKitCookieManager(mCookieManager.getCookieStore());
        }
        return mCookieManager;
    }

    /**
     * Goes through getCookieManager, so the first call from anywhere also creates and installs the
     * cookie manager.
     */
    public CookieStore getCookieStore() {
        return getCookieManager().getCookieStore();
    }

    /**
     * Lazily created; the same NewOrder is returned until resetNewOrder replaces it.
     */
    public NewOrder getNewOrder() {
        if (mNewOrder == null) {
            mNewOrder = new NewOrder();
        }
        return mNewOrder;
    }

    public Config getConfig() {
        if (mConfig == null) {
            mConfig = new Config();
        }
        return mConfig;
    }

    /**
     * Replaces the draft with a fresh one whose two lists are explicitly empty, so later code can
     * add to them without null checks.
     */
    public void resetNewOrder() {
        mNewOrder = new NewOrder();
        mNewOrder.volumeArrayList = new ArrayList<>();
        mNewOrder.orderFlowArrayList = new ArrayList<>();
    }

    public void setIsNeedRefreshProduct(boolean mIsNeedRefreshProduct) {
        this.mIsNeedRefreshProduct = mIsNeedRefreshProduct;
    }

    public boolean getIsNeedRefreshProduct() {
        return mIsNeedRefreshProduct;
    }

    /**
     * Created once from sContext. Calls before onCreate assigns sContext would hand Volley a null
     * context.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(sContext);
        }

        return mRequestQueue;
    }

    /**
     * An empty or null tag falls back to TAG. cancelPendingRequests(TAG) then cancels these
     * together with every untagged request.
     */
    public void addToRequestQueue(Request request, String tag) {
        request.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        addToQueue(request);
    }

    public void addToRequestQueueNoRetry(Request request, String tag) {
        request.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        addToQueueNoRetry(request);
    }

    public void addToRequestQueue(Request request) {
        request.setTag(TAG);
        addToQueue(request);
    }

    private void addToQueue(Request request) {
        request.setRetryPolicy(mPolicy);
        getRequestQueue().add(request);
    }

    private void addToQueueNoRetry(Request request) {
        // A max retry count of -1 leaves no retry after the first attempt.
        request.setRetryPolicy(new DefaultRetryPolicy(0, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(request);
    }

    /**
     * Does nothing before the queue exists; it does not create one just to cancel.
     */
    public void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    /**
     * Every preference accessor goes through this and reads the one private file named TAG. A
     * fresh SharedPreferences reference is fetched and stored in the static field on each call.
     */
    public SharedPreferences getSharedPref() {
        Context context = PineCone.getInstance(null);
        mSharedPreferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return mSharedPreferences;
    }

    /**
     * Same file as getSharedPref(); the context only helps getInstance find the singleton when
     * none is set yet.
     */
    public SharedPreferences getSharedPref(Context context) {
        context = PineCone.getInstance(context);
        mSharedPreferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return mSharedPreferences;
    }

    /**
     * Caches the token in memory and writes it with apply, so the disk write happens in the
     * background while the getters see the new value at once through the field.
     */
    public void setFCMToken(String token) {
        mGCMToken = token;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("gcm_token", mGCMToken);
            editor.apply();
        }
    }

    /**
     * Preferences are read only while the cached token is empty. A token set through setFCMToken
     * is served from memory, and a missing key leaves null.
     */
    public String getFCMToken() {
        if (TextUtils.isEmpty(mGCMToken)) {
            SharedPreferences sp = getSharedPref();
            if (sp != null) {
                mGCMToken = sp.getString("gcm_token", null);
            }
        }
        return mGCMToken;
    }

    public String getFCMToken(Context context) {
        if (TextUtils.isEmpty(mGCMToken)) {
            SharedPreferences sp = getSharedPref(context);
            if (sp != null) {
                mGCMToken = sp.getString("gcm_token", null);
            }
        }
        return mGCMToken;
    }

    /**
     * Uses the caller's preferences object instead of getSharedPref, reading the same "gcm_token"
     * key; a null object leaves the cached value as it is.
     */
    public String getFCMToken(SharedPreferences preferences) {
        if (TextUtils.isEmpty(mGCMToken) && preferences != null) {
            mGCMToken = preferences.getString("gcm_token", null);
        }
        return mGCMToken;
    }

    public String getLaunchADId() {
        SharedPreferences sp = getSharedPref();
        String LaunchResultString = "";
        if (sp != null) {
            LaunchResultString = sp.getString("launch_ad", "");
        }
        return LaunchResultString;
    }

    /**
     * Like most pairs below, this setter writes with apply and silently does nothing without
     * preferences. Its getter returns 0, or the stated default, when the key or the preferences
     * are missing.
     */
    public void setCheckInDueTime(long dueTime) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong("check_in", dueTime);
            editor.apply();
        }
    }

    public long getCheckInDueTime() {
        long dueTime = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            dueTime = sp.getLong("check_in", 0);
        }
        return dueTime;
    }

    public void setFeedAutoExpandTime(long dueTime) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong("feeds", dueTime);
            editor.apply();
        }
    }

    public long getFeedAutoExpandTime() {
        long dueTime = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            dueTime = sp.getLong("feeds", 0);
        }
        return dueTime;
    }

    public void setLaunchADId(String id) {
        mLaundADId = id;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("launch_ad", mLaundADId);
            editor.apply();
        }
    }

    public long getLaunchADIdTime() {
        SharedPreferences sp = getSharedPref();
        long time = 0;
        if (sp != null) {
            time = sp.getLong("launch_ad_time", 0);
        }

        return time;
    }

    public void setLaunchADIdTime(long time) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong("launch_ad_time", time);
            editor.apply();
        }
    }

    public void setLaunchKDId(String id) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("launch_kd_id", id);
            editor.apply();
        }
    }

    public String getLaunchKDId() {
        SharedPreferences sp = getSharedPref();
        String LaunchResultString = "";
        if (sp != null) {
            LaunchResultString = sp.getString("launch_kd_id", "");
        }
        return LaunchResultString;
    }

    /**
     * Kept separate from the FCM token above, under "new_gcm_token", with the same
     * cache-then-preferences lookup.
     */
    public void setNewFCMToken(String token) {
        mNewGCMToken = token;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("new_gcm_token", mNewGCMToken);
            editor.apply();
        }
    }

    public String getNewFCMToken() {
        if (TextUtils.isEmpty(mNewGCMToken)) {
            SharedPreferences sp = getSharedPref();
            if (sp != null) {
                mNewGCMToken = sp.getString("new_gcm_token", null);
            }
        }
        return mNewGCMToken;
    }

    public String getNewFCMToken(Context context) {
        if (TextUtils.isEmpty(mNewGCMToken)) {
            SharedPreferences sp = getSharedPref(context);
            if (sp != null) {
                mNewGCMToken = sp.getString("new_gcm_token", null);
            }
        }
        return mNewGCMToken;
    }

    public String getNewFCMToken(SharedPreferences preferences) {
        if (TextUtils.isEmpty(mNewGCMToken) && preferences != null) {
            mNewGCMToken = preferences.getString("new_gcm_token", null);
        }
        return mNewGCMToken;
    }

    public void setFCMTokenRefreshTime(long time) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong("gcm_token_refresh_time", time);
            editor.apply();
        }
    }

    public long getFCMTokenRefreshTime() {
        long time = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            time = sp.getLong("gcm_token_refresh_time", 0);
        }
        return time;
    }

    public void setDejavuToken(boolean isSet) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("dejavu_token", isSet);
            editor.apply();
        }
    }

    public boolean isDejavuTokenSet() {
        boolean isSet = false;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            isSet = sp.getBoolean("dejavu_token", false);
        }
        return isSet;
    }

    public void setIsOnBoardingShow(boolean isShow) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("on_boarding", isShow);
            editor.apply();
        }
    }

    /**
     * Two defaults differ here: without preferences the answer is false, but with preferences and
     * no stored key it is true.
     */
    public boolean getIsOnBoardingShow() {
        boolean isShow = false;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            isShow = sp.getBoolean("on_boarding", true);
        }
        return isShow;
    }

    /**
     * Holds the time, in milliseconds, after which onAppForegrounded switches adult mode off.
     */
    public void setAdultMaskRefreshTime(long time) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong("adult_mask_time", time);
            editor.apply();
        }
    }

    public long getAdultMaskRefreshTime() {
        long saveTime = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            saveTime = sp.getLong("adult_mask_time", 0);
        }
        return saveTime;
    }

    public void setEventCount(int count) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("event_count", count);
            editor.apply();
        }
    }

    public int getEventCount() {
        int count = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            count = sp.getInt("event_count", 0);
        }
        return count;
    }

    public void setEventDueDate(long date) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong("event_due_date", date);
            editor.apply();
        }
    }

    public long getEventDueDate() {
        long saveTime = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            saveTime = sp.getLong("event_due_date", 0);
        }
        return saveTime;
    }

    public void setCouponCount(int count) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("coupon_count", count);
            editor.apply();
        }
    }

    public int getCouponCount() {
        int count = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            count = sp.getInt("coupon_count", 0);
        }
        return count;
    }

    public void setCouponDueDate(long date) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong("coupon_due_date", date);
            editor.apply();
        }
    }

    public long getCouponDueDate() {
        long saveTime = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            saveTime = sp.getLong("coupon_due_date", 0);
        }
        return saveTime;
    }

    public void setUserMessageCount(int count) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("user_message_count", count);
            editor.apply();
        }
    }

    public int getUserMessageCount() {
        int count = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            count = sp.getInt("user_message_count", 0);
        }
        return count;
    }

    public void setUserMessageDueDate(long date) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong("user_message_due_date", date);
            editor.apply();
        }
    }

    public long getUserMessageDueDate() {
        long saveTime = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            saveTime = sp.getLong("user_message_due_date", 0);
        }
        return saveTime;
    }

    /**
     * Derives the id by decoding the user from the token through ResUtil. Any failure or missing
     * user leaves "".
     */
    public String getUserID(){
        String userID = "";
        try {
            User user = ResUtil.getUserInfoViaToken(sContext);
            if (user != null) {
                userID = user.getUserId();
            }
        }catch (Exception exception){}

        Log.d(TAG, "PineCone_getUserID: userId=" + userID);
        return userID;
    }

    /**
     * Writes the legacy preference copy; getUserToken below reads the cookie instead, so this
     * value only comes back through getUserTokenForOlderVersion.
     */
    public void setUserToken(String userToken) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("user_token", userToken);
            editor.apply();
        }
    }

    /**
     * Returns the last unexpired "pcone_user_token" cookie, or "" when none exists.
     */
    public String getUserToken() {
        return getValueFromCookieManagerByName("pcone_user_token");
    }

    /**
     * Legacy preference copy of the token that checkAppVersionUpdated moves into the cookie store.
     */
    public String getUserTokenForOlderVersion() {
        String userToken = "";
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            userToken = sp.getString("user_token", "");
        }

        return userToken;
    }

    public void setFCMDIDSuccess(boolean isSuccess) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("fcm_did_success", isSuccess);
            editor.apply();
        }
    }

    public Boolean getFCMDIDSuccess() {
        boolean isFCMDIDSuccess = false;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            isFCMDIDSuccess = sp.getBoolean("fcm_did_success", false);
        }

        return isFCMDIDSuccess;
    }

    public void setUserDeviceID(String userToken) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("pcone_user_device_id", userToken);
            editor.apply();
        }
    }

    public String getUserDeviceID() {
        String userToken = "";
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            userToken = sp.getString("pcone_user_device_id", "");
        }
        return userToken;
    }

    /**
     * Holds the value checkAppVersionAndInitialOnAppStart compares against and rewrites on each
     * start.
     */
    public void setCookieAppVersion(int value) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("pcone_app_version", value);
            editor.apply();
        }
    }

    /**
     * 0 means no version was ever stored, which checkIsOnBoardingShow and checkAppVersionUpdated
     * both read as a first run or a very old install.
     */
    public int getCookieAppVersion() {
        int appVersion = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            appVersion = sp.getInt("pcone_app_version", 0);
        }
        return appVersion;
    }

    public void setCookieDejavuDeviceId(String value) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("dejavu_device_id", value);
            editor.apply();
        }
    }

    public String getCookieDejavuDeviceId() {
        String deviceId = "";
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            deviceId = sp.getString("dejavu_device_id", "");
        }
        return deviceId;
    }

    public void setCookieDejavuDeviceHash(String value) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("dejavu_device_hash", value);
            editor.apply();
        }
    }

    /**
     * Read from the cookie store, while setCookieDejavuDeviceHash writes the preference copy that
     * the migration reads.
     */
    public String getCookieDejavuDeviceHash() {
        return getValueFromCookieManagerByName("device_hash");
    }

    private String getCookieDejavuDeviceHashForOlderVersionUpdate() {
        String deviceHash = "";
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            deviceHash = sp.getString("dejavu_device_hash", "");
        }

        return deviceHash;
    }

    public void setCDVersion(int cdVersion) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("city_district_version", cdVersion);
            editor.apply();
        }
    }

    public int getCDVersion() {
        int version = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            version = sp.getInt("city_district_version", 0);
        }
        return version;
    }

    public void setReasonVersion(int cdVersion) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("reason_version", cdVersion);
            editor.apply();
        }
    }

    public int getReasonVersion() {
        int version = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            version = sp.getInt("reason_version", 0);
        }
        return version;
    }

    public void setFAQVersion(int cdVersion) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("faq_version", cdVersion);
            editor.apply();
        }
    }

    public int getFAQVersion() {
        int version = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            version = sp.getInt("faq_version", 0);
        }
        return version;
    }

    public void setPaymentVersion(int cdVersion) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("payment_version", cdVersion);
            editor.apply();
        }
    }

    public int getPaymentVersion() {
        int version = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            version = sp.getInt("payment_version", 0);
        }
        return version;
    }

    public void setTopicInsert(boolean isInsert) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("topic", isInsert);
            editor.apply();
        }
    }

    public boolean getTopicInsert() {
        boolean setInsert = false;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            setInsert = sp.getBoolean("topic", false);
        }
        return setInsert;
    }

    public void setPaymentInsert(boolean isInsert) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("payment_method", isInsert);
            editor.apply();
        }
    }

    public boolean getPaymentInsert() {
        boolean setInsert = false;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            setInsert = sp.getBoolean("payment_method", false);
        }
        return setInsert;
    }

    public void setCDInsert(boolean isInsert) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("city_district", isInsert);
            editor.apply();
        }
    }

    public boolean getCDInsert() {
        boolean setInsert = false;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            setInsert = sp.getBoolean("city_district", false);
        }
        return setInsert;
    }

    public void setReasonInsert(boolean isInsert) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("reason", isInsert);
            editor.apply();
        }
    }

    public boolean getReasonInsert() {
        boolean setInsert = false;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            setInsert = sp.getBoolean("reason", false);
        }
        return setInsert;
    }

    public void setLastNotifyEnable(boolean enable) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("notify_enable", enable);
            editor.apply();
        }
    }

    public boolean getLastNotifyEnable() {
        boolean isEnable = true;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            isEnable = sp.getBoolean("notify_enable", true);
        }
        return isEnable;
    }

    /**
     * Despite the name, reads the "sid2_raw" cookie; the "sid_from_link" preference is read only
     * by the legacy getter below.
     */
    public String getSIDFromLink() {
        return getValueFromCookieManagerByName("sid2_raw");
    }

    public String getSIDFromLinkForOlderVersionUpdate() {
        String sid = "";
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            sid = sp.getString("sid_from_link", "");
        }
        return sid;
    }

    public void setLineID(String sid) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("line_id", sid);
            editor.apply();
        }
    }

    public String getLineID() {
        String sid = "";
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            sid = sp.getString("line_id", "");
        }
        return sid;
    }

    public String getOIDForOlderVersionUpdate() {
        String oid = "";
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            oid = sp.getString("oid", "");
        }
        return oid;
    }

    /**
     * Matches names case-insensitively and skips expired cookies. The loop does not stop at the
     * first hit, so with duplicate names the last match in the store's order wins, and "" is
     * returned when none match.
     */
    public String getValueFromCookieManagerByName(String cookieNAME) {

        CookieStore cookieStore = getCookieStore();
        if (cookieStore == null) {
            return "";
        }
        String value = "";
        List<HttpCookie> cookies = cookieStore.getCookies();
        if (cookies == null) {
            return "";
        }
        for (HttpCookie cookie : cookies) {
            if (!TextUtils.isEmpty(cookie.getName())) {
                if (!cookie.hasExpired() && cookie.getName().equalsIgnoreCase(cookieNAME)) {
                    value = cookie.getValue();
                }
            }
        }
        return value;
    }

    /**
     * Same lookup as getValueFromCookieManagerByName, but returns the matching cookie's domain.
     */
    public String getDomainFromCookieManagerByName(String cookieNAME) {
        CookieStore cookieStore = getCookieStore();
        if (cookieStore == null) {
            return "";
        }
        String domain = "";
        List<HttpCookie> cookies = cookieStore.getCookies();
        if (cookies == null) {
            return "";
        }
        for (HttpCookie cookie : cookies) {
            if (!TextUtils.isEmpty(cookie.getName())) {
                if (!cookie.hasExpired() && cookie.getName().equalsIgnoreCase(cookieNAME)) {
                    domain = cookie.getDomain();
                }
            }
        }
        return domain;
    }

    /**
     * Reads the cookie twice: once for the log line and once for the returned value.
     */
    public String getRID() {
        Log.d("getValueFromCookie", "getRID: getValueFromCookieManagerByName(Constant.TAG_RID)=" + getValueFromCookieManagerByName("RID"));
        return getValueFromCookieManagerByName("RID");
    }

    public String getRIDForOlderVersionUpdate() {
        String rid = "";
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            rid = sp.getString("RID", "");
        }
        return rid;
    }

    public String getClickID() {
        Log.d("getValueFromCookie", "getClickID: getValueFromCookieManagerByName(Constant.TAG_CLICK_ID)=" + getValueFromCookieManagerByName("Click_ID"));
        return getValueFromCookieManagerByName("Click_ID");
    }

    private String getClickIDForOlderVersionUpdate() {
        String click_id = "";
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            click_id = sp.getString("Click_ID", "");
        }
        return click_id;
    }

    public String getAID() {
        Log.d("getValueFromCookie", "getAID: getValueFromCookieManagerByName(Constant.TAG_AID)=" + getValueFromCookieManagerByName("aid"));
        return getValueFromCookieManagerByName("aid");
    }

    private String getAIDForOlderVersionUpdate() {
        String aid = "";
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            aid = sp.getString("aid", "");
        }
        return aid;
    }

    private String getECIDForOlderVersionUpdate() {
        String ecid = "";
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            ecid = sp.getString("ecid", "");
        }
        return ecid;
    }

    private String getShopbackIDForOlderVersionUpdate() {
        String id = "";
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            id = sp.getString("shopbackid", "");
        }
        return id;
    }

    private String getGYMTrackIDForOlderVersionUpdate() {
        String gymTrackID = "";
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            gymTrackID = sp.getString("gym_tripid", "");
        }
        return gymTrackID;
    }

    private String getGYMIDForOlderVersionUpdate() {
        String gymID = "";
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            gymID = sp.getString("gym_id", "");
        }
        return gymID;
    }

    private String getBiggoIDForOlderVersionUpdate() {
        String sid = "";
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            sid = sp.getString("utm_content", "");
        }
        return sid;
    }

    private String getHamiIDForOlderVersionUpdate() {
        String sid = "";
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            sid = sp.getString("subid_1", "");
        }
        return sid;
    }

    public long getHamiIdDueDateForOlderVersionUpdate() {
        long due_date_hami_id = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            due_date_hami_id = sp.getLong("hami_id_due_date", 0);
        }
        return due_date_hami_id;
    }

    private String getSoockerUtmCampaignForOlderVersionUpdate() {
        String id = "";
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            id = sp.getString("utm_campaign", "");
        }
        return id;
    }

    public long getSoockerUtmCampaignDueDateForOlderVersionUpdate() {
        long due_date_utm_campaign_id = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            due_date_utm_campaign_id = sp.getLong("utm_campaign_due_date", 0);
        }
        return due_date_utm_campaign_id;
    }

    public void setSID_RAWForOlderVersionUpdate(String sid_raw) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("sid_raw", sid_raw);
            editor.apply();
        }
    }

    public String getSID_RAW() {
        Log.d("getValueFromCookie", "getSID_RAW: getValueFromCookieManagerByName(Constant.TAG_SID_RAW)=" + getValueFromCookieManagerByName("sid_raw"));
        return getValueFromCookieManagerByName("sid_raw");
    }

    private String getSID_RAWForOlderVersionUpdate() {
        String sidRaw = "";
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            sidRaw = sp.getString("sid_raw", "");
        }
        return sidRaw;
    }

    /**
     * Writes the preference copy; getSID2_RAW reads the cookie of the same name instead.
     */
    public void setSID2_RAW(String sid2_raw) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("sid2_raw", sid2_raw);
            editor.apply();
        }
    }

    public String getSID2_RAW() {
        Log.d("getValueFromCookie", "getSID2_RAW: getValueFromCookieManagerByName(Constant.TAG_SID2_RAW)=" + getValueFromCookieManagerByName("sid2_raw"));
        return getValueFromCookieManagerByName("sid2_raw");
    }

    public String getSID2_RAWForOlderVersionUpdate() {
        String sid2Raw = "";
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            sid2Raw = sp.getString("sid2_raw", "");
        }
        return sid2Raw;
    }

    /**
     * Legacy due dates like this one are stored in milliseconds; writeOidAidSidToCookieManager
     * converts them to seconds before comparing them with the current time.
     */
    public long getSIDDueDateForOlderVersionUpdate() {
        long dueDate = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            dueDate = sp.getLong("sid_due_date", 0);
        }
        return dueDate;
    }

    public long getRIDDueDateForOlderVersionUpdate() {
        long dueDate = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            dueDate = sp.getLong("rid_due_date", 0);
        }
        return dueDate;
    }

    public long getOIDDueDateForOlderVersionUpdate() {
        long dueDate = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            dueDate = sp.getLong("oid_due_date", 0);
        }
        return dueDate;
    }

    public void setRatingRemindDate(long date) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong("rating_remind_date", date);
            editor.apply();
        }
    }

    public long getRatingRemindDate() {
        long date = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            date = sp.getLong("rating_remind_date", 0);
        }
        return date;
    }

    public void setUpdateReviewDate(long date) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong("update_review_date", date);
            editor.apply();
        }
    }

    public long getUpdateReviewDate() {
        long date = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            date = sp.getLong("update_review_date", 0);
        }
        return date;
    }

    public void setOrderReviewDueDate(long date) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong("order_review_date", date);
            editor.apply();
        }
    }

    public long getOrderReviewDueDate() {
        long date = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            date = sp.getLong("order_review_date", 0);
        }
        return date;
    }

    public void setAppGiftNextShowingPeriod(int date) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("app_gift_next_showing_period", date);
            editor.apply();
        }
    }

    /**
     * Defaults to 24 when nothing is stored or preferences are missing.
     */
    public int getAppGiftNextShowingPeriod() {
        int nextShowingPeriod = 24;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            nextShowingPeriod = sp.getInt("app_gift_next_showing_period", 24);
        }
        return nextShowingPeriod;
    }

    public boolean enableGif() {
        boolean enableGif = true;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            enableGif = sp.getBoolean("enable_gif", true);
        }
        return enableGif;
    }

    /**
     * These gift flags default to true, so a fresh install qualifies and displays until a setter
     * writes false.
     */
    public boolean getGiftQualify() {
        boolean giftQualify = true;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            giftQualify = sp.getBoolean("app_gift_qualify", true);
        }
        return giftQualify;
    }

    public void setGiftQualify(boolean enable) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("app_gift_qualify", enable);
            editor.apply();
        }
    }

    public boolean getGiftDisplay() {
        boolean giftDisplay = true;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            giftDisplay = sp.getBoolean("app_gift_display", true);
        }
        return giftDisplay;
    }

    public void setGiftDisplay(boolean enable) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("app_gift_display", enable);
            editor.apply();
        }
    }

    public void setShowAppGiftTime(long time) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong("app_gift_showing_time", time);
            editor.apply();
        }
    }

    public long getShowAppGiftTime() {
        long showAppGiftTime = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            showAppGiftTime = sp.getLong("app_gift_showing_time", 0);
        }
        return showAppGiftTime;
    }

    public void setShowKDTime(long time) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong("app_kd_display", time);
            editor.apply();
        }
    }

    public long getShowKDTime() {
        long showKDTime = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            showKDTime = sp.getLong("app_kd_display", 0);
        }
        return showKDTime;
    }

    public void setHotProductReadDate(String date) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            Log.i(TAG, "setHotProductReadDate: date=" + date);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("hot_product_read_date", date);
            editor.apply();
        }
    }

    public String getHotProductReadDate() {
        String date = "";
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            date = sp.getString("hot_product_read_date", "");
        }
        return date;
    }

    public void setRating(long stars) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong("rating", stars);
            editor.apply();
        }
    }

    public long getRating() {
        long ratingStars = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            ratingStars = sp.getLong("rating", 0);
        }
        return ratingStars;
    }

    public void setIsRating(boolean isRating) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("is_rating", isRating);
            editor.apply();
        }
    }

    public boolean getIsRating() {
        boolean isRating = false;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            isRating = sp.getBoolean("is_rating", false);
        }
        return isRating;
    }

    public void setShowAppRating(boolean isShow) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("show_app_rating", isShow);
            editor.apply();
        }
    }

    public boolean getShowAppRating() {
        boolean isShow = false;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            isShow = sp.getBoolean("show_app_rating", false);
        }
        return isShow;
    }

    /**
     * The due-date getters from here are read only by the legacy migration in
     * writeOidAidSidToCookieManager.
     */
    public long getSBIDDueDateForOlderVersionUpdate() {
        long dueDate = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            dueDate = sp.getLong("shopbackid_due_date", 0);
        }
        return dueDate;
    }

    public long getGYMTrackIDDueDateForOlderVersionUpdate() {
        long id_due_date_gym_trackID = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            id_due_date_gym_trackID = sp.getLong("gym_trickid_due_date", 0);
        }
        return id_due_date_gym_trackID;
    }

    public long getECIDDueDateForOlderVersionUpdate() {
        long dueDate = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            dueDate = sp.getLong("line_ecid_due_date", 0);
        }
        return dueDate;
    }

    public long getBiggoDueDateForOlderVersionUpdate() {
        long dueDate = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            dueDate = sp.getLong("bg_due_date", 0);
        }
        return dueDate;
    }

    /**
     * Written on every process ON_START and read back by logUserVisitTime as the session start.
     */
    public void setAppForegroundTime(String time) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("app_foreground_time", time);
            editor.apply();
        }
    }

    public String getAppForegroundTime() {
        String saveTime = "";
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            saveTime = sp.getString("app_foreground_time", "");
        }
        return saveTime;
    }

    /**
     * Holds a date string. onAppForegrounded compares it with today's date to log at most one
     * visit per day.
     */
    public void setLogUserTime(String time) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("log_user_visit_time", time);
            editor.apply();
        }
    }

    public String getLogUserTime() {
        String saveTime = "";
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            saveTime = sp.getString("log_user_visit_time", "");
        }
        return saveTime;
    }

    public void setPromotionID(String id) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("promotion_id", id);
            editor.apply();
        }
    }

    public String getPromotionID() {
        String id = "";
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            id = sp.getString("promotion_id", "");
        }
        return id;
    }

    public void setPromotionName(String name) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("promotion_name", name);
            editor.apply();
        }
    }

    public String getPromotionName() {
        String name = "";
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            name = sp.getString("promotion_name", "");
        }
        return name;
    }

    public void setPromotionDueDate(long dueDate) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong("promotion_due_date", dueDate);
            editor.apply();
        }
    }

    public void setAppIndexDueTime(long saveTime) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong("app_index_due_date", saveTime);
            editor.apply();
        }
    }

    public long getAppIndexDueTime() {
        long saveTime = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            saveTime = sp.getLong("app_index_due_date", 0);
        }
        return saveTime;
    }

    public long getPromotionDueDate() {
        long dueDate = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            dueDate = sp.getLong("promotion_due_date", 0);
        }
        return dueDate;
    }

    public void setUserFBPic(String pic) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("fb_pic", pic);
            editor.apply();
        }
    }

    public String getUserFBPic() {
        String pic = "";
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            pic = sp.getString("fb_pic", "");
        }
        return pic;
    }

    public void setUserPic(String pic) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("user_pic", pic);
            editor.apply();
        }
    }

    public String getUserPic() {
        String pic = "";
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            pic = sp.getString("user_pic", "");
        }
        return pic;
    }

    public void setUserFBId(String id) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("fb_id", id);
            editor.apply();
        }
    }

    public String getUserFBId() {
        String id = "";
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            id = sp.getString("fb_id", "");
        }
        return id;
    }

    public void setUserName(String name) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("user_name", name);
            editor.apply();
        }
    }

    public String getUserName() {
        String name = "";
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            name = sp.getString("user_name", "");
        }
        return name;
    }

    public void setMoveTop(boolean flag) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("is_move_to_top", flag);
            editor.apply();
        }
    }

    public void setUserEmail(String email) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("email", email);
            editor.apply();
        }
    }

    public String getUserEmail() {
        String email = "";
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            email = sp.getString("email", "");
        }
        return email;
    }

    public void setUserPhone(String phone) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("phone", phone);
            editor.apply();
        }
    }

    public String getUserPhone() {
        String phone = "";
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            phone = sp.getString("phone", "");
        }
        return phone;
    }

    public void setAdultEnable(boolean enable) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("user_is_adult", enable);
            editor.apply();
        }
    }

    /**
     * Defaults to false; onAppForegrounded resets it once the stored mask time has passed.
     */
    public boolean getAdultEnable() {
        boolean enable = false;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            enable = sp.getBoolean("user_is_adult", false);
        }
        return enable;
    }

    public void setUserLogin(boolean enable) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("user_login", enable);
            editor.apply();
        }
    }

    /**
     * Login flag as stored in preferences, compared with getUserLogin during the version-185
     * migration.
     */
    public Boolean getUserLoginFromSP() {
        boolean enable = false;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            enable = sp.getBoolean("user_login", false);
        }
        return enable;
    }

    /**
     * Decides login from the token cookie rather than from preferences. The first cookie whose
     * name matches "pcone_user_token" case-insensitively is decoded, without an expiry check, and
     * a token that does not decode counts as logged out.
     */
    public boolean getUserLogin() {
        boolean isUserLogin = false;
        List<HttpCookie> cookieList = getCookieStore().getCookies();
        if (cookieList == null) {
            return  isUserLogin;
        }

        for (HttpCookie cookie : cookieList) {
            String cookieName = cookie.getName();
            String cookieValue = cookie.getValue();

            if ("pcone_user_token".equalsIgnoreCase(cookieName)) {
                User user = ResUtil.getUserInfoViaToken(this, cookieValue);
                if (user == null) {
                    return isUserLogin;
                } else {
                    isUserLogin = user.isUserLogin();
                    return isUserLogin;
                }
            }
        }

        return isUserLogin;
    }

    public long getSuggestUpdateTime() {
        long saveTime = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            saveTime = sp.getLong("suggest_update", 0);
        }
        return saveTime;
    }

    public void setSuggestUpdateTime(long time) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong("suggest_update", time);
            editor.apply();
        }
    }

    public String getHistoryClearFailTime() {
        String saveTime = "";
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            saveTime = sp.getString("history_clear_fail", "");
        }
        return saveTime;
    }

    public void setHistoryClearFailTime(String time) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("history_clear_fail", time);
            editor.apply();
        }
    }

    public long getProductFloatingCloseTime() {
        long saveTime = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            saveTime = sp.getLong("product_floating_close", 0);
        }
        return saveTime;
    }

    public void setProductFloatingCloseTime(long time) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong("product_floating_close", time);
            editor.apply();
        }
    }

    public long getAppIndexingFloatingCloseTime() {
        long saveTime = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            saveTime = sp.getLong("app_indexing_floating_close", 0);
        }
        return saveTime;
    }

    public void setAppIndexingFloatingCloseTime(long time) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong("app_indexing_floating_close", time);
            editor.apply();
        }
    }

    public long getSuggestShowNotify() {
        long saveTime = 0;
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            saveTime = sp.getLong("suggest_notify", 0);
        }
        return saveTime;
    }

    public void setSuggestShowNotify(long time) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong("suggest_notify", time);
            editor.apply();
        }
    }

    public String getNotifyProductList() {
        String list = "";
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            list = sp.getString("notify_product_list", "");
        }
        return list;
    }

    public void setNotifyProductList(String list) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("notify_product_list", list);
            editor.apply();
        }
    }

    public String getNotifySecretList() {
        String list = "";
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            list = sp.getString("notify_secret_list", "");
        }
        return list;
    }

    public void setNotifySecretList(String list) {
        SharedPreferences sp = getSharedPref();
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("notify_secret_list", list);
            editor.apply();
        }
    }

    /**
     * Clears only the preference copies; the token cookie that getUserToken and getUserLogin read
     * is left untouched.
     */
    public void resetUserInfoPref() {
        setUserToken("");
        setUserFBId("");
        setUserFBPic("");
        setUserName("");
        setUserEmail("");
        setUserPhone("");
        setUserPic("");
        setUserLogin(false);
    }

    public int getDeviceWidth() {
        // Measured once from the default display and cached in the static field, so later
        // rotations or display changes are not reflected.
        if (displayWidth == 0) {
            WindowManager wm = (WindowManager) sContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Rect size = new Rect();
            display.getRectSize(size);
            displayWidth = size.width();
        }
        return displayWidth;
    }

    /**
     * The getters from here return the stored lists themselves, not copies, so a caller that fills
     * or clears one changes it for every other caller.
     */
    public ArrayList<CityModel> getNonIslandCityList() {
        return nonIslandCityArrayList;
    }

    public ArrayList<Category> getCategoryList() {
        return categoryArrayList;
    }

    public void setBottomTabItems(HashMap<Integer, KTBottomNavigationBarItem> bottomTabItemsHashMap) {
        if(bottomTabItemsHashMap != null){
            // Merges into the existing map: entries with the same key are replaced, others are
            // kept, and a null map is ignored.
            mBottomTabItemsHashMap.putAll(bottomTabItemsHashMap);
        }
    }

    public int getBottomTabSelectedIndex() {
        return bottomTabSelectedIndex;
    }

    /**
     * Returns the index just stored, letting callers assign and read it in one expression.
     */
    public int setBottomTabSelectedIndex(int index) {
        bottomTabSelectedIndex = index;
        return bottomTabSelectedIndex;
    }

    public HashMap<Integer, KTBottomNavigationBarItem> getBottomTabItems() {
        return mBottomTabItemsHashMap;
    }


    public ArrayList<CategoryMenu> getCategoryMenuList() {
        return categoryMenuArrayList;
    }

    public ArrayList<Adverts> getAppMessageMiddleAdvertsArrayList() {
        return appMessageMiddleArrayList;
    }

    public ArrayList<Adverts> getAppProductListIndexAdvertsArrayList() {
        return appProductListIndexArrayList;
    }

    public ArrayList<Adverts> getAppLaunchAdvertsArrayList() {
        return appLaunchAdvertsArrayList;
    }

    public ArrayList<Adverts> getAppIndexSpecialEventAdvertsArrayList() {
        return appIndexSpecialEventAdvertsArrayList;
    }

    public ArrayList<Adverts> getAppIndexFloatingBannerArrayList() {
        return appIndexFloatingBannerArrayList;
    }

    public ArrayList<Adverts> getAppProductInfoFloatingBannerArrayList() {
        return appProductInfoFloatingBannerArrayList;
    }

    public ArrayList<Adverts> getAppProductListCommonAdvertsArrayList() {
        return appProductListCommonArrayList;
    }

    public ArrayList<Adverts> getAppCheckInAdvertsArrayList() {
        return appCheckinArrayList;
    }

    public ArrayList<Adverts> getProductInfoTopAdvertsArrayList() {
        return productInfoTopAdvertsArrayList;
    }

    public ArrayList<Adverts> getBrandTopAdvertsArrayList() {
        return appBrandTopAdvertArrayList;
    }

    public ArrayList<Adverts> getBrandMiddleAdvertsArrayList() {
        return appBrandMiddleAdvertArrayList;
    }

    public ArrayList<Adverts> getProductInfoMiddleAdvertsArrayList() {
        return productInfoMiddleAdvertsArrayList;
    }

    public ArrayList<Adverts> getMerchantPageTopAdvertsArrayList() {
        return merchantPageTopAdvertsArrayList;
    }

    public ArrayList<Adverts> getAppNewMemberArrayList() {
        return appNewMemberArrayList;
    }

    public ArrayList<Adverts> getAppNewMemberFloatingBannerArrayList() {
        return appNewMemberFloatingBannerArrayList;
    }

    public ArrayList<Adverts> getAppKDAdvertArrayList() {
        return appKDAdvertArrayList;
    }

    public ArrayList<AdvertsPromote> getProductAdvertsPromoteArrayList() {
        return appProductAdvertsPromoteArrayList;
    }

    public ArrayList<AdvertsPromote> getCouponAdvertsPromoteArrayList() {
        return appCouponAdvertsPromoteArrayList;
    }

    public ArrayList<AdvertsPromote> getServiceAskArrayList() {
        return appServiceAskArrayList;
    }

    public ArrayList<Logo> getLogoArrayList() {
        return appLogoArrayList;
    }

    public ArrayList<Events> getEventArrayList() {
        return eventArrayList;
    }

    public ArrayList<Coupon> getUserCouponArrayList() {
        return couponArrayList;
    }

    public ArrayList<String> getCouponHintArrayList() {
        return couponHintArrayList;
    }

    public ArrayList<String> getSearchTagArrayList() {
        return searchTagArrayList;
    }

    public ArrayList<String> getSearchPlaceHolderArrayList() {
        return searchPlaceHolderArrayList;
    }

    public ArrayList<HotSearchTag> getHotSearchesArrayList() {
        return hotSearchArrayList;
    }

    public ArrayList<AdvertsNew> getAdvertsSpecialArrayList() {
        return advertsSpecialArrayList;
    }

    public ArrayList<AdvertsNew> getAdvertsThemeArrayList() {
        return advertsThemeArrayList;
    }

    public ArrayList<AdvertsNew> getAdvertsCategoryArrayList() {
        return advertsCategoryArrayList;
    }

    public ArrayList<AdvertsNew> getAdvertsBoxArrayList() {
        return advertsBoxArrayList;
    }

    public ArrayList<HomeTheme> getAdvertHomeSpecialThemeArrayList() {
        return advertHomeSpecialThemeArrayList;
    }

    public ArrayList<HomeTheme> getDailySaleThemeArrayList() {
        return dailySaleThemeArrayList;
    }

    public ArrayList<HomeTheme> getAdvertSpecialThemeArrayList() {
        return advertSpecialEventThemeArrayList;
    }

    public ArrayList<DailySaleGroups> getDailySaleGroupList() {
        return dailySaleGroupList;
    }

    public ArrayList<Bank> getBankArrayList() {
        return bankArrayList;
    }

    public ArrayList<TopicList> getCSTopicArrayList() {
        return csTopicArrayList;
    }

    public ArrayList<TopicList> getOrderTopicArrayList() {
        return orderTopicArrayList;
    }

    public ArrayList<TopicList> getFAQTopicArrayList() {
        return faqTopicArrayList;
    }

    /**
     * Announcement texts live only in memory and start as "" on each process start.
     */
    public void setCSAnnounce(String CSAnnounce) {
        mCSAnnounce = CSAnnounce;
    }

    public String getCSAnnounce() {
        return mCSAnnounce;
    }

    public void setRefundAnnounce(String RefundAnnounce) {
        mRefundAnnounce = RefundAnnounce;
    }

    public String getRefundAnnounce() {
        return mRefundAnnounce;
    }
}
