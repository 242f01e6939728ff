/*
 * Holds review-screen state: two boolean flags read through shared-preference live data, a page
 * count, and the review images fetched from the server. Each getter creates its live data on its
 * first call and returns the same instance afterwards. The loaders call APIRequest, post the page
 * count to maxPage and post images to imagesList. The range loader chains one request per page
 * from the previous page's callback, so pages arrive in order.
 */
package com.fensavel.pinecone.model

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.util.JsonParserUtil

class KTProductReviewViewModel(application: Application) : AndroidViewModel(application) {

    private var isLogin: KTSPLiveData<Boolean>? = null
    private var isAdult: KTSPLiveData<Boolean>? = null

    private var maxPage: MutableLiveData<Int>? = null
    private var totalItems: MutableLiveData<Int>? = null

    private var imagesList = MutableLiveData<List<ReviewImages>>()
    private lateinit var tempImagesList: MutableLiveData<List<ReviewImages>>

    /**
     * Only the SharedPreferences passed on the first call is used; later calls return that
     * instance and ignore their argument.
     */
    fun getIsLogin(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        if (isLogin == null) isLogin = KTSPBooleanLiveData(sharedPrefs, "user_login", false)
        return isLogin ?: throw UninitializedPropertyAccessException("isLogin")
    }

    fun getIsAdultEnable(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        if (isAdult == null) isAdult = KTSPBooleanLiveData(sharedPrefs, "user_is_adult", false)
        return isAdult ?: throw UninitializedPropertyAccessException("isAdult")
    }

    /**
     * Must be called before any successful load response arrives, because the load callbacks post
     * to maxPage and throw if it is still null.
     */
    fun getMaxPage(): LiveData<Int> {
        if (maxPage == null) maxPage = MutableLiveData()
        return maxPage ?: throw UninitializedPropertyAccessException("maxPage")
    }

    fun getTotalItems(): LiveData<Int> {
        if (totalItems == null) totalItems = MutableLiveData()
        return totalItems ?: throw UninitializedPropertyAccessException("totalItems")
    }

    /**
     * Loads one page, and its images replace imagesList via parseImageList. A server failure, an
     * error callback or a false return from the request call each post an empty list.
     */
    fun loadImageList(productId: String, page: Int, type: String, volume: String) {
        val flag = APIRequest.doGetProductOrderReviewList(getApplication(), productId, page, false, type, volume, { result ->
            if (JsonParserUtil.isSuccess(result)) {
                val reviewList = JsonParserUtil.parseProductReview(result)
                parseImageList(reviewList)

                val infoObj = result.optJSONObject("info")
                // A missing info object gives -1, while info without total_pages gives 0, the
                // optInt default.
                val maxPg = infoObj?.optInt("total_pages") ?: -1

                (maxPage ?: throw UninitializedPropertyAccessException("maxPage")).postValue(maxPg)
            } else {
                imagesList.postValue(emptyList())
            }
        }, {
            imagesList.postValue(emptyList())
        })
        if (!flag) imagesList.postValue(emptyList())
    }

    fun loadImageList(productId: String, type: String, volume: String, startPage: Int, endPage: Int) {
        loadImageList(productId, type, volume, startPage, endPage, arrayListOf())
    }

    /**
     * Recursive step: for startPage 1 and endPage 3 it requests pages 1, 2 and 3 one after
     * another, appends each page's images to the shared listTemp and posts the whole list after
     * page 3. A failure on any page posts an empty list and stops the chain, so the gathered
     * images are never posted.
     */
    private fun loadImageList(productId: String, type: String, volume: String, startPage: Int, endPage: Int, listTemp: ArrayList<ReviewImages>) {
        val flag = APIRequest.doGetProductOrderReviewList(getApplication(), productId, startPage, false, type, volume, { result ->
            if (JsonParserUtil.isSuccess(result)) {
                val reviewList = JsonParserUtil.parseProductReview(result)
                // Observers also see this page's images on their own before the accumulated list
                // is posted.
                parseImageList(reviewList)

                val infoObj = result.optJSONObject("info")
                val maxPg = infoObj?.optInt("total_pages") ?: -1

                (maxPage ?: throw UninitializedPropertyAccessException("maxPage")).postValue(maxPg)

                val reviewList2 = JsonParserUtil.parseProductReview(result)
                listTemp.addAll(getImageList(reviewList2))

                // Request the next page until endPage has been passed
                val newPage = startPage + 1
                if (newPage <= endPage) loadImageList(productId, type, volume, newPage, endPage, listTemp)
                else {
                    imagesList.postValue(listTemp)
                }
            } else {
                imagesList.postValue(emptyList())
            }
        }, {
            imagesList.postValue(emptyList())
        })
        if (!flag) imagesList.postValue(emptyList())
    }

    private fun parseImageList(reviewList: ArrayList<Reviews>) {
        val imageList = ArrayList<ReviewImages>()
        reviewList.forEach {
            it.images?.let { list -> imageList.addAll(list) }
        }

        // An empty result still posts a value, so observers learn that the page held no images.
        if (imageList.size > 0) imagesList.postValue(imageList)
        else imagesList.postValue(emptyList())
    }

    /**
     * Collects images the same way as parseImageList, but returns the list instead of posting it.
     */
    private fun getImageList(reviewList: ArrayList<Reviews>): ArrayList<ReviewImages> {
        val imageList = ArrayList<ReviewImages>()
        reviewList.forEach {
            it.images?.let { list -> imageList.addAll(list) }
        }
        return imageList
    }

}
