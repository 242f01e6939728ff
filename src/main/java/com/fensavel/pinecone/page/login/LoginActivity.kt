/*
 * Signs the user in either by phone number or through Facebook, then hands off to the next sign-in
 * screen or closes with a result. On the phone path, attemptLogin checks the privacy checkbox and
 * the number, calls APIRequest.doLoginPhone with this activity as both listeners, and onResponse
 * picks the next screen from the "status" field. On the Facebook path, the button starts
 * LoginManager and the result reaches onSuccess through onActivityResult and callbackManager.
 * onSuccess then sends a Graph "me" request whose onCompleted stores the profile and calls
 * attemptLoginFacebook, whose inline listener stores the user token and either asks for an email
 * or completes the login. The int read from the launching intent is stored in flag, forwarded to
 * every follow-up screen and used as the result code on success.
 */
package com.fensavel.pinecone.page.login

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import com.android.volley.Response
import com.android.volley.VolleyError
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.overrideOpenActivityTransition
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.connection.KTAPIRequest
import com.fensavel.pinecone.databinding.ActivityLoginBinding
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.page.general.BaseActivity
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.KTActivityNavigator
import com.fensavel.pinecone.util.PconePersistentDbRepository
import com.fensavel.pinecone.util.ToastUtil
import org.json.JSONObject

/**
 * The activity is itself the Facebook, Graph, Volley and text-change callback, so every
 * registration below passes this and results arrive in the override methods further down.
 */
