/*
 * Bottom sheet that loads a URL from its arguments into a WebView, under a title, at a share of
 * the screen height, with a debounced cancel button. Links tapped in the page never load in place.
 * App-scheme links go to DeeplinkHandler, and all others navigate to the global web view
 * destination. Arguments are read in onCreate and used in onCreateView, so they must be set before
 * the sheet is shown.
 */
package com.dradadex.projectx.widget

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
import com.dradadex.projectx.checkout.CheckOutActivity
import com.dradadex.projectx.checkout.CheckOutViewModel
import com.dradadex.projectx.databinding.BottomSheetCheckoutWebviewBinding
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.XLog

class BaseWebViewBottomSheet: BaseBottomSheetDialog<CheckOutActivity, CheckOutViewModel, BottomSheetCheckoutWebviewBinding>() {
     private val TAG = this.javaClass.simpleName
     private lateinit var wv: WebView
     private lateinit var url: String
     private lateinit var title: String
     private lateinit var binding: BottomSheetCheckoutWebviewBinding
     /**
      * Each access resolves the view model from the activity's ViewModelProvider. It therefore
      * shares the CheckOutViewModel instance with the activity and the activity's other fragments.
      */
     override val fViewModel: CheckOutViewModel
          get() = ViewModelProvider(requireActivity())[CheckOutViewModel::class.java]

     override fun onStart() {
          setScreenHeightScale(0.6f)
          super.onStart()
     }

     override fun onCreate(savedInstanceState: Bundle?) {
          url = arguments?.getString(const_url) ?: ""
          title = arguments?.getString(const_title) ?: ""
          XLog.e(TAG, "onCreate url : $url , title : $title")
          // A missing or blank URL closes the sheet at once. url still holds an empty string, so
          // the lateinit fields are initialized before onCreateView reads them.
          if(url.isBlank()) dismiss()
          super.onCreate(savedInstanceState)
     }

     override fun onCreateView(
          inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
     ): View {
          binding = BottomSheetCheckoutWebviewBinding.inflate(inflater, container, false)
          wv = binding.bottomSheetWebview
          binding.cancelButton.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
               override fun onSingleClick(v: View) {
                    dismiss()
               }
          })
          binding.bottomSheetTitle.text = title
          wv.webViewClient = object : WebViewClient() {
               override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // For example, a URL starting with either scheme string resource goes to
                    // DeeplinkHandler. An https link instead opens in the navigation destination
                    // under the bundle key "url".
                    when { url.startsWith(requireContext().getString(R.string.scheme_kuobuy123)) || url.startsWith(requireContext().getString(R.string.scheme_pcone)) -> {
                         DeeplinkHandler.goHandleDeeplink(requireContext(), url, null)
                    }
                         else -> {
                              findNavController().navigate(
                                   R.id.action_global_baseWebViewFragment,
                                   bundleOf("url" to url)
                              )
                         }
                    }
                    // Returning true keeps the WebView from loading the URL itself, in both
                    // branches.
                    return true
               }

               override fun doUpdateVisitedHistory(
                    view: WebView, url: String, isReload: Boolean
               ) {
                    super.doUpdateVisitedHistory(view, url, isReload)
               }
          }
          wv.loadUrl(url)
          return binding.root
     }

     companion object {
          const val const_url = "url"
          const val const_title = "title"
     }
}
