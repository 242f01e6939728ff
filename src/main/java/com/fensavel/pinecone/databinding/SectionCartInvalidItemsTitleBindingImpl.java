/*
 * Finds three views of section_cart_invalid_items_title and passes them to
 * SectionCartInvalidItemsTitleBinding, keeping the root ConstraintLayout in a private field.
 * mapBindings fills a four-slot array with the root at slot 0 and the ids from sViewsWithIds at
 * slots 1 to 3. The constructor then calls invalidateAll, so a single binding pass is pending.
 * That pass only clears the dirty bit, because the layout has no variables or observed fields.
 */
package com.fensavel.pinecone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fensavel.pinecone.R;

/**
 * Maps the views of section_cart_invalid_items_title.
 */
public class SectionCartInvalidItemsTitleBindingImpl extends SectionCartInvalidItemsTitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // invalid_items_remove_text takes slot 1, invalidItemsTitle takes slot 2 and
        // invalidItemsTitleIcon takes slot 3, and the constructor's casts rely on these numbers.
        sViewsWithIds.put(R.id.invalid_items_remove_text, 1);
        sViewsWithIds.put(R.id.invalidItemsTitle, 2);
        sViewsWithIds.put(R.id.invalidItemsTitleIcon, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public SectionCartInvalidItemsTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 covers the root at slot 0 plus slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SectionCartInvalidItemsTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in order 1, 2, 3, as two TextView casts and one ImageView cast, in the
        // order the base constructor takes them.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // The root is held privately; clearing its tag and calling setRootTag let the binding be
        // found from the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read-and-clear happens under the lock, so hasPendingBindings sees false once this
        // pass starts.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
