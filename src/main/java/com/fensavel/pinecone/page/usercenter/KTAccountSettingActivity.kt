/*
 * Shows and edits the signed-in user's account screen: avatar, name, password, email, birthday,
 * gender, login method, an optional HG card binding section, logout and account deletion. Stored
 * user values from PconePersistentDbRepository drive what updateView draws, while server calls
 * fill birthday and gender and refresh the avatar and HG status. Changing the avatar runs through
 * the SetAvatarDialogFragment callbacks, the image picker result, a confirmation alert, a
 * background decode task and a multipart upload, in that order. A Facebook ProfileTracker, alive
 * between onStart and onStop, copies profile changes into storage and redraws the screen.
 */
package com.fensavel.pinecone.page.usercenter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.View

import androidx.core.widget.TextViewCompat

import com.bumptech.glide.Glide
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.facebook.login.LoginManager
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.overrideOpenActivityTransition
import com.fensavel.pinecone.R
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.connection.KTAPIRequest
import com.fensavel.pinecone.databinding.ActivityKtaccountSettingBinding
import com.fensavel.pinecone.model.DataPart
import com.fensavel.pinecone.page.general.KTBaseActivity
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.KTActivityNavigator
import com.fensavel.pinecone.util.PconePersistentDbRepository
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.util.ToastUtil
import com.fensavel.pinecone.view.BirthdayPicker
import com.fensavel.pinecone.view.GenderPicker
import com.fensavel.pinecone.view.OnBirthdayPickerSelectedListener
import com.fensavel.pinecone.view.OnGenderPickerSelectedListener
import com.nguyenhoanglam.imagepicker.model.Image
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Activity for account settings. It is also the click listener for the tagged rows and the
 * listener for the avatar dialog's delete and select actions.
 */
