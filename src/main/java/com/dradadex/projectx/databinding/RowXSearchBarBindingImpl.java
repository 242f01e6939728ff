/*
 * Binds the search-bar row layout to its views and hands binding work to its one included
 * cart-icon layout. The static tables tell mapBindings which of the seven slots hold the included
 * binding and which hold views found by id. The constructor then casts each slot to the field the
 * base class expects. The only dirty state is mDirtyFlags, which invalidateAll, the include change
 * hook and executeBindings read and write under the object's lock. executeBindings sets no view
 * values of its own: it clears the flags and runs the cart layout's pending bindings.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class RowXSearchBarBindingImpl extends RowXSearchBarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: slot 0 is the root ConstraintLayout, slot 1 the LinearLayout that holds the
        // include, slot 2 the cart-icon binding, and slots 3 to 6 the views registered by id
        // below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"view_icon_cart_layout_projx"},
            new int[] {2},
            new int[] {R.layout.view_icon_cart_layout_projx});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views reached only by id take the slot numbers after the include, so no slot index is
        // shared between the two tables.
        sViewsWithIds.put(R.id.search_bar_frame, 3);
        sViewsWithIds.put(R.id.search_bar_ic_search, 4);
        sViewsWithIds.put(R.id.search_bar_text, 5);
        sViewsWithIds.put(R.id.ic_history, 6);
    }

    public RowXSearchBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowXSearchBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the included cart binding, which
        // onFieldChange handles as local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (com.dradadex.projectx.databinding.ViewIconCartLayoutProjxBinding) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Links the include to this binding as its container, so rebinds it requests run through
        // this binding.
        setContainedBinding(this.iconCartLayout);
        this.searchBarIcons.setTag(null);
        this.xProjMainSearchBarLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty at once, so the first pass runs executeBindings and the included
        // layout binds too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidate bit and 0x1 marks a change in the include.
                // Assigning replaces any earlier bits, and executeBindings treats any set bit the
                // same way.
                mDirtyFlags = 0x4L;
        }
        iconCartLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is checked under the same lock that writers use. A clean parent still reports
            // pending work if the cart layout has its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iconCartLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only isFromBuy123 is accepted, and any other id returns false. A value that is not a
        // Boolean fails the cast with ClassCastException.
        if (BR.isFromBuy123 == variableId) {
            setIsFromBuy123((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFromBuy123(@Nullable java.lang.Boolean IsFromBuy123) {
        this.mIsFromBuy123 = IsFromBuy123;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so both observe under one lifecycle.
        iconCartLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included cart binding. No other id can occur, because the count
        // passed to the base class is 1.
        switch (localFieldId) {
            case 0 :
                return onChangeIconCartLayout((com.dradadex.projectx.databinding.ViewIconCartLayoutProjxBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIconCartLayout(com.dradadex.projectx.databinding.ViewIconCartLayoutProjxBinding IconCartLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true. A change to a single
        // property of the include returns false and leaves this binding clean.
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
            // The flags are cleared before the child runs. A change that arrives during the
            // child's bind therefore sets a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(iconCartLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
