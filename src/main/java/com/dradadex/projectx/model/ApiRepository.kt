/*
 * Wraps the app's HTTP endpoints in one stateless singleton of suspend functions, so coroutine
 * callers never touch Retrofit directly. Most methods pass their arguments unchanged to the
 * service from RetrofitManager.getApiService(). Only device sync goes through
 * getDejavuApiService() instead. The remaining methods shape the request first: checkout, payment,
 * phone-verification and flash-sale reminder calls turn a map or object into a JSON string and
 * wrap it as an application/json RequestBody, while a few choose between two service overloads or
 * build a relative path from a caller string. ProjectXInitializedManager.SITE and deviceId are
 * read at call time, and nothing here catches exceptions, so service failures reach the caller
 * unchanged.
 */
package com.dradadex.projectx.model

import androidx.collection.ArrayMap

import com.google.gson.Gson
import com.dradadex.projectx.api.RetrofitManager
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import retrofit2.http.Body
import retrofit2.http.Part

/**
 * Keeps no fields and caches nothing, so every call goes to the service again and two calls may
 * return different data.
 */
object ApiRepository {

    /**
     * Sends the value ProjectXInitializedManager.deviceId holds at the moment of the call and
     * discards the service result, so a caller learns of failure only through a thrown exception.
     */
    suspend fun syncDeviceByUUID() {
        RetrofitManager.getDejavuApiService().syncDeviceByUUID(ProjectXInitializedManager.deviceId)
    }

    suspend fun getCartItemCount() =
        RetrofitManager.getApiService().getCartItemCount()

    suspend fun getCartConfig(site: String) =
        RetrofitManager.getApiService().getCartConfig()

    /**
     * Cart mutations like this one hand the caller's typed parameter object straight to the
     * service; turning it into a request body happens outside this object.
     */
    suspend fun addToCart(@Body parameter: ShopCartAddCartRequestParameter) =
        RetrofitManager.getApiService().addToCart(parameter)

    suspend fun deleteCart(@Body parameter: ShopCartRemoveCartRequestParameter) =
        RetrofitManager.getApiService().deleteCart(parameter)

    suspend fun selectItems(@Body parameter: ShopCartSelecteItemsRequestParameter) =
        RetrofitManager.getApiService().selectItems(parameter)

    suspend fun unSelectItems(@Body parameter: ShopCartSelecteItemsRequestParameter) =
        RetrofitManager.getApiService().unSelectItems(parameter)

    suspend fun getCarInfo(source_site: String) =
        RetrofitManager.getApiService().getCartInfo(source_site)

    suspend fun clearInvalidItems(@Body parameter: ShopCartClearInvalidItemsRequestParameter) =
        RetrofitManager.getApiService().clearInvalidItems(parameter)

    /**
     * checkCheckout and postPreprocess take the same ShopCartPreprocessRequestParameter type, so
     * one built object can be sent to either endpoint.
     */
    suspend fun checkCheckout(@Body parameter: ShopCartPreprocessRequestParameter) =
        RetrofitManager.getApiService().checkCheckout(parameter)

    suspend fun postPreprocess(@Body parameter: ShopCartPreprocessRequestParameter) =
        RetrofitManager.getApiService().postPreprocess(parameter)

    suspend fun postValidate(@Body parameter: ShopCartValidateRequestParameter) =
        RetrofitManager.getApiService().postValidate(parameter)

    suspend fun getCartRecommend(source_site: String) =
        RetrofitManager.getApiService().getCartRecommendCommodity(source_site)

    suspend  fun getCheckoutInfo(hashKey: String) =
        RetrofitManager.getApiService().getCheckoutInfo(hashKey)

    suspend  fun getImmutableData(sourceSite: String) =
        RetrofitManager.getApiService().getImmutableData(sourceSite)

    suspend  fun getUserInfo(sourceSite: String) =
        RetrofitManager.getApiService().getUserInfo(sourceSite)

