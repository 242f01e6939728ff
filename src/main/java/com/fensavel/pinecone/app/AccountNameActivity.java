/*
 * Edits the stored account display name and sends it with APIRequest.doSetUserInfo. When a
 * Facebook id is stored, the name is read-only and the send button becomes a back button. A text
 * watcher keeps isNameInput in step with FormCheckUtil.checkName. That flag drives the button and
 * the keyboard action. A successful save stores the name and any new token, sets RESULT_OK and
 * leaves through onBackPressed. Backing out with unsaved text asks for confirmation first.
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

public class AccountNameActivity extends BaseActivity implements View.OnClickListener, DialogInterface.OnClickListener {

    private Context mContext;

    private EditText mUserNameView;
    private Button mSendButton;

    /**
     * A non-empty value switches the screen to read-only mode in updateViews and onClick.
     */
    private String mFBId;
    /**
     * Loaded from storage, then replaced by the typed text in attemptSend so the success handler
     * stores what was sent; checkIfModify reloads it.
     */
    private String mUserName;

    /**
     * Tracks whether the current text passes checkName; it controls the send button and the
     * keyboard action.
     */
    private boolean isNameInput = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_name);

        setTrackingTag(getString(R.string.ga_account_name));

        mContext = this;

        mFBId = PineCone.getInstance(mContext).getUserFBId();
        mUserName = PineCone.getInstance(mContext).getUserName();

        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        updateViews();
    }

    private void setupViews() {
        setToolbar(R.string.title_activity_account_name);
        updateToolbar();

        mSendButton = findViewById(R.id.send);
        mSendButton.setTag(Integer.valueOf(R.id.send));
        mSendButton.setOnClickListener(this);

        mUserNameView = findViewById(R.id.username);
        mUserNameView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Emoji are filtered out, and text is capped at 20 characters.
        mUserNameView.setFilters(new InputFilter[] { FormCheckUtil.EMOJI_FILTER, new InputFilter.LengthFilter(20) });

        // The watcher is added below, so this setText leaves the forced true flag untouched.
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
                // Each change revalidates the whole text, so the button follows the field as the
                // user types.
                isNameInput = FormCheckUtil.checkName(s.toString());

                updateButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mUserNameView.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (isNameInput) {
                    attemptSend();
                }

                return true;
            }
        });
        // Focus is requested so typing can start at once; updateViews may still disable the field
        // in read-only mode.
        mUserNameView.requestFocus();
    }

    private void updateViews() {
        mUserName = PineCone.getInstance(mContext).getUserName();
        // This setText runs the attached watcher, so isNameInput and the button state are
        // recomputed from the stored name on every resume.
        mUserNameView.setText(mUserName);

        // Example: with a stored Facebook id, the field is disabled and the button reads "back",
        // and onClick then leaves instead of sending.
        if (!FormCheckUtil.checkEmptyNull(mFBId)) {
            mUserNameView.setEnabled(false);

            mSendButton.setText(R.string.action_back);
        } else {
            mUserNameView.setEnabled(true);

            mSendButton.setText(R.string.action_save);
        }
    }

    private void updateButtonState() {
        if (isNameInput) {
            mSendButton.setEnabled(true);
        } else {
            mSendButton.setEnabled(false);
        }
    }

    private void attemptSend() {
        mUserNameView.setError(null);

        mUserName = mUserNameView.getText().toString();
        // An empty name shows an inline error and refocuses the field, and no request is sent.
        if (FormCheckUtil.checkEmptyNull(mUserName)) {
            mUserNameView.setError(getString(R.string.warming_name_empty_error));

            mUserNameView.requestFocus();

            return;
        }

        hideKeypad();
        showProgress(true);

        // The name goes in the fifth argument, and the other fields are sent as empty strings.
        boolean isSend = APIRequest.doSetUserInfo(mContext, "", "", "", "", mUserName, ""
                , new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        showProgress(false);

                        if (JsonParserUtil.isSuccess(response)) {
                            // After this, the stored name matches the field, so the onBackPressed
                            // below closes without the discard prompt.
                            PineCone.getInstance(mContext).setUserName(mUserName);

                            // optString yields an empty string for a missing key, so the token is
                            // kept unless the reply carries a new one.
                            String token = response.optString("pcone_user_token");
                            if (!TextUtils.isEmpty(token)) {
                                PineCone.getInstance(mContext).setUserToken(token);
                            }

                            setResult(RESULT_OK);

                            String title = getString(R.string.label_save_success);
                            ToastUtil.showSuccessToast(mContext, title);

                            onBackPressed();
                        } else {
                            // A non-success reply shows the server's msg, and the field stays
                            // editable for a retry.
                            String msg = response.optString("msg");
                            ToastUtil.showWarningToast(mContext, msg);
                        }
                    }
                }
                , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors hide the progress dialog and show the error or the no-network notice.
                        showProgress(false);
                        String msg = error.getMessage();
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showWarningToast(mContext, msg);
                        } else {
                            showNoNetwork();
                        }
                    }
                });
        // When no request was issued, no callback will hide the progress dialog, so it is hidden
        // here and the no-network notice shown.
        if (!isSend) {
            showProgress(false);

            showNoNetwork();
        }
    }

    private void showProgress(boolean isShow) {
        // A true request does nothing but hide once isDestroy() reports true.
        if (isShow && !isDestroy()) {
            DialogUtil.showProgressDialog(mContext, getSupportFragmentManager(), "", getString(R.string.label_loading));
        } else {
            DialogUtil.hideProgressDialog(getSupportFragmentManager());
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) return;

        Object tag = view.getTag();
        if (tag == null) return;

        if (tag.equals(R.id.send)) {
            // In read-only mode the button acts as back, and that path goes through the
            // unsaved-edit check like a back press.
            if (!FormCheckUtil.checkEmptyNull(mFBId)) {
                onBackPressed();
            } else {
                attemptSend();
            }
        }
    }

    private boolean checkIfModify() {
        String name = mUserNameView.getText().toString();
        mUserName = PineCone.getInstance(mContext).getUserName();

        // An exact string comparison: any difference, including case or trailing spaces, counts as
        // an unsaved change.
        return !mUserName.equals(name);
    }

    @Override
    public void onBackPressed() {
        if (checkIfModify()) {
            if (!isDestroy()) {
                String msg = getString(R.string.warming_info_not_sending);
                // The activity is registered as the dialog listener, so a click lands in
                // onClick(DialogInterface, int) and finishes.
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
    public void onClick(DialogInterface dialog, int which) {
        // Finishes for any button, so the typed name is discarded.
        finish();
    }

    @Override
    public void finish() {
        super.finish();

        // Every exit from this screen uses the same slide-out animation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
