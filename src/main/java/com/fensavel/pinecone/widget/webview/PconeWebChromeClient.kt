/*
 * Shows the page's JavaScript alert() calls as native AlertDialogs and completes each alert's
 * JsResult so the page's script can resume. onJsAlert stores the latest JsResult, which
 * PconeWebView reads through getJSResult on detach to confirm it. Every dismissal of the dialog
 * confirms the result, and the dialog is dismissed once the WebView leaves its window. When the
 * page supplies no video poster, the app icon is decoded and used instead.
 */
package com.fensavel.pinecone.widget.webview

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.webkit.JsResult
import android.webkit.WebView

import androidx.appcompat.app.AlertDialog

import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.overrideOpenActivityTransition
import com.dradadex.projectx.webview.BaseWebChromeClient
import com.fensavel.pinecone.R

class PconeWebChromeClient(context: Context) : BaseWebChromeClient(context) {
    private val TAG: String = this.javaClass.simpleName
    /**
     * Holds only the most recent alert's result: each onJsAlert call overwrites it and nothing
     * clears it after it is confirmed.
     */
    private var jsResult: JsResult? = null
    /**
     * The detach listeners dismiss whatever dialog this refers to when they fire, which may be a
     * newer dialog than the one shown when they were added.
     */
    private var alertDialog: AlertDialog? = null
    fun getJSResult(): JsResult? {
        return jsResult
    }

    override fun getDefaultVideoPoster(): Bitmap? {
        //沒有預設海報時改用 app icon
        return (super.getDefaultVideoPoster()
                ?: BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
    }

    override fun onJsAlert(
        view: WebView,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        XLog.e(TAG, "message : $message, result : $result")
        // Stored before the finishing check, so the result is still reachable through getJSResult
        // when no dialog is built.
        jsResult = result
        // No dialog is built while the Activity is finishing, but true is still returned, so the
        // page waits until something else confirms the result.
        if (!(context as Activity).isFinishing) {
            XLog.e(TAG, "!isFinishing")
            // Messages containing "尚未登入" get a second button that closes the hosting Activity
            // instead of only confirming.
            if (message.contains("尚未登入")) {
                alertDialog = AlertDialog.Builder(context)
                    .setCustomTitle(null)
                    .setMessage(message)
                    .setPositiveButton("確定") { dialog, _ ->
                        dialog.dismiss()
                        result.confirm()
                    }
                    .setNegativeButton("取消") { dialog, _ ->
                        dialog.dismiss()
                        //處理finish Activity行為
                        val currentActivity = if (context is Activity) context else null
                        // The Activity is finished first and then given the null_animation /
                        // bottom_down exit transition.
                        currentActivity?.finish()
                        val current = context
                        if(current is Activity){
                            current.overrideOpenActivityTransition(R.anim.null_animation, R.anim.bottom_down)
                        }
                    }.create()
            } else {
                alertDialog = AlertDialog.Builder(context)
                    .setCustomTitle(null)
                    .setMessage(message)
                    .setPositiveButton("確定") { dialog, _ ->
                        dialog.dismiss()
                        result.confirm()
                    }.create()
            }
            // The dismiss listener confirms the result on any dismissal: a button, the back key or
            // the detach handling below. This includes the cancel button, whose own handler never
            // calls confirm.
            alertDialog?.apply {
                show()
                setCanceledOnTouchOutside(false)
                setOnDismissListener {
                    XLog.e(TAG, "OnDismissListener")
                    result.confirm()
                }
            }
        }

        // If the WebView is already off-window, the dialog is dismissed at once, and its dismiss
        // listener confirms the result right away.
        if (!view.isAttachedToWindow) {
            XLog.e(TAG, "webview doOnDetach")
            alertDialog?.dismiss()
        } else {
            // Each alert adds its own listener, and the listener removes itself on the first
            // detach so that it runs only once.
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                }

                override fun onViewDetachedFromWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    XLog.e(TAG, "webview doOnDetach")
                    alertDialog?.dismiss()
                }

            })
        }
        // Returning true tells the WebView the app is handling the alert, so the page stays
        // blocked until the JsResult is confirmed.
        return true
    }
}
