/*
 * Bridges a WebView's page-level requests to Android UI: a camera permission request becomes a
 * dialog, page console output goes to XLog, and file inputs launch the system chooser through an
 * activity-result launcher. The launcher is registered once, at construction, and its callback
 * hands the chosen URIs to the fileCallback that onShowFileChooser stored most recently, so the
 * two share that field. The chooser path works only when the context is an AppCompatActivity;
 * otherwise resultLauncher stays null.
 */
package com.dradadex.projectx.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.dradadex.projectx.utils.XLog

open class BaseWebChromeClient(val context: Context) :
    WebChromeClient() {

    private val TAG = this::class.java.simpleName

    /**
     * Null when context is not an AppCompatActivity. The Activity Result API requires registration
     * before the activity reaches STARTED, so this client must be constructed early, for example
     * during onCreate.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    init {
        val activity = context as? AppCompatActivity
        resultLauncher = activity?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { activityResult ->
            // 處理 activityResult
            if (activityResult.data != null) {
                // A non-null data intent that holds no URIs yields an empty array rather than
                // null, while a null data intent is reported as a cancel.
                val results = handleSelect(activityResult.data).toTypedArray()
                fileCallback?.onReceiveValue(results)
            }
            //Cancel
            else {
                fileCallback?.onReceiveValue(null)
            }
        }
    }


    /**
     * Holds the page's pending callback between onShowFileChooser and the activity result, and
     * each new chooser replaces it.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null


    private var mPermissionRequest: PermissionRequest? = null
    override fun onPermissionRequest(request: PermissionRequest) {
        XLog.e(TAG, "onPermissionRequest")
        mPermissionRequest = request
        var requestedResources: Array<String> = request.resources
        // Only a request that includes video capture shows the dialog. Allow grants both video and
        // audio capture, and break keeps it to one dialog even if the resource appears more than
        // once.
        for (r in requestedResources) {
            if (r == PermissionRequest.RESOURCE_VIDEO_CAPTURE) {
                var dialog = AlertDialog.Builder(context)
                    .setTitle("Allow Permission to camera")
                    .setPositiveButton("Allow") { _dialog, which ->
                        _dialog.dismiss()
                        mPermissionRequest!!.grant(
                            arrayOf<String>(
                                PermissionRequest.RESOURCE_VIDEO_CAPTURE,
                                PermissionRequest.RESOURCE_AUDIO_CAPTURE
                            )
                        )
                    }
                    .setNegativeButton("Deny") { _dialog, which ->
                        _dialog.dismiss()
                        mPermissionRequest!!.deny()
                    }
                    .create()
                dialog.show()
                break;
            }
        }
    }

    override fun onPermissionRequestCanceled(request: PermissionRequest) {
        super.onPermissionRequestCanceled(request)
        Toast.makeText(context, "Permission Denied", Toast.LENGTH_SHORT).show()
    }

    override fun onConsoleMessage(message: String?, lineNumber: Int, sourceID: String?) {
        XLog.e(TAG, "$message -- From line $lineNumber of $sourceID")
    }



    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        fileCallback = filePathCallback
        fileChooserParams?.let {
            val intent = it.createIntent()
            intent?.let { resultLauncher?.launch(it) }
        }
        // Returning true tells WebView that this client will answer filePathCallback.
        return true
    }

    private fun handleSelect(data: Intent?): List<Uri> {

        // Multiple picks arrive in clipData, which is checked first, and a single pick arrives in
        // data. Items with a null URI are skipped, so three clip items with one null give two
        // URIs.
        val result = mutableListOf<Uri>()
        data?.let {
            if (it.clipData != null) {
                // 返回Multiple
                for (index in 0 until it.clipData!!.itemCount) {
                    val uri = it.clipData!!.getItemAt(index).uri
                    if (uri != null) {
                        result.add(uri)
                    }
                }
            } else if (data.data != null) {
                //返回Single
                data.data!!.let {
                    result.add(it)
                }
            }
        }
        return result


    }


}
