/*
 * Static pass-through helpers around platform calls: building a NotificationChannel, requesting
 * runtime permissions, and asking an activity whether to show a permission rationale. Each
 * forwards its arguments and returns the platform result.
 */
package com.fensavel.pinecone.util;

import android.app.NotificationChannel;

import androidx.appcompat.app.AppCompatActivity;

import com.dradadex.projectx.order.RatingPopupActivity;

public final class ResUtil$$ExternalSyntheticApiModelOutline0 {
    /**
     * NotificationChannel exists only from API 26.
     */
    public static NotificationChannel m(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static void m(RatingPopupActivity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean m(AppCompatActivity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static boolean m(RatingPopupActivity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
