/*
 * Provides on/off logging over Android's Log, where each level method prefixes the caller's tag to
 * the message and writes it under one shared tag. Nothing is written until the loggable switch is
 * set to true, and long messages are split across several log lines.
 */
package com.dradadex.projectx.utils

import android.util.Log

class XLog {
    companion object {
        /**
         * Resolves to "XLog", so every line from every caller is filed under this one tag, and the
         * caller's tag only appears inside the message.
         */
        private val TAG = XLog::class.java.simpleName
        /**
         * Off by default and checked on every call, so every level method does nothing until this
         * is set to true.
         */
        var loggable: Boolean = false
            set(value) {
                field = value
            }

        fun v(tag: String, content: String) {
            if (loggable) {
                // Messages over 4000 characters are written in 4000-character slices by recursing
                // on the rest; a 9000-character message gives lines of 4000, 4000 and 1000, each
                // prefixed with the tag and two spaces.
                if (content.length > 4000) {
                    Log.v(TAG, tag + "  " + content.substring(0, 4000))
                    v(tag, content.substring(4000))
                } else {
                    Log.v(TAG, tag + "  " + content)
                }
            }
        }

        fun d(tag: String, content: String) {
            if (loggable) {
                if (content.length > 4000) {
                    Log.d(TAG, tag + "  " + content.substring(0, 4000))
                    d(tag, content.substring(4000))
                } else {
                    Log.d(TAG, tag + "  " + content)
                }
            }
        }

        fun  i(tag: String, content: String) {
            if (loggable) {
                if (content.length > 4000) {
                    Log.i(TAG, tag + "  " + content.substring(0, 4000))
                    i(tag, content.substring(4000))
                } else {
                    Log.i(TAG, tag + "  " + content)
                }
            }
        }

        fun w(tag: String, content: String) {
            if (loggable) {
                if (content.length > 4000) {
                    Log.w(TAG, tag + "  " + content.substring(0, 4000))
                    w(tag, content.substring(4000))
                } else {
                    Log.w(TAG, tag + "  " + content)
                }
            }
        }

        fun e(tag: String, content: String) {
            if (loggable) {
                if (content.length > 4000) {
                    Log.e(TAG, tag + "  " + content.substring(0, 4000))
                    e(tag, content.substring(4000))
                } else {
                    Log.e(TAG, tag + "  " + content)
                }
            }
        }
    }
}
