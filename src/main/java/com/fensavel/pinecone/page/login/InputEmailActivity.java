/*
 * Screen that collects an email address and a user name, prefilled from the "email" and
 * "user_name" extras, and submits them through APIRequest.doLoginEmail. Two text watchers set
 * flags that gate the send button. attemptSend checks the email format and shows progress, and the
 * Volley callbacks this activity implements hide it again, then either complete the login locally
 * or show an alert. When "from_fb" is true the name row is hidden, but its flag still gates the
 * button, so only a prefilled name lets send enable; the keyboard Done action calls attemptSend
 * without checking the button.
 */
package com.fensavel.pinecone.page.login;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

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
import com.fensavel.pinecone.util.PconePersistentDbRepository;
import com.fensavel.pinecone.util.ToastUtil;

import org.json.JSONObject;

public class InputEmailActivity extends BaseActivity implements View.OnClickListener, Response.Listener<JSONObject>, Response.ErrorListener {

    private Context mContext;
    private Context mApplicationContext;

    private EditText mEmailView;
    private EditText mUserNameView;
    private Button mSendButton;
    private View mUserNameLayout;
    private ProgressBar mProgressBar;

    /**
     * Overwritten in attemptSend with the current field text, and onResponse stores these values
     * on success.
     */
    private String mEmail;
    private String mUserName;
    private boolean isNameInput = false;
    private boolean isEmailInput = false;
    private boolean isFromFB = false;
    /**
     * The caller's "requestCode" extra, 0 when absent, returned as the result code after login.
     */
    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_input_email);

        mContext = this;
        mApplicationContext = this.getApplicationContext();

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

    private void setupViews() {
        setToolbar(R.string.title_activity_input_email);
        updateToolbar();

        mSendButton = this.findViewById(R.id.send);
        mSendButton.setTag(R.id.send);
        mSendButton.setEnabled(false);
        mSendButton.setOnClickListener(this);

        mUserNameView = this.findViewById(R.id.username);
        mUserNameView.setFilters(new InputFilter[]{FormCheckUtil.EMOJI_FILTER, new InputFilter.LengthFilter(Constant.NAME_MAX_LENGTH)});
        mUserNameLayout = this.findViewById(R.id.userNameLayout);
        if (isFromFB) {
            mUserNameLayout.setVisibility(View.GONE);
        }
        // The prefill sets the flag directly without checkName. Because the watcher is added
        // afterwards, this setText does not trigger it.
        if (!TextUtils.isEmpty(mUserName)) {
            isNameInput = true;
            mUserNameView.setText(mUserName);
            updateButtonState();
        }
        mUserNameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit re-evaluates the name with checkName, which may clear a flag that the
                // prefill had set.
                isNameInput = FormCheckUtil.checkName(charSequence.toString());
                updateButtonState();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mEmailView = this.findViewById(R.id.email);
        // Gives the email keyboard a Done action, which the editor listener below turns into a
        // submit.
        mEmailView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mEmailView.setFilters(new InputFilter[]{FormCheckUtil.EMOJI_FILTER, new InputFilter.LengthFilter(Constant.EMAIL_MAX_LENGTH)});
        // As with the name, the prefilled email is accepted without the length check, since its
        // watcher is added after setText.
        if (!TextUtils.isEmpty(mEmail)) {
            isEmailInput = true;
            mEmailView.setText(mEmail);
            updateButtonState();
        }
        mEmailView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the length is checked while typing; the full format check with checkEmail
                // happens in attemptSend.
                isEmailInput = FormCheckUtil.checkEmailLength(charSequence.toString());
                updateButtonState();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Submits regardless of the send button state, so an empty or not-yet-allowed name can
        // still be sent.
        mEmailView.setOnEditorActionListener((v, id, event) -> {
            attemptSend();
            return true;
        });

        mProgressBar = this.findViewById(R.id.progressBar);
    }

    private void updateButtonState() {
        mSendButton.setEnabled(isNameInput && isEmailInput);
    }

    private void attemptSend() {
        // Reset errors.
        mEmailView.setError(null);
        mUserNameView.setError(null);

        mEmail = mEmailView.getText().toString();
        mUserName = mUserNameView.getText().toString();

        // An invalid email sends no request; it only focuses the field and shows the format error.
        if (FormCheckUtil.checkEmail(mEmail)) {
            hideKeypad();
            showProgress(true);
            // This activity is both listeners, so the result arrives in onResponse or
            // onErrorResponse, and a false return is handled just below.
            boolean isNetworkAlive = APIRequest.doLoginEmail(mApplicationContext, mEmail, mUserName, this, this);

            if (!isNetworkAlive) {
                showProgress(false);
                showNoNetwork();
            }
        }
        else {
            mEmailView.requestFocus();
            String msg = getString(R.string.warming_email_format_error);
            mEmailView.setError(msg);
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

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        // Only the send button registers this listener, and its tag is set in setupViews.
        if (v.getTag().equals(R.id.send)) {
            attemptSend();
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

            // Only "logged_in" sets up the local session; any other successful status just closes
            // this screen.
            if (response.optString("status").equals("logged_in")) {
                // An empty or null name is not stored, so a previously saved name is kept.
                if (!FormCheckUtil.checkEmptyNull(mUserName)) {
                    PconePersistentDbRepository.INSTANCE.setUserName(mUserName);
                }

                if (!TextUtils.isEmpty(pconeUserToken)) {
                    processParseUserToken();
                }

                doGetUserPic();

                PconePersistentDbRepository.INSTANCE.setUserEmail(mEmail);
                ToastUtil.showSuccessToast(mContext, R.string.label_logged_in_success);
                PconePersistentDbRepository.INSTANCE.setUserLogin(true);
                logUserVisitTime();
                PconePersistentDbRepository.INSTANCE.setAdultEnable(false);
                removeWebViewCookies();
                // Returns the caller's requestCode as the result code.
                setResult(flag);
            }
            finish();
        }
        else {
            String msg = response.optString("msg");
            if (!isDestroy()) {
                DialogUtil.showAlertDialog(getSupportFragmentManager(), mContext.getString(R.string.warming_log_in_fail), msg, null);
            }
            // A rejected login explicitly marks the user as logged out.
            PconePersistentDbRepository.INSTANCE.setUserLogin(false);
        }
    }

    @Override
    public void finish() {
        super.finish();
        ExtensionKt.overrideOpenActivityTransition(this, R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Volley failures only restore the button and show a generic login-failure alert, and the
        // screen stays open for a retry.
        showProgress(false);
        if (!isDestroy()) {
            DialogUtil.showAlertDialog(getSupportFragmentManager(), getString(R.string.warming_log_in_fail), null, null);
        }
    }
}
