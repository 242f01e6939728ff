/*
 * Binds a layout holding a checkbox and a label to a CheckOutViewModel, showing the alcohol
 * checkbox wording from the view model's checkout info in tvCheckbox. Setting the view model or a
 * change in the observed checkout-info LiveData sets a bit in mDirtyFlags under the object lock
 * and asks for a rebind. executeBindings later takes and clears those bits, re-registers the
 * LiveData observer and walks the null-checked chain to the wording.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class ViewCheckboxBindingImpl extends ViewCheckboxBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The checkbox is found by its id and stored in slot 2 of the bindings array, which the
        // private constructor casts to CheckBox.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 2);
    }

    // Dirty flags: 0x1L viewmodel.checkoutInfo, 0x2L viewmodel, 0x4L invalidate all
    private long mDirtyFlags = -1L;
    /**
     * Root LinearLayoutCompat, kept only so its tag can be cleared after mapping.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ViewCheckboxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into a 3-slot array: 0 is the root, 1 the label and 2
        // the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewCheckboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the only one is the checkout-info
        // LiveData, registered as id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Tags are cleared once the views are mapped, since they were only needed to locate them.
        this.mboundView0.setTag(null);
        this.tvCheckbox.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the label is set (to null) even before any view model is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every other bit, but 0x4 still passes the 0x7 check in executeBindings,
                // so everything is recomputed.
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
        // Returning false tells the caller that this layout declares no variable with that id.
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.dradadex.projectx.checkout.CheckOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dradadex.projectx.checkout.CheckOutViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x2 marks the view model as changed; the field itself is written outside the lock.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the MutableLiveData passed to updateLiveDataRegistration(0,
                // ...) in executeBindings.
                return onChangeViewmodelCheckoutInfo((androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.CheckoutInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelCheckoutInfo(androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.CheckoutInfo> ViewmodelCheckoutInfo, int fieldId) {
        // Only BR._all marks the binding dirty; any other field id returns false and causes no
        // rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared together under the lock, so a change that arrives during
            // this pass sets them again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradadex.projectx.checkout.CheckOutViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.CheckoutInfo> viewmodelCheckoutInfo = null;
        com.dradadex.projectx.model.Alcohol viewmodelCheckoutInfoAlcohol = null;
        java.lang.String viewmodelCheckoutInfoAlcoholCheckboxWording = null;
        com.dradadex.projectx.model.CheckoutInfo viewmodelCheckoutInfoValue = null;

        // The 0x7 mask covers all three bits, so even a LiveData emission alone (0x1) re-reads the
        // whole chain from the view model down.
        if ((dirtyFlags & 0x7L) != 0) {

                    boolean viewmodelJavaLangObjectNull = false;

                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                    if (viewmodelJavaLangObjectNull) {
                        viewmodelCheckoutInfo = viewmodel.getCheckoutInfo();
                    }
                    // Runs even with null, so after the view model changes or returns no LiveData,
                    // the observer on the old LiveData is dropped.
                    updateLiveDataRegistration(0, viewmodelCheckoutInfo);

                    if(viewmodelCheckoutInfo != null) {
                        viewmodelCheckoutInfoValue = viewmodelCheckoutInfo.getValue();
                    }

                    boolean viewmodelCheckoutInfoValueJavaLangObjectNull = false;
                    viewmodelCheckoutInfoValueJavaLangObjectNull = (viewmodelCheckoutInfoValue) != (null);
                    // If the value or its Alcohol is null, the wording stays null and the label is
                    // cleared.
                    if (viewmodelCheckoutInfoValueJavaLangObjectNull) {

                        viewmodelCheckoutInfoAlcohol = viewmodelCheckoutInfoValue.getAlcohol();

                        boolean viewmodelCheckoutInfoAlcoholJavaLangObjectNull = false;
                        viewmodelCheckoutInfoAlcoholJavaLangObjectNull = (viewmodelCheckoutInfoAlcohol) != (null);
                        if (viewmodelCheckoutInfoAlcoholJavaLangObjectNull) {
                            viewmodelCheckoutInfoAlcoholCheckboxWording = viewmodelCheckoutInfoAlcohol.getCheckboxWording();
                        }
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter compares the new text with the current one and skips the set when they
            // match.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCheckbox, viewmodelCheckoutInfoAlcoholCheckboxWording);
        }
    }
}
