/*
 * Binds the search action bar layout to its variables through a bit mask of dirty flags. A setter
 * that affects the screen records a bit and requests a rebind, and executeBindings later reads the
 * mask to choose which views to refresh. The isFromBuy123 value picks background, tints, the clear
 * icon drawable and the hint color, and it is also forwarded to the included cart icon binding.
 * The hint text goes to the edit text. The included binding is registered as contained, so
 * invalidation, pending checks, lifecycle owner and execution are all forwarded to it.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class ViewActionbarSearchActivityBindingImpl extends ViewActionbarSearchActivityBinding {

    /**
     * Describes the one include: slot 5, the searchBarIcons container, receives
     * view_icon_cart_layout_projx, whose binding is stored at index 6 of the twelve-entry bindings
     * array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(5, 
            new String[] {"view_icon_cart_layout_projx"},
            new int[] {6},
            new int[] {com.dradadex.projectx.R.layout.view_icon_cart_layout_projx});
        // Views that have an id but no binding expression, mapped to slots 7 to 11 of the bindings
        // array; slots 0 to 5 are found by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dradadex.projectx.R.id.searchPageBackArrowIconImageView, 7);
        sViewsWithIds.put(com.dradadex.projectx.R.id.searchViewTextView, 8);
        sViewsWithIds.put(com.dradadex.projectx.R.id.searchViewTagFlexBoxLayout, 9);
        sViewsWithIds.put(com.dradadex.projectx.R.id.searchPageCancelTextView, 10);
        sViewsWithIds.put(com.dradadex.projectx.R.id.pointHeaderView, 11);
    }

    public ViewActionbarSearchActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a twelve-slot array, and the private
        // constructor casts its entries into typed fields by index. These indices must agree with
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewActionbarSearchActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dradadex.projectx.databinding.ViewIconCartLayoutProjxBinding) bindings[6]
            , (com.dradadex.projectx.widget.PointCustomView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.flexbox.FlexboxLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Registers the included binding as local field 0, which is why the base receives a local
        // field count of 1 and onFieldChange handles id 0.
        setContainedBinding(this.iconCartLayout);
        // Clears the lookup tags that mapBindings used to find these views, then tags the root
        // with this binding before scheduling the first full bind.
        this.searchBarIcons.setTag(null);
        this.searchPageActionbar.setTag(null);
        this.searchPageSearchViewLayout.setTag(null);
        this.searchViewClearIconImageView.setTag(null);
        this.searchViewEditText.setTag(null);
        this.searchViewSearchIconImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the mask. Bit 0x20 stands for everything, and every
                // mask tested in executeBindings includes it, so the next pass refreshes all
                // views.
                mDirtyFlags = 0x20L;
        }
        iconCartLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any local dirty bit is set or if the included binding has its own
            // pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iconCartLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a BR variable id to its typed setter. A wrong value type throws
        // ClassCastException, and an unknown id returns false so the caller can tell it was not
        // handled.
        boolean variableSet = true;
        if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else if (BR.actionBarTitle == variableId) {
            setActionBarTitle((java.lang.String) variable);
        }
        else if (BR.searchBarHintText == variableId) {
            setSearchBarHintText((java.lang.String) variable);
        }
        else if (BR.isFromBuy123 == variableId) {
            setIsFromBuy123((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This setter and setActionBarTitle only store the value. They set no dirty bit and request no
     * rebind, and executeBindings does not read these fields, so no view changes from them.
     */
    @Override
    public void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitializedManager) {
        this.mProjectXInitializedManager = ProjectXInitializedManager;
    }
    @Override
    public void setActionBarTitle(@Nullable java.lang.String ActionBarTitle) {
        this.mActionBarTitle = ActionBarTitle;
    }
    @Override
    public void setSearchBarHintText(@Nullable java.lang.String SearchBarHintText) {
        this.mSearchBarHintText = SearchBarHintText;
        // Bit 0x8 marks the hint dirty; setting it under the lock keeps it from being lost while
        // executeBindings swaps the mask out.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.searchBarHintText);
        super.requestRebind();
    }
    @Override
    public void setIsFromBuy123(@Nullable java.lang.Boolean IsFromBuy123) {
        this.mIsFromBuy123 = IsFromBuy123;
        // Bit 0x10 marks the flag dirty, which drives every theme-dependent view and the included
        // binding on the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isFromBuy123);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so observed values inside the included layout follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        iconCartLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIconCartLayout((com.dradadex.projectx.databinding.ViewIconCartLayoutProjxBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIconCartLayout(com.dradadex.projectx.databinding.ViewIconCartLayoutProjxBinding IconCartLayout, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1 and reports true; other field ids
        // from the included binding are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                        mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the mask and zeroes it under the lock. A setter running during this pass sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchBarHintText = mSearchBarHintText;
        java.lang.Boolean isFromBuy123 = mIsFromBuy123;
        boolean isFromBuy123JavaLangBooleanFalse = false;
        int isFromBuy123BooleanColorRedF96859ColorColorOrangeFF8933 = 0;
        android.graphics.drawable.Drawable isFromBuy123BooleanSearchViewClearIconImageViewAndroidContentContextGetStringSearchViewClearIconImageViewAndroidContentContextGetDrawableSearchViewClearIconImageViewAndroidContentContextGetDrawableIcCancelRoundColoredPcone = null;

        // Runs when the flag or a full invalidate is dirty. safeUnbox turns a null flag into
        // false, so null picks the same color and drawable as false.
        if ((dirtyFlags & 0x30L) != 0) {



                // read isFromBuy123
                isFromBuy123JavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isFromBuy123);
            if((dirtyFlags & 0x30L) != 0) {
                if(isFromBuy123JavaLangBooleanFalse) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read isFromBuy123 ? @color/color_orange_ff8933 : @color/color_red_f96859
                isFromBuy123BooleanColorRedF96859ColorColorOrangeFF8933 = ((isFromBuy123JavaLangBooleanFalse) ? (getColorFromResource(searchViewEditText, R.color.color_orange_ff8933)) : (getColorFromResource(searchViewEditText, R.color.color_red_f96859)));
                // read isFromBuy123 ? @drawable/ic_cancel_round_colored_buy123 : @drawable/ic_cancel_round_colored_pcone
                isFromBuy123BooleanSearchViewClearIconImageViewAndroidContentContextGetStringSearchViewClearIconImageViewAndroidContentContextGetDrawableSearchViewClearIconImageViewAndroidContentContextGetDrawableIcCancelRoundColoredPcone = AppCompatResources.getDrawable(searchViewClearIconImageView.getContext(), (isFromBuy123JavaLangBooleanFalse) ? R.drawable.ic_cancel_round_colored_buy123 : R.drawable.ic_cancel_round_colored_pcone);
        }
        // Example: after only setIsFromBuy123(true) the mask is 0x10. Since 0x10 & 0x30 is
        // nonzero, this block applies the true-branch color, drawable and tints. Since 0x10 & 0x28
        // is zero, the hint is left alone.
        if ((dirtyFlags & 0x30L) != 0) {

            this.iconCartLayout.setIsFromBuy123(isFromBuy123);
            com.dradadex.projectx.utils.BindAdapterKt.setThemeBackgroundColor(this.searchPageActionbar, isFromBuy123JavaLangBooleanFalse);
            com.dradadex.projectx.utils.BindAdapterKt.setSearchBarBackgroundSelectorColor(this.searchPageSearchViewLayout, isFromBuy123JavaLangBooleanFalse);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.searchViewClearIconImageView, isFromBuy123BooleanSearchViewClearIconImageViewAndroidContentContextGetStringSearchViewClearIconImageViewAndroidContentContextGetDrawableSearchViewClearIconImageViewAndroidContentContextGetDrawableIcCancelRoundColoredPcone);
            com.dradadex.projectx.utils.BindAdapterKt.setSearchBarClearIconTint(this.searchViewClearIconImageView, isFromBuy123JavaLangBooleanFalse);
            this.searchViewEditText.setHintTextColor(isFromBuy123BooleanColorRedF96859ColorColorOrangeFF8933);
            com.dradadex.projectx.utils.BindAdapterKt.setSearchBarIconTint(this.searchViewSearchIconImageView, isFromBuy123JavaLangBooleanFalse);
        }
        // Bit 0x8 or the full-bind bit; after only setSearchBarHintText the mask is 0x8, which
        // skips the theme block above and reaches just this line.
        if ((dirtyFlags & 0x28L) != 0) {

            this.searchViewEditText.setHint(searchBarHintText);
        }
        // Runs the included layout's pending bindings in the same pass, including the flag handed
        // to it above.
        executeBindingsOn(iconCartLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
