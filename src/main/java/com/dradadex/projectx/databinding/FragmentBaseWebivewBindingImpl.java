/*
 * Concrete binding for fragment_base_webivew that maps the inflated views to numbered slots and
 * tracks changed inputs in a bit mask. On each binding pass it pushes the manager's isFromBuy123()
 * result into the included action bar. Setting the manager or invalidating sets dirty bits and
 * requests a rebind. executeBindings then takes and clears the mask under the object's lock,
 * recomputes only what the set bits cover, and runs the action bar's own pending bindings. Setting
 * the view model only stores it.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;
import com.dradadex.projectx.checkout.CheckOutViewModel;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public class FragmentBaseWebivewBindingImpl extends FragmentBaseWebivewBinding {

    /**
     * Slot 0, the root, includes view_actionbar into slot 1; the array size 3 covers slots 0 to 2.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_actionbar"},
            new int[] {1},
            new int[] {com.dradadex.projectx.R.layout.view_actionbar});
        sViewsWithIds = new SparseIntArray();
        // The web view, found by id, goes into slot 2, completing the three slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.webView, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBaseWebivewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentBaseWebivewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the action bar binding is watched as local field 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.dradadex.projectx.databinding.ViewActionbarBinding) bindings[1]
            , (com.dradadex.projectx.widget.BaseWebView) bindings[2]
            );
        // Links the action bar binding to this one as its container.
        setContainedBinding(this.actionbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass sets the action bar flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all-invalid bit and lies inside the 0xa mask (0x8 | 0x2), so a full
                // invalidation recomputes the manager value.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own dirty state, so it must be invalidated separately.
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
        // Pending work in the action bar counts as pending here, because executeBindings runs it
        // through executeBindingsOn.
        if (actionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((ProjectXInitializedManager) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((CheckOutViewModel) variable);
        }
        else {
            // False tells the caller that this layout does not use the given variable id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProjectXInitializedManager(@Nullable ProjectXInitializedManager projectXInitializedManager) {
        this.mProjectXInitializedManager = projectXInitializedManager;
        synchronized(this) {
            // Bit 0x2 marks the manager as changed; it falls inside the 0xa mask tested in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.projectXInitializedManager);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable CheckOutViewModel Viewmodel) {
        // Sets no dirty bit and sends no notification, so this call alone causes no rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionbar((com.dradadex.projectx.databinding.ViewActionbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionbar(ViewActionbarBinding Actionbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; that bit lies outside 0xa, so it does
        // not recompute the manager value.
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
        // Reading and zeroing the mask in one locked step means a setter running in between sets
        // bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays false when the manager is null, and the action bar then receives false.
        boolean databinding_buy123RootelseProjectXRoot = false;
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;

        // 0xa = 0x8 | 0x2: recompute after a full invalidation or a manager change. For example, a
        // setViewmodel call alone adds no bit here and leaves the action bar as it was.
        if ((dirtyFlags & 0xaL) != 0) {



                if (projectXInitializedManager != null) {
                    // read projectXInitializedManager.isFromBuy123()
                    databinding_buy123RootelseProjectXRoot = projectXInitializedManager.isFromBuy123();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.actionbar.setIsFromBuy123(databinding_buy123RootelseProjectXRoot);
        }
        // Runs the action bar's pending bindings now, after its flag is set, so both update in the
        // same pass.
        executeBindingsOn(actionbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
