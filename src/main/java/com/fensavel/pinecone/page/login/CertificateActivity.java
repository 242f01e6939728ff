/*
 * Screen where the user enters a six-character verification code and a password, then submits them
 * as either a password change or a phone login, depending on the "reset_pwd" extra read in
 * onCreate. Two text watchers set flags that keep the send button disabled until both fields are
 * long enough. attemptSend checks the password and shows progress, then hands the request to
 * APIRequest. The reset flow is answered by an inline lambda; the login flow is answered by
 * onResponse and onErrorResponse, which hide progress and either move to the next screen or show
 * an alert. A countdown keeps the resend link disabled; once it finishes, tapping the link
 * restarts the timer and offers a dialog that requests a fresh code.
 */
package com.fensavel.pinecone.page.login;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dradadex.projectx.utils.ExtensionKt;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.page.general.BaseActivity;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.KTActivityNavigator;
import com.fensavel.pinecone.util.PconePersistentDbRepository;
import com.fensavel.pinecone.util.ToastUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

public class CertificateActivity extends BaseActivity implements View.OnClickListener, Response.Listener<JSONObject>, Response.ErrorListener, DialogInterface.OnClickListener {

    private Context mContext;
    private Context mApplicationContext;
    private FragmentManager mFragmentManager;

    private Button mSendButton;
    private ProgressBar mProgressBar;
    /**
     * Holds the running resend timer so onDestroy can cancel it.
     */
    private CountDownTimer mCountDownTimer;
    private TextView mCountDownView;
    private TextView mCertCodeSendHint;
    private String mPhoneNumber;

