/*
 * Backs a shopping-cart screen by calling ApiRepository for cart contents, item selection and
 * deletion, validation, add-to-cart, checkout checks and checkout preprocessing, and by publishing
 * the results through LiveData. Most suspend methods share one flow: showLoading, make the request
 * inside try, and on an exception hide loading and pass it to handleException. When the request
 * returns, errCode "0000" with data is posted to a LiveData; anything else hides loading and goes
 * to showToastOrAlert. The methods marked "不驅動ACTION" return the result to the caller instead of
 * posting it. A second group forwards package-option clicks to one shared OverseaPreselectHelper
 * and mirrors its derived state into LiveData.
 */
package com.fensavel.pinecone.page.cart

import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.item.preselect.OverseaPreselectHelper
import com.dradadex.projectx.item.preselect.PackageSelectBottomSheetViewModel
import com.dradadex.projectx.model.Action
import com.dradadex.projectx.model.Action_Payload
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.CartAddedCompleteInfo
import com.dradadex.projectx.model.Commodity
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.HomeRecommendAllItem
import com.dradadex.projectx.model.SelectedPackageData
import com.dradadex.projectx.model.ShopCartAddOrRemoveCartInfo
import com.dradadex.projectx.model.ShopCartInfo
import com.dradadex.projectx.model.ShopCartPreprocessInfo
import com.dradadex.projectx.model.ShopCartPreprocessRequestParameter
import com.dradadex.projectx.model.ShopCartRemoveCartRequestParameter
import com.dradadex.projectx.model.ShopCartSelecteItemsRequestParameter
import com.dradadex.projectx.model.ShopCartValidateRequestParameter
import com.dradadex.projectx.model.Sku
import com.dradadex.projectx.utils.NonNullLiveData
import com.dradadex.projectx.utils.ProjectXInitializedManager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import org.json.JSONArray

class CartFragmentViewModel : BaseViewModel() {

    /**
     * Receives every successful cart response from getCartInfo, selectItems, unSelectItems,
     * deleteItems and postValidate. It is written with postValue, so those suspend methods may
     * post from any thread.
     */
    val cartInfo = MutableLiveData<ShopCartInfo>()
    val checkoutInfo = MutableLiveData<ShopCartPreprocessInfo>()
    var deleteList = arrayListOf<String?>()
    var deleteDejavuList = arrayListOf<String?>()
    /**
     * Starts as "buy123". Its current value is sent as source_site by the select, unselect,
     * delete, validate, checkout-check, preprocess and getDeleteItemsResult requests. getCartInfo
     * and getCartRecommendItems do not read it and use their own sourceSite parameters instead.
     */
    var sourceSite = NonNullLiveData("buy123")

