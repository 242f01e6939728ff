/*
 * Concrete binding for row_recy_recommend_product: it collects the root and seven id-bearing views
 * from one walk of the inflated tree into an eight-slot array and passes them to the parent in
 * constructor order. A long of dirty flags tracks pending rebinds. No expression uses the views or
 * the manager variable, so executeBindings only resets the flags to zero.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class RowRecyRecommendProductBindingImpl extends RowRecyRecommendProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and the seven ids take slots 1 to 7; for example R.id.view12 maps to
        // 4, so bindings[4] becomes view12, and blockQuote comes from slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.block_quote, 1);
        sViewsWithIds.put(R.id.row_recommend_product_section_main_title, 2);
        sViewsWithIds.put(R.id.row_recommend_product_section_recyclerview, 3);
        sViewsWithIds.put(R.id.view12, 4);
        sViewsWithIds.put(R.id.see_more_linear_section, 5);
        sViewsWithIds.put(R.id.textView5, 6);
        sViewsWithIds.put(R.id.imageView6, 7);
    }

    public RowRecyRecommendProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the root plus the seven mapped ids, and no included layouts are declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowRecyRecommendProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not the slot numbers;
        // rowRecyRecommendProductConstrains receives bindings[0], the root.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            );
        // Clearing the root's tag and then calling setRootTag lets a later bind on this view find
        // this instance; invalidateAll schedules the first executeBindings.
        this.rowRecyRecommendProductConstrains.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.projectXInitializedManager == variableId) {
            // Any id other than BR.projectXInitializedManager returns false without changing
            // state, and a value of the wrong type throws ClassCastException on the cast.
            setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitializedManager) {
        // Stores the reference only; it neither marks a flag nor requests a rebind.
        this.mProjectXInitializedManager = ProjectXInitializedManager;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no observable change reaches this, so false is always
        // returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Begins as all ones; the constructor's invalidateAll replaces that with 0x2, so
     * hasPendingBindings is true until the first executeBindings clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
