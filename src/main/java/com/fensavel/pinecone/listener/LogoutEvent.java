/*
 * Immutable holder of one boolean, set in the constructor and read through isLogout.
 */
package com.fensavel.pinecone.listener;

public class LogoutEvent {
    private final boolean mIsLogout;

    public LogoutEvent(boolean isLogout) {
        mIsLogout = isLogout;
    }

    public boolean isLogout() {
        return mIsLogout;
    }
}
