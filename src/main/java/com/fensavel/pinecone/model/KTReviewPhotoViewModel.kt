/*
 * Holds the review-photo screen's state for one product: review images, total page count, a
 * separate image count, and a cached login flag read from shared preferences. Each LiveData field
 * is created lazily by its getter, and the load methods post into those fields from network
 * callbacks. The matching getters must therefore run before any load call, or the lateinit access
 * throws. Reviews in a response are flattened into one ReviewImages list. A failed response, an
 * error callback or a false return from the request call posts an empty list or zero rather than
 * leaving the old value.
 */
package com.fensavel.pinecone.model

import android.app.Application
import android.content.SharedPreferences

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.util.JsonParserUtil

import org.json.JSONObject

class KTReviewPhotoViewModel(app: Application): AndroidViewModel(app) {

    private var isLoginData: KTSPLiveData<Boolean>? = null
    private lateinit var maxPageData: MutableLiveData<Int>
    private lateinit var totalItemsData: MutableLiveData<Int>
    private lateinit var imagesListData: MutableLiveData<List<ReviewImages>>
    private lateinit var tempImagesListData: MutableLiveData<List<ReviewImages>>

    /**
     * Builds the preference-backed flag on first call, under key "user_login" with default false,
     * and returns that same instance afterwards, so a different SharedPreferences passed later is
     * ignored.
     */
    fun getIsLogin(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        isLoginData?.let { return it }
        isLoginData = KTSPBooleanLiveData(sharedPrefs, "user_login", false)
        return isLoginData!!
    }

    fun getMaxPage(): LiveData<Int> {
        if (!::maxPageData.isInitialized) maxPageData = MutableLiveData()
        return maxPageData
    }

    fun getTotalItems(): LiveData<Int> {
        if (!::totalItemsData.isInitialized) totalItemsData = MutableLiveData()
        return totalItemsData
    }

    fun getImagesList(): LiveData<List<ReviewImages>> {
        if (!::imagesListData.isInitialized) imagesListData = MutableLiveData()
        return imagesListData
    }

    fun getTempImagesList(): LiveData<List<ReviewImages>> {
        if (!::tempImagesListData.isInitialized) tempImagesListData = MutableLiveData()
        return tempImagesListData
    }

    /**
     * Loads one page of reviews and posts its images plus the total page count; getImagesList and
     * getMaxPage must have been called first so both fields exist.
     */
    fun loadImageList(productId: String, page: Int, type: String, volume: String) {
        val loadSuccess: Boolean = APIRequest.doGetProductOrderReviewList(getApplication(), productId, page, false, type, volume,
            { response: JSONObject ->
                if (JsonParserUtil.isSuccess(response)) {
                    val reviews: ArrayList<Reviews> = JsonParserUtil.parseProductReview(response)
                    parseImageList(reviews)
                    // 總頁數資料
                    val infoObj: JSONObject? = response.optJSONObject("info")
                    // A missing "info" object gives -1, while an info object without "total_pages"
                    // gives optInt's default of 0.
                    val total: Int = infoObj?.optInt("total_pages") ?: -1
                    maxPageData.postValue(total)
                } else imagesListData.postValue(emptyList())
            },
            { imagesListData.postValue(emptyList()) }
        )
        // When the request call returns false, an empty list is posted here so observers still
        // receive a value.
        if (!loadSuccess) {
            imagesListData.postValue(emptyList())
        }
    }

    /**
     * Posts the "count" field of a successful response, so a missing field gives 0, as do
     * failures; getTotalItems must have been called first.
     */
    fun loadTotalItems(productId: String, type: String, volume: String) {
        val loadSuccess = APIRequest.doGetReviewImagesCount(getApplication(), productId, type, volume,
            { response ->
                if (JsonParserUtil.isSuccess(response)) {
                    val total = response.optInt("count")
                    totalItemsData.postValue(total)
                } else {
                    totalItemsData.postValue(0)
                }
            },
            { totalItemsData.postValue(0) }
        )

        if (!loadSuccess) {
            totalItemsData.postValue(0)
        }
    }

    /**
     * Fetches pages startPage through endPage and posts the combined images once; for pages 2 to 4
     * it requests page 2, then 3, then 4, and the list posted after page 4 holds all three pages'
     * images.
     */
    fun loadImageList(productId: String, type: String, volume: String, startPage: Int, endPage: Int) {
        loadImageList(productId, type, volume, startPage, endPage, ArrayList())
    }

    /**
     * Each successful response starts the next page's request from inside its callback, so pages
     * are fetched one at a time and list carries the gathered images across calls. If startPage
     * already exceeds endPage, only startPage is fetched.
     */
    private fun loadImageList(productId: String, type: String, volume: String, startPage: Int, endPage: Int, list: ArrayList<ReviewImages>) {
        var isSuccess = APIRequest.doGetProductOrderReviewList(getApplication(), productId, startPage, false, type, volume,
            { response ->
                if (JsonParserUtil.isSuccess(response)) {
                    val reviews: ArrayList<Reviews> = JsonParserUtil.parseProductReview(response)
                    // This also posts the current page's images on their own, so observers see
                    // each page's list before the combined one arrives.
                    parseImageList(reviews)
                    // 總頁數資料
                    val infoObj: JSONObject? = response.optJSONObject("info")
                    val total: Int = infoObj?.optInt("total_pages") ?: -1
                    maxPageData.postValue(total)

                    // 整合圖片清單
                    val reviews2: ArrayList<Reviews> = JsonParserUtil.parseProductReview(response)
                    list.addAll(getImageList(reviews2))

                    if (startPage+1 <= endPage) {
                        loadImageList(productId, type, volume, startPage+1, endPage, list)
                    } else imagesListData.postValue(list)
                } else imagesListData.postValue(emptyList())
            },
            { imagesListData.postValue(emptyList()) }
        )
        // A failure at any page, first or later, posts an empty list and discards the images
        // already gathered in list.
        if (!isSuccess) {
            imagesListData.postValue(emptyList())
        }
    }

    /**
     * Reviews with null images are skipped; when no review has images, emptyList() is posted.
     */
    private fun parseImageList(reviewList: ArrayList<Reviews>) {
        val list: ArrayList<ReviewImages> = ArrayList()
        for (reviews in reviewList) {
            reviews.images?.let {
                list.addAll(it)
            }
        }
        if(list.size > 0) imagesListData.postValue(list) else imagesListData.postValue(emptyList())
    }

    /**
     * Does the same flattening as parseImageList but returns the list instead of posting it, so
     * the range loader can accumulate pages.
     */
    private fun getImageList(reviewList: ArrayList<Reviews>): ArrayList<ReviewImages> {
        val list: ArrayList<ReviewImages> = ArrayList()
        for (reviews in reviewList) {
            reviews.images?.let {
                list.addAll(it)
            }
        }
        return list
    }
}
