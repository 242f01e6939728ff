/*
 * Lets the user view and change the stored account email. The saved email is read from the
 * persistent repository into the text field on create and again on every resume. Typing enables
 * the send button only while the length check passes. Sending posts the email through the
 * user-info request with every other field empty; on success it stores the email and any returned
 * token, sets RESULT_OK and leaves through the back dispatcher. A back press with an unsaved edit
 * shows an alert whose clicks reach onClick, which finishes the activity.
 */
package com.fensavel.pinecone.page.usercenter

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.addCallback
import com.android.volley.VolleyError
import com.dradadex.projectx.utils.overrideOpenActivityTransition
import com.fensavel.pinecone.R
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.connection.KTAPIRequest
import com.fensavel.pinecone.databinding.ActivityKtaccountEmailBinding
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.page.general.KTBaseActivity
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.PconePersistentDbRepository
import com.fensavel.pinecone.util.ToastUtil
import org.json.JSONObject

class KTAccountEmailActivity : KTBaseActivity(), DialogInterface.OnClickListener {

    private lateinit var binding: ActivityKtaccountEmailBinding
    private var mContext: Context? = null

    /**
     * Mirrors whether the current field text passed the length check; it gates both the send
     * button and the keyboard Done action.
     */
    private var isEmailInput = false
    /**
     * Holds either the last repository read or, inside attemptSend, the field text being sent.
     */
    private var mEmail = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKtaccountEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mContext = applicationContext
        val tag = getString(R.string.ga_account_email)
        setTrackingTag(tag)
        mEmail = PconePersistentDbRepository.getUserEmail()
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        updateViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        KTAPIRequest.cancelGetUserInfo(this)
    }

    /**
     * Rereads the stored email instead of trusting mEmail, because attemptSend overwrites mEmail
     * with the field text and would hide an unsaved edit. Example: stored "a@x", field "b@x" gives
     * true and the back press shows the alert.
     */
    private fun checkIfModify(): Boolean {
        val email = binding.emailEt.text.toString()
        mEmail = PconePersistentDbRepository.getUserEmail()
        return mEmail != email
    }

    /**
     * Every button of the alert lands here, so any choice discards the edit and closes the screen.
     */
    override fun onClick(dialog: DialogInterface, id: Int) {
        finish()
    }

    override fun finish() {
        super.finish()
        overrideOpenActivityTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    private fun setupViews() {
        setToolbar(R.string.title_activity_account_email)
        updateToolbar()

        binding.sendBtn.setOnClickListener {
            attemptSend()
        }
        binding.emailEt.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.emailEt.filters = arrayOf(FormCheckUtil.EMOJI_FILTER, InputFilter.LengthFilter(Constant.EMAIL_MAX_LENGTH))

        // The watcher is not attached yet, so this setText does not trigger it; the flag and
        // button are set by hand instead.
        if (!TextUtils.isEmpty(mEmail)) {
            isEmailInput = true
            binding.emailEt.setText(mEmail)
            binding.sendBtn.isEnabled = isEmailInput
        }
        binding.emailEt.addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isEmailInput = FormCheckUtil.checkEmailLength(s.toString())
                binding.sendBtn.isEnabled = isEmailInput
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
        // Returns true, so every editor action is consumed, even when nothing is sent.
        binding.emailEt.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (isEmailInput) attemptSend()
            true
        })

        onBackPressedDispatcher.addCallback(this) {
            if (checkIfModify()) {
                if (!isDestroy()) {
                    val fm = supportFragmentManager
                    val msg = getString(R.string.warming_info_not_sending)
                    DialogUtil.showAlertDialog(fm, null, msg, this@KTAccountEmailActivity, getString(R.string.action_cancel), null)
                }
            } else {
                finish()
            }
        }
    }

    /**
     * Runs on each resume, including the first. When an email is stored it replaces whatever the
     * user typed and forces the button on, overriding the watcher's result.
     */
    private fun updateViews() {
        mEmail = PconePersistentDbRepository.getUserEmail()
        if (!TextUtils.isEmpty(mEmail)) {
            isEmailInput = true
            binding.emailEt.setText(mEmail)
            binding.sendBtn.isEnabled = isEmailInput
        }
    }

    private fun attemptSend() {
        // Reset errors
        binding.emailEt.error = null
        mEmail = binding.emailEt.text.toString()

        // Only emptiness is checked here; length is enforced by keeping the send button disabled.
        if (!FormCheckUtil.checkEmptyNull(mEmail)) {
            hideKeypad()
            showProgress(true)
            val sucClause = { response: JSONObject ->
                showProgress(false)
                if (JsonParserUtil.isSuccess(response)) {
                    // Saved before the back call below, so checkIfModify sees stored and field
                    // text equal and finishes without the alert.
                    PconePersistentDbRepository.setUserEmail(mEmail)
                    val userToken = response.optString("pcone_user_token")
                    if (!TextUtils.isEmpty(userToken)) {
                        PconePersistentDbRepository.setUserToken(userToken)
                    }
                    setResult(Activity.RESULT_OK)
                    ToastUtil.showSuccessToast(this, getString(R.string.label_save_success))
                    // Goes through the registered back callback rather than calling finish
                    // directly.
                    onBackPressedDispatcher.onBackPressed()
                } else {
                    val msg = response.optString("msg")
                    ToastUtil.showWarningToast(this, msg)
                }
            }
            val failClause = { error: VolleyError ->
                showProgress(false)
                val msg = error.message
                if (!TextUtils.isEmpty(msg)) {
                    // Any VolleyError with a non-empty message is shown as is; one with an empty
                    // or null message is treated as no network.
                    ToastUtil.showWarningToast(this, msg!!)
                } else {
                    showNoNetwork()
                }
            }
            // A false return means the request was not sent, so neither clause will run and the
            // spinner must be hidden here.
            if (!APIRequest.doSetUserInfo(this, "", "", "", "", "", mEmail, sucClause, failClause)) {
                showProgress(false)
                showNoNetwork()
            }
        } else {
            binding.emailEt.error = getString(R.string.warming_name_empty_error)
            binding.emailEt.requestFocus()
        }
    }

    /**
     * A request to show after the activity is destroyed falls through to the hide branch.
     */
    private fun showProgress(isShow: Boolean) {
        if (isShow && !isDestroy()) {
            DialogUtil.showProgressDialog(mContext, supportFragmentManager,"", getString(R.string.label_loading))
        } else {
            DialogUtil.hideProgressDialog(supportFragmentManager)
        }
    }
}
