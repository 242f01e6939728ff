package com.fensavel.pinecone.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.login.LoginManager;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.page.usercenter.SetAvatarDialogFragment;
import com.fensavel.pinecone.listener.CheckAdultEvent;
import com.fensavel.pinecone.listener.LogoutEvent;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.DataPart;
import com.fensavel.pinecone.model.Favorite;
import com.fensavel.pinecone.model.History;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.ToastUtil;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AccountSettingActivity extends BaseActivity implements
                        View.OnClickListener,
                        SetAvatarDialogFragment.Listener {
    /** Context Object of this class(activity) */
    private Context mContext;
    /** Fragment Manager */
    private FragmentManager mFragmentManager;
    /** Facebook login callback manager */
    private CallbackManager mCallbackManager;
    /** Profile tracker to track user's profile change of the currently logged-in user */
    private ProfileTracker mProfileTracker;

    /** Realm Database */
    private Realm mRealm;

    /** Flag val show need to get user photo */
    private boolean isNeedGetUserPic = false;

    /** Flag enable to show .gif format photo */
    private boolean mEnableGif = true;

    /** layout background */
    private SimpleDraweeView mBackground;

    private SimpleDraweeView mAvatar;
    private View mNameArrowIcon;
    private TextView mAccountName;
    private TextView mLoginMethod;
    private TextView mEmail;
    private View mEditPhoto;
    private View mLogoutBtn;
    private View mAccountLayout;
    private View mPasswordLayout;
    private View mEmailLayout;
    private View mNotifyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_setting);

        // init
        mContext = this;
        mFragmentManager = getSupportFragmentManager();
        setTrackingTag(getString(R.string.ga_account_setting));

        Intent intent = getIntent();
        if (intent != null) {
            // The extra "user_pic" defaults to false when it is absent.
            isNeedGetUserPic = intent.getBooleanExtra("user_pic", isNeedGetUserPic);
        }

        // Get the Realm instance for this thread
        openRealm();

        // Initialize the Facebook SDK if it is not initialized yet
        if (! FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(getApplicationContext());
        }

        // An interface for notifying callbacks
        mCallbackManager = CallbackManager.Factory.create();

        // setup views
        setupViews();
    }

    @Override
    protected void onStart() {
        super.onStart();

        updateView();

        // isNeedGetUserPic is never reset here, so when the launch extra set it, every onStart
        // fetches the user picture again.
        if (isNeedGetUserPic) {
            doGetUserPic();
        }

        // The tracker is created only when null. onStop nulls it, so each start after a stop
        // builds a new tracker.
        if (mProfileTracker == null) {
            mProfileTracker = new ProfileTracker() {
                @Override
                protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                    if (currentProfile != null) {
                        PineCone.getInstance(mContext).setUserFBId(currentProfile.getId());
                        // The stored Facebook picture is the 200 x 200 profile picture URI.
                        PineCone.getInstance(mContext).setUserFBPic(currentProfile.getProfilePictureUri(200, 200).toString());
                        PineCone.getInstance(mContext).setUserName(currentProfile.getName());
                    }else {
                        // A null current profile is treated as a Facebook logout. The stored
                        // Facebook fields are blanked, the login flag is cleared and the visit
                        // time is reset.
                        PineCone.getInstance(mContext).setUserFBId("");
                        PineCone.getInstance(mContext).setUserFBPic("");
                        PineCone.getInstance(mContext).setUserName("");
                        PineCone.getInstance(mContext).setUserLogin(false);
                        resetUserVisitTime();
                    }

                    // This callback can arrive after the activity is destroyed, so views are
                    // touched only while it is alive.
                    if (! isDestroy()) {
                        updateView();
                    } //end if
                }
            };
        }// end if
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (mProfileTracker != null) {
            mProfileTracker.stopTracking();
        }// end if
        mProfileTracker = null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // refresh background
        updateBackground();
    }

    @Override
    protected void onDestroy() {
        // Realm is closed before the base class tears down the activity.
        closeRealm();
        super.onDestroy();
    }

    /**
     * Open Realm database to get current configured Realm instance
     */
    private void openRealm() {
        try {
            // Get the Realm instance for this thread
            mRealm = Realm.getDefaultInstance();
        }catch (RealmMigrationNeededException re) {
            // If the default Realm cannot be opened, including when a migration is needed, this
            // falls back to the explicit default config.
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        }catch (Exception e) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        }finally {
            // Auto refresh is set only when an instance was obtained, so mRealm may still be null
            // after this method.
            if (mRealm != null) {
                // Automatically updates existing Realm objects to be consistent with their backing data
                mRealm.setAutoRefresh(true);
            }// end if
        }//end try
    }

    /**
     * Close Realm database
     */
    private void closeRealm() {
        // The guard makes a second close call harmless. mRealm is nulled once closed.
        if ((mRealm != null) && (! mRealm.isClosed())) {
            mRealm.close();
            mRealm = null;
        }//end if
    }

    /**
     * The initial views
     */
    private void setupViews() {
        // user avatar
        mAvatar = findViewById(R.id.avatar);
        // Each clickable view is tagged with its own id, and onClick dispatches on that tag. Views
        // without a tag are ignored.
        mAvatar.setTag(R.id.avatar);
        mAvatar.setOnClickListener(this);

        // refresh background
        mBackground = findViewById(R.id.background);
        updateBackground();

        // user logout button
        mLogoutBtn = findViewById(R.id.btn_logout);
        mLogoutBtn.setTag(R.id.btn_logout);
        mLogoutBtn.setOnClickListener(this);

        mLoginMethod = findViewById(R.id.loginMethod);
        mAccountName = findViewById(R.id.accountName);
        mNameArrowIcon = findViewById(R.id.nameArrowIcon);
        mEmail = findViewById(R.id.email);

        mEditPhoto = findViewById(R.id.editPhoto);
        mEditPhoto.setTag(R.id.editPhoto);
        mEditPhoto.setOnClickListener(this);

        mAccountLayout = findViewById(R.id.account_layout);
        mAccountLayout.setTag(R.id.account_layout);
        mAccountLayout.setOnClickListener(this);

        mPasswordLayout = findViewById(R.id.password_layout);
        mPasswordLayout.setTag(R.id.password_layout);
        mPasswordLayout.setOnClickListener(this);

        mEmailLayout = findViewById(R.id.email_layout);
        mEmailLayout.setTag(R.id.email_layout);
        mEmailLayout.setOnClickListener(this);

        mNotifyLayout = findViewById(R.id.notify_layout);
        mNotifyLayout.setTag(R.id.notify_layout);
        mNotifyLayout.setOnClickListener(this);

        // set toolbar
        setToolbar(R.string.title_activity_account_setting);
        updateToolbar();
    }

    /**
     * update background
     */
    private void updateBackground() {
        if (mBackground == null) {
            return;
        }// end if

        // The "res" scheme takes the drawable resource id as a decimal path string.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(ResUtil.getAccountBackground()))
                .build())
                .setProgressiveRenderingEnabled(true)
                .build();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(mBackground.getController())
                .build();
        mBackground.setController(controller);
    }

    /**
     *  update user avatar image
     */
    private void updateAvatar() {
        String facebookPic = PineCone.getInstance(mContext).getUserFBPic();
        String userPic = PineCone.getInstance(mContext).getUserPic();
        mEnableGif = PineCone.getInstance(mContext).enableGif();
        ResUtil.loadAvatar(mAvatar, false, getUserIDLastInt(), facebookPic, userPic);
    }

    /**
     * update view
     */
    private void updateView() {
        String fbid = PineCone.getInstance(mContext).getUserFBId();
        String name = PineCone.getInstance(mContext).getUserName();
        String email = PineCone.getInstance(mContext).getUserEmail();

        String loginMethod;
        // A non-empty Facebook id means a Facebook login. The password row and name arrow are
        // hidden and the name gets a lighter style. A phone login shows the stored phone number
        // after the label.
        if (! FormCheckUtil.checkEmptyNull(fbid)) {
            loginMethod = getString(R.string.label_login_method_fb);
            mPasswordLayout.setVisibility(View.GONE);
            mNameArrowIcon.setVisibility(View.GONE);
            TextViewCompat.setTextAppearance(mAccountName, R.style.LightGreyText18);

            int margin = getResources().getDimensionPixelSize(R.dimen.generic_margin);
            // The margin change applies only when the name view sits in a RelativeLayout.
            if (mAccountName.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) mAccountName.getLayoutParams()).setMargins(margin, margin, margin, margin);
            }//end if
        }else {
            loginMethod = getString(R.string.label_login_method_phone) + " " + PineCone.getInstance(mContext).getUserPhone();
            mPasswordLayout.setVisibility(View.VISIBLE);
            mNameArrowIcon.setVisibility(View.VISIBLE);
            TextViewCompat.setTextAppearance(mAccountName, R.style.GreyText18);
        }// end if

        if (mLoginMethod != null) {
            mLoginMethod.setText(loginMethod);
        }

        if (mAccountName != null) {
            mAccountName.setText(name);
        }

        if (mEmail != null) {
            mEmail.setText(email);
        }

        // update avatar
        updateAvatar();
    }

    /**
     * handle view onClick event
     *
     * @param v             View
     */
    @Override
    public void onClick(View v) {
        if (v == null) return;

        Object tag = v.getTag();
        if (tag == null) return;

        String userFBId = PineCone.getInstance(mContext).getUserFBId();
        String userFBPic = PineCone.getInstance(mContext).getUserFBPic();

        // Facebook users cannot rename the account here and get a warning instead.
        if (tag.equals(R.id.account_layout)) {
            if (! FormCheckUtil.checkEmptyNull(userFBId)) {
                ToastUtil.showWarningToast(mContext, R.string.warming_can_not_change_name);
            }else {
                // switch to account name
                IntentUtil.launchAccountNameActivity(this);
            }

        }else if (tag.equals(R.id.password_layout)) {
            // switch to account password
            IntentUtil.launchAccountPasswordActivity(mContext);

        }else if (tag.equals(R.id.email_layout)) {
            // switch to account email
            IntentUtil.launchAccountEmailActivity(this);

        }else if (tag.equals(R.id.notify_layout)) {
            // switch to account notification enabled setting
            IntentUtil.launchAccountNotifyActivity(mContext);

        }else if ((tag.equals(R.id.avatar)) || (tag.equals(R.id.editPhoto))) {
            // Photo editing is blocked only when both the Facebook id and the Facebook picture are
            // non-empty. A Facebook user with no stored picture can still pick a photo.
            if ((! FormCheckUtil.checkEmptyNull(userFBId)) && (! FormCheckUtil.checkEmptyNull(userFBPic))) {
                ToastUtil.showWarningToast(mContext, R.string.warming_can_not_change_photo);
            }else {
                editPhoto();
            }// end if

        }else if (tag.equals(R.id.btn_logout)) {
            // show confirm to logout dialog
            showConfirmLogoutDialog();
        }// end if
    }

    /**
     * show confirm to logout dialog
     */
    private void showConfirmLogoutDialog() {
        // The dialog needs a live activity and fragment manager.
        if (isDestroy()) {
            return;
        }// end if

        // show logout confirm alert dialog
        DialogUtil.showCustomAlertDialog(mFragmentManager, "",
                getString(R.string.warming_confirm_logout),
                getString(R.string.action_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // do logout
                        doUserLogout();
                    }
                },
                getString(R.string.action_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
    }

    /**
     * Processing logout
     */
    private void doUserLogout() {
        String token;
        // If fetching a fresh token throws NullPointerException, the token is read from the
        // SharedPreferences file named PineCone.TAG instead.
        try {
            // get new token
            token = PineCone.getInstance(mContext).getNewFCMToken(getApplicationContext());
        }catch (NullPointerException ne) {
            // get current token
            SharedPreferences pref = this.getSharedPreferences(PineCone.TAG, Context.MODE_PRIVATE);
            token = PineCone.getInstance(mContext).getNewFCMToken(pref);
        }// end try

        // The error listener is null, so on a network failure or a non-success response no local
        // data is cleared and the user stays logged in on this device.
        APIRequest.doUserLogout(mContext, token,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (JsonParserUtil.isSuccess(response)) {
                            // delete favorites and clear History check status in Realm database
                            doCleanFavorite();

                            // disconnect from Facebook
                            disconnectFromFacebook();

                            // reset user visit timestamp to default value
                            resetUserVisitTime();

                            // reset user info preference
                            PineCone.getInstance(mContext).resetUserInfoPref();

                            // reset adult content enable status
                            PineCone.getInstance(mContext).setAdultEnable(false);

                            // Need to update view
                            if (! isDestroy()) {
                                // refresh view
                                updateView();
                            }//end if

                            // show a notify message
                            ToastUtil.showSuccessToast(mContext, R.string.label_logout_success);

                            // send LogoutEvent on sticky broadcast
                            EventBus.getDefault().postSticky(new LogoutEvent(true));

                            // reset to non-adult status
                            EventBus.getDefault().postSticky(new CheckAdultEvent(false));

                            // remove WebView cookies
                            removeWebViewCookies();

                            // switch to product list page
                            IntentUtil.launchProductListActivity(mContext);
                        }// end if
                    }
                }, null);
    }

    /**
     * delete favorites and clear History check status in Realm database
     */
    private void doCleanFavorite() {

        // Any database exception is swallowed, so logout continues even if favorites were not
        // cleared.
        try {
            // Favorites are deleted and checked History rows are unchecked inside one transaction.
            RealmResults<Favorite> select = mRealm.where(Favorite.class).findAll();
            RealmResults<History> results = mRealm.where(History.class).equalTo("isCheck", true).findAll();

            // start transaction
            mRealm.beginTransaction();

            // delete all Favorite items
            select.deleteAllFromRealm();

            // loop every result for the selected History items
            for (History his : results) {
                // set to not selected status
                his.realmSet$isCheck(false);
            }//end for

            // commit transaction
            mRealm.commitTransaction();
        }catch (Exception e) { /* db exception */ }
    }

    /**
     * disconnect from facebook. When you log out of Facebook via the SDK,
     * the current access token, Profile, and cached data are deleted from the device.
     */
    private void disconnectFromFacebook() {

        // With no current access token there is no Facebook session to log out of.
        if (AccessToken.getCurrentAccessToken() == null) {
            return; // already logged out
        }// end if

        // logout. It also deletes the current access token, Profile, and cached data from the device.
        LoginManager.getInstance().logOut();
    }

    /**
     * edit photo
     */
    private void editPhoto() {
        try {
            // get previous opened dialog fragment
            SetAvatarDialogFragment dialog = (SetAvatarDialogFragment) getSupportFragmentManager().findFragmentByTag(
                    "SetAvatarDialogFragment");

            // check user avatar image exist/null
            boolean enableDialog = true;
            String facebookPic = PineCone.getInstance(mContext).getUserFBPic();
            String userPic = PineCone.getInstance(mContext).getUserPic();
            // The dialog gets false when the user has neither a Facebook nor an uploaded picture.
            if ((FormCheckUtil.checkEmptyNull(facebookPic)) && (FormCheckUtil.checkEmptyNull(userPic))) {
                enableDialog = false; // no have any photo
            }//end if

            // show select avatar dialog
            if (dialog == null) {
                SetAvatarDialogFragment fragment = SetAvatarDialogFragment.newInstance(enableDialog);
                // commitAllowingStateLoss lets the dialog be added even after the state has been
                // saved.
                getSupportFragmentManager().beginTransaction().add(
                        fragment,
                        "SetAvatarDialogFragment").commitAllowingStateLoss();
            }//end if

        } catch (Exception e) { /* no any handling */ }
    }

    /**
     * pick / select / take photo accord select for choose one
     */
    private void pickPhoto() {
        // custom build ImagePicker with single image mode, it will return an array list of images.
        ImagePicker.with(this)
                .setToolbarColor("#F7422F")
                .setStatusBarColor("#F7422F")
                .setFolderMode(false)
                .setMultipleMode(false)
                .setShowCamera(true)
                .setCameraOnly(false)
                .start();
    }

    /**
     * remove photo
     */
    private void removePhoto() {
        // Only on success is the local picture cleared and the avatar redrawn. Failures leave the
        // current picture in place.
        APIRequest.doDeleteUserPic(mContext,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (JsonParserUtil.isSuccess(response)) {
                            // remove PineCone Avatar
                            PineCone.getInstance(mContext).setUserPic("");
                            // refresh avatar view
                            updateAvatar();
                        }//end if
                    }
                }, null);
    }

    /**
     * upload user photo
     *
     * @param imagePath        Image absolute path
     */
    private void uploadUserPhoto(final String imagePath) {
        // show upload confirm alert dialog
        if (! isDestroy()) {
            // When the activity is already destroyed, the confirm dialog is skipped and so is the
            // upload.
            DialogUtil.showAlertDialog(mFragmentManager, null,
                    getString(R.string.warming_upload_file_timing),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // do upload
                            processUpload(imagePath);
                        }//end onClick
                    });// end showAlertDialog
        }//end if
    }

    /**
     * Called from SetAvatarDialogFragment when the user chooses to delete the photo.
     */
    @Override
    public void onDelete() {
        // remove photo
        removePhoto();
    }

    /**
     * Called from SetAvatarDialogFragment when the user chooses to pick a new photo.
     */
    @Override
    public void onSelect() {
        // pick photo
        pickPhoto();
    }

    /**
     * do upload with choosed image
     *
     * @param imagePaths         String
     */
    private void processUpload(final String... imagePaths) {

        if (! isDestroy()) {
            // The progress dialog shown here is hidden by the response and error listeners in
            // sendRequest, or directly when the request is not queued.
            DialogUtil.showProgressDialog(mContext,
                    mFragmentManager,
                    null,
                    getString(R.string.label_loading));// show progress dialog
        }// end if

        // decode image bitmap
        new DecodeBitmapTask().execute(imagePaths);
    }

    /*
     * send request with file data
     *
     * @param data DataPart
     */
    private void sendRequest(final Map<String, DataPart> data) {

        // http request
        boolean isOK = APIRequest.doSetUserPic(mContext, data,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        if (! isDestroy()) {
                            // hide progress dialog
                            DialogUtil.hideProgressDialog(mFragmentManager);
                        }//end if

                        if (! JsonParserUtil.isSuccess(response)) {
                            // A failed upload shows the server's "msg" field, which may be empty
                            // when the response has none.
                            String msg = response.optString("msg");
                            ToastUtil.showWarningToast(mContext, msg);
                            return; // upload fail
                        }

                        // refresh user photo
                        doGetUserPic();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (! isDestroy()) {
                            // hide progress dialog
                            DialogUtil.hideProgressDialog(mFragmentManager);
                        }

                        String msg = getString(R.string.description_upload_account_avatar_fail);
                        ToastUtil.showWarningToast(mContext, msg);
                    }
                });// end http request

        // isOK false means the request was never queued, so neither listener will run. The
        // progress dialog must be hidden here and the failure reported directly.
        if ((! isOK) && (! isDestroy())) {

            DialogUtil.hideProgressDialog(mFragmentManager);

            String msgTitle = getString(R.string.warming_upload_account_avatar_fail);
            String msgContent = getString(R.string.description_upload_account_avatar_fail);

            DialogUtil.showAlertDialog(mFragmentManager,
                    msgTitle,
                    msgContent,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // dismiss dialog
                        }
                    });
        }//end if
    }

    /**
     * This is an inner class holding the activity, so its results always go to this activity's
     * sendRequest.
     */
    class DecodeBitmapTask extends AsyncTask<String, Void, Map<String, DataPart>> {
        @Override
        protected Map<String, DataPart> doInBackground(String... paths) {
            // convert to byte[]
            Map<String, DataPart> map = new HashMap<>();
            for (int i = 0; i < paths.length; i++) {

                byte[] imagebyte = ResUtil.getFileDataFromPath(paths[i], 200);
                String key = "img_" + i + ".jpg";

                // Every part is stored under the same "image" key, so with several paths each one
                // overwrites the one before and only the last is sent. For one path the map is
                // {"image": DataPart("img_0.jpg", bytes, "image/jpeg")}.
                map.put("image", new DataPart(key, imagebyte, "image/jpeg"));
            }//end for

            return map;
        }//end doInBackground

        @Override
        protected void onPostExecute(Map<String, DataPart> map) {
            super.onPostExecute(map);
            // send request
            sendRequest(map);
        }//end onPostExecute

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }//end onCancelled
    }//DecodeBitmapTask

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if ((requestCode == 100) && (resultCode == RESULT_OK) && (data != null)) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
            if (images.size() > 0) {
                Image image = images.get(0);
                if (image == null) {
                    return;
                }// end if

                String path = image.getPath();

                // Oversized images are rejected with a warning before anything is uploaded.
                if (! ResUtil.checkImageSizeValid(path)) {
                    // check image size fail
                    ToastUtil.showWarningToast(mContext, R.string.warming_photo_too_big);
                }else {

                    // This strips the URI scheme so the upload gets a plain path, e.g.
                    // "file:/storage/a.jpg" becomes "/storage/a.jpg".
                    if (path.startsWith("file:/")) {
                        path = path.replace("file:", "");
                    }//end if

                    // do upload with the select image path
                    uploadUserPhoto(path);
                }// end if
            }//end if
        }else {
            // Any other result refreshes the view, e.g. after returning from the name or email
            // screens.
            updateView();
        }//end if

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        super.finish();
        // The slide animation is applied to every finish, including the back navigation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void getUserPicDone() {
        // The base class calls this after the user picture fetch completes, so the avatar is
        // redrawn with the new value.
        super.getUserPicDone();

        // refresh user avatar
        updateAvatar();
    }
}
