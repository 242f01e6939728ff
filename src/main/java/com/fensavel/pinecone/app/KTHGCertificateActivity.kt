/*
 * Verifies an SMS code for the phone number passed in the intent, together with the "id" and
 * "case_id" extras. The send button becomes enabled only when the input holds exactly 4
 * characters, and it calls checkHGOTP; success sets RESULT_OK and finishes, while a reply with
 * "msg" shows that text in a dialog. The resend link stays locked by a 60-second ResendTimer that
 * starts when the screen opens and restarts after each successful sendHGOTP. Every request shows
 * the progress bar, and both of its listeners hide it again.
 */
package com.fensavel.pinecone.app

import android.app.Activity
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.android.volley.Response
import com.google.android.material.button.MaterialButton
import com.fensavel.pinecone.R
import com.fensavel.pinecone.connection.KTAPIRequest
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.JsonParserUtil

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import org.json.JSONObject

class KTHGCertificateActivity : KTBaseActivity() {
    /**
     * 60000 ms total with a tick every 1000 ms, so the link shows about a one-minute countdown;
     * the timer is built at field init but only runs after startCountDown.
     */
    private val countDownTimer: ResendTimer = ResendTimer(60000, 1000)
    private var phone: String = ""
    private var id: String = ""
    private var caseId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kthappy_go_certificate)
        // Missing extras become empty strings, which are then sent to both requests as they are.
        phone = intent.getStringExtra("phone") ?: ""
        id = intent.getStringExtra("id") ?: ""
        caseId = intent.getStringExtra("case_id") ?: ""
        setupView()
    }

    override fun onResume() {
        super.onResume()
        // Rebuilt on every resume as the hint label followed by the raw phone string.
        val hit = getString(R.string.label_certificate_send_hint) + phone
        findViewById<TextView>(R.id.certCodeSendHint).text = hit
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled so no tick updates the views after the screen is destroyed.
        this.countDownTimer.cancel()
    }

    private fun setupView() {
        setToolbar(R.string.title_activity_hg_certificate_sms)
        updateToolbar()
        findViewById<MaterialButton>(R.id.send).isEnabled = false
        findViewById<MaterialButton>(R.id.send).setOnClickListener { verifyOTP() }
        findViewById<EditText>(R.id.certCode).addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Example: "123" disables the button, "1234" enables it, and a fifth character
                    // disables it again.
                    findViewById<MaterialButton>(R.id.send).isEnabled = s.length == 4
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                }
            }
        )
        findViewById<EditText>(R.id.certCode).requestFocus()
        showKeypad()
        findViewById<TextView>(R.id.countDownView).setOnClickListener { resendOTP() }
        // Starts at once, so the resend link stays locked for the first minute on screen.
        startCountDown()
    }

    private fun startCountDown() {
        findViewById<TextView>(R.id.countDownView).isEnabled = false
        // Cancelling first makes a restart begin a fresh 60 s run rather than overlap the running
        // one.
        this.countDownTimer.cancel()
        this.countDownTimer.start()
    }

    private fun resendOTP() {
        findViewById<ProgressBar>(R.id.progressLayout).visibility = View.VISIBLE
        // The error listener only hides the progress bar; with no restart, the link stays enabled
        // for another try.
        KTAPIRequest.sendHGOTP(applicationContext, "", id, phone,
            Response.Listener<JSONObject> { response ->
                findViewById<ProgressBar>(R.id.progressLayout).visibility = View.GONE
                // Success locks the link again; a failure without "msg" only hides the progress
                // bar.
                if (JsonParserUtil.isSuccess(response)) {
                    startCountDown()
                } else if (response.has("msg")) {
                    val msg = response.optString("msg")
                    DialogUtil.showAlertDialog(supportFragmentManager, "", msg, null)
                }
            },
            Response.ErrorListener { error ->
                findViewById<ProgressBar>(R.id.progressLayout).visibility = View.GONE
            }
        )
    }

    private fun verifyOTP() {
        findViewById<ProgressBar>(R.id.progressLayout).visibility = View.VISIBLE
        val digits = findViewById<EditText>(R.id.certCode)
        // The code is sent exactly as typed, along with caseId.
        KTAPIRequest.checkHGOTP(applicationContext, "", id, phone, digits.text.toString(), caseId,
            Response.Listener<JSONObject> { response ->
                findViewById<ProgressBar>(R.id.progressLayout).visibility = View.GONE
                if (JsonParserUtil.isSuccess(response)) {
                    runSuccessProcess()
                } else if (response.has("msg")) {
                    val msg = response.optString("msg")

                    DialogUtil.showAlertDialog(supportFragmentManager, "", msg, null)
                }
            },
            Response.ErrorListener { error ->
                findViewById<ProgressBar>(R.id.progressLayout).visibility = View.GONE
            }
        )
    }

    private fun runSuccessProcess() {
        // The keyboard is hidden before the result is set and the screen closes.
        hideKeypad()

        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    private inner class ResendTimer internal constructor(
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(
        millisInFuture,
        countDownInterval
    ) {
        override fun onTick(l: Long) {
            // Formatted in UTC so the time zone offset does not shift the value. Example: l =
            // 59000 gives "00:59", shown after the resend label.
            val sdf = SimpleDateFormat("mm:ss")
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val cnt = sdf.format(Date(l))
            findViewById<TextView>(R.id.countDownView).text =
                getString(R.string.label_resend_code) + " " + cnt
            findViewById<TextView>(R.id.countDownView).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.colorTextGrey)
            )
            // Clearing the underline flag with a bitwise AND of its inverse keeps every other
            // paint flag.
            findViewById<TextView>(R.id.countDownView).paintFlags =
                findViewById<TextView>(R.id.countDownView).paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }

        override fun onFinish() {
            // Re-enabling the link, switching to the primary colour and underlining it makes the
            // text read as a tappable link again.
            findViewById<TextView>(R.id.countDownView).isEnabled = true
            findViewById<TextView>(R.id.countDownView).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.colorPrimary)
            )
            findViewById<TextView>(R.id.countDownView).setText(R.string.label_not_get_code)
            findViewById<TextView>(R.id.countDownView).paintFlags =
                findViewById<TextView>(R.id.countDownView).paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }
}
