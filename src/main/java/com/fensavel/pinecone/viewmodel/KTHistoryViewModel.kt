/*
 * Turns stored browse-history rows into a day-grouped list for display. Each row's commodity JSON
 * becomes a History entry, entries are grouped by calendar day, and the result is posted to
 * historyMapLiveData. The same repository handles adding and removing favourites and deleting
 * history, and two boolean preferences are exposed as lazily created LiveData. getHistoryList must
 * run before a parse finishes, because the parse posts straight to the lateinit field. Work runs
 * on uiScope, viewModelScope or the repository's applicationScope, but onCleared cancels only
 * uiScope.
 */
package com.fensavel.pinecone.viewmodel

import android.app.Application
import android.content.SharedPreferences
import android.text.format.DateFormat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.room_database.XProjBrowseHistory
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.model.History
import com.fensavel.pinecone.model.KTHistoryMap
import com.fensavel.pinecone.model.KTSPBooleanLiveData
import com.fensavel.pinecone.model.KTSPLiveData
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class KTHistoryViewModel (application: Application) : AndroidViewModel(application) {

    /**
     * Parent job of uiScope; cancelling it in onCleared stops any uiScope coroutine still running.
     */
    private val viewModelJob = Job()

    /**
     * Every launch on this scope switches to Dispatchers.IO, so Main is only the default.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * Created only by getHistoryList and posted to by parseBrowseHistoryCommodityJsonStr.
     */
    internal lateinit var historyMapLiveData: MutableLiveData<List<KTHistoryMap>>

    private lateinit var isLogin: KTSPLiveData<Boolean>

    private lateinit var isAdultEnable: KTSPLiveData<Boolean>
    /**
     * to record if the user has login
     */

    fun getIsLogin(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        // Built once per view model; later calls return the first instance even if different
        // SharedPreferences are passed.
        if (!::isLogin.isInitialized) {
            isLogin = KTSPBooleanLiveData(sharedPrefs,
                    "user_login", false
            )
        }
        return isLogin
    }

    fun getHistoryList(): MutableLiveData<List<KTHistoryMap>>
    {
        if (!::historyMapLiveData.isInitialized) {
            historyMapLiveData = MutableLiveData()
        }
        return historyMapLiveData
    }

    /**
     * to record if the user is not adult or is adult
     */
    fun getIsAdultEnable(sharedPrefs: SharedPreferences?): KTSPLiveData<Boolean>? {
        // A null prefs returns null without creating the LiveData, so a later call with prefs
        // still creates it.
        if (sharedPrefs == null) return null

        if (!::isAdultEnable.isInitialized)
        {
            isAdultEnable = KTSPBooleanLiveData(sharedPrefs,
                    "user_is_adult", false
            )
        }
        return isAdultEnable
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope is cancelled by the framework; this covers uiScope only.
        viewModelJob.cancel()
    }

    fun addToCollect(history: History?, productId: String)
    {
        val hist = history ?: return
        // Without a userID nothing is saved; the row gets a null first field, the user and product
        // ids, and the current epoch milliseconds as a string.
        val userId = hist.userID ?: return

        viewModelScope.launch {
            PersistentDbRepository.favourRepo.addFavourCommodity(
                XProjFavour(null, userId,
                    productId, System.currentTimeMillis().toString()))

        }
    }

    fun removeFromCollect(history: History?, productId: String)
    {
        // Only a null history stops the call; hist.userID is passed on as is, even when null.
        val hist = history ?: return


        viewModelScope.launch {

            XLog.d("KTHistoryViewModel222", "removeFromCollect: productId="+productId)

            PersistentDbRepository.favourRepo.removeFavourCommodity(hist.userID, productId)
        }
    }

    fun clearBrowseHistory(){
        // Runs on IO and is cancelled along with uiScope if the model is cleared first.
        uiScope.launch(Dispatchers.IO){
            PersistentDbRepository.browseHistoryRepo.deleteAllBrowseHistory()
        }
    }

    fun clearBrowseHistoryOver30Days(){
        // Called as the page's view goes away, just before this model is cleared: the app-wide
        // scope lets the delete run after uiScope is cancelled.
        PersistentDbRepository.applicationScope.launch(Dispatchers.IO){
            PersistentDbRepository.browseHistoryRepo.clearBrowseHistoryOver30Days()
        }
    }

    fun getBrowseHistoryFromRoomDBLiveData(): LiveData<List<XProjBrowseHistory>>? {
        // Hands back the repository's LiveData unchanged, with no grouping applied.
        return PersistentDbRepository.browseHistoryRepo.getBrowseHistoryLiveData()
    }

    fun getBrowseHistoryFromRoomDbInXProj(userId: String)
    {
        uiScope.launch (Dispatchers.IO){
            // When the repository returns null, nothing is parsed and historyMapLiveData keeps its
            // previous value.
            PersistentDbRepository.browseHistoryRepo.getBrowseHistoryWithJava()?.let {
                parseBrowseHistoryCommodityJsonStr(userId, it)
            }
        }
    }



    fun parseBrowseHistoryCommodityJsonStr(userId: String, xProjBrowseHistories: List<XProjBrowseHistory>?)
    {
        XLog.d("KTHistoryViewModel", "parseBrowseHistoryCommodityJsonStr, userId=$userId, xProjBrowseHistories="+xProjBrowseHistories)



        // Grouping runs in a second IO coroutine, so this call returns at once.
        uiScope.launch (Dispatchers.IO){
            val historyList by lazy {
                ArrayList<KTHistoryMap>()
            }

            // A null list still posts an empty list, replacing whatever was shown.
            if (xProjBrowseHistories != null) {

                for (xProjBrowseHistory in xProjBrowseHistories)
                {
                    var gson = Gson()

                    var browseDate = getDateFromTimestamp(xProjBrowseHistory.browseTime)

                    var history = History()
                    val commodityData =
                        gson.fromJson(xProjBrowseHistory.commodityJsonData, CommodityData::class.java)

                    // If the JSON is null or has no commodity, the default History is still added
                    // under its date.
                    commodityData?.let {
                        val  commodity = it.commodity ?: return@let
                        history.display_id = commodity.displayId
                        history.contract_id = commodity.contractId
                        history.image = commodity.images?.details?.firstOrNull() ?: ""
                        history.discount = commodity.discountInfo?.limitedWording
                        history.name = commodity.name
                        history.added_at = commodity.displayTs
                        // A null or false soldout counts as buyable (1); only true gives 0.
                        history.is_buyable = if (commodity.soldout == true) 0 else 1
                        // Missing price wordings fall back to the literal "$0".
                        history.display_price = commodity.wordings?.primary?.displayPrice ?: "$0"
                        history.display_original_price = commodity.wordings?.displayOriginalPrice
                                ?: "$0"
                        history.rating_avg = commodity.reviewsInfo?.reviewsAvg
                        history.is_adult = commodity.adult == true
                        history.rating_count = commodity.reviewsInfo?.reviewsCount
                        history.userID = userId
                    }

                    var dateExist = false

                    // Linear search keeps groups in first-seen order: rows on days A, B, A give
                    // [A: rows 1 and 3], [B: row 2].
                    for (found in historyList)
                    {
                        if (found.date.equals(browseDate))
                        {
                            found.history.add(history)
                            dateExist = true
                            break
                        }
                    }

                    if (!dateExist)
                    {
                        var kTHistoryMap = KTHistoryMap()
                        kTHistoryMap.date = browseDate
                        kTHistoryMap.history.add(history)
                        historyList.add(kTHistoryMap)
                    }
                }
            }

            // postValue is needed because this runs off the main thread; the whole list is
            // replaced.
            historyMapLiveData.postValue(historyList)
        }

    }

    internal fun getDateFromTimestamp(milliSeconds: Long): String {
        // Uses the device's default time zone, so one timestamp can fall on different days on
        // devices set to different zones.
        var cal = Calendar.getInstance()
        cal.setTimeInMillis(milliSeconds)
        return DateFormat.format("yyyy-MM-dd", cal).toString()
    }
}
