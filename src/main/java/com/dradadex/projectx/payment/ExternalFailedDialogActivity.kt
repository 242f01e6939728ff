/*
 * Shows a failure alert for an incoming deep link and then closes. onCreate reads the intent's
 * data string and runs a regex over it to pull out an errMsg value. It URL-decodes that value and
 * shows it in a dialog whose dismissal finishes the activity. Any path without a message, and any
 * exception, finishes right away. finish() is overridden so every close first calls
 * DeeplinkHandler.backToHomeClicked.
 */
package com.dradadex.projectx.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AlertDialog
import com.dradadex.projectx.R
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.XLog
import java.net.URLDecoder
import java.util.regex.Matcher
import java.util.regex.Pattern

class ExternalFailedDialogActivity : Activity() {
    lateinit var deeplink: String
    val TAG = "ExternalFailedDialogActivity"

    private val failed_deeplink_pattern =
        Pattern.compile(":\\/\\/showalert[\\?]?errMsg=([a-zA-Z0-9%]+)?")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        XLog.e(TAG, "onCreate")
        // Without a data URI there is nothing to parse, so the activity closes at once.
        if (intent?.dataString == null) {
            XLog.e(TAG, "intent?.dataString == null")
            finish()
            return
        }

        try {
            val dataString = getIntent().getDataString()
            XLog.e(TAG, "intent.dataString : " + dataString)


            // 帶有 errMsg 時解析錯誤訊息，並跳出視窗告知使用者
            if (failed_deeplink_pattern.matcher(dataString).find()) {
                XLog.e(TAG, "failed_deeplink_pattern.matcher(deeplink).find()")
                // A fresh matcher reads the groups, since the find() above ran on a separate
                // matcher object.
                val matcher: Matcher = failed_deeplink_pattern.matcher(dataString)
                if (matcher.find()) {
                    XLog.e(TAG, "matcher.group(0) : " + matcher.group(0))
                    XLog.e(TAG, "matcher.group(1) : " + matcher.group(1))

                    val deeplink = matcher.group(1)
                    // Percent escapes are decoded as UTF-8, so "Card%20declined" becomes "Card
                    // declined". When errMsg= is followed by no allowed characters, group 1 is
                    // null and decode throws, and the catch below then finishes the activity.
                    val errorMsg = URLDecoder.decode(deeplink, "UTF-8")

                    val dialog = AlertDialog.Builder(this, R.style.failedActivityDialogTheme)
                        .setTitle("付款失敗")
                        .setMessage(errorMsg)
                        .setPositiveButton("確定") { dialog, _ ->
                            dialog.dismiss()
                        }
                        .create()
                    // Outside taps are ignored. The button and the back key both end in dismiss,
                    // which the listener below turns into finish().
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()

                    dialog.setOnDismissListener {
                        finish()
                    }
                } else {
                    finish()
                }
            } else {
                XLog.e(TAG, "finish()")

                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

    private fun getPackageIntent(pkgName: String): Intent? {
        var launchIntent: Intent? = null
        val packageManager = packageManager
        try {
            launchIntent = packageManager.getLaunchIntentForPackage(pkgName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return launchIntent
    }


    /**
     * Every close in this activity passes through here, so DeeplinkHandler.backToHomeClicked runs
     * with an empty argument first. If it throws, the exception is printed and the activity still
     * finishes.
     */
    override fun finish() {
        try {
            DeeplinkHandler.backToHomeClicked("")
        } catch (e: Exception) {
            e.printStackTrace()
            super.finish()
        }
        super.finish()
    }
}
