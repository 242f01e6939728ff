/*
 * Concrete data binding for the rating dialog layout. At construction, mapBindings walks the view
 * tree into an array, indexed by the sViewsWithIds table, and the constructor hands those entries
 * to the abstract parent's view fields. Setting a variable, directly or through setVariable, only
 * stores the reference. The dirty flags start nonzero, invalidateAll sets them and requests a
 * rebind, and executeBindings just clears them. The class writes no values to the views.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class DialogRatingContainerBindingImpl extends DialogRatingContainerBinding  {

    /**
     * No included layouts, so sIncludes stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so
        // mapBindings is asked for five slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rating_pager, 1);
        sViewsWithIds.put(R.id.ratingLeftArrowImg, 2);
        sViewsWithIds.put(R.id.ratingCountTxt, 3);
        sViewsWithIds.put(R.id.ratingRightArrowImg, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogRatingContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the Object array used by the private constructor. A view whose id is
        // not in the table gets no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogRatingContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, hence zero local fields. The casts follow the slot
        // table: 3 is the count text, 2 the left arrow, 1 the pager and 4 the right arrow.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.dradadex.projectx.widget.WrapContentHeightViewPagerForOrderRatingPx) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets the flags to 0.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock used by invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the two known BR ids. A value of the wrong class throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.dradadex.projectx.order.RatingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitializedManager) {
        // Only stores the reference. No dirty flag is set and no rebind is requested, so the views
        // are not updated by this call.
        this.mProjectXInitializedManager = ProjectXInitializedManager;
    }

    @Override
    public void setViewmodel(@Nullable com.dradadex.projectx.order.RatingViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observed fields are registered, so field changes never mark the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the dirty state, which is the only work done during a binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
