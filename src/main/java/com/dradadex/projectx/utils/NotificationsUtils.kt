/*
 * Reports whether the user allows notifications for this app, through NotificationManagerCompat.
 */
package com.dradadex.projectx.utils

import android.content.Context
import androidx.core.app.NotificationManagerCompat

object NotificationsUtils {
    fun isNotificationEnabled(context: Context): Boolean =
            NotificationManagerCompat.from(context).areNotificationsEnabled()
}
