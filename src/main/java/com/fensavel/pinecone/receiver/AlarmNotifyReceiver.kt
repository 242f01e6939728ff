package com.fensavel.pinecone.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.fensavel.pinecone.R
import com.fensavel.pinecone.util.KTActivityNavigator

/**
 * Posts the local sale reminders that KTActivityNavigator schedules with AlarmManager (action
 * android.intent.action.ALARM_NOTIFY). A limited-sale reminder carries display_id and
 * product_name and opens the product; a secret-sale reminder carries name, title, message and link
 * and opens the link. Tapping goes through NotificationEmptyActivity like a push message.
 */
class AlarmNotifyReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ACTION_ALARM_NOTIFY) return

        val displayId = intent.getStringExtra("display_id")
        val title: String
        val message: String
        val notifyId: Int
        val clickIntent = KTActivityNavigator.getEmptyNotifyPage(context)
        if (!displayId.isNullOrBlank()) {
            val productName = intent.getStringExtra("product_name") ?: ""
            title = context.getString(R.string.app_name_pinecone)
            message = context.getString(R.string.description_sneak_peek_remind, productName)
            // Same id as the alarm's request code: the low 32 bits of the numeric display id.
            notifyId = displayId.toLongOrNull()?.toInt() ?: 0
            clickIntent.putExtra("product_id", displayId)
        } else {
            title = intent.getStringExtra("title").takeUnless { it.isNullOrBlank() }
                ?: context.getString(R.string.app_name_pinecone)
            message = intent.getStringExtra("message") ?: ""
            notifyId = (intent.getStringExtra("name") ?: "").hashCode()
            clickIntent.putExtra("landing", intent.getStringExtra("link"))
        }
        clickIntent.putExtra("title", title)
        clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

        val pendingIntent = PendingIntent.getActivity(
            context, notifyId, clickIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    context.getString(R.string.label_promotion_event),
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }

        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_pinecone_white_24dp)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(pendingIntent)
            .build()

        // Without the notification permission nothing is posted.
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        if (notificationManagerCompat.areNotificationsEnabled()) {
            notificationManagerCompat.notify(notifyId, notification)
        }
    }

    companion object {
        private const val ACTION_ALARM_NOTIFY = "android.intent.action.ALARM_NOTIFY"

        // The channel of promotion push messages (FCMListenerService).
        private const val CHANNEL_ID = "fensavel_pinecone_channelpromotion"
    }
}
