/*
 * Shows the account page: login state, user name, avatar, background, a set of navigation entries
 * and an optional floating banner. onCreate reads the launch extras, installs a Facebook
 * ProfileTracker that copies profile changes into the PineCone singleton, wires the views, and
 * subscribes to LiveData from KTAccountViewModel. Most entries share a single onClick that
 * dispatches on a string tag assigned in setupViews. Tapping orders or account settings while
 * logged out sets a pending flag, and the login observer opens that page once login turns true,
 * clearing the flag either way. updateView rereads login state from PineCone on every resume and
 * profile change.
 */
package com.fensavel.pinecone.app

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.lifecycle.ViewModelProvider

import com.facebook.CallbackManager
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.model.Adverts
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.model.KTAccountViewModel
import com.fensavel.pinecone.util.ActionUtil
import com.fensavel.pinecone.util.BuildUtil
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.IntentUtil
import com.fensavel.pinecone.util.ResUtil

import kotlinx.android.synthetic.main.activity_ktmy_account.*

import java.net.URLEncoder

class KTMyAccountActivity : KTBaseActivity(), View.OnClickListener {

    private val tag: String = "KTMyAccountActivity"
    /**
     * Lazy, so the provider is first queried from setupViewModels, after the activity has been
     * created.
     */
    private val viewModel: KTAccountViewModel by lazy { ViewModelProvider(this).get(KTAccountViewModel::class.java) }
    private var mIsFromBottomNavi = false
    /**
     * Cached login state written both by the login observer and by updateView; the observer acts
     * only when its value differs from this field, so a change already picked up by updateView is
     * not acted on again.
     */
    private var mIsLogin = false

    // tracking info passed in by the launching activity
    private var mTrackingList: Int = 0
    /**
     * Only mTrackingList is read again here, in onBackPressed; a missing extra gives 0, which
     * falls to the task-root check there.
     */
    private var mTrackingSource: Int = 0
    /**
     * Pending destinations set by onClick when the user is logged out; the login observer consumes
     * and clears them.
     */
    private var mLaunchOrder: Boolean = false
    private var mLaunchAccountSetting = false

    // USE FOR LOGIN AND LOGOUT A ACTION
    private var mCallbackManager: CallbackManager? = null
    /**
     * Created in onCreate and stopped in onDestroy; the Facebook SDK starts tracking when the
     * tracker is constructed.
     */
    private var mProfileTracker: ProfileTracker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (BuildUtil.isKitKat()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        setContentView(R.layout.activity_ktmy_account)
        mTrackingList = intent.getIntExtra("tracking_list", 0)
        mTrackingSource = intent.getIntExtra("tracking_source", 0)
        // FROM WHERE, WHEN BOTTOM NAVI LAUNCH PAGE WILL SHOW MORE ELEMENT, LIKE BOTTOM BAR.
        mIsFromBottomNavi = intent.getBooleanExtra("from_bottom_navi", false)
        mCallbackManager = CallbackManager.Factory.create()
        // A non-null profile copies its id, a 200 by 200 picture URI and its name into PineCone; a
        // null profile clears those fields, marks the user logged out and resets the visit time.
        mProfileTracker = object : ProfileTracker() {
            override fun onCurrentProfileChanged(oldProfile: Profile?, currentProfile: Profile?) {
                if (currentProfile != null) {
                    PineCone.getInstance(applicationContext).userFBId = currentProfile.id
                    PineCone.getInstance(applicationContext).userFBPic = currentProfile.getProfilePictureUri(200, 200).toString()
                    PineCone.getInstance(applicationContext).userName = currentProfile.name
                } else {
                    PineCone.getInstance(applicationContext).userFBId = ""
                    PineCone.getInstance(applicationContext).userFBPic = ""
                    PineCone.getInstance(applicationContext).userName = ""
                    PineCone.getInstance(applicationContext).userLogin = false
                    resetUserVisitTime()
                }
                // The callback can arrive after the activity is gone, so views are only refreshed
                // while it is alive.
                if(!isDestroy()) {
                    updateView()
                }
            }
        }
        // Views are wired first so that observer callbacks find their listeners and visibility
        // already in place.
        setupViews()
        setupViewModels()
    }

    override fun onResume() {
        super.onResume()
        // Login or profile data may have changed in a page opened from here, such as login or
        // settings, so the view is rebuilt on each return.
        updateView()
        viewModel.doCheckEventStatus()
        FirebaseAnalyticsManager.getInstance().logEvent("my_page_view")
        AnalyticsControl.onMerchantPageShowed("我的頁", true)
    }