class KTAccountSettingActivity : KTBaseActivity(), View.OnClickListener,
        SetAvatarDialogFragment.Listener {

    private lateinit var binding: ActivityKtaccountSettingBinding

    /**
     * Created in onCreate and kept for the activity's lifetime. The code shown never forwards
     * activity results to it.
     */
    private var mCallbackManager: CallbackManager? = null
    /**
     * Non-null only between onStart and onStop, so at most one tracker exists per visible period.
     */
    private var mProfileTracker: ProfileTracker? = null
    /**
     * Gender code as sent by the server or chosen in the picker. It also preselects the picker's
     * current value.
     */
    var gender: String? = null
    /**
     * Starts at the current date and is overwritten by the server birthday when one is valid, so
     * the birthday picker opens on the stored date if there is one and on today otherwise.
     */
    var birthdayCal = Calendar.getInstance()
    /**
     * Read from the "user_pic" intent extra. When true, every onStart fetches the avatar from the
     * server again.
     */
    private var isNeedGetUserPic = false
    /**
     * Set from the last HG status check. It decides whether tapping the card opens binding or asks
     * to disconnect.
     */
    private var mIsHGConnect = false

    /**
     * Kept so the API callbacks and picker listeners can reach the activity as a Context.
     */
    private lateinit var mContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKtaccountSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mContext = this

        val tag: String = getString(R.string.ga_account_setting)
        setTrackingTag(tag)

        // Keeps the default false when the extra is missing.
        intent?.run {
            isNeedGetUserPic =
                    this.getBooleanExtra("user_pic", isNeedGetUserPic)
        }

        // The request is issued before the views are wired. Its UI writes are posted with
        // runOnUiThread, so they land after setContentView has inflated the bound views.
        getUserProfilesAndSetupDefaultValues()

        // FB callback を登録する
        mCallbackManager = CallbackManager.Factory.create()

        setupViews()
    }

    /**
     * Redraws from stored values on every start, because another screen may have changed the name,
     * email or login state.
     */
    override fun onStart() {
        super.onStart()
        updateView()
        if (isNeedGetUserPic) {
            doGetUserPic()
        }

        // The Facebook SDK begins tracking when a ProfileTracker is constructed, so creating it
        // here is enough to receive changes until onStop.
        if (mProfileTracker == null) {
            mProfileTracker = object : ProfileTracker() {
                override fun onCurrentProfileChanged(
                        oldProfile: Profile?,
                        currentProfile: Profile?
                ) {
                    // getProfilePictureUri(200, 200) asks the SDK for a 200 by 200 pixel picture
                    // URI, and that URI is stored as the Facebook avatar.
                    if (currentProfile != null) {
                        PconePersistentDbRepository.setUserFBId(currentProfile.id)
                        PconePersistentDbRepository.setUserFBPic(
                                currentProfile.getProfilePictureUri(200, 200).toString()
                        )
                        PconePersistentDbRepository.setUserName(currentProfile.name)
                    } else {
                        PconePersistentDbRepository.setUserFBId("")
                        PconePersistentDbRepository.setUserFBPic("")
                        PconePersistentDbRepository.setUserName("")
                        PconePersistentDbRepository.setUserLogin(false)
                        resetUserVisitTime()
                    }

                    // The callback can arrive after the activity is torn down, so views are only
                    // touched while it is alive.
                    if (!isDestroy()) {
                        updateView()
                    }
                }
            }
        }
    }

    /**
     * Stops and drops the tracker so onStart builds a fresh one next time and no callbacks reach a
     * stopped screen.
     */
    override fun onStop() {
        super.onStop()
        mProfileTracker?.stopTracking()
        mProfileTracker = null
    }

    /**
     * The background image is reloaded on every resume. The HG status is queried again each time,
     * so returning from the HG binding screen shows the new state.
     */
    override fun onResume() {
        super.onResume()
        updateBackground()

        // The HG label and card are only made visible when the app config's happygo_enable flag is
        // true. A null config counts as disabled.
        if (PineCone.getInstance(applicationContext).config?.happygo_enable == true) {
            binding.labelBinding.visibility = View.VISIBLE
            binding.cardBindingInfo.visibility = View.VISIBLE
            Glide.with(binding.hgIv)
                    .load(R.drawable.img_hg)
                    .fitCenter()
                    .into(binding.hgIv)
            doCheckHG()
        }
    }

    /**
     * On success, stores the server's "picture" value as the user picture and reloads the avatar.
     * Failures are ignored.
     */
    private fun doGetUserPic() {
        APIRequest.doGetUserPic(applicationContext, {
            if (JsonParserUtil.isSuccess(it)) {
                val pictureJSON = it.optString("picture")
                PconePersistentDbRepository.setUserPic(pictureJSON)
                updateAvatar()
            }
        }, {})
    }

    /**
     * Fills the gender and birthday rows from the server profile and writes the "not set" text
     * into any row left blank. Nothing runs when the response is not a success.
     */
    private fun getUserProfilesAndSetupDefaultValues() {
        APIRequest.doGetUserInfo(applicationContext, {
            if (JsonParserUtil.isSuccess(it)) {
                // optString returns an empty string for a missing key, so gender is non-null here
                // and the localized text is always written. A blank result is replaced by the
                // placeholder below.
                gender = it.optString("gender")
                gender?.run {
                    runOnUiThread {
                        binding.genderTv.text = GenderPicker.getGenderLocalizedText(this)
                    }
                }
                val birthJSONObject = it.optJSONObject("birth")
                if (birthJSONObject != null) {
                    val year: Int = birthJSONObject.optInt("year", 0)
                    val month: Int = birthJSONObject.optInt("month", 0)
                    val day: Int = birthJSONObject.optInt("day", 0)

                    // Calendar months are zero-based, so month - 1 is passed. For example
                    // {year:1990, month:3, day:15} sets 1990, 2, 15 and is shown as "1990/03/15".
                    // A missing part reads as 0 and leaves the row untouched.
                    if (year > 0 && month > 0 && day > 0) {
                        birthdayCal.set(year, month - 1, day)
                        runOnUiThread {
                            val defaultDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN)
                            binding.birthdayTv.text = defaultDateFormat.format(birthdayCal.time)
                        }
                    }
                }

                // Posted after the gender and birthday writes, so it runs after them and only
                // fills rows still blank.
                runOnUiThread {
                    val birthdayText = binding.birthdayTv.text
                    if (birthdayText.isNullOrBlank()) {
                        binding.birthdayTv.text = getString(R.string.userprofile_notset)
                    }
                    val genderText = binding.genderTv.text
                    if (genderText.isNullOrBlank()) {
                        binding.genderTv.text = getString(R.string.userprofile_notset)
                    }
                }
            }
        }, null)
    }

    /**
     * Queries the HG binding and redraws the card. Everything is hidden and reset to the unbound
     * texts first, and only the parts the response supports are shown again.
     */
    private fun doCheckHG() {
        KTAPIRequest.checkHG(applicationContext, "", {
            // Hidden first so a previous response's point or warning text cannot linger when this
            // response carries none.
            binding.hgPoint.visibility = View.GONE
            binding.hgWarming.visibility = View.GONE
            binding.labelHgTv.visibility = View.GONE
            binding.hgTv.visibility = View.GONE
            var msglog = ""
            val msg = if (it.has("msg")) {
                it.optString("msg")
            } else {
                ""
            }

            // Reset to false before parsing, so any status other than "connect" leaves the card in
            // binding mode.
            mIsHGConnect = false

            binding.labelHgTv.text = getString(R.string.action_binding_happgo_card)
            binding.hgTv.text = getString(R.string.label_hg_disconnect)

            val status = if (it.has("status")) {
                it.optString("status")
            } else {
                ""
            }

            // Only "connect" marks the card bound. When "data" is present, the label becomes "ID:
            // rocId | phone" and the point text is filled from the label_hg_point format string.
            if (status == "connect") {
                mIsHGConnect = true
                if (it.has("data")) {
                    val dataJSONObject = it.optJSONObject("data")
                    val rocId = dataJSONObject?.optString("roc_id")
                    val phone = dataJSONObject?.optString("phone")
                    val point = dataJSONObject?.optString("point")
                    msglog = dataJSONObject?.optString("extra_msg") ?: ""
                    val pointAlter = getString(R.string.label_hg_point)
                    val pointMsg = String.format(pointAlter, point)
                    binding.labelHgTv.text = "ID: $rocId | $phone"
                    binding.hgPoint.text = pointMsg
                }
                binding.hgTv.text = getString(R.string.label_hg_cancel_connect)

            }

            binding.labelHgTv.visibility = View.VISIBLE
            binding.hgTv.visibility = View.VISIBLE

            // Picks which line shows. A "disconnect" status hides both lines. With no extra_msg
            // and no msg, the point line shows. Otherwise the warning shows extra_msg, falling
            // back to msg. For example, status "connect" with extra_msg "expired" shows the
            // "expired" warning instead of points.
            if (status == "disconnect") {
                binding.hgPoint.visibility = View.GONE
                binding.hgWarming.visibility = View.GONE
            } else if ((msglog.isEmpty() && msg.isEmpty())) {
                binding.hgPoint.visibility = View.VISIBLE
                binding.hgWarming.visibility = View.GONE
            } else if (msglog.isNotEmpty()) {
                binding.hgWarming.text = msglog
                binding.hgWarming.visibility = View.VISIBLE
                binding.hgPoint.visibility = View.GONE
            } else if (msg.isNotEmpty()) {
                binding.hgWarming.text = msg
                binding.hgWarming.visibility = View.VISIBLE
                binding.hgPoint.visibility = View.GONE
            }
        }, {
            binding.hgPoint.visibility = View.GONE
            binding.hgWarming.visibility = View.GONE
        })
    }

    /**
     * Handles the image picker result for request code 100. Only the first picked image is used,
     * and oversized images are rejected with a warning toast.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            val images: ArrayList<Image>? = data.getParcelableArrayListExtra("ImagePickerImages")
            if (images != null && images.isNotEmpty()) {
                // The picker runs in single-selection mode, so index 0 is the only image expected.
                val image: Image = images[0] ?: return
                image.run {
                    if (ResUtil.checkImageSizeValid(this.path)) {
                        //圖片網址
                        var imgPath = this.path
                        // Strips the "file:" scheme so a plain file path remains. For example
                        // "file:/sdcard/a.jpg" becomes "/sdcard/a.jpg".
                        if (imgPath.startsWith("file:/")) {
                            imgPath = imgPath.replace("file:", "")
                        }
                        uploadUserPhoto(imgPath)
                    } else {
                        val warnMsg = getString(R.string.warming_photo_too_big)
                        showWarningToast(warnMsg)
                    }
                }
            }
        } else {
            // Any other request, a cancelled pick or a missing intent redraws the screen from
            // stored values.
            updateView()
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Applies the slide-out animation pair after finishing so leaving this screen animates as a
     * slide to the right.
     */
    override fun finish() {
        super.finish()
        overrideOpenActivityTransition(R.anim.slide_in_left,
                R.anim.slide_out_right
        )
    }

    /**
     * Rows are identified by the tag that setupViews assigned, not by the view id. A view without
     * a tag is ignored.
     */
    override fun onClick(view: View?) {
        view ?: return
        // Both stored Facebook values are read on every click, because the photo and name rules
        // depend on the current login state.
        val viewId = view.tag ?: return
        val userFBId = PconePersistentDbRepository.getUserFBId()
        val userFBPic = PconePersistentDbRepository.getUserFBPic()
        when (viewId) {
            R.id.edit_tv -> {
                // The photo cannot be changed while both the Facebook id and the Facebook picture
                // are stored. If either one is empty, the avatar dialog opens.
                if (!FormCheckUtil.checkEmptyNull(userFBId) && !FormCheckUtil.checkEmptyNull(
                                userFBPic
                        )
                ) {
                    ToastUtil.showWarningToast(
                            this, R.string.warming_can_not_change_photo
                    )
                } else {
                    editPhoto()
                }
            }
            R.id.logout_btn -> showConfirmLogoutDialog()
            R.id.deleteAccountBtn -> goDeleteAccountWebView()
            // The name is locked whenever a Facebook id is stored. These are the same rows that
            // updateView greys out for Facebook logins.
            R.id.name_label_tv, R.id.name_arrow_iv, R.id.name_arrow_gone_view, R.id.name_tv -> {
                if (!FormCheckUtil.checkEmptyNull(userFBId)) {
                    ToastUtil.showWarningToast(
                            this, R.string.warming_can_not_change_name
                    )
                } else {
                    KTActivityNavigator.launchAccountNameActivity(this)
                }
            }
            R.id.pwd_tv, R.id.pwd_arrow_iv, R.id.pwd_label_tv -> KTActivityNavigator.launchAccountPasswordActivity(
                    this
            )
            R.id.email_tv, R.id.email_arrow_iv, R.id.email_label_tv -> KTActivityNavigator.launchAccountEmailActivity(
                    this
            )
        }
    }

    /**
     * The deletion page address with the user id appended is URL-encoded as one string, so it
     * travels intact as the single url query value of the in-app web deeplink.
     */
    private fun goDeleteAccountWebView() {
        val pconeBasePath = "https://account.example/account_deletion?userid="
        val userId = PineCone.getInstance(this).userID
        val encodeUrl = URLEncoder.encode("$pconeBasePath$userId", "UTF-8")

        DeeplinkHandler.goHandleDeeplink(this, "pcone://web/link?url=$encodeUrl", "")
    }

    /**
     * Called from SetAvatarDialogFragment when the user chooses to delete the avatar.
     */
    override fun onDelete() {
        removePhoto()
    }

    /**
     * Called from SetAvatarDialogFragment when the user chooses a new avatar, which starts the
     * image picker.
     */
    override fun onSelect() {
        pickPhoto()
    }

    private fun setupViews() {
        setToolbar(R.string.title_activity_account_setting)
        updateToolbar()

        // The avatar applies the same Facebook photo rule as the edit_tv row in onClick.
        binding.avatar.setOnClickListener {
            val userFBId = PconePersistentDbRepository.getUserFBId()
            val userFBPic = PconePersistentDbRepository.getUserFBPic()
                if (!FormCheckUtil.checkEmptyNull(userFBId) && !FormCheckUtil.checkEmptyNull(
                        userFBPic
                    )
                ) {
                    ToastUtil.showWarningToast(
                        this, R.string.warming_can_not_change_photo
                    )
                } else {
                    editPhoto()
                }
        }

        // Each tag is the row's resource id, which is exactly what onClick matches on. A row added
        // without a tag would be silently ignored.
        binding.editTv.tag = R.id.edit_tv
        binding.editTv.setOnClickListener(this)

        binding.logoutBtn.tag = R.id.logout_btn
        binding.logoutBtn.setOnClickListener(this)

        binding.deleteAccountBtn.tag = R.id.deleteAccountBtn
        binding.deleteAccountBtn.setOnClickListener(this)

        binding.nameLabelTv.tag = R.id.name_label_tv
        binding.nameLabelTv.setOnClickListener(this)

        binding.nameArrowIv.tag = R.id.name_arrow_iv
        binding.nameArrowIv.setOnClickListener(this)

        binding.nameArrowGoneView.tag = R.id.name_arrow_gone_view
        binding.nameArrowGoneView.setOnClickListener(this)

        binding.nameTv.tag = R.id.name_tv
        binding.nameTv.setOnClickListener(this)

        binding.pwdTv.tag = R.id.pwd_tv
        binding.pwdTv.setOnClickListener(this)

        binding.pwdArrowIv.tag = R.id.pwd_arrow_iv
        binding.pwdArrowIv.setOnClickListener(this)

        binding.pwdLabelTv.tag = R.id.pwd_label_tv
        binding.pwdLabelTv.setOnClickListener(this)

        binding.emailTv.tag = R.id.email_tv
        binding.emailTv.setOnClickListener(this)

        binding.emailArrowIv.tag = R.id.email_arrow_iv
        binding.emailArrowIv.setOnClickListener(this)

        binding.emailLabelTv.tag = R.id.email_label_tv
        binding.emailLabelTv.setOnClickListener(this)

        setupBirthdayRow()
        setupGenderRow()

        // The card click follows the last HG status check: an unbound card opens the binding
        // screen, and a bound one asks for confirmation before disconnecting.
        binding.cardBindingInfo.setOnClickListener {
            if (!mIsHGConnect) {
                KTActivityNavigator.launchHappyGoActivity(this)
            } else {
                showConfirmDisconnectHG()
            }
        }

        binding.appVersionTv.text = "v8.125"
    }

    /**
     * The label, value and arrow of the birthday row all open the same picker.
     */
    private fun setupBirthdayRow() {
        fun pickBirthday() {
            val year = birthdayCal.get(Calendar.YEAR)
            val month = birthdayCal.get(Calendar.MONTH)
            val day = birthdayCal.get(Calendar.DAY_OF_MONTH)
            BirthdayPicker(this, year, month, day, object : OnBirthdayPickerSelectedListener {
                override fun result(year: Int, month: Int, day: Int) {
                    // Kotlin's indexed set operator calls Calendar.set(year, month, day). The
                    // picker's month is zero-based like Calendar's.
                    birthdayCal[year, month] = day
                    val defaultDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN)
                    runOnUiThread {
                        binding.birthdayTv.text = defaultDateFormat.format(birthdayCal.time)
                    }
                    // The server expects a one-based month, hence month + 1. For example, March
                    // arrives as 2 and is sent as "3". Only a non-zero result with a non-blank
                    // message produces a toast.
                    APIRequest.doSetUserBirthday(
                        mContext, year.toString(), (month + 1).toString(), day.toString()
                    ) { result, errorMessage, _ ->
                        if (result == 0) {
                            // success
                        } else if (errorMessage.isNullOrBlank()) {
                            // ignore
                        } else {
                            ToastUtil.showWarningToast(mContext, errorMessage)
                        }
                    }
                }
            }).show()
        }

        binding.birthdayTv.setOnClickListener { pickBirthday() }
        binding.birthdayArrowIv.setOnClickListener { pickBirthday() }
        binding.birthdayLabelTv.setOnClickListener { pickBirthday() }
    }

    /**
     * The label, value and arrow of the gender row all open the same picker, which starts on the
     * current gender code.
     */
    private fun setupGenderRow() {
        fun pickGender() {
            GenderPicker(this, gender, object : OnGenderPickerSelectedListener {
                override fun result(gender: String?, localizedGender: String?) {
                    // The field and the row text are updated before the server call, and they are
                    // not rolled back if the call fails. A null gender updates the screen without
                    // sending anything.
                    this@KTAccountSettingActivity.gender = gender
                    binding.genderTv.text = localizedGender
                    gender?.run {
                        APIRequest.doSetUserGender(
                            mContext, this
                        ) { result, errorMessage, _ ->
                            if (result == 0) {
                                // success
                            } else if (errorMessage.isNullOrBlank()) {
                                // ignore
                            } else {
                                ToastUtil.showWarningToast(mContext, errorMessage)
                            }
                        }
                    }
                }
            }).show()
        }

        binding.genderTv.setOnClickListener { pickGender() }
        binding.genderArrowIv.setOnClickListener { pickGender() }
        binding.genderLabelTv.setOnClickListener { pickGender() }
    }

    /**
     * After a successful disconnect, the status is queried again, so the card returns to binding
     * mode and a toast confirms the change.
     */
    private fun disconnectHG() {
        KTAPIRequest.disconnectHG(applicationContext, "", {
            if (JsonParserUtil.isSuccess(it)) {
                doCheckHG()
                ToastUtil.showHappyGoToast(
                        applicationContext,
                        R.string.label_happygo_card_disconnect_success
                )
            }
        }, {})
    }

    private fun showConfirmDisconnectHG() {
        DialogUtil.showCustomAlertDialog(
                supportFragmentManager,
                "",
                getString(R.string.description_happygo_disconnect_confirm),
                getString(R.string.action_confirm),
                { _, _ -> disconnectHG() },
                getString(R.string.action_cancel),
                { _, _ -> }
        )
    }

    /**
     * Loads the account background into the header image, skipped once the activity is destroyed.
     */
    private fun updateBackground() {
        if (!isDestroy()) {
            Glide.with(binding.background)
                    .load(ResUtil.getAccountBackground())
                    .centerCrop()
                    .into(binding.background)
        }
    }

    /**
     * The Facebook picture, the uploaded picture and the last digit of the user id are passed
     * together, and ResUtil.loadAvatar chooses among them.
     */
    private fun updateAvatar() {
        val userFBPic = PconePersistentDbRepository.getUserFBPic()
        val userPic = PconePersistentDbRepository.getUserPic()
        val idLastInt = getUserIDLastInt()

        if (!isDestroy()) {
            ResUtil.loadAvatar(binding.avatar, false, idLastInt, userFBPic, userPic)
        }
    }

    /**
     * Redraws the rows that depend on the login method from stored values, then reloads the
     * avatar.
     */
    private fun updateView() {
        val userFBId = PconePersistentDbRepository.getUserFBId()
        val name = PconePersistentDbRepository.getUserName()
        val email = PconePersistentDbRepository.getUserEmail()

        // A stored Facebook id means a Facebook login. The password row and its divider are
        // hidden, the name arrow is swapped for a placeholder view, and the name is drawn in the
        // lighter style to match the name lock in onClick.
        val loginMethodLabel = if (!FormCheckUtil.checkEmptyNull(userFBId)) {
            binding.pwdArrowIv.visibility = View.GONE
            binding.pwdLabelTv.visibility = View.GONE
            binding.pwdTv.visibility = View.GONE
            binding.divider3.root.visibility = View.GONE

            binding.nameArrowIv.visibility = View.GONE
            binding.nameArrowGoneView.visibility = View.VISIBLE
            TextViewCompat.setTextAppearance(binding.nameTv, R.style.LightGreyText18)

            getString(R.string.label_login_method_fb)
        } else {
            binding.pwdArrowIv.visibility = View.VISIBLE
            binding.pwdLabelTv.visibility = View.VISIBLE
            binding.pwdTv.visibility = View.VISIBLE
            binding.divider3.root.visibility = View.VISIBLE

            binding.nameArrowIv.visibility = View.VISIBLE
            binding.nameArrowGoneView.visibility = View.GONE
            TextViewCompat.setTextAppearance(binding.nameTv, R.style.GreyText18)

            // Phone logins show the method text followed by the stored phone, for example
            // "<method> 0912...".
            val method = getString(R.string.label_login_method_phone)
                method + " " + PconePersistentDbRepository.getUserPhone()
        }

        binding.loginMethodTv.text = loginMethodLabel
        binding.nameTv.text = name
        binding.emailTv.text = email

        updateAvatar()
    }

    private fun showConfirmLogoutDialog() {
        if (!isDestroy()) {
            DialogUtil.showCustomAlertDialog(
                    supportFragmentManager,
                    "",
                    getString(R.string.warming_confirm_logout),
                    getString(R.string.action_confirm),
                    { _, _ -> doUserLogout() },
                    getString(R.string.action_cancel),
                    { _, _ -> }
            )
        }
    }

    /**
     * Logs out on the server with the stored FCM token. Local state is cleared only after a
     * success response, and a failure leaves the user signed in.
     */
    private fun doUserLogout() {
        val newFCMToken = PconePersistentDbRepository.getNewFCMToken()

        APIRequest.doUserLogout(applicationContext, newFCMToken, {
            if (JsonParserUtil.isSuccess(it)) {
                disconnectFromFacebook()
                resetUserVisitTime()
                // Stored user info is reset before updateView, so the redraw shows the signed-out
                // values.
                PconePersistentDbRepository.resetUserInfoPref()

                PconePersistentDbRepository.setAdultEnable(false)

                PconePersistentDbRepository.setAppGiftNextShowingPeriod(24)
                PconePersistentDbRepository.setGiftQualify(true)
                PconePersistentDbRepository.setGiftDisplay(true)
                PconePersistentDbRepository.setShowAppGiftTime(0)

                // The gift and adult settings above are reset in storage before the redraw, toast,
                // cookie removal and home launch run.
                if (!isDestroy()) {
                    updateView()
                }
                val msg = getString(R.string.label_logout_success)
                showSuccessToast(msg)

                removeWebViewCookies()
                removeAuthTokenCookie()


                // NEW_TASK with CLEAR_TASK drops every activity in the task, so back navigation
                // cannot return to this signed-in screen.
                KTActivityNavigator.launchXHomeActivity(
                        this,
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            }
        }, null)
    }

    /**
     * Removes only the auth_token entry from the app's cookie store. Other web cookies are cleared
     * by removeWebViewCookies.
     */
    private fun removeAuthTokenCookie() {
        val cookieUtils = PineCone.getInstance(this).pconeCookieUtils
        cookieUtils.removeParamInCookieByName("auth_token")
    }

    /**
     * Shows a progress dialog, then builds the upload body off the main thread. sendRequest, or
     * its error path, hides the dialog later.
     */
    private fun processUpload(imagePath: String) {
        if (!isDestroy()) {
            DialogUtil.showProgressDialog(
                    mContext,
                    supportFragmentManager,
                    null,
                    getString(R.string.label_loading)
            )
        }
        // An AsyncTask instance can execute only once, so a new task is created for each upload.
        val getBitmapTask = DecodeBitmapTask()
        getBitmapTask.execute(imagePath)
    }

    /**
     * An inner class, so it holds the activity and can call sendRequest when it finishes.
     */
    @SuppressLint("StaticFieldLeak")
    inner class DecodeBitmapTask : AsyncTask<String, Void, Map<String, DataPart>>() {
        override fun doInBackground(vararg imgPathArray: String): Map<String, DataPart> {
            val params: MutableMap<String, DataPart> = HashMap()
            // Every part goes under the "image" key. processUpload passes a single path, so the
            // map holds one part named img_0.jpg.
            imgPathArray.forEachIndexed { index, value ->
                val byteData = ResUtil.getFileDataFromPath(value, 200)
                params["image"] = DataPart("img_$index.jpg", byteData, "image/jpeg")
            }
            return params
        }

        /**
         * Runs on the main thread once decoding finishes, passing the map straight to the upload.
         */
        override fun onPostExecute(param: Map<String, DataPart>) {
            super.onPostExecute(param)
            sendRequest(param)
        }
    }

    /**
     * Sends the multipart avatar upload. On success it calls doGetUserPic so storage and the
     * avatar reflect the server copy. A server failure toasts its msg, and a network error toasts
     * a generic failure.
     */
    private fun sendRequest(dataParams: Map<String, DataPart>) {
        val result = APIRequest.doSetUserPic(applicationContext, dataParams, {
            if (!isDestroy()) {
                DialogUtil.hideProgressDialog(supportFragmentManager)
            }
            if (JsonParserUtil.isSuccess(it)) {
                doGetUserPic()
            } else {
                val msg = it.optString("msg")
                showWarningToast(msg)
            }
        }, {
            if (!isDestroy()) {
                DialogUtil.hideProgressDialog(supportFragmentManager)
            }
            val warmingMsg = getString(R.string.description_upload_account_avatar_fail)
            showWarningToast(warmingMsg)
        })

        // A false result from doSetUserPic skips both callbacks, so the progress dialog is hidden
        // here and a failure alert is shown instead.
        if (!result && !isDestroy()) {
            DialogUtil.hideProgressDialog(supportFragmentManager)
            val title = getString(R.string.warming_upload_account_avatar_fail)
            val description = getString(R.string.description_upload_account_avatar_fail)
            DialogUtil.showAlertDialog(supportFragmentManager, title, description, { _, _ -> })
        }
    }

    /**
     * Opens the avatar dialog unless one is already attached under the same tag, so repeated taps
     * never stack two dialogs.
     */
    private fun editPhoto() {
        try {
            val tag = "SetAvatarDialogFragment"

            var dialogFragment: SetAvatarDialogFragment? =
                    supportFragmentManager.findFragmentByTag(
                            tag
                    ) as? SetAvatarDialogFragment

            val userFBPic = PconePersistentDbRepository.getUserFBPic()
            val userPic = PconePersistentDbRepository.getUserPic()
            val showDeleteButton =
                    !FormCheckUtil.checkEmptyNull(userFBPic) || !FormCheckUtil.checkEmptyNull(
                            userPic
                    )

            // The delete button is offered when either the Facebook picture or the uploaded
            // picture is stored.
            if (dialogFragment == null) {
                dialogFragment = SetAvatarDialogFragment.newInstance(showDeleteButton)
                supportFragmentManager.beginTransaction().add(dialogFragment, tag)
                        .commitAllowingStateLoss()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Single image with camera allowed. The choice comes back through onActivityResult.
     */
    private fun pickPhoto() {
        ImagePicker.with(this)
                .setToolbarColor("#F7422F")
                .setStatusBarColor("#F7422F")
                .setFolderMode(false)
                .setMultipleMode(false)
                .setShowCamera(true)
                .setCameraOnly(false)
                .start()
    }

    /**
     * On success, clears the stored uploaded picture and redraws, so the avatar falls back to
     * whatever loadAvatar picks without it.
     */
    private fun removePhoto() {
        APIRequest.doDeleteUserPic(applicationContext, {
            if (JsonParserUtil.isSuccess(it)) {
                PconePersistentDbRepository.setUserPic("")
                updateAvatar()
            }
        }, null)
    }

    /**
     * Asks for confirmation first. Nothing is uploaded unless the alert's button is pressed, and
     * nothing is shown or uploaded after destruction.
     */
    private fun uploadUserPhoto(imagePath: String) {

        if (!isDestroy()) {
            val warmingTitle: String = getString(R.string.warming_upload_file_timing)
            DialogUtil.showAlertDialog(
                    supportFragmentManager,
                    null,
                    warmingTitle
            ) { _, _ -> processUpload(imagePath) }
        }
    }

    /**
     * Calls LoginManager.logOut only when a Facebook access token exists.
     */
    private fun disconnectFromFacebook() {
        if (AccessToken.getCurrentAccessToken() == null) {
            // already logged out
            return
        }

        LoginManager.getInstance().logOut()
    }

    private fun showWarningToast(msg: String?) {
        ToastUtil.showWarningToast(this, msg)
    }

    private fun showSuccessToast(msg: String?) {
        ToastUtil.showSuccessToast(this, msg)
    }
}
