/*
 * When invoked, wraps the message data, session fields b and c and the view's hash code in a
 * SerializedWebViewEvent for each entry of bridge.c_3, skipping all work if bridge.p is set or the
 * data is null.
 */
package com.microsoft.clarity.g

import android.webkit.WebMessage
import android.webkit.WebView
import com.microsoft.clarity.models.observers.SerializedWebViewEvent

class `l$a`(
    private val bridge: k,
    private val message: WebMessage?,
    private val session: k.a_2,
    private val view: WebView,
) : () -> Unit {

    override fun invoke() {
        if (bridge.p) return
        val data = message?.data ?: return
        val event = SerializedWebViewEvent.create(data, session.b, session.c, view.hashCode())
        for (listener in bridge.c_3) listener.a(event)
    }
}
