/*
 * Immutable message carrying one flag telling whether a daily sale group query has finished.
 */
package com.fensavel.pinecone.listener;

public class DailySaleGroupQueryEvent {
    private final boolean mIsDone;

    public DailySaleGroupQueryEvent(boolean isDone){
        mIsDone = isDone;
    }

    public boolean isDone(){
        return mIsDone;
    }
}
