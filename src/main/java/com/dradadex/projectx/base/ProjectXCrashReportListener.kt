/*
 * Receives an exception together with a string naming where it occurred.
 */
package com.dradadex.projectx.base

interface ProjectXCrashReportListener {
    fun crashReport(exception: Exception, location: String)
}
