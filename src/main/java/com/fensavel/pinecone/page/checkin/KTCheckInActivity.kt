/*
 * Runs the daily check-in screen. It shows a seven-day check-in strip, the rules card, an advert
 * banner, browse history, hot search tags and a grid of recommended products. onCreate reads the
 * intent extras, builds the views and adapters, then registers LiveData observers on
 * KTCheckInViewModel. onResume and pull-to-refresh ask the view model to load data, and the
 * observers write each result into the adapters and views. Login state is held in mIsLogin, which
 * is seeded from persistent storage and replaced by the login observer. In onResume it gates the
 * loading of recommendations and check-in status, but the login observer and refresh load them
 * without that check. For the banner, updateAdvertView sizes a placeholder, and the
 * adjustTopFinish callback passes a height to updateBanner, which binds the image URLs.
 */
package com.fensavel.pinecone.page.checkin

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.facebook.CallbackManager
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.google.android.flexbox.FlexboxLayoutManager
import com.dradadex.projectx.room_database.XProjBrowseHistory
import com.dradadex.projectx.search.XProjSearchActivity
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.overrideOpenActivityTransition
import com.fensavel.pinecone.R
import com.fensavel.pinecone.adapter.ProductListAdapter
import com.fensavel.pinecone.analytics.FacebookEventLogger
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.connection.DejavuAPIRequest
import com.fensavel.pinecone.databinding.ActivityKtcheckInBinding
import com.fensavel.pinecone.itemdecoration.ItemOffsetDecoration
import com.fensavel.pinecone.listener.BannerAdjustFinishListener
import com.fensavel.pinecone.listener.KTCollectClickListener
import com.fensavel.pinecone.listener.KTMoreClickListener
import com.fensavel.pinecone.listener.KTProductClickListener
import com.fensavel.pinecone.model.Adverts
import com.fensavel.pinecone.model.CheckInDailyItem
import com.fensavel.pinecone.model.CheckInRules
import com.fensavel.pinecone.model.CheckInStatus
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.page.general.KTBaseActivity
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.util.ActionUtil
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.KTActivityNavigator
import com.fensavel.pinecone.util.KtIntentUtil
import com.fensavel.pinecone.util.PconePersistentDbRepository
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.util.TimeUtil
import com.fensavel.pinecone.util.ToastUtil
import com.fensavel.pinecone.viewmodel.KTCheckInViewModel

