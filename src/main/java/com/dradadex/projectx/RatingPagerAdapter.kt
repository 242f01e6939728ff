/*
 * Builds one rating page in a ViewPager for each commodity in a ReviewListInfo and sends user
 * actions back to the hosting RatingPopupActivity. instantiateItem inflates the page and sets
 * visibility from the commodity's flags. It also wires the star bar, the three photo slots, submit
 * and skip. Photos are stored in the activity's differentRatingPhotoFiles list for that page
 * index, and the adapter keeps the three image slots in step with it. Submit checks the required
 * input, sends a tracking event and then runs submitRating on an IO coroutine. setPrimaryItem
 * tells the activity which page and view are current.
 */
package com.dradadex.projectx

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.dradadex.projectx.databinding.DialogRatingContentBinding
import com.dradadex.projectx.model.ReviewListInfo
import com.dradadex.projectx.tracking.OrderTrackingManager
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.SharePreferenceDBPx
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Holds no state of its own: page data comes from info, and shared state (photo files, current
 * page, dialog) lives on the activity.
 */
class RatingPagerAdapter(private val info: ReviewListInfo, private val activity: RatingPopupActivity) : PagerAdapter() {
    override fun getCount(): Int {
        return info.commodities.size
    }
    /**
     * Returns the inflated root view as the page key, so isViewFromObject can compare by identity.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val commodity = info.commodities[position]
        // Star score for this page only, captured by the rating-bar and submit listeners; 0 means
        // no star has been chosen yet.
        var score: Int = 0
        val binding: DialogRatingContentBinding = DialogRatingContentBinding.inflate(LayoutInflater.from(context), container, false)

        // Handed to the layout's binding expressions, which read from the manager object directly.
        binding.projectXInitializedManager = ProjectXInitializedManager
        activity.showDifferentAppTextColor(binding.titleTxt)
        // An already-rated commodity shows the thank-you layout and hides the input area.
        // INVISIBLE keeps its space, and the explanation text is removed.
        if (commodity.isRating) {
            binding.apply {
                alreadyRatingLayout.visibility = View.VISIBLE
                ratingLayout.visibility = View.INVISIBLE
                explanationTxt.visibility = View.GONE
                titleTxt.text = "謝謝您的熱心評價！"
            }
        } else {
            binding.alreadyRatingLayout.visibility = View.GONE
            binding.titleTxt.text = commodity.topWording
        }
        // The tag is built from the page index, so page 2 is tagged "View2".
        binding.root.setTag("View" + position)

        // Loads the commodity image, showing the placeholder drawable until it arrives.
        activity.takeIf { !activity.isFinishing }.let {
            Glide.with(activity)
                .load(commodity.image)
                .placeholder(R.drawable.ic_item_placeholder)
                .into(binding.itemImage)
        }
        binding.itemDescriptionTxt.text = commodity.name

        activity.showDifferentAppTextColor(binding.deadLineTxt)
        // The deadline row is hidden only when both fields are null or empty; otherwise both texts
        // are set, and the notice gets a leading space.
        if (commodity.deadline.isNullOrEmpty() && commodity.deadlineNotice.isNullOrEmpty()) {
            binding.deadlineLayout.visibility = View.GONE
        } else {
            binding.deadLineTxt.text = commodity.deadline
            binding.deadlineNoticeTxt.text = " " + commodity.deadlineNotice
        }

        // The flags are nullable Booleans, so null counts as false here and in the checks below.
        // rating.toInt() drops any fraction, so 3.5 stars is stored as 3.
        if (commodity.showRating == true) {
            binding.ratingScoreLayout.visibility = View.VISIBLE
            binding.ratingScorePx.setOnRatingBarChangeListener { _, rating, _ ->
                score = rating.toInt()
            }
        } else {
            binding.ratingScoreLayout.visibility = View.GONE
        }

        if (commodity.showComment == true) {
            binding.writeRatingEditText.visibility = View.VISIBLE
        } else {
            binding.writeRatingEditText.visibility = View.GONE
        }

        if (commodity.showImages == true) {
            binding.ratingPictureLayout.visibility = View.VISIBLE
        } else {
            binding.ratingPictureLayout.visibility = View.GONE
        }
        // A tap only acts while at least one of the three slots has no drawable. The permission
        // path depends on the API level: 33 and up, 23 to 32, or straight to the option dialog
        // below 23.
        binding.photoLayout1.setOnClickListener {
            if (binding.photo1.drawable == null || binding.photo2.drawable == null || binding.photo3.drawable == null) {
                if (Utils.isAboveOrEqualAndroid13()) {
                    activity.requestPermissionAboveAndroid13()
                } else {
                    // below Android 13
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // api >=23
                        activity.requestPermissionBelowAndroid13()
                    } else {
                        activity.showOptionDialog()
                    }
                }
            }
        }
        // Slots 2 and 3 start disabled; the close handlers below switch them on again as photos
        // are removed.
        binding.photoLayout2.isEnabled = false
        binding.photoLayout2.setOnClickListener {
            if (binding.photo1.drawable == null || binding.photo2.drawable == null || binding.photo3.drawable == null) {
                if (Utils.isAboveOrEqualAndroid13()) {
                    activity.requestPermissionAboveAndroid13()
                } else {
                    // below Android 13
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // api >=23
                        activity.requestPermissionBelowAndroid13()
                    } else {
                        activity.showOptionDialog()
                    }
                }
            }
        }
        binding.photoLayout3.isEnabled = false
        binding.photoLayout3.setOnClickListener {
            if (binding.photo1.drawable == null || binding.photo2.drawable == null || binding.photo3.drawable == null) {
                if (Utils.isAboveOrEqualAndroid13()) {
                    activity.requestPermissionAboveAndroid13()
                } else {
                    // below Android 13
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // api >=23
                        activity.requestPermissionBelowAndroid13()
                    } else {
                        activity.showOptionDialog()
                    }
                }
            }
        }

        // Background colour used for slots that cannot be filled yet.
        val color_gray_f9f = ContextCompat.getColor(activity, R.color.color_gray_f9f)
        // Removes photo 1 and shifts the others left, so filled slots stay together from slot 1.
        // With photos in all three slots, photo 2 moves to slot 1, photo 3 moves to slot 2, and
        // slot 3 is reset and enabled. The file list entry at index 0 is removed only if the list
        // is not empty.
        binding.close1.setOnClickListener {
            binding.photo1.setImageDrawable(null)
            if (activity.differentRatingPhotoFiles[position].size > 0) activity.differentRatingPhotoFiles[position].removeAt(0)
            XLog.e(RatingPopupActivity.TAG, "differentRatingPhotoFiles size : ${activity.differentRatingPhotoFiles[position].size}" )
            if (binding.photo2.drawable == null && binding.photo3.drawable == null) {
                binding.photoLayout1.background = ContextCompat.getDrawable(activity, R.drawable.rating_default_picture)
                binding.photoLayout2.setBackgroundColor(color_gray_f9f)
                binding.photoLayout3.setBackgroundColor(color_gray_f9f)
                binding.close1.visibility = View.INVISIBLE
                binding.photoLayout1.isEnabled = true
                binding.photoLayout2.isEnabled = false
                binding.photoLayout3.isEnabled = false
            } else if(binding.photo2.drawable != null) {
                binding.photo1.setImageDrawable(binding.photo2.drawable)
                binding.photo2.setImageDrawable(null)
                binding.photoLayout2.background = ContextCompat.getDrawable(activity, R.drawable.rating_default_picture)
                binding.close2.visibility = View.INVISIBLE
                if (binding.photo3.drawable != null) {
                    binding.photo2.setImageDrawable(binding.photo3.drawable)
                    binding.photo3.setImageDrawable(null)
                    binding.photoLayout3.background = ContextCompat.getDrawable(activity, R.drawable.rating_default_picture)
                    binding.close3.visibility = View.INVISIBLE
                    binding.close2.visibility = View.VISIBLE
                    binding.photoLayout2.setBackgroundColor(color_gray_f9f)
                    binding.photoLayout3.isEnabled = true
                } else {
                    binding.photoLayout2.isEnabled = true
                    binding.photoLayout3.isEnabled = false
                    binding.photoLayout3.setBackgroundColor(color_gray_f9f)
                }
            }
        }

        // Removes index 1 from the page's file list only when it has at least two entries. If slot
        // 3 holds a photo, that photo moves into slot 2.
        binding.close2.setOnClickListener {
            binding.photo2.setImageDrawable(null)
            if (activity.differentRatingPhotoFiles[position].size > 1) activity.differentRatingPhotoFiles[position].removeAt(1)
            XLog.e(RatingPopupActivity.TAG, "differentRatingPhotoFiles size : ${activity.differentRatingPhotoFiles[position].size}" )
            if (binding.photo3.drawable == null) {
                binding.photoLayout2.background = ContextCompat.getDrawable(activity, R.drawable.rating_default_picture)
                binding.close2.visibility = View.INVISIBLE
                binding.photoLayout3.setBackgroundColor(color_gray_f9f)
                binding.photoLayout2.isEnabled = true
                binding.photoLayout3.isEnabled = false
            } else if(binding.photo3.drawable != null) {
                binding.photo2.setImageDrawable(binding.photo3.drawable)
                binding.photo3.setImageDrawable(null)
                binding.photoLayout3.background = ContextCompat.getDrawable(activity, R.drawable.rating_default_picture)
                binding.close3.visibility = View.INVISIBLE
                binding.photoLayout3.isEnabled = true
            }
        }

        // Slot 3 is last, so nothing shifts; the slot is reset and enabled for a new photo. Index
        // 2 is removed only when the list has three or more entries.
        binding.close3.setOnClickListener {
            binding.photo3.setImageDrawable(null)
            if (activity.differentRatingPhotoFiles[position].size > 2) activity.differentRatingPhotoFiles[position].removeAt(2)
            XLog.e(RatingPopupActivity.TAG, "differentRatingPhotoFiles size : ${activity.differentRatingPhotoFiles[position].size}" )
            binding.photoLayout3.background = ContextCompat.getDrawable(activity, R.drawable.rating_default_picture)
            binding.close3.visibility = View.INVISIBLE
            binding.photoLayout3.isEnabled = true
        }

        binding.explanationTxt.text = "• 評價與照片送出後將公開顯示且無法再修改。 \n• 如非商品實拍照或有版權問題，照片將被移除。"

        // The same button either moves on to the next item (already rated) or submits (not yet
        // rated).
        if (commodity.isRating) {
            binding.submitTxt.text = "評下一個"
        } else {
            binding.submitTxt.text = "送出"
        }

        // rating data submit
        binding.submitTxt.setOnClickListener {
            // An already-rated item skips validation and submission entirely and only moves to the
            // next item.
            if (commodity.isRating) {
                OrderTrackingManager.sendConfirmRatingPopupNextItem(position)
                activity.navigateToNextRate(position, info)
                return@setOnClickListener
            }
            // Checks run in order. If stars are shown, a zero score blocks the submit whatever
            // else is filled in. Without stars, a blank comment with no photos blocks it, or no
            // photos at all if the comment box is hidden. Photo emptiness comes from the
            // activity's checkRatingPhotoFilesEmpty.
            if (commodity.showRating == true && score == 0) {
                Toast.makeText(activity, "星星評分為必填喔！", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            } else if (commodity.showRating != true &&
                commodity.showComment == true &&
                binding.writeRatingEditText.text.toString().isBlank() &&
                (activity.checkRatingPhotoFilesEmpty(binding))
            ) {
                Toast.makeText(activity, "請填入內容喔！", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            } else if (commodity.showRating != true &&
                commodity.showComment != true && activity.checkRatingPhotoFilesEmpty(binding)
            ) {
                Toast.makeText(activity, "請填入內容喔！", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            } else {
                // The event name records what was filled in and the page index. Stars plus text
                // with no photos on page 1 sends "a_ratingPopup_confirmStarReview_1". The first
                // branch that matches wins.
                if (commodity.showRating == true) {
                    if (score >= 0 && binding.writeRatingEditText.text.toString().trim() != "" &&
                        !activity.checkRatingPhotoFilesEmpty(binding)
                    ) {
                        OrderTrackingManager.sendConfirmRating("a_ratingPopup_confirmStarReviewPhoto_" + position)
                    } else if (score >= 0 && binding.writeRatingEditText.text.toString().trim() != "") {
                        OrderTrackingManager.sendConfirmRating("a_ratingPopup_confirmStarReview_" + position)
                    } else if (score >= 0 && !activity.checkRatingPhotoFilesEmpty(binding)) {
                        OrderTrackingManager.sendConfirmRating("a_ratingPopup_confirmStarPhoto_" + position)
                    } else if (score >= 0) {
                        OrderTrackingManager.sendConfirmRating("a_ratingPopup_confirmStar_" + position)
                    }
                } else {
                    // Without stars, at least one of text or photos passed validation, so one of
                    // these three branches sends an event.
                    if (binding.writeRatingEditText.text.toString().trim() != "" &&
                        !activity.checkRatingPhotoFilesEmpty(binding)
                    ) {
                        OrderTrackingManager.sendConfirmRating("a_ratingPopup_confirmReviewPhoto_" + position)
                    } else if (binding.writeRatingEditText.text.toString().trim() != "") {
                        OrderTrackingManager.sendConfirmRating("a_ratingPopup_confirmReview_" + position)
                    } else if (!activity.checkRatingPhotoFilesEmpty(binding)) {
                        OrderTrackingManager.sendConfirmRating("a_ratingPopup_confirmPhoto_" + position)
                    }
                }
                // Runs on the IO dispatcher inside the activity's lifecycleScope, so the
                // submission is cancelled if the activity is destroyed.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    submitRating(activity, position, binding, commodity, score)
                }
            }
        }

        // Skip to next time
        binding.rateNextTimeTxt.setOnClickListener {
            // A null skip notice shows an empty toast rather than failing.
            Toast.makeText(
                activity,
                commodity.skip_toast_notice ?: "", Toast.LENGTH_SHORT
            ).show()
            OrderTrackingManager.sendCloseRating(position)
            val sharePreference = SharePreferenceDBPx(activity)
            // Saves the skip time in epoch milliseconds as a string. The main page and all other
            // pages each have their own key.
            if (activity.page == Constants.dejavu_page_main) {
                sharePreference.putString(
                    "skip_rating_time_main",
                    Date().time.toString()
                )
            } else {
                sharePreference.putString(
                    "skip_rating_time",
                    Date().time.toString()
                )
            }
            // The safe call makes this a no-op when the activity has no popup dialog.
            activity.popDialog?.dismiss()
        }
        // The root must be added to the container here, since the pager only receives the returned
        // key.
        container.addView(binding.root)
        return binding.root
    }

    /**
     * Called by the pager for the page now shown; the activity keeps the position and view for
     * later use.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        activity.currentRatingPagerPosition = position
        activity.currentRatingPagerView = obj as View
    }

    /**
     * Works because instantiateItem returns the page's root view itself as the key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean =
        view === obj

    /**
     * The cast needs the inflated root to be a ConstraintLayout; any other root type would throw
     * here.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as ConstraintLayout)
    }

}
