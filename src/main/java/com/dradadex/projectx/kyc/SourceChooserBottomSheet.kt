/*
 * Shows a bottom sheet with a take-picture button, a cancel button and a tappable background, and
 * reports only the take-picture choice to the caller through ImageSourceChooserCallback.
 * onCreateView inflates the data-binding layout, passes isFromBuy123 into the binding, and then
 * setUpView wires the three click handlers. Every handler ends by dismissing the sheet. The
 * take-picture handler first calls the listener with the photoType given at construction.
 */
package com.dradadex.projectx.kyc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.base.BaseBottomSheetDialogNoViewModel
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.databinding.BottomSheetImageSourceChooserBinding
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.XLog

/**
 * Bottom sheet for taking a picture. photoType is passed back through the callback so the caller
 * knows which slot the picture belongs to. The defaults give the no-argument constructor that the
 * fragment manager uses to rebuild the sheet; a rebuilt sheet has no listener and closes.
 */
class SourceChooserBottomSheet(val listener: ImageSourceChooserCallback? = null, val photoType: PhotoType = PhotoType.PERSON, val isFromBuy123: Boolean = false) :
    BaseBottomSheetDialogNoViewModel<BaseActivity<BaseViewModel>, BottomSheetImageSourceChooserBinding>() {
    private val TAG = SourceChooserBottomSheet::class.java.simpleName

    /**
     * Non-null view of _binding; reading it while _binding is null throws a NullPointerException.
     */
    private val binding: BottomSheetImageSourceChooserBinding
        get() = _binding!!

    enum class PhotoType {
        PERSON, ID_CARD
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A sheet without a listener is dismissed, but the layout is still inflated and returned
        // below because onCreateView declares a non-null View.
        if (listener == null) dismiss()
        _binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_image_source_chooser, container, false)
        binding.isFromBuy123 = isFromBuy123
        setUpView()
        return binding.root
    }

    /**
     * Reads binding, so it must only be called after onCreateView has assigned _binding.
     */
    fun setUpView() {
        binding.imageSourceChooserBgLayout.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                XLog.e(TAG, "imageSourceChooserBgLayout")
                dismiss()
            }
        })

        binding.imageSourceChooserTakePictureBtn.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                XLog.d(TAG, "imageSourceChooserTakePictureBtn")
                // The callback runs before dismiss and carries the construction-time photoType;
                // with a null listener this click just closes the sheet.
                listener?.onTakePictureBtnClicked(photoType)
                dismiss()
            }
        })

        binding.imageSourceChooserCancelBtn.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                XLog.e(TAG, "imageSourceChooserCancelBtn")
                dismiss()
            }
        })
    }

    interface ImageSourceChooserCallback {
        fun onTakePictureBtnClicked(type: PhotoType)
    }
}
