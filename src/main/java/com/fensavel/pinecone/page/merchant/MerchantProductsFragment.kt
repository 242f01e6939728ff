/*
 * Shows one merchant's products in a list that can be sorted by four tabs, loaded page by page,
 * pulled to refresh and scrolled back to the top. The current sort key and direction live in
 * mSortBy and mSortDir. They are sent with the merchant id to MerchantProductsViewModel on every
 * first load, refresh, tab change and load-more. Results come back through two LiveData streams:
 * one clears the adapter, the other fills it. Product taps build a ref string from the sort state
 * and the click position, log analytics and open the item page, while collect taps add or remove
 * favourites through network calls and the view model. The host activity must implement
 * MerchantProductsFragmentInteractionListener.
 */
package com.fensavel.pinecone.page.merchant

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.google.android.material.tabs.TabLayout
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.fensavel.pinecone.R
import com.fensavel.pinecone.adapter.ProductListAdapter
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.analytics.FacebookEventLogger
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.connection.DejavuAPIRequest
import com.fensavel.pinecone.databinding.MerchantProductsFragmentBinding
import com.fensavel.pinecone.listener.KTCollectClickListener
import com.fensavel.pinecone.listener.KTProductClickListener
import com.fensavel.pinecone.listener.OnLoadMoreListener
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.page.general.BaseFragment
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.KTActivityNavigator
import com.fensavel.pinecone.util.NetworkUtil
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.util.ToastUtil

/**
 * The fragment is its own product-click, collect-click and load-more listener, so the adapter
 * built in onActivityCreated calls back into the two onClick overloads and onLoadMore.
 */
class MerchantProductsFragment : BaseFragment(), KTProductClickListener, KTCollectClickListener, OnLoadMoreListener {

  private lateinit var binding: MerchantProductsFragmentBinding
  /**
   * Set in onAttach from the host and cleared in onDetach; the null-safe calls drop events while
   * detached.
   */
  private var mInteractionListener: MerchantProductsFragmentInteractionListener? = null
  /**
   * Read from the "merchant_id" argument in onActivityCreated, with an empty string if the key is
   * absent. The fragment must be created with arguments, as newInstance does, or this stays
   * uninitialized when the first load reads it.
   */
  private lateinit var mMerchantId: String
  private lateinit var mMerchantAdapter: ProductListAdapter
  private lateinit var viewModel: MerchantProductsViewModel
  /**
   * Changed only by the tab listener, and sent with every request and built into every click ref.
   */
  private var mSortBy: String = "default" //排序方式參數: default, rating, price, sale
  /**
   * Only the price tab starts with asc; reselecting the price tab flips it each time.
   */
  private var mSortDir: String = "desc" //排序方向參數: desc, asc

