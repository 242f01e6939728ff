/*
 * Binds the search screen layout and switches its look on one nullable Boolean variable,
 * isBuy123Style. At construction it maps the layout's views into an 18-slot array and hands them
 * to the parent binding. The variable picks two paddings on filterLabelRv, the drawable of the
 * empty-result image and whether the result tab layout is shown. Setting the variable, through
 * setVariable or setIsBuy123Style, sets bit 0x1 of mDirtyFlags and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the object's lock
 * and applies all four values when either bit is set, so the views change only during a rebind
 * pass.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class XprojSearchFragmentBindingImpl extends XprojSearchFragmentBinding  {

    /**
     * Null because this layout includes no other layouts, so mapBindings gets nothing to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id-only view a fixed slot from 4 to 17. Slots 0 to 3 are not listed here: they
     * hold the root and the three views that executeBindings writes to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.dradadex.projectx.R.id.xSearchFilterTabIconContainer, 4);
        sViewsWithIds.put(com.dradadex.projectx.R.id.searchedCommodityRv, 5);
        sViewsWithIds.put(com.dradadex.projectx.R.id.xProjSearchResultEmptyView, 6);
        sViewsWithIds.put(com.dradadex.projectx.R.id.xProjSearchResultEmptyTextView, 7);
        sViewsWithIds.put(com.dradadex.projectx.R.id.xProjSearchResultEmptyButton, 8);
        sViewsWithIds.put(com.dradadex.projectx.R.id.pageEventView, 9);
        sViewsWithIds.put(com.dradadex.projectx.R.id.filterDropDownMotionLayout, 10);
        sViewsWithIds.put(com.dradadex.projectx.R.id.filterDropDownGrayBg, 11);
        sViewsWithIds.put(com.dradadex.projectx.R.id.dropDownCardView, 12);
        sViewsWithIds.put(com.dradadex.projectx.R.id.categoryLabelRv, 13);
        sViewsWithIds.put(com.dradadex.projectx.R.id.buttonDivider, 14);
        sViewsWithIds.put(com.dradadex.projectx.R.id.filterDropDownClearButton, 15);
        sViewsWithIds.put(com.dradadex.projectx.R.id.filterDropDownConfirmButton, 16);
        sViewsWithIds.put(com.dradadex.projectx.R.id.filterDropDownTopMask, 17);
    }

    /**
     * 18 is the length of the bindings array, one slot for each index from 0 to 17 that the
     * private constructor reads.
     */
    public XprojSearchFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the view type that the parent constructor declares at that position, so
     * every index here must agree with the id-to-slot table above; a wrong index gives a
     * ClassCastException or wires the wrong view. The 0 passed to super is the number of observed
     * local fields, which matches onFieldChange having none to handle.
     */
    private XprojSearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14] /* buttonDivider */
            , (androidx.recyclerview.widget.RecyclerView) bindings[13] /* categoryLabelRv */
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12] /* dropDownCardView */
            , (android.widget.Button) bindings[15] /* filterDropDownClearButton */
            , (android.widget.Button) bindings[16] /* filterDropDownConfirmButton */
            , (android.view.View) bindings[11] /* filterDropDownGrayBg */
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[10] /* filterDropDownMotionLayout */
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17] /* filterDropDownTopMask */
            , (androidx.recyclerview.widget.RecyclerView) bindings[2] /* filterLabelRv */
            , (com.dradadex.projectx.widget.PageEventView) bindings[9] /* pageEventView */
            , (androidx.recyclerview.widget.RecyclerView) bindings[5] /* searchedCommodityRv */
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0] /* xProjSearch */
            , (android.widget.Button) bindings[8] /* xProjSearchResultEmptyButton */
            , (android.widget.ImageView) bindings[3] /* xProjSearchResultEmptyImageView */
            , (android.widget.TextView) bindings[7] /* xProjSearchResultEmptyTextView */
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6] /* xProjSearchResultEmptyView */
            , (com.google.android.material.tabs.TabLayout) bindings[1] /* xProjSearchedResultTabLayout */
            , (android.widget.LinearLayout) bindings[4] /* xSearchFilterTabIconContainer */
            );
        // Clears the tags only on the root and the three views that receive values; the id-mapped
        // views keep their tags.
        this.filterLabelRv.setTag(null);
        this.xProjSearch.setTag(null);
        this.xProjSearchResultEmptyImageView.setTag(null);
        this.xProjSearchedResultTabLayout.setTag(null);
        // Stores this binding on the root view. The invalidateAll that follows schedules the first
        // pass, so the views get the default style before any variable is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns bit 0x2 instead of OR-ing it in. executeBindings treats this bit like a variable
     * change. The lock stops this write from interleaving with executeBindings reading and
     * clearing the flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings to clear it.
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
     * Only BR.isBuy123Style is accepted; any other id returns false and leaves the state
     * unchanged. The value is cast to Boolean, so passing any other object type throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isBuy123Style == variableId) {
            setIsBuy123Style((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value first and then sets bit 0x1, so the next pass re-applies the style. Null is
     * allowed and later unboxes to false.
     */
    public void setIsBuy123Style(@Nullable java.lang.Boolean IsBuy123Style) {
        this.mIsBuy123Style = IsBuy123Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the property changed. requestRebind schedules
        // executeBindings and does not run it here.
        notifyPropertyChanged(BR.isBuy123Style);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the flags and zeroes them inside the lock, so a setter call during this pass sets
     * fresh bits and triggers another pass instead of being lost. Example: right after
     * construction the flags are 0x2 and 0x2 & 0x3 is nonzero. mIsBuy123Style is null and unboxes
     * to false, so filterLabelRv gets filter_label_rv_padding_start and
     * filter_label_rv_padding_bottom, the image gets ic_auto_suggest_empty_view_pcone, and the tab
     * layout becomes GONE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all four choices below use the same value.
        java.lang.Boolean IsBuy123Style = mIsBuy123Style;
        // These defaults are never written to the views, because the write block below checks the
        // same 0x3 mask as the block that computes the real values.
        boolean androidxDatabindingViewDataBindingSafeUnboxIsBuy123Style = false;
        float isBuy123StylePaddingStartFilterLabelRvPaddingStartBuy123FilterLabelRvPaddingStart = 0f;
        float isBuy123StylePaddingBottomFilterLabelRvPaddingBottomBuy123FilterLabelRvPaddingBottom = 0f;
        android.graphics.drawable.Drawable isBuy123StateListDrawableXprojSearchResultEmptyImageViewAndroidGetDrawableXprojSearchResultEmptyImageViewAndroidContent = null;
        int isBuy123StyleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // safeUnbox maps null to false, so a variable that was never set selects the
            // non-buy123 resources.
            androidxDatabindingViewDataBindingSafeUnboxIsBuy123Style = androidx.databinding.ViewDataBinding.safeUnbox(IsBuy123Style);
            if(androidxDatabindingViewDataBindingSafeUnboxIsBuy123Style) {
                    dirtyFlags |= 0x2a8L;
            }
            else {
                    dirtyFlags |= 0x154L;
            }

            if(androidxDatabindingViewDataBindingSafeUnboxIsBuy123Style) {
                    // getDimension returns pixels as a float, resolved through filterLabelRv's
                    // resources for the current configuration.
                    isBuy123StylePaddingStartFilterLabelRvPaddingStartBuy123FilterLabelRvPaddingStart = this.filterLabelRv.getResources().getDimension(R.dimen.filter_label_rv_padding_start_buy123);
            }
            else {
                    isBuy123StylePaddingStartFilterLabelRvPaddingStartBuy123FilterLabelRvPaddingStart = this.filterLabelRv.getResources().getDimension(R.dimen.filter_label_rv_padding_start);
            }

            if(androidxDatabindingViewDataBindingSafeUnboxIsBuy123Style) {
                    isBuy123StylePaddingBottomFilterLabelRvPaddingBottomBuy123FilterLabelRvPaddingBottom = this.filterLabelRv.getResources().getDimension(R.dimen.filter_label_rv_padding_bottom_buy123);
            }
            else {
                    isBuy123StylePaddingBottomFilterLabelRvPaddingBottomBuy123FilterLabelRvPaddingBottom = this.filterLabelRv.getResources().getDimension(R.dimen.filter_label_rv_padding_bottom);
            }

            if(androidxDatabindingViewDataBindingSafeUnboxIsBuy123Style) {
                    // The drawable is loaded through AppCompatResources with the image view's
                    // context, which also handles vector drawables on older platform versions.
                    isBuy123StateListDrawableXprojSearchResultEmptyImageViewAndroidGetDrawableXprojSearchResultEmptyImageViewAndroidContent = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.xProjSearchResultEmptyImageView.getContext(), R.drawable.ic_auto_suggest_empty_view_buy123);
            }
            else {
                    isBuy123StateListDrawableXprojSearchResultEmptyImageViewAndroidGetDrawableXprojSearchResultEmptyImageViewAndroidContent = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.xProjSearchResultEmptyImageView.getContext(), R.drawable.ic_auto_suggest_empty_view_pcone);
            }

            if(androidxDatabindingViewDataBindingSafeUnboxIsBuy123Style) {
                    // GONE takes the tab layout out of the layout entirely, not only out of sight.
                    isBuy123StyleViewVISIBLEViewGONE = android.view.View.VISIBLE;
            }
            else {
                    isBuy123StyleViewVISIBLEViewGONE = android.view.View.GONE;
            }
        }
        // Uses the same mask as the computing block, so the views are written only in a pass that
        // computed fresh values.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.filterLabelRv, isBuy123StylePaddingStartFilterLabelRvPaddingStartBuy123FilterLabelRvPaddingStart);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.filterLabelRv, isBuy123StylePaddingBottomFilterLabelRvPaddingBottomBuy123FilterLabelRvPaddingBottom);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.xProjSearchResultEmptyImageView, isBuy123StateListDrawableXprojSearchResultEmptyImageViewAndroidGetDrawableXprojSearchResultEmptyImageViewAndroidContent);
            this.xProjSearchedResultTabLayout.setVisibility(isBuy123StyleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