    private fun setupViews() {
        setToolbar(mIsFromBottomNavi)
        updateToolbar()

        // The long press is reported as not consumed.
        secretChannelEntranceBtn.setOnLongClickListener {
            DialogUtil.showSecretChannelChooserDialog(this)
            false
        }

        // Uses the same rule as the username entry: settings when logged in, login otherwise.
        avatar.setOnClickListener {
            if(mIsLogin) {
                IntentUtil.launchAccountSettingActivity(this, false)
            } else {
                IntentUtil.launchLoginActivity(this)
            }
        }

        updateBackground()
        // Each tag string is the key that onClick matches; it must equal its when branch exactly,
        // or the click is ignored.
        username_tv.tag = "R.id.username_tv"
        username_tv.setOnClickListener(this)
        login_tv.tag = "R.id.login_tv"
        login_tv.setOnClickListener(this)
        register_tv.tag = "R.id.register_tv"
        register_tv.setOnClickListener(this)
        favorite_tv.tag = "R.id.favorite_tv"
        favorite_tv.setOnClickListener(this)
        history_tv.tag = "R.id.history_tv"
        history_tv.setOnClickListener(this)
        coupon_tv.tag = "R.id.coupon_tv"
        coupon_tv.setOnClickListener(this)
        subscribedStore_tv.tag = "R.id.subscribedStore_tv"
        subscribedStore_tv.setOnClickListener(this)
        check_in_btn.setOnClickListener {
            FirebaseAnalyticsManager.getInstance().logEvent("my_tab_checkin_click")
            IntentUtil.launchDailyCheckInActivity(this, 31, 35)
        }
        // Image loading is skipped once the activity is destroyed.
        if (!isDestroy()) {
            ResUtil.loadImageFromRes(check_in_btn, R.drawable.bg_checkin_entry_banner_general)
        }
        my_order_layout.tag = "R.id.my_order_layout"
        my_order_layout.setOnClickListener(this)
        account_setting_layout.tag = "R.id.account_setting_layout"
        account_setting_layout.setOnClickListener(this)
        account_hot_layout.tag = "R.id.account_hot_layout"
        account_hot_layout.setOnClickListener(this)
        account_kvc_layout.tag = "R.id.account_kvc_layout"
        account_kvc_layout.setOnClickListener(this)
        contact_service_layout.tag = "R.id.contact_service_layout"
        contact_service_layout.setOnClickListener(this)
        notify_setting_layout.tag = "R.id.notify_setting_layout"
        notify_setting_layout.setOnClickListener(this)
        account_line_point_layout.tag = "R.id.account_line_point_layout"
        account_line_point_layout.setOnClickListener(this)
        // The bottom bar is shown and filled only when the page was opened from the bottom
        // navigation.
        bottom_bar.visibility = if (mIsFromBottomNavi) View.VISIBLE else View.GONE
        if(mIsFromBottomNavi) {
            setBottomBar()
        }
    }

    private fun setupViewModels() {
        // Example: tapping orders while logged out sets mLaunchOrder; after login this emits true,
        // the picture is fetched, the order list opens and the flag is cleared. A change to logged
        // out just drops both pending flags.
        viewModel.getIsLogin(getSharedPreferences(PineCone.TAG, Context.MODE_PRIVATE)).observe(this, { isLogin: Boolean ->
            if (mIsLogin != isLogin) {
                mIsLogin = isLogin
                if(mIsLogin) {
                    viewModel.doGetUserPic()
                    if (mLaunchOrder) {
                        IntentUtil.launchXProjectOrderListActivity(this, null)
                        mLaunchOrder = false
                    }
                    if (mLaunchAccountSetting) {
                        IntentUtil.launchAccountSettingActivity(this, true)
                        mLaunchAccountSetting = false
                    }
                } else {
                    if (mLaunchOrder) {
                        mLaunchOrder = false
                    }
                    if (mLaunchAccountSetting) {
                        mLaunchAccountSetting = false
                    }
                }
                updateView()
            }
        })
        // The emitted value is ignored; updateAvatar reads the picture fields from PineCone
        // itself.
        viewModel.getUserPic(getSharedPreferences(PineCone.TAG, Context.MODE_PRIVATE)).observe(this, {
            updateAvatar()
        })
        viewModel.getFloatingBanner().observe(this, { adverts: Adverts ->
            updateFloatingBanner(adverts)
        })
        // True asks the view model to load the banner, which arrives through getFloatingBanner and
        // updateFloatingBanner; false hides the layout.
        viewModel.getIsShowFloating().observe(this, { isShowFloating: Boolean ->
            if (isShowFloating) {
                viewModel.doLoadFloatingBanner()
            }
            // otherwise hide the floating banner.
            else {
                floatingBannerLayout.visibility = View.GONE
            }
        })
    }

