/*
 * Concrete binding for row_recommend_product: it walks the inflated tree once to collect the root
 * and eight id-bearing views into a nine-slot array, then passes them to the abstract parent in
 * the parent's field order. A single long of dirty flags records whether a rebind is pending. No
 * binding expression reads the views or the manager variable, so executeBindings only clears the
 * flags. After construction, every access to the flag word happens under the instance lock.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class RowRecommendProductBindingImpl extends RowRecommendProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.row_recommend_product_image, 1);
        sViewsWithIds.put(R.id.iv_top, 2);
        sViewsWithIds.put(R.id.cl_product_info, 3);
        sViewsWithIds.put(R.id.row_recommend_product_main_title, 4);
        sViewsWithIds.put(R.id.ll_sold_count, 5);
        sViewsWithIds.put(R.id.tv_sold_count, 6);
        sViewsWithIds.put(R.id.row_recommend_product_price, 7);
        sViewsWithIds.put(R.id.row_recommend_product_original_price, 8);
    }

    public RowRecommendProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is the root plus the eight mapped ids; sIncludes is null since no layout is
        // pulled in by an include tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowRecommendProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable values are watched, which is why
        // onFieldChange can simply answer false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dradadex.projectx.item.RowOverlayImage) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the tag the root carried for the tree walk; setRootTag then stores this binding
        // on root so a later bind on that view returns this instance, and invalidateAll schedules
        // the first pass.
        this.outerConstraint.setTag(null);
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
            // A variable that is not a ProjectXInitializedManager throws ClassCastException here;
            // an unknown variableId leaves state untouched and returns false.
            setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitializedManager) {
        // Only stores the reference; no dirty flag is set and no rebind is requested.
        this.mProjectXInitializedManager = ProjectXInitializedManager;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; Java runs this initializer after super() but before the
     * constructor body, so invalidateAll there narrows it to 0x2 and executeBindings later resets
     * it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
