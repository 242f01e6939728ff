/*
 * Implements the auto-complete fragment binding. It maps the layout's views into the base class
 * fields and turns isBuy123Style into two drawables and one string. setIsBuy123Style and
 * invalidateAll set bits in mDirtyFlags and schedule a rebind. executeBindings takes a snapshot of
 * those bits and, when either bit is set, picks either the buy123 or the pcone resources for the
 * background bar and the empty-state views. Nothing in the layout is observed, so onFieldChange
 * has no work to do.
 */
package com.dradadex.projectx.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class XprojAutoCompleteFragmentBindingImpl extends XprojAutoCompleteFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // Views with ids take slots 4 to 14; slots 0 to 3 hold the root and the three views that
        // executeBindings updates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dradadex.projectx.R.id.searchPageBackgroundMotionLayout, 4);
        sViewsWithIds.put(com.dradadex.projectx.R.id.xProjAutoSuggestionPageHotKeywordRecyclerView, 5);
        sViewsWithIds.put(com.dradadex.projectx.R.id.autoCompleteNestedScrollView, 6);
        sViewsWithIds.put(com.dradadex.projectx.R.id.autoCompleteCardView, 7);
        sViewsWithIds.put(com.dradadex.projectx.R.id.xProjAutoSuggestionPageAutoCompleteRecyclerView, 8);
        sViewsWithIds.put(com.dradadex.projectx.R.id.commodityCardView, 9);
        sViewsWithIds.put(com.dradadex.projectx.R.id.xProjAutoSuggestionPageRecommendTitleTextView, 10);
        sViewsWithIds.put(com.dradadex.projectx.R.id.xProjAutoSuggestionPageRecommendTitleDivider, 11);
        sViewsWithIds.put(com.dradadex.projectx.R.id.xProjAutoSuggestionPageCommodityRecyclerView, 12);
        sViewsWithIds.put(com.dradadex.projectx.R.id.xProjAutoCompleteEmptyView, 13);
        sViewsWithIds.put(com.dradadex.projectx.R.id.xProjAutoSuggestionPageEmptyTextView, 14);
    }

    public XprojAutoCompleteFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, one for each view the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private XprojAutoCompleteFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, which is why onFieldChange always returns false; the casts
        // follow the order of the base constructor's parameters, not the slot numbers.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the layout's binding tags on the four views in slots 0 to 3 before setRootTag
        // attaches this binding to root.
        this.autoSuggestionContraintLayout.setTag(null);
        this.xProjAutoSuggestionPageBackgroundImageView.setTag(null);
        this.xProjAutoSuggestionPageBackgroundTextView.setTag(null);
        this.xProjAutoSuggestionPageEmptyImageView.setTag(null);
        setRootTag(root);
        // If no style has been set yet, the first pass unboxes null to false and applies the pcone
        // resources.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 lies inside mask 0x3, so a full rebind runs even when the style was never
                // set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only this binding's own flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only isBuy123Style is accepted and other ids return false; a non-Boolean value throws
        // ClassCastException at the cast.
        if (BR.isBuy123Style == variableId) {
            setIsBuy123Style((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsBuy123Style(@Nullable java.lang.Boolean IsBuy123Style) {
        this.mIsBuy123Style = IsBuy123Style;
        synchronized(this) {
            // Flag 0 lies inside mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isBuy123Style);
        super.requestRebind();
    }

    @Override
    @SuppressLint("UnsafeOptInUsageError")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a style change made during the pass
            // sets a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so all three resources come from the same value even if the
        // setter runs during the pass.
        java.lang.Boolean isBuy123Style = mIsBuy123Style;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableXprojAutoCompleteFragmentBuy123StyleBgSearchInputPageBackgroundBarBuy123XprojAutoCompleteFragmentBuy123StyleBgSearchInputPageBackgroundBarPcone = null;
        java.lang.String viewDataBindingSafeUnboxIsBuy123StyleComDradadexProjectxXprojSearchInputPageBgBarTextBuy123XprojSearchInputPageBgBarTextPcone = null;
        boolean viewDataBindingSafeUnboxIsBuy123Style = false;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableXprojAutoCompleteFragmentBuy123StyleIcAutoSuggestEmptyViewBuy123IcAutoSuggestEmptyViewPcone = null;

        // 0x3 covers flag 0 (style set) and flag 1 (invalidateAll).
        if ((dirtyFlags & 0x3L) != 0) {



                    // read ViewDataBinding.safeUnbox(isBuy123Style)
                    viewDataBindingSafeUnboxIsBuy123Style = androidx.databinding.ViewDataBinding.safeUnbox(isBuy123Style);
            // Bits 2 to 7 are set only in the local dirtyFlags copy: 0x8, 0x20 and 0x80 for
            // buy123, and 0x4, 0x10 and 0x40 for pcone; mDirtyFlags itself is not touched.
            if((dirtyFlags & 0x3L) != 0) {
                // mark the resource branches chosen by isBuy123Style
                if (viewDataBindingSafeUnboxIsBuy123Style) {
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
            if ((dirtyFlags & 0x3L) != 0) {
                    // Example: Boolean.TRUE unboxes to true and loads
                    // bg_search_input_page_background_bar_buy123, while null or FALSE unboxes to
                    // false and loads the pcone drawable; the drawable is loaded through the
                    // target view's own context.
                    androidxAppcompatResourcesGetDrawableXprojAutoCompleteFragmentBuy123StyleBgSearchInputPageBackgroundBarBuy123XprojAutoCompleteFragmentBuy123StyleBgSearchInputPageBackgroundBarPcone = viewDataBindingSafeUnboxIsBuy123Style ? androidx.appcompat.content.res.AppCompatResources.getDrawable(xProjAutoSuggestionPageBackgroundImageView.getContext(), R.drawable.bg_search_input_page_background_bar_buy123) : androidx.appcompat.content.res.AppCompatResources.getDrawable(xProjAutoSuggestionPageBackgroundImageView.getContext(), R.drawable.bg_search_input_page_background_bar_pcone);
                    // The same choice picks the bar text, read from the text view's resources.
                    viewDataBindingSafeUnboxIsBuy123StyleComDradadexProjectxXprojSearchInputPageBgBarTextBuy123XprojSearchInputPageBgBarTextPcone = viewDataBindingSafeUnboxIsBuy123Style ? xProjAutoSuggestionPageBackgroundTextView.getResources().getString(R.string.xproj_search_input_page_bg_bar_text_buy123) : xProjAutoSuggestionPageBackgroundTextView.getResources().getString(R.string.xproj_search_input_page_bg_bar_text_pcone);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    // The empty-state icon follows the same rule: buy123 when true, pcone when
                    // false or null.
                    androidxAppcompatResourcesGetDrawableXprojAutoCompleteFragmentBuy123StyleIcAutoSuggestEmptyViewBuy123IcAutoSuggestEmptyViewPcone = viewDataBindingSafeUnboxIsBuy123Style ? androidx.appcompat.content.res.AppCompatResources.getDrawable(xProjAutoSuggestionPageEmptyImageView.getContext(), R.drawable.ic_auto_suggest_empty_view_buy123) : androidx.appcompat.content.res.AppCompatResources.getDrawable(xProjAutoSuggestionPageEmptyImageView.getContext(), R.drawable.ic_auto_suggest_empty_view_pcone);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The views are set only when the style changed or a full invalidate ran; otherwise
            // they keep the resources they already have.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.xProjAutoSuggestionPageBackgroundImageView, androidxAppcompatResourcesGetDrawableXprojAutoCompleteFragmentBuy123StyleBgSearchInputPageBackgroundBarBuy123XprojAutoCompleteFragmentBuy123StyleBgSearchInputPageBackgroundBarPcone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.xProjAutoSuggestionPageBackgroundTextView, viewDataBindingSafeUnboxIsBuy123StyleComDradadexProjectxXprojSearchInputPageBgBarTextBuy123XprojSearchInputPageBgBarTextPcone);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.xProjAutoSuggestionPageEmptyImageView, androidxAppcompatResourcesGetDrawableXprojAutoCompleteFragmentBuy123StyleIcAutoSuggestEmptyViewBuy123IcAutoSuggestEmptyViewPcone);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing can reach this method to mark the binding dirty.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isBuy123Style
        flag 1 (0x2L): null
        flags 2-7 (0x4L-0x80L): branches of ViewDataBinding.safeUnbox(isBuy123Style)
    flag mapping end*/
}