    /**
     * Serializes buyerInfo with a fresh Gson instance instead of a converter, so the JSON keys
     * follow Gson's default naming for BuyerInfo's fields, and the exact string is logged before
     * it is sent.
     */
    suspend  fun postOrder(buyerInfo : BuyerInfo): BaseResponse<OrderApiResponse> {
        val strJson = Gson().toJson(buyerInfo) // 將 BuyerInfo 物件轉為 JSON 字串
        XLog.i("postOrderTAG", "postOrder, strJson=$strJson")
        val requestBody = strJson.toRequestBody("application/json".toMediaTypeOrNull()) // 創建 RequestBody
        return RetrofitManager.getApiService().postOrder(requestBody)
    }

    suspend  fun postPaymentPay(site: String,
                                source_site: String,
                                xOrderNo: String,
                                hashKey: String
    ): BaseResponse<Map<String, String>> {

        // Builds the payment body by hand from four strings, each stored under its key exactly as
        // written: xOrderNo keeps camel case while source_site stays snake case.
        val jsonBody = JSONObject(
            mapOf(
                "site" to site,
                "source_site" to source_site,
                "xOrderNo" to xOrderNo,
                "hashKey" to hashKey
            )
        ).toString()

        // toMediaTypeOrNull returns null only for a malformed type string; "application/json"
        // parses, so the body always carries that content type.
        val requestBody = jsonBody.toRequestBody("application/json".toMediaTypeOrNull())

        return RetrofitManager.getApiService().postPaymentPay(requestBody)
    }

    /**
     * Unlike most methods here, returns a raw Map instead of a BaseResponse, so callers read the
     * server's fields by key and do their own casts.
     */
    suspend  fun postVerifyPhone(phone: String, source_site: String): Map<String, Any> {
        // is_hacker is always sent as the JSON boolean false; the phone number goes under
        // verify_phone.
        val jsonBody = JSONObject(
            mapOf(
                "verify_phone" to phone,
                "is_hacker" to false,
                "source_site" to source_site
            )
        ).toString()

        val requestBody = jsonBody.toRequestBody("application/json".toMediaTypeOrNull())

        return RetrofitManager.getApiService().postCheckoutGetVerifyNumber(requestBody)
    }

    suspend  fun postCheckoutVerify(sourceSite: String,
                                    verifyCode: String,
                                    verifyPhone: String): Map<String, Any> {
        // site comes from ProjectXInitializedManager.SITE while source_site comes from the caller,
        // so the two values may differ in one request.
        val jsonBody = JSONObject(
            mapOf(
                "site" to ProjectXInitializedManager.SITE,
                "source_site" to sourceSite,
                "verify" to verifyCode,
                "verify_phone" to verifyPhone
            )
        ).toString()

        val requestBody = jsonBody.toRequestBody("application/json".toMediaTypeOrNull())

        return RetrofitManager.getApiService().postCheckoutVerify(requestBody)
    }

    suspend  fun getOrderInfoForTracking(x_order_no: String): BaseResponse<OrderSuccessTrackingInfoData> =
        RetrofitManager.getApiService().getOrderInfoOnOrderSuccess(x_order_no)

    suspend  fun deleteUserAddress(id: String): BaseResponse<UserAddressModel> =
        RetrofitManager.getApiService().deleteUserAddress(id)

    suspend fun getUserAddress(): BaseResponse<UserAddressModel> =
        RetrofitManager.getApiService().getUserAddress()

    suspend fun postUserAddress(userAddress: PostUserAddressModel): BaseResponse<UserAddressModel> =
        RetrofitManager.getApiService().postUserAddress(userAddress)

    /**
     * Only whether gmc is null matters, because its value is never sent: any non-null value, even
     * an empty string, makes the call pass "1" as the third argument.
     */
    suspend  fun getItemInfo(id: String, commodityId : String, gmc: String? = null): BaseResponse<CommodityData> {
        return if (gmc == null) {
            RetrofitManager.getApiService().getItemInfo(id, commodityId)
        } else {
            RetrofitManager.getApiService().getItemInfo(id, commodityId, "1")
        }
    }

