/*
 * Holds the state of a KYC form (a name, a phone number, an accept checkbox and two photo Uris)
 * and uploads it as a multipart request. Each setter stores its value and then calls
 * checkIfCanPressConfirm. That method recomputes isConfirmButtonCanPressLiveData from those fields
 * and from the status in kycInformationLiveData. getKycInformation and doKycUserVerify run on
 * Dispatchers.IO and post a UserKycInfoData into kycInformationLiveData, so the button state also
 * follows the server status. Picture results are routed by the PhotoType stored through
 * setAddPhotoType, so that type must be set before setPictureResultUri is called.
 */
package com.dradadex.projectx.kyc

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.UserKycInfoData
import com.dradadex.projectx.utils.XLog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class KycViewModel : BaseViewModel() {
    private val kycCheckingCore = KycCheckingCore()
    val personPhotoUriLiveData = MutableLiveData<Uri?>()
    val idCardPhotoUriLiveData = MutableLiveData<Uri?>()
    /**
     * Plain fields read by both checkIfCanPressConfirm and doKycUserVerify; only the accept flag
     * is mirrored into LiveData for observers.
     */
    private var kycInformationName: String = ""
    private var kycInformationPhone: String = ""
    private var kycInformationAccept: Boolean = false
    private val kycInformationAcceptLiveData = MutableLiveData(false)
    val isConfirmButtonCanPressLiveData = MutableLiveData(false)
    /**
     * Slot that the next picture result fills; it stays PERSON until setAddPhotoType changes it.
     */
    private var addedPhotoType = SourceChooserBottomSheet.PhotoType.PERSON

    fun setKycInformationUserName(name: String) {
        kycInformationName = name
        checkIfCanPressConfirm()
    }

    fun setKycInformationUserPhone(telNum: String) {
        kycInformationPhone = telNum
        checkIfCanPressConfirm()
    }

    fun setKycInformationAcceptCheckbox() {
        // Flips the flag rather than setting it, so each call must match exactly one checkbox
        // toggle or the flag drifts out of step with the view.
        kycInformationAccept = !kycInformationAccept
        kycInformationAcceptLiveData.value = kycInformationAccept
        checkIfCanPressConfirm()
    }

    fun getKycInformationAcceptCheckbox() = kycInformationAcceptLiveData

    fun checkIfCanPressConfirm() {
        // Every field is required only while the status is "not_found"; any other status,
        // including null before any record has arrived, makes this true.
        var getCanPressResult =
            (kycInformationLiveData.value?.status == "not_found" &&
                    kycCheckingCore.checkNameIsValid(kycInformationName) &&
                    kycCheckingCore.checkPhoneIsValid(kycInformationPhone) &&
                    kycInformationAccept &&
                    personPhotoUriLiveData.value != null &&
                    idCardPhotoUriLiveData.value != null) ||
                    (kycInformationLiveData.value?.status != "not_found")

        // A "pending" status overrides the result. Example: a null status gives true, "pending"
        // gives false, and "not_found" with the id card photo still null gives false.
        isConfirmButtonCanPressLiveData.value =
            if (kycInformationLiveData.value?.status == "pending") {
                false
            } else {
                getCanPressResult
            }
    }

    fun setKycInformationPersonPhoto(personPhotoUri: Uri?) {
        personPhotoUriLiveData.value = personPhotoUri
        checkIfCanPressConfirm()
    }

    fun setIdCardPhotoUriLiveData(idCardPhotoUri: Uri?) {
        idCardPhotoUriLiveData.value = idCardPhotoUri
        checkIfCanPressConfirm()
    }

    fun getAddPhotoType() = addedPhotoType

    fun setAddPhotoType(photoType: SourceChooserBottomSheet.PhotoType) {
        addedPhotoType = photoType
    }

    fun doKycUserVerify() {
        val checkingSuccess =
            kycCheckingCore.checkNameIsValid(kycInformationName) &&
                    kycCheckingCore.checkPhoneIsValid(kycInformationPhone) &&
                    kycInformationAccept &&
                    personPhotoUriLiveData.value != null &&
                    idCardPhotoUriLiveData.value != null

        // Uri.path is later used as a filesystem path, so a Uri with a null or blank path stops
        // here with a toast before any request is built.
        if (idCardPhotoUriLiveData.value?.path.isNullOrBlank() || personPhotoUriLiveData.value?.path.isNullOrBlank()) {
            showToast("照片有誤")
            return
        }

        // When the field checks fail, nothing is shown and no request is sent.
        if (checkingSuccess) {
            showLoading()
            viewModelScope.launch(Dispatchers.IO) {
                var result: BaseResponse<*>? = null

                try {
                    val selfIdentityCardFile = File(personPhotoUriLiveData.value?.path ?: "")
                    val selfIdentityCardPhotoRequestBody = selfIdentityCardFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                    val selfIdentityCardPhotoPart =
                        MultipartBody.Part.createFormData("self_identity_card", selfIdentityCardFile.name, selfIdentityCardPhotoRequestBody)
                    XLog.d("doKycUserVerify", "getPersonPhotoUriLiveData.path=${personPhotoUriLiveData.value?.path}, selfIdentityCardFile=$selfIdentityCardFile")

                    val idCardPhotoFile = File(idCardPhotoUriLiveData.value?.path ?: "")
                    val idCardPhotoRequestBody = idCardPhotoFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                    val idCardPhotoPart =
                        MultipartBody.Part.createFormData("identity_card", idCardPhotoFile.name, idCardPhotoRequestBody)

                    val kycNameInfo = kycInformationName.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    val kycPhoneInfo = kycInformationPhone.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                    // Parts go to postKycVerificationCreate in this order: person photo, id card
                    // photo, name, phone. A thrown exception leaves result null, and the null
                    // branch below then only hides loading.
                    result = ApiRepository.postKycVerificationCreate(selfIdentityCardPhotoPart, idCardPhotoPart, kycNameInfo, kycPhoneInfo)
                } catch (e: Exception) {
                    hideLoading()
                    handleException(e, true)
                }
                if (result != null) {
                    // Success needs both errCode "0000" and non-null data; the data is then cast
                    // to UserKycInfoData.
                    if (result.errCode == "0000" && result.data != null) {
                        val data = result.data as UserKycInfoData
                        XLog.d("doKycUserVerify", "getUserKycCreateInfoLiveData, it=$data")
                        hideLoading()
                        // postValue is used because this runs on an IO thread; observers get the
                        // new record on the main thread afterwards.
                        kycInformationLiveData.postValue(data)
                    } else {
                        hideLoading()
                        showToastOrAlert(result)
                    }
                } else {
                    hideLoading()
                }
            }
        }
    }

    /**
     * Last record from the server or from the reset, and its status drives checkIfCanPressConfirm.
     * Like any property it is initialised during construction, before any method can run.
     */
    val kycInformationLiveData = MutableLiveData<UserKycInfoData>()

    /**
     * Fetches the stored record. Unlike doKycUserVerify it never calls showLoading, yet it still
     * hides loading on an error or exception.
     */
    fun getKycInformation() {
        viewModelScope.launch(Dispatchers.IO) {
            var result: BaseResponse<*>? = null
            try {
                result = ApiRepository.getKycInformation()
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
            }
            if (result != null) {
                if (result.errCode == "0000" && result.data != null) {
                    val data = result.data as UserKycInfoData
                    kycInformationLiveData.postValue(data)
                } else {
                    hideLoading()
                    showToastOrAlert(result)
                }
            } else {
                hideLoading()
            }
        }
    }

    /**
     * Photos and the record are posted, so they change later on the main thread, while the name,
     * phone and accept flag change at once. The accept LiveData is set through value, so this must
     * run on the main thread.
     */
    fun resetKycInformationToNotFoundStatus() {
        personPhotoUriLiveData.postValue(null)
        idCardPhotoUriLiveData.postValue(null)
        kycInformationName = ""
        kycInformationPhone = ""
        kycInformationLiveData.postValue(UserKycInfoData(kycInformationName, kycInformationPhone, "", "not_found"))
        kycInformationAccept = false
        kycInformationAcceptLiveData.value = false
    }

    /**
     * Example: after setAddPhotoType(ID_CARD), a Uri here goes to idCardPhotoUriLiveData and the
     * confirm state is recomputed.
     */
    fun setPictureResultUri(uri: Uri?) {
        when (getAddPhotoType()) {
            SourceChooserBottomSheet.PhotoType.PERSON -> setKycInformationPersonPhoto(uri)
            SourceChooserBottomSheet.PhotoType.ID_CARD -> setIdCardPhotoUriLiveData(uri)
        }
    }
}
