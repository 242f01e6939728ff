/*
 * Reports that a notification was cleared without being opened: the broadcast's category,
 * notification_id and notification_data extras are read. A cancel analytics event is logged
 * whenever a context is present, and the dismissal is sent to the server only when notification_id
 * is not empty. The full payload is sent through doNewTrack when it is present; otherwise only the
 * id goes through doTrack. Any failure is swallowed, so the broadcast never crashes the app.
 */
package com.fensavel.pinecone.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.util.FormCheckUtil;

import java.util.HashMap;

/**
 * 通知Dismiss接收器
 *
 * 当用户直接通过上滑或者其他手段清除通知时，此方法会工作
 *
 */
public class NotificationDismissReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent msg) {
        if (msg == null)
            return;

        String category = msg.getStringExtra("category");
        String notification_id = msg.getStringExtra("notification_id");
        HashMap notification_data = null;

        try {
            // The payload extra exists only for pushes sent with a data map; if it is missing or
            // cannot be read as a HashMap, the code falls back to id-only tracking.
            notification_data = (HashMap) msg.getSerializableExtra("notification_data");
        } catch (Exception e) {
        }

        try {
            Context appCtx = null;
            if (context != null) {
                appCtx = context.getApplicationContext();

                AnalyticsControl.logEvent(context.getString(R.string.ga_notification), context.getString(R.string.ga_cancel), category, true);
            }

            // With an empty id nothing goes to the server, though the analytics event above has
            // already been logged.
            if (!FormCheckUtil.checkEmptyNull(notification_id)) {
                if (appCtx != null) {
                    // The payload takes precedence because it holds the full push data, while the
                    // id alone is a reduced form of tracking.
                    if (notification_data != null) {
                        APIRequest.doNewTrack(appCtx, notification_data, "notify", "dismiss", null, null);
                    } else {
                        APIRequest.doTrack(appCtx, notification_id, "notify", "dismiss", null, null);
                    }
                } else {
                    if (notification_data != null) {
                        APIRequest.doNewTrack(appCtx, notification_data, "notify", "dismiss", null, null);
                    } else {
                        APIRequest.doTrack(context, notification_id, "notify", "dismiss", null, null);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }


}
