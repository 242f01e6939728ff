/*
 * Styles the flash-sale error screen from ProjectXInitializedManager.isFromBuy123(): that one flag
 * picks the error image and the text colour of tvGoBack and tvToService. setProjectXinitManager
 * sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings copies and
 * clears the bits under the lock, then applies the chosen resources. No observable fields are
 * tracked, so a change inside the manager shows only when the manager is set again or the binding
 * is invalidated.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class ViewErrorFlashSaleBindingImpl extends ViewErrorFlashSaleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions get slots 4 to 8; slots 0 to 3 hold the root and the
        // views whose tags the constructor clears.
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.ll_container, 5);
        sViewsWithIds.put(R.id.tv_opps, 6);
        sViewsWithIds.put(R.id.tv_wording, 7);
        sViewsWithIds.put(R.id.tv_to_home, 8);
    }

    public ViewErrorFlashSaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 9 slots, covering indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewErrorFlashSaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable sources, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.ScrollView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.clErrorView.setTag(null);
        this.ivError.setTag(null);
        this.tvGoBack.setTag(null);
        this.tvToService.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; both it and 0x1 fall within the 0x3 mask that
                // executeBindings checks.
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

    /**
     * Only BR.projectXinitManager is accepted; any other id returns false, and a value of the
     * wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.projectXinitManager == variableId) {
            setProjectXinitManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProjectXinitManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXinitManager) {
        this.mProjectXinitManager = ProjectXinitManager;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings pass re-read isFromBuy123.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.projectXinitManager);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there are no cases, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together, so a bit set after this point is handled
            // on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable projectXinitManagerIsFromBuy123IvErrorDrawable = null;
        int projectXinitManagerIsFromBuy123TvToServiceAndroidColorColorOrangeFf7a1aTvToServiceAndroidColorColorPinkF85544 = 0;
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXinitManager = mProjectXinitManager;
        boolean projectXinitManagerIsFromBuy123 = false;
        int projectXinitManagerIsFromBuy123TvGoBackAndroidColorColorOrangeFf7a1aTvGoBackAndroidColorColorPinkF85544 = 0;

        // With a null manager, isFromBuy123 stays false, so the false-branch drawable and colour
        // resources are used.
        if ((dirtyFlags & 0x3L) != 0) {

                if (projectXinitManager != null) {
                    // read projectXinitManager.isFromBuy123
                    projectXinitManagerIsFromBuy123 = projectXinitManager.isFromBuy123();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(projectXinitManagerIsFromBuy123) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            // read projectXinitManager.isFromBuy123 ? R.color.color_orange_ff7a1a : R.color.color_pink_f85544
            projectXinitManagerIsFromBuy123TvGoBackAndroidColorColorOrangeFf7a1aTvGoBackAndroidColorColorPinkF85544 = ((projectXinitManagerIsFromBuy123) ? (R.color.color_orange_ff7a1a) : (R.color.color_pink_f85544));
            // read projectXinitManager.isFromBuy123 ? R.drawable.ic_error_flash_sale_buy123 : R.drawable.ic_error_flash_sale_pcone
            projectXinitManagerIsFromBuy123IvErrorDrawable = ((projectXinitManagerIsFromBuy123) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivError.getContext(), R.drawable.ic_error_flash_sale_buy123)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivError.getContext(), R.drawable.ic_error_flash_sale_pcone)));
            // read projectXinitManager.isFromBuy123 ? R.color.color_orange_ff7a1a : R.color.color_pink_f85544
            projectXinitManagerIsFromBuy123TvToServiceAndroidColorColorOrangeFf7a1aTvToServiceAndroidColorColorPinkF85544 = ((projectXinitManagerIsFromBuy123) ? (R.color.color_orange_ff7a1a) : (R.color.color_pink_f85544));
        }
        // getColorFromResource turns the chosen colour resource id into a colour value using the
        // view's context. The drawable was loaded through AppCompatResources with ivError's
        // context.
        if ((dirtyFlags & 0x3L) != 0) {
            // Both image choices are loaded on every refresh of this block, including the very
            // first one.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivError, projectXinitManagerIsFromBuy123IvErrorDrawable);
            // tvGoBack and tvToService always receive the same colour resource, because both
            // choices test the same flag.
            this.tvGoBack.setTextColor(getColorFromResource(this.tvGoBack, projectXinitManagerIsFromBuy123TvGoBackAndroidColorColorOrangeFf7a1aTvGoBackAndroidColorColorPinkF85544));
            this.tvToService.setTextColor(getColorFromResource(this.tvToService, projectXinitManagerIsFromBuy123TvToServiceAndroidColorColorOrangeFf7a1aTvToServiceAndroidColorColorPinkF85544));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
