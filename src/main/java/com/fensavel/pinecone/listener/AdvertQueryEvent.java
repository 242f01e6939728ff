/*
 * Immutable holder of one boolean, fixed at construction and read back through isDone.
 */
package com.fensavel.pinecone.listener;

public class AdvertQueryEvent {
    private final boolean mIsDone;

    public AdvertQueryEvent(boolean isDone) {
        mIsDone = isDone;
    }

    public boolean isDone() {
        return mIsDone;
    }
}
