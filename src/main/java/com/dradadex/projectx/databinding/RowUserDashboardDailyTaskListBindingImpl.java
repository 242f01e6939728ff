/*
 * Concrete binding for the daily task list row. It maps nine id-bearing views into a ten-slot
 * bindings array and casts each slot into the parent constructor. isFromBuy123 is only stored: the
 * setter raises no dirty bit, and executeBindings merely resets the flags, so no view depends on
 * the value. Construction clears the root tag, links the binding to the root and schedules one
 * pass.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;
import com.dradadex.projectx.user_dashboard.TaskProgressView;

public class RowUserDashboardDailyTaskListBindingImpl extends RowUserDashboardDailyTaskListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids map to slots 1 to 9, and the root takes slot 0. The constructor's casts depend
        // on these exact numbers.
        sViewsWithIds.put(R.id.taskInfoLayout, 1);
        sViewsWithIds.put(R.id.task_title_image, 2);
        sViewsWithIds.put(R.id.task_title, 3);
        sViewsWithIds.put(R.id.taskProgressLayout, 4);
        sViewsWithIds.put(R.id.taskCompleteIcon, 5);
        sViewsWithIds.put(R.id.taskProgressCount, 6);
        sViewsWithIds.put(R.id.taskProgressView, 7);
        sViewsWithIds.put(R.id.demarcation, 8);
        sViewsWithIds.put(R.id.taskList, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public RowUserDashboardDailyTaskListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array: the root plus the nine views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowUserDashboardDailyTaskListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: the parent expects demarcation first, so slot 8 is cast to View first.
        // taskTitleImage is last, so slot 2 is cast to ImageView last.
        super(bindingComponent, root, 0
            , (View) bindings[8]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[4]
            , (TaskProgressView) bindings[7]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            );
        // The root is found through its binding tag, and the tag is cleared once the root is kept
        // in a field.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which only resets the dirty flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the catch-all bit. It keeps hasPendingBindings true until
                // executeBindings runs.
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
        // Only the isFromBuy123 id is accepted, and any other id returns false. A value that is
        // not a Boolean throws on the cast.
        if (BR.isFromBuy123 == variableId) {
            setIsFromBuy123((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFromBuy123(@Nullable Boolean IsFromBuy123) {
        // Stores the value without marking the binding dirty or requesting a rebind.
        this.mIsFromBuy123 = IsFromBuy123;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expression reads the variable, so a pass only resets the flags. After that,
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFromBuy123
        flag 1 (0x2L): null
    flag mapping end*/
}
