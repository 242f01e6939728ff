/*
 * Declares the Room database that holds the topic and review-like tables at schema version 2 and
 * hands out one shared instance. getDatabase builds it lazily, and every later call returns the
 * same object held in INSTANCE. A version-1 file is upgraded by MIGRATION_1_2, which only adds the
 * review-like table, so cached topics survive the upgrade. Callers reach the tables through faqDao
 * and reviewLikesDao.
 */
package com.fensavel.pinecone.room_db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.room_db.dao.PconeReviewLikeDao
import com.fensavel.pinecone.room_db.dao.PconeTopicDao
import com.fensavel.pinecone.room_db.entity.PconeReviewLikeEntity
import com.fensavel.pinecone.room_db.entity.PconeTopicEntity
import com.fensavel.pinecone.room_db.typeconverter.PconeFAQTypeConverter
import kotlinx.coroutines.CoroutineScope

/**
 * Raising this number needs a Migration from the previous version, or Room cannot open an existing
 * file.
 */
@Database(entities = [
    PconeTopicEntity::class, PconeReviewLikeEntity::class],
    version = 2)
/**
 * Lets the List<PconeFAQ> field of PconeTopicEntity be stored in a single column.
 */
@TypeConverters(PconeFAQTypeConverter::class)
abstract class PconeRoomDatabase : RoomDatabase() {

    abstract fun faqDao(): PconeTopicDao
    abstract fun reviewLikesDao(): PconeReviewLikeDao

    companion object {
        @Volatile
        private var INSTANCE: PconeRoomDatabase? = null

        /**
         * The SQL must match PconeReviewLikeEntity exactly in its column names, types, NOT NULL
         * flags and autoincrement key, because Room validates the table after migrating.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                XLog.i("PconeRoomDatabase", "MIGRATION_1_2, Migrate from 1 to 2")
                database.execSQL("CREATE TABLE IF NOT EXISTS ${PconeRoomConstants.table_pcone_review_like} " +
                        "(${PconeRoomConstants.tag_pcone_review_likes_hash} INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "${PconeRoomConstants.tag_pcone_review_id} INTEGER NOT NULL, " +
                        "${PconeRoomConstants.tag_pcone_user_id} TEXT NOT NULL)")
            }
        }

        fun getDatabase(
            context: Context,
            scope: CoroutineScope
        ) : PconeRoomDatabase {
            // The fast path reads the volatile field without locking. The second null check inside
            // synchronized stops two threads that both saw null from building two instances.
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    PconeRoomDatabase::class.java,
                    PconeRoomConstants.pcone_room_database
                )
                    .addMigrations(MIGRATION_1_2)
                    .fallbackToDestructiveMigrationFrom()
                    .build()
                // Published before returning, so every later caller takes the fast path.
                INSTANCE = instance
                instance
            }
        }
    }
}
