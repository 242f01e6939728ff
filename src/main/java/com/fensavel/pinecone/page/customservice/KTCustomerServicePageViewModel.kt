/*
 * Backs the customer service FAQ screen by deciding whether stored FAQ topics are current,
 * fetching and storing them when they are not, and exposing topics and their FAQs through
 * LiveData. doGetTopic checks the saved FAQ version and a persisted "topics inserted" flag against
 * the app config. It then either reports success at once or calls the FAQ endpoint, refills the
 * Room tables and saves the new version. Screens then read topics through updateTopic or
 * getTopicFromRoomDB, and one topic's FAQs through updateSpecificTopic, which needs mTopicId set
 * first.
 */
package com.fensavel.pinecone.page.customservice

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.model.KTPconeTopic
import com.fensavel.pinecone.model.PconeFAQ
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.room_db.entity.PconeTopicEntity
import com.fensavel.pinecone.room_db.repo.PconeFAQRepository
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.NetworkUtil
import com.fensavel.pinecone.util.PconePersistentDbRepository
import com.fensavel.pinecone.util.TimeUtil
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject

class KTCustomerServicePageViewModel(private val faqRepo: PconeFAQRepository, application: Application): AndroidViewModel(application){

    /**
     * Selects the topic whose FAQs updateSpecificTopic loads; when null, an empty FAQ list is
     * posted and mTopic stays null.
     */
    var mTopicId: String? = null
    /**
     * Toolbar title; when blank, updateSpecificTopic looks it up by mTopicId before calling its
     * toolbar callback.
     */
    var mTopic: String? = null

    /**
     * True when stored topics are current or were refreshed; false when the FAQ request fails or
     * its response is not a success.
     */
    val doGetTopicResultLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    val doGetFAQListLiveData: MutableLiveData<List<PconeFAQ>> by lazy {
        MutableLiveData()
    }

    val doGetTopicListLiveData: MutableLiveData<List<PconeTopicEntity>> by lazy {
        MutableLiveData()
    }

