/*
 * Shows a non-cancelable dialog that pages through an order's commodities awaiting review, where
 * each can be scored, commented on and given up to three photos before submitting. onCreate starts
 * a RatingViewModel fetch on an IO coroutine. The reviewListInfo observer builds the pager pages,
 * and the reviewCreateInfo observer marks the submitted commodity rated, then shows the next
 * unrated one or finishes. Picked or captured photos are downsampled, saved as cache JPEGs and
 * kept per pager position. On recreation, the saved photos, text, score and position, plus any
 * held-back picker result, are replayed once the review list reloads.
 */
package com.dradadex.projectx.order

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.databinding.DialogRatingContainerBinding
import com.dradadex.projectx.databinding.DialogRatingContentBinding
import com.dradadex.projectx.model.ReviewListInfo_Commodity
import com.dradadex.projectx.tracking.OrderTrackingManager
import com.dradadex.projectx.utils.AlertDialogUtil
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.SharePreferenceDBPx
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.onSingleClick
import com.dradadex.projectx.utils.setPathWithPlaceholder
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.utils.setVisibleOrInvisible
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Every pager page reads and writes activity fields such as currentRatingPagerView,
 * differentRatingPhotoFiles and submittedRatingPosition, so the page adapter is an inner class
 * sharing this state.
 */
class RatingPopupActivity : BaseActivity<RatingViewModel>() {

    companion object {
        val TAG: String = "RatingPopupActivity"

        /**
         * Returns true while the last "rate next time" tap is under 10 days old. When page is
         * "main" it reads the main-page key, otherwise the other key. A null context returns true,
         * and an absent or blank timestamp returns false. Example: a skip stored on day 0 returns
         * true when checked on day 9 and false from day 10 on.
         */
        fun checkOrderRatingSkip(mContext: Context?, page: String): Boolean {
            if (mContext == null) { return true }
            val sharedPreferencesDBPx = SharePreferenceDBPx(mContext)
            val ratingTime: String = if (page == "main") {
                sharedPreferencesDBPx.getStringWithDefault("skip_rating_time_main","")
            } else {
                sharedPreferencesDBPx.getStringWithDefault("skip_rating_time", "")
            }

            if (ratingTime.isNullOrBlank()) { return false }

            // The stored string is the System.currentTimeMillis value that rateNextTimeTxt writes.
            val rating_time = Utils.parseLong(ratingTime)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = rating_time
            // Adding DAY_OF_MONTH through Calendar rolls over month ends, so a skip on the 25th of
            // a 30-day month expires on the 5th of the next month.
            calendar.add(Calendar.DAY_OF_MONTH, 10)
            val additionDay = calendar.time
            XLog.e(TAG,"Date().time : ${Date().time}")
            XLog.e(TAG,"rating_time : ${rating_time}")

            if (Date().time >= additionDay.time) {
                XLog.d(TAG, "skip within 10 days")
                return false
            }
            return true

        }

    }

    /**
     * Inflated once in onCreate and shown as the dialog's content; the pages are attached into its
     * ratingPager.
     */
    lateinit var binding: DialogRatingContainerBinding
    /**
     * Hosts binding.root; finish and onDestroy dismiss it when it has been initialized.
     */
    lateinit var PopDialog : Dialog

    /**
     * Request codes matched in onActivityResult; any other code is passed to super.
     */
    private val REQUEST_CODE_CAPTURE_IMAGE = 2015
    private val REQUEST_CODE_PICK_IMAGE = 2016
    private val REQUEST_CODE_ASK_PERMISSIONS = 123

    /**
     * The order matters: showOptionDialog treats index 0 as the photo album and index 1 as the
     * camera.
     */
    private val options = arrayListOf(" 選擇相片", " 相機拍照")
    /**
     * currentRatingPagerPosition and currentRatingPagerView are set by setPrimaryItem and name the
     * page that photo results, restores and saved state act on.
     */
    private var currentRatingPagerPosition = 0
    private var currentRatingPagerView: View? = null
    /**
     * Index of the page whose unrated commodity was last submitted; the reviewCreateInfo observer
     * marks that commodity and searches onward from it.
     */
    private var submittedRatingPosition = 0
    /**
     * Pager index read back from saved state and applied once the review list has loaded.
     */
    private var restorePagerPosition = 0


    /**
     * Target of the last camera capture; it is used as the picked image when the result Intent
     * carries no data.
     */
    private var imgUri: Uri? = null
    /**
     * isRestore is set by onRestoreInstanceState and cleared by resetRestoreData. While it is set,
     * picker results are held back until the pages are rebuilt.
     */
    private var isRestore: Boolean = false
    private var isRestoreForResult: Boolean = false
    /**
     * Picker result that arrived during a restore; the reviewListInfo observer replays it.
     */
    private var restoreIntentResult: Intent? = null
    // 對應每個時間商品的觀評照片檔
    val differentRatingPhotoFiles = arrayListOf<ArrayList<File?>>()
    /**
     * File URIs of the current page's photos. They are saved in onSaveInstanceState and reloaded
     * into the slots on restore.
     */
    private var restoreUris: ArrayList<Uri> = arrayListOf()
    private var restoreRatingText: String = ""
    private var restoreRatingScore = 0f

    /**
     * Chooses which skip-time preference key rateNextTimeTxt writes.
     */
    var page: String = Constants.dejavu_page_orders // 預設是從訂單也點進來的
    private var order_no: String? = null
    private val permissionRationaleMsg = "您的相機與照片權限尚未開啟，立刻前往應用程式設定 → 權限 → 允許「相機」及「相片」權限，享有限時評價贈生活幣回饋～"

