/*
 * Adapts a java.net CookieStore to the XCookieManager base class. It reads the pcone_user_token
 * cookie to answer uid and login queries, and it writes or expires cookies for the app. Every
 * write goes through writeParamToCookie or writeParamToCookieWithMaxAge, which set the same
 * domain, path and version 0, and then through writeCookie, which adds the cookie under
 * Constant.GENERAL_PCONE_COOKIE_URI. The three write…ToCookieManager/Dejavu methods copy values
 * kept by PconePersistentDbRepository into the store, turning stored due dates into max ages in
 * seconds. Lookups scan the store's cookie list in order and stop at the first match.
 */
package com.fensavel.pinecone.cookiestore

import android.content.Context
import android.text.TextUtils
import com.dradadex.projectx.utils.XCookieManager
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.PconePersistentDbRepository
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.util.TimeUtil
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI

/**
 * context is used only when passed to ResUtil to resolve a token into a user; cookieStore is the
 * one store that every read and write here uses, and getCookieStore returns it as is.
 */
class PconeCookieUtils(
    private val context: Context,
    private val cookieStore: CookieStore,
    private val userAgent: String
) : XCookieManager() {
    /**
     * Simple class name, used as the log tag in removeParamInCookieByName.
     */
    private val tag = javaClass.simpleName

    override fun getCookieStore(): CookieStore = cookieStore

    override fun getUserAgent(): String = userAgent

    /**
     * UId
     */
    override fun getUId(): String {
        // Uses the first cookie named pcone_user_token, ignoring case, and never looks at later
        // matches. Expiry is not checked here, unlike the by-name lookups below. Returns an empty
        // string when the list is null, no such cookie exists, the token resolves to no user, or
        // the user's userId is null.
        cookieStore.cookies?.let { cookieStoreList ->
            for (cookie in cookieStoreList) {
                if ("pcone_user_token".equals(cookie.name, true)) {
                    var uid = ""
                    val tempUser = ResUtil.getUserInfoViaToken(context, cookie.value)
                    tempUser?.let {
                        uid = tempUser.userId.orEmpty()
                    }
                    return uid
                }
            }

        }
        return ""
    }

    /**
     * whether the user of the stored token is logged in
     */
    override fun isLogin(): Boolean {
        // Same search as getUId. The result is the isUserLogin flag of the user resolved from the
        // first pcone_user_token cookie, and it is false when there is no such cookie or no user.
        cookieStore.cookies?.let { cookieStoreList ->
            for (cookie in cookieStoreList) {
                if ("pcone_user_token".equals(cookie.name, true)) {
                    var isUserLogin = false
                    val tempUser = ResUtil.getUserInfoViaToken(context, cookie.value)
                    tempUser?.let {
                        isUserLogin = tempUser.isUserLogin
                    }
                    return isUserLogin
                }
            }
        }
        return false
    }

    /**
     * Returns the value of the first cookie whose name is non-blank, not expired and equal to
     * cookieName ignoring case. A null cookieName never matches, so it yields null, as does an
     * empty or null list.
     */
    fun getValueFromCookieManagerByName(cookieName: String?): String? {
        cookieStore.cookies?.let {
            for (limitCookie in it) {
                limitCookie.name?.let {
                    if (!it.isBlank() && !limitCookie.hasExpired() && limitCookie.name.equals(
                            cookieName, true
                        )
                    ) {
                        return limitCookie.value
                    }
                }
            }
        }
        return null
    }

    /**
     * Uses the same matching rule as getValueFromCookieManagerByName but returns the matching
     * cookie's domain, which can itself be null.
     */
    fun getDomainFromCookieManagerByName(cookieName: String?): String? {
        cookieStore.cookies?.let {
            for (limitCookie in it) {
                limitCookie.name?.let {
                    if (!it.isBlank() && !limitCookie.hasExpired() && limitCookie.name.equals(
                            cookieName, true
                        )
                    ) {
                        return limitCookie.domain
                    }
                }
            }
        }
        return null
    }

    /**
     * write cookie
     * @param cookieName
     * @param cookieValue
     * @param maxAge: default: at session
     */
    fun writeParamToCookie(
        cookieName: String?,
        cookieValue: String?,
        maxAge: Long? = null
    ) {
        val itemCookie = HttpCookie(cookieName, cookieValue)
        // With maxAge null the HttpCookie keeps its default max age, so it is a session cookie. A
        // maxAge of 0 makes the cookie count as expired at once, which removeParamInCookieByName
        // relies on.
        if (maxAge != null) {
            itemCookie.maxAge = maxAge
        }
        // Uses the same domain, path and version as writeParamToCookieWithMaxAge, so every cookie
        // this class writes shares them.
        itemCookie.domain = ".store.example"
        itemCookie.path = "/"
        itemCookie.version = 0
        writeCookie(itemCookie)
    }

    /**
     * write cookie without a max age (lasts for the session)
     * @param parameterName
     * @param parameterValue
     */
    fun writeParamToCookieWithMaxAge(parameterName: String?, parameterValue: String?) {
        // A null name writes nothing. No max age is set, so the cookie lasts for the session.
        if(parameterName == null) return
        val itemCookie = HttpCookie(parameterName, parameterValue)
        itemCookie.domain = ".store.example"
        itemCookie.path = "/"
        itemCookie.version = 0
        writeCookie(itemCookie)
    }

    /**
     * Any exception from URI.create or the store is printed and dropped, and a null cookie is
     * ignored, so callers get no signal that a write failed.
     */
    private fun writeCookie(cookie: HttpCookie?) {
        cookie?.let {
            try {
                cookieStore.add(
                    URI.create(Constant.GENERAL_PCONE_COOKIE_URI), it
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Writes the tracking params stored by older app versions (oid, aid and the
     * params of each aid, or the sid values when there is no aid) to the cookie store,
     * as long as their due dates have not passed.
     */
    fun writeOidAidSidToCookieManager() {
        // The current time is put in the same unit as the converted due dates, so each maxAge
        // below is a difference in seconds. For example, a due date of 1000 and a now of 400 give
        // maxAge 600, while a due date at or before now writes nothing.
        val currentTimeStamp = TimeUtil.convertMiliSecToSec(System.currentTimeMillis())

        //oid
        val oidCookie = PconePersistentDbRepository.getOIDForOlderVersionUpdate()
        // aid and sid are read up front. The aid picks the branch below, and the sid is used only
        // when the aid is null or empty.
        val aidPineconeVersionTemp = PconePersistentDbRepository.getAIDForOlderVersionUpdate()
        val sidCookie = PconePersistentDbRepository.getSIDFromLinkForOlderVersionUpdate()
        // oid is handled on its own, with its own due date, whatever the aid and sid hold.
        if (!FormCheckUtil.checkEmptyNull(oidCookie)) {
            val dueDateSecTemp = PconePersistentDbRepository.getOIDDueDateForOlderVersionUpdate()
            val dueDate = TimeUtil.convertMiliSecToSec(dueDateSecTemp)
            if (dueDate > currentTimeStamp) {
                val maxAge = dueDate - currentTimeStamp            //sec
                writeParamToCookie("oid", oidCookie, maxAge)   //maxAge: sec
            }
        }

        //aid
        if (aidPineconeVersionTemp != null && !FormCheckUtil.checkEmptyNull(aidPineconeVersionTemp)) {
            // Only the listed aid values write anything. Any other non-empty aid matches no
            // branch, and because the else branch is skipped, no sid is written either.
            when (aidPineconeVersionTemp) {

                "soocker" -> {

                    // Each branch writes aid together with its own id cookie, and both share the
                    // max age from that branch's due date. Nothing is written if the id is empty
                    // or the due date has passed.
                    val soockerID = PconePersistentDbRepository.getSoockerUtmCampaignForOlderVersionUpdate()
                    if (!FormCheckUtil.checkEmptyNull(soockerID)) {
                        val dueDateTemp =
                            PconePersistentDbRepository.getSoockerUtmCampaignDueDateForOlderVersionUpdate()
                        val dueDate = TimeUtil.convertMiliSecToSec(dueDateTemp)
                        if (dueDate > currentTimeStamp) {
                            val maxAge = dueDate - currentTimeStamp      //sec
                            writeParamToCookie(
                                "aid", aidPineconeVersionTemp, maxAge
                            )
                            writeParamToCookie(
                                "utm_campaign", soockerID, maxAge
                            )
                        }
                    }

                }

                "bg" -> {

                    val bigoID = PconePersistentDbRepository.getBiggoIDForOlderVersionUpdate()
                    if (!FormCheckUtil.checkEmptyNull(bigoID)) {
                        val dueDateTemp = PconePersistentDbRepository.getBiggoDueDateForOlderVersionUpdate()
                        val dueDate = TimeUtil.convertMiliSecToSec(dueDateTemp)
                        if (dueDate > currentTimeStamp) {
                            val maxAge = dueDate - currentTimeStamp      //sec
                            writeParamToCookie("aid", aidPineconeVersionTemp, maxAge)
                            writeParamToCookie("utm_content", bigoID, maxAge)
                        }
                    }
                }

                "hami" -> {

                    val hamiID = PconePersistentDbRepository.getHamiIDForOlderVersionUpdate()
                    if (!FormCheckUtil.checkEmptyNull(hamiID)) {
                        val dueDateTemp = PconePersistentDbRepository.getHamiIdDueDateForOlderVersionUpdate()
                        val dueDate = TimeUtil.convertMiliSecToSec(dueDateTemp)
                        if (dueDate > currentTimeStamp) {
                            val maxAge = dueDate - currentTimeStamp      //sec
                            writeParamToCookie("aid", aidPineconeVersionTemp, maxAge)
                            writeParamToCookie("subid_1", hamiID, maxAge)
                        }
                    }
                }

                "gym" -> {

                    val gymTrackID = PconePersistentDbRepository.getGYMTrackIDForOlderVersionUpdate()
                    val gymID = PconePersistentDbRepository.getGYMIDForOlderVersionUpdate()
                    // Proceeds when at least one of the two gym values is non-empty. Each is then
                    // written only if it is itself non-empty, and both use the track id's due
                    // date.
                    if (!(FormCheckUtil.checkEmptyNull(gymTrackID) && FormCheckUtil.checkEmptyNull(
                            gymID
                        ))
                    ) {
                        val dueDateTemp =
                            PconePersistentDbRepository.getGYMTrackIDDueDateForOlderVersionUpdate()
                        val dueDate = TimeUtil.convertMiliSecToSec(dueDateTemp)
                        if (dueDate > currentTimeStamp) {
                            val maxAge = dueDate - currentTimeStamp      //sec
                            writeParamToCookie("aid", aidPineconeVersionTemp, maxAge)
                            if (!FormCheckUtil.checkEmptyNull(gymTrackID)) {
                                writeParamToCookie("gym_tripid", gymTrackID, maxAge)
                            }
                            if (!FormCheckUtil.checkEmptyNull(gymID)) {
                                writeParamToCookie("gym_id", gymID, maxAge)
                            }
                        }
                    }
                }

                "sb" -> {

                    val shopbackID =
                        PconePersistentDbRepository.getShopbackIDForOlderVersionUpdate()
                    if (!FormCheckUtil.checkEmptyNull(shopbackID)) {
                        val dueDateTemp =
                            PconePersistentDbRepository.getSBIDDueDateForOlderVersionUpdate()
                        val dueDate = TimeUtil.convertMiliSecToSec(dueDateTemp)
                        if (dueDate > currentTimeStamp) {
                            val maxAge = dueDate - currentTimeStamp      //sec
                            writeParamToCookie(
                                "aid",
                                aidPineconeVersionTemp,
                                maxAge
                            )
                            writeParamToCookie(
                                "shopbackid",
                                shopbackID,
                                maxAge
                            )
                        }
                    }

                }

                "line" -> {

                    val eCID = PconePersistentDbRepository.getECIDForOlderVersionUpdate()
                    if (!FormCheckUtil.checkEmptyNull(eCID)) {
                        val dueDateTemp = PconePersistentDbRepository.getECIDDueDateForOlderVersionUpdate()
                        val dueDate = TimeUtil.convertMiliSecToSec(dueDateTemp)
                        if (dueDate > currentTimeStamp) {
                            val maxAge = dueDate - currentTimeStamp      //sec
                            writeParamToCookie("aid", aidPineconeVersionTemp, maxAge)
                            writeParamToCookie("ecid", eCID, maxAge)
                        }
                    }
                }

                "sctw" -> {
                    val rID = PconePersistentDbRepository.getRIDForOlderVersionUpdate()
                    val clickID = PconePersistentDbRepository.getClickIDForOlderVersionUpdate()
                    // Unlike the gym branch, both rID and clickID must be non-empty, and the RID
                    // due date sets the max age of all three cookies.
                    if (!FormCheckUtil.checkEmptyNull(rID) && !FormCheckUtil.checkEmptyNull(clickID)) {
                        val dueDateTemp = PconePersistentDbRepository.getRIDDueDateForOlderVersionUpdate()
                        val dueDate = TimeUtil.convertMiliSecToSec(dueDateTemp)
                        if (dueDate > currentTimeStamp) {
                            val maxAge = dueDate - currentTimeStamp      //sec
                            writeParamToCookie("aid", aidPineconeVersionTemp, maxAge)
                            writeParamToCookie("RID", rID, maxAge)
                            writeParamToCookie("Click_ID", clickID, maxAge)
                        }
                    }
                }

            }
        } else { //aid is null or empty
            // Fallback when there is no aid: the sid is written as sid_raw and sid2_raw only while
            // its own due date lies ahead.
            if (!FormCheckUtil.checkEmptyNull(sidCookie)) {
                val dueDateTemp = PconePersistentDbRepository.getSIDDueDateForOlderVersionUpdate()
                val dueDate = TimeUtil.convertMiliSecToSec(dueDateTemp)
                if (dueDate > currentTimeStamp) {
                    // sid2_raw is overwritten with the current sid before it is read back, so
                    // sid2Temp holds this sid.
                    PconePersistentDbRepository.setSID2_RAW(sidCookie!!)
                    var sidTemp = PconePersistentDbRepository.getSID_RAWForOlderVersionUpdate()
                    val sid2Temp = PconePersistentDbRepository.getSID2_RAWForOlderVersionUpdate()
                    // sid_raw is filled only when it is empty, so once set it keeps the earlier
                    // sid while sid2_raw follows the latest one. For example, a stored sid_raw A
                    // and a new sid B give sid_raw A and sid2_raw B.
                    if (FormCheckUtil.checkEmptyNull(sidTemp)) {
                        PconePersistentDbRepository.setSID_RAWForOlderVersionUpdate(sidCookie)
                        sidTemp = PconePersistentDbRepository.getSID_RAWForOlderVersionUpdate()
                    }
                    // The two cookies are written separately, each skipped if its stored value is
                    // empty, and both get the same max age.
                    if (!TextUtils.isEmpty(sidTemp)) {
                        val maxAge = dueDate - currentTimeStamp                    //sec
                        writeParamToCookie(
                            "sid_raw",
                            sidTemp,
                            maxAge
                        )
                    }
                    if (!TextUtils.isEmpty(sid2Temp)) {
                        val maxAge = dueDate - currentTimeStamp                    //sec
                        writeParamToCookie(
                            "sid2_raw",
                            sid2Temp,
                            maxAge
                        )
                    }
                }
            }
        }
    }

    /**
     * Writes the stored device hash to the cookie store, without its "device_hash=" prefix.
     */
    fun writeCookieDejavuDeviceHash() {
        var coockKeyDateValueTemp = PconePersistentDbRepository.getCookieDejavuDeviceHashForOlderVersionUpdate()

        // Skips null or empty values. Otherwise the device_hash cookie is written with no max age,
        // so it lasts for the session.
        if (coockKeyDateValueTemp != null && !FormCheckUtil.checkEmptyNull(coockKeyDateValueTemp)) {
            // The string is trimmed of leading and trailing characters at or below a space, and
            // then every occurrence of the prefix is removed. For example, " device_hash=xyz "
            // becomes "xyz". Values without the prefix are written untrimmed.
            if (coockKeyDateValueTemp.contains("device_hash=")) {
                coockKeyDateValueTemp = coockKeyDateValueTemp.trim { it <= ' ' }
                    .replace("device_hash=", "")
            }
            writeParamToCookieWithMaxAge("device_hash", coockKeyDateValueTemp)
        }
    }

    /**
     * Writes the stored user token to the cookie store unless a non-empty one is already there.
     */
    fun writeUserTokenToCookieManager(userTokenSP: String) {
        // The name match here is case-sensitive, unlike getUId and isLogin. A matching cookie with
        // an empty value does not stop the scan, so the token is written in that case.
        for (cookie in cookieStore.cookies) {
            if ("pcone_user_token" == cookie.name) { //pcone_user_token has been writen to cookie, NO need to write again
                if (!FormCheckUtil.checkEmptyNull(cookie.value)) {
                    return
                }
            }
        }

        writeParamToCookie(
            "pcone_user_token",
            userTokenSP,
            31536000L // one year, in seconds
        )
    }


    /**
     * remove cookie via parameter name
     */
    fun removeParamInCookieByName(parameterName: String?) {
        XLog.i(tag, "removeParamInCookieByName ,parameterName=$parameterName")
        parameterName?.let {
            if (parameterName.isNotBlank()) {
                // Does nothing for a null or blank name, or when the store's list is null.
                cookieStore.cookies?.let { cookieStoreList ->
                    XLog.w(tag, "removeParamInCookieByName, 0, getCookieStore.getCookies=${cookieStore.cookies}")
                    try {
                        for (cookie in cookieStoreList) {
                            if (parameterName.equals(cookie.name, true)) {
                                // Every cookie whose name matches, ignoring case, gets maxAge 0.
                                // This makes HttpCookie.hasExpired report true, so the by-name
                                // lookups above skip it.
                                cookie.maxAge = 0                                                  //change the due date to expire
                                XLog.d(tag,"removeParamInCookieByName, 1, getCookieStore.getCookies=${cookieStore.cookies}")
                            }
                        }

                    } catch (e: Exception) {
                        // If the loop throws, a cookie with that name, an empty value and max age
                        // 0 is written instead, using the shared domain and path.
                        writeParamToCookie(parameterName, "", 0)
                    }

                }
            }
        }

    }


}
