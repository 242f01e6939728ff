/*
 * Binds the item fragment's view tree to typed fields and forwards two variables, the buy flag and
 * the init manager, to the included action bar binding. Setters record a bit in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits under the object's lock and
 * passes on only the values whose bits are set. The action bar binding is observed as local field
 * 0, so its own changes also mark this binding dirty. Invalidation, pending-binding checks and the
 * lifecycle owner are all passed through to it.
 */
package com.fensavel.pinecone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.fensavel.pinecone.R;

public class FragmentItemPconeBindingImpl extends FragmentItemPconeBinding  {

    /**
     * Describes the single included layout: slot 0 (the root) holds the action bar layout, whose
     * binding is stored at index 3 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to their indexes in the bindings array; mapBindings fills each slot from this
     * table and the constructor reads the same indexes back, so the two must stay in step.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 25 is the length of the bindings array, covering indexes 0 to 24; mapBindings is given
        // the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"actionbar_item_projx_buy123"},
            new int[] {3},
            new int[] {R.layout.actionbar_item_projx_buy123});
        // Indexes 0, 1 and 3 are not listed here, yet the constructor reads them as the root, the
        // shimmer layout and the included action bar.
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
        sViewsWithIds.put(R.id.bottomAddToCartBtn, 16);
        sViewsWithIds.put(R.id.cl_btn_buy, 17);
        sViewsWithIds.put(R.id.btn_buy, 18);
        sViewsWithIds.put(R.id.alcoholWarningLabelLayout, 19);
        sViewsWithIds.put(R.id.alcoholWarningLabelTextView1, 20);
        sViewsWithIds.put(R.id.alcoholWarningLabelImageView, 21);
        sViewsWithIds.put(R.id.alcoholWarningLabelTextView2, 22);
        sViewsWithIds.put(R.id.cl_shimmer, 23);
        sViewsWithIds.put(R.id.page_event_view, 24);
    }

    /**
     * Collects the views under root into a 25-slot array and hands it to the private constructor,
     * which casts each slot to its field type.
     */
    public FragmentItemPconeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentItemPconeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, here only the action bar as field 0. Each
        // cast reads the slot set by the static tables, for example the anchors tab layout at
        // index 6. The skeleton slot is wrapped in its own binding only when that view was found;
        // otherwise null is passed.
        super(bindingComponent, root, 1
            , (com.dradadex.projectx.databinding.ActionbarItemProjxBuy123Binding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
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
        // Registers the included binding as a child of this one.
        setContainedBinding(this.actionbar);
        this.clItem.setTag(null);
        this.itemLoadingSkeleton.setTag(null);
        // Stores this binding as the root's tag so the binding can later be looked up from the
        // root view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes both variables into the
        // action bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the full-invalidation bit 0x10. Both masks in
                // executeBindings (0x18 and 0x12) contain it, so both action bar setters run even
                // if neither variable was set.
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own dirty state, so it is invalidated separately.
        actionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work means either this binding has dirty bits or the action bar reports pending
        // bindings.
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
        boolean variableSet = true;
        if (14 == variableId) {
            setIsFromBuy123((Boolean) variable);
        }
        else if (3 == variableId) {
            setActionbarLayout((Integer) variable);
        }
        else if (31 == variableId) {
            setProjectXInitManager((ProjectXInitializedManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFromBuy123(@Nullable Boolean IsFromBuy123) {
        // Bit 0x2 marks the buy flag. notifyPropertyChanged(14) informs observers of this binding,
        // and requestRebind schedules executeBindings.
        this.mIsFromBuy123 = IsFromBuy123;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setActionbarLayout(int ActionbarLayout) {
        // Stores the value only; no dirty bit is set, and executeBindings does not read this
        // field.
        this.mActionbarLayout = ActionbarLayout;
    }
    @Override
    public void setProjectXInitManager(@Nullable ProjectXInitializedManager ProjectXInitManager) {
        this.mProjectXInitManager = ProjectXInitManager;
        synchronized(this) {
            // Bit 0x8 marks the init manager; executeBindings tests it together with the
            // full-invalidation bit in mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included action bar gets the same lifecycle owner as this binding.
        this.actionbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the action bar binding registered in the constructor; any other id is
        // not tracked and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeActionbar((com.dradadex.projectx.databinding.ActionbarItemProjxBuy123Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionbar(com.dradadex.projectx.databinding.ActionbarItemProjxBuy123Binding ActionBar, int fieldId) {
        // Field id 0 means the included binding as a whole changed. It sets bit 0x1 and returns
        // true so that a rebind follows; other field ids return false.
        if (fieldId == 0) {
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
        // Copies the flags and zeros them under the lock, so a setter running meanwhile sets its
        // bit for the next pass instead of having it erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFromBuy123 = mIsFromBuy123;
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitManager = mProjectXInitManager;
        // Mask 0x18 means the init manager bit or full invalidation. For example, after only
        // setProjectXInitManager, dirtyFlags is 0x8: 0x8 & 0x18 is nonzero and 0x8 & 0x12 is zero,
        // so only the manager is forwarded.
        if ((dirtyFlags & 0x18L) != 0) {
            this.actionbar.setProjectXInitManager(projectXInitManager);
        }
        // Mask 0x12 means the buy-flag bit or full invalidation.
        if ((dirtyFlags & 0x12L) != 0) {
            this.actionbar.setIsFromBuy123(isFromBuy123);
        }
        // Runs the action bar's pending bindings in this same pass, so it reflects the values just
        // set. Bit 0x1 is not tested anywhere above; it only triggers this pass.
        executeBindingsOn(actionbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