  companion object {
    /**
     * The index the top button scrolls to, and the index the scroll listener checks before it
     * allows pull-to-refresh.
     */
    const val top_position_of_product_list = 0

    /**
     * Stores the id under "merchant_id", the key that onActivityCreated reads back.
     */
    fun newInstance(merchantId: String): MerchantProductsFragment {
      return MerchantProductsFragment().apply {
        arguments = bundleOf("merchant_id" to merchantId)
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = MerchantProductsFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val repo = PersistentDbRepository.favourRepo
    val viewModelFactory = MerchantProductsViewModel.MerchantProductsViewModelFactory(repo, requireActivity().application)
    // The factory is called directly, with the shared favour repository and the application,
    // rather than through a ViewModelProvider; this must run before onActivityCreated uses
    // viewModel.
    viewModel = viewModelFactory.create(MerchantProductsViewModel::class.java)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    arguments?.also {
      mMerchantId = it.getString("merchant_id","")
    }

    //初始化UI
    binding.merchantProductPageLoadingLayout.visibility = View.VISIBLE
    // Requests page 1 with the default sort before the adapter exists; the observers that deliver
    // the result are only registered by setupViewModel at the end of this method.
    viewModel.doGetMerchantProductsBySortType(mMerchantId, 1, mSortBy, mSortDir)

    //設定商品列表
    mMerchantAdapter = ProductListAdapter(context, binding.merchantProductFragRv, this, this, true, false, true, true, "a_store_all_")
    mMerchantAdapter.setHideYellowDiscountTag(true)
    binding.merchantProductFragRv.adapter = mMerchantAdapter
    binding.merchantProductFragRv.itemAnimator = null
    mMerchantAdapter.setOnLoadMoreListener(this)

    //設定置頂按鈕
    binding.merchantProductFragMoveTopFab.setOnClickListener {
      binding.merchantProductFragRv.scrollToPosition(top_position_of_product_list)
      // The host is told as well, so it can react to the jump to the top, for example by expanding
      // its own header.
      mInteractionListener?.onMoveToTopFabClicked()
    }

    //偵測商品列表滾動狀態
    binding.merchantProductFragRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // The check runs only once scrolling stops. Refresh is enabled only if item 0 is fully
        // visible: a first fully visible position of 3 disables it, and a missing layout manager
        // gives null and also disables it.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          val lm = recyclerView.layoutManager as GridLayoutManager?
          val firstPos = lm?.findFirstCompletelyVisibleItemPosition()
          enablePullDownRefresh(firstPos != null && firstPos == top_position_of_product_list)
        }
      }
    })

    //設定下拉重整
    binding.merchantProductSwipeRefresh.setColorSchemeResources(R.color.colorPrimary)
    binding.merchantProductSwipeRefresh.setOnRefreshListener {
      // Reloads page 1 with the current sort. The spinner is stopped at once instead of when data
      // arrives, and the loading layout is not shown for this path.
      viewModel.doGetMerchantProductsBySortType(mMerchantId, 1, mSortBy, mSortDir)
      binding.merchantProductSwipeRefresh.isRefreshing = false
    }

    setupTabLayout()
    setupViewModel()
  }

  private fun enablePullDownRefresh(isTop: Boolean) {
    binding.merchantProductSwipeRefresh.isEnabled = isTop
  }

  private fun setupTabLayout() {
    val inflater = LayoutInflater.from(context)
    val priceTabView = inflater.inflate(R.layout.item_custom_tab_filter, null)
    val priceTabViewTv = priceTabView.findViewById<TextView>(R.id.tabText)
    priceTabViewTv.setText(R.string.label_search_price_sorting)
    // Index 3 is the price tab; its custom text view carries the arrow icon that the listener
    // swaps to show direction.
    binding.merchantProductFragTabLayout.getTabAt(3)?.customView = priceTabView

    binding.merchantProductFragTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
      override fun onTabSelected(tab: TabLayout.Tab) {
        // This logs mSortBy before it is reassigned below, so the event carries the previously
        // active sort key.
        AnalyticsControl.onMerchantProductsSortTabClicked("商店商品頁", mSortBy)
        // Tab positions map to sort keys 0 default, 1 sale, 2 rating, 3 price; any other position
        // falls back to default.
        mSortBy = when (tab.position) {
          0 -> "default"
          1 -> "sale"
          2 -> "rating"
          3 -> "price"
          else -> "default"
        }
        mSortDir = when (tab.position) {
          3 -> "asc"
          else -> "desc"
        }

        binding.merchantProductPageLoadingLayout.visibility = View.VISIBLE
        if (tab.position == 3) {
          // A fresh price selection always sorts ascending, so it shows the red up arrow.
          priceTabViewTv.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_up_down_up_red_24dp, null), null)
        }
        mInteractionListener?.onSortTabLayoutSelected()
        // Asks the view model to clear the items and then load the new order; the clear arrives
        // through getClearProductsBeforeNewData.
        viewModel.doClearBeforeGetMerchantProductsBySortType(mMerchantId, mSortBy, mSortDir)
      }

      override fun onTabUnselected(tab: TabLayout.Tab) {
        if (tab.position == 3) {
          // Leaving the price tab puts back the neutral two-way arrow.
          priceTabViewTv.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_up_down_24dp, null), null)
        }
      }

      // Only the price tab responds to reselection, by flipping the direction: asc becomes desc
      // with the red down arrow, and desc becomes asc with the red up arrow, then the list is
      // cleared and reloaded.
      override fun onTabReselected(tab: TabLayout.Tab) {
        if (tab.position == 3) {
          binding.merchantProductPageLoadingLayout.visibility = View.VISIBLE
          when (mSortDir) {
            "asc" -> {
              mSortDir = "desc"
              priceTabViewTv.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_up_down_down_red_24dp, null), null)
            }
            "desc" -> {
              mSortDir = "asc"
              priceTabViewTv.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_up_down_up_red_24dp, null), null)
            }
            else -> return
          }
          mInteractionListener?.onSortTabLayoutSelected()
          viewModel.doClearBeforeGetMerchantProductsBySortType(mMerchantId, mSortBy, mSortDir)
        }
      }
    })
  }

  fun setupViewModel() {
    viewModel.getMerchantProductsLiveData().observe(viewLifecycleOwner, androidx.lifecycle.Observer { result ->
      //根據取資料的狀況來顯示或隱藏空頁面，顯示的內容會依據當前是離線或有網路的狀態來顯示不一樣的內容
      if (result.isNullOrEmpty()) {
        showEmptyView(true, false)
      } else {
        showEmptyView(false, false)
      }

      //把資料傳給Adapter，並且取消等待取資料的loading圖示顯示
      mMerchantAdapter.setItems(result)
      mMerchantAdapter.setLoaded()
      binding.merchantProductPageLoadingLayout.visibility = View.GONE
    })

    // Empties the adapter when a re-sort starts, so items in the previous order are gone before
    // the new results arrive.
    viewModel.getClearProductsBeforeNewData().observe(viewLifecycleOwner, Observer {
      mMerchantAdapter.setItems(arrayListOf())
      mMerchantAdapter.setLoaded()
    })
  }

  override fun onResume() {
    super.onResume()
    AnalyticsControl.onMerchantPageShowed("商店商品頁", true)
  }

  /**
   * Only the merchant and the sort state are passed; the view model tracks which page comes next.
   */
  override fun onLoadMore() {
    viewModel.doLoadMoreMerchantProducts(mMerchantId, mSortBy, mSortDir)
  }

  /**
   * Clicks are counted from 1. With mSortBy "price", mSortDir "asc" and position 4, ref is
   * "a_store-product_listpriceasc_5"; with "sale" and position 0 it is
   * "a_store-product_listsale_1". A refTmp of "a_store_all_" at position 4 gives tmpRef
   * "a_store_all_5".
   */
  override fun onClick(position: Int, productId: String?, refTmp: String?, hasBestPrice: Boolean, hasEffectBox: Boolean) {
    val context = this.context ?: return

    //REFERENCE:
    //refTmp會與點選的Index相接，用來判斷點擊的商品屬於哪個列表
    //ref為'a_store-product_list排序種類參數_點擊index'，價格排序時會在排序種類參數後加上排序方向
    //若無排序種類參數則預設為default
    val tmpRef = if (!FormCheckUtil.checkEmptyNull(refTmp)) refTmp + (position + 1) else refTmp.orEmpty()
    val ref = "a_store-product_list" + mSortBy + (if (mSortBy!="price") "_" else mSortDir + "_") + (position+1)

    //FIREBASE_ANALYTIC EVENT TRIGGER
    val device = if (tmpRef.contains("a_store_all_")) "store_page_all_product_click" else "store_page_featured_product_click"
    FirebaseAnalyticsManager.getInstance().logEvent(device, position + 1, hasBestPrice, hasEffectBox)
    AnalyticsControl.onMerchantProductListProductItemClicked("商店商品頁", mSortBy, position)
    AnalyticsControl.onMerchantCategoriedProductClicked(position + 1)
    KTActivityNavigator.launchXProjItemActivity(context, productId, ref, true)
  }

  /**
   * A null context or product does nothing. Adding shows its toast only for a non-blank uId, while
   * removing always shows one, even when removeFavoriteList returns early.
   */
  override fun onClick(product: ProductList?, isCollect: Boolean) {
    val context = this.context ?: return
    product ?: return
    if (isCollect) {
      addProductToFavoriteList(product)
      if (!ProjectXInitializedManager.xCookieManager?.uId.isNullOrBlank())
        ToastUtil.showSuccessToast(context, R.string.label_add_to_favorite)
    } else {
      removeFavoriteList(product.display_id)
      ToastUtil.showSuccessToast(context, R.string.label_remove_from_favorite)
    }
  }

  /**
   * The network add, the Firebase event and the Facebook event always run. The local favour record
   * and the view-model API call only run when a cookie manager with a non-blank uId exists. Any
   * exception is printed and swallowed.
   */
  private fun addProductToFavoriteList(product: ProductList) {
    try {
      DejavuAPIRequest.doAddFavorite(requireContext(), product.display_id, "", Response.Listener<Any?> {}, Response.ErrorListener { })
      FirebaseAnalyticsManager.getInstance().addToWishList(product.category, product.name, product.display_id)
      FacebookEventLogger.getInstance().addToWishList(product.display_id, product.name)

      val xCookieManager = ProjectXInitializedManager.xCookieManager ?: return
      val uId = xCookieManager.uId
      if (uId.isBlank()) {
        return
      }
      // The record is stamped with the current epoch milliseconds, stored as a string.
      viewModel.addToFavour(
        XProjFavour(
            null,
            uId,
            product.display_id,
            "" + System.currentTimeMillis()
          ),
        doAddFavor = true
      )
      viewModel.callAddFavoriteListAPI(requireContext(), product.display_id)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Without a cookie manager or a non-blank uId, neither the local removal nor the network delete
   * runs.
   */
  private fun removeFavoriteList(displayId: String) {
    val xCookieManager = ProjectXInitializedManager.xCookieManager ?: return
    val uId = xCookieManager.uId
    if (uId.isBlank()) {
      return
    }

    viewModel.removeFavoriteProductBy(uId, displayId)
    callAddFavoriteListAPI(displayId)
  }

  /**
   * Sends a delete-collection request for a single product under the key
   * "products[0][product_id]". It only sends when PineCone reports a logged-in user and displayId
   * is non-null. Exceptions, such as requireContext failing once detached, are printed and
   * dropped.
   */
  private fun callAddFavoriteListAPI(displayId: String?) {
    try {
      val context: Context = requireContext()

      if (!PineCone.getInstance(requireContext()).userLogin) return
      displayId ?: return

      val params = HashMap<String, String>()
      params["products[0][product_id]"] = displayId

      APIRequest.doDeleteCollection(context, params, {}, null)
    } catch (e: java.lang.Exception) {
      e.printStackTrace()
    }
  }

  /**
   *  在商品列表沒有資料的時候顯示，顯示的內容會依據當前是否有網路而不同
   *  @param isShow - 是否顯示空頁面
   *  @param isServerError - 此次沒有資料是否因為伺服器錯誤所造成（目前未使用）
   */
  private fun showEmptyView(isShow: Boolean, isServerError: Boolean) {
    val context = this.context ?: return

    // The content is chosen by the current network state on every call, even when hiding. The
    // empty-store layout offers a button to another page; the offline layout offers retry.
    if (NetworkUtil.checkNetworkStatus(context.applicationContext)) {
      ResUtil.loadImageFromRes(binding.merchantProductPageEmptyIconIv, R.drawable.merchant_product_search_empty)
      binding.merchantProductPageEmptyPrimaryTextTv.setText(R.string.label_no_product_in_this_store)
      binding.merchantProductPageEmptySecondaryTextTv.setText(R.string.description_merchant_page_secondary_empty_text)
      binding.merchantProductPageBackBtn.visibility = View.VISIBLE
      binding.merchantProductPageBackBtn.setText(R.string.label_cont_other_store)
      binding.merchantProductPageBackBtn.setOnClickListener { KTActivityNavigator.launchAdvertActivity(context, Constant.TAG_DAILY_HOT_LINK, "", null, true, 2, 0, 0) }
    } else {
      ResUtil.loadImageFromRes(binding.merchantProductPageEmptyIconIv, R.drawable.ic_no_network)
      binding.merchantProductPageEmptyPrimaryTextTv.setText(R.string.label_no_network)
      binding.merchantProductPageEmptySecondaryTextTv.setText(R.string.description_check_network_and_try_again)
      binding.merchantProductPageBackBtn.visibility = View.VISIBLE
      binding.merchantProductPageBackBtn.setText(R.string.label_retry)
      binding.merchantProductPageBackBtn.setOnClickListener { }
    }

    // Showing the empty view also hides the loading layout. Hiding leaves the loading layout as it
    // was, and the result observer then clears it.
    if (isShow) binding.merchantProductPageLoadingLayout.visibility = View.GONE
    binding.merchantProductPageEmptyView.visibility = if (isShow) View.VISIBLE else View.GONE
    binding.merchantProductPageEmptyIconIv.visibility = if (isShow) View.VISIBLE else View.GONE
    binding.merchantProductPageEmptyPrimaryTextTv.visibility = if (isShow) View.VISIBLE else View.GONE
    binding.merchantProductPageEmptySecondaryTextTv.visibility = if (isShow) View.VISIBLE else View.GONE
    binding.merchantProductPageBackBtn.visibility = if (isShow) View.VISIBLE else View.GONE
  }

  /**
   * Attaching to a host that does not implement the interaction listener throws
   * ClassCastException, so every host of this fragment must implement it.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is MerchantProductsFragmentInteractionListener) {
      mInteractionListener = context
    } else {
      mInteractionListener = null
      throw ClassCastException(context.toString() + " must implement MerchantProductsFragmentInteractionListener")
    }
  }

  override fun onDetach() {
    super.onDetach()
    mInteractionListener = null
  }

  interface MerchantProductsFragmentInteractionListener {
    fun onMoveToTopFabClicked()
    fun onSortTabLayoutSelected()
  }
}
