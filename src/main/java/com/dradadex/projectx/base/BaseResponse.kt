/*
 * Response wrapper where errCode "0000" means success; guard runs the given block when the code
 * differs or data is null, then returns data.
 */
package com.dradadex.projectx.base

open class BaseResponse<T>(
    open var errCode : String?   = "",
    open var errMsg  : String?   = "",
    open var errType : String    = "",
    open var data    : T?      = null
) {
    open fun isSuccess() : Boolean {
        if(errCode == "0000") {
            return true
        } else {
            return false
        }
    }

    fun guard(block: () -> Unit): T {
        if (errCode != "0000" || data == null) block()
        return data!!
    }
}
