/*
 * Immutable holder of one boolean, fixed at construction and exposed through isDone.
 */
package com.fensavel.pinecone.listener;

public class HomeAdvertCategoryQueryEvent {
    private final boolean mIsDone;

    public HomeAdvertCategoryQueryEvent(boolean isDone) {
        mIsDone = isDone;
    }

    public boolean isDone() {
        return mIsDone;
    }
}
