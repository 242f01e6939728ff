/*
 * Binds the popular-events row, whose root ConstraintLayout holds a title RelativeLayout with an
 * included title layout, plus an included list layout. It maps the inflated views into the parent
 * class's fields, registers the two includes as children, and passes invalidation, lifecycle owner
 * and execution on to them. The state they share is mDirtyFlags, always read and written under
 * synchronized(this). invalidateAll and the change callbacks set bits in it, hasPendingBindings
 * tests it, and executeBindings clears it before running the children.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class RowMainPoppularEventsPxBindingImpl extends RowMainPoppularEventsPxBinding {

    /**
     * Include map built once and shared by all instances; mapBindings reads it.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * -1L means every bit is set, so a new instance counts as pending.
     */
    private long mDirtyFlags = -1L;

    static {
        // 4 slots. The root (slot 0) hosts the list include, placed in slot 3; the title
        // RelativeLayout (slot 1) hosts the title include, placed in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"row_x_rv_layoutmanager"}, new int[] {3}, new int[] {R.layout.row_x_rv_layoutmanager});
        sIncludes.setIncludes(1, new String[] {"row_x_main_title"}, new int[] {2}, new int[] {R.layout.row_x_main_title});
        // No view is captured by id alone here.
        sViewsWithIds = null;
    }

    public RowMainPoppularEventsPxBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 4 slots from one walk of the inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowMainPoppularEventsPxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields, matching ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding) bindings[3]
            , (com.dradadex.projectx.databinding.RowXMainTitleBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Clears the tag that was used to find this view during mapping.
        this.mainItemPopularEventsConstraint.setTag(null);
        setContainedBinding(this.popularEventsList);
        setContainedBinding(this.rowXMainTitle);
        this.titleLayout.setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the invalidate bit is 0x4, above the 0x1 and 0x2 bits the change callbacks
                // use; it is nonzero, so the row counts as pending.
                mDirtyFlags = 0x4L;
        }
        rowXMainTitle.invalidateAll();
        popularEventsList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are read under the lock, the children outside it; the first pending source
        // returns true.
        if (rowXMainTitle.hasPendingBindings()) {
            return true;
        }
        if (popularEventsList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives both includes the same owner so their observers follow this row's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.rowXMainTitle.setLifecycleOwner(lifecycleOwner);
        this.popularEventsList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the title child and 1 is the list child; other ids return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRowXMainTitle((com.dradadex.projectx.databinding.RowXMainTitleBinding) object, fieldId);
            case 1 :
                return onChangePopularEventsList((com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowXMainTitle(com.dradadex.projectx.databinding.RowXMainTitleBinding RowXMainTitle, int fieldId) {
        // Only a whole-object change sets the title bit; other field ids are left to the child.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePopularEventsList(com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding PopularEventsList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, under the lock, so changes reported while the children run are kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(rowXMainTitle);
        executeBindingsOn(popularEventsList);
    }
}
