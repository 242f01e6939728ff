/*
 * Backs a merchant page. It loads the highlight product and the store's layout modules at the same
 * time, and loads a sorted, paged product list. It also adds and removes favourites in the local
 * repository and on the remote API. Paging shares three fields: the current page, the known page
 * count and a generation counter that each reset bumps so replies from an older sort are dropped.
 * Call the LiveData getters before any load. They are the only place the lateinit backing fields
 * get created, and the loaders write to those fields.
 */
package com.fensavel.pinecone.page.merchant

import android.app.Application
import android.content.Context
import android.os.Handler
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.android.volley.Response
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.room_database.repo.FavourRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.model.Product
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.TimeUtil
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * DynamicModuleMerchantFrag ViewModel
 */
class DynamicModuleMerchantFragViewModel(val favourRepo: FavourRepository, application: Application) : AndroidViewModel(application)
{

    /**
     * Parent of uiScope, so cancelling it in onCleared stops any config load still running.
     */
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * Stays uninitialized until isServerError is called. Posting to it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _serverError: MutableLiveData<Boolean>
    private lateinit var _merchantModulesLiveData: MutableLiveData<List<MerchantModule>>
    private lateinit var _highLightProductLiveData: MutableLiveData<List<Product>>
    private lateinit var _merchantProductsLiveData: MutableLiveData<ArrayList<ProductList>>
    private lateinit var _clearProductsBeforeNewData: MutableLiveData<Boolean>
    private val mAllProductsList = arrayListOf<ProductList>()

    /**
     * One-based number of the last page requested. Load-more advances it and a failed request may
     * step it back.
     */
    private var mCurrentPage = 1
    /**
     * -1 means the page count is not known yet, so load-more does nothing until a successful reply
     * sets it.
     */
    private var mMaxPage = -1
    /**
     * Bumped whenever the product list is reset, so replies for an earlier sort are ignored.
     */
    private var mProductsGeneration = 0


    /**
     * Both requests run concurrently on IO. The highlight is always posted first because its await
     * comes first, even if the modules reply sooner.
     */
    fun loadMerchantPageModuleConfig(storeId: String, mHighlight: String) {
        uiScope.launch() {
            val focusProductDef = async(Dispatchers.IO) {
                loadFocusProduct(mHighlight)
            }
            val merchantModulesDef = async(Dispatchers.IO) {
                loadMerchantPageLayoutModule(storeId)
            }
            _highLightProductLiveData.postValue(focusProductDef.await())
            _merchantModulesLiveData.postValue(merchantModulesDef.await())
        }
    }



    /**
     * 讀取焦點商品
     */
    private suspend fun loadFocusProduct(focusDisplayId: String) = suspendCoroutine<List<Product>> { cont ->

        if (FormCheckUtil.checkEmptyNull(focusDisplayId)) {
            // A blank or null id finishes at once with an empty list and sends no request.
            cont.resume(emptyList())
            return@suspendCoroutine
        }

        // The returned flag is checked below. When it is false, the call resolves to an empty list
        // instead of waiting for a listener.
        val isSuccess = APIRequest.doGetProduct(getApplication(), focusDisplayId, "", Response.Listener { response ->
            if (JsonParserUtil.isSuccess(response) == true) {
                // The reply holds a single product, which is wrapped in a one-element list.
                val focusProductList = arrayListOf(JsonParserUtil.parseProduct(response))
                cont.resume(focusProductList)
            } else cont.resume(emptyList())
        }, Response.ErrorListener { _ ->
            //API Request 錯誤
            cont.resume(emptyList())
        })

        if (isSuccess == false) //Api 呼叫失敗
            cont.resume(emptyList())
    }


    /**
     * 讀取/解析/設定店家的佈局結構
     */
    private suspend fun loadMerchantPageLayoutModule(storeId: String) = suspendCoroutine<List<MerchantModule>> { cont ->
        val isSuccess = APIRequest.doGetMerchantLayout(getApplication(), storeId, Response.Listener { response ->
            Log.w("DynamicModuleMonitor", "loadMerchantPageLayoutModule: ,storeId=${storeId} ,response=$response")
            val result = JsonParserUtil.isSuccess(response)
            if (result == true) {
                val modules: List<MerchantModule> = JsonParserUtil.parseMerchantLayoutModule(response)
                // Any parsed reply clears the error flag, including an unsuccessful one. Only a
                // Volley error or a false call flag sets it to true.
                _serverError.postValue(false)
                if (modules.isNotEmpty()) cont.resume(modules)
                else cont.resume(emptyList())
            } else {
                _serverError.postValue(false)
                cont.resume(emptyList())
            }

        }, Response.ErrorListener { _ ->
            _serverError.postValue(true)
            cont.resume(emptyList())
        })

        if (isSuccess == false) {
            cont.resume(emptyList())
            _serverError.postValue(true)
        }
    }


