/*
 * Immutable message carrying one flag telling whether a hot search query has finished.
 */
package com.fensavel.pinecone.listener;

public class HotSearchQueryEvent {
    private final boolean mIsDone;

    public HotSearchQueryEvent(boolean isDone){
        mIsDone = isDone;
    }

    public boolean isDone(){
        return mIsDone;
    }
}
