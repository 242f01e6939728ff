/*
 * Lets the user view and change the account email. The stored email from the PineCone singleton
 * fills the field in onCreate and again on each onResume. A text watcher keeps isEmailInput and
 * the send button in step with FormCheckUtil.checkEmailLength. attemptSend posts the address
 * through APIRequest.doSetUserInfo; on success it writes the address and any returned token back
 * to PineCone, then calls onBackPressed. onBackPressed compares the field with the stored email
 * and either finishes or shows a discard warning, whose click reaches onClick and finishes the
 * activity.
 */
package com.fensavel.pinecone.app

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import com.fensavel.pinecone.R
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.connection.KTAPIRequest
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.ToastUtil
import kotlinx.android.synthetic.main.activity_ktaccount_email.*

class KTAccountEmailActivity: KTBaseActivity(), DialogInterface.OnClickListener {

    private var mEmail: String = ""
    // Mirrors whether the current text passes the length check; the editor action listener reads
    // it to decide whether to send.
    private var isEmailInput: Boolean = false
    private lateinit var mContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_ktaccount_email)
        mContext = applicationContext

        val tracking = getString(R.string.ga_account_email)
        setTrackingTag(tracking)

        mEmail = PineCone.getInstance(mContext).userEmail
        setupViews()
    }

    override fun onResume() {
        super.onResume()

        // Reloads the stored email on every resume, including the first one after onCreate, so
        // text typed but not saved is replaced whenever the screen comes back.
        updateViews()
    }

    override fun onDestroy() {
        super.onDestroy()

        KTAPIRequest.cancelGetUserInfo(this)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the slide animation applies to this exit, whichever path ends
        // the screen.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    private fun setupViews() {
        setToolbar(R.string.title_activity_account_email)
        updateToolbar()

        send_btn.setOnClickListener {
            attemptSend()
        }

        email_et.imeOptions = EditorInfo.IME_ACTION_DONE
        // Emoji are filtered out and input is capped at 50 characters before the watcher sees it.
        email_et.filters = arrayOf(FormCheckUtil.EMOJI_FILTER, InputFilter.LengthFilter(50))

        // The field is filled before the watcher is attached, so this setText does not run the
        // length check and the flag is set to true directly; with no stored email the button keeps
        // its layout state.
        if (!TextUtils.isEmpty(mEmail)) {
            isEmailInput = true
            email_et.setText(mEmail)
            send_btn.isEnabled = isEmailInput
        }
        email_et.addTextChangedListener(object: TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isEmailInput = FormCheckUtil.checkEmailLength(s.toString())
                send_btn.isEnabled = isEmailInput
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {}
        })

        // Every editor action, not only Done, triggers a send while the input is accepted; returning
        // true consumes the event.
        email_et.setOnEditorActionListener { view, actionId, event ->
            if (isEmailInput) {
                attemptSend()
            }
            true
        }
    }

    private fun updateViews() {
        mEmail = PineCone.getInstance(mContext).userEmail
        if (!TextUtils.isEmpty(mEmail)) {
            isEmailInput = true
            // The watcher is attached by now, so setText runs the length check first, and then
            // these lines force the flag and button to enabled.
            email_et.setText(mEmail)
            send_btn.isEnabled = isEmailInput
        }
    }

    private fun checkIfModify(): Boolean {
        val newEmail = email_et.text.toString()
        mEmail = PineCone.getInstance(mContext).userEmail

        // True when the field differs from the email now in PineCone. The email is re-read rather
        // than taken from mEmail because attemptSend overwrites mEmail with the typed text.
        return !((mEmail == newEmail))
    }

    override fun onBackPressed() {
        if(checkIfModify()) {
            if(!isDestroy) {
                // The activity is the dialog's listener, so onClick below closes the screen; no
                // dialog is shown once isDestroy is set.
                DialogUtil.showAlertDialog(supportFragmentManager, null, getString(R.string.warming_info_not_sending), this, getString(R.string.action_cancel), null)
            }

        } else {
            finish()
        }
    }

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        // Any click reported here finishes and drops the unsaved edit; which button was pressed is
        // not checked.
        finish()
    }

    private fun attemptSend() {
        email_et.error = null

        mEmail = email_et.text.toString()

        // A true result from FormCheckUtil.checkEmptyNull cancels the send and marks the field
        // instead.
        val cancel: Boolean = FormCheckUtil.checkEmptyNull(mEmail)

        if(!cancel) {
            hideKeypad()
            showProgress(true)

            // Only the sixth text argument carries data; the five before it are empty strings. A
            // false return from doSetUserInfo is handled like a network failure: the progress
            // dialog closes and showNoNetwork runs.
            if (!APIRequest.doSetUserInfo(this, "", "", "", "", "", mEmail
                ,{ response ->
                    showProgress(false)

                    if (JsonParserUtil.isSuccess(response)) {
                        // Saved only after the server reports success, so a failed request leaves
                        // the stored email, and checkIfModify's comparison, unchanged.
                        PineCone.getInstance(mContext).userEmail = mEmail
                        val token = response.optString("pcone_user_token")
                        if (!TextUtils.isEmpty(token)) {
                            PineCone.getInstance(mContext).userToken = token
                        }

                        setResult(Activity.RESULT_OK)
                        val toastMsg = getString(R.string.label_save_success)
                        ToastUtil.showSuccessToast(this, toastMsg)

                        // The stored email now matches the field, so onBackPressed finds no change
                        // and finishes without warning, unless the text was edited while the
                        // request ran.
                        onBackPressed()
                    } else {
                        val errorMsg = response.optString("msg")
                        ToastUtil.showWarningToast(this, errorMsg)
                    }
                }
                ,{ error ->
                    showProgress(false)
                    // An error with no message falls back to the no-network notice.
                    val msg = error.message
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showWarningToast(this, msg!!)
                    } else {
                        showNoNetwork()
                    }
                })
            ) {
                showProgress(false)
                showNoNetwork()
            }
        } else {
            email_et.error = getString(R.string.warming_name_empty_error)
            email_et.requestFocus()
        }
    }

    private fun showProgress(isShow: Boolean) {
        if(isShow && !isDestroy) {
            DialogUtil.showProgressDialog(mContext, supportFragmentManager, "", getString(R.string.label_loading))

        } else {
            // A call with false, or with true after destruction, hides the dialog.
            DialogUtil.hideProgressDialog(supportFragmentManager)
        }
    }
}