    /**
     * A new ViewModelProvider is built on each call, but it returns the same RatingViewModel
     * instance for this activity, so the binding and the observers share state.
     */
    override fun getAViewModel(): RatingViewModel {
        return ViewModelProvider(this).get(RatingViewModel::class.java)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {

        // The no-title feature has to be requested before super.onCreate, while no content has
        // been added to the window.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setTheme(R.style.RatingPopupActivityTheme)

        // order_no may be null; getReviewListInfo then sends an empty string.
        order_no = intent?.getStringExtra("order_no")
        page = intent?.getStringExtra("page") ?: Constants.dejavu_page_orders
        // The view tracking event is sent only when a ref extra exists, with an empty string if
        // its value is null.
        intent?.takeIf { it.hasExtra("ref") }?.apply {
            OrderTrackingManager.sendViewRatingPop(getStringExtra("ref") ?: "")
        }
        binding = DialogRatingContainerBinding.inflate(layoutInflater)
        binding.viewmodel = getAViewModel()
        binding.lifecycleOwner = this
        binding.projectXInitializedManager = ProjectXInitializedManager
        // Observers are registered before the fetch starts, and the dialog is shown at once with
        // an empty pager that fills in when reviewListInfo emits.
        initObserver()
        getReviewListInfo()
        showRatingDialog()
    }

    private fun getReviewListInfo() {
        // The view model call runs on the IO dispatcher; its result comes back through LiveData,
        // which the observers receive on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            getAViewModel().getReviewListInfo(order_no.orEmpty())
        }
    }

    private fun initObserver() {
        // Each emission rebuilds the adapter; a null or empty commodity list finishes the activity
        // inside setUpRatingDialogViews.
        getAViewModel().reviewListInfo.observe(this) {
            getAViewModel().hideLoading()
            XLog.e(TAG,"reviewlist info observe ,isRestore : ${isRestore}")
            setUpRatingDialogViews(it?.commodities)
            // After recreation, the pager jumps to the saved page if that index still exists. That
            // page's view is found directly by its tag so that restoreRatingData and the photo
            // replay below act on it.
            if (isRestore) {
                if (restorePagerPosition < (it?.commodities?.size ?: 0)) {
                    binding.ratingPager.currentItem = restorePagerPosition
                    currentRatingPagerPosition = restorePagerPosition
                    currentRatingPagerView = binding.ratingPager.findViewWithTag("View$restorePagerPosition")
                }
                restoreRatingData()
                handleImagePickerOrCameraResult(restoreIntentResult)
            }
        }

        // Runs after a submit; null values and a finishing activity are ignored.
        getAViewModel().reviewCreateInfo.observe(this) {
            getAViewModel().hideLoading()
            if(isFinishing || it == null) return@observe
            Toast.makeText(this, it.toastNotice, Toast.LENGTH_SHORT).show()
            // Marking the commodity rated on the shared list makes the search loops below, the
            // adapter and navigateToNextRate all treat it as done.
            getAViewModel().reviewListInfo.value?.let { // 重設一次該口的評價狀態
                it.commodities?.get(submittedRatingPosition)?.isRating = true
            }
            val data = getAViewModel().reviewListInfo.value
            // 找下一個沒評分的商品，如果沒有就finish
            var nextPosition = -1
            // The search runs from the submitted index to the end, then wraps to the start.
            // Example with three items, where 0 is unrated, 1 was just submitted and 2 is rated:
            // the first loop finds nothing in 1..2, and the second returns 0.
            for (i in submittedRatingPosition until data?.commodities?.size!!) {
                if (!data.commodities[i].isRating) {
                    nextPosition = i
                    break
                }
            }
            // 如果一直找不到可以評分的，就從頭開始找
            if (nextPosition == -1) {
                for (i in 0 until submittedRatingPosition) {
                    if (!data.commodities[i].isRating) {
                        nextPosition = i
                        break
                    }
                }
            }

            XLog.e(TAG,"nextPosition : ${nextPosition}")

            // With no unrated commodity left the activity finishes. Otherwise the submitted page
            // is switched in place to the same thank-you state instantiateItem builds for rated
            // commodities, and then the pager moves on.
            if (nextPosition == -1) {
                finish()
            } else {
                // 主畫面上的title文字改為已謝謝您的評價，刪除遠上面的評價星星列table，改蓋掉
                val submittedView: View? = binding.ratingPager.findViewWithTag<View>("View$submittedRatingPosition")
                val ratingLayout = submittedView?.findViewById<ConstraintLayout>(R.id.ratingLayout)
                val alreadyRatingLayout = submittedView?.findViewById<ConstraintLayout>(R.id.alreadyRatingLayout)
                val explanationTxt = submittedView?.findViewById<TextView>(R.id.explanationTxt)
                val submitTxt = submittedView?.findViewById<TextView>(R.id.submitTxt)
                val titleTxt = submittedView?.findViewById<TextView>(R.id.titleTxt)
                ratingLayout?.visibility = View.INVISIBLE
                alreadyRatingLayout?.visibility = View.VISIBLE
                explanationTxt?.visibility = View.GONE
                submitTxt?.text = "評下一個"
                data.commodities[submittedRatingPosition].isRating = true
                titleTxt?.text = "謝謝您的熱心評價！"
                binding.ratingPager.currentItem = nextPosition
            }
        }

    }

    /**
     * Reads from currentRatingPagerView, so it has to run after that view points at the restored
     * page.
     */
    private fun restoreRatingData() {
        XLog.e(TAG,"restoreRatingData restoreRatingScore = $restoreRatingScore , restoreRatingText = $restoreRatingText")
        val ratingBarPx = currentRatingPagerView?.findViewById<AppCompatRatingBar>(R.id.rating_score_px)
        val writeRatingEditText = currentRatingPagerView?.findViewById<EditText>(R.id.writeRatingEditText)
        ratingBarPx?.rating = restoreRatingScore
        writeRatingEditText?.setText(restoreRatingText, TextView.BufferType.EDITABLE)
    }

