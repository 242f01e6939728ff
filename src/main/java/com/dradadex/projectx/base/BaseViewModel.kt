/*
 * Holds shared UI state for screens and wraps network calls so that every failure ends in the same
 * handling. Fetch methods and call wrappers run requests, catch exceptions and pass them to
 * handleException. That method reports server errors to Crashlytics and shows a toast. Responses
 * that are not successful go to showToastOrAlert, which uses errType to choose a toast, an alert
 * or a redirect event. Good data is posted to LiveData for the UI to observe. All updates use
 * postValue, so the same methods can be called from IO coroutines.
 */
package com.dradadex.projectx.base

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dradadex.projectx.R
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.BaseDataClass
import com.dradadex.projectx.model.GrayBarModel
import com.dradadex.projectx.model.IncentivePopupModel
import com.dradadex.projectx.model.InitializationPageData
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.SingleLiveEvent
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info
import org.json.JSONObject
import retrofit2.HttpException
import java.net.UnknownHostException

/**
 * This is a base viewModel for the overall project
 *
 *
 * It should contain common data, live data, function, coroutine handler
 */
open class BaseViewModel : ViewModel(), AnkoLogger {
    val isLoadInitPageData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The mutable event stays private and is exposed read-only through toastLiveData. JvmName
     * fixes the Java getter name as getToastLiveData.
     */
    private var toast: SingleLiveEvent<String> = SingleLiveEvent()
    @get:JvmName("getToastLiveData")
    val toastLiveData: LiveData<String> = toast
    /**
     * Starts as false. Every failure path in this class posts false here, but success paths never
     * do, so the caller must hide the loader after handling good data.
     */
    val loadingLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent(false)
    var alertMessage = SingleLiveEvent<String>()
    var redirectAlertDataResponse = SingleLiveEvent<BaseDataClass>()

    /**
     * Header and search-bar text for the screen. backTextVisibility holds a View visibility
     * constant, starting at GONE.
     */
    val title = MutableLiveData("")
    val backTextVisibility = MutableLiveData(View.GONE)
    val backText = MutableLiveData("")
    val searchBarHintText = MutableLiveData("")
    private val initializationPage = MutableLiveData<InitializationPageData>()
    val initializationPageLiveData: LiveData<InitializationPageData> get() = initializationPage
    private val grayBar = MutableLiveData<GrayBarModel>()
    val grayBarLiveData: LiveData<GrayBarModel> get() = grayBar
    private val IncentivePopupInfo = MutableLiveData<IncentivePopupModel>()
    val incentivePopupInfo: LiveData<IncentivePopupModel> get() = IncentivePopupInfo

    /**
     * Returns the result of let, so a null message posts nothing. Several postValue calls made
     * before the main thread runs may reach observers as only the last value.
     */
    fun showToast(message: String?) =
        message?.let {
            toast.postValue(it)
        }

    fun showAlert(message: String?) =
        message?.let {
            alertMessage.postValue(it)
        }

    fun showRedirectAlert(data: BaseDataClass?) =
        data?.let {
            redirectAlertDataResponse.postValue(it)
        }

    fun showLoading(){
        loadingLiveData.postValue(true)
    }

    fun hideLoading(){
        loadingLiveData.postValue(false)
    }

    // --------------------------------------------------------------------------------------------- API FUNCTION
    fun getInitializationPage() {

        // The request runs on the IO dispatcher, and results come back to the UI only through
        // postValue.
        viewModelScope.launch(Dispatchers.IO) {
            var response: BaseResponse<InitializationPageData>? = null
            try {
                response = ApiRepository.getInitializationPage()
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
            }

            if (response != null) {
                // Success needs errCode "0000" and non-null data. Anything else, even a "0000"
                // code with null data, goes to showToastOrAlert.
                if (response.errCode == "0000" && response.data != null){
                    val model = response.data!!
                    initializationPage.postValue(model)
                    XLog.i("getFAB", "complete: $model")
                } else {
                    hideLoading()
                    showToastOrAlert(response)
                }
            } else {
                hideLoading()
            }
        }
    }

