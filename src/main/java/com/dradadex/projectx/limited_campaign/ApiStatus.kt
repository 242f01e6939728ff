/*
 * Two outcomes an ApiData result can report: success or error.
 */
package com.dradadex.projectx.limited_campaign

enum class ApiStatus {
    SUCCESS, ERROR
}
