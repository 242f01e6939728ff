/*
 * Implements RowProfileBinding for row_profile: it maps the layout's views into fields once and
 * keeps profileNewUserImage in step with isFromBuy123. Setting the variable marks a dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the object's lock and
 * sets the drawable. The constructor's invalidateAll forces a first pass, so the image is set even
 * if the variable is never assigned.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class RowProfileBindingImpl extends RowProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array filled by mapBindings; slots 0 and 1 have
        // no entry here, and they hold the root layout and profileNewUserImage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profileImage, 2);
        sViewsWithIds.put(R.id.profileContent, 3);
        sViewsWithIds.put(R.id.profileTitle, 4);
        sViewsWithIds.put(R.id.profileLoginTypeImage, 5);
        sViewsWithIds.put(R.id.profileUserText, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RowProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count, one more than the highest slot, 6, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.profileNewUserImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; it replaces the flags instead of adding to them,
                // dropping the all-ones start value.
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
        if (BR.isFromBuy123 == variableId) {
            // A value that is not a Boolean makes this cast throw ClassCastException; unknown ids
            // return false with no effect.
            setIsFromBuy123((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFromBuy123(@Nullable Boolean IsFromBuy123) {
        this.mIsFromBuy123 = IsFromBuy123;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear, so a
            // change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isFromBuy123);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFromBuy123 = mIsFromBuy123;
        android.graphics.drawable.Drawable profileNewUserImageDrawable = null;

        // 0x3 covers both the variable bit and the full-refresh bit, so either a setter call or
        // invalidateAll leads to the drawable being chosen.
        if ((dirtyFlags & 0x3L) != 0) {
                // a null value counts as false
                boolean isFromBuy123Unboxed = ViewDataBinding.safeUnbox(isFromBuy123);
                // For example, after setIsFromBuy123(true) the flags are 0x1, 0x1 & 0x3 is
                // nonzero, and the buy123 drawable is loaded; after setIsFromBuy123(null) the
                // pcone one is.
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= isFromBuy123Unboxed ? 0x8L : 0x4L;
                }
                // read isFromBuy123 ? @drawable/ic_profile_new_user_image_buy123 : @drawable/ic_profile_new_user_image_pcone
                profileNewUserImageDrawable = ((isFromBuy123Unboxed) ? (AppCompatResources.getDrawable(profileNewUserImage.getContext(), R.drawable.ic_profile_new_user_image_buy123)) : (AppCompatResources.getDrawable(profileNewUserImage.getContext(), R.drawable.ic_profile_new_user_image_pcone)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.profileNewUserImage, profileNewUserImageDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFromBuy123
        flag 1 (0x2L): null
        flag 2 (0x4L): isFromBuy123 is false
        flag 3 (0x8L): isFromBuy123 is true
    flag mapping end*/
}
