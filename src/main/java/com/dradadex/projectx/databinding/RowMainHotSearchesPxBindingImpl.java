/*
 * Implements the hot-searches row binding. It maps the inflated view tree into a four-slot array,
 * then fills the base fields from that array. It does no view updates of its own. Instead it keeps
 * dirty bits under a lock on this binding. Invalidation, pending-state checks, lifecycle owner
 * changes and binding execution are all forwarded to the two included bindings, title first and
 * then list. A change to either child is recorded as its own dirty bit through onFieldChange.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;

public class RowMainHotSearchesPxBindingImpl extends RowMainHotSearchesPxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the root ConstraintLayout, 1 is the title RelativeLayout, 2
        // is the included title and 3 is the included list.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // An include found inside the view in slot 0 is stored in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"row_x_rv_layoutmanager"},
            new int[] {3},
            new int[] {com.dradadex.projectx.R.layout.row_x_rv_layoutmanager});
        // An include found inside the view in slot 1 is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"row_x_main_title"},
            new int[] {2},
            new int[] {com.dradadex.projectx.R.layout.row_x_main_title});
        // No view here is located only by its id; every slot is reached through a tag or an
        // include.
        sViewsWithIds = null;
    }

    public RowMainHotSearchesPxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a four-element array according to sIncludes. The
        // private constructor then picks the fields out of that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowMainHotSearchesPxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two cases handled in onFieldChange. Array indices follow the slot
        // layout set up in the static block.
        super(bindingComponent, root, 2
            , (com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dradadex.projectx.databinding.RowXMainTitleBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Linking the child binding this way is what lets its changes reach this binding through
        // onFieldChange.
        setContainedBinding(this.hotSearchesList);
        // Clears the tag that mapBindings used to find this view.
        this.mainHotSearchConstraint.setTag(null);
        setContainedBinding(this.rowXMainTitle);
        this.titleLayout.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, because it calls methods on the included
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, leaving only the invalidate-all bit
                // set.
                mDirtyFlags = 0x4L;
        }
        rowXMainTitle.invalidateAll();
        hotSearchesList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child makes this binding pending too, even when its own flags are zero.
        if (rowXMainTitle.hasPendingBindings()) {
            return true;
        }
        if (hotSearchesList.hasPendingBindings()) {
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
        // Passes the same owner to both children, so any lifecycle-aware observation they do
        // follows this binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        rowXMainTitle.setLifecycleOwner(lifecycleOwner);
        hotSearchesList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when a change was recorded as a dirty bit; any other local id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeRowXMainTitle((com.dradadex.projectx.databinding.RowXMainTitleBinding) object, fieldId);
            case 1 :
                return onChangeHotSearchesList((com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowXMainTitle(com.dradadex.projectx.databinding.RowXMainTitleBinding RowXMainTitle, int fieldId) {
        // Only a whole-object change, BR._all, sets the bit. A change to a single property of the
        // child is ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHotSearchesList(com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding HotSearchesList, int fieldId) {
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
            // The flags are cleared before the children run, so a change recorded during the pass
            // stays set afterwards.
            mDirtyFlags = 0;
        }
        // Runs the title's pending bindings now, then the list's, instead of waiting for their own
        // rebind.
        executeBindingsOn(rowXMainTitle);
        executeBindingsOn(hotSearchesList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowXMainTitle
        flag 1 (0x2L): hotSearchesList
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
