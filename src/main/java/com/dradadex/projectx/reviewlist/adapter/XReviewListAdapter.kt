/*
 * Binds a paged list of product reviews into rows that show the avatar, name, rating stats,
 * comment, option, date, a horizontal strip of review images and a "helpful" like button. The
 * outer PagingDataAdapter diffs items with ReviewDiffCallback. Each bound row gets a new inner
 * image adapter, which reads the outer adapter's site flag, screen width, ids and callback. Login
 * state and liked-review IDs are pushed in through updateLikedReviewList, which rebinds every row,
 * and the site flag is applied only when a row is next bound. Like and image clicks leave the
 * adapter only through the listener stored in callback.
 */
package com.dradadex.projectx.reviewlist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowItemReviewImageBinding
import com.dradadex.projectx.databinding.RowReviewListItemBinding
import com.dradadex.projectx.model.CommodityReview_Image
import com.dradadex.projectx.model.CommodityReview_Review
import com.dradadex.projectx.model.Images
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class XReviewListAdapter(
    val context: Context,
    val lifecycleCoroutineScope: LifecycleCoroutineScope,
    var isLogin: Boolean,
    val productId: String?,
    val contractId: String?,
    val screenWidth: Int
) : PagingDataAdapter<CommodityReview_Review, XReviewListAdapter.ViewHolder>(ReviewDiffCallback()) {

    /**
     * Receives like and image clicks; while it is null, taps on rows and images do nothing.
     */
    var callback: XReviewListAdapterInteractionListener? = null
    /**
     * Parent job for the coroutines launched from onBindViewHolder.
     */
    private val viewModelJob = Job()
    /**
     * Dispatches on IO by default; each launch in onBindViewHolder names its own dispatcher
     * anyway.
     */
    private val uiScope = CoroutineScope(Dispatchers.IO + viewModelJob)

    /**
     * A row's like button shows as selected only when the user is logged in and the review's id is
     * in this list.
     */
    var likedReviewList: ArrayList<String> = arrayListOf()

    /**
     * Defaults to the buy123 resource set, matching the starting values of errImageRes and
     * avatarPlaceHolderRes below.
     */
    private var isFromBuy123 = true
    private var errImageRes = R.drawable.ic_imageview_error_state_buy123
    private var avatarPlaceHolderRes = R.drawable.ic_profile_buy123

    /**
     * Keeps the three fields in step, so one flag picks the error image, the avatar placeholder
     * and, in onBindViewHolder, the like-button colors.
     */
    private fun setFromBuy123(fromBuy123: Boolean) {
        errImageRes = if (fromBuy123) R.drawable.ic_imageview_error_state_buy123
        else R.drawable.ic_imageview_error_state_pcone

        avatarPlaceHolderRes = if (fromBuy123) R.drawable.ic_profile_buy123
        else R.drawable.avatar_pcone_1

        isFromBuy123 = fromBuy123
    }

    /**
     * Does not rebind anything itself, so rows already on screen keep their old colors until they
     * are bound again.
     */
    fun setSiteType(isFromBuy123: Boolean) {
        setFromBuy123(isFromBuy123)
    }

    /**
     * Copies into the existing list instead of keeping the caller's reference; passing null just
     * clears it. The full rebind then refreshes every row's selection.
     */
    fun updateLikedReviewList(isLogin: Boolean, likedReviewList: ArrayList<String>?) {
        this.isLogin = isLogin
        this.likedReviewList.clear()
        likedReviewList?.let { this.likedReviewList.addAll(it) }

        notifyDataSetChanged()
    }

    /**
     * Changes the loaded item's count in place, treating null as 0, so liking a null-count review
     * gives 1. If no item is loaded at that position, only the rebind happens.
     */
    fun updateItemLikeCount(position: Int, doLike: Boolean) {
        getItem(position)?.let {
            it.likesCount = if (doLike) (getItem(position)?.likesCount ?: 0) + 1
            else (getItem(position)?.likesCount ?: 0) - 1
        }
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowReviewListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Positions whose item is not loaded yet return null and are left showing whatever they were
     * last bound with.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let { review ->
            if (isFromBuy123) {
                holder.binding.reviewListLikeButton.setStrokeColorResource(R.color.selector_like_this_review_button_text_color_buy123)
                holder.binding.reviewListLikeButton.setIconTintResource(R.color.selector_like_this_review_button_text_color_buy123)
                holder.binding.reviewListLikeButton.setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.selector_like_this_review_button_text_color_buy123
                    )
                )
            } else {
                holder.binding.reviewListLikeButton.setStrokeColorResource(R.color.selector_like_this_review_button_text_color_pcone)
                holder.binding.reviewListLikeButton.setIconTintResource(R.color.selector_like_this_review_button_text_color_pcone)
                holder.binding.reviewListLikeButton.setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.selector_like_this_review_button_text_color_pcone
                    )
                )
            }
            //load user avatar
            Glide.with(context).load(review.userImage).placeholder(avatarPlaceHolderRes).error(avatarPlaceHolderRes)
                .circleCrop().into(holder.binding.reviewListAvatarImageView)
            //load other views
            holder.binding.reviewListUserNameTextView.text = review.userName
            // For example, userRatingCount 12 gives "12則評分".
            holder.binding.reviewListStatisticsTextView.text = review.userRatingCount.toString() + "則評分"
            holder.binding.reviewListAvgRatingTextView.text = "平均給分 " + review.userAvgRating.toString()
            holder.binding.reviewListRatingBar.rating = review.rating.toFloat()
            holder.binding.reviewListContentTextView.text = review.comment
            //load review image list
            // Each bind gives the image row a fresh adapter with its own copy of the image list,
            // or none when the review has no image list, so a recycled row drops earlier images.
            holder.binding.reviewListImagesRecyclerView.adapter = review.images?.let {
                ReviewItemImageListAdapter(
                    reviewItemImageList = ArrayList(it),
                    bottomImageFrames = review.imageFrames
                )
            }

            holder.binding.reviewListOptionTextView.text = review.optionsName
            holder.binding.reviewListDateTextView.text = review.createTime

            // When logged in, selection comes from likedReviewList first. A background lookup then
            // checks the local like record, and back on Main a count of 0 is raised to 1 when the
            // record exists before the label is rewritten.
            if (isLogin) {
                XLog.e(
                    "XReviewListAdapter999",
                    "likedReviewList.contains(review.id)=${likedReviewList.contains(review.id)}"
                )
                holder.binding.reviewListLikeButton.isSelected = likedReviewList.contains(review.id)
                uiScope.launch(Dispatchers.IO) {
                    //get data from database
                    val existed = PersistentDbRepository.reviewRepo.isThisReviewLikedRecordExist(review.id)
                    uiScope.launch(Dispatchers.Main) {
                        if (existed) {
                            if (review.likesCount == 0) {
                                review.likesCount = 1
                            }
                        }
                        holder.binding.reviewListLikeButton.text = if (review.likesCount != null && review.likesCount != 0) "${review.likesCount} 有幫助" else " 有幫助"
                    }
                }
            } else {
                // A logged-out user never sees a review as liked, whatever likedReviewList holds.
                holder.binding.reviewListLikeButton.isSelected = false
            }
            XLog.d("XReviewListAdapter000", "review.likesCount=${review.likesCount}, isLogin=$isLogin")
            // Set right away for both login states; when logged in, the coroutine above may
            // replace it later. A count of 5 gives "5 有幫助", and null or 0 gives " 有幫助".
            holder.binding.reviewListLikeButton.text = if (review.likesCount != null && review.likesCount != 0) "${review.likesCount} 有幫助" else " 有幫助"
            // doLike is the opposite of the current selection, so tapping a liked button asks to
            // unlike. The position is the one captured at bind time, and null product or contract
            // ids are sent as "".
            holder.binding.reviewListLikeButton.setOnClickListener {
                callback?.onReviewLikeButtonClicked(
                    clickedReviewIndex = position,
                    reviewId = review.id,
                    doLike = !it.isSelected,
                    displayId = productId ?: "",
                    contractId = contractId ?: ""
                )
            }
        }
    }

    /**
     * An inner class, so it reads isFromBuy123, screenWidth, callback, productId and contractId
     * straight from the outer adapter.
     */
    inner class ReviewItemImageListAdapter(
        private val reviewItemImageList: ArrayList<CommodityReview_Image>,
        private val bottomImageFrames: List<String>?
    ) : RecyclerView.Adapter<ReviewItemImageListAdapter.ReviewItemImageViewHolder>() {

        /**
         * Holds the last tapped position; the click handler sets it and then reads the image entry
         * at that index.
         */
        private var clickedImagePosition = 0

        /** Calculate review image width to display 3 images in single row */
        private val imageTotalPadding = Utils.dpToPx(20 + 20 + 20)
        /**
         * Three images share the screen width minus 60dp of padding. For example, if dpToPx(60)
         * returned 180 on a 1080px screen, each image would be (1080 - 180) / 3 = 300px square.
         */
        private val imageWidth = (screenWidth - imageTotalPadding) / 3

        inner class ReviewItemImageViewHolder(val binding: RowItemReviewImageBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewItemImageViewHolder {
            val binding = RowItemReviewImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ReviewItemImageViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ReviewItemImageViewHolder, position: Int) {
            XLog.d("ReviewItemImagesAdapter", "onBindViewHolder: position=$position, errImageRes=$errImageRes")
            val context = holder.binding.reviewImgImageView.context
            // Each image view is given a fixed square size of imageWidth and only the large URL. A
            // null frame list is passed as empty.
            if (context != null) {
                val url = reviewItemImageList[position].large
                holder.binding.reviewImgImageView.layoutParams =
                    ConstraintLayout.LayoutParams(imageWidth, imageWidth)
                holder.binding.reviewImgImageView.setData(
                    images = Images(null, null, url),
                    bottomImageFrames = bottomImageFrames ?: listOf(),
                    isFromBuy123 = isFromBuy123
                )
            }
            // A tap reports the tapped entry's id, page number, image index and large URL,
            // together with the outer adapter's product and contract ids.
            holder.itemView.setOnClickListener {
                clickedImagePosition = position
                XLog.w("MonitorClickedImage",
                    "ReviewItemImagesAdapter onBindViewHolder: imageItem OnClick, clickedImagePosition=$clickedImagePosition")
                /** Create review image list */
                val imgList = ArrayList<String>().apply {
                    for (image in reviewItemImageList) {
                        if (image.large.isNotBlank())
                            add(image.large)
                    }
                }
                callback?.onReviewImageClicked(
                    productId = productId,
                    contractId = contractId,
                    clickedImagePosition = clickedImagePosition,
                    clickedImageId = reviewItemImageList[clickedImagePosition].id,
                    pageNumber = reviewItemImageList[clickedImagePosition].pageNumber,
                    imageIndex = reviewItemImageList[clickedImagePosition].imageIndex,
                    imgUrl = reviewItemImageList[clickedImagePosition].large
                )
            }
        }

        /**
         * One cell per entry in the list copied in at construction.
         */
        override fun getItemCount() = reviewItemImageList.size
    }

    class ViewHolder(val binding: RowReviewListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    /**
     * Receives the two kinds of clicks that rows forward through callback.
     */
    interface XReviewListAdapterInteractionListener {
        fun onReviewImageClicked(
            productId: String?,
            contractId: String?,
            clickedImagePosition: Int,
            clickedImageId: String,
            pageNumber: Int,
            imageIndex: Int,
            imgUrl: String
        )

        /**
         * clickedReviewIndex is the adapter position at bind time, the same kind of index
         * updateItemLikeCount takes.
         */
        fun onReviewLikeButtonClicked(
            clickedReviewIndex: Int,
            reviewId: String,
            doLike: Boolean,
            displayId: String,
            contractId: String
        )
    }
}
