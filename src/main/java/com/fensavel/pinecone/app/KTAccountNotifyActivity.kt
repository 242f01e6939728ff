/*
 * Shows a notification settings menu, with one entry for email notification settings and one for
 * push message settings. The email entry needs a login. When the user is not logged in, a click
 * sets mGoEmailSetting and opens the login screen. onResume later opens the email settings once
 * PineCone reports a login, then clears the flag.
 */
package com.fensavel.pinecone.app

import android.os.Bundle
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.util.IntentUtil
import kotlinx.android.synthetic.main.activity_ktaccount_notify.*

class KTAccountNotifyActivity : KTBaseActivity() {

    // Stays true across resumes until a login is seen, so leaving the login screen without logging
    // in keeps the pending jump for a later resume.
    private var mGoEmailSetting = false
    private var mIsLogin = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_ktaccount_notify)

        val tracking = getString(R.string.ga_account_notify)
        setTrackingTag(tracking)

        setupViews()
    }

    override fun onResume() {
        super.onResume()

        // Open the email settings once the user returns from logging in
        mIsLogin = PineCone.getInstance(applicationContext).userLogin
        if(mIsLogin) {
            if(mGoEmailSetting) {
                IntentUtil.launchEmailNotifyActivity(this)
                mGoEmailSetting = false
            }
        }

        // Logged on every resume, not only the first.
        AnalyticsControl.logAdWordEvent(applicationContext, "other", "", "")
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    private fun setupViews() {
        setToolbar(R.string.title_activity_account_notify_setting)
        updateToolbar()

        emailNotify.setOnClickListener {
            // mIsLogin is set in onResume, which runs before the first click can happen.
            if(mIsLogin) {
                IntentUtil.launchEmailNotifyActivity(this)
            } else {
                mGoEmailSetting = true
                IntentUtil.launchLoginActivity(this)
            }
        }

        pushNotify.setOnClickListener {
            IntentUtil.launchMessageNotifySettingActivity(this)
        }
    }
}
