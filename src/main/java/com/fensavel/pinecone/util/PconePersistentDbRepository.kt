/*
 * Keeps the app's small persistent settings and hands out lazily built database repositories from
 * one process-wide object. Every preference accessor opens the same private preferences file
 * through getSharedPref, using the application context held by ProjectXInitializedManager, and
 * reads or writes one fixed key. A setter and its getter meet only through that key string, so
 * both must use the same one. When no context is available, the setters do nothing and the getters
 * fall back to their own defaults. The Room database and the two repositories are created on first
 * use and share one coroutine scope.
 */
package com.fensavel.pinecone.util

import android.content.Context
import android.content.SharedPreferences
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.room_db.PconeRoomDatabase
import com.fensavel.pinecone.room_db.repo.PconeFAQRepository
import com.fensavel.pinecone.room_db.repo.PconeReviewLikeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * A Kotlin object, so every field and lazy value here exists once per process and is shared by all
 * callers.
 */
object PconePersistentDbRepository {
    /**
     * Preferences file used whenever getSharedPref gets no file name or a null one; every accessor
     * here relies on that default, so changing it makes all previously stored values unreachable.
     */
    private const val SP_FILE_NAME = "PineCone"
    /**
     * Taken from this object's runtime class and used only as the log tag for the channel-type
     * accessors.
     */
    private val tag: String = this.javaClass.simpleName

