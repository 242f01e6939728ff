/*
 * Backs a browse-history screen by exposing lazily created LiveData for login and adult-content
 * flags read from SharedPreferences, plus a LiveData of history entries grouped by day. Browse
 * records come from the Room-backed repository on the IO dispatcher. Each record's stored JSON is
 * parsed with Gson into a History, and records are bucketed by their yyyy-MM-dd date before being
 * posted. getHistoryList must run before any parsing, because parsing posts to the lateinit
 * historyMapLiveData. Favourite changes run in viewModelScope, while history work runs in uiScope,
 * which onCleared cancels.
 */
package com.fensavel.pinecone.model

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
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class KTHistoryViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Created on the first getIsLogin call. Later calls return this same instance, even if they
     * pass a different SharedPreferences.
     */
    private lateinit var isLogin: KTSPLiveData<Boolean>
    private lateinit var isAdultEnable: KTSPLiveData<Boolean>
    private val viewModelJob = Job()
    /**
     * Launches are children of viewModelJob, so cancelling it in onCleared also stops any pending
     * IO work started here.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    private lateinit var historyMapLiveData: MutableLiveData<List<KTHistoryMap>>

    fun getIsLogin(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        if (!::isLogin.isInitialized) {
            isLogin = KTSPBooleanLiveData(sharedPrefs, "user_login", false)
        }
        return isLogin
    }

    fun getHistoryList(): MutableLiveData<List<KTHistoryMap>> {
        if (!::historyMapLiveData.isInitialized) {
            historyMapLiveData = MutableLiveData()
        }
        return historyMapLiveData
    }

    fun getIsAdultEnable(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        if (!::isAdultEnable.isInitialized) {
            // As with isLogin, only the SharedPreferences from the first call is ever read.
            isAdultEnable = KTSPBooleanLiveData(sharedPrefs, "user_is_adult", false)
        }
        return isAdultEnable

    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }


    //add to collect
    fun addToCollect(history: History, productId: String) {
        viewModelScope.launch {
            // A history without a user id makes the coroutine return early, so nothing is
            // inserted.
            val userId = history.userID ?: return@launch
            // The favour time is the current epoch milliseconds stored as a decimal string.
            val favour = XProjFavour(null, userId, productId, System.currentTimeMillis().toString())
            PersistentDbRepository.favourRepo.addFavourCommodity(favour)
        }
    }

    //remove from collect
    fun removeFromCollect(history: History, productId: String) {
        viewModelScope.launch {
            XLog.d("KTHistoryViewModel222", "removeFromCollect: productId=${productId}")
            // The user id is passed on unchanged, even when it is null.
            PersistentDbRepository.favourRepo.removeFavourCommodity(history.userID, productId)
        }
    }



    //clear History
    fun clearBrowseHistory() {
        uiScope.launch(Dispatchers.IO) {
            PersistentDbRepository.browseHistoryRepo.deleteAllBrowseHistory()
        }
    }

    fun clearBrowseHistoryOver30Days() {
        uiScope.launch(Dispatchers.IO) {
            PersistentDbRepository.browseHistoryRepo.clearBrowseHistoryOver30Days()
        }
    }

    fun getBrowseHistoryFromRoomDBLiveData(): LiveData<List<XProjBrowseHistory>>? {
        return PersistentDbRepository.browseHistoryRepo.getBrowseHistoryLiveData()
    }


    fun getBrowseHistoryFromRoomDbInXProj(userId: String) {
        uiScope.launch(Dispatchers.IO) {
            // A null result skips parsing. Otherwise parsing starts a second IO coroutine rather
            // than continuing in this one.
            PersistentDbRepository.browseHistoryRepo.getBrowseHistoryWithJava()?.let {
                parseBrowseHistoryCommodityJsonStr(userId, it)
            }
        }
    }

    fun parseBrowseHistoryCommodityJsonStr(userId: String, xProjBrowseHistories: List<XProjBrowseHistory>?) {
        uiScope.launch(Dispatchers.IO) {
            var historyList: MutableList<KTHistoryMap> = mutableListOf();
            // With a null list nothing is posted, so observers keep the previous value.
            if (xProjBrowseHistories != null) {

                for (xProjBrowseHistory in xProjBrowseHistories) {
                    val browseTime = getDateFromTimestamp(xProjBrowseHistory.browseTime)
                    val gson = Gson()
                    val thisHistory = History()
                    var historyCommodityMap: KTHistoryMap? = null

                    //Convert JsonData to CommodityData
                    val commodityData =
                        gson.fromJson(xProjBrowseHistory.commodityJsonData, CommodityData::class.java)

                    // If the JSON yields no commodity, the default History is still grouped under
                    // its date.
                    commodityData?.commodity?.let { commodity ->
                        thisHistory.display_id = commodity.displayId
                        thisHistory.contract_id = commodity.contractId
                        thisHistory.image = commodity.images?.details?.firstOrNull() ?: ""
                        thisHistory.discount = commodity.discountInfo?.limitedWording
                        thisHistory.name = commodity.name
                        thisHistory.added_at = commodity.displayTs
                        // A soldout value of null or false counts as buyable and gives 1.
                        thisHistory.is_buyable = if (commodity.soldout == true) 0 else 1
                        thisHistory.display_price =
                            commodity.wordings?.primary?.displayPrice ?: "$0"
                        thisHistory.display_original_price =
                            commodity.wordings?.displayOriginalPrice ?: "$0"
                        thisHistory.rating_avg = commodity.reviewsInfo?.reviewsAvg
                        thisHistory.is_adult = commodity.adult == true
                        thisHistory.rating_count = commodity.reviewsInfo?.reviewsCount
                        thisHistory.userID = userId
                    }

                    var findTime = false

                    // This is a linear search over the existing groups. Groups keep the order in
                    // which each date first appears: records dated A, A, B give two groups, A with
                    // two entries and then B.
                    for (i in historyList.indices) {
                        if (historyList.get(i).date.equals(browseTime)) {
                            historyList.get(i).history.add(thisHistory)
                            findTime = true
                            break
                        }
                    }
                    if (!findTime) {
                        historyCommodityMap = KTHistoryMap()
                        historyCommodityMap.date = browseTime
                        historyCommodityMap.history.add(thisHistory)
                        historyList.add(historyCommodityMap)
                    }
                }
                // postValue is used because this runs off the main thread, and it posts the whole
                // list once after the loop.
                historyMapLiveData.postValue(historyList)
            }
        }
    }

    //transform timestamp
    internal fun getDateFromTimestamp(timestamp: Long): String {
        // Set up the calendar
        val calendar = Calendar.getInstance()
        // Calendar.getInstance uses the device's default time zone, so the day boundary follows
        // local time.
        calendar.timeInMillis = timestamp

        // Format the date as yyyy-MM-dd
        val format = "yyyy-MM-dd"
        // The formatted string is the grouping key, so two timestamps share a group only when
        // their local dates match exactly.
        return DateFormat.format(format, calendar).toString()
    }
}
