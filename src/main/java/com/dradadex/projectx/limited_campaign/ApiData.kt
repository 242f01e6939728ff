/*
 * Generic result wrapper pairing an ApiStatus with an optional, covariant payload.
 */
package com.dradadex.projectx.limited_campaign

data class ApiData<out T>(val status: ApiStatus, val data: T?)
