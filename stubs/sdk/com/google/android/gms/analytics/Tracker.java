// Stand-in for Google Analytics' Tracker (com.google.android.gms.analytics): sends hits made of its own parameters
// plus the hit's; here each hit is written to logcat (at VERBOSE log level) and dropped.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class Tracker {

    private static final String TAG = "GAv4";

    private final Map<String, String> params = new HashMap<>();
    private final Logger logger;
    private boolean exceptionReporting;

    Tracker(String trackingId, Logger logger) {
        this.logger = logger;
        params.put("trackingId", trackingId);
    }

    public void set(String key, String value) {
        params.put(key, value);
    }

    public void setScreenName(String screenName) {
        set("screenName", screenName);
    }

    public void setAppName(String appName) {
        set("appName", appName);
    }

    public void setAppVersion(String appVersion) {
        set("appVersion", appVersion);
    }

    public void setAppId(String appId) {
        set("appId", appId);
    }

    public void enableExceptionReporting(boolean enable) {
        exceptionReporting = enable;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> all = new TreeMap<>(params);
        all.putAll(hit);
        if (logger.getLogLevel() == Logger.LogLevel.VERBOSE) {
            Log.v(TAG, "hit " + all);
        }
    }
}
