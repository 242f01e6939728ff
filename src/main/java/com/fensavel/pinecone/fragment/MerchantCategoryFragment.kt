/*
 * Shows one merchant's product categories in a list and opens a search scoped to that store when a
 * category is tapped. The merchant id arrives through the arguments bundle built by newInstance.
 * Once the activity is created, the fragment reads the id, builds the adapter and asks the view
 * model for categories and merchant info. It then observes the view model's live data to fill the
 * list or switch to an empty state. Pull-to-refresh reloads the categories and is enabled only
 * while the list rests at its top item, and the empty state shows a no-products or a no-network
 * message depending on connectivity at the moment it is shown.
 */
package com.fensavel.pinecone.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.chip.Chip
import com.fensavel.pinecone.R
import com.fensavel.pinecone.adapter.KTMerchantCustomizeCategoryAdapter
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.IntentUtil
import com.fensavel.pinecone.util.NetworkUtil
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.viewmodel.MerchantCategoryViewModel

class MerchantCategoryFragment : Fragment(), KTMerchantCustomizeCategoryAdapter.CustomizedCategoryInteractionListener {

    companion object {
        /**
         * Bundle key under which newInstance stores the merchant id and onActivityCreated reads it
         * back.
         */
        private const val MERCHANT_ID = "MerchantId"

        /**
         * Creating the fragment through this factory is how mMerchantId gets set; a fragment built
         * with the plain constructor has no arguments, so every request below is made with an
         * empty string.
         */
        fun newInstance(mMerchantId: String): MerchantCategoryFragment {
            val fragment = MerchantCategoryFragment()
            val args = Bundle(2)
            args.putString(MERCHANT_ID, mMerchantId)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var viewModel: MerchantCategoryViewModel
    private lateinit var merchantCategoryAdapter: KTMerchantCustomizeCategoryAdapter
    /**
     * Stays null until onActivityCreated reads the arguments; the click handler returns early
     * while it is null or empty.
     */
    private var mMerchantId: String? = null
    /**
     * Filled with the store name by the merchant info observer; it starts empty so it is never
     * null before that answer arrives.
     */
    private var mMerchantName: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.merchant_category_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model is scoped to this fragment, so it survives configuration changes together
        // with the fragment.
        viewModel = ViewModelProvider(this).get(MerchantCategoryViewModel::class.java)

        // Show loading screen
        requireView().findViewById<ConstraintLayout>(R.id.merchantCategoryPageLoadingLayout).visibility =
            View.VISIBLE
        // The id must be read before the adapter and both requests below, because all three take
        // it; a missing id falls back to "" in each.
        arguments?.let {
            mMerchantId = it.getString(MERCHANT_ID)
        }
        merchantCategoryAdapter = KTMerchantCustomizeCategoryAdapter(
            mMerchantId ?: "",
            this
        )

        viewModel.doGetMerchantCategories(mMerchantId ?: "")

        viewModel.doGetMerchantInfo(mMerchantId ?: "")

        // Setup recycler view
        requireView().findViewById<RecyclerView>(R.id.merchantCategoryFragRv).adapter =
            merchantCategoryAdapter

        setupViewModel()

        // Each time scrolling stops, pull-to-refresh is enabled only if position 0 is the first
        // fully visible item. For example, if item 3 is first fully visible, the swipe gesture is
        // disabled, and scrolling back to the top enables it again.
        requireView().findViewById<RecyclerView>(R.id.merchantCategoryFragRv)
            ?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // The cast is nullable, so a null layout manager yields a null
                            // position here and disables refresh.
                            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                            val firstVisiblePosition =
                                layoutManager?.findFirstCompletelyVisibleItemPosition()
                            enablePullDownRefresh(firstVisiblePosition != null && firstVisiblePosition == 0)
                        }
                    }
                }
            })
        requireView().findViewById<SwipeRefreshLayout>(R.id.merchantCategorySwipeRefresh)
            ?.setColorSchemeResources(R.color.colorPrimary)
        // Refresh reloads only the categories, not the merchant info. The spinner is cleared at
        // once instead of waiting for the answer, and the loading layout is not shown again.
        requireView().findViewById<SwipeRefreshLayout>(R.id.merchantCategorySwipeRefresh)
            ?.setOnRefreshListener {
                viewModel.doGetMerchantCategories(mMerchantId ?: "")
                requireView().findViewById<SwipeRefreshLayout>(R.id.merchantCategorySwipeRefresh).isRefreshing =
                    false
            }
    }

    private fun enablePullDownRefresh(isEnabled: Boolean) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.merchantCategorySwipeRefresh)?.isEnabled =
            isEnabled
    }

    /**
     * The observers are tied to the view lifecycle, so they stop when the view is destroyed. This
     * must run after the adapter is created, because the categories observer writes into it.
     */
    fun setupViewModel() {
        viewModel.merchantCategoriesLiveData.observe(viewLifecycleOwner) { categories ->
            if (categories != null && categories.isNotEmpty()) {
                if (checkIsAllProductCategoryEmpty(categories)) {
                    // Show no item
                    showEmptyView(true, false)
                } else {
                    showEmptyView(false, false)
                    merchantCategoryAdapter.setData(categories)
                }
            } else {
                // Show no item
                showEmptyView(true, false)
            }

            // Disable loading screen
            requireView().findViewById<ConstraintLayout>(R.id.merchantCategoryPageLoadingLayout).visibility =
                View.GONE
        }

        viewModel.merchantInfoLiveData.observe(viewLifecycleOwner) { merchant ->
            mMerchantName = merchant.store_name
        }

        viewModel.isServerError().observe(viewLifecycleOwner) {
            // A false value leaves the screen as it is.
            if (it) {
                showEmptyView(true, true)
            }
        }
    }

    /**
     * Returns true for an empty list, or when any item has exactly this name literal and a
     * products_count of 0; other items do not change the result. For example, the list [that
     * literal with 0, another item with 5] returns true, so the whole page shows as empty.
     */
    private fun checkIsAllProductCategoryEmpty(categoryList: ArrayList<KTMerchantCustomizeCategoryAdapter.MerchantCustomizeCategoryItem>): Boolean {
        return if (categoryList.isNotEmpty()) {
            var isEmpty = false
            for (item in categoryList) {
                if (item.name == "全部商品" && item.products_count == 0) {
                    isEmpty = true
                }
            }
            isEmpty
        } else
            true
    }

    /**
     * The empty view's content is picked by connectivity at call time. With a network, it shows a
     * no-products icon and texts plus a button that opens a daily hot link page; without one, it
     * shows a no-network icon and texts plus a retry label. The isShow flag then sets the
     * visibility of the empty container and of all four of its parts together.
     */
    private fun showEmptyView(isShow: Boolean, isServerError: Boolean) {
        context?.let { ctx ->
            val isNetworkAvailable = NetworkUtil.checkNetworkStatus(ctx.applicationContext)
            if (isNetworkAvailable) {
                ResUtil.loadImageFromRes(
                    requireView().findViewById(R.id.merchantCategoryPageEmptyIconIv),
                    R.drawable.merchant_product_search_empty
                )
                requireView().findViewById<TextView>(R.id.merchantCategoryPageEmptyPrimaryTextTv)
                    .setText(R.string.label_no_product_in_this_store)
                requireView().findViewById<TextView>(R.id.merchantCategoryPageEmptySecondaryTextTv)
                    .setText(R.string.description_merchant_page_secondary_empty_text)

                // The button is made visible here even when isShow is false; the visibility block
                // at the end sets it again, so its final state follows isShow.
                requireView().findViewById<Chip>(R.id.merchantCategoryPageBackBtn).visibility =
                    View.VISIBLE
                requireView().findViewById<Chip>(R.id.merchantCategoryPageBackBtn)
                    .setText(R.string.label_cont_other_store)
                requireView().findViewById<Chip>(R.id.merchantCategoryPageBackBtn)
                    .setOnClickListener {
                        // Open the daily hot link page
                        IntentUtil.launchAdvertActivity(
                            ctx,
                            Constant.TAG_DAILY_HOT_LINK,
                            "",
                            true,
                            2,
                            0,
                            0
                        )
                    }
            } else {
                ResUtil.loadImageFromRes(
                    requireView().findViewById(R.id.merchantCategoryPageEmptyIconIv),
                    R.drawable.ic_no_network
                )
                requireView().findViewById<TextView>(R.id.merchantCategoryPageEmptyPrimaryTextTv)
                    .setText(R.string.label_no_network)
                requireView().findViewById<TextView>(R.id.merchantCategoryPageEmptySecondaryTextTv)
                    .setText(R.string.description_check_network_and_try_again)
                requireView().findViewById<Chip>(R.id.merchantCategoryPageBackBtn).visibility =
                    View.VISIBLE
                requireView().findViewById<Chip>(R.id.merchantCategoryPageBackBtn)
                    .setText(R.string.label_retry)
                requireView().findViewById<Chip>(R.id.merchantCategoryPageBackBtn)
                    .setOnClickListener {
                    }
            }
            // This only ever hides the loading layout; with isShow false the layout keeps its
            // current state, and the categories observer hides it on its own.
            if (isShow) {
                // Hide loading screen
                requireView().findViewById<ConstraintLayout>(R.id.merchantCategoryPageLoadingLayout).visibility =
                    View.GONE
            }
            requireView().findViewById<ConstraintLayout>(R.id.merchantCategoryPageEmptyView).visibility =
                if (isShow) View.VISIBLE else View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.merchantCategoryPageEmptyIconIv).visibility =
                if (isShow) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.merchantCategoryPageEmptyPrimaryTextTv).visibility =
                if (isShow) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.merchantCategoryPageEmptySecondaryTextTv).visibility =
                if (isShow) View.VISIBLE else View.GONE
            requireView().findViewById<Chip>(R.id.merchantCategoryPageBackBtn).visibility =
                if (isShow) View.VISIBLE else View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The page view is reported on every resume, so returning from another screen counts
        // again.
        AnalyticsControl.onMerchantPageShowed("商店分類頁", true)
    }

    /**
     * Turns a category tap from the adapter into a search deep link scoped to this store. It does
     * nothing when there is no context, no merchant id or no category type.
     */
    override fun onCustomizedCategoryItemClicked(
        categoryPosition: Int,
        categoryId: String,
        categoryType: String
    ) {
        context?.let {
            if (FormCheckUtil.checkEmptyNull(mMerchantId)) return

            if (FormCheckUtil.checkEmptyNull(categoryType)) return

            // The adapter position is zero-based, so the tag is one-based: the first category
            // gives "a_store-category_1".
            val indexTag = "a_store-category_" + (categoryPosition + 1)

            var categoryTag = if (categoryType != "system")
                if (categoryType == "customized") {
                    "customized_categories"
                } else {
                    "categories"
                }
            else {
                "categories"
            }

            // Both ids are placed into the URL as they are, with no encoding.
            val intentUrl = "pcone://search/?store_id=$mMerchantId&${categoryTag}=$categoryId"
            IntentUtil.launchOldSearchActivity(
                it,
                intentUrl, "", mMerchantId, "", "merchant_srp_store_customized_category", indexTag, 0, 0
            )
        }
    }
}
