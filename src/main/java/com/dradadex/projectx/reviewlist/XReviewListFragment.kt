/*
 * Shows a product's reviews as a paged list, with sort tabs, filter tabs, like buttons and a way
 * into an image gallery. The setup method reads the product id from the activity-scoped view
 * model, builds the list adapter and then wires up everything else. fetchReviewData is the single
 * path that loads data. Sort clicks, filter clicks and the first load all call it, and each call
 * clears the list and replaces the running page collector. Loading, empty and error visibility
 * follows the adapter's load states, and liked-review ids arrive from the persistent database. A
 * like made while logged out is stored in the view model and replayed when login becomes true.
 */
package com.dradadex.projectx.reviewlist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.databinding.FragmentReviewListBinding
import com.dradadex.projectx.gallery.XGalleryContainerActivity
import com.dradadex.projectx.model.CommodityReview
import com.dradadex.projectx.model.CommodityReview_Review
import com.dradadex.projectx.model.PendingActionsDoReviewLike
import com.dradadex.projectx.model.XGalleryDataReviewUnboxImage
import com.dradadex.projectx.reviewlist.adapter.FilterTabItemAdapter
import com.dradadex.projectx.reviewlist.adapter.XReviewListAdapter
import com.dradadex.projectx.room_database.XProjReviewLike
import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Receives filter clicks from FilterTabItemAdapter and like or image clicks from
 * XReviewListAdapter as their listener.
 */
class XReviewListFragment : BaseFragment<BaseActivity<BaseViewModel>, XReviewListViewModel, FragmentReviewListBinding>(), FilterTabItemAdapter.ReviewFilterCategoryAction, XReviewListAdapter.XReviewListAdapterInteractionListener {