    private fun updateView() {
        // PineCone is the source of truth here and overwrites the cached flag.
        mIsLogin = PineCone.getInstance(applicationContext).userLogin
        if (!mIsLogin) {
            login_tv.visibility = View.VISIBLE
            register_tv.visibility = View.VISIBLE
            username_tv.visibility = View.GONE
        } else {
            login_tv.visibility = View.GONE
            register_tv.visibility = View.GONE
            username_tv.visibility = View.VISIBLE
            val userName = PineCone.getInstance(applicationContext).userName
            // An empty or null name leaves the previous text in place.
            if (!FormCheckUtil.checkEmptyNull(userName)) {
                username_tv.text = userName
            }
        }
        updateAvatar()
        updateBackground()
    }

    private fun updateAvatar() {
        val fbPic = PineCone.getInstance(applicationContext).userFBPic
        val upPic = PineCone.getInstance(applicationContext).userPic
        // Both picture sources and the id value go to ResUtil.loadAvatar, which makes the choice
        // between them.
        val lastId = getUserIDLastInt()
        if (!isDestroy()) {
            ResUtil.loadAvatar(avatar, false, lastId, fbPic, upPic)
        }
    }

    private fun updateFloatingBanner(adverts: Adverts) {
        // The layout is shown before the image loads, and the click listener is replaced on each
        // call, so a tap always uses the most recent advert.
        floatingBannerLayout.visibility = View.VISIBLE
        ResUtil.loadFloatingImage(
            resources.displayMetrics.density,
            "my_page_appnew_btn_view",
            floatingBannerLayout,
            floatingBannerImg,
            Uri.parse(adverts.imageUrl)
        )
        floatingBannerImg.setOnClickListener {
            clickFloatingLayout(adverts)
        }
    }

    private fun clickFloatingLayout(adverts: Adverts) {
        ActionUtil.clickAdvert(this, this, adverts, "")
         FirebaseAnalyticsManager.getInstance().logEvent("my_page_appnew_btn_click")
    }

    private fun updateBackground() {
        if (!isDestroy()) {
            // Reloaded on each updateView call, not only once in setupViews.
            ResUtil.loadImageFromRes(background, ResUtil.getAccountBackground(), ImageView.ScaleType.CENTER_CROP)
        }
    }

    override fun onBackPressed()  {
        // return to home when opened from a list or as the task root
        when(mTrackingList) {
            1,
            2 -> {
                IntentUtil.launchXHomeActivityWithoutIntentFlag(this)
            }
            else -> {
                if(isTaskRoot) {
                    IntentUtil.launchXHomeActivityWithoutIntentFlag(this)
                }
            }
        }
        finish()
    }

