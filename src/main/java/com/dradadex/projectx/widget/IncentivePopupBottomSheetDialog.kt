/*
 * Shows a bottom sheet that promotes a points incentive. onCreateView reads the model and tracking
 * values from the fragment arguments, sends a popup view event, fills the views through setUpView
 * and then builds a styled title. The title places the points value, in its own color and size,
 * where the model's title holds a placeholder. Taps on the button and detail text, and for the
 * point_header type on the image and title, all go through dispatchAction, which either opens a
 * deeplink or just dismisses. setPointHeaderContentView must run after setUpView because it
 * restyles views that setUpView has already filled.
 */
package com.dradadex.projectx.widget

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.base.BaseBottomSheetDialogNoViewModel
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.databinding.BottomSheetIncentivePopupBinding
import com.dradadex.projectx.model.IncentivePopupModel
import com.dradadex.projectx.tracking.PopupTrackingManager
import com.dradadex.projectx.utils.CustomVerticalCenterSpan
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setCornerRadius
import com.dradadex.projectx.utils.setPath
import org.jetbrains.anko.append

class IncentivePopupBottomSheetDialog : BaseBottomSheetDialogNoViewModel<BaseActivity<BaseViewModel>, BottomSheetIncentivePopupBinding>() {

    private val TAG = IncentivePopupBottomSheetDialog::class.java.simpleName

    /**
     * This is public, but onCreateView overwrites it and page from the arguments. Any value set
     * before showing is replaced by what the arguments hold, or by null if they hold nothing.
     */
    var incentivePopupModel: IncentivePopupModel? = null
    private var points: String? = null
    var page: String? = null
    private var type: String? = null
    private var ref: String? = null

    /**
     * Non-null access to _binding; it throws if read before onCreateView assigns _binding.
     */
    private val binding: BottomSheetIncentivePopupBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_incentive_popup, container, false)

        incentivePopupModel = arguments?.getParcelable("incentiveInfo")
        points = arguments?.getString("points")
        page = arguments?.getString("page")
        type = arguments?.getString("type")
        ref = arguments?.getString("ref")

        if (incentivePopupModel == null){
            dismiss()
        }

        // The view event is sent even when the model is missing; null tracking values are sent as
        // empty strings.
        PopupTrackingManager.sendViewPopup(page.orEmpty(), type.orEmpty(), ref.orEmpty())

        setUpView()

        // The title carries a "{{points}}" placeholder that is replaced by the highlighted points value
        val titleParts = incentivePopupModel?.title?.split("{{points}}")
        // More than one part after the split means the placeholder occurs. Only the text before
        // and after its first occurrence is used, so "Earn {{points}} now" gives ["Earn ", "
        // now"].
        if ((titleParts?.size ?: 0) > 1) {
            val sb = SpannableStringBuilder()

            sb.apply {
                append(
                    titleParts?.getOrNull(0),
                    CustomVerticalCenterSpan(16),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // A dollar sign in points is stripped from the number and drawn as a separate
                // orange " $" span, so "$500" renders as " $" followed by a large "500".
                if (points.orEmpty().contains("$")) {
                    points = points?.replace("$", "")

                    append(
                        " $",
                        CustomVerticalCenterSpan(
                            18,
                            ContextCompat.getColor(requireContext(), R.color.color_orange_f6b)
                        ),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // With no points argument the fallback literal reduces to "---", which is shown in
                // the same large orange style.
                val _points = points ?: "$---".replace("$", "")
                append(
                    _points,
                    ForegroundColorSpan(
                        ContextCompat.getColor(requireContext(), R.color.color_orange_f6b)
                    ),
                    AbsoluteSizeSpan(Utils.dpToPx(28)),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // A space is prepended to the trailing title text; if the title ends with the
                // placeholder, this part is an empty string.
                append(
                    " ${titleParts?.getOrNull(1)}",
                    CustomVerticalCenterSpan(16),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.title.text = sb
        }else {
            binding.title.text = incentivePopupModel?.title
        }

        XLog.e(TAG, "setPointHeaderContentView : $type")
        // This runs last so that its header styling overrides the padding, text style and close
        // icon set above.
        if (type == "point_header") setPointHeaderContentView()

        return binding.root
    }

    fun setUpView() {
        // The sheet gets a larger share of the screen height when there is an image to show.
        screenHeightScale = if (incentivePopupModel?.image_url != null) {
            0.49F
        }else {
            0.29F
        }

        // Without an image, the title gets top padding instead.
        if (incentivePopupModel?.image_url == null) {
            binding.title.setPadding(0, Utils.dpToPx(28), 0, 0)
        }

        incentivePopupModel?.let {
            XLog.e(TAG, "incentivePopupModel : $incentivePopupModel")

            binding.image.setPath(incentivePopupModel?.image_url, requireContext())
            binding.subtitle.text = incentivePopupModel?.subtitle

            binding.button.text = incentivePopupModel?.button?.text
            binding.button.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                override fun onSingleClick(v: View) {
                    // The ref is passed along with the deeplink; the button uses topCTA and the
                    // detail text uses bottomCTA.
                    val ref = "a_${page}_pointPopup_topCTA"
                    incentivePopupModel?.button?.run { dispatchAction(ref = ref, action, link) }
                }
            })

            binding.detail.text = incentivePopupModel?.detail?.text
            binding.detail.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                override fun onSingleClick(v: View) {
                    val ref = "a_${page}_pointPopup_bottomCTA"
                    incentivePopupModel?.detail?.run { dispatchAction(ref = ref, action, link) }
                }
            })

            binding.closeImg.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                override fun onSingleClick(v: View) {
                    dismiss()
                }
            })
        }
    }

    /**
     * In the header variant, root padding is removed and only the image's top corners are rounded.
     * The image and title then repeat the main button's action with the topCTA ref.
     */
    private fun setPointHeaderContentView() {
        binding.root.setPadding(0,0,0,0)

        binding.image.setCornerRadius(8, 8,0,0)
        binding.title.textSize = 28F
        binding.title.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_orange_f6b))
        binding.title.setTypeface(binding.title.typeface, Typeface.BOLD)
        binding.image.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                val ref = "a_${page}_pointPopup_topCTA"
                incentivePopupModel?.button?.run { dispatchAction(ref = ref, action, link) }
            }
        })

        binding.title.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                val ref = "a_${page}_pointPopup_topCTA"
                incentivePopupModel?.button?.run { dispatchAction(ref = ref, action, link) }
            }
        })

        binding.closeImg.setImageResource(R.drawable.ic_bottom_sheet_close_solid)
    }

    /**
     * Only "link" and "close" act. "link" opens the deeplink with the ref and then dismisses,
     * while "close" just dismisses. Any other action, or null, leaves the sheet open.
     */
    private fun dispatchAction(ref: String, action: String?, link: String?) {
        when (action) {
            "link" -> {
                DeeplinkHandler.goHandleDeeplink(requireContext(), link, ref)
                dismiss()
            }
            "close" -> {
                dismiss()
            }
            else -> {
                // Do nothing
            }
        }
    }

}
