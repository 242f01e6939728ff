/*
 * Shows a full-screen swipeable photo viewer in a ViewPager2, fed either by a plain image gallery
 * adapter or by a paged review-image adapter, depending on whether the shared view model holds a
 * product display id. Page changes update position LiveData in the activity-scoped
 * XGalleryViewModel, and its observers turn that into the index text, adapter scrolling and the
 * bottom review panel (avatar, rating, text, like button). A like tap updates the shown count at
 * once and passes a PendingActionsDoReviewLike to the view model. When the user is not logged in,
 * the action goes to onLikeReviewClickedButNotLoginYet and the login page opens; isLoginLiveData
 * later replays fViewModel.reviewLikeAction. onActivityCreated must choose the adapter and seed
 * the visible position before it registers observers and listeners.
 */
package com.dradadex.projectx.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.core.view.get
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.databinding.XprojUnboxPhotoFragmentBinding
import com.dradadex.projectx.gallery.adapter.XImageGalleryAdapter
import com.dradadex.projectx.gallery.adapter.XReviewImagesAdapter
import com.dradadex.projectx.model.CommodityReviewsInfo
import com.dradadex.projectx.model.PendingActionsDoReviewLike
import com.dradadex.projectx.model.XGalleryDataXImageViewer
import com.dradadex.projectx.model.XGalleryReviewItem
import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.widget.ExpandableLayoutXProj
import com.dradadex.projectx.widget.XGestureImageView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UnboxingPhotoFragment : BaseFragment<BaseActivity<BaseViewModel>, XGalleryViewModel, XprojUnboxPhotoFragmentBinding>(),
    XGestureImageView.OnLongPressListener,
    XReviewImagesAdapter.XReviewImagesAdapterListener,
    XImageGalleryAdapter.XImageGalleryAdapterListener {
    /**
     * Taken from the runtime class, so subclasses log under their own name.
     */
    val TAG: String = this@UnboxingPhotoFragment.javaClass.simpleName
    /**
     * Evaluated once when the fragment is constructed, so isFromBuy123 must already hold its final
     * value by then; it is the avatar placeholder and error image.
     */
    private var avatarPlaceHolderRes: Int =
        if (isFromBuy123) R.drawable.ic_profile_buy123 else R.drawable.avatar_pcone_1

    /**
     * Valid only after onCreateView assigns _binding; any earlier access throws through the !!
     * operator.
     */
    val binding: XprojUnboxPhotoFragmentBinding
        get() = _binding!!

    /**
     * Activity-scoped, so productDisplayId, clickedImageIndex, clickedImageId and the filter are
     * shared with the other screens of the same activity.
     */
    override val fViewModel: XGalleryViewModel by activityViewModels()

    /**
     * Built lazily on first use; the fragment listens for its touch, click, zoom and
     * visible-position callbacks.
     */
    private val imagesAdapter: XImageGalleryAdapter by lazy {
        XImageGalleryAdapter(isFromBuy123).apply {
            listener = this@UnboxingPhotoFragment
        }
    }

    /**
     * Lazy because requireContext() needs an attached fragment; productDisplayId is read at first
     * access. initListeners always touches it, so it is created even in plain gallery mode.
     */
    internal val reviewImagesAdapter: XReviewImagesAdapter by lazy {
        XReviewImagesAdapter(
            context = requireContext(),
            lifecycleCoroutineScope = lifecycleScope,
            productId = fViewModel.productDisplayId,
            isFromBuy123 = isFromBuy123
        ).apply {
            listener = this@UnboxingPhotoFragment
        }
    }

    private var job: CoroutineContext? = null

    /**
     * Keeps the adapter data observer from being registered twice if initListeners runs again on
     * this instance.
     */
    private var isReviewImagesObserverRegistered = false

    /**
     * Single toggle for header, panel and overlay visibility; the review observer and overlay
     * updates read it so newly shown items respect the hidden state.
     */
    var isBottomReviewPanelVisible = true
    /**
     * Running image index in header numbering, moved by the header-index difference between
     * consecutive pages rather than set from the pager position.
     */
    var currentImagePosition = 0
    /**
     * Pager index where clickedImageId was found, null until then; used to avoid jumping again to
     * the same index.
     */
    var currentViewPagerPosition: Int? = null
    var currentVisibleReviewItem: XGalleryReviewItem? = null
    /**
     * Image id of the previously selected page, the baseline for the next difference; empty until
     * a page has been selected.
     */
    var lastVisibleImageId = ""

    companion object {
        fun newInstance(): UnboxingPhotoFragment {
            return UnboxingPhotoFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = XprojUnboxPhotoFragmentBinding.inflate(inflater, container, false)
        XLog.d(TAG, "onCreateView")
        // The inflated root is not attached to a parent, so its rootView is the root itself.
        return binding.root.rootView
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The like button's stroke, icon and text colors follow the flavor reported by
        // ProjectXInitializedManager.
        if (ProjectXInitializedManager.isFromBuy123()) {
            binding.galleryLikeButton.setStrokeColorResource(R.color.selector_like_this_review_button_text_color_buy123)
            binding.galleryLikeButton.setIconTintResource(R.color.selector_like_this_review_button_text_color_buy123)
            binding.galleryLikeButton.setTextColor(ContextCompat.getColorStateList(this.requireContext(), R.color.selector_like_this_review_button_text_color_buy123))
        } else {
            binding.galleryLikeButton.setStrokeColorResource(R.color.selector_like_this_review_button_text_color_pcone)
            binding.galleryLikeButton.setIconTintResource(R.color.selector_like_this_review_button_text_color_pcone)
            binding.galleryLikeButton.setTextColor(ContextCompat.getColorStateList(this.requireContext(), R.color.selector_like_this_review_button_text_color_pcone))
        }

        XLog.d(TAG, "onActivityCreated: getProductDisplayId=${fViewModel.productDisplayId}")
        binding.galleryImagesViewPager2.apply {
            // A null or blank display id means plain product images; otherwise paged review images
            // for that product are loaded.
            if (fViewModel.productDisplayId.isNullOrBlank()) {
                // set image gallery adapter
                adapter = imagesAdapter
                imagesAdapter.scrollToPosition(fViewModel.clickedImageIndex)
            } else {
                // set review image adapter
                adapter = reviewImagesAdapter
                fetchReviewImageData(
                    displayId = fViewModel.productDisplayId,
                    reviewInfo = fViewModel.reviewInfo
                )
            }
        }

        // Seeds the visible position before observers exist; LiveData keeps the value, so the
        // observer added by initObservers still receives it.
        initCurrentVisibleImageIndex()

        initObservers()
        initListeners()
    }

    private fun initListeners() {
        binding.galleryImagesViewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setReviewDescription(position)

                // While clickedImageId is set (until the user touches an image), the pager is
                // still jumping toward the clicked image, so only the id is recorded and the
                // counter and tracking stay unchanged.
                if (fViewModel.clickedImageId.isNotBlank()) {
                    lastVisibleImageId = fViewModel.getImageIdByIndexInLazyLoadingList(position) ?: ""
                } else {
                    // Example: if the last image sits at header index 4 and the new page's image
                    // at 5, the difference is 1 and currentImagePosition moves from 4 to 5.
                    val difference: Int = fViewModel.getIndexValueForHeaderByImageId(fViewModel.getImageIdByIndexInLazyLoadingList(position)).minus(
                        fViewModel.getIndexValueForHeaderByImageId(lastVisibleImageId)
                    )
                    lastVisibleImageId = fViewModel.getImageIdByIndexInLazyLoadingList(position) ?: ""
                    currentImagePosition += difference
                    // The visiblePositionLiveData observer then refreshes the index text and
                    // scrolls imagesAdapter.
                    fViewModel.setVisiblePositionLiveData(currentImagePosition)

                    ItemTrackingManager.sendSwipeRatingImg(
                        page = "itemRating",
                        ref = "a_itemRating_img_$currentImagePosition"
                    )
                }
            }
        })

        // Setting a click listener makes the view clickable, so taps on the header and panel are
        // consumed instead of reaching the views beneath.
        binding.headerBar.setOnClickListener {  /** No event after click **/ }
        binding.galleryBottomReviewPanel.setOnClickListener { /** No event after click **/ }

        binding.galleryLikeButton.setOnClickListener { likeButton ->
            if (ProjectXInitializedManager.xCookieManager?.isLogin() == true) {
                // The selection flips first, so doLike carries the new state.
                likeButton.isSelected = !likeButton.isSelected
                fViewModel.setLikeOrUnlikeReview(
                    PendingActionsDoReviewLike(
                        reviewId = currentVisibleReviewItem?.reviewId ?: "",
                        doLike = likeButton.isSelected,
                        displayId = fViewModel.productDisplayId ?: "",
                        contractId = fViewModel.productContractId ?: ""
                    )
                )
                // Optimistic count for display: count 3 becomes 4 when selected; when deselected,
                // 3 becomes 2, while 0 stays 0.
                lifecycleScope.launch(Dispatchers.Main) {
                    if (likeButton.isSelected) {
                        currentVisibleReviewItem?.likeCount = (currentVisibleReviewItem?.likeCount ?: 0) + 1 // add up count for UI display
                    } else {
                        // never display a negative count
                        if ((currentVisibleReviewItem?.likeCount ?: 0) > 0) {
                            currentVisibleReviewItem?.likeCount = (currentVisibleReviewItem?.likeCount ?: 1) - 1 // minus a count for UI display
                        }
                    }
                    // This path always shows the number, including "0 有幫助".
                    binding.galleryLikeButton.text = "${currentVisibleReviewItem?.likeCount ?: 0} 有幫助"
                    binding.galleryLikeButton.isSelected = likeButton.isSelected
                }
            } else {
                // The intended state is !isSelected because the button was not toggled; the action
                // is handed to the view model along with currentImagePosition before the login
                // page opens.
                fViewModel.onLikeReviewClickedButNotLoginYet(
                    clickedReviewIndex = currentImagePosition,
                    action = PendingActionsDoReviewLike(
                        reviewId = currentVisibleReviewItem?.reviewId ?: "",
                        doLike = !likeButton.isSelected,
                        displayId = fViewModel.productDisplayId ?: "",
                        contractId = fViewModel.productContractId ?: ""
                    )
                )
                DeeplinkHandler.openLoginPage(context, Constants.flag_order_login)
            }
        }

        // Expanding shows the whole review and turns the arrow 180 degrees; collapsing returns to
        // two lines and resets the arrow.
        binding.galleryBottomExpandLayout.setOnExpandListener(object : ExpandableLayoutXProj.OnExpandListener {
            override fun onExpand(handle: View?, content: View?) {
                binding.galleryReviewContentTextView.setMaxLines(Int.MAX_VALUE)
                binding.galleryArrowImageView.setRotation(180F)
            }
            override fun onCollapse(handle: View?, content: View?) {
                binding.galleryReviewContentTextView.setMaxLines(2)
                binding.galleryArrowImageView.setRotation(0F)
            }
        })

        if (!isReviewImagesObserverRegistered) {
            isReviewImagesObserverRegistered = true
            reviewImagesAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                // On each page insertion the full loaded snapshot is published, which lets the
                // reviewItemListLiveData observer find the clicked image, and the inserted range
                // is rebound.
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    fViewModel.setReviewItemListLiveData(reviewImagesAdapter.snapshot().items)
                    reviewImagesAdapter.notifyItemRangeChanged(positionStart, itemCount)
                }
            })
        }
    }

    /**
     * Hides the panel and arrow while no review items are loaded, which stays the case in plain
     * gallery mode; the pager position is used directly as the index into the loaded items.
     */
    private fun setReviewDescription(position: Int) {
        binding.galleryBottomReviewPanel.visibility = if (reviewImagesAdapter.snapshot().items.isEmpty()) View.GONE else View.VISIBLE
        binding.galleryArrowImageView.visibility = if (reviewImagesAdapter.snapshot().items.isEmpty()) View.GONE else View.VISIBLE
        if (reviewImagesAdapter.snapshot().items.isNotEmpty()) {
            fViewModel.setCurrentVisibleReviewLiveData(reviewImagesAdapter.snapshot().items[position])
        }
    }

    private fun initObservers() {
        fViewModel.commodityImageUrlListLiveData.observe(viewLifecycleOwner) { data ->
            fViewModel.showLoading()
            // A null list leaves the screen through the back stack.
            if (data == null) { findNavController().popBackStack() }
            imagesAdapter.setData(data)

            fViewModel.hideLoading()
        }

        // Positions are zero-based and the text one-based: position 2 of 10 images shows "3/10".
        fViewModel.visiblePositionLiveData.observe(viewLifecycleOwner) { position ->
            fViewModel.setPositionTextLiveData("${position.plus(1)}/${fViewModel.totalImageCount}")
            imagesAdapter.scrollToPosition(position)
        }

        fViewModel.positionTextLiveData.observe(viewLifecycleOwner) { positionText ->
            binding.galleryIndexTextView.text = positionText
        }

        fViewModel.currentVisibleReviewLiveData.observe(viewLifecycleOwner) {
            it?.let { currentReviewItem ->
                currentVisibleReviewItem = currentReviewItem
                // Loads the avatar as a circle; the flavor placeholder is shown while it loads and
                // on error.
                binding.galleryUserAvatarImageView.context?.let {
                    Glide.with(it)
                        .load(currentReviewItem.userImage)
                        .placeholder(avatarPlaceHolderRes)
                        .error(avatarPlaceHolderRes)
                        .circleCrop()
                        .into(binding.galleryUserAvatarImageView)
                }
                binding.galleryUserNameTextView.text = currentReviewItem.userName
                // A missing rating shows zero stars.
                binding.galleryRatingBar.rating = currentReviewItem.rating?.toFloat() ?: 0f
                binding.galleryReviewContentTextView.text = currentReviewItem.reviewContent
                binding.galleryDateTextView.text = currentReviewItem.ratingDate
                // A count of zero shows the label alone; a null count leaves the previous text.
                currentReviewItem.likeCount?.let {
                    binding.galleryLikeButton.text = if (it.equals(0)) "有幫助" else "$it 有幫助"
                }

                // The liked-record lookup runs on IO and the result is applied on Main. If the
                // review is liked locally but its count is 0, the count is raised to 1 so a
                // selected button never reads zero.
                lifecycleScope.launch(Dispatchers.IO) {
                    val isLiked = PersistentDbRepository.reviewRepo.isThisReviewLikedRecordExist(currentReviewItem.reviewId)
                    lifecycleScope.launch(Dispatchers.Main) {
                        binding.galleryLikeButton.isSelected = isLiked
                        if (binding.galleryLikeButton.isSelected && (currentReviewItem.likeCount ?: 0) == 0) {
                            currentReviewItem.likeCount = 1
                        }

                        currentReviewItem.likeCount?.let {
                            binding.galleryLikeButton.text = if (it.equals(0)) "有幫助" else "$it 有幫助"
                        }
                    }
                }

                // Re-applies the toggled state, because setReviewDescription and
                // onVisiblePositionChanged may have shown the panel again.
                binding.galleryBottomReviewPanel.visibility = if (isBottomReviewPanelVisible) View.VISIBLE else View.GONE
                binding.galleryArrowImageView.visibility = if (isBottomReviewPanelVisible) View.VISIBLE else View.GONE

            }
        }

        // After login, the stored pending like is sent and the same optimistic count update as the
        // click path is applied to the current review.
        fViewModel.isLoginLiveData.observe(viewLifecycleOwner) {
            if (it) {
                fViewModel.reviewLikeAction?.let { reviewLikeAction ->
                    fViewModel.setLikeOrUnlikeReview(reviewLikeAction)

                    lifecycleScope.launch(Dispatchers.Main) {
                        if (reviewLikeAction.doLike) {
                            currentVisibleReviewItem?.likeCount = (currentVisibleReviewItem?.likeCount ?: 0) + 1 // add up count for UI display
                        } else {
                            // never display a negative count
                            if ((currentVisibleReviewItem?.likeCount ?: 0) > 0) {
                                currentVisibleReviewItem?.likeCount = (currentVisibleReviewItem?.likeCount ?: 1) - 1 // minus a count for UI display
                            }
                        }


                        currentVisibleReviewItem?.likeCount?.let {
                            binding.galleryLikeButton.text = if (it.equals(0)) "有幫助" else "$it 有幫助"
                        }
                        binding.galleryLikeButton.isSelected = reviewLikeAction.doLike
                    }
                }
            }
        }

        // Scans the loaded items for clickedImageId and jumps only when its index is new. Example:
        // if the clicked image is found at index 7, the pager jumps once, and later insertions
        // that leave it at 7 cause no further jump.
        fViewModel.reviewItemListLiveData.observe(viewLifecycleOwner) {
            it?.forEachIndexed { index, item ->
                if (item.imageId == fViewModel.clickedImageId &&
                    (currentViewPagerPosition == null || currentViewPagerPosition != index)) {
                    currentViewPagerPosition = index
                    setGalleryStartPosition(currentViewPagerPosition)
                }
            }
        }
    }

    /**
     * Starts the counter at the clicked index, which is also the baseline for the differences in
     * onPageSelected.
     */
    private fun initCurrentVisibleImageIndex() {
        currentImagePosition = fViewModel.clickedImageIndex

        fViewModel.setVisiblePositionLiveData(currentImagePosition)
    }

    private fun fetchReviewImageData(
        displayId: String?,
        reviewInfo: CommodityReviewsInfo?
    ) {
        // Empty data is submitted first so pages from an earlier load are not shown while the new
        // stream starts.
        reviewImagesAdapter.submitData(lifecycle, PagingData.empty())

        // Requests pages of 10 with default sorting, descending, using the view model's current
        // page and filter.
        val deferredPagingData = fViewModel.getReviewImagesLiveData(
            productId = displayId ?: "",
            pageSize = 10,
            currentPage = (fViewModel.currentPage),
            sorting = "default",
            direction = "desc",
            filter = fViewModel.selectedFilterType,
            clickedImageId = fViewModel.clickedImageId,
            reviewInfo = reviewInfo
        )

        deferredPagingData.observe(viewLifecycleOwner) { pagingData ->
            pagingData.let {
                // submitData suspends while this generation is collected; a later emission
                // replaces it.
                lifecycleScope.launch {
                    reviewImagesAdapter.submitData(it)
                }
            }
        }
    }

    /**
     * Clearing clickedImageId moves onPageSelected into counting mode and stops the
     * reviewItemListLiveData observer from matching.
     */
    override fun onGalleryImageTouched() {
        fViewModel.setClickedImageId(null)
    }

    /**
     * Review-mode tap toggles all chrome: header, arrow, bottom panel and overlay frames.
     */
    override fun onGalleryImageClicked() {
        isBottomReviewPanelVisible = !isBottomReviewPanelVisible
        binding.headerBar.visibility = if (isBottomReviewPanelVisible) View.VISIBLE else View.GONE
        binding.galleryArrowImageView.visibility = if (isBottomReviewPanelVisible) View.VISIBLE else View.GONE
        binding.galleryBottomReviewPanel.visibility = if (isBottomReviewPanelVisible) View.VISIBLE else View.GONE
        binding.bottomOverlayImageFrameLayout.visibility = if (isBottomReviewPanelVisible) View.VISIBLE else View.GONE
    }

    /**
     * Tap in gallery mode toggles only the header and the overlay frames.
     */
    override fun onOuterGalleryImageClicked() {
        isBottomReviewPanelVisible = !isBottomReviewPanelVisible
        binding.headerBar.visibility = if (isBottomReviewPanelVisible) View.VISIBLE else View.GONE
        binding.bottomOverlayImageFrameLayout.visibility = if (isBottomReviewPanelVisible) View.VISIBLE else View.GONE
    }

    override fun onGalleryImageZoomed(isZoom: Boolean) {
        // Swiping is turned off while zoomed so panning the image does not change page.
        binding.galleryImagesViewPager2.setUserInputEnabled(!isZoom)
        XLog.d("XGalleryFragment", "onGalleryImageZoomed: isZoom=$isZoom")
    }

    override fun onVisiblePositionChanged(galleryReviewItem: XGalleryReviewItem?) {
        binding.galleryBottomReviewPanel.visibility = if (galleryReviewItem == null) View.GONE else View.VISIBLE
        binding.galleryArrowImageView.visibility = if (galleryReviewItem == null) View.GONE else View.VISIBLE
        lifecycleScope.launch(Dispatchers.Main) {
            // Every existing frame image is first cleared with an empty path, so children beyond
            // the new frame count stay blank.
            binding.bottomOverlayImageFrameLayout.forEach { view ->
                if (view is ShapeableImageView) { view.setPath("", requireContext()) }
            }

            // Existing children are reused by index and new ShapeableImageViews are appended only
            // when the frame list is longer than the child count; children that are not
            // ShapeableImageView are skipped.
            galleryReviewItem?.imageFrames?.forEachIndexed { index, s ->
                if (index >= binding.bottomOverlayImageFrameLayout.childCount) {
                    val imageView = ShapeableImageView(requireContext())
                    imageView.setPath(s, requireContext())
                    imageView.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                    binding.bottomOverlayImageFrameLayout.addView(imageView)
                } else {
                    val view = binding.bottomOverlayImageFrameLayout.get(index)

                    if (view is ShapeableImageView) {
                        binding.bottomOverlayImageFrameLayout.removeViewAt(index)
                        view.setPath(s, requireContext())
                        binding.bottomOverlayImageFrameLayout.addView(view, index)
                    }
                }
            }
        }

        // Runs before the launched block, so visibility is set immediately while the frames update
        // on Main.
        binding.bottomOverlayImageFrameLayout.visibility = if (isBottomReviewPanelVisible) View.VISIBLE else View.GONE
    }

    /**
     * Only logs the initial position it receives.
     */
    override fun onInitialPositionReceived(initPosition: Int) {
        XLog.w("getClickedImagePosition1", "onInitialPositionReceived initPosition=$initPosition")
    }

    /**
     * A null position does nothing; the jump is immediate, without smooth scrolling.
     */
    private fun setGalleryStartPosition(startPosition: Int?) {
        startPosition?.let { clickedImagePosition ->
            lifecycleScope.launch(Dispatchers.Main) {
                binding.galleryImagesViewPager2.setCurrentItem(clickedImagePosition, false)
            }
        }
    }

    /**
     * Gallery-mode counterpart: sets the index text from the adapter, then rebuilds the overlay
     * frames the same way as for reviews.
     */
    override fun onVisiblePositionChanged(indexText: String, xGalleryDataXImageViewer: XGalleryDataXImageViewer?) {
        binding.galleryIndexTextView.text = indexText
        lifecycleScope.launch(Dispatchers.Main) {
            binding.bottomOverlayImageFrameLayout.forEach { view ->
                if (view is ShapeableImageView) { view.setPath("", requireContext()) }
            }

            xGalleryDataXImageViewer?.imageFrames?.forEachIndexed { index, s ->
                if (index >= binding.bottomOverlayImageFrameLayout.childCount) {
                    val imageView = ShapeableImageView(requireContext())
                    imageView.setPath(s, requireContext())
                    imageView.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                    binding.bottomOverlayImageFrameLayout.addView(imageView)
                } else {
                    val view = binding.bottomOverlayImageFrameLayout.get(index)

                    if (view is ShapeableImageView) {
                        binding.bottomOverlayImageFrameLayout.removeViewAt(index)
                        view.setPath(s, requireContext())
                        binding.bottomOverlayImageFrameLayout.addView(view, index)
                    }
                }
            }
        }

        binding.bottomOverlayImageFrameLayout.visibility = if (isBottomReviewPanelVisible) View.VISIBLE else View.GONE
    }

    /**
     * Long press only logs.
     */
    override fun onLongPress() {
        XLog.d("XGalleryFragment", "onLongPress: ")
    }
}
