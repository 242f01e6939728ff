/*
 * Gson-mapped reward rule whose values_prefix list is tested against the value of the cookie named
 * by key.
 */
package com.dradadex.projectx.utils

import com.google.gson.annotations.SerializedName

data class RewardCondition(
    @SerializedName("key")
    val key: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("values_prefix")
    val valuesPrefix: List<String?>?
) {

    /**
     * True once any prefix starts the cookie value; a missing cookie manager, cookie or prefix
     * list yields false.
     */
    fun isValuePrefixMatchCookie(): Boolean {
        val cookie = ProjectXInitializedManager.xCookieManager
            ?.getSpecificCookie(key ?: "")
        valuesPrefix?.forEach {
            if (cookie?.value?.startsWith(it ?: "") == true) {
                return true
            }
        }
        return false
    }
}
