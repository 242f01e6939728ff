/*
 * Starts a password change by asking the server to resend a verification code. Tapping resetTv
 * shows a confirmation dialog whose click reaches onClick, which calls attemptResendVerifyCode. On
 * success the certificate screen opens with the stored phone number. Every failure path closes the
 * spinner and shows either an alert or the no-network notice.
 */
package com.fensavel.pinecone.page.usercenter

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import com.dradadex.projectx.utils.overrideOpenActivityTransition
import com.fensavel.pinecone.R
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.databinding.ActivityKtaccountPasswordBinding
import com.fensavel.pinecone.page.general.KTBaseActivity
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.KTActivityNavigator
import com.fensavel.pinecone.util.PconePersistentDbRepository

class KTAccountPasswordActivity : KTBaseActivity(), DialogInterface.OnClickListener {

    private lateinit var binding: ActivityKtaccountPasswordBinding
    private lateinit var mContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKtaccountPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTrackingTag(getString(R.string.ga_account_password))
        // The activity itself, not the application context, is passed to the progress dialog.
        mContext = this
        setupViews()
    }

    private fun setupViews() {
        setToolbar(R.string.title_activity_account_password)
        updateToolbar()

        binding.resetTv.setOnClickListener{
            showConfirmDialog()
        }
    }

    private fun showConfirmDialog() {
        // Skipped when isDestroy() reports the activity gone, so no dialog is attached to a
        // finished screen.
        if (!isDestroy()) {
            DialogUtil.showAlertDialog(supportFragmentManager, null, getString(R.string.warming_forget_password_send_code), this)
        }
    }

    /**
     * which is ignored, so any button the confirmation dialog reports through this listener sends
     * the code.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        attemptResendVerifyCode()
    }

    private fun attemptResendVerifyCode() {
        showProgress(true)
        // A false return is treated as no network and closes the spinner opened above; otherwise
        // one of the two callbacks closes it.
        if (!APIRequest.doResendVerifyCode(applicationContext,"password_change", {
                response ->
                    showProgress(false)
                    if (JsonParserUtil.isSuccess(response)) {
                        val userPhone = PconePersistentDbRepository.getUserPhone()
                        // The phone number is read from storage at the time of success, and the
                        // true flag is passed unchanged to launchCertificateActivity.
                        KTActivityNavigator.launchCertificateActivity(this, userPhone, true)
                    } else {
                        val msg = response.optString("msg")
                        // The server's msg becomes the alert body under the fixed resend-failure
                        // title.
                        showAlertDialog(msg)
                    }
            },{
                    // A request error closes the spinner and shows the failure alert.
                    error ->
                    showProgress(false)
                    showAlertDialog(null)
            })) {
            showProgress(false)
            showNoNetwork()
        }
    }

    private fun showAlertDialog(error: String?) {
        if (!isDestroy()) {
            // A null error gives an alert with only the title.
            DialogUtil.showAlertDialog(supportFragmentManager, getString(R.string.warming_resend_code_fail), error, null)
        }
    }

    private fun showProgress(isShow: Boolean) {
        if (isShow && !isDestroy()) {
            DialogUtil.showProgressDialog(mContext, supportFragmentManager, "", "")
        } else {
            DialogUtil.hideProgressDialog(supportFragmentManager)
        }
    }

    /**
     * Applies the slide-out transition on every exit from this screen.
     */
    override fun finish() {
        super.finish()
        overrideOpenActivityTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
