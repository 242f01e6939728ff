/*
 * Binds the coupon sheet and applies its one variable, a ProjectXInitializedManager, to three
 * views: the text colours of cancelTxt and confirmTxt and the drawable of noCouponImg. The
 * constructor collects views into slots and marks everything dirty. The setter records that the
 * manager changed and requests a rebind, and executeBindings later reads the manager's boolean and
 * chooses one of two colours and one of two drawables. Bit 0x1 in mDirtyFlags means the manager
 * changed and bit 0x2 means a full invalidation; either one triggers the work, and the field is
 * guarded by synchronizing on this.
 */
package com.dradadex.projectx.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public class BottomsheetUsecouponBindingImpl extends BottomsheetUsecouponBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 have no ID entry: they are cancelTxt, confirmTxt and noCouponImg, the views
        // that the constructor clears tags on and that executeBindings writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 4);
        sViewsWithIds.put(R.id.titleTxt, 5);
        sViewsWithIds.put(R.id.titleLayoutBottomLine, 6);
        sViewsWithIds.put(R.id.useCouponLayout, 7);
        sViewsWithIds.put(R.id.inputCouponLayout, 8);
        sViewsWithIds.put(R.id.inputCouponEditText, 9);
        sViewsWithIds.put(R.id.useCouponTxt, 10);
        sViewsWithIds.put(R.id.coupon_notice_text, 11);
        sViewsWithIds.put(R.id.useCouponBottomSheetDialogRV, 12);
        sViewsWithIds.put(R.id.emptyLayout, 13);
        sViewsWithIds.put(R.id.noCouponTxt, 14);
    }
    /**
     * The root ConstraintLayout, kept separately because the parent class has no field for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public BottomsheetUsecouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root at 0, the three bound views at 1 to 3 and the eleven mapped IDs
        // at 4 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BottomsheetUsecouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[13]
            , (EditText) bindings[9]
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[3]
            , (TextView) bindings[14]
            , (ConstraintLayout) bindings[4]
            , (View) bindings[6]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[12]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[10]
            );
        // The views updated by expressions have their layout tags cleared once their slots have
        // been taken.
        this.cancelTxt.setTag(null);
        this.confirmTxt.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noCouponImg.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so that the first pass runs even before any manager is
        // set, and the fallback colours and drawable are then applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2, not 0x1, so a full invalidation stays separate from a manager change;
                // the 0x3 mask in executeBindings accepts either.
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
        // Only the manager variable is handled; any other id returns false so the caller knows it
        // was not set.
        if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((ProjectXInitializedManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProjectXInitializedManager(@Nullable ProjectXInitializedManager ProjectXInitializedManager) {
        this.mProjectXInitializedManager = ProjectXInitializedManager;
        synchronized(this) {
            // OR-ing the bit keeps a pending 0x2 from an earlier invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Notifies any observer of this binding's properties before the rebind is scheduled.
        notifyPropertyChanged(BR.projectXInitializedManager);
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
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets a new bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so that every derived value in this pass comes from the same
        // manager.
        ProjectXInitializedManager ProjectXInitializedManager = mProjectXInitializedManager;
        // Stays false when the manager is null, so a missing manager gives the same result as one
        // that reports false.
        boolean projectXInitializedManagerIsFromBuy123 = false;
        Drawable projectXInitializedManagerIsFromBuy123NoCouponImgDrawable = null;
        int projectXInitializedManagerIsFromBuy123CancelTxtColor = 0;
        int projectXInitializedManagerIsFromBuy123ConfirmTxtColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // Example: after setProjectXInitializedManager with a manager that returns true,
                // the flags are 0x1, 0x1 & 0x3 is nonzero, and both texts get color_orange_f6b;
                // with a false result or a null manager they get color_red_f7422f instead.
                if (ProjectXInitializedManager != null) {
                    // read ProjectXInitializedManager.isFromBuy123
                    projectXInitializedManagerIsFromBuy123 = ProjectXInitializedManager.isFromBuy123();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(projectXInitializedManagerIsFromBuy123) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read projectXInitializedManagerIsFromBuy123 ? @color/color_orange_f6b : @color/color_red_f7422f
                projectXInitializedManagerIsFromBuy123ConfirmTxtColor = ((projectXInitializedManagerIsFromBuy123) ? (getColorFromResource(confirmTxt, R.color.color_orange_f6b)) : (getColorFromResource(confirmTxt, R.color.color_red_f7422f)));
                // read projectXInitializedManagerIsFromBuy123 ? @color/color_orange_f6b : @color/color_red_f7422f
                projectXInitializedManagerIsFromBuy123CancelTxtColor = ((projectXInitializedManagerIsFromBuy123) ? (getColorFromResource(cancelTxt, R.color.color_orange_f6b)) : (getColorFromResource(cancelTxt, R.color.color_red_f7422f)));
                // read projectXInitializedManagerIsFromBuy123 ? @drawable/ic_no_coupon_buy123 : @drawable/ic_no_coupon_pcone
                projectXInitializedManagerIsFromBuy123NoCouponImgDrawable = ((projectXInitializedManagerIsFromBuy123) ? (AppCompatResources.getDrawable(noCouponImg.getContext(), R.drawable.ic_no_coupon_buy123)) : (AppCompatResources.getDrawable(noCouponImg.getContext(), R.drawable.ic_no_coupon_pcone)));
        }
        // The same mask as the computation above, so values are only written to views on a pass
        // that has computed them.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cancelTxt.setTextColor(projectXInitializedManagerIsFromBuy123CancelTxtColor);
            this.confirmTxt.setTextColor(projectXInitializedManagerIsFromBuy123ConfirmTxtColor);
            // Goes through the binding adapter so that the chosen drawable, which is loaded from
            // noCouponImg's own context, is set on the ImageView.
            ImageViewBindingAdapter.setImageDrawable(this.noCouponImg, projectXInitializedManagerIsFromBuy123NoCouponImgDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
