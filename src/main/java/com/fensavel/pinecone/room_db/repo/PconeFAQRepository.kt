/*
 * Thin layer over PconeTopicDao. It exposes the topic Flow as LiveData, forwards reads and
 * deletes, and turns KTPconeTopic models into entities when saving.
 */
package com.fensavel.pinecone.room_db.repo

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.model.KTPconeTopic
import com.fensavel.pinecone.room_db.dao.PconeTopicDao
import com.fensavel.pinecone.room_db.entity.PconeTopicEntity

class PconeFAQRepository(private val faqDao: PconeTopicDao) {

    /**
     * Built once at construction. asLiveData only collects the Flow while the LiveData has active
     * observers.
     */
    val pconeTopicsLiveData: LiveData<List<PconeTopicEntity>>? = faqDao.getPconeTopics()?.asLiveData()

    @WorkerThread
    suspend fun deleteAllTopicFromRoomDB() {
        faqDao.deleteAll()
    }

    @WorkerThread
    suspend fun getPconeTopicBy(topicId: String) : PconeTopicEntity? {
        return faqDao.getPconeTopicBy(topicId)
    }

    @WorkerThread
    suspend fun getAllPconeTopics() : List<PconeTopicEntity>? = faqDao.getAllPconeTopics()

    @WorkerThread
    suspend fun setTopicResultToRoomDb(pconeTopicList: List<KTPconeTopic>?) {
        // A null list does nothing, and an empty list likewise writes nothing.
        if (pconeTopicList == null) return
        // An exception ends the loop: topics inserted before it stay saved, later ones are
        // skipped, and the caller is not told of the failure.
        try {
            pconeTopicList.forEach {
                XLog.d("checkTopicExist99999", "setTopicResultToRoomDb, topic=${it.topic}, topic.faq=${it.faq}")
                // startedAt and endedAt are always stored as empty strings here; only id, topic
                // and faq come from the model.
                faqDao.insertTopic(PconeTopicEntity(it.id, it.topic, "", "", it.faq))
            }

        } catch (e: Exception) {
            XLog.e("checkTopicExist99999", "setTopicResultToRoomDb, e=${e.message}")
            e.printStackTrace()
        }
    }

}
