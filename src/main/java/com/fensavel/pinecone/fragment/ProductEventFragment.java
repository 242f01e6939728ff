/*
 * Hosts a web page inside the app and links it to native features both ways. newInstance stores
 * the url, onViewCreated configures the WebView and makes the first load through runLoadUrl, and
 * the WebViewClient sends each navigation to a deep link, the Play Store, an external app, or back
 * into the WebView with the custom header. The page calls native code through WebAppInterface,
 * registered under the name "Android", for navigation, favorites, sharing, reminders and the adult
 * setting. Native code answers by loading javascript:AndroidBridge.* urls. Fragment fields are
 * shared with the inner class: mResult carries a share request until its callback runs,
 * mRedirectUrl picks the reload target after login or logout, and mRealm holds favorites on the
 * main thread.
 */
package com.fensavel.pinecone.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.NotificationManagerCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.google.android.material.chip.Chip;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.FacebookEventLogger;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.app.PineCone;
import com.fensavel.pinecone.connection.APIRequest;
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
import com.fensavel.pinecone.util.NetworkUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.TimeUtil;
import com.fensavel.pinecone.util.ToastUtil;
import com.fensavel.pinecone.util.WebBridgeUtil;
import com.fensavel.pinecone.view.ScrollHorizontalWebview;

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
 * A fragment that shows one web page and acts as the Facebook share callback and the
 * pull-to-refresh listener. The host activity must implement OnInteractionListener, or attaching
 * throws.
 */
public class ProductEventFragment extends BaseFragment implements FacebookCallback<Sharer.Result>, SwipeRefreshLayout.OnRefreshListener {
    private final String TAG = ProductEventFragment.class.getName();
    /**
     * Created in setupViews and nulled in onDestroyView; share callbacks and event handlers check
     * it for null because they can arrive after the view is gone.
     */
    private WebAppInterface mWebInterface;
    /**
     * Facebook SDK callback manager; onActivityResult forwards results to it so share outcomes
     * reach onSuccess, onCancel or onError.
     */
    private CallbackManager mCallbackManager;
    private ScrollHorizontalWebview mWebView;
    private SwipeRefreshLayout mSwipeLayout;
    private ViewGroup mRootView;
    /**
     * The JSON of the last share request from the page. shareCallback adds success and response to
     * it and sends it back, so a share result is only reported correctly after one of the
     * goFacebook or goLineShare methods has set it.
     */
    private JSONObject mResult;
    private String mUrl;
    /**
     * Set by goSignin; when non-empty, loginReload and logoutReload load this instead of mUrl.
     */
    private String mRedirectUrl;
    private WebSettings mWebSettings;
    /**
     * Set after Line opens for a share; onResume reports success on the next resume and clears it,
     * because returning to the app is the only completion signal available.
     */
    private boolean mIsLineCallBackSuccess = false;
    /**
     * This fragment's own view of the login state; login and logout events reload the page only
     * when the event's state differs from it.
     */
    private boolean mIsLogin = false;
    private boolean mIsAdultEnable = false;
    /**
     * Once the page itself has changed the adult setting, this fragment ignores CheckAdultEvent so
     * its own sticky post is not echoed back.
     */
    private boolean mIsCallbackNotifyAdultEnable = false;
    /**
     * Passed to deep link and category handlers; it stays an empty string in all the code shown
     * here.
     */
    private String trackingTag = "";
    private Context mContext;
    private Context mApplicationContext;
    private View mLoading;
    private View mEmptyView;
    private TextView mEmptyPrimaryText;
    private TextView mEmptySecondaryText;
    private Chip mBackButton;
    private Realm mRealm;
    private OnInteractionListener mInteractionListener;
    /**
     * Extra request headers sent with every loadUrl that takes a map, including the javascript:
     * callbacks.
     */
    private HashMap<String, String> customHeader = new HashMap<>();

    /**
     * Keeps the target url in the arguments bundle under "url", so it survives fragment
     * re-creation; onViewCreated reads it back.
     */
    public static ProductEventFragment newInstance(String url) {
        ProductEventFragment fragment = new ProductEventFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fills the custom header here, before any view exists, so the first load in onViewCreated
     * already carries it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customHeader.put("kuo-app", "android");
    }

