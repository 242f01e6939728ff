/*
 * Declares five status constants that carry no fields or behavior of their own.
 */
package com.dradadex.projectx.kyc

enum class AlcoholApiStatus {
    SUCCESS,
    SHOW_TOAST,
    SHOW_ALERT,
    SHOW_ACTION_ALERT,
    SHOW_UPDATE_HINT
}
