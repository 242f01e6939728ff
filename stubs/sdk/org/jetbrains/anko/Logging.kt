// Stand-in for Anko's logging (org.jetbrains.anko): AnkoLogger classes log to logcat under their class name.
package org.jetbrains.anko

import android.util.Log

interface AnkoLogger

fun AnkoLogger.info(message: Any?, thr: Throwable? = null) {
    Log.i(javaClass.simpleName.take(23), message?.toString() ?: "null", thr)
}
