package com.dradadex.projectx.base

/**
 * Answer to CheckAppVersionListener.checkAppVersion: true when the host app has a forced or
 * suggested update pending.
 */
interface AppVersionListener {
    fun shouldUpdateApp(updateApp: Boolean)
}
