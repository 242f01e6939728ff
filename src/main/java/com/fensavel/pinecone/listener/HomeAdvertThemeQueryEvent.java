/*
 * Immutable holder of one boolean, fixed at construction and exposed through isDone.
 */
package com.fensavel.pinecone.listener;

public class HomeAdvertThemeQueryEvent {
    private final boolean mIsDone;

    public HomeAdvertThemeQueryEvent(boolean isDone) {
        mIsDone = isDone;
    }

    public boolean isDone() {
        return mIsDone;
    }
}
