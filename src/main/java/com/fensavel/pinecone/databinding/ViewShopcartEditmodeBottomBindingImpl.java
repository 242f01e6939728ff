/*
 * Implements the edit-mode bottom bar binding. It maps the layout's views once and then keeps a
 * bit mask of pending changes. Setting isFromBuy123, directly or through setVariable, marks bit
 * 0x1 and requests a rebind, and invalidateAll marks bit 0x4. executeBindings takes a snapshot of
 * the mask and clears it under the object's lock, then picks the delete label's background and
 * text colour from the flag. The view model is stored but drives no view here.
 */
package com.fensavel.pinecone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.page.cart.CartFragmentViewModel;

public class ViewShopcartEditmodeBottomBindingImpl extends ViewShopcartEditmodeBottomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view with an id its slot in the bindings array. Slot 0 is the root and slot 1
        // the delete label; both are found by tag instead, which makes five slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.borderLine, 2);
        sViewsWithIds.put(R.id.select_all_checkbox, 3);
        sViewsWithIds.put(R.id.select_all_text, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewShopcartEditmodeBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewShopcartEditmodeBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag used to find this view during mapping; the root view carries one too.
        this.deleteText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting mask is replaced by 0x4 and
        // the first pass recomputes everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Any other ID returns false, telling the caller the variable does not belong to this
        // layout.
        if (14 == variableId) {
            setIsFromBuy123((Boolean) variable);
        }
        else if (42 == variableId) {
            setViewmodel((CartFragmentViewModel) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable CartFragmentViewModel Viewmodel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so this
        // change alone triggers no view update.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The setters use this same lock, so a change made while this pass runs stays in the mask
        // for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFromBuy123 = mIsFromBuy123;
        android.graphics.drawable.Drawable isFromBuy123Int2IntDexCompatGetDrawableDeleteTextAndroidContentContextIsFromBuy123R_drawable_stroke_corners_buy123_4R_drawable_stroke_corners_pcone_4 = null;
        int isFromBuy123Int6Int3Int5 = 0;

        // 0x5 matches either a changed flag (0x1) or a full invalidate (0x4). For example, after
        // invalidateAll the mask is 0x4, and 0x4 & 0x5 = 4, so both values are recomputed even
        // while the flag is still null.
        if ((dirtyFlags & 0x5L) != 0) {

                // a null isFromBuy123 counts as false
                boolean isFromBuy123Unboxed = ViewDataBinding.safeUnbox(isFromBuy123);
            if ((dirtyFlags & 0x5L) != 0) {
                if(isFromBuy123Unboxed) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }
                // True selects stroke_corners_buy123_4; false or null selects
                // stroke_corners_pcone_4.
                isFromBuy123Int2IntDexCompatGetDrawableDeleteTextAndroidContentContextIsFromBuy123R_drawable_stroke_corners_buy123_4R_drawable_stroke_corners_pcone_4 = androidx.appcompat.content.res.AppCompatResources.getDrawable(deleteText.getContext(), ((isFromBuy123Unboxed) ? R.drawable.stroke_corners_buy123_4 : R.drawable.stroke_corners_pcone_4));
                // True gives color_orange_f6b and anything else gives color_red_f7422f, so the
                // background and the text colour always switch together.
                isFromBuy123Int6Int3Int5 = ((isFromBuy123Unboxed) ? (getColorFromResource(deleteText, R.color.color_orange_f6b)) : (getColorFromResource(deleteText, R.color.color_red_f7422f)));
        }
        if ((0x5L & dirtyFlags) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.deleteText, isFromBuy123Int2IntDexCompatGetDrawableDeleteTextAndroidContentContextIsFromBuy123R_drawable_stroke_corners_buy123_4R_drawable_stroke_corners_pcone_4);
            this.deleteText.setTextColor(isFromBuy123Int6Int3Int5);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
