// Stand-in for Crashlytics 1.x (com.crashlytics.android), which no registry serves: there is no crash service to
// report to, so keys are kept in memory and logged exceptions go to logcat with them.
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";
    private static final Map<String, String> keys = new TreeMap<>();

    @Override
    protected void onStart(Context context) {
        Log.d(TAG, "started for " + context.getPackageName());
    }

    public static synchronized void setString(String key, String value) {
        keys.put(key, value);
    }

    public static synchronized void setBool(String key, boolean value) {
        keys.put(key, Boolean.toString(value));
    }

    public static synchronized void logException(Throwable throwable) {
        Log.w(TAG, "non-fatal, keys " + keys, throwable);
    }
}