    /**
     * Clicks from a null view, a view with no tag or an empty tag are dropped silently.
     */
    override fun onClick(v: View?) {
        if(v == null)
            return
        val obj = v.tag
        if(obj == null)
            return
        val clickedViewTag = obj.toString()
        if(clickedViewTag.isEmpty())
            return
        XLog.i(tag, "onClick: clickedViewTag=${clickedViewTag}")
        when (clickedViewTag) {
            // username_tv is only visible when logged in.
            "R.id.username_tv" -> {
                // Reached only through the username entry, which updateView shows only when logged
                // in.
                if(mIsLogin) {
                    IntentUtil.launchAccountSettingActivity(this, false)
                } else {
                    IntentUtil.launchLoginActivity(this)
                }
            }
            "R.id.login_tv", "R.id.register_tv" -> { // register does the same as login.
                FirebaseAnalyticsManager.getInstance().logEvent("my_page_login_click")
                IntentUtil.launchLoginActivity(this)
            }
            "R.id.account_setting_layout" -> {
                FirebaseAnalyticsManager.getInstance().logEvent("my_page_account_click")
                if(mIsLogin) {
                    IntentUtil.launchAccountSettingActivity(this, false)
                } else {
                    // Remembered so the login observer opens settings once login succeeds.
                    mLaunchAccountSetting = true
                    IntentUtil.launchLoginActivity(this)
                }
            }
            "R.id.favorite_tv" -> {
                FirebaseAnalyticsManager.getInstance().logEvent("my_page_collection_click")
                IntentUtil.launchCollectionActivity(this, "favorite", false, 31, 35)
            }
            "R.id.subscribedStore_tv" -> {
                AnalyticsControl.onMyAccountPageNavigationBarClicked("點擊關注商店")
                IntentUtil.launchCollectionActivity(this, "subscribedStore", false, 31, 35)
            }
            "R.id.history_tv" -> {
                FirebaseAnalyticsManager.getInstance().logEvent("my_page_history_click")
                IntentUtil.launchCollectionActivity(this, "history", false, 31, 35)
            }
            "R.id.coupon_tv" -> {
                FirebaseAnalyticsManager.getInstance().logEvent("my_page_discount_click")
                IntentUtil.launchEventsCouponActivity(this,
                    2, 31, 35)
            }
            "R.id.my_order_layout" -> {
                FirebaseAnalyticsManager.getInstance().logEvent("my_page_order_click")
                if(mIsLogin) {
                    IntentUtil.launchXProjectOrderListActivity(this, null)
                } else {
                    // Same pending pattern as account settings, consumed by the login observer.
                    mLaunchOrder = true
                    IntentUtil.launchLoginActivity(this)
                }
            }
            "R.id.account_hot_layout" -> {
                FirebaseAnalyticsManager.getInstance().logEvent("my_page_event_click")
                IntentUtil.launchEventsCouponActivity(this,
                    1, 31, 35)
            }
            "R.id.account_kvc_layout" -> {
                IntentUtil.launchXProjKycActivity(this, "")
            }
            "R.id.contact_service_layout" -> {
                FirebaseAnalyticsManager.getInstance().logEvent("my_page_csr_click")
                IntentUtil.launchCustomerServiceActivity(this)
            }
            "R.id.notify_setting_layout" -> {
                FirebaseAnalyticsManager.getInstance().logEvent("my_page_notification_click")
                IntentUtil.launchAccountNotifyActivity(this)
            }
            "R.id.account_line_point_layout" -> {
                // Test, pre-production and stage channel types use the stage host, and any other
                // type uses the production host.
                val tmpConnectType = PineCone.getInstance(this@KTMyAccountActivity).xProjSecretChannelType
                var host = when(tmpConnectType) {
                    Constant.SecretChannel.XProj.X_SERVER_TEST,
                    Constant.SecretChannel.XProj.X_PRE_PRODUCTION,
                    Constant.SecretChannel.XProj.X_STAGE -> "stage-x.shop.example"
                    else -> "m.shop.example"
                }
                XLog.i(tag, "onClick: account_line_point_layout, 0 host=${host}")
                var linePointRedeemUrl = "https://${host}/line/pointRedeem"
                XLog.i(tag, "onClick: account_line_point_layout, 1 linePointRedeemUrl=${linePointRedeemUrl}")
                val encodeLinePointRedeemUrl = URLEncoder.encode(linePointRedeemUrl, "UTF-8")
                XLog.i(tag, "onClick: account_line_point_layout, 2 encodeLinePointRedeemUrl=${encodeLinePointRedeemUrl}")
                var linePointRedeemDeeplink = "pcone://web/link?url="
                linePointRedeemDeeplink = linePointRedeemDeeplink.plus(encodeLinePointRedeemUrl)
                XLog.i(tag, "onClick: account_line_point_layout, 3 linePointRedeemDeeplink=${linePointRedeemDeeplink}")
                // If no deep link handler is available, the safe call makes the tap do nothing.
                DeeplinkHandler.getDeeplinkHandler()?.handleDeeplink(this, linePointRedeemDeeplink, "")
            }
            else -> {}
        }
    }

    /**
     * onBackPressed also ends here, so every exit gets a fade when opened from the bottom
     * navigation and a slide otherwise.
     */
    override fun finish() {
        super.finish()
        if(mIsFromBottomNavi) {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        } else {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    override fun onDestroy() {
        // Tracking stops before teardown so that no further profile callbacks reach this activity.
        mProfileTracker?.stopTracking()
        super.onDestroy()
    }

}
