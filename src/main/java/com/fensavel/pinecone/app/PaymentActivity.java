/*
 * Hosts the checkout payment page in a WebView and turns the page's JavaScript calls into app
 * actions. onCreate reads order, price and tracking details from the launching intent, opens a
 * Realm, then setupView configures the WebView, installs the user token cookie and loads the
 * order's payment URL. The page calls back through a bridge registered as "Android"; its methods
 * set the result for the caller through setStatus, launch follow-up screens, call finish, and add
 * or remove favorites in Realm and on the server. Purchase tracking runs at most once per instance
 * through doTracking: at creation for non-credit-card payments, or on navigation to the order
 * result URL for credit-card ones. The Realm opened in onCreate is closed in onDestroy.
 */
package com.fensavel.pinecone.app;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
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

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.analytics.CriteoEventInstance;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.connection.DejavuAPIRequest;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.Favorite;
import com.fensavel.pinecone.model.Product;
import com.fensavel.pinecone.util.ActionUtil;
import com.fensavel.pinecone.util.BuildUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.TimeUtil;
import com.fensavel.pinecone.util.WebBridgeUtil;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentActivity extends BaseActivity {
	private final String TAG = PaymentActivity.class.getName(); 
	
	/**
	 * The activity itself; the favorite helpers use it for API calls and the local database.
	 */
	private Context mContext;
    private Context mApplicationContext;
	private WebView mWebView;
	private View mLoading;
	private Realm mRealm;
	
	private CookieManager mCookieManager;
	/**
	 * These defaults hold only when the intent has no extras; once a bundle exists, a missing
	 * string extra yields null instead.
	 */
	private String mOrderId = "";
	private String mProductId = "";
	private String mProductName = "";
	private String mMerchantName = "";
	
	private String mCoupon = "";
	private int mAmount = 0;
	private int originalAmount = 0;
	private int mQuantity = 0;
	/**
	 * Overwritten in doTracking with mAmount divided by mQuantity, so the intent's package_price
	 * is not what gets reported.
	 */
	private double mPackageLowestPrice = 0d;
	private int mPaymentFee = 0;
	
	private int mTrackingList = 0;
	private int mTrackingSource = 0;
	
	/**
	 * Picks the toolbar title and when doTracking fires; it stays true when the intent carries no
	 * value.
	 */
	private boolean mIsCreditCard = true;
	
	/**
	 * Set by the first doTracking call so repeated navigations or both URL-loading overloads
	 * cannot report the purchase twice.
	 */
	private boolean isDoTracking = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);

		mContext = this;
        mApplicationContext = getApplicationContext();
		Intent it = getIntent();
		if(it != null && it.getExtras() != null){
			Bundle bundle = it.getExtras();
			mProductName = bundle.getString("product_name");
			mMerchantName = bundle.getString("merchant_name");
			mProductId = bundle.getString("product_id");
			mOrderId = bundle.getString("order_id");
			mIsCreditCard = bundle.getBoolean("is_credit_card", true);
			mAmount = bundle.getInt("amount", 0);
			originalAmount = bundle.getInt("original_amount", 0);
			mCoupon = bundle.getString("coupon","");
			mPackageLowestPrice = bundle.getDouble("package_price",0);
			mQuantity = bundle.getInt("quantity", 0);
			mPaymentFee = bundle.getInt("payment_fee", 0);
			
			mTrackingList = bundle.getInt("tracking_list", 0);
			mTrackingSource = bundle.getInt("tracking_source", 0);
		}
		
		setTrackingTag(getString(R.string.ga_payment));
		
		// Non-credit-card orders are reported as soon as the screen opens; credit-card orders wait
		// for the result page in shouldOverrideUrlLoading.
		if (!mIsCreditCard) {
			doTracking();
		}
		
		// The Realm is opened before the WebView is set up, so bridge callbacks that write
		// favorites already find mRealm.
		openRealm();
        setupView();
	}
	
	/**
	 * Sends the purchase to the analytics and conversion services using the fields read in
	 * onCreate. For example, amount 1000 and quantity 3 give a unit price of 333.33, rounded to
	 * 333 for the purchase log and retargeting event.
	 */
	private void doTracking() {
		if (isDoTracking) {
			return;
		}
		// Flag is set before any reporting, so a second call returns at once.
		isDoTracking = true;
		mPackageLowestPrice = Double.parseDouble(String.valueOf(mAmount)) / Double.parseDouble(String.valueOf(mQuantity));
		int packageLowestPrice = (int) Math.round(mPackageLowestPrice);
		
		FirebaseAnalyticsManager.getInstance().purchase(mOrderId, mAmount, mPaymentFee, mIsCreditCard);
		AnalyticsControl.logPurchase(getString(R.string.ga_payment), mProductId, mOrderId, mProductName, mMerchantName, mAmount, packageLowestPrice, mQuantity,
				mCoupon, mIsCreditCard, mTrackingList, mTrackingSource);

        /**
         * AD_WORD : purchase
         */
        AnalyticsControl.logAdWordEvent(mApplicationContext, "purchase", mProductId, String.valueOf(mAmount));

        /**
         * AD_WORD : Criteo for Retargeting
         */
        CriteoEventInstance.getInstance().addTransactionConfirmationEvent(mOrderId, mProductId, packageLowestPrice, mQuantity);

		/**
		 * API: conversion
		 */
		DejavuAPIRequest.doConvert(getApplicationContext(), mProductId, mOrderId, mAmount,
				new Response.Listener<JSONObject>() {
					// The conversion response and error are both ignored; nothing is retried.
					@Override
					public void onResponse(JSONObject response) {
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				}
		);
	}
	
	/**
	 * The page is blanked before destroy and the reference cleared, then the Realm closed before
	 * the base class finishes teardown.
	 */
	@Override
	protected void onDestroy() {
		if (mWebView != null) {
			mWebView.loadUrl("about:blank");
			mWebView.destroy();
            mWebView = null;
        }
		closeRealm();
		super.onDestroy();
	}

	private void setupView() {
		if(mIsCreditCard)
			setToolbar(R.string.title_activity_payment, true);
		else
			setToolbar(R.string.title_activity_payment_non_credit_card, true);
		updateToolbar();
		
		mLoading = findViewById(R.id.loading);
		
		mWebView = findViewById(R.id.webView);
		
        WebSettings ws = mWebView.getSettings();
		// Appends a fixed app identifier suffix to the WebView's default user agent.
		String userAgent = ws.getUserAgentString() + "/PconeAPP/Android/6.71";
		// JavaScript must be on for the bridge registered below to be reachable by the page.
		ws.setJavaScriptEnabled(true);
		ws.setLoadWithOverviewMode(true);
		ws.setUseWideViewPort(true);
		ws.setSupportZoom(true);
		ws.setBuiltInZoomControls(true);
		ws.setDisplayZoomControls(false);
		ws.setAppCacheEnabled(false);
		ws.setDomStorageEnabled(true);
		ws.setDatabaseEnabled(true);
		// With no cache and onPageFinished clearing the cache, every page load is fetched fresh
		// from the network.
		ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
		ws.setUserAgentString(userAgent);
		// Fixes text size at 100 percent regardless of the system font scale.
		ws.setTextZoom(100);
		
		// One bridge instance is both registered here and re-exposed on each navigation through
		// exposeBridge.
		final WebAppInterface webInterface = new WebAppInterface(this);
		mWebView.addJavascriptInterface(webInterface, "Android");
		mWebView.setWebViewClient(new WebViewClient() {
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.contains("/order/result/" + mOrderId) && mIsCreditCard) {
					doTracking();
				}
				WebBridgeUtil.exposeBridge(view, url, webInterface, "Android");
				view.loadUrl(url);
	        	return true;
	        }
			
			// Overload used on API 24 and later; same logic, with the URL taken from the request.
			@TargetApi(Build.VERSION_CODES.N)
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				String url = request.getUrl().toString();
				if (url.contains("/order/result/" + mOrderId) && mIsCreditCard) {
					doTracking();
				}
                WebBridgeUtil.exposeBridge(view, url, webInterface, "Android");
                view.loadUrl(url);
                return true;
			}
			
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				super.onReceivedSslError(view, handler, error);
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Clears both memory and disk cache after each page, then hides the loader.
				view.clearCache(true);
				showLoading(false);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				showLoading(true);
			}
			
			@Override
		    public void onPageCommitVisible(WebView view, String url) {
		        super.onPageCommitVisible(view, url);
		        showLoading(false);
		    }
		});
		
		mWebView.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
			} 
		});
		
		// Software rendering is forced only on pre-KitKat devices that BuildUtil flags for
		// hardware-acceleration crashes.
		if (!BuildUtil.isKitKat() && BuildUtil.isWebViewHardwareAcceleratedCrash()) {
			mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		
		String finalUrl = "https://www.shop.example/order/gotoP2G/" + mOrderId;
		// The cookie is set before loadUrl so the first payment request already carries the user
		// token.
		setCookie(finalUrl);
		// An empty document is loaded first; the payment URL is loaded right after.
		mWebView.loadDataWithBaseURL("", "<HTML><BODY></BODY></HTML>", "text/html", "utf-8", "");
		mWebView.loadUrl(finalUrl);
	}
	
	/**
	 * Looks the loader up again if the field is still null, so it works even if a page callback
	 * arrives before setupView assigned it.
	 */
	private void showLoading(boolean isShow) {
		if (mLoading == null) {
			mLoading = findViewById(R.id.loading);
		}
		
		if (isShow) {
			mLoading.setVisibility(View.VISIBLE);
		} else {
			mLoading.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Installs the login token as a cookie for the payment page. If no CookieManager can be
	 * obtained, the activity returns RESULT_CANCELED with a WebView update message and closes.
	 */
	private void setCookie(String url) {
		
		// Before Lollipop, CookieSyncManager must be created before CookieManager is used and
		// later synced.
		if (!BuildUtil.isLollipop()) {
			CookieSyncManager.createInstance(this);
		}
		
		// The app's cookie store is synced into WebKit's cookie jar, which the page then uses.
		PineCone.getInstance(mApplicationContext).getWebCookieManager();
		mCookieManager = CookieManager.getInstance();
		if(mCookieManager == null) {
			Intent intent = new Intent();
			intent.putExtra("message", getString(R.string.warming_update_webview));
			setResult(Activity.RESULT_CANCELED, intent);
			finish();
			return;
		}
		
		mCookieManager.setAcceptCookie(true);
		if (BuildUtil.isLollipop()) {
			// Third-party cookies can only be enabled per WebView on Lollipop and later.
			mCookieManager.setAcceptThirdPartyCookies(mWebView, true);
		}
		String tmptoken = PineCone.getInstance(mApplicationContext).getUserToken();
		// No cookie is set when the user has no token, so the page then loads without one.
		if (!TextUtils.isEmpty(tmptoken)) {
			mCookieManager.setCookie(".shop.example", "pcone_user_token=" + tmptoken);
		}
		// Persists the cookie immediately: flush on Lollipop and later, sync on older versions.
		if (BuildUtil.isLollipop()) {
			mCookieManager.flush();
		} else {
			CookieSyncManager.getInstance().sync();
		}
	}
	
	/**
	 * The bridge supplies only an id, so the full product is fetched first; an unsuccessful
	 * response or a network error (no error listener) adds nothing.
	 */
	private void addFavorite(String productId) {
		APIRequest.doGetProduct(mContext, productId, null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				if (!JsonParserUtil.isSuccess(response)) {
					return;
				}
				final Product product = JsonParserUtil.parseProduct(response); 
				
				// The Realm write is posted to the UI thread, the thread that opened mRealm, since
				// Realm instances are confined to their thread.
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
	 * Posted to the UI thread because the bridge calls this from its own thread and mRealm belongs
	 * to the UI thread.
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
        /*
         * Local DB
         */
        if (realm == null || context == null || product == null) {
            return;
        }

        /**
         * API: collect
         */
        DejavuAPIRequest.doAddFavorite(getApplicationContext(), product.display_id, "",
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        );

        /**
         * Firebase: collect
         */
        FirebaseAnalyticsManager.getInstance().addToWishList(product.category, product.product_name, product.display_id);

        // A failure in the transaction is swallowed; the finally block still sends the collection
        // request.
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    Favorite mFavorite = new Favorite();
                    mFavorite.realmSet$display_id(product.display_id);
                    mFavorite.realmSet$name(product.product_name);
                    mFavorite.realmSet$discount(product.lowest_discount);
                    mFavorite.realmSet$image(product.main_image_url_large);
                    mFavorite.realmSet$msrp(product.msrp);
                    mFavorite.realmSet$lowest_price(product.lowest_price);
                    mFavorite.realmSet$is_buyable(1);
                    mFavorite.realmSet$collect_count(String.valueOf(product.collect_count));
                    mFavorite.realmSet$rating_avg(product.rating_avg);
                    mFavorite.realmSet$rating_count(product.rating_count);
                    mFavorite.realmSet$total_bought(product.total_bought);
                    mFavorite.realmSet$added_at(TimeUtil.getTodayDateTimeString());
                    // Stays false until addFavoriteList's success response marks the row as
                    // synced.
                    mFavorite.realmSet$sync(false);
                    mFavorite.realmSet$is_adult(product.is_adult);
                    mFavorite.realmSet$price_secret(product.limited_sale_price_secret);
                    // Inserts the favorite, or replaces an existing row with the same primary key.
                    realm.copyToRealmOrUpdate(mFavorite);
                }
            });

        } catch (Exception ex) {

        } finally {
            /*
             * API - Add Favorite
             */
            if (product == null) {
                return;
            }
            addFavoriteList(context, product.display_id, realm);
        }
    }

    @Override
    protected void removeCollectFromDB(Context context, Realm realm, String productId) {
        /*
         * Local DB
         */
        if (realm == null || context == null) {
            return;
        }

        RealmResults<Favorite> results = null;
        try {
            results = realm.where(Favorite.class).equalTo("display_id", productId).findAll();
            realm.beginTransaction();
            results.deleteAllFromRealm();
            realm.commitTransaction();

        } catch (Exception ex) {

        } finally {
            /*
             * API - Remove Favorite
             */
            removeFavoriteList(context, productId);
        }
    }

	/**
	 * Only for logged-in users. The request uses indexed form keys for a single product, and a
	 * successful response marks the matching local favorite as synced.
	 */
	protected void addFavoriteList(Context context, final String displayId, final Realm realm) {
		if (displayId == null || context == null) {
			return;
		}
		if (!PineCone.getInstance(context).getUserLogin()) {
			return;
		}
		
		Map<String, String> request = new HashMap<String, String>();
		request.put("products[0][product_id]", displayId);
		request.put("products[0][added_at]", TimeUtil.getTodayDateTimeString());

        Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				if (!JsonParserUtil.isSuccess(response)) {
					return;
				}
				// The response can arrive after onDestroy closed the Realm, so a closed instance
				// is left untouched.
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
		};

		APIRequest.doAddCollection(context, request, responseListener, null);
	}

    /**
     * Server-side removal for logged-in users only; the response is ignored and errors have no
     * listener.
     */
    protected void removeFavoriteList(Context context, String productId) {
        if (productId == null || context == null) {
            return;
        }
        if (!PineCone.getInstance(context).getUserLogin()) {
            return;
        }

        Map<String, String> request = new HashMap<String, String>();
        request.put("products[0][product_id]", productId);

        Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            }
        };

        APIRequest.doDeleteCollection(context, request, responseListener, null);
    }

	/**
	 * JS event
	 */
	public class WebAppInterface {
		/**
		 * The activity passed in at construction; used to launch follow-up screens and reach app
		 * state.
		 */
		private Context mContext;
		
		/**
		 * JSON keys the page uses in the parameter strings passed to the bridge methods.
		 */
		private final String STATUS = "status";
		private final String MESSAGE = "message";
		private final String DISPLAYID = "displayId";
		private final String CATEGORYID = "categoryId";
		private final String KEYWORD = "keyword";
		private final String SUCCESS = "success";
		private final String PATH = "path";
		private final String FAQID = "faqId";
		
		WebAppInterface(Context c) {
			mContext = c;
		}
		
		/**
		 * Only status "success" acts: it sets RESULT_OK and flags products for refresh without
		 * closing. Any other status, or malformed JSON (only logged), changes nothing.
		 */
		@JavascriptInterface
		public void setPaymentStatus(String paramsJsonObject) {
			try {
				JSONObject paramsObj = new JSONObject(paramsJsonObject);
				if (SUCCESS.equals(paramsObj.optString(STATUS))) {
					setStatus(SUCCESS, "");
					PineCone.getInstance(mContext).setIsNeedRefreshProduct(true);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		/**
		 * Returns RESULT_CANCELED with the page's message; finish is in finally, so the screen
		 * closes even if the JSON fails to parse.
		 */
		@JavascriptInterface
		public void backToCheckout(String paramsJsonObject) {
			try {
				JSONObject paramsObj = new JSONObject(paramsJsonObject);
				setStatus("canceled", paramsObj.optString(MESSAGE));
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				finish();
			}
		}
		
		@JavascriptInterface
		public void goProductList(String paramsJsonObject) {
			setStatus("success", "");
			IntentUtil.launchProductListActivity(mContext, "a_afterbuy_home");
			finish();
		}
		
		@JavascriptInterface
		public void goOrderInfo(String paramsJsonObject) {
			try {
				setStatus("success", "");
				JSONObject paramsObj = new JSONObject(paramsJsonObject);
				String orderId = paramsObj.optString(DISPLAYID);
				IntentUtil.launchOrderActivity(mContext, orderId, 15, 18);
				finish();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		@JavascriptInterface
		public void goCustomerService(String paramsJsonObject) {
			try {
				JSONObject paramsObj = new JSONObject(paramsJsonObject);
				String orderId = paramsObj.optString(DISPLAYID);
				String faqId = paramsObj.optString(FAQID);
				setStatus("success", "");
				if (FormCheckUtil.checkEmptyNull(orderId)) {
					if (FormCheckUtil.checkEmptyNull(faqId)) {
						IntentUtil.launchCustomerServiceActivity(mContext);
					} else {
						IntentUtil.launchContactCSActivity(mContext, "", faqId, "", "", "", 0, "order", 15, 18);
					}
				} else {
					IntentUtil.launchContactCSActivity(mContext, orderId, "", "", "", "", 0, "order", 15, 18);
				}
				finish();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		@JavascriptInterface
		public void goProductCategory(String paramsJsonObject) {
			try {
				JSONObject paramsObj = new JSONObject(paramsJsonObject);
				// optInt yields 0 when the key is missing, and that 0 is passed on as the
				// category.
				int categoryId = paramsObj.optInt(CATEGORYID);
				setStatus("success", "");
				IntentUtil.launchCategoryProductListActivity(mContext, categoryId, "", 15, 18, "a_afterbuy_relatedcategory");
				finish();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		@JavascriptInterface
		public void goCouponList(String paramsJsonObject) {
			setStatus("success", "");
			IntentUtil.launchEventsCouponActivity(mContext, 2, 15, 18);
			finish();
		}
		
		@JavascriptInterface
		public void goSearchKeyword(String paramsJsonObject) {
			try {
				setStatus("success", "");
				JSONObject paramsObj = new JSONObject(paramsJsonObject);
				String keyword = paramsObj.optString(KEYWORD);
				IntentUtil.launchSearchActivity(mContext, keyword, "payment", "", 15, 18);
				finish();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		/**
		 * The ref value is derived from the parsed path and passed with the path to the deep-link
		 * handler.
		 */
		@JavascriptInterface
		public void goDeepLink(String paramsJsonObject) {
			try {
				setStatus("success", "");
				JSONObject paramsObj = new JSONObject(paramsJsonObject);
				String path = paramsObj.optString(PATH);
				Uri uri=Uri.parse(path);
		        String ref = IntentUtil.getRef(uri);
				ActionUtil.processDeepLink(mContext, path, 15, 18, ref);
				finish();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		@JavascriptInterface
		public void goProductInfo(String paramsJsonObject) {
			try {
				setStatus("success", "");
				JSONObject paramsObj = new JSONObject(paramsJsonObject);
				String displayId = paramsObj.optString(DISPLAYID);
				if (!mProductId.endsWith(displayId)) {
					IntentUtil.launchProductDetailActivity(mContext, displayId, "", true, 15, 18);
				}
				
				finish();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		@JavascriptInterface
		public void goAccount(String paramsJsonObject) {
			setStatus("success", "");
			IntentUtil.launchMyAccountActivity(mContext, 9, 12, false);
		}
		
		@JavascriptInterface
		public void addCollection(String paramsJsonObject) { 
			try {
				JSONObject paramsObj = new JSONObject(paramsJsonObject);
				String displayId = paramsObj.optString(DISPLAYID);
				addFavorite(displayId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		@JavascriptInterface
		public void removeCollection(String paramsJsonObject) {
			try {
				JSONObject paramsObj = new JSONObject(paramsJsonObject);
				String displayId = paramsObj.optString(DISPLAYID);
				removeFavorite(displayId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Only "success" yields RESULT_OK; any other status yields RESULT_CANCELED with the message.
	 * Since both this and finish post to the UI thread, a result set before finish from the same
	 * thread is applied first.
	 */
	public void setStatus(final String status, final String message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (status.equals("success")) {
					setResult(Activity.RESULT_OK, IntentUtil.getCheckoutIntent());
				} else {
					Intent intent = IntentUtil.getCheckoutIntent();
					intent.putExtra("message", message);
					setResult(Activity.RESULT_CANCELED, intent);
				}
			}
		});
	}
	
	/**
	 * Falls back to the app's explicit Realm configuration if the default instance needs migration
	 * or fails otherwise; auto-refresh is set on whichever instance opened.
	 */
	private void openRealm() {
        try {
            mRealm = Realm.getDefaultInstance();
        } catch (RealmMigrationNeededException e) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        } catch (Exception ex) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        } finally {
            if (mRealm != null) {
                mRealm.setAutoRefresh(true);
            }
        }
    }
	
	private void closeRealm() {
		// Closes only an open instance and clears the field so addFavoriteList's closed-Realm
		// check and later calls see it gone.
		if (mRealm != null && mRealm.isClosed() == false) {
			mRealm.close();
			mRealm = null;
		}
	}
	
	@Override
	public void finish() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				PaymentActivity.super.finish();
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}
		});
	}
}
