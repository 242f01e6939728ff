/*
 * Asks for the password belonging to the phone number passed in the launch intent and logs in
 * through APIRequest.doLoginPassword, also sending the notification setting and two FCM tokens
 * read from PineCone. The activity is the Volley listener for the login reply and the dialog
 * listener for the forgot-password confirmation, which starts a separate resend-code request with
 * its own anonymous listeners. A success reply is routed by its status: "email" opens the email
 * screen, "register" opens the certificate screen, "logged_in" stores the session and posts sticky
 * events, and the activity finishes in each case. A failed reply clears the password and shows the
 * server message on the field and in an alert.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.listener.CheckAdultEvent;
import com.fensavel.pinecone.listener.LoginEvent;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class InputPasswordActivity extends BaseActivity implements View.OnClickListener,
        Response.Listener<JSONObject>, Response.ErrorListener, DialogInterface.OnClickListener {

    private Context mContext;
    private Context mApplicationContext;

    //View
    private EditText mPasswordView;
    private Button mSendButton;
    private TextView mSetPasswordHint;
    private TextView mForgetPassword;
    private ProgressBar mProgressBar;

    private String mPassword;
    private String mPhoneNumber;
    /**
     * The requestCode extra, 0 when absent; forwarded to whichever screen is opened next and
     * passed to setResult after a "logged_in" reply.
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

        mSendButton = findViewById(R.id.send_btn);
        mSendButton.setTag(R.id.send_btn);
        mSendButton.setOnClickListener(this);
        mSendButton.setEnabled(false);

        mSetPasswordHint = findViewById(R.id.setPasswordHint);
        // The hint puts the phone number from the launch intent before the label text.
        mSetPasswordHint.setText(mPhoneNumber + " " + getString(R.string.label_already_set_password));

        mForgetPassword = findViewById(R.id.forgetView);
        // The forget link and the send button share one click listener; their tags tell them apart
        // in onClick.
        mForgetPassword.setTag(R.id.forgetView);
        mForgetPassword.setOnClickListener(this);

        mPasswordView = findViewById(R.id.password);
        mPasswordView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = s.toString();
                // No flags are kept here: the button follows checkPasswordLength on every edit.
                mSendButton.setEnabled(FormCheckUtil.checkPasswordLength(input));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mPasswordView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int id, KeyEvent event) {
                // Sending only when the button is enabled keeps the editor action under the same
                // length rule, and makes it do nothing while showProgress(true) has the button
                // disabled.
                if (mSendButton.isEnabled())
                    attemptSend();
                return true;
            }
        });

        mProgressBar = findViewById(com.dradadex.projectx.R.id.progressBar);
    }

    /**
     * Applies its own minimum of 6 characters: "abc12" (5 characters) only sets the field error,
     * while "abc123" goes on to the request.
     */
    private void attemptSend() {
        // Reset errors.
        mPasswordView.setError(null);

        // Store values at the time of the login attempt.
        mPassword = mPasswordView.getText().toString();

        // Check for a password
        if (mPassword.length() < 6) {
            mPasswordView.requestFocus();
            mPasswordView.setError(getString(R.string.warming_password_format_error));
        } else {
            hideKeypad();
            showProgress(true);
            // Whether the user currently allows notifications for the app; sent along with the
            // login.
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(mContext);
            boolean notificationSetting = notificationManagerCompat.areNotificationsEnabled();
            String state_org;
            String state_new;
            // The Context overloads are tried first; if they throw NullPointerException, both
            // tokens are read again from the private SharedPreferences named PineCone.TAG, so the
            // pair always comes from the same source.
            try{
                state_org = PineCone.getInstance(mApplicationContext).getFCMToken(getApplicationContext());
                state_new = PineCone.getInstance(mApplicationContext).getNewFCMToken(getApplicationContext());
            } catch (NullPointerException e){
                SharedPreferences sharedPreferences = getSharedPreferences(PineCone.TAG, Context.MODE_PRIVATE);
                state_org = PineCone.getInstance(mApplicationContext).getFCMToken(sharedPreferences);
                state_new = PineCone.getInstance(mApplicationContext).getNewFCMToken(sharedPreferences);
            }
            // A false return means no request was sent, so the progress is undone and the
            // no-network message shown.
            if (!APIRequest.doLoginPassword(mApplicationContext, null, mPassword, state_org, state_new, notificationSetting, this, this)) {
                showProgress(false);
                showNoNetwork();
            }
        }
    }

    /**
     * Requests a "password_reset" code; on success it opens the certificate screen with the phone
     * number and flag and finishes, on a server failure it shows an alert, and on a network error
     * it only hides the progress.
     */
    private void attemptResendVerifyCode() {
        hideKeypad();
        showProgress(true);

        if (!APIRequest.doResendVerifyCode(mApplicationContext, "password_reset", new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                showProgress(false);
                if (JsonParserUtil.isSuccess(response)) {
                    IntentUtil.launchCertificateActivity(mContext, mPhoneNumber, false, flag);
                    finish();
                } else {
                    String errorMessage = response.optString("msg");
                    if (!isDestroy())
                        DialogUtil.showAlertDialog(getSupportFragmentManager(),
                                mContext.getString(R.string.warming_resend_code_fail), errorMessage, null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showProgress(false);
            }
        })) {
            showProgress(false);
            showNoNetwork();
        }
    }

    /**
     * Also used by the resend request, so that request re-enables the send button when it ends,
     * whatever the password field holds.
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
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        // Logs a tracking event, then asks for confirmation; this activity is the dialog listener,
        // so the reply lands in onClick(DialogInterface, int).
        if (v.getTag().equals(R.id.forgetView)) {
            trackingEvent(getString(R.string.ga_input_password), getString(R.string.ga_click), getString(R.string.ga_click_forget_pwd));
            //ask before sending a password reset code
            if (!isDestroy())
                DialogUtil.showAlertDialog(getSupportFragmentManager(), null,
                        getString(R.string.warming_forget_password_send_code), this);
        } else if (v.getTag().equals(R.id.send_btn)) {
            attemptSend();
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        showProgress(false);
        if (JsonParserUtil.isSuccess(response)) {
            String pcone_user_token = response.optString("pcone_user_token");
            if (!TextUtils.isEmpty(pcone_user_token)) {
                //save pcone_user_token
                PineCone.getInstance(mApplicationContext).setUserToken(pcone_user_token);
            }

            String state = response.optString("status");
            // A status other than the three handled here just finishes without opening another
            // screen or setting a result.
            if (state.equals("email")) {
                IntentUtil.launchInputEmailActivity(mContext, null, null, false, flag);
            } else if (state.equals("register")) {
                IntentUtil.launchCertificateActivity(mContext, mPhoneNumber, false, flag);
            } else if (state.equals("logged_in")) {
                // Records the login method as "phone".
                FirebaseAnalyticsManager.getInstance().login("phone");
                ToastUtil.showSuccessToast(mContext, R.string.label_logged_in_success);
                //save user login state
                PineCone.getInstance(mApplicationContext).setUserLogin(true);

                //record visit times
                logUserVisitTime();

                //save user phone
                PineCone.getInstance(mApplicationContext).setUserPhone(mPhoneNumber);
                if(!TextUtils.isEmpty(pcone_user_token)){
                    processParseUserToken();
                }
                doGetUserPic();

                //post login event
                EventBus.getDefault().postSticky(new LoginEvent(true));
                PineCone.getInstance(mApplicationContext).setAdultEnable(false);
                EventBus.getDefault().postSticky(new CheckAdultEvent(false));

                //remove cookies
                removeWebViewCookies();
                setResult(flag);
            }

            finish();
        } else {
            String errorMessage = response.optString("msg");
            if (!isDestroy())
                DialogUtil.showAlertDialog(getSupportFragmentManager(),
                        mContext.getString(R.string.warming_log_in_fail), errorMessage, null);
            if (mPasswordView != null) {
                // Clearing fires the text watcher, which re-evaluates the button on the empty text
                // after showProgress(false) has enabled it above.
                mPasswordView.getText().clear();
                mPasswordView.requestFocus();
                mPasswordView.setError(errorMessage);
            }
            // A rejected login clears the stored login state and posts a sticky LoginEvent(false),
            // as on the email screen.
            PineCone.getInstance(mApplicationContext).setUserLogin(false);
            EventBus.getDefault().postSticky(new LoginEvent(false));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        showProgress(false);
        if (!isDestroy()) {
            DialogUtil.showAlertDialog(getSupportFragmentManager(), getString(R.string.warming_log_in_fail), null, null);
        }
    }

    /**
     * which is not checked, so any button click reported to this listener starts the resend
     * request.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        attemptResendVerifyCode();
    }
}
