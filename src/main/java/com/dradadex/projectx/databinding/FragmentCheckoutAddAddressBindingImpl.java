/*
 * Binds the add-address checkout layout to its data. A static id-to-slot table and mapBindings
 * fill a 16-slot array with the root and its child views, and the constructor passes those views
 * to the superclass. A dirty-flag bitmask tracks what needs refreshing. Setting the
 * ProjectXInitializedManager or calling invalidateAll marks a flag and requests a rebind.
 * executeBindings then takes the flags under the instance lock and, when flag 0 or 2 is set,
 * restyles the OK button from the manager's isFromBuy123 value.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public class FragmentCheckoutAddAddressBindingImpl extends FragmentCheckoutAddAddressBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root and slot 1
        // the OK button, and neither has an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.checkout_user_info_title, 2);
        sViewsWithIds.put(R.id.name_title, 3);
        sViewsWithIds.put(R.id.buyer_name_input, 4);
        sViewsWithIds.put(R.id.name_hint, 5);
        sViewsWithIds.put(R.id.phone_title, 6);
        sViewsWithIds.put(R.id.buyer_phone_input, 7);
        sViewsWithIds.put(R.id.phone_hint, 8);
        sViewsWithIds.put(R.id.spinner_city, 9);
        sViewsWithIds.put(R.id.spinner_area, 10);
        sViewsWithIds.put(R.id.address_title, 11);
        sViewsWithIds.put(R.id.buyer_address_input, 12);
        sViewsWithIds.put(R.id.address_hint, 13);
        sViewsWithIds.put(R.id.hint, 14);
        sViewsWithIds.put(R.id.cl_confirm, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCheckoutAddAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: the highest index used below, 15, plus one. A new slot needs both
        // a larger count and a matching entry in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentCheckoutAddAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, then the views in the exact order the superclass
        // constructor declares. Several views share a type, so a swapped index would still compile
        // but bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Spinner) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags of the root and the OK button once mapping is done. setRootTag then
        // links this binding to the root view.
        this.mboundView0.setTag(null);
        this.okBtn.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings with flag 2 set, which replaces the all-ones
        // starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 alone is enough: the 0x5 mask in
                // executeBindings includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an unknown id. A value of the wrong type for a known id fails the cast
        // with ClassCastException.
        if (BR.ProjectXInitializedManager == variableId) {
            setProjectXInitializedManager((ProjectXInitializedManager) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dradadex.projectx.checkout.CheckOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitializedManager) {
        this.mProjectXInitializedManager = ProjectXInitializedManager;
        synchronized(this) {
            // Flag 0 marks the manager as changed. The notification and the rebind request happen
            // outside the lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ProjectXInitializedManager);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dradadex.projectx.checkout.CheckOutViewModel ViewModel) {
        // Only stores the view model, with no flag and no rebind. executeBindings never reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and resets them under the lock. A change that arrives during
            // binding then sets fresh flags for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
        boolean projectXInitializedManagerIsFromBuy123 = false;

        // 0x5 combines flag 0 and flag 2, so this runs when the manager changed or everything was
        // invalidated. A null manager leaves the value false.
        if ((dirtyFlags & 0x5L) != 0) {

                if (projectXInitializedManager != null) {
                    // read projectXInitializedManager.isFromBuy123
                    projectXInitializedManagerIsFromBuy123 = projectXInitializedManager.isFromBuy123();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: invalidateAll sets 0x4, and 0x4 & 0x5 = 0x4, so the button theme is applied
            // with false before any manager is set.
            com.dradadex.projectx.utils.BindAdapterKt.setBtnThemeBackground(this.okBtn, projectXInitializedManagerIsFromBuy123);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ProjectXInitializedManager
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
