/*
 * Hosts a store-picker web page in a WebView and returns the chosen convenience-store branch to
 * the caller as an activity result. onCreate reads the start URL and title from the launching
 * intent, then setupView configures the WebView, installs the "Android" JavaScript bridge, puts
 * the user token into WebKit's cookie store and loads that URL. The WebViewClient keeps link
 * navigation inside the WebView, records each started page's URL, and on each finished page
 * updates the toolbar title and remembers the first URL that differs from the start URL. Bridge
 * methods act only while isTrustedPage accepts the current page's host, and setCvsStore ends the
 * activity with RESULT_OK. Back presses finish the activity once the WebView shows the start URL
 * or that remembered URL.
 */
package com.fensavel.pinecone.app;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

import androidx.appcompat.widget.Toolbar;

import com.facebook.CallbackManager;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.util.ActionUtil;
import com.fensavel.pinecone.util.BuildUtil;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 揀貨便選店
 */
public class PickCVSBranchActivity extends BaseActivity {
    private final String TAG = PickCVSBranchActivity.class.getName();
    private Context mContext;
    private WebView mWebView;
    private WebAppInterface mWebInterface;
    private View mLoading;
    private CookieManager mCookieManager;

    private CallbackManager mCallbackManager;
    /**
     * Start URL and title come from the "url" and "title" extras and become null when an extra is
     * missing; mAdTitle is later replaced by each loaded page's own title.
     */
    private String mAdUrl = "";
    private String mAdTitle = "";
    /**
     * URL of the first finished page that did not match mAdUrl; it is written only while empty and
     * serves onBackPressed as a second exit point.
     */
    private String mRedirectUrl = "";
    /**
     * Written by onPageStarted and read by the bridge methods, which WebView calls on its own
     * background thread, so volatile keeps the latest page URL visible there.
     */
    private volatile String mPageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        mContext = this;
        // Extras are read before setupView because it loads mAdUrl and shows mAdTitle in the
        // toolbar.
        Intent intent = getIntent();
        if (intent != null) {
            mAdUrl = intent.getStringExtra("url");
            mAdTitle = intent.getStringExtra("title");
        }
        setTrackingTag(getString(R.string.ga_pick_cvs_branch));
        mCallbackManager = CallbackManager.Factory.create();

        setupView();
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView releases the page and the JavaScript bridge, which as an inner
        // class holds this activity.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void updateToolbar() {
        super.updateToolbar();
        // The title comes from mAdTitle, so callers set that field first; the close icon finishes
        // without setting a result, leaving the caller with RESULT_CANCELED.
        Toolbar toolbar = getToolbar();
        ((TextView) toolbar.findViewById(R.id.title)).setText(mAdTitle);

