/*
 * Renders a product reviews section: a header with the average rating and review count, a
 * description line, a horizontally paged list of reviews, and a button that leads to the full
 * review list. Each review row holds its own horizontal image list. Every user action (see more,
 * image tap, like tap) goes out through the ReviewsCustomViewCallback that callers must assign.
 * Callers pass state in through the setters: setSiteType picks colours and the avatar placeholder,
 * setCommodityInfo supplies the tracking ids used by like clicks, updateLoginStatus decides
 * whether the like state is read from the local database, and updateReviewLikeCount changes a
 * count after a like request. The database reads run on a coroutine scope whose children are
 * cancelled when the view leaves the window.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.button.MaterialButton
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.CustomReviewViewItemBinding
import com.dradadex.projectx.databinding.RowItemReviewImageBinding
import com.dradadex.projectx.model.CommodityReview_Image
import com.dradadex.projectx.model.CommodityReview_Review
import com.dradadex.projectx.model.Images
import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Hosts the inflated custom_reviews_view layout. The lateinit views below are bound in init, which
 * every constructor runs before any setter can be called.
 */
class ReviewsCustomView : RelativeLayout {
    // define and init UI
    private lateinit var headerTitleTV: TextView
    private lateinit var headerRatingTv: TextView
    private lateinit var seeMoreBtn: MaterialButton
    private lateinit var rv: RecyclerView
    private lateinit var pageDescTv: TextView
    private lateinit var reviewsAdapter: ReviewListAdapter
    /**
     * Read on each row bind, so a change only shows once rows are rebound, which updateLoginStatus
     * does right after setting it.
     */
    private var isLogin = false

    // seeMoreReview button, listen/callback
    lateinit var interactionListener: ReviewsCustomViewCallback
    /**
     * The interactionListener property above is lateinit. It must be assigned before any row with
     * images is bound or any button is clicked, or reading it throws
     * UninitializedPropertyAccessException.
     */
    interface ReviewsCustomViewCallback {
        fun onSeeMoreReviewButtonClicked()
        /**
         * commodityImageUrlList holds the large URL of every image in the review,
         * clickedImagePosition indexes into it, and itemPosition is the review's row in the outer
         * list.
         */
        fun onReviewImageClicked(commodityImageUrlList: ArrayList<String>, clickedImagePosition: Int, itemPosition: Int)
        /**
         * doLike is the opposite of the button's current selected state; displayId and contractId
         * come from setCommodityInfo.
         */
        fun onLikeThisReviewButtonClicked(reviewId: String, doLike: Boolean, displayId: String, contractId: String)
    }

    // Coroutines for update likesCount
    private val viewModelJob = Job()
    /**
     * IO is the default dispatcher, and the switch to Main in onBindViewHolder is explicit.
     * Because only children are cancelled on detach, viewModelJob stays active and the scope can
     * launch again after reattachment.
     */
    internal val uiScope = CoroutineScope(Dispatchers.IO + viewModelJob)

    // for add tracking
    private lateinit var displayId: String
    /**
     * Both ids are lateinit, so setCommodityInfo must run before any like button click, or reading
     * them throws.
     */
    private lateinit var contractId: String

    /**
     * Glide reads this at bind time, so a change made by setSiteType affects only rows bound
     * afterwards.
     */
    private var avatarPlaceHolderRes = R.drawable.ic_profile_buy123
    private var errImageRes = R.drawable.ic_imageview_error_state_buy123

    // Name: local reviewList Adapter, need show img recyclerView, so use this Adapter
    inner class ReviewListAdapter : RecyclerView.Adapter<ReviewListAdapter.ReviewItemViewHolder>() {
        /**
         * Set by setSiteType. It picks the like-button colour selectors and is passed to each
         * image adapter at bind time.
         */
        private var isFromBuy123 = false
        // define Adapter: review list data
        internal val reviewList = arrayListOf<CommodityReview_Review>()

        // set review list data
        fun setData(reviewList: List<CommodityReview_Review>?) {
            // Old rows are always dropped, but notifyDataSetChanged is called only when a list was
            // passed.
            this.reviewList.clear()
            reviewList?.let {
                this.reviewList.addAll(reviewList)
                notifyDataSetChanged()

            }
        }

        /**
         * Changes only the first review whose id matches, sends a vote or unvote tracking event
         * labelled by its row index, redraws that row and stops; with no match nothing changes.
         * Example: count 3 with doLike true becomes 4, and a null count becomes 1 with doLike true
         * or 1 - 1 = 0 with doLike false.
         */
        fun updateReviewLikeCountAfterLikeClicked(reviewId: String, doLike: Boolean) {
            reviewList.forEachIndexed { index, commodityReview_Review ->
                if (commodityReview_Review.id == reviewId) {
                    if (doLike) {
                        reviewList[index].likesCount = (reviewList[index].likesCount ?: 0) + 1
                        // The label embeds the list index, so the second row sends a_item_1.
                        ItemTrackingManager.sendClickToVote(reviewId, "item", "a_item_$index")
                    } else {
                        reviewList[index].likesCount = (reviewList[index].likesCount ?: 1) - 1
                        ItemTrackingManager.sendClickToUnVote(reviewId, "item", "a_item_$index")
                    }
                    notifyItemChanged(index)
                    return
                }
            }
        }

        // Ref: customReviewViewItem
        inner class ReviewItemViewHolder(
            val binding: CustomReviewViewItemBinding
        ) : RecyclerView.ViewHolder(binding.root)

        // Below override method, for setUI
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = CustomReviewViewItemBinding.inflate(inflater, parent, false)
            return ReviewItemViewHolder(binding)
        }

