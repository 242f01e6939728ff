/*
 * Shows a confirmation screen after a message is sent, built from intent extras read once in
 * onCreate. setupViews shows an optional announcement card and picks a recipient name: a merchant
 * name, a store label or a default group label. It bolds that name inside a login-dependent
 * description. The back button opens the product detail or the product list, unless is_finish was
 * passed. It then closes the screen with a fade.
 */
package com.fensavel.pinecone.app

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.material.button.MaterialButton
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.IntentUtil

class KTMessageSendActivity : KTBaseActivity() {
    private var mIsFinish = false
    private var mIsLogin = false

    private var mAnnounce = ""
    private var mOwnerType = ""
    private var mMerchantName = ""
    private var mProductId = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ktmessage_send)
        // Missing extras become empty strings, so the later checks only ever see an empty string,
        // never null.
        mAnnounce = intent.getStringExtra("announce")?:""
        mOwnerType = intent.getStringExtra("owner_type")?:""
        mMerchantName = intent.getStringExtra("merchant_name")?:""
        mProductId = intent.getStringExtra("product_id")?:""

        // When true, the back button only closes this screen and opens nothing new.
        mIsFinish = intent.getBooleanExtra("is_finish", false)
        mIsLogin = PineCone.getInstance(applicationContext).userLogin

        setTrackingTag(getString(R.string.ga_message_send))

        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs the event again.
        AnalyticsControl.logAdWordEvent(applicationContext,
                "other","","")
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    private fun setupViews() {
        setToolbar(R.string.title_activity_message_send)
        updateToolbar()

        // The card stays as the layout defines it unless checkEmptyNull rejects the announce text.
        if (!FormCheckUtil.checkEmptyNull(mAnnounce)) {
            findViewById<TextView>(R.id.announceText).text = mAnnounce
            findViewById<CardView>(R.id.announceLayout).visibility = View.VISIBLE
        }

        var name = getString(R.string.label_cs_pinecone_cs_group)
        // Only an owner_type of exactly "merchant" replaces the default label; a blank merchant
        // name falls back to the store label.
        if (mOwnerType == "merchant") {
            if (FormCheckUtil.checkEmptyNull(mMerchantName)) {
                name = getString(R.string.label_cs_store)
            } else {
                name = mMerchantName
            }
        }

        val info = if (mIsLogin) {
            getString(R.string.description_message_send_login)
        } else {
            getString(R.string.description_message_send_not_login)
        }

        // The bold span covers the first place where name appears in the formatted text. For
        // example, name "Shop A" in "Message sent to Shop A" gives start 16 and end 22.
        val pos2 = String.format(info, name)
        val start = pos2.indexOf(name)
        val end = start + name.length

        val spb = SpannableStringBuilder(pos2)
        spb.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        findViewById<TextView>(R.id.messageText).text = spb

        if (!TextUtils.isEmpty(mProductId)) {
            findViewById<MaterialButton>(R.id.backBtn).setText(R.string.action_back_to_product)
        }

        // Navigation only happens when is_finish was not set, but finish() runs in both cases.
        findViewById<MaterialButton>(R.id.backBtn).setOnClickListener {
            if (!mIsFinish) {
                if (!TextUtils.isEmpty(mProductId)) {
                    IntentUtil.launchProductDetailActivity(this, mProductId)
                } else {
                    IntentUtil.launchProductListActivity(this)
                }
            }
            finish()
        }

    }

}
