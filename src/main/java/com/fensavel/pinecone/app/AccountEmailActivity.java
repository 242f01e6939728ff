/*
 * Lets the user change the stored account email and send it to the server. The field is filled
 * from PineCone's stored email and refilled on every resume. A text watcher keeps isEmailInput
 * current, and that flag enables the send button and gates the keyboard action. attemptSend calls
 * APIRequest.doSetUserInfo, and on success it saves the email and any returned token. It then
 * leaves through onBackPressed. Backing out with an edit that differs from the stored value asks
 * for confirmation, and the dialog's click handler finishes the activity.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ToastUtil;

import org.json.JSONObject;

public class AccountEmailActivity extends BaseActivity implements View.OnClickListener, DialogInterface.OnClickListener {

    private Context mContext;

    private EditText mEmailView;
    private Button mSendButton;

    /**
     * Holds the stored email when loaded, and the typed text once attemptSend runs, so the success
     * handler saves exactly the value that was sent; checkIfModify reloads it from storage.
     */
    private String mEmail;

    /**
     * Gate for both the send button's enabled state and the keyboard action; recomputed on each
     * text change.
     */
    private boolean isEmailInput = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_email);

        setTrackingTag(getString(R.string.ga_account_email));

        mContext = this;

        mEmail = PineCone.getInstance(mContext).getUserEmail();

        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, so the field is refilled on first display and
        // again whenever the user returns to this screen.
        updateViews();
    }

    private void setupViews() {
        setToolbar(R.string.title_activity_account_email);
        updateToolbar();

        mSendButton = findViewById(R.id.send);
        // The tag is an Integer so onClick can match it with equals against the resource id.
        mSendButton.setTag(Integer.valueOf(R.id.send));
        mSendButton.setOnClickListener(this);

        mEmailView = findViewById(R.id.email);
        mEmailView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Characters rejected by the emoji filter are blocked, and input past 50 characters, typed
        // or pasted, is cut off by the length filter.
        mEmailView.setFilters(new InputFilter[] { FormCheckUtil.EMOJI_FILTER, new InputFilter.LengthFilter(50) });

        // The watcher is not attached yet, so this setText fires no onTextChanged and the flag
        // stays forced to true for a prefilled email.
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
                // Every edit re-runs the length check, so clearing the field or going out of range
                // disables sending at once.
                isEmailInput = FormCheckUtil.checkEmailLength(s.toString());

                updateButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Every editor action sends while the send button is enabled, not only DONE. Returning
        // true consumes the event.
        mEmailView.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (isEmailInput) {
                    attemptSend();
                }

                return true;
            }
        });
    }

    private void updateViews() {
        mEmail = PineCone.getInstance(mContext).getUserEmail();
        if (!TextUtils.isEmpty(mEmail)) {
            isEmailInput = true;

            // Unlike in setupViews, the watcher is attached here, so this setText runs
            // onTextChanged, which overwrites the flag just set with checkEmailLength's result
            // before updateButtonState runs again.
            mEmailView.setText(mEmail);

            updateButtonState();
        }
    }

    private void updateButtonState() {
        if (isEmailInput) {
            mSendButton.setEnabled(true);
        } else {
            mSendButton.setEnabled(false);
        }
    }

    private void attemptSend() {
        // Clears an error left by an earlier attempt before validating again.
        mEmailView.setError(null);

        mEmail = mEmailView.getText().toString();
        // An empty field shows an inline error and returns focus without any request.
        if (FormCheckUtil.checkEmptyNull(mEmail)) {
            mEmailView.setError(getString(R.string.warming_name_empty_error));

            mEmailView.requestFocus();

            return;
        }

        hideKeypad();
        showProgress(true);

        // The email goes in the sixth argument, and the other fields are sent empty.
        boolean isSend = APIRequest.doSetUserInfo(mContext, "", "", "", "", "", mEmail
                , new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        showProgress(false);

                        // On success the stored email now equals the field text, so onBackPressed
                        // finds no modification and finishes without the discard prompt.
                        if (JsonParserUtil.isSuccess(response)) {
                            PineCone.getInstance(mContext).setUserEmail(mEmail);

                            // optString returns an empty string when the key is missing, so the
                            // saved token is replaced only when the server sends a non-empty one.
                            String token = response.optString("pcone_user_token");
                            if (!TextUtils.isEmpty(token)) {
                                PineCone.getInstance(mContext).setUserToken(token);
                            }

                            setResult(RESULT_OK);

                            String title = getString(R.string.label_save_success);
                            ToastUtil.showSuccessToast(mContext, title);

                            onBackPressed();
                        } else {
                            // A non-success reply shows the server's msg text as a warning, and
                            // the activity stays open for another try.
                            String msg = response.optString("msg");
                            ToastUtil.showWarningToast(mContext, msg);
                        }
                    }
                }
                , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors dismiss the progress dialog and show the error or the no-network notice.
                        showProgress(false);
                        String msg = error.getMessage();
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showWarningToast(mContext, msg);
                        } else {
                            showNoNetwork();
                        }
                    }
                });
        // A false return means no request was made and neither listener will run, so the progress
        // dialog is hidden here.
        if (!isSend) {
            showProgress(false);

            showNoNetwork();
        }
    }

    private void showProgress(boolean isShow) {
        // Showing is skipped once isDestroy() reports true, and any other case hides the dialog.
        if (isShow && !isDestroy()) {
            DialogUtil.showProgressDialog(mContext, getSupportFragmentManager(), "", getString(R.string.label_loading));
        } else {
            DialogUtil.hideProgressDialog(getSupportFragmentManager());
        }
    }

    @Override
    public void onBackPressed() {
        if (checkIfModify()) {
            if (!isDestroy()) {
                String msg = getString(R.string.warming_info_not_sending);
                // The activity itself is the dialog listener, so a button click reaches
                // onClick(DialogInterface, int), which finishes and drops the edit.
                DialogUtil.showAlertDialog(getSupportFragmentManager(), null
                        , msg
                        , this
                        , getString(R.string.action_cancel), null);
            }
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) return;

        Object tag = view.getTag();

        if (tag == null) return;

        // The int id is autoboxed, so Integer.equals compares values, and any other tag is
        // ignored.
        if (tag.equals(R.id.send)) {
            attemptSend();
        }
    }

    private boolean checkIfModify() {
        String newEmail = mEmailView.getText().toString();
        mEmail = PineCone.getInstance(mContext).getUserEmail();

        return !mEmail.equals(newEmail);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Finishes whichever button was pressed; this is the discard path of the unsaved-edit
        // prompt.
        finish();
    }

    @Override
    public void finish() {
        super.finish();

        // The slide animation applies to every exit: back with no edit, the prompt's click, and a
        // successful save.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
