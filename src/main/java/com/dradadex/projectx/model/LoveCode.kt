/*
 * Gson-mapped record of code, content, name and title, each of which is null when its key is
 * missing.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class LoveCode(@SerializedName("code") val code: String?,
                                        @SerializedName("content") val content: String?, @SerializedName("name") val name: String?, @SerializedName("title") val title: String?)
