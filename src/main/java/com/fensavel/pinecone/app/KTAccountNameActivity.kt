/*
 * Lets the user view and change the account name, or only view it when the account has a Facebook
 * id. The stored name and Facebook id come from the PineCone singleton. onResume refills the field
 * and checks whether mFBId is empty: if so, editing is enabled with a save label; otherwise it is
 * disabled with a back label. A text watcher keeps isNameInput and the button in step with
 * FormCheckUtil.checkName. attemptSend posts the name through KTAPIRequest.doSetUserInfo. On
 * success it stores the name and any new token, then leaves through onBackPressed, which warns
 * only when the field differs from the stored name.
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
import com.fensavel.pinecone.connection.KTAPIRequest
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.ToastUtil
import kotlinx.android.synthetic.main.activity_ktaccount_name.*

class KTAccountNameActivity: KTBaseActivity(), DialogInterface.OnClickListener {

    private var mUserName: String = ""
    // Read only once, in onCreate. A non-empty value makes updateViews switch the screen to
    // read-only and the button to going back.
    private var mFBId: String = ""
    // Tracks whether the current text passes checkName; the editor action listener sends only
    // while it is true.
    private var isNameInput: Boolean = false
    private lateinit var mContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_ktaccount_name)
        val tracking = getString(R.string.ga_account_name)
        setTrackingTag(tracking)
        mContext = applicationContext

        mFBId = PineCone.getInstance(mContext).userFBId
        mUserName = PineCone.getInstance(mContext).userName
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

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
    private fun setupViews() {
        setToolbar(R.string.title_activity_account_name)
        updateToolbar()

        username_et.imeOptions = EditorInfo.IME_ACTION_DONE
        // Accounts linked to Facebook cannot change the name, so the button only goes back
        send_btn.setOnClickListener {
            // A false result from checkEmptyNull means an id is present.
            if(!FormCheckUtil.checkEmptyNull(mFBId))
                onBackPressed()
            else attemptSend()
        }

        // Emoji are filtered out and names are capped at 20 characters.
        username_et.filters = arrayOf(FormCheckUtil.EMOJI_FILTER, InputFilter.LengthFilter(20))

        // This runs before the watcher is attached, so the flag is forced to true here rather than
        // computed by checkName.
        if (!TextUtils.isEmpty(mUserName)) {
            isNameInput = true
            username_et.setText(mUserName)
            send_btn.isEnabled = isNameInput
        }

        username_et.addTextChangedListener(object: TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isNameInput = FormCheckUtil.checkName(s.toString())
                send_btn.isEnabled = isNameInput
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {}

        })

        // Returns true for every action, so the event is always consumed, whether or not a send
        // starts.
        username_et.setOnEditorActionListener { _, _, _ ->
            if (isNameInput) attemptSend()
            true
        }

        username_et.requestFocus()
    }

    private fun updateViews() {
        mUserName = PineCone.getInstance(mContext).userName
        // Unlike the email screen, the field is overwritten even with an empty name, and the
        // watcher recomputes isNameInput and the button from that text.
        username_et.setText(mUserName)

        if(!FormCheckUtil.checkEmptyNull(mFBId)) {
            username_et.isEnabled = false
            // With the field disabled and its text equal to the stored name, onBackPressed finds
            // no change, so this button just finishes.
            send_btn.setText(R.string.action_back)

        } else {
            username_et.isEnabled = true
            send_btn.setText(R.string.action_save)
        }
    }

    private fun checkIfModify(): Boolean {
        val newName = username_et.text.toString()

        // Re-read from PineCone because attemptSend overwrites mUserName with the typed text
        // before the server answers.
        mUserName = PineCone.getInstance(mContext).userName

        return newName != mUserName
    }

    override fun onBackPressed() {
        if(checkIfModify()) {
            if (!isDestroy) {
                DialogUtil.showAlertDialog(supportFragmentManager, null, getString(R.string.warming_info_not_sending), this, getString(R.string.action_cancel), null)
            }
        } else finish()
    }

    // Any click reported by the discard warning finishes the screen without checking which button
    // was pressed.
    override fun onClick(dialog: DialogInterface?, which: Int) {
        finish()
    }

    private fun attemptSend() {
        username_et.error = null

        mUserName = username_et.text.toString()

        // A true result from FormCheckUtil.checkEmptyNull stops the send and shows an error on the
        // field instead.
        val cancel: Boolean = FormCheckUtil.checkEmptyNull(mUserName)

        if(cancel) {
            username_et.error = getString(R.string.warming_name_empty_error)
            username_et.requestFocus()
        } else {
            hideKeypad()
            showProgress(true)

            // Only the second text argument carries the name; the others are empty strings. A
            // false return is treated as no network: the progress dialog closes and showNoNetwork
            // runs.
            if (!KTAPIRequest.doSetUserInfo(this, "", mUserName, ""
                ,{ response ->
                    showProgress(false)

                    if (JsonParserUtil.isSuccess(response)) {
                        // Stored only on server success, so checkIfModify then sees no change and
                        // the onBackPressed below finishes directly.
                        PineCone.getInstance(mContext).userName = mUserName
                        val token = response.optString("pcone_user_token")
                        if (!TextUtils.isEmpty(token)) {
                            PineCone.getInstance(mContext).userToken = token
                        }



                        setResult(Activity.RESULT_OK)
                        val toastMsg = getString(R.string.label_save_success)
                        ToastUtil.showSuccessToast(this, toastMsg)

                        onBackPressed()
                    } else {
                        // A server-side refusal keeps the screen open with the typed name so the
                        // user can retry.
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
