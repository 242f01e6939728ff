/*
 * Links an account from a form that takes a phone number and a four-character ID and requires a
 * passed SafetyNet reCAPTCHA check before submitting. Three flags, one for reCAPTCHA, one for the
 * phone format and one for the ID format, decide whether the Next button is enabled;
 * checkNextBtnEnable recomputes it after changes. Next sends loginHG with the reCAPTCHA token, and
 * a "pending" status opens a confirm dialog that leads to sendHGOTP and then to the next activity
 * with the returned case_id. resetRecaptcha clears the token and flag on failures and
 * cancellation, and onActivityResult either closes the screen or forces a new check.
 */
package com.fensavel.pinecone.page.happygo

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.safetynet.SafetyNet
import com.dradadex.projectx.utils.overrideOpenActivityTransition
import com.fensavel.pinecone.R.anim
import com.fensavel.pinecone.R.drawable
import com.fensavel.pinecone.R.string
import com.fensavel.pinecone.connection.KTAPIRequest
import com.fensavel.pinecone.databinding.ActivityKthappyGoBinding
import com.fensavel.pinecone.databinding.ItemHgRuleBinding
import com.fensavel.pinecone.databinding.ItemProgressBarHorizontalBinding
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.page.general.KTBaseActivity
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.KTActivityNavigator
import com.fensavel.pinecone.util.ToastUtil
import com.fensavel.pinecone.viewmodel.KTHGConnectViewModel

class KTHGConnectActivity: KTBaseActivity() {

    /**
     * Created lazily on first access in setupViews; it supplies the reCAPTCHA-state and rules
     * LiveData observed there.
     */
    private val viewModel: KTHGConnectViewModel by lazy {
        ViewModelProviders.of(this).get(KTHGConnectViewModel::class.java)
    }
    private lateinit var binding: ActivityKthappyGoBinding
    private lateinit var itemProgressBarHorizontalBinding: ItemProgressBarHorizontalBinding
    /**
     * All three flags start false, so Next stays disabled until every check passes.
     */
    private var mIsRecaptchaPass = false
    private var mPhoneFormatPass = false
    private var mTWIdFormatPass = false
    /**
     * Token from the last successful reCAPTCHA, sent to loginHG; it is empty before any check and
     * after resetRecaptcha.
     */
    private var mToken = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and setupViews, which both read it.
        binding = ActivityKthappyGoBinding.inflate(layoutInflater)
        itemProgressBarHorizontalBinding = binding.progressBar
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        setToolbar(string.title_activity_happy_go_binding)
        updateToolbar()
        binding.buttonNext.isEnabled = false
        binding.buttonNext.setOnClickListener {
            doConnectHG()
        }

        // This observer only switches the icons and does not set mIsRecaptchaPass, so the button
        // depends on the listeners in doRecaptcha.
        viewModel.getIsRecaptcha().observe(this, {
            binding.progress.visibility = View.INVISIBLE
            if(it){
                binding.icOk.visibility = View.VISIBLE
                binding.icBox.visibility = View.INVISIBLE
            } else{
                binding.icOk.visibility = View.INVISIBLE
                binding.icBox.visibility = View.VISIBLE
            }
        })

        viewModel.getHGLoginRules().observe(this, {
            updateViews(it)
        })

        // Both icons are hidden while the progress spinner shows; doRecaptcha's success or failure
        // listener restores one of them.
        binding.icBox.setOnClickListener {
            binding.progress.visibility = View.VISIBLE
            binding.icOk.visibility = View.INVISIBLE
            binding.icBox.visibility = View.INVISIBLE
            hideKeypad()
            doRecaptcha()
        }

