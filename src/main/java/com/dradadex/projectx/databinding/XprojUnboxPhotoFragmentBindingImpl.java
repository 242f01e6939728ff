/*
 * Binds the photo gallery layout and gives its cancel button a click action. Construction maps 16
 * view slots, passes them to the parent binding, creates one click listener and schedules a pass.
 * The layout has no variables and observes no fields, so the only work executeBindings does is
 * attaching that listener to galleryCancelButton when bit 0x1 is set, which invalidateAll sets.
 * _internalCallbackOnClick, the Listener method this class supplies, calls onBackPressed on the
 * Activity that the clicked view's context refers to.
 */
package com.dradadex.projectx.databinding;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class XprojUnboxPhotoFragmentBindingImpl extends XprojUnboxPhotoFragmentBinding implements com.dradadex.projectx.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 15 are found by id. Slots 0 and 1, which hold the root gallery and
     * galleryCancelButton, are not in this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.dradadex.projectx.R.id.galleryImagesViewPager2, 2);
        sViewsWithIds.put(com.dradadex.projectx.R.id.headerBar, 3);
        sViewsWithIds.put(com.dradadex.projectx.R.id.galleryIndexTextView, 4);
        sViewsWithIds.put(com.dradadex.projectx.R.id.bottomOverlayImageFrameLayout, 5);
        sViewsWithIds.put(com.dradadex.projectx.R.id.galleryBottomExpandLayout, 6);
        sViewsWithIds.put(com.dradadex.projectx.R.id.handleLayout, 7);
        sViewsWithIds.put(com.dradadex.projectx.R.id.galleryArrowImageView, 8);
        sViewsWithIds.put(com.dradadex.projectx.R.id.galleryBottomReviewPanel, 9);
        sViewsWithIds.put(com.dradadex.projectx.R.id.galleryUserAvatarImageView, 10);
        sViewsWithIds.put(com.dradadex.projectx.R.id.galleryUserNameTextView, 11);
        sViewsWithIds.put(com.dradadex.projectx.R.id.galleryRatingBar, 12);
        sViewsWithIds.put(com.dradadex.projectx.R.id.galleryReviewContentTextView, 13);
        sViewsWithIds.put(com.dradadex.projectx.R.id.galleryDateTextView, 14);
        sViewsWithIds.put(com.dradadex.projectx.R.id.galleryLikeButton, 15);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback;

    /**
     * 16 is the array length, covering indexes 0 to 15 as read by the private constructor.
     */
    public XprojUnboxPhotoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the parent constructor's parameter type at that position, in order; a
     * mismatched index fails with ClassCastException during construction.
     */
    private XprojUnboxPhotoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5] /* bottomOverlayImageFrameLayout */
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0] /* gallery */
            , (android.widget.ImageView) bindings[8] /* galleryArrowImageView */
            , (com.dradadex.projectx.widget.ExpandableLayoutXProj) bindings[6] /* galleryBottomExpandLayout */
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9] /* galleryBottomReviewPanel */
            , (android.widget.ImageButton) bindings[1] /* galleryCancelButton */
            , (android.widget.TextView) bindings[14] /* galleryDateTextView */
            , (androidx.viewpager2.widget.ViewPager2) bindings[2] /* galleryImagesViewPager2 */
            , (android.widget.TextView) bindings[4] /* galleryIndexTextView */
            , (com.google.android.material.button.MaterialButton) bindings[15] /* galleryLikeButton */
            , (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[12] /* galleryRatingBar */
            , (android.widget.TextView) bindings[13] /* galleryReviewContentTextView */
            , (android.widget.ImageView) bindings[10] /* galleryUserAvatarImageView */
            , (android.widget.TextView) bindings[11] /* galleryUserNameTextView */
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7] /* handleLayout */
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3] /* headerBar */
            );
        // Only the two views that are missing from the id table, the root and the cancel button,
        // have their tags cleared.
        this.gallery.setTag(null);
        this.galleryCancelButton.setTag(null);
        setRootTag(root);
        // Builds the listener with this binding as its Listener and source id 1. It is created
        // before invalidateAll so that it exists when the first pass attaches it, and the same
        // instance is reused on every later pass.
        mCallback = new com.dradadex.projectx.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag this binding uses. Setting it makes the next executeBindings attach
     * the click listener again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from the time invalidateAll sets bit 0x1 until executeBindings clears it.
     */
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
     * Returns true for every id without storing the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so a field change can never mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and cleared under the lock. When bit 0x1 is set, the same mCallback is
     * set again, and because setOnClickListener replaces the previous listener, repeated
     * invalidateAll calls do not stack listeners.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            this.galleryCancelButton.setOnClickListener(mCallback);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // the cancel button closes the gallery through the hosting activity's back handling
        if (callbackArg_0 != null) {
            // Runs only for a non-null view. sourceId is never read, so every id leads to the same
            // back action.
            android.content.Context context = callbackArg_0.getContext();
            // The context is cast to Activity before the null test, so it must be an Activity
            // context or the cast throws; a null context skips onBackPressed.
            if ((Activity) context != null) {
                ((Activity) context).onBackPressed();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
