/*
 * Runs a login screen that offers phone-number sign-in and Facebook sign-in. For the phone path,
 * the activity validates the typed number, calls APIRequest.doLoginPhone with itself as both
 * Volley listeners, and onResponse sends the user to a password, email or certificate screen
 * depending on the server status. For the Facebook path, the button click starts the SDK login,
 * onSuccess issues a Graph "me" request, and onCompleted stores the profile and calls
 * attemptLoginFacebook, which uses its own inline listeners. Both paths share showProgress, sticky
 * LoginEvent posts on EventBus and the flag taken from the launching intent. onActivityResult must
 * forward to callbackManager, or the Facebook SDK callbacks never fire.
 */
package com.fensavel.pinecone.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.dradadex.projectx.utils.XLog;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.connection.KTAPIRequest;
import com.fensavel.pinecone.listener.CheckAdultEvent;
import com.fensavel.pinecone.listener.LoginEvent;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ToastUtil;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The activity is its own Facebook login callback, phone-field watcher, Volley listener for the
 * phone login and Graph callback, so each of those flows reports back through methods of this
 * class.
 */
public class LoginActivity extends BaseActivity implements
        FacebookCallback<LoginResult>, TextWatcher, Response.Listener<JSONObject>,
        Response.ErrorListener, GraphRequest.GraphJSONObjectCallback {

    private final String TAG = LoginActivity.class.getName();
    private String mPhoneNumber;
    private Context mContext;
    private Context mApplicationContext;

    /**
     * Asking for the email permission is what can make an email field appear in the Graph response
     * read by onCompleted.
     */
    private List<String> mFBPermission = Arrays.asList("public_profile", "email");
    private CallbackManager callbackManager;
    private AccessToken accessToken;

    private EditText mPhoneView;
    private View mFBLoginBtn;
    private ProgressBar mProgressBar;
    private Button mSignBtn;
    private View mPrivacyPolicy;
    /**
     * Request code taken from the launching intent, 0 when absent. It is forwarded to every
     * follow-up screen and used as the result code after a Facebook login.
     */
    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        Intent intent = getIntent();
        if (intent != null) {
            flag = intent.getIntExtra("requestCode", 0);
        }
        callbackManager = CallbackManager.Factory.create();
        // Results reach this callback only after onActivityResult hands them to callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, this);

        mContext = this;
        mApplicationContext = this.getApplicationContext();
        setTrackingTag(getString(R.string.ga_login));
        setupView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsControl.logAdWordEvent(mApplicationContext, "other", "", "");
    }

    private void setupView() {
        setToolbar(R.string.title_activity_login);
        updateToolbar();

        mFBLoginBtn = findViewById(R.id.fb_login);
        mFBLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Showing progress disables this button until a later callback hides the progress
                // again.
                showProgress(true);
                LoginManager.getInstance().logInWithReadPermissions((Activity) mContext, mFBPermission);

                trackingEvent(getString(R.string.ga_login), getString(R.string.ga_click), getString(R.string.ga_click_fb_login));
            }
        });

        mPhoneView = findViewById(R.id.et_phone_number);
        mPhoneView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mPhoneView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action triggers a login attempt, not only Done, and returning true
                // consumes the action.
                attemptLogin();
                return true;
            }
        });
        mPhoneView.addTextChangedListener(this);

        mProgressBar = findViewById(com.dradadex.projectx.R.id.progressBar);

        mPrivacyPolicy = findViewById(R.id.privacy_policy);
        mPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchPrivacyPolicyPage();
            }
        });

        mSignBtn = findViewById(R.id.sign_in_button);
        // Starts disabled; onTextChanged enables it only when the field holds exactly 10
        // characters.
        mSignBtn.setEnabled(false);
        mSignBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptLogin();
            }
        });
    }

    private void launchPrivacyPolicyPage() {
        hideKeypad();
        IntentUtil.launchWebActivity(mContext, "privacy_policy", KTAPIRequest.Companion.getGET_PRIVACY_POLICY_URL());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        XLog.Companion.d(TAG, "222onActivityResult: requestCode=" + requestCode +" "+ ",resultCode=" + resultCode);
        // When a returned result code equals its request code, that code becomes this screen's
        // result and the screen closes. For example, requestCode 3 with resultCode 3 leads to
        // setResult(3) and finish().
        if (requestCode == resultCode) {
            setResult(requestCode);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Without this call the Facebook SDK never dispatches to onSuccess, onCancel or onError.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private void attemptLogin() {
        // Reset errors.
        mPhoneView.setError(null);

        // Store values at the time of the login attempt.
        mPhoneNumber = mPhoneView.getText().toString();

        // On a failed format check the field gets focus and an error, and no request is sent.
        if (!FormCheckUtil.checkPhone(mPhoneNumber)) {
            mPhoneView.requestFocus();
            mPhoneView.setError(getString(R.string.warming_phone_format_error));
            return;
        } else {
            hideKeypad();
        }

        showProgress(true);
        // Disabled while the request is in flight; both onResponse and onErrorResponse re-enable
        // it.
        mSignBtn.setEnabled(false);
        // A false return means no request went out, so no callback will arrive and the UI must be
        // restored here.
        if (!APIRequest.doLoginPhone(mApplicationContext, mPhoneNumber, this, this)) {
            showProgress(false);
            showNoNetwork();
            mSignBtn.setEnabled(true);
        }
    }

    private void attemptLoginFacebook(final String fbUserId, final String fbUserName, final String fbEmail) {
        // The notification state and both FCM tokens travel with the Facebook login request.
        boolean isEnableNotification = NotificationManagerCompat.from(mContext).areNotificationsEnabled();
        String fcmToken = "";
        String newFCMToken = "";

        try {
            fcmToken = PineCone.getInstance(mApplicationContext).getFCMToken(getApplicationContext());
            newFCMToken = PineCone.getInstance(mApplicationContext).getNewFCMToken(getApplicationContext());

        } catch (NullPointerException ex) {
            // Fallback path used when the context-based lookup throws NullPointerException: both
            // tokens are re-read from this activity's private preferences named PineCone.TAG.
            SharedPreferences preferences = getSharedPreferences(PineCone.TAG, Context.MODE_PRIVATE);
            fcmToken = PineCone.getInstance(mApplicationContext).getFCMToken(preferences);
            newFCMToken = PineCone.getInstance(mApplicationContext).getNewFCMToken(preferences);

        }

        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                showProgress(false);
                if (JsonParserUtil.isSuccess(response)) {

                    // The token is saved whenever it is non-empty, before and regardless of the
                    // status value.
                    final String userToken = response.optString("pcone_user_token");

                    if (!TextUtils.isEmpty(userToken)) {
                        PineCone.getInstance(mApplicationContext).setUserToken(userToken);
                    }

                    // Any status other than "logged_in", including "email", is logged as a
                    // sign-up.
                    if (response.optString("status").equals("logged_in")) {
                        FirebaseAnalyticsManager.getInstance().login("facebook");
                    } else {
                        FirebaseAnalyticsManager.getInstance().singUp("facebook");
                    }

                    // "email" opens the email screen with the Facebook name and email. "logged_in"
                    // completes the session. Any other successful status only reaches finish()
                    // without setting a result.
                    if (response.optString("status").equals("email")) {

                        IntentUtil.launchInputEmailActivity(mContext, fbUserName, fbEmail, true, flag);

                    } else if (response.optString("status").equals("logged_in")) {

                        ToastUtil.showSuccessToast(mContext, R.string.label_logged_in_success);

                        if (!TextUtils.isEmpty(userToken)) {
                            processParseUserToken();
                        }

                        doGetUserPic();
                        PineCone.getInstance(mApplicationContext).setUserLogin(true);

                        logUserVisitTime();

                        EventBus.getDefault().postSticky(new LoginEvent(true));
                        PineCone.getInstance(mApplicationContext).setAdultEnable(false);
                        EventBus.getDefault().postSticky(new CheckAdultEvent(false));
                        removeWebViewCookies();
                        Log.e(TAG, "222onActivityResult: flag=" +flag);
                        // The result code is the launching intent's flag, 0 if none was given.
                        setResult(flag);

                    }
                    // Runs for every successful response, so the screen closes whatever the
                    // status.
                    finish();
                } else {
                    // On failure the server message is shown, unless the activity is already
                    // destroyed, and a sticky LoginEvent(false) is posted.
                    String msg = response.optString("msg");
                    if (!isDestroy()) {
                        DialogUtil.showAlertDialog(getSupportFragmentManager(),
                                mContext.getString(R.string.warming_log_in_fail), msg, null);
                    }

                    EventBus.getDefault().postSticky(new LoginEvent(false));
                }
            }
        };

        Response.ErrorListener errListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error only hides progress; unlike the phone path it shows no dialog
                // and posts no event.
                showProgress(false);
            }
        };

        // An empty string is sent as the access token when none was stored by onSuccess.
        if (!APIRequest.doLoginFacebook(mApplicationContext, fbUserId, accessToken == null ? "" : accessToken.getToken(), fbUserName, fcmToken, newFCMToken, isEnableNotification, listener, errListener)) {
            showProgress(false);
            showNoNetwork();
        }
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // Kept in a field so attemptLoginFacebook can send the token to the backend later.
        accessToken = loginResult.getAccessToken();
        GraphRequest request = GraphRequest.newMeRequest(accessToken, this);

        Bundle parameters = new Bundle();
        // A large picture is requested; onCompleted reads its URL from picture.data.url.
        parameters.putString("fields", "id, name, email, picture.type(large)");
        request.setParameters(parameters);
        // Runs asynchronously and delivers its result to onCompleted.
        request.executeAsync();
    }

    @Override
    public void onCancel() {
        showProgress(false);
        // No dialog is shown once the activity is destroyed.
        if (!isDestroy()) {
            DialogUtil.showAlertDialog(getSupportFragmentManager(),
                    mContext.getString(R.string.warming_log_in_fail), null, null);
        }
    }

    @Override
    public void onError(FacebookException error) {
        showProgress(false);
        if (!isDestroy()) {
            DialogUtil.showAlertDialog(getSupportFragmentManager(),
                    mContext.getString(R.string.warming_log_in_fail), error.getMessage(), null);
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        showProgress(false);
        mSignBtn.setEnabled(true);
        if (JsonParserUtil.isSuccess(response)) {

            final String userToken = response.optString("pcone_user_token");

            if (!TextUtils.isEmpty(userToken)) {
                PineCone.getInstance(mApplicationContext).setUserToken(userToken);
            }

            // "login" leads to the password screen, "email" to the email screen without Facebook
            // data, and "register" to sign-up analytics and the certificate screen. Any other
            // status does nothing further, and the screen stays open.
            if (response.optString("status").equals("login")) {
                IntentUtil.launchInputPasswordActivity(mContext, mPhoneNumber, flag);
            } else if (response.optString("status").equals("email")) {
                IntentUtil.launchInputEmailActivity(mContext, null, null, false, flag);
            } else if (response.optString("status").equals("register")) {
                FirebaseAnalyticsManager.getInstance().singUp("phone");
                IntentUtil.launchCertificateActivity(mContext, mPhoneNumber, false, flag);
            }
        } else {
            String msg = response.optString("msg");
            if (!isDestroy()) {
                DialogUtil.showAlertDialog(getSupportFragmentManager(),
                        mContext.getString(R.string.warming_log_in_fail), msg, null);
            }
            // Sticky, so subscribers registering later still see the failed login.
            EventBus.getDefault().postSticky(new LoginEvent(false));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        showProgress(false);
        mSignBtn.setEnabled(true);
        if (!isDestroy()) {
            DialogUtil.showAlertDialog(getSupportFragmentManager(),
                    mContext.getString(R.string.warming_log_in_fail), null, null);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // These checks only mark the field and never block input. With one character, anything
        // other than a trailing "0" is flagged. With more characters, the text must start with
        // "09": "08" is flagged, while "091" is not.
        if (s.length() == 1 && !s.toString().endsWith("0")) {
            mPhoneView.setError(getString(R.string.warming_phone_format_error));
        } else if (s.length() > 1 && !s.toString().startsWith("09")) {
            mPhoneView.setError(getString(R.string.warming_phone_format_error));
        }

        // The button is enabled only at exactly 10 characters, for example "0912345678".
        if (s.length() == 10)
            mSignBtn.setEnabled(true);
        else
            mSignBtn.setEnabled(false);

        // This runs after the length check and overrides it, so "09a2345678", although 10 long,
        // ends with the button disabled.
        if (s.length() > 1 && !TextUtils.isDigitsOnly(mPhoneView.getText().toString())) {
            mSignBtn.setEnabled(false);
            mPhoneView.setError(getString(R.string.warming_phone_format_error));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void showProgress(boolean isShow) {
        // Returns early if the progress bar was not found, leaving the Facebook button state
        // unchanged.
        if (mProgressBar == null)
            return;
        if (isShow) {
            mProgressBar.setVisibility(View.VISIBLE);
            // Disabling the Facebook button while busy prevents a second login from starting
            // mid-flow.
            mFBLoginBtn.setEnabled(false);
        } else {
            mProgressBar.setVisibility(View.GONE);
            mFBLoginBtn.setEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Tells sticky subscribers the login was abandoned; no result is set, so the caller sees
        // the default result.
        EventBus.getDefault().postSticky(new LoginEvent(false));
        hideKeypad();
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Every close of this screen, including those from callbacks, uses the fade transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        // A null Graph result only hides progress, with no dialog and no event.
        if (object == null) {
            showProgress(false);
            return;
        }

        // optString yields empty strings for missing fields, such as email when that permission
        // was not granted.
        String fbUserId = object.optString("id");
        String fbUserName = object.optString("name");
        String fbEmail = object.optString("email");

        JSONObject jsonPic = object.optJSONObject("picture");
        String url = jsonPic.optJSONObject("data").optString("url");

        // The profile is stored before the backend login, so it stays stored even if that login
        // fails.
        PineCone.getInstance(mApplicationContext).setUserFBPic(url);
        PineCone.getInstance(mApplicationContext).setUserName(fbUserName);
        PineCone.getInstance(mApplicationContext).setUserFBId(fbUserId);

        attemptLoginFacebook(fbUserId, fbUserName, fbEmail);
    }
}
