/*
 * Keeps this app's local storage behind one object that builds the Room database and its
 * repositories lazily, and stores small flags and timestamps in a private SharedPreferences file
 * named after this class. The database and each repository are created on first access and then
 * shared. Every preference method looks up ProjectXInitializedManager.applicationContext at call
 * time, so when that context is null, reads fall back to defaults and writes are dropped. The
 * push-alert methods, the review-dialog methods and checkIsAppUpdated all use this same file, and
 * clearEnablePushAlertTime wipes all of it.
 */
package com.dradadex.projectx.utils

import android.content.Context
import android.content.SharedPreferences
import com.dradadex.projectx.room_database.XProjRoomDatabase
import com.dradadex.projectx.room_database.repo.BrowseHistoryRepository
import com.dradadex.projectx.room_database.repo.FavourRepository
import com.dradadex.projectx.room_database.repo.FlashSaleRemindRepository
import com.dradadex.projectx.room_database.repo.HistoryRepository
import com.dradadex.projectx.room_database.repo.ReviewRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import java.util.Date

internal object PersistentDbRepository {
    private val TAG: String = PersistentDbRepository::class.java.name
    private const val TAG_ENABLE_PUSH_ALERT_TIME = "alert_timestamp"
    private const val TAG_ENABLE_PUSH_ALERT_TIME_SHOW_COUNT = "enable_push_alert_show_count"
    private const val TAG_APP_REVIEW_DIALOG = "app_review_dialog"
    private const val TAG_APP_VERSION = "app_version"

    /**
     * The SupervisorJob keeps a failed child coroutine from cancelling the others started in this
     * scope, which is handed to the database builder.
     */
    internal val applicationScope by lazy { CoroutineScope(SupervisorJob()) }

    /**
     * The application context must be set before the first access to the database or any
     * repository, or the non-null assertion throws.
     */
    internal val database by lazy {
        XProjRoomDatabase.getDatabase(
            context = ProjectXInitializedManager.applicationContext!!,
            scope = applicationScope
        )
    }

    val historyRepo: HistoryRepository by lazy { HistoryRepository(database.historyDao()) }

    val reviewRepo: ReviewRepository by lazy { ReviewRepository(database.reviewDao()) }

    val favourRepo: FavourRepository by lazy { FavourRepository(database.favourDao()) }

    val browseHistoryRepo: BrowseHistoryRepository by lazy { BrowseHistoryRepository(database.browseHistoryDao()) }

    val flashSaleRemindRepo: FlashSaleRemindRepository by lazy {
        FlashSaleRemindRepository(
            database.flashSaleRemindDao()
        )
    }

    private fun getSharedPref(context: Context?): SharedPreferences? {
        return context?.getSharedPreferences(
            TAG, Context.MODE_PRIVATE
        )
    }

    fun getCoversSharedPref(): SharedPreferences? {
        // This file is separate from the one behind getSharedPref, and mode 0 equals MODE_PRIVATE.
        return ProjectXInitializedManager.applicationContext?.getSharedPreferences("coversFile", 0)
    }

    fun getEnablePushAlertTime(): Long {
        val sharedPref =
            ProjectXInitializedManager.applicationContext?.getSharedPreferences(TAG, 0)
        return sharedPref?.getLong(TAG_ENABLE_PUSH_ALERT_TIME, 0) ?: 0
    }

    fun getEnablePushAlertShowCount(): Int {
        val sharedPref =
            ProjectXInitializedManager.applicationContext?.getSharedPreferences(TAG, 0)
        return sharedPref?.getInt(TAG_ENABLE_PUSH_ALERT_TIME_SHOW_COUNT, 0) ?: 0
    }

    fun clearEnablePushAlertTime() {
        val sharedPref = getSharedPref(ProjectXInitializedManager.applicationContext)
        // This clears every key in the shared file, not only the alert time, including the stored
        // app version, the review flag and the feedback timestamps.
        sharedPref?.edit()?.clear()?.apply()
    }

    fun setEnablePushAlertTime() {
        val sharedPref = getSharedPref(ProjectXInitializedManager.applicationContext)
        with(sharedPref?.edit()) {
            this?.putLong(TAG_ENABLE_PUSH_ALERT_TIME, Date().time)
            this?.apply()
        }
        // The show count wraps back to 0 once it has reached 5
        var count = getEnablePushAlertShowCount()
        // With 4 stored, the count becomes 5. With 5 stored, it goes back to 0, so it cycles
        // through 0 to 5.
        if (count >= 5) {
            count = 0
        } else {
            count += 1
        }
        setEnablePushAlertShowCount(count)
    }

