/*
 * Connects the gallery fragment layout to its views and makes the cancel button go back.
 * mapBindings fills a seven-slot array: slots 2 to 6 come from the id table below, while slots 0
 * and 1, the root layout and the cancel button, have no id entry and are found by their binding
 * tags. The only dirty bit, 0x1, is set by invalidateAll and consumed by executeBindings, which
 * attaches the click callback that leads to _internalCallbackOnClick.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.R;

public class XprojGalleryFragmentBindingImpl extends XprojGalleryFragmentBinding implements com.dradadex.projectx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array, so these numbers must match
        // the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.galleryImagesViewPager2, 2);
        sViewsWithIds.put(R.id.headerBar, 3);
        sViewsWithIds.put(R.id.galleryIndexTextView, 4);
        sViewsWithIds.put(R.id.galleryImageDescTextView, 5);
        sViewsWithIds.put(R.id.galleryBottomImagesRv, 6);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public XprojGalleryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private XprojGalleryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which is why onFieldChange has nothing to track.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Clearing the tags on the two tag-found views removes their binding markers once they are
        // captured.
        this.gallery.setTag(null);
        this.galleryCancelButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dradadex.projectx.generated.callback.OnClickListener(this, 1);
        // Sets the single dirty bit so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter called during the pass
            // marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True on the first pass or after invalidateAll; the same listener object is attached each
        // time.
        if ((dirtyFlags & 0x1L) != 0) {
            this.galleryCancelButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        if (callbackArg_0 != null) {
            if (callbackArg_0.getContext() != null) {
                // The view's context is cast to Activity, so the button must sit in an
                // Activity-hosted view for the back call to reach it.
                if (((android.app.Activity) callbackArg_0.getContext()) != null) {
                    ((android.app.Activity) callbackArg_0.getContext()).onBackPressed();
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
