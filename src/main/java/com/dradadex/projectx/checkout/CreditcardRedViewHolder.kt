/*
 * Shows a web page from the credit_red_url string resource inside a RecyclerView row. The touch
 * listener lets the embedded web view scroll without the enclosing list taking over the gesture.
 */
package com.dradadex.projectx.checkout

import android.view.MotionEvent
import android.view.View
import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.FragmentPaymentWebviewBinding
import com.dradadex.projectx.utils.ProjectXInitializedManager

class CreditcardRedViewHolder(val binding: FragmentPaymentWebviewBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindView() {
        val webView = binding.paymentWebView
        // Setting a WebViewClient makes link navigation load inside this web view rather than
        // handing it to another app.
        webView.webViewClient = WebViewClient()
        // Loads an empty URL when the application context is not set.
        webView.loadUrl(
            ProjectXInitializedManager.applicationContext?.getString(R.string.credit_red_url) ?: ""
        )

        // Keep the parent from stealing scroll gestures while the web view is touched
        webView.setOnTouchListener(View.OnTouchListener { v, event ->
            when {
                event?.action == MotionEvent.ACTION_DOWN -> {
                    // Released on up or cancel so the parent regains interception once the gesture
                    // ends.
                    v?.parent?.requestDisallowInterceptTouchEvent(true)
                }
                event?.action == MotionEvent.ACTION_UP || event?.action ==
                        MotionEvent.ACTION_CANCEL -> {
                    v?.parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false leaves the event unconsumed, so the web view still handles it for
            // its own scrolling and taps.
            false
        })
    }
}
