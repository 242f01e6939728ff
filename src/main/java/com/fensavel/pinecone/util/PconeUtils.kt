/*
 * Small string and device helpers: capitalising text, building a device name and a user-agent
 * string from Build fields, and splitting long strings across several logcat lines.
 */
package com.fensavel.pinecone.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import java.util.Locale

object PconeUtils {

    fun capitalize(inputStr: String): String? {
        // Upper-cases the first character and lower-cases the rest with the default locale, so
        // "sAMSUNG" becomes "Samsung". Returns null when FormCheckUtil.checkEmptyNull reports
        // true.
        return if (!FormCheckUtil.checkEmptyNull(inputStr)) {
            inputStr.substring(0, 1).uppercase(Locale.getDefault()) + inputStr.substring(1)
                .lowercase(Locale.getDefault())
        } else {
            null
        }
    }

    fun getDeviceName(): String? {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // If the model already starts with the manufacturer name, only the model is used, so the
        // name is not doubled.
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else {
            capitalize(manufacturer).toString() + " " + model
        }
    }

    fun getUserAgent(applicationContext: Context): String {
        var result = ""
        try {

            // The result looks like PconeAPP/Android/<versionName>(<device name>; Android
            // <release>). It stays "" if the package lookup throws.
            val re =
                "PconeAPP/Android/" + applicationContext.packageManager.getPackageInfo(applicationContext.packageName,
                    0
                ).versionName + "(" + getDeviceName() + "; Android " + Build.VERSION.RELEASE + ")"

            result = re
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return result;
    }

    fun showSuperLongStringInLogcat(logTag: String?, superLongString: String) {
        val maxLogSize = 1000
        // Logs the string in 1000-character chunks. For example, a 2500-character string gives i =
        // 0..2 and chunks 0–1000, 1000–2000 and 2000–2500, with the end clamped to the length.
        for (i in 0..superLongString.length / maxLogSize) {
            val start = i * maxLogSize
            val end = (i + 1) * maxLogSize
            var partStr = superLongString.substring(start, end.coerceAtMost(superLongString.length))
            Log.d(logTag, partStr)
        }
    }
}
