/*
 * Holds one merchant's product list, fetched page by page and accumulated across pages. A new sort
 * resets the page counter, the list and the generation counter, then requests page 1. Load-more
 * requests the next page after a delay. Each reply is dropped if a reset happened since its
 * request, so a reply meant for an older sort never mixes into the current list. Callers must
 * obtain both LiveData getters before starting requests.
 */
package com.fensavel.pinecone.viewmodel

import android.app.Application
import android.os.Handler

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.volley.Response
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.util.JsonParserUtil

class MerchantProductsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Only the getter creates this. The reply callbacks write to it directly, so the getter must
     * have run before any reply arrives, or the lateinit access throws.
     */
    private lateinit var merchantProductsLiveData: MutableLiveData<ArrayList<ProductList>>
    /**
     * doClearBeforeGetMerchantProductsBySortType writes to this, so getClearProductsBeforeNewData
     * must be called first.
     */
    private lateinit var clearProductsBeforeNewData: MutableLiveData<Boolean>

    private var mCurrentPage = 1
    /**
     * -1 means the total page count is not yet known. It is set only from info.total_pages in a
     * successful, current reply.
     */
    private var mMaxPage = -1
    /**
     * Bumped whenever the product list is reset, so replies for an earlier sort are ignored.
     */
    private var mProductsGeneration = 0
    /**
     * Collects every page loaded for the current sort, and this same instance is posted on each
     * reply.
     */
    private val mAllProductsList = ArrayList<ProductList>()

    fun getMerchantProductsLiveData(): LiveData<ArrayList<ProductList>> {
        if (!::merchantProductsLiveData.isInitialized) {
            merchantProductsLiveData = MutableLiveData()
        }
        return merchantProductsLiveData
    }

    fun getClearProductsBeforeNewData(): LiveData<Boolean> {
        if (!::clearProductsBeforeNewData.isInitialized) {
            clearProductsBeforeNewData = MutableLiveData()
        }
        return clearProductsBeforeNewData
    }

    fun doClearBeforeGetMerchantProductsBySortType(merchantId : String, mSortBy : String, mSortDir : String) {
        // Resetting page, generation and list before the request makes any in-flight reply, or any
        // pending delayed load-more, for the old sort drop out.
        mCurrentPage = 1
        mProductsGeneration++
        mAllProductsList.clear()
        clearProductsBeforeNewData.value = true
        doGetMerchantProductsBySortType(merchantId,mCurrentPage,mSortBy,mSortDir)
    }

    fun doGetMerchantProductsBySortType(merchantId: String, currentPage: Int, mSortBy: String, mSortDir: String) {
        val generation = mProductsGeneration
        // Sends the currentPage argument rather than mCurrentPage, so a delayed load-more fetches
        // exactly the page it scheduled.
        APIRequest.doGetSearchFilter(getApplication(), currentPage, "", merchantId, mSortBy, mSortDir, "", false, "", "", "", 0, 0, 0, 0, 0, 0, "", 1, Response.Listener { response ->
                if (generation == mProductsGeneration && JsonParserUtil.isSuccess(response)) {
                    val info = response.optJSONObject("info")
                    if (info != null) {
                        // optInt gives 0 when total_pages is absent, which stops load-more because
                        // mCurrentPage is at least 1.
                        mMaxPage = info.optInt("total_pages")
                    }
                    val productsList = ArrayList(JsonParserUtil.parseProductList(response))
                    mAllProductsList.addAll(productsList)
                    // Observers receive the whole accumulated list, with earlier pages first, not
                    // only the new page.
                    merchantProductsLiveData.value = mAllProductsList
                }
            }, Response.ErrorListener {
                if (generation != mProductsGeneration) return@ErrorListener
                // Step the counter back so the failed page is requested again on the next load;
                // the unchanged list ends the loading state
                if (currentPage > 1 && currentPage == mCurrentPage) {
                    mCurrentPage--
                }
                merchantProductsLiveData.value = mAllProductsList
            })
    }

    fun doLoadMoreMerchantProducts(merchantId: String, mSortBy: String, mSortDir: String) {
        // Only page further once the total page count is known
        if (mMaxPage != -1 && mCurrentPage < mMaxPage) {
            // The counter advances before the delayed request, and that request asks for the
            // page scheduled here.
            mCurrentPage++
            val nextPage = mCurrentPage
            val generation = mProductsGeneration
            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one. The generation check drops the request if the list was reset during the 300
            // ms wait.
            Handler().postDelayed({
                if (generation == mProductsGeneration) doGetMerchantProductsBySortType(
                    merchantId, nextPage, mSortBy, mSortDir)
            }, 300)
        }

    }


}
