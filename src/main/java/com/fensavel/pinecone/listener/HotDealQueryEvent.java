/*
 * Immutable holder of one boolean, set in the constructor and read through isDone.
 */
package com.fensavel.pinecone.listener;

public class HotDealQueryEvent {
    private final boolean mIsDone;

    public HotDealQueryEvent(boolean isDone) {
        mIsDone = isDone;
    }

    public boolean isDone() {
        return mIsDone;
    }
}
