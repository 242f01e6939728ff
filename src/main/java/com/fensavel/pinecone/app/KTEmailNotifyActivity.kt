package com.fensavel.pinecone.app

import android.content.Context
import android.os.Bundle

import com.android.volley.Response
import com.fensavel.pinecone.R
import com.fensavel.pinecone.connection.KTAPIRequest
import com.fensavel.pinecone.util.JsonParserUtil

import kotlinx.android.synthetic.main.activity_ktemail_notify.*

import org.json.JSONObject

class KTEmailNotifyActivity : KTBaseActivity(), Response.Listener<JSONObject> {
    private var mContext: Context? = null
    private var mLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ktemail_notify)
        mContext = this
        setupView()
    }

    override fun onResume() {
        super.onResume()
        // Fetched on every resume so the switch reflects the server value; onResponse sets it.
        KTAPIRequest.doGetUserInfo(applicationContext, this, null)
    }

    override fun onPause() {
        super.onPause()
        // Saves on every pause once the server value has loaded, changed or not, so leaving the screen is what stores the setting.
        if (mLoaded) doSetUserConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the pending fetch so no callback touches the views after destroy; the save
        // queued at pause still goes out.
        KTAPIRequest.cancelGetUserInfo(applicationContext)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onResponse(response: JSONObject?) {
        if (!JsonParserUtil.isSuccess(response)) return
        // Only an exact 1 checks the switch; a missing field reads as 0 and unchecks it.
        val checked = response?.optInt("email_subscribe") == 1
        switchBtn?.isChecked = checked
        mLoaded = true
    }

    private fun setupView() {
        setToolbar(R.string.title_activity_email_notify)
        updateToolbar()
    }

    private fun doSetUserConfig() {
        // The switch is sent as the string "1" or "0"; the other two fields are sent empty.
        val checked = if (switchBtn?.isChecked == true) 1 else 0
        KTAPIRequest.doSetUserInfo(
            applicationContext,
            "" + checked,
            "",
            "",
            Response.Listener { },
            null
        )
    }
}
