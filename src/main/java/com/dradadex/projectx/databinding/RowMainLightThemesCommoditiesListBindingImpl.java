/*
 * Implements the commodities-list row binding. mapBindings fills four slots: the root, the title
 * layout, the included title and the RecyclerView found by its id. Only the included title is
 * observed and forwarded for invalidation, pending checks, lifecycle owner and execution. The
 * ProjectXInitializedManager variable is just stored, and no view is bound from it. The dirty bits
 * are guarded by a lock on this binding.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public class RowMainLightThemesCommoditiesListBindingImpl extends RowMainLightThemesCommoditiesListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the title RelativeLayout, 2 the included title and 3 the
        // RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // An include inside the view in slot 1 is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"row_x_main_title"},
            new int[] {2},
            new int[] {com.dradadex.projectx.R.layout.row_x_main_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has no binding tag, so it is found by its view id and stored in slot 3.
        sViewsWithIds.put(R.id.row_main_light_themes_commodities_list, 3);
    }
    /**
     * The root is kept here because the base class exposes no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowMainLightThemesCommoditiesListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowMainLightThemesCommoditiesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observed local field, the included title, which is case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.dradadex.projectx.databinding.RowXMainTitleBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setContainedBinding(this.rowLightThemesCommoditiesListTitle);
        this.titleLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set, because it touches the included title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only the invalidate-all bit set and drops any other flags.
                mDirtyFlags = 0x4L;
        }
        rowLightThemesCommoditiesListTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending title binding also counts as pending for this binding.
        if (rowLightThemesCommoditiesListTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is left alone and reported as not accepted by returning false.
        if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProjectXInitializedManager(@Nullable ProjectXInitializedManager ProjectXInitializedManager) {
        // Only stores the value. No dirty bit is set and nothing is rebound.
        this.mProjectXInitializedManager = ProjectXInitializedManager;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included title.
        rowLightThemesCommoditiesListTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRowLightThemesCommoditiesListTitle((com.dradadex.projectx.databinding.RowXMainTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowLightThemesCommoditiesListTitle(com.dradadex.projectx.databinding.RowXMainTitleBinding RowLightThemesCommoditiesListTitle, int fieldId) {
        // Only a whole-object change of the title sets its bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags first keeps any change recorded during execution.
            mDirtyFlags = 0;
        }
        // The title is the only child, so only its pending bindings run here.
        executeBindingsOn(rowLightThemesCommoditiesListTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowLightThemesCommoditiesListTitle
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
