/*
 * Immutable holder of one boolean, fixed at construction and read through isMoveTop.
 */
package com.fensavel.pinecone.listener;

public class MoveTopEvent {
    private final boolean mIsMoveTop;

    public MoveTopEvent(boolean isMoveTop) {
        mIsMoveTop = isMoveTop;
    }

    public boolean isMoveTop() {
        return mIsMoveTop;
    }
}