    fun getGrayBar(isLogin: Boolean) {

        viewModelScope.launch(Dispatchers.IO) {
            var response: BaseResponse<GrayBarModel>? = null
            try {
                // A logged-in user sends "user" to getGrayBar; otherwise an empty string is sent.
                response = if (isLogin){
                    ApiRepository.getGrayBar("user")
                } else {
                    ApiRepository.getGrayBar("")
                }
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
            }

            if (response != null) {
                if (response.errCode == "0000" && response.data != null){
                    val model = response.data!!
                    grayBar.postValue(model)
                    XLog.i("getGrayBar", "complete: $model")
                } else {
                    hideLoading()
                    showToastOrAlert(response)
                }
            } else {
                hideLoading()
            }
        }
    }

    fun getIncentivePopup(popupType: String, number: String?, page: String?, ref: String?) {

        // Returns before any request or loading change when isFromBuy123 is false, so no popup is
        // posted.
        if (!ProjectXInitializedManager.isFromBuy123()) return

        viewModelScope.launch(Dispatchers.IO) {
            var response: BaseResponse<IncentivePopupModel>? = null
            try {
                response = ApiRepository.getIncentivePopup(popupType)
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
            }

            if (response != null) {
                if (response.errCode == "0000" && response.data != null){
                    val model = response.data!!
                    model.type = popupType
                    // A null number becomes "" before parsing. Any parsed value of zero or less
                    // (for example "0" or "-3") replaces num with the fixed literal; "12" is kept
                    // as given.
                    model.num = if (Utils.parseInt(number ?: "") <= 0) "$---" else number
                    model.page = page
                    model.ref = ref
                    IncentivePopupInfo.postValue(model)
                    XLog.i("getIncentivePopup", "complete: $model")
                } else {
                    hideLoading()
                    showToastOrAlert(response)
                }
            } else {
                hideLoading()
            }
        }
    }
    // --------------------------------------------------------------------------------------------- API FUNCTION

    // --------------------------------------------------------------------------------------------- CATCHING
    fun callApi(apiFunction: () -> Unit, errorFunction: (e: Exception) -> Unit, showDefaultErrorMessage: Boolean = true) {

        // On failure the steps run in order: hide the loader, report and optionally toast, then
        // run the caller's errorFunction.
        try {
            apiFunction()
        } catch (e: Exception) {
            hideLoading()
            handleException(e, showDefaultErrorMessage)
            errorFunction(e)
        }
    }

