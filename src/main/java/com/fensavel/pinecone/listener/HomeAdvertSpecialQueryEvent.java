/*
 * Immutable holder of one boolean, fixed at construction and exposed through isDone.
 */
package com.fensavel.pinecone.listener;

public class HomeAdvertSpecialQueryEvent {
    private final boolean mIsDone;

    public HomeAdvertSpecialQueryEvent(boolean isDone) {
        mIsDone = isDone;
    }

    public boolean isDone() {
        return mIsDone;
    }
}
