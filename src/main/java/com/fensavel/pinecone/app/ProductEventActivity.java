package com.fensavel.pinecone.app;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.NotificationManagerCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.connection.DejavuAPIRequest;
import com.fensavel.pinecone.listener.CheckAdultEvent;
import com.fensavel.pinecone.listener.LoginEvent;
import com.fensavel.pinecone.listener.LogoutEvent;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.Favorite;
import com.fensavel.pinecone.model.Product;
import com.fensavel.pinecone.util.ActionUtil;
import com.fensavel.pinecone.util.BuildUtil;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.TimeUtil;
import com.fensavel.pinecone.util.ToastUtil;
import com.fensavel.pinecone.util.WebBridgeUtil;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.exceptions.RealmMigrationNeededException;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements FacebookCallback so that share results started through DialogUtil.shareFB reach
 * onSuccess, onCancel and onError. Implements OnClickListener for the bottom navigation buttons,
 * which onClick tells apart by the view tag that setBottomBar sets.
 */
public class ProductEventActivity extends BaseActivity implements FacebookCallback<Sharer.Result>, View.OnClickListener {

    /**
     * Log tag built from the fully qualified class name.
     */
    private final String TAG = ProductEventActivity.class.getName();

    private Context mContext;
    /**
     * Opened by openRealm and closed by closeRealm. It is shared by the favorite add and remove
     * paths and by the asynchronous addFavoriteList callback, which checks isClosed before using
     * it.
     */
    private Realm mRealm;
    /**
     * Receives the results forwarded from onActivityResult, so the Facebook SDK can deliver share
     * outcomes to this activity's callbacks.
     */
    private CallbackManager mCallbackManager;
    private CookieManager mCookieManager;
    private WebSettings mWebSettings;
    /**
     * The bridge object registered under the name "Android". onDestroy sets it to null, which is
     * why every native caller checks it for null first.
     */
    private WebAppInterface mWebInterface;

    //Views
    private WebView mWebView;
    private View mLoading;
    private TextView mMessageView;
    private ViewGroup mRootView;
    /**
     * JSON of the last share request from the page (Facebook, Messenger or LINE). shareCallback
     * adds the result fields to it and sends it back to the page.
     */
    private JSONObject mResult;

    /**
     * The "url" extra, possibly with "#ref=" appended. shouldOverrideUrlLoading also compares
     * redirect targets with it.
     */
    private String mAdUrl = "";
    private String mAdTitle = "";
    /**
     * Set by goSignin. After a login, onEvent(LoginEvent) loads this address instead of mAdUrl
     * when it is not empty.
     */
    private String mRedirectUrl = "";
    private String mRef = "";
    /**
     * Read from the intent. A list value of 1 or 2 makes onBackPressed open the product list
     * before finishing.
     */
    private int mTrackingList, mTrackingSource;
    /**
     * Set when the LINE app was launched. LINE returns no result, so onResume reads this flag once
     * and reports success to the page.
     */
    private boolean mIsLineCallBackSuccess = false;
    /**
     * Decides whether the bottom bar is visible, whether the home menu item shows, which
     * transition the home action uses and how category clicks are logged.
     */
    private boolean mIsFromBottomNavi = false;

    private View mBottomNaiv;
    private AppCompatImageView mIconHot;
    private TextView mBottomHotText;
    private View mBottomHomeBtn;
    private View mBottomCatBtn;
    private View mBottomFavBtn;
    private View mBottomMyBtn;
    /**
     * Becomes true once the page itself has called setAdultEnable. From then on
     * onEvent(CheckAdultEvent) ignores events, so the page is not called back about a change it
     * made.
     */
    private boolean mIsCallbackNotifyAdultEnable = false;
    /**
     * Login state at creation. LoginEvent reloads the page only when this flag shows the user was
     * logged out.
     */
    private boolean mIsLogin = false;
    /**
     * Adult flag last read in setCookie or in onEvent(CheckAdultEvent). Incoming events are
     * compared with it to detect a change.
     */
    private boolean mIsAdultEnable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setupView runs last because it loads mAdUrl, which must already hold the ref fragment,
        // and it uses the Facebook and login state prepared here.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);

        mContext = this;

        // A missing string extra returns null and overwrites the empty-string defaults, so mAdUrl
        // can be null when setupView tests its scheme.
        Intent intent = getIntent();
        if (intent != null) {
            mRef = intent.getStringExtra("dejavu_ref");
            mAdUrl = intent.getStringExtra("url");
            mAdTitle = intent.getStringExtra("title");
            mTrackingList = intent.getIntExtra("tracking_list", 0);
            mTrackingSource = intent.getIntExtra("tracking_source", 0);
            mIsFromBottomNavi = intent.getBooleanExtra("from_bottom_navi", false);
        }

        if(!FormCheckUtil.checkEmptyNull(mRef))
        {
            mAdUrl += "#ref=" + mRef;
        }

        setTrackingTag(getString(R.string.ga_advert));

