/*
 * Concrete binding for the empty-state layout that shows one of two images depending on
 * isFromBuy123. The setter stores the Boolean, marks flag 0x1 and requests a pass, while
 * invalidateAll marks 0x2. Either flag makes executeBindings unbox the value, with null read as
 * false, and set the matching drawable on voucherListEmptyImage.
 */
package com.dradadex.projectx.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class FragmentVoucherListEmptyBindingImpl extends FragmentVoucherListEmptyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the hint is found by id; slot 0 is the root and slot 1 the image, both found by
        // binding tags.
        sViewsWithIds.put(R.id.voucherListEmptyHint, 2);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentVoucherListEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size for slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentVoucherListEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag used to locate the image, since that view is updated by executeBindings.
        this.voucherListEmptyImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which is within the 0x3 mask, so the first pass sets the image
                // even if isFromBuy123 was never set.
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
        // Returns true only for the isFromBuy123 BR id; any other id returns false.
        if (BR.isFromBuy123 == variableId) {
            setIsFromBuy123((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFromBuy123(@Nullable Boolean isFromBuy123) {
        this.mIsFromBuy123 = isFromBuy123;
        synchronized(this) {
            // Flag 0x1 is inside the 0x3 mask, so the pass this schedules reloads the image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isFromBuy123);
        // When this binding is contained in a parent, the parent drives the pass instead, as the
        // voucher-list binding does through executeBindingsOn.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so a concurrent setter's flag is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isFromBuy123 = mIsFromBuy123;
        boolean isFromBuy123Unboxed = false;
        Drawable voucherListEmptyImageAndroidAppCompatResourcesGetDrawableVoucherListEmptyImageContextIsFromBuy123R_drawableIcOrderListEmptyBuy123VoucherListEmptyImageContextR_drawableIcOrderListEmptyPcone = null;

        // The mask is 0x1|0x2: a setter call or invalidateAll triggers the reload, and a pass with
        // neither flag leaves the image alone.
        if ((dirtyFlags & 0x3L) != 0) {

                // read safeUnbox(isFromBuy123)
                isFromBuy123Unboxed = ViewDataBinding.safeUnbox(isFromBuy123);
            if((dirtyFlags & 0x3L) != 0) {
                if(isFromBuy123Unboxed) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read safeUnbox(isFromBuy123) ? @drawable/ic_order_list_empty_buy123 : @drawable/ic_order_list_empty_pcone
                voucherListEmptyImageAndroidAppCompatResourcesGetDrawableVoucherListEmptyImageContextIsFromBuy123R_drawableIcOrderListEmptyBuy123VoucherListEmptyImageContextR_drawableIcOrderListEmptyPcone = AppCompatResources.getDrawable(voucherListEmptyImage.getContext(), isFromBuy123Unboxed ? R.drawable.ic_order_list_empty_buy123 : R.drawable.ic_order_list_empty_pcone);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Applied under the same mask as the lookup, so the drawable is never null here merely
            // because the lookup was skipped.
            ImageViewBindingAdapter.setImageDrawable(this.voucherListEmptyImage, voucherListEmptyImageAndroidAppCompatResourcesGetDrawableVoucherListEmptyImageContextIsFromBuy123R_drawableIcOrderListEmptyBuy123VoucherListEmptyImageContextR_drawableIcOrderListEmptyPcone);
        }
    }

    /**
     * The constructor's invalidateAll replaces this all-ones value with 0x2 before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
