/*
 * Shows and edits the signed-in user's account settings (login method, nickname, email, avatar,
 * birthday, gender and an HG card binding) and handles logout. Most values come from fields on the
 * PineCone singleton: updateView renders them, and the Facebook profile tracker, the avatar calls
 * and logout write them. Tagged rows are routed by onClick on the view's tag, while the birthday,
 * gender and HG rows have their own listeners. A new avatar goes from editPhoto's dialog through
 * onSelect, the image picker result in onActivityResult, DecodeBitmapTask and a multipart upload,
 * then doGetUserPic fetches the new URL. openRealm runs in onCreate and closeRealm in onDestroy,
 * and doCleanFavorite uses getMRealm between them.
 */
package com.fensavel.pinecone.app

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import androidx.core.widget.TextViewCompat
import com.android.volley.Response
import com.bumptech.glide.Glide
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.facebook.login.LoginManager
import com.fensavel.pinecone.R
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.connection.KTAPIRequest
import com.fensavel.pinecone.fragment.SetAvatarDialogFragment
import com.fensavel.pinecone.listener.CheckAdultEvent
import com.fensavel.pinecone.listener.LogoutEvent
import com.fensavel.pinecone.model.DataPart
import com.fensavel.pinecone.model.Favorite
import com.fensavel.pinecone.model.History
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.IntentUtil
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.util.ToastUtil
import com.fensavel.pinecone.view.BirthdayPicker
import com.fensavel.pinecone.view.GenderPicker
import com.fensavel.pinecone.view.OnBirthdayPickerSelectedListener
import com.fensavel.pinecone.view.OnGenderPickerSelectedListener
import com.nguyenhoanglam.imagepicker.model.Image
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker
import io.realm.RealmResults
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import kotlinx.android.synthetic.main.activity_ktaccount_setting.*
import org.greenrobot.eventbus.EventBus

/**
 * Acts as the click listener for every tagged row and as the listener SetAvatarDialogFragment
 * calls back with onSelect and onDelete.
 */
class KTAccountSettingActivity : KTBaseActivity(), View.OnClickListener, SetAvatarDialogFragment.Listener {

    /**
     * Set to this in onCreate. The request callbacks dereference it with !!, so they rely on
     * onCreate having run first.
     */
    var mContext: Context? = null


    /**
     * Read from the "user_pic" intent extra and false when the extra is absent. While true, every
     * onStart fetches the picture URL again.
     */
    private var isNeedGetUserPic = false

    // [START] HappyGo
    private var mIsHGConnect = false
    // [END] HappyGo

    var gender: String? = null
    /**
     * Starts at the current date. The server's stored birth date or a picker choice overwrites it,
     * and the birthday picker opens on whatever it holds.
     */
    var birthdayCal: Calendar = Calendar.getInstance()

