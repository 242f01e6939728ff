/*
 * Runs the daily check-in screen: a seven-day reward strip with a check-in button, the check-in
 * rules, an advert banner, browsing history, hot search tags and a recommended product grid.
 * KTCheckInViewModel loads each part and publishes it as LiveData; setupViewModel subscribes once
 * at the end of onCreate, and each observer redraws its own views. onResume, onRefresh and login
 * changes decide which loads run. Login state starts from the shared preference user_login and is
 * then replaced by the view model's login LiveData. History and favorites are read and written
 * through the Realm opened in onCreate and closed in onDestroy.
 */
package com.fensavel.pinecone.app

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.Response
import com.bumptech.glide.Glide
import com.facebook.CallbackManager
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.google.android.flexbox.FlexboxLayoutManager
import com.fensavel.pinecone.R
import com.fensavel.pinecone.adapter.CheckInRuleAdapter
import com.fensavel.pinecone.adapter.HotSearchAdapter
import com.fensavel.pinecone.adapter.ItemOffsetDecoration
import com.fensavel.pinecone.adapter.KTHistoryAdapter
import com.fensavel.pinecone.adapter.ProductListAdapter
import com.fensavel.pinecone.analytics.FacebookEventLogger
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.connection.DejavuAPIRequest
import com.fensavel.pinecone.fragment.CheckInDialogFragment
import com.fensavel.pinecone.listener.BannerAdjustFinishListener
import com.fensavel.pinecone.listener.KTCollectClickListener
import com.fensavel.pinecone.listener.KTMoreClickListener
import com.fensavel.pinecone.listener.KTProductClickListener
import com.fensavel.pinecone.model.Adverts
import com.fensavel.pinecone.model.CheckInDailyItem
import com.fensavel.pinecone.model.CheckInRules
import com.fensavel.pinecone.model.CheckInStatus
import com.fensavel.pinecone.model.Favorite
import com.fensavel.pinecone.model.History
import com.fensavel.pinecone.model.KTCheckInViewModel
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.util.ActionUtil
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.IntentUtil
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.util.TimeUtil
import com.fensavel.pinecone.util.ToastUtil
import io.realm.Realm
import io.realm.Sort
import kotlinx.android.synthetic.main.activity_ktcheck_in.*

