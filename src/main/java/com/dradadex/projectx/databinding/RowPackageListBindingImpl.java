/*
 * Concrete binding for row_package_list that restyles the highlight image and highlight text from
 * its ProjectXInitializedManager. The constructor maps the view tree into an indexed array, hands
 * the views to the superclass, then marks all bindings dirty and requests a rebind. The setter and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later takes a
 * snapshot of those bits and clears them under the object's lock. If either tracked bit was set,
 * it asks isFromBuy123() once and uses that result to pick two drawables and a text color. No
 * observable fields are watched, so the only triggers are the setter and invalidateAll.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class RowPackageListBindingImpl extends RowPackageListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.packageNo, 3);
        sViewsWithIds.put(R.id.packageName, 4);
        sViewsWithIds.put(R.id.shippingMethodIcons, 5);
        sViewsWithIds.put(R.id.displayUnitBestPrice, 6);
        sViewsWithIds.put(R.id.displayBestPrice, 7);
        sViewsWithIds.put(R.id.preSelectPricePrefix, 8);
    }
    /**
     * Root ConstraintLayout from slot 0; its only use here is clearing its tag in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowPackageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, slots 0 through 8, which covers the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowPackageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable local fields. Slots are passed in superclass parameter order, not
        // index order: for example, displayBestPrice comes from slot 7 and highlightFireImage from
        // slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Tags on the two bound views and the root are cleared after mapping; setRootTag then ties
        // the root to this binding so the binding can be looked up from the view.
        this.highlightFireImage.setTag(null);
        this.highlightText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the image, drawable and text color are set even if no
        // manager is ever assigned; with a null manager, isFromBuy123() is not called and the flag
        // stays false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone still passes
                // the 0x3 test in executeBindings, so the views are refreshed anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while the setter or invalidateAll has marked work that executeBindings has not yet
        // consumed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable ID other than BR.projectXInitializedManager and leaves
        // the field alone; a value of another type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitializedManager) {
        // The value is stored before bit 0x1 is set, with no equality check, so passing the same
        // manager again still forces a full rebind.
        this.mProjectXInitializedManager = ProjectXInitializedManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear about the change before the rebind is scheduled.
        notifyPropertyChanged(BR.projectXInitializedManager);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is no field change
        // to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing it under the same lock as the setter means a concurrent
        // setter's bit lands in the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
        boolean projectXInitializedManagerIsFromBuy123 = false;
        // Drawable for the end of highlightText; it stays null unless the 0x3 test below passes.
        android.graphics.drawable.Drawable javaLangObjectRawTypeHighlightFireImageAndroidAttrSrcHighlightTexthighlightFireImageAndroidDrawableIcHighlightPackagePconeHighlightTexthighlightTextAndroidDrawableIcHighlightTextFirePconeHighlightFireImageAndroidDrawableIcHighlightPackageBuy123HighlightTexthighlightTextAndroidDrawableIcHighlightTextFireBuy123JavaLangObjectRawTypeAndroidAttrSrcDrawableEnd = null;
        android.graphics.drawable.Drawable javaLangObjectRawTypeHighlightFireImageAndroidAttrSrc = null;

        // Example: after setProjectXInitializedManager, dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so
        // both drawables are resolved again.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null manager leaves the flag false, so each pair falls back to its second
                // drawable and the text color is set for false.
                if (projectXInitializedManager != null) {
                    // read projectXInitializedManager.isFromBuy123()
                    projectXInitializedManagerIsFromBuy123 = projectXInitializedManager.isFromBuy123();
                }
                // The local copy gets 0x28 when isFromBuy123() is true and 0x14 when false; the
                // view updates below still test only 0x3.
                if((dirtyFlags & 0x3L) != 0) {
                    if(projectXInitializedManagerIsFromBuy123) {
                            dirtyFlags |= 0x28L;
                    }
                    else {
                            dirtyFlags |= 0x14L;
                    }
                }

                    // read projectXInitializedManager.isFromBuy123() ? @drawable/ic_highlight_text_fire_buy123 : @drawable/ic_highlight_text_fire_pcone
                    javaLangObjectRawTypeHighlightFireImageAndroidAttrSrcHighlightTexthighlightFireImageAndroidDrawableIcHighlightPackagePconeHighlightTexthighlightTextAndroidDrawableIcHighlightTextFirePconeHighlightFireImageAndroidDrawableIcHighlightPackageBuy123HighlightTexthighlightTextAndroidDrawableIcHighlightTextFireBuy123JavaLangObjectRawTypeAndroidAttrSrcDrawableEnd = AppCompatResources.getDrawable(this.highlightText.getContext(), (projectXInitializedManagerIsFromBuy123) ? (com.dradadex.projectx.R.drawable.ic_highlight_text_fire_buy123) : (com.dradadex.projectx.R.drawable.ic_highlight_text_fire_pcone));
                    // read projectXInitializedManager.isFromBuy123() ? @drawable/ic_highlight_package_buy123 : @drawable/ic_highlight_package_pcone
                    javaLangObjectRawTypeHighlightFireImageAndroidAttrSrc = AppCompatResources.getDrawable(this.highlightFireImage.getContext(), (projectXInitializedManagerIsFromBuy123) ? (com.dradadex.projectx.R.drawable.ic_highlight_package_buy123) : (com.dradadex.projectx.R.drawable.ic_highlight_package_pcone));
        }
        // Same mask as above, so the views are written exactly when the drawables were just
        // resolved, and all three writes use the single isFromBuy123() result.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.highlightFireImage, javaLangObjectRawTypeHighlightFireImageAndroidAttrSrc);
            // The text color comes from the same boolean through BindAdapterKt.setThemeTextColor,
            // which keeps it in step with the two drawables.
            com.dradadex.projectx.utils.BindAdapterKt.setThemeTextColor(this.highlightText, projectXInitializedManagerIsFromBuy123);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.highlightText, javaLangObjectRawTypeHighlightFireImageAndroidAttrSrcHighlightTexthighlightFireImageAndroidDrawableIcHighlightPackagePconeHighlightTexthighlightTextAndroidDrawableIcHighlightTextFirePconeHighlightFireImageAndroidDrawableIcHighlightPackageBuy123HighlightTexthighlightTextAndroidDrawableIcHighlightTextFireBuy123JavaLangObjectRawTypeAndroidAttrSrcDrawableEnd);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): projectXInitializedManager
        flag 1 (0x2L): null
    flag mapping end*/
}