    /**
     * Scope handed to the database builder. SupervisorJob keeps one failing child coroutine from
     * cancelling its siblings or the scope. Nothing here cancels the scope, so it lives as long as
     * the process.
     */
    internal val applicationScope: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob())
    }

    /**
     * Built on first access with Kotlin's default synchronized lazy, so concurrent first callers
     * get one instance. The !! throws if ProjectXInitializedManager has no application context
     * yet. A lazy whose initializer throws stays uninitialized and runs again on the next access,
     * so touching this too early fails each time rather than caching a broken value.
     */
    internal val pconeRoomDB: PconeRoomDatabase by lazy {
        PconeRoomDatabase.getDatabase(
            ProjectXInitializedManager.applicationContext!!,
            applicationScope
        )
    }

    /**
     * Reading either repository forces pconeRoomDB to be built first, with the same context
     * precondition, so both repositories share one database instance.
     */
    val faqRepo: PconeFAQRepository by lazy {
        PconeFAQRepository(pconeRoomDB.faqDao())
    }

    val reviewLikeRepo: PconeReviewLikeRepository by lazy {
        PconeReviewLikeRepository(pconeRoomDB.reviewLikesDao())
    }

    /**
     * A null context gives null, which is why every caller chains with ?. and supplies its own
     * fallback. fileName has two fallbacks: the default argument covers an omitted parameter, and
     * the elvis covers an explicit null, so getSharedPref(ctx, null) still opens "PineCone".
     */
    fun getSharedPref(context: Context?, fileName: String? = SP_FILE_NAME): SharedPreferences? {
        return context?.getSharedPreferences(fileName ?: SP_FILE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * The only channel setter that accepts a context; it defaults to the application context, so
     * callers usually pass just channelType.
     */
    fun setPconeSecretChannelType(
        ctx: Context? = ProjectXInitializedManager.applicationContext,
        channelType: Constant.SecretChannel.Pcone
    ) {
        // Maps each enum constant to the integer actually stored. The when has no else, so a new
        // Pcone constant will not compile until it gets a number here. getPconeSecretChannelType
        // needs the same number, or its else branch reads the new value back as PRODUCTION. The
        // numbers 0, 1, 6 and 7 do not overlap the 2 to 5 used for XProj, and the two sets are
        // stored under separate keys.
        val type = when(channelType) {
            Constant.SecretChannel.Pcone.PRODUCTION -> 0
            Constant.SecretChannel.Pcone.TEST -> 1
            Constant.SecretChannel.Pcone.STAGE_X -> 6
            Constant.SecretChannel.Pcone.TEST_WEB_FENSAVEL -> 7
        }
        XLog.d(tag,"setSecretChannelType: channelType=$channelType,type=$type")
        // With a null context nothing is stored and the call returns silently after logging.
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getter called right after sees the new value.
        val sp = getSharedPref(ctx)
        sp?.let {
            val editor = sp.edit()
            editor.putInt("pcone_secrete_channel_type", type)
            editor.apply()
        }
    }

    /**
     * Inverse of the setter's table. A missing key reads 0 and yields PRODUCTION, and any stored
     * number outside 0, 1, 6 and 7 also falls to PRODUCTION; a stored 3, for example, returns
     * PRODUCTION rather than failing.
     */
    fun getPconeSecretChannelType(ctx: Context? = ProjectXInitializedManager.applicationContext): Constant.SecretChannel.Pcone {
        val sp = getSharedPref(ctx)
        // The elvis covers the null-preferences case so channelType is a plain Int; 0 is the
        // fallback in both places.
        val channelType = sp?.getInt("pcone_secrete_channel_type", 0)?:0
        XLog.d(tag,"getPconeSecretChannelType: channelType=$channelType")
        return when (channelType) {
            0 -> {Constant.SecretChannel.Pcone.PRODUCTION}
            1 -> {Constant.SecretChannel.Pcone.TEST}
            6 -> {Constant.SecretChannel.Pcone.STAGE_X}
            7 -> {Constant.SecretChannel.Pcone.TEST_WEB_FENSAVEL}
            else -> Constant.SecretChannel.Pcone.PRODUCTION
        }
    }

    /**
     * Unlike the Pcone setter, this always uses the application context and takes no context
     * parameter.
     */
    fun setXProjSecretChannelType(channelType: Constant.SecretChannel.XProj) {
        val type= when(channelType ) {
            Constant.SecretChannel.XProj.X_PRODUCTION -> 2
            Constant.SecretChannel.XProj.X_SERVER_TEST -> 3
            Constant.SecretChannel.XProj.X_STAGE -> 4
            Constant.SecretChannel.XProj.X_PRE_PRODUCTION -> 5
        }
        XLog.d(tag,"setXProjSecretChannelType: channelType=$channelType,type=$type")
        val sp = getSharedPref(ProjectXInitializedManager.applicationContext)
        // The first apply is Kotlin's scope function, which runs putInt on the editor and returns
        // that editor; the trailing ?.apply() is the editor's own save. Dropping that second call
        // would leave the value unsaved.
        sp?.edit()?.apply {
            putInt("xproj_secrete_channel_type", type)
        }?.apply()
    }

    /**
     * An absent key reads 2 and gives X_PRODUCTION; numbers outside 2 to 5, such as a stray 0,
     * also come back as X_PRODUCTION.
     */
    fun getXProjSecretChannelType(): Constant.SecretChannel.XProj {
        val sp = getSharedPref(ProjectXInitializedManager.applicationContext)
        val channelType = sp?.getInt("xproj_secrete_channel_type", 2)?:2
        XLog.d(tag,"getXProjSecretChannelType: channelType=$channelType")
        return when (channelType) {
            2 -> {Constant.SecretChannel.XProj.X_PRODUCTION}
            3 -> {Constant.SecretChannel.XProj.X_SERVER_TEST}
            4 -> {Constant.SecretChannel.XProj.X_STAGE}
            5 -> {Constant.SecretChannel.XProj.X_PRE_PRODUCTION}
            else -> Constant.SecretChannel.XProj.X_PRODUCTION
        }
    }

    /**
     * Passing null to putString removes the key, so getNewFCMToken then returns its null default.
     * This key is separate from the one setFCMToken writes, and nothing here copies one into the
     * other.
     */
    fun setNewFCMToken(gcmToken: String?) {
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putString("new_gcm_token", gcmToken)
            ?.apply()
    }

    /**
     * Returns null both when the key is absent and when no context is available; callers cannot
     * tell those cases apart.
     */
    fun getNewFCMToken(): String? {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getString("new_gcm_token", null)
    }

    fun setFCMToken(gcmToken: String?) {
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putString("gcm_token", gcmToken)
            ?.apply()
    }

    fun getFCMToken(): String? {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getString("gcm_token", null)
    }

    /**
     * Stores whatever Long it is given; getFCMTokenRefreshTime returns 0 both before any call and
     * when no context is available.
     */
    fun setFCMTokenRefreshTime(timeStamp:Long) {
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putLong("gcm_token_refresh_time", timeStamp)
            ?.apply()
    }

    fun getFCMTokenRefreshTime(): Long{
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getLong("gcm_token_refresh_time", 0L )?:0
    }

    fun setLastNotifyEnable(isEnable:Boolean) {
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putBoolean("notify_enable", isEnable)
            ?.apply()
    }

    /**
     * Defaults to true, so a fresh install or a missing context reports notifications as last
     * enabled.
     */
    fun getLastNotifyEnable(): Boolean {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getBoolean("notify_enable", true)?:true
    }

    fun setIsOnBoardingShow(isShow:Boolean) {
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putBoolean("on_boarding", isShow)
            ?.apply()
    }

    /**
     * Also defaults to true, so the flag reads true until false has been stored.
     */
    fun getIsOnBoardingShow(): Boolean {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getBoolean("on_boarding", true)?:true
    }

    fun setUserMessageCount(count:Int) {
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putInt("user_message_count", count)
            ?.apply()
    }

    fun getUserMessageCount(): Int {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getInt("user_message_count", 0)?:0
    }

    fun setUserMessageDueDate(dueDate:Long) {
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putLong("user_message_due_date", dueDate)
            ?.apply()
    }

    fun getUserMessageDueDate(): Long {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getLong("user_message_due_date", 0L) ?: 0L
    }

    /**
     * Writes the key read by getUserTokenForOlderVersion. resetUserInfoPref passes "" rather than
     * null, so the key stays present with an empty value.
     */
    fun setUserToken(userToken: String?) {
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putString("user_token", userToken)
            ?.apply()
    }

    /**
     * The default here is "", not null, so the result is null only when no context is available.
     * An empty string covers both a missing key and a token cleared by resetUserInfoPref.
     */
    @Suppress("FunctionName")
    /** for Older Version Update */
    fun getUserTokenForOlderVersion(): String? {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getString("user_token", "")
    }

    fun setFCMDIDSuccess(fcmSuccess:Boolean) {
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putBoolean("fcm_did_success", fcmSuccess)
            ?.apply()
    }

    fun getFCMDIDSuccess(): Boolean {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getBoolean("fcm_did_success", false)?:false
    }

    fun setUserDeviceID(userDeviceID:String?){
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putString("pcone_user_device_id", userDeviceID)
            ?.apply()
    }

    fun getUserDeviceID(): String? {
        // Like the other nullable string getters with a "" default, this returns null only without
        // a context. A null passed to setUserDeviceID removes the key, which then reads back as
        // "".
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getString("pcone_user_device_id", "")
    }

    fun setCookieAppVersion(version:Int){
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
        ?.putInt("pcone_app_version", version)
        ?.apply()
    }

    fun getCookieAppVersion(): Int {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getInt("pcone_app_version", 0)?:0
    }

    /* promotion_id */
    fun setPromotionID(promotionID: String?) {
        // A null promotionID removes the key, and getPromotionID then returns "".
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putString("promotion_id", promotionID)
            ?.apply()
    }

    fun getPromotionID(): String? {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getString("promotion_id", "")
    }

    /* promotion_name */
    fun setPromotionName(promotionName: String?) {
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putString("promotion_name", promotionName)
            ?.apply()
    }

    fun getPromotionName(): String? {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getString("promotion_name", "")
    }

    /* promotion_due_date */
    fun setPromotionDueDate(promotionDueDate: Long) {
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putLong("promotion_due_date", promotionDueDate)
            ?.apply()
    }

    /**
     * Declared Long? only because of the ?. chain: the result is null without a context and
     * otherwise the stored value or 0. getUserMessageDueDate, by contrast, folds both cases into
     * 0.
     */
    fun getPromotionDueDate(): Long? {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getLong("promotion_due_date", 0L)
    }

    /* 記錄使用者最近一次的來訪時間 */
    @Suppress("FunctionName")
    fun setLogUserTime(logUserTime: String?) {
        // Stores the time string exactly as given; no format is checked here, so readers must
        // parse it themselves.
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putString("log_user_visit_time", logUserTime)
            ?.apply()
    }

    @Suppress("FunctionName")
    fun getLogUserTime(): String? {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getString("log_user_visit_time", "")
    }

    fun setCheckInDueTime(checkInTime:Long){
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putLong("check_in", checkInTime)
            ?.apply()
    }

    /**
     * Same nullable shape as getPromotionDueDate: null without a context, 0 when never set.
     */
    fun getCheckInDueTime(): Long? {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getLong("check_in", 0L)
    }

    fun setNotifySecretList(secretList:String?){
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putString("notify_secret_list", secretList)
            ?.apply()
    }

    fun getNotifySecretList(): String? {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getString("notify_secret_list", "")
    }

    fun setUserFBId(fbID:String?){
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putString("fb_id", fbID)
            ?.apply()
    }

    /**
     * The elvis to "" makes this non-null; an empty string means never set, cleared, or no
     * context.
     */
    fun getUserFBId():String{
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getString("fb_id", "")?:""
    }

    fun setUserName(userName:String?){
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putString("user_name", userName)
            ?.apply()
    }

    fun getUserName():String{
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getString("user_name", "")?:""
    }

    fun setUserPic(userPicUrl:String?){
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putString("user_pic", userPicUrl)
            ?.apply()
    }

    fun getUserPic():String{
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getString("user_pic", "")?:""
    }

    fun setUserFBPic(fbPicUrl:String?){
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putString("fb_pic", fbPicUrl)
            ?.apply()
    }

    fun getUserFBPic():String{
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getString("fb_pic", "")?:""
    }

    fun setUserEmail(userEmail:String?){
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putString("email", userEmail)
            ?.apply()
    }

    fun getUserEmail(): String{
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getString("email", "")?:""
    }

    fun setUserPhone(userPhone:String?){
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putString("phone", userPhone)
            ?.apply()
    }

    fun getUserPhone(): String{
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getString("phone", "")?:""
    }

    /* 成人內容資格與開關 */
    fun setAdultEnable(isEnable: Boolean){
        // Not stored in preferences. This setter and getAdultEnable only write and read the
        // isAdult property on ProjectXInitializedManager, so the value lasts as long as that
        // property does.
        ProjectXInitializedManager.isAdult = isEnable
    }

    fun getAdultEnable(): Boolean{
        return ProjectXInitializedManager.isAdult
    }

    fun setUserLogin(isLogin: Boolean){
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putBoolean("user_login", isLogin)
            ?.apply()
    }

    /**
     * Defaults to false. resetUserInfoPref writes false explicitly, so after a reset this reads
     * the same as on a fresh install.
     */
    fun getUserLoginFromSP(): Boolean{
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getBoolean("user_login", false)?:false
    }

    /* 禮物圖示下次顯示的間隔 */
    fun setAppGiftNextShowingPeriod(nextShowingPeriod: Int) {
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putInt("app_gift_next_showing_period", nextShowingPeriod)
            ?.apply()
    }

    fun getAppGiftNextShowingPeriod(): Int{
        // Defaults to 24 when nothing is stored or no context exists; this code does not fix the
        // unit of the period.
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getInt("app_gift_next_showing_period", 24)?:24
    }

    /* 是否有資格顯示應用程式置頂推薦禮物圖示 */
    fun setGiftQualify(isQualify:Boolean){
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putBoolean("app_gift_qualify", isQualify)
            ?.apply()
    }

    fun getGiftQualify(): Boolean{
        // Both gift flags default to true, so before either setter runs the gift is treated as
        // qualified and displayed.
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getBoolean("app_gift_qualify", true)?:true
    }

    /* 推薦禮物圖示是否顯示 */
    fun setGiftDisplay(display:Boolean){
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putBoolean("app_gift_display", display)
            ?.apply()
    }

    fun getGiftDisplay(): Boolean{
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getBoolean("app_gift_display", true)?:true
    }

    /* 推薦禮物圖示顯示時間 */
    fun setShowAppGiftTime(showAppGiftTime: Long) {
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putLong("app_gift_showing_time", showAppGiftTime)
            ?.apply()
    }

    /**
     * Returns 0 until setShowAppGiftTime has stored a value, and also when no context is
     * available.
     */
    fun getShowAppGiftTime(): Long {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getLong("app_gift_showing_time", 0L)?:0L
    }

    fun setAppForegroundTime(foregroundTime:String?) {
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putString("app_foreground_time", foregroundTime)
            ?.apply()
    }

    fun getAppForegroundTime(): String {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getString("app_foreground_time","")?:""
    }

    fun setNotifyProductList(productList:String?){
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putString("notify_product_list", productList)
            ?.apply()
    }

    fun getNotifyProductList(): String{
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getString("notify_product_list", "")?:""
    }

    fun setSuggestUpdateTime(suggestUpdateTime: Long) {
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putLong("suggest_update", suggestUpdateTime)
            ?.apply()
    }

    fun getSuggestUpdateTime(): Long {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getLong("suggest_update",0L)?:0L
    }

    /**
     * Clears the identity fields by writing empty strings and the login flag by writing false,
     * which match each getter's default. Afterwards every matching getter reads as on a first
     * launch. The eight setters each open their own editor and apply separately, so a reader on
     * another thread can briefly see some fields cleared and others not. Device id, tokens,
     * promotion and tracking keys are left untouched.
     */
    fun resetUserInfoPref() {
        setUserToken("")
        setUserFBId("")
        setUserFBPic("")
        setUserName("")
        setUserEmail("")
        setUserPhone("")
        setUserPic("")
        setUserLogin(false)
    }

    /* 熱門商品讀取日期記錄 */
    fun setHotProductReadDate(hotProductReadDate: String) {
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putString("hot_product_read_date", hotProductReadDate)
            ?.apply()
    }

    fun getHotProductReadDate(): String{
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getString("hot_product_read_date", "")?:""
    }

    /**
     * Stored under the short key "topic"; getTopicInsert returns false until true has been stored.
     */
    fun setTopicInsert(reasonInsert:Boolean){
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putBoolean("topic", reasonInsert)
            ?.apply()
    }

    fun getTopicInsert(): Boolean{
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getBoolean("topic", false)?:false
    }

    /**
     * getFAQVersion returns 0 until this has been called, and also when no context is available.
     */
    fun setFAQVersion(version:Int) {
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putInt("faq_version", version)
            ?.apply()
    }

    fun getFAQVersion(): Int{
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getInt("faq_version", 0)?:0
    }

    /**
     * Writes the key read back by getSID_RAWForOlderVersionUpdate; a null argument removes it.
     */
    @Suppress("FunctionName")
    fun setSID_RAWForOlderVersionUpdate(sid: String?){
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putString("sid_raw", sid)
            ?.apply()
    }

    /**
     * Takes a non-null String, so it cannot remove "sid2_raw"; getSID2_RAWForOlderVersionUpdate
     * returns "" while the key is unset.
     */
    @Suppress("FunctionName")
    fun setSID2_RAW(sid2RAW: String){
        getSharedPref(ProjectXInitializedManager.applicationContext)?.edit()
            ?.putString("sid2_raw",sid2RAW)
            ?.apply()
    }

    /**
     * Only "sid_raw" and "sid2_raw" have setters here; this and the getters below otherwise just
     * read keys. Each string getter returns "" for an absent key and null only without a context.
     */
    @Suppress("FunctionName")
    fun getCookieDejavuDeviceHashForOlderVersionUpdate(): String? {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getString("dejavu_device_hash","")
    }

    @Suppress("FunctionName")
    fun getSIDFromLinkForOlderVersionUpdate(): String?{
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getString("sid_from_link","")
    }

    @Suppress("FunctionName")
    fun getOIDForOlderVersionUpdate(): String? {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getString("oid","")
    }

    @Suppress("FunctionName")
    fun getRIDForOlderVersionUpdate(): String? {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getString("RID","")
    }

    @Suppress("FunctionName")
    fun getClickIDForOlderVersionUpdate(): String? {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getString("Click_ID","")
    }

    @Suppress("FunctionName")
    fun getAIDForOlderVersionUpdate(): String? {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getString("aid","")
    }

    @Suppress("FunctionName")
    fun getECIDForOlderVersionUpdate(): String?{
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getString("ecid","")
    }

    @Suppress("FunctionName")
    fun getShopbackIDForOlderVersionUpdate(): String?{
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getString("shopbackid","")
    }

    @Suppress("FunctionName")
    fun getGYMTrackIDForOlderVersionUpdate(): String? {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getString("gym_tripid","")
    }

    @Suppress("FunctionName")
    fun getGYMIDForOlderVersionUpdate(): String? {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getString("gym_id","")
    }

    @Suppress("FunctionName")
    fun getBiggoIDForOlderVersionUpdate(): String? {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getString("utm_content","")
    }

    @Suppress("FunctionName")
    fun getHamiIDForOlderVersionUpdate(): String? {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getString("subid_1","")
    }

    /**
     * The due-date getters from here on fold a missing context and a missing key into 0, so 0 is
     * the only value meaning no date stored.
     */
    @Suppress("FunctionName")
    fun getHamiIdDueDateForOlderVersionUpdate(): Long {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getLong("hami_id_due_date",0L)?:0L
    }

    @Suppress("FunctionName")
    fun getSoockerUtmCampaignForOlderVersionUpdate(): String? {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getString("utm_campaign","")
    }

    @Suppress("FunctionName")
    fun getSoockerUtmCampaignDueDateForOlderVersionUpdate(): Long{
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getLong("utm_campaign_due_date",0L)?:0L
    }

    /**
     * Pairs with setSID_RAWForOlderVersionUpdate through the "sid_raw" key.
     */
    @Suppress("FunctionName")
    fun getSID_RAWForOlderVersionUpdate(): String?{
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getString("sid_raw","")
    }

    @Suppress("FunctionName")
    fun getSID2_RAWForOlderVersionUpdate(): String?{
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getString("sid2_raw","")
    }

    @Suppress("FunctionName")
    fun getSIDDueDateForOlderVersionUpdate():Long {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getLong("sid_due_date",0L)?:0L
    }

    @Suppress("FunctionName")
    fun getRIDDueDateForOlderVersionUpdate(): Long {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getLong("rid_due_date",0L)?:0L
    }

    @Suppress("FunctionName")
    fun getOIDDueDateForOlderVersionUpdate(): Long{
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getLong("oid_due_date",0L)?:0L
    }

    @Suppress("FunctionName")
    fun getSBIDDueDateForOlderVersionUpdate(): Long {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getLong("shopbackid_due_date", 0L)?:0L
    }

    /**
     * Reads "gym_trickid_due_date", whose spelling differs from the "gym_tripid" key read by
     * getGYMTrackIDForOlderVersionUpdate. Anything writing this value must use exactly this key.
     */
    @Suppress("FunctionName")
    fun getGYMTrackIDDueDateForOlderVersionUpdate(): Long {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getLong("gym_trickid_due_date", 0L)?:0L
    }

    @Suppress("FunctionName")
    fun getECIDDueDateForOlderVersionUpdate(): Long {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getLong("line_ecid_due_date", 0L)?:0L
    }

    /**
     * Last of the read-only due-date getters; like the others, it returns 0 when the key is
     * absent.
     */
    @Suppress("FunctionName")
    fun getBiggoDueDateForOlderVersionUpdate(): Long {
        return getSharedPref(ProjectXInitializedManager.applicationContext)?.getLong("bg_due_date", 0L)?:0L
    }

}