        binding.phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (p0 != null) {
                    if (p0.isEmpty()) {
                        binding.phone.error = null
                        mPhoneFormatPass = false
                    } else if (p0.length == 1 && p0.startsWith("0") || p0.length > 1 && p0.startsWith("09")) {
                        binding.phone.error = null
                        mPhoneFormatPass = p0.length == Constant.PHONE_NUMBER_LENGTH
                    } else {
                        binding.phone.error = getString(string.warming_phone_format_error)
                        mPhoneFormatPass = false
                    }
                    checkNextBtnEnable()
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        binding.twid.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (p0 != null) {
                    // The error is only cleared here, never set; the flag is true at exactly four
                    // characters of any kind, so "123" is false and "1234" true.
                    if(p0.isEmpty()) binding.twid.error = null
                    mTWIdFormatPass = p0.length==4
                    checkNextBtnEnable()
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        // Starts loading the rules; they arrive through the getHGLoginRules observer above.
        viewModel.loadHGRules()
    }

    @SuppressLint("InflateParams")
    private fun updateViews(hgrules: List<String>) {
        binding.ruleTitle.visibility = View.VISIBLE
        binding.tableLayout.visibility = View.VISIBLE
        for (i in hgrules.indices) {
            val tableRowBinding = ItemHgRuleBinding.inflate(layoutInflater)
            // Rows are numbered from one, so index 0 shows "1.".
            tableRowBinding.ruleIndex.text = String.format("${i+1}.")
            tableRowBinding.rule.text = hgrules[i]
            binding.tableLayout.addView(tableRowBinding.root)
        }
    }

    override fun onResume() {
        super.onResume()
        // The image is loaded only while the activity is not destroyed, as reported by the base
        // class.
        if (!isDestroy()) {
            val requestBuilder = Glide.with(binding.happygoIv)
                .load(drawable.img_hg)
            requestBuilder.into(binding.happygoIv)
        }
    }

    fun checkNextBtnEnable(){
        // Called after each flag change; all three must be true for the button to enable.
        binding.buttonNext.isEnabled = mIsRecaptchaPass && mPhoneFormatPass && mTWIdFormatPass
    }

    private fun doConnectHG() {
        // Disabled right away so repeated taps cannot send more requests while this one is
        // pending; both callbacks recompute the state at their end.
        binding.buttonNext.isEnabled = false
        val roc_id = binding.twid.text.toString()
        val phone = binding.phone.text.toString()
        KTAPIRequest.loginHG(applicationContext, "", roc_id, phone, mToken, {
            // extra_error_msg is shown inline in errorTv, and an empty value hides it.
            val extraErrorMsg = it.let { if (it.has("extra_error_msg")) it.optString("extra_error_msg") else "" }
            if(extraErrorMsg.isEmpty()) {
                binding.errorTv.visibility = View.GONE
            } else {
                binding.errorTv.text = extraErrorMsg
                binding.errorTv.visibility = View.VISIBLE
            }
            if (JsonParserUtil.isSuccess(it)){
                // Among successful replies only status "pending" continues to the SMS confirm; any
                // other status just updates errorTv.
                if(it.has("status") && it.optString("status") == "pending"){
                    showConfirmSendSMS(roc_id, phone)
                }
            } else{
                // A server-reported reCAPTCHA failure clears the token and flag, so the
                // checkNextBtnEnable call below disables Next until the user verifies again.
                if(it.has("recaptcha_fail") && it.optInt("recaptcha_fail")==1){
                    resetRecaptcha()
                }
                // msg is shown as a dialog only when no inline error exists, so one message is not
                // shown twice.
                if(it.has("msg") && extraErrorMsg.isEmpty()){
                    DialogUtil.showAlertDialog(supportFragmentManager, "", it.optString("msg"), null)
                }
            }
            checkNextBtnEnable()
        }, {
            // On request failure a generic dialog shows and the reCAPTCHA state resets, which
            // leaves Next disabled.
            DialogUtil.showAlertDialog(supportFragmentManager, "", getString(string.warming_error_unknown), null)
            resetRecaptcha()
            checkNextBtnEnable()
        })
    }

    /**
     * Does not touch the button; callers follow it with checkNextBtnEnable.
     */
    private fun resetRecaptcha(){
        mToken = ""
        binding.progress.visibility = View.INVISIBLE
        binding.icOk.visibility = View.INVISIBLE
        binding.icBox.visibility = View.VISIBLE
        mIsRecaptchaPass = false
    }

    private fun showConfirmSendSMS(roc_id: String, phone: String){
        // The phone number is put into the confirm text; confirming sends the OTP, while
        // cancelling drops the token so a new check is needed.
        DialogUtil.showCustomAlertDialog(supportFragmentManager, "", String.format(getString(string.description_happygo_send_otp_confirm), phone),
            getString(string.action_confirm), { _, _ ->
                doSendOtpSMS(roc_id, phone)
            }, getString(string.action_cancel), { _, _ ->
                resetRecaptcha()
                checkNextBtnEnable()
            })
    }

    private fun doSendOtpSMS(roc_id: String, phone: String){
        // The progress bar is hidden again in both the success and the failure callbacks.
        itemProgressBarHorizontalBinding.progressBar.visibility = View.VISIBLE
        KTAPIRequest.sendHGOTP(applicationContext, "", roc_id, phone, {
            itemProgressBarHorizontalBinding.progressBar.visibility = View.GONE
            val extraErrorMsg = it.let { if (it.has("extra_error_msg")) it.optString("extra_error_msg") else "" }
            val message = it.let { if (it.has("msg")) it.optString("msg") else "" }
            // errorTv is hidden here; errors go to a dialog instead, with extra_error_msg taking
            // priority over msg.
            binding.errorTv.visibility = View.GONE
            if (JsonParserUtil.isSuccess(it)){
                // case_id from the reply is passed to the next activity with the same phone and
                // ID.
                val case_id = it.optString("case_id")
                KTActivityNavigator.launchHappyGoCertificateActivity(this, phone, roc_id, case_id)
            } else {
                if(extraErrorMsg.isNotEmpty()){
                    DialogUtil.showAlertDialog(supportFragmentManager, "", extraErrorMsg, null)
                } else if(message.isNotEmpty()){
                    DialogUtil.showAlertDialog(supportFragmentManager, "", message, null)
                }
            }
        }, {
            DialogUtil.showAlertDialog(supportFragmentManager, "", getString(string.warming_error_unknown), null)
            itemProgressBarHorizontalBinding.progressBar.visibility = View.GONE
        })
    }

    private fun doRecaptcha(){
        // The site key comes from a string resource; listeners are scoped to this activity, so
        // they are removed when it stops.
        SafetyNet.getClient(this).verifyWithRecaptcha(getString(string.safetynetwork_key))
            .addOnSuccessListener(this
            ) { response ->
                // Indicates communication with reCAPTCHA service was successful.
                binding.progress.visibility = View.INVISIBLE
                binding.icOk.visibility = View.VISIBLE
                binding.icBox.visibility = View.INVISIBLE
                binding.verifyFailTv.visibility = View.GONE
                // The pass flag is set before the token is read, and the token falls back to empty
                // when tokenResult is null or empty.
                mIsRecaptchaPass = true
                checkNextBtnEnable()
                val userResponseToken = response.tokenResult
                mToken = if (userResponseToken?.isNotEmpty() == true) response.tokenResult ?: "" else ""
            }
            .addOnFailureListener(this) { e ->
                // Handle communication errors ...
                resetRecaptcha()
                checkNextBtnEnable()
                // An ApiException shows its status-code name; any other error shows the generic
                // message.
                if (e is ApiException) {
                    binding.verifyFailTv.text = CommonStatusCodes.getStatusCodeString(e.statusCode)
                } else {
                    binding.verifyFailTv.text = getString(string.warming_error_unknown)
                }
                binding.verifyFailTv.visibility = View.VISIBLE
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked: OK shows a toast and closes, CANCELED forces a new
        // reCAPTCHA, and other codes are ignored.
        when (resultCode) {
            RESULT_OK -> {
                ToastUtil.showHappyGoToast(applicationContext, string.label_happygo_card_binding_success)
                finish()
            }
            RESULT_CANCELED -> {
                resetRecaptcha()
                checkNextBtnEnable()
            }
            else -> {}
        }
    }

    override fun finish() {
        super.finish()
        // Set after super.finish so every close of this screen uses the slide animation.
        overrideOpenActivityTransition(anim.slide_in_left, anim.slide_out_right)
    }
}
