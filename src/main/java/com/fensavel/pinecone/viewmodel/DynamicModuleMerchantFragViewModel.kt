/*
 * Loads a merchant storefront for the UI: one call fetches a highlighted product, the store's
 * layout modules and page one of its products in parallel, then publishes each result through
 * LiveData. Each suspend loader wraps a callback-based APIRequest call in suspendCoroutine. It
 * resolves with parsed data on success and with an empty list on failure or when the request is
 * not sent, and it reports server errors through serverError. Re-sorting and paging go through a
 * callback path that writes straight to the products LiveData and tracks the current and maximum
 * page. The LiveData getters create their backing fields lazily, so they must be read before any
 * load runs.
 */
package com.fensavel.pinecone.viewmodel

import android.app.Application
import android.os.Handler
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.volley.Response
import com.fensavel.pinecone.adapter.MerchantModule
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.model.Product
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.JsonParserUtil
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class DynamicModuleMerchantFragViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The matching getter below is the only place that creates this; posting before that getter
     * has run throws, because the lateinit field is still unset.
     */
    private lateinit var _merchantModulesLiveData: MutableLiveData<List<MerchantModule>>
    private lateinit var _highLightProductLiveData: MutableLiveData<List<Product>>
    private lateinit var _merchantProductsLiveData: MutableLiveData<List<ProductList>>
    internal lateinit var serverError: MutableLiveData<Boolean>

    /**
     * The 1-based page last requested by the paging path.
     */
    private var mCurrentPage = 1
    /**
     * Total pages from the last successful product response; -1 means no response has arrived yet,
     * which blocks doLoadMoreMerchantProducts.
     */
    private var mMaxPage = -1
    /**
     * Both product loaders share this list and hand it to observers as-is, so each successful
     * response clears and refills the very list an observer already holds.
     */
    private val mAllProductsList = java.util.ArrayList<ProductList>()

    private val viewModelJob = Job()
    /**
     * Coroutines run on the main thread, and all of them end when onCleared cancels viewModelJob.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    /**
     * The three async blocks start together, so the requests overlap. Awaiting them in turn only
     * fixes the order of the posts: the highlight is posted first even if the modules finish
     * sooner.
     */
    fun loadMerchantPageModuleConfig(storeId:String,mHighlight:String,mSortBy:String,mSortDir:String){
        uiScope.launch {
            //設定coroutine 執行方式
            val deferredHighLightProduct = async(Dispatchers.IO) {
                loadFocusProduct(mHighlight)
            }
            val deferredMerchantModules = async(Dispatchers.IO) {
                loadMerchantPageLayoutModule(storeId)
            }
            val deferredProducts = async(Dispatchers.IO) {
                loadMerchantProductsBySortType(storeId,1,mSortBy,mSortDir)
            }
            //使用 postValue做資料傳遞 確保資料傳送一致性 不因coroutine Thread不同而造成異常
            _highLightProductLiveData.postValue(deferredHighLightProduct.await())
            _merchantModulesLiveData.postValue(deferredMerchantModules.await())
            _merchantProductsLiveData.postValue(deferredProducts.await())
        }
    }

    /**
     * Resolves with a one-item list when the product parses and with an empty list otherwise; a
     * transport error also sets serverError to true.
     */
    internal suspend fun loadFocusProduct(focusDisplayId:String): List<Product> = suspendCoroutine { cont ->
        Log.d("setupViewModelLivedata", "loadFocusProduct: focusDisplayId="+focusDisplayId)
        // A request is sent only when checkEmptyNull returns false for focusDisplayId; otherwise
        // nothing is fetched.
        if(!FormCheckUtil.checkEmptyNull(focusDisplayId)){
            val isSendGetFocusProductReq = APIRequest.doGetProduct(getApplication(), focusDisplayId, "", Response.Listener {
                Log.d("setupViewModelLivedata", "loadFocusProduct: response="+it)

                if(JsonParserUtil.isSuccess(it))
                {
                    val productList:ArrayList<Product> = ArrayList<Product>()
                    productList.add(JsonParserUtil.parseProduct(it))
                    cont.resume(productList)
                }
                else{
                    Log.e("setupViewModelLivedata","loadFocusProduct: failed")
                    cont.resume(emptyList<Product>())
                }
            }, Response.ErrorListener {
                Log.e("setupViewModelLivedata","loadFocusProduct: err="+it)
                cont.resume(emptyList<Product>())
                serverError.postValue(true)
            })

            // The Boolean from doGetProduct tells whether the request went out; if it did not, no
            // listener will ever resume the coroutine, so it is resumed here.
            if(!isSendGetFocusProductReq){
                cont.resume(emptyList<Product>())
            }
        }else{
            cont.resume(emptyList<Product>())
        }

    }

    /**
     * Any response that arrives sets serverError to false, even when isSuccess rejects it; only a
     * transport error or an unsent request sets it to true.
     */
    internal suspend fun loadMerchantPageLayoutModule(storeId:String) : List<MerchantModule> = suspendCoroutine { cont ->
        val isSendRequestSuccess = APIRequest.doGetMerchantLayout(getApplication(),storeId, Response.Listener {
            Log.w("DynamicModuleMonitor", "loadMerchantPageLayoutModule: ,storeId=${storeId} ,response=${it}")

            val parseStatus = JsonParserUtil.isSuccess(it)

            if (parseStatus) {
                val ml = JsonParserUtil.parseMerchantLayoutModule(it)

                serverError.postValue(false)

                if (ml.isNotEmpty()) {

                    cont.resume(ml)
                } else {
                    cont.resume(emptyList<MerchantModule>())
                }

            } else {


                serverError.postValue(false)
                cont.resume(emptyList<MerchantModule>())
            }

        }, Response.ErrorListener {
            serverError.postValue(true)
            cont.resume(emptyList<MerchantModule>())
        })

        //request could not be sent
        if (!isSendRequestSuccess) {

            cont.resume(emptyList<MerchantModule>())
            serverError.postValue(true)

        }
    }

    /**
     * This function resolves through the two listeners, or with an empty list when the request
     * cannot be sent.
     */
    internal suspend fun loadMerchantProductsBySortType(merchantId:String,currentPage:Int,mSortBy:String,mSortDir:String):List<ProductList> = suspendCoroutine { cont ->
        Log.w(
            "MerchantProductFrag",
            "doGetMerchantProductsBySortType: merchantId=$merchantId ,currentPage=$currentPage ,mSortBy=$mSortBy ,mSortDir=$mSortDir"
        )

        // Only the page, the merchant id and the sort field and direction vary; every other filter
        // argument is a fixed blank, false or zero value.
        val isSendSearchReq = APIRequest.doGetSearchFilter(
            getApplication(),
            currentPage,
            "",
            merchantId,
            mSortBy,
            mSortDir,
            "",
            false,
            "",
            "",
            "",
            0,
            0,
            0,
            0,
            0,
            0,
            "",
            1,
            Response.Listener {

                Log.i("MerchantProductFrag22", "doGetMerchantProductsBySortTyp: response=$it")

                if (JsonParserUtil.isSuccess(it)) {
                    // Clearing first makes each successful page replace the list instead of
                    // extending it, e.g. after page 2 arrives the list holds only page 2's items.
                    mAllProductsList.clear()

                    val info = it.optJSONObject("info")
                    if (info != null) {
                        // optInt gives 0 when total_pages is absent, which stops further paging
                        // because mCurrentPage is at least 1.
                        mMaxPage = info.optInt("total_pages")

                    }

                    val ps = JsonParserUtil.parseProductList(it)


                    mAllProductsList.addAll(ArrayList<ProductList>(ps))

                    // Resumes with the shared list rather than a copy, so the value posted later
                    // is the same object the paging path mutates.
                    cont.resume(mAllProductsList)
                    Log.d(
                        "MerchantProductFrag",
                        "doGetMerchantProductsBySortType: mAllProductsList.size=${mAllProductsList.size} ,currentPage= $currentPage ,mMaxPage=$mMaxPage"
                    )
                }else{
                    cont.resume(emptyList<ProductList>())
                }

            },
            Response.ErrorListener {
                Log.e("MerchantProductFrag", "doGetMerchantProductsBySortType: e",it)
                cont.resume(emptyList<ProductList>())
                serverError.postValue(true)
            })

        if (!isSendSearchReq) {
            cont.resume(emptyList<ProductList>())
        }

    }

    /**
     * The callback counterpart of loadMerchantProductsBySortType, used for re-sorting and paging.
     * It sets the products LiveData directly, leaves it unchanged when isSuccess fails and ignores
     * whether the request was sent.
     */
    private fun doGetMerchantProductsBySortType(merchantId:String,currentPage:Int,mSortBy:String,mSortDir:String) {
        Log.w(
            "MerchantProductFrag",
            "doGetMerchantProductsBySortType: merchantId=$merchantId ,currentPage=$currentPage ,mSortBy=$mSortBy ,mSortDir=$mSortDir"
        )

        APIRequest.doGetSearchFilter(
            getApplication(),
            currentPage,
            "",
            merchantId,
            mSortBy,
            mSortDir,
            "",
            false,
            "",
            "",
            "",
            0,
            0,
            0,
            0,
            0,
            0,
            "",
            1,
            Response.Listener {

                Log.i("MerchantProductFrag22", "doGetMerchantProductsBySortTyp: response=$it")

                if (JsonParserUtil.isSuccess(it)) {
                    mAllProductsList.clear()

                    val info = it.optJSONObject("info")
                    if (info != null) {
                        mMaxPage = info.optInt("total_pages")

                    }

                    val ps = JsonParserUtil.parseProductList(it)


                    mAllProductsList.addAll(ArrayList<ProductList>(ps))

                    // Assigning value rather than calling postValue needs the main thread, which
                    // is where Volley delivers listener callbacks by default.
                    _merchantProductsLiveData.value = mAllProductsList
                    Log.d(
                        "MerchantProductFrag",
                        "doGetMerchantProductsBySortType: mAllProductsList.size=${mAllProductsList.size} ,currentPage= $currentPage ,mMaxPage=$mMaxPage"
                    )
                }
            },
            Response.ErrorListener {
                Log.e("MerchantProductFrag", "doGetMerchantProductsBySortType: e",it)
                // Rolls back a failed load-more only if no newer page was requested since. For
                // example, a failed page 3 with mCurrentPage still at 3 sets it to 2, so the next
                // load-more asks for page 3 again.
                if (currentPage > 1 && currentPage == mCurrentPage) {
                    mCurrentPage = currentPage - 1
                }
                serverError.postValue(true)
            })

    }
    /**
     * Resets paging to page 1 for a new sort; mMaxPage keeps its old value until the page-1
     * response replaces it.
     */
    fun doClearBeforeGetMerchantProductsBySortType(merchantId:String,mSortBy:String,mSortDir:String) {
        mCurrentPage = 1

        doGetMerchantProductsBySortType(merchantId,1,mSortBy,mSortDir)
    }

    fun doLoadMoreMerchantProducts(merchantId:String,mSortBy:String,mSortDir:String) {

        Log.i(
            "MerchantProductsMonitor",
            "doLoadMoreMerchantProducts: merchantId=$merchantId ,mMaxPage=$mMaxPage ,currentPage=$mCurrentPage"
        )

        // Does nothing until a first response has set mMaxPage, nor once the last page is reached.
        // For example, with mCurrentPage 2 and mMaxPage 5 it advances to 3 and fetches page 3.
        if (mMaxPage != -1) {

            if (mCurrentPage < mMaxPage) {
                mCurrentPage += 1
                // Captures the page now, so the delayed fetch asks for this page even if
                // mCurrentPage changes during the 300 ms wait.
                val nextPage = mCurrentPage
                // Handler() binds to the calling thread's Looper, so this method must be called
                // from a thread that has one, such as the main thread.
                var handler = Handler()
                handler.postDelayed({
                    doGetMerchantProductsBySortType(merchantId,nextPage,mSortBy,mSortDir)
                }, 300)

            }
        }
    }

    /**
     * Creates the backing LiveData on first read and returns the same instance on every later
     * read.
     */
    val merchantModules:LiveData<List<MerchantModule>>
    get() {

        if (!::_merchantModulesLiveData.isInitialized) {

            _merchantModulesLiveData = MutableLiveData<List<MerchantModule>>()
        }

        return _merchantModulesLiveData
    }

    val highLightProductLiveData:LiveData<List<Product>>
    get() {

        if (!::_highLightProductLiveData.isInitialized) {

            _highLightProductLiveData = MutableLiveData<List<Product>>()
        }

        return _highLightProductLiveData
    }

    val merchantProducts:LiveData<List<ProductList>>
    get() {

        if (!::_merchantProductsLiveData.isInitialized) {
            _merchantProductsLiveData = MutableLiveData<List<ProductList>>()
        }

        return _merchantProductsLiveData
    }

    /**
     * Exposes serverError itself as a MutableLiveData and creates it on first read, like the other
     * getters.
     */
    val isServerError:MutableLiveData<Boolean>
    get() {
        if (!::serverError.isInitialized) {

            serverError = MutableLiveData<Boolean>()
        }
        return serverError
    }



    override fun onCleared() {
        super.onCleared()
        // Cancelling the job stops a pending loadMerchantPageModuleConfig before it posts;
        // requests already handed to APIRequest are left alone.
        viewModelJob.cancel()
    }
}
