/*
 * Runs the identity-verification form: the user adds a portrait and an ID-card photo, enters a
 * name and phone number, ticks consent and submits, or sees the status of an earlier submission.
 * The form state, photo URIs, consent flag and server status live in a view model shared at
 * activity scope. The fragment pushes user input into that view model and redraws itself from its
 * LiveData. To take a photo, the user taps a picture, which opens a source-chooser bottom sheet.
 * Choosing the camera comes back to onTakePictureBtnClicked, which checks or requests permissions
 * and then opens the camera screen. Photos come back either through the navigation back stack's
 * saved state or through the view model, and the status in kycInformationLiveData decides whether
 * the form is editable.
 */
package com.dradadex.projectx.kyc

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.OpenableColumns
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.KycFragmentBinding
import com.dradadex.projectx.model.GrayBarModel
import com.dradadex.projectx.model.InitializationPageData
import com.dradadex.projectx.tracking.AlcoholSellingTrackingManager
import com.dradadex.projectx.utils.AlertDialogListener
import com.dradadex.projectx.utils.AlertDialogUtil
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.IntentUtils
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.onSingleClick
import com.dradadex.projectx.utils.setCornerRadius
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.widget.PageEventView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Implements the bottom sheet's callback so that choosing "take picture" in the sheet comes back
 * to onTakePictureBtnClicked here.
 */
class KycFragment : BaseFragment<KycActivity, KycViewModel, KycFragmentBinding>(), SourceChooserBottomSheet.ImageSourceChooserCallback {
    /**
     * Scoped to the activity, so the form, photo and status state is shared with the activity and
     * any other fragment that asks for the same view model.
     */
    override val fViewModel: KycViewModel by activityViewModels()

    private val TAG = "KycFragment"

    /**
     * Throws if read while _binding is null, so it must only be used after onCreateView has
     * assigned _binding.
     */
    val binding get() = _binding!!
    /**
     * Stays null until onCreate has run.
     */
    private var args: KycFragmentArgs? = null

