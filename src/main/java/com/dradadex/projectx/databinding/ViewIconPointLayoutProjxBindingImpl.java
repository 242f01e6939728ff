/*
 * Concrete point icon binding that shows or hides the whole layout root from isFromBuy123. The
 * setter records bit 0x1, notifies observers and requests a rebind. executeBindings then takes and
 * clears the flags under the lock, unboxes the variable, and sets the root's visibility when the
 * variable bit or the full-rebind bit is set. PointCustomView itself gets no bound values; it is
 * only exposed through the base class.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class ViewIconPointLayoutProjxBindingImpl extends ViewIconPointLayoutProjxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 for the point view; slot 0 is the root.
        sViewsWithIds.put(R.id.pointHeaderView, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewIconPointLayoutProjxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and the point view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewIconPointLayoutProjxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dradadex.projectx.widget.PointCustomView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the first pass applies visibility even if the variable is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces the visibility to be written on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a pass has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id; a non-Boolean value throws ClassCastException.
        if (BR.isFromBuy123 == variableId) {
            setIsFromBuy123((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsFromBuy123(@Nullable java.lang.Boolean IsFromBuy123) {
        this.mIsFromBuy123 = IsFromBuy123;
        synchronized(this) {
            // Sets the change bit under the same lock that executeBindings uses to read and clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isFromBuy123);
        // Notify first, then schedule the pass that applies the new visibility.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int isFromBuy123ViewVISIBLEViewGONE = 0;
        boolean isFromBuy123IsFromBuy123Fg = false;

        synchronized(this) {
            // Copies the flags and resets them so later sets start a fresh pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFromBuy123 = mIsFromBuy123;
        // Runs on a variable change (0x1) or a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // read isFromBuy123
                isFromBuy123IsFromBuy123Fg = androidx.databinding.ViewDataBinding.safeUnbox(isFromBuy123);
            // Records the chosen branch in the local flags only: 0x8 for visible, 0x4 for gone.
            if((dirtyFlags & 0x3L) != 0) {
                if(isFromBuy123IsFromBuy123Fg) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read isFromBuy123 ? View.VISIBLE : View.GONE
                isFromBuy123ViewVISIBLEViewGONE = ((isFromBuy123IsFromBuy123Fg) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Visibility is written only when the variable or a full rebind is pending.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: TRUE shows the whole root; FALSE or null sets GONE, so the layout takes no
            // space.
            this.mboundView0.setVisibility(isFromBuy123ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFromBuy123
        flag 1 (0x2L): null
        flag 2 (0x4L): isFromBuy123 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): isFromBuy123 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
