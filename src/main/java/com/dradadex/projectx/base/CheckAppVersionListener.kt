/*
 * Contract for checking the app version, answering through an AppVersionListener.
 */
package com.dradadex.projectx.base

interface CheckAppVersionListener
{
    fun checkAppVersion(appVersionListener: AppVersionListener)
}
