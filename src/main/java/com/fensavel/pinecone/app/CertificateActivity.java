/*
 * Collects a six-character verification code and a new password for the phone number given in the
 * launching intent, then sends either a password change (when the intent marks a reset) or a
 * password login. Two text watchers keep `isCodeInput` and `isPasswordInput` current, and
 * `updateButtonState` enables the send button only when both are true. A five-minute countdown
 * keeps the resend link disabled; when it ends, the link opens a confirmation dialog that requests
 * a new code. Login responses come back through `onResponse` and `onErrorResponse`. The reset flow
 * handles success and server errors in an inline listener and shares only the network-error
 * handler.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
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

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.listener.CheckAdultEvent;
import com.fensavel.pinecone.listener.LoginEvent;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * A certificate screen that offers sending a certification code and a password.
 */
public class CertificateActivity extends BaseActivity implements View.OnClickListener, Response.Listener<JSONObject>,
        Response.ErrorListener, DialogInterface.OnClickListener {

    /**
     * Set by the code watcher. It is true only while the field holds exactly six characters, so a
     * seventh character clears it again.
     */
    private boolean isCodeInput = false;
    /**
     * Set by the password watcher and true once the password has six or more characters. Together
     * with `isCodeInput`, it decides whether the send button is enabled.
     */
    private boolean isPasswordInput = false;
    /**
     * Read from the "reset_pwd" extra. It picks the change-password request over login, the resend
     * type, and whether back shows a confirmation dialog.
     */
    private boolean isFromReset = false;

    /**
     * Read from the "phone" extra. It is shown in the hint, forwarded to the input-password screen
     * and stored as the user phone after a completed login.
     */
    private String mPhoneNumber;

    // UI references.
    private EditText mCodeView;
    private EditText mPasswordView;
    private Button mSendButton;
    private TextView mCertCodeSendHint;
    private TextView mCountDownView;
    private ProgressBar mProgressBar;
    /**
     * Kept so `onDestroy` can cancel it. Each call to `startCountDown` assigns a new timer here.
     */
    private CountDownTimer mCountDownTimer;

    private Context mContext;
    private Context mApplicationContext;
    private FragmentManager mFragmentManager;

    /**
     * Read from the "requestCode" extra with a default of 0. It is forwarded to the password and
     * email screens.
     */
    private int flag; // request code passed back as the result

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate);

        mContext = this;
        mApplicationContext = getApplicationContext();
        mFragmentManager = getSupportFragmentManager();

        // The extras are read only when an intent exists; otherwise the phone stays null and the
        // flags keep their defaults.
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
        //setup title
        setToolbar(R.string.title_activity_certificate);
        updateToolbar();

        // Set up the send button.
        mSendButton = (Button) findViewById(R.id.send);
        mSendButton.setEnabled(false);
        mSendButton.setTag(R.id.send);
        mSendButton.setOnClickListener(this);

        // set certification code send hint.
        mCertCodeSendHint = findViewById(R.id.certificateCodeSendHint);
        String mCertCodeSend = getString(R.string.label_certificate_send_hint) + mPhoneNumber;
        mCertCodeSendHint.setText(mCertCodeSend);

        mCodeView = findViewById(R.id.certificateCode);
        mCodeView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called on every edit, so the flag follows the current length. For example,
                // typing the sixth digit enables it and deleting one disables it.
                isCodeInput = s.length() == 6;
                updateButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mPasswordView = (EditText) findViewById(R.id.password);
        mPasswordView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, "abcde" (5) leaves the flag false and "abcdef" (6) sets it true,
                // which matches the length check in `attemptSend`.
                isPasswordInput = s.length() > 5;
                updateButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The keyboard action submits only when the button is enabled. It returns true to consume
        // the action even when nothing is sent.
        mPasswordView.setOnEditorActionListener((textView, id, keyEvent) -> {
            if (mSendButton.isEnabled()) {
                attemptSend();
            }
            return true;
        });

        mProgressBar = (ProgressBar) findViewById(com.dradadex.projectx.R.id.progressBar);
        // The countdown starts as soon as the screen is built, because a code was already sent
        // before this screen opened.
        setupCountDownView();
    }

    private void setupCountDownView() {
        mCountDownView = (TextView) findViewById(R.id.countDown);
        startCountDown();
        mCountDownView.setTag(R.id.countDown);
        mCountDownView.setOnClickListener(this);
    }

    private void startCountDown() {
        mCountDownView.setEnabled(false);
        // 300000 ms is five minutes, with one tick per 1000 ms.
        mCountDownTimer = new CountDownTimer(300000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Formatting the remaining milliseconds as a UTC date turns them into minutes and
                // seconds. For example, 299000 ms becomes "04:59". The UTC zone keeps a local
                // offset, such as a half-hour zone, from shifting the minutes.
                SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date date = new Date(millisUntilFinished);
                String dateFormatted = formatter.format(date);
                mCountDownView.setText(getString(R.string.label_resend_code) + " " + dateFormatted);
                mCountDownView.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGrey));
                // The underline is cleared during the countdown and restored in `onFinish`, where
                // the link becomes clickable again.
                mCountDownView.setPaintFlags(mCountDownView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            }

            @Override
            public void onFinish() {
                mCountDownView.setEnabled(true);
                mCountDownView.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                mCountDownView.setText(R.string.label_not_get_code);
                mCountDownView.setPaintFlags(mCountDownView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
        }.start();
    }

    /**
     * Attempts to send the certification code and password. If there are form errors
     * (invalid password length or format), the errors are presented and no actual send attempt is made.
     */
    private void attemptSend() {
        // Store values at the time of the send attempt.
        String code = mCodeView.getText().toString();
        String password = mPasswordView.getText().toString();

        boolean cancel;

        // Reset errors.
        mCodeView.setError(null);
        mPasswordView.setError(null);

        // Check for a valid password.
        if (password.length() < 6) {
            mPasswordView.requestFocus();
            mPasswordView.setError(getString(R.string.warming_password_length_error));
            cancel = true;
        } else if (!FormCheckUtil.checkPWDValid(password)) {
            mPasswordView.requestFocus();
            mPasswordView.setError(getString(R.string.warming_password_format_error));
            cancel = true;
        } else {
            cancel = false;
        }
        // On a validation error, only the field errors are shown and no request is made.
        if (cancel) { // There was an error; don't send the password.
        } else { // Send the password change or login request.
            hideKeypad();
            showProgress(true);
            boolean result;
            // The reset flow handles the response in an inline listener. Network errors still go
            // to this activity's `onErrorResponse`, which shows the login-failed alert.
            if (isFromReset) {
                result = APIRequest.doChangePassword(mApplicationContext, code, password, response -> {
                    showProgress(false);
                    if (JsonParserUtil.isSuccess(response)) {
                        String token = response.optString("pcone_user_token");
                        // The token is stored and parsed only when the response contains a
                        // non-empty one.
                        if (!TextUtils.isEmpty(token)) PineCone.getInstance(mApplicationContext).setUserToken(token);
                        if (!TextUtils.isEmpty(token)) processParseUserToken();

                        ToastUtil.showSuccessToast(mContext, R.string.label_reset_pwd_success);
                        // The reset flow closes without calling `setResult`.
                        finish();
                    } else { //show error dialog
                        String msg = response.optString("msg");
                        if (!isDestroy()) DialogUtil.showAlertDialog(mFragmentManager, "",
                                msg, null);
                    }
                }, this);
            } else {
                // The current notification permission state is sent with the login request.
                boolean isNotify = NotificationManagerCompat.from(mContext).areNotificationsEnabled();

                // get user fcm tokens
                String fcmToken;
                String fcmTokenNew;

                // The tokens are read through the context first. If that throws a
                // `NullPointerException`, they are read from the `SharedPreferences` named
                // `PineCone.TAG` instead.
                try {
                    fcmToken = PineCone.getInstance(mApplicationContext).getFCMToken(getApplicationContext());
                    fcmTokenNew = PineCone.getInstance(mApplicationContext).getNewFCMToken(getApplicationContext());
                } catch (NullPointerException npe) {
                    SharedPreferences shared = getSharedPreferences(PineCone.TAG, Context.MODE_PRIVATE);
                    fcmToken = PineCone.getInstance(mApplicationContext).getFCMToken(shared);
                    fcmTokenNew = PineCone.getInstance(mApplicationContext).getNewFCMToken(shared);
                }

                // This activity is both the success listener and the error listener, so results
                // arrive in `onResponse` and `onErrorResponse`.
                result = APIRequest.doLoginPassword(mApplicationContext, code, password, fcmToken, fcmTokenNew,
                        isNotify, this, this);
            }
            // A false result means no request was queued, so the spinner is cleared and the
            // no-network message is shown.
            if (!result) {
                showProgress(false);
                showNoNetwork();
            }
        }
    }

    /**
     * Shows or hides the progress UI and toggles the send button.
     */
    private void showProgress(boolean isOpen) {
        // If the progress bar was never found, this returns without changing the button either.
        if (mProgressBar == null) {
            return;
        }
        if (isOpen) {
            mSendButton.setEnabled(false);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            // Hiding the progress re-enables the send button without re-checking the two input
            // flags.
            mSendButton.setEnabled(true);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    private void attemptResendCode() {
        // Clearing the code fires the watcher, which resets `isCodeInput` and disables send until
        // a new code is typed.
        if (mCodeView != null) mCodeView.getText().clear();
        String type = isFromReset ? "password_change" : "phone_verify";
        APIRequest.doResendVerifyCode(mApplicationContext, type, response -> {
            // Only a non-zero "error" value shows an alert; a successful resend is silent. No
            // error listener is passed, so network failures show nothing here.
            if (response.optInt("error") != 0) {
                if (!isDestroy()) {
                    String msg = response.optString("msg");
                    DialogUtil.showAlertDialog(mFragmentManager, mContext.getString(R.string.warming_resend_code_fail),
                            msg, null);
                }
            }
        }, null);
    }

    /**
     * Update the send button state
     */
    private void updateButtonState() {
        // Both the code and the password must pass their watcher checks before sending is allowed.
        if (isCodeInput && isPasswordInput) {
            mSendButton.setEnabled(true);
        } else {
            mSendButton.setEnabled(false);
        }
    }

    private void showConfirmDialog() {
        if (!isDestroy()) {
            // The resend happens only if the user confirms this dialog.
            DialogUtil.showAlertDialog(mFragmentManager, null,
                    getString(R.string.warming_forget_password_send_code),
                    new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    attemptResendCode();
                }}
            );
        }
    }


    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        Object tag = v.getTag();
        if (tag == null) {
            return;
        }
        // The tags were set to the view ids in `setupViews`, so the boxed id identifies which view
        // was clicked.
        if (tag.equals(R.id.send)) {
            attemptSend();
        } else if (tag.equals(R.id.countDown)) {
            showConfirmDialog();
            trackingEvent(getString(R.string.ga_certificate),
                    getString(R.string.ga_click),
                    getString(R.string.ga_click_resend_code));
            // The countdown restarts when the link is clicked, before the dialog is answered, so
            // the link is disabled even if the user declines.
            startCountDown();
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        showProgress(false);
        if (JsonParserUtil.isSuccess(response)) {
            String token = response.optString("pcone_user_token");
            if (!TextUtils.isEmpty(token)) PineCone.getInstance(mApplicationContext).setUserToken(token);

            // Each success status leads somewhere different. "login" opens password input, "email"
            // opens email input and "logged_in" completes the login here. Any other status just
            // closes the screen.
            if (response.optString("status").equals("login")) {
                IntentUtil.launchInputPasswordActivity(this, mPhoneNumber, flag);
            } else if (response.optString("status").equals("email")) {
                IntentUtil.launchInputEmailActivity(mContext, null, null, false, flag);
            } else if (response.optString("status").equals("logged_in")) {
                if (!TextUtils.isEmpty(token)) processParseUserToken();

                doGetUserPic();
                PineCone.getInstance(mApplicationContext).setUserPhone(mPhoneNumber);
                PineCone.getInstance(mApplicationContext).setUserLogin(true);
                ToastUtil.showSuccessToast(mContext, R.string.label_logged_in_success);
                logUserVisitTime();

                // Sticky events reach subscribers that register after this screen has closed.
                EventBus.getDefault().postSticky(new LoginEvent(true));
                PineCone.getInstance(mApplicationContext).setAdultEnable(false);
                EventBus.getDefault().postSticky(new CheckAdultEvent(false));
                removeWebViewCookies();

                // The request code is returned as the result code only when login completes on
                // this screen.
                setResult(flag);
            }
            finish();
        } else {    //show error dialog
            String msg = response.optString("msg");
            if (!isDestroy()) {
                DialogUtil.showAlertDialog(mFragmentManager, mContext.getString(R.string.warming_log_in_fail),
                        msg, null);
            }
            // On a server-reported failure, the stored login state is cleared and a failed
            // `LoginEvent` is broadcast.
            PineCone.getInstance(mApplicationContext).setUserLogin(false);
            EventBus.getDefault().postSticky(new LoginEvent(false));
        }
    }

    @Override
    public void onBackPressed() {
            // During a reset, back asks for confirmation first. The positive button reaches
            // `onClick(DialogInterface, int)`, which finishes, and cancel does nothing.
            if (isFromReset) {
                if (!isDestroy()) {
                    DialogUtil.showAlertDialog(mFragmentManager, null,
                        getString(R.string.warming_info_not_sending), this,
                        getString(R.string.action_cancel), null);
            }
            } else {
                finish();
            }
    }

    @Override
    public void finish() {
        super.finish();
        // Every close path goes through this method, so each one uses the fade transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops ticks from updating views after the activity is destroyed.
        if (mCountDownTimer != null) mCountDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // A network error restores the progress and button state and shows the login-failed alert.
        showProgress(false);
        if (!isDestroy()) {
            DialogUtil.showAlertDialog(getSupportFragmentManager(), getString(R.string.warming_log_in_fail), null, null);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the back-press dialog passes this activity as its listener, so confirming it closes
        // the screen.
        finish();
    }


}
