/*
 * Contract: classify a URL into an action, then carry that action out.
 */
package com.dradadex.projectx.webview

import android.content.Context

abstract class BaseWebViewInspector  {

    abstract fun uriDoAction(context: Context)

    abstract fun parseUri(): WebViewInspectAction
}
