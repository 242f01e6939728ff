package com.dradadex.projectx.checkout

import android.graphics.drawable.Drawable
import com.dradadex.projectx.model.CvsStore

/**
 * Buyer or receiver details shown on the checkout page. zipAdd is the address with its postal
 * code, and fullAddress starts from it unless given. Only the fields edited in place are var.
 */
data class UserInfoDataBindData(
    var name: String? = null,
    var phone: String? = null,
    val email: String? = null,
    val zipAdd: String? = null,
    var address: String? = null,
    var fullAddress: String? = zipAdd,
    var cityId: String? = null,
    var areaId: String? = null,
    val addressId: String? = null,
    val elevator: Int? = null,
    val receiverCvsStoreInfo: CvsStore? = null,
    val icon: Drawable? = null,
) {
    /**
     * The pickup store, read under this name by the layouts and the checkout checks.
     */
    val cvsStore: CvsStore?
        get() = receiverCvsStoreInfo
}
