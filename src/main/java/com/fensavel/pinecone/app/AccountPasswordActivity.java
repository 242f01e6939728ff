/*
 * Starts a password change by asking the server to resend a verification code. Tapping the reset
 * view opens a confirmation alert with this activity as its listener. A click there calls
 * attemptResendVerifyCode, which sends the "password_change" request while a progress dialog
 * shows. On success it opens the certificate screen with the stored phone number. Failures and
 * unsent requests end in an alert or the no-network notice.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;

import org.json.JSONObject;

public class AccountPasswordActivity extends BaseActivity implements DialogInterface.OnClickListener {

    private Context mContext;

    /**
     * The only control on this screen; tapping it asks for confirmation before any request is
     * sent.
     */
    private View mResetView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_password);

        setTrackingTag(getString(R.string.ga_account_password));

        mContext = this;

        setupViews();
    }

    private void setupViews() {
        setToolbar(R.string.title_activity_account_password);
        updateToolbar();

        mResetView = findViewById(R.id.resetView);
        mResetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showConfirmDialog();
            }
        });
    }

    private void showConfirmDialog() {
        // When isDestroy() reports true, no alert is shown and the tap does nothing.
        if (!isDestroy()) {
            DialogUtil.showAlertDialog(getSupportFragmentManager(), null
                    , getString(R.string.warming_forget_password_send_code)
                    , this);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any click reported by the confirmation alert starts the resend, whichever button it was.
        attemptResendVerifyCode();
    }

    private void attemptResendVerifyCode() {
        showProgress(true);

        // The first argument names the purpose of the code, and here it is "password_change".
        boolean isSend = APIRequest.doResendVerifyCode(mContext, "password_change"
                , new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        showProgress(false);

                        if (JsonParserUtil.isSuccess(response)) {
                            String phone = PineCone.getInstance(mContext).getUserPhone();

                            // The stored phone number and true are handed to the certificate
                            // screen, which continues the flow. This activity stays open
                            // underneath.
                            IntentUtil.launchCertificateActivity(mContext, phone, true);
                        } else {
                            // The server's msg becomes the alert body under the resend-failure
                            // title.
                            String msg = response.optString("msg");

                            if (!isDestroy()) {
                                DialogUtil.showAlertDialog(getSupportFragmentManager()
                                        , mContext.getString(R.string.warming_resend_code_fail), msg
                                        , null);
                            }
                        }
                    }
                }
                , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors hide progress and show the resend-failure alert.
                        showProgress(false);
                        if (!isDestroy()) {
                            DialogUtil.showAlertDialog(getSupportFragmentManager()
                                    , mContext.getString(R.string.warming_resend_code_fail), null
                                    , null);
                        }
                    }
                });
        // A false return means no request went out and no listener will run, so progress is hidden
        // here.
        if (!isSend) {
            showProgress(false);

            showNoNetwork();
        }
    }

    private void showProgress(boolean isShow) {
        if (isShow && !isDestroy()) {
            // The progress dialog here has an empty title and message.
            DialogUtil.showProgressDialog(mContext, getSupportFragmentManager(), "", "");
        } else {
            DialogUtil.hideProgressDialog(getSupportFragmentManager());
        }
    }

    @Override
    public void finish() {
        super.finish();

        // The slide animation runs whenever this screen closes.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