    private var mCallbackManager: CallbackManager? = null
    /**
     * Created in onStart only when null and cleared in onStop after stopTracking, so each visible
     * period gets its own tracker.
     */
    private var mProfileTracker: ProfileTracker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ktaccount_setting)
        mContext = this

        val trackingTag = getString(R.string.ga_account_setting)
        setTrackingTag(trackingTag)

        intent?.let {
            // The current field value (false) is the default, so a missing extra leaves the
            // picture fetch off.
            isNeedGetUserPic = it.getBooleanExtra("user_pic", isNeedGetUserPic)
        }

        openRealm()
        // Starts an async user-info request whose response fills the gender and birthday rows. The
        // views are already inflated by setContentView above.
        getUserProfilesAndSetupDefaultValues()
        mCallbackManager = CallbackManager.Factory.create()
        setupViews()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so edits made in the name, email or password activities appear when
        // the user comes back.
        updateView()

        if (isNeedGetUserPic) {
            doGetUserPic()
        }

        if (mProfileTracker == null) {
            mProfileTracker = object : ProfileTracker() {
                override fun onCurrentProfileChanged(oldProfile: Profile?, currentProfile: Profile?) {
                    // A non-null profile copies its id, a 200x200 picture URI and its name into
                    // the stored user fields, and updateView then shows them.
                    if (currentProfile != null) {
                        PineCone.getInstance(mContext).userFBId = currentProfile.id
                        PineCone.getInstance(mContext).userFBPic = currentProfile.getProfilePictureUri(200, 200).toString()
                        PineCone.getInstance(mContext).userName = currentProfile.name
                    } else {
                        PineCone.getInstance(mContext).userFBId = ""
                        PineCone.getInstance(mContext).userFBPic = ""
                        PineCone.getInstance(mContext).userName = ""
                        PineCone.getInstance(mContext).setUserLogin(false)
                        resetUserVisitTime()
                    }

                    // The tracker callback can arrive late, so views are only touched while the
                    // activity is not destroyed.
                    if (!isDestroy()) {
                        updateView()
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops the callbacks while hidden; onStart builds a new tracker because the field is
        // nulled here.
        mProfileTracker?.stopTracking()
        mProfileTracker = null
    }

    override fun onResume() {
        super.onResume()
        // The background image is loaded again on every resume from ResUtil.getAccountBackground.
        updateBackground()

        // [START] HappyGo
        if (PineCone.getInstance(applicationContext).getConfig().happygo_enable) {
            // With HappyGo enabled, the binding label and card are shown, and the connection
            // state comes from doCheckHG.
            labelBinding.visibility = View.VISIBLE
            cardBindingInfo.visibility = View.VISIBLE
            // == 顯示 HappyGo 圖片 ==
            Glide.with(hg_iv)
                .load(R.drawable.img_hg)
                .fitCenter()
                .into(hg_iv)
            // Refreshed on every resume, so the card shows the new state after the user returns
            // from the binding screen that the card opens.
            doCheckHG()
        }
        // [END] HappyGo
    }

    override fun onDestroy() {
        // Releases Realm before the base class tears down. doCleanFavorite must not run after this
        // point.
        closeRealm()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful pick with data is handled as a new avatar. Any other request code, a
        // canceled pick or missing data just refreshes the view.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            val images: MutableList<Image>? = data.getParcelableArrayListExtra("ImagePickerImages")
            images?.let {

                if (it.size > 0) {
                    // Only the first picked image is used; picker multiple mode is turned off in
                    // pickPhoto.
                    val image: Image = images[0] ?: return
                    var imagePath: String = image.path
                    // An image that fails ResUtil's size check is rejected with a toast and never
                    // uploaded.
                    if (!ResUtil.checkImageSizeValid(imagePath)) {
                        showWarningToast(getString(R.string.warming_photo_too_big))
                    } else {
                        // Turns a URI-style path into a file path, for example
                        // "file:/storage/a.jpg" becomes "/storage/a.jpg".
                        if (imagePath.startsWith("file:/")) {
                            imagePath = imagePath.replace("file:", "")
                        }

                        uploadUserPhoto(imagePath)
                    }
                }
            }
        } else {
            updateView()
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onClick(v: View?) {
        if (v == null) return

        // Views without a tag are ignored. setupViews gives each routed view its own id as its
        // tag, and the branches below match on those ids.
        val tag: Any = v.tag ?: return

        val fbId = PineCone.getInstance(mContext).userFBId
        val fbPic = PineCone.getInstance(mContext).userFBPic

        when (tag) {
            R.id.edit_tv -> {
                // The photo is locked when checkEmptyNull reports neither the Facebook id nor the
                // Facebook picture as empty. The avatar click listener in setupViews applies the
                // same rule.
                if (!FormCheckUtil.checkEmptyNull(fbId) && !FormCheckUtil.checkEmptyNull(fbPic)) {
                    ToastUtil.showWarningToast(this, R.string.warming_can_not_change_photo)
                } else {
                    editPhoto()
                }
            }
            R.id.logout_btn ->this.showConfirmLogoutDialog()

            R.id.name_label_tv, R.id.name_arrow_iv, R.id.name_arrow_gone_view, R.id.name_tv ->
                if (!FormCheckUtil.checkEmptyNull(fbId)) {
                    ToastUtil.showWarningToast(this, R.string.warming_can_not_change_name)
                } else {
                    IntentUtil.launchAccountNameActivity(this)
                }

            // Password and email rows always open their editors. updateView hides the password row
            // for Facebook accounts, so it is only clickable for others.
            R.id.pwd_tv, R.id.pwd_arrow_iv, R.id.pwd_label_tv ->IntentUtil.launchAccountPasswordActivity(this)

            R.id.email_tv, R.id.email_arrow_iv, R.id.email_label_tv ->IntentUtil.launchAccountEmailActivity(this)
        }
    }

    /**
     * Called by SetAvatarDialogFragment when the user picks delete, which deletes the picture on
     * the server.
     */
    override fun onDelete() {
        removePhoto()
    }

    /**
     * Called by SetAvatarDialogFragment when the user picks select. The chosen image returns
     * through onActivityResult.
     */
    override fun onSelect() {
        pickPhoto()
    }

    private fun setupViews() {
        this.setToolbar(R.string.title_activity_account_setting)

        updateToolbar()

        avatar.setOnClickListener {
            val fbId = PineCone.getInstance(mContext).userFBId
            val fbPic = PineCone.getInstance(mContext).userFBPic

            if (!FormCheckUtil.checkEmptyNull(fbId) && !FormCheckUtil.checkEmptyNull(fbPic)) {
                ToastUtil.showWarningToast(this, R.string.warming_can_not_change_photo)
            } else {
                editPhoto()
            }
        }

        // Each routed view gets its own id as its tag so onClick can switch on the tag; a view
        // added here without a tag would be ignored.
        edit_tv.tag = R.id.edit_tv
        edit_tv.setOnClickListener(this)

        logout_btn.tag = R.id.logout_btn
        logout_btn.setOnClickListener(this)

        name_label_tv.tag = R.id.name_label_tv
        name_label_tv.setOnClickListener(this)

        name_arrow_iv.tag = R.id.name_arrow_iv
        name_arrow_iv.setOnClickListener(this)

        name_arrow_gone_view.tag = R.id.name_arrow_gone_view
        name_arrow_gone_view.setOnClickListener(this)

        name_tv.tag = R.id.name_tv
        name_tv.setOnClickListener(this)

        pwd_tv.tag = R.id.pwd_tv
        pwd_tv.setOnClickListener(this)

        pwd_arrow_iv.tag = R.id.pwd_arrow_iv
        pwd_arrow_iv.setOnClickListener(this)


        pwd_label_tv.tag = R.id.pwd_label_tv
        pwd_label_tv.setOnClickListener(this)

        email_tv.tag = R.id.email_tv
        email_tv.setOnClickListener(this)

        email_arrow_iv.tag = R.id.email_arrow_iv
        email_arrow_iv.setOnClickListener(this)

        email_label_tv.tag = R.id.email_label_tv
        email_label_tv.setOnClickListener(this)

        setupBirthdayRow()
        setupGenderRow()

        // [START] HappyGo
        cardBindingInfo.setOnClickListener {
            // mIsHGConnect is only set by doCheckHG, so before its first response a tap opens the
            // binding screen. Once bound, a tap asks to confirm disconnection.
            if (!mIsHGConnect) {
                IntentUtil.launchHappyGoActivity(this)
            }else{
                showConfirmDisconnectHG()
            }
        }
        // [END] HappyGo
    }

    private fun setupBirthdayRow() {
        val birthdayOnClick = View.OnClickListener {
            // Refers to the same Calendar object as birthdayCal, so the picker opens on the last
            // saved or chosen date.
            val pickerCal = birthdayCal
            val year = pickerCal.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, and the picker receives and returns it that way.
            val month = pickerCal.get(Calendar.MONTH)
            val day = pickerCal.get(Calendar.DAY_OF_MONTH)

            BirthdayPicker(this, year, month, day, object: OnBirthdayPickerSelectedListener {
                override fun result(year: Int, month: Int, day: Int) {
                    birthdayCal.set(year, month, day)

                    // Shows the date as year/month/day with padding, for example 1990/03/05.
                    val format = SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN)
                    runOnUiThread {
                        birthday_tv.text = format.format(birthdayCal.time)
                    }

                    // The server takes a one-based month, so a picker month of 2 is sent as "3".
                    // The label has already changed, and a failure only shows the server message
                    // when the code is non-zero and the message is not blank.
                    APIRequest.doSetUserBirthday(mContext!!, year.toString(),
                        (month + 1).toString(), day.toString()) { returnCode, msg, _ ->
                        if (returnCode != 0 && !msg.isNullOrBlank()) {
                            ToastUtil.showWarningToast(mContext!!, msg)
                        }
                    }
                }
            }).show()
        }

        birthday_tv.setOnClickListener(birthdayOnClick)
        birthday_arrow_iv.setOnClickListener(birthdayOnClick)
        birthday_label_tv.setOnClickListener(birthdayOnClick)
    }

    private fun setupGenderRow() {
        val genderOnClick = View.OnClickListener {
            GenderPicker(this, gender, object: OnGenderPickerSelectedListener {
                override fun result(gender: String?, localizedGender: String?) {
                    // Qualified because the callback parameter shadows the field of the same name.
                    this@KTAccountSettingActivity.gender = gender
                    gender_tv.text = localizedGender
                    // A null choice still updates the label but sends nothing to the server.
                    if (gender != null) {
                        APIRequest.doSetUserGender(mContext!!, gender) { returnCode, msg, _ ->
                            if (returnCode != 0 && !msg.isNullOrBlank()) {
                                ToastUtil.showWarningToast(mContext!!, msg)
                            }
                        }
                    }
                }
            }).show()
        }

        gender_tv.setOnClickListener(genderOnClick)
        gender_arrow_iv.setOnClickListener(genderOnClick)
        gender_label_tv.setOnClickListener(genderOnClick)
    }

    // [START] HappyGo
    private fun disconnectHG(){
        // Only a success response is acted on; a failure response or an error callback does
        // nothing.
        KTAPIRequest.disconnectHG(applicationContext, "", {
            if (JsonParserUtil.isSuccess(it)) {
                // Checks the status again so the card, its labels and mIsHGConnect show the
                // unbound state.
                doCheckHG()
                ToastUtil.showHappyGoToast(
                    applicationContext,
                    R.string.label_happygo_card_disconnect_success
                )
            }
        }, {})
    }

    private fun showConfirmDisconnectHG() {
        // The confirm button runs disconnectHG; cancel does nothing.
        DialogUtil.showCustomAlertDialog(
            supportFragmentManager,
            "",
            getString(R.string.description_happygo_disconnect_confirm),
            getString(R.string.action_confirm),
            { _, _ ->
                disconnectHG()
            },
            getString(R.string.action_cancel),
            { _, _ -> })
    }

    private fun doCheckHG() {
        KTAPIRequest.checkHG(
            applicationContext,
            "", {
                // Resets the card to hidden and unbound before parsing, so values from an earlier
                // check never stay after a new response.
                hg_point.visibility = View.GONE
                hg_warming.visibility = View.GONE
                label_hg_tv.visibility = View.GONE
                hg_tv.visibility = View.GONE

                var msg: String = ""
                var extraMsg: String = ""
                var status: String = ""
                mIsHGConnect = false
                label_hg_tv.text = getString(R.string.action_binding_happgo_card)
                hg_tv.text = getString(R.string.label_hg_disconnect)
                if (it.has("msg")) {
                    msg = it.optString("msg")
                }

                if (it.has("status")) {
                    status = it.optString("status")
                }

                // Only status "connect" marks the card as bound and reads the id, phone, points
                // and extra_msg from the data object.
                if (status.equals("connect")) {
                    mIsHGConnect = true
                    if (it.has("data")) {
                        val dataObj = it.optJSONObject("data")

                        var rocId = dataObj?.optString("roc_id")
                        var phone = dataObj?.optString("phone")
                        var point = dataObj?.optString("point")
                        extraMsg = dataObj?.optString("extra_msg") ?: ""

                        // Fills the points value into the localized label_hg_point pattern.
                        point = String.format(getString(R.string.label_hg_point), point)
                        label_hg_tv.text = "ID: $rocId | $phone"
                        hg_point.text = point
                    }
                    hg_tv.text = getString(R.string.label_hg_cancel_connect)
                }

                label_hg_tv.visibility = View.VISIBLE
                hg_tv.visibility = View.VISIBLE

                // "disconnect" hides points and the warning. Any other status shows points only
                // when msg and extra_msg are both empty; otherwise extra_msg wins over msg as the
                // warning. For example, msg "x" with an empty extra_msg shows "x" and hides
                // points.
                if (status.equals("disconnect")) {
                    hg_point.visibility = View.GONE
                    hg_warming.visibility = View.GONE
                } else {
                    if (extraMsg.isEmpty() && msg.isEmpty()) {
                        hg_point.visibility = View.VISIBLE
                        hg_warming.visibility = View.GONE
                    } else {
                        if(extraMsg.isNotEmpty()){
                            hg_warming.text = extraMsg
                            hg_warming.visibility = View.VISIBLE
                            hg_point.visibility = View.GONE
                        }else if(msg.isNotEmpty() ){
                            hg_warming.text = msg
                            hg_warming.visibility = View.VISIBLE
                            hg_point.visibility = View.GONE
                        }

                    }
                }
            }, {
                // A failed request only hides points and the warning. Labels, texts and
                // mIsHGConnect keep the reset values set by any earlier success callback.
                hg_point.visibility = View.GONE
                hg_warming.visibility = View.GONE
            })
    }
    // [END] HappyGo

    private fun updateBackground() {
        // Glide is not asked to load into a destroyed activity.
        if (!isDestroy()) {
            Glide.with(background)
                .load(ResUtil.getAccountBackground())
                .centerCrop()
                .into(background)
        }
    }

    private fun updateAvatar() {
        val fbPic = PineCone.getInstance(mContext).userFBPic
        val definePic = PineCone.getInstance(mContext).userPic
        // ResUtil.loadAvatar receives the Facebook picture, the uploaded picture and this number,
        // and picks what to show.
        val userIdInt = getUserIDLastInt()

        if (!isDestroy()) {
            ResUtil.loadAvatar(avatar, false, userIdInt, fbPic, definePic)
        }
    }

    private fun updateView() {
        val fbId = PineCone.getInstance(mContext).userFBId
        val name = PineCone.getInstance(mContext).userName
        val email = PineCone.getInstance(mContext).userEmail
        val loginMethod: String



        // Login method
        if (!FormCheckUtil.checkEmptyNull(fbId)) {
            // Accounts with a Facebook id hide the password row and the name arrow and grey out
            // the name, which matches the name and photo locks in onClick.
            loginMethod = getString(R.string.label_login_method_fb)
            pwd_arrow_iv.visibility = View.GONE
            pwd_label_tv.visibility = View.GONE
            pwd_tv.visibility = View.GONE
            divider_3.visibility = View.GONE
            name_arrow_iv.visibility = View.GONE
            name_arrow_gone_view.visibility = View.VISIBLE
            TextViewCompat.setTextAppearance(name_tv, R.style.LightGreyText18)
        } else {
            // Phone accounts show their stored phone after the method label and get the editable
            // password and name rows back.
            val phone = PineCone.getInstance(mContext).userPhone
            loginMethod = getString(R.string.label_login_method_phone) + " " + phone
            pwd_arrow_iv.visibility = View.VISIBLE
            pwd_label_tv.visibility = View.VISIBLE
            pwd_tv.visibility = View.VISIBLE
            divider_3.visibility = View.VISIBLE
            name_arrow_iv.visibility = View.VISIBLE
            name_arrow_gone_view.visibility = View.GONE
            TextViewCompat.setTextAppearance(name_tv, R.style.GreyText18)
        }

        login_method_tv.text = loginMethod

        // Nickname
        name_tv.text = name

        // E-mail
        email_tv.text = email

        // Avatar
        updateAvatar()
    }

    private fun showConfirmLogoutDialog() {
        if (!isDestroy()) {
            // Logout runs only after the user confirms in this dialog.
            DialogUtil.showCustomAlertDialog(supportFragmentManager, "",
                    getString(R.string.warming_confirm_logout),
                    getString(R.string.action_confirm),
                    DialogInterface.OnClickListener { _, _ -> doUserLogout() }, getString(R.string.action_cancel), DialogInterface.OnClickListener { _, _ -> })
        }
    }

    private fun doUserLogout() {
        var newFCMToken: String? = ""
        try {
            // If the lookup through the application context throws a NullPointerException, the
            // token is read from the app's private preferences under PineCone.TAG instead.
            newFCMToken = PineCone.getInstance(mContext).getNewFCMToken(applicationContext)
        } catch (e: NullPointerException) {
            val preferences = getSharedPreferences(PineCone.TAG, Context.MODE_PRIVATE)
            newFCMToken = PineCone.getInstance(mContext).getNewFCMToken(preferences)
        }

        // All local cleanup runs only when the server reports success. A failure response leaves
        // the user signed in and shows nothing.
        APIRequest.doUserLogout(applicationContext, newFCMToken, Response.Listener {
            if (JsonParserUtil.isSuccess(it)) {
                // Runs inside the request callback, so the Realm opened in onCreate must still be
                // open when the response arrives.
                doCleanFavorite()
                disconnectFromFacebook()
                resetUserVisitTime()

                PineCone.getInstance(applicationContext).resetUserInfoPref()

                // After the user info is reset, the adult and gift settings go back to fixed
                // values: adult off, a 24 gift period, qualify and display on, and a show time of
                // 0.
                PineCone.getInstance(applicationContext).setAdultEnable(false)
                PineCone.getInstance(applicationContext).setAppGiftNextShowingPeriod(24)
                PineCone.getInstance(applicationContext).setGiftQualify(true)
                PineCone.getInstance(applicationContext).setGiftDisplay(true)
                PineCone.getInstance(applicationContext).setShowAppGiftTime(0L)

                if (!isDestroy()) {
                    updateView()
                }

                showSuccessToast(getString(R.string.label_logout_success))
                // Sticky posts let screens that subscribe later still get the logout and adult-off
                // state.
                EventBus.getDefault().postSticky(LogoutEvent(true))
                EventBus.getDefault().postSticky(CheckAdultEvent(false))
                removeWebViewCookies()
                removeAuthTokenCookie()
                // Sends the user to the product list once everything is cleared.
                IntentUtil.launchProductListActivity(this)
            }
        }, null)
    }

    private fun removeAuthTokenCookie() {
        // Removes only the "auth_token" parameter from the cookie through PineCone.
        PineCone.getInstance(this).removeParamInCookieByName("auth_token")
    }

    // Upload user pic
    private fun uploadUserPhoto(file_string: String) {
        // The user confirms the upload notice before processUpload starts the decode.
        if (!isDestroy()) {
            DialogUtil.showAlertDialog(supportFragmentManager, null,
                    getString(R.string.warming_upload_file_timing),
                    { _, _ -> processUpload(file_string) })
        }
    }

    private fun processUpload(imagePath: String) {
        if (!isDestroy()) {
            // The progress dialog stays up until sendRequest's success, error or false-return
            // branch hides it.
            DialogUtil.showProgressDialog(mContext, supportFragmentManager, null,
                    getString(R.string.label_loading))
        }

        // Decoding runs off the main thread, and the upload starts from onPostExecute.
        DecodeBitmapTask().execute(imagePath)
    }

    /**
     * An inner class, so it keeps a reference to the activity and can call sendRequest.
     */
    inner class DecodeBitmapTask : AsyncTask<String?, Void?, Map<String, DataPart>>() {
        override fun doInBackground(vararg params: String?): Map<String, DataPart> {
            val imagePaths = params

            val dataParams: MutableMap<String, DataPart> = HashMap()

            for (i in imagePaths.indices) {
                // Each path is read through ResUtil.getFileDataFromPath with 200 as its second
                // argument and sent as JPEG bytes.
                val imageByteArray = ResUtil.getFileDataFromPath(imagePaths[i], 200)
                val dataPart = DataPart("img_$i.jpg", imageByteArray, "image/jpeg")
                // Each path is written under the same "image" key. processUpload passes one path,
                // so the map holds one part named img_0.jpg.
                dataParams["image"] = dataPart
            }
            return dataParams
        }

        override fun onPostExecute(result: Map<String, DataPart>) {
            super.onPostExecute(result)
            // onPostExecute runs on the main thread, so the request and its dialogs start from
            // there.
            sendRequest(result)
        }

    }

    private fun sendRequest(dataParams: Map<String, DataPart>) {
        val request = APIRequest.doSetUserPic(applicationContext, dataParams,
                Response.Listener {
                    if (!isDestroy()) {
                        DialogUtil.hideProgressDialog(supportFragmentManager)
                    }

                    // A failure response shows the server's "msg". On success the new URL is
                    // fetched through doGetUserPic instead of being read from this response.
                    if (!JsonParserUtil.isSuccess(it)) {
                        val msg = it.optString("msg")
                        showWarningToast(msg)
                    } else {
                        doGetUserPic()
                    }
                },
                Response.ErrorListener {
                    if (!isDestroy()) {
                        DialogUtil.hideProgressDialog(supportFragmentManager)
                    }
                    showWarningToast(getString(R.string.description_upload_account_avatar_fail))
                })

        // When doSetUserPic returns false, progress is closed here and a failure alert is shown.
        if (request == false) {
            if (!isDestroy()) {
                DialogUtil.hideProgressDialog(supportFragmentManager)
                DialogUtil.showAlertDialog(supportFragmentManager, getString(R.string.warming_upload_account_avatar_fail),
                        getString(R.string.description_upload_account_avatar_fail),
                        { _, _ -> })
            }
        }
    }

    // Edit photo
    private fun editPhoto() {
        try {
            // Delete is offered when either the Facebook picture or the uploaded picture is set.
            var can_delete = false

            // Looking up the fragment by tag first keeps repeated taps from stacking a second
            // avatar dialog.
            val dialogFragment = supportFragmentManager.findFragmentByTag("SetAvatarDialogFragment") as? SetAvatarDialogFragment

            val fbPic = PineCone.getInstance(mContext).userFBPic
            val definePic = PineCone.getInstance(mContext).userPic

            if (!FormCheckUtil.checkEmptyNull(fbPic) || !FormCheckUtil.checkEmptyNull(definePic)) {
                can_delete = true
            }

            if (dialogFragment == null) {
                val setAvatarDialogFragment = SetAvatarDialogFragment.newInstance(can_delete)
                // commitAllowingStateLoss lets the dialog be added even after the activity's state
                // has been saved.
                supportFragmentManager.beginTransaction().add(setAvatarDialogFragment, "SetAvatarDialogFragment").commitAllowingStateLoss()
            }
        } catch (e: Exception) {
        }
    }

    private fun pickPhoto() {
        // Single-image picking with the camera allowed. The selection comes back to
        // onActivityResult.
        ImagePicker.with(this)
                .setToolbarColor("#F7422F")
                .setStatusBarColor("#F7422F")
                .setFolderMode(false)
                .setMultipleMode(false)
                .setShowCamera(true)
                .setCameraOnly(false)
                .start()
    }

    private fun removePhoto() {
        APIRequest.doDeleteUserPic(applicationContext, Response.Listener {
            if (JsonParserUtil.isSuccess(it)) {
                // Clears the stored picture only after the server confirms. updateAvatar then
                // falls back to whatever loadAvatar picks without it.
                PineCone.getInstance(mContext).userPic = ""
                updateAvatar()
            }
        }, null)
    }

    private fun doGetUserPic() {
        APIRequest.doGetUserPic(applicationContext, Response.Listener lit@{
            // Stores the server's "picture" value and redraws the avatar; errors are ignored.
            if (JsonParserUtil.isSuccess(it)) {
                val userPic = it.optString("picture")
                PineCone.getInstance(mContext).userPic = userPic
                updateAvatar()
            }
        }, Response.ErrorListener { })
    }

    private fun getUserProfilesAndSetupDefaultValues() {
        APIRequest.doGetUserInfo(applicationContext, Response.Listener { it ->
            if (JsonParserUtil.isSuccess(it)) {
                gender = it?.optString("gender")
                // The server gender is kept so the gender picker opens with it, and its localized
                // text is shown.
                gender?.let { gen -> runOnUiThread { gender_tv.text = GenderPicker.getGenderLocalizedText(gen) } }
                val birth = it?.optJSONObject("birth")
                if (birth != null) {
                    val year = birth.optInt("year", 0)
                    val month = birth.optInt("month", 0)
                    val day = birth.optInt("day", 0)
                    // The date is used only when all three parts are positive. The server month is
                    // one-based, so month 3 becomes Calendar month 2.
                    if (year > 0 && month > 0 && day > 0) {
                        birthdayCal.set(year, month - 1, day)
                        runOnUiThread { birthday_tv.text = SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).format(birthdayCal.time) }
                    }
                }
                // Runs after the text updates above, so "not set" only fills rows the response
                // left blank.
                runOnUiThread {
                    if (birthday_tv.text.isNullOrBlank()) {
                        birthday_tv.text = getString(R.string.userprofile_notset)
                    }
                    if (gender_tv.text.isNullOrBlank()) {
                        gender_tv.text = getString(R.string.userprofile_notset)
                    }
                }
            }
        }, null)
    }

    // Clean favorites and checked history
    private fun doCleanFavorite() {
        try {
            // Both queries run before the transaction. One transaction deletes all favorites and
            // clears isCheck on every checked history entry.
            val all_fav: RealmResults<Favorite>? = getMRealm()?.where(Favorite::class.java)?.findAll()
            val has_hist: RealmResults<History>? = getMRealm()?.where(History::class.java)?.equalTo("isCheck", true)?.findAll()
            getMRealm()?.beginTransaction()
            all_fav?.deleteAllFromRealm()
            has_hist!!.forEach {
                it.isCheck = false
            }
            getMRealm()?.commitTransaction()
        } catch (e: Exception) {

        }
    }

    private fun disconnectFromFacebook() {
        // Facebook logout is skipped when there is no current access token.
        if (AccessToken.getCurrentAccessToken() == null) {
            return
        }
        LoginManager.getInstance().logOut()
    }

    private fun showWarningToast(msg: String) {
        ToastUtil.showWarningToast(this, msg)
    }


    private fun showSuccessToast(msg: String) {
        ToastUtil.showSuccessToast(this, msg)
    }
}