        // set view and value
        override fun onBindViewHolder(holder: ReviewItemViewHolder, position: Int) {
            // Colours are set on every bind because holders are recycled and would otherwise keep
            // whichever selectors they last received.
            if (isFromBuy123) { // buy123: set button colors
                holder.binding.reviewItemLikeButton.setStrokeColorResource(
                    R.color.selector_like_this_review_button_text_color_buy123
                )
                holder.binding.reviewItemLikeButton.setIconTintResource(
                    R.color.selector_like_this_review_button_text_color_buy123
                )
                holder.binding.reviewItemLikeButton.setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.selector_like_this_review_button_text_color_buy123
                    )
                )
            } else { // Pcone: set button colors
                holder.binding.reviewItemLikeButton.setStrokeColorResource(
                    R.color.selector_like_this_review_button_text_color_pcone
                )
                holder.binding.reviewItemLikeButton.setIconTintResource(
                    R.color.selector_like_this_review_button_text_color_pcone
                )
                holder.binding.reviewItemLikeButton.setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.selector_like_this_review_button_text_color_pcone
                    )
                )
            }

            // glide: use glide to load image
            Glide.with(context)
                .load(reviewList[position].userImage)
                .placeholder(avatarPlaceHolderRes)  // placeholder while loading
                .error(avatarPlaceHolderRes)        // error to load image
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .circleCrop()                                   // picture to round
                .into(holder.binding.reviewItemAvatarImageView) // picture show up at imageView

            // set review item name/data/content/option/images
            holder.binding.reviewItemUserNameTextView.text = reviewList[position].userName
            holder.binding.reviewItemDateTextView.text = reviewList[position].createTime
            holder.binding.reviewItemContentTextView.text = reviewList[position].comment

            // review images
            with(holder.binding.reviewItemImagesRecyclerView) {
                // The image adapter is replaced only when images is non-null; with null the
                // previous adapter stays attached, but the visibility line below hides it.
                reviewList[position].images?.let {
                    adapter = ReviewItemImageListAdapter(
                        interactionListener,
                        it,
                        reviewList[position].imageFrames ?: emptyList(),
                        isFromBuy123,
                        position
                    )
                }
                // A null or empty image list hides the nested list, so a recycled holder never
                // shows another review's images.
                visibility = if (reviewList[position].images.isNullOrEmpty()) View.GONE else View.VISIBLE
                setHasFixedSize(true)
                itemAnimator = null
            }

            holder.binding.reviewItemOptionTextView.text = reviewList[position].optionsName
            holder.binding.reviewItemRatingBar.numStars = 5
            holder.binding.reviewItemRatingBar.rating = reviewList[position].rating.toFloat()
            XLog.d("ReviewItemAdapter", "onBindViewHolder: isLogin=$isLogin")
            // When logged in, the liked state comes from the local database off the main thread;
            // otherwise the button is unselected and shows the server count alone.
            if (isLogin) {
                val review = reviewList[position]
                uiScope.launch(Dispatchers.IO) {
                    val thisReviewLikedRecordExist =
                        PersistentDbRepository.reviewRepo.isThisReviewLikedRecordExist(review.id)
                    uiScope.launch(Dispatchers.Main) { // 在主層級更改 UI
                        // While the lookup ran, the holder may have been rebound to another row or
                        // the list replaced. The position and object-identity checks stop old
                        // results from overwriting the new content.
                        if (holder.adapterPosition != position || reviewList.getOrNull(position) !== review) return@launch
                        holder.binding.reviewItemLikeButton.isSelected = thisReviewLikedRecordExist
                        // A non-zero count is shown as it is; a zero or null count shows 1 when a
                        // local liked record exists and the bare label otherwise. Example: count 0
                        // with a stored like gives the label with 1, and count 7 gives it with 7
                        // whatever the record says.
                        holder.binding.reviewItemLikeButton.text = review.likesCount?.let {
                            if (it != 0) "${review.likesCount} 有幫助"
                            else if (thisReviewLikedRecordExist) "1 有幫助"
                            else "有幫助"
                        } ?: run {
                            if (thisReviewLikedRecordExist) "1 有幫助"
                            else "有幫助"
                        }
                    }
                }
            } else {
                holder.binding.reviewItemLikeButton.isSelected = false
                XLog.e("ReviewItemAdapter", "reviewList[position].likesCount=${reviewList[position].likesCount}")
                holder.binding.reviewItemLikeButton.text = reviewList[position].likesCount?.let {
                    if (it != 0) "${reviewList[position].likesCount} 有幫助"
                    else "有幫助"
                } ?: run {
                    "有幫助"
                }
            }

            // The flag sent is the inverse of the current selection, so tapping a selected button
            // sends an unlike. The position is captured at bind time. notifyItemChanged rebinds
            // the row and re-reads the stored like state when logged in; the count itself changes
            // only through updateReviewLikeCount.
            holder.binding.reviewItemLikeButton.setOnClickListener {
                reviewList.getOrNull(position)?.id?.let {
                    interactionListener.onLikeThisReviewButtonClicked(it, !holder.binding.reviewItemLikeButton.isSelected, displayId, contractId)
                    notifyItemChanged(position)
                }
            }
        }

        // reviewList 顯示 2 筆就好
        override fun getItemCount(): Int =
            if (reviewList.size <= 2) reviewList.size else 2

        /**
         * Does not notify the adapter, so rows already bound keep their colours until they are
         * rebound, for example by updateLoginStatus or onAttachedToWindow.
         */
        fun setSiteType(fromBuy123: Boolean) {
            this.isFromBuy123 = fromBuy123
        }
    }

    // Name: reviewImage list Adapter, need its Adapter, so create it
    inner class ReviewItemImageListAdapter(
        private val interactionListener: ReviewsCustomViewCallback,
        private val reviewItemImageList: List<CommodityReview_Image>,
        private val alcoholImageFrameList: List<String> = emptyList(),
        private val isFromBuy123: Boolean,
        private val itemPosition: Int
    ) : RecyclerView.Adapter<ReviewItemImageListAdapter.ReviewItemImageViewHolder>() {
        // ReviewItemImageViewHolder for ReviewItemImageListAdapter
        inner class ReviewItemImageViewHolder(
            val binding: RowItemReviewImageBinding
        ) : RecyclerView.ViewHolder(binding.root)

        /**
         * Utils.dpToPx turns 56 dp of horizontal padding into pixels, which is taken off the
         * screen width before it is split into four square cells. If it returns 168 px on a 1080
         * px wide screen, each image is (1080 - 168) / 4 = 228 px.
         */
        private val imageTotalPadding = Utils.dpToPx(56)
        // four images per screen width
        private val imageWidth = (resources.displayMetrics.widthPixels - imageTotalPadding) / 4

        // Below override method, for setUI
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewItemImageViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = RowItemReviewImageBinding.inflate(inflater, parent, false)
            return ReviewItemImageViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ReviewItemImageViewHolder, position: Int) {
            XLog.d("ReviewItemImagesAdapter", "onBindViewHolder: position=$position ,itemCount=$itemCount")
            // The image view and the row root get the same square size; the 7 px margins are raw
            // pixels, not dp.
            holder.binding.reviewImgImageView.layoutParams = RelativeLayout.LayoutParams(imageWidth, imageWidth)

            val params = ConstraintLayout.LayoutParams(imageWidth, imageWidth)
            params.setMargins(7, 0, 7, 0)
            holder.itemView.layoutParams = params
            // The grid shows each image's small URL, while a tap forwards every image's large URL.
            val imageUrl = reviewItemImageList[position].small
            holder.binding.reviewImgImageView.setData(
                Images(null, null, imageUrl),
                alcoholImageFrameList,
                false,
                0,
                isFromBuy123
            )
            holder.itemView.setOnClickListener {
                XLog.d("ReviewItemImagesAdapter", "onBindViewHolder: imageItem OnClick")
                // Rebuilt on each tap from all images of this review in order, so
                // clickedImagePosition matches its index in the list.
                val imageList = arrayListOf<String>()
                reviewItemImageList.forEach { image ->
                    imageList.add(image.large)
                }
                interactionListener.onReviewImageClicked(imageList, position, itemPosition)
            }
        }

        override fun getItemCount() = reviewItemImageList.size

    }

    //region init function
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    /**
     * Shared by all three constructors; attrs is accepted but not read here.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        XLog.d("ReviewListAdapter111", "init: ")
        // Load the layout
        View.inflate(context, R.layout.custom_reviews_view, this)

        // Setup members
        headerTitleTV = findViewById(R.id.reviewsPageTitleTextView)
        headerRatingTv = findViewById(R.id.reviewsPageRatingTextView)
        seeMoreBtn = findViewById(R.id.reviewsPageSeeMoreButton)
        rv = findViewById(R.id.reviewsPageRecyclerView)
        pageDescTv = findViewById(R.id.reviewsPageDescTextView)
        reviewsAdapter = ReviewListAdapter()

        // With no item animator, notifyItemChanged after a like redraws the row in place without a
        // change animation.
        rv.itemAnimator = null
        rv.setHasFixedSize(true)
        // getItemCount caps the list at two, so five reviews still give two pages while one or
        // zero give that many, and PagerSnapHelper makes each swipe settle on one review.
        rv.adapter = reviewsAdapter
        with(PagerSnapHelper()) {
            attachToRecyclerView(rv)
        }

        // define button be clicked for next page, aka, review detail page
        seeMoreBtn.setOnClickListener {
            // Throws if interactionListener has not been assigned yet.
            interactionListener.onSeeMoreReviewButtonClicked()
        }
    }

    fun setReviewHeaderTitle(reviewsAvg: String, reviewsCount: String) {
        // Only the rating text view is filled here; the title view is styled in setSiteType, but
        // its text is not set in this class.
        headerRatingTv.text = "$reviewsAvg (${reviewsCount}則評論)"
    }

    fun setPageDesc(reviewsCount: String) {
        pageDescTv.text = when {
            // A blank count or exactly "0" shows the no-reviews message; any other string, such as
            // "12" or even "00", shows the scoring explanation.
            reviewsCount.isNotBlank() && reviewsCount != "0" -> "本分數為該供應商及此商品累積銷售成績之綜合評分"
            else -> "商品尚無評價，好評搜集中！"
        }
    }

    fun setReviewsData(reviewList: List<CommodityReview_Review>?) {
        reviewList?.let {
            reviewsAdapter.setData(it)
        }
        // A null list keeps the previous reviews in the adapter but still hides the button; an
        // empty list clears them and hides it too.
        seeMoreBtn.visibility = if (reviewList.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Call this after the like callback is handled; clicking the button never changes counts by
     * itself.
     */
    fun updateReviewLikeCount(reviewId: String, doLike: Boolean) {
        reviewsAdapter.updateReviewLikeCountAfterLikeClicked(reviewId, doLike)
    }

    fun setSiteType(isFromBuy123: Boolean) {
        reviewsAdapter.setSiteType(isFromBuy123)
        // The placeholder resources swapped here are only used by later Glide loads, so calling
        // this before setReviewsData makes the first binds use the matching colours and avatar.
        if (isFromBuy123) {
            headerTitleTV.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_round_corner_title_tag_orange, //left
                0, //top
                0, //right
                0 //bottom
            )
            seeMoreBtn.setStrokeColorResource(R.color.color_orange_f6b)
            seeMoreBtn.setTextColor(ContextCompat.getColor(context, R.color.color_orange_f6b))
            avatarPlaceHolderRes = R.drawable.ic_profile_buy123
            errImageRes = R.drawable.ic_imageview_error_state_buy123
        } else {
            headerTitleTV.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_round_corner_title_tag_red, //left
                0, //top
                0, //right
                0 //bottom
            )
            seeMoreBtn.setStrokeColorResource(R.color.color_red_f7422f)
            seeMoreBtn.setTextColor(ContextCompat.getColor(context, R.color.color_red_f7422f))
            avatarPlaceHolderRes = R.drawable.avatar_pcone_1
            errImageRes = R.drawable.ic_imageview_error_state_pcone
        }
    }


    fun setCommodityInfo(displayId: String?, contractId: String?) {
        // Null ids become empty strings, so later like clicks always have values to pass.
        this.displayId = displayId ?: ""
        this.contractId = contractId ?: ""
    }

    fun updateLoginStatus(isLogin: Boolean) {
        this.isLogin = isLogin
        // Rebinds every row so the like buttons switch between the database-backed state and the
        // plain count.
        reviewsAdapter.notifyDataSetChanged()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebinds rows on reattachment, which restarts the like-state lookups that
        // onDetachedFromWindow cancelled.
        reviewsAdapter.notifyDataSetChanged()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels pending like-state lookups so they stop touching rows of a detached list; the
        // parent job stays usable for later launches.
        viewModelJob.cancelChildren()
    }
    //endregion
}