    /**
     * Makes sure the host implements OnInteractionListener; checkIfHotDealPage needs it when the
     * page is a hot-deal page.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnInteractionListener) {
            mInteractionListener = (OnInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Older platform versions call only this deprecated overload, so it repeats the same host
     * check.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnInteractionListener) {
            mInteractionListener = (OnInteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Drops the host reference so no callback goes to an activity that is gone; checkIfHotDealPage
     * checks for null.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mInteractionListener = null;
    }

    /**
     * Opens the Realm used for favorites on the calling thread, which is the main thread in
     * onViewCreated. The favorite methods post their work to that thread for this reason.
     */
    private void openRealm() {
        try {
            mRealm = Realm.getDefaultInstance();
            if (mRealm == null) {
                return;
            }
        } catch (RealmMigrationNeededException e) {
            // If the default instance fails, such as when a migration is needed, it opens again
            // with the app's explicit default configuration.
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
            if (mRealm == null) {
                return;
            }
        } catch (Exception e) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
            if (mRealm == null) {
                return;
            }
        } finally {
            // Auto refresh is turned on only when an instance was obtained, whichever branch ran.
            if (mRealm != null) {
                mRealm.setAutoRefresh(true);
            }
        }
    }

    /**
     * Sets the field to null after closing, so later openRealm calls start fresh. Pending
     * callbacks that captured the instance check isClosed.
     */
    private void closeRealm() {
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
            mRealm = null;
        }
    }

    /**
     * EventBus registration is also done in onStart. The isRegistered check keeps a second
     * register call from running here.
     */
    @Override
    public void onResume() {
        if (EventBus.getDefault() != null && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        super.onResume();
        // The flag set in shareLine is consumed here, so returning from Line reports a successful
        // share to the page once.
        if (mIsLineCallBackSuccess) {
            mIsLineCallBackSuccess = false;
            if (mWebInterface != null) {
                mWebInterface.lineShareCallback(true);
            }
        }

        // Runs on every resume, so the host is told about the hot-deal page each time the user
        // comes back to it.
        checkIfHotDealPage();

        // Logs one of four analytics events, chosen by whether a network is available and whether
        // the url contains the discount tag. Other pages also pass the url.
        if (NetworkUtil.checkNetworkStatus(mApplicationContext)) {
            if (mUrl.contains(Constant.TAG_DISCOUNT_LINK)) {
                FirebaseAnalyticsManager.getInstance().logEvent("discount_page_view");
            } else {
                FirebaseAnalyticsManager.getInstance().logEvent("webview_page_view", mUrl);
            }
        } else {
            if (mUrl.contains(Constant.TAG_DISCOUNT_LINK)) {
                FirebaseAnalyticsManager.getInstance().logEvent("discount_page_no_internet_view");
            } else {
                FirebaseAnalyticsManager.getInstance().logEvent("webview_no_internet_page_view", mUrl);
            }
        }
    }

    /**
     * The match uses contains, so the "#ref=a_nav" suffix added in onViewCreated does not stop a
     * hot-deal url from matching. Nothing happens if mUrl is null or the host has been detached.
     */
    private void checkIfHotDealPage() {
        Log.i(TAG, "checkIfHotDealPage: mUrl=" + mUrl);
        if (mUrl != null && mUrl.contains("/event/hot-deal/daily") && mInteractionListener != null) {
            mInteractionListener.onViewHotDeal();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_event, container, false);
    }

    /**
     * Setup order matters: contexts and the url first, then login and adult state, then Realm,
     * then the views, and only then the first load, which needs the WebView and the interface.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getActivity();
        mApplicationContext = mContext.getApplicationContext();
        if (getArguments() != null) {
            mUrl = getArguments().getString("url");
        }
        // The suffix is added to the stored url, so reloads, retry, analytics and logout and login
        // reloads all send "...#ref=a_nav".
        mUrl += "#ref=a_nav";
        mCallbackManager = CallbackManager.Factory.create();
        mIsLogin = PineCone.getInstance(mApplicationContext).getUserLogin();
        mIsAdultEnable = PineCone.getInstance(mApplicationContext).getAdultEnable();
        openRealm();
        setupViews(view);
        runLoadUrl(mUrl);

    }

    /**
     * Tears down the WebView in steps: blank page and removal from the parent first, because
     * destroy must only run on a WebView that is out of the view tree. Then the bridge and clients
     * are removed, so no page script or callback reaches this fragment after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mWebView != null) {
            mWebView.loadUrl("about:blank");
            mRootView.removeView(mWebView);
            mWebView.stopLoading();
            // Removing the "Android" interface and turning JavaScript off stops the page from
            // calling native code during the teardown.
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
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(false);
            mSwipeLayout.clearAnimation();
        }

        // The Realm is closed only after the WebView is gone, so bridge calls can no longer queue
        // writes to it.
        closeRealm();
    }

    /**
     * Configures the WebView, the bridge, the page client and the pull-to-refresh, and finds the
     * loading and empty-state views that showLoading and showEmptyView use.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void setupViews(View view) {
        mRootView = view.findViewById(R.id.rootView);
        mWebView = view.findViewById(R.id.webView);
        mWebSettings = mWebView.getSettings();
        if (mWebSettings != null) {
            mWebSettings.setJavaScriptEnabled(true);
            // Overview mode with a wide viewport makes pages wider than the screen zoom out to
            // fit; zoom stays possible by gesture, with no on-screen buttons.
            mWebSettings.setLoadWithOverviewMode(true);
            mWebSettings.setUseWideViewPort(true);
            mWebSettings.setSupportZoom(true);
            mWebSettings.setBuiltInZoomControls(true);
            mWebSettings.setDisplayZoomControls(false);
            // Pages are always fetched from the network; onPageFinished also clears the cache
            // after each load.
            mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // The WebView's default user agent gets an app marker appended, so the server can tell
            // requests come from the Android app.
            String currentUa = mWebSettings.getUserAgentString();
            currentUa += " PconeAPP/Android/8.76";
            mWebSettings.setUserAgentString(currentUa);

            mWebSettings.setDomStorageEnabled(true);
            mWebSettings.setDatabaseEnabled(true);
            // A fixed 100 percent text zoom keeps the system font size setting from resizing page
            // text.
            mWebSettings.setTextZoom(100);
        }
        // The interface keeps the WebView it is given, so it must be created after mWebView is
        // found. The page sees it as window.Android.
        mWebInterface = new WebAppInterface(mContext, mWebView);
        mWebView.addJavascriptInterface(mWebInterface, "Android");
        mWebView.setScrollContainer(true);
        mWebView.setHorizontalScrollBarEnabled(true);

        // This is a static, process-wide setting, so it turns off remote debugging for every
        // WebView in the app, not only this one.
        WebView.setWebContentsDebuggingEnabled(false);

        mLoading = view.findViewById(R.id.loading);
        mEmptyView = view.findViewById(R.id.emptyView);
        mEmptyPrimaryText = view.findViewById(R.id.emptyPrimaryText);
        mEmptySecondaryText = view.findViewById(R.id.emptySecondaryText);
        mBackButton = view.findViewById(R.id.backButton);
        AppCompatImageView offlineImage = view.findViewById(R.id.offlineImage);
        ResUtil.loadImageFromRes(offlineImage, R.drawable.ic_no_network);

        mWebView.setWebViewClient(new WebViewClient() {
            // Callback used by older platform versions. The API N overload below has the same
            // routing, but passes 3 and 5 to processDeepLink where it passes 9 and 12.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null) {
                    Uri uri = Uri.parse(url);
                    try {
                        // When the url has no goindex parameter, getQueryParameter returns null,
                        // equals throws, and the empty catch lets routing go on by scheme.
                        if (uri.getQueryParameter("goindex").equals("1")) {
                            IntentUtil.launchProductListActivity(view.getContext());
                            return false;
                        }
                    } catch (Exception e) {
                        /* do nothing */
                    }
                    if (url.startsWith("pcone://")) {
                        ActionUtil.processDeepLink(mContext, url, 3, 5, trackingTag);
                    } else if (url.startsWith("market://details?id=") || url.startsWith("https://play.google.com/store/apps/details?id=")) {
                        IntentUtil.launchPlayStore(mContext, url);
                    } else if (url.startsWith("http") || url.startsWith("https")) {
                        WebBridgeUtil.exposeBridge(view, url, mWebInterface, "Android");
                        view.loadUrl(url, customHeader);
                        return false;
                    } else if (url.startsWith("intent://")) {
                        try {
                            Context context = view.getContext();
                            Intent intent = new Intent();
                            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            if (intent != null) {
                                // Clearing the component and selector and adding
                                // CATEGORY_BROWSABLE means the intent resolves only to activities
                                // that accept links opened from a browser, not to a component the
                                // url names.
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent.setComponent(null);
                                intent.setSelector(null);
                                view.stopLoading();
                                PackageManager packageManager = context.getPackageManager();
                                // MATCH_DEFAULT_ONLY matches how startActivity resolves, so a null
                                // here means startActivity would fail and the fallback is used
                                // instead.
                                ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                                if (info != null) {
                                    context.startActivity(intent);
                                } else {
                                    String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                                    if (fallbackUrl != null) {
                                        WebBridgeUtil.exposeBridge(view, fallbackUrl, mWebInterface, "Android");
                                        view.loadUrl(fallbackUrl, customHeader);
                                    } else {
                                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                        context.startActivity(intent);
                                    }
                                }
                                return true;
                            }
                        } catch (URISyntaxException e) {
                            Log.e(TAG, "URISyntaxException: " + e);
                        } catch (ActivityNotFoundException e) {
                            if (isResumed()) {
                                ToastUtil.showWarningToast(mContext, R.string.warming_not_install_app);
                            }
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
                            if (isResumed()) {
                                ToastUtil.showWarningToast(mContext, R.string.warming_not_install_app);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Exception: " + e);
                        }
                    }
                }
                return true;
            }

            // Platform versions from API N call this overload. A request with no url returns false
            // and the WebView loads it as usual.
            @RequiresApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri web_uri = request.getUrl();
                if (web_uri == null) {
                    return false;
                }
                String url = web_uri.toString();
                if (url != null) {
                    Uri uri = Uri.parse(url);
                    try {
                        if (uri.getQueryParameter("goindex").equals("1")) {
                            IntentUtil.launchProductListActivity(view.getContext());
                            return false;
                        }
                    } catch (Exception e) {
                        /* do nothing */
                    }
                    if (url.startsWith("pcone://")) {
                        ActionUtil.processDeepLink(mContext, url, 9, 12, trackingTag);
                    } else if (url.startsWith("market://details?id=") || url.startsWith("https://play.google.com/store/apps/details?id=")) {
                        IntentUtil.launchPlayStore(mContext, url);
                    } else if (url.startsWith("http") || url.startsWith("https")) {
                        WebBridgeUtil.exposeBridge(view, url, mWebInterface, "Android");
                        view.loadUrl(url, customHeader);
                        return false;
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
                                        view.loadUrl(fallbackUrl, customHeader);
                                    } else {
                                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                        context.startActivity(intent);
                                    }
                                }
                                return true;
                            }
                        } catch (URISyntaxException e) {
                            Log.e(TAG, "URISyntaxException: " + e);
                        } catch (ActivityNotFoundException e) {
                            if (isResumed()) {
                                ToastUtil.showWarningToast(mContext, R.string.warming_not_install_app);
                            }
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
                            if (isResumed()) {
                                ToastUtil.showWarningToast(mContext, R.string.warming_not_install_app);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Exception: " + e);
                        }
                    }
                }
                return true;
            }

            // Only calls the default handler, which cancels the load when the certificate has an
            // error.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            // Clearing the cache, disk files included, after each finished page works with
            // LOAD_NO_CACHE, so no page data stays between loads.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.clearCache(true);
            }

            // A new page starting clears the pull spinner, the loading view and the offline view,
            // so a retry or refresh that gets this far leaves them all hidden.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                if (mSwipeLayout != null) {
                    mSwipeLayout.setRefreshing(false);
                }
                showLoading(false);
                showEmptyView(false);

            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        // Software rendering is used only when BuildUtil reports a non-KitKat device known for
        // hardware-accelerated WebView crashes.
        if (!BuildUtil.isKitKat() && BuildUtil.isWebViewHardwareAcceleratedCrash()) {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        mSwipeLayout = view.findViewById(R.id.swipeLayout);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh starts only when the WebView is scrolled to the top. If reading the
        // scroll position throws, for example after mWebView is nulled, it returns false and the
        // pull is allowed.
        mSwipeLayout.setOnChildScrollUpCallback((parent, child) -> {
            boolean canScroll = false;
            try {
                canScroll = (mWebView.getScrollY() > 0);
            } catch (Exception e) {
                /* ignore exception */
            }
            return canScroll;
        });


    }

    /**
     * The offline state. Texts and the retry button are reset on every call, even when hiding.
     * Retry shows the spinner and calls runLoadUrl again with the stored mUrl.
     */
    private void showEmptyView(boolean show) {
        mEmptyPrimaryText.setText(R.string.label_no_network);
        mEmptySecondaryText.setText(R.string.description_check_network_and_try_again);
        mBackButton.setVisibility(View.VISIBLE);
        mBackButton.setText(R.string.label_retry);
        mBackButton.setOnClickListener(v -> {
            showLoading(true);
            runLoadUrl(mUrl);
        });

        // When the offline view is shown, the loading spinner is hidden so the two never show
        // together.
        if (show) {
            showLoading(false);
        }
        mEmptyView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns without doing anything if called before setupViews has found the loading view.
     */
    private void showLoading(boolean show) {
        if (mLoading == null) {
            return;
        }
        if (show) {
            mLoading.setVisibility(View.VISIBLE);
        } else {
            mLoading.setVisibility(View.GONE);
        }
    }

    /**
     * The shared entry point for the first load, pull-to-refresh and retry. It checks the network
     * first, then routes the url by goindex and scheme, much as the WebViewClient does.
     */
    private void runLoadUrl(String url) {
        // With no network nothing is loaded. The refresh spinner stops and the offline view shows,
        // and its retry button comes back here.
        if (!NetworkUtil.checkNetworkStatus(mApplicationContext)) {
            if (mSwipeLayout != null) {
                mSwipeLayout.setRefreshing(false);
            }
            showEmptyView(true);
            return;
        }

        // A missing goindex parameter throws inside the try and is ignored, so only a value of
        // exactly "1" opens the product list in place of the page.
        Uri uri = Uri.parse(url);
        try {
            if (uri.getQueryParameter("goindex").equals("1")) {
                IntentUtil.launchProductListActivity(mContext);
                return;
            }
        } catch (Exception e) {
            /* do nothing */
        }
        if (url.startsWith("http") || url.startsWith("https")) {
            WebBridgeUtil.exposeBridge(mWebView, url, mWebInterface, "Android");
            mWebView.loadUrl(url, customHeader);
        } else if (url.startsWith("pcone://")) {
            String ref = IntentUtil.getRef(Uri.parse(url));
            ActionUtil.processDeepLink(mContext, url, 9, 12, ref);
        } else {
            // Uses the fragment's startActivity. An unhandled scheme shows the not-installed
            // toast, and any other failure shows a retry toast, each only while the fragment is
            // resumed.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                if (isResumed()) {
                    ToastUtil.showWarningToast(mContext, R.string.warming_not_install_app);
                }
            } catch (Exception e) {
                Log.e(TAG, "Exception: " + e);
                if (isResumed()) {
                    ToastUtil.showWarningToast(mContext, R.string.warming_retry_again);
                }
            }
        }
    }

    /**
     * Asks the platform's network security policy whether plain-HTTP traffic to the given host is
     * allowed for this app.
     */
    public boolean isCleartextTrafficPermitted(String hostname) {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    /**
     * Fetches the product by displayId and, on a successful response, saves it as a favorite. The
     * Realm write is posted to the UI thread because mRealm was opened there and Realm instances
     * only work on their own thread.
     */
    private void addFavorite(String displayId) {

        APIRequest.doGetProduct(mApplicationContext, displayId, null, response -> {
            if (!JsonParserUtil.isSuccess(response)) {
                return;
            }
            Product product = JsonParserUtil.parseProduct(response);

            if (isAdded() && getActivity() != null) {
                // Skipped when the fragment has been detached by the time the response arrives.
                getActivity().runOnUiThread(() -> addCollectToDB(mContext, mRealm, product));
            }

        }, null);


    }

    /**
     * Posted to the UI thread because bridge calls arrive on the WebView's background thread, and
     * mRealm may only be used on the thread that opened it.
     */
    private void removeFavorite(String displayId) {
        if (isAdded() && getActivity() != null) {
            getActivity().runOnUiThread(() -> removeCollectFromDB(mContext, mRealm, displayId));
        }
    }


    /**
     * Logs wish-list analytics to Firebase and Facebook, writes a Favorite row built from the
     * product, then asks addFavoriteList to sync it to the server. Nothing happens if the Realm or
     * context is null.
     */
    protected void addCollectToDB(Context context, Realm realm, Product product) {

        if (realm == null || context == null) {
            return;
        }

        FirebaseAnalyticsManager.getInstance().addToWishList(product.category, product.product_name, product.display_id);
        FacebookEventLogger.getInstance().addToWishList(product.display_id, product.product_name);

        // copyToRealmOrUpdate replaces any stored row with the same primary key, so adding the
        // same product twice updates the row and does not throw.
        realm.executeTransaction(r -> {

            Favorite favorite = new Favorite();
            favorite.realmSet$display_id(product.display_id);
            favorite.realmSet$name(product.product_name);
            favorite.realmSet$discount(product.lowest_discount);
            favorite.realmSet$image(product.main_image_url_large);
            favorite.realmSet$msrp(product.msrp);
            favorite.realmSet$lowest_price(product.lowest_price);
            // The buyable flag is always stored as 1 here, and sync starts false until
            // addFavoriteList gets a successful server reply.
            favorite.realmSet$is_buyable(1);
            favorite.realmSet$collect_count(String.valueOf(product.collect_count));
            favorite.realmSet$rating_avg(product.rating_avg);
            favorite.realmSet$rating_count(product.rating_count);
            favorite.realmSet$total_bought(product.total_bought);
            favorite.realmSet$added_at(TimeUtil.getTodayDateTimeString());
            favorite.realmSet$is_adult(product.is_adult);
            favorite.realmSet$sync(false);
            favorite.realmSet$price_secret(product.limited_sale_price_secret);
            //coupon use
            favorite.realmSet$best_discount(product.best_humanize_discount);
            favorite.realmSet$best_price(product.best_price);
            favorite.realmSet$has_best_coupon(product.has_best_coupon);
            favorite.realmSet$effect_box_link(product.effect_box_link);

            r.copyToRealmOrUpdate(favorite);
        });

        if (product != null) {
            addFavoriteList(context, product.display_id, realm);
        }
    }


    /**
     * Deletes every local Favorite with this display_id, then always asks the server to remove it,
     * even when the local delete threw. Any error is ignored.
     */
    @Override
    protected void removeCollectFromDB(Context context, Realm realm, String displayId) {
        if (realm == null || context == null) {
            return;
        }
        try {
            // The query uses findAll, so duplicate rows with the same display_id are all removed;
            // no match gives an empty result and deletes nothing.
            RealmResults<Favorite> results = realm.where(Favorite.class).equalTo("display_id", displayId).findAll();
            realm.beginTransaction();
            results.deleteAllFromRealm();
            realm.commitTransaction();
        } catch (Exception e) {
            /* do nothing */
        } finally {
            removeFavoriteList(context, displayId);
        }
    }

    /**
     * Sends the favorite to the server only for a logged-in user; guests keep it locally with sync
     * false. On success the local row is marked synced.
     */
    @Override
    protected void addFavoriteList(Context context, String displayId, Realm realm) {
        if (displayId == null || context == null) {
            return;
        }

        if (!PineCone.getInstance(context).getUserLogin()) {
            return;
        }

        Map<String, String> jsonParams = new HashMap<>();
        // The form key "products[0][...]" sends a one-item products array in form-field notation.
        jsonParams.put("products[0][product_id]", displayId);
        jsonParams.put("products[0][added_at]", TimeUtil.getTodayDateTimeString());

        APIRequest.doAddCollection(context, jsonParams, response -> {
            if (JsonParserUtil.isSuccess(response)) {
                if (realm == null) {
                    return;
                }
                // The server response may arrive off the main thread, so the Realm update is
                // posted to the main looper, where the Realm was opened.
                new Handler(Looper.getMainLooper()).post(() -> {
                    // The fragment's view may be destroyed before the response comes back, which
                    // closes the Realm; the update is skipped in that case.
                    if (realm.isClosed()) {
                        return;
                    }
                    Favorite favorite = realm.where(Favorite.class).equalTo("display_id", displayId).findFirst();
                    if (favorite != null) {
                        realm.beginTransaction();
                        favorite.realmSet$sync(true);
                        realm.commitTransaction();
                    }
                });

            }
        }, null);

    }


    /**
     * Removes the favorite on the server for a logged-in user. The response is ignored, so
     * failures leave no local trace.
     */
    @Override
    protected void removeFavoriteList(Context context, String displayId) {
        if (displayId == null || context == null) {
            return;
        }

        if (!PineCone.getInstance(context).getUserLogin()) {
            return;
        }

        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("products[0][product_id]", displayId);

        APIRequest.doDeleteCollection(context, jsonParams, response -> {

        }, null);

    }

    /**
     * The Facebook SDK reports results to these three methods; success sends true to the page, and
     * a cancel or error sends false through the same callback.
     */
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
    public void onError(FacebookException error) {
        if (mWebInterface == null) {
            return;
        }

        mWebInterface.facebookShareCallback(false);
    }

    /**
     * Pull-to-refresh reloads the stored mUrl, with the network check and routing of runLoadUrl,
     * and does not reload the current page.
     */
    @Override
    public void onRefresh() {
        runLoadUrl(mUrl);
    }

    @SuppressLint({"Override", "AddJavascriptInterface", "JavascriptInterface"})
    public class WebAppInterface {

        private Context mContext;
        // The WebView passed in at construction. It shadows the fragment's mWebView, so it stays
        // set here after the fragment nulls its own field.
        private WebView mWebView;
        // Key names for the JSON the page sends and receives; the page and these strings must
        // agree exactly.
        final private String STATUS = "status";
        final private String NAME = "name";
        final private String TITLE = "title";
        final private String MESSAGE = "message";
        final private String DISPLAYID = "displayId";
        final private String DISPLAYIDS = "displayIds";
        final private String YOUTUBEID = "youtubeId";
        final private String REDIRECTURL = "redirectUrl";
        final private String HREF = "href";
        final private String LINK = "link";
        final private String RESPONSE = "response";
        final private String TEXT = "text";
        final private String CATEGORYID = "categoryId";
        final private String KEYWORD = "keyword";
        final private String SUCCESS = "success";
        final private String PATH = "path";
        final private String FAQID = "faqId";
        final private String ENABLE = "enable";
        final private String FIRE_AT = "fire_at";
        final private String SUCCESS_MESSAGE = "success_message";
        final private String NOTIFICATIONS = "notifications";

        WebAppInterface(Context context, WebView webView) {
            mContext = context;
            mWebView = webView;
        }

        @JavascriptInterface
        public void goAccount(String data) {
            IntentUtil.launchMyAccountActivity(mContext, 9, 12, false);
        }

        // Reads displayId from the page's JSON; a missing key gives an empty string, which
        // addFavorite still sends on. Malformed JSON is only logged.
        @JavascriptInterface
        public void addCollection(String data) {
            try {
                JSONObject json = new JSONObject(data);
                String displayId = json.optString(DISPLAYID);
                addFavorite(displayId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void removeCollection(String data) {
            try {
                JSONObject json = new JSONObject(data);
                String displayId = json.optString(DISPLAYID);
                removeFavorite(displayId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void goCollection(String data) {
            IntentUtil.launchCollectionActivity(mContext, "favorite", false, 9, 12);
        }

        @JavascriptInterface
        public void goProductList(String data) {
            IntentUtil.launchProductListActivity(mContext);
        }

        @JavascriptInterface
        public void goProductInfo(String data) {
            try {
                JSONObject json = new JSONObject(data);
                String displayId = json.optString(DISPLAYID);
                IntentUtil.launchProductDetailActivity(mContext, displayId, "", false, 9, 12);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void goProductVideo(String data) {
            try {
                JSONObject json = new JSONObject(data);
                String videoId = json.optString(YOUTUBEID);
                String productId = json.optString(DISPLAYID);
                IntentUtil.launchYouTubeActivity(mContext, videoId, productId, 9, 12);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Stores the redirect url before opening login. After login, the sticky LoginEvent makes
        // loginReload load that url, not mUrl.
        @JavascriptInterface
        public void goSignin(String data) {
            try {
                JSONObject json = new JSONObject(data);
                mRedirectUrl = json.optString(REDIRECTURL);
                IntentUtil.launchLoginActivity(mContext);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Keeps the parsed request in mResult so the Facebook result callback can echo it back to
        // the page with the outcome added.
        @JavascriptInterface
        public void goFacebookShare(String data) {
            try {
                mResult = new JSONObject(data);
                String href = mResult.optString(HREF);
                shareFB(href);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void goFacebookMessenger(String data) {
            try {
                mResult = new JSONObject(data);
                String href = mResult.optString(HREF);
                shareFBMessage(href);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The whole request is kept in mResult; shareCallback strips the text field before sending
        // the Line result back.
        @JavascriptInterface
        public void goLineShare(String data) {
            try {
                mResult = new JSONObject(data);
                String text = mResult.optString(TEXT);
                shareLine(text);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void goPlayStore() {
            IntentUtil.launchPlayStore(mContext);
        }

        // Also called from the Facebook result methods and from onResume. The id picks which page
        // callback shareCallback calls: 1 for Facebook, 2 for Line.
        @JavascriptInterface
        public void facebookShareCallback(boolean complete) {
            shareCallback(1, complete);
        }

        @JavascriptInterface
        public void lineShareCallback(boolean complete) {
            shareCallback(2, complete);
        }

        // A missing or non-numeric categoryId gives 0 from optInt.
        @JavascriptInterface
        public void goProductCategory(String data) {
            try {
                JSONObject json = new JSONObject(data);
                int categoryId = json.optInt(CATEGORYID);
                IntentUtil.launchCategoryProductListActivity(mContext, categoryId, "", 9, 12, trackingTag);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void goCouponList(String data) {
            IntentUtil.launchEventsCouponActivity(mContext, 2, 9, 12);
        }

        @JavascriptInterface
        public void goSearchKeyword(String data) {
            try {
                JSONObject json = new JSONObject(data);
                String keyword = json.optString(KEYWORD);
                IntentUtil.launchSearchActivity(mContext, keyword, "event", trackingTag, 9, 12);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void goDeepLink(String data) {
            try {
                JSONObject json = new JSONObject(data);
                String path = json.optString(PATH);
                String ref = IntentUtil.getRef(Uri.parse(path));
                ActionUtil.processDeepLink(mContext, path, 9, 12, ref);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Adds success and an empty response to the saved request and calls the matching
        // AndroidBridge function. For example, a Line request {"text":"hi"} comes back as
        // {"success":true,"response":""}. Loads directly on the WebView, so it needs the main
        // thread.
        public void shareCallback(int id, boolean complete) {
            if (mWebView == null) {
                return;
            }
            if (mResult != null) {
                try {
                    mResult.put(SUCCESS, complete);
                    mResult.put(RESPONSE, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (1 == id) {
                mWebView.loadUrl("javascript:AndroidBridge.facebookShareCallback(" + mResult.toString() + ");", customHeader);
            } else if (2 == id) {
                // The share text is removed only for Line, so the page gets back its request minus
                // the text; the Facebook callback keeps href.
                if (mResult.has(TEXT)) {
                    mResult.remove(TEXT);
                }
                mWebView.loadUrl("javascript:AndroidBridge.lineShareCallback(" + mResult.toString() + ");", customHeader);
            }
        }

        // Picks the contact screen by the first of displayId and faqId that
        // FormCheckUtil.checkEmptyNull does not flag, and opens the general customer service
        // screen when neither passes.
        @JavascriptInterface
        public void goCustomerService(String data) {
            try {
                JSONObject json = new JSONObject(data);
                String displayId = json.optString(DISPLAYID);
                String faqId = json.optString(FAQID);
                if (!FormCheckUtil.checkEmptyNull(displayId)) {
                    IntentUtil.launchContactCSActivity(mContext, displayId, "",
                            "", "", "", 0,
                            "other", 9, 12);
                } else if (!FormCheckUtil.checkEmptyNull(faqId)) {
                    IntentUtil.launchContactCSActivity(mContext, "", faqId,
                            "", "", "", 0,
                            "other", 9, 12);
                } else {
                    IntentUtil.launchCustomerServiceActivity(mContext);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Schedules a limited-sale reminder for one product. With notifications turned off at
        // system level, a dialog offers the settings screen and nothing is scheduled.
        @JavascriptInterface
        public void addLocalNotification(String data) {
            if (!checkNotify()) {
                showEnableNotifyDialog();
                return;
            }
            try {
                JSONObject json = new JSONObject(data);
                final String displayId = json.optString(DISPLAYID);

                // The reminder needs the sale start time, name and price, so the product is
                // fetched first. Nothing is scheduled if the response is not a success.
                APIRequest.doGetProduct(mApplicationContext, displayId, null, response -> {

                    if (!JsonParserUtil.isSuccess(response)) {
                        return;
                    }
                    Product product = JsonParserUtil.parseProduct(response);
                    IntentUtil.addLimitSaleReminder(mContext, product.limited_sale_starttime, product.product_name, product.lowest_price, displayId, true);
                    // The toast and page callback are posted to the main looper, and skipped if
                    // the fragment was detached while the request ran.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (isAdded()) {
                            addLocalNotificationCallback(displayId);
                        }
                    });

                }, null);

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                /* do nothing */
            }
        }

        // Schedules one secret-sale reminder per entry, then sends a single success callback with
        // the page's message. A missing notifications array throws, and the general catch swallows
        // it, so nothing is scheduled and no callback is sent.
        @JavascriptInterface
        public void addNotifications(String data) {
            if (!checkNotify()) {
                showEnableNotifyDialog();
                return;
            }
            try {
                JSONObject root = new JSONObject(data);
                String successMessage = root.optString(SUCCESS_MESSAGE);
                JSONArray array = root.optJSONArray(NOTIFICATIONS);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject notification = array.optJSONObject(i);
                    String title = notification.optString(TITLE);
                    String message = notification.optString(MESSAGE);
                    String name = notification.optString(NAME);
                    String fireAt = notification.optString(FIRE_AT);
                    // The product id is read from each entry's "link" field.
                    String displayId = notification.optString(LINK);
                    IntentUtil.addSecretSaleReminder(mContext, name, title, message, fireAt, displayId);
                }
                addNotificationsCallback(successMessage);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                /* do nothing */
            }
        }

        // Cancels the product's limited-sale reminder and always reports success with the same
        // displayId, whether or not one was pending.
        @JavascriptInterface
        public void removePendingNotification(String data) {
            try {
                JSONObject json = new JSONObject(data);
                String displayId = json.optString(DISPLAYID);
                IntentUtil.removeLimitSaleReminder(mContext, displayId);
                removePendingNotificationCallback(displayId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The notifications array here holds plain id strings, not the objects that
        // addNotifications reads.
        @JavascriptInterface
        public void removeNotifications(String data) {
            try {
                JSONObject root = new JSONObject(data);
                String successMessage = root.optString(SUCCESS_MESSAGE);
                JSONArray array = root.optJSONArray(NOTIFICATIONS);
                for (int i = 0; i < array.length(); i++) {
                    String displayId = array.optString(i);
                    IntentUtil.removeSecretSaleReminder(mContext, displayId);
                }
                removeNotificationsCallback(successMessage);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Both getters ignore the page's data and reply through the matching callback with the ids
        // still pending.
        @JavascriptInterface
        public void getPendingNotification(String data) {
            getPendingNotificationCallback();

        }

        @JavascriptInterface
        public void getNotifications(String data) {
            getNotificationsCallback();
        }

        // Only an enable value of 1 turns the setting on; -1, 0, a missing key or a non-number all
        // turn it off. The value is saved, then broadcast as a sticky CheckAdultEvent for other
        // screens.
        @JavascriptInterface
        public void setAdultEnable(String data) {
            try {
                JSONObject json = new JSONObject(data);
                boolean enable = json.optInt(ENABLE) == 1;
                PineCone.getInstance(mApplicationContext).setAdultEnable(enable);
                // Set before posting so this fragment's own CheckAdultEvent handler, which is
                // registered and receives the sticky event, returns at once and does not send the
                // page's change back to it.
                mIsCallbackNotifyAdultEnable = true;
                EventBus.getDefault().postSticky(new CheckAdultEvent(enable));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // Pushes the adult setting to the page through setAdultEnableCallback; called from the
        // CheckAdultEvent handler when another screen changed it.
        public void refreshAdult(boolean isEnable) {
            try {
                JSONObject json = new JSONObject();
                // enable	1:開啟 / -1:關閉
                json.put(ENABLE, isEnable ? 1 : -1);
                runOnUIThread("javascript:AndroidBridge.setAdultEnableCallback", json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // Shows a success toast and tells the page which product now has a reminder. It is posted
        // to the main thread, since toasts need the UI thread.
        public void addLocalNotificationCallback(String displayId) {
            try {
                JSONObject json = new JSONObject();
                json.put(SUCCESS, 1);
                json.put(DISPLAYID, displayId);

                ToastUtil.showSuccessToast(mContext, getString(R.string.description_add_remind_success));

                runOnUIThread("javascript:AndroidBridge.addLocalNotificationCallback", json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Shows the page's own success message as the toast and replies with success 1, no ids.
        public void addNotificationsCallback(String successMessage) {
            try {
                JSONObject json = new JSONObject();
                json.put(SUCCESS, 1);

                ToastUtil.showSuccessToast(mContext, successMessage);

                runOnUIThread("javascript:AndroidBridge.addNotificationsCallback", json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // Confirms the cancellation to the page with the same displayId.
        public void removePendingNotificationCallback(String displayId) {
            try {
                JSONObject json = new JSONObject();
                json.put(SUCCESS, 1);
                json.put(DISPLAYID, displayId);

                ToastUtil.showSuccessToast(mContext, getString(R.string.description_cancel_remind_success));

                runOnUIThread("javascript:AndroidBridge.removePendingNotificationCallback", json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // Shows the page's message and replies with success 1, matching addNotificationsCallback.
        public void removeNotificationsCallback(String successMessage) {
            try {
                JSONObject json = new JSONObject();
                json.put(SUCCESS, 1);

                ToastUtil.showSuccessToast(mContext, successMessage);

                runOnUIThread("javascript:AndroidBridge.removeNotificationsCallback", json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // Reads the stored JSON object that maps displayIds to reminder times, returns the ids
        // whose time has not passed, and writes the object back without the overdue ones. For
        // example {"A":past,"B":future} replies {"displayIds":["B"]} and stores {"B":future}.
        public void getPendingNotificationCallback() {
            try {
                JSONObject json = new JSONObject();
                JSONArray displayIdArray = new JSONArray();
                String notifyRemindStrJson = PineCone.getInstance(mApplicationContext).getNotifyProductList();
                // An empty stored list skips parsing and the page receives an empty displayIds
                // array.
                if (!FormCheckUtil.checkEmptyNull(notifyRemindStrJson)) {
                    JSONObject remindJsonObj = new JSONObject(notifyRemindStrJson);
                    ArrayList<String> arrayList = new ArrayList<>();
                    if (remindJsonObj.length() > 0) {
                        // Overdue ids are gathered and removed only after the loop, because
                        // names() is re-read on each pass and removing inside the loop would shift
                        // the indexes.
                        for (int i = 0; i < remindJsonObj.names().length(); i++) {
                            String displayId = remindJsonObj.names().getString(i);
                            String remindTime = remindJsonObj.optString(displayId);
                            boolean isOverdue = TimeUtil.isOverdue(remindTime);
                            if (!isOverdue) {
                                displayIdArray.put(displayId);
                            } else {
                                //remove the overdue DisplayId
                                arrayList.add(displayId);
                            }
                        }
                    }

                    // The stored list is rewritten only when something was removed.
                    if (arrayList.size() > 0) {
                        for (String displayId : arrayList) {
                            remindJsonObj.remove(displayId);
                        }
                        PineCone.getInstance(mApplicationContext).setNotifyProductList(remindJsonObj.toString());
                    }
                }

                // The array is sent even when empty, so the page always gets a displayIds key.
                json.put(DISPLAYIDS, displayIdArray);

                runOnUIThread("javascript:AndroidBridge.getPendingNotificationCallback", json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                /* do nothing */
            }
        }

        // Works like getPendingNotificationCallback, but on the secret-sale reminder list, and it
        // returns the ids under the notifications key.
        public void getNotificationsCallback() {
            try {
                JSONObject json = new JSONObject();
                JSONArray displayIdArray = new JSONArray();
                String notifyRemindStrJson = PineCone.getInstance(mApplicationContext).getNotifySecretList();
                if (!FormCheckUtil.checkEmptyNull(notifyRemindStrJson)) {
                    JSONObject remindJsonObj = new JSONObject(notifyRemindStrJson);
                    ArrayList<String> arrayList = new ArrayList<>();
                    if (remindJsonObj.length() > 0) {
                        for (int i = 0; i < remindJsonObj.names().length(); i++) {
                            String displayId = remindJsonObj.names().getString(i);
                            String remindTime = remindJsonObj.optString(displayId);
                            boolean isOverdue = TimeUtil.isOverdue(remindTime);
                            if (!isOverdue) {
                                displayIdArray.put(displayId);
                            } else {
                                //remove the overdue DisplayId
                                arrayList.add(displayId);
                            }
                        }
                    }

                    if (arrayList.size() > 0) {
                        for (String displayId : arrayList) {
                            remindJsonObj.remove(displayId);
                        }
                        PineCone.getInstance(mApplicationContext).setNotifySecretList(remindJsonObj.toString());
                    }
                }

                json.put(NOTIFICATIONS, displayIdArray);

                runOnUIThread("javascript:AndroidBridge.getNotificationsCallback", json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                /* do nothing */
            }
        }


        // Builds a javascript: url from a function name and its JSON argument and loads it on the
        // UI thread. For example "javascript:AndroidBridge.addNotificationsCallback" with
        // {"success":1} loads "javascript:AndroidBridge.addNotificationsCallback({"success":1});".
        // Nothing happens once the fragment is detached.
        public void runOnUIThread(String title, String data) {
            if (isAdded() && getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    if (mWebView != null) {
                        mWebView.loadUrl(title + "(" + data + ");", customHeader);
                    }

                });
            }
        }

        // Reads the app-level system setting through NotificationManagerCompat, which also answers
        // on older platforms.
        public boolean checkNotify() {
            return NotificationManagerCompat.from(mContext).areNotificationsEnabled();
        }
    }

    /**
     * Registering makes EventBus deliver the latest sticky Login, Logout and CheckAdult events at
     * once, so changes made on other screens while this one was stopped are applied here.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Unregistering here pairs with onStart, so events are only handled while the fragment is
     * started.
     */
    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * On a login, removes any sticky LogoutEvent so a stale logout is not replayed to later
     * subscribers. The page reloads only when this fragment still thought the user was logged out.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent loginEvent) {
        if (loginEvent.isLogin()) {
            EventBus.getDefault().removeStickyEvent(LogoutEvent.class);
        }
        Log.i(TAG, "LogoutEvent onEvent: loginEvent.isLogin()=" + loginEvent.isLogin());
        // mIsLogin is refreshed from stored state before reloading, so a repeated sticky
        // LoginEvent does not reload again.
        if (loginEvent.isLogin() && !mIsLogin) {
            mIsLogin = PineCone.getInstance(mApplicationContext).getUserLogin();
            loginReload();
        }
    }

    /**
     * Mirror of the login handler: a logout clears the sticky LoginEvent, and the page reloads
     * only if this fragment still thought the user was logged in.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent logoutEvent) {
        if (logoutEvent.isLogout()) {
            EventBus.getDefault().removeStickyEvent(LoginEvent.class);
        }
        if (logoutEvent.isLogout() && mIsLogin) {
            mIsLogin = PineCone.getInstance(mApplicationContext).getUserLogin();
            logoutReload();
        }
    }

    /**
     * Applies an adult-setting change made elsewhere, and only when it differs from this
     * fragment's copy, by pushing it to the page.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CheckAdultEvent checkAdultEvent) {
        //關閉接收adult
        if (mIsCallbackNotifyAdultEnable) {
            return;
        }
        boolean isAdultEnable = checkAdultEvent.isAdult();
        if (isAdded() && getActivity() != null && isAdultEnable != mIsAdultEnable) {
            //以下做同步處理
            mIsAdultEnable = PineCone.getInstance(mApplicationContext).getAdultEnable();
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mWebInterface == null) {
                        return;
                    }
                    mWebInterface.refreshAdult(isAdultEnable);
                }
            });

        }
    }

    /**
     * Both reload methods prefer the redirect url from goSignin over mUrl, and load it with the
     * custom header.
     */
    private void logoutReload() {
        if (TextUtils.isEmpty(mRedirectUrl)) {
            WebBridgeUtil.exposeBridge(mWebView, mUrl, mWebInterface, "Android");
            mWebView.loadUrl(mUrl, customHeader);
        } else {
            WebBridgeUtil.exposeBridge(mWebView, mRedirectUrl, mWebInterface, "Android");
            mWebView.loadUrl(mRedirectUrl, customHeader);
        }
    }

    /**
     * Writes an empty pcone_user_token through the app's cookie helper.
     */
    private void removeCookiesUserToken() {
        PineCone.getInstance(mApplicationContext).writeParamToCookie("pcone_user_token", "", 0L);
    }

    private void loginReload() {
        if (TextUtils.isEmpty(mRedirectUrl)) {
            WebBridgeUtil.exposeBridge(mWebView, mUrl, mWebInterface, "Android");
            mWebView.loadUrl(mUrl, customHeader);
        } else {
            WebBridgeUtil.exposeBridge(mWebView, mRedirectUrl, mWebInterface, "Android");
            mWebView.loadUrl(mRedirectUrl, customHeader);
        }

    }

    /**
     * Both Facebook share dialogs get this fragment as the result listener and the shared callback
     * manager, so results come through onActivityResult and onSuccess, onCancel or onError.
     */
    private void shareFB(String href) {
        DialogUtil.shareFB(mContext, this, href, mCallbackManager, this);
    }

    private void shareFBMessage(String href) {
        DialogUtil.shareFBMessage(mContext, this, href, mCallbackManager, this);
    }

    /**
     * Positive action opens the system settings; cancel only closes the dialog.
     */
    private void showEnableNotifyDialog() {
        DialogUtil.showCustomAlertDialog(getFragmentManager(), getString(R.string.warming_not_enable_notify),
                getString(R.string.description_enable_notify),
                getString(R.string.action_go_to_enable), (dialogInterface, i) -> IntentUtil.launchSettings(mContext),
                getString(R.string.action_cancel), (dialog, viewId) -> {
                });
    }

    /**
     * If Line cannot be launched, an alert is shown and the page gets a failed Line callback when
     * it is dismissed. Otherwise success is reported on the next onResume.
     */
    private void shareLine(String text) {
        if (!IntentUtil.launchLine(mContext, text)) {
            DialogUtil.showAlertDialog(getFragmentManager(), null, getString(R.string.warming_not_install_line),
                    (dialogInterface, i) -> {
                        if (mWebInterface == null) {
                            return;
                        }

                        mWebInterface.lineShareCallback(false);
                    });
        } else {
            mIsLineCallBackSuccess = true;
        }
    }

    /**
     * Forwards every activity result to the Facebook callback manager, which responds only to its
     * own request codes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mCallbackManager != null) {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Implemented by the host activity; checkIfHotDealPage calls onViewHotDeal each time a daily
     * hot-deal page resumes.
     */
    public interface OnInteractionListener {
        void onViewHotDeal();
    }

}
