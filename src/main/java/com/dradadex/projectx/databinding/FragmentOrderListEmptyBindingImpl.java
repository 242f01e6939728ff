/*
 * Binds the empty-order-list layout to one nullable Boolean flag, switching the illustration, the
 * button background and the button text between two fixed sets. Setting the flag or calling
 * invalidateAll sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the lock and, if either bit was set, applies all three values at once. A
 * null flag counts as false, so the second set of resources shows until true is supplied.
 */
package com.dradadex.projectx.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class FragmentOrderListEmptyBindingImpl extends FragmentOrderListEmptyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the hint text view is found by id, and it lands in binding slot 3, which matches
        // the cast in the private constructor.
        sViewsWithIds.put(R.id.order_list_empty_hint, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentOrderListEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array from the inflated tree: slot 0 the root layout, 1 the
        // image, 2 the text view this class binds, 3 the hint.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentOrderListEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers used to find these views during mapping.
        this.rootLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.orderListEmptyImage.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings apply every value even though no variable has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so the all-ones start value is dropped and exactly the
                // invalidateAll bit remains.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by the setter, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only isFromBuy123 is known here, and any other id returns false; a value that is not a
        // Boolean throws ClassCastException from the cast.
        if (BR.isFromBuy123 == variableId) {
            setIsFromBuy123((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFromBuy123(@Nullable java.lang.Boolean IsFromBuy123) {
        this.mIsFromBuy123 = IsFromBuy123;
        synchronized(this) {
            // Bit 0 marks the flag as changed, and the lock keeps this OR from racing the
            // read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isFromBuy123);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no outside change ever dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter that runs during binding sets
            // a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFromBuy123 = mIsFromBuy123;
        Drawable isFromBuy123OrderListEmptyImage = null;
        Drawable isFromBuy123MboundView2Background = null;
        java.lang.String isFromBuy123MboundView2Text = null;

        // Mask 0x3 covers both the setter bit and the invalidateAll bit; with neither set, nothing
        // is read or written.
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null Boolean into false, so null picks the same resources as
            // false.
            boolean safeUnboxIsFromBuy123 = ViewDataBinding.safeUnbox(isFromBuy123);
            if ((dirtyFlags & 0x3L) != 0) {
                if (safeUnboxIsFromBuy123) {
                        dirtyFlags |= 0xa8L;
                }
                else {
                        dirtyFlags |= 0x54L;
                }
            }

            // Example: with null or false, the image gets the pcone drawable, the background the
            // pcone button drawable and the text the second string; with true, it gets the buy123
            // counterparts.
            isFromBuy123OrderListEmptyImage = AppCompatResources.getDrawable(orderListEmptyImage.getContext(), safeUnboxIsFromBuy123 ? R.drawable.ic_order_list_empty_buy123 : R.drawable.ic_order_list_empty_pcone);
            isFromBuy123MboundView2Background = AppCompatResources.getDrawable(mboundView2.getContext(), safeUnboxIsFromBuy123 ? R.drawable.custom_theme_button_px : R.drawable.custom_pcone_theme_button_px);
            isFromBuy123MboundView2Text = safeUnboxIsFromBuy123 ? "\u8d95\u5feb\u901b\u901b\u751f\u6d3b\u597d\u7269" : "\u901b\u901b\u4eba\u6c23\u5546\u54c1";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The three values are applied together, so the image, background and text never show
            // a mix of the two states.
            ViewBindingAdapter.setBackground(mboundView2, isFromBuy123MboundView2Background);
            TextViewBindingAdapter.setText(mboundView2, isFromBuy123MboundView2Text);
            ImageViewBindingAdapter.setImageDrawable(orderListEmptyImage, isFromBuy123OrderListEmptyImage);
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFromBuy123
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