    /**
     * 依排序方式讀取店家商品
     */
    fun doGetMerchantProductsBySortType(
        merchantId: String,
        currentPage: Int,
        mSortBy: String,
        mSortDir: String
    ) {

        Log.w("MerchantDynamicFrag", "doGetMerchantProductsBySortType: merchantId=${merchantId} " +
                ",currentPage=${currentPage} ,mSortBy=${mSortBy} ,mSortDir=${mSortDir}")

        var response: JSONObject? = null
        // Captured so a stale reply can be recognised. For example, a page-2 request sent under
        // generation 3 is ignored if a new sort has raised the counter to 4 before it returns.
        val generation = mProductsGeneration
        APIRequest
            .doGetSearchFilter(
                getApplication(), currentPage, "",
            merchantId, mSortBy, mSortDir, "",
            false, "", "", "",
            0, 0, 0, 0,
            0, 0, "", 1,
            Response.Listener {
                Log.i("MerchantDynamicFrag", "doGetMerchantProductsBySortTyp: response=${it}")
                response = it
                if (generation == mProductsGeneration && response != null) {
                    if (JsonParserUtil.isSuccess(response)) {
                        // optInt gives 0 when total_pages is missing. Load-more then stops,
                        // because mCurrentPage < 0 is never true.
                        val infoObj: JSONObject? = response!!.optJSONObject("info")
                        infoObj?.let { infoObj ->
                            mMaxPage = infoObj.optInt("total_pages")
                        }
                        val responseProductsList: ArrayList<ProductList> = ArrayList(JsonParserUtil.parseProductList(response!!))
                        responseProductsList.forEach { product ->
                            Log.d("MerchantDynamicFrag", "responseProductsList222, product.name=${product.name}")
                        }
                        // Set directly with value, because Volley delivers responses on the main
                        // thread. Each reply replaces the LiveData value with only that page's
                        // items.
                        _merchantProductsLiveData.value = responseProductsList
                        _merchantProductsLiveData.value?.forEach { product ->
                            Log.w("MerchantDynamicFrag", "responseProductsList222, product.name=${product.name}")
                        }
                        Log.d("MerchantDynamicFrag", "doGetMerchantProductsBySortType: " +
                                " ,merchantProductsLiveData.value?.size=${_merchantProductsLiveData.value?.size}" +
                                " ,currentPage= $currentPage ,mMaxPage=${mMaxPage}")
                    }
                }
            }, Response.ErrorListener {
                Log.e("MerchantDynamicFrag", "doGetMerchantProductsBySortType: e", it)
                // Errors from a superseded generation leave the paging state alone.
                if (generation != mProductsGeneration) return@ErrorListener
                // Steps the page back so the next load-more asks for the failed page again; the
                // empty page ends the loading state.
                if (currentPage > 1 && currentPage == mCurrentPage) mCurrentPage--
                _merchantProductsLiveData.value = arrayListOf()
            })
    }


    /**
     * The generation must be bumped before the request so the page-1 request captures the new
     * value. Observers get the clear signal before any new page arrives.
     */
    fun doClearBeforeGetMerchantProductsBySortType(merchantId: String, mSortBy: String, mSortDir: String) {
        mCurrentPage = 1
        mProductsGeneration++
        mAllProductsList.clear()
        _clearProductsBeforeNewData.value = true
        doGetMerchantProductsBySortType(merchantId, mCurrentPage, mSortBy, mSortDir)
    }


    /**
     * 讀取更多商品
     */
    fun doLoadMoreMerchantProducts(
        merchantId: String,
        mSortBy: String,
        mSortDir: String
    )
    {
        // Example: with mMaxPage 5 and mCurrentPage 2, the page becomes 3 and page 3 is requested
        // after 300 ms. At page 5 nothing happens.
        if (mMaxPage != -1 && mCurrentPage < mMaxPage) {
            mCurrentPage += 1
            // Copied so later increments before the delay ends cannot change which page this call
            // asks for.
            val nextPage = mCurrentPage
            val generation = mProductsGeneration
            // The no-argument Handler binds to the calling thread's Looper, so this must be called
            // from a thread that has one, such as the main thread.
            Handler().postDelayed({
                // Checking the generation again after the delay drops a load that a reset made out
                // of date.
                if (generation == mProductsGeneration) doGetMerchantProductsBySortType(
                    merchantId, nextPage,
                    mSortBy, mSortDir
                )
            }, 300)
        }
    }


