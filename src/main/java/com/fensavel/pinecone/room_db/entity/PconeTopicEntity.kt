/*
 * One cached topic row, keyed by its string id, with nullable text fields. Its FAQ list is stored
 * in a single column through the database's PconeFAQTypeConverter.
 */
package com.fensavel.pinecone.room_db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fensavel.pinecone.model.PconeFAQ
import com.fensavel.pinecone.room_db.PconeRoomConstants

/**
 * The string id is the primary key, so inserting a topic with the same id replaces the stored row.
 */
@Entity(tableName = PconeRoomConstants.table_pcone_topic)
class PconeTopicEntity(
    @PrimaryKey
    @ColumnInfo(name = PconeRoomConstants.tag_pcone_topic_id)
    val id : String,
    @ColumnInfo(name = PconeRoomConstants.tag_pcone_topic)
    val topic: String?,
    @ColumnInfo(name = PconeRoomConstants.tag_pcone_started_at)
    val startedAt: String?,
    @ColumnInfo(name = PconeRoomConstants.tag_pcone_ended_at)
    val endedAt: String?,
    @ColumnInfo(name = PconeRoomConstants.tag_pcone_faq_dataset)
    val faqDataset: List<PconeFAQ>?
)
