/*
 * Declares the Retrofit endpoints for search, home modules, flash sales, orders, user data,
 * reviews, commodity details, coupons, checkout and cart. Every method is a suspend function, so a
 * caller runs it from a coroutine and gets the parsed body directly, while a non-2xx status or a
 * network failure is thrown as an exception rather than returned. All bodies but three come back
 * wrapped in BaseResponse<T>: the two checkout verification calls return a bare map, and the
 * device sync call returns nothing. Paths with a leading slash replace the base URL's path, and
 * paths without one are appended to it.
 */
package com.dradadex.projectx.api

import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.home.ConverterFactory
import com.dradadex.projectx.model.AutoCompleteData
import com.dradadex.projectx.model.CheckoutInfo
import com.dradadex.projectx.model.Commodity
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.CommodityReview
import com.dradadex.projectx.model.CommodityShippingAndShipmentData
import com.dradadex.projectx.model.CouponOverlayModel
import com.dradadex.projectx.model.CurationThemes
import com.dradadex.projectx.model.ExtraBannerInfo
import com.dradadex.projectx.model.FlashSaleGroupsModel
import com.dradadex.projectx.model.FlashSaleRemindMsg
import com.dradadex.projectx.model.FlashSaleTabsModel
import com.dradadex.projectx.model.GrayBarModel
import com.dradadex.projectx.model.Guarantee
import com.dradadex.projectx.model.HomeRecommendItem
import com.dradadex.projectx.model.HomepageData
import com.dradadex.projectx.model.HotCategory
import com.dradadex.projectx.model.HotKeywordData
import com.dradadex.projectx.model.HotSearch
import com.dradadex.projectx.model.ImmutableData
import com.dradadex.projectx.model.IncentivePopupModel
import com.dradadex.projectx.model.InitializationPageData
import com.dradadex.projectx.model.ItemCouponList
import com.dradadex.projectx.model.ItemPromotions
import com.dradadex.projectx.model.LightweightRecommend
import com.dradadex.projectx.model.LightweightThemes
import com.dradadex.projectx.model.LinkActionDialogModel
import com.dradadex.projectx.model.LoginCouponStatusModel
import com.dradadex.projectx.model.NewCommodityData
import com.dradadex.projectx.model.OrderApiResponse
import com.dradadex.projectx.model.OrderSuccessTrackingInfoData
import com.dradadex.projectx.model.OrdersBaseInfo
import com.dradadex.projectx.model.OrdersInfo
import com.dradadex.projectx.model.OrdersList
import com.dradadex.projectx.model.PaymentsInfo
import com.dradadex.projectx.model.PersonalizedItems
import com.dradadex.projectx.model.PostUserAddressModel
import com.dradadex.projectx.model.PremiumCommodityData
import com.dradadex.projectx.model.PremiumMerchantData
import com.dradadex.projectx.model.RecentlyViewed
import com.dradadex.projectx.model.RecommendCommodity
import com.dradadex.projectx.model.RelatedEventRewards
import com.dradadex.projectx.model.ReviewCreateInfo
import com.dradadex.projectx.model.ReviewLikeOrUnlikeRequestParameter
import com.dradadex.projectx.model.ReviewLikeUnlikeResponse
import com.dradadex.projectx.model.ReviewListInfo
import com.dradadex.projectx.model.SearchFilterData
import com.dradadex.projectx.model.ShopCartAddCartRequestParameter
import com.dradadex.projectx.model.ShopCartAddOrRemoveCartInfo
import com.dradadex.projectx.model.ShopCartClearInvalidItemsRequestParameter
import com.dradadex.projectx.model.ShopCartInfo
import com.dradadex.projectx.model.ShopCartItemsCountInfo
import com.dradadex.projectx.model.ShopCartPreprocessInfo
import com.dradadex.projectx.model.ShopCartPreprocessRequestParameter
import com.dradadex.projectx.model.ShopCartRemoveCartRequestParameter
import com.dradadex.projectx.model.ShopCartSelecteItemsRequestParameter
import com.dradadex.projectx.model.ShopCartSettingInfo
import com.dradadex.projectx.model.ShopCartValidateRequestParameter
import com.dradadex.projectx.model.UpdateOrderLineIdParameter
import com.dradadex.projectx.model.UserAddressModel
import com.dradadex.projectx.model.UserDashBoardModel
import com.dradadex.projectx.model.UserInfo
import com.dradadex.projectx.model.UserKycInfoData
import com.dradadex.projectx.model.UserPoints
import com.dradadex.projectx.model.V2SearchFilterResult
import com.dradadex.projectx.model.Vouchers
import com.dradadex.projectx.model.XProjSearchResultData
import com.dradadex.projectx.utils.Initialization
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface Apiservice {

    /** ---- Search ---- **/
    @GET("/hot-keywords")
    suspend fun getHotKeywords() : BaseResponse<HotKeywordData>

    @GET("/hot-keywords/personalization")
    suspend fun getPersonalizeHotKeywords() : BaseResponse<HotKeywordData>

    @GET("/search/hot")
    suspend fun getHotSearchData() : BaseResponse<HotSearch>

    @GET("/search/suggest")
    suspend fun getAutoCompleteData(@Query("q") queryText: String): BaseResponse<AutoCompleteData>

    /**
     * No leading slash: with a base path of /api/, this resolves to /api/hot-category, while
     * /hot-keywords above resolves to /hot-keywords at the host root; the other slash-less paths
     * here work the same way.
     */
    @GET("hot-category")
    suspend fun getHotCategoryData() : BaseResponse<HotCategory>

    @GET("search/filters")
    suspend fun getSearchFiltersByKeyword(@Query("q") queryText: String) : BaseResponse<SearchFilterData>

    /**
     * Retrofit percent-encodes queryText, but queryMap keys and values go in as given because
     * encoded = true, so the caller must encode them first; each entry adds one name=value pair
     * after q.
     */
    @GET("v2/search/filters")
    suspend fun getV2SearchFiltersByKeyword(@Query("q") queryText: String,
                                            @QueryMap(encoded = true) queryMap: Map<String, String>) : BaseResponse<V2SearchFilterResult>

    /**
     * A null page drops the page parameter instead of sending an empty value, while sorting and
     * direction are always sent, an empty string giving sorting= for example; queryMap entries are
     * appended unencoded, as in the v2 filter call.
     */
    @GET("/search/commodities")
    suspend fun getSearchResultByKeyword(@Query("q") searchKeyword: String,
                                         @Query("sorting") sorting: String,
                                         @Query("direction") direction: String,
                                         @Query("page") page: Int?,
                                         @QueryMap(encoded = true) queryMap: Map<String, String>) : BaseResponse<XProjSearchResultData>

    @GET("lightweight-recommend")
    suspend fun getLightweightRecommendData() : BaseResponse<LightweightRecommend>

    @GET("/themes/lightweight")
    suspend fun getLightWeightThemesData() : BaseResponse<LightweightThemes>

    @GET("/themes/curation")
    suspend fun getCurationThemesData() : BaseResponse<CurationThemes>

    /**
     * This call and getCartRecommendCommodity are the only ones tagged with
     * ResponseConverterFactory(ConverterFactory.Advanced); no other call here carries that
     * annotation.
     */
    @ResponseConverterFactory(ConverterFactory.Advanced)
    @GET("recommend/advanced")
    suspend fun getHomeRecommendCommodity(@Query("device_hash") device_hash: String,
                                    @Query("page") page: Int): BaseResponse<HomeRecommendItem>

    @ResponseConverterFactory(ConverterFactory.Advanced)
    @GET("recommend/cart")
    suspend fun getCartRecommendCommodity(@Query("source_site") source_site: String): BaseResponse<HomeRecommendItem>

    @GET("/commodity/{display_id}/recommendations/customization")
    suspend fun getRecommendCustomization(@Path("display_id") display_id: String) : BaseResponse<RecommendCommodity>

    /**
     * url is a path parameter, so Retrofit percent-encodes it, turning a '/' inside it into %2F
     * and keeping the whole value as one segment; a null gmc leaves the gmc parameter out.
     */
    @GET("/commodity/url/{url}")
    suspend fun getItemInfByUrl(@Path("url") url: String, @Query("gmc") gmc: String? = null) : BaseResponse<CommodityData>

    @GET("/commodities/new-commodities")
    suspend fun getHomeNewProductData(): BaseResponse<NewCommodityData>

    @GET("/home/modules")
    suspend fun getHomepageData() : BaseResponse<Map<String, HomepageData>>

    /**
     * The same modules, limited by a ready-made query such as "/home/modules?fields[]=main_banner".
     */
    @GET
    suspend fun getHomepageData(@Url url: String) : BaseResponse<Map<String, HomepageData>>

    @GET("/initialization")
    suspend fun getInitialization(): BaseResponse<Initialization>

    /**
     * Same path as getFlashSaleNormalDataBuy123Only; the only difference is the limited query
     * parameter, sent as its decimal value.
     */
    @GET("/flashsale/groups/current")
    suspend fun getFlashSaleLimitDataBuy123Only(@Query("limited") limited: Int): BaseResponse<FlashSaleGroupsModel>

    @GET("/flashsale/groups/current")
    suspend fun getFlashSaleNormalDataBuy123Only(): BaseResponse<FlashSaleGroupsModel>

    /**
     * A null commodityId leaves out the it parameter, so the request is just
     * /flashsale/tab/{id}/groups with no query.
     */
    @GET("/flashsale/tab/{tab_display_id}/groups")
    suspend fun getFlashSaleTabGroups(@Path("tab_display_id") tabDisplayId: String, @Query("it") commodityId: String? = null): BaseResponse<FlashSaleGroupsModel>

    @GET("/flashsale/tabs")
    suspend fun getFlashSaleTabs(): BaseResponse<FlashSaleTabsModel>

    @GET("/flashsale/premium-commodities")
    suspend fun getPremiumCommodities() : BaseResponse<PremiumCommodityData>

    /**
     * Despite the get prefix this is a POST, and the RequestBody is sent unchanged, so the caller
     * chooses its media type and serializes the content.
     */
    @POST("/flashsale/remind")
    suspend fun getFlashSaleReminderMessage(
        @Body requestBody: RequestBody
    ): BaseResponse<FlashSaleRemindMsg>

    @GET("/home/premium-merchant")
    suspend fun getPremiumMerchant() : BaseResponse<PremiumMerchantData>

    @GET("/recently-viewed-items")
    suspend fun getRecentlyViewedData() : BaseResponse<RecentlyViewed>

    /**
     * Both values are always sent, even when empty, so next = "" gives next= in the query.
     */
    @GET("/orders/list")
    suspend fun getOrdersList(
        @Query("next") next: String,
        @Query("type") type: String
    ) : BaseResponse<OrdersList>

    @GET("/orders/info/{ORDER_NO}")
    suspend fun getOrdersInfo(@Path("ORDER_NO") ORDER_NO: String) : BaseResponse<OrdersInfo>

    @GET("/orders/baseInfo")
    suspend fun getOrdersBaseInfo() : BaseResponse<OrdersBaseInfo>

    @GET("/orders/tracking/{x_order_no}")
    suspend fun getOrderInfoOnOrderSuccess(@Path("x_order_no") x_order_no: String) : BaseResponse<OrderSuccessTrackingInfoData>

    /** ---- User ---- **/
    @GET("/user/dashboard")
    suspend fun getUserDashBoard() : BaseResponse<UserDashBoardModel>

    @GET("/user/vouchers")
    suspend fun getVouchers(
            @Query("type") type: String,
            @Query("next") next: String
    ) : BaseResponse<Vouchers>

    @GET("/user/addresses")
    suspend fun getUserAddress() : BaseResponse<UserAddressModel>

    @POST("/user/addresses")
    suspend fun postUserAddress(@Body userAddresses: PostUserAddressModel): BaseResponse<UserAddressModel>

    @DELETE("/user/addresses/{id}")
    suspend fun deleteUserAddress(@Path("id") id: String): BaseResponse<UserAddressModel>

    @GET("/user/points")
    suspend fun getUserPoints(): BaseResponse<UserPoints>

    @POST("/commodity/{display_id}/like")
    suspend fun addFavourCommodity(@Path("display_id") displayId: String): BaseResponse<Map<String, String>>

    @POST("/commodity/{display_id}/unlike")
    suspend fun removeFavourCommodity(@Path("display_id") displayId: String): BaseResponse<Map<String, String>>

    @GET("/user/verify")
    suspend fun getKycInformation() : BaseResponse<UserKycInfoData>

    /**
     * The function declares no return type, so the response body is not parsed, but a failing
     * status still throws.
     */
    @GET("/user/syncDeviceByUUID")
    suspend fun syncDeviceByUUID(@Query("uuid") uuid: String)

    /**
     * The two MultipartBody.Part values carry their own Content-Disposition name and filename,
     * while name and phone get their form-data names from the annotation; the parts are written in
     * parameter order.
     */
    @Multipart
    @POST("/user/verify")
    suspend fun postKycVerificationCreate(
            @Part self_identity_card: MultipartBody.Part,
            @Part identity_card: MultipartBody.Part,
            @Part("name") name: RequestBody,
            @Part("phone") phone: RequestBody
    ): BaseResponse<UserKycInfoData>

    @GET("/review/list")
    suspend fun getReviewListInfo(@Query("order_no") order_no: String): BaseResponse<ReviewListInfo>

    /**
     * Each element of images becomes its own part between comment and order_no, and an empty array
     * adds no image parts; the text fields are RequestBody values the caller builds with their
     * media type.
     */
    @Multipart
    @POST("/review/create")
    suspend fun postReviewCreateInfo(
            @Part("comment") comment: RequestBody,
            @Part images: Array<@JvmSuppressWildcards MultipartBody.Part>,
            @Part("order_no") orderNo: RequestBody,
            @Part("rating") rating: RequestBody,
            @Part("sub_order_id") subOrderId: RequestBody
    ): BaseResponse<ReviewCreateInfo>

    /**
     * Paging and filter values are strings, so page 2 is passed as "2", and all five query values
     * are always present in the request.
     */
    @GET("/commodity/{display_id}/reviews")
    suspend fun getCommodityReviewListData(
            @Path("display_id") displayId: String,
            @Query("page_size") pageSize: String,
            @Query("page") page: String,
            @Query("sorting") sorting: String,
            @Query("direction") direction: String,
            @Query("filter") filter: String
    ) : BaseResponse<CommodityReview>

    /**
     * Like and unlike share the same parameter and response types and differ only in the last path
     * segment.
     */
    @POST("/review/{review_id}/like")
    suspend fun postLikeReview(
            @Path("review_id") reviewId: String,
            @Body parameter: ReviewLikeOrUnlikeRequestParameter
    ) : BaseResponse<ReviewLikeUnlikeResponse>

    @POST("/review/{review_id}/unlike")
    suspend fun postUnlikeReview(
            @Path("review_id") reviewId: String,
            @Body parameter: ReviewLikeOrUnlikeRequestParameter
    ) : BaseResponse<ReviewLikeUnlikeResponse>

    /** ---- CommodityData ---- **/
    @GET("/commodity/{display_id}/{commodity_id}")
    suspend fun getItemInfo(
        @Path("display_id") displayId: String,
        @Path("commodity_id") commodityId: String,
        @Query("gmc") gmc: String? = null
    ): BaseResponse<CommodityData>

    /**
     * id is percent-encoded into the path; the shipping and payment calls below differ only in
     * their last segment.
     */
    @GET("/commodity/{id}/guarantee")
    suspend fun getGuarantee(@Path("id") id: String) :  BaseResponse<Guarantee>

    @GET("/commodity/{id}/shipping")
    suspend fun getShippingAndShipmentInfo(@Path("id") id: String) :  BaseResponse<CommodityShippingAndShipmentData>

    @GET("/commodity/{id}/payment")
    suspend fun getPaymentsInfo(@Path("id") id: String) : BaseResponse<PaymentsInfo>

    /**
     * The type argument is nullable, so the payload that reaches the caller may be null and must
     * be checked before use.
     */
    @GET("/commodity/{id}/rewards")
    suspend fun getRewards(@Path("id") id: String) : BaseResponse<RelatedEventRewards?>

    @GET("/promotions/commodities/{display_id}")
    suspend fun getItemPromotions(@Path("display_id") displayId: String) : BaseResponse<ItemPromotions>

    /**
     * This list and the /user variant below return the same ItemCouponList shape.
     */
    @GET("/commodity/{id}/coupons")
    suspend fun getItemCouponList(@Path("id") id: String) : BaseResponse<ItemCouponList>

    @GET("/commodity/{id}/coupons/user")
    suspend fun getUserItemCouponList(@Path("id") id: String) : BaseResponse<ItemCouponList>

    @GET("/commodity/{id}/loginCouponStatus")
    suspend fun getLoginCouponStatus(@Path("id") id: String) : BaseResponse<LoginCouponStatusModel>

    @GET("/commodity/{id}/extra-banner")
    suspend fun getExtraBannerInfo(@Path("id") id: String) : BaseResponse<ExtraBannerInfo>

    @GET("/commodity/{display_id}/recommends")
    suspend fun getRecommend(@Path("display_id") display_id: String): BaseResponse<RecommendCommodity>

    @GET("/recommend/commodities")
    suspend fun getRecommendCommodity(@Query("device_hash") device_hash: String,
                                      @Query("page") page: Int): BaseResponse<PersonalizedItems>

    /**
     * user is a single percent-encoded path segment, so a '/' in it cannot add segments;
     * getCouponOverlay treats it the same way.
     */
    @GET("/coupon/graybar/{user}")
    suspend fun getGrayBar(@Path("user") user: String): BaseResponse<GrayBarModel>

    @GET("/coupon/overlay/{user}")
    suspend fun getCouponOverlay(@Path("user") user: String): BaseResponse<CouponOverlayModel>

    /**
     * url is "/coupon/applyLoginCoupon" followed by the api_param suffix, used verbatim: the suffix
     * may carry its own "?" query or path suffix, and must already be encoded. An empty suffix
     * calls the bare path.
     */
    @GET
    suspend fun getLoginCoupon(@Url url: String): BaseResponse<CouponOverlayModel>

    @GET("/incentive/popup")
    suspend fun getIncentivePopup(@Query("type") type: String): BaseResponse<IncentivePopupModel>

    /**
     * url replaces the base URL's path and query entirely: a relative value resolves against the
     * base URL, and an absolute one is used as is.
     */
    @GET
    suspend fun getClickApplyCoupon(@Url url: String): BaseResponse<ItemCouponList>

    /**
     * {params} sits in the same segment as discountPackages and is inserted without encoding, so
     * slashes survive: id "123" with params "/abc" gives /commodity/123/discountPackages/abc, and
     * empty params give /commodity/123/discountPackages.
     */
    @GET("/commodity/{id}/discountPackages{params}")
    suspend fun getUserDiscountPrice(@Path("id") id: String, @Path("params",encoded = true) params: String): BaseResponse<Commodity>

    @GET("/initialization/page")
    suspend fun getInitializationPage(): BaseResponse<InitializationPageData>

    @GET("/checkout/info/{hashKey}")
    suspend fun getCheckoutInfo(@Path("hashKey") hashKey: String): BaseResponse<CheckoutInfo>

    /** ---- Checkout ---- **/
    @POST("/checkout/getVerifyNumber")
    suspend fun postCheckoutGetVerifyNumber(@Body requestBody: RequestBody): Map<String, Any>

    /**
     * otpCode and reOtpCode take the same raw body and return the same dialog model, differing
     * only in path.
     */
    @POST("/checkout/otpCode")
    suspend fun postCheckoutOtpCode(@Body requestBody: RequestBody): BaseResponse<LinkActionDialogModel>

    @POST("/checkout/reOtpCode")
    suspend fun postCheckoutReOtpCode(@Body requestBody: RequestBody): BaseResponse<LinkActionDialogModel>

    @POST("/checkout/otpVerify")
    suspend fun postCheckoutOtpVerify(@Body requestBody: RequestBody): BaseResponse<Map<String, String>>

    /**
     * Like postCheckoutGetVerifyNumber, this returns a bare map instead of BaseResponse, so the
     * caller reads the top-level response fields directly.
     */
    @POST("/checkout/verify")
    suspend fun postCheckoutVerify(@Body requestBody: RequestBody): Map<String, Any>

    @POST("/orders/checkout")
    suspend fun postOrder(@Body requestBody: RequestBody): BaseResponse<OrderApiResponse>

    @POST("/payment/pay")
    suspend fun postPaymentPay(@Body requestBody: RequestBody): BaseResponse<Map<String, String>>

    /**
     * source_site is always sent, even when empty, as in the other checkout and cart reads that
     * take it.
     */
    @GET("/checkout/userInfo")
    suspend fun getUserInfo(
            @Query("source_site") source_site: String
    ): BaseResponse<UserInfo>

    @GET("/checkout/immutableData")
    suspend fun getImmutableData(
            @Query("source_site") source_site: String
    ): BaseResponse<ImmutableData>

    @GET("/cart/item")
    suspend fun getCartInfo(
        @Query("source_site") source_site: String
    ): BaseResponse<ShopCartInfo>

    @GET("/cart/config")
    suspend fun getCartConfig(): BaseResponse<ShopCartSettingInfo>

    @GET("/cart/itemsCount")
    suspend fun getCartItemCount(): BaseResponse<ShopCartItemsCountInfo>

    /**
     * checkCheckout and postPreprocess take the same parameter type but return different models:
     * ShopCartInfo here and ShopCartPreprocessInfo from preprocess.
     */
    @POST("/cart/checkCheckout")
    suspend fun checkCheckout(
            @Body parameter: ShopCartPreprocessRequestParameter
    ): BaseResponse<ShopCartInfo>

    /**
     * Select and unselect share one parameter type, and both return ShopCartInfo.
     */
    @POST("/cart/unselectItems")
    suspend fun unSelectItems(
            @Body parameter: ShopCartSelecteItemsRequestParameter
    ): BaseResponse<ShopCartInfo>

    @POST("/cart/selectItems")
    suspend fun selectItems(
            @Body parameter: ShopCartSelecteItemsRequestParameter
    ): BaseResponse<ShopCartInfo>

    @POST("/cart/validate")
    suspend fun postValidate(
            @Body parameter: ShopCartValidateRequestParameter
    ): BaseResponse<ShopCartInfo>

    /**
     * The result type is org.json's JSONObject rather than a model class from this project.
     */
    @POST("/line/update-order-line-id")
    suspend fun updateOrderLineId(
            @Body parameter: UpdateOrderLineIdParameter
    ): BaseResponse<JSONObject>

    @POST("/cart/preprocess")
    suspend fun postPreprocess(
            @Body parameter: ShopCartPreprocessRequestParameter
    ): BaseResponse<ShopCartPreprocessInfo>

    @POST("/cart/deleteItems")
    suspend fun deleteCart(
            @Body parameter: ShopCartRemoveCartRequestParameter
    ): BaseResponse<ShopCartInfo>

    /**
     * Adding returns ShopCartAddOrRemoveCartInfo rather than the ShopCartInfo that deleteCart
     * returns.
     */
    @POST("/cart/item")
    suspend fun addToCart(
            @Body parameter: ShopCartAddCartRequestParameter
    ): BaseResponse<ShopCartAddOrRemoveCartInfo>

    @POST("/cart/clearInvalidItems")
    suspend fun clearInvalidItems(
            @Body parameter: ShopCartClearInvalidItemsRequestParameter
    ): BaseResponse<ShopCartInfo>

}
