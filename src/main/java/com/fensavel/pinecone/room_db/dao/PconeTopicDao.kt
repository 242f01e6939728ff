/*
 * Reads and rewrites the cached topic rows. getPconeTopics returns a Flow that re-emits on every
 * change to the table, the suspend queries read once, and insertTopic overwrites any row with the
 * same id.
 */
package com.fensavel.pinecone.room_db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fensavel.pinecone.room_db.PconeRoomConstants
import com.fensavel.pinecone.room_db.entity.PconeTopicEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PconeTopicDao {
    @Query("SELECT * FROM ${PconeRoomConstants.table_pcone_topic}")
    fun getPconeTopics() : Flow<List<PconeTopicEntity>>

    @Query("SELECT * FROM ${PconeRoomConstants.table_pcone_topic}")
    suspend fun getAllPconeTopics() : List<PconeTopicEntity>

    /**
     * Because id is the primary key, at most one row can match; the result is null when the topic
     * is not cached.
     */
    @Query("SELECT * FROM ${PconeRoomConstants.table_pcone_topic} WHERE ${PconeRoomConstants.tag_pcone_topic_id}=:topicId LIMIT 1")
    suspend fun getPconeTopicBy(topicId: String) : PconeTopicEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTopic(topic: PconeTopicEntity)

    /**
     * Empties the whole topic table, which makes the Flow above emit an empty list.
     */
    @Query("DELETE FROM ${PconeRoomConstants.table_pcone_topic}")
    suspend fun deleteAll()
}