class KTCheckInActivity : KTBaseActivity(), SwipeRefreshLayout.OnRefreshListener, BannerAdjustFinishListener,
    HotSearchAdapter.OnAdapterInteractionListener, KTProductClickListener, KTCollectClickListener, KTMoreClickListener,
    CheckInDialogFragment.OnFragmentInteractionListener {

    /**
     * Assigned in onCreate before any view access. Every method that touches a view relies on
     * onCreate having run first.
     */
    private lateinit var binding: ActivityKtcheckInBinding
    /**
     * Set to this in onCreate. It is passed to ActionUtil.clickAdvert alongside the activity
     * itself when a banner item is clicked.
     */
    private var mActivity: AppCompatActivity? = null
    /**
     * Replaced with a fresh copy on each advert emission and set to null in onDestroy.
     * updateAdvertView and updateBanner treat null the same as a list with no adverts.
     */
    private var mAdvertArrayList: ArrayList<Adverts>? = ArrayList()
    /**
     * Receives the same mHistoryList instance on every history emission, so the adapter and the
     * activity share one list.
     */
    var mHistoryAdapter: KTHistoryAdapter? = null
    /**
     * Cleared and refilled in place by the loadHistory observer, and cleared again in onDestroy.
     */
    var mHistoryList: ArrayList<XProjBrowseHistory> = ArrayList()
    private var mHotSearchAdapter: HotSearchAdapter? = null

    private var mAdapter: ProductListAdapter? = null
    private var mCheckInRuleAdapter: CheckInRuleAdapter? = null
    /**
     * Comes from the "dejavu_ref" extra, is null when absent, and is sent with the page-view
     * report.
     */
    private var mRef: String? = null
    /**
     * Read from the "tracking_list" and "tracking_source" extras, with 0 when an extra is missing.
     */
    private var mTrackingList = 0
    private var mTrackingSource = 0

    /**
     * Gates the check-in button, the avatar click and the onResume load of recommendations and
     * status. updateView toggles the logged-in views from it.
     */
    private var mIsLogin = false
    /**
     * Updated by the adult-enable observer and forwarded to the product adapter so that it can
     * render items accordingly.
     */
    private var mIsAdult = false
    private var mCallbackManager: CallbackManager? = null
    /**
     * Mirrors the current Facebook profile into persistent storage while tracking. It is stopped
     * in onDestroy.
     */
    private var mProfileTracker: ProfileTracker? = null

    /**
     * Created lazily on first access, which happens in setupViewModel. The factory receives the
     * favourite repository and the application.
     */
    private val viewModel: KTCheckInViewModel by viewModels {
        KTCheckInViewModel.KTCheckInViewModelFactory(PersistentDbRepository.favourRepo, application)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKtcheckInBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each tracking extra falls back to 0 when missing.
        mTrackingList = intent.getIntExtra("tracking_list", 0)
        mTrackingSource = intent.getIntExtra("tracking_source", 0)
        mRef = intent.getStringExtra("dejavu_ref")
        setTrackingTag(getString(R.string.ga_tracking_checkin))
        // Must run before setupViewModel, because the observers registered there call into
        // adapters that setupView creates.
        setupView()

        mActivity = this
        mIsLogin = PconePersistentDbRepository.getUserLoginFromSP()
        mCallbackManager = CallbackManager.Factory.create()
        mProfileTracker = object : ProfileTracker() {
            override fun onCurrentProfileChanged(oldProfile: Profile?, currentProfile: Profile?) {
                // A present profile stores its id, a 200x200 picture URI and its name. A null
                // profile, such as after logout, blanks all three and sets the stored login flag
                // to false.
                if (currentProfile != null) {
                    PconePersistentDbRepository.setUserFBId(currentProfile.id)
                    PconePersistentDbRepository
                        .setUserFBPic(currentProfile.getProfilePictureUri(200, 200).toString())
                    PconePersistentDbRepository.setUserName(currentProfile.name)
                } else {
                    PconePersistentDbRepository.setUserFBId("")
                    PconePersistentDbRepository.setUserFBPic("")
                    PconePersistentDbRepository.setUserName("")
                    PconePersistentDbRepository.setUserLogin(false)
                }
            }
        }
        setupViewModel()
        // Reports a page view for page "checkin" with the incoming ref. Both callbacks only write
        // to the log.
        DejavuAPIRequest.doPageViewByPage(applicationContext, "checkin", mRef, {
            XLog.d("KTCheckInActivity", "doPageViewByPage, mRef=$mRef")
        }, { e ->
            XLog.e("KTCheckInActivity", "doPageViewByPage, e=$e")
        })
    }

    override fun onResume() {
        super.onResume()
        // The background and its mask are reloaded on every resume, not only once in onCreate.
        Glide.with(this).load(R.drawable.checkin_bg).into(binding.backgroundImg)
        Glide.with(this).load(R.drawable.checkin_bg_mask).into(binding.backgroundImgMask)
        updateAvatar()
        // Logged-out users skip recommendations and check-in status here. Adverts, tags and rules
        // below load for everyone.
        if (mIsLogin) {
            loadDynamicDataProcess()
        }
        // Called on every resume, so a history observer is registered each time the screen returns
        // to the foreground.
        loadHistory()
        loadStaticDataProcess()
        FirebaseAnalyticsManager.getInstance().logEvent("checkin_page_view")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the profile tracker so storage is no longer written for this activity after it is
        // gone.
        mProfileTracker?.stopTracking()
        // Detaches the refresh listener and the three adapters, so the views no longer point back
        // into this activity.
        binding.swipeLayout.setOnRefreshListener(null)
        binding.historyRv.adapter = null
        binding.recyclerview.adapter = null
        binding.suggestRv.adapter = null

        mAdvertArrayList?.clear()
        mAdvertArrayList = null

        mHistoryList.clear()
    }

    /**
     * Collect toggle for a product; a null product is ignored. Adding writes to the local
     * database, calls the favourite API with empty callbacks, and logs wishlist events to both
     * analytics services. Removing only updates the local database. The toast appears only while
     * the activity is not destroyed.
     */
    override fun onClick(product: ProductList?, isCollect: Boolean) {
        product ?: return
        if (isCollect) {
            viewModel.addCollectToDB(PineCone.getInstance(this).userID, product.display_id)
            DejavuAPIRequest.doAddFavorite(applicationContext, product.display_id, "", {}, {})
            FirebaseAnalyticsManager.getInstance()
                .addToWishList(product.category, product.name, product.display_id)
            FacebookEventLogger.getInstance().addToWishList(product.display_id, product.name)
            if (!isDestroy()) ToastUtil.showSuccessToast(this, R.string.label_add_to_favorite)
        } else {
            viewModel.removeCollectFromDB(PineCone.getInstance(this).userID, product.display_id)
            if (!isDestroy()) ToastUtil.showSuccessToast(this, R.string.label_remove_from_favorite)
        }
    }

    /**
     * The position is 0-based and newPos is 1-based, and newPos is also appended to the ref. For
     * example, position 2 with ref "a_checkin_rec" logs 3 and opens the item with ref
     * "a_checkin_rec3". A null ref becomes "null3" under Kotlin string concatenation.
     */
    override fun onClick(position: Int, productId: String?, ref: String?, hasBestPrice: Boolean, hasEffectBox: Boolean) {
        val newPos = position + 1
        // The history adapter is built with "a_checkin_history" and the recommendation grid with
        // "a_checkin_rec", so the ref tells the two click sources apart.
        val event: String = if (ref?.contains("a_checkin_history") == true) {
            "checkin_history_product_click"
        } else {
            "checkin_product_click"
        }
        FirebaseAnalyticsManager.getInstance().logEvent(event, newPos, hasBestPrice, hasEffectBox)
        KTActivityNavigator.launchXProjItemActivity(this, productId, ref + newPos, true)
    }

    /**
     * Shows the spinner and empties the recommendation grid before reloading. Both data groups
     * load whether or not the user is logged in.
     */
    override fun onRefresh() {
        updateRefreshState(true)
        mAdapter?.setItems(null)
        loadDynamicDataProcess()
        loadStaticDataProcess()
    }

    /**
     * Banner-adjust callback. The height it delivers is what updateBanner uses to bind the looping
     * banner.
     */
    override fun adjustTopFinish(height: Int) {
        updateBanner(height)
    }

    /**
     * The middle banner callback is not used on this screen, so it does nothing.
     */
    override fun adjustMiddleFinish(height: Int) {}
    /**
     * The tag position is logged 1-based. A null keyword is logged, but no search screen is
     * opened.
     */
    override fun onClickSearch(position: Int, keyword: String?) {
        FirebaseAnalyticsManager.getInstance().logEvent("checkin_tag_click", "", position + 1)
        XLog.d("KTCheckInActivity", "onClickSearch, keyword=$keyword")
        if (keyword != null) {
            KtIntentUtil.launchActivity(
                this,
                XProjSearchActivity::class.java,
                extras = bundleOf(
                    "keyword_for_search" to keyword,
                    "dejavu_ref" to "a_checkin_tag"
                )
            )
        }
    }

    private fun updateRefreshState(isRefresh: Boolean) {
        binding.swipeLayout.isRefreshing = isRefresh
    }

    private fun setupView() {
        setToolbar(R.string.title_activity_checkin)
        updateToolbar()
        binding.swipeLayout.setOnRefreshListener(this)
        binding.swipeLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.loginRegTv.setOnClickListener {
            FirebaseAnalyticsManager.getInstance().logEvent("checkin_signin_click")
            KTActivityNavigator.launchLoginActivity(this)
        }

        // Recommend
        binding.recyclerview.apply {
            // A two-column product grid.
            layoutManager = GridLayoutManager(context, 2)
            itemAnimator = DefaultItemAnimator()
            isFocusable = false
            // With nested scrolling off, the grid does not scroll by itself and is left to its
            // scrolling parent.
            isNestedScrollingEnabled = false
        }
        // The click, collect and more listeners all point back to this activity, and
        // "a_checkin_rec" is the ref that comes back in onClick.
        mAdapter = ProductListAdapter(
            this,
            binding.recyclerview,
            this,
            this,
            true,
            false,
            true,
            false,
            "a_checkin_rec"
        )
        binding.recyclerview.adapter = mAdapter

        // 瀏覽記錄
        binding.historyRv.apply {
            // A single-row grid that scrolls horizontally.
            layoutManager = GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)
            itemAnimator = DefaultItemAnimator()
            // Adds the offset decoration only when none is present, so running this setup again
            // would not stack the spacing.
            if (itemDecorationCount == 0) {
                addItemDecoration(ItemOffsetDecoration(context, R.dimen.generic_margin, 4))
            }
            isFocusable = false
            isNestedScrollingEnabled = false
        }
        // "a_checkin_history" is the ref that onClick matches to log history clicks separately.
        mHistoryAdapter = KTHistoryAdapter(this, this, this, "a_checkin_history")
        binding.historyRv.adapter = mHistoryAdapter

        // Hot search tag
        mHotSearchAdapter = HotSearchAdapter(this@KTCheckInActivity)
        binding.suggestRv.apply {
            layoutManager = FlexboxLayoutManager(context)
            adapter = mHotSearchAdapter
            isFocusable = false
            isNestedScrollingEnabled = false
        }

        mCheckInRuleAdapter = CheckInRuleAdapter()
        binding.ruleRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mCheckInRuleAdapter
            isFocusable = false
            isNestedScrollingEnabled = false
        }
        // When logged in, the check-in request goes to the view model and its result returns
        // through the getCheckInResult observer. When logged out, the login screen opens instead.
        binding.checkInBtn.setOnClickListener {
            if (mIsLogin) {
                FirebaseAnalyticsManager.getInstance().logEvent("checkin_signin_checkin_click")
                viewModel.doCheckIn()
            } else {
                FirebaseAnalyticsManager.getInstance().logEvent("checkin_checkin_click")
                KTActivityNavigator.launchLoginActivity(this)
            }
        }
        // The avatar acts as a login shortcut only for logged-out users. Once logged in, tapping
        // it does nothing.
        binding.avatar.setOnClickListener {
            if (!mIsLogin) {
                FirebaseAnalyticsManager.getInstance().logEvent("checkin_signin_click")
                KTActivityNavigator.launchLoginActivity(this)
            }
        }
        // This button is visible only when logged in, because updateView hides it otherwise.
        binding.checkGiftList.setOnClickListener {
            FirebaseAnalyticsManager.getInstance().logEvent("checkin_my_coupon")
            KTActivityNavigator.launchCheckInGiftActivity(
                this,
                null,
                35,
                39
            )
        }

        // When this activity is the root of its task, the home screen is launched before
        // finishing, so back still leads into the app.
        onBackPressedDispatcher.addCallback(this) {
            if (isTaskRoot) {
                KTActivityNavigator.launchXHomeActivity(this@KTCheckInActivity)
            }
            finish()
        }
    }

    /**
     * Every observer uses this activity as its lifecycle owner, so updates stop when the activity
     * is destroyed.
     */
    private fun setupViewModel() {
        viewModel.getIsRefresh().observe(this) { isRefresh -> updateRefreshState(isRefresh) }
        // The view model may return null here, in which case no adult-setting observer is
        // registered.
        viewModel.getIsAdultEnable(PconePersistentDbRepository.getSharedPref(applicationContext))?.observe(this) {
            mIsAdult = it
            mAdapter?.setIsAdult(mIsAdult)
        }
        // Each emission is copied into a new ArrayList before it reaches the adapter.
        viewModel.getGuessYouLike().observe(this) { list ->
            mAdapter?.setItems(ArrayList(list))
        }
        viewModel.getAdvertList().observe(this) { list ->
            mAdvertArrayList = ArrayList(list)
            updateAdvertView()
        }
        // On an empty list only the label is hidden. The adapter keeps whatever tags it was given
        // before.
        viewModel.getSearchTagList().observe(this) { list ->
            if (list.isNotEmpty()) {
                binding.labelSuggest.visibility = View.VISIBLE
                mHotSearchAdapter?.setData(ArrayList(list))
            } else {
                binding.labelSuggest.visibility = View.GONE
            }
        }
        viewModel.getCheckInRule().observe(this) { rules: CheckInRules ->
            updateCheckInRuleView(rules)
        }
        viewModel.getCheckInStatus().observe(this) { status: CheckInStatus ->
            updateCheckInStatus(status)
        }
        // A successful check-in result string opens the gift dialog.
        viewModel.getCheckInResult().observe(this) { checkInResult: String ->
            showResultDialog(checkInResult)
        }
        viewModel.getErrorResult().observe(this) { errorResult: String ->
            ToastUtil.showToast(this, errorResult)
        }

        // Every login-state emission updates the flag, toggles the login views and reloads
        // recommendations and status, whatever the new value is.
        viewModel.getIsLogin(PconePersistentDbRepository.getSharedPref(applicationContext))?.observe(this) {
            mIsLogin = it
            updateView()
            loadDynamicDataProcess()
        }
        // Any change to the user picture re-renders the avatar from storage.
        viewModel.getUerPic().observe(this) { updateAvatar() }
    }

    private fun showResultDialog(checkInResult: String) {
        // Stores a check-in due time 72 hours from now before showing the gift dialog.
        PconePersistentDbRepository.setCheckInDueTime(TimeUtil.getXHoursLaterTime(72))
        DialogUtil.showCheckInGiftDialog(supportFragmentManager, checkInResult)
    }

    /**
     * Collects the non-null image URLs. If there is at least one, both banner views are shown and
     * ResUtil sizes them from the first image; otherwise both are hidden.
     */
    private fun updateAdvertView() {
        // Create image list used on the advert loop view
        val imageList: ArrayList<String> = ArrayList()
        mAdvertArrayList?.let {
            for (adverts in it) {
                val url = adverts.imageUrl
                url?.let { imageList.add(it) }
            }
        }
        if (imageList.size > 0) {
            binding.loopingBanner.visibility = View.VISIBLE
            binding.fakeBanner.visibility = View.VISIBLE
            val fakeBanner = binding.fakeBanner
            ResUtil.adjustBannerSize(fakeBanner, binding.loopingBanner, imageList[0], this, true, true)
        } else {
            binding.loopingBanner.visibility = View.GONE
            binding.fakeBanner.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the same URL list and binds it at the given height. Adverts with a null imageUrl
     * are skipped, both here and in the click lookup below.
     */
    private fun updateBanner(height: Int) {
        // Create image list used on the advert loop view
        val imageList: ArrayList<String> = ArrayList()
        mAdvertArrayList?.let {
            for (adverts in it) {
                val url = adverts.imageUrl
                url?.let { imageList.add(it) }
            }
        }
        binding.loopingBanner.setViewUrls(imageList, height)
        binding.loopingBanner.setOnBannerItemClickListener { position ->
            mAdvertArrayList?.let {
                // Filtering out null URLs keeps click positions aligned with imageList. For
                // example, adverts [A, B(null), C] give images [A, C], so position 1 resolves to
                // C.
                val adverts = it.filter { ad -> ad.imageUrl != null }[position]
                ActionUtil.clickAdvert(this@KTCheckInActivity, mActivity, adverts, "a_checkin_banner")
            }
        }
        // A single image disables autoplay. Any other count, including zero, enables it.
        if (imageList.size == 1) {
            binding.loopingBanner.setAutoPlay(false)
        } else {
            binding.loopingBanner.setAutoPlay(true)
        }
    }

    /**
     * Switches between the login prompt and the user header, streak count and gift button. The
     * stored name is shown only when it is non-empty, and the picture request leads to
     * updateAvatar through the picture observer.
     */
    private fun updateView() {
        if (!mIsLogin) {
            binding.loginRegTv.visibility = View.VISIBLE
            binding.usernameTv.visibility = View.GONE
            binding.labelConsecutiveDays.visibility = View.GONE
            binding.consecutiveDays.visibility = View.GONE
            binding.labelDay.visibility = View.GONE
            binding.checkGiftList.visibility = View.GONE
        } else {
            binding.loginRegTv.visibility = View.GONE
            binding.usernameTv.visibility = View.VISIBLE
            binding.labelConsecutiveDays.visibility = View.VISIBLE
            binding.consecutiveDays.visibility = View.VISIBLE
            binding.labelDay.visibility = View.VISIBLE
            binding.checkGiftList.visibility = View.VISIBLE

            val username = PconePersistentDbRepository.getUserName()
            if (!FormCheckUtil.checkEmptyNull(username)) {
                binding.usernameTv.text = username
            }
            viewModel.doGetUserPic()
        }
    }

    /**
     * Passes the Facebook picture, the stored user picture and the value from getUserIDLastInt to
     * ResUtil.loadAvatar. The load is skipped once the activity is destroyed.
     */
    private fun updateAvatar() {
        val fbPic = PconePersistentDbRepository.getUserFBPic()
        val userPic = PconePersistentDbRepository.getUserPic()
        val lastId = getUserIDLastInt()
        if (!isDestroy()) {
            ResUtil.loadAvatar(binding.avatar, false, lastId, fbPic, userPic)
        }
    }

    /**
     * A null or empty rules list hides the card. Otherwise the rules are shown and "more" opens
     * detail_url in a web page.
     */
    private fun updateCheckInRuleView(checkInRules: CheckInRules) {
        val size = checkInRules.results?.size ?: 0
        if (size > 0) {
            mCheckInRuleAdapter?.setData(checkInRules.results)
            binding.ruleMoreBtn.setOnClickListener {
                FirebaseAnalyticsManager.getInstance().logEvent("checkin_more_click")
                KTActivityNavigator.launchWebActivity(this, "check_in_rule", checkInRules.detail_url)
            }
            binding.ruleCardview.visibility = View.VISIBLE
        } else {
            binding.ruleCardview.visibility = View.GONE
        }
    }

    /**
     * Renders one day cell; divider2 is passed only for the seventh day. INVISIBLE keeps the gift
     * slot's space when there is no gift. Server-provided icons win over the bundled drawables.
     * showToday matters only when the item has no checkin_default_icon.
     */
    private fun updateGiftItem(
        showToday: Boolean,
        item: CheckInDailyItem,
        label: TextView,
        divider: View,
        divider2: View?,
        checkIn: AppCompatImageView,
        gift: AppCompatImageView
    ) {
        label.text = item.label
        gift.visibility = if (item.gift) View.VISIBLE else View.INVISIBLE
        // A checked-in day gets the checked icon, the lighter divider colour and an opened gift
        // icon.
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
        binding.consecutiveDays.text = checkInStatus.consecutive_days.toString()
        if (!FormCheckUtil.checkEmptyNull(checkInStatus.title)) {
            binding.checkInLabel.text = checkInStatus.title
        }
        // checkDay picks the cell to mark as today. Once today is checked it is -1, so no cell
        // matches. Otherwise it is consecutive_days % 7; for example, a 9-day streak gives 2,
        // which highlights the third cell.
        var checkDay: Int
        if (checkInStatus.is_today_check) {
            binding.checkInBtn.text = getString(R.string.action_checked_in)
            binding.checkInBtn.setBackgroundResource(R.drawable.bg_pink_check_in)
            checkDay = -1
        } else {
            binding.checkInBtn.text = getString(R.string.action_check_in)
            binding.checkInBtn.setBackgroundResource(R.drawable.bg_pink_not_check_in)
            checkDay = checkInStatus.consecutive_days % 7
        }
        // Reads daily_items at indexes 0 through 6, so the status must carry at least seven items.
        // Each index maps to fixed binding views.
        for (i in 0..6) {
            val item = checkInStatus.daily_items[i]
            when (i) {
                0 -> updateGiftItem(
                    checkDay == 0,
                    item,
                    binding.day1Text,
                    binding.day1Divider,
                    null,
                    binding.day1Check,
                    binding.day1Gift
                )

                1 -> updateGiftItem(
                    checkDay == 1,
                    item,
                    binding.day2Text,
                    binding.day2Divider,
                    null,
                    binding.day2Check,
                    binding.day2Gift
                )

                2 -> updateGiftItem(
                    checkDay == 2,
                    item,
                    binding.day3Text,
                    binding.day3Divider,
                    null,
                    binding.day3Check,
                    binding.day3Gift
                )

                3 -> updateGiftItem(
                    checkDay == 3,
                    item,
                    binding.day4Text,
                    binding.day4Divider,
                    null,
                    binding.day4Check,
                    binding.day4Gift
                )

                4 -> updateGiftItem(
                    checkDay == 4,
                    item,
                    binding.day5Text,
                    binding.day5Divider,
                    null,
                    binding.day5Check,
                    binding.day5Gift
                )

                5 -> updateGiftItem(
                    checkDay == 5,
                    item,
                    binding.day6Text,
                    binding.day6Divider,
                    null,
                    binding.day6Check,
                    binding.day6Gift
                )

                // The seventh cell also colours day8Divider through the divider2 parameter.
                6 -> updateGiftItem(
                    checkDay == 6,
                    item,
                    binding.day7Text,
                    binding.day7Divider,
                    binding.day8Divider,
                    binding.day7Check,
                    binding.day7Gift
                )
            }
        }
    }

    /**
     * The no-argument click opens the collection screen with "history" as its mode.
     */
    override fun onClick() {
        KTActivityNavigator.launchCollectionActivity(
            this,
            null,
            "history",
            false,
            35,
            39
        )
    }

    /**
     * The list is cleared before the observer is registered and again on each emission, which then
     * refills it, and the label and list are shown only when that emission is non-empty.
     */
    private fun loadHistory() {
        var size = 0
        mHistoryList.clear()
        // The repository may return null, and then nothing is observed. Each call adds one
        // observer owned by this activity.
        PersistentDbRepository.browseHistoryRepo.getBrowseHistoryLiveData()?.observe(this) {
            size = it.size
            mHistoryList.clear()
            mHistoryList.addAll(it)
            mHistoryAdapter?.setData(mHistoryList)
            binding.labelHistory.visibility = if (size > 0) View.VISIBLE else View.GONE
            binding.historyRv.visibility = if (size > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Recommendations for the current user ID and the check-in status, the data that depends on
     * who is logged in.
     */
    private fun loadDynamicDataProcess() {
        viewModel.loadGuessYouLikeList(getUserID())
        viewModel.loadCheckInStatus()
    }

    /**
     * Adverts, search tags and rules, loaded whatever the login state.
     */
    private fun loadStaticDataProcess() {
        viewModel.loadAdvertList()
        viewModel.loadSearchTag()
        viewModel.loadCheckInRules()
    }

    /**
     * Hands the link to PineCone's deep-link handler with an empty third argument.
     */
    override fun goLink(link: String?) {
        PineCone.getInstance(this).handleDeeplink(this, link, "")
    }

    /**
     * Applies the fade transition after every finish, including the one called by the back
     * callback.
     */
    override fun finish() {
        super.finish()

        overrideOpenActivityTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
