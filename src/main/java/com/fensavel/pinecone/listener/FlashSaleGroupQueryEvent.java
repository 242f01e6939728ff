/*
 * Immutable message carrying one flag telling whether a flash sale group query has finished.
 */
package com.fensavel.pinecone.listener;

public class FlashSaleGroupQueryEvent {
    private final boolean mIsDone;

    public FlashSaleGroupQueryEvent(boolean isDone){
        mIsDone = isDone;
    }

    public boolean isDone(){
        return mIsDone;
    }
}
