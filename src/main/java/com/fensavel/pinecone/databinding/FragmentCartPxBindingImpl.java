/*
 * Keeps the cart fragment's views in step with three variables through one dirty-flag word.
 * Setters and change callbacks OR a bit into mDirtyFlags under the lock and ask for a rebind.
 * executeBindings takes and clears the word, updates only the parts whose bits are set, and then
 * runs the pending bindings of the three included layouts. Local fields 0 to 2 are the included
 * bindings and 3 is the isEditMode LiveData. Lifecycle owners and invalidations are forwarded to
 * the included bindings too.
 */
package com.fensavel.pinecone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fensavel.pinecone.BR;
import com.fensavel.pinecone.R;

/**
 * Binds the cart fragment: isFromBuy123 and cartFragmentViewModel are handed on to the included empty view, edit-mode bar and checkout bar;
 * cartViewModel.isEditMode shows the edit-mode bar and hides the checkout bar, or the other way round.
 */
public class FragmentCartPxBindingImpl extends FragmentCartPxBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 9 slots, matching mapBindings below; the three includes lie directly in the root (slot
        // 0) and take slots 1 to 3, while the other ids take 4 to 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"activity_cart_empty_view", "view_shopcart_editmode_bottom", "view_shopcart_gocheckout"},
            new int[] {1, 2, 3},
            new int[] {R.layout.activity_cart_empty_view, R.layout.view_shopcart_editmode_bottom, R.layout.view_shopcart_gocheckout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom, 4);
        sViewsWithIds.put(R.id.cartListPx, 5);
        sViewsWithIds.put(R.id.shipmentWarning, 6);
        sViewsWithIds.put(R.id.shipmentWarningIcon, 7);
        sViewsWithIds.put(R.id.shipmentWarningLayout, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentCartPxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCartPxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields: the three included bindings plus the isEditMode LiveData, as in
        // onFieldChange cases 0 to 3.
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[4]
            , (com.fensavel.pinecone.databinding.ActivityCartEmptyViewBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.fensavel.pinecone.databinding.ViewShopcartEditmodeBottomBinding) bindings[2]
            , (com.fensavel.pinecone.databinding.ViewShopcartGocheckoutBinding) bindings[3]
            );
        // Links each included binding to this one, so a rebind it requests is run through this
        // binding's pass.
        setContainedBinding(this.cartEmptyView);
        setContainedBinding(this.viewShopcartEditmodeBottom);
        setContainedBinding(this.viewShopcartGocheckout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is a flag with no variable; every mask in executeBindings contains it
                // (0xa8, 0x90, 0xc0), so this one bit reruns all branches.
                mDirtyFlags = 0x80L;
        }
        // The includes are invalidated too, so they rebind their own views when their bindings
        // run.
        cartEmptyView.invalidateAll();
        viewShopcartEditmodeBottom.invalidateAll();
        viewShopcartGocheckout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in an included binding counts as pending here, because executeBindings runs
        // theirs.
        if (cartEmptyView.hasPendingBindings()) {
            return true;
        }
        if (viewShopcartEditmodeBottom.hasPendingBindings()) {
            return true;
        }
        if (viewShopcartGocheckout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.cartViewModel == variableId) {
            // Each cast throws ClassCastException if an object of another type is passed under
            // that id; an unknown id returns false.
            setCartViewModel((com.fensavel.pinecone.page.cart.CartViewModel) variable);
        }
        else if (BR.cartFragmentViewModel == variableId) {
            setCartFragmentViewModel((com.fensavel.pinecone.page.cart.CartFragmentViewModel) variable);
        }
        else if (BR.isFromBuy123 == variableId) {
            setIsFromBuy123((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCartViewModel(@Nullable com.fensavel.pinecone.page.cart.CartViewModel CartViewModel) {
        this.mCartViewModel = CartViewModel;
        synchronized(this) {
            // 0x20 is in mask 0xa8, so a new model makes executeBindings reread isEditMode and
            // move the LiveData observer.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.cartViewModel);
        super.requestRebind();
    }
    @Override
    public void setCartFragmentViewModel(@Nullable com.fensavel.pinecone.page.cart.CartFragmentViewModel CartFragmentViewModel) {
        this.mCartFragmentViewModel = CartFragmentViewModel;
        synchronized(this) {
            // 0x40 reaches only the 0xc0 branch, which hands the model to the two bottom bars.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.cartFragmentViewModel);
        super.requestRebind();
    }
    @Override
    public void setIsFromBuy123(@Nullable java.lang.Boolean IsFromBuy123) {
        this.mIsFromBuy123 = IsFromBuy123;
        synchronized(this) {
            // 0x10 reaches only the 0x90 branch, which passes the value to all three includes.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isFromBuy123);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Included bindings get the same owner, so any LiveData they bind is observed for the same
        // lifecycle.
        cartEmptyView.setLifecycleOwner(lifecycleOwner);
        viewShopcartEditmodeBottom.setLifecycleOwner(lifecycleOwner);
        viewShopcartGocheckout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a field was registered under: 0 to 2 are the included bindings,
        // 3 is isEditMode from updateLiveDataRegistration(3, ...).
        switch (localFieldId) {
            case 0 :
                return onChangeCartEmptyView((com.fensavel.pinecone.databinding.ActivityCartEmptyViewBinding) object, fieldId);
            case 1 :
                return onChangeViewShopcartEditmodeBottom((com.fensavel.pinecone.databinding.ViewShopcartEditmodeBottomBinding) object, fieldId);
            case 2 :
                return onChangeViewShopcartGocheckout((com.fensavel.pinecone.databinding.ViewShopcartGocheckoutBinding) object, fieldId);
            case 3 :
                return onChangeCartViewModelIsEditMode((com.dradadex.projectx.utils.NonNullLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCartEmptyView(com.fensavel.pinecone.databinding.ActivityCartEmptyViewBinding CartEmptyView, int fieldId) {
        // Only a whole-object change (BR._all) sets the flag and returns true; any other field id
        // is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewShopcartEditmodeBottom(com.fensavel.pinecone.databinding.ViewShopcartEditmodeBottomBinding ViewShopcartEditmodeBottom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewShopcartGocheckout(com.fensavel.pinecone.databinding.ViewShopcartGocheckoutBinding ViewShopcartGocheckout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartViewModelIsEditMode(com.dradadex.projectx.utils.NonNullLiveData<java.lang.Boolean> CartViewModelIsEditMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x8 is part of 0xa8, so a new isEditMode value reruns the visibility branch.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so changes that land during the pass set fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFromBuy123 = mIsFromBuy123;
        com.fensavel.pinecone.page.cart.CartFragmentViewModel cartFragmentViewModel = mCartFragmentViewModel;
        com.fensavel.pinecone.page.cart.CartViewModel cartViewModel = mCartViewModel;
        com.dradadex.projectx.utils.NonNullLiveData<java.lang.Boolean> cartViewModelIsEditMode = null;
        java.lang.Boolean cartViewModelIsEditModeGetValue = null;
        boolean cartViewModelIsEditModeInEditMode = false;
        int editModeBottomVisible = 0;
        int gocheckoutVisible = 0;

        // Runs when cartViewModel, its isEditMode value or everything changed: 0xa8 = 0x80 | 0x20
        // | 0x08.
        if ((dirtyFlags & 0xa8L) != 0) {

                if (cartViewModel != null) {
                    // read cartViewModel.isEditMode
                    cartViewModelIsEditMode = cartViewModel.isEditMode();
                }
                // Re-registers slot 3 with the current LiveData, or with null when there is no
                // model, so later values call onChangeCartViewModelIsEditMode.
                updateLiveDataRegistration(3, cartViewModelIsEditMode);


                if (cartViewModelIsEditMode != null) {
                    // read cartViewModel.isEditMode.getValue()
                    cartViewModelIsEditModeGetValue = cartViewModelIsEditMode.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(cartViewModel.isEditMode.getValue())
                cartViewModelIsEditModeInEditMode = androidx.databinding.ViewDataBinding.safeUnbox(cartViewModelIsEditModeGetValue);
                // safeUnbox gives false for a null value, so with no model or no value yet the
                // edit-mode bar is GONE and the checkout bar VISIBLE.
                editModeBottomVisible = cartViewModelIsEditModeInEditMode ? View.VISIBLE : View.GONE;
                gocheckoutVisible = cartViewModelIsEditModeInEditMode ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x90L) != 0) {
            // 0x90 = 0x80 | 0x10: the same isFromBuy123 value goes to all three includes.
            this.cartEmptyView.setIsFromBuy123(isFromBuy123);
            this.viewShopcartEditmodeBottom.setIsFromBuy123(isFromBuy123);
            this.viewShopcartGocheckout.setIsFromBuy123(isFromBuy123);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // Visibility is set on each included layout's root, so the whole bar shows or hides.
            this.viewShopcartEditmodeBottom.getRoot().setVisibility(editModeBottomVisible);
            this.viewShopcartGocheckout.getRoot().setVisibility(gocheckoutVisible);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // 0xc0 = 0x80 | 0x40; only these two bars get cartFragmentViewModel, and the empty
            // view receives none here.
            this.viewShopcartEditmodeBottom.setViewmodel(cartFragmentViewModel);
            this.viewShopcartGocheckout.setViewmodel(cartFragmentViewModel);
        }
        // Run last so each include applies the values set on it earlier in this same pass.
        executeBindingsOn(cartEmptyView);
        executeBindingsOn(viewShopcartEditmodeBottom);
        executeBindingsOn(viewShopcartGocheckout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cartEmptyView
        flag 1 (0x2L): viewShopcartEditmodeBottom
        flag 2 (0x4L): viewShopcartGocheckout
        flag 3 (0x8L): cartViewModel.isEditMode
        flag 4 (0x10L): isFromBuy123
        flag 5 (0x20L): cartViewModel
        flag 6 (0x40L): cartFragmentViewModel
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
