/*
 * Holds one process-wide provider of login info. Registering again replaces it, and lookups return
 * null until a provider is registered.
 */
package com.dradadex.projectx.utils

class VendorUserInfo{
    companion object {
        var vendorUserInfo: VendorUserInfoProvider? = null

        fun registerVendorUserInfo(vendorUserInfo: VendorUserInfoProvider){
            this.vendorUserInfo = vendorUserInfo
        }

        fun getUserLoginInfo():UserLoginInfo?{
            // The provider is asked twice, once for this log line and once for the return value.
            XLog.d(
                "VendorUserInfo",
                "getUserLoginInfo=${vendorUserInfo?.getUserLoginInfo()}"
            )
            return vendorUserInfo?.getUserLoginInfo()
        }
    }

    interface VendorUserInfoProvider{
        fun getUserLoginInfo():UserLoginInfo?
    }
}
