/*
 * Menu screen that leads to the email and push notification settings. Email settings need a login:
 * when logged out, a tap sets mGoEmailSetting and opens the login screen, and the next onResume
 * that finds the user logged in opens email settings and clears the flag. Push settings open
 * directly.
 */
package com.fensavel.pinecone.page.usercenter

import android.os.Bundle
import com.dradadex.projectx.utils.overrideOpenActivityTransition
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.databinding.ActivityKtaccountNotifyBinding
import com.fensavel.pinecone.page.general.KTBaseActivity
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.util.KTActivityNavigator

class KTAccountNotifyActivity : KTBaseActivity() {

    /**
     * Refreshed only in onResume, so the click handlers use the login state from the last resume.
     */
    private var mIsLogin: Boolean = false
    /**
     * Stays true if the user comes back without logging in, so a later resume after a login still
     * opens email settings.
     */
    private var mGoEmailSetting: Boolean = false

    private lateinit var binding: ActivityKtaccountNotifyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKtaccountNotifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTrackingTag(getString(R.string.ga_account_notify))
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        mIsLogin = PineCone.getInstance(applicationContext).userLogin
        if (mIsLogin && mGoEmailSetting) {
            KTActivityNavigator.launchEmailNotifyActivity(this)
            mGoEmailSetting = false
        }
        // Logged on every resume, including returns from the settings and login screens.
        AnalyticsControl.logAdWordEvent(applicationContext,
            "other",
            "",
            ""
            )
    }

    override fun finish() {
        super.finish()
        overrideOpenActivityTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    private fun setupViews() {
        setToolbar(R.string.title_activity_account_notify_setting)
        updateToolbar()

        binding.emailNotify.setOnClickListener {
            if (mIsLogin) {
                KTActivityNavigator.launchEmailNotifyActivity(this)
            } else {// 當未登入時, 先登入
                mGoEmailSetting = true
                KTActivityNavigator.launchLoginActivity(this)
            }
        }

        binding.pushNotify.setOnClickListener {
            // push alert flow
            KTActivityNavigator.launchMessageNotifySettingActivity(this)
        }
    }

}
