/*
 * Drives the cart empty-state view from a single Boolean: on rebind it chooses the image drawable,
 * and a text view's label and background, between two fixed alternatives. The setter records the
 * value, sets a dirty bit and requests a rebind. executeBindings snapshots and clears the bits
 * and, when a relevant bit is set, resolves all three values and applies them through the standard
 * binding adapters. No LiveData or observable fields are tracked, so work is triggered only by the
 * setter or by invalidateAll.
 */
package com.fensavel.pinecone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensavel.pinecone.R;

public class ActivityCartEmptyViewBindingImpl extends ActivityCartEmptyViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four slots with no included layouts: slot 3 is found by id, and slots 0 to 2 are the
        // root, image and text view set up in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cart_empty_hint, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityCartEmptyViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCartEmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.cartEmptyImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the all-dirty bit and 0x1 marks a new isFromBuy123; the 0x3 mask in
            // executeBindings covers both.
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
        if (14 == variableId) {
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
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified under the same id, 14, that setVariable accepts.
        notifyPropertyChanged(14);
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
        // Copying and clearing under the lock lets a concurrent setter mark the next pass instead
        // of having its bit cleared by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFromBuy123 = mIsFromBuy123;
        android.graphics.drawable.Drawable isFromBuy123Int = null;
        java.lang.String mboundView2Android1 = null;
        android.graphics.drawable.Drawable mboundView2AndroidBackgroundAndroidDrawableIsFromBuy123 = null;
        boolean isFromBuy123Boolean = false;

        // All three values are recomputed together whenever the flag changed or a full refresh is
        // pending; drawables are loaded through AppCompatResources with each target view's own
        // context.
        if ((dirtyFlags & 0x3L) != 0) {


                // read isFromBuy123
                isFromBuy123Boolean = androidx.databinding.ViewDataBinding.safeUnbox(isFromBuy123);
            if((dirtyFlags & 0x3L) != 0) {
                if(isFromBuy123Boolean) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read isFromBuy123 ? @drawable/ic_cart_empty_image : @drawable/ic_cart_empty_image_pcone
                isFromBuy123Int = ((isFromBuy123Boolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(cartEmptyImage.getContext(), R.drawable.ic_cart_empty_image)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(cartEmptyImage.getContext(), R.drawable.ic_cart_empty_image_pcone)));


                // read isFromBuy123 ? "趕快逛逛生活好物" : "逛逛人氣商品"
                mboundView2Android1 = ((isFromBuy123Boolean) ? ("趕快逛逛生活好物") : ("逛逛人氣商品"));


                // read isFromBuy123 ? @drawable/custom_theme_button_px : @drawable/custom_pcone_theme_button_px
                mboundView2AndroidBackgroundAndroidDrawableIsFromBuy123 = ((isFromBuy123Boolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.custom_theme_button_px)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.custom_pcone_theme_button_px)));
        }
        // For example, true sets ic_cart_empty_image, the first label and custom_theme_button_px,
        // while false or null sets ic_cart_empty_image_pcone, the second label and
        // custom_pcone_theme_button_px.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.cartEmptyImage, isFromBuy123Int);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, mboundView2AndroidBackgroundAndroidDrawableIsFromBuy123);
            // The text and background go to mboundView2, not to the cartEmptyHint field in slot 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2Android1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
