/*
 * Handles password login for a phone number, which arrives in the intent with a request code that
 * is passed on to later screens. The send button is enabled only while the typed password passes
 * the length check. The login request reports back to this activity, which also receives the error
 * callback. A successful reply sends the user to an email screen or a verification-code screen, or
 * completes the login. The forgot-password link opens a confirmation dialog whose click sends a
 * reset code and then opens the verification screen.
 */
package com.fensavel.pinecone.page.login;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dradadex.projectx.utils.ExtensionKt;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.page.general.BaseActivity;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.KTActivityNavigator;
import com.fensavel.pinecone.util.PconePersistentDbRepository;
import com.fensavel.pinecone.util.ToastUtil;

import org.json.JSONObject;

public class InputPasswordActivity extends BaseActivity implements View.OnClickListener, Response.Listener<JSONObject>, Response.ErrorListener, DialogInterface.OnClickListener {

    private Context mContext;
    private Context mApplicationContext;

    private ProgressBar mProgressBar;
    private Button mSendButton;

    private TextView mSetPasswordHint;
    private TextView mForgetPassword;
    private EditText mPasswordView;

    private String mPhoneNumber;
    private String mPassword;
    /**
     * Holds the "requestCode" extra, 0 when absent. It is forwarded to every screen launched from
     * here and becomes the result code after a successful login.
     */
    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_password);

        mContext = this;
        mApplicationContext = getApplicationContext();

        if (getIntent() != null) {
            mPhoneNumber = getIntent().getStringExtra("phone");
            flag = getIntent().getIntExtra("requestCode", 0);
        }

        setTrackingTag(getString(R.string.ga_input_password));

        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        AnalyticsControl.logAdWordEvent(mApplicationContext, "other", "", "");
    }

    private void setupViews() {
        setToolbar(R.string.title_activity_input_password);
        updateToolbar();

        mSendButton = findViewById(R.id.send);
        // Each clickable view is tagged with its own id, so onClick can tell the views apart by
        // comparing the boxed Integer tag.
        mSendButton.setTag(R.id.send);
        mSendButton.setOnClickListener(this);
        // Stays disabled until the text watcher sees a password that passes FormCheckUtil's length
        // rule.
        mSendButton.setEnabled(false);

        mSetPasswordHint = findViewById(R.id.setPasswordHint);
        mSetPasswordHint.setText(mPhoneNumber + " " + getString(R.string.label_already_set_password));

        mForgetPassword = findViewById(R.id.forgetView);
        mForgetPassword.setTag(R.id.forgetView);
        mForgetPassword.setOnClickListener(this);

        mPasswordView = findViewById(R.id.password);
        mPasswordView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String password = s.toString();
                // Runs on every edit, so deleting characters below the rule disables sending
                // again.
                mSendButton.setEnabled(FormCheckUtil.checkPasswordLength(password));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The editor action is gated on the button state, so it honours both the length rule and
        // the disabled state set by showProgress while a request is running. Returning true
        // consumes the action even when nothing is sent.
        mPasswordView.setOnEditorActionListener((v, id, event) -> {
            if (mSendButton.isEnabled()) {
                attemptSend();
            }
            return true;
        });

        mProgressBar = findViewById(R.id.progressBar);
    }

    private void attemptSend() {
        // Reset errors.
        mPasswordView.setError(null);

        // Store values at the time of the login attempt.
        mPassword = mPasswordView.getText().toString();

        // Check for a valid password.
        if (mPassword.length() < Constant.MIN_PWD_LENGTH) {
            // This second check uses Constant.MIN_PWD_LENGTH, not FormCheckUtil. A short password
            // is flagged on the field and no request is made.
            mPasswordView.requestFocus();
            mPasswordView.setError(getString(R.string.warming_password_format_error));
            return;
        }

        hideKeypad();
        showProgress(true);

        // The current notification state is sent with the login request, together with both stored
        // FCM tokens.
        boolean isNotificationEnabled = NotificationManagerCompat.from(mContext).areNotificationsEnabled();

        String fcmToken = PconePersistentDbRepository.INSTANCE.getFCMToken();
        String newFcmToken = PconePersistentDbRepository.INSTANCE.getNewFCMToken();

        // A false return means the request was not issued, so progress is undone here. Otherwise
        // the result arrives later in onResponse or onErrorResponse.
        if (!APIRequest.doLoginPassword(
                mApplicationContext,
                null,
                mPassword,
                fcmToken,
                newFcmToken,
                isNotificationEnabled,
                this,
                this)) {
            showProgress(false);
            showNoNetwork();
        }
    }

    /**
     * Asks for a "password_reset" code. On success it opens the verification screen with the same
     * phone and flag, then finishes. A server failure shows the returned msg in an alert. A
     * network error only ends the progress state.
     */
    private void attemptResendVerifyCode() {
        hideKeypad();
        showProgress(true);

        if (!APIRequest.doResendVerifyCode(mApplicationContext, "password_reset", response -> {
            showProgress(false);
            if (JsonParserUtil.isSuccess(response)) {
                KTActivityNavigator.launchCertificateActivity(mContext, mPhoneNumber, false, flag);
                finish();
            } else {
                String msg = response.optString("msg");
                // The reply can arrive after the activity is gone, so the dialog is only shown
                // while it still exists.
                if (!isDestroy()) {
                    DialogUtil.showAlertDialog(getSupportFragmentManager(), mContext.getString(R.string.warming_resend_code_fail), msg, null);
                }
            }
        }, error -> {
            showProgress(false);
        })) {
            showProgress(false);
            showNoNetwork();
        }
    }

    /**
     * Showing progress blocks double submission by disabling send. Hiding it re-enables send
     * without rechecking the password length.
     */
    private void showProgress(final boolean show) {
        if (mProgressBar == null) {
            return;
        }

        if (show) {
            mSendButton.setEnabled(false);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mSendButton.setEnabled(true);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the fade transition on every finish, including the ones that follow navigation
        // to the next screen.
        ExtensionKt.overrideOpenActivityTransition(this, R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        // The tag is an Integer set in setupViews, so equals compares it against the view id
        // values.
        if (v.getTag().equals(R.id.forgetView)) {
            trackingEvent(getString(R.string.ga_input_password), getString(R.string.ga_click), getString(R.string.ga_click_forget_pwd));

            if (!isDestroy()) {
                // Passes this activity as the dialog listener. Because onClick(DialogInterface,
                // int) ignores which button was pressed, any button routes to
                // attemptResendVerifyCode.
                DialogUtil.showAlertDialog(getSupportFragmentManager(), null, getString(R.string.warming_forget_password_send_code), this);
            }
        } else if (v.getTag().equals(R.id.send)) {
            attemptSend();
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        showProgress(false);
        // A non-empty token is stored before the status is read, so it is saved for the email and
        // register branches as well.
        if (JsonParserUtil.isSuccess(response)) {
            String token = response.optString("pcone_user_token");
            if (!TextUtils.isEmpty(token)) {
                PconePersistentDbRepository.INSTANCE.setUserToken(token);
            }

            // Routes on "status": "email" and "register" move to the next step, "logged_in"
            // completes the login, and any other value just finishes.
            if (response.optString("status").equals("email")) {
                KTActivityNavigator.launchInputEmailActivity(mContext, null, null, false, flag);
            } else if (response.optString("status").equals("register")) {
                KTActivityNavigator.launchCertificateActivity(mContext, mPhoneNumber, false, flag);
            } else if (response.optString("status").equals("logged_in")) {
                FirebaseAnalyticsManager.getInstance().login("phone");
                ToastUtil.showSuccessToast(mContext, R.string.label_logged_in_success);
                PconePersistentDbRepository.INSTANCE.setUserLogin(true);

                logUserVisitTime();

                PconePersistentDbRepository.INSTANCE.setUserPhone(mPhoneNumber);
                // User-token parsing runs only when this reply carried a token, even though an
                // earlier stored token may exist.
                if (!TextUtils.isEmpty(token)) {
                    processParseUserToken();
                }
                doGetUserPic();

                PconePersistentDbRepository.INSTANCE.setAdultEnable(false);
                removeWebViewCookies();
                // The result code is set only on the logged_in path, and it equals the incoming
                // request code.
                setResult(flag);
            }

            // Finishes on every successful reply, whichever branch ran.
            finish();
        } else {
            String msg = response.optString("msg");
            if (!isDestroy()) {
                DialogUtil.showAlertDialog(getSupportFragmentManager(), mContext.getString(R.string.warming_log_in_fail), msg, null);
            }
            // On failure the field is cleared and refocused, with the server message shown as its
            // error, so the user must retype the password.
            if (mPasswordView != null) {
                mPasswordView.getText().clear();
                mPasswordView.requestFocus();
                mPasswordView.setError(msg);
            }

            // A failed login always marks the user as logged out, whatever the previous stored
            // state was.
            PconePersistentDbRepository.INSTANCE.setUserLogin(false);
        }
    }

    /**
     * A failed request ends the progress state and shows the login-failed alert.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        showProgress(false);
        if (!isDestroy()) {
            DialogUtil.showAlertDialog(getSupportFragmentManager(), getString(R.string.warming_log_in_fail), null, null);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is ignored, so every dialog click starts the reset-code request.
        attemptResendVerifyCode();
    }
}