        // The SDK must be initialized before CallbackManager.Factory.create below and before any
        // share dialog is shown.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(getApplicationContext());
        }

        openRealm();

        mCallbackManager = CallbackManager.Factory.create();

        mIsLogin = PineCone.getInstance(mContext).getUserLogin();

        setupView();


    }

    /**
     * Tries the default instance first. On a migration-needed error, or any other exception, it
     * opens the instance with Constant.getDefaultRealmConfig() instead. If that call also throws,
     * the exception passes through the finally block, which only enables auto-refresh on an
     * instance it actually got, so the instance follows commits made on other threads.
     */
    private void openRealm() {
        try {
            mRealm = Realm.getDefaultInstance();
        } catch (RealmMigrationNeededException e) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        } catch (Exception e) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        } finally {
            if (mRealm != null) {
                mRealm.setAutoRefresh(true);
            }
        }
    }

    /**
     * Safe to call repeatedly: an instance that is missing or already closed is skipped. The field
     * is then set to null, so later null checks on mRealm bail out.
     */
    private void closeRealm() {
        if (mRealm == null || mRealm.isClosed()) return;
        mRealm.close();
        mRealm = null;
    }

    @Override
    protected void onDestroy() {

        // The teardown order matters. A blank page stops running scripts. The view is detached
        // from mRootView before destroy(). The bridge is removed and JavaScript disabled so no
        // further page calls reach this activity. The clients are cleared so no callbacks fire on
        // a destroyed view.
        if (mWebView != null) {
            mWebView.loadUrl("about:blank");
            mRootView.removeView(mWebView);
            mWebView.stopLoading();
            mWebView.removeJavascriptInterface("Android");
            mWebSettings.setJavaScriptEnabled(false);
            mWebInterface = null;
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }

        super.onDestroy();

        // Realm closes only after super.onDestroy, once the WebView can no longer trigger favorite
        // writes.
        closeRealm();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is cleared before the callback, so a second resume does not report success
        // again.
        if (mIsLineCallBackSuccess) {
            mIsLineCallBackSuccess = false;
            if (mWebInterface != null) {
                mWebInterface.lineShareCallback(true);
            }
        }
    }

    @Override
    protected void updateToolbar() {
        super.updateToolbar();

        // mAdTitle may have been replaced by the page's own title in onPageStarted or
        // onPageFinished.
        TextView title = getToolbar().findViewById(R.id.title);
        title.setText(mAdTitle);
    }

    /**
     * Stores today's date as the date the hot products were read and draws the hot tab as the
     * current tab. Each other button is tagged with its own view id, which onClick compares
     * against. This runs even when the bar is hidden.
     */
    protected void setBottomBar()
    {
        PineCone.getInstance(mContext).setHotProductReadDate(TimeUtil.getTodayDateString());

        mIconHot = findViewById(R.id.icon_hot);
        mIconHot.setImageResource(R.drawable.ic_bottom_hot_on_24dp);

        mBottomHotText = findViewById(R.id.bottomHotText);

        mBottomHotText.setTextColor(getResources().getColor(R.color.colorPrimary));

        mBottomHomeBtn = findViewById(R.id.homeBtn);
        mBottomHomeBtn.setTag(R.id.homeBtn);
        mBottomHomeBtn.setOnClickListener(this);

        mBottomCatBtn = findViewById(R.id.catBtn);
        mBottomCatBtn.setTag(R.id.catBtn);
        mBottomCatBtn.setOnClickListener(this);

        mBottomFavBtn = findViewById(R.id.favBtn);
        mBottomFavBtn.setTag(R.id.favBtn);
        mBottomFavBtn.setOnClickListener(this);

        mBottomMyBtn = findViewById(R.id.myBtn);
        mBottomMyBtn.setTag(R.id.myBtn);
        mBottomMyBtn.setOnClickListener(this);
    }

    private void setupView() {

        setToolbar(R.string.app_name_pinecone, mIsFromBottomNavi);
        updateToolbar();

        mLoading = findViewById(R.id.loading);
        mWebView = findViewById(R.id.webView);
        mMessageView = findViewById(R.id.messageView);

        mBottomNaiv = findViewById(R.id.bottomNavi);
        // The bottom bar shows only when the screen was opened from the bottom navigation.
        mBottomNaiv.setVisibility(mIsFromBottomNavi ? View.VISIBLE : View.GONE);

        setBottomBar();

        mRootView = findViewById(R.id.rootView);

        mWebSettings = mWebView.getSettings();
        if (mWebSettings != null) {

            // JavaScript is required for the bridge. Pages are laid out at their wide viewport and
            // can be zoomed by gesture without on-screen controls. Caching is turned off.
            mWebSettings.setJavaScriptEnabled(true);
            mWebSettings.setLoadWithOverviewMode(true);
            mWebSettings.setUseWideViewPort(true);
            mWebSettings.setSupportZoom(true);
            mWebSettings.setBuiltInZoomControls(true);
            mWebSettings.setDisplayZoomControls(false);
            mWebSettings.setAppCacheEnabled(false);
            mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

            String userAgentPrefix = mWebSettings.getUserAgentString();
            // The default user agent is kept and a fixed app suffix is appended to it.
            String userAgentPostfix = " PconeAPP/Android/6.71";
            String userAgent = userAgentPrefix + userAgentPostfix;
            mWebSettings.setUserAgentString(userAgent);

            mWebSettings.setDomStorageEnabled(true);
            mWebSettings.setDatabaseEnabled(true);
            // A text zoom of 100 keeps page text at its own size regardless of the system font
            // scale.
            mWebSettings.setTextZoom(100);
        }

        // The bridge is registered before any load, so the first page's scripts can already reach
        // window.Android.
        mWebInterface = new WebAppInterface(this, mWebView);
        mWebView.addJavascriptInterface(mWebInterface, "Android");
        // Both shouldOverrideUrlLoading overloads below route URLs the same way; a change to one
        // must be made in the other.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url == null) {
                    return false;
                }

                if (url.startsWith("pcone://")) {
                    String ref = IntentUtil.getRef(Uri.parse(url));
                    ActionUtil.processDeepLink(mContext, url, 9, 12, ref);
                } else if (url.startsWith("market://details?id=") || url.startsWith("https://play.google.com/store/apps/details?id=")) {
                    IntentUtil.launchPlayStore(mContext, url);
                } else if (url.startsWith("http:") || url.startsWith("https:")) {

                    // An http(s) link is loaded explicitly in this view after the bridge is
                    // exposed for it. The return value is true when checkUrlSame says the link
                    // differs from mAdUrl and false when it matches.
                    WebBridgeUtil.exposeBridge(view, url, mWebInterface, "Android");
                    view.loadUrl(url);

                    return !FormCheckUtil.checkUrlSame(url, mAdUrl);//檢查redirect網址是否和本身一樣

                } else if (url.startsWith("intent://")) {
                    try {
                        Context context = view.getContext();
                        Intent intent = new Intent();

                        // The link is parsed as an intent URI. BROWSABLE is added and the
                        // component and selector are cleared, so only activities that accept
                        // browsable intents can match and the page cannot name a specific
                        // component.
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        if (intent != null) {
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            view.stopLoading();

                            PackageManager packageManager = context.getPackageManager();
                            ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);

                            if (info != null) {
                                context.startActivity(intent);
                            } else {
                                String fallbackUrl = intent.getStringExtra("browser_fallback_url");

                                if (fallbackUrl != null) {

                                    WebBridgeUtil.exposeBridge(view, fallbackUrl, mWebInterface, "Android");
                                    view.loadUrl(fallbackUrl);

                                    return true;

                                } else {
                                    Intent intentData = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                                    context.startActivity(intentData);
                                }
                            }
                        }
                    } catch (URISyntaxException e) {
                        Log.e(TAG, "URISyntaxException: " + e);
                    } catch (ActivityNotFoundException e) {
                        ToastUtil.showWarningToast(mContext, R.string.warming_not_install_app);
                    } catch (Exception e) {
                        Log.e(TAG, "Exception: " + e);
                    }
                } else {
                    // Any other scheme, such as tel: or mailto:, goes to the system as
                    // ACTION_VIEW. If no app handles it, a not-installed toast is shown.
                    try {
                        Context context = view.getContext();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));

                        context.startActivity(intent);

                    } catch (ActivityNotFoundException e) {
                        ToastUtil.showWarningToast(mContext, R.string.warming_not_install_app);
                    } catch (Exception e) {
                        Log.e(TAG, "Exception: " + e);
                    }
                }

                // Every branch reaches this return except the http(s) branch and the intent
                // fallback page, which return early.
                return false;
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                Uri requestUri = request.getUrl();

                if (requestUri == null) {
                    return false;
                }

                String url = requestUri.toString();

                if (url != null) {

                    if (url.startsWith("pcone://")) {
                        String ref = IntentUtil.getRef(Uri.parse(url));
                        ActionUtil.processDeepLink(mContext, url, 9, 12, ref);
                    } else if (url.startsWith("market://details?id=") || url.startsWith("https://play.google.com/store/apps/details?id=")) {
                        IntentUtil.launchPlayStore(mContext, url);
                    } else if (url.startsWith("http:") || url.startsWith("https:")) {

                        WebBridgeUtil.exposeBridge(view, url, mWebInterface, "Android");
                        view.loadUrl(url);

                        return !FormCheckUtil.checkUrlSame(url, mAdUrl);//檢查redirect網址是否和本身一樣

                    } else if (url.startsWith("intent://")) {
                        try {
                            Context context = view.getContext();
                            Intent intent = new Intent();

                            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            if (intent != null) {
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent.setComponent(null);
                                intent.setSelector(null);
                                view.stopLoading();

                                PackageManager packageManager = context.getPackageManager();
                                ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);

                                if (info != null) {
                                    context.startActivity(intent);
                                } else {
                                    String fallbackUrl = intent.getStringExtra("browser_fallback_url");

                                    if (fallbackUrl != null) {

                                        WebBridgeUtil.exposeBridge(view, fallbackUrl, mWebInterface, "Android");
                                        view.loadUrl(fallbackUrl);

                                        return true;

                                    } else {
                                        Intent intentData = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                                        context.startActivity(intentData);
                                    }
                                }
                            }
                        } catch (URISyntaxException e) {
                            Log.e(TAG, "URISyntaxException: " + e);
                        } catch (ActivityNotFoundException e) {
                            ToastUtil.showWarningToast(mContext, R.string.warming_not_install_app);
                        } catch (Exception e) {
                            Log.e(TAG, "Exception: " + e);
                        }
                    } else {
                        try {
                            Context context = view.getContext();
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));

                            context.startActivity(intent);

                        } catch (ActivityNotFoundException e) {
                            ToastUtil.showWarningToast(mContext, R.string.warming_not_install_app);
                        } catch (Exception e) {
                            Log.e(TAG, "Exception: " + e);
                        }
                    }

                }
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Delegates to the default WebViewClient handling, which cancels the request.
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                showLoading(false);

                view.clearCache(true);

                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    mAdTitle = title;
                } else {
                    if (TextUtils.isEmpty(mAdTitle)) {
                        mAdTitle = getString(R.string.app_name_pinecone);
                    }
                }
                setToolbar(mAdTitle);
                updateToolbar();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The spinner shows at each navigation. The title changes here only if the view
                // already reports one, since the new page's title may not be known yet.
                showLoading(true);

                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    mAdTitle = title;
                    setToolbar(mAdTitle);
                    updateToolbar();
                }
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                // Hides the spinner as soon as the new page's content is visible, which can happen
                // before onPageFinished.
                showLoading(false);
            }
        });
        // Progress updates go only to the default handler; the spinner is driven by the page
        // callbacks above.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        // Rendering switches to a software layer when isKitKat() is false and
        // isWebViewHardwareAcceleratedCrash() is true.
        if (!BuildUtil.isKitKat()) {
            if (BuildUtil.isWebViewHardwareAcceleratedCrash()) {
                mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        }

        // Cookies are written before the first load, so the first request already carries the
        // token, the device id and the adult flag.
        setCookie(mAdUrl);

        mWebView.loadDataWithBaseURL("", "<HTML><BODY></BODY></HTML>", "text/html", "utf-8", "");

        // An address that is not http(s), null included, is handed to the system instead. The
        // finally block then closes this screen whether that launch worked or threw. A null
        // address fails in Uri.parse and ends in the generic catch.
        if (mAdUrl != null && (mAdUrl.startsWith("http:") || mAdUrl.startsWith("https:"))) {
            WebBridgeUtil.exposeBridge(mWebView, mAdUrl, mWebInterface, "Android");
            mWebView.loadUrl(mAdUrl);
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(mAdUrl));

                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtil.showWarningToast(mContext, R.string.warming_not_install_app);
            } catch (Exception e) {
                Log.e(TAG, "Exception: " + e);
            } finally {
                onBackPressed();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.N)//API24
    public boolean isCleartextTrafficPermitted(String hostname) {

        NetworkSecurityPolicy policy = NetworkSecurityPolicy.getInstance();

        return policy.isCleartextTrafficPermitted(hostname);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // The home action is hidden when the screen was opened from the bottom navigation.
        // Otherwise it stays as inflated.
        MenuItem item = menu.findItem(R.id.action_home);
        if (item != null) {
            if (mIsFromBottomNavi) {
                item.setVisible(false);
            }
        }

        return super.onPrepareOptionsMenu(menu);
    }

    private void showLoading(boolean show) {
        // Finds the view again if setupView has not stored it yet.
        if (mLoading == null) {
            mLoading = findViewById(R.id.loading);
        }

        if (show) {
            mLoading.setVisibility(View.VISIBLE);
        } else {
            mLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the product by display id and stores it as a favorite. The response handler checks
     * success and then posts the Realm write to the UI thread, the thread that opened mRealm.
     * Failed responses and request errors, for which no listener is given, are dropped silently.
     */
    private void addFavorite(final String displayId) {
        APIRequest.doGetProduct(mContext, displayId, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (!JsonParserUtil.isSuccess(response)) {
                    return;
                }

                final Product product = JsonParserUtil.parseProduct(response);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addCollectToDB(mContext, mRealm, product);
                    }
                });
            }

        }, null);
    }

    /**
     * Posts the local delete to the UI thread, the thread that opened mRealm.
     */
    private void removeFavorite(final String productId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                removeCollectFromDB(mContext, mRealm, productId);
            }
        });
    }

    @Override
    protected void addCollectToDB(Context context, Realm realm, final Product product) {

        if (realm == null || context == null || product == null) {
            return;
        }

        DejavuAPIRequest.doAddFavorite(getApplicationContext(), product.display_id, "", new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        FirebaseAnalyticsManager.getInstance().addToWishList(product.category, product.product_name, product.display_id);

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Favorite favorite = new Favorite();

                favorite.realmSet$display_id(product.display_id);
                favorite.realmSet$name(product.product_name);
                favorite.realmSet$discount(product.lowest_discount);
                favorite.realmSet$image(product.main_image_url_large);
                favorite.realmSet$msrp(product.msrp);
                favorite.realmSet$lowest_price(product.lowest_price);
                // Every favorite saved here is marked buyable (1), and its collect count is stored
                // as text.
                favorite.realmSet$is_buyable(1);
                favorite.realmSet$collect_count(String.valueOf(product.collect_count));
                favorite.realmSet$rating_avg(product.rating_avg);
                favorite.realmSet$rating_count(product.rating_count);
                favorite.realmSet$total_bought(product.total_bought);
                favorite.realmSet$added_at(TimeUtil.getTodayDateTimeString());
                favorite.realmSet$sync(false);
                favorite.realmSet$is_adult(product.is_adult);
                favorite.realmSet$price_secret(product.limited_sale_price_secret);

                // copyToRealmOrUpdate inserts the favorite, or overwrites an existing object with
                // the same primary key, so adding the same product twice does not create a
                // duplicate.
                realm.copyToRealmOrUpdate(favorite);
            }
        });

        if (product != null) {
            addFavoriteList(context, product.display_id, realm);
        }
    }

    @Override
    protected void removeCollectFromDB(Context context, Realm realm, final String productId) {

        if (realm == null || context == null) {
            return;
        }

        try {
            RealmResults<Favorite> results = realm.where(Favorite.class).equalTo("display_id", productId).findAll();
            realm.beginTransaction();
            results.deleteAllFromRealm();
            realm.commitTransaction();
        } catch (Exception e) {

        } finally {
            removeFavoriteList(context, productId);
        }
    }

    /**
     * Runs only for a logged-in user with a display id and a context. The request form describes a
     * single product at index 0. Example: display id "A1" sends "products[0][product_id]" set to
     * "A1" and "products[0][added_at]" set to the current time.
     */
    protected void addFavoriteList(Context context, final String displayId, final Realm realm) {

        if (displayId == null || context == null) {
            return;
        }

        if (!PineCone.getInstance(context).getUserLogin()) {
            return;
        }

        Map<String, String> params = new HashMap();
        params.put("products[0][product_id]", displayId);
        params.put("products[0][added_at]", TimeUtil.getTodayDateTimeString());
        APIRequest.doAddCollection(context, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (JsonParserUtil.isSuccess(response)) {

                    // The response can arrive after onDestroy has closed Realm, so a closed or
                    // missing instance makes it skip the sync update.
                    if (realm == null || realm.isClosed()) {
                        return;
                    }

                    Favorite favorite = realm.where(Favorite.class).equalTo("display_id", displayId).findFirst();
                    if (favorite != null) {
                        realm.beginTransaction();
                        favorite.realmSet$sync(true);
                        realm.commitTransaction();
                    }

                }
            }

        }, null);
    }

    /**
     * Follows the same guards and index-0 form as addFavoriteList. The server's reply is ignored.
     */
    protected void removeFavoriteList(Context context, final String displayId) {

        if (displayId == null || context == null) {
            return;
        }

        if (!PineCone.getInstance(context).getUserLogin()) {
            return;
        }

        Map<String, String> params = new HashMap();
        params.put("products[0][product_id]", displayId);

        APIRequest.doDeleteCollection(context, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

            }

        }, null);
    }

    private void setCookie(String adUrl) {

        // Before Lollipop, CookieSyncManager must be created before CookieManager is used; the
        // final sync step below also depends on it.
        if (!BuildUtil.isLollipop()) {
            CookieSyncManager.createInstance(this);
        }

        // The app's cookie store is synced into WebKit's cookie jar, which the page then uses.
        PineCone.getInstance(mContext).getWebCookieManager();
        mCookieManager = CookieManager.getInstance();
        // When no CookieManager is returned, a warning dialog is shown and its button closes the
        // activity.
        if (mCookieManager == null) {
            DialogUtil.showAlertDialog(getSupportFragmentManager(), null, getString(R.string.warming_update_webview), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            return;
        }

        mCookieManager.setAcceptCookie(true);
        if (BuildUtil.isLollipop()) {
            // Third-party cookies are allowed for this WebView only on Lollipop and later, where
            // the setting exists.
            mCookieManager.setAcceptThirdPartyCookies(mWebView, true);
        }

        String token = PineCone.getInstance(mContext).getUserToken();
        String deviceId = PineCone.getInstance(mContext).getUserDeviceID();

        //set Token
        if (!TextUtils.isEmpty(token)) {
            mCookieManager.setCookie(".shop.example", "pcone_user_token=" + token);
        }

        //set DeviceId
        if (!TextUtils.isEmpty(deviceId)) {
            mCookieManager.setCookie(".shop.example", "pcone_user_device_id=" + deviceId);
        }

        //set OetEnable
        mIsAdultEnable = PineCone.getInstance(mContext).getAdultEnable();
        // The adult flag cookie is always written: "1" (after a space) when enabled, and a literal
        // pair of quote characters when disabled.
        if (mIsAdultEnable) {
            mCookieManager.setCookie(".shop.example", "pcone_oet= 1");
        } else {
            mCookieManager.setCookie(".shop.example", "pcone_oet=''");
        }

        // flush() on Lollipop and later, or CookieSyncManager.sync() before that, writes the
        // cookies to storage before loading begins.
        if (BuildUtil.isLollipop()) {
            mCookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    @Override
    public void onSuccess(Sharer.Result result) {

        if (mWebInterface == null) {
            return;
        }

        mWebInterface.facebookShareCallback(true);
    }

    @Override
    public void onCancel() {

        if (mWebInterface == null) {
            return;
        }

        mWebInterface.facebookShareCallback(false);
    }

    @Override
    public void onError(FacebookException e) {

        if (mWebInterface == null) {
            return;
        }

        mWebInterface.facebookShareCallback(false);
    }

    @Override
    public void onClick(View view) {

        if (view == null) {
            return;
        }

        Object object = view.getTag();
        if (object == null) {
            return;
        }

        if (object.equals(R.id.homeBtn)) {
            AnalyticsControl.logEvent(getString(R.string.ga_home_page), getString(R.string.ga_click), getString(R.string.ga_click_home_bottom));
            IntentUtil.launchProductListActivityFromBottomNavi(mContext);
        } else if (object.equals(R.id.favBtn)) {
            AnalyticsControl.logEvent(getString(R.string.ga_home_page), getString(R.string.ga_click), getString(R.string.ga_click_collection_bottom));
            IntentUtil.launchCollectionActivity(mContext, "favorite", true, 9, 12);
        } else if (object.equals(R.id.myBtn)) {
            AnalyticsControl.logEvent(getString(R.string.ga_home_page), getString(R.string.ga_click), getString(R.string.ga_click_my_settings_bottom));
            IntentUtil.launchMyAccountActivity(mContext, 9, 12, true);
        } else if (object.equals(R.id.catBtn)) {
            if (mIsFromBottomNavi) {
                AnalyticsControl.logEvent(getString(R.string.ga_home_page), getString(R.string.ga_click), getString(R.string.ga_click_category_bottom));
            }
            IntentUtil.launchCategoryActivity(mContext, 0, null, mIsFromBottomNavi);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration runs from onStart to onStop. Sticky events posted while the screen was
        // stopped are delivered when it registers again.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);

        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.menu_webview, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home action logs an event and opens the product list with a transition that depends
        // on how the screen was opened. It then closes all activities. Every item returns true
        // after super has seen it.
        super.onOptionsItemSelected(item);

        int id = item.getItemId();

        if (id == R.id.action_home) {
            trackingEvent(getString(R.string.ga_product), getString(R.string.ga_click), getString(R.string.ga_click_home));
            IntentUtil.launchProductListActivity(this, "a_header_home");

            if (mIsFromBottomNavi) {
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            } else {
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
            closeAllActivities();
        }

        return true;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {

        if (event.isLogin()) {
            EventBus.getDefault().removeStickyEvent(LogoutEvent.class);
        }

        if (event.isLogin() && ! mIsLogin) {
            mIsLogin = PineCone.getInstance(mContext).getUserLogin();

            if(TextUtils.isEmpty(mRedirectUrl))
            {
                setCookie(mAdUrl);
                WebBridgeUtil.exposeBridge(mWebView, mAdUrl, mWebInterface, "Android");
                mWebView.loadUrl(mAdUrl);
            }else{
                setCookie(mRedirectUrl);
                WebBridgeUtil.exposeBridge(mWebView, mRedirectUrl, mWebInterface, "Android");
                mWebView.loadUrl(mRedirectUrl);
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CheckAdultEvent event) {

        if (mIsCallbackNotifyAdultEnable) {
            return;
        }

        final boolean isEnable = event.isAdult();

        if (isEnable != mIsAdultEnable) {

            mIsAdultEnable = PineCone.getInstance(mContext).getAdultEnable();

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mWebInterface == null) {
                        return;
                    }

                    mWebInterface.refreshAdult(isEnable);
                }
            });
        }
    }

    private void shareFB(final String href) {

        DialogUtil.shareFB(mContext, this, href, mCallbackManager, this);
    }

    private void shareFBMessage(final String href) {

        DialogUtil.shareFBMessage(mContext, this, href, mCallbackManager, this);
    }

    private void shareLine(String text) {

        if (!IntentUtil.launchLine(mContext, text)) {

            DialogUtil.showAlertDialog(getSupportFragmentManager(), null, getString(R.string.warming_not_install_line),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mWebInterface == null) {
                                return;
                            }

                            mWebInterface.lineShareCallback(false);
                        }
                    });
        } else {
            mIsLineCallBackSuccess = true;
        }
    }

    private void showEnableNotifyDialog() {
        // The confirm button opens the system settings; the cancel button does nothing.
        DialogUtil.showCustomAlertDialog(getSupportFragmentManager(), getString(R.string.warming_not_enable_notify), getString(R.string.description_enable_notify),
                getString(R.string.action_go_to_enable), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IntentUtil.launchSettings(mContext);
                    }
                },
                getString(R.string.action_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards every result to the Facebook SDK so its share dialogs can finish and call back.
        if (mCallbackManager != null) {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public class WebAppInterface {
        private Context mContext;
        private WebView mWebView;

        WebAppInterface(Context context, WebView webView) {
            mContext = context;
            mWebView = webView;
        }

        /**
         * JSON keys shared by the page's requests and the callback payloads sent back to it.
         */
        private final String status = "status";

        private final String NAME = "name";

        private final String TITLE = "title";

        private final String MESSAGE = "message";

        //addCollection, removeCollection, goProductInfo
        private final String DISPLAYID = "displayId";

        private final String DISPLAYIDS = "displayIds";

        //goSignin
        private final String REDIRECTURL = "redirectUrl";

        //goProductVideo
        private final String YOUTUBEID = "youtubeId";

        //goFacebookShare, goFacebookMessenger
        private final String HREF = "href";

        private final String LINK = "link";

        private final String SUCCESS = "success";

        private final String RESPONSE = "response";

        //goLineShare
        private final String TEXT = "text";

        //goProductCategory
        private final String CATEGORYID = "categoryId";

        //goSearchKeyword
        private final String KEYWORD = "keyword";

        //goDeepLink
        private final String PATH = "path";

        //goCustomerService
        private final String FAQID = "faqId";

        //setAdultEnable
        private final String ENABLE = "enable";

        private final String PAYLOAD = "payload";

        private final String FIRE_AT = "fire_at";

        private final String SUCCESS_MESSAGE = "success_message";

        private final String NOTIFICATIONS = "notifications";


        @JavascriptInterface
        public void goAccount(String json) {
            IntentUtil.launchMyAccountActivity(mContext, 9, 12, false);
        }

        @JavascriptInterface
        public void goCollection(String json) {

            IntentUtil.launchCollectionActivity(mContext, "favorite", false, 9, 12);
        }

        @JavascriptInterface
        public void addCollection(final String json) {
            // Expects {"displayId":"..."}. A missing key yields an empty string, which is still
            // passed on.
            try {
                JSONObject object = new JSONObject(json);
                String displayId = object.optString(DISPLAYID);

                addFavorite(displayId);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @JavascriptInterface
        public void removeCollection(final String json) {

            try {
                JSONObject object = new JSONObject(json);
                String displayId = object.optString(DISPLAYID);

                removeFavorite(displayId);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void goProductList(String json) {
            IntentUtil.launchProductListActivity(mContext);
        }

        @JavascriptInterface
        public void goProductInfo(String json) {
            try {
                JSONObject object = new JSONObject(json);
                String displayId = object.optString(DISPLAYID);

                IntentUtil.launchProductDetailActivity(mContext, displayId, null, false, 9, 12);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void goSignin(String json) {
            try {
                JSONObject object = new JSONObject(json);
                mRedirectUrl = object.optString(REDIRECTURL);//取得重新導向網址

                try {
                    EventBus.getDefault().removeStickyEvent(LoginEvent.class);
                } catch (Exception e) {
                    //hide
                }

                IntentUtil.launchLoginActivity(mContext);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void goFacebookShare(String json) {
            try {
                mResult = new JSONObject(json);

                String href = mResult.optString(HREF);

                shareFB(href);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void goFacebookMessenger(String json) {
            try {
                mResult = new JSONObject(json);

                String href = mResult.optString(HREF);

                shareFBMessage(href);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void goLineShare(String json) {
            try {
                mResult = new JSONObject(json);

                String text = mResult.optString(TEXT);
                shareLine(text);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void facebookShareCallback(boolean success) {
            shareCallback(1, success);
        }

        @JavascriptInterface
        public void lineShareCallback(boolean success) {
            shareCallback(2, success);
        }

        // type 1: Facebook, type 2: LINE
        public void shareCallback(int type, boolean success) {
            if (mWebView == null) {
                return;
            }

            if (mResult != null) {
                try {

                    mResult.put(SUCCESS, success);
                    mResult.put(RESPONSE, "");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (1 == type) {
                mWebView.loadUrl("javascript:AndroidBridge.facebookShareCallback(" + mResult.toString() + ");");
            } else if (2 == type) {
                if (mResult.has(TEXT)) {
                    mResult.remove(TEXT);
                }
                mWebView.loadUrl("javascript:AndroidBridge.lineShareCallback(" + mResult.toString() + ");");
            }
        }

        /**
         * Sends {"enable":1} when enabled and {"enable":-1} otherwise to
         * AndroidBridge.setAdultEnableCallback.
         */
        public void refreshAdult(boolean enable) {

            try {
                JSONObject object = new JSONObject();
                object.put(ENABLE, enable ? 1 : -1);
                runOnUIThread("javascript:AndroidBridge.setAdultEnableCallback", object.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void setAdultEnable(String json) {

            try {
                JSONObject object = new JSONObject(json);
                boolean enable = object.optInt(ENABLE) == 1 ? true : false;//取出布林值

                PineCone.getInstance(mContext).setAdultEnable(enable);

                mIsCallbackNotifyAdultEnable = true;

                EventBus.getDefault().postSticky(new CheckAdultEvent(enable));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void goProductCategory(String json) {

            try {
                JSONObject object = new JSONObject(json);
                // A missing category id becomes 0.
                int categoryId = object.optInt(CATEGORYID);

                IntentUtil.launchCategoryProductListActivity(mContext, categoryId, "", 9, 12, "");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void goProductVideo(String json) {
            try {
                JSONObject object = new JSONObject(json);
                String youtubeId = object.optString(YOUTUBEID);
                String displayId = object.optString(DISPLAYID);

                IntentUtil.launchYouTubeActivity(mContext, youtubeId, displayId, 9, 12);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void goCouponList(String json) {
            IntentUtil.launchEventsCouponActivity(mContext, 2, 9, 12);
        }

        @JavascriptInterface
        public void goSearchKeyword(String json) {
            try {
                JSONObject object = new JSONObject(json);
                String keyword = object.optString(KEYWORD);

                IntentUtil.launchSearchActivity(mContext, keyword, "event", "", 9, 12);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void goDeepLink(String json) {
            try {
                JSONObject object = new JSONObject(json);
                String path = object.optString(PATH);

                String ref = IntentUtil.getRef(Uri.parse(path));
                ActionUtil.processDeepLink(mContext, path, 9, 12, ref);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void goPlayStore() {
            IntentUtil.launchPlayStore(mContext);
        }

        @JavascriptInterface
        public void goCustomerService(String json) {
            try {
                JSONObject object = new JSONObject(json);
                String displayId = object.optString(DISPLAYID);//問題
                String faqId = object.optString(FAQID);//常見問題

                if (!FormCheckUtil.checkEmptyNull(displayId)) {
                    IntentUtil.launchContactCSActivity(mContext, displayId, "", "", "", "", 0, "other", 9, 12);
                } else if (!FormCheckUtil.checkEmptyNull(faqId)) {
                    IntentUtil.launchContactCSActivity(mContext, "", faqId, "", "", "", 0, "other", 9, 12);
                } else {
                    IntentUtil.launchCustomerServiceActivity(mContext);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void addLocalNotification(String json) {
            if (!checkNotify()) {
                showEnableNotifyDialog();
                return;
            }

            try {
                JSONObject object = new JSONObject(json);
                final String displayId = object.optString(DISPLAYID);
                APIRequest.doGetProduct(mContext, displayId, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        if (!JsonParserUtil.isSuccess(response)) {
                            return;
                        }

                        Product product = JsonParserUtil.parseProduct(response);
                        if (product == null) {
                            return;
                        }
                        IntentUtil.addLimitSaleReminder(mContext, product.limited_sale_starttime, product.product_name, product.lowest_price, displayId, true);
                        addLocalNotificationCallback(displayId);
                    }
                }, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void addNotifications(String json) {
            if (!checkNotify()) {
                showEnableNotifyDialog();
                return;
            }

            try {
                JSONObject object = new JSONObject(json);
                String successMessage = object.optString(SUCCESS_MESSAGE);
                JSONArray array = object.optJSONArray(NOTIFICATIONS);
                for (int i = 0; array != null && i < array.length(); i++) {
                    JSONObject obj = array.optJSONObject(i);
                    if (obj == null) {
                        continue;
                    }

                    String title = obj.optString(TITLE);
                    String message = obj.optString(MESSAGE);
                    String payload = obj.optString(NAME);
                    String fire_at = obj.optString(FIRE_AT);
                    String link = obj.optString(LINK);

                    IntentUtil.addSecretSaleReminder(mContext, payload, title, message, fire_at, link);
                }
                addNotificationsCallback(successMessage);
            } catch (JSONException e) {
                e.printStackTrace();
            }catch(Exception e){
                //hide
            }
        }

        @JavascriptInterface
        public void removePendingNotification(String json) {
            try {
                JSONObject object = new JSONObject(json);
                final String displayId = object.optString(DISPLAYID);
                IntentUtil.removeLimitSaleReminder(mContext, displayId);
                removePendingNotificationCallback(displayId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void removeNotifications(String json) {
            try {
                JSONObject object = new JSONObject(json);
                String successMessage = object.optString(SUCCESS_MESSAGE);
                JSONArray array = object.optJSONArray(NOTIFICATIONS);
                for (int i = 0; i < array.length(); i++) {
                    String payload = array.optString(i);
                    IntentUtil.removeSecretSaleReminder(mContext, payload);
                }
                removeNotificationsCallback(successMessage);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void getPendingNotification(String json) {
            getPendingNotificationCallback();
        }

        @JavascriptInterface
        public void getNotifications(String json) {
            getNotificationsCallback();
        }

        /**
         * Each callback below sends {"success":1}, plus the display id where one applies, to the
         * matching AndroidBridge function through runOnUIThread, after a success toast.
         */
        public void addLocalNotificationCallback(String displayId) {
            try {
                JSONObject object = new JSONObject();
                object.put(SUCCESS, 1);
                object.put(DISPLAYID, displayId);
                ToastUtil.showSuccessToast(mContext, getString(R.string.description_add_remind_success));
                runOnUIThread("javascript:AndroidBridge.addLocalNotificationCallback", object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public void addNotificationsCallback(String successMessage) {
            try {
                JSONObject object = new JSONObject();
                object.put(SUCCESS, 1);
                ToastUtil.showSuccessToast(mContext, successMessage);
                runOnUIThread("javascript:AndroidBridge.addNotificationsCallback", object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public void removePendingNotificationCallback(String displayId) {
            try {
                JSONObject object = new JSONObject();
                object.put(SUCCESS, 1);
                object.put(DISPLAYID, displayId);
                ToastUtil.showSuccessToast(mContext, getString(R.string.description_cancel_remind_success));
                runOnUIThread("javascript:AndroidBridge.removePendingNotificationCallback", object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public void removeNotificationsCallback(String successMessage) {
            try {
                JSONObject object = new JSONObject();
                object.put(SUCCESS, 1);
                ToastUtil.showSuccessToast(mContext, successMessage);
                runOnUIThread("javascript:AndroidBridge.removeNotificationsCallback", object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * The stored list is a JSON object that maps each display id to its notify time. Ids that
         * are not overdue are returned, and overdue ones are removed and the list saved back.
         * Example: {"A":future time,"B":past time} sends {"displayIds":["A"]} and stores only "A".
         */
        public void getPendingNotificationCallback() {
            try {
                JSONObject root = new JSONObject();
                JSONArray displayIds = new JSONArray();

                String list = PineCone.getInstance(mContext).getNotifyProductList();
                if (!FormCheckUtil.checkEmptyNull(list)) {
                    JSONObject object = new JSONObject(list);

                    ArrayList<String> deleteList = new ArrayList<>();
                    if (object.length() > 0) {

                        // The loop rereads object.names() on each pass. Removals therefore wait
                        // until after it, because deleting keys in the loop would shift the
                        // indices and skip entries.
                        for (int i = 0; i < object.names().length(); i++) {
                            String id = object.names().getString(i);
                            String notifyTime = object.optString(id);
                            if (!TimeUtil.isOverdue(notifyTime)) {
                                displayIds.put(id);
                            } else {
                                deleteList.add(id);
                            }
                        }
                    }
                    //remove the overdue data
                    if (deleteList.size() > 0) {
                        for (String id : deleteList) {
                            object.remove(id);
                        }
                        PineCone.getInstance(mContext).setNotifyProductList(object.toString());
                    }
                }

                root.putOpt(DISPLAYIDS, displayIds);
                runOnUIThread("javascript:AndroidBridge.getPendingNotificationCallback", root.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Works like getPendingNotificationCallback on the secret-sale list and returns the live
         * ids under "notifications".
         */
        public void getNotificationsCallback() {
            try {
                JSONObject root = new JSONObject();
                JSONArray notifications = new JSONArray();

                String list = PineCone.getInstance(mContext).getNotifySecretList();
                if (!FormCheckUtil.checkEmptyNull(list)) {
                    JSONObject object = new JSONObject(list);

                    ArrayList<String> deleteList = new ArrayList<>();
                    if (object.length() > 0) {

                        for (int i = 0; i < object.names().length(); i++) {
                            String id = object.names().getString(i);
                            String notifyTime = object.optString(id);
                            if (!TimeUtil.isOverdue(notifyTime)) {
                                notifications.put(id);
                            } else {
                                deleteList.add(id);
                            }
                        }
                    }
                    //remove the overdue data
                    if (deleteList.size() > 0) {
                        for (String id : deleteList) {
                            object.remove(id);
                        }
                        PineCone.getInstance(mContext).setNotifySecretList(object.toString());
                    }
                }

                root.put(NOTIFICATIONS, notifications);
                runOnUIThread("javascript:AndroidBridge.getNotificationsCallback", root.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch(Exception e){
                //hide
            }
        }

        /**
         * Builds url + "(" + param + ");", for example
         * javascript:AndroidBridge.addNotificationsCallback({"success":1});. Nothing is sent when
         * isDestroy() reports true. Otherwise the load is posted to the main thread, where WebView
         * calls must run, because bridge methods arrive on another thread.
         */
        public void runOnUIThread(final String url, final String param) {

            if (isDestroy()) {
                return;
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mWebView != null) {
                        mWebView.loadUrl(url + "(" + param + ");");
                    }
                }
            });
        }

        public boolean checkNotify() {
            // Reports whether the user has allowed notifications for this app.
            return NotificationManagerCompat.from(mContext).areNotificationsEnabled();
        }
    }

    @Override
    public void onBackPressed() {
        if (mTrackingList == 1 || mTrackingList == 2 || isTaskRoot()) {
            IntentUtil.launchProductListActivity(mContext);
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
