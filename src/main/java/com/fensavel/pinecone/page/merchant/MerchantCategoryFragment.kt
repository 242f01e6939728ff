/*
 * Shows one merchant's product categories in a list and opens a search screen filtered to the
 * tapped category. The merchant id arrives through the arguments set by newInstance and is read in
 * onActivityCreated. It is then passed to both the adapter and the view model requests. The view
 * model's LiveData streams drive the list, the empty or error view, and the stored store name.
 * Pull-to-refresh only re-requests categories, and it is enabled only while the list rests at its
 * top.
 */
package com.fensavel.pinecone.page.merchant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.search.XProjSearchActivity
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.databinding.MerchantCategoryFragmentBinding
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.KTActivityNavigator
import com.fensavel.pinecone.util.KtIntentUtil
import com.fensavel.pinecone.util.NetworkUtil
import com.fensavel.pinecone.util.ResUtil

class MerchantCategoryFragment : Fragment(), KTMerchantCustomizeCategoryAdapter.CustomizedCategoryInteractionListener {

    /**
     * Null until the arguments are read. Every use falls back to "", so the adapter and view model
     * receive an empty string rather than null.
     */
    private var mMerchantId: String? = null
    /**
     * Filled from store_name whenever the merchant info LiveData emits.
     */
    private var mMerchantName = ""

    private lateinit var binding: MerchantCategoryFragmentBinding
    private lateinit var merchantCategoryAdapter: KTMerchantCustomizeCategoryAdapter
    private lateinit var viewModel: MerchantCategoryViewModel

