/*
 * Concrete binding that maps the layout's 25 view slots into an array, hands them to the base
 * constructor, and pushes two variables into the included actionbar binding. Setters record a bit
 * in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * object's lock and forwards only the changed values to actionbar, then runs actionbar's own
 * bindings. A change reported by actionbar arrives through onFieldChange and sets its own bit.
 * Invalidation and the lifecycle owner are passed down to actionbar as well.
 */
package com.fensavel.pinecone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.databinding.ItemLoadingSkeletonBinding;
import com.fensavel.pinecone.R;

public class FragmentPconeItemProjxBindingImpl extends FragmentPconeItemProjxBinding  {

    /**
     * Slot 0, the root, holds one include: actionbar_item_projx_buy123 stored at slot 3. The
     * constructor reads that slot back as an ActionbarItemProjxBuy123Binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"actionbar_item_projx_buy123"},
            new int[] {3},
            new int[] {R.layout.actionbar_item_projx_buy123});
        // Maps each view ID to its slot in the bindings array. Slots 0 (clItem) and 1
        // (itemLoadingSkeleton) are absent here, and the constructor clears their tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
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
    public FragmentPconeItemProjxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 25 is the array size and must be at least the highest slot used, 24, plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentPconeItemProjxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed child, actionbar, which onFieldChange addresses as local
        // field 0. Slot 2 is wrapped with ItemLoadingSkeletonBinding.bind only when the slot is
        // non-null; otherwise null is passed.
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
            , bindings[2] != null ? ItemLoadingSkeletonBinding.bind((android.view.View) bindings[2]) : null
            , (com.dradadex.projectx.widget.PageEventView) bindings[24]
            , (com.dradadex.projectx.widget.RowGuaguacardCountDown) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.tabs.TabItem) bindings[7]
            , (com.google.android.material.tabs.TabItem) bindings[9]
            , (com.google.android.material.tabs.TabItem) bindings[8]
            , (com.google.android.material.tabs.TabItem) bindings[10]
            , (android.view.View) bindings[11]
            );
        // Registers actionbar as a child, so that its changes come back through onFieldChange.
        setContainedBinding(this.actionbar);
        this.clItem.setTag(null);
        this.itemLoadingSkeleton.setTag(null);
        // Stores this binding on the root view so that it can be found from that view later.
        setRootTag(root);
        // Sets the full-invalidate bit, so the first binding pass pushes both variables into
        // actionbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 falls inside both masks that executeBindings tests, 0x18 and 0x12, so
                // both actionbar setters run on the next pass. Assigning with = rather than |= is
                // enough because this bit covers everything.
                mDirtyFlags = 0x10L;
        }
        // Invalidating the child too makes it re-apply all of its own values.
        actionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are also pending if the included actionbar still has work.
        if (actionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other ID, so the caller knows the variable was not consumed.
        boolean variableSet = true;
        // 14: isFromBuy123, 3: actionbarLayout, 31: projectXInitManager
        if (14 == variableId) {
            setIsFromBuy123((java.lang.Boolean) variable);
        }
        else if (3 == variableId) {
            // The value is cast to Integer and unboxed to int, so a null variable throws
            // NullPointerException here.
            setActionbarLayout((java.lang.Integer) variable);
        }
        else if (31 == variableId) {
            setProjectXInitManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsFromBuy123(@Nullable java.lang.Boolean IsFromBuy123) {
        this.mIsFromBuy123 = IsFromBuy123;
        synchronized(this) {
            // Bit 0x2 marks isFromBuy123. notifyPropertyChanged(14) tells listeners about that
            // variable, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setActionbarLayout(int ActionbarLayout) {
        // Only stores the value. With no dirty bit and no rebind, executeBindings never reads it.
        this.mActionbarLayout = ActionbarLayout;
    }
    public void setProjectXInitManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitManager) {
        this.mProjectXInitManager = ProjectXInitManager;
        synchronized(this) {
            // Bit 0x8 marks projectXInitManager, which the 0x18 mask in executeBindings picks up.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding then observes with the same owner as this one.
        actionbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is actionbar. Any other ID returns false, meaning no change was recorded.
        switch (localFieldId) {
            case 0 :
                return onChangeActionbar((com.dradadex.projectx.databinding.ActionbarItemProjxBuy123Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionbar(com.dradadex.projectx.databinding.ActionbarItemProjxBuy123Binding Actionbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field ID 0 sets bit 0x1. Other IDs fall through and return false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFromBuy123 = mIsFromBuy123;
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitManager = mProjectXInitManager;
        // 0x18 is 0x8 | 0x10. For example, after only setProjectXInitManager the flags are 0x8:
        // this branch runs, while 0x8 & 0x12 = 0 skips the isFromBuy123 push.
        if ((dirtyFlags & 0x18L) != 0) {
            this.actionbar.setProjectXInitManager(projectXInitManager);
        }
        // 0x12 is 0x2 | 0x10, so the value is pushed after setIsFromBuy123 or after a full
        // invalidate.
        if ((dirtyFlags & 0x12L) != 0) {
            this.actionbar.setIsFromBuy123(isFromBuy123);
        }
        // Runs actionbar's pending bindings now, so the child is updated in the same pass as this
        // binding.
        executeBindingsOn(actionbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: actionbar
        0x2L: isFromBuy123
        0x8L: projectXInitManager
        0x10L: invalidate all
    flag mapping end*/
}