    /**
     * Lets the view model receive its repository as a constructor argument; any other requested
     * class is rejected with IllegalArgumentException.
     */
    class KTFAQListPageViewModelFactory(private val repository: PconeFAQRepository,
                                        private val application: Application): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(KTCustomerServicePageViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return KTCustomerServicePageViewModel(repository, application) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }

    }

    /**
     * Blocks the calling thread until the repository answers, then stores whether any topic rows
     * exist, which doGetTopic uses to decide whether to skip the network.
     */
    fun checkTopicExist(): Boolean{
        return runBlocking {

            val isExit = faqRepo.getAllPconeTopics()
            if(isExit.isNullOrEmpty()){
                PconePersistentDbRepository.setTopicInsert(false)
                return@runBlocking false
            } else {
                PconePersistentDbRepository.setTopicInsert(true)
                return@runBlocking true
            }
        }
    }

    fun updateSpecificTopic(updateToolbar: () -> Unit){

        viewModelScope.launch {

            var doGetFAQList = ArrayList<PconeFAQ>()

            // A null topic id and a missing stored topic both leave this null, so the posted list
            // is empty.
            var faqList = mTopicId?.let { faqRepo.getPconeTopicBy(it) }?.faqDataset

            XLog.d("updateSpecificTopic", "updateSpecificTopic, mTopicId=$mTopicId faqDataset.size=${faqList?.size}")

            // Only FAQs with a non-blank answer are shown; an answer that is null or only spaces
            // drops the entry.
            faqList?.filter { dataset -> !dataset.answer.isNullOrBlank()}?.forEach { dataset ->
                doGetFAQList.add(dataset)
            }

            // The callback runs after the lookup so the toolbar can read the new mTopic, even when
            // that lookup found nothing.
            if(mTopic.isNullOrBlank()){
                mTopic = mTopicId?.let { faqRepo.getPconeTopicBy(it) }?.topic
                // 更新HeaderToolbar!!
                updateToolbar()
            }

            // Setting value directly works here because viewModelScope.launch with no dispatcher
            // runs on the main thread.
            doGetFAQListLiveData.value = doGetFAQList
        }
    }

    private fun getValidFAQ(doGetFAQList: ArrayList<PconeFAQ>): List<PconeFAQ> {

        return doGetFAQList
    }

    fun updateTopic(){

      // Runs on the IO dispatcher, so the result has to go out through postValue.
      viewModelScope.launch (Dispatchers.IO){
          val topics = faqRepo.getAllPconeTopics()
          // The entity is read only for the log line below.
          val entity = mTopicId?.let { faqRepo.getPconeTopicBy(it) }
          var findTopic:  kotlin.collections.List<com.fensavel.pinecone.model.PconeFAQ>? = entity?.faqDataset
          val topicList = ArrayList<PconeTopicEntity>()

          XLog.e("checkTopicExist99999", "updateTopic, topics.size=${topics?.size}, mTopicId=$mTopicId, faqDataset.size=${findTopic?.size}")

          topics?.forEach {
              topicList.add(it)
          }
          // Date-filtered before posting, unlike getTopicFromRoomDB, which posts every row.
          doGetTopicListLiveData.postValue(getValidTopicList(topicList))
      }
    }

    // Keeps only topics whose display period has started and not yet ended
    private fun getValidTopicList(topicList: ArrayList<PconeTopicEntity>?): List<PconeTopicEntity>? {

        return topicList?.filter { TimeUtil.isStart(it.startedAt) && !TimeUtil.isOverdue(it.endedAt) }
    }

    fun doGetTopic(){

        val currentVersion = PconePersistentDbRepository.getFAQVersion()
        val config = PineCone.getInstance(getApplication()).config
        val faqVersion = config?.faq_ver
        val getTopicInsert = PconePersistentDbRepository.getTopicInsert()

        XLog.v("doGetTopic","doGetTopic, currentVersion=$currentVersion, config.faq_ver=$faqVersion, getTopicInsert=$getTopicInsert")

        // Example: saved version 3 with config faq_ver 3 and the flag set skips the request, while
        // saved 2 against 3, or a cleared flag, makes it. A missing config compares against 0.
        if (currentVersion >= (config?.faq_ver ?: 0) && PconePersistentDbRepository.getTopicInsert()) {

            // This path uses value rather than postValue, so the caller must be on the main
            // thread; the request callbacks below use postValue.
            doGetTopicResultLiveData.value = true
        } else {

            // Network state is sampled before the request, and old rows are deleted only if the
            // device was online at that moment.
            val networkStatus = NetworkUtil.checkNetworkStatus(getApplication())

            // Existing rows are cleared only once a successful response arrives, so users keep the
            // previously stored topics when offline or when the request fails.

            APIRequest.doGetFAQ(getApplication(), null, null, "faq", {
                XLog.i("doGetTopic","doGetFAQ, response=$it")
                val isSuccess = JsonParserUtil.isSuccess(it)
                if (isSuccess) {
                    if(networkStatus){
                        runBlocking { faqRepo.deleteAllTopicFromRoomDB() }
                    }
                    parseTopicForFaqActivity(it)
                    // The version is saved even when the response had no topics array. The flag
                    // cleared during parsing still forces a refetch on the next call.
                    PconePersistentDbRepository.setFAQVersion(config?.faq_ver ?: 0)
                    doGetTopicResultLiveData.postValue(true)

                } else {
                    doGetTopicResultLiveData.postValue(false)
                }
            },{
                doGetTopicResultLiveData.postValue(false)
            })
        }
    }

    /**
     * Blocks until the parsed topics are written, so the flag set afterwards matches the database.
     * A response without a topics array clears the flag and writes nothing.
     */
    fun parseTopicForFaqActivity(jsonObject: JSONObject?) {

        runBlocking {
            val jsonArray = jsonObject?.optJSONArray("topics")

            if(jsonArray == null){
                XLog.w("checkTopicExist99999", "parseTopicForFaqActivity, jsonArray == null")
                PconePersistentDbRepository.setTopicInsert(false)
                return@runBlocking
            }
            // Writes through the repository held by PconePersistentDbRepository, not through this
            // view model's faqRepo.
            PconePersistentDbRepository.faqRepo.setTopicResultToRoomDb(convertJsonArrayToTopicList(jsonArray))
            XLog.d("checkTopicExist99999", "parseTopicForFaqActivity, jsonArray=$jsonArray")
            PconePersistentDbRepository.setTopicInsert(true)
        }
    }

    private fun convertJsonArrayToTopicList(jsonArray: JSONArray): List<KTPconeTopic> {
        val gson = Gson()

        val jsonString = jsonArray.toString()
        // The anonymous TypeToken subclass keeps the List<KTPconeTopic> element type that erasure
        // would otherwise drop, so Gson builds KTPconeTopic objects.
        val typeToken: Type = object : TypeToken<List<KTPconeTopic>?>() {}.type

        return gson.fromJson(jsonString, typeToken)
    }

    // Blocks until the rows are gone, so a seed insert that follows is not wiped by a late delete.
    fun deleteRoomDBExistTopic(){

        runBlocking {
            faqRepo.deleteAllTopicFromRoomDB()
        }
    }

    fun getTopicFromRoomDB(){

        viewModelScope.launch(Dispatchers.IO) {
            // Posts every stored topic, without the start and end date check that updateTopic
            // applies.
            doGetTopicListLiveData.postValue(faqRepo.getAllPconeTopics())
        }
    }
}
