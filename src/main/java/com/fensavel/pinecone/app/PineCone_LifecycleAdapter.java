/*
 * Forwards app lifecycle events to the PineCone instance given at construction: ON_STOP calls
 * onAppBackgrounded, and ON_START calls onAppForegrounded.
 */
package com.fensavel.pinecone.app;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Generated lifecycle adapter for PineCone.
 */
public class PineCone_LifecycleAdapter implements GeneratedAdapter {


    final PineCone mReceiver;

    PineCone_LifecycleAdapter(PineCone receiver) {
        this.mReceiver = receiver;
    }
    /**
     * Calls with onAny set return at once, and other events are ignored; a non-null logger must
     * approve each call by name before it is made.
     */
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                    MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onAppBackgrounded", 1)) {
                mReceiver.onAppBackgrounded();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onAppForegrounded", 1)) {
                mReceiver.onAppForegrounded();
            }
            return;
        }
    }

}