    /**
     * Follows the same rule as getItemInfo: a null gmc uses the one-argument form, and anything
     * else adds "1".
     */
    suspend fun getItemInfByUrl(url: String, gmc: String? = null): BaseResponse<CommodityData> {
        return if (gmc == null) {
            RetrofitManager.getApiService().getItemInfByUrl(url)
        } else {
            RetrofitManager.getApiService().getItemInfByUrl(url, "1")
        }
    }

    suspend fun getRecommend(displayId: String) =
        RetrofitManager.getApiService().getRecommend(displayId)

    suspend fun getRecommendCustomization(displayId: String) =
        RetrofitManager.getApiService().getRecommendCustomization(displayId)

    suspend fun getItemPromotions(displayId: String) =
        RetrofitManager.getApiService().getItemPromotions(displayId)

    suspend fun getInitializationPage() =
        RetrofitManager.getApiService().getInitializationPage()

    suspend fun getItemCouponList(displayId: String) =
        RetrofitManager.getApiService().getItemCouponList(displayId)

    suspend fun getUserItemCouponList(displayId: String) =
        RetrofitManager.getApiService().getUserItemCouponList(displayId)

    /**
     * params is appended verbatim to the path, so it must carry its own leading separator; with
     * "?code=A1" the request path becomes "/coupon/applyLoginCoupon?code=A1".
     */
    suspend fun getClickApplyCoupon(params: String) =
        RetrofitManager.getApiService().getClickApplyCoupon("/coupon/applyLoginCoupon$params")

    suspend fun getUserDiscountPrice(displayId: String, params: String) =
        RetrofitManager.getApiService().getUserDiscountPrice(displayId, params)

    suspend fun getLoginCouponStatus(displayId: String) =
        RetrofitManager.getApiService().getLoginCouponStatus(displayId)

    suspend fun getGuarantee(displayId: String) =
        RetrofitManager.getApiService().getGuarantee(displayId)

    suspend fun getExtraBannerInfo(displayId: String) =
        RetrofitManager.getApiService().getExtraBannerInfo(displayId)

    suspend fun getPaymentsInfo(displayId: String) =
        RetrofitManager.getApiService().getPaymentsInfo(displayId)

    suspend fun getRewards(displayId: String) =
        RetrofitManager.getApiService().getRewards(displayId)

    suspend fun getInitialization() =
        RetrofitManager.getApiService().getInitialization()

    suspend fun addFavourCommodity(id: String) =
        RetrofitManager.getApiService().addFavourCommodity(id)

    suspend fun removeFavourCommodity(id: String) =
        RetrofitManager.getApiService().removeFavourCommodity(id)

    suspend fun getShippingAndShipmentInfo(id: String) =
        RetrofitManager.getApiService().getShippingAndShipmentInfo(id)

    suspend fun getOrdersBaseInfo() =
        RetrofitManager.getApiService().getOrdersBaseInfo()

    suspend fun getOrdersList(next: String, type: String) =
        RetrofitManager.getApiService().getOrdersList(next, type)

    suspend fun getOrdersInfo(order_no: String) =
        RetrofitManager.getApiService().getOrdersInfo(order_no)

    suspend fun getReviewListInfo(order_no: String) =
        RetrofitManager.getApiService().getReviewListInfo(order_no)

    /**
     * Multipart parts are forwarded in declaration order; images is an array, so zero or more
     * image parts travel alongside the comment, order number, rating and sub-order text parts.
     */
    suspend fun postReviewCreate(@Part("comment") comment: RequestBody, @Part images: Array<MultipartBody.Part>, @Part("order_no") orderNo: RequestBody, @Part("rating") rating: RequestBody, @Part("sub_order_id") subOrderId: RequestBody) =
        RetrofitManager.getApiService().postReviewCreateInfo(comment, images, orderNo, rating, subOrderId)

