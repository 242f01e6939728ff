/*
 * Gson-mapped points state with applied, available and visible flags plus title and hint text. The
 * amounts limit, owned and used are strings, so callers must convert them before any arithmetic;
 * every field is nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Point(
    @SerializedName("applied")
    val applied: Boolean?,
    @SerializedName("available")
    val available: Boolean?,
    @SerializedName("limit")
    val limit: String?,
    @SerializedName("owned")
    val owned: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("hint")
    val hint: String?,
    @SerializedName("used")
    val used: String?,
    @SerializedName("visible")
    val visible: Boolean?,
)
