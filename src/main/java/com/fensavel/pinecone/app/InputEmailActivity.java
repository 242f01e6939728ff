/*
 * Collects a user name and an email address, checks them locally and sends them through
 * APIRequest.doLoginEmail, with this activity acting as both the success and the error listener of
 * the Volley request. Extras from the launching intent prefill the fields and decide whether the
 * name row is shown. Two flags, one per field, are kept current by text watchers and together gate
 * the send button through updateButtonState. A "logged_in" reply stores the session, posts sticky
 * LoginEvent and CheckAdultEvent, sets the result and finishes; a failed reply or network error
 * shows an alert instead.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.listener.CheckAdultEvent;
import com.fensavel.pinecone.listener.LoginEvent;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class InputEmailActivity extends BaseActivity implements View.OnClickListener,
        Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * True only while the name field passes FormCheckUtil.checkName, or when a non-empty name was
     * prefilled; read together with isEmailInput by updateButtonState.
     */
    private boolean isNameInput = false;
    private boolean isEmailInput = false;
    /**
     * From the from_fb extra; when true the user-name row is hidden, though a name can still
     * arrive through the user_name extra.
     */
    private boolean isFromFB = false;

    private Context mContext;
    private Context mApplicationContext;

    //View
    private EditText mEmailView;
    private EditText mUserNameView;
    private Button mSendButton;
    private ProgressBar mProgressBar;
    private View mUserNameLayout;

    private String mEmail;
    private String mUserName;
    /**
     * The requestCode extra, 0 when absent; it is passed to setResult after a successful login, so
     * the caller receives it as the result code.
     */
    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_email);

        mContext = this;
        mApplicationContext = getApplicationContext();

        if (getIntent() != null) {
            mEmail = getIntent().getStringExtra("email");
            mUserName = getIntent().getStringExtra("user_name");
            isFromFB = getIntent().getBooleanExtra("from_fb", false);
            flag = getIntent().getIntExtra("requestCode", 0);
        }

        setTrackingTag(getString(R.string.ga_input_email));

        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        AnalyticsControl.logAdWordEvent(mApplicationContext, "other", "", "");
    }

    /**
     * The fields are prefilled before their watchers are attached, so setText does not reach the
     * watchers; the prefill sets the flag directly and calls updateButtonState itself.
     */
    private void setupViews() {
        setToolbar(R.string.title_activity_input_email);
        updateToolbar();

        mSendButton = findViewById(R.id.send_btn);
        mSendButton.setTag(R.id.send_btn);
        // Starts disabled; only updateButtonState or showProgress(false) enable it again.
        mSendButton.setEnabled(false);
        mSendButton.setOnClickListener(this);

        mUserNameView = findViewById(R.id.username);
        // Emoji filter plus a 20-character cap; LengthFilter truncates longer input, including
        // pasted text, instead of rejecting it.
        InputFilter[] filterArray = new InputFilter[2];
        filterArray[0] = FormCheckUtil.EMOJI_FILTER;
        filterArray[1] = new InputFilter.LengthFilter(20);
        mUserNameView.setFilters(filterArray);

        mUserNameLayout = findViewById(R.id.userNameLayout);
        if (isFromFB) {
            mUserNameLayout.setVisibility(View.GONE);
        }

        // A prefilled name is trusted without running checkName, because the watcher that would
        // check it is not attached yet.
        if (!TextUtils.isEmpty(mUserName)) {
            isNameInput = true;
            mUserNameView.setText(mUserName);
            updateButtonState();
        }

        mUserNameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = s.toString();
                isNameInput = FormCheckUtil.checkName(input);
                updateButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEmailView = findViewById(R.id.email);
        mEmailView.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // A new array is built rather than reusing the old one, so the name field keeps its own
        // filters while the email field gets a 50-character cap.
        filterArray = new InputFilter[2];
        filterArray[0] = FormCheckUtil.EMOJI_FILTER;
        filterArray[1] = new InputFilter.LengthFilter(50);
        mEmailView.setFilters(filterArray);

        if (!TextUtils.isEmpty(mEmail)) {
            isEmailInput = true;
            mEmailView.setText(mEmail);
            updateButtonState();
        }

        mEmailView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = s.toString();
                // Only the length is checked while typing, so the button can be enabled for a
                // malformed address; the full FormCheckUtil.checkEmail runs in attemptSend.
                isEmailInput = FormCheckUtil.checkEmailLength(input);
                updateButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Any editor action calls attemptSend whether or not the button is enabled; returning true
        // marks the action as handled.
        mEmailView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int id, KeyEvent event) {
                attemptSend();
                return true;
            }
        });

        mProgressBar = findViewById(com.dradadex.projectx.R.id.progressBar);
    }

    /**
     * Enabled only when both isNameInput and isEmailInput are true.
     */
    private void updateButtonState(){
        if (isNameInput && isEmailInput) {
            mSendButton.setEnabled(true);
        } else {
            mSendButton.setEnabled(false);
        }
    }

    /**
     * Reads both fields, checks the email format and, if it passes, starts the request; the
     * outcome arrives later in onResponse or onErrorResponse.
     */
    private void attemptSend() {
        // Reset errors.
        mEmailView.setError(null);
        mUserNameView.setError(null);

        // Store values at the time of the send attempt.
        mEmail = mEmailView.getText().toString();
        mUserName = mUserNameView.getText().toString();

        if (FormCheckUtil.checkEmail(mEmail)) {
            hideKeypad();
            showProgress(true);

            // A false return means no request was sent, so the progress bar is hidden again here
            // and the no-network message shown.
            if (!APIRequest.doLoginEmail(mApplicationContext, mEmail, mUserName, this, this)) {
                showProgress(false);
                showNoNetwork();
            }
        } else {
            mEmailView.requestFocus();
            mEmailView.setError(getString(R.string.warming_email_format_error));
        }
    }

    /**
     * Without a progress bar this returns early and leaves the button as it was; hiding the bar
     * enables the button whatever the fields currently hold.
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
        // The fade transition is applied on every path that finishes this activity.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        // The button's tag is its own id set in setupViews, so equals compares the boxed Integer
        // values.
        if (v.getTag().equals(R.id.send_btn)) {
            attemptSend();
        }
    }

    /**
     * The token is saved for any success reply, even when the status is not "logged_in"; such a
     * reply just finishes without setResult, leaving the default result.
     */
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
            // optString returns an empty string when "status" is missing, so equals is called on a
            // non-null value and the reply falls through to finish.
            if (state.equals("logged_in")) {
                //save user name
                if (!FormCheckUtil.checkEmptyNull(mUserName)) {
                    PineCone.getInstance(mApplicationContext).setUserName(mUserName);
                }

                // processParseUserToken runs only when this reply actually carried a token.
                if(!TextUtils.isEmpty(pcone_user_token)){
                    processParseUserToken();
                }
                doGetUserPic();

                PineCone.getInstance(mApplicationContext).setUserEmail(mEmail);
                ToastUtil.showSuccessToast(mContext, R.string.label_logged_in_success);

                //save user login state
                PineCone.getInstance(mApplicationContext).setUserLogin(true);

                //record visit times
                logUserVisitTime();
                //post login event
                EventBus.getDefault().postSticky(new LoginEvent(true));

                // Each login turns the adult setting off and posts it sticky, so subscribers
                // registering later still receive the current value.
                PineCone.getInstance(mApplicationContext).setAdultEnable(false);
                EventBus.getDefault().postSticky(new CheckAdultEvent(false));

                //remove cookies
                removeWebViewCookies();

                //set result code
                setResult(flag);
            }
            finish();
        } else {
            String errorMessage = response.optString("msg");
            if (!isDestroy())
                DialogUtil.showAlertDialog(getSupportFragmentManager(),
                        mContext.getString(R.string.warming_log_in_fail), errorMessage, null);

            // A rejected login clears the stored login state and posts a sticky LoginEvent(false);
            // the network-error path below changes neither.
            PineCone.getInstance(mApplicationContext).setUserLogin(false);
            EventBus.getDefault().postSticky(new LoginEvent(false));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A network error hides the progress and shows the login-failed alert.
        showProgress(false);
        if (!isDestroy()) {
            DialogUtil.showAlertDialog(getSupportFragmentManager(), getString(R.string.warming_log_in_fail), null, null);
        }
    }
}
