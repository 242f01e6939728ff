/*
 * Concrete binding for the adult-warning layout: it maps nine views into an array, passes eight to
 * the parent, and keeps the root ConstraintLayout in its own field. No view has a binding
 * expression. The manager setter therefore only stores the reference, and executeBindings only
 * clears the dirty flags.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class FragmentAdultWarningBindingImpl extends FragmentAdultWarningBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids cover slots 1 to 8; slot 0, the root, is not keyed by id here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.adult_warning_description_linear, 2);
        sViewsWithIds.put(R.id.textView2, 3);
        sViewsWithIds.put(R.id.textView3, 4);
        sViewsWithIds.put(R.id.textView4, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.adult_warning_agree, 7);
        sViewsWithIds.put(R.id.adult_warning_disagree, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAdultWarningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root in slot 0 plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAdultWarningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The root is kept in a field of its own because the parent constructor has no parameter
        // for it. Its tag is cleared once mapping is done.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 so hasPendingBindings reports true until the next pass clears it.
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

    /**
     * Returns true only for BR.projectXInitializedManager; any other id is ignored and reported as
     * false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No dirty bit, property notification or rebind request follows, since no view depends on the
     * manager.
     */
    public void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitializedManager) {
        this.mProjectXInitializedManager = ProjectXInitializedManager;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing to bind. Clearing the flags under the lock is what makes hasPendingBindings return
     * false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, then becomes 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
