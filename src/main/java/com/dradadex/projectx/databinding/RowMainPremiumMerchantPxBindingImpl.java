/*
 * Wires a row layout into one data binding object: a root ConstraintLayout, a title container
 * holding an included title binding, an included list binding and a see-more button. The
 * constructor locates every view through mapBindings using the static include and id tables. It
 * then links the two included bindings, tags the root and calls invalidateAll. Change notices from
 * the included bindings arrive in onFieldChange and set bits in mDirtyFlags. executeBindings
 * clears those bits and flushes both included bindings, because the row has no binding expressions
 * of its own.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class RowMainPremiumMerchantPxBindingImpl extends RowMainPremiumMerchantPxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in the bindings array: index 0 is the root, 1 the title container, 2 the
        // title include, 3 the list include and 4 the see-more button.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The view at index 0 includes row_x_rv_layoutmanager, whose binding is stored at index 3.
        sIncludes.setIncludes(0, 
            new String[] {"row_x_rv_layoutmanager"},
            new int[] {3},
            new int[] {R.layout.row_x_rv_layoutmanager});
        // The view at index 1 holds the row_x_main_title include, which is bound at index 2.
        sIncludes.setIncludes(1, 
            new String[] {"row_x_main_title"},
            new int[] {2},
            new int[] {R.layout.row_x_main_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // The button is found by id rather than by tag and placed at index 4.
        sViewsWithIds.put(R.id.mainPremiumMerchantSeeMoreButton, 4);
    }

    public RowMainPremiumMerchantPxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 5-element array, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowMainPremiumMerchantPxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: field 0 is the title binding and field 1 the
        // list binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding) bindings[3]
            , (com.dradadex.projectx.databinding.RowXMainTitleBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.mainPremiumMerchantConstraint.setTag(null);
        // Links the included binding to this parent, so its rebind requests are handled through
        // this binding.
        setContainedBinding(this.premiumMerchantListRv);
        setContainedBinding(this.rowXMainTitle);
        this.titleLayout.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding call on that view
        // returns it instead of building another.
        setRootTag(root);
        // Marks everything dirty so that a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 means the title changed, 0x2 the list changed and 0x4 a full
                // invalidation; assigning 0x4 alone replaces any earlier bits.
                mDirtyFlags = 0x4L;
        }
        // The included bindings are invalidated too, so the next pass rebinds them as well.
        rowXMainTitle.invalidateAll();
        premiumMerchantListRv.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits are checked first; after that the result is true if either included
        // binding still has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rowXMainTitle.hasPendingBindings()) {
            return true;
        }
        if (premiumMerchantListRv.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed down to both includes, so any LiveData they observe follows the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        rowXMainTitle.setLifecycleOwner(lifecycleOwner);
        premiumMerchantListRv.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the constructor's field order (0 is the title, 1 the list); an
        // unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRowXMainTitle((com.dradadex.projectx.databinding.RowXMainTitleBinding) object, fieldId);
            case 1 :
                return onChangePremiumMerchantListRv((com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowXMainTitle(com.dradadex.projectx.databinding.RowXMainTitleBinding RowXMainTitle, int fieldId) {
        // Only BR._all, a whole-binding invalidation, sets the bit. A true result tells the base
        // class to schedule a rebind, while false leaves it idle.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePremiumMerchantListRv(com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding PremiumMerchantListRv, int fieldId) {
        // Same rule as the title handler, using bit 0x2 for the list include.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes run, so a notice raised while they execute
            // sets fresh bits instead of being lost.
            mDirtyFlags = 0;
        }
        // The row has no expressions of its own, so only the included bindings are executed, title
        // first.
        executeBindingsOn(rowXMainTitle);
        executeBindingsOn(premiumMerchantListRv);
    }
    /**
     * Starts with every bit set, but once the superclass constructor returns, the constructor's
     * invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
