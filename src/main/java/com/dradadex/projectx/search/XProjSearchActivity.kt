/*
 * Runs the search result screen. It binds the action bar layout to XProjSearchViewModel, copies
 * the launching intent's extras into the view model, and then shapes the search bar as plain text,
 * a hint or tag chips. LiveData observers registered in initView redraw the point header, cart
 * badge, bar expansion and deeplink tags whenever the view model changes. onNewIntent resets the
 * nav graph to searchResultFragment and replays the intent handling, so one instance serves
 * repeated searches. Login and item-page results return through onActivityResult and go to the
 * view model or to the XProjSearchFragment that getSearchFragment finds.
 */
package com.dradadex.projectx.search

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.databinding.XprojSearchActivityBinding
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.IntentUtils
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setResultParams
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.widget.FlexBoxTag

class XProjSearchActivity : BaseActivity<XProjSearchViewModel>() {
    private val tag = javaClass.simpleName

    lateinit var binding: XprojSearchActivityBinding

    /**
     * Built lazily with a factory over PersistentDbRepository.favourRepo; getAViewModel hands this
     * same instance to BaseActivity.
     */
    private val viewModel: XProjSearchViewModel by viewModels {
        XProjSearchViewModel.XProjSearchViewModelFactory(PersistentDbRepository.favourRepo)
    }

