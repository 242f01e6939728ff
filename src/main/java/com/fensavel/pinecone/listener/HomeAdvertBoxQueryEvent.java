/*
 * Immutable holder of one boolean, fixed at construction and exposed through isDone.
 */
package com.fensavel.pinecone.listener;

public class HomeAdvertBoxQueryEvent {
    private final boolean mIsDone;

    public HomeAdvertBoxQueryEvent(boolean isDone) {
        mIsDone = isDone;
    }

    public boolean isDone() {
        return mIsDone;
    }
}