    /**
     * getOrdersList takes next before type, but this method takes type before next; each forwards
     * in its own order, so swapping the two strings at a call site silently sends wrong values.
     */
    suspend fun getVouchers(type: String, next: String) =
        RetrofitManager.getApiService().getVouchers(type, next)

    suspend fun getUserDashBoard() =
        RetrofitManager.getApiService().getUserDashBoard()

    /**
     * All six query values are strings, including pageSize and page, so callers convert numbers
     * themselves, for example page 2 as "2".
     */
    suspend fun getCommodityReviewListData(displayId: String, pageSize: String, page: String, sorting: String, direction: String, filter: String): BaseResponse<CommodityReview> {
        return RetrofitManager.getApiService().getCommodityReviewListData(displayId, pageSize, page, sorting, direction, filter)
    }

    suspend fun getAutoCompleteData(queryText: String): BaseResponse<AutoCompleteData> {
        return RetrofitManager.getApiService().getAutoCompleteData(queryText)
    }

    suspend fun postReviewLike(review_id: String, doLike: Boolean, displayId: String, contractId: String): BaseResponse<ReviewLikeUnlikeResponse> {
        // One request object serves both actions, built from SITE plus the caller's displayId,
        // review_id and contractId in that constructor order.
        val parameters = ReviewLikeOrUnlikeRequestParameter(
            ProjectXInitializedManager.SITE, displayId,
            review_id, contractId
        )
        // doLike only picks the endpoint; review_id goes both as the first service argument and
        // inside the body.
        return if (doLike) {
            RetrofitManager.getApiService().postLikeReview(review_id, parameters)
        } else {
            RetrofitManager.getApiService().postUnlikeReview(review_id, parameters)
        }
    }

    suspend fun getSearchFiltersByKeyword(queryText: String) =
        RetrofitManager.getApiService().getSearchFiltersByKeyword(queryText)

    suspend fun getV2SearchFiltersByKeyword(queryText: String, queryMap: Map<String, String>) =
        RetrofitManager.getApiService().getV2SearchFiltersByKeyword(queryText, queryMap)

    suspend fun getSearchResultByKeyword(searchKeyword: String, sorting: String, direction: String, page: Int?, queryMap: ArrayMap<String, String>? = null): BaseResponse<XProjSearchResultData> {
        // A null queryMap becomes an empty map, so the service always receives a non-null map of
        // extra query entries; page stays nullable and is passed as given.
        return RetrofitManager.getApiService().getSearchResultByKeyword(searchKeyword, sorting, direction, page, queryMap ?: emptyMap())
    }

    suspend fun getIncentivePopup(popupType: String): BaseResponse<IncentivePopupModel> {
        return RetrofitManager.getApiService().getIncentivePopup(popupType)
    }

    suspend fun getGrayBar(user: String): BaseResponse<GrayBarModel> {
        return RetrofitManager.getApiService().getGrayBar(user)
    }

    suspend fun getCouponOverlay(user: String): BaseResponse<CouponOverlayModel> {
        return RetrofitManager.getApiService().getCouponOverlay(user)
    }

    suspend fun getLoginCoupon(apiParam: String): BaseResponse<CouponOverlayModel> {
        return RetrofitManager.getApiService().getLoginCoupon("/coupon/applyLoginCoupon$apiParam")
    }

    /**
     * fields is a query of "&fields[]=name" entries; empty asks for every module.
     */
    suspend fun getHomepageData(fields: String = ""): BaseResponse<Map<String, HomepageData>> {
        return if (fields.isEmpty()) {
            RetrofitManager.getApiService().getHomepageData()
        } else {
            // Strips at most one leading & so the first entry follows ? directly:
            // "&fields[]=a&fields[]=b" becomes "/home/modules?fields[]=a&fields[]=b", and a string
            // with no leading & is appended unchanged.
            RetrofitManager.getApiService().getHomepageData("/home/modules?" + fields.removePrefix("&"))
        }
    }