        toolbar.setNavigationIcon(R.drawable.ic_clear_36dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void setupView() {
        // The app name is shown until onPageFinished replaces it with the page title.
        setToolbar(R.string.app_name_pinecone);
        updateToolbar();
        mLoading = findViewById(R.id.loading);

        mWebView = findViewById(R.id.webView);
        // JavaScript must be on for the page to reach the "Android" bridge registered below.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setSupportZoom(true);//支援縮放
        mWebView.getSettings().setBuiltInZoomControls(true);//設置內置的縮放控制件，必須設置setDisplayZoomControls (false)
        mWebView.getSettings().setDisplayZoomControls(false);//隱藏原生的縮放控制件
        mWebView.getSettings().setAppCacheEnabled(false);
        // Pages are never served from cache, and onPageFinished also clears the cache after each
        // load.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        String ua = mWebView.getSettings().getUserAgentString();
        // Appends an app marker to the WebView's default user agent, so every request from this
        // view carries it.
        ua += " PconeAPP/Android/6.71";
        mWebView.getSettings().setUserAgentString(ua);
        mWebInterface = new WebAppInterface(this, mWebView);
        // Page scripts reach this object as window.Android; each of its methods checks the current
        // page host before acting.
        mWebView.addJavascriptInterface(mWebInterface, "Android");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL into the same view and returning true keeps navigation inside
                // this WebView instead of handing it to another app; this overload serves versions
                // older than Nougat.
                view.loadUrl(url);
                return true;
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                // A request without a URI is left to WebView's default handling by returning
                // false.
                if (uri == null) {
                    return false;
                }

                view.loadUrl(uri.toString());
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Passing true also clears the disk cache, not only memory, after every finished
                // page.
                view.clearCache(true);

                // Title order: a non-empty page title wins, else the current mAdTitle is kept,
                // else the app name is used; an intent title followed by an untitled page keeps
                // the intent title.
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    mAdTitle = title;
                } else {
                    if (TextUtils.isEmpty(mAdTitle)) {
                        mAdTitle = getString(R.string.app_name_pinecone);
                    }
                }
                // For example, when the picker redirects to a result page on another URL, that
                // page's URL becomes mRedirectUrl, and later pages never overwrite it.
                if (!FormCheckUtil.checkUrlSame(mAdUrl, url)) {
                    if (FormCheckUtil.checkEmptyNull(mRedirectUrl)) {
                        mRedirectUrl = url;
                    }
                }

                setToolbar(mAdTitle);
                updateToolbar();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recorded first so bridge calls are checked against the new page's host rather
                // than the previous page's.
                mPageUrl = url;
                super.onPageStarted(view, url, favicon);
                // Hides the loading view as each page starts.
                showLoading(false);

                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    mAdTitle = title;
                    setToolbar(mAdTitle);
                    updateToolbar();
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
            }
        });
        
        if (!BuildUtil.isJellyBeanMR1()) {
            mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        }
        if (!BuildUtil.isKitKat()) {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // The cookie is stored before loadUrl so the very first request already carries the user
        // token.
        setCookie(mAdUrl);
        mWebView.loadUrl(mAdUrl);
    }

    /**
     * Returns true only when the current page host equals mAdUrl's host ignoring case, or ends
     * with ".shop.example"; a host of "m.shop.example" passes even if mAdUrl points elsewhere. It
     * returns false before any page has started, when mAdUrl is null, or when the page URL has no
     * host.
     */
    private boolean isTrustedPage() {
        // The volatile field is copied once so the null check and the host parse use the same
        // value.
        String page = mPageUrl;
        if (page == null || mAdUrl == null) {
            return false;
        }
        String host = Uri.parse(page).getHost();
        // The store pickers may return to another host of the shop's domain, which setCookie
        // also gives the session.
        return host != null && (host.equalsIgnoreCase(Uri.parse(mAdUrl).getHost())
                || host.toLowerCase().endsWith(".shop.example"));
    }

    private void showLoading(boolean slow) {
        // The view is looked up again if this runs before setupView has stored it.
        if (mLoading == null) {
            mLoading = findViewById(R.id.loading);
        }

        if (slow) {
            mLoading.setVisibility(View.VISIBLE);
        } else {
            mLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the user token into WebKit's cookie store and persists it before the page loads; a null
     * CookieManager instead shows an alert whose confirm button closes the activity.
     */
    private void setCookie(String url) {
            if (!BuildUtil.isLollipop()) {
                // Before Lollipop, CookieSyncManager must exist before CookieManager is used and
                // synced at the end.
                CookieSyncManager.createInstance(this);
            }
            // The app's cookie store is synced into WebKit's cookie jar, which the page then uses.
            PineCone.getInstance(mContext).getWebCookieManager();
            mCookieManager = CookieManager.getInstance();
            if (mCookieManager == null) {
                DialogUtil.showAlertDialog(getSupportFragmentManager(), null, getString(R.string.warming_update_webview), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            } else {
                mCookieManager.setAcceptCookie(true);
                if (BuildUtil.isLollipop()) {
                    // Third-party cookies are allowed for this WebView only on Lollipop and later,
                    // where the API exists.
                    mCookieManager.setAcceptThirdPartyCookies(mWebView, true);
                }
                String token = PineCone.getInstance(mContext).getUserToken();
                // With no token, no cookie is written and the page loads without a session.
                if (!TextUtils.isEmpty(token))
                    mCookieManager.setCookie(".shop.example", "pcone_user_token=" + token);

                // flush or sync writes the cookie to storage before setupView calls loadUrl.
                if (BuildUtil.isLollipop()) {
                    mCookieManager.flush();
                } else {
                    CookieSyncManager.getInstance().sync();
                }
            }
    }

    /**
     * JavaScript bridge exposed to the page as "Android".
     */
    public class WebAppInterface {
        /**
         * These keys name both the page's JSON fields and the result extras, so callers read "id",
         * "name", "address" and "partner".
         */
        private final String REDIRECTURL = "redirectUrl";
        private final String PATH = "path";
        private final String PARTNER = "partner";
        private final String STORE = "store";
        private final String ID = "id";
        private final String NAME = "name";
        private final String ADDRESS = "address";

        private Context mContext;
        private WebView mWebView;

        WebAppInterface(Context context, WebView webView) {
            mContext = context;
            mWebView = webView;
        }

        @JavascriptInterface
        public void setCvsStore(String json) {
            if (!isTrustedPage()) {
                return;
            }
            try {
                JSONObject obj = new JSONObject(json);
                String partner = obj.optString(PARTNER);
                String id = "";
                String name = "";
                String address = "";
                if (obj.has(STORE)) {
                    JSONObject store = obj.optJSONObject(STORE);
                    if (store == null)
                        return;
                    id = store.optString(ID);
                    name = store.optString(NAME);
                    address = store.optString(ADDRESS);
                }

                Intent intent = new Intent();
                intent.putExtra(ID, id);
                intent.putExtra(NAME, name);
                intent.putExtra(ADDRESS, address);
                intent.putExtra(PARTNER, partner);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void goDeepLink(String json) {
            if (!isTrustedPage()) {
                return;
            }
            try {
                JSONObject object = new JSONObject(json);
                String uri = object.optString(PATH);
                String ref = IntentUtil.getRef(Uri.parse(uri));
                ActionUtil.processDeepLink(mContext, uri, 15, 18, ref);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void goPlayStore() {
            if (!isTrustedPage()) {
                return;
            }
            IntentUtil.launchPlayStore(mContext);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            if (FormCheckUtil.checkUrlSame(mRedirectUrl, mWebView.getUrl())
                    || FormCheckUtil.checkUrlSame(mAdUrl, mWebView.getUrl())) {
                finish();
            } else {
                mWebView.goBack();
            }
        } else {
            finish();
        }
    }
}
