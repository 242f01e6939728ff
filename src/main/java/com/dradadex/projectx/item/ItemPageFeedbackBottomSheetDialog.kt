/*
 * Bottom sheet that shows a web page picked by a "rewardCondition" argument. onCreateView inflates
 * the layout and configures the WebView before anything loads. It then records the show time for
 * that condition and reads a title and URL from GeneralInfoManager's bottomSheets map. Finally it
 * wires a cancel button that dismisses the sheet and loads the URL. onStart sets the height scale
 * before the base class runs.
 */
package com.dradadex.projectx.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseBottomSheetDialog
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.databinding.BottomSheetGuaranteeWebviewBinding
import com.dradadex.projectx.databinding.BottomSheetLinePointsFeedbackBinding
import com.dradadex.projectx.utils.GeneralInfoManager
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager

class ItemPageFeedbackBottomSheetDialog: BaseBottomSheetDialog<ItemActivity, BaseViewModel, BottomSheetGuaranteeWebviewBinding>() {
    private val TAG = "CouponListBottomSheet"

    private lateinit var binding: BottomSheetLinePointsFeedbackBinding
    private lateinit var wv: WebView

    /**
     * Scoped to requireActivity(), so every access returns the instance shared with the hosting
     * activity.
     */
    override val fViewModel: BaseViewModel get() {
        return ViewModelProvider(requireActivity()).get(BaseViewModel::class.java)
    }

    override fun onStart() {
        // Assigned before super.onStart(), so the value is already set when the base
        // implementation runs.
        screenHeightScale = 0.4f
        super.onStart()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_line_points_feedback, container, false)
        wv = binding.linePointsFeedbackWebview
        initWebViewSettings()
        // A missing argument or null value falls back to "", so the code below never receives
        // null.
        val rewardCondition = arguments?.getString("rewardCondition", "") ?: ""
        // The show time is recorded before the lookup, so it is stored even when no sheet data
        // exists for the condition.
        PersistentDbRepository.setFeedbackBottomSheetShowTime(rewardCondition)
        // Any null in the chain makes sheetData null: the title becomes null and the URL falls
        // back to "".
        val sheetData = GeneralInfoManager.getGeneralInfo()?.bottomSheets?.get(rewardCondition)
        binding.bottomSheetLinePointsFeedbackMainTitle.text = sheetData?.title

        binding.cancelButton.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(view: View) {
                dismiss()
            }
        })
        // Loaded after initWebViewSettings(), so the user agent and JavaScript settings already
        // apply to this first load.
        wv.loadUrl(sheetData?.url ?: "")

        return binding.root
    }

    private fun initWebViewSettings() {
        wv.settings.apply {
            // 設定Webview的UA
            userAgentString = ProjectXInitializedManager.userAgent

            // 設定與Js互動的權限
            javaScriptEnabled = true
            // 設定允許JS彈窗
            javaScriptCanOpenWindowsAutomatically = true

            pluginState = WebSettings.PluginState.ON

            // 設置自適應屏幕，兩者合用
            useWideViewPort = true
            // 縮放至螢幕大小
            loadWithOverviewMode = true
            // 支持縮放
            setSupportZoom(true)
            // 不顯示縮放按鈕
            builtInZoomControls = true
            displayZoomControls = false
            defaultZoom = WebSettings.ZoomDensity.FAR

            // DOM storage and the database API are enabled for the page's scripts.
            domStorageEnabled = true
            databaseEnabled = true
        }
    }
}
