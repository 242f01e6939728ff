/*
 * Concrete binding for the order list main layout that only locates its views and stores the two
 * variables. The setters keep each value for the getters but set no dirty bit and request no
 * rebind. executeBindings only clears the flags, so nothing in the layout changes with either
 * variable. The only pending state is the bit set by invalidateAll, and the first binding pass
 * clears it.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;
import com.dradadex.projectx.order.OrderListMainViewModel;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public class FragmentOrderListMainBindingImpl extends FragmentOrderListMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Tabs, refresh layout and pager are found by id into slots 1, 2 and 3, and slot 0 is the
        // root.
        sViewsWithIds.put(R.id.tabs, 1);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentOrderListMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views found by id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentOrderListMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.simform.refresh.SSPullToRefreshLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag marker that was used during mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value, so only the invalidateAll bit stays
                // pending.
                mDirtyFlags = 0x4L;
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
        // Returns false for any id other than the two variables; a value of the wrong type throws
        // ClassCastException from the cast.
        if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((ProjectXInitializedManager) variable);
        }
        else if (BR.orderListMainViewModel == variableId) {
            setOrderListMainViewModel((OrderListMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProjectXInitializedManager(@Nullable ProjectXInitializedManager ProjectXInitializedManager) {
        // Stores the value only, with no dirty bit, no notification and no rebind.
        this.mProjectXInitializedManager = ProjectXInitializedManager;
    }

    @Override
    public void setOrderListMainViewModel(@Nullable OrderListMainViewModel OrderListMainViewModel) {
        this.mOrderListMainViewModel = OrderListMainViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, and clearing the flags is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
