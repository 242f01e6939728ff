/*
 * Builds a single process-wide Room database over the five entity tables and hands out their DAOs.
 * getDatabase creates it lazily on the first call and returns the same instance afterwards. The
 * builder is given both migrations, so an install at schema 1 or 2 is upgraded step by step to
 * version 3 instead of failing when it opens.
 */
package com.dradadex.projectx.room_database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dradadex.projectx.room_database.dao.XProjFavourDao
import com.dradadex.projectx.room_database.dao.XProjFlashSaleRemindDao
import com.dradadex.projectx.room_database.dao.XProjHistoryDao
import com.dradadex.projectx.room_database.dao.XProjReviewDao
import com.dradadex.projectx.room_database.dao.XprojBrowseHistoryDao
import kotlinx.coroutines.CoroutineScope

/**
 * Raising the version needs a new Migration added to the builder; with exportSchema false, no
 * schema file is written.
 */
@Database(entities = [XProjHistory::class, XProjReviewLike::class, XProjFavour::class, XProjFlashSaleRemind::class, XProjBrowseHistory::class], version = 3, exportSchema = false)
abstract class XProjRoomDatabase : RoomDatabase() {

    abstract fun historyDao(): XProjHistoryDao

    abstract fun reviewDao(): XProjReviewDao

    abstract fun favourDao(): XProjFavourDao

    abstract fun flashSaleRemindDao(): XProjFlashSaleRemindDao

    abstract fun browseHistoryDao(): XprojBrowseHistoryDao

    companion object {
        /**
         * Volatile makes a write from one thread visible to threads that read INSTANCE outside the
         * lock.
         */
        @Volatile
        private var INSTANCE: XProjRoomDatabase? = null

        fun getDatabase(context: Context, scope: CoroutineScope): XProjRoomDatabase {
            // if the INSTANCE is not null, then return it
            // if it is, then create it
            return INSTANCE ?: synchronized(this) {
                // Checking INSTANCE again inside the lock stops two threads that both saw null
                // from building two databases. Passing the applicationContext keeps the singleton
                // from holding an Activity.
                val instance = INSTANCE ?: Room.databaseBuilder(
                        context.applicationContext,
                        XProjRoomDatabase::class.java,
                        RoomConstants.x_room_database
                    ).addMigrations(MIGRATION_1_2, MIGRATION_2_3) //for column update
                    .build()
                INSTANCE = instance
                instance
            }
        }

        private val MIGRATION_1_2 = object: Migration(1,2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                //Adding new columns to Entity class defined in Version 1
                database.execSQL("ALTER TABLE ${RoomConstants.table_history} " +
                        "ADD COLUMN ${RoomConstants.tag_timestamp} INTEGER")
            }
        }

        private val MIGRATION_2_3 = object: Migration(2,3){
            override fun migrate(database: SupportSQLiteDatabase) {
                // The column types and NOT NULL flags must match XProjFlashSaleRemind, because
                // Room checks the table against the entity after migrating.
                database.execSQL("CREATE TABLE ${RoomConstants.table_flash_sale_reminder} (" +
                        "${RoomConstants.flash_sale_remind_id} TEXT NOT NULL, " +
                        "${RoomConstants.flash_sale_user_id} INTEGER NOT NULL," +
                        "${RoomConstants.flash_sale_add_time} TEXT NOT NULL," +
                        "PRIMARY KEY(${RoomConstants.flash_sale_remind_id}))")
            }
        }
    }

}
