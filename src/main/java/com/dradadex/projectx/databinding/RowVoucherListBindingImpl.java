/*
 * Binds a voucher row whose content container holds three row_voucher_detail includes and one
 * row_voucher_list_item include, plus a link button whose text color and background follow
 * ProjectXInitializedManager.isFromBuy123(). The constructor maps the inflated tree into a
 * ten-slot array, passes typed views to the parent, registers the four includes as children and
 * invalidates everything. Setters and child callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock, restyles the
 * button when bit 0x10 or 0x20 is set, then runs the children's bindings.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.BR;

public class RowVoucherListBindingImpl extends RowVoucherListBinding  {

    /**
     * Include table for the ten binding slots: view slot 1 hosts four included layouts, which
     * mapBindings puts in slots 3, 4 and 5 (the detail rows) and slot 6 (the list item).
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id instead of by binding tag land in slots 7, 8 and 9; they reach
     * the parent but get no bindings in this class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"row_voucher_detail", "row_voucher_detail", "row_voucher_detail", "row_voucher_list_item"},
            new int[] {3, 4, 5, 6},
            new int[] { com.dradadex.projectx.R.layout.row_voucher_detail,
                com.dradadex.projectx.R.layout.row_voucher_detail, com.dradadex.projectx.R.layout.row_voucher_detail,
                com.dradadex.projectx.R.layout.row_voucher_list_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dradadex.projectx.R.id.top, 7);
        sViewsWithIds.put(com.dradadex.projectx.R.id.voucherBottomImage, 8);
        sViewsWithIds.put(com.dradadex.projectx.R.id.footer_empty_space, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills all ten slots from root; the private constructor then casts each slot to
     * the type the parent expects.
     */
    public RowVoucherListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowVoucherListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, matching the four child bindings that
        // onFieldChange handles as ids 0 to 3.
        super(bindingComponent, root, 4
            , (com.dradadex.projectx.databinding.RowVoucherDetailBinding) bindings[5]
            , (android.view.View) bindings[9]
            , (com.dradadex.projectx.databinding.RowVoucherDetailBinding) bindings[3]
            , (com.dradadex.projectx.databinding.RowVoucherDetailBinding) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dradadex.projectx.databinding.RowVoucherListItemBinding) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Registering each include as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.expireDetailRow);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared once the views are mapped, and setRootTag stores this binding on root
        // so it can be fetched back from the view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.orderIdDetailRow);
        setContainedBinding(this.purchaseDetailRow);
        this.voucherContent.setTag(null);
        setContainedBinding(this.voucherItem);
        this.voucherLinkButton.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with a full invalidation, so the
        // first pass styles the button.
        invalidateAll();
    }

    /**
     * Overwrites every pending bit with 0x20, which falls inside the 0x30 mask of executeBindings
     * (0x20 & 0x30 = 0x20). It then invalidates the four children before scheduling a single
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        orderIdDetailRow.invalidateAll();
        purchaseDetailRow.invalidateAll();
        expireDetailRow.invalidateAll();
        voucherItem.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit or any child has pending bindings; children are
     * checked in a fixed order and the first true ends the check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (orderIdDetailRow.hasPendingBindings()) {
            return true;
        }
        if (purchaseDetailRow.hasPendingBindings()) {
            return true;
        }
        if (expireDetailRow.hasPendingBindings()) {
            return true;
        }
        if (voucherItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.projectXInitializedManager is accepted; any other id returns false with no state
     * change, and a value of the wrong type fails the cast.
     */
    @Override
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
     * A null manager is accepted; executeBindings then treats isFromBuy123 as false.
     */
    @Override
    public void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitializedManager) {
        this.mProjectXInitializedManager = ProjectXInitializedManager;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.projectXInitializedManager);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        orderIdDetailRow.setLifecycleOwner(lifecycleOwner);
        purchaseDetailRow.setLifecycleOwner(lifecycleOwner);
        expireDetailRow.setLifecycleOwner(lifecycleOwner);
        voucherItem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids 0 to 3 are voucherItem, purchaseDetailRow, orderIdDetailRow and
     * expireDetailRow; any other id returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVoucherItem((com.dradadex.projectx.databinding.RowVoucherListItemBinding) object, fieldId);
            case 1 :
                return onChangePurchaseDetailRow((com.dradadex.projectx.databinding.RowVoucherDetailBinding) object, fieldId);
            case 2 :
                return onChangeOrderIdDetailRow((com.dradadex.projectx.databinding.RowVoucherDetailBinding) object, fieldId);
            case 3 :
                return onChangeExpireDetailRow((com.dradadex.projectx.databinding.RowVoucherDetailBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each child handler reacts only to BR._all, setting that child's bit (0x1, 0x2, 0x4 or 0x8)
     * and returning true; a single-property change returns false.
     */
    private boolean onChangeVoucherItem(com.dradadex.projectx.databinding.RowVoucherListItemBinding VoucherItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePurchaseDetailRow(com.dradadex.projectx.databinding.RowVoucherDetailBinding PurchaseDetailRow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderIdDetailRow(com.dradadex.projectx.databinding.RowVoucherDetailBinding OrderIdDetailRow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpireDetailRow(com.dradadex.projectx.databinding.RowVoucherDetailBinding ExpireDetailRow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and zeroing mDirtyFlags under the lock means bits set during this pass are kept for
     * the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
        android.graphics.drawable.Drawable voucherLinkButtonAndroidDrawableBgRadius4ColorFeeceaBorder1F7422f = null;
        boolean projectXInitializedManagerIsFromBuy123 = false;

        // Only bits 0x10 (manager set) and 0x20 (full invalidation) restyle the button. A lone
        // child change such as 0x4 gives 0x4 & 0x30 = 0 and skips this block.
        if ((dirtyFlags & 0x30L) != 0) {



                // With no manager the flag stays false, which selects the feecea background below.
                if (projectXInitializedManager != null) {
                    // read projectXInitializedManager.isFromBuy123
                    projectXInitializedManagerIsFromBuy123 = projectXInitializedManager.isFromBuy123();
                }
            if((dirtyFlags & 0x30L) != 0) {
                if(projectXInitializedManagerIsFromBuy123) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(voucherLinkButton.getContext(), projectXInitializedManagerIsFromBuy123 ? R.drawable.bg_radius_4_color_fff0e6_border_1_ff8933 : R.drawable.bg_radius_4_color_feecea_border_1_f7422f)
                voucherLinkButtonAndroidDrawableBgRadius4ColorFeeceaBorder1F7422f = androidx.appcompat.content.res.AppCompatResources.getDrawable(voucherLinkButton.getContext(), projectXInitializedManagerIsFromBuy123 ? com.dradadex.projectx.R.drawable.bg_radius_4_color_fff0e6_border_1_ff8933 : com.dradadex.projectx.R.drawable.bg_radius_4_color_feecea_border_1_f7422f);
        }
        // Text color and background are applied under the same mask, so in one pass both come from
        // the same isFromBuy123 value.
        if ((dirtyFlags & 0x30L) != 0) {

            com.dradadex.projectx.utils.BindAdapterKt.setThemeTextColor(this.voucherLinkButton, projectXInitializedManagerIsFromBuy123);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.voucherLinkButton, voucherLinkButtonAndroidDrawableBgRadius4ColorFeeceaBorder1F7422f);
        }
        // The children are bound only after this binding's own views.
        executeBindingsOn(orderIdDetailRow);
        executeBindingsOn(purchaseDetailRow);
        executeBindingsOn(expireDetailRow);
        executeBindingsOn(voucherItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): voucherItem
        flag 1 (0x2L): purchaseDetailRow
        flag 2 (0x4L): orderIdDetailRow
        flag 3 (0x8L): expireDetailRow
        flag 4 (0x10L): projectXInitializedManager
        flag 5 (0x20L): null
        flag 6 (0x40L): projectXInitializedManager.isFromBuy123?R.drawable.bg_radius_4_color_fff0e6_border_1_ff8933:R.drawable.bg_radius_4_color_feecea_border_1_f7422f
        flag 7 (0x80L): projectXInitializedManager.isFromBuy123?R.drawable.bg_radius_4_color_fff0e6_border_1_ff8933:R.drawable.bg_radius_4_color_feecea_border_1_f7422f
    flag mapping end*/
}
