/*
 * Shows one switch for email subscription and keeps it in step with the server. Each onResume asks
 * for user info with this activity as the listener, and onResponse copies "email_subscribe" into
 * the switch and marks the value as loaded. After that, onPause uploads the switch state through
 * doSetUserConfig.
 */
package com.fensavel.pinecone.page.usercenter

import android.content.Context
import android.os.Bundle
import com.android.volley.Response
import com.dradadex.projectx.utils.overrideOpenActivityTransition
import com.fensavel.pinecone.R
import com.fensavel.pinecone.connection.KTAPIRequest
import com.fensavel.pinecone.databinding.ActivityKtemailNotifyBinding
import com.fensavel.pinecone.page.general.KTBaseActivity
import com.fensavel.pinecone.util.JsonParserUtil
import org.json.JSONObject

class KTEmailNotifyActivity : KTBaseActivity(), Response.Listener<JSONObject> {

    private lateinit var binding: ActivityKtemailNotifyBinding
    private var mContext: Context? = null
    /**
     * Stays false until a successful reply has set the switch, so the default unchecked state is
     * never uploaded in its place.
     */
    private var mLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKtemailNotifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mContext = this
        setupView()
    }

    override fun onResume() {
        super.onResume()
        KTAPIRequest.doGetUserInfo(applicationContext, this, null)
    }

    override fun onPause() {
        super.onPause()
        // Sends the switch state every time the screen is left once the server value has loaded,
        // whether or not it changed. The result is ignored.
        if (mLoaded) doSetUserConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
        KTAPIRequest.cancelGetUserInfo(applicationContext)
    }

    override fun finish() {
        super.finish()
        this.overrideOpenActivityTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onResponse(response: JSONObject?) {
        if (!JsonParserUtil.isSuccess(response)) return

        // Only the value 1 counts as subscribed; a missing field reads as 0 and a null response
        // compares null with true, so both leave the switch off.
        val email = response?.optInt("email_subscribe") == 1

        binding.switchBtn.isChecked = email
        mLoaded = true
    }

    private fun setupView() {
        setToolbar(R.string.title_activity_email_notify)
        updateToolbar()
    }

    private fun doSetUserConfig(){
        val emailNotify = binding.switchBtn.isChecked
        // The switch goes out as "1" or "0" with empty strings in the other two slots; the success
        // callback is empty and no error listener is given.
        KTAPIRequest.doSetUserInfo(applicationContext, if (emailNotify) "1" else "0", "", "", {
        },null)
    }
}
