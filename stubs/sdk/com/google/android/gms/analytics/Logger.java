// Stand-in for Google Analytics' Logger (com.google.android.gms.analytics), which the served play-services-analytics
// lacks (its implementation is not served): how much the analytics stand-in writes to logcat.
package com.google.android.gms.analytics;

public interface Logger {

    void setLogLevel(int level);

    int getLogLevel();

    final class LogLevel {
        public static final int VERBOSE = 0;
        public static final int WARNING = 2;

        private LogLevel() {
        }
    }
}