    companion object {
        private const val MERCHANT_ID = "MerchantId"
        fun newInstance(mMerchantId: String): MerchantCategoryFragment {
            return MerchantCategoryFragment().apply {
                // The 2 is only a capacity hint; a single entry is stored.
                val args = Bundle(2)
                args.putString(MERCHANT_ID, mMerchantId)
                this.arguments = args
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MerchantCategoryFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives
        // configuration changes of the view.
        viewModel = ViewModelProvider(this).get(MerchantCategoryViewModel::class.java)
        // The loading overlay stays up until the category observer runs or showEmptyView(true,
        // ...) hides it.
        binding.merchantCategoryPageLoadingLayout.visibility = View.VISIBLE
        arguments?.getString(MERCHANT_ID)?.let {
            mMerchantId = it
        }

        merchantCategoryAdapter = KTMerchantCustomizeCategoryAdapter(
            mMerchantId ?: "",
            this
        )
        // Both requests start before the observers are attached. LiveData hands its latest value
        // to an observer when it becomes active, so an early result still reaches setupViewModel.
        viewModel.doGetMerchantCategories(mMerchantId ?: "")
        viewModel.doGetMerchantInfo(mMerchantId ?: "")

        // The adapter must be assigned here before setupViewModel, because the category observer
        // writes into merchantCategoryAdapter.
        binding.merchantCategoryFragRv.adapter = merchantCategoryAdapter
        setupViewModel()
        binding.merchantCategoryFragRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // firstPos is null when no layout manager is set, which makes the comparison
                    // below false.
                    val layoutManager: LinearLayoutManager? = recyclerView.layoutManager as LinearLayoutManager?
                    val firstPos: Int? = layoutManager?.findFirstCompletelyVisibleItemPosition()
                    // findFirstCompletelyVisibleItemPosition gives 0 only when the first row is
                    // fully shown. If scrolling stops with row 3 at the top, or with no row fully
                    // visible (-1), refresh is disabled.
                    enablePullDownRefresh(firstPos == 0)
                }
            }
        })
        binding.merchantCategorySwipeRefresh.setColorSchemeResources(R.color.colorPrimary)
        binding.merchantCategorySwipeRefresh.setOnRefreshListener{
            viewModel.doGetMerchantCategories(mMerchantId?: "")
            // The spinner is cleared at once; the list changes later, when the categories LiveData
            // emits again.
            binding.merchantCategorySwipeRefresh.isRefreshing = false
        }
    }

    private fun enablePullDownRefresh(isEnabled: Boolean) {
        binding.merchantCategorySwipeRefresh.isEnabled = isEnabled
    }

    fun setupViewModel() {
        // A null or empty list shows the empty view. So does a list whose all-products entry has
        // zero products. Any other list hides the empty view and goes to the adapter. The loading
        // overlay is hidden in every case.
        viewModel.merchantCategoriesLiveData.observe(viewLifecycleOwner) { categories ->
            if (categories != null && categories.isNotEmpty()) {
                if (!checkIsAllProductCategoryEmpty(categories)) {
                    showEmptyView(false, false)
                    merchantCategoryAdapter.setData(categories)
                } else {
                    showEmptyView(true, false)
                }
            }else{
                showEmptyView(true, false)
            }
            binding.merchantCategoryPageLoadingLayout.visibility = View.GONE
        }
        viewModel.getMerchantInfoLiveData().observe(viewLifecycleOwner) { merchantInfo ->
            mMerchantName = merchantInfo.store_name
        }
        // Only a true value shows the error view; false leaves the current state as it is.
        viewModel.isServerError().observe(viewLifecycleOwner){isShowEmptyView->
            if(isShowEmptyView)
                showEmptyView(true, true)
        }
    }

    // Empty when there are no categories or the "全部商品" category has no products
    private fun checkIsAllProductCategoryEmpty(categoryList:ArrayList<KTMerchantCustomizeCategoryAdapter.MerchantCustomizeCategoryItem>):Boolean{
        // For [{全部商品, 0}, {X, 5}] the result is true. A list without that entry gives false even
        // if every other count is 0.
        var result = false
        if(categoryList.isNotEmpty()) {
            categoryList.forEach { category ->
                if (category.name == "全部商品" && category.products_count == 0) {
                    result = true
                }
            }
        }else{
            // This branch is not reached from setupViewModel, which already routes empty lists to
            // the empty view.
            result = true
        }
        return result
    }

    /**
     * The texts, icon and button action depend only on the current network status; isShow controls
     * whether the views appear.
     */
    private fun showEmptyView(isShow:Boolean, isServerError:Boolean){
        context?.let{ context->
            if(NetworkUtil.checkNetworkStatus(context.applicationContext)){
                ResUtil.loadImageFromRes(
                    binding.merchantCategoryPageEmptyIconIv, R.drawable.merchant_product_search_empty
                )
                binding.merchantCategoryPageEmptyPrimaryTextTv.setText(R.string.label_no_product_in_this_store)
                binding.merchantCategoryPageEmptySecondaryTextTv.setText(R.string.description_merchant_page_secondary_empty_text)
                binding.merchantCategoryPageBackBtn.visibility = View.VISIBLE
                binding.merchantCategoryPageBackBtn.setText(R.string.label_cont_other_store)
                binding.merchantCategoryPageBackBtn.setOnClickListener{
                    // Online, the button sends the user to the daily hot link page through the
                    // advert launcher.
                    KTActivityNavigator.launchAdvertActivity(
                        context,
                        Constant.TAG_DAILY_HOT_LINK,
                        "",
                        null,
                        true,
                        2,
                        0,
                        0
                    )
                }
            }else{
                ResUtil.loadImageFromRes(
                    binding.merchantCategoryPageEmptyIconIv, R.drawable.ic_no_network
                )
                binding.merchantCategoryPageEmptyPrimaryTextTv.setText(R.string.label_no_network)
                binding.merchantCategoryPageEmptySecondaryTextTv.setText(R.string.description_check_network_and_try_again)
                binding.merchantCategoryPageBackBtn.visibility = View.VISIBLE
                binding.merchantCategoryPageBackBtn.setText(R.string.label_retry)
                // The empty listener replaces the one a previous online pass may have set, so this
                // button no longer opens the advert page.
                binding.merchantCategoryPageBackBtn.setOnClickListener{ }
            }
            // The overlay is hidden only when showing; when hiding, the caller handles the overlay
            // itself.
            if(isShow)
                binding.merchantCategoryPageLoadingLayout.visibility = View.GONE
            // These lines override the VISIBLE set on the back button above, so with isShow false
            // every empty-view part ends up GONE.
            binding.merchantCategoryPageEmptyView.visibility = if (isShow) View.VISIBLE else View.GONE
            binding.merchantCategoryPageEmptyIconIv.visibility = if (isShow) View.VISIBLE else View.GONE
            binding.merchantCategoryPageEmptyPrimaryTextTv.visibility = if (isShow) View.VISIBLE else View.GONE
            binding.merchantCategoryPageEmptySecondaryTextTv.visibility = if (isShow) View.VISIBLE else View.GONE
            binding.merchantCategoryPageBackBtn.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the search screen records the page again.
        AnalyticsControl.onMerchantPageShowed("商店分類頁", true)
    }

    override fun onCustomizedCategoryItemClicked(
        categoryPosition: Int,
        categoryId: String,
        categoryType: String
    ) {
        context?.let {
            // When FormCheckUtil.checkEmptyNull flags the merchant id or the category type,
            // nothing is launched.
            if (FormCheckUtil.checkEmptyNull(mMerchantId)) return
            if (FormCheckUtil.checkEmptyNull(categoryType)) return

            // The adapter position is zero-based and the tag is one-based, so position 0 gives
            // "a_store-category_1".
            val targetTag = "a_store-category_${categoryPosition + 1}"

            // "system" and any unknown type both map to category_ids; only "customized" uses
            // customized_categories.
            val categoriesKey = when {
                categoryType == "system" -> "category_ids"
                categoryType == "customized" -> "customized_categories"
                else -> "category_ids"
            }
            XLog.d("merchantCategoryFrag", "onCustomizedCategoryItemClicked, categoriesKey=$categoriesKey, categoryId=$categoryId")

            // The search screen receives the store id, the merchant-search flag, the chosen
            // category key with its id, and the position tag.
            KtIntentUtil.launchActivity(
                it,
                XProjSearchActivity::class.java,
                extras = bundleOf(
                    "store_id" to mMerchantId,
                    "is_from_merchant_search" to true,
                    categoriesKey to categoryId,
                    "dejavu_ref" to targetTag
                ))
        }
    }
}
