/*
 * Runs the launch screen: with no network it hands off to the no-network screen, otherwise it
 * starts a batch of preload requests, a Branch session and a few side tasks all at once. Each
 * preload reports back through a Done or Fail callback from BaseActivity, which sets that step's
 * flag and calls checkFinish. Only when every flag is set does checkConfig run. checkConfig either
 * shows a forced-update dialog or calls processLaunch, which routes to a Branch link, a VIEW deep
 * link, a deferred Facebook app link or the product list, and then finishes this activity.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;
import com.google.ads.conversiontracking.AdWordsAutomatedUsageReporter;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.CriteoEventInstance;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.model.Config;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.util.ActionUtil;
import com.fensavel.pinecone.util.BuildUtil;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.NetworkUtil;
import com.fensavel.pinecone.util.TimeUtil;
import com.fensavel.pinecone.util.ToastUtil;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.fabric.sdk.android.Fabric;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

	private Context mApplicationContext;
	private Context mContext;
	private GoogleApiClient mGoogleApiClient;
	private final String TAG = SplashActivity.class.getName();

	private final String TAG_OS_VERSION = "os_version";
	private final String TAG_PHONE_MODEL = "phone_model";
	private final String TAG_APP_VERSION = "app_version";
	private final String TAG_IS_RELEASE = "is_release";
	/**
	 * Set from the notify extra in onNewIntent, and decides the tracking pair below it.
	 */
	private boolean mIsFromNotify = false;
	private int mTrackingList;
	private int mTrackingSource;
	private String mBranchIOLink;
	/**
	 * Startup completion flags. Most are set by both the success and the failure callback of one
	 * step, so a failed request never blocks launch. branchIODone is set by setupBranchIO instead.
	 * checkFinish proceeds only when all fourteen are true.
	 */
	private boolean getTabNaviDone = false;
	private boolean getCategoryDone = false;
	private boolean getHotDealDone = false;
	private boolean getAdvertDone = false;
	private boolean branchIODone = false;
	private boolean getLoginDone = false;
	private boolean getConfigDone = false;

	private boolean getHotSearchDone = false;
	private boolean getHomeADSpecialDone = false;
	private boolean getHomeADThemeDone = false;
	private boolean getHomeADCategoryDone = false;
	private boolean getHomeADBoxDone = false;

	private boolean getFlashSaleGroupDone = false;
	private boolean getDailySaleGroupDone = false;

	private String mId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		mApplicationContext = this.getApplicationContext();
		mContext = this;
		if (mGoogleApiClient == null) {
			mGoogleApiClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
		}

		// The Facebook SDK is initialised once, with the application context, before
		// processFBAppLink may need it for the deferred app link lookup.
		if (!FacebookSdk.isInitialized()) {
			FacebookSdk.sdkInitialize(mApplicationContext);
		}
		CriteoEventInstance.getInstance().addAppLaunchEvent();
		logUser();
		// With no network nothing is requested and no flag is ever set; the no-network screen
		// replaces this one.
		if (!NetworkUtil.checkNetworkStatus(this)) {
			launchNoNetwork();
		} else {
			// The push token is posted only when Play services are available. checkPlayServices
			// may also show a dialog or finish the activity, but the preloads below start either
			// way.
			if (checkPlayServices()) {
				// firstSession is true when the stored app version is below 111, so a stored 110
				// gives true and a stored 111 gives false.
				boolean firstSession = 111 > PineCone.getInstance(mContext).getCookieAppVersion();
				doPostFCMToken(firstSession);
			}
			doGetConfig(mApplicationContext);
			setupBranchIO(getIntent());
			doGetTabNavigation();
			doGetCategoryMenu();
			doGetHotDealList();
			doGetHotSearches();
			doGetAdverts();
			doGetHomeAdverts();
			doCheckUserLogin();
			// Only one of the two sale groups is fetched. The other's flag is preset to true so
			// that checkFinish does not wait on a request that is never sent.
			if (TimeUtil.isNewDailySaleStart()) {
				getFlashSaleGroupDone = true;
				doGetDailySaleGroups();
			} else {
				getDailySaleGroupDone = true;
				doGetFlashSaleGroups();
			}
			checkClearHistoryState();
		}
	}

	private void checkClearHistoryState() {
		// A non-empty stored time marks an earlier page-view clear that did not succeed, and the
		// clear is retried here with that time.
		String clearFailTime = PineCone.getInstance(mContext).getHistoryClearFailTime();
		if (FormCheckUtil.checkEmptyNull(clearFailTime)) {
			return;
		}
		APIRequest.doClearPageView(mApplicationContext, Constant.GUID, getUserID(), clearFailTime, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				// Only a successful reply clears the stored time. On failure the time stays, so
				// onCreate retries the clear on the next launch. No error listener is given.
				if (JsonParserUtil.isSuccess(response)) {
					PineCone.getInstance(mContext).setHistoryClearFailTime("");
				}
			}
		}, null);
	}

	/**
	 * Every path sets branchIODone before calling onNewIntent. onNewIntent ends in checkFinish,
	 * which would otherwise still see the Branch step as pending.
	 */
	private void setupBranchIO(final Intent intent) {
		Branch branch = Branch.getInstance();
		if (branch == null) {
			branchIODone = true;
			onNewIntent(intent);
		} else {
			boolean beginSession = branch.initSession(new Branch.BranchReferralInitListener() {
				@Override
				public void onInitFinished(JSONObject referringParams, BranchError error) {
					branchIODone = true;
					if (error != null || referringParams == null) {
						onNewIntent(intent);
						return;
					}
					try {
						// optString yields an empty string when the key is absent. That leaves
						// mBranchIOLink empty, so processLaunch ignores it.
						mBranchIOLink = referringParams.optString("$deeplink_path");
						// prefix the app scheme when the path lacks it
						if (!FormCheckUtil.checkEmptyNull(mBranchIOLink) && !mBranchIOLink.startsWith("pcone://")) {
							mBranchIOLink = "pcone://" + mBranchIOLink;
						}
					} catch (Exception e) {
						Log.e(TAG, "exception: " + e);
					} finally {
						// This runs even when parsing throws, so the launch continues with
						// whatever link was read.
						onNewIntent(intent);
					}
				}
			}, getIntent().getData(), this);
			// A false return means no session began. The step is marked done here so the launch
			// does not wait for the listener.
			if (!beginSession) {
				branchIODone = true;
				Log.e(TAG, "initBranch: " + beginSession);
				onNewIntent(intent);
			}
		}
	}

	/**
	 * Starts Crashlytics through Fabric and attaches the OS version, app version, device and a
	 * release flag as custom keys on crash reports.
	 */
	private void logUser() {
		Fabric.with(this, new Crashlytics());
		Crashlytics.setString(TAG_OS_VERSION, BuildUtil.getAndroidVersion());
		Crashlytics.setString(TAG_APP_VERSION, "6.71");
		Crashlytics.setString(TAG_PHONE_MODEL, Build.DEVICE);
		Crashlytics.setBool(TAG_IS_RELEASE, true);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Connects first and then starts the app-indexing view. onStop ends the view before
		// disconnecting, mirroring this order. Failures are reported to Crashlytics instead of
		// being thrown.
		mGoogleApiClient.connect();
		try {
			AppIndex.AppIndexApi.start(mGoogleApiClient, getAction());
		} catch (Exception e) {
			final Throwable throwable = new Throwable("AppIndex fail: " + e.getLocalizedMessage());
			Crashlytics.logException(throwable);
		}
	}

	@Override
	protected void onStop() {
		try {
			AppIndex.AppIndexApi.end(mGoogleApiClient, getAction());
		} catch (Exception e) {
			final Throwable throwable = new Throwable("AppIndex fail: " + e.getLocalizedMessage());
			Crashlytics.logException(throwable);
		}
		mGoogleApiClient.disconnect();
		super.onStop();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent == null) {
			return;
		}
		// The notify extra alone decides the tracking pair: true gives list 2 and source 4, and
		// anything else gives 1 and 1, whatever the two int extras held.
		mIsFromNotify = intent.getBooleanExtra("notify", false);
		mTrackingList = intent.getIntExtra("tracking_list", 0);
		mTrackingSource = intent.getIntExtra("tracking_source", 0);
		if (mIsFromNotify) {
			mTrackingList = 2;
			mTrackingSource = 4;
		} else {
			mTrackingList = 1;
			mTrackingSource = 1;
		}
		AdWordsAutomatedUsageReporter.enableAutomatedUsageReporting(mApplicationContext, "YOUR_ADWORDS_CONVERSION_ID");
		// onNewIntent also serves as the Branch step's completion hook, so it ends with
		// checkFinish.
		checkFinish();
	}

	/**
	 * Chooses where to go. A missing intent, data URI or scheme-specific part falls back to the
	 * deferred Facebook app link. With data present, a Branch link wins over a VIEW deep link, and
	 * any other action also falls back to the Facebook lookup.
	 */
	private void processLaunch() {
		final Intent intent = getIntent();
		if (intent == null) {
			processFBAppLink();
			return;
		}
		final Uri uri = intent.getData();
		if (uri == null) {
			processFBAppLink();
			return;
		}

		String uriSchemeSpecificPart = uri.getSchemeSpecificPart();
		if (uriSchemeSpecificPart == null) {
			processFBAppLink();
			return;
		}
		IntentUtil.checkTracking(mContext, uri);

		final String action = intent.getAction();
		if (!TextUtils.isEmpty(mBranchIOLink)) {
			processBranchIOLink();
		} else if (Intent.ACTION_VIEW.equals(action)) {
			CriteoEventInstance.getInstance().addDeeplinkEvent(uri.toString());

			String referrer = IntentUtil.getRef(uri);
			// When the ref is empty or null, a_deeplink is passed on as the referrer instead.
			referrer = FormCheckUtil.checkEmptyNull(referrer) ? "a_deeplink" : referrer;
			ActionUtil.processDeepLink(mContext, uri.toString(), uri, uriSchemeSpecificPart, mTrackingList, mTrackingSource, referrer);
			finish();
		} else {
			processFBAppLink();
		}
	}

	private void processFBAppLink() {
		// The lookup is asynchronous, and the activity stays open until the handler routes. It
		// prefers the app link, then the Branch link, then the product list.
		AppLinkData.fetchDeferredAppLinkData(mApplicationContext, new AppLinkData.CompletionHandler() {
			@Override
			public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
				if (appLinkData != null) {
					//process fb AppLink data
					final Uri uri = appLinkData.getTargetUri();
					CriteoEventInstance.getInstance().addDeeplinkEvent(uri.toString());

					String referrer = IntentUtil.getRef(uri);
					referrer = FormCheckUtil.checkEmptyNull(referrer) ? "a_deeplink" : referrer;
					// Deferred app links are passed with tracking values 1 and 2; Branch links use
					// 1 and 3.
					ActionUtil.processDeepLink(mContext, uri.toString(), 1, 2, referrer);
					finish();
				} else {
					Log.e(TAG, "AppLinkData is Null");
					if (!TextUtils.isEmpty(mBranchIOLink)) {
						processBranchIOLink();
					} else {
						launchProductList(true);
					}
				}
			}

		});
	}

	private void processBranchIOLink() {
		CriteoEventInstance.getInstance().addDeeplinkEvent(mBranchIOLink);

		String referrer = IntentUtil.getRef(Uri.parse(mBranchIOLink));
		referrer = FormCheckUtil.checkEmptyNull(referrer) ? "a_deeplink" : referrer;
		ActionUtil.processDeepLink(mContext, mBranchIOLink, 1, 3, referrer);
		finish();
	}

	private void checkFinish() {
		// The callbacks can arrive in any order. Any callback that finds all fourteen flags true
		// triggers checkConfig.
		if (getTabNaviDone && getCategoryDone && getConfigDone && getHotDealDone && getAdvertDone && branchIODone && getLoginDone && getHotSearchDone && getHomeADSpecialDone && getHomeADThemeDone && getHomeADCategoryDone && getHomeADBoxDone && getFlashSaleGroupDone && getDailySaleGroupDone) {
			checkConfig();
		}
	}

	protected void launchProductList(final boolean isFinish) {
		// The helper receives isFinish, but this activity finishes whatever its value.
		IntentUtil.launchProductListActivity(mContext, isFinish);
		finish();
	}

	/**
	 * Builds the app-indexing view action for the app-name page, which both onStart and onStop
	 * use.
	 */
	public Action getAction() {
		Thing object = new Thing.Builder().setName(getString(R.string.app_name_pinecone)).setUrl(Uri.parse("https://www.shop.example")).build();

		return new Action.Builder(Action.TYPE_VIEW).setObject(object).setActionStatus(Action.STATUS_TYPE_COMPLETED).build();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void getLoginDone() {
		getLoginDone = true;
		checkFinish();
	}

	@Override
	protected void getLoginFail() {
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

	@Override
	protected void getFlashSaleGroupDone() {
		getFlashSaleGroupDone = true;
		checkFinish();
	}

	@Override
	protected void getFlashSaleGroupFail() {
		getFlashSaleGroupDone = true;
		checkFinish();
	}

	@Override
	protected void getDailySaleGroupDone() {
		getDailySaleGroupDone = true;
		checkFinish();
	}

	@Override
	protected void getDailySaleGroupFail() {
		getDailySaleGroupDone = true;
		checkFinish();
	}

	private void launchNoNetwork() {
		IntentUtil.launchNoNetworkActivity(SplashActivity.this);
		SplashActivity.this.finish();
	}

	/**
	 * Returns true only when Play services report SUCCESS. A user-resolvable problem shows the
	 * error dialog with request code 9000. An unresolvable one shows the error text as a toast and
	 * finishes the activity.
	 */
	private boolean checkPlayServices() {
		GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
		int result = googleAPI.isGooglePlayServicesAvailable(this);
		if (result != ConnectionResult.SUCCESS) {
			if (googleAPI.isUserResolvableError(result)) {
				googleAPI.getErrorDialog(this, result, 9000).show();
			} else if (googleAPI.isUserResolvableError(result) && googleAPI.showErrorDialogFragment(this, result, 9001)) {
				// don't finish until the user updates/enables google play service or cancels the dialog.
			} else {
				Log.w(TAG, "This device is not supported.");
				String msg = GoogleApiAvailability.getInstance().getErrorString(result);
				ToastUtil.showWarningToast(mContext, msg);
				finish();
			}
			return false;
		}
		return true;
	}

	/**
	 * Runs after all preload steps have settled. A null config goes straight to processLaunch.
	 * Only a force_update of 1 shows the update dialog; any other value continues to
	 * processLaunch.
	 */
	protected void checkConfig() {
		Config config = PineCone.getInstance(mContext).getConfig();
		if (config == null) {
			processLaunch();
			return;
		}
		if (config.force_update == 1) {
			// A null or empty config title falls back to the built-in new-version label.
			String title = FormCheckUtil.checkEmptyNull(config.title) ? getString(R.string.label_app_new_version) : config.title;
			// When the activity is already destroyed, the product list opens in place of the
			// dialog.
			if (!isDestroy()) {
				DialogUtil.showForceUpdateDialog(getSupportFragmentManager(), title, config.msg, config.force_update, config.suggest_update, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						IntentUtil.launchPlayStore(mContext);
						finish();
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Records a suggest-update time three days ahead through TimeUtil. The
						// activity is not finished on this path.
						PineCone.getInstance(mContext).setSuggestUpdateTime(TimeUtil.getDaysLaterTime(3));
					}
				});
			} else {
				launchProductList(true);
			}
		} else {
			processLaunch();
		}
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// Any exception from starting an activity is logged and swallowed rather than allowed to
		// crash the splash screen.
		try {
			super.startActivityForResult(intent, requestCode);
		} catch (Exception e) {
			Log.e(TAG, "GMS problem");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 9001:
				// For request 9001, only RESULT_OK fetches tab navigation again; other result
				// codes are ignored. Other request codes go to the base class.
				if (resultCode == RESULT_OK) {
					doGetTabNavigation();
				}

				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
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
		// This overload sets no flag. Only a NoConnectionError acts on it, cancelling every queued
		// request and switching to the no-network screen.
		if (error instanceof NoConnectionError) {
			cancelAllRequest();
			launchNoNetwork();
		}
	}

	@Override
	protected void getCategoryMenuDone() {
		getCategoryDone = true;
		checkFinish();
	}

	@Override
	protected void getCategoryMenuFail() {
		getCategoryDone = true;
		checkFinish();
	}

	@Override
	protected void getCategoryMenuFail(VolleyError error) {
		// As with tab navigation, only a NoConnectionError is handled here, and no flag is set.
		if (error instanceof NoConnectionError) {
			cancelAllRequest();
			launchNoNetwork();
		}
	}

	@Override
	protected void getHotDealDone() {
		getHotDealDone = true;
		checkFinish();
	}

	@Override
	protected void getHotDealFail() {
		getHotDealDone = true;
		checkFinish();
	}

	@Override
	protected void getAdvertDone() {
		getAdvertDone = true;
		checkFinish();
	}

	@Override
	protected void getAdvertFail() {
		getAdvertDone = true;
		checkFinish();
	}

	@Override
	protected void getHotSearchDone() {
		getHotSearchDone = true;
		checkFinish();
	}

	@Override
	protected void getHotSearchFail() {
		getHotSearchDone = true;
		checkFinish();
	}

	@Override
	protected void getHomeAdvertSpecialDone() {
		getHomeADSpecialDone = true;
		checkFinish();
	}

	@Override
	protected void getHomeAdvertSpecialFail() {
		getHomeADSpecialDone = true;
		checkFinish();
	}

	@Override
	protected void getHomeAdvertThemeDone() {
		getHomeADThemeDone = true;
		checkFinish();
	}

	@Override
	protected void getHomeAdvertThemeFail() {
		getHomeADThemeDone = true;
		checkFinish();
	}

	@Override
	protected void getHomeAdvertCategoryDone() {
		getHomeADCategoryDone = true;
		checkFinish();
	}

	@Override
	protected void getHomeAdvertCategoryFail() {
		getHomeADCategoryDone = true;
		checkFinish();
	}

	@Override
	protected void getHomeAdvertBoxDone() {
		getHomeADBoxDone = true;
		checkFinish();
	}

	@Override
	protected void getHomeAdvertBoxFail() {
		getHomeADBoxDone = true;
		checkFinish();
	}

	@Override
	protected void getAdvertFail(VolleyError error) {
		// As with tab navigation, only a NoConnectionError is handled here, and no flag is set.
		if (error instanceof NoConnectionError) {
			cancelAllRequest();
			launchNoNetwork();
		}
	}

	// Cancels every pending request in the shared queue
	private void cancelAllRequest() {
		PineCone.getInstance(mApplicationContext).getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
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
}
