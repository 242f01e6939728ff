/*
 * Immutable holder of one boolean, set once in the constructor and read back through isAdult.
 */
package com.fensavel.pinecone.listener;

public class CheckAdultEvent {
    private final boolean mIsAdult;

    public CheckAdultEvent(boolean mIsAdult) {
        this.mIsAdult = mIsAdult;
    }

    public boolean isAdult() {
        return mIsAdult;
    }
}
