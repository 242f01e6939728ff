/*
 * Connects the recently viewed section layout to its data binding. mapBindings finds the root, the
 * title container and the two included bindings from the static include table; no views are found
 * by id alone. The included title and list bindings are observed as local fields 0 and 1, and
 * their BR._all notices set dirty bits. executeBindings clears the bits and flushes both includes.
 * The isBuy123 variable is accepted through setVariable and stored, but executeBindings does not
 * read it.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class RowMainRecentlyViewedItemsBindingImpl extends RowMainRecentlyViewedItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the title container, 2 the title include and 3 the list
        // include.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"row_x_rv_layoutmanager"},
            new int[] {3},
            new int[] {R.layout.row_x_rv_layoutmanager});
        sIncludes.setIncludes(1, 
            new String[] {"row_x_main_title"},
            new int[] {2},
            new int[] {R.layout.row_x_main_title});
        // Null because no view is looked up by id alone.
        sViewsWithIds = null;
    }

    public RowMainRecentlyViewedItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the 4-slot array in one walk of the view tree; the private constructor unpacks it
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowMainRecentlyViewedItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, the two included bindings, in the order that onFieldChange
        // switches on.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding) bindings[3]
            , (com.dradadex.projectx.databinding.RowXMainTitleBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mainRecentlyViewedItemsConstraint.setTag(null);
        // Links each include to this parent, so their rebind requests go through this binding.
        setContainedBinding(this.recentlyViewedItemsList);
        setContainedBinding(this.rowXMainTitle);
        this.titleLayout.setTag(null);
        // Registers this binding on the root view, so a later bind on it returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks the title, 0x2 the list and 0x8 a full invalidation; the
                // assignment drops any earlier bits.
                mDirtyFlags = 0x8L;
        }
        rowXMainTitle.invalidateAll();
        recentlyViewedItemsList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // After its own flags, it defers to the includes, so pending work in either keeps the
        // result true.
        if (rowXMainTitle.hasPendingBindings()) {
            return true;
        }
        if (recentlyViewedItemsList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.isBuy123 is the only id handled, and a value that is not a Boolean fails the cast
        // with ClassCastException. Any other id returns false, telling the caller this layout has
        // no such variable.
        if (BR.isBuy123 == variableId) {
            setIsBuy123((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsBuy123(@Nullable Boolean IsBuy123) {
        // Only stores the value for getIsBuy123: no dirty bit is set and no rebind is requested.
        this.mIsBuy123 = IsBuy123;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to both includes, so they observe LiveData with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        rowXMainTitle.setLifecycleOwner(lifecycleOwner);
        recentlyViewedItemsList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the title include and field 1 the list include; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeRowXMainTitle((com.dradadex.projectx.databinding.RowXMainTitleBinding) object, fieldId);
            case 1 :
                return onChangeRecentlyViewedItemsList((com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowXMainTitle(com.dradadex.projectx.databinding.RowXMainTitleBinding RowXMainTitle, int fieldId) {
        // Only a whole-binding notice (BR._all) sets bit 0x1 and returns true, which makes the
        // base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecentlyViewedItemsList(com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding RecentlyViewedItemsList, int fieldId) {
        // Same rule as the title handler, with bit 0x2 for the list include.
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
            // Cleared before the includes execute, so notices raised while they run leave fresh
            // bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(rowXMainTitle);
        executeBindingsOn(recentlyViewedItemsList);
    }
    /**
     * All bits are set at first; the constructor's invalidateAll then replaces this with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
