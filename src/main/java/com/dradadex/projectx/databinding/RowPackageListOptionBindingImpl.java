/*
 * Concrete binding for row_package_list_option that sets the delete image and the option field's
 * text color from its ProjectXInitializedManager. Construction maps the views into an array, hands
 * them to the superclass, clears tags and schedules a first pass. The setter and invalidateAll
 * mark bits in mDirtyFlags and request a rebind. executeBindings then takes a snapshot and clears
 * those bits. When bit 0x1 or 0x2 was set, it calls isFromBuy123() once and uses the result to
 * pick both the drawable and the color.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class RowPackageListOptionBindingImpl extends RowPackageListOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps five view IDs to slots 3 to 7. Slot 0 is the root, and slots 1 (delete) and 2
        // (optionNum) are the views with bound values, which mapBindings finds without an entry
        // here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.optionName, 3);
        sViewsWithIds.put(R.id.rightLayout, 4);
        sViewsWithIds.put(R.id.optionCountNumLayout, 5);
        sViewsWithIds.put(R.id.add, 6);
        sViewsWithIds.put(R.id.soldoutText, 7);
    }
    /**
     * Root ConstraintLayout from slot 0; its only use here is clearing its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowPackageListOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowPackageListOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow superclass parameter order, not index order: add comes from slot 6, delete
        // from slot 1, optionNum from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.dradadex.projectx.widget.XClearFocusEditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Tags on delete, the root and optionNum are cleared after mapping; setRootTag then ties
        // the root to this binding.
        this.delete.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.optionNum.setTag(null);
        setRootTag(root);
        // Ensures a first pass runs, so with no manager the delete image and text color are still
        // set for isFromBuy123() being false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1; 0x2 still passes the 0x3
                // test, so nothing is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any marked change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other variable ID returns false and changes nothing; a value of the wrong type fails
        // at the cast.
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
        // Stores without comparing to the old value, so setting the same manager again still
        // triggers a full rebind.
        this.mProjectXInitializedManager = ProjectXInitializedManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.projectXInitializedManager);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields and no change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the same lock as the setter, so a bit set
            // concurrently is kept for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
        boolean projectXInitializedManagerIsFromBuy123 = false;
        android.graphics.drawable.Drawable javaLangObjectRawTypeDeleteAndroidAttrSrcDeleteAndroidDrawableIcPackageNumDeletePconeDeleteAndroidDrawableIcPackageNumDeleteBuy123 = null;

        // Example: after invalidateAll, dirtyFlags is 0x2, and 0x2 & 0x3 is 2, so the drawable is
        // resolved even if the manager never changed.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null manager leaves the flag false, selecting the second drawable and the
                // false text color.
                if (projectXInitializedManager != null) {
                    // read projectXInitializedManager.isFromBuy123()
                    projectXInitializedManagerIsFromBuy123 = projectXInitializedManager.isFromBuy123();
                }
                // The local copy gets 0x8 when the result is true and 0x4 when false, while the
                // update below still tests only 0x3.
                if((dirtyFlags & 0x3L) != 0) {
                    if(projectXInitializedManagerIsFromBuy123) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                    // read projectXInitializedManager.isFromBuy123() ? @drawable/ic_package_num_delete_buy123 : @drawable/ic_package_num_delete_pcone
                    javaLangObjectRawTypeDeleteAndroidAttrSrcDeleteAndroidDrawableIcPackageNumDeletePconeDeleteAndroidDrawableIcPackageNumDeleteBuy123 = AppCompatResources.getDrawable(this.delete.getContext(), (projectXInitializedManagerIsFromBuy123) ? (com.dradadex.projectx.R.drawable.ic_package_num_delete_buy123) : (com.dradadex.projectx.R.drawable.ic_package_num_delete_pcone));
        }
        // Uses the same mask as the resolve step, so the views are only written when a fresh
        // drawable was just loaded.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.delete, javaLangObjectRawTypeDeleteAndroidAttrSrcDeleteAndroidDrawableIcPackageNumDeletePconeDeleteAndroidDrawableIcPackageNumDeleteBuy123);
            // optionNum's text color follows the same boolean as the delete image, which keeps the
            // two in step.
            com.dradadex.projectx.utils.BindAdapterKt.setThemeTextColor(this.optionNum, projectXInitializedManagerIsFromBuy123);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): projectXInitializedManager
        flag 1 (0x2L): null
    flag mapping end*/
}
