/*
 * Wires section_cart_invalid_group_item into SectionCartInvalidGroupItemBinding. mapBindings fills
 * a six-slot array: the root LinearLayout at slot 0, and the image, name, description, remove and
 * find-similar views at slots 1 to 5 as listed in sViewsWithIds. The private constructor casts the
 * slots in the base class's alphabetical parameter order and keeps the root privately. A single
 * dirty bit, set by invalidateAll and cleared by executeBindings, is all the state this class
 * tracks.
 */
package com.fensavel.pinecone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fensavel.pinecone.R;

/**
 * Maps the views of section_cart_invalid_group_item.
 */
public class SectionCartInvalidGroupItemBindingImpl extends SectionCartInvalidGroupItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table fills slots 1 to 5. The constructor then reorders them for the base class:
        // slot 2 becomes cartGroupItemName, slot 1 becomes cartItemImage, slot 5 becomes
        // findSimilarItem, slot 4 becomes removeItem and slot 3 becomes unavailableDesc.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cart_item_image, 1);
        sViewsWithIds.put(R.id.cart_group_item_name, 2);
        sViewsWithIds.put(R.id.unavailable_desc, 3);
        sViewsWithIds.put(R.id.remove_item, 4);
        sViewsWithIds.put(R.id.find_similar_item, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public SectionCartInvalidGroupItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 covers the root plus five id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SectionCartInvalidGroupItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root is kept only here, and clearing its tag and calling setRootTag tie it back to
        // this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        // Ignores the id and the value and always returns true.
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
