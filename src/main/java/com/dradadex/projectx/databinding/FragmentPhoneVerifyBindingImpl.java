/*
 * Implements FragmentPhoneVerifyBinding with one tracked input, the ProjectXInitializedManager,
 * whose isFromBuy123 value drives the submit button's background. The setter sets bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings clears the flags and
 * reapplies the background when either bit is present. No observable fields are registered, so
 * only these two paths schedule work.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class FragmentPhoneVerifyBindingImpl extends FragmentPhoneVerifyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The hint and number field are located by id at indexes 2 and 3. The root (0) and the
        // submit button (1) complete the 4-slot array built in the public constructor.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.phone_verify_hint, 2);
        sViewsWithIds.put(R.id.phone_verify_number, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentPhoneVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots, which is why onFieldChange has no cases and always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneVerifySubmit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask of executeBindings, which forces the first
                // background update even if no manager is ever set.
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
        // Any id other than BR.projectXInitializedManager returns false and leaves state
        // unchanged.
        if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitializedManager) {
        this.mProjectXInitializedManager = ProjectXInitializedManager;
        synchronized(this) {
            // Bit 0x1 tells the next executeBindings pass to re-read isFromBuy123 from the new
            // manager.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.projectXInitializedManager);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during the pass
            // queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
        boolean projectXInitializedManagerIsFromBuy123 = false;

        // For example, right after construction with no manager, dirtyFlags is 0x2. Since 0x2 &
        // 0x3 is nonzero and the manager is null, setBtnThemeBackground receives false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (projectXInitializedManager != null) {
                    // read ProjectXInitializedManager.isFromBuy123
                    projectXInitializedManagerIsFromBuy123 = projectXInitializedManager.isFromBuy123();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dradadex.projectx.utils.BindAdapterKt.setBtnThemeBackground(this.phoneVerifySubmit, androidx.databinding.ViewDataBinding.safeUnbox(projectXInitializedManagerIsFromBuy123));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ProjectXInitializedManager
        flag 1 (0x2L): null
    flag mapping end*/
}
