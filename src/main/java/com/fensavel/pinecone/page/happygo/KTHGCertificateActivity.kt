/*
 * Runs the SMS code check screen: the user types a 4-digit code that was sent to a phone number,
 * and the screen ends with RESULT_OK once checkHGOTP succeeds, or RESULT_CANCELED on back. The
 * phone, id and case_id intent extras read in onCreate feed both the resend and the check
 * requests. A 60-second ResendTimer keeps the resend link disabled until it finishes, then enables
 * it again with an underline. Each request shows the progress overlay, and both callbacks hide it
 * again.
 */
package com.fensavel.pinecone.page.happygo

import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import com.dradadex.projectx.utils.overrideOpenActivityTransition
import com.fensavel.pinecone.R
import com.fensavel.pinecone.connection.KTAPIRequest
import com.fensavel.pinecone.databinding.ActivityKthappyGoCertificateBinding
import com.fensavel.pinecone.page.general.KTBaseActivity
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.JsonParserUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class KTHGCertificateActivity : KTBaseActivity() {

    private lateinit var binding: ActivityKthappyGoCertificateBinding
    /**
     * Sixty seconds in one-second ticks. The inner timer touches binding, but it only starts from
     * setupView, which runs after binding is set.
     */
    private val countDownTimer = ResendTimer(60 * 1000L, 1000)
    private var phone = ""
    private var id = ""
    private var caseId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKthappyGoCertificateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Missing extras become empty strings, so requests still go out with those empty values.
        phone = intent.getStringExtra("phone") ?: ""
        id = intent.getStringExtra("id") ?: ""
        caseId = intent.getStringExtra("case_id") ?: ""

        setupView()
    }

    override fun onResume() {
        super.onResume()
        // This is set in onResume, so the hint is rebuilt each time the screen returns. The phone
        // is appended with no separator.
        binding.certCodeSendHint.text = getString(R.string.label_certificate_send_hint) + phone
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so its ticks do not update views after the screen is destroyed.
        countDownTimer.cancel()
    }

    private fun setupView() {
        setToolbar(R.string.title_activity_hg_certificate_sms)
        updateToolbar()

        binding.send.isEnabled = false
        binding.send.setOnClickListener { verifyOTP() }

        binding.certCode.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Send is enabled only at exactly four characters, so typing 3 or 5 characters
                // disables it.
                binding.send.isEnabled = s.length == 4
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })

        binding.certCode.requestFocus()
        showKeypad()

        binding.countDownView.setOnClickListener {
            resendOTP()
        }
        startCountDown()

        // Back reports RESULT_CANCELED to the caller instead of leaving silently.
        onBackPressedDispatcher.addCallback(this) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    private fun startCountDown() {
        binding.countDownView.isEnabled = false
        // Cancelling first makes a resend restart from the full minute.
        countDownTimer.cancel()
        countDownTimer.start()
    }

    private fun resendOTP() {
        binding.progressLayout.visibility = View.VISIBLE
        KTAPIRequest.sendHGOTP(applicationContext, "", id, phone, {
            binding.progressLayout.visibility = View.GONE
            // The countdown restarts only on success. On failure the link stays enabled, so the
            // user can try again.
            if (JsonParserUtil.isSuccess(it)) {
                startCountDown()
            } else if (it.has("msg")) {
                val msg = it.optString("msg")
                DialogUtil.showAlertDialog(supportFragmentManager, "", msg, null)
            }
        }, {
            binding.progressLayout.visibility = View.GONE
        })
    }

    private fun verifyOTP() {
        binding.progressLayout.visibility = View.VISIBLE
        val code = binding.certCode.text.toString()
        KTAPIRequest.checkHGOTP(applicationContext, "", id, phone, code, caseId, {
            binding.progressLayout.visibility = View.GONE
            // On failure with no "msg" field, only the overlay is hidden and the typed code is
            // kept.
            if (JsonParserUtil.isSuccess(it)) {
                runSuccessProcess()
            } else if (it.has("msg")) {
                val msg = it.optString("msg")
                DialogUtil.showAlertDialog(supportFragmentManager, "", msg, null)
            }
        }, {
            binding.progressLayout.visibility = View.GONE
        })
    }

    private fun runSuccessProcess() {
        hideKeypad()
        setResult(RESULT_OK)
        finish()
    }

    override fun finish() {
        super.finish()
        // The transition is applied inside finish, so both the back path and the success path
        // slide out the same way.
        overrideOpenActivityTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    private inner class ResendTimer(millisInFuture: Long, countDownInterval: Long):
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            // The remaining millis are formatted as minutes and seconds in UTC so the device
            // offset cannot shift them; 59000 ms shows as 00:59.
            val sdf = SimpleDateFormat("mm:ss")
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val timeStr = sdf.format(Date(millisUntilFinished))
            binding.countDownView.text =
                getString(R.string.label_resend_code) + " " + timeStr
            binding.countDownView.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorTextGrey))
            // Each tick clears the underline flag, and onFinish sets it back.
            binding.countDownView.paintFlags = binding.countDownView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }

        override fun onFinish() {
            // Only onFinish enables the link again; startCountDown disables it before each run.
            binding.countDownView.isEnabled = true
            binding.countDownView.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
            binding.countDownView.setText(R.string.label_not_get_code)
            binding.countDownView.paintFlags = binding.countDownView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

    }

}
