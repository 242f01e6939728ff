/*
 * Wraps RegularExpressionCheck for name and phone validation; the phone check rejects blank input
 * before any pattern matching.
 */
package com.dradadex.projectx.kyc

import com.dradadex.projectx.utils.RegularExpressionCheck

/**
 * Validation checks for KYC form fields.
 * */
class KycCheckingCore {
    fun checkNameIsValid(name: String): Boolean {
        return RegularExpressionCheck.checkName(name)
    }

    fun checkPhoneIsValid(phoneNum: String) : Boolean {
        if (phoneNum.isBlank()) return false
        return RegularExpressionCheck.checkPhone(phoneNum)
    }


}
