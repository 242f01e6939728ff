/*
 * Classifies a WebView URL into a WebViewInspectAction and then performs the matching intent
 * launch or activity finish. The URL is parsed into uri at construction, inspectAction runs
 * parseUri once on first access, and uriDoAction switches on that cached value. isInspect reports
 * whether any rule matched, so callers can check it before calling uriDoAction.
 */
package com.dradadex.projectx.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.dradadex.projectx.R
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.getQueryParameterPreventOpaque

open class BaseWebViewInspectorImp(
    var url: String
): BaseWebViewInspector() {

    private val uri = Uri.parse(url)

    val inspectAction by lazy { parseUri() }
    val isInspect 
        get() = inspectAction != WebViewInspectAction.UNCONFIRMED

    override fun parseUri(): WebViewInspectAction {

        var action: WebViewInspectAction = WebViewInspectAction.UNCONFIRMED

        val urlScheme = uri.scheme
        
        //===是deeplink
        if (urlScheme == ProjectXInitializedManager.applicationContext?.getString(R.string.xproj_deeplink_scheme)) {
            action = WebViewInspectAction.DEEPLINK
        }

        //===是line
        else if (urlScheme == "line") {
            action = WebViewInspectAction.LINE
        }
        //===是 fb-messenger
        else if (urlScheme == "fb-messenger") {
            action = WebViewInspectAction.FB_MESSENGER
        }
        //===是intent
        else if(urlScheme == "intent"){
            action = WebViewInspectAction.INTENT
        }

        //===是market
        else if(urlScheme == "market"){
            action = WebViewInspectAction.MARKET
        }
        //===是電話
        else if(urlScheme == "tel"){
            action = WebViewInspectAction.TEL
        }
        //=== 是簡訊
        else if(urlScheme == "sms"){
            action = WebViewInspectAction.SMS
        }

        //===是要外開browser
        else if(getQueryParameterPreventOpaque(uri, "open_broswer") == "1"){
            action = WebViewInspectAction.OPEN_BROWSER
        }

        //=== 是要外開browser
        else if(getQueryParameterPreventOpaque(uri, "open_browser") == "1"){
            action = WebViewInspectAction.OPEN_BROWSER
        }

        //===是要關app
        else if(getQueryParameterPreventOpaque(uri, "app") == "close"){
            action = WebViewInspectAction.APP_CLOSE
        }

        //===FB要分享的時後
        else if(url.contains("facebook.com/sharer")){
            action = WebViewInspectAction.FB_SHARER
        }
        //===FB要分享的時後
        else if(url.contains("facebook.com/dialog/share")){
            action = WebViewInspectAction.FB_SHARER_DIALOG
        }

        return action
    }

    override fun uriDoAction(context: Context) {
        when (inspectAction) {
        
            // Requires context to be an Activity; any other Context makes the cast throw
            // ClassCastException.
            WebViewInspectAction.APP_CLOSE ->{
                (context as Activity).finish()
            }
            WebViewInspectAction.FB_SHARER ->{
                try{
                    // Shares the u query value as plain text, sent only to the package named by
                    // fb_package_name. If that app is missing, startActivity throws and the
                    // exception is only printed.
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, Uri.parse(url).getQueryParameter("u"))
                    shareIntent.setPackage(context.getString(R.string.fb_package_name))
                    context.startActivity(shareIntent)
                }catch (e: java.lang.Exception){
                    e.printStackTrace()
                }
            }
            WebViewInspectAction.FB_SHARER_DIALOG ->{
                try{
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    // Works like FB_SHARER, except the shared text is the href query value.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, Uri.parse(url).getQueryParameter("href"))
                    shareIntent.setPackage(context.getString(R.string.fb_package_name))
                    context.startActivity(shareIntent)
                }catch (e: java.lang.Exception){
                    e.printStackTrace()
                }
            }
            WebViewInspectAction.LINE,
            WebViewInspectAction.FB_MESSENGER,
            WebViewInspectAction.OPEN_BROWSER,
            WebViewInspectAction.TEL,
            WebViewInspectAction.SMS -> {
                try {
                    // Hands the URI to whichever app handles it, so tel: opens a dialer. Failures
                    // such as ActivityNotFoundException are printed and otherwise ignored.
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            WebViewInspectAction.INTENT,
            WebViewInspectAction.MARKET -> {
                try {
                    Intent.parseUri(url, Intent.URI_INTENT_SCHEME).also {
                        // web content must not target an explicit component of this app
                        it.component = null
                        it.selector = null
                        // Only browsable activities may be reached, and no URI grants are carried.
                        it.addCategory(Intent.CATEGORY_BROWSABLE)
                        // Clears only the four grant bits and keeps every other flag: flags
                        // 0x10000001 (NEW_TASK plus READ grant) become 0x10000000.
                        it.flags = it.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
                        // MATCH_DEFAULT_ONLY limits the match to activities that accept
                        // CATEGORY_DEFAULT. When nothing resolves, the intent is dropped silently.
                        if (context.packageManager.resolveActivity(
                            it,
                            PackageManager.MATCH_DEFAULT_ONLY
                        ) != null
                    ) {
                        context.startActivity(it)
                    }
                    }
                }catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
            }
        }
    }


}