class LoginActivity : BaseActivity(), FacebookCallback<LoginResult>, TextWatcher,
    Response.Listener<JSONObject>, Response.ErrorListener, GraphRequest.GraphJSONObjectCallback {

    private val TAG = javaClass.name
    /**
     * Created in onCreate; Facebook results reach onSuccess, onCancel or onError only because
     * onActivityResult forwards to it.
     */
    private var callbackManager: CallbackManager? = null
    private lateinit var activityLoginBinding: ActivityLoginBinding

    private val mFBPermission: List<String> = listOf("public_profile", "email")

    /**
     * Set in onSuccess and read in attemptLoginFacebook, where a null token is sent as an empty
     * string.
     */
    private var accessToken: AccessToken? = null
    /**
     * Captured by attemptLogin and reused by onResponse, so it must hold the number that was
     * actually submitted.
     */
    private var mPhoneNumber: String? = null

    private lateinit var mPhoneView: EditText
    private lateinit var mProgressBar: ProgressBar

    /**
     * Result code forwarded to the password, email and certificate screens and passed to setResult
     * after a Facebook login.
     */
    private var flag = 0


    override fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // view binding
        activityLoginBinding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(activityLoginBinding.root)
        mProgressBar = activityLoginBinding.itemProgressBarHorizontal.progressBar
        mPhoneView = activityLoginBinding.itemEditTextPhone.phone
        val intent = intent
        if (intent != null) {
            // Falls back to 0 when the launching intent has no "requestCode" extra.
            flag = intent.getIntExtra("requestCode", 0)
        }
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, this)
        setTrackingTag(getString(R.string.ga_login))
        setupView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first display.
        AnalyticsControl.logAdWordEvent(
            applicationContext,
            "other",
            "",
            ""
        )
    }


    private fun setupView() {
        setToolbar(R.string.title_activity_login)
        updateToolbar()
        activityLoginBinding.fbLogin.setOnClickListener { v: View? ->
            showProgress(true)
            LoginManager.getInstance().logInWithReadPermissions(this, mFBPermission)
            trackingEvent(
                getString(R.string.ga_login),
                getString(R.string.ga_click),
                getString(R.string.ga_click_fb_login)
            )
        }
        mPhoneView.setImeOptions(EditorInfo.IME_ACTION_DONE)
        // Any editor action, not only Done, triggers attemptLogin; returning true consumes the
        // event.
        mPhoneView.setOnEditorActionListener { _: TextView?, _: Int, _: KeyEvent? ->
            attemptLogin()
            true
        }
        mPhoneView.addTextChangedListener(this)
        activityLoginBinding.privacyPolicy.setOnClickListener(View.OnClickListener { v: View? -> launchPrivacyPolicyPage() })
        // Starts disabled; only onTextChanged turns it on, once the input has the full phone
        // length and passes the digit check.
        activityLoginBinding.signInButton.setEnabled(false)
        activityLoginBinding.signInButton.setOnClickListener(View.OnClickListener { v: View? -> attemptLogin() })
        // Checked by default; if the user unchecks it, attemptLogin stops at a dialog and sends
        // nothing.
        activityLoginBinding.privacyCheckbox.setChecked(true)
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Hides the keyboard before closing so it does not stay open over the previous
                    // screen.
                    hideKeypad()
                    finish()
                }
            })
    }

    private fun launchPrivacyPolicyPage() {
        hideKeypad()
        KTActivityNavigator.launchWebActivity(this, "privacy_policy", KTAPIRequest.GET_PRIVACY_POLICY_URL)
    }

    override
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        XLog.d(TAG, "222onActivityResult: requestCode=$requestCode ,resultCode=$resultCode")
        // When the two codes match, that code becomes this activity's result and it closes, but
        // the call still continues to the Facebook forwarding below.
        if (requestCode == resultCode) {
            setResult(requestCode)
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forwarding the Facebook login result would never reach this activity's
        // FacebookCallback methods.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    private fun attemptLogin() {
        // Asks the user to accept the terms; nothing else in this method runs while the box is
        // unchecked.
        if (!activityLoginBinding.privacyCheckbox.isChecked) {
            val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle("提醒您")
                .setMessage("您必須同意服務條款與隱私權條款才可以使用範例商城的服務喔！")
                .setPositiveButton(
                    "確定"
                ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            val dialog: Dialog = builder
                .create()
            // Only the positive button can close the dialog.
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            return
        }
        // Reset errors.
        mPhoneView.error = null
        mPhoneNumber = mPhoneView.text.toString()
        // The number is rejected before any network call; the field gets focus and an error
        // message.
        if (!FormCheckUtil.checkPhone(mPhoneNumber)) {
            mPhoneView.requestFocus()
            mPhoneView.error = getString(R.string.warming_phone_format_error)
            return
        }
        hideKeypad()
        showProgress(true)
        // Disabled to stop duplicate requests; onResponse, onErrorResponse or the
        // immediate-failure branch below enables it again.
        activityLoginBinding.signInButton.setEnabled(false)
        // A false return means the request was not sent, which is reported as no network.
        if (!APIRequest.doLoginPhone(applicationContext, mPhoneNumber, this, this)) {
            showProgress(false)
            showNoNetwork()
            activityLoginBinding.signInButton.setEnabled(true)
        }
    }

    private fun attemptLoginFacebook(fbId: String, name: String, email: String) {
        // The notification permission state and both stored FCM tokens are sent along with the
        // Facebook identity.
        val isEnabled: Boolean =
            NotificationManagerCompat.from(this).areNotificationsEnabled()
        val token = PconePersistentDbRepository.getFCMToken()
        val newToken = PconePersistentDbRepository.getNewFCMToken()
        val accessTokenValue = if (accessToken == null) "" else accessToken!!.token
        // The success listener is inline; the error listener only hides the progress bar and shows
        // no dialog.
        val success = APIRequest.doLoginFacebook(
            applicationContext,
            fbId,
            accessTokenValue,
            name,
            token,
            newToken,
            isEnabled,
            { response: JSONObject ->
                showProgress(false)
                if (JsonParserUtil.isSuccess(response)) {
                    val userToken = response.optString("pcone_user_token")
                    if (!TextUtils.isEmpty(userToken)) {
                        PconePersistentDbRepository.setUserToken(userToken)
                    }
                    // Any status other than "logged_in" counts as a sign-up, including "email".
                    if (response.optString("status") == "logged_in") {
                        FirebaseAnalyticsManager.getInstance().login("facebook")
                    } else {
                        FirebaseAnalyticsManager.getInstance().singUp("facebook")
                    }

                    // "email" opens the email screen with the Facebook name and email, true, and
                    // flag.
                    if (response.optString("status") == "email") {
                        KTActivityNavigator.launchInputEmailActivity(
                            this@LoginActivity,
                            name,
                            email,
                            true,
                            flag
                        )
                    } else if (response.optString("status") == "logged_in") {
                        // 登入成功
                        ToastUtil.showSuccessToast(this, R.string.label_logged_in_success)
                        // processParseUserToken runs only when the response carried a non-empty
                        // token.
                        if (!TextUtils.isEmpty(userToken) ) {
                            processParseUserToken()
                        }

                        doGetUserPic()
                        PconePersistentDbRepository.setUserLogin(true)
                        logUserVisitTime()
                        PconePersistentDbRepository.setAdultEnable(false)
                        removeWebViewCookies()
                        Log.e(TAG, "222onActivityResult: flag=$flag")
                        // flag becomes the result only on this branch; the "email" branch finishes
                        // without calling setResult here.
                        setResult(flag)

                    }
                    // Every successful response closes this screen, whatever its status.
                    finish()
                } else {
                    // failure
                    val failMsg = response.optString("msg")
                    // The isDestroy check keeps the dialog from being shown after the activity is
                    // gone.
                    if (!isDestroy) {
                        DialogUtil.showAlertDialog(
                            supportFragmentManager, getString(R.string.warming_log_in_fail), failMsg, null
                        )
                    }
                }
            }
        ) { showProgress(false) }

        if (!success) {
            showProgress(false)
            showNoNetwork()
        }
    }

    override fun onSuccess(loginResult: LoginResult) {
        accessToken = loginResult.accessToken
        // request user info
        val graphRequest = GraphRequest.newMeRequest(accessToken, this)
        val parameters = Bundle()
        // Requests the large picture so onCompleted can read picture.data.url.
        parameters.putString("fields", "id, name, email, picture.type(large)")
        graphRequest.parameters = parameters
        graphRequest.executeAsync()
    }

    override fun onCancel() {
        // Unlike onResponse, the Facebook callbacks only restore the progress state; the sign-in
        // button is left as it was.
        showProgress(false)
        if (!isDestroy) {
            DialogUtil.showAlertDialog(
                supportFragmentManager,
                getString(R.string.warming_log_in_fail),
                null,
                null
            )
        }
    }

    override fun onError(error: FacebookException) {
        showProgress(false)
        if (!isDestroy) {
            DialogUtil.showAlertDialog(
                supportFragmentManager,
                getString(R.string.warming_log_in_fail),
                error.message,
                null
            )
        }
    }

    /**
     * Volley success listener for the phone request started in attemptLogin.
     */
    override fun onResponse(response: JSONObject) {
        showProgress(false)
        activityLoginBinding.signInButton.setEnabled(true)
        if (JsonParserUtil.isSuccess(response)) {
            val userToken = response.optString("pcone_user_token")
            if (!TextUtils.isEmpty(userToken)) {
                PconePersistentDbRepository.setUserToken(userToken)
            }

            // "login" leads to the password screen, "email" to the email screen and "register" to
            // the certificate screen; any other status leaves the user on this screen.
            if (response.optString("status") == "login") {
                // go to password
                KTActivityNavigator.launchInputPasswordActivity(
                    this@LoginActivity,
                    mPhoneNumber,
                    flag
                )
            } else if (response.optString("status") == "email") {
                // go to email
                KTActivityNavigator.launchInputEmailActivity(this@LoginActivity, null, null, false, flag)
            } else if (response.optString("status") == "register") {
                // go submit number
                FirebaseAnalyticsManager.getInstance().singUp("phone")
                KTActivityNavigator.launchCertificateActivity(this@LoginActivity, mPhoneNumber, false, flag)
            }
        } else {
            // failure
            val failMsg = response.optString("msg")
            if (!isDestroy) {
                DialogUtil.showAlertDialog(
                    supportFragmentManager, getString(R.string.warming_log_in_fail), failMsg, null
                )
            }
        }
    }

    /**
     * Network or server failure for the phone request; the button is enabled again so the user can
     * retry.
     */
    override fun onErrorResponse(error: VolleyError) {
        showProgress(false)
        activityLoginBinding.signInButton.setEnabled(true)
        if (!isDestroy) {
            DialogUtil.showAlertDialog(
                supportFragmentManager, getString(R.string.warming_log_in_fail), null, null
            )
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Example: a first character "1" sets the error, "0" does not; at two or more characters
        // "08" sets it and "09" does not.
        if (s.length == 1 && !s.toString().endsWith("0")) {
            mPhoneView.error = getString(R.string.warming_phone_format_error)
        } else if (s.length > 1 && !s.toString().startsWith("09")) {
            mPhoneView.error = getString(R.string.warming_phone_format_error)
        }
        // Recomputed on every change, so deleting a character below the full length disables the
        // button again.
        activityLoginBinding.signInButton.setEnabled(s.length == Constant.PHONE_NUMBER_LENGTH)
        if (s.length > 1) {
            // A non-digit anywhere after the second character disables the button even when the
            // length is right.
            if (!TextUtils.isDigitsOnly(mPhoneView.text.toString())) {
                activityLoginBinding.signInButton.setEnabled(false)
                mPhoneView.error = getString(R.string.warming_phone_format_error)
            }
        }
    }

    override fun afterTextChanged(s: Editable) {
    }

    /**
     * Also toggles the Facebook button, so no Facebook login can start while a request is shown as
     * running.
     */
    private fun showProgress(isShow: Boolean) {
        if (isShow) {
            mProgressBar.visibility = View.VISIBLE
            activityLoginBinding.fbLogin.setEnabled(false)
        } else {
            mProgressBar.visibility = View.GONE
            activityLoginBinding.fbLogin.setEnabled(true)
        }
    }

    override fun finish() {
        super.finish()
        // Every finish call, including those from the callbacks, closes with the fade animation.
        overrideOpenActivityTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onCompleted(`object`: JSONObject?, response: GraphResponse?) {
        // With no profile object there is nothing to send, so only the progress bar is reset and
        // no dialog is shown.
        if(`object`==null){
            showProgress(false)
            return
        }
        val id: String = `object`.optString("id")
        val name: String = `object`.optString("name")
        val email: String = `object`.optString("email")
        // Null when "picture" or "data" is missing; if only "url" is missing, optString gives an
        // empty string.
        val imageUrl: String? =
            (`object`.optJSONObject("picture")
                ?.optJSONObject("data")?.optString("url"))
        // Profile fields are stored before the backend login runs, so they stay stored even if
        // that request fails.
        PconePersistentDbRepository.setUserFBPic(imageUrl)
        PconePersistentDbRepository.setUserName(name)
        PconePersistentDbRepository.setUserFBId(id)
        attemptLoginFacebook(id, name, email)
    }
}
