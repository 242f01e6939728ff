/*
 * Binds xproj_auto_suggestion_fragment and turns its one variable, isBuy123Style, into the
 * background bar text. The setter stores the value, sets flag 0x1 and requests a rebind.
 * executeBindings then reads and clears the flags under the lock, unboxes the value and writes one
 * of two string resources into the background TextView. Construction maps ten slots, clears the
 * tags on the root and that TextView, and runs invalidateAll, so the text is set once even before
 * any variable is given.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

/**
 * Maps the views of xproj_auto_suggestion_fragment.
 */
public class XprojAutoSuggestionFragmentBindingImpl extends XprojAutoSuggestionFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 9 come from ids. Slot 0 is the root, and slot 1 is the background TextView,
        // the one view the binding writes to, which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchPageBackgroundMotionLayout, 2);
        sViewsWithIds.put(R.id.xProjAutoSuggestionPageHotKeywordRecyclerView, 3);
        sViewsWithIds.put(R.id.autoCompleteNestedScrollView, 4);
        sViewsWithIds.put(R.id.xProjAutoSuggestionPageAutoCompleteRecyclerView, 5);
        sViewsWithIds.put(R.id.commodityCardView, 6);
        sViewsWithIds.put(R.id.xProjAutoSuggestionPageRecommendTitleTextView, 7);
        sViewsWithIds.put(R.id.xProjAutoSuggestionPageCommodityRecyclerView, 8);
        sViewsWithIds.put(R.id.xProjAutoCompleteEmptyView, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public XprojAutoSuggestionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root, the background TextView and the eight id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private XprojAutoSuggestionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields: isBuy123Style is a plain Boolean, so changes arrive only through its
        // setter.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.xProjAutoSuggestionPageBackgroundTextView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. executeBindings tests 0x3, which includes it, so
                // the first pass sets the text while isBuy123Style is still null.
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
        // Any other id returns false, letting the caller know the variable was not taken.
        if (BR.isBuy123Style == variableId) {
            setIsBuy123Style((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsBuy123Style(@Nullable java.lang.Boolean IsBuy123Style) {
        this.mIsBuy123Style = IsBuy123Style;
        synchronized(this) {
            // Marks the value as changed; the text is written on the next executeBindings pass,
            // not here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isBuy123Style);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isBuy123Style = mIsBuy123Style;
        boolean isBuy123StyleUnboxed = false;
        java.lang.String backgroundText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null Boolean into false. For example, null or FALSE selects the
            // _pcone string, and TRUE selects the _buy123 string.
            isBuy123StyleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isBuy123Style);
            backgroundText = isBuy123StyleUnboxed ? xProjAutoSuggestionPageBackgroundTextView.getResources().getString(R.string.xproj_search_input_page_bg_bar_text_buy123) : xProjAutoSuggestionPageBackgroundTextView.getResources().getString(R.string.xproj_search_input_page_bg_bar_text_pcone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.xProjAutoSuggestionPageBackgroundTextView, backgroundText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isBuy123Style
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
