/*
 * Exposes the search screen's data as LiveData: a camera-enable flag from Firebase Remote Config,
 * search tags and a placeholder from the shared PineCone lists refreshed by an API call,
 * autocomplete results keyed by keyword, and unexpired search history from Realm. Each backing
 * MutableLiveData is created lazily in its public getter, but the load methods write to the
 * backing fields directly. So each getter must be read before its load method runs, or the
 * lateinit access throws. The searchHistory getter also opens the Realm, which onCleared closes.
 */
package com.fensavel.pinecone.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.app.PineCone
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.TimeUtil
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

@Suppress("UNCHECKED_CAST")
class KTSearchSuggestViewModel(application: Application): AndroidViewModel(application) {

    /**
     * Remote Config serves cached values and does not fetch from the server more often than once
     * every 3600 seconds, which is one hour.
     */
    private val minimumFetchIntervalInSeconds:Long = 3600
    private val remoteConfig = FirebaseRemoteConfig.getInstance()
    private var configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(minimumFetchIntervalInSeconds)
            .build()

    private lateinit var _cameraEnable: MutableLiveData<Boolean>
    /**
     * Java callers see this property as getIsCameraEnable() instead of the default getter name.
     */
    @get:JvmName("getIsCameraEnable")
    val isCameraEnable: LiveData<Boolean>
        get() {
            // Lazy creation lets observers subscribe before loadCameraEnableConfig posts a value.
            if (!::_cameraEnable.isInitialized){
                _cameraEnable = MutableLiveData()
            }
            return _cameraEnable
        }

    private lateinit var _searchTag: MutableLiveData<List<String>>
    val searchTagList: LiveData<List<String>>
        get() {
            if (!::_searchTag.isInitialized){
                _searchTag = MutableLiveData()
            }
            return _searchTag
        }

    private lateinit var _imageLabelList: MutableLiveData<List<String>>
    val imageLabelList: LiveData<List<String>>
        get() {
            if (!::_imageLabelList.isInitialized){
                _imageLabelList = MutableLiveData()
            }
            return _imageLabelList
        }

    private lateinit var _searchAutoComplete: MutableLiveData<Map<String, List<SearchAutoComplete>>>
    val searchAutoComplete: LiveData<Map<String, List<SearchAutoComplete>>>
        get() {
            if (!::_searchAutoComplete.isInitialized){
                _searchAutoComplete = MutableLiveData()
            }
            return _searchAutoComplete
        }

    private lateinit var realm: Realm
    private lateinit var _searchHistory: MutableLiveData<RealmResults<SearchHistory>>
    val searchHistory: LiveData<RealmResults<SearchHistory>>
        get() {
            // This getter also opens the Realm that loadSearchHistory, removeSearchHistory and
            // onCleared use, so it must be read before the first two.
            if (!::realm.isInitialized) {
                // If getting the default instance throws, the Realm is opened with the
                // configuration from Constant instead.
                realm = try {
                    Realm.getDefaultInstance()
                }catch (e: Exception){
                    Realm.getInstance(Constant.getDefaultRealmConfig())
                }
            }
            if (!::_searchHistory.isInitialized){
                _searchHistory = MutableLiveData()
            }
            return _searchHistory
        }

    private lateinit var _searchPlaceHolder: MutableLiveData<String>
    val searchPlaceHolder: LiveData<String>
        get() {
            if (!::_searchPlaceHolder.isInitialized){
                _searchPlaceHolder = MutableLiveData()
            }
            return _searchPlaceHolder
        }

    /**
     * This job is the parent of uiScope, so cancelling it in onCleared also cancels any coroutines
     * launched in that scope.
     */
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    override fun onCleared() {
        // Checking isInitialized avoids a lateinit exception when searchHistory was never read,
        // and checking isClosed avoids closing the Realm twice.
        if (::realm.isInitialized && !realm.isClosed) {
            realm.close()
        }
        super.onCleared()
        viewModelJob.cancel()
    }

