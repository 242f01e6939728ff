/*
 * Concrete binding for the branch-sale item row. It finds the row's views once and sets the item
 * image's corner radius. mapBindings fills a six-slot array from the view tree, using
 * sViewsWithIds to place views that carry ids. The constructor then hands those slots to the base
 * fields and schedules a first bind. executeBindings reads and clears the dirty flags under a lock
 * and applies the radius only when bit 0x1 is set.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public class RowMainBranchSaleItemPxBindingImpl extends RowMainBranchSaleItemPxBinding {

    /**
     * No included layouts in this row, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 and 1 are not listed here and
     * are placed by mapBindings without an id entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.branch_sale_item_image_layout, 2);
        sViewsWithIds.put(R.id.branch_sale_item_tag_bg, 3);
        sViewsWithIds.put(R.id.branch_sale_item_tag, 4);
        sViewsWithIds.put(R.id.hot_item_price, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public RowMainBranchSaleItemPxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the item image at 1 and the four id-mapped views at 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowMainBranchSaleItemPxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        // Slot 0 is the root layout, kept so its tag can be cleared below.
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and image that mapBindings relied on, now that both views
        // are held directly.
        this.boundView0.setTag(null);
        this.rowBranchSaleItemImage.setTag(null);
        setRootTag(root);
        // Marks the initial bind as pending, so the corner radius is applied on the next rebind
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses, and it stands for the one-off
                // corner-radius setup.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags; the field starts with
            // every bit set, before invalidateAll narrows it to 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, since the local field count passed up was 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means any invalidation that arrives later
            // sets a fresh flag for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs once per invalidateAll; the radius is the fixed value 8 passed to the project's
            // setCornerRadius adapter.
            com.dradadex.projectx.utils.BindAdapterKt.setCornerRadius(this.rowBranchSaleItemImage, 8);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
