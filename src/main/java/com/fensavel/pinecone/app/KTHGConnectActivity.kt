/*
 * Runs a form that binds a card from a phone number and a four-character ID, after a SafetyNet
 * reCAPTCHA check, by sending them to a login request. Three flags (reCAPTCHA, phone format, ID
 * format) are set by the text watchers and the reCAPTCHA callbacks, and checkNextBtnEnable
 * combines them to enable the Next button. A successful login whose status is "pending" opens a
 * confirm dialog, then an OTP SMS request, then the certificate screen with the returned case id.
 * onActivityResult either finishes this screen or clears the reCAPTCHA state, so the user must
 * verify again before resubmitting.
 */
package com.fensavel.pinecone.app

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.safetynet.SafetyNet
import com.fensavel.pinecone.R
import com.fensavel.pinecone.connection.KTAPIRequest
import com.fensavel.pinecone.model.KTHGConnectViewModel
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.IntentUtil
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.ToastUtil
import kotlinx.android.synthetic.main.activity_kthappy_go.*
import kotlinx.android.synthetic.main.item_hg_rule.view.*

class KTHGConnectActivity : KTBaseActivity() {

    // Created on first access, which happens in setupViews after setContentView, and supplies both
    // the reCAPTCHA LiveData and the rules list.
    private val viewModel by lazy { ViewModelProviders.of(this).get(KTHGConnectViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_kthappy_go)
        setupViews()
    }

    private fun setupViews() {
        setToolbar(R.string.title_activity_happy_go_binding)
        updateToolbar()

        // Starts disabled because all three pass flags start false, and only checkNextBtnEnable
        // turns it back on.
        button_next.isEnabled = false
        button_next.setOnClickListener { doConnectHG() }

        // This observer only switches the icons; mIsRecaptchaPass is set solely by the doRecaptcha
        // listeners and resetRecaptcha.
        viewModel.isRecaptcha.observe(this, Observer { pass ->
            progress.visibility = View.INVISIBLE

            if (pass) {
                ic_ok.visibility = View.VISIBLE
                ic_box.visibility = View.INVISIBLE
            } else {
                ic_ok.visibility = View.INVISIBLE
                ic_box.visibility = View.VISIBLE
            }
        })

        viewModel.hgLoginRules.observe(this, Observer { hgrules ->
            updateViews(hgrules)
        })

        // Both icons are hidden and the spinner shown until a doRecaptcha listener makes one icon
        // visible again.
        ic_box.setOnClickListener {
            progress.visibility = View.VISIBLE
            ic_ok.visibility = View.INVISIBLE
            ic_box.visibility = View.INVISIBLE

            hideKeypad()
            doRecaptcha()
        }

        phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // A partial number is accepted while it still fits the "09" prefix. For
                    // example, "0" shows no error but fails, "0912345678" (10 characters) passes,
                    // and "12" shows the format error. An empty field clears the error and fails.
                    phone.error = if (s.isEmpty()) {
                        mPhoneFormatPass = false
                        null
                    } else if ((s.length == 1 && s.startsWith("0")) || (s.length > 1 && s.startsWith("09"))) {
                        mPhoneFormatPass = s.length == 10
                        null
                    } else {
                        mPhoneFormatPass = false
                        getString(R.string.warming_phone_format_error)
                    }

                    checkNextBtnEnable()
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        twid.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    if (s.isEmpty()) {
                        twid.error = null
                    }

                    // The ID passes only at exactly 4 characters. This watcher clears the error
                    // only when the field is empty and never sets one.
                    mTWIdFormatPass = s.length == 4
                    checkNextBtnEnable()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // The loaded rules reach updateViews through the hgLoginRules observer registered above.
        viewModel.loadHGRules()
    }

    private fun updateViews(hgrules: List<String>) {
        rule_title.visibility = View.VISIBLE
        tableLayout.visibility = View.VISIBLE

        // Each rule becomes a row numbered from 1; three rules give "1.", "2." and "3.". Rows are
        // added after any children tableLayout already has.
        hgrules.forEachIndexed { index, rule ->
            val layout = layoutInflater.inflate(R.layout.item_hg_rule, null)
            layout.rule_index.text = "${index + 1}."
            layout.rule.text = rule

            tableLayout.addView(layout)
        }
    }

