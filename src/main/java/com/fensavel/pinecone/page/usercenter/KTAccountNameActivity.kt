/*
 * Lets the user view and change the display name kept in PconePersistentDbRepository. onCreate
 * loads the stored name and mFBId, setupViews wires up the field, button and back handling, and
 * onResume refreshes the field from storage. A save runs attemptSend, then
 * KTAPIRequest.doSetUserInfo, then onSuccess or onError, with a progress dialog shown while the
 * request runs. When mFBId is not empty the field is disabled and the button only goes back.
 * Pressing back with unsaved text raises a warning dialog, and its clicks reach onClick, which
 * finishes the screen.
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
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import com.android.volley.VolleyError
import com.dradadex.projectx.utils.overrideOpenActivityTransition
import com.fensavel.pinecone.R
import com.fensavel.pinecone.connection.KTAPIRequest
import com.fensavel.pinecone.databinding.ActivityKtaccountNameBinding
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.page.general.KTBaseActivity
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.PconePersistentDbRepository
import com.fensavel.pinecone.util.ToastUtil
import org.json.JSONObject

class KTAccountNameActivity : KTBaseActivity(), DialogInterface.OnClickListener {

    private lateinit var binding: ActivityKtaccountNameBinding
    private lateinit var mContext: Context

    /**
     * True when the field holds a name that FormCheckUtil.checkName accepts; it drives the send
     * button's enabled state and gates the keyboard Done action.
     */
    private var isNameInput = false
    private var mFBId: String = ""
    private var mUserName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKtaccountNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTrackingTag(getString(R.string.ga_account_name))
        mContext = applicationContext
        mFBId = PconePersistentDbRepository.getUserFBId()
        mUserName = PconePersistentDbRepository.getUserName()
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
     * which is ignored, so any button the unsaved-changes dialog reports through this listener
     * closes the screen without saving.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        finish()
    }

    /**
     * Every exit path, including the back callback and onClick, goes through here, so the
     * slide-out transition applies to all of them.
     */
    override fun finish() {
        super.finish()
        overrideOpenActivityTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    private fun setupViews() {
        setToolbar(R.string.title_activity_account_name)
        updateToolbar()
        binding.usernameEt.imeOptions = EditorInfo.IME_ACTION_DONE

        binding.sendBtn.setOnClickListener{
            if (!FormCheckUtil.checkEmptyNull(mFBId)) //if logins getting from FB, end activity directly.
                onBackPressedDispatcher.onBackPressed()
            else
                attemptSend()
        }

        binding.usernameEt.filters = arrayOf(FormCheckUtil.EMOJI_FILTER, InputFilter.LengthFilter(Constant.NAME_MAX_LENGTH))
        // The watcher is attached only after this setText, so the prefilled name does not fire it;
        // isNameInput and the button are set by hand instead. With an empty stored name the button
        // keeps its layout default.
        if (!TextUtils.isEmpty(mUserName)) {
            isNameInput = true
            binding.usernameEt.setText(mUserName)
            binding.sendBtn.isEnabled = isNameInput
        }

        binding.usernameEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isNameInput = (FormCheckUtil.checkName(s.toString()))
                binding.sendBtn.isEnabled = isNameInput
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        // Returns true for every editor action, so the action is consumed; with an invalid name
        // nothing is sent.
        binding.usernameEt.setOnEditorActionListener { _, _, _ ->
            if (isNameInput) attemptSend()
            true
        }
        binding.usernameEt.requestFocus()

        // Replaces the default back behaviour: it finishes directly when the field matches the
        // stored name, and otherwise shows a warning dialog unless the activity is being
        // destroyed.
        onBackPressedDispatcher.addCallback(this) {
            if (checkIfModify()) {// 當有編輯後的值, 顯示警告.
                if (!isDestroy())
                    DialogUtil.showAlertDialog(supportFragmentManager, null, getString(R.string.warming_info_not_sending), this@KTAccountNameActivity, getString(R.string.action_cancel), null)
            } else {
                finish()
            }
        }
    }

    private fun updateViews() {
        // Runs on every resume, so text typed before the screen left the foreground is replaced by
        // the stored name; this setText also fires the watcher and recomputes isNameInput.
        mUserName = PconePersistentDbRepository.getUserName() //update
        binding.usernameEt.setText(mUserName)
        if (!FormCheckUtil.checkEmptyNull(mFBId)) { //from FB, disable editing
            binding.usernameEt.isEnabled = false
            binding.sendBtn.setText(R.string.action_back)
        } else {
            binding.usernameEt.isEnabled = true
            binding.sendBtn.setText(R.string.action_save)
        }
    }

    private fun attemptSend() {
        binding.usernameEt.error = null
        // mUserName now holds the text being sent; onSuccess stores this value.
        mUserName = binding.usernameEt.text.toString()

        var cancel: Boolean
        var focusView: View? = null

        // Only emptiness is checked here; the checkName rule is applied earlier by disabling the
        // button and the Done action.
        if (FormCheckUtil.checkEmptyNull(mUserName)) {
            binding.usernameEt.error = getString(R.string.warming_name_empty_error)
            focusView = binding.usernameEt
            cancel = true
        } else {
            cancel = false
        }
        if (cancel) {
            // There was an error; don't attempt to save and focus the
            // form field with an error.
            focusView!!.requestFocus()
        } else {
            hideKeypad()
            showProgress(true)
            // A false return is handled as no network: the spinner opened just above is closed
            // here.
            if (!KTAPIRequest.doSetUserInfo(this, "", mUserName, "", this@KTAccountNameActivity::onSuccess, this@KTAccountNameActivity::onError)) {
                showProgress(false)
                showNoNetwork()
            }
        }
    }

    private fun onSuccess(response: JSONObject) {
        showProgress(false)
        if (JsonParserUtil.isSuccess(response)) {
            PconePersistentDbRepository.setUserName(mUserName)
            // The token is stored only when it is present, so a response without one keeps the
            // current token.
            val token = response.optString("pcone_user_token")
            if (!TextUtils.isEmpty(token)) {
                PconePersistentDbRepository.setUserToken(token)
            }
            setResult(Activity.RESULT_OK)
            ToastUtil.showSuccessToast(this, getString(R.string.label_save_success))
            // This goes through the back callback. mUserName was just stored, so checkIfModify
            // compares the new name in the field with the same name in storage, finds them equal,
            // and the screen finishes without the warning.
            onBackPressedDispatcher.onBackPressed()
        } else {
            val msg = response.optString("msg")
            ToastUtil.showWarningToast(this, msg)
        }
    }

    private fun onError(error: VolleyError) {
        showProgress(false)
        // A non-empty VolleyError message is shown as-is; a null or empty one falls back to the
        // no-network notice.
        val msg = error.message
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showWarningToast(this, msg!!)
        } else {
            showNoNetwork()
        }
    }

    private fun showProgress(isShow: Boolean) {
        if (isShow && !isDestroy()) {
            DialogUtil.showProgressDialog(mContext, supportFragmentManager, "", getString(R.string.label_loading))
        } else {
            DialogUtil.hideProgressDialog(supportFragmentManager)
        }
    }

    /**
     * This also overwrites mUserName with the stored value, discarding any unsent text held there.
     */
    private fun checkIfModify(): Boolean {
        val userName = binding.usernameEt.text.toString()
        mUserName = PconePersistentDbRepository.getUserName()
        return (userName != mUserName)
    }
}