    /**
     *
     * <==========================
     *          LiveData
     * ==========================>
     */
    fun getMerchantModules(): LiveData<List<MerchantModule>> {
        // Creates the backing field lazily on the first call. Later calls return the same
        // instance.
        if (!::_merchantModulesLiveData.isInitialized)
            _merchantModulesLiveData = MutableLiveData()
        return _merchantModulesLiveData
    }

    fun getHighLightProductLiveData(): LiveData<List<Product>> {
        if (!::_highLightProductLiveData.isInitialized)
            _highLightProductLiveData = MutableLiveData()
        return _highLightProductLiveData
    }

    fun getMerchantProductsLiveData(): LiveData<ArrayList<ProductList>> {
        if (!::_merchantProductsLiveData.isInitialized)
            _merchantProductsLiveData = MutableLiveData()
        return _merchantProductsLiveData
    }

    fun getClearProductsBeforeNewData(): LiveData<Boolean> {
        if (!::_clearProductsBeforeNewData.isInitialized)
            _clearProductsBeforeNewData = MutableLiveData()
        return _clearProductsBeforeNewData
    }

    /**
     * Returns the mutable type, so callers can also write to the error flag.
     */
    fun isServerError(): MutableLiveData<Boolean> {
        if (!::_serverError.isInitialized)
            _serverError = MutableLiveData()
        return _serverError
    }


    /**
     * 加入/移除我的最愛
     */
    fun addToFavour(favour: XProjFavour, doAddFavor: Boolean) {

        // Adding writes the local repository first and then starts the remote call. Removing looks
        // up the user id from the cookie manager, which may give null, and passes it to the
        // repository as is.
        viewModelScope.launch {
            if (doAddFavor) {
                favourRepo.addFavourCommodity(favour)
                doAddFavourCommodity(favour.commodityId)
            } else {
                val uId = ProjectXInitializedManager.xCookieManager?.getUId()
                favourRepo.removeFavourCommodity(uId, favour.commodityId)
                doRemoveFavourCommodity(favour.commodityId)
            }
        }
    }

    /**
     * 新增至最愛列表。
     * */
    fun callAddFavoriteListAPI(context: Context?, displayId: String?)
    {
        // Missing context or id ends the call quietly, as does a logged-out user below.
        if (displayId == null || context == null) return

        val pineCone = PineCone.getInstance(context)
        if (!pineCone.userLogin) return

        val params = HashMap<String, String>()
        // Form-style keys describe a single product entry together with the time it was added.
        params["products[0][product_id]"] = displayId
        val timeStampStr = TimeUtil.getTodayDateTimeString()
        params["products[0][added_at]"] = timeStampStr

        APIRequest.doAddCollection(context, params, Response.Listener {
            // The success result is ignored and no error listener is given, so failures are not
            // reported.
            JsonParserUtil.isSuccess(it)
        }, null)
    }


    fun removeFavoriteProductBy(userId: String?, displayId: String) {

        // Without a user id there is nothing to remove, so no coroutine is launched.
        if (userId.isNullOrBlank()) return

        viewModelScope.launch(Dispatchers.IO){
            favourRepo.removeFavourCommodity(userId, displayId)
        }
    }

    /************** Projx API ***********/

    private fun doAddFavourCommodity(id: String){
        // Fire-and-forget on IO. The result is not checked and viewModelScope cancels the call
        // when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            ApiRepository.addFavourCommodity(id)
        }
    }

    private fun doRemoveFavourCommodity(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            ApiRepository.removeFavourCommodity(id)
        }
    }

    /**
     * viewModelScope is cancelled by the framework. Only the hand-made uiScope needs cancelling
     * here.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }



    /**
     * Builds this ViewModel with its repository and Application, since the default factory cannot
     * supply constructor arguments.
     */
    class DynamicModuleMerchantFragViewModelFactory(
        private val repository: FavourRepository,
        private val application: Application
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            if (modelClass.isAssignableFrom(DynamicModuleMerchantFragViewModel::class.java)) {
                return DynamicModuleMerchantFragViewModel(repository, application) as T
            }
            // Any other requested class is rejected rather than built.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
