/*
 * Shows a two-pane category browser: a RecyclerView of top-level category menus and a detail
 * fragment in item_detail_container that shows either a brand list or a sub-category list.
 * onCreate parses an optional JSON category path from the intent. setupViews observes the view
 * model's category LiveData and starts a load. Each emission goes through updateAdapter, which
 * builds or refreshes SimpleItemRecyclerViewAdapter, and binding the selected row replaces the
 * detail fragment. The adapter and the activity share mSelectedPosition, isFromResume and the
 * parsed path, and fragment callbacks plus bottom-bar clicks open other pages with analytics
 * logged first.
 */
package com.fensavel.pinecone.page.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.overrideOpenActivityTransition
import com.dradadex.projectx.utils.setVisibleOrGone
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.model.CategoryMenu
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.page.brandlist.KTBrandListFragment
import com.fensavel.pinecone.page.general.BaseActivity
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.util.ActionUtil
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.KTActivityNavigator
import com.fensavel.pinecone.view.CheckableLinearLayout
import com.fensavel.pinecone.viewmodel.KTCategoryViewModel

import org.json.JSONArray
import org.json.JSONException

class KTCategoryListActivity : BaseActivity(), KTCatListFragment.CategorySelectListener,
    KTBrandListFragment.OnInteractionListener, View.OnClickListener {
    /**
     * Category path parsed from the "category_string" extra. setAdapter reads entry 1 to pick the
     * initial row, and setSelectedFragment reads entry 2 for the first fragment's id. It stays
     * null when the extra is absent or the JSON fails to parse.
     */
    private var mCatArrayString: ArrayList<CategoryMenu>? = null
    private var mIsFromBottomNavi = false // 是否由底部導航過來
    private var mBottomNavi: View? = null
    /**
     * Set by onResume just before a reload, so the next updateAdapter refreshes the existing
     * adapter instead of building a new one. updateAdapter clears it after use.
     */
    private var isFromResume = false

    private var mViewModel: KTCategoryViewModel? = null
    private var mCatMenuList: ArrayList<CategoryMenu>? = null

    private var mRecyclerView: RecyclerView? = null // 大分類子頁面的類型選單
    private var mAdapter: SimpleItemRecyclerViewAdapter? = null

    /**
     * Last selected row, written by the adapter's init and by row clicks. onResume hands it back
     * to updateData so the selection survives a reload.
     */
    private var mSelectedPosition = 0

    private var mApplicationContext: Context? = null

    private var cartItemCountTv: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_list)
        mApplicationContext = applicationContext
        mViewModel = ViewModelProvider(this)[KTCategoryViewModel::class.java]
        val adGtmTagId = getString(R.string.ga_category_list)
        setTrackingTag(adGtmTagId)
        val intent = intent
        if (intent != null) {
            val catInfo = intent.getStringExtra("category_string")
            mIsFromBottomNavi = intent.getBooleanExtra("from_bottom_navi", false)
            if (catInfo != null) {
                try {
                    val jsonArray = JSONArray(catInfo)
                    mCatArrayString = JsonParserUtil.parseCategoryMenu(jsonArray)
                } catch (e: JSONException) {
                    // A parse failure is only printed; the path stays null, so selection falls
                    // back to row 0 and the fragment id to -1.
                    e.printStackTrace()
                }
            }
        }
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsControl.logAdWordEvent(
            mApplicationContext,
            "other",
            "",
            ""
        )

        // Acts only when an adapter exists but holds no rows. A cached menu list is re-fed with
        // the remembered position; otherwise a fresh load is requested.
        if (mAdapter != null && mAdapter!!.itemCount == 0) {
            if (mCatMenuList != null && mCatMenuList!!.isNotEmpty()) {
                mAdapter?.updateData(mCatMenuList, mSelectedPosition)
            } else {
                isFromResume = true
                loadCategory()
            }
        }

        // Refreshes the cart badge on every resume; the result reaches the observer registered in
        // initActionBar.
        mViewModel?.getItemsCount()
    }

    private fun setupViews() {
        setToolbar(R.string.title_activity_category, mIsFromBottomNavi)
        updateToolbar()
        if (mIsFromBottomNavi) {
            PineCone.getInstance(this).setBottomTabSelectedIndexValue(3)
            setBottomBar()
        }

        mRecyclerView = findViewById(R.id.category_list)
        // With no animator, the full-range notifyItemRangeChanged after each click redraws checked
        // states without change animations.
        mRecyclerView?.itemAnimator = null

        mBottomNavi = findViewById(R.id.bottom_bar)
        mBottomNavi?.setVisibleOrGone(mIsFromBottomNavi)

        // A null list leaves mCatMenuList null, which updateAdapter ignores. A non-null list is
        // copied, so the clear() in onDestroy does not touch the list the view model emitted.
        mViewModel?.getCategoryMenu()?.observe(this) { list ->
            mCatMenuList = if (list != null) ArrayList(list) else null
            updateAdapter()
        }
        // Runs after the observer is attached, so the loaded result reaches updateAdapter.
        loadCategory()
        initActionBar()
    }

    private fun loadCategory() {
        mViewModel?.loadCategory()
    }

    private fun initActionBar() {
        cartItemCountTv = findViewById(R.id.cartItemAmountTxt)
        val cartLayout = findViewById<ConstraintLayout>(R.id.iconCartLayout)
        val searchIv = findViewById<ImageView>(R.id.iconSearchIv)
        cartLayout.visibility = View.VISIBLE

        mViewModel?.getItemsCount()
        // Null emissions are ignored; the badge shows the count only when validItemsCount is above
        // 0 and is hidden otherwise.
        mViewModel?.cartItemsCount?.observe(this) {
            if (it != null && cartItemCountTv != null) {
                if (it.validItemsCount > 0) {
                    cartItemCountTv?.setVisibleOrGone(true)
                    cartItemCountTv?.text = it.validItemsCount.toString()
                } else {
                    cartItemCountTv?.setVisibleOrGone(false)
                }
            }
        }
        cartLayout.setOnClickListener {
            // Opens the cart through DeeplinkHandler with the arguments shown.
            DeeplinkHandler.openCartPage(this, null, 600, "")
        }
        searchIv.setOnClickListener {
            FirebaseAnalyticsManager.getInstance()
                .logEvent("categorylist_search")
            AnalyticsControl.logEvent(
                "分類列表", "點擊",
                "搜尋"
            )
            KTActivityNavigator.launchXAutoCompleteSearchActivity(
                this@KTCategoryListActivity,
                null,
                "a_category_userInput"
            )
        }
    }

    private fun updateAdapter() {
        // Null or empty lists leave the current adapter untouched. Outside the resume case, a new
        // adapter is built, so the initial row is recomputed from the intent path.
        if (mCatMenuList != null && mCatMenuList!!.isNotEmpty()) {
            if (isFromResume && mAdapter != null) {
                mAdapter!!.updateData(mCatMenuList, mSelectedPosition)
                isFromResume = false
            } else {
                setAdapter(mCatMenuList)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the adapter before dropping the view and clearing the cached lists.
        mRecyclerView?.adapter = null
        mRecyclerView = null
        mCatArrayString?.clear()
        mCatArrayString = null
        mCatMenuList?.clear()
        mCatMenuList = null
    }

    override fun finish() {
        super.finish()
        // Picks the exit transition after super.finish: a fade when opened from the bottom bar, a
        // slide otherwise.
        if (mIsFromBottomNavi) {
            this.overrideOpenActivityTransition(R.anim.fade_in, R.anim.fade_out)
        } else {
            this.overrideOpenActivityTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    // 預設選取與傳入分類第二層 id 相同的項目，找不到則選第一個
    private fun setAdapter(categoryArrayList: ArrayList<CategoryMenu>?) {
        if (categoryArrayList == null) return

        var selectPosition = 0
        // Needs at least two path entries. Example: path ids [3, 7, 12] and menu ids [5, 7, 9]
        // give selectPosition 1. With no match, or a shorter path, it stays 0.
        if (mCatArrayString != null && mCatArrayString!!.size > 1) {
            val catMenu = mCatArrayString?.getOrNull(1)
            if (catMenu != null) {
                for (i in categoryArrayList.indices) {
                    val menuInfo = categoryArrayList.getOrNull(i)
                    if (menuInfo != null && catMenu.id == menuInfo.id) {
                        selectPosition = i
                        break
                    }
                }
            }
        }
        // The adapter's init also copies selectPosition into mSelectedPosition.
        mAdapter = SimpleItemRecyclerViewAdapter(categoryArrayList, selectPosition)
        mRecyclerView?.adapter = mAdapter
    }

    /**
     * 分類項目點選 callback
     */
    override fun onItemSelect(id: Int, title: String?) {
        // An id of -1 is ignored, so no product list is opened.
        if (id != -1) {
            KTActivityNavigator.launchCategoryProductListActivity(
                this,
                null,
                id,
                title,
                -1,
                -1,
                "a_menu"
            )
        }
    }

    /**
     * 替換Fragment
     */
    inner class SimpleItemRecyclerViewAdapter(
        items: ArrayList<CategoryMenu>?,
        position: Int
    ) : RecyclerView.Adapter<SimpleItemRecyclerViewAdapter.ViewHolder>() {
        /**
         * Lets the selected row attach its fragment automatically only on its first bind. While it
         * is true, setSelectedFragment also applies the path's third entry. updateData never
         * resets it, so a reused adapter does not re-add the fragment.
         */
        private var firstInit = true
        private var mValues: ArrayList<CategoryMenu>? = null
        private var selectPosition = -1

        init {
            mValues = items
            selectPosition = position
            // This local shadows the constructor parameter and is used only for logging.
            val items = items?.getOrNull(position)
            XLog.v(
                TAG,
                "SimpleItemRecyclerViewAdapter, items.banner_action_value=${items?.banner_action_value}"
            )
            mSelectedPosition = position
        }

        fun updateData(items: ArrayList<CategoryMenu>?, position: Int) {
            XLog.d(
                TAG,
                "updateData, items=${items?.getOrNull(position)}"
            )
            mValues = items
            selectPosition = position
            // Rebinds rows 0 up to the current count so the checked state follows the new
            // position.
            notifyItemRangeChanged(0, itemCount)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_category, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The position is captured at bind time, and the click listener below closes over it.
            val menuPosition = holder.absoluteAdapterPosition
            holder.mItem = mValues?.getOrNull(menuPosition)
            holder.mContentView.text = mValues?.getOrNull(menuPosition)?.name

            // A click first swaps the fragment, then moves the selection and rebinds every row so
            // only the clicked row stays checked.
            holder.mView?.setOnClickListener {
                setSelectedFragment(holder)
                selectPosition = menuPosition
                mSelectedPosition = menuPosition
                notifyItemRangeChanged(0, itemCount)
            }
            holder.mView?.isChecked = selectPosition == menuPosition

            // Auto-attaches the fragment for the checked row once per adapter instance, when that
            // row is first bound.
            if (holder.mView?.isChecked == true && firstInit) {
                if (selectPosition == menuPosition) {
                    setSelectedFragment(holder)
                    firstInit = false
                }
            }
        }

        private fun setSelectedFragment(holder: ViewHolder?) {
            if (holder == null) return

            var selectId = -1
            // Example: with path ids [3, 7, 42] and firstInit still true, selectId becomes 42 and
            // reaches KTCatListFragment as "id". Otherwise the id stays -1.
            if (mCatArrayString != null && mCatArrayString!!.size > 2 && firstInit) {
                val catItem = mCatArrayString?.get(2)
                selectId = catItem?.id ?: -1
            }

            val arguments = Bundle()
            arguments.putString(
                "category_string",
                holder.mItem?.moreString
            )
            XLog.d(
                TAG,
                "clickAdvert, mItem.banner_action_value=${holder.mItem?.banner_action_value} ,mItem.type=${holder.mItem?.type}"
            )
            // 分類級別是 品牌
            val fragment: Fragment
            val CATEGORY_TYPE_BRAND = "brands"
            // Only the type "brands" selects KTBrandListFragment with the banner action, value and
            // image URL. Any other type, including null, gets KTCatListFragment.
            if (CATEGORY_TYPE_BRAND == holder.mItem?.type) {
                fragment = KTBrandListFragment()
                arguments.putString(
                    "category_string",
                    holder.mItem?.moreString
                )
                arguments.putString(
                    "action",
                    holder.mItem?.banner_action
                )
                arguments.putString(
                    "action_value",
                    holder.mItem?.banner_action_value
                )
                arguments.putString(
                    "image_url",
                    holder.mItem?.banner_image_url
                )
            } else {
                fragment = KTCatListFragment()
                arguments.putString(
                    "category_string",
                    holder.mItem?.moreString
                )
                arguments.putInt("id", selectId)
            }

            fragment.arguments = arguments

            // commitAllowingStateLoss does not throw when the state is already saved; such a
            // replacement can be lost if the activity is later restored.
            supportFragmentManager.beginTransaction()
                .replace(R.id.item_detail_container, fragment).commitAllowingStateLoss()
        }

        override fun getItemCount(): Int {
            // A null list yields zero rows.
            return mValues?.size ?: 0
        }

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(
            view
        ) {
            var mItem: CategoryMenu? = null
            /**
             * Null when the row root is not a CheckableLinearLayout; such rows get no click
             * listener and no checked state.
             */
            val mView: CheckableLinearLayout? = view as? CheckableLinearLayout
            val mContentView: TextView

            init {
                // The cast throws if R.id.content is missing or is not a TextView.
                mContentView = view.findViewById<View>(R.id.content) as TextView
            }

            override fun toString(): String {
                return super.toString() + " '" + mContentView.text + "'"
            }
        }
    }

    /**
     * 跳轉品牌商家頁
     */
    override fun onClickBrand(id: String) {
        // Opens the merchant page for the brand id passed back by KTBrandListFragment.
        KTActivityNavigator.launchMerchantActivity(
            this,
            null,
            id,
            null,
            null,
            8, 11,
            "a_menu"
        )
    }

    /**
     * 跳轉廣告頁
     */
    override fun onClickBanner(action: String?, actionValue: String?) {
        // Passes the banner's action and value to ActionUtil.clickAdvert, which decides the target
        // page.
        ActionUtil.clickAdvert(
            this, this, action, actionValue, "a_nav", 8, 11
        )
    }

    /**
     * 控制click 的目標以及為那邊來的
     */
    override fun onClick(v: View) {
        // Routes by the view's tag, compared as literal strings such as "R.id.homeBtn", not by
        // resource id. Untagged views, empty tags and unknown tags do nothing.
        val viewTag = v.tag ?: return
        val tagString = viewTag.toString()
        if (tagString.isEmpty()) {
            return
        }
        when (tagString) {
            "R.id.homeBtn" -> {
                launchHomeWithTracking()
            }

            "R.id.favBtn" -> {
                launchCollectionPageWithTracking()
            }

            "R.id.hotBtn" -> {
                // Logs the hot-deal tab click to both analytics services before opening the
                // discount link page.
                FirebaseAnalyticsManager.getInstance().logEvent(
                    "bottom_tab_discount_click"
                )
                AnalyticsControl.logEvent(getString(R.string.ga_home_page)
                    , getString(R.string.ga_click), getString(R.string.ga_click_hot_deal_bottom))
                KTActivityNavigator.launchAdvertActivity(
                    this,
                    Constant.TAG_DISCOUNT_LINK,
                    "",
                    null,
                    true, 2, 3,
                    5, null
                )
            }

            "R.id.myBtn" -> launchMyAccountPageFromBottomNaviWithTracking()

            else -> {}
        }
    }

    private fun launchHomeWithTracking() {
        AnalyticsControl.logEvent(
            getString(R.string.ga_home_page)
            , getString(R.string.ga_click), getString(R.string.ga_click_home_bottom)
        )
        FirebaseAnalyticsManager.getInstance()
            .logEvent("bottom_tab_home_click")
        KTActivityNavigator.launchXHomeActivity(
            this,
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
    }
    private fun launchCollectionPageWithTracking() {
        AnalyticsControl.logEvent(
            getString(R.string.ga_home_page)
            , getString(R.string.ga_click), getString(R.string.ga_click_collection_bottom)
        )
        FirebaseAnalyticsManager.getInstance()
            .logEvent("bottom_tab_collection_click")
        // Logs the collection tab click, then opens the collection page with the "favorite"
        // argument.
        KTActivityNavigator.launchCollectionActivity(this,
            null,
            "favorite", true,
            3, 5)
    }
    private fun launchMyAccountPageFromBottomNaviWithTracking() {
        FirebaseAnalyticsManager.getInstance()
            .logEvent("bottom_tab_my_click")
        AnalyticsControl.logEvent(
            getString(R.string.ga_home_page)
            , getString(R.string.ga_click), getString(R.string.ga_click_my_settings_bottom)
        )
        // Opens the account page after logging the tab click to both analytics services.
        KTActivityNavigator.launchMyAccountActivity(this,
            null,
            8,
            11,
            true)
    }
    companion object {
        /**
         * Log tag used by the adapter's XLog calls.
         */
        private val TAG = KTCategoryListActivity::class.java.simpleName
    }
}
