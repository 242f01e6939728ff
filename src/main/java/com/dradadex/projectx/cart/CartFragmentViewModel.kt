/*
 * Cart screen state and server calls. Almost every suspend method calls showLoading, sends one
 * ApiRepository request, then either posts the returned data into cartInfo or checkoutInfo, or
 * returns it to the caller. The posting methods accept only errCode "0000" with non-null data; the
 * returning methods use isSuccess instead. On a thrown exception or a rejected response they call
 * hideLoading and then handleException or showToastOrAlert. On success, none of them calls
 * hideLoading.
 */
package com.dradadex.projectx.cart

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.item.PackageSelectBottomSheetViewModel
import com.dradadex.projectx.model.Action
import com.dradadex.projectx.model.Action_Payload
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.CartAddedCompleteInfo
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.HomeRecommendAllItem
import com.dradadex.projectx.model.ShopCartAddOrRemoveCartInfo
import com.dradadex.projectx.model.ShopCartInfo
import com.dradadex.projectx.model.ShopCartPreprocessInfo
import com.dradadex.projectx.model.ShopCartPreprocessRequestParameter
import com.dradadex.projectx.model.ShopCartRemoveCartRequestParameter
import com.dradadex.projectx.model.ShopCartSelecteItemsRequestParameter
import com.dradadex.projectx.model.ShopCartValidateRequestParameter
import com.dradadex.projectx.utils.NonNullLiveData
import com.dradadex.projectx.utils.ProjectXInitializedManager

import kotlinx.coroutines.flow.Flow

import org.json.JSONArray

class CartFragmentViewModel : BaseViewModel() {

    var deleteList: ArrayList<String> = arrayListOf()
    var deleteDejavuList: ArrayList<String> = arrayListOf()
    val cartInfo: MutableLiveData<ShopCartInfo> = MutableLiveData()
    val checkoutInfo: MutableLiveData<ShopCartPreprocessInfo> = MutableLiveData()
    /**
     * Current source site. selectItems, unSelectItems, deleteItems, postValidate, checkCheckout,
     * getCartHashKey and getDeleteItemsResult read its value when building request bodies; the
     * other methods take the site as a parameter or do not send one.
     */
    var sourceSite = NonNullLiveData<String>("buy123")

