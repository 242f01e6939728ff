/*
 * Serves canned JSON from bundled resource files through a local MockWebServer, so code that calls
 * Apiservice can run without a real backend. The Retrofit instance points at that server, parses
 * bodies with Gson and uses a coroutine call adapter for the service's suspend methods. Every
 * public method first queues one resource file as the next response, then makes one service call
 * that takes it, so the returned BaseResponse reflects that file, not the arguments sent. The
 * server hands out queued responses first in, first out, so calls should not overlap.
 */
package com.dradadex.projectx.api

import androidx.collection.ArrayMap
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.model.CheckoutInfo
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.HotKeywordData
import com.dradadex.projectx.model.OrdersInfo
import com.dradadex.projectx.model.RecommendCommodity
import com.dradadex.projectx.model.ShopCartInfo
import com.dradadex.projectx.model.UserDashBoardModel
import com.dradadex.projectx.model.V2SearchFilterResult
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MockApi {

    /**
     * Created on first access; the Retrofit initializer below reads it during construction, so the
     * server exists as soon as a MockApi does.
     */
    val mockWebServer: MockWebServer by lazy {
        MockWebServer()
    }

    val mockApiService: Apiservice by lazy {
        mockWebServerRetrofit.create(Apiservice::class.java)
    }

    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().build()
    }

    /**
     * Built eagerly at construction from mockWebServer and httpClient; it must stay declared after
     * those lazy properties, or their delegates are not yet set when this initializer runs.
     */
    private val mockWebServerRetrofit: Retrofit = Retrofit.Builder()
        .baseUrl(mockWebServer.url("/"))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .client(httpClient)
        .build()

    // Queues the bundled JSON resource as the next mock server response
    private fun enqueueResponse(fileName: String, headers: Map<String, String> = emptyMap()) {
        val inputStream = javaClass.classLoader?.getResourceAsStream(fileName)
        val mockResponse = MockResponse()
        headers.forEach { mockResponse.addHeader(it.key, it.value) }

        // When the resource is missing the stream is null and nothing is enqueued, so the request
        // that follows has no queued answer of its own.
        inputStream?.let {
            val source = it.bufferedReader().use { reader -> reader.readText() }
            mockWebServer.enqueue(mockResponse.setBody(source))
        }
    }

    suspend fun getUserDashBoard(): BaseResponse<UserDashBoardModel> {
        enqueueResponse("res/raw/mock_response_user_dashboard.json")
        // runBlocking waits for the service call to finish and returns the body parsed from the
        // queued JSON.
        return runBlocking {
            mockApiService.getUserDashBoard()
        }
    }

    /**
     * Not suspend, so it can be called from plain code; the fixed keyword and empty filter map do
     * not change the returned data.
     */
    fun getV2SearchFiltersByKeyword(): BaseResponse<V2SearchFilterResult> {
        enqueueResponse("res/raw/mock_response_new_searchfilter.json")
        return runBlocking {
            mockApiService.getV2SearchFiltersByKeyword("test", ArrayMap())
        }
    }

    suspend fun getCommoditiesWithNewProductTags(): BaseResponse<CommodityData> {
        enqueueResponse("res/raw/mock_response_new_product_tag.json")
        return runBlocking {
            mockApiService.getItemInfo(_id = "230411233235", sourceSite = "")
        }
    }

    /**
     * Sends the same item request as the new-product-tag method; only the queued file differs.
     */
    suspend fun getCommoditiesWithMerchantCoupons(): BaseResponse<CommodityData> {
        enqueueResponse("res/raw/mock_response_commodity.json")
        return runBlocking {
            mockApiService.getItemInfo(_id = "230411233235", sourceSite = "")
        }
    }

    suspend fun getCheckoutInfo(hashKey: String): BaseResponse<CheckoutInfo> {
        enqueueResponse("res/raw/mock_response_checkout_info.json")
        return runBlocking {
            mockApiService.getCheckoutInfo(hashKey)
        }
    }

    suspend fun getOrderInfo(): BaseResponse<OrdersInfo> {
        enqueueResponse("res/raw/mock_response_order_info.json")
        return runBlocking {
            mockApiService.getOrdersInfo(status = "")
        }
    }

    suspend fun getCartInfo(sourceSite: String): BaseResponse<ShopCartInfo> {
        enqueueResponse("res/raw/mock_response_cart.json")
        return runBlocking {
            mockApiService.getCartInfo(sourceSite)
        }
    }

    suspend fun getRecommend(displayId: String): BaseResponse<RecommendCommodity> {
        enqueueResponse("res/raw/mock_response_commodity_recommends.json")
        return runBlocking {
            mockApiService.getRecommend(displayId = displayId)
        }
    }

    suspend fun getHotKeywords(): BaseResponse<HotKeywordData> {
        enqueueResponse("res/raw/mock_response_hotkeywords.json")
        return runBlocking {
            mockApiService.getHotKeywords()
        }
    }

    suspend fun getPersonalizeHotKeywords(): BaseResponse<HotKeywordData> {
        enqueueResponse("res/raw/mock_response_hotkeywords_personalization.json")
        return runBlocking {
            mockApiService.getPersonalizeHotKeywords()
        }
    }
}