    /**
     * Loads 40 items first (two pages of 20), then fetches the next page once scrolling comes
     * within 14 items of the loaded end. The factory builds a new CartRecommendItemDataSource each
     * time Paging asks for one, for example after an invalidation.
     */
    fun getCartRecommendItems(sourceSite: String): Flow<PagingData<HomeRecommendAllItem>> {
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                prefetchDistance = 14,
                enablePlaceholders = true,
                initialLoadSize = 40
            ),
            pagingSourceFactory = {
                CartRecommendItemDataSource(sourceSite)
            }
        ).flow
    }

    /*
    購物車內容
     */
    suspend fun getCartInfo(sourceSite: String, ref: String? = null) {
        // Stays null when the request throws. In that case the exception was already handled, and
        // the null branch below only hides loading.
        var result: BaseResponse<ShopCartInfo>? = null
        showLoading()
        try {
            result = ApiRepository.getCarInfo(sourceSite)
        } catch (exception: Exception) {
            hideLoading()
            handleException(exception, true)
        }

        if (result != null) {
            // This parameter shadows the sourceSite field. On success the caller's ref is copied
            // onto the response data, so observers of cartInfo receive it along with the cart.
            if (result.errCode == "0000" && result.data != null) {
                result.data!!.ref = ref
                cartInfo.postValue(result.data)
            } else {
                hideLoading()
                showToastOrAlert(result)
            }
        } else {
            hideLoading()
        }
    }

    /**取得購物車內容，不驅動ACTION*/
    suspend fun getCartInfoResponse(sourceSite: String): ShopCartInfo? {
        showLoading()
        return try {
            val result = ApiRepository.getCarInfo(sourceSite)
            if (result.isSuccess()) {
                result.data
            } else {
                hideLoading()
                showToastOrAlert(result)
                null
            }
        } catch (exception: Exception) {
            hideLoading()
            handleException(exception)
            null
        }
    }

    /*
    購物車加選
     */
    suspend fun selectItems(site: String, cartItemIds: List<String>?) {
        // Same request-and-post flow as getCartInfo, but it posts no ref. source_site comes from
        // the sourceSite field, not from a parameter.
        var result: BaseResponse<ShopCartInfo>? = null
        showLoading()
        try {
            val parameters = ShopCartSelecteItemsRequestParameter(
                cartItemIds = cartItemIds,
                site = site,
                source_site = sourceSite.value)
            result = ApiRepository.selectItems(parameters)
        } catch (exception: Exception) {
            hideLoading()
            handleException(exception, true)
        }

        if (result != null) {
            if (result.errCode == "0000" && result.data != null) {
                cartInfo.postValue(result.data)
            } else {
                hideLoading()
                showToastOrAlert(result)
            }
        } else {
            hideLoading()
        }
    }

    /*
        購物車取消選取
     */
    suspend fun unSelectItems(site: String, cartItemIds: List<String>?) {
        // Mirrors selectItems with the same request type, but calls the unselect endpoint.
        var result: BaseResponse<ShopCartInfo>? = null
        showLoading()
        try {
            val parameters = ShopCartSelecteItemsRequestParameter(
                cartItemIds = cartItemIds,
                site = site,
                source_site = sourceSite.value)
            result = ApiRepository.unSelectItems(parameters)
        } catch (exception: Exception) {
            hideLoading()
            handleException(exception, true)
        }

        if (result != null) {
            if (result.errCode == "0000" && result.data != null) {
                cartInfo.postValue(result.data)
            } else {
                hideLoading()
                showToastOrAlert(result)
            }
        } else {
            hideLoading()
        }

    }
    /*
    刪除購物車商品
    */
    suspend fun deleteItems(site: String, cartItemIds: List<String>?) {
        // Same flow as selectItems, using the remove-cart request.
        var result: BaseResponse<ShopCartInfo>? = null
        showLoading()
        try {
            val parameters = ShopCartRemoveCartRequestParameter(
                cartItemIds = cartItemIds,
                site = site,
                source_site = sourceSite.value)
            result = ApiRepository.deleteCart(parameters)
        } catch (exception: Exception) {
            hideLoading()
            handleException(exception, true)
        }

        if (result != null) {
            if (result.errCode == "0000" && result.data != null) {
                // Flags the posted cart as the result of a deletion, so cartInfo observers can
                // tell it apart from the other refreshes posted to the same LiveData.
                result.data!!.action_is_delete = true
                cartInfo.postValue(result.data)
            } else {
                hideLoading()
                showToastOrAlert(result)
            }
        } else {
            hideLoading()
        }

    }

    /* 將 actions JSON 轉成請求參數後驗證購物車 */
    suspend fun postValidate(site: String, actionJSONArray : JSONArray) {
        // Each array element becomes an Action. Its name comes from "name", and its payload fields
        // are read from the nested "payload" object. For example,
        // {"name":"x","payload":{"coupon_code":"A1"}} yields name "x", coupon_code "A1", and empty
        // strings for cart_item_id and points, because optString returns "" for a missing key. A
        // missing payload object leaves all three fields null.
        var result: BaseResponse<ShopCartInfo>? = null
        showLoading()
        try {
            val param = ShopCartValidateRequestParameter(site = site, actions = null, source_site = sourceSite.value)
            val actions = mutableListOf<Action>()
            for (i in 0 until actionJSONArray.length()) {
                val item = actionJSONArray.optJSONObject(i)
                val action = Action(name = null, payload = null).apply {
                    this.name = item.optString("name")
                }

                val payload = Action_Payload(coupon_code = null, cart_item_id = null, points = null)
                payload.apply {
                    // This local shadows the outer payload and holds the JSON object. The
                    // assignments target the Action_Payload receiver of apply.
                    val payload = item.optJSONObject("payload")
                    this.cart_item_id = payload?.optString("cart_item_id")
                    this.coupon_code = payload?.optString("coupon_code")
                    this.points = payload?.optString("points")
                }

                action.payload = payload
                actions.add(action)
            }
            // The request is first built with actions = null. The parsed list is set here, just
            // before sending.
            param.apply {
                this.site = site
                this.actions = actions
            }

            result = ApiRepository.postValidate(param)
        } catch (exception: Exception) {
            hideLoading()
            handleException(exception, true)
        }

        if (result != null) {
            if (result.errCode == "0000" && result.data != null) {
                cartInfo.postValue(result.data)
            } else {
                hideLoading()
                showToastOrAlert(result)
            }
        } else {
            hideLoading()
        }

    }

    /**
     * Created on first access. All preselect methods below share this one instance and its state.
     */
    private val overseaPreselectHelper: OverseaPreselectHelper by lazy { OverseaPreselectHelper() }

    /**
     * Holds the map produced by the helper's checkProcess, keyed by String with a Boolean flag per
     * key.
     */
    private val _enableStatusMapLiveData = MutableLiveData<ArrayMap<String, Boolean>>()
    val enableStatusMapLiveData: LiveData<ArrayMap<String, Boolean>>
        get() = _enableStatusMapLiveData

    private val _skuGeneratedByUserInputLiveData = MutableLiveData<Sku>()
    val skuGeneratedByUserInputLiveData: LiveData<Sku>
        get() = _skuGeneratedByUserInputLiveData

    val preselectSelectedCommodityDataLiveData = MutableLiveData<CommodityData>()

    /* 加入購物車成功後的資訊 */
    val cartAddedCompleteInfo = MutableLiveData<CartAddedCompleteInfo>()

    private val _userSelectedOptionStrLiveData = MutableLiveData<String>()
    val userSelectedOptionStrLiveData: LiveData<String>
        get() = _userSelectedOptionStrLiveData

    /**
     * Hands the commodity to the shared helper. The other preselect methods query that same helper
     * instance.
     */
    fun initOverseaPreselectHelper(commodity: Commodity) {
        overseaPreselectHelper.initOverseaPreselectHelper(commodity)
    }

    fun initCheckPreselectItemEnableStatus() {
        // Runs in viewModelScope, which uses the main dispatcher, so the setValue assignment is
        // legal. The coroutine is cancelled when the view model is cleared.
        viewModelScope.launch {
            _enableStatusMapLiveData.value = overseaPreselectHelper.checkProcess()
        }
    }

    /**
     * Asks the helper on every read and keeps no cached copy.
     */
    val skuInfoByUserInputValue: Sku?
        get() = overseaPreselectHelper.getSkuBy()

    fun onOverseaPreselectItemClicked(
        sectionPosition: Int, position: Int, propertyId: Int?, valueId: Int?) {

        // The click is applied to the helper first. The option string, enable map and sku below
        // are all re-derived from that updated state. They use setValue, so callers must be on the
        // main thread.
        val map = overseaPreselectHelper.onPreselectItemClicked(
            sectionPosition,
            position,
            propertyId,
            valueId,
            )
        _userSelectedOptionStrLiveData.value =
            overseaPreselectHelper.getUserSelectedOptionStr(map)
        _enableStatusMapLiveData.value = overseaPreselectHelper.checkProcess()
        _skuGeneratedByUserInputLiveData.value = overseaPreselectHelper.getSkuBy()
    }

    /**
     * The helper's returned list is used to build the sku, and it is also handed back to the
     * caller. The option string is computed from the helper's current selection.
     */
    fun initSelectedPackageData(selectedPackageData: SelectedPackageData): List<String>? {
        val result = overseaPreselectHelper.initSelectedPackageData(selectedPackageData)
        _skuGeneratedByUserInputLiveData.value =
            overseaPreselectHelper.getSkuBy(result)
        _userSelectedOptionStrLiveData.value =
            overseaPreselectHelper.getUserSelectedOptionStr()
        return result
    }

    /**
     * On success, loading is hidden, then any toast_notice is shown. After that,
     * CartAddedCompleteInfo is posted, pairing the response data with the caller's ref.
     */
    suspend fun addToCart(parameter: PackageSelectBottomSheetViewModel.AddToCartParameter) {
        var result: BaseResponse<ShopCartAddOrRemoveCartInfo>? = null
        showLoading()
        try {
            result = ApiRepository.addToCart(parameter.shopCartAddCartRequestParameter)
        } catch (exception: Exception) {
            hideLoading()
            handleException(exception, true)
            hideLoading()
        }

        if (result != null) {
            if (result.errCode == "0000" && result.data != null) {
                hideLoading()
                result.data!!.toast_notice?.let{
                    showToast(it)
                }
                cartAddedCompleteInfo.postValue(
                    CartAddedCompleteInfo(result.data!!, parameter.ref))
            } else {
                hideLoading()
                showToastOrAlert(result)
            }
        } else {
            hideLoading()
        }
    }

    /**
     * 加入購物車並回傳完成資訊，不更新 cartAddedCompleteInfo
     */
    suspend fun postAddToCart(parameter: PackageSelectBottomSheetViewModel.AddToCartParameter): CartAddedCompleteInfo? {
        // This method never calls showLoading itself, but it still hides loading on the error and
        // exception paths. Success is decided by isSuccess().
        val data: ShopCartAddOrRemoveCartInfo? = try {
            val result = ApiRepository.addToCart(parameter.shopCartAddCartRequestParameter)
            if (result.isSuccess()) {
                result.data
            } else {
                hideLoading()
                showToastOrAlert(result)
                null
            }
        } catch (exception: Exception) {
            hideLoading()
            handleException(exception)
            null
        }
        // The toast appears only when data came back non-null. The result carries parameter.ref
        // just as addToCart's does.
        return data?.let {
            it.toast_notice?.let { notice ->
                showToast(notice)
            }
            CartAddedCompleteInfo(it, parameter.ref)
        }
    }

    /**
     * Returns the raw response without checking errCode or showing toasts, so the caller must
     * inspect it. The result is null only after an exception. Loading is left shown whenever a
     * response arrives. The site comes from ProjectXInitializedManager.SITE.
     */
    suspend fun checkCheckout():BaseResponse<ShopCartInfo>?{
        var result: BaseResponse<ShopCartInfo>? = null

        showLoading()
        try {
            val parameters = ShopCartPreprocessRequestParameter(
                site = ProjectXInitializedManager.SITE,
                source_site = sourceSite.value
            )

            result = ApiRepository.checkCheckout(parameters)
        } catch (exception: Exception) {
            hideLoading()
            handleException(exception)
        }

        return result
    }
    /*
    結帳前預處理，取得結帳資訊
     */
    suspend fun getCartHashKey() {
        // Uses the same preprocess parameters as checkCheckout, but posts a successful result to
        // checkoutInfo rather than returning it.
        var result: BaseResponse<ShopCartPreprocessInfo>? = null
        showLoading()
        try {
            val parameters = ShopCartPreprocessRequestParameter(
                site = ProjectXInitializedManager.SITE,
                source_site = sourceSite.value)
            result = ApiRepository.postPreprocess(parameters)
        } catch (exception: Exception) {
            hideLoading()
            handleException(exception, true)
        }

        if (result != null) {
            if (result.errCode == "0000" && result.data != null) {
                checkoutInfo.postValue(result.data)
            } else {
                hideLoading()
                showToastOrAlert(result)
            }
        } else {
            hideLoading()
        }

    }

    /* 取得商品詳細資訊 */
    suspend fun getCommodityInfo(id: String, commodityId: String): CommodityData? {
        // showLoading runs inside the try. On success the data is both posted to
        // preselectSelectedCommodityDataLiveData and returned, and null data is neither posted nor
        // treated as a failure.
        return try {
            showLoading()
            val result = ApiRepository.getItemInfo(id, commodityId)
            if (result.isSuccess()) {
                result.data?.let { preselectSelectedCommodityDataLiveData.postValue(it) }
                result.data
            } else {
                hideLoading()
                showToastOrAlert(result)
                null
            }
        } catch (exception: Exception) {
            hideLoading()
            handleException(exception)
            null
        }
    }

    /**刪除商品，但不驅動action*/
    suspend fun getDeleteItemsResult(site: String, cartItemIds: List<String>): BaseResponse<ShopCartInfo>? {
        // Sends the same remove request as deleteItems, but returns the raw response. It does not
        // check errCode, set action_is_delete or post to cartInfo. The result is null only after
        // an exception.
        return try {
            showLoading()
            val parameters = ShopCartRemoveCartRequestParameter(
                cartItemIds = cartItemIds,
                site = site,
                source_site = sourceSite.value
            )
            ApiRepository.deleteCart(parameters)
        } catch (exception: Exception) {
            hideLoading()
            handleException(exception)
            null
        }
    }


}