    private var picturePathName = ""
    private var pictureUri: Uri? = null
    /**
     * Declared as a property so it is registered while the fragment is constructed, because
     * AndroidX requires launchers to be registered before the fragment is started. It receives a
     * map from permission name to granted flag.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            XLog.i("RequestMultiplePermissions", "result=${result.toString()}")

            // A single denied entry makes this false. An empty result map leaves it true, so the
            // camera is opened.
            var allAreGranted = true
            result.forEach {
                XLog.d("RequestMultiplePermissions", "it.key=${it.key}, it.value=${it.value}")
                if (!it.value) allAreGranted = false
            }
            XLog.e("RequestMultiplePermissions", "allAreGranted=$allAreGranted")

            if (allAreGranted) {
                // Reads the photo type stored by showAddPhotoBottomSheet, because the permission
                // result carries no photo type of its own.
                goToCameraFragment(fViewModel.getAddPhotoType())
            } else {
                // When any permission was denied, a branded dialog explains the need and offers a
                // jump to the system settings.
                AlertDialogUtil.showKycAlertDialog(
                    requireActivity(),
                    isFromBuy123,
                    getString(R.string.kyc_request_permission_dialog_title),
                    getString(R.string.kyc_request_permission_dialog_message, getString(if (isFromBuy123) R.string.site_name_buy123 else R.string.site_name_pcone)),
                    getString(R.string.cancel),
                    getString(R.string.kyc_request_permission_dialog_positive_button_text),
                    object : AlertDialogListener {
                        override fun onPositiveButtonClicked(dialog: AlertDialog) {
                            // 前往 App 設定頁開啟權限
                            dialog.dismiss()
                            // Opens this app's page in the system settings, built from a
                            // "package:" URI with the app's own package name, where the user can
                            // grant the permissions by hand.
                            startActivity(
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", requireContext().packageName, null)
                                )
                            )
                        }

                        override fun onNegativeButtonClicked(dialog: AlertDialog) {
                            dialog.dismiss()
                        }

                        override fun onHeaderCloseButtonClicked(dialog: AlertDialog) {
                            dialog.dismiss()
                        }
                    }
                )
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetches the KYC record only for a logged-in user. Otherwise getKycInfoAfterLoginSuccess
        // triggers the fetch later.
        if (isLogin()) fViewModel.getKycInformation()
        // Reads the navigation args from the hosting activity's intent extras rather than from the
        // fragment's own arguments, and falls back to an empty Bundle when the intent has no
        // extras.
        args = KycFragmentArgs.fromBundle(requireActivity().intent?.extras ?: Bundle())
        // Sends the verification-view tracking event only when a ref was passed in.
        args?.ref?.let { AlcoholSellingTrackingManager.sendViewAlcoholVerify(it) }
        // Its callback writes into binding, so the views must exist by the time page data arrives.
        loadPageEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = KycFragmentBinding.inflate(inflater, container, false)
        // Hands the brand flag to the layout's data binding so XML expressions can pick brand
        // colours.
        binding.isFromBuy123 = ProjectXInitializedManager.isFromBuy123()
        initObservers()
        return binding.root.rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Draws the brand-specific text and icons first, then attaches the click and text
        // listeners.
        initKycPageUI()
        initListener()
    }

    private fun initKycPageUI() {
        // Both watermarks use the same format string filled with the brand's site name.
        binding.kycPersonPicWatermarkTv.text = getString(R.string.kyc_page_picture_watermark, getString(if (isFromBuy123) R.string.site_name_buy123 else R.string.site_name_pcone))
        binding.kycIdCardPicWatermarkTv.text = getString(R.string.kyc_page_picture_watermark, getString(if (isFromBuy123) R.string.site_name_buy123 else R.string.site_name_pcone))

        // Rounds all four corners by 4dp, converted to pixels.
        binding.kycPersonPicBgImageView.setCornerRadius(Utils.dpToPx(4), Utils.dpToPx(4), Utils.dpToPx(4), Utils.dpToPx(4))

        binding.kycHeaderPromoteDescription.isSelected = true
        if (isFromBuy123) {
            binding.kycDescriptionTitleTextView.text = getString(R.string.kyc_page_description_title, getString(R.string.site_name_buy123))
            binding.kycDescriptionContentTextView.text = getString(R.string.kyc_status_review_description, getString(R.string.site_name_buy123))
            binding.kycDescriptionTitleTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_round_corner_title_tag_orange, 0, 0, 0)
            binding.kycPersonPicTitleTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_round_corner_title_tag_orange, 0, 0, 0)
            binding.kycIdCardPicTitleTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_round_corner_title_tag_orange, 0, 0, 0)
            binding.kycInformationFormTitleTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_round_corner_title_tag_orange, 0, 0, 0)
            // The fold button shows the "add" icon while the hint detail is GONE and the "cancel"
            // icon while it is shown. This is why initKycPageUI is run again after every toggle.
            binding.kycHintFoldButton.background = ContextCompat.getDrawable(requireContext(),
                if (binding.kycHintDetailConstrain.visibility == View.GONE) R.drawable.ic_kyc_add_buy123 else R.drawable.ic_kyc_cancel_buy123)
        } else {
            binding.kycDescriptionTitleTextView.text = getString(R.string.kyc_page_description_title, getString(R.string.site_name_pcone))
            binding.kycDescriptionContentTextView.text = getString(R.string.kyc_status_review_description, getString(R.string.site_name_pcone))
            binding.kycDescriptionTitleTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_round_corner_title_tag_red, 0, 0, 0)
            binding.kycPersonPicTitleTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_round_corner_title_tag_red, 0, 0, 0)
            binding.kycIdCardPicTitleTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_round_corner_title_tag_red, 0, 0, 0)
            binding.kycInformationFormTitleTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_round_corner_title_tag_red, 0, 0, 0)
            binding.kycHintFoldButton.background = ContextCompat.getDrawable(requireContext(),
                if (binding.kycHintDetailConstrain.visibility == View.GONE) R.drawable.ic_kyc_add_pcone else R.drawable.ic_kyc_cancel_pcone)
        }
    }

    private fun initListener() {
        binding.kycDescTitleHintImageView.onSingleClick(lifecycleScope) {
            // Passing "is it currently GONE" flips the visibility. initKycPageUI then runs so the
            // fold icon matches the new state, and the order of these two steps matters.
            binding.kycHintDetailConstrain.setVisibleOrGone(binding.kycHintDetailConstrain.visibility == View.GONE)
            initKycPageUI()
        }

        binding.kycPersonPicImageView.onSingleClick(lifecycleScope) {
            showAddPhotoBottomSheet(SourceChooserBottomSheet.PhotoType.PERSON)
        }

        binding.kycIdCardPicImageView.onSingleClick(lifecycleScope) {
            showAddPhotoBottomSheet(SourceChooserBottomSheet.PhotoType.ID_CARD)
        }

        binding.kycInformationNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Sends the whole current text on every edit. setText in the kycInformationLiveData
            // observer also fires this watcher, which writes the loaded value back into the view
            // model.
            override fun afterTextChanged(s: Editable?) {
                XLog.w(TAG, "kycInformationNameEditText s=$s")
                fViewModel.setKycInformationUserName(s.toString())
            }
        })

        binding.kycInformationPhoneEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                XLog.w(TAG, "kycInformationPhoneEditText s=$s")
                fViewModel.setKycInformationUserPhone(s.toString())
            }
        })

        binding.kycInformationCheckboxLayout.onSingleClick(lifecycleScope) {
            // The layout and the image view toggle the same consent flag.
            fViewModel.setKycInformationAcceptCheckbox()
        }

        binding.kycInformationCheckboxImageView.onSingleClick(lifecycleScope) {
            fViewModel.setKycInformationAcceptCheckbox()
        }

        // The button is enabled or disabled by isConfirmButtonCanPressLiveData, so this tap only
        // runs when the view model allows it.
        binding.kycInformationConfirmButton.onSingleClick(lifecycleScope) {
            fViewModel.doKycUserVerify()
        }

        binding.kycDescriptionHintLayout.onSingleClick(lifecycleScope) {
            binding.kycHintDetailConstrain.setVisibleOrGone(binding.kycHintDetailConstrain.visibility == View.GONE)
            initKycPageUI()
        }

        binding.kycIdPersonPicReUploadLinear.onSingleClick(lifecycleScope) {
            showAddPhotoBottomSheet(SourceChooserBottomSheet.PhotoType.PERSON)
        }

        binding.kycIdCardReUploadLinear.onSingleClick(lifecycleScope) {
            showAddPhotoBottomSheet(SourceChooserBottomSheet.PhotoType.ID_CARD)
        }
    }

    private fun initObservers() {
        // Receives photo results that another destination writes into this entry's saved state.
        // The keys "PersonPhotoUri" and "IdCardPhotoUri" must match the ones that destination
        // uses. If there is no current back stack entry, nothing is observed.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Uri>("PersonPhotoUri")?.observe(viewLifecycleOwner) { PersonPhotoUri ->
            XLog.e(TAG, "currentBackStackEntry, PersonPhotoUri=$PersonPhotoUri")
            fViewModel.setKycInformationPersonPhoto(PersonPhotoUri)
        }

        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Uri>("IdCardPhotoUri")?.observe(viewLifecycleOwner) { IdCardPhotoUri->
            XLog.e(TAG, "currentBackStackEntry, IdCardPhotoUri=$IdCardPhotoUri")
            fViewModel.setIdCardPhotoUriLiveData(IdCardPhotoUri)
        }

        // Each KYC record refills the inputs (null fields become empty text) and then redraws the
        // status area from its status and text.
        fViewModel.kycInformationLiveData.observe(viewLifecycleOwner) { kycInfo ->
            binding.kycInformationNameEditText.setText(kycInfo?.name ?: "")
            binding.kycInformationPhoneEditText.setText(kycInfo?.phone ?: "")
            // status 更新與 refreshKycStatusTab 相關聯
            XLog.i(TAG, "refreshKycStatusTab, getKycInformationLiveData kycInfo=$kycInfo, name=${kycInfo?.name}, phone=${kycInfo?.phone}")
            refreshKycStatusTab(kycInfo?.status, kycInfo?.text)
        }

        // True shows the brand's ticked checkbox and false shows the unusable one.
        fViewModel.getKycInformationAcceptCheckbox().observe(viewLifecycleOwner) {
            XLog.e(TAG, "getKycInformationAcceptCheckbox, selected=$it")
            Glide.with(requireContext())
                .load(if (it) if (isFromBuy123) R.drawable.ic_checkbox_xproj else R.drawable.ic_checkbox_pcone else R.drawable.ic_checkbox_unusable)
                .into(binding.kycInformationCheckboxImageView)
        }

        // The view model alone decides whether submitting is allowed, and this observer only
        // mirrors that decision.
        fViewModel.isConfirmButtonCanPressLiveData.observe(viewLifecycleOwner) {
            XLog.e(TAG, "getIsConfirmButtonCanPressLiveData, enabled=$it")
            binding.kycInformationConfirmButton.isEnabled = it
        }

        // A null URI clears the preview, hides the re-upload link and gives the watermark a
        // transparent background with gray text. A non-null URI shows the gradient with white
        // text.
        fViewModel.personPhotoUriLiveData.observe(viewLifecycleOwner) {
            Glide.with(requireContext()).load(it).into(binding.kycPersonPicImageView)
            val isShowing = it != null
            binding.kycIdPersonPicReUploadLinear.setVisibleOrGone(isShowing)
            with(binding.kycPersonPicWatermarkTv) {
                setBackgroundResource(if (isShowing) R.drawable.bg_gradient_c3_transparent else R.color.transparent)
                setTextColor(ContextCompat.getColor(requireContext(), if (isShowing) R.color.white else R.color.color_gray_9b9b9b))
            }
        }

        // Same rules as the portrait observer, applied to the ID-card preview and its watermark.
        fViewModel.idCardPhotoUriLiveData.observe(viewLifecycleOwner) {
            Glide.with(requireContext()).load(it).into(binding.kycIdCardPicImageView)
            val isShowing = it != null
            binding.kycIdCardReUploadLinear.setVisibleOrGone(isShowing)
            with(binding.kycIdCardPicWatermarkTv) {
                setBackgroundResource(if (isShowing) R.drawable.bg_gradient_c3_transparent else R.color.transparent)
                setTextColor(ContextCompat.getColor(requireContext(), if (isShowing) R.color.white else R.color.color_gray_9b9b9b))
            }
        }
    }
    /**
     * kycStatus 有值（且非 "not_found"）時不顯示「實名驗證資料填寫欄」，並依狀態顯示對應的狀態 tab
     * kycStatus 空值時顯示「實名驗證資料填寫欄」
     * **/
    fun refreshKycStatusTab(kycStatus: String?, statusBarText: String?) {
        // Returns to the top so the status tab or the form header is visible after each refresh.
        binding.kycPageNestedScrollView.scrollTo(0, 0)
        // Asks the view model to re-evaluate the confirm button's enabled state whenever the
        // status changes.
        fViewModel.checkIfCanPressConfirm()
        // A null, blank or "not_found" status means nothing has been submitted, so the editable
        // form with both photo sections is shown.
        if (kycStatus.isNullOrBlank() || kycStatus == "not_found") {
            XLog.d(TAG, "refreshKycStatusTab 0, kycStatus=$kycStatus")
            binding.kycStatusTabLayout.setVisibleOrGone(false)
            binding.kycPersonPicLayout.setVisibleOrGone(true)
            binding.kycIdCardPicLayout.setVisibleOrGone(true)
            binding.kycInformationNameEditText.isEnabled = true
            binding.kycInformationPhoneEditText.isEnabled = true
            binding.kycInformationCheckboxImageView.setVisibleOrGone(true)
            binding.kycInformationCheckbox.setVisibleOrGone(true)
            binding.kycInformationConfirmButton.text = getString(R.string.kyc_page_information_confirm_button_text)
            binding.kycInformationConfirmButton.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.white))
            binding.kycInformationConfirmButton.setBackgroundResource(if (isFromBuy123) R.drawable.bg_radius_4_color_selector_buy123_confirm_button else R.drawable.bg_radius_4_color_selector_pcone_confirm_button)
        } else {
            XLog.d(TAG, "refreshKycStatusTab 1, kycStatus=$kycStatus")
            // The tab appears only when the server sent non-blank text. For example, status
            // "pending" with blank text hides the tab but still locks the form.
            binding.kycStatusTabLayout.setVisibleOrGone(!statusBarText.isNullOrBlank())
            binding.kycPersonPicLayout.setVisibleOrGone(false)
            binding.kycIdCardPicLayout.setVisibleOrGone(false)
            binding.kycInformationNameEditText.isEnabled = false
            binding.kycInformationPhoneEditText.isEnabled = false
            binding.kycInformationCheckboxImageView.setVisibleOrGone(false)
            binding.kycInformationCheckbox.setVisibleOrGone(false)
            // Every submitted status uses the review description filled with the brand's site
            // name.
            binding.kycDescriptionContentTextView.text =
                if (isFromBuy123) getString(R.string.kyc_status_review_description, getString(R.string.site_name_buy123))
                else getString(R.string.kyc_status_review_description, getString(R.string.site_name_pcone))
            // A status other than these three matches no branch, so the tab icon, colours and
            // button keep whatever an earlier call set.
            when (kycStatus) {
                "approved" -> {
                    Glide.with(requireContext())
                        .load(R.drawable.ic_checkbox_circle_green)
                        .into(binding.kycStatusTabIconImageView)
                    binding.kycStatusTabLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_green_eaf9e6))
                    binding.kycStatusTabTextView.text = statusBarText
                    binding.kycStatusTabTextView.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.color_green_28c500))
                    // For "approved", the button reads "verify again", drawn as brand-coloured
                    // text on a transparent background.
                    binding.kycInformationConfirmButton.text = getString(R.string.kyc_page_information_verify_again_button_text)
                    binding.kycInformationConfirmButton.setTextColor(ContextCompat.getColorStateList(requireContext(), if (isFromBuy123) R.color.color_orange_ff6b00 else R.color.color_red_f7422f))
                    binding.kycInformationConfirmButton.setBackgroundResource(R.color.transparent)
                } // 完成認證
                "reject" -> {
                    Glide.with(requireContext())
                        .load(R.drawable.ic_warning_circle_red)
                        .into(binding.kycStatusTabIconImageView)
                    binding.kycStatusTabLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_red_feecea))
                    binding.kycStatusTabTextView.text = statusBarText
                    binding.kycStatusTabTextView.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.color_red_f7422f))
                    // For "reject", the button reads "verify again" with white text on the brand's
                    // filled selector, the same look as the first-time submit button.
                    binding.kycInformationConfirmButton.text = getString(R.string.kyc_page_information_verify_again_button_text)
                    binding.kycInformationConfirmButton.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.white))
                    binding.kycInformationConfirmButton.setBackgroundResource(if (isFromBuy123) R.drawable.bg_radius_4_color_selector_buy123_confirm_button else R.drawable.bg_radius_4_color_selector_pcone_confirm_button)
                } // 資料驗證錯誤
                "pending" -> {
                    Glide.with(requireContext())
                        .load(R.drawable.ic_hourglass_orange)
                        .into(binding.kycStatusTabIconImageView)
                    binding.kycStatusTabLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_yellow_fff9dd))
                    binding.kycStatusTabTextView.text = statusBarText
                    binding.kycStatusTabTextView.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.color_orange_ff9b00))
                    // For "pending", the button reads "verify again" with gray text on a
                    // transparent background.
                    binding.kycInformationConfirmButton.text = getString(R.string.kyc_page_information_verify_again_button_text)
                    binding.kycInformationConfirmButton.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.color_gray_C3C3C3))
                    binding.kycInformationConfirmButton.setBackgroundResource(R.color.transparent)
                } // 資料驗證中
            }
        }
    }

    fun showAddPhotoBottomSheet(photoType: SourceChooserBottomSheet.PhotoType) {
        // Stores the type before the sheet opens, because both the permission callback and
        // onTakePictureBtnClicked read it back from the view model.
        fViewModel.setAddPhotoType(photoType)
        val imageSourceChooserDialog = SourceChooserBottomSheet(this, photoType, isFromBuy123)
        // Passes 0.6 as the sheet's screen-height scale.
        imageSourceChooserDialog.setScreenHeightScale(.6f)
        // showNow commits at once on the activity's fragment manager, which needs mContext to be
        // an AppCompatActivity or the cast throws.
        imageSourceChooserDialog.showNow(
            (mContext as AppCompatActivity).supportFragmentManager,
            "imageSourceChooserDialog"
        )
    }

    /**
     * True only when every permission in REQUIRED_PERMISSIONS is already granted. Any single
     * missing permission sends the flow to the request launcher.
     */
    private fun allPermissionsGranted() = KycFragment.REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    override fun onTakePictureBtnClicked(type: SourceChooserBottomSheet.PhotoType) {
        XLog.e(TAG, "onTakePictureBtnClicked, type=$type")
        // The type argument is only logged. The camera is opened for the type stored in the view
        // model by showAddPhotoBottomSheet.
        if (allPermissionsGranted()) {
            goToCameraFragment(fViewModel.getAddPhotoType())
        } else {
            activityResultLauncher.launch(REQUIRED_PERMISSIONS)
        }
    }

    private fun goToCameraFragment(photoType: SourceChooserBottomSheet.PhotoType) {
        // Passes true for a portrait (PERSON) and false for an ID card.
        IntentUtils.intentToCamera2ForResult(requireActivity(), photoType == SourceChooserBottomSheet.PhotoType.PERSON)
    }

    private fun openDeviceCamera() {
        XLog.e("openDeviceCamera", "開啟相機並拍照")
        val picturePath = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            SimpleDateFormat(FILENAME_FORMAT, Locale.US).format(System.currentTimeMillis()) + ".jpg"
        )
        picturePathName = picturePath.path!!
        pictureUri = Uri.fromFile(picturePath)
        val photoUri = FileProvider.getUriForFile(
            requireContext(),
            "${requireActivity().packageName}.fileprovider",
            picturePath
        )
        XLog.i("openDeviceCamera222", "pictureUri=${pictureUri}, picturePath=${picturePath}, picturePath.path=${picturePath.path}")
        takePictureResultLauncher.launch(photoUri)
    }

    private val takePictureResultLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { saveSuccess ->
            XLog.d("openDeviceCamera", "回傳: saveSuccess=${saveSuccess}, pictureUri=${pictureUri}")
            if (!saveSuccess) {
                XLog.e("openDeviceCamera", "拍照建立檔案失敗")
                return@registerForActivityResult
            }
            val uriPath = pictureUri?.path
            val fileName = getFileName(pictureUri)

            XLog.w("openDeviceCamera334", "回傳: saveSuccess=${saveSuccess}, pictureUri=${pictureUri}, pictureUri?.path=${uriPath}, getFileName(pictureUri)=${fileName}")
            fViewModel.setPictureResultUri(pictureUri)
        }

    /**
     * Gets a display name for a URI. A content URI is first looked up through the content
     * resolver's DISPLAY_NAME column. If that gives nothing, the name is the part of the path
     * after the last '/', so "/a/b/photo.jpg" gives "photo.jpg". A path with no '/' is returned
     * whole, and a null URI returns null.
     */
    private fun getFileName(uri: Uri?): String? {
        var fileName: String? = null
        if (uri == null) return fileName
        val scheme = uri.scheme
        // Only the "content" scheme is queried. An empty cursor or a missing name leaves fileName
        // null, which makes the code fall back to the path.
        if (scheme == "content") {
            val cursor = requireActivity().application.contentResolver.query(uri, null, null, null, null)
            cursor?.use {
                fileName = if (it.moveToFirst()) it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME)) else null
            }
        }
        if (null == fileName) {
            fileName = uri.path
            val cut = fileName!!.lastIndexOf('/')
            if (cut != -1) {
                fileName = fileName!!.substring(cut + 1)
            }
        }
        return fileName
    }

    /**
     * 登入成功後，再次呼叫 getKycInformation 以刷新 KYC 相關畫面
     */
    fun getKycInfoAfterLoginSuccess() {
        XLog.i(TAG, "getKycInfoAfterLoginSuccess")
        // Fetches again so the status and form reflect the account that just logged in, since
        // onCreate skips the fetch for a logged-out user.
        fViewModel.getKycInformation()
    }

    private fun loadPageEvent() {
        loadPageEventData(object : PageEventView.PageEventViewListener {
            override fun getInitPage(initPageData: InitializationPageData) {
                binding.apply {
                    // The promotional header is shown only when the page data includes an
                    // alcoholVerify block. Its icon and title come from that block.
                    kycHeaderPromoteConstrain.visibility = if (initPageData.alcoholVerify == null) View.GONE else View.VISIBLE
                    kycHeaderPromoteLifeCoin.setPath(initPageData.alcoholVerify?.icon, requireContext())
                    kycHeaderPromoteDescription.text = initPageData.alcoholVerify?.title
                    kycHeaderPromoteConstrain.onSingleClick(lifecycleScope) {
                        // The click handler is always attached, but it navigates only when an app
                        // action is present, passing an empty string as the second argument.
                        initPageData.alcoholVerify?.devices?.app?.let { DeeplinkHandler.goHandleDeeplink(requireActivity(), it.action_value, "") }
                    }
                    // INVISIBLE rather than GONE hides the arrow while keeping its space in the
                    // layout when there is no action value.
                    kycHeaderPromoteDescriptionArrow.visibility = if ((initPageData.alcoholVerify)?.devices?.app?.action_value.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                }
            }

            // Gray-bar data is not used on this screen.
            override fun getGrayBar(grayBarData: GrayBarModel) {}
        })
    }

    companion object {
        const val PHOTO_TYPE = "PHOTO_TYPE"
        /**
         * Timestamp format with millisecond precision, used to build the photo file name.
         */
        private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"

        /**
         * All three permissions are checked and requested as one group, and the camera opens only
         * when every one of them is granted.
         */
        private val REQUIRED_PERMISSIONS =
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
    }
}
