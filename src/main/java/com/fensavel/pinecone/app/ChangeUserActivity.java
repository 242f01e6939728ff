/*
 * Switches the logged-in account to the one whose user id is typed into a single field. The submit
 * button stays enabled only while the field is non-empty, and both the button and the keyboard
 * Done action lead to `attemptLogin`. That method shows a progress dialog and sends the
 * change-user request, with this activity as the success and error listener. A successful response
 * with a token stores it, refreshes the login check, posts sticky login and adult-content events,
 * clears WebView cookies and closes the screen. A failure re-enables the button and shows an
 * alert.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.listener.CheckAdultEvent;
import com.fensavel.pinecone.listener.LoginEvent;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.JsonParserUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * A screen that switches the logged-in user by user id.
 */
public class ChangeUserActivity extends BaseActivity implements TextWatcher, Response.Listener<JSONObject>,
        Response.ErrorListener {

    // UI references.
    private EditText mUserIdView;

    // User id at the time of the change attempt.
    private String mUserId;

    /**
     * Enabled by `onTextChanged` only while the user id field has text, and disabled while a
     * request is pending.
     */
    private Button mSubmitBtn;

    private Context mContext;
    private Context mAppContext;
    private FragmentManager mFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_user);

        mContext = this;
        mAppContext = getApplicationContext();
        mFragmentManager = getSupportFragmentManager();
        setupView();
    }

    private void setupView() {
        setToolbar("切換使用者");
        updateToolbar();

        // Set up the user id form.
        mUserIdView = findViewById(R.id.userId);
        // The keyboard shows a Done action, which the listener below turns into a submit.
        mUserIdView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // This path calls attemptLogin only when the submit button is enabled.
        mUserIdView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (mSubmitBtn.isEnabled()) {
                    attemptLogin();
                }
                return true;
            }
        });
        // The activity itself watches the field so it can toggle the submit button.
        mUserIdView.addTextChangedListener(this);

        mSubmitBtn = findViewById(R.id.submit);
        // The button starts disabled because the field starts empty.
        mSubmitBtn.setEnabled(false);
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                attemptLogin();
            }
        });
    }

    /**
     * Attempts to switch to the user specified by the user id field.
     */
    private void attemptLogin() {
        // Store values at the time of the change attempt.
        mUserIdView.setError(null);
        mUserId = mUserIdView.getText().toString();

        hideKeypad();
        DialogUtil.showProgressDialog(mContext, mFragmentManager, null,
                getString(R.string.label_waiting));
        // The button stays disabled while a request is pending. It is re-enabled here when no
        // request was queued, and otherwise when the request fails.
        mSubmitBtn.setEnabled(false);
        // A false return means nothing was queued, so the progress dialog is closed here and the
        // button is re-enabled for another try.
        if (!APIRequest.doChangeUser(mAppContext, mUserId, this, this)) {
            DialogUtil.hideProgressDialog(mFragmentManager);
            mSubmitBtn.setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // For example, typing "a" enables the button and clearing the field disables it again.
        if (s.length() > 0) {
            mSubmitBtn.setEnabled(true);
        } else {
            mSubmitBtn.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // A network failure closes the progress dialog and allows a retry.
        DialogUtil.hideProgressDialog(mFragmentManager);
        mSubmitBtn.setEnabled(true);
        if (!isDestroy()) {
            DialogUtil.showAlertDialog(mFragmentManager, mContext.getString(R.string.warming_log_in_fail),
                    volleyError.getMessage(), null);
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        DialogUtil.hideProgressDialog(mFragmentManager);

        if (JsonParserUtil.isSuccess(response)) {
            String token = response.optString("pcone_user_token");
            // If the success response has no token, nothing is stored or broadcast, but the screen
            // still closes.
            if (!TextUtils.isEmpty(token)) {
                PineCone.getInstance(mAppContext).setUserToken(token);
                // The login check runs after the new token is saved so that it uses that token.
                doCheckUserLogin();

                EventBus.getDefault().postSticky(new LoginEvent(true));
                PineCone.getInstance(mAppContext).setAdultEnable(false);
                EventBus.getDefault().postSticky(new CheckAdultEvent(false));
                removeWebViewCookies();
            }
            finish();
        } else {    //show error dialog
            String msg = response.optString("msg");
            // A server-reported failure re-enables the button so the user can correct the id.
            mSubmitBtn.setEnabled(true);
            if (!isDestroy()) {
                DialogUtil.showAlertDialog(mFragmentManager, mContext.getString(R.string.warming_log_in_fail),
                        msg, null);
            }
            // A failed `LoginEvent` is posted without changing any stored login state here.
            EventBus.getDefault().postSticky(new LoginEvent(false));
        }
    }
}
