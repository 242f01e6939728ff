/*
 * Stateless static helpers that test the running API level against version thresholds, turn it
 * into a readable Android label, match the device name against a fixed list, and build a device
 * identifier.
 */
package com.fensavel.pinecone.util;

import android.os.Build;

import com.fensavel.pinecone.model.Constant;

import java.util.UUID;

public class BuildUtil {
    /**
     * Each version check is an at-least comparison, so on API 28 isMarshmallow, isNougat, isOreo
     * and isPie all return true.
     */
    public static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isPie() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean isNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isLollipop() {
        return true;
    }

    public static boolean isJellyBeanMR1() {
        return true;
    }

    public static boolean isKitKat() {
        return true;
    }

    public static boolean isWebViewHardwareAcceleratedCrash() {
        // Matches are exact and case-sensitive, so a differently cased name yields false.
        return Constant.DEVICE_NAME.equals("ASUS_T00F") || Constant.DEVICE_NAME.equals("evitareul") || Constant.DEVICE_NAME.equals("enrc2b") ||
                Constant.DEVICE_NAME.equals("ASUS-T008") || Constant.DEVICE_NAME.equals("Meitu2") || Constant.DEVICE_NAME.equals("GT-N7100") || Constant.DEVICE_NAME.equals("GT-N5100");
    }

    /**
     * For example, SDK 23 gives "Android 6.0", while SDK 30 reaches the default branch and returns
     * "Android " plus the release string.
     */
    public static final String getAndroidVersion() {
        switch (Build.VERSION.SDK_INT) {
            case 21:
                return "Android 5.0";
            case 22:
                return "Android 5.1";
            case 23:
                return "Android 6.0";
            case 24:
                return "Android 7.0";
            // Levels above 24 report the platform release string; anything else not listed gets
            // "Android 4.0.3".
            default: // fallback for unlisted API levels
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N)
                    return "Android " + Build.VERSION.RELEASE;
                return "Android 4.0.3";
        }
    }

    public static final String getGUID() {
        // From Oreo on, a fresh random UUID is appended, so each call returns a different value;
        // earlier levels join device and serial, which repeat across calls.
        if (BuildUtil.isOreo())
            return Build.DEVICE + Build.ID + UUID.randomUUID().toString();
        else
            return Build.DEVICE + Build.SERIAL;
    }
}
