/*
 * Shows announcement text in a bottom sheet that takes a share of the screen height and closes
 * from its close image. The text comes from the "message" argument, so callers must set arguments
 * before showing it, as AnnouncementMessageView does.
 */
package com.dradadex.projectx.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.base.BaseBottomSheetDialogNoViewModel
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.databinding.BottomSheetAnnouncementMessageBinding

class AnnouncementMessageBottomSheetDialog :
    BaseBottomSheetDialogNoViewModel<BaseActivity<BaseViewModel>, BottomSheetAnnouncementMessageBinding>() {
    private val TAG: String = "AnnouncementMessageBottomSheetDialog"
    /**
     * Non-null view of the base class's _binding. It is usable only after onCreateView assigns
     * _binding; reading it earlier throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.bottom_sheet_announcement_message, container, false
        )

        // This must follow the inflate above, because setUpView reads binding to set the text and
        // the click handler.
        setUpView()

        val view = binding.root

        return view
    }

    fun setUpView() {
        setScreenHeightScale(0.6f)
        binding.announcement.text = arguments?.getString("message")

        binding.closeImg.setOnClickListener {
            dismiss()
        }
    }

}
