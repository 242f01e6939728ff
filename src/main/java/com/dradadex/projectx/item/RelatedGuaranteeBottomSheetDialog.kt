/*
 * Shows a bottom sheet that fetches a guarantee for the displayId argument and renders the
 * returned "app" HTML in a WebView. onCreate starts the fetch on the IO dispatcher through a
 * GuaranteeViewModel owned by the activity. onCreateView observes the guarantee LiveData and loads
 * the HTML once it arrives. Link taps inside the page go to DeeplinkHandler for two app schemes.
 * Every other link opens the global web-view destination.
 */
package com.dradadex.projectx.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseBottomSheetDialog
import com.dradadex.projectx.databinding.BottomSheetGuaranteeWebviewBinding
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RelatedGuaranteeBottomSheetDialog : BaseBottomSheetDialog<ItemActivity, GuaranteeViewModel, BottomSheetGuaranteeWebviewBinding>() {

    /**
     * Resolved again on each access through a ViewModelProvider on the host activity, so every
     * read returns the same instance. requireActivity makes the read throw if the dialog is not
     * attached.
     */
    override val fViewModel: GuaranteeViewModel
        get() = (requireActivity() as ViewModelStoreOwner).run { ViewModelProvider(this).get(GuaranteeViewModel::class.java) }
    private lateinit var binding: BottomSheetGuaranteeWebviewBinding
    private lateinit var wv: WebView
    private val TAG = javaClass.simpleName

    override fun onStart() {
        // Set before super.onStart runs, so the base class already sees the 0.6 value during its
        // start.
        screenHeightScale = 0.6f
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A null arguments bundle and a missing key both give an empty string, which counts as
        // blank.
        val displayId = arguments?.getString("displayId") ?: ""
        if (displayId.isBlank()) dismiss()

        // getGuarantee runs off the main thread. Its result reaches the UI only through the
        // guarantee observer set in onCreateView.
        lifecycleScope.launch(Dispatchers.IO) {
            fViewModel.getGuarantee(displayId)
        }

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_guarantee_webview,
            container,
            false
        )

        wv = binding.guaranteeWebview
        binding.bottomSheetGuaranteeMainTitle.text = "相關保障"
        binding.cancelButton.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                dismiss()
            }
        })

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. If the map has
        // no "app" entry, the WebView keeps whatever it showed before.
        fViewModel.guarantee.observe(viewLifecycleOwner) { guarantee ->
            val data = guarantee.guarantee?.get("app")
            XLog.e(TAG, "guarantee -> ${guarantee.guarantee}")
            if (data != null) {
                // Loads the HTML string directly, with no base URL and no history URL.
                wv.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
            }

            binding.invalidateAll()
        }

        wv.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {

                // Every branch returns true, so the WebView never navigates by itself. The app
                // handles each tapped URL.
                when {
                    url.startsWith(requireContext().getString(R.string.scheme_kuobuy123))-> {
                        DeeplinkHandler.goHandleDeeplink(requireContext(), url, null)
                        return true
                    }

                    url.startsWith(requireContext().getString(R.string.scheme_pcone)) -> {
                        DeeplinkHandler.goHandleDeeplink(requireContext(), url, null)
                        return true
                    }

                    else -> {
                        // Any URL that matches neither scheme opens in the base web-view
                        // destination, passed under the "url" key.
                        findNavController().navigate(R.id.action_global_baseWebViewFragment, bundleOf("url" to url))
                        return true
                    }
                }
            }

            override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
            }
        }


        return binding.root
    }
}