class KTCheckInActivity : KTBaseActivity(), SwipeRefreshLayout.OnRefreshListener, BannerAdjustFinishListener,
    HotSearchAdapter.OnAdapterInteractionListener, KTProductClickListener,
    KTCollectClickListener, KTMoreClickListener, CheckInDialogFragment.OnFragmentInteractionListener {

    // Image URLs for the banner are read from this list both when sizing and when building it, and
    // banner clicks index it by position; onDestroy clears it and sets it to null, so every reader
    // checks for null first.
    private var mAdvertArrayList: java.util.ArrayList<Adverts>? = java.util.ArrayList()
    private var mHistoryList: java.util.ArrayList<History> = java.util.ArrayList()
    // Decides whether the check-in button checks in or opens login, and whether onResume loads the
    // per-user data; set first from preferences, then by the view model's login LiveData.
    private var mIsLogin: Boolean = false
    private var mIsAdult: Boolean = false
    private var mTrackingSource: Int = 0
    // Read from the launching intent's tracking_list extra; onBackPressed uses values 1 and 2 to
    // send the user to the home screen before finishing.
    private var mTrackingList: Int = 0
    private var mAdapter: ProductListAdapter? = null
    private var mHotSearchAdapter: HotSearchAdapter? = null
    private var mCheckInRuleAdapter: CheckInRuleAdapter? = null
    private var mHistoryAdapter: KTHistoryAdapter? = null
    // Kept as a second reference to this activity because ActionUtil.clickAdvert takes it
    // separately from the context argument.
    private var mActivity: AppCompatActivity? = null
    private var mProfileTracker: ProfileTracker? = null
    private var mCallbackManager: CallbackManager? = null

    // Created on first access, which happens in setupViewModel; ViewModelProviders scopes it to
    // this activity, so it survives configuration changes while observers are re-attached.
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(KTCheckInViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ktcheck_in)
        // A missing extra reads as 0, which matches none of the values onBackPressed checks.
        mTrackingList = intent.getIntExtra("tracking_list", 0)
        mTrackingSource = intent.getIntExtra("tracking_source", 0)
        val mTrackingScreenName = getString(R.string.ga_tracking_checkin)
        setTrackingTag(mTrackingScreenName)
        // Views and adapters must exist before setupViewModel attaches observers, because the
        // first LiveData values can arrive as soon as the activity starts.
        setupView()
        openRealm()
        mActivity = this
        val mSharedPreferences = getSharedPreferences(PineCone.TAG, Context.MODE_PRIVATE)
        // Seeds the login flag before the view model's login LiveData reports; onResume relies on
        // this value if the LiveData has not yet delivered.
        mIsLogin = mSharedPreferences.getBoolean("user_login", false)
        mCallbackManager = CallbackManager.Factory.create()
        // Mirrors the current Facebook profile into the PineCone singleton: a present profile
        // stores its id, a 200x200 picture URI and its name, while a null profile blanks all three
        // and marks the user logged out.
        mProfileTracker = object : ProfileTracker() {
            override fun onCurrentProfileChanged(oldProfile: Profile?, currentProfile: Profile?) {
                if (currentProfile != null) {
                    PineCone.getInstance(applicationContext).setUserFBId(currentProfile.id)
                    PineCone.getInstance(applicationContext)
                        .setUserFBPic(currentProfile.getProfilePictureUri(200, 200).toString())
                    PineCone.getInstance(applicationContext).setUserName(currentProfile.name)
                } else {
                    PineCone.getInstance(applicationContext).setUserFBId("")
                    PineCone.getInstance(applicationContext).setUserFBPic("")
                    PineCone.getInstance(applicationContext).setUserName("")
                    PineCone.getInstance(applicationContext).setUserLogin(false)
                }
            }
        }
        // Comes last so every observer starts with mIsLogin already set and all adapters assigned.
        setupViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Background images are reloaded on every resume rather than once in onCreate.
        Glide.with(this)
            .load(R.drawable.checkin_bg)
            .into(backgroundImg)
        Glide.with(this)
            .load(R.drawable.checkin_bg_mask)
            .into(backgroundImgMask)
        updateAvatar()
        // Per-user data (recommendations and check-in status) is requested only when logged in;
        // static data and local history are loaded either way.
        if (mIsLogin) {
            loadDynamicDataProcess()
        }
        // History comes from the local database and is re-queried on every resume, so rows added
        // while another screen was on top appear when the user returns.
        loadHistory()
        loadStaticDataProcess()
        FirebaseAnalyticsManager.getInstance().logEvent("checkin_page_view")
    }

    override fun onDestroy() {
        super.onDestroy()
        mProfileTracker?.stopTracking()
        // Detaches the refresh listener and all three adapters that point back at this activity,
        // then drops the cached lists before closing the Realm used by loadHistory and the
        // favorite methods.
        swipe_layout.setOnRefreshListener(null)
        history_rv.adapter = null
        recyclerview.adapter = null
        suggest_rv.adapter = null
        if (mAdvertArrayList != null) {
            mAdvertArrayList!!.clear()
            mAdvertArrayList = null
        }
        mHistoryList.clear()
        closeRealm()
    }

    override fun onBackPressed() {
        // When the intent's tracking_list is 1 or 2, or this activity is the only one in its task,
        // the home screen is launched first so that finishing does not leave the user with nothing
        // behind it.
        if (mTrackingList == 1
            || mTrackingList == 2
            || isTaskRoot
        ) {
            IntentUtil.launchXHomeActivityWithoutIntentFlag(this)
        }
        finish()
    }

    private fun updateRefreshState(isRefresh: Boolean) {
        swipe_layout.isRefreshing = isRefresh
    }

    private fun setupView() {
        setToolbar(R.string.title_activity_checkin)
        updateToolbar()
        swipe_layout.setOnRefreshListener(this)
        swipe_layout.setColorSchemeResources(R.color.colorPrimary)
        login_reg_tv.setOnClickListener {
            FirebaseAnalyticsManager.getInstance().logEvent("checkin_signin_click")
            IntentUtil.launchLoginActivity(this@KTCheckInActivity)
        }

        // Recommended products show in two columns; nested scrolling is turned off so the grid
        // scrolls with the page rather than on its own.
        val gridLayoutManager = GridLayoutManager(recyclerview.context, 2)
        recyclerview.layoutManager = gridLayoutManager
        recyclerview.itemAnimator = DefaultItemAnimator()
        recyclerview.isFocusable = false
        recyclerview.isNestedScrollingEnabled = false
        // The last argument is the ref string that onClick(position, ...) extends with the item's
        // 1-based rank before opening the product page.
        mAdapter =
            ProductListAdapter(
                this@KTCheckInActivity,
                recyclerview,
                this@KTCheckInActivity,
                this@KTCheckInActivity,
                true,
                false,
                true,
                false,
                "a_checkin_rec"
            )
        recyclerview.adapter = mAdapter

        // A single-row horizontal grid, so history items scroll sideways.
        val gridLayoutManagerHistory: GridLayoutManager = GridLayoutManager(history_rv.context, 1, GridLayoutManager.HORIZONTAL, false)
        history_rv.layoutManager = gridLayoutManagerHistory
        history_rv.itemAnimator = DefaultItemAnimator()
        // Adding an offset decoration on a list that already has one would double the spacing, so
        // one is added only when none is present.
        if (history_rv.itemDecorationCount == 0) {
            history_rv.addItemDecoration(
                ItemOffsetDecoration(history_rv.context, R.dimen.generic_margin, 4)
            )
        }
        history_rv.isFocusable = false
        history_rv.isNestedScrollingEnabled = false
        mHistoryAdapter = KTHistoryAdapter(
            this@KTCheckInActivity,
            this@KTCheckInActivity,
            this@KTCheckInActivity,
            "a_checkin_history"
        )
        history_rv.adapter = mHistoryAdapter

        // Tags wrap into rows via FlexboxLayoutManager; the adapter reports taps through
        // onClickSearch.
        mHotSearchAdapter = HotSearchAdapter(this@KTCheckInActivity)
        val layoutManager = FlexboxLayoutManager(suggest_rv.context)
        suggest_rv.layoutManager = layoutManager
        suggest_rv.adapter = mHotSearchAdapter
        suggest_rv.isFocusable = false
        suggest_rv.isNestedScrollingEnabled = false

        mCheckInRuleAdapter = CheckInRuleAdapter()
        val linearLayoutManager = LinearLayoutManager(rule_rv.context)
        rule_rv.layoutManager = linearLayoutManager
        rule_rv.adapter = mCheckInRuleAdapter
        rule_rv.isFocusable = false
        rule_rv.isNestedScrollingEnabled = false

        // A logged-in user checks in through the view model, whose result reaches showResultDialog
        // via getCheckInResult; a logged-out user is sent to login, and each path logs its own
        // analytics event.
        check_in_btn.setOnClickListener {
            if (mIsLogin) {
                FirebaseAnalyticsManager.getInstance().logEvent("checkin_signin_checkin_click")
                viewModel.doCheckIn()
            } else {
                FirebaseAnalyticsManager.getInstance().logEvent("checkin_checkin_click")
                IntentUtil.launchLoginActivity(this@KTCheckInActivity)
            }
        }
        // The avatar only acts as a login shortcut; when logged in, taps do nothing.
        avatar.setOnClickListener {
            if (!mIsLogin) {
                FirebaseAnalyticsManager.getInstance().logEvent("checkin_signin_click")
                IntentUtil.launchLoginActivity(this@KTCheckInActivity)
            }
        }

        check_gift_list.setOnClickListener {
            FirebaseAnalyticsManager.getInstance().logEvent("checkin_my_coupon")
            IntentUtil.launchCheckInGiftActivity(this@KTCheckInActivity, 35, 39)
        }

    }

    private fun setupViewModel() {
        // Each observer below redraws one part of the screen; the view model decides when values
        // are posted and whether repeated values are delivered.
        viewModel.getIsRefresh().observe(this) {
            updateRefreshState(it)
        }
        // The adult flag is passed to the product adapter so it can decide how to show adult
        // items.
        viewModel.getIsAdultEnable(getSharedPreferences(PineCone.TAG, Context.MODE_PRIVATE)).observe(this) {
            mIsAdult = it
            mAdapter?.setIsAdult(it)
        }
        viewModel.getGuessYouLike().observe(this) {
            mAdapter?.setItems(ArrayList(it))
        }
        viewModel.getAdvertList().observe(this) {
            mAdvertArrayList = ArrayList(it)
            updateAdvertView()
        }
        // An empty tag list hides only the section label; the adapter keeps whatever data it had
        // before.
        viewModel.getSearchTagList().observe(this) {
            if (it.isNotEmpty()) {
                label_suggest.visibility = View.VISIBLE
                mHotSearchAdapter?.setData(ArrayList(it))
            } else {
                label_suggest.visibility = View.GONE
            }
        }
        viewModel.getCheckInRule().observe(this) {
            updateCheckInRuleView(it)
        }
        viewModel.getCheckInStatus().observe(this) {
            updateCheckInStatus(it)
        }
        viewModel.getCheckInResult().observe(this) {
            showResultDialog(it)
        }
        viewModel.getErrorResult().observe(this) {
            ToastUtil.showToast(this, it)
        }
        // A login change updates the flag, redraws the header and reloads per-user data; this load
        // happens whether the new state is logged in or out.
        viewModel.getIsLogin(getSharedPreferences(PineCone.TAG, Context.MODE_PRIVATE)).observe(this) {
            mIsLogin = it
            updateView()
            loadDynamicDataProcess()
        }
        // The posted value itself is not used: updateAvatar re-reads both picture sources from
        // PineCone.
        viewModel.getUerPic().observe(this) {
            updateAvatar()
        }
    }

    private fun showResultDialog(checkInResult: String) {
        // After a successful check-in, the due time is stored as the time 72 hours from now before
        // the gift dialog shows the result string.
        PineCone.getInstance(applicationContext).setCheckInDueTime(
            TimeUtil.getXHoursLaterTime(72)
        )
        DialogUtil.showCheckInGiftDialog(supportFragmentManager, checkInResult)
    }

    private fun updateAdvertView() {
        // Only the first image URL is used to size the banner; the full list is rebuilt in
        // updateBanner once the height is known.
        val advertImageStringArray: ArrayList<String?> = ArrayList()
        if (mAdvertArrayList != null) {
            for (mAdvert in mAdvertArrayList!!) {
                advertImageStringArray.add(mAdvert.imageUrl)
            }
        }
        if (advertImageStringArray.size > 0) {
            loopingBanner.visibility = View.VISIBLE
            fakeBanner.visibility = View.VISIBLE
            // This activity is passed as the BannerAdjustFinishListener, so the measured height
            // comes back through adjustTopFinish, which fills the banner.
            ResUtil.adjustBannerSize(fakeBanner, loopingBanner,
                advertImageStringArray[0], this@KTCheckInActivity, true,
                true
            )
        } else {
            loopingBanner.visibility = View.GONE
            fakeBanner.visibility = View.GONE
        }
    }

    // The sized height is used to build the looping banner with all advert images.
    override fun adjustTopFinish(height: Int) {
        updateBanner(height)
    }

    override fun adjustMiddleFinish(height: Int) {
    }

    private fun updateBanner(height: Int) {
        val advertImageStringArray = ArrayList<String?>()
        if (mAdvertArrayList != null) {
            for (mAdvert in mAdvertArrayList!!) {
                advertImageStringArray.add(mAdvert.imageUrl)
            }
        }
        loopingBanner.setViewUrls(advertImageStringArray, height)
        // Positions map directly onto mAdvertArrayList because the URL list was built from it in
        // the same order.
        loopingBanner.setOnBannerItemClickListener { position ->
            if (mAdvertArrayList != null) {
                val mAd = mAdvertArrayList!![position]
                ActionUtil.clickAdvert(this@KTCheckInActivity, mActivity, mAd, "a_checkin_banner")
            }
        }
        // A single image does not rotate; any other count turns autoplay on.
        if (advertImageStringArray.size == 1) {
            loopingBanner.setAutoPlay(false)
        } else {
            loopingBanner.setAutoPlay(true)
        }
    }

    private fun updateView() {
        // The logged-out layout shows only the login prompt; the logged-in layout shows the name,
        // the consecutive-day counter and the gift list link.
        if (!mIsLogin) {
            login_reg_tv.visibility = View.VISIBLE
            username_tv.visibility = View.GONE
            label_consecutive_days.visibility = View.GONE
            consecutive_days.visibility = View.GONE
            label_day.visibility = View.GONE
            check_gift_list.visibility = View.GONE
        } else {
            login_reg_tv.visibility = View.GONE
            username_tv.visibility = View.VISIBLE
            label_consecutive_days.visibility = View.VISIBLE
            consecutive_days.visibility = View.VISIBLE
            label_day.visibility = View.VISIBLE
            check_gift_list.visibility = View.VISIBLE
            val username = PineCone.getInstance(applicationContext).getUserName()
            // An empty or null stored name leaves the previous text in place.
            if (!FormCheckUtil.checkEmptyNull(username)) {
                username_tv.text = username
            }
            // Asks the view model for the user picture; its getUerPic LiveData then triggers
            // updateAvatar.
            viewModel.doGetUserPic()
        }
    }

    private fun updateAvatar() {
        val fbProfilePicture = PineCone.getInstance(applicationContext).getUserFBPic()
        val userPicture = PineCone.getInstance(applicationContext).getUserPic()
        val id = getUserIDLastInt()
        // Loading is skipped once the activity is destroyed, because the avatar view would no
        // longer be shown; the Facebook picture, the app picture and getUserIDLastInt are all
        // handed to ResUtil.loadAvatar.
        if (!isDestroy()) {
            ResUtil.loadAvatar(avatar, false,
                id, fbProfilePicture, userPicture)
        }
    }

    private fun updateCheckInRuleView(checkInRules: CheckInRules) {
        // A null results list counts as empty and hides the whole rules card.
        if ((checkInRules.results?.size ?: 0) > 0) {
            mCheckInRuleAdapter?.setData(checkInRules.results)
            // The click listener is replaced on every update, so the more button always opens the
            // detail_url of the latest rules.
            rule_more_btn.setOnClickListener {
                FirebaseAnalyticsManager.getInstance().logEvent("checkin_more_click")
                IntentUtil.launchWebActivity(this@KTCheckInActivity, "check_in_rule", checkInRules.detail_url)
            }
            rule_cardview.visibility = View.VISIBLE
        } else {
            rule_cardview.visibility = View.GONE
        }
    }

    // Draws one day of the strip; divider2 is only non-null for the seventh day, which also
    // colours the trailing divider. INVISIBLE rather than GONE keeps the gift slot's space, so
    // days without a gift stay aligned.
    private fun updateGiftItem(showToday: Boolean, item: CheckInDailyItem, day: TextView, divider: View, divider2: View?,
                               checkIn:AppCompatImageView , gift : AppCompatImageView) {
        day.text = item.label
        gift.visibility = if (item.gift) View.VISIBLE else View.INVISIBLE
        // A checked day gets the checked icon, the lighter divider colour and an open-gift icon,
        // taken from gift_open_icon when the server sends one and from the built-in drawable
        // otherwise.
        if (item.check_in) {
            checkIn.setImageResource(R.drawable.ic_check_in_checked_28dp)
            divider.setBackgroundResource(R.color.colorCode_FFA8A1)
            divider2?.setBackgroundResource(R.color.colorCode_FFA8A1)
            if (!FormCheckUtil.checkEmptyNull(item.gift_open_icon)) {
                ResUtil.loadImage(gift, item.gift_open_icon)
            } else {
                gift.setImageResource(R.drawable.ic_gift_open_28dp)
            }
        } else {
            divider.setBackgroundResource(R.color.colorCode_F67375)
            divider2?.setBackgroundResource(R.color.colorCode_F67375)
            // A server-provided default check icon overrides the local drawables, so the today
            // marker only shows when checkin_default_icon is empty.
            if (!FormCheckUtil.checkEmptyNull(item.checkin_default_icon)) {
                ResUtil.loadImage(checkIn, item.checkin_default_icon)
            } else {
                if (showToday) {
                    checkIn.setImageResource(R.drawable.ic_check_in_today_28dp)
                } else {
                    checkIn.setImageResource(R.drawable.ic_check_in_unchecked_28dp)
                }
            }
            if (!FormCheckUtil.checkEmptyNull(item.gift_default_icon)) {
                ResUtil.loadImage(gift, item.gift_default_icon)
            } else {
                gift.setImageResource(R.drawable.ic_gift_close_28dp)
            }
        }
    }

    private fun updateCheckInStatus(checkInStatus: CheckInStatus) {
        consecutive_days.text = checkInStatus.consecutive_days.toString()
        if (!FormCheckUtil.checkEmptyNull(checkInStatus.title)) {
            check_in_label.text = checkInStatus.title
        }
        // After today's check-in, todayIndex is -1, so no slot is marked as today. Otherwise it is
        // consecutive_days % 7. For example, 9 consecutive days gives 2, so the third slot shows
        // the today icon; 7 days gives 0, the first slot.
        val todayIndex = if (checkInStatus.is_today_check) {
            check_in_btn.text = getString(R.string.action_checked_in)
            check_in_btn.setBackgroundResource(R.drawable.bg_pink_check_in)
            -1
        } else {
            check_in_btn.text = getString(R.string.action_check_in)
            check_in_btn.setBackgroundResource(R.drawable.bg_pink_not_check_in)
            checkInStatus.consecutive_days % 7
        }
        // Expects daily_items to hold at least seven entries; index i chooses the matching set of
        // day views.
        for (i in 0 until 7) {
            val item = checkInStatus.daily_items[i]
            when (i) {
                0 ->
                    updateGiftItem(todayIndex == i, item, day1_text, day1_divider,
                        null, day1_check, day1_gift)
                1 ->
                    updateGiftItem(todayIndex == i, item, day2_text, day2_divider,
                        null, day2_check, day2_gift)
                2 ->
                    updateGiftItem(todayIndex == i, item, day3_text, day3_divider,
                        null, day3_check, day3_gift)
                3 ->
                    updateGiftItem(todayIndex == i, item, day4_text, day4_divider,
                        null, day4_check, day4_gift)
                4 ->
                    updateGiftItem(todayIndex == i, item, day5_text, day5_divider,
                        null, day5_check, day5_gift)
                5 ->
                    updateGiftItem(todayIndex == i, item, day6_text, day6_divider,
                        null, day6_check, day6_gift)
                6 ->
                    updateGiftItem(todayIndex == i, item, day7_text, day7_divider,
                        day8_divider, day7_check, day7_gift)
            }
        }
    }

    // Opens the history list in the collection screen.
    override fun onClick() {
        IntentUtil.launchCollectionActivity(this@KTCheckInActivity, "history",
            false, 35, 39)
    }

    private fun loadHistory() {
        var sizes = 0
        mHistoryList.clear()
        // Copying the property into a local lets the null check hold for the whole block.
        val mRealm = mRealm
        if (mRealm != null) {
            try {
                // Keeps undeleted history rows whose ended_at is still in the future, newest
                // added_at first, with at most one row per display_id.
                val mResults =
                    mRealm.where(History::class.java).equalTo("isDelete", false)
                        .greaterThan("ended_at", TimeUtil.getCurrentTime())
                        .sort("added_at", Sort.DESCENDING)
                        .distinct("display_id").findAll()
                sizes = mResults.size
                mHistoryList.addAll(mResults)
                mHistoryAdapter?.setData(mHistoryList)
            } catch (e: Exception) {
            } finally {
                // Because this runs in finally, a failed query leaves sizes at 0 and hides both
                // the label and the list, just as an empty result does.
                label_history.visibility = if (sizes > 0) View.VISIBLE else View.GONE
                history_rv.visibility = if (sizes > 0) View.VISIBLE else View.GONE
            }
        }
    }

    // isCollect chooses between saving the product as a favorite and removing it; each path then
    // shows a success toast only if the activity is still alive.
    override fun onClick(product: ProductList?, isCollect: Boolean) {
        if (isCollect) {
            (this@KTCheckInActivity ?: return).let {
                mRealm.let { mRealm ->
                    addCollectToDB(
                        it, mRealm, product!!
                    )
                }
            }
            if (!isDestroy()) {
                (this@KTCheckInActivity ?: return).let {
                    ToastUtil.showSuccessToast(
                        it, R.string.label_add_to_favorite)
                }
            }
        } else {
            (this@KTCheckInActivity ?: return).let {
                mRealm.let { mRealm ->
                    removeCollectFromDB(
                        it, mRealm, product!!.display_id)
                }
            }
            if (!isDestroy()) {
                (this@KTCheckInActivity ?: return).let {
                    ToastUtil.showSuccessToast(
                        it, R.string.label_remove_from_favorite)
                }
            }
        }
    }

    override fun onClick(position: Int, productId: String?, ref: String?, hasBestPrice: Boolean, hasEffectBox: Boolean) {
        // Analytics and the ref use 1-based ranks: position 0 with ref a_checkin_rec opens the
        // product with a_checkin_rec1.
        val ranking = position + 1
        // Items from the history adapter carry a ref containing a_checkin_history and are logged
        // as history clicks; all others count as recommendation clicks.
        if (ref!!.contains("a_checkin_history")) {
            FirebaseAnalyticsManager.getInstance().logEvent("checkin_history_product_click", ranking, hasBestPrice, hasEffectBox)
        } else {
            FirebaseAnalyticsManager.getInstance().logEvent("checkin_product_click", ranking, hasBestPrice, hasEffectBox)
        }
        val ref1 = ref + ranking
        IntentUtil.launchProductDetailActivity(this@KTCheckInActivity, productId, ref1, true,
            35, 39)
    }

    override fun onRefresh() {
        updateRefreshState(true)
        // Clearing the grid first avoids showing old recommendations while new ones load; unlike
        // onResume, both loads run here without checking login.
        mAdapter?.setItems(null)
        loadDynamicDataProcess()
        loadStaticDataProcess()
    }

    override fun onClickSearch(position: Int, keyword: String?) {
        // The position is logged 1-based; a null keyword is logged but opens no search.
        FirebaseAnalyticsManager.getInstance().logEvent("checkin_tag_click", "", position + 1)
        if (keyword != null) {
            IntentUtil.launchSearchActivity(this@KTCheckInActivity, keyword, "", "a_checkin_tag",
                1, 0, 0)
        }
    }

    private fun loadDynamicDataProcess() {
        // These two loads depend on the user: recommendations use userID and the check-in status
        // belongs to the logged-in account.
        viewModel.loadGuessYouLikeList(userID)
        viewModel.loadCheckInStatus()
    }

    private fun loadStaticDataProcess() {
        // These loads do not depend on the user, so they run whether or not anyone is logged in.
        viewModel.loadAdvertList()
        viewModel.loadSearchTag()
        viewModel.loadCheckInRules()
    }

    // Does nothing unless both realm and history are present. The server request ignores both
    // success and failure, so the local Favorite is written whatever the network result.
    fun addCollectToDB(realm: Realm?, history: History?) {
        if (realm != null) {
            if (history != null) {
                DejavuAPIRequest.doAddFavorite(applicationContext, history.display_id, "", Response.Listener<Any?> {
                    // do nothing
                }, Response.ErrorListener {
                    // do nothing
                })
                FirebaseAnalyticsManager.getInstance().addToWishList(history.category, history.name, history.display_id)
                FacebookEventLogger.getInstance().addToWishList(history.display_id, history.name)
                // Builds a Favorite from the History fields with sync set to false and added_at
                // set to now; copyToRealmOrUpdate overwrites an existing row with the same primary
                // key instead of failing.
                realm.executeTransaction { kRealm ->
                    val mFavorite = Favorite()
                    mFavorite.display_id = history.display_id
                    mFavorite.name = history.name
                    mFavorite.discount = history.discount
                    mFavorite.image = history.image
                    mFavorite.msrp = history.msrp
                    mFavorite.lowest_price = history.lowest_price
                    mFavorite.is_buyable = history.is_buyable
                    mFavorite.collect_count = history.collect_count.toString()
                    mFavorite.rating_avg = history.rating_avg
                    mFavorite.rating_count = history.rating_count
                    mFavorite.total_bought = history.total_bought
                    mFavorite.is_adult = history.is_adult
                    mFavorite.added_at = TimeUtil.getTodayDateTimeString()
                    mFavorite.sync = false
                    mFavorite.price_secret = history.price_secret
                    mFavorite.best_discount = history.best_discount
                    mFavorite.best_price = history.best_price
                    mFavorite.has_best_coupon = history.has_best_coupon
                    mFavorite.effect_box_link = history.effect_box_link
                    kRealm.copyToRealmOrUpdate(mFavorite)
                }
                // Marks the matching history row as collected; when no row exists, the exception
                // from the null assertion is caught, so the favorite written above is kept.
                try {
                    val mHistory = realm.where(History::class.java)
                        .equalTo("display_id", history.display_id).findFirst()
                    realm.beginTransaction()
                    mHistory!!.isCheck = true
                    realm.commitTransaction()
                } catch (e: Exception) {
                    // do nothing
                }
            }
        }
    }

    // A null realm makes this a no-op; otherwise the history row is unmarked and every Favorite
    // with this display_id is deleted.
    fun removeCollectFromDB(realm: Realm?, displayId: String) {
        if (realm == null) {
            return
        }
        // The history update sits in its own try, so a missing history row does not stop the
        // favorites from being deleted below.
        try {
            val mHistory = realm.where(History::class.java)
                .equalTo("display_id", displayId).findFirst()!!
            realm.beginTransaction()
            mHistory!!.isCheck = false
            realm.commitTransaction()
        } catch (e: Exception) {
            // do nothing
        }
        try {
            // findAll can match several rows; all of them are deleted in one transaction.
            val mResults = realm.where(Favorite::class.java)
                .equalTo("display_id", displayId).findAll()
            realm.beginTransaction()
            mResults.deleteAllFromRealm()
            realm.commitTransaction()
        } catch (e: Exception) {
            // do nothing
        }
    }
    
    // Links from the hot search adapter are handed to ActionUtil.processDeepLink with an empty
    // trailing argument.
    override fun goLink(link: String) {
        ActionUtil.processDeepLink(this@KTCheckInActivity, link,
            35, 39, "")
    }

    // Every exit from this screen, including the back button path, uses the fade animation because
    // it is applied here after finishing.
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
