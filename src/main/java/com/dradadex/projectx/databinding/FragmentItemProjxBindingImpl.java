/*
 * Binds the item-page layout's views into typed fields and passes two values, isFromBuy123 and the
 * ProjectXInitializedManager, on to the included action-bar binding. The static tables tell
 * mapBindings where each view goes in a 25-slot array. The private constructor hands those slots
 * to the parent and registers the action bar as observed field 0. Each setter stores its value,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits, pushes only the changed values into the action bar, then runs the action bar's pending
 * bindings.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class FragmentItemProjxBindingImpl extends FragmentItemProjxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size matches the 25 slots given to mapBindings; setIncludes says the view in slot 0
        // contains the action-bar include, whose binding is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"actionbar_item_projx_buy123"},
            new int[] {3},
            new int[] {R.layout.actionbar_item_projx_buy123});
        // Maps view ids to slots; slots 0, 1 and 3 are not listed here, so mapBindings fills them
        // without an id lookup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_item_loading_skeleton, 2);
        sViewsWithIds.put(R.id.rv_main, 4);
        sViewsWithIds.put(R.id.anchorsLayout, 5);
        sViewsWithIds.put(R.id.anchors, 6);
        sViewsWithIds.put(R.id.tab_commodity, 7);
        sViewsWithIds.put(R.id.tab_package, 8);
        sViewsWithIds.put(R.id.tab_description, 9);
        sViewsWithIds.put(R.id.tab_ratting, 10);
        sViewsWithIds.put(R.id.view7, 11);
        sViewsWithIds.put(R.id.row_guaguacard_countdown, 12);
        sViewsWithIds.put(R.id.cl_buy, 13);
        sViewsWithIds.put(R.id.iv_favour, 14);
        sViewsWithIds.put(R.id.iv_add_to_cart, 15);
        sViewsWithIds.put(R.id.btn_buy_barrier, 16);
        sViewsWithIds.put(R.id.cl_btn_buy, 17);
        sViewsWithIds.put(R.id.btn_buy, 18);
        sViewsWithIds.put(R.id.alcoholWarningLabelLayout, 19);
        sViewsWithIds.put(R.id.alcoholWarningLabelTextView1, 20);
        sViewsWithIds.put(R.id.alcoholWarningLabelImageView, 21);
        sViewsWithIds.put(R.id.alcoholWarningLabelTextView2, 22);
        sViewsWithIds.put(R.id.cl_shimmer, 23);
        sViewsWithIds.put(R.id.page_event_view, 24);
    }

    public FragmentItemProjxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into the slot array first, because the parent constructor takes
        // the views as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentItemProjxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the action bar only; slot 2 holds a plain
        // view wrapped with ItemLoadingSkeletonBinding.bind, and the argument is null when that
        // slot is empty.
        super(bindingComponent, root, 1
            , (com.dradadex.projectx.databinding.ActionbarItemProjxBuy123Binding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , bindings[2] != null ? com.dradadex.projectx.databinding.ItemLoadingSkeletonBinding.bind((android.view.View) bindings[2]) : null
            , (com.dradadex.projectx.widget.PageEventView) bindings[24]
            , (com.dradadex.projectx.widget.RowGuaguacardCountDown) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.tabs.TabItem) bindings[7]
            , (com.google.android.material.tabs.TabItem) bindings[9]
            , (com.google.android.material.tabs.TabItem) bindings[8]
            , (com.google.android.material.tabs.TabItem) bindings[10]
            , (android.view.View) bindings[11]
            );
        setContainedBinding(this.actionbar);
        // Clears the tags that were used to locate these views.
        this.clItem.setTag(null);
        this.itemLoadingSkeleton.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting value of mDirtyFlags with 0x10, so the first
        // executeBindings pushes both values to the action bar even if no setter was called: 0x10
        // matches both masks 0x18 and 0x12.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than adding to them; 0x10 is part of every mask in
                // executeBindings, so it forces every push.
                mDirtyFlags = 0x10L;
        }
        actionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so the caller can tell the variable is not part of this
        // layout; an Integer for actionbarLayout is unboxed to int, so null throws a
        // NullPointerException there.
        boolean variableSet = true;
        if (BR.isFromBuy123 == variableId) {
            setIsFromBuy123((java.lang.Boolean) variable);
        }
        else if (BR.actionbarLayout == variableId) {
            setActionbarLayout((java.lang.Integer) variable);
        }
        else if (BR.projectXInitManager == variableId) {
            setProjectXInitManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isFromBuy123);
        super.requestRebind();
    }
    @Override
    public void setActionbarLayout(int ActionbarLayout) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read it.
        this.mActionbarLayout = ActionbarLayout;
    }
    @Override
    public void setProjectXInitManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitManager) {
        this.mProjectXInitManager = ProjectXInitManager;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.projectXInitManager);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included action bar the same lifecycle owner.
        actionbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionbar((com.dradadex.projectx.databinding.ActionbarItemProjxBuy123Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionbar(com.dradadex.projectx.databinding.ActionbarItemProjxBuy123Binding Actionbar, int fieldId) {
        // Only a change of the whole included binding (BR._all) sets bit 0x1; no mask below tests
        // 0x1, but executeBindingsOn still runs for the action bar.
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
        // Reads and clears the flags under the same lock the setters use, so a setter that runs
        // after this point sets its bit again for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFromBuy123 = mIsFromBuy123;
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitManager = mProjectXInitManager;

        // 0x18 is 0x10 or 0x8, so the manager is pushed after invalidateAll or
        // setProjectXInitManager; flags of 0x2 alone, from setIsFromBuy123, skip this block and
        // match only the next one.
        if ((dirtyFlags & 0x18L) != 0) {
            this.actionbar.setProjectXInitManager(projectXInitManager);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.actionbar.setIsFromBuy123(isFromBuy123);
        }
        // Runs the action bar's own pending bindings after its values were updated, so it uses
        // them in the same pass.
        executeBindingsOn(actionbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: actionbar
        0x2L: isFromBuy123
        0x8L: projectXInitManager
        0x10L: null
    flag mapping end*/
}
