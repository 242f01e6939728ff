// Stand-in for Microsoft Clarity (com.microsoft.clarity): session recording is not available here, so initialize
// records nothing and reports that it did not start.
package com.microsoft.clarity

import android.content.Context
import android.util.Log

object Clarity {

    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean {
        Log.d("Clarity", "session recording not available; project ${config.projectId} not started")
        return false
    }
}
