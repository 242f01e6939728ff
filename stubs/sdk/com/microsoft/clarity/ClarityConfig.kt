// Stand-in for Microsoft Clarity's ClarityConfig (com.microsoft.clarity): the session-recording options.
package com.microsoft.clarity

import com.microsoft.clarity.models.ApplicationFramework
import com.microsoft.clarity.models.LogLevel

/**
 * Unlike Clarity's own config, this constructor has no default values, so every argument must be
 * passed.
 */
class ClarityConfig(
    val projectId: String,
    val userId: String?,
    val logLevel: LogLevel,
    val allowMeteredNetworkUsage: Boolean,
    val enableWebViewCapture: Boolean,
    val allowedDomains: List<String>,
    val applicationFramework: ApplicationFramework,
    val disallowedScreenNames: List<String>,
    val disallowedActivities: List<String>,
    val disableOnLowEndDevices: Boolean,
    val maximumDailyNetworkUsageInMB: Long?
)
