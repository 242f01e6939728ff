/*
 * Concrete notification icon binding that sets the badge text color from isFromBuy123. Setting the
 * variable sets flag 0x1, notifies observers and requests a rebind. executeBindings later copies
 * and clears the flags under the lock. If the variable bit or the full-rebind bit is set, it
 * unboxes the value and picks one of two color resources for the badge text. Because the setter
 * and executeBindings use the same lock, a value set during a pass leaves its bit for the next
 * pass instead of losing it.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class ViewIconNotificationLayoutProjxBindingImpl extends ViewIconNotificationLayoutProjxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The badge text has no entry here; it reaches slot 1 through a tag, which the constructor
        // then clears.
        sViewsWithIds.put(R.id.iconNotificationLayout, 2);
        sViewsWithIds.put(R.id.iconNotificationImg, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewIconNotificationLayoutProjxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root 0, badge text 1, container 2, image 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewIconNotificationLayoutProjxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Its tag was needed only to place it in the bindings array.
        this.notificationBadgeNumTxt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-rebind flag 0x2, which executeBindings
                // treats like a variable change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any flag is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is ignored and reported as not set.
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
            // Bit 0x1 records the variable change under the lock so executeBindings sees it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks, then schedules executeBindings.
        notifyPropertyChanged(BR.isFromBuy123);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int notificationBadgeNumTxtAndroidColorColorOrangeF6bNotificationBadgeNumTxtAndroidColorColorRedF7422f = 0;
        boolean isFromBuy123IsFromBuy123Fg = false;

        synchronized(this) {
            // Takes a copy of the flags and clears them in one locked step; anything set
            // afterwards waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFromBuy123 = mIsFromBuy123;
        // 0x3 matches either a change to isFromBuy123 (0x1) or a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // read isFromBuy123
                isFromBuy123IsFromBuy123Fg = androidx.databinding.ViewDataBinding.safeUnbox(isFromBuy123);
            // Bits 0x8 and 0x4 mark the true and false branch of the color choice, but only in the
            // local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(isFromBuy123IsFromBuy123Fg) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read isFromBuy123 ? @color/color_orange_f6b : @color/color_red_f7422f
                notificationBadgeNumTxtAndroidColorColorOrangeF6bNotificationBadgeNumTxtAndroidColorColorRedF7422f = ((isFromBuy123IsFromBuy123Fg) ? (getColorFromResource(notificationBadgeNumTxt, R.color.color_orange_f6b)) : (getColorFromResource(notificationBadgeNumTxt, R.color.color_red_f7422f)));
        }
        // Skips the write when no relevant flag is set, so an unrelated rebind leaves the color
        // alone.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: TRUE gives color_orange_f6b; FALSE, or null after safeUnbox, gives
            // color_red_f7422f.
            this.notificationBadgeNumTxt.setTextColor(notificationBadgeNumTxtAndroidColorColorOrangeF6bNotificationBadgeNumTxtAndroidColorColorRedF7422f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFromBuy123
        flag 1 (0x2L): null
        flag 2 (0x4L): isFromBuy123 ? @color/color_orange_f6b : @color/color_red_f7422f
        flag 3 (0x8L): isFromBuy123 ? @color/color_orange_f6b : @color/color_red_f7422f
    flag mapping end*/
}