    private fun showRatingDialog() {
        XLog.e(TAG,"showRatingDialog")
        // Keeps a second dialog from being shown while one is already up.
        if (::PopDialog.isInitialized && PopDialog.isShowing) return
        PopDialog = Dialog(this, R.style.RatingDialogTheme)
        PopDialog.setCanceledOnTouchOutside(false)
        // Back presses and outside touches cannot close the dialog; it closes only through the
        // dismiss calls in finish and onDestroy.
        PopDialog.setCancelable(false)
        PopDialog.setOnCancelListener {
            XLog.e(TAG, "PopDialog cancel")
        }
        PopDialog.setOnDismissListener {
            XLog.e(TAG, "PopDialog dismiss")
        }
        if (isFinishing) return
        PopDialog.show()
        PopDialog.setContentView(binding.root)
    }

    /**
     * Sets up the pages, the counter text and the arrows for the commodities; a null or empty list
     * finishes the activity instead.
     */
    private fun setUpRatingDialogViews(commodities: List<ReviewListInfo_Commodity>?) {
        if (commodities.isNullOrEmpty()) {
            finish()
            return
        }
        XLog.e(TAG,"commodities : ${commodities}")
        // 因為兩個物品共用一個diag，所以每個要有自己的屬性
        binding.ratingPager.offscreenPageLimit = commodities.size
        // One photo file list per commodity, indexed by pager position; each call appends a fresh
        // set after any lists already present.
        for (i in 0 until commodities.size) {
            val files = arrayListOf<File?>()
            differentRatingPhotoFiles.add(files)
        }
        val adapter = RatingPagerAdapter(commodities)
        binding.ratingPager.adapter = adapter

        // The counter is 1-based, e.g. "1/3待評價" for the first of three.
        binding.ratingCountTxt.text = "${binding.ratingPager.currentItem + 1}/${commodities.size}待評價"
        // The left arrow starts hidden because the pager opens at position 0; the right arrow
        // shows only when there is more than one page.
        binding.ratingLeftArrowImg.setVisibleOrInvisible(false)
        binding.ratingRightArrowImg.setVisibleOrInvisible(commodities.size > 1)

        binding.ratingLeftArrowImg.onSingleClick(lifecycleScope) {
            binding.ratingPager.currentItem = binding.ratingPager.currentItem - 1
        }

        binding.ratingRightArrowImg.onSingleClick(lifecycleScope) {
            binding.ratingPager.currentItem = binding.ratingPager.currentItem + 1
        }

        // Keeps the arrows and counter in step with the selected page. It sends a forward or
        // backward tracking event by comparing the new position with the previously selected one,
        // and reports currentRatingPagerPosition as the index.
        binding.ratingPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            var lastPosition = 0
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                XLog.e(TAG,"onPageSelected : ${position}")
                binding.ratingLeftArrowImg.setVisibleOrInvisible(position > 0)
                binding.ratingRightArrowImg.setVisibleOrInvisible(commodities.size > 1 && position < commodities.size - 1)
                binding.ratingCountTxt.text = "${position + 1}/${commodities.size}待評價"
                if (position > lastPosition) {
                    OrderTrackingManager.sendForwardRatingPopupItem(currentRatingPagerPosition)
                } else {
                    OrderTrackingManager.sendBackwardRatingPopupItem(currentRatingPagerPosition)
                }
                lastPosition = position
            }
            override fun onPageScrollStateChanged(num: Int) {}
        })
    }

    /**
     * Builds one page per commodity. The list is the one held by reviewListInfo, so isRating
     * changes made by the observers are seen by later page builds and button clicks.
     */
    inner class RatingPagerAdapter(val commodities: List<ReviewListInfo_Commodity>): PagerAdapter() {

        override fun getCount(): Int = commodities.size

        /**
         * Pages are keyed by their root views, which instantiateItem returns directly.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun destroyItem(view: ViewGroup, position: Int, `object`: Any) {
            view.removeView(`object` as ConstraintLayout)
            XLog.e(TAG,"destroyItem position : ${position}")
        }

        /**
         * Inflates a page and sets its rated or unrated state, then fills in the commodity data.
         * It wires the score, the three photo slots and the submit and skip actions, and finally
         * adds the root to the container.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            XLog.e(TAG,"instantiateItem position : ${position}")
            val commodity = commodities[position]
            val itemBinding = DialogRatingContentBinding.inflate(LayoutInflater.from(container.context), container, false)
            itemBinding.projectXInitializedManager = ProjectXInitializedManager
            // Rated commodities show the thank-you layout; the rating controls are hidden but keep
            // their space because they are INVISIBLE.
            if (commodity.isRating) {
                itemBinding.alreadyRatingLayout.visibility = View.VISIBLE
                itemBinding.ratingLayout.visibility = View.INVISIBLE
                itemBinding.explanationTxt.visibility = View.GONE
                itemBinding.titleTxt.text = "謝謝您的熱心評價！"
            } else {
                itemBinding.alreadyRatingLayout.visibility = View.GONE
                itemBinding.titleTxt.text = commodity.topWording ?: ""
            }

            // The "View<position>" tag is how the activity finds this page later through
            // findViewWithTag.
            itemBinding.root.tag = "View$position"

            // 填入資料
            itemBinding.itemImage.setPathWithPlaceholder(commodity.image, R.drawable.ic_item_placeholder, this@RatingPopupActivity)
            itemBinding.itemDescriptionTxt.text = commodity.name ?: ""
            // The deadline row is hidden only when both the deadline and the notice are null or
            // empty.
            if (commodity.deadline.isNullOrEmpty() && commodity.deadlineNotice.isNullOrEmpty()) {
                itemBinding.deadlineLayout.visibility = View.GONE
            } else {
                itemBinding.deadLineTxt.text = commodity.deadline
                itemBinding.deadlineNoticeTxt.text = " " + commodity.deadlineNotice
            }
            itemBinding.ratingScoreLayout.setVisibleOrGone(commodity.showRating == true)
            // Holds the last star value truncated to an int, so 3.5 stars becomes 3. It stays 0
            // when showRating is not true, because no listener is attached. RatingSubmitter
            // receives this holder.
            val score = Ref.IntRef()
            itemBinding.ratingScorePx.takeIf { commodity.showRating == true}?.setOnRatingBarChangeListener { _, rating, _ ->
                score.element = rating.toInt()
            }
            itemBinding.writeRatingEditText.setVisibleOrGone(commodity.showComment == true)
            itemBinding.ratingPictureLayout.setVisibleOrGone(commodity.showImages == true)

            // All three slots open the same chooser. Slots 2 and 3 start disabled, and
            // setPhotoLayoutStatus enables the next empty slot as photos are added.
            itemBinding.photoLayout1.onSingleClick(this@RatingPopupActivity.lifecycleScope) {
                setPhotoClickListener(itemBinding)
            }
            itemBinding.photoLayout2.isEnabled = false
            itemBinding.photoLayout2.onSingleClick(this@RatingPopupActivity.lifecycleScope) {
                setPhotoClickListener(itemBinding)
            }
            itemBinding.photoLayout3.isEnabled = false
            itemBinding.photoLayout3.onSingleClick(this@RatingPopupActivity.lifecycleScope) {
                setPhotoClickListener(itemBinding)
            }

            // Background for a cleared slot while a later slot still holds a photo.
            val alfa = ContextCompat.getColor(this@RatingPopupActivity, R.color.color_gray_f9f)

            // Clearing slot 1 removes its tagged file from this page's list and re-enables the
            // slot. The slot gets the add-photo background only when slot 2 is also empty.
            itemBinding.close1.onSingleClick(this@RatingPopupActivity.lifecycleScope) {
                itemBinding.photo1.setImageDrawable(null)
                // Each close button removes the file kept in its own slot's tag from this page's
                // file list.
                differentRatingPhotoFiles[position].remove(itemBinding.photo1.tag as? File)
                itemBinding.photo1.tag = null

                if (itemBinding.photo2.drawable == null) {
                    itemBinding.photoLayout1.background = ContextCompat.getDrawable(this@RatingPopupActivity, R.drawable.rating_default_picture)
                } else {
                    itemBinding.photoLayout1.background = ColorDrawable(alfa)
                }
                itemBinding.photoLayout1.isEnabled = true
                itemBinding.close1.visibility = View.GONE
            }

            itemBinding.close2.onSingleClick(this@RatingPopupActivity.lifecycleScope) {
                itemBinding.photo2.setImageDrawable(null)
                differentRatingPhotoFiles[position].remove(itemBinding.photo2.tag as? File)
                itemBinding.photo2.tag = null

                if (itemBinding.photo3.drawable == null) {
                    itemBinding.photoLayout2.background = ContextCompat.getDrawable(this@RatingPopupActivity, R.drawable.rating_default_picture)
                } else {
                    itemBinding.photoLayout2.background = ColorDrawable(alfa)
                }
                itemBinding.photoLayout2.isEnabled = true
                itemBinding.close2.visibility = View.GONE
            }

            // Slot 3 always returns to the add-photo background, since no slot follows it.
            itemBinding.close3.onSingleClick(this@RatingPopupActivity.lifecycleScope) {
                itemBinding.photo3.setImageDrawable(null)
                differentRatingPhotoFiles[position].remove(itemBinding.photo3.tag as? File)
                itemBinding.photo3.tag = null
                itemBinding.photoLayout3.background = ContextCompat.getDrawable(this@RatingPopupActivity, R.drawable.rating_default_picture)

                itemBinding.photoLayout3.isEnabled = true
                itemBinding.close3.visibility = View.GONE
            }

            itemBinding.explanationTxt.text =
                "• 評價與照片送出後將公開顯示且無法再修改。 \n• 如非商品實拍照或有版權問題，照片將被移除。"

            // The button reads "評下一個" (rate next) for a rated commodity and "送出" (send) otherwise.
            itemBinding.submitTxt.text = if (commodity.isRating) "評下一個" else "送出"
            itemBinding.submitTxt.onSingleClick(this@RatingPopupActivity.lifecycleScope) {
                // Only an unrated commodity updates submittedRatingPosition, so pressing the
                // button on a rated page leaves the observer pointing at the last real submission.
                if (!commodity.isRating) submittedRatingPosition = position
                // Both branches launch the same submit. When images are enabled, restore data is
                // also cleared if no slot holds a photo.
                if (commodity.showImages == true) {
                    lifecycleScope.launch {
                        RatingSubmitter(this@RatingPopupActivity, position, itemBinding, commodity, score).submit()
                    }
                    if(checkRatingPhotoFilesEmpty(itemBinding)) { //送出後檢查照片，如果沒有照片就清掉假restore
                        resetRestoreData()
                    }

                } else {
                    lifecycleScope.launch {
                        RatingSubmitter(this@RatingPopupActivity, position, itemBinding, commodity, score).submit()
                    }
                }

                // The label check sends an already rated page straight to the next unrated
                // commodity; after a fresh submission, the reviewCreateInfo observer does the
                // moving instead.
                if(itemBinding.submitTxt.text.toString() == "評下一個") { //如果按下評下一個
                    navigateToNextRate(position, commodities) //先focus第一時間評完的下一個
                }
            }

            // Stores the current time under this page's skip key, which checkOrderRatingSkip later
            // reads. It then moves to the next unrated commodity without submitting. A page value
            // matching neither constant writes nothing.
            itemBinding.rateNextTimeTxt.onSingleClick(this@RatingPopupActivity.lifecycleScope) {
                when (page) {
                    Constants.dejavu_page_orders -> {
                        val res = SharePreferenceDBPx(this@RatingPopupActivity)
                        res.setValue("skip_rating_time", System.currentTimeMillis().toString())
                    }

                    Constants.dejavu_page_main -> {
                        val res = SharePreferenceDBPx(this@RatingPopupActivity)
                        res.setValue("skip_rating_time_main", System.currentTimeMillis().toString())
                    }
                }
                navigateToNextRate(position, commodities)
                // Any exception from the tracking call is caught and ignored.
                try {
                    OrderTrackingManager.sendRatingPopupClickSkipEvent(order_no ?: "", commodity.commodityUuid ?: "")
                } catch (e: Exception) { }
            }

            container.addView(itemBinding.root)
            return itemBinding.root
        }

        /**
         * ViewPager calls this for the page currently shown, and it is the usual source of the
         * position and view that photo handling and state saving act on.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            XLog.e(TAG,"setPrimaryItem position : ${position}")
            currentRatingPagerPosition = position
            currentRatingPagerView = `object` as View
        }

        /**
         * Does nothing when all three slots already hold images. Otherwise it chooses the
         * permission check by API level; below API 23 it goes straight to the options dialog.
         */
        fun setPhotoClickListener(itemBinding: DialogRatingContentBinding) {
            if(itemBinding.photo1.drawable != null && itemBinding.photo2.drawable != null && itemBinding.photo3.drawable != null) return
            when {
                Utils.isAboveOrEqualAndroid13() -> {
                    requestPermissionAboveAndroid13()
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                    requestPermissionBelowAndroid13()
                }
                else -> {
                    showOptionDialog()
                }
            }
        }
    }

    private fun showOptionDialog() {
        // Each row uses row_upload_rating_picture_option and shows one of the options strings.
        val adapter: ArrayAdapter<String> = ArrayAdapter(this, R.layout.row_upload_rating_picture_option, R.id.option, options)
        val builder = AlertDialog.Builder(this)
                .setTitle(null)
                .setCancelable(true)
                .setAdapter(adapter) { _, which ->
                    when (which) {
                        // Album: a chooser around ACTION_GET_CONTENT, with an ACTION_PICK on the
                        // media store offered as an extra initial intent, both limited to images.
                        0 -> {
                            //photo album
                            val imageIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                                type = "image/*"
                            }

                            val docIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
                                type = "image/*"
                            }
                            Intent.createChooser(imageIntent, "Select Image").apply {
                                putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(docIntent))
                                startActivityForResult(this, REQUEST_CODE_PICK_IMAGE)
                            }
                        }
                        // Camera: the capture is written into the URI passed as EXTRA_OUTPUT, so
                        // the result Intent usually has no data and onActivityResult falls back to
                        // imgUri.
                        1 -> {
                            //camera
                            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, setImageUriBelowN())
                            } else {
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, setImageUri())
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            }
                            // The capture starts only if some app can handle the intent.
                            if (intent.resolveActivity(this.packageManager) != null) {
                                startActivityForResult(intent, REQUEST_CODE_CAPTURE_IMAGE)
                            }
                        }
                    }
                }
        val dialog: AlertDialog = builder.create()
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        dialog.setOnCancelListener { dialog1: DialogInterface ->
            dialog1.dismiss()
        }
    }

    fun setImageUriBelowN(): Uri {
        val outDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
        if(!outDir.exists()) {
            outDir.mkdirs()
        }
        val outFile = File(outDir.path, Date().time.toString() + ".jpg")
        imgUri = Uri.fromFile(outFile)
        return imgUri!!
    }

    /**
     * Uses the same target path as setImageUriBelowN, but wraps it through FileProvider under the
     * authority packageName + ".fileprovider". That authority must match a provider declared for
     * the app, or getUriForFile throws.
     */
    fun setImageUri(): Uri {
        val outDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
        if(!outDir.exists()) {
            outDir.mkdirs()
        }
        val outFile = File(outDir.path, Date().time.toString() + ".jpg")
        imgUri = FileProvider.getUriForFile(this, this.packageName + ".fileprovider", outFile)
        return imgUri!!
    }

    /**
     * Reads DISPLAY_NAME from the first row; returns null when the resolver returns no cursor.
     */
    private fun queryName(resolver: ContentResolver, uri: Uri): String? {
        val returnCursor: Cursor = resolver.query(uri, null, null, null, null) ?: return null
        val nameIndex: Int = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        returnCursor.moveToFirst()
        val name: String? = returnCursor.getString(nameIndex)
        returnCursor.close()
        return name
    }

    /**
     * Puts a new or restored image into the current page. Restored URIs fill the slots in order
     * and go back into the page's file list, with each file set as its slot's tag. Otherwise the
     * image is decoded and shown in the first empty slot, and when decoding succeeds it is saved
     * as a cache JPEG appended to the list.
     */
    private fun handleImagePickerOrCameraResult(result: Intent?) {
        XLog.e(TAG,"handleImagePickerOrCameraResult : isRestore = ${isRestore}")
        val photoLayout = currentRatingPagerView?.findViewById<LinearLayout>(R.id.photoLayout)
        val photo1 = currentRatingPagerView?.findViewById<ImageView>(R.id.photo1)
        val photo2 = currentRatingPagerView?.findViewById<ImageView>(R.id.photo2)
        val photo3 = currentRatingPagerView?.findViewById<ImageView>(R.id.photo3)
        val explanationTxt = currentRatingPagerView?.findViewById<TextView>(R.id.submitTxt)

        if (isRestore && restoreUris.isNotEmpty()) {
            XLog.e(TAG,"restoreUris size : " + restoreUris.size)
            for (index in 0 until restoreUris.size) {
                if (index == 0) photo1?.setImageURI(restoreUris[index])
                if (index == 1) photo2?.setImageURI(restoreUris[index])
                if (index == 2) photo3?.setImageURI(restoreUris[index])
                // The saved URIs came from Uri.fromFile, so their path gives back the original
                // file.
                restoreUris[index].path?.let {file ->
                    val restoredFile = File(file)
                    differentRatingPhotoFiles[currentRatingPagerPosition].add(restoredFile)
                    listOf(photo1, photo2, photo3).getOrNull(index)?.tag = restoredFile
                }
            }

        }

        // Without a held-back picker result there is no new image to add, so the restore ends
        // after refreshing the slot states.
        if (isRestore && !isRestoreForResult) {
            setPhotoLayoutStatus()
            resetRestoreData()
            return
        }

        photoLayout?.takeIf { it.visibility == View.GONE }?.visibility = View.VISIBLE
        // Gallery results carry the picked URI; camera results fall back to imgUri.
        val uri = if (result?.data == null) imgUri else result.data
        val bitmap = getThumbnail(uri)
        // The target slot is found before any image is set. It is therefore the slot the branch
        // below fills, and it receives the file tag that the close buttons remove by.
        val targetPhoto = listOf(photo1, photo2, photo3).firstOrNull { it?.drawable == null }

        if (photo1?.drawable == null) {
            if (bitmap != null) photo1?.setImageBitmap(bitmap)
            else photo1?.setImageURI(uri)
        } else if (photo2?.drawable == null) {
            if (bitmap != null) photo2?.setImageBitmap(bitmap)
            else photo2?.setImageURI(uri)
        } else if (photo3?.drawable == null) {
            if (bitmap != null) photo3?.setImageBitmap(bitmap)
            else photo3?.setImageURI(uri)
        }

        // Only a decoded bitmap produces an upload file. When decoding fails, the slot shows the
        // URI directly and no file is added.
        bitmap?.run {
            val file = convertBitmapToFile(this)
            differentRatingPhotoFiles[currentRatingPagerPosition].add(file)
            targetPhoto?.tag = file
            XLog.e(TAG,"add(convertBitmapToFile size : " + differentRatingPhotoFiles[currentRatingPagerPosition].size)

        }

        setPhotoLayoutStatus()
        resetRestoreData()
    }

    /**
     * Updates each filled slot's enabled state, background and close button, and prepares an empty
     * slot to take the next photo. Example: with only slot 1 filled, slot 1 is disabled with
     * close1 shown above the image, and slot 2 gets the add-photo background and is enabled.
     */
    private fun setPhotoLayoutStatus() {
        // 形狀修改
        val photo1 = currentRatingPagerView?.findViewById<ImageView>(R.id.photo1)
        val photoLayout1 = currentRatingPagerView?.findViewById<RelativeLayout>(R.id.photoLayout1)
        val close1 = currentRatingPagerView?.findViewById<ImageView>(R.id.close1)

        val photo2 = currentRatingPagerView?.findViewById<ImageView>(R.id.photo2)
        val photoLayout2 = currentRatingPagerView?.findViewById<RelativeLayout>(R.id.photoLayout2)
        val close2 = currentRatingPagerView?.findViewById<ImageView>(R.id.close2)

        val photo3 = currentRatingPagerView?.findViewById<ImageView>(R.id.photo3)
        val photoLayout3 = currentRatingPagerView?.findViewById<RelativeLayout>(R.id.photoLayout3)
        val close3 = currentRatingPagerView?.findViewById<ImageView>(R.id.close3)
        if (photo1?.drawable != null) {
            XLog.e(TAG,"photo1?.drawable == null")
            photoLayout1?.isEnabled = false
            photoLayout1?.setBackgroundColor(Color.TRANSPARENT)
            if (photo2?.drawable == null) {
                photoLayout2?.background = ContextCompat.getDrawable(this@RatingPopupActivity, R.drawable.rating_default_picture)
                photoLayout2?.isEnabled = true
            } else if (photo3?.drawable == null) {
                photoLayout3?.background = ContextCompat.getDrawable(this@RatingPopupActivity, R.drawable.rating_default_picture)
                photoLayout3?.isEnabled = true
            }
            close1?.bringToFront()
            close1?.visibility = View.VISIBLE
        }
        if (photo2?.drawable != null) {
            photoLayout2?.isEnabled = false
            photoLayout2?.visibility = View.VISIBLE
            photoLayout2?.setBackgroundColor(Color.TRANSPARENT)
            if (photo1?.drawable == null) {
                photoLayout1?.background = ContextCompat.getDrawable(this@RatingPopupActivity, R.drawable.rating_default_picture)
            } else if (photo3?.drawable == null) {
                photoLayout3?.background = ContextCompat.getDrawable(this@RatingPopupActivity, R.drawable.rating_default_picture)
                photoLayout3?.isEnabled = true
            }
            close2?.bringToFront()
            close2?.visibility = View.VISIBLE
        }
        if (photo3?.drawable != null) {
            photoLayout3?.isEnabled = false
            photoLayout3?.visibility = View.VISIBLE
            photoLayout3?.setBackgroundColor(Color.TRANSPARENT)
            if (photo1?.drawable == null) {
                photoLayout1?.background = ContextCompat.getDrawable(this@RatingPopupActivity, R.drawable.rating_default_picture)
            } else if (photo2?.drawable == null) {
                photoLayout2?.background = ContextCompat.getDrawable(this@RatingPopupActivity, R.drawable.rating_default_picture)
            }
            close3?.bringToFront()
            close3?.visibility = View.VISIBLE
        }
    }

    /**
     * Clears all restore state so that later picker results are handled immediately.
     */
    private fun resetRestoreData() {
        isRestore = false
        isRestoreForResult = false
        restoreIntentResult = null
        restoreRatingScore = 0f
        restoreRatingText = ""
        restoreUris.clear()
    }

    /**
     * Decodes a downsampled image in two passes. The first reads only the dimensions; the second
     * decodes with a power-of-two sample size chosen from the longer side against 600 px. Any
     * exception returns null.
     */
    private fun getThumbnail(uri: Uri?) : Bitmap? {
        uri ?: return null
        var bitmap: Bitmap? = null
        try {
            val input = contentResolver.openInputStream(uri)
            val onlyBoundsOptions = BitmapFactory.Options()
            onlyBoundsOptions.inJustDecodeBounds = true
            onlyBoundsOptions.inDither = true //optional
            onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888 //optional
            BitmapFactory.decodeStream(input, null, onlyBoundsOptions)
            input!!.close()
            // Bounds of -1 mean the stream could not be read as an image.
            if (onlyBoundsOptions.outWidth == -1 || onlyBoundsOptions.outHeight == -1) {
                return null
            }

            val originalSize =
                if (onlyBoundsOptions.outHeight > onlyBoundsOptions.outWidth) onlyBoundsOptions.outHeight
                else onlyBoundsOptions.outWidth

            // Uses integer division: a 1900 px long side gives 1900/600 = 3, so the ratio is 3.0;
            // 600 px or less keeps 1.0.
            val ratio: Double =
                if (originalSize > 600) (originalSize / 600).toDouble()
                else 1.0

            val bitmapOptions = BitmapFactory.Options()
            // Continuing the example, a ratio of 3.0 becomes a sample size of 2, so the 1900 px
            // side decodes to 950 px.
            bitmapOptions.inSampleSize = getPowerOfTwoForSampleRatio(ratio)
            bitmapOptions.inDither = true //optional
            bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888 //optional

            val inputStream = contentResolver.openInputStream(uri)
            val decoded = BitmapFactory.decodeStream(inputStream, null, bitmapOptions)
            inputStream!!.close()
            bitmap = decoded
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * Rounds the ratio down to a power of two, e.g. 3.0 gives 2 and 5.0 gives 4. A value below 1
     * makes highestOneBit return 0, which falls back to 1.
     */
    private fun getPowerOfTwoForSampleRatio(ratio: Double): Int {
        val k = Integer.highestOneBit(kotlin.math.floor(ratio).toInt())
        return if (k == 0) 1 else k
    }

    /**
     * Wraps a string as a multipart/form-data part body.
     */
    fun createRequestBody(value: String): RequestBody {
        return value.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    }

    /**
     * Builds one part per list entry, named images[index] and carrying the file's own name. A null
     * entry leaves null at the same index, so the array length always equals the list size.
     */
    fun createRequestFileBody(files: ArrayList<File?>): Array<MultipartBody.Part?> {
        val arrayMultipartBody: Array<MultipartBody.Part?> = arrayOfNulls(files.size)
        for (index in 0 until files.size) {
            files[index]?.let { realFile ->
                XLog.e(TAG,"files : ${index} = " + realFile.name)
                val requestFile: RequestBody = realFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                arrayMultipartBody[index] = MultipartBody.Part.createFormData("images[${index}]", realFile.name, requestFile)
            }
        }
        return arrayMultipartBody
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into the external cache directory under a
     * millis-based name; any exception yields null.
     */
    private fun convertBitmapToFile(bitmap: Bitmap): File? {
        var file: File? = null
        try {
            file = File(externalCacheDir, Date().time.toString() + ".jpg")
            file.createNewFile()
            val bos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            val bitmapData = bos.toByteArray()

            //write the bytes in file
            val fos = FileOutputStream(file)
            fos.write(bitmapData)
            fos.flush()
            fos.close()

        } catch (e: Exception) {
            e.printStackTrace()
            file = null
        }
        return file
    }

    /**
     * Moves the pager to the first unrated commodity at or after position, wrapping to the start.
     * The pager stays put when all are rated; unlike the reviewCreateInfo observer, this never
     * finishes the activity.
     */
    fun navigateToNextRate(position: Int, commodities: List<ReviewListInfo_Commodity>) {
        // 評論畫面已關顯示評論狀態,改focus到下個待評商品
        var nextPosition = -1
        for (i in position until commodities.size) {
            if (!commodities[i].isRating) {
                nextPosition = i
                break
            }
        }
        // 如果一直找不到可以評分的，就從頭開始找
        if (nextPosition == -1) {
            for (i in 0 until position) {
                if (!commodities[i].isRating) {
                    nextPosition = i
                    break
                }
            }
        }
        if (nextPosition != -1) {
            binding.ratingPager.currentItem = nextPosition
        }
    }

    /**
     * Checks the slot images rather than the file list, so a slot showing a URI-only image counts
     * as filled.
     */
    fun checkRatingPhotoFilesEmpty(itemBinding: DialogRatingContentBinding): Boolean {
        return itemBinding.photo1.drawable == null && itemBinding.photo2.drawable == null && itemBinding.photo3.drawable == null
    }

    /**
     * Media-image and camera permissions: when both are granted the options dialog opens. If
     * either needs a rationale, the settings message is shown; otherwise both are requested.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun requestPermissionAboveAndroid13() {
        val p0 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
        val p1 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val rationale0 = shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES)
        val rationale1 = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)

        when {
            p0 == PackageManager.PERMISSION_GRANTED && p1 == PackageManager.PERMISSION_GRANTED -> {
                showOptionDialog()
            }
            (rationale0 || rationale1) -> {
                AlertDialogUtil.showPermissionRationaleDialog(this, null, permissionRationaleMsg)
            }
            else -> {
                requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES), REQUEST_CODE_ASK_PERMISSIONS)
            }
        }
    }

    /**
     * Makes the same three-way decision as requestPermissionAboveAndroid13, over external storage
     * write and read plus camera.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun requestPermissionBelowAndroid13() {
        val p0 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val p1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        val p2 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)

        val rationale0 = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val rationale1 = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
        val rationale2 = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)

        when {
            p0 == PackageManager.PERMISSION_GRANTED && p1 == PackageManager.PERMISSION_GRANTED && p2 == PackageManager.PERMISSION_GRANTED -> {
                showOptionDialog()
            }
            (rationale0 || rationale1 || rationale2) -> {
                AlertDialogUtil.showPermissionRationaleDialog(this, null, permissionRationaleMsg)
            }
            else -> {
                requestPermissions(arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA), REQUEST_CODE_ASK_PERMISSIONS)
            }
        }
    }

    /**
     * Results that are not OK are ignored. For the two picture codes, a display name containing
     * "screenshot" in any case is rejected with a dialog asking for a real product photo.
     * Otherwise the image is handled now, or held back while a restore is in progress.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        XLog.e(TAG,"onActivityResult : requestCode = ${requestCode} , resultCode = ${resultCode} , result = ${result?.toString()}")
        if (resultCode != Activity.RESULT_OK) return

        if (requestCode == REQUEST_CODE_CAPTURE_IMAGE || requestCode == REQUEST_CODE_PICK_IMAGE) {
            val uri = if (result?.data == null) imgUri else result.data
            if (uri == null) return

            val name = queryName(contentResolver, uri)
            name?.run {
                if (this.lowercase(Locale.getDefault()).contains("screenshot")) {
                    AlertDialog.Builder(this@RatingPopupActivity)
                        .setMessage("請上傳商品實拍照片哦！")
                        .setPositiveButton("確認") { dialog, _ ->
                            dialog.dismiss()
                        }.show()
                    return
                }
            }

            // During a restore this can run before the review list has reloaded, so the result is
            // stored and the reviewListInfo observer replays it.
            if (!isRestore) {
                handleImagePickerOrCameraResult(result)
            } else {
                isRestoreForResult = true
                restoreIntentResult = result
            }

        } else {
            super.onActivityResult(requestCode, resultCode, result)
        }
    }

    override fun onResume() {
        super.onResume()
        XLog.d(TAG,"onResume")
    }

    override fun onPause() {
        super.onPause()
        XLog.d(TAG,"onPause")
    }

    override fun onStop() {
        super.onStop()
        XLog.d(TAG,"onStop")
    }

    override fun onDestroy() {
        XLog.d(TAG,"onDestroy")
        // The dialog is dismissed before the activity goes away so that its window does not
        // outlive the activity.
        if (::PopDialog.isInitialized) PopDialog.dismiss()
        super.onDestroy()
    }

    override fun finish() {
        XLog.d(TAG,"finish")
        if (::PopDialog.isInitialized) PopDialog.dismiss()
        super.finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        restoreUris.clear()
        // The photo lists do not exist yet while the review list is still loading
        for (file in differentRatingPhotoFiles.getOrNull(currentRatingPagerPosition).orEmpty()) {
            if (file != null) {
                val uri = Uri.fromFile(file)
                restoreUris.add(uri)
            }
        }
        XLog.e(TAG,"onSaveInstanceState : restoreUris size = ${restoreUris.size}")
        val ratingBar = currentRatingPagerView?.findViewById<AppCompatRatingBar>(R.id.rating_score_px)
        val writeRatingText = currentRatingPagerView?.findViewById<EditText>(R.id.writeRatingEditText)
        val writeRatingString = writeRatingText?.text?.toString() ?: ""
        outState.putString("ratingText", writeRatingString)
        outState.putInt("ratingPagerPosition", currentRatingPagerPosition)
        outState.putFloat("ratingScore", ratingBar?.rating ?: 0f)
        outState.putParcelable("imgUri", imgUri)
        outState.putParcelableArrayList("restoreUris", restoreUris)
    }

    /**
     * Runs after onCreate. It sets isRestore so that onActivityResult and the reviewListInfo
     * observer replay the saved values instead of acting at once.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        XLog.e(TAG,"onRestoreInstanceState")
        isRestore = true
        // From API 33 the typed getParcelable overloads are used; older versions use the untyped
        // ones.
        val restoreUri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            savedInstanceState.getParcelable("imgUri", Uri::class.java)
        } else {
            savedInstanceState.getParcelable("imgUri") as? Uri
        }
        imgUri = restoreUri
        val restoreUris: ArrayList<Uri>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            savedInstanceState.getParcelableArrayList("restoreUris", Uri::class.java)
        } else {
            savedInstanceState.getParcelableArrayList("restoreUris")
        }
        // A missing list becomes empty, so the restore loop in handleImagePickerOrCameraResult is
        // skipped.
        this.restoreUris = restoreUris ?: arrayListOf()
        restoreRatingText = savedInstanceState.getString("ratingText", "")
        restoreRatingScore = savedInstanceState.getFloat("ratingScore")
        restorePagerPosition = savedInstanceState.getInt("ratingPagerPosition")
    }
}