    private EditText mCodeView, mPasswordView;
    /**
     * Set by the code watcher and read by updateButtonState; send is enabled only when this and
     * isPasswordInput are both true.
     */
    private boolean isCodeInput = false;
    private boolean isPasswordInput = false;
    /**
     * True when launched with "reset_pwd". It selects doChangePassword over doLoginPassword, the
     * resend purpose string, and what back press does.
     */
    private boolean isFromReset = false;
    /**
     * The caller's "requestCode" extra, 0 when absent. It is forwarded to the next login screen
     * and used as the result code after a completed login.
     */
    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_certificate);

        mContext = this;
        mApplicationContext = this.getApplicationContext();
        mFragmentManager = this.getSupportFragmentManager();

        if (getIntent() != null) {
            mPhoneNumber = getIntent().getStringExtra("phone");
            isFromReset = getIntent().getBooleanExtra("reset_pwd", false);
            flag = getIntent().getIntExtra("requestCode", 0);
        }

        setTrackingTag(getString(R.string.ga_certificate));

        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        AnalyticsControl.logAdWordEvent(mApplicationContext, "other", "", "");
    }

    private void setupViews() {
        setToolbar(R.string.title_activity_certificate);
        updateToolbar();

        mSendButton = this.findViewById(R.id.send);
        mSendButton.setEnabled(false);
        mSendButton.setTag(R.id.send);
        mSendButton.setOnClickListener(this);

        mCertCodeSendHint = this.findViewById(R.id.certCodeSendHint);
        mCertCodeSendHint.setText(this.getString(R.string.label_certificate_send_hint) + mPhoneNumber);

        mCodeView = this.findViewById(R.id.certCode);
        mCodeView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // A complete code is exactly six characters, so typing a seventh or deleting to
                // five disables send again.
                isCodeInput = (charSequence.length() == 6);
                updateButtonState();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        mPasswordView = this.findViewById(R.id.password);
        mPasswordView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // More than five characters, i.e. six or more, counts as entered; attemptSend
                // still checks Constant.MIN_PWD_LENGTH and the format separately.
                isPasswordInput = (charSequence.length() > 5);
                updateButtonState();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // The keyboard action submits only while send is enabled, and returning true consumes the
        // action in both cases.
        mPasswordView.setOnEditorActionListener((v, id, event) -> {
            if (mSendButton.isEnabled()) {
                attemptSend();
            }
            return true;
        });

        mProgressBar = this.findViewById(R.id.progressBar);

        setupCountDownView();

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // During a reset, back does not leave at once. It shows a warning whose listener
                // is this activity, so a click there reaches onClick(DialogInterface, int) and
                // finishes.
                if (isFromReset) {
                    if (!isDestroy()) {
                        DialogUtil.showAlertDialog(mFragmentManager, null,
                                getString(R.string.warming_info_not_sending), CertificateActivity.this, getString(R.string.action_cancel), null);
                    }
                }
                else {
                    CertificateActivity.this.finish();
                }
            }
        });
    }

    private void setupCountDownView() {
        mCountDownView = this.findViewById(R.id.countDownView);
        startCountDown();
        mCountDownView.setTag(R.id.countDownView);
        mCountDownView.setOnClickListener(this);
    }

    private void startCountDown() {
        mCountDownView.setEnabled(false);
        // Runs for Constant.COUNT_DOWN_INTERVAL milliseconds and calls onTick every
        // Constant.COUNT_DOWN_TICK milliseconds.
        mCountDownTimer = new CountDownTimer(Constant.COUNT_DOWN_INTERVAL, Constant.COUNT_DOWN_TICK) {

            @Override
            public void onTick(long seconds) {

                DateFormat formatter = new SimpleDateFormat("mm:ss");
                // UTC keeps the device's zone offset from shifting the minutes shown.
                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                String dateFormatted = formatter.format(new Date(seconds));
                mCountDownView.setText(getString(R.string.label_resend_code) + " " + dateFormatted);
                mCountDownView.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGrey));
                // Clears the underline that onFinish adds, so a restarted countdown does not
                // look clickable.
                mCountDownView.setPaintFlags(mCountDownView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            }

            @Override
            public void onFinish() {
                // Re-enabling lets the click listener from setupCountDownView reach onClick, where
                // the tag selects the resend path.
                mCountDownView.setEnabled(true);
                mCountDownView.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                mCountDownView.setText(R.string.label_not_get_code);
                mCountDownView.setPaintFlags(mCountDownView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
        }.start();
    }

    /**
     * The code text is not checked here; the six-character gate on the send button is its only
     * check.
     */
    private void attemptSend() {
        String codeText = mCodeView.getText().toString();
        String passwordText = mPasswordView.getText().toString();

        // Reset errors.
        mCodeView.setError(null);
        mPasswordView.setError(null);

        /** Check is password valid */
        if (passwordText.length() < Constant.MIN_PWD_LENGTH) {
            mPasswordView.requestFocus();
            String msg = getString(R.string.warming_password_length_error);
            mPasswordView.setError(msg);
            return;
        }
        else if (!FormCheckUtil.checkPWDValid(passwordText)) {
            mPasswordView.requestFocus();
            String msg = getString(R.string.warming_password_format_error);
            mPasswordView.setError(msg);
            return;
        }

        hideKeypad();
        showProgress(true);
        boolean isNetworkAlive;

        if (isFromReset) {
            // A false return means the request was not sent; this is handled after the branch by
            // undoing progress and showing the no-network message.
            isNetworkAlive = APIRequest.doChangePassword(mApplicationContext, codeText, passwordText, response -> {

                showProgress(false);
                if (JsonParserUtil.isSuccess(response)) {

                    // A missing or empty token skips both storing and processParseUserToken, but
                    // the success toast and finish still happen.
                    String pconeUserToken = response.optString("pcone_user_token");
                    if (!TextUtils.isEmpty(pconeUserToken)) {
                        PconePersistentDbRepository.INSTANCE.setUserToken(pconeUserToken);
                    }

                    if (!TextUtils.isEmpty(pconeUserToken)) {
                        processParseUserToken();
                    }

                    ToastUtil.showSuccessToast(mContext, R.string.label_reset_pwd_success);
                    CertificateActivity.this.finish();
                }
                else {

                    String msg = response.optString("msg");
                    if (!CertificateActivity.this.isDestroy()) {
                        DialogUtil.showAlertDialog(mFragmentManager, "", msg, null);
                    }
                }
            }, this);
        }
        else {

            // Login also reports whether notifications are enabled and sends both stored FCM
            // tokens.
            boolean isNotificationEnable = NotificationManagerCompat.from(mContext).areNotificationsEnabled();
            String FCMToken = PconePersistentDbRepository.INSTANCE.getFCMToken();
            String newFCMToken = PconePersistentDbRepository.INSTANCE.getNewFCMToken();

            isNetworkAlive = APIRequest.doLoginPassword(mApplicationContext, codeText, passwordText, FCMToken, newFCMToken, isNotificationEnable, this, this);
        }

        // Without this, the progress bar would stay visible and send would stay disabled.
        if (!isNetworkAlive) {
            showProgress(false);
            showNoNetwork();
        }
    }

    private void showProgress(boolean show) {
        if (mProgressBar == null) {
            return;
        }

        if (show) {
            mSendButton.setEnabled(false);
            mProgressBar.setVisibility(View.VISIBLE);
        }
        else {
            mSendButton.setEnabled(true);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    private void attemptResendCode() {
        if (mCodeView != null) {
            // Clearing the field fires the code watcher, which sets isCodeInput false and disables
            // send until a new code is typed.
            mCodeView.getText().clear();
        }

        String purpose = "password_change";
        if (!isFromReset) {
            purpose = "phone_verify";
        }

        // Only a response with a non-zero "error" produces an alert; a successful resend gives no
        // feedback beyond the restarted countdown.
        APIRequest.doResendVerifyCode(mApplicationContext, purpose, response -> {
            if (response.optInt("error") != 0) {
                if (!isDestroy()) {
                    String msg = response.optString("msg");
                    DialogUtil.showAlertDialog(mFragmentManager, mContext.getString(R.string.warming_resend_code_fail), msg, null);
                }
            }
        }, null);
    }

    private void updateButtonState() {
        mSendButton.setEnabled(isCodeInput && isPasswordInput);
    }

    private void showConfirmDialog() {
        if (!isDestroy()) {
            DialogUtil.showAlertDialog(mFragmentManager, null,
                    getString(R.string.warming_forget_password_send_code), (dialog, i) -> attemptResendCode());
        }
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by the tag set in setup, so untagged views are ignored.
        if (v == null) {
            return;
        }
        Object tag = v.getTag();
        if (tag == null) {
            return;
        }

        if (tag.equals(R.id.send)) {
            attemptSend();
        }
        else if (tag.equals(R.id.countDownView)) {
            // The dialog's listener triggers the resend, while the countdown restarts immediately
            // whatever the user answers.
            showConfirmDialog();
            trackingEvent(getString(R.string.ga_certificate), getString(R.string.ga_click), getString(R.string.ga_click_resend_code));
            startCountDown();
        }
    }

    @Override
    public void onResponse(JSONObject response) {

        showProgress(false);

        if (JsonParserUtil.isSuccess(response)) {
            String pconeUserToken = response.optString("pcone_user_token");
            if (!TextUtils.isEmpty(pconeUserToken)) {
                PconePersistentDbRepository.INSTANCE.setUserToken(pconeUserToken);
            }

            // "login" opens the password screen and "email" opens the email screen. Only
            // "logged_in" completes the login locally, and any successful status, including
            // unknown ones, finishes this screen.
            if (response.optString("status").equals("login")) {
                KTActivityNavigator.launchInputPasswordActivity(this, mPhoneNumber, flag);
            }
            else if (response.optString("status").equals("email")) {
                KTActivityNavigator.launchInputEmailActivity(mContext, null, null, false, flag);
            }
            else if (response.optString("status").equals("logged_in")) {

                if (!TextUtils.isEmpty(pconeUserToken)) {
                    processParseUserToken();
                }

                doGetUserPic();

                PconePersistentDbRepository.INSTANCE.setUserPhone(mPhoneNumber);
                PconePersistentDbRepository.INSTANCE.setUserLogin(true);
                ToastUtil.showSuccessToast(mContext, R.string.label_logged_in_success);
                logUserVisitTime();
                PconePersistentDbRepository.INSTANCE.setAdultEnable(false);
                removeWebViewCookies();
                // The forwarded requestCode is returned as the result code.
                setResult(flag);
            }
            this.finish();
        }
        else {
            String msg = response.optString("msg");
            if (!isDestroy()) {
                DialogUtil.showAlertDialog(mFragmentManager, mContext.getString(R.string.warming_log_in_fail), msg, null);
            }
            // A rejected login explicitly marks the user as logged out.
            PconePersistentDbRepository.INSTANCE.setUserLogin(false);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The fade transition is applied after every finish, including those from the dialog and
        // back handlers.
        ExtensionKt.overrideOpenActivityTransition(this, R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching views of a destroyed activity.
        if (mCountDownTimer != null) mCountDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        showProgress(false);
        if (!isDestroy()) {
            DialogUtil.showAlertDialog(getSupportFragmentManager(), getString(R.string.warming_log_in_fail), null, null);
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        finish();
    }
}
