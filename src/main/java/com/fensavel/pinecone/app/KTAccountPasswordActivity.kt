/*
 * Starts a password change by requesting a verification code. Tapping the reset text shows a
 * confirmation dialog whose click, through onClick, calls attemptResendVerifyCode. That method
 * posts a password_change resend request and, on success, opens the certificate screen with the
 * phone stored in PineCone. Failures show an alert titled with the resend-failure text, and a
 * request that cannot be started shows the no-network notice.
 */
package com.fensavel.pinecone.app

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import com.fensavel.pinecone.R
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.IntentUtil
import com.fensavel.pinecone.util.JsonParserUtil
import kotlinx.android.synthetic.main.activity_ktaccount_password.*

class KTAccountPasswordActivity: KTBaseActivity(), DialogInterface.OnClickListener {

    private lateinit var mContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_ktaccount_password)

        val tracking = getString(R.string.ga_account_password)
        setTrackingTag(tracking)

        // The activity itself, not the application context, is passed on to the progress dialog.
        mContext = this
        setupViews()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    private fun setupViews() {
        setToolbar(R.string.title_activity_account_password)
        updateToolbar()

        reset_tv.setOnClickListener {
            showConfirmDialog()
        }
    }

    private fun showConfirmDialog() {
        if(!isDestroy) {
            DialogUtil.showAlertDialog(supportFragmentManager, null, getString(R.string.warming_forget_password_send_code), this)
        }
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Runs for any click the confirmation dialog reports, without checking which button was
        // pressed.
        attemptResendVerifyCode()
    }

    private fun attemptResendVerifyCode() {
        showProgress(true)

        if (!APIRequest.doResendVerifyCode(applicationContext, "password_change"
            ,{ response ->
                showProgress(false)

                if (JsonParserUtil.isSuccess(response)) {
                    val phone = PineCone.getInstance(applicationContext).userPhone
                    // The stored phone and a true flag are passed to launchCertificateActivity;
                    // this screen is not finished and stays underneath.
                    IntentUtil.launchCertificateActivity(this, phone, true)

                } else {
                    val error = response.optString("msg")
                    showAlertDialog(error)
                }
            }
            ,{
                showProgress(false)
                // Transport errors show the failure alert with an empty message, whereas the name
                // and email screens fall back to showNoNetwork.
                showAlertDialog("")
            })
        ) {
            showProgress(false)
            showNoNetwork()
        }
    }

    private fun showAlertDialog(error: String) {
        if(!isDestroy) {
            DialogUtil.showAlertDialog(supportFragmentManager, getString(R.string.warming_resend_code_fail), error, null)
        }
    }

    private fun showProgress(isShow: Boolean) {
        if(isShow && !isDestroy) {
            // Title and message are empty, while the name and email screens pass a loading label.
            DialogUtil.showProgressDialog(mContext, supportFragmentManager, "", "")

        } else {
            DialogUtil.hideProgressDialog(supportFragmentManager)
        }
    }
}
