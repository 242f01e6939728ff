/*
 * Shows a bottom sheet that fetches extra banner info for the "displayId" argument and renders its
 * title and HTML content in a WebView. onCreate starts the fetch on an IO coroutine, and
 * onCreateView observes the shared view model's LiveData to fill the title and load the content. A
 * blank id dismisses the dialog instead of fetching. Every link tapped in the WebView is
 * intercepted and sent to either the deeplink handler or the in-app web view fragment.
 */
package com.dradadex.projectx.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseBottomSheetDialog
import com.dradadex.projectx.databinding.BottomSheetExtraBannerInfoWebviewBinding
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExtraBannerBottomSheetDialog :
    BaseBottomSheetDialog<ItemActivity, ExtraBannerInfoViewModel, BottomSheetExtraBannerInfoWebviewBinding>() {

    /**
     * The getter runs on each access, but the activity's ViewModelStore hands back one instance,
     * so the fetch in onCreate and the observer in onCreateView share the same LiveData.
     */
    override val fViewModel: ExtraBannerInfoViewModel
        get() = ViewModelProvider(requireActivity()).get(ExtraBannerInfoViewModel::class.java)

    private lateinit var binding: BottomSheetExtraBannerInfoWebviewBinding
    private lateinit var wv: WebView

    private val TAG = javaClass.simpleName
    override fun onStart() {
        // Set before super.onStart(), so the value is already in place when the base class's
        // onStart runs.
        screenHeightScale = 0.6f
        super.onStart()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing argument becomes an empty string, which the blank check then treats like a
        // blank id.
        val displayId =  arguments?.getString("displayId") ?: ""
        if (displayId.isBlank()) {
            dismiss()
        } else lifecycleScope.launch(Dispatchers.IO) {
            fViewModel.getExtraBannerInfo(displayId)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetExtraBannerInfoWebviewBinding.inflate(inflater, container, false)
        wv = binding.extraBannerInfoWebview

        binding.cancelButton.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(view: View) {
                dismiss()
            }
        })

        fViewModel.extraBannerInfo.observe(viewLifecycleOwner) { extraBannerInfo ->
            XLog.e(TAG, "extraBannerInfo -> $extraBannerInfo")
            binding.bottomSheetExtraBannerInfoTitle.text = extraBannerInfo.title
            // The title is set even when content is null; only the WebView load is skipped.
            if (extraBannerInfo.content == null) {
                return@observe
            }
            // Null base URL and history URL; the content string is loaded as UTF-8 HTML.
            wv.loadDataWithBaseURL(null, extraBannerInfo.content, "text/html", "UTF-8", null)
            binding.invalidateAll()
        }
        wv.webViewClient = object : WebViewClient() {
            // Returning true for every URL keeps the WebView itself from navigating; URLs with
            // either scheme go to the deeplink handler, and all others open the web view fragment
            // with the URL under "url".
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith(requireContext().getString(R.string.scheme_kuobuy123))
                    || url.startsWith(requireContext().getString(R.string.scheme_pcone))
                ) {
                    DeeplinkHandler.goHandleDeeplink(requireContext(), url, null)
                } else {
                    findNavController().navigate(R.id.action_global_baseWebViewFragment, bundleOf("url" to url))
                }


                return true
            }

            override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
            }
        }

        return binding.root
    }


}
