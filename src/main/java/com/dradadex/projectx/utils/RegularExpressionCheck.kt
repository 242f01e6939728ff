/*
 * Validates input strings against fixed regular expressions and extracts values from text. Every
 * check that takes a nullable string returns false for null and uses matches(), so the whole
 * string must fit the pattern. checkVat adds a weighted digit checksum after its pattern test.
 */
package com.dradadex.projectx.utils

import android.content.Context
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info
import java.util.regex.Pattern

object RegularExpressionCheck : AnkoLogger {

    private val TAG = RegularExpressionCheck::class.java.simpleName

    fun checkAddress(address: String?): Boolean {
        // At least three characters, each a letter, digit, ideograph from the two listed CJK
        // ranges, whitespace, comma or hyphen.
        return if (address != null) Pattern.compile("^[A-Za-z0-9\\u4E00-\\u9FFF\\u3400-\\u4DBF\\s,-]{3,}$")
            .matcher(
                address
            ).matches() else false
    }

    fun checkName(name: String?): Boolean {
        return if (name != null) Pattern.compile(
            "^[\\u4E00-\\u9FFF\\u3400-\\u4DBFA-Za-z]{1,30}$"
        ).matcher(name).matches() else false
    }

    fun checkNameForCvsCod711(name: String?): Boolean {
        return if (name != null) Pattern.compile(
            "^[\\u4E00-\\u9FFF\\u3400-\\u4DBFA-Za-z]{1,5}$"
        ).matcher(name).matches() else false
    }

    /**
     * Exactly ten characters, each a digit or an asterisk.
     */
    fun checkPhone(phone: String?): Boolean {
        return if (phone != null) Pattern.compile(
            "^[\\d*]{10}$"
        ).matcher(phone).matches() else false
    }

    fun checkCaptcha(captcha: String?): Boolean {
        return if (captcha != null) Pattern.compile(
            "^[0-9]+$"
        ).matcher(captcha).matches() else false
    }

    /**
     * A slash and then exactly seven characters from digits, uppercase letters, '.', '-', '+' and
     * backslash, eight in total.
     */
    fun checkPhoneBarCode(barcode: String?): Boolean {
        return if (barcode != null) Pattern.compile(
            "^/[0-9A-Z.\\-+\\\\]{7}$"
        ).matcher(
            barcode
        ).matches() else false
    }

    fun checkCitizenDigitalCertificate(num: String?): Boolean {
        return if (num != null) Pattern.compile(
            "^[A-Z]{2}[0-9]{14}$"
        ).matcher(num).matches() else false
    }

    /**
     * Because matches() needs the whole string, either one letter plus nine digits or two
     * uppercase letters plus eight digits passes.
     */
    fun checkIdNumber(id: String?): Boolean {
        return if (id != null) Pattern.compile(
            "^[A-Za-z]\\d{9}|[A-Z]{2}\\d{8}$"
        ).matcher(id).matches() else false
    }

    fun checkVat(vat: String): Boolean {
        // 如果公司統一編號為以下這幾種结果就回传失败
        if (vat == "00000000") {
            return false
        }

        // Each digit is multiplied by its weight and the product reduced by sumDigits, e.g. 9 × 2
        // = 18 counts as 9 and 5 × 4 = 20 counts as 2.
        var sum = 0
        var check = false
        //建立驗證的公式
        val logicVat = intArrayOf(1, 2, 1, 2, 1, 2, 4, 1)
        //符合統一編號的正規表示法，且位數是8位數
        if (vat.length == 8 && vat.matches(
                "^\\d{8}$".toRegex()
            )
        ) {
            // A 7 in the seventh place gives 7 × 4 = 28, which sumDigits turns into 10, so the
            // second test also accepts a total one short of a multiple of 10.
            val vatArr = vat.toCharArray()
            for (i in 0..7) {
                if (vatArr[i].code < 48 || vatArr[i].code > 57) {
                    return false
                }
                //比對統一編號
                sum += sumDigits(Character.getNumericValue(vatArr[i]) * logicVat[i])
            }

            //若第七位數 =7，總和加 1 可被 10 整除亦可
            check = (sum % 10 == 0) ||
                    (Character.getNumericValue(vatArr[6]) == 7 && (sum + 1) % 10 == 0)
        }
        return check
    }

    // 兩位數時回傳十位數與個位數之和
    private fun sumDigits(n: Int): Int {
        // Splits only the first two digits, which covers every product here, since the largest is
        // 9 × 4 = 36.
        var result = n
        if (n > 9) {
            val a = n.toString()
            result = Integer.parseInt(a.substring(0, 1)) + Integer.parseInt(
                a.substring(1, 2)
            )
        }
        return result
    }

    /**
     * Returns the word characters inside the brackets only when the whole input has the form
     * ofrom[...]; otherwise, or on any exception, returns an empty string.
     */
    fun extract_ofrom(ofrom: String?): String {
        var result = ""
        try {
            val pattern = "ofrom\\[(\\w+)\\]"
            info(pattern)

            val m = Pattern.compile("ofrom\\[(\\w+)\\]").matcher(ofrom)
            if (m.matches()) {
                result = m.group(1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Returns the first run of digits anywhere in the message, e.g. "code 4821 sent" gives "4821";
     * null or digit-free input gives an empty string.
     */
    fun getCaptcha(message: String?): String {
        val m = Pattern.compile("([0-9]+)").matcher(message ?: "")
        return if (m.find()) {
            m.group(1)
        } else ""
    }

    fun checkWebviewIsMainPage(context: Context, url: String?): Boolean {
        return false
    }
}