    fun setEnablePushAlertShowCount(count: Int) {
        val sharedPref = getSharedPref(ProjectXInitializedManager.applicationContext)
        with(sharedPref?.edit()) {
            this?.putInt(TAG_ENABLE_PUSH_ALERT_TIME_SHOW_COUNT, count)
            this?.apply()
        }
    }

    fun setIsAppReviewDialogShow(isShow: Boolean) {
        val sharedPref = getSharedPref(ProjectXInitializedManager.applicationContext)
        with(sharedPref?.edit()) {
            this?.putBoolean(TAG_APP_REVIEW_DIALOG, isShow)
            this?.apply()
        }
    }

    fun getIsAppReviewDialogShow(): Boolean {
        val sharedPref = getSharedPref(ProjectXInitializedManager.applicationContext)
        // A key that was never written reads as true. A missing context gives false.
        return sharedPref?.getBoolean(TAG_APP_REVIEW_DIALOG, true) ?: false
    }

    private fun setAppVersionNameSP(appVersionName: String) {
        val sharedPref = getSharedPref(ProjectXInitializedManager.applicationContext)
        with(sharedPref?.edit()) {
            this?.putString(TAG_APP_VERSION, appVersionName)
            this?.apply()
        }
    }

    private fun getAppVersionNameSP(): String {
        val sharedPref = getSharedPref(ProjectXInitializedManager.applicationContext)
        return sharedPref?.getString(TAG_APP_VERSION, "") ?: ""
    }

    fun checkIsAppUpdated() {
        // The stored value is empty on first launch, so the flag is set then too. The comparison
        // must run before the new version is saved, or it would always match.
        if (getAppVersionNameSP() != ProjectXInitializedManager.appVersionName) {
            setIsAppReviewDialogShow(true)
        }
        setAppVersionNameSP(ProjectXInitializedManager.appVersionName)
    }

    fun isSendDisplayScaleOver30Day(): Boolean {
        val sharedPref = getSharedPref(ProjectXInitializedManager.applicationContext)
        // A missing key reads as 0L, so it is compared against the epoch. Only a null context
        // returns false here.
        val lastTimeStemp = sharedPref?.getLong("sendDisplayScaleTrackingTimeStemp", 0L) ?: return false
        return Utils.diffDays(lastTimeStemp, System.currentTimeMillis()) > 30
    }

    fun setSendDisplayScaleTime(time: Long) {
        val sharedPref = getSharedPref(ProjectXInitializedManager.applicationContext)
        with(sharedPref?.edit()) {
            this?.putLong("sendDisplayScaleTrackingTimeStemp", time)?.apply()
        }
    }

    //Feedback Bottom Sheet show Time Strategy

    fun setFeedbackBottomSheetShowTime(conditionName: String) {
        val sharedPref = getSharedPref(ProjectXInitializedManager.applicationContext)
        with(sharedPref?.edit()) {
            // Each condition gets its own key. For example, "linePointsBottomSheet" is stored
            // under "linePointsBottomSheet_showTime".
            this?.putLong(conditionName + "_showTime", Date().time)?.apply()
        }
    }

    // Compares calendar days, not elapsed time
    fun isFeedbackBottomSheetShowOverOneDay(conditionName: String): Boolean {
        val sharedPref = getSharedPref(ProjectXInitializedManager.applicationContext)
        val timeStamp = sharedPref?.getLong(conditionName + "_showTime", 0L) ?: return false
        // Both times are cut down to the day pattern before comparing. A sheet shown at 23:50
        // yields true at 00:10 the next day, but false at 23:59 the same day.
        val currentTimeYYYYMMDD =
            Utils.timestampToDate(Date().time, "yyyy/MM/dd") ?: return false
        val lastTimeYYYYMMDD =
            Utils.timestampToDate(timeStamp, "yyyy/MM/dd")
        return currentTimeYYYYMMDD.after(lastTimeYYYYMMDD)
    }

    fun clearLinePointsFeedbackBottomSheetShowTime(){
        val sharedPref = getSharedPref(ProjectXInitializedManager.applicationContext)
        // This key matches setFeedbackBottomSheetShowTime("linePointsBottomSheet"). Once it is
        // removed, the next check reads 0L, the epoch date.
        sharedPref?.edit()?.remove("linePointsBottomSheet" + "_showTime")?.apply()
    }

}
