/*
 * Binds the new-items row: its root ConstraintLayout holds a title RelativeLayout with an included
 * title layout, a "watch more" text view, and an included list layout. It maps the inflated views
 * into the parent class's fields and passes invalidation, lifecycle owner and execution on to the
 * two child bindings. mDirtyFlags, read and written under synchronized(this), is the shared state:
 * invalidateAll and the change callbacks set bits, hasPendingBindings tests them, and
 * executeBindings clears them and then runs the children. The constructor's order, mapping then
 * registering children, clearing tags and finally invalidating, makes the first pass cover the
 * whole row.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class RowMainNewItemsPxBindingImpl extends RowMainNewItemsPxBinding {

    /**
     * Static include map shared by every instance; mapBindings reads it to place the included
     * layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * -1L sets every bit, so the binding counts as pending from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    static {
        // 5 slots in total. The root (slot 0) hosts the list include, stored in slot 3; the title
        // RelativeLayout (slot 1) hosts the title include, stored in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"row_x_rv_layoutmanager"}, new int[] {3}, new int[] {R.layout.row_x_rv_layoutmanager});
        sIncludes.setIncludes(1, new String[] {"row_x_main_title"}, new int[] {2}, new int[] {R.layout.row_x_main_title});
        // The view with id title_watch_more goes into slot 4 because it is captured by id, not by
        // a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_watch_more, 4);
    }

    public RowMainNewItemsPxBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-entry array from a single walk of the tree; the private
        // constructor casts each entry to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowMainNewItemsPxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields, matching ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding) bindings[3]
            , (com.dradadex.projectx.databinding.RowXMainTitleBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Removes the tag mapBindings used to locate this view.
        this.mainNewItemsConstraint.setTag(null);
        // Registers both includes as contained bindings so their rebind requests go through this
        // binding.
        setContainedBinding(this.newItemsList);
        setContainedBinding(this.rowXMainTitle);
        this.titleLayout.setTag(null);
        // Stores this binding on the root view for later lookup from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because any nonzero value means pending; the children are
                // invalidated too so that executeBindingsOn has work to do in them.
                mDirtyFlags = 0x8L;
        }
        rowXMainTitle.invalidateAll();
        newItemsList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked under the lock, the children outside it; any pending child makes
        // the answer true.
        if (rowXMainTitle.hasPendingBindings()) {
            return true;
        }
        if (newItemsList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.isBuy123 is accepted; other ids return false and change nothing.
        if (BR.isBuy123 == variableId) {
            setIsBuy123((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsBuy123(@Nullable java.lang.Boolean IsBuy123) {
        this.mIsBuy123 = IsBuy123;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to both includes so their observers follow this row's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.rowXMainTitle.setLifecycleOwner(lifecycleOwner);
        this.newItemsList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the title child and 1 is the list child; any other id returns false, meaning no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRowXMainTitle((com.dradadex.projectx.databinding.RowXMainTitleBinding) object, fieldId);
            case 1 :
                return onChangeNewItemsList((com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowXMainTitle(com.dradadex.projectx.databinding.RowXMainTitleBinding RowXMainTitle, int fieldId) {
        // Only a whole-object change marks this binding dirty; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewItemsList(com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding NewItemsList, int fieldId) {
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
            // Cleared before running the children, under the lock, so a change arriving during
            // execution sets its bit again.
            mDirtyFlags = 0;
        }
        // Title child first, then the list child.
        executeBindingsOn(rowXMainTitle);
        executeBindingsOn(newItemsList);
    }
}
