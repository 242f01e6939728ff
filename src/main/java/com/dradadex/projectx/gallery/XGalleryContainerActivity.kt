/*
 * Hosts a two-mode image gallery: an Intent extra selects a general image viewer or a review-image
 * view. The activity then sets the matching start screen of the gallery navigation graph and
 * copies the Parcelable payload into XGalleryViewModel. Each getAViewModel call returns the same
 * activity-scoped instance, so every write lands on one shared object. A failure while reading the
 * payload finishes the activity, while a graph setup failure is only logged. A login result from
 * onActivityResult is pushed into the ViewModel as a boolean.
 */
package com.dradadex.projectx.gallery

import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.databinding.XprojGalleryContainerActivityBinding
import com.dradadex.projectx.model.XGalleryDataReviewUnboxImage
import com.dradadex.projectx.model.XGalleryDataXImageViewer
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.XLog
import android.content.Intent

class XGalleryContainerActivity : BaseActivity<XGalleryViewModel>() {

    /**
     * Intent extra keys: the type is read as a Serializable XGalleryType, and the data as a
     * Parcelable whose class depends on that type.
     */
    companion object {
        const val const_x_gallery_type = "xgallery_type"
        const val const_x_gallery_data = "xgallery_data"
    }

    lateinit var binding: XprojGalleryContainerActivityBinding

    /**
     * Called many times below; ViewModelProvider hands back the same instance for this activity
     * each time, so every call reads and writes the same state.
     */
    override fun getAViewModel(): XGalleryViewModel =
        ViewModelProvider(this).get(XGalleryViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = XprojGalleryContainerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra, or one that is not an XGalleryType, falls back to REVIEW.
        val xGalleryType =
            intent.getSerializableExtra(const_x_gallery_type) as? XGalleryType ?: XGalleryType.REVIEW
        // The gallery is set up first, and the window block after it replaces translucency with a
        // solid black status bar.
        initXGallery(xGalleryType = xGalleryType)
        window.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(this@XGalleryContainerActivity, R.color.black)
        }
        val extras = intent.extras
        val clickedImageIndex = getAViewModel().clickedImageIndex
        XLog.d(
            "XGalleryActivity111",
            "onCreate: intent.extras=$extras ,aViewModel.getClickedImageIndex=$clickedImageIndex"
        )
    }

    private fun initXGallery(xGalleryType: XGalleryType) {
        setNavStartDestination(xGalleryType = xGalleryType)
        getImageDataFromIntent(xGalleryType = xGalleryType)

    }

    /**
     * Any exception while reading or copying the payload ends the activity through the catch
     * below. A null payload, by contrast, leaves the ViewModel untouched and the activity open.
     */
    private fun getImageDataFromIntent(xGalleryType: XGalleryType) {
        try {
            when (xGalleryType) {
                XGalleryType.IMAGE_GALLERY -> {
                    val imageData =
                        intent.getParcelableExtra<XGalleryDataXImageViewer>(const_x_gallery_data)
                    if (imageData != null) {
                        XLog.d(
                            "getImageDataFromIntent",
                            "IMAGE_GALLERY: imageData.details=${imageData.imageData.details}"
                        )
                        // A null details list leaves xGalleryFragmentImageList as it was;
                        // otherwise the list is copied into a new ArrayList, and descData is
                        // handled the same way below.
                        imageData.imageData.details?.let {
                            getAViewModel().xGalleryFragmentImageList = ArrayList(it)
                        }

                        XLog.d(
                            "getImageDataFromIntent",
                            "IMAGE_GALLERY: descData=${imageData.descData}"
                        )
                        imageData.descData?.let {
                            getAViewModel().xGalleryFragmentDescList = ArrayList(it)
                        }

                        // visiblePosition is forwarded without any range check.
                        getAViewModel().setVisiblePositionLiveData(imageData.visiblePosition)
                    }
                }

                else -> {
                    // Reached for REVIEW, the only other type, so the payload is read as
                    // XGalleryDataReviewUnboxImage.
                    val info =
                        intent.getParcelableExtra<XGalleryDataReviewUnboxImage>(const_x_gallery_data)
                    if (info != null) {
                        getAViewModel().productDisplayId = info.commodityDisplayId
                        getAViewModel().productContractId = info.commodityContractId
                        getAViewModel().setSelectedFilterType(info.headerFilterType)
                        getAViewModel().setCurrentPage(currentPage = info.currentPage)
                        getAViewModel().setClickedImageId(clickedImageId = info.clickedImageId)
                        getAViewModel().totalImageCount = info.totalImageCount
                        getAViewModel().clickedImageIndex = info.imageIndex
                        getAViewModel().reviewInfo = info.reviewInfo

                        // These locals exist only for the log line below.
                        val enumValue = info.currentPage
                        val productDisplayId = info.commodityDisplayId
                        val headerFilterType = info.headerFilterType
                        val clickedImageId = info.clickedImageId
                        val imageIndex = info.imageIndex
                        XLog.d(
                            "getImageDataFromIntent",
                            "XGalleryActivity_onCreate: currentPage=$enumValue ,commodityDisplayId=$productDisplayId," +
                                    " headerFilterType=$headerFilterType ,clickedImageId=$clickedImageId" +
                                    " ,imageIndex=$imageIndex"
                        )
                    }
                }
            }
        } catch (e: Exception) {
            XLog.e("XGalleryActivity1122", "1 getImageDataFromIntent: e=$e")
            finish()
        }


    }

    /**
     * Ends the activity directly without calling super.
     */
    override fun onBackPressed() {
        finish()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        XLog.e("XGalleryActivity", "requestCode=$requestCode, resultCode=$resultCode")

        if (requestCode == Constants.flag_order_login) {
            XLog.d(
                "XGalleryActivity",
                "onActivityResult: Constants.flag_order_login, resultCode=$resultCode"
            )
            // Login counts as successful only when resultCode equals the same flag_order_login
            // constant used as the request code; any other result posts false.
            getAViewModel().setIsLoginLiveData(resultCode == Constants.flag_order_login)
        }
    }

    /**
     * Passed in the Intent as a Serializable extra, which enums support without extra code.
     */
    enum class XGalleryType {
        REVIEW,
        IMAGE_GALLERY
    }

    private fun setNavStartDestination(xGalleryType: XGalleryType) {
        try {
            // If the container holds no NavHostFragment, the null-checked chain yields null and no
            // graph is set.
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_gallery_fragment_container) as? NavHostFragment
            val navController = navHostFragment?.navController
            val navGraph = navController?.navInflater?.inflate(R.navigation.nav_gallery)
            navGraph?.run {
                // IMAGE_GALLERY starts at xGalleryFragment; REVIEW starts at
                // unboxingPhotoFragment.
                val startDestinationId = when (xGalleryType) {
                    XGalleryType.IMAGE_GALLERY -> R.id.xGalleryFragment
                    else -> R.id.unboxingPhotoFragment
                }
                setStartDestination(startDestinationId)
                // Setting the edited graph replaces whatever graph the controller held before.
                navController?.setGraph(this)
            }
        } catch (e: Exception) {
            // Failures are only logged, so the activity stays open even when no graph was set.
            XLog.e("XGalleryActivity", "setNavStartDestination, e=$e")
        }
    }


}
