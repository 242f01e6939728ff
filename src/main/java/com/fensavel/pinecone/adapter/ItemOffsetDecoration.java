/*
 * Adds fixed spacing around each RecyclerView item, with a mode choosing which sides of the item
 * get the offset. The offset is given either in pixels or as a dimension resource, which is
 * converted to pixels at construction. The public mode field is read on every layout pass, so
 * changing it takes effect at the next layout.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemOffsetDecoration
    extends RecyclerView.ItemDecoration {

    public static final int MODE_DEFAULT = 0;
    public static final int MODE_TOP = 1;
    public static final int MODE_BOTTOM = 2;
    public static final int MODE_LEFT = 3;
    public static final int MODE_RIGHT = 4;
    public static final int MODE_RIGHT_TOP = 5;
    public static final int MODE_RIGHT_BOTTOM = 6;
    public static final int MODE_RIGHT_TOP_BOTTOM = 7;

    private int mItemOffset;
    /**
     * Any value outside the listed modes falls to the final branch, as MODE_DEFAULT does, and gets
     * the offset on all four sides.
     */
    public int defaultMode = MODE_DEFAULT;

    public ItemOffsetDecoration(int itemOffset) {
        mItemOffset = itemOffset;
    }

    public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
        this(context.getResources().getDimensionPixelSize(itemOffsetId));
    }

    public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId, int mode) {
        this(context.getResources().getDimensionPixelSize(itemOffsetId));
        this.defaultMode = mode;
    }

    @Override
    public void getItemOffsets(
        Rect outRect,
        View view,
        RecyclerView parent,
        RecyclerView.State state
    ) {
        super.getItemOffsets(outRect, view, parent, state);

        // outRect.set takes left, top, right, bottom. With an 8px offset, MODE_RIGHT_TOP yields 0,
        // 8, 8, 0, so items get space only above and to their right.
        if (defaultMode == MODE_TOP) {
            outRect.set(0, mItemOffset, 0, 0);
        } else if (defaultMode == MODE_BOTTOM) {
            outRect.set(0, 0, 0, mItemOffset);
        } else if (defaultMode == MODE_LEFT) {
            outRect.set(mItemOffset, 0, 0, 0);
        } else if (defaultMode == MODE_RIGHT) {
            outRect.set(0, 0, mItemOffset, 0);
        } else if (defaultMode == MODE_RIGHT_TOP) {
            outRect.set(0, mItemOffset, mItemOffset, 0);
        } else if (defaultMode == MODE_RIGHT_BOTTOM) {
            outRect.set(0, 0, mItemOffset, mItemOffset);
        } else if (defaultMode == MODE_RIGHT_TOP_BOTTOM) {
            outRect.set(0, mItemOffset, mItemOffset, mItemOffset);
        } else {
            outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
        }
    }
}
