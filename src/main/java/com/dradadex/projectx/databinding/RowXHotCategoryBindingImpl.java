/*
 * Locates the three views of the hot category row in the inflated tree, then applies one fixed
 * setting: 8 passed to setCornerRadius for the image view on the first binding pass after each
 * invalidation. A single dirty bit links the methods. invalidateAll sets it and requests a rebind,
 * executeBindings takes and clears it under the lock and acts on it, and hasPendingBindings
 * reports whether it is still set. mDirtyFlags is private, and only invalidateAll sets it nonzero.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.R;

public class RowXHotCategoryBindingImpl extends RowXHotCategoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the text view is found by id, into slot 2. The root (slot 0) and image view (slot
        // 1) are found by their binding tags, which is why only those two have tags cleared below.
        sViewsWithIds.put(R.id.hotCategoryTextView, 2);
    }

    public RowXHotCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: indices 0 to 2 must cover every cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowXHotCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.hotCategoryImageView.setTag(null);
        this.hotCategoryRootLayout.setTag(null);
        // setRootTag attaches this binding to the root view, and invalidateAll then queues the
        // first pass that applies the corner radius.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting instead of OR-ing is enough because 0x1 is the only bit this class
                // uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any id or value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means an invalidateAll that arrives during the
            // view work sets the bit again and gets its own pass instead of being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.dradadex.projectx.utils.BindAdapterKt.setCornerRadius(this.hotCategoryImageView, 8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