    /**
     * Loads 40 items first, two pages of 20, and fetches the next page once the list is within 14
     * items of its end. The factory builds a new CartRecommendItemDataSource for the same site
     * each time the pager needs a fresh source, such as on refresh.
     */
    fun getCartRecommendItems(source_site: String): Flow<PagingData<HomeRecommendAllItem>> {
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                prefetchDistance = 14,
                enablePlaceholders = true,
                initialLoadSize = 40
            ),
            pagingSourceFactory = {
                CartRecommendItemDataSource(source_site)
            }
        ).flow
    }

    /**
     * Writes ref onto the returned ShopCartInfo before posting, so observers of cartInfo receive
     * it with the cart. If the request throws, handleException is called with true and response
     * becomes null.
     */
    suspend fun getCartInfo(source_site: String, ref: String? = null) {
        showLoading()
        val response: BaseResponse<ShopCartInfo>? = try {
            ApiRepository.getCarInfo(source_site) as BaseResponse<ShopCartInfo>
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            null
        }
        response?.let {
            if (it.errCode == "0000" && it.data != null) {
                val dataWithRef = it.data!!
                dataWithRef.ref = ref
                cartInfo.postValue(dataWithRef)
            } else {
                hideLoading()
                showToastOrAlert(it)
            }
        } ?: run {
            hideLoading()
        }
    }

    /**
     * Returns the cart instead of posting it, and passes no second argument to handleException.
     * The second try covers failures inside isSuccess or showToastOrAlert, so they are also
     * reported and yield null.
     */
    suspend fun getCartInfoResponse(source_site: String): ShopCartInfo? {
        showLoading()
        val result = try {
            ApiRepository.getCarInfo(source_site) as BaseResponse<ShopCartInfo>
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
            return null
        }
        return try {
            if (result.isSuccess()) {
                result.data
            } else {
                hideLoading()
                showToastOrAlert(result)
                null
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
            null
        }
    }

    /**
     * Sends the given ids with site and sourceSite.value. The cart the server returns replaces the
     * value of cartInfo.
     */
    suspend fun selectItems(site: String, cartItemIds: List<String>) {
        showLoading()
        val response: BaseResponse<ShopCartInfo>? = try {
            val postBody = ShopCartSelecteItemsRequestParameter(cartItemIds, site, sourceSite.value)
            ApiRepository.selectItems(postBody) as BaseResponse<ShopCartInfo>
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            null
        }
        response?.let {
            if (it.errCode == "0000" && it.data != null) {
                cartInfo.postValue(it.data!!)
            } else {
                hideLoading()
                showToastOrAlert(it)
            }
        } ?: run {
            hideLoading()
        }
    }

    /**
     * Matches selectItems except for the endpoint; it also posts the returned cart to cartInfo.
     */
    suspend fun unSelectItems(site: String, cartItemIds: List<String>) {
        showLoading()
        val response: BaseResponse<ShopCartInfo>? = try {
            val postBody = ShopCartSelecteItemsRequestParameter(cartItemIds, site, sourceSite.value)
            ApiRepository.unSelectItems(postBody) as BaseResponse<ShopCartInfo>
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            null
        }
        response?.let {
            if (it.errCode == "0000" && it.data != null) {
                cartInfo.postValue(it.data!!)
            } else {
                hideLoading()
                showToastOrAlert(it)
            }
        } ?: run {
            hideLoading()
        }
    }

    /**
     * Sets action_is_delete to true on the returned cart before posting, so observers can tell
     * this cart came from a delete.
     */
    suspend fun deleteItems(site: String, cartItemIds: List<String>) {
        showLoading()
        val response: BaseResponse<ShopCartInfo>? = try {
            val postBody = ShopCartRemoveCartRequestParameter(cartItemIds, site, sourceSite.value)
            ApiRepository.deleteCart(postBody) as BaseResponse<ShopCartInfo>
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            null
        }
        response?.let {
            if (it.errCode == "0000" && it.data != null) {
                val logoutInfo = it.data!!
                logoutInfo.action_is_delete = true
                cartInfo.postValue(logoutInfo)
            } else {
                hideLoading()
                showToastOrAlert(it)
            }
        } ?: run {
            hideLoading()
        }
    }

    /**
     * Converts each JSON action into an Action. For example,
     * [{"name":"use","payload":{"coupon_code":"A"}}] becomes name "use" and coupon_code "A", with
     * cart_item_id and points as empty strings, because optString returns "" for absent keys. An
     * entry with no payload object keeps all three payload fields null.
     */
    suspend fun postValidate(site: String, actionsJSONArray: JSONArray) {
        showLoading()
        val response: BaseResponse<ShopCartInfo>? = try {
            // actions starts as null and is filled in further down, once the whole array has been
            // parsed.
            val postBody = ShopCartValidateRequestParameter(site, null, sourceSite.value)
            val jsonArrayParse = arrayListOf<Action>()
            for (index in (0 until actionsJSONArray.length())) {
                // Every entry must be an object; a missing one fails the whole request.
                actionsJSONArray.optJSONObject(index)!!.run {
                    jsonArrayParse.add(Action(null, null).apply {
                        name = this@run.optString("name")
                        payload = Action_Payload(null, null, null).apply {
                            this@run.optJSONObject("payload")?.let {
                                cart_item_id = it.optString("cart_item_id")
                                coupon_code = it.optString("coupon_code")
                                points = it.optString("points")
                            }
                        }
                    })
                }
            }
            postBody.apply {
                this.site = site
                this.actions = jsonArrayParse
            }
            ApiRepository.postValidate(postBody) as BaseResponse<ShopCartInfo>
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            null
        }
        response?.let {
            if (it.errCode == "0000" && it.data != null) {
                cartInfo.postValue(it.data!!)
            } else {
                hideLoading()
                showToastOrAlert(it)
            }
        } ?: run {
            hideLoading()
        }
    }

    /**
     * Returns the raw response without checking errCode, so the caller must decide success.
     * Loading is hidden here only when the request throws.
     */
    suspend fun checkCheckout(): BaseResponse<ShopCartInfo>? {
        showLoading()
        return try {
            val postBody =
                ShopCartPreprocessRequestParameter(ProjectXInitializedManager.SITE, sourceSite.value)
            ApiRepository.checkCheckout(postBody) as BaseResponse<ShopCartInfo>
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
            null
        }
    }

    /**
     * Sends the same body as checkCheckout to the preprocess endpoint, and posts the result to
     * checkoutInfo rather than cartInfo.
     */
    suspend fun getCartHashKey() {
        showLoading()
        val response: BaseResponse<ShopCartPreprocessInfo>? = try {
            val postBody =
                ShopCartPreprocessRequestParameter(ProjectXInitializedManager.SITE, sourceSite.value)
            ApiRepository.postPreprocess(postBody) as BaseResponse<ShopCartPreprocessInfo>
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            null
        }
        response?.let {
            if (it.errCode == "0000" && it.data != null) {
                checkoutInfo.postValue(it.data!!)
            } else {
                hideLoading()
                showToastOrAlert(it)
            }
        } ?: run {
            hideLoading()
        }
    }

    /**
     * showLoading is inside the try, so anything it throws is also turned into handleException and
     * a null result.
     */
    suspend fun getCommodityInfo(id: String, commodityId: String): CommodityData? {
        return try {
            showLoading()
            val result = ApiRepository.getItemInfo(
                id,
                commodityId
            ) as BaseResponse<CommodityData>
            if (result.isSuccess()) {
                result.data
            } else {
                hideLoading()
                showToastOrAlert(result)
                null
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
            null
        }
    }

    /**
     * Same request as deleteItems, but returns the raw response unchecked. It neither marks
     * action_is_delete nor posts to cartInfo.
     */
    suspend fun getDeleteItemsResult(site: String, cartItemIds: List<String>): BaseResponse<ShopCartInfo>? {
        return try {
            showLoading()
            val postBody = ShopCartRemoveCartRequestParameter(cartItemIds, site, sourceSite.value)
            ApiRepository.deleteCart(postBody) as BaseResponse<ShopCartInfo>
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
            null
        }
    }

    /**
     * Calls no showLoading of its own but hides loading on failure. A failed or thrown call yields
     * null, which skips both the toast and the wrapping. On success, a non-null toast_notice is
     * shown first, then the data is wrapped with addToCart.ref, giving CartAddedCompleteInfo(data,
     * ref).
     */
    suspend fun postAddToCart(addToCart: PackageSelectBottomSheetViewModel.AddToCartParameter): CartAddedCompleteInfo? =
        try {
            val result = ApiRepository.addToCart(
                addToCart.shopCartAddCartRequestParameter
            ) as BaseResponse<ShopCartAddOrRemoveCartInfo>
            if (result.isSuccess()) {
                result.data
            } else {
                hideLoading()
                showToastOrAlert(result)
                null
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
            null
        }?.apply {
            this.toast_notice?.let {
                showToast(it)
            }
        }?.let { data -> CartAddedCompleteInfo(data, addToCart.ref) }
}