    override fun onResume() {
        super.onResume()

        // The header image is loaded only while isDestroy() returns false.
        if (!isDestroy()) {
            Glide.with(happygo_iv)
                    .load(R.drawable.img_hg)
                    .into(happygo_iv)
        }
    }

    // Latest reCAPTCHA token, sent with loginHG; resetRecaptcha sets it back to "".
    private var mToken = ""
    private var mIsRecaptchaPass = false
    private var mPhoneFormatPass = false
    private var mTWIdFormatPass = false

    // Called after each flag change, so the button follows the current state of all three checks.
    fun checkNextBtnEnable() {
        button_next.isEnabled = mIsRecaptchaPass && mPhoneFormatPass && mTWIdFormatPass
    }

    private fun doConnectHG() {
        // Disabled while the request is pending; both callbacks re-evaluate it through
        // checkNextBtnEnable when they finish.
        button_next.isEnabled = false

        val twid = twid.text.toString()
        val phone = phone.text.toString()
        // The first lambda handles a JSON response and the second handles a request failure.
        KTAPIRequest.loginHG(applicationContext,
                "",
                twid,
                phone,
                mToken,
                { json ->
                    val error = if (json.has("extra_error_msg")) {
                        // extra_error_msg is shown inline in error_tv. When it is present, it also
                        // suppresses the msg dialog further down.
                        json.optString("extra_error_msg")
                    } else {
                        ""
                    }

                    if (error.isEmpty()) {
                        error_tv.visibility = View.GONE
                    } else {
                        error_tv.text = error
                        error_tv.visibility = View.VISIBLE
                    }

                    // Only the status "pending" leads on to the SMS step. Any other successful
                    // response leaves mIsRecaptchaPass true, so the button is enabled again.
                    if (JsonParserUtil.isSuccess(json)) {
                        if (json.has("status")) {
                            if (json.optString("status") == "pending") {
                                // show confirm alert dialog
                                showConfirmSendSMS(twid, phone)
                            }
                        }
                    } else {
                        if (json.has("recaptcha_fail")) {
                            // A recaptcha_fail value of 1 clears the token and forces a new
                            // verification; any other value leaves it as is.
                            val isFail = json.optInt("recaptcha_fail") == 1
                            if (isFail) {
                                resetRecaptcha()
                            }
                        }

                        if (json.has("msg") && error.isEmpty()) {
                            val msg = json.optString("msg")
                            DialogUtil.showAlertDialog(supportFragmentManager!!, "", msg, null)
                        }
                    }

                    checkNextBtnEnable()
                },
                {
                    // A request failure shows a generic error and always requires a new reCAPTCHA.
                    DialogUtil.showAlertDialog(supportFragmentManager!!, "", getString(R.string.warming_error_unknown), null)
                    resetRecaptcha()

                    checkNextBtnEnable()
                })
    }

    // Does not call checkNextBtnEnable itself; each caller does so right after, which disables the
    // button because mIsRecaptchaPass is now false.
    private fun resetRecaptcha() {
        mToken = ""
        progress.visibility = View.INVISIBLE
        ic_ok.visibility = View.INVISIBLE
        ic_box.visibility = View.VISIBLE
        mIsRecaptchaPass = false
    }

    private fun showConfirmSendSMS(twid: String, phone: String) {
        val descriptionStr = getString(R.string.description_happygo_send_otp_confirm)
        // The entered phone number is substituted into the resource format string.
        val description: String = String.format(descriptionStr, phone)

        val positiveText = getString(R.string.action_confirm)
        val positiveOnClick = DialogInterface.OnClickListener { _, _ ->
            doSendOtpSMS(twid, phone)
        }

        val negativeText = getString(R.string.action_cancel)
        // Cancelling discards the current token, so a new reCAPTCHA is needed before the next
        // submit.
        val negativeOnClick = DialogInterface.OnClickListener { _, _ ->
            resetRecaptcha()
            checkNextBtnEnable()
        }

        DialogUtil.showCustomAlertDialog(supportFragmentManager!!,
                "",
                description,
                positiveText, positiveOnClick,
                negativeText, negativeOnClick)
    }