    suspend fun getHomeNewProductData(): BaseResponse<NewCommodityData> {
        return RetrofitManager.getApiService().getHomeNewProductData()
    }

    suspend fun getFlashSaleLimitDataBuy123Only(): BaseResponse<FlashSaleGroupsModel> {
        return RetrofitManager.getApiService().getFlashSaleLimitDataBuy123Only(1)
    }

    suspend fun getRecentlyViewedData(): BaseResponse<RecentlyViewed> {
        return RetrofitManager.getApiService().getRecentlyViewedData()
    }

    suspend fun getFlashSaleNormalDataBuy123Only(): BaseResponse<FlashSaleGroupsModel> {
        return RetrofitManager.getApiService().getFlashSaleNormalDataBuy123Only()
    }

    suspend fun getCurationThemesData(): BaseResponse<CurationThemes> {
        return RetrofitManager.getApiService().getCurationThemesData()
    }

    suspend fun getLightWeightThemesData(): BaseResponse<LightweightThemes> {
        return RetrofitManager.getApiService().getLightWeightThemesData()
    }

    suspend fun getHotSearchData(): BaseResponse<HotSearch> {
        return RetrofitManager.getApiService().getHotSearchData()
    }

    suspend fun getPremiumCommodities(): BaseResponse<PremiumCommodityData> {
        return RetrofitManager.getApiService().getPremiumCommodities()
    }

    suspend fun getHotCategoryData(): BaseResponse<HotCategory> {
        return RetrofitManager.getApiService().getHotCategoryData()
    }

    suspend fun getPremiumMerchant(): BaseResponse<PremiumMerchantData> {
        return RetrofitManager.getApiService().getPremiumMerchant()
    }

    suspend fun getUserPoints(): BaseResponse<UserPoints> {
        return RetrofitManager.getApiService().getUserPoints()
    }

    /**
     * deviceHash and page pass through unchanged; this method and getRecommendCommodity differ
     * only in service method and result type.
     */
    suspend fun getHomeRecommendCommodity(deviceHash: String, page: Int): BaseResponse<HomeRecommendItem> {
        return RetrofitManager.getApiService().getHomeRecommendCommodity(deviceHash, page)
    }

    suspend fun getRecommendCommodity(deviceHash: String, page: Int): BaseResponse<PersonalizedItems> {
        return RetrofitManager.getApiService().getRecommendCommodity(deviceHash, page)
    }

    suspend fun getFlashSaleTabs(): BaseResponse<FlashSaleTabsModel> {
        return RetrofitManager.getApiService().getFlashSaleTabs()
    }

    suspend fun getFlashSaleTabGroups(tabDisplayId: String, commodityId: String?): BaseResponse<FlashSaleGroupsModel> {
        // Blank ids count as missing: null, "" and "  " all take the one-argument overload, and
        // only a non-blank id is sent to the service.
        return if (commodityId?.isNotBlank() == true) {
            RetrofitManager.getApiService().getFlashSaleTabGroups(tabDisplayId, commodityId)
        } else {
            RetrofitManager.getApiService().getFlashSaleTabGroups(tabDisplayId)
        }
    }

    suspend fun getFlashSaleReminderMessage(@Body flashSaleRemindBody: Map<String, Any?>): BaseResponse<FlashSaleRemindMsg> {
        // Converts the caller's map with org.json, so the caller chooses every key and value in
        // the reminder body.
        val jsonBody = JSONObject(flashSaleRemindBody).toString()
        val requestBody = jsonBody.toRequestBody("application/json".toMediaTypeOrNull())
        return RetrofitManager.getApiService().getFlashSaleReminderMessage(requestBody)
    }

    suspend fun getKycInformation(): BaseResponse<UserKycInfoData> {
        return RetrofitManager.getApiService().getKycInformation()
    }

