/*
 * Runs a rating popup: a non-cancelable dialog hosts a ViewPager with one page per commodity
 * waiting for a review. onCreate starts a background fetch through the activity-scoped
 * RatingViewModel and builds the dialog. When the review list arrives, the pager is filled, or the
 * activity finishes if there is nothing to rate. After each created review, the flow marks the
 * current commodity rated and jumps to the next unrated one, finishing when none is left. Photos
 * come from a picker or the camera, are shown in the first of three free slots on the current
 * page, and are saved as JPEG files per page for multipart upload.
 */
package com.dradadex.projectx

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.databinding.DialogRatingContainerBinding
import com.dradadex.projectx.databinding.DialogRatingContentBinding
import com.dradadex.projectx.model.ReviewListInfo
import com.dradadex.projectx.tracking.OrderTrackingManager
import com.dradadex.projectx.utils.AlertDialogUtil
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.SharePreferenceDBPx
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class RatingPopupActivity : BaseActivity<RatingViewModel>() {

    companion object {
        val TAG: String = RatingPopupActivity::class.java.simpleName

        // true while the last skip of the rating popup is less than 10 days ago
        fun checkOrderRatingSkip(mContext: Context?, page: String): Boolean {
            if (mContext == null) return true
            val sharePreferenceDBPx = SharePreferenceDBPx(mContext)
            val skipRatingTime = if (page == Constants.dejavu_page_main) {
                sharePreferenceDBPx.getStringWithDefault("skip_rating_time_main", "")
            } else {
                sharePreferenceDBPx.getStringWithDefault("skip_rating_time", "")
            }
            // The `!!` assumes getStringWithDefault never returns null once a default is given.
            if (skipRatingTime!!.isNotEmpty()) {
                val ratingTime = Utils.parseLong(skipRatingTime)
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = ratingTime
                calendar.add(Calendar.DATE, 10)
                val skipUntil = calendar.time.time
                XLog.e(TAG, "Date().time : " + Date().time)
                XLog.e(TAG, "rating_time : $ratingTime")
                if (Date().time >= skipUntil) {
                    XLog.d(TAG, "skip within 10 days")
                    return false
                }
                return true
            }
            return false
        }
    }
    /**
     * ViewModelProvider hands back the same instance for this activity on every call, so the IO
     * fetch, the LiveData observers and the data binding all share one view model.
     */
    override fun getAViewModel(): RatingViewModel = ViewModelProvider(this).get(RatingViewModel::class.java)
    /**
     * Its cancel and dismiss listeners both end the activity, and finish() dismisses it, so the
     * dialog and the activity always close together.
     */
    var PopDialog: Dialog? = null

    /**
     * These two request codes are the only results handled in onActivityResult; any other code
     * goes to super.
     */
    private val REQUEST_CODE_CAPTURE_IMAGE = 2015
    private val REQUEST_CODE_PICK_IMAGE = 2016
    private val REQUEST_CODE_ASK_PERMISSIONS = 123
    /**
     * Row order matters: showOptionDialog treats index 0 as choosing a picture and index 1 as
     * taking one with the camera.
     */
    private val options = arrayListOf<String>()
    /**
     * currentRatingPagerPosition and currentRatingPagerView are read as the page the user is on:
     * the review-created observer, handleCrop and the photo file list all use them. Code that
     * changes pages has to keep them current.
     */
    var currentRatingPagerPosition = 0
    var currentRatingPagerView: View? = null
    /**
     * Assigned in showRatingDialog, which onCreate calls before any LiveData callback can run, so
     * setUpViews always sees it initialized.
     */
    lateinit var binding: DialogRatingContainerBinding
    /**
     * Holds one file list per commodity, indexed by pager position and filled with one empty list
     * each in setUpViews. handleCrop adds to the list at currentRatingPagerPosition.
     */
    internal val differentRatingPhotoFiles = ArrayList<ArrayList<File?>>()
    /**
     * Camera output target set by setImageUri or setImageUriBelowN. It is used when a result
     * Intent carries no data, which is normal after a capture with EXTRA_OUTPUT.
     */
    private var imgUri: Uri? = null
    val ratingsOrder = ArrayList<String?>()
    private var order_no: String? = null
    private var ref: String? = null
    var page: String = Constants.dejavu_page_orders
    private val permissionRationaleMsg =
        "您的相機與照片權限尚未開啟，立刻前往應用程式設定 → 權限 → 允許「相機」及「相片」權限，享有限時評價贈生活幣回饋～"

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must run before any content is set, so it comes before
        // super.onCreate and the dialog setup.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setTheme(R.style.RatingPopupActivityTheme)
        options.add(" 選擇相片")
        options.add(" 相機拍照")

        if (intent.getStringExtra("order_no") != null) {
            order_no = intent.getStringExtra("order_no")
        }
        if (intent.getStringExtra("page") != null) {
            page = intent.getStringExtra("page")!!
        }
        // The view-rating event is only sent when the launcher passed a ref extra. A present but
        // null value is sent as an empty string.
        if (intent?.hasExtra("ref") == true) {
            val ref = intent?.getStringExtra("ref") ?: ""
            OrderTrackingManager.sendViewRatingPop(ref)
        }

		// Fetching is started first but delivered later. The observer only fires once the activity
		// is started, by which time showRatingDialog below has created binding.
		getReviewListInfo()
        showRatingDialog(this, ratingsOrder, "ratingPopup")
    }

    // request review/list info and set up ratings pager adapter
    private fun getReviewListInfo() {
        // The network call runs on the IO dispatcher; the result comes back through the
        // reviewListInfo LiveData observed below on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            XLog.w(TAG, "getReviewListInfo_response")
            getAViewModel().getReviewListInfo(order_no)
        }

        getAViewModel().reviewListInfo.observe(this, { reviewInfo ->
            getAViewModel().hideLoading()
            XLog.e(TAG, "reviewlist info observe")
            // A null response or a response with no commodities ends the activity at once, which
            // also dismisses the dialog through finish().
            if (reviewInfo?.commodities.isNullOrEmpty()) {
                finish()
            } else {
                setUpViews(reviewInfo)
            }
        })
    }

    private fun setUpViews(reviewInfo: ReviewListInfo) {
        // The page limit is set to the item count so every page stays alive while paging;
        // otherwise a page's attached photos and form state could be dropped and rebuilt.
        binding.ratingPager.offscreenPageLimit = reviewInfo.commodities!!.size
        for (i in 0 until reviewInfo.commodities!!.size) {
            val ratingItemFiles = ArrayList<File?>()
            differentRatingPhotoFiles.add(ratingItemFiles)
        }
        val ratingPagerAdapter: PagerAdapter = RatingPagerAdapter(reviewInfo, this)
        binding.ratingPager.adapter = ratingPagerAdapter

        // Shows the one-based page over the total, e.g. "1/3待評價" for the first of three
        // commodities.
        binding.ratingCountTxt.text = (binding.ratingPager.currentItem + 1).toString() + "/" + reviewInfo.commodities!!.size + "待評價"
        binding.ratingLeftArrowImg.visibility = View.INVISIBLE
        // With a single commodity, both arrows stay hidden and no click listeners are set.
        if (reviewInfo.commodities!!.size == 1) {
            binding.ratingLeftArrowImg.visibility = View.INVISIBLE
            binding.ratingRightArrowImg.visibility = View.INVISIBLE
        } else {
            binding.ratingLeftArrowImg.setOnClickListener {
                if (binding.ratingPager.currentItem <= 0) return@setOnClickListener
                binding.ratingPager.currentItem = binding.ratingPager.currentItem - 1
            }
            binding.ratingRightArrowImg.setOnClickListener {
                // The pager clamps out-of-range items, so stepping past the last page has no
                // effect.
                if (binding.ratingPager.currentItem >= reviewInfo.commodities!!.size) return@setOnClickListener
                binding.ratingPager.currentItem = binding.ratingPager.currentItem + 1
            }
        }
        binding.ratingPager.addOnPageChangeListener(RatingPageChangeListener(reviewInfo, this))
    }

    private fun showRatingDialog(
        context: Context,
        ratingsOrder: List<String?>,
        page: String?
    ) {
        // Any earlier dialog is dismissed before being replaced. Its dismiss listener also calls
        // finish, so this path expects PopDialog to be null in practice.
        PopDialog?.dismiss()
        PopDialog = Dialog(this, R.style.RatingDialogTheme)
        PopDialog?.setCanceledOnTouchOutside(false)
        PopDialog?.setCancelable(false)
        PopDialog?.setOnCancelListener {
            XLog.e(TAG, "OnCancelListener finish")
            this@RatingPopupActivity.finish()
        }
        PopDialog?.setOnDismissListener {
            XLog.e(TAG, "OnDismissListener finish")
            this@RatingPopupActivity.finish()
        }
        binding = DialogRatingContainerBinding.inflate(layoutInflater)
        binding.viewmodel = getAViewModel()
        binding.lifecycleOwner = this
        binding.projectXInitializedManager = ProjectXInitializedManager

        // Runs after a review is submitted. It shows the server's toast, marks the current
        // commodity rated, then searches forward from the current position and wraps to the start
        // for the first unrated item. Example: with three items where 0 and 2 are rated and the
        // user is on 2, the forward pass finds nothing and the wrap pass picks 1.
        getAViewModel().reviewCreateInfo.observe(this, {
            getAViewModel().hideLoading()
            // Results that arrive while the activity is already closing are ignored so no toast or
            // view changes hit a finishing screen.
            if (isFinishing) return@observe
            if (it != null) {
                Toast.makeText(this, it.toastNotice, Toast.LENGTH_SHORT).show()
                val reviewListInfo = getAViewModel().reviewListInfo.value
                val reviewListInfoCommodities = reviewListInfo?.commodities
                val commodity = if (reviewListInfo != null && reviewListInfoCommodities != null){
                    reviewListInfoCommodities[currentRatingPagerPosition]
                }else{
                    null
                }

                commodity?.isRating = true
                var nextPosition = -1
                // The search starts at the current position, which was just marked rated above, so
                // in effect it begins with the following page.
                for (position in currentRatingPagerPosition until reviewListInfo!!.commodities!!.size) {
                    if (!reviewListInfo.commodities!![position].isRating) {
                        nextPosition = position
                        break
                    }
                }
                if (nextPosition == -1) {
                    for (position in 0 until currentRatingPagerPosition) {
                        if (!reviewListInfo.commodities!![position].isRating) {
                            nextPosition = position
                            break
                        }
                    }
                }
                XLog.e(TAG, "nextPosition : $nextPosition")
                // If an unrated item exists, the current page is switched to its "already rated"
                // state before the pager moves. Otherwise every item is rated and the activity
                // finishes.
                if (nextPosition != -1) {
                    val ratingLayout =
                        currentRatingPagerView?.findViewById<ConstraintLayout>(R.id.ratingLayout)
                    val alreadyRatingLayout =
                        currentRatingPagerView?.findViewById<ConstraintLayout>(R.id.alreadyRatingLayout)
                    val explanationTxt =
                        currentRatingPagerView?.findViewById<TextView>(R.id.explanationTxt)
                    val submitTxt = currentRatingPagerView?.findViewById<TextView>(R.id.submitTxt)
                    val titleTxt = currentRatingPagerView?.findViewById<TextView>(R.id.titleTxt)

                    ratingLayout?.visibility = View.INVISIBLE
                    alreadyRatingLayout?.visibility = View.VISIBLE
                    explanationTxt?.visibility = View.GONE
                    submitTxt?.text = "評下一個"

                    reviewListInfo.commodities?.get(currentRatingPagerPosition)?.isRating = true
                    titleTxt?.text = "謝謝您的熱心評價！"
                    binding.ratingPager.currentItem = nextPosition
                } else {
                    finish()
                }
            }
        })
        // Showing a dialog for an activity that is finishing would attach a window to a dying
        // token, so the show is skipped.
        if (isFinishing) return
        PopDialog?.show()
        // Content is set after show(). The theme set in onCreate and the dialog style are applied
        // before the view is attached.
        PopDialog?.setContentView(binding.root)
    }

    /**
     * Used on Android 13 and later, where image access is READ_MEDIA_IMAGES. The option dialog
     * opens only when both it and CAMERA are granted. If the system says a rationale is due for
     * either, the settings rationale dialog is shown instead of a new request.
     */
    fun requestPermissionAboveAndroid13() {
        val permissionStorage = ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.READ_MEDIA_IMAGES
        )
        val permissionCamera = ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.CAMERA
        )

        val shouldShowPermissionStorageRationale = shouldShowRequestPermissionRationale(
            android.Manifest.permission.READ_MEDIA_IMAGES
        )
        val shouldShowPermissionCameraRationale =
            shouldShowRequestPermissionRationale(
                android.Manifest.permission.CAMERA
            )
        if (permissionStorage == PackageManager.PERMISSION_GRANTED && permissionCamera == PackageManager.PERMISSION_GRANTED) {
            showOptionDialog()
        } else {
            XLog.e(TAG, "ask permission")
            if (shouldShowPermissionStorageRationale || shouldShowPermissionCameraRationale) {
                AlertDialogUtil.showPermissionRationaleDialog(this, null, permissionRationaleMsg)
            } else {
                requestPermissions(
                    arrayOf(
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.READ_MEDIA_IMAGES
                    ),
                    REQUEST_CODE_ASK_PERMISSIONS
                )
            }
        }
    }

    /**
     * Pre-Android-13 variant of the same flow, needing WRITE_EXTERNAL_STORAGE,
     * READ_EXTERNAL_STORAGE and CAMERA all granted before the option dialog opens.
     */
    fun requestPermissionBelowAndroid13() {
        val permissionStorage1 =
            ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val permissionStorage2 =
            ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val permissionCamera = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)

        val shouldShowPermissionStorageRationale1 = shouldShowRequestPermissionRationale(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val shouldShowPermissionStorageRationale2 = shouldShowRequestPermissionRationale(
            android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val shouldShowPermissionCameraRationale =
            shouldShowRequestPermissionRationale(
                android.Manifest.permission.CAMERA
            )
        if (permissionStorage1 == PackageManager.PERMISSION_GRANTED && permissionStorage2 == PackageManager.PERMISSION_GRANTED && permissionCamera == PackageManager.PERMISSION_GRANTED) {
            showOptionDialog()
        } else {
            if (shouldShowPermissionStorageRationale1 || shouldShowPermissionStorageRationale2 || shouldShowPermissionCameraRationale) {
                AlertDialogUtil.showPermissionRationaleDialog(this, null, permissionRationaleMsg)
            } else {
                requestPermissions(
                    arrayOf(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.CAMERA
                    ),
                    REQUEST_CODE_ASK_PERMISSIONS
                )
            }
        }
    }

    /**
     * Builds the picture-source list from options. Every choice starts an activity for a result
     * that returns through onActivityResult with one of the two request codes.
     */
    internal fun showOptionDialog() {
        val adadpter = OptionAdadpter(
            this,
            R.layout.row_upload_rating_picture_option,
            options
        )
        val builder = AlertDialog.Builder(this)
        builder.setTitle(null)
        builder.setAdapter(adadpter) { _, item ->
            when (item) {
                0 -> {
                    // The chooser lists apps answering GET_CONTENT for images and adds the gallery
                    // PICK intent as an extra initial choice.
                    val getIntent = Intent(Intent.ACTION_GET_CONTENT)
                    getIntent.type = "image/*"

                    val pickIntent =
                        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    pickIntent.type = "image/*"

                    val chooserIntent = Intent.createChooser(getIntent, "Select Image")
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(pickIntent))

                    startActivityForResult(chooserIntent, REQUEST_CODE_PICK_IMAGE)
                }
                1 -> {
                    val intevt = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // Before Android N a plain file URI is passed to the camera app. From N on, a
                    // file URI leaving the app throws FileUriExposedException, so a FileProvider
                    // content URI with a read grant is used.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        val imgUri = setImageUriBelowN()
                        intevt.putExtra(MediaStore.EXTRA_OUTPUT, imgUri)
                    } else {
                        val imgUri = setImageUri()
                        intevt.putExtra(MediaStore.EXTRA_OUTPUT, imgUri)
                        intevt.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }

                    // If no camera app can handle the intent, nothing is started and the tap is
                    // silently ignored.
                    if (intevt.resolveActivity(packageManager) != null) {
                        startActivityForResult(intevt, REQUEST_CODE_CAPTURE_IMAGE)
                    }
                }
            }
        }
        builder.setCancelable(true)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        dialog.setOnCancelListener { dialogInterface -> dialogInterface.dismiss() }
    }

    /**
     * Makes DCIM/Camera if needed and names the file with the current time in milliseconds plus
     * ".jpg". The result is stored in imgUri so onActivityResult can find the capture when the
     * result Intent has no data.
     */
    fun setImageUriBelowN(): Uri? {
        val dir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            "Camera"
        )
        if (!dir.exists()) dir.mkdirs()
        val uriFile = File(dir.path, Date().time.toString() + ".jpg")
        imgUri = Uri.fromFile(uriFile)
        return imgUri
    }


    /**
     * Same target file as setImageUriBelowN, but exposed through FileProvider. The authority,
     * package name plus ".fileprovider", has to match a provider declared for this app or
     * getUriForFile throws.
     */
    fun setImageUri(): Uri? {
        val dir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            "Camera"
        )
        if (!dir.exists()) dir.mkdirs()
        val uriFile = File(dir.path, Date().time.toString() + ".jpg")
        imgUri = FileProvider.getUriForFile(
            this@RatingPopupActivity,
            packageName + ".fileprovider",
            uriFile
        )
        return imgUri
    }

    /**
     * The list is kept in a field and not handed to ArrayAdapter, so getCount is overridden to
     * report its size; without that, the dialog would show no rows. The context must be a non-null
     * Activity because getView casts it to get a layout inflater.
     */
    class OptionAdadpter(
        context: Context?,
        resource: Int,
        private val options: List<String>
    ) :
        ArrayAdapter<String>(context!!, resource) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val viewHolder: ViewHolder
            // New rows keep their TextView in a ViewHolder stored as the view tag, and recycled
            // rows read it back instead of searching again.
            val view: View = if (convertView == null) {
                viewHolder = ViewHolder()
                val inflater = (context as Activity).layoutInflater
                val result = inflater.inflate(R.layout.row_upload_rating_picture_option, parent, false)
                viewHolder.option = result.findViewById(R.id.option) as TextView
                result.tag = viewHolder
                result
            } else {
                viewHolder = convertView.tag as ViewHolder
                convertView
            }
            val option = viewHolder.option
            option?.text = options[position]
            return view
        }

        override fun getCount(): Int {
            return options.size
        }

    }

    private class ViewHolder {
        var option: TextView? = null
    }

    /**
     * Returns the DISPLAY_NAME column of the first row for the URI, or null when the resolver
     * gives no cursor.
     */
    private fun queryName(resolver: ContentResolver, uri: Uri): String? {
        val returnCursor = resolver.query(uri, null, null, null, null) ?: return null
        val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        returnCursor.moveToFirst()
        val name = returnCursor.getString(nameIndex)
        returnCursor.close()
        return name
    }

    /**
     * Places the chosen image in the first empty slot of the current page, checking photo1, photo2
     * and photo3 in that order by whether the ImageView has a drawable. The filled slot is
     * disabled and made transparent, and the default-picture background moves to the next empty
     * slot so it acts as the add button.
     */
    private fun handleCrop(resultCode: Int, result: Intent?) {
        val photoLayout = currentRatingPagerView?.findViewById<LinearLayout>(R.id.photoLayout)
        val photo1 = currentRatingPagerView?.findViewById<ImageView>(R.id.photo1)
        val photoLayout1 = currentRatingPagerView?.findViewById<RelativeLayout>(R.id.photoLayout1)
        val close1 = currentRatingPagerView?.findViewById<ImageView>(R.id.close1)
        val photo2 = currentRatingPagerView?.findViewById<ImageView>(R.id.photo2)
        val photoLayout2 = currentRatingPagerView?.findViewById<RelativeLayout>(R.id.photoLayout2)
        val close2 = currentRatingPagerView?.findViewById<ImageView>(R.id.close2)
        val photo3 = currentRatingPagerView?.findViewById<ImageView>(R.id.photo3)
        val photoLayout3 = currentRatingPagerView?.findViewById<RelativeLayout>(R.id.photoLayout3)
        val close3 = currentRatingPagerView?.findViewById<ImageView>(R.id.close3)
        val submitTxt = currentRatingPagerView?.findViewById<TextView>(R.id.submitTxt)

        // make photo layout visible if photo layout is hidden
        if (photoLayout != null && photoLayout.visibility == View.GONE) {
            photoLayout.visibility = View.VISIBLE
        }
        var bitmap: Bitmap?
        val currentUri = if (result?.data != null) {
            result.data
        } else {
            imgUri
        }
        // A null bitmap (undecodable or unreadable image) still shows the picture through
        // setImageURI, but no upload file is added for it below.
        bitmap = getThumbnail(currentUri!!)
        if (photo1?.drawable == null) {
            photoLayout1?.isEnabled = false
            photoLayout1?.setBackgroundColor(Color.TRANSPARENT)
            if (photo2?.drawable == null) {
                photoLayout2?.background = ContextCompat.getDrawable(this, R.drawable.rating_default_picture)
                photoLayout2?.isEnabled = true
            } else if (photo3?.drawable == null) {
                photoLayout3?.background = ContextCompat.getDrawable(this, R.drawable.rating_default_picture)
                photoLayout3?.isEnabled = true
            }
            if (bitmap != null) {
                photo1?.setImageBitmap(bitmap)
            } else {
                photo1?.setImageURI(currentUri)
            }
            close1?.bringToFront()
            close1?.visibility = View.VISIBLE

        } else if (photo2?.drawable == null) {
            photoLayout2?.isEnabled = false
            photoLayout2?.visibility = View.VISIBLE
            photoLayout2?.setBackgroundColor(Color.TRANSPARENT)
            if (photo1?.drawable == null) {
                photoLayout1?.background = ContextCompat.getDrawable(this, R.drawable.rating_default_picture)
            } else if (photo3?.drawable == null) {
                photoLayout3?.background = ContextCompat.getDrawable(this, R.drawable.rating_default_picture)
                photoLayout3?.isEnabled = true
            }
            if (bitmap != null) {
                photo2?.setImageBitmap(bitmap)
            } else {
                photo2?.setImageURI(currentUri)
            }
            close2?.bringToFront()
            close2?.visibility = View.VISIBLE
        } else if (photo3?.drawable == null) {
            photoLayout3?.isEnabled = false
            photoLayout3?.visibility = View.VISIBLE
            photoLayout3?.setBackgroundColor(Color.TRANSPARENT)
            if (photo1?.drawable == null) {
                photoLayout1?.background = ContextCompat.getDrawable(this, R.drawable.rating_default_picture)
            } else if (photo2?.drawable == null) {
                photoLayout2?.background = ContextCompat.getDrawable(this, R.drawable.rating_default_picture)
            }
            if (bitmap != null) {
                photo3?.setImageBitmap(bitmap)
            } else {
                photo3?.setImageURI(currentUri)
            }
            close3?.bringToFront()
            close3?.visibility = View.VISIBLE
        }
        // Only successfully decoded images are saved; the saved file is the scaled thumbnail
        // re-encoded as JPEG, not the original.
        if(bitmap != null)
            differentRatingPhotoFiles[currentRatingPagerPosition].add(convertBitmapToFile(bitmap))
    }

    /**
     * Decodes twice: first with inJustDecodeBounds to read the size without allocating pixels,
     * then for real with a power-of-two inSampleSize. The stream is opened again because the first
     * decode consumed it. It returns null when the size is unknown or any step throws.
     */
    private fun getThumbnail(uri: Uri): Bitmap? {
        var bm: Bitmap? = null
        try {
            var input: InputStream?
            input = contentResolver.openInputStream(uri)
            val onlyBoundsOptions = BitmapFactory.Options()
            onlyBoundsOptions.inJustDecodeBounds = true
            onlyBoundsOptions.inDither = true //optional
            onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888 //optional
            BitmapFactory.decodeStream(input, null, onlyBoundsOptions)
            input!!.close()
            if (onlyBoundsOptions.outWidth == -1 || onlyBoundsOptions.outHeight == -1) return null
            val originalSize =
                if (onlyBoundsOptions.outHeight > onlyBoundsOptions.outWidth) onlyBoundsOptions.outHeight else onlyBoundsOptions.outWidth
            var scaleRatio = 1.0
            // Integer division gives whole ratios. A 4000x3000 image gives 4000/600 = 6, which
            // getPowerOfTwoForSampleRatio turns into 4, for a 1000x750 bitmap; any longest side up
            // to 1199 keeps ratio 1.
            if (originalSize > 600) scaleRatio = (originalSize / 600).toDouble()
            val bitmapOptions = BitmapFactory.Options()
            bitmapOptions.inSampleSize = getPowerOfTwoForSampleRatio(scaleRatio)
            bitmapOptions.inDither = true //optional
            bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888 //optional
            input = contentResolver.openInputStream(uri)
            bm = BitmapFactory.decodeStream(input, null, bitmapOptions)
            input!!.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bm
    }

    /**
     * Floors the ratio and keeps only its highest set bit, rounding down to a power of two as
     * BitmapFactory expects, e.g. 6.0 to 4 and 9.7 to 8. A ratio under 1 floors to 0, which is
     * mapped to 1 so the image is not subsampled.
     */
    private fun getPowerOfTwoForSampleRatio(ratio: Double): Int {
        val k = Integer.highestOneBit(Math.floor(ratio).toInt())
        return if (k == 0) 1 else k
    }

    /**
     * Wraps a plain string as a request body typed multipart/form-data for use as a text field in
     * a multipart request.
     */
    internal fun createRequestBody(value: String): RequestBody {
        return RequestBody.create("multipart/form-data".toMediaTypeOrNull(), value)

    }

    /**
     * The part array is the same length as the file list and keeps positions: null files leave
     * null entries, and each part is named by its own index. For example, [a, null, c] gives
     * images[0], null, images[2].
     */
    internal fun createRequestFileBody(files: ArrayList<File?>): Array<MultipartBody.Part?> {
        val parts = arrayOfNulls<MultipartBody.Part>(files.size)
        for (index in files.indices) {
            if (files[index] != null) {
                XLog.e(TAG, "files : $index = ${files[index]?.name}")
                val requestFile1: RequestBody =
                    files[index]!!.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                parts[index] =
                    MultipartBody.Part.createFormData("images[$index]", files[index]?.name, requestFile1)
            }
        }
        return parts
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into the app's external cache dir, named by the
     * current time in milliseconds. It returns null if any step throws, so callers can get a null
     * entry in the photo list.
     */
    private fun convertBitmapToFile(bitmap: Bitmap): File? {
        var file: File?
        try {
            file = File(externalCacheDir, "${Date().time}.jpg")
            file.createNewFile()

            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100 , byteArrayOutputStream)
            val byteArray = byteArrayOutputStream.toByteArray()

            val fileOutputStream = FileOutputStream(file)
            fileOutputStream.write(byteArray)
            fileOutputStream.flush()
            fileOutputStream.close()
        }catch (e:Exception){
            e.printStackTrace()
            file = null
        }

        return file
    }

    /**
     * Chooses between two text colors based on ProjectXInitializedManager.isFromBuy123().
     */
    fun showDifferentAppTextColor(textView: TextView) {
        if (ProjectXInitializedManager.isFromBuy123()) {
            textView.setTextColor(ContextCompat.getColor(this,R.color.color_orange_f6b))
        } else {
            textView.setTextColor(ContextCompat.getColor(this,R.color.color_red_f7422f))
        }
    }

    /**
     * Moves the pager to the first unrated commodity, searching from position inclusive to the end
     * and then wrapping from 0. Unlike the review-created observer, it leaves the pager where it
     * is when all are rated and never finishes. It does nothing if the list is null.
     */
    fun navigateToNextRate(position: Int, it: ReviewListInfo) {
        val ratingsOrder = it.commodities ?: return
        var nextPosition = -1
        for (curPos in position until ratingsOrder.size) {
            if (!ratingsOrder[curPos].isRating) {
                nextPosition = curPos
                break
            }
        }
        if (nextPosition == -1) {
            for (curPos in 0 until position) {
                if (!ratingsOrder[curPos].isRating) {
                    nextPosition = curPos
                    break
                }
            }
        }
        if (nextPosition != -1) {
            binding.ratingPager.currentItem = nextPosition
        }
    }

    /**
     * Checks the visible slots rather than the file lists: it returns true only when none of the
     * three ImageViews has a drawable.
     */
    fun checkRatingPhotoFilesEmpty(itemBinding:DialogRatingContentBinding):Boolean {
        return if (itemBinding.photo1.drawable != null || itemBinding.photo2.drawable != null || itemBinding.photo3.drawable != null) {
            XLog.e(TAG, "checkRatingPhotoFilesEmpty false")
            false
        } else {
            XLog.e(TAG, "checkRatingPhotoFilesEmpty true")
            true
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        // Any non-OK result, including for request codes this class does not handle, returns here
        // without reaching super.
        if (resultCode != RESULT_OK) return
        if (requestCode == REQUEST_CODE_CAPTURE_IMAGE || requestCode == REQUEST_CODE_PICK_IMAGE) {
            val currentUri = if (result?.data != null) {
                result.data
            } else {
                imgUri
            }
            // isImage is true when the file's display name contains "screenshot" in any case, e.g.
            // "Screenshot_01.png". Such files are rejected with a message. A name that cannot be
            // read is treated as a normal photo and goes on to handleCrop.
            val name = queryName(contentResolver, currentUri!!)
            val isImage = name?.lowercase()?.contains("screenshot") == true

            if (!isImage) {
                handleCrop(resultCode, result)
            } else {
                AlertDialog.Builder(this)
                    .setMessage("請上傳商品實拍照片哦！")
                    .setPositiveButton("確認") { dialog, which -> dialog.dismiss() }
                    .show()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, result)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
        }
    }

    override fun onResume() {
        super.onResume()
        XLog.d(TAG, "onResume")
    }

    override fun onPause() {
        super.onPause()
        XLog.d(TAG, "onPause")
    }

    override fun onStop() {
        super.onStop()
        XLog.d(TAG, "onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        XLog.d(TAG, "onDestroy")
    }

    override fun finish() {
        // Dismissing here fires the dialog's dismiss listener, which calls finish again. The
        // dialog window is removed before the activity goes away.
        PopDialog?.dismiss()
        super.finish()
        XLog.d(TAG, "finish")
    }

}
