/*
 * Implements the search-filter binding for a layout that has no binding variables or expressions,
 * so binding only clears its pending state. The constructor collects the layout's views into an
 * array by ID, hands them to the parent constructor in the parent's parameter order, attaches
 * itself to the root, and then marks itself fully dirty. The synchronized dirty-flag field is
 * shared by invalidateAll, hasPendingBindings and executeBindings: invalidateAll sets it,
 * hasPendingBindings tests it, and executeBindings resets it to zero.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dradadex.projectx.R;

public class BottomsheetSearchFilterBindingImpl extends BottomsheetSearchFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; slot 0 is left for the root, which
        // has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 1);
        sViewsWithIds.put(R.id.titleTxt, 2);
        sViewsWithIds.put(R.id.closeImg, 3);
        sViewsWithIds.put(R.id.headerDivider, 4);
        sViewsWithIds.put(R.id.searchFilterBottomSheetRV, 5);
        sViewsWithIds.put(R.id.bottomDivider, 6);
        sViewsWithIds.put(R.id.buttonContainerLayout, 7);
        sViewsWithIds.put(R.id.clearFilterBtn, 8);
        sViewsWithIds.put(R.id.confirmFilterBtn, 9);
    }

    public BottomsheetSearchFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus the nine IDs above at 1 through 9. sIncludes is null
        // because the layout nests no other bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BottomsheetSearchFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow the ID map; for example, bindings[6] is bottomDivider and bindings[0]
        // is the root ConstraintLayout.
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (LinearLayout) bindings[7]
            , (MaterialButton) bindings[8]
            , (ImageView) bindings[3]
            , (MaterialButton) bindings[9]
            , (View) bindings[4]
            , (RecyclerView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[2]
            );
        // The root is cleared of the tag it carried from the layout, and setRootTag then links
        // this binding to root so that it can be found from the view later.
        this.searchFilterBottomSheetRootView.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with one bit, which is enough to show that
                // a pass is pending.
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
        synchronized(this) {
            // Because the layout has no bound values, this reset is the whole of a binding pass,
            // and hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