    suspend fun postKycVerificationCreate(
        @Part self_identity_card: MultipartBody.Part,
        @Part identity_card: MultipartBody.Part,
        @Part("name") name: RequestBody,
        @Part("phone") phone: RequestBody,
    ): BaseResponse<UserKycInfoData> {
        // Forwards both image parts, then the name and phone text parts, in the order the service
        // expects them.
        return RetrofitManager.getApiService().postKycVerificationCreate(self_identity_card, identity_card, name, phone)
    }

    suspend fun postCheckoutOtpVerify(
        sourceSite: String,
        hashCode: String,
        optCode: String
    ): BaseResponse<Map<String, String>> {
        // hash_code carries the caller's hashCode string, not Kotlin's hashCode(), and the optCode
        // parameter is sent under the key otp_code.
        val jsonBody = JSONObject(
            mapOf(
                "site" to ProjectXInitializedManager.SITE,
                "source_site" to sourceSite,
                "hash_code" to hashCode,
                "otp_code" to optCode
            )
        ).toString()
        val requestBody = jsonBody.toRequestBody("application/json".toMediaTypeOrNull())
        return RetrofitManager.getApiService().postCheckoutOtpVerify(requestBody)
    }

    suspend fun postCheckoutOtpCode(
        sourceSite: String,
        hashCode: String,
        buyerName: String,
        buyerPhone: String
    ): BaseResponse<LinkActionDialogModel> {
        // device is fixed to "android"; buyer_name and buyer_phone come from the caller, in a body
        // keyed the same way as the resend request.
        val jsonBody = JSONObject(
            mapOf(
                "site" to ProjectXInitializedManager.SITE,
                "source_site" to sourceSite,
                "hash_code" to hashCode,
                "buyer_phone" to buyerPhone,
                "buyer_name" to buyerName,
                "device" to "android"
            )
        ).toString()
        val requestBody = jsonBody.toRequestBody("application/json".toMediaTypeOrNull())
        return RetrofitManager.getApiService().postCheckoutOtpCode(requestBody)
    }

    suspend fun postCheckoutReOtpCode(
        sourceSite: String,
        hashCode: String,
        buyerName: String,
        buyerPhone: String
    ): BaseResponse<LinkActionDialogModel> {
        // Builds a body identical to postCheckoutOtpCode's and differs only in the service method
        // called, so a change to the keys in one does not reach the other.
        val jsonBody = JSONObject(
            mapOf(
                "site" to ProjectXInitializedManager.SITE,
                "source_site" to sourceSite,
                "hash_code" to hashCode,
                "buyer_phone" to buyerPhone,
                "buyer_name" to buyerName,
                "device" to "android"
            )
        ).toString()
        val requestBody = jsonBody.toRequestBody("application/json".toMediaTypeOrNull())
        return RetrofitManager.getApiService().postCheckoutReOtpCode(requestBody)
    }

    suspend fun updateOrderLineId(accessToken: String): BaseResponse<JSONObject> {
        // The access token is wrapped in UpdateOrderLineIdParameter rather than a hand-built JSON
        // string, and the result is typed as BaseResponse<JSONObject>.
        return RetrofitManager.getApiService().updateOrderLineId(UpdateOrderLineIdParameter(accessToken))
    }

    suspend fun getLightweightRecommendData(): BaseResponse<LightweightRecommend> {
        return RetrofitManager.getApiService().getLightweightRecommendData()
    }

    suspend fun getHotKeywords(): BaseResponse<HotKeywordData> {
        return RetrofitManager.getApiService().getHotKeywords()
    }

    /**
     * Shares HotKeywordData with getHotKeywords, so the personalized and general keyword lists can
     * be handled by the same model.
     */
    suspend fun getPersonalizeHotKeywords(): BaseResponse<HotKeywordData> {
        return RetrofitManager.getApiService().getPersonalizeHotKeywords()
    }
}