    override fun getAViewModel(): XProjSearchViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = XprojSearchActivityBinding.inflate(layoutInflater)
        binding.viewmodel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh the
        // bound views.
        binding.lifecycleOwner = this
        binding.projectXInitializedManager = ProjectXInitializedManager
        setContentView(binding.root)
        // initView sets the action bar's default visibility first, so the text, hint or chip
        // written by initUIAfterFetchDataFromIntent lands on an already configured bar.
        initView()
        initSearchPage(intent)
    }

    /**
     * Refreshes on every resume so that points and cart count reflect changes made on other
     * screens. Points are fetched only for a buy123 user with a logged-in cookie manager;
     * otherwise the header gets fixed text. The cart count is fetched in every case.
     */
    override fun onResume() {
        super.onResume()
        if (isFromBuy123()) {
            val iXCookieManager = ProjectXInitializedManager.xCookieManager
            if (iXCookieManager != null && iXCookieManager.isLogin()) {
                viewModel.getUserPointsBuy123Only()
            } else {
                binding.xSearchActionbar.pointHeaderView.setPointValue("看錢包")
            }
        }
        viewModel.getItemsCount()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Popping before navigating replaces the current result destination instead of stacking
        // another one. The new intent is then passed straight to initSearchPage.
        val navController = this@XProjSearchActivity.findNavController(R.id.nav_search_container)
        navController.popBackStack()
        navController.navigate(R.id.searchResultFragment)
        initSearchPage(intent)

    }

    override fun finish() {
        // setResult must run before super.finish() for the caller to receive it, so every exit
        // through finish (back arrow, merchant-search bar tap) reports FLAG_BACK_TO_PREVIOUS with
        // these three ref pairs.
        setResultParams(
            Constants.FLAG_BACK_TO_PREVIOUS,
            Pair("ref", "a_backToPrevious"),
            Pair("search_result_back_to_main", "a_search_backToPrevious"),
            Pair("search_result_back_to_suggest", "a_search_backToPrevious"),
        )
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        XLog.e(tag, "onActivityResult requestCode : $requestCode , resultCode : $resultCode")
        // Request codes not listed here are only logged.
        when(requestCode) {
            Constants.FLAG_POINT_HEADER_LOGIN -> {
                XLog.i(tag, "onActivityResult, FLAG_POINT_HEADER_LOGIN requestCode : $requestCode , resultCode : $resultCode")
                viewModel.getUserPointsBuy123Only()
            }
            520 -> {
                val iXCookieManager = ProjectXInitializedManager.xCookieManager
                XLog.d(tag, "onActivityResult: Constants.flag_order_login, resultCode=$resultCode ,uid=${iXCookieManager?.uId}")

                // Success needs the result code to match 520 as well; a cancel (resultCode 0) or
                // any other code stores isLogin = false.
                val isSuccess = resultCode == 520
                viewModel.setIsLoginLiveData(isLogin = isSuccess)
            }
            Constants.FLAG_INTENT_TO_ITEM -> {
                // 401 is the result this activity's own finish() reports. Here it marks a return
                // from the item page and resends the view event.
                if (resultCode == Constants.FLAG_BACK_TO_PREVIOUS) {
                    // The ref stays set to this value in the view model after the event until
                    // something else overwrites it.
                    viewModel.dejavuRef = "a_item_backToPrevious"
                    // Null when the nav host is not showing an XProjSearchFragment, in which case
                    // no view event is sent.
                    val searchFragment = getSearchFragment()
                    searchFragment?.sendViewSearch(viewModel.dejavuRef, viewModel.showHintText)
                }
            }
        }
    }

    /**
     * Puts the bar in read-only result mode: a tappable text view instead of the edit text, and no
     * cancel or clear icons. The point header shows only for buy123.
     */
    private fun initView() {
        with(binding.xSearchActionbar) {
            searchPageBackArrowIconImageView.setVisibleOrGone(true)
            searchViewEditText.setVisibleOrGone(false)
            searchViewTextView.setVisibleOrGone(true)
            searchPageCancelTextView.setVisibleOrGone(false)
            pointHeaderView.setVisibleOrGone(ProjectXInitializedManager.isFromBuy123())
            searchViewClearIconImageView.setVisibleOrGone(false)
            // In merchant search a tap just closes this screen. Otherwise it opens
            // XAutoCompleteActivity with the current keyword and leaves this activity on the
            // stack.
            searchPageSearchViewLayout.setOnClickListener(
                object: OnSingleClickListener(lifecycleScope) {
                    override fun onSingleClick(view: View?) {
                        this@XProjSearchActivity.setResult(Constants.FLAG_BACK_TO_PREVIOUS)
                        XLog.d("XProjSearchActivity", "searchPageSearchViewLayout, viewModel.mIsFromMerchantSearch=${viewModel.mIsFromMerchantSearch}")

                        if (viewModel.mIsFromMerchantSearch) {
                            this@XProjSearchActivity.finish()
                        } else {
                            val xAutoCompleteIntent = Intent(this@XProjSearchActivity, XAutoCompleteActivity::class.java)
                            xAutoCompleteIntent.putExtra("keyword_for_search_bar", viewModel.searchKeywordTextLiveData.value)
                            this@XProjSearchActivity.startActivity(xAutoCompleteIntent)
                        }
                    }
                }
            )

            searchPageBackArrowIconImageView.setOnClickListener(
                object: OnSingleClickListener(lifecycleScope) {
                    override fun onSingleClick(view: View?) {
                        this@XProjSearchActivity.finish()
                    }
                }
            )

            pointHeaderView.setOnClickListener(
                object: OnSingleClickListener(lifecycleScope) {
                    override fun onSingleClick(view: View?) {
                        // Only a buy123 user with a logged-in cookie manager gets the incentive
                        // popup. Every other case falls through to the login page, whose
                        // FLAG_POINT_HEADER_LOGIN result triggers the points fetch in
                        // onActivityResult.
                        if (ProjectXInitializedManager.isFromBuy123()) {
                            val iXCookieManager = ProjectXInitializedManager.xCookieManager
                            if (iXCookieManager != null && iXCookieManager.isLogin()) {
                                val searchFragment = getSearchFragment()
                                searchFragment?.getIncentivePopupInfo(
                                    "point_header",
                                    "",
                                    "search",
                                    "a_search_pointHeader"
                                )
                                return
                            }
                        }
                        DeeplinkHandler.openLoginPage(this@XProjSearchActivity, Constants.FLAG_POINT_HEADER_LOGIN)
                    }
                }
            )

            viewModel.searchBarExpandLiveData.observe(this@XProjSearchActivity) {
                XLog.d(tag, "getSearchBarExpandLiveData, expand=$it")
                // A null value here throws. true moves the MotionLayout to its start state and
                // false moves it to its end state.
                if (it!!) {
                    binding.searchPageMotionLayout.transitionToStart()
                } else {
                    binding.searchPageMotionLayout.transitionToEnd()
                }
            }

            viewModel.userPoints.observe(this@XProjSearchActivity) {
                pointHeaderView.setPointValue(it?.points)
            }

            // The cart icon is hidden for buy123 and otherwise opens the cart for a result.
            with(this.iconCartLayout.root) {
                setVisibleOrGone(!this@XProjSearchActivity.isFromBuy123())
                setOnClickListener(
                    object : OnSingleClickListener(lifecycleScope) {
                        override fun onSingleClick(view: View?) {
                            IntentUtils.intentToCartForResult(
                                this@XProjSearchActivity,
                                ref = "a_search_viewCart"
                            )
                        }
                    }
                )
            }

            viewModel.cartItemsCount.observe(this@XProjSearchActivity) {
                with(this.iconCartLayout) {
                    // For example, 0 hides the badge and 3 shows "3". The text is written even
                    // while the badge is hidden.
                    cartItemAmountTxt.visibility = if (it.validItemsCount > 0) View.VISIBLE else View.GONE
                    cartItemAmountTxt.text = it.validItemsCount.toString()
                }
            }

            viewModel.deepLinkQueriesArrayMapLiveData.observe(this@XProjSearchActivity) {
                XLog.i(tag, "deepLinkQueriesArrayMapLiveData, it=$it")
                // A null or empty map, or buy123 mode, leaves the existing tags untouched.
                if (!it.isNullOrEmpty() && !this@XProjSearchActivity.isFromBuy123()) {
                    searchViewTagFlexBoxLayout.removeAllViews()
                    for (map in it) {
                        // When "q" is present, only the q entry becomes a chip. When neither q nor
                        // store_id is present, every key starting with new_product_tag does. So
                        // {q=shoes, new_product_tag_1=a} gives one chip "shoes",
                        // {new_product_tag_1=a, new_product_tag_2=b} gives two, and {store_id=5,
                        // new_product_tag_1=a} gives none.
                        if ((it.containsKey("q") && map.key == "q") || (!it.containsKey("q") && !it.containsKey("store_id") && map.key.startsWith("new_product_tag"))) {
                            val composeTag = FlexBoxTag(this@XProjSearchActivity)
                            XLog.e("deepLinkQueriesArrayMapLiveData", "map.key=${map.key}, map.value=${map.value}")

                            composeTag.setText(map.value)
                            // A q chip is transparent with dark text, no clear icon and no left
                            // padding. A new_product_tag chip gets the clear icon, the filter
                            // background, red text and 8 left padding.
                            composeTag.setShowClearIcon(map.key.startsWith("new_product_tag"))
                            with(composeTag) {
                                setBackgroundResource(if (map.key == "q") R.color.transparent else R.drawable.bg_search_filter_category_pcone)
                                setTagTextColor(if (map.key == "q") R.color.color_black_3b else R.color.color_red_f7422f)
                                setEllipsize(TextUtils.TruncateAt.END)
                                setSingleLine()
                                setTagMargin(0, 3, 8, 3)
                                setTagPadding(if (map.key.startsWith("new_product_tag")) 8 else 0, 4, 0, 4)
                            }
                            searchViewTagFlexBoxLayout.addView(composeTag)
                        }
                    }
                    // The bar shows either the chips or the plain text view, never both.
                    searchViewTextView.setVisibleOrGone(searchViewTagFlexBoxLayout.childCount == 0)
                }
            }
        }
    }

    /**
     * Keyword, deeplink, dejavu_ref and store_id are written only when present, so after
     * onNewIntent their earlier values persist if the new intent omits them. The merchant flag and
     * both category extras are always written: false or null when missing.
     */
    private fun initSearchPage(intent: Intent?) {
        XLog.e(tag, "initSearchPage, intent=$intent")

        intent?.getStringExtra(const_search_deeplink)?.let {
            XLog.i(tag, "initSearchPage, const_search_deeplink=$it")
            viewModel.setSearchPageDeepLink(it)
        }

        intent?.getStringExtra(const_keyword_for_search)?.let {
            XLog.i(tag, "initSearchPage, keyword_for_search=$it")
            viewModel.setSearchKeywordTextLiveData(it)
        }

        intent?.getStringExtra("dejavu_ref")?.let {
            XLog.d(tag, "initSearchPage, const_dejavu_ref=$it")
            viewModel.dejavuRef = it
        }

        intent?.getStringExtra("store_id")?.let {
            XLog.i(tag, "initSearchPage, const_store_id=$it")
            viewModel.storeId = it
        }

        // Null only when there is no intent, because a missing extra yields false.
        val isFromMerchantSearch = intent?.getBooleanExtra("is_from_merchant_search", false)
        XLog.i(tag, "initSearchPage, const_is_from_merchant_search=$isFromMerchantSearch")
        viewModel.setIsThisSearchFrom(isFromMerchantSearch)

        //In case merchant search, get category info from intent extra
        val categoryId = intent?.getStringExtra("category_ids")
        XLog.i(tag, "initSearchPage, const_merchant_search_category_ids=$categoryId")
        viewModel.setActivityExtras("category_ids", categoryId)

        val customizedCategories = intent?.getStringExtra("customized_categories")
        XLog.i(tag, "initSearchPage, const_merchant_search_customized_categories=$customizedCategories")
        viewModel.setActivityExtras("customized_categories", customizedCategories)

        // Re-reads the same intent after the view model is updated, because the branch choice
        // depends on viewModel.storeId.
        initUIAfterFetchDataFromIntent(intent)
    }

    /**
     * The branches are checked in order: buy123, then store search, then no deeplink. In store
     * search, a deeplink gives the store hint, else a keyword is shown as text, else the hint
     * again. Without a store and with a deeplink, this method leaves the bar as it is.
     */
    private fun initUIAfterFetchDataFromIntent(intent: Intent?) {
        val keywordForSearch = intent?.getStringExtra(const_keyword_for_search)
        val searchDeeplink = intent?.getStringExtra(const_search_deeplink)
        if (isFromBuy123()) {
            if (keywordForSearch != null) {
                binding.xSearchActionbar.searchViewTextView.text = keywordForSearch
            }
        } else if (!viewModel.storeId.isNullOrBlank()) {
            XLog.v(tag, "initUIAfterFetchDataFromIntent, keywordForSearch=$keywordForSearch, const_store_id=${viewModel.storeId}")
            if (!searchDeeplink.isNullOrBlank()) {
                binding.xSearchActionbar.searchViewTextView.hint = "搜尋此商店"
            } else if (!keywordForSearch.isNullOrBlank()) {
                binding.xSearchActionbar.searchViewTextView.text = keywordForSearch
            } else {
                binding.xSearchActionbar.searchViewTextView.hint = "搜尋此商店"
            }
        } else if (searchDeeplink.isNullOrBlank()) {
            XLog.v(tag, "initUIAfterFetchDataFromIntent, keyword_for_search, searchDeeplink=$searchDeeplink, keywordForSearch=$keywordForSearch")
            binding.xSearchActionbar.searchViewTagFlexBoxLayout.removeAllViews()
            // A single transparent chip carrying the keyword, styled like the q chip in the
            // deeplink observer.
            val composeTag = FlexBoxTag(this@XProjSearchActivity)
            composeTag.setText(keywordForSearch)
            with(composeTag) {
                setBackgroundResource(R.color.transparent)
                setTagTextColor(R.color.color_black_3b)
                setEllipsize(TextUtils.TruncateAt.END)
                setSingleLine()
                setTagMargin(0, 3, 8, 3)
                setTagPadding(0, 4, 0, 4)
                setTagBackgroundResource(R.color.transparent)
            }
            binding.xSearchActionbar.searchViewTagFlexBoxLayout.addView(composeTag)
        }
    }

    /**
     * Returns the first XProjSearchFragment among the nav host's child fragments. It returns null
     * if the host is missing or none is attached.
     */
    fun getSearchFragment() : XProjSearchFragment? {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_search_container) as? NavHostFragment
        navHostFragment?.let {
            val fragmentManager = it.childFragmentManager
            for (fragment in fragmentManager.fragments) {
                if (fragment is XProjSearchFragment) {
                    return fragment
                }
            }
        }
        return null
    }

    /**
     * Extra keys read by initSearchPage and read again by initUIAfterFetchDataFromIntent. Callers
     * must use the same keys.
     */
    companion object {
        const val const_search_deeplink = "deeplink"
        const val const_keyword_for_search = "keyword_for_search"
    }
}