    /**
     * activityViewModels gives the same instance to the host activity, so the product ids and
     * login state set elsewhere are visible here.
     */
    override val fViewModel: XReviewListViewModel by activityViewModels()
    private var reviewsAdapter: XReviewListAdapter? = null
    /**
     * Set only when the product id is non-blank; while null, filter clicks do not reload anything.
     */
    private var displayId: String? = null
    /**
     * Kept in step with sorting so that updateSortingTabStatus can select the matching tab.
     */
    private var isDefaultSort: Boolean = true
    val binding get() = _binding!!
    /**
     * The sort and filter values are sent with every fetch; each fetch starts again at startPage,
     * and the direction is always "desc".
     */
    private var sorting: String = "default"
    private val direction: String = "desc"
    private var filter: String = "all"
    private val startPage: Int = 1
    private var job: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentReviewListBinding.inflate(inflater, container, false)
        /**
         * ItemTracking_商品評價
         */
        ItemTrackingManager.sendViewItemRating()
        // Returns the root view of the binding's view hierarchy.
        return binding.root.rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null id skips all list setup, leaving only the login observer below. A blank id pops
        // the back stack, and the rest of this block still runs without an initial fetch.
        fViewModel.productDisplayId?.let { productDisplayId: String ->
            if (productDisplayId.isBlank()) {
                findNavController().popBackStack()
            } else {
                displayId = productDisplayId
                // This runs before reviewsAdapter is assigned, so the clearing inside
                // fetchReviewData does nothing. The launched collector reads reviewsAdapter at
                // each emission, after the assignment below.
                fetchReviewData(productDisplayId, sorting, direction, filter, startPage)
            }
            reviewsAdapter =
                    XReviewListAdapter(requireContext(), viewLifecycleOwner.lifecycleScope, ProjectXInitializedManager.xCookieManager?.isLogin() == true, fViewModel.productDisplayId, fViewModel.productContractId, resources.displayMetrics.widthPixels)
                            .also {
                                it.setSiteType(ProjectXInitializedManager.isFromBuy123())
                                it.callback = this@XReviewListFragment
                            }
            binding.reviewListPageRecyclerView.apply {
                adapter = reviewsAdapter
                itemAnimator = null
                setHasFixedSize(true)
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest cancels the handler of the previous state, including its delay,
                // when a new load state arrives, so a stale NotLoading pass cannot overwrite a
                // newer Loading pass.
                reviewsAdapter?.loadStateFlow?.collectLatest { loadStates ->
                        if (loadStates.refresh is LoadState.Loading) {
                            // During a refresh the list and both empty views are hidden while the
                            // loading indicator shows.
                            binding.reviewListPageRecyclerView.visibility = View.GONE
                            binding.reviewListPageEmptyImageView.visibility = View.GONE
                            binding.reviewListPageEmptyTextView.visibility = View.GONE
                            fViewModel.showLoading()
                        } else if (loadStates.refresh is LoadState.NotLoading) {
                            binding.reviewListPageRecyclerView.visibility = View.VISIBLE
                            // 延遲一下, 讓 itemCount 更新後再判斷是否為空
                            delay(200)
                            fViewModel.hideLoading()
                            val empty = reviewsAdapter?.itemCount == 0
                            // With itemCount 0 the sort tab and list are hidden and the empty
                            // image and text are shown; with 1 or more it is the reverse.
                            binding.reviewListPageSortingTab.visibility = if (empty) View.GONE else View.VISIBLE
                            binding.reviewListPageRecyclerView.visibility = if (empty) View.GONE else View.VISIBLE
                            binding.reviewListPageEmptyImageView.visibility = if (empty) View.VISIBLE else View.GONE
                            binding.reviewListPageEmptyTextView.visibility = if (empty) View.VISIBLE else View.GONE
                            // The empty-state drawable is picked by the site-type flag.
                            if (ProjectXInitializedManager.isFromBuy123()) {
                                binding.reviewListPageEmptyImageView.setImageResource(R.drawable.ic_review_list_empty_buy123)
                            } else {
                                binding.reviewListPageEmptyImageView.setImageResource(R.drawable.ic_review_list_empty_pcone)
                            }
                        } else if (loadStates.refresh is LoadState.Error) {
                            // An error applies the same empty-or-list visibility as success, based
                            // on whatever items the adapter already holds.
                            XLog.d("loadStateFlowMonitor", "2 , refresh is LoadState.Error")
                            val empty = reviewsAdapter?.itemCount == 0
                            binding.reviewListPageSortingTab.visibility = if (empty) View.GONE else View.VISIBLE
                            binding.reviewListPageRecyclerView.visibility = if (empty) View.GONE else View.VISIBLE
                            binding.reviewListPageEmptyImageView.visibility = if (empty) View.VISIBLE else View.GONE
                            binding.reviewListPageEmptyTextView.visibility = if (empty) View.VISIBLE else View.GONE
                        } else {
                            XLog.d("loadStateFlowMonitor", "5 else")
                        }
                    }
            }
            /**
             * filter data getting here
             */
            fViewModel.reviewDataLiveData.observe(viewLifecycleOwner, { review: CommodityReview? ->
                review?.filters?.options?.let { options ->
                    binding.reviewListPageHeaderFilterTab.apply {
                        addItemDecoration(RvSpaceItemDecoration(options.size))
                        adapter = FilterTabItemAdapter(options.filterNotNull()).also {
                            it.setSiteType(ProjectXInitializedManager.isFromBuy123())
                            it.listener = this@XReviewListFragment
                        }
                    }
                }
            })
            // Sets the initial tab selection, with the default tab chosen because isDefaultSort
            // starts true.
            updateSortingTabStatus()
            // Each sort click reloads even if that sort is already active, keeping the current
            // filter and starting again at the first page.
            binding.reviewListPageSortingAuto.setOnClickListener {
                isDefaultSort = true
                updateSortingTabStatus()
                sorting = "default"
                fetchReviewData(productDisplayId, sorting, direction, filter, startPage)
                // For example, after a time-sort click the tracked label is "a_itemRating_time".
                ItemTrackingManager.sendClickToSortRating("a_itemRating_" + sorting.toString())
            }
            binding.reviewListPageSortingByTime.setOnClickListener {
                isDefaultSort = false
                updateSortingTabStatus()
                sorting = "time"
                fetchReviewData(productDisplayId, sorting, direction, filter, startPage)
                ItemTrackingManager.sendClickToSortRating("a_itemRating_" + sorting.toString())
            }
            // Each change in the stored likes for this product gives the adapter the full list of
            // liked review ids along with the current login state.
            PersistentDbRepository.reviewRepo.getLikedReviewsLiveData(productDisplayId).observe(viewLifecycleOwner, { likedReviewInfoList: List<XProjReviewLike> ->
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    val list = ArrayList<String>()
                    for (likedReviewData in likedReviewInfoList) {
                        XLog.d("XReviewListFragment222", "getReviewsLiveData, reviewId=" + likedReviewData.reviewId)
                        list.add(likedReviewData.reviewId)
                    }
                    reviewsAdapter?.updateLikedReviewList(ProjectXInitializedManager.xCookieManager?.isLogin() == true, list)
                }
            })
        }
        /**
         * 記錄導登入前想 like 的 review, 登入成功回來之後, invoke like 的執行
         */
        fViewModel.isLoginLiveData.observe(viewLifecycleOwner, { it: Boolean ->
            XLog.d("XReviewListFragment", "getIsLoginLiveData, isLogin=$it")
            // The replay happens only on a true value and only when a pending action exists. It
            // uses the index that was stored when the logged-out click happened.
            if (it) {
                fViewModel.reviewLikeAction?.let { like: PendingActionsDoReviewLike ->
                    fViewModel.setLikeOrUnlikeReview(like)
                    reviewsAdapter?.updateItemLikeCount(position = fViewModel.clickedReviewIndex, doLike = like.doLike)
                }
            }
        })
    }

    /**
     * Requests pages of 10 reviews through the view model's paging flow for the given product,
     * sort, direction and filter.
     */
    private fun fetchReviewData(displayId: String, sorting: String, direction: String, filter: String, currentPage: Int) {
        // Clears the visible list straight away, so rows from the old sort or filter are not shown
        // while the new query loads.
        reviewsAdapter?.submitData(lifecycle, PagingData.empty())
        // Cancelling the previous collector stops an older query from submitting pages over the
        // new one. It collects on the main thread, after the clearing above: from another thread
        // its pages could come first and the clearing would then cancel them.
        job?.cancel()
        job = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            fViewModel.getReviewListLiveData(displayId, 10, currentPage, sorting, direction, filter).collect { data: PagingData<CommodityReview_Review> -> reviewsAdapter?.submitData(data) }
        }
    }

    private fun updateSortingTabStatus() {
        // Exactly one of the two sort tabs is selected at any time.
        binding.reviewListPageSortingAuto.isSelected = isDefaultSort
        binding.reviewListPageSortingByTime.isSelected = !isDefaultSort
    }

    override fun onFilterCategoryClicked(filter: String) {
        // A click on the filter that is already active does nothing. For example, tapping "all"
        // while filter is "all" does not trigger a fetch.
        if (this.filter != filter) {
            this.filter = filter
            XLog.w("MonitorReviewData", "XReviewListFragment onFilterCategoryClicked, this.filter=${this.filter}")
            /**
             * filter category get clicked and update review list page.
             */
            displayId?.let { fetchReviewData( displayId = it, sorting = sorting, direction = direction, filter = this.filter, currentPage = startPage) }
        }
    }

    override fun onReviewLikeButtonClicked(clickedReviewIndex: Int, reviewId: String, doLike: Boolean, displayId: String, contractId: String) {
        // When logged in, the like is sent and the count is updated in place. Otherwise the action
        // is stored and the login page opens, and the isLoginLiveData observer replays it after
        // login.
        if (ProjectXInitializedManager.xCookieManager?.isLogin() == true) {
            fViewModel.setLikeOrUnlikeReview(clickedReviewIndex, PendingActionsDoReviewLike(reviewId, doLike, displayId, contractId))
            reviewsAdapter?.updateItemLikeCount(clickedReviewIndex, doLike)
        } else {
            fViewModel.onLikeReviewClickedButNotLoginYet(clickedReviewIndex, PendingActionsDoReviewLike(reviewId, doLike, displayId, contractId))
            DeeplinkHandler.openLoginPage(context, Constants.flag_order_login)
        }
    }

    /**
     * Opens the gallery for the clicked review image, carrying the position and page so it can
     * begin at that image.
     */
    override fun onReviewImageClicked(productId: String?, contractId: String?, clickedImagePosition: Int, clickedImageId: String, pageNumber: Int, imageIndex: Int, imgUrl: String) {
        XLog.i("MonitorClickedImage", "onReviewImageClicked, clickedImagePosition=$clickedImagePosition ,imageIndex=$imageIndex ,pageNumber=$pageNumber ,clickedImageId=$clickedImageId ,imgUrl=$imgUrl")
        /**
         * ItemTracking_商品評價
         */
        ItemTrackingManager.sendClickRatingImg("itemRating","a_itemRating_img")
        val intent = Intent(context, XGalleryContainerActivity::class.java)
        // Null product or contract ids are sent as empty strings. The current filter is passed as
        // headerFilterType so the gallery uses the same filter as the list.
        val imageData = XGalleryDataReviewUnboxImage(commodityDisplayId = productId ?: "",
                                                     commodityContractId = contractId ?: "",
                                                     clickedImagePosition = clickedImagePosition,
                                                     headerFilterType = filter,
                                                     currentPage = pageNumber,
                                                     clickedImageId = clickedImageId,
                                                     totalImageCount = fViewModel.totalReviewCount,
                                                     imageIndex = imageIndex )
        // putExtra accepts this object only because its type is Parcelable or Serializable. The
        // gallery reads it back under the "xgallery_data" key.
        intent.putExtra("xgallery_data", imageData)
        // If the fragment has no context, no activity is started.
        context?.startActivity(intent)
    }

}