    private fun doSendOtpSMS(twid: String, phone: String) {
        // progressBar is a separate view from the reCAPTCHA spinner progress. Both callbacks hide
        // it again.
        progressBar.visibility = View.VISIBLE

        KTAPIRequest.sendHGOTP(applicationContext, "", twid, phone,
                { json ->
                    progressBar.visibility = View.GONE

                    // extra_error_msg takes priority over msg for the failure dialog. If both are
                    // empty, no dialog is shown.
                    val msg = if (json.has("extra_error_msg")) {
                        json.optString("extra_error_msg")
                    } else {
                        ""
                    }

                    val respMsg = if (json.has("msg")) {
                        json.optString("msg")
                    } else {
                        ""
                    }

                    // error_tv is hidden on every response to this request, whether it succeeds or
                    // fails.
                    error_tv.visibility = View.GONE

                    if (JsonParserUtil.isSuccess(json)) {
                        // case_id is passed together with the entered phone and ID to the next
                        // screen.
                        val caseId = json.optString("case_id")
                        IntentUtil.launchHappyGoCertificateActivity(this, phone, twid, caseId)
                    } else {
                        if (msg.isNotEmpty()) {
                            DialogUtil.showAlertDialog(supportFragmentManager!!, "", msg, null)
                        } else {
                            if (respMsg.isNotEmpty()) {
                                DialogUtil.showAlertDialog(supportFragmentManager!!, "", respMsg, null)
                            }
                        }
                    }
                },
                {
                    DialogUtil.showAlertDialog(supportFragmentManager!!, "", getString(R.string.warming_error_unknown), null)
                    progressBar.visibility = View.GONE
                })
    }

    private fun doRecaptcha() {
        val client = SafetyNet.getClient(this)
        // The reCAPTCHA site key is read from string resources.
        val task = client.verifyWithRecaptcha(getString(R.string.safetynetwork_key))
        task.addOnSuccessListener(this) { response ->
            progress.visibility = View.INVISIBLE
            ic_ok.visibility = View.VISIBLE
            ic_box.visibility = View.INVISIBLE
            verify_fail_tv.visibility = View.GONE
            mIsRecaptchaPass = true

            checkNextBtnEnable()

            // The pass flag is already true at this point even when the token is empty. In that
            // case mToken stays "" and is sent that way.
            val token = response.tokenResult
            if (token != null && !token.isEmpty()) {
                // Received a recaptcha token.
                mToken = token
            } else {
                // Received an empty recaptcha token;
                mToken = ""
            }
        }.addOnFailureListener(this) { e ->
            resetRecaptcha()

            checkNextBtnEnable()

            // For an ApiException, the status code is turned into its readable name and shown in
            // verify_fail_tv.
            if (e is ApiException) {
                // An error occurred when communicating with the
                // reCAPTCHA service; show its status code.
                verify_fail_tv.text = CommonStatusCodes.getStatusCodeString(e.statusCode)
            } else {
                // A different, unknown type of error occurred.
                verify_fail_tv.text = getString(R.string.warming_error_unknown)
            }
            verify_fail_tv.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only resultCode is checked, never requestCode. RESULT_OK shows the success toast and
        // closes the screen, and RESULT_CANCELED sends the user back through reCAPTCHA.
        when (resultCode) {
            Activity.RESULT_OK -> {
                ToastUtil.showHappyGoToast(applicationContext, R.string.label_happygo_card_binding_success)
                finish()
            }
            Activity.RESULT_CANCELED -> {
                resetRecaptcha()
                checkNextBtnEnable()
            }
        }
    }

    override fun finish() {
        super.finish()
        // The slide transition is applied on every finish, including the one after a successful
        // binding.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