    fun loadCameraEnableConfig() {
        // The settings are applied again on every call, just before the fetch.
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.fetchAndActivate().addOnCompleteListener{ task ->
            if (task.isSuccessful) {
                val isCameraEnable = remoteConfig.getBoolean("search_camera_enable")
                _cameraEnable.postValue(isCameraEnable)
            } else {
                // A failed fetch posts false, so the camera stays disabled instead of leaving
                // observers without a value.
                _cameraEnable.postValue(false)
            }
        }
    }

    fun loadSearchTag() {
        // The cached tags are posted at once, so the UI shows something before the network reply
        // replaces them.
        _searchTag.postValue(PineCone.getInstance(getApplication()).searchTagArrayList)
        // The size check keeps index 0 from throwing when no placeholder is cached.
        if (PineCone.getInstance(getApplication()).searchPlaceHolderArrayList.size>0){
            _searchPlaceHolder.postValue(PineCone.getInstance(getApplication()).searchPlaceHolderArrayList[0])
        }
        APIRequest.doGetSearchSuggestion(getApplication(), { response ->
            if (JsonParserUtil.isSuccess(response)) {
                // The shared list is cleared and refilled in place, and that same instance is
                // posted, so every other holder of the list sees the new tags.
                PineCone.getInstance(getApplication()).searchTagArrayList?.let {
                    PineCone.getInstance(getApplication()).searchTagArrayList.clear()
                    PineCone.getInstance(getApplication()).searchTagArrayList.addAll(JsonParserUtil.parseSearchSuggestion(response))
                    _searchTag.postValue(PineCone.getInstance(getApplication()).searchTagArrayList)
                }
                PineCone.getInstance(getApplication()).searchPlaceHolderArrayList?.let {
                    PineCone.getInstance(getApplication()).searchPlaceHolderArrayList.clear()
                    PineCone.getInstance(getApplication()).searchPlaceHolderArrayList.addAll(JsonParserUtil.parseSearchPlaceHolder(response))
                    // Only the first placeholder is shown, and an empty reply leaves the
                    // previously posted one in place.
                    if (PineCone.getInstance(getApplication()).searchPlaceHolderArrayList.size>0){
                        _searchPlaceHolder.postValue(PineCone.getInstance(getApplication()).searchPlaceHolderArrayList[0])
                    }
                }
            }
        }, null)
    }

    fun loadSearchAutoComplete(keyword:String){
        // A new map is built on each call, so each post holds at most one entry. For example,
        // "tea" gives {"tea": results}, while an empty keyword or an error posts an empty map.
        var map = hashMapOf<String, List<SearchAutoComplete>>()
        APIRequest.doGetSearchCompletion(getApplication(), keyword, { response ->
            XLog.d("loadSearchAutoComplete0", "loadSearchAutoComplete: response=$response")

            val searchAutoCompleteList = JsonParserUtil.parseSearchAutoCompleteList(response)
            if (keyword.isNotEmpty()) {
                map.put(keyword, searchAutoCompleteList)
            }
            _searchAutoComplete.postValue(map)
        }, { error ->
            _searchAutoComplete.postValue(map)
        })
    }

    fun loadSearchHistory(){
        // Only rows whose ended_at is later than the current time are kept, with the most recently
        // updated first.
        _searchHistory.postValue(realm.where(SearchHistory::class.java).greaterThan("ended_at", TimeUtil.getCurrentTime()).findAll().sort("updated_at", Sort.DESCENDING))
    }

    fun removeSearchHistory(){
        // Every SearchHistory row is deleted inside one write transaction.
        realm.executeTransaction(
                { realm ->
                    realm.delete(SearchHistory::class.java)
                }
        )
        // The query is run again after the delete, so observers receive the now-empty results.
        _searchHistory.postValue(realm.where(SearchHistory::class.java).greaterThan("ended_at", TimeUtil.getCurrentTime()).findAll().sort("updated_at", Sort.DESCENDING))
    }
}
