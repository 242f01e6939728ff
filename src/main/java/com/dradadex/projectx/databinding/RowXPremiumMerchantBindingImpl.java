package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.R;

/**
 * Locates the nine views of the premium merchant row in the inflated tree and hands them to the
 * parent constructor in that class's parameter order. It then applies one fixed setting: 4 passed
 * to setCornerRadius for the shop logo on the first pass after each invalidation. invalidateAll
 * sets the only dirty bit and requests a rebind. executeBindings copies and clears it under the
 * lock before acting, and hasPendingBindings reports it. No variables or observed fields exist, so
 * only invalidateAll marks work.
 */
public class RowXPremiumMerchantBindingImpl extends RowXPremiumMerchantBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 8 are filled by view id. The root (slot 0) and shop logo (slot 1) are found
        // by binding tags, which is why only those two get setTag(null) in the constructor.
        sViewsWithIds.put(R.id.premium_merchant_left_image_view, 2);
        sViewsWithIds.put(R.id.premiumMerchantTopRightImageView, 3);
        sViewsWithIds.put(R.id.premiumMerchantBottomRightImageView, 4);
        sViewsWithIds.put(R.id.gradientMaskImageView, 5);
        sViewsWithIds.put(R.id.shopNameTextView, 6);
        sViewsWithIds.put(R.id.shopDescTextView, 7);
        sViewsWithIds.put(R.id.goToStoreButton, 8);
    }

    public RowXPremiumMerchantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count and must cover index 8, the highest index cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowXPremiumMerchantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. For example, goToStoreButton
        // is the first argument but reads slot 8, because R.id.goToStoreButton is mapped to 8
        // above.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.premiumMerchantRootLayout.setTag(null);
        this.shopLogoImageView.setTag(null);
        // Attaches this binding to the root view, and the following invalidateAll queues the pass
        // that rounds the logo.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class checks, so a plain overwrite is enough.
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means an invalidateAll during the view work sets the bit
            // anew and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.dradadex.projectx.utils.BindAdapterKt.setCornerRadius(this.shopLogoImageView, 4);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
