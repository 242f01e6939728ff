package com.dradadex.projectx.model

/**
 * One site's logos, keyed by a commodity's business ("buy123", "pcone", ...).
 */
class BusinessForListSite : HashMap<String?, BusinessForListLogo>() {
    val buy123: BusinessForListLogo?
        get() = this["buy123"]

    val pcone: BusinessForListLogo?
        get() = this["pcone"]
}