    /**
     * Inline, so apiFunction may call suspend functions when this is used inside a coroutine. It
     * returns null both on failure and when a successful response carries null data.
     */
    inline fun <T> callResponseApi(apiFunction: () -> (BaseResponse<T>)): T? {
        var result: T? = null

        try {
            val response = apiFunction()

            if (response.isSuccess()) {
                result = response.data
            } else {
                hideLoading()
                showToastOrAlert(response)
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
        }

        return result
    }

    /**
     * Returns the raw response and leaves status checks to the caller, usually through complete.
     * Null means the call threw and was already handled.
     */
    inline fun <T> callBaseResponseApi(apiFunction: () -> (BaseResponse<T>)): BaseResponse<T>? {
        var result: BaseResponse<T>? = null

        try {
            result = apiFunction()
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
        }
        return result
    }

    /**
     * Like callBaseResponseApi, but the caller picks whether the default toast is shown and gets
     * the exception through errorFunction.
     */
    inline fun <T> callApiNew(apiFunction: () -> BaseResponse<T>, errorFunction: (e: Exception) -> Unit, showDefaultErrorMessage: Boolean = true): BaseResponse<T>? {

        var result: BaseResponse<T>? = null

        try {
            result = apiFunction()
        } catch (e: Exception) {
            hideLoading()
            handleException(e, showDefaultErrorMessage)
            errorFunction(e)
        }

        return result
    }

    /**
     * Meant for the nullable result of the wrappers. A null receiver means handleException already
     * ran, so only the loader is hidden here.
     */
    inline fun <T> BaseResponse<T>?.complete(apiResponse: (T) -> Unit) {
        if (this != null) {
            if (this.errCode == "0000" && this.data != null) {
                apiResponse(this.data!!)
            } else {
                hideLoading()
                showToastOrAlert(this)
            }
        } else {
            hideLoading()
        }
    }

    /**
     * errorFunction runs only for a response that is not successful, not for a null receiver.
     */
    inline fun <T> BaseResponse<T>?.complete(apiResponse: (T) -> Unit, errorFunction: () -> Unit) {
        if (this != null) {
            if (this.errCode == "0000" && this.data != null) {
                apiResponse(this.data!!)
            } else {
                hideLoading()
                showToastOrAlert(this)
                errorFunction()
            }
        } else {
            hideLoading()
        }
    }

    /**
     * Gives true only when isSuccess holds; the response data is ignored.
     */
    inline fun <T> callBooleanApi(apiFunction: () -> (BaseResponse<T>)): Boolean {
        var result = false

        try {
            val response = apiFunction()

            if (response.isSuccess()) {
                result = true
            } else {
                hideLoading()
                showToastOrAlert(response)
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
        }

        return result
    }

    fun showToastOrAlert(baseResponse: BaseResponse<*>) {

        // "alert" posts errMsg to alertMessage. "redirect" casts data to BaseDataClass; if data is
        // not one, the safe cast gives null and nothing is posted. Any other errType, null
        // included, shows errMsg as a toast.
        when (baseResponse.errType) {
            "alert" -> showAlert(baseResponse.errMsg)
            "redirect" -> showRedirectAlert(baseResponse.data as? BaseDataClass)
            else -> showToast(baseResponse.errMsg)
        }
    }

    fun handleException(ex: Exception, showDefaultErrorMessage: Boolean = true) {

        // Server errors are reported to Crashlytics with the status code and request url
        when (ex) {
            is HttpException -> {
                // Only status codes of 500 and up are recorded. For example, a 404 is not reported
                // but is still shown as the toast "HttpException 404".
                if (ex.code() >= 500){
                    FirebaseCrashlytics.getInstance().setCustomKey("status code", ex.code())
                    FirebaseCrashlytics.getInstance().setCustomKey("request url", ex.response()?.raw()?.request?.url.toString())
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            }
            else -> {
            }
        }

        // Crashlytics reporting above runs even when the default message is turned off.
        if (!showDefaultErrorMessage) return

        when (ex) {
            is UnknownHostException -> {
                // If applicationContext is null, the safe-call chain gives null and showToast
                // posts nothing.
                showToast(ProjectXInitializedManager.applicationContext?.resources?.getString(R.string.no_network))
            }
            is HttpException -> {
                showToast("HttpException ${ex.code()}")

                info("system error: ${ex.message}")
            }
            else -> {
                info("system error: ${ex.message}")

                showToast("system error")
            }
        }
    }

    /**
     * Reads the errMsg field when message is JSON. If parsing fails or the key is missing, the raw
     * message is shown instead. Null or empty input is ignored.
     */
    private fun showErrorMessage(message: String?) {
        message?.let {
            if (message.isNotEmpty()) {
                info("api exception: $it")
                try {
                    val msg = JSONObject(it).getString("errMsg")
                    showToast(msg)
                    info("error msg: $msg")

                } catch (e: Exception) {
                    showToast(message)
                    info("exception showErrorMessage: ${e.message}")
                }
            }
        }
    }

    /**
     * Overload without an error callback; the default error message is always shown.
     */
    fun callApi(apiFunction: () -> Unit) {
        try {
            apiFunction()
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
        }
    }

    /**
     * Not inline, so this lambda cannot call suspend functions, unlike the inline callApiNew
     * overload.
     */
    fun <T> callApiNew(apiFunction: () -> BaseResponse<T>): BaseResponse<T>? {
        var result: BaseResponse<T>? = null

        try {
            result = apiFunction()
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
        }
        return result
    }
    // --------------------------------------------------------------------------------------------- CATCHING
}
