/*
 * Implements the action bar binding by keeping a bit set of what changed and applying only the
 * affected view updates on the next pass. Constructing it maps the layout's views into numbered
 * slots, wires the two nested bindings and a click callback, then marks everything for a first
 * pass. Setters and nested-binding change events set bits under a lock; executeBindings takes and
 * clears those bits, pushes the manager's state into a text color, forwards the boolean variable
 * into the nested point layout, then runs both nested bindings. A back-arrow click closes the
 * current screen through its Activity.
 */
package com.dradadex.projectx.databinding;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class ActionbarItemProjxBuy123BindingImpl extends ActionbarItemProjxBuy123Binding implements com.dradadex.projectx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots match the count given to mapBindings; slot 1 contains the include placed at
        // index 6 and slot 4 the include at index 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"view_icon_point_layout_projx"},
            new int[] {6},
            new int[] {R.layout.view_icon_point_layout_projx});
        sIncludes.setIncludes(4, 
            new String[] {"view_icon_cart_layout_projx"},
            new int[] {5},
            new int[] {R.layout.view_icon_cart_layout_projx});
        // Views that have ids but no bound expressions, kept in slots 7 to 9 so they can still be
        // exposed as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_title_layout, 7);
        sViewsWithIds.put(R.id.search_title, 8);
        sViewsWithIds.put(R.id.iv_share, 9);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActionbarItemProjxBuy123BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array indexed by the slot numbers
        // above, which the next constructor casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActionbarItemProjxBuy123BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, the two nested bindings numbered 0 and 1 in
        // onFieldChange; slot 0 is the root view, passed as topBar.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.dradadex.projectx.databinding.ViewIconCartLayoutProjxBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.dradadex.projectx.databinding.ViewIconPointLayoutProjxBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clearing the tags left by view mapping gives the views back null tags.
        this.actionbar.setTag(null);
        this.actionbarSearchMag.setTag(null);
        // Registering the nested binding lets its changes arrive in onFieldChange and ties it to
        // this binding's lifecycle.
        setContainedBinding(this.iconCartLayout);
        this.ivBack.setTag(null);
        setContainedBinding(this.pointLayout);
        this.searchBarIcons.setTag(null);
        this.topBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.dradadex.projectx.generated.callback.OnClickListener(this, 1);
        // Marks the initial-binding flag so the first pass applies every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits: 0x10 alone passes the 0x18, 0x10 and 0x14
                // tests in executeBindings, so every view update runs.
                mDirtyFlags = 0x10L;
        }
        iconCartLayout.invalidateAll();
        pointLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock covers only the local flag read; nested bindings keep their own state and
            // are asked outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iconCartLayout.hasPendingBindings()) {
            return true;
        }
        if (pointLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id this layout does not declare, so callers can tell the variable
        // was ignored.
        boolean variableSet = true;
        if (BR.isFromBuy123 == variableId) {
            setIsFromBuy123((Boolean) variable);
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
    public void setIsFromBuy123(@Nullable Boolean IsFromBuy123) {
        this.mIsFromBuy123 = IsFromBuy123;
        synchronized(this) {
            // Bit 0x4 passes only the 0x14 test, so the next pass forwards the value to the point
            // layout and leaves the text color alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isFromBuy123);
        super.requestRebind();
    }
    @Override
    public void setProjectXInitManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitManager) {
        this.mProjectXInitManager = ProjectXInitManager;
        synchronized(this) {
            // Bit 0x8 passes the 0x18 test, so the next pass re-reads the manager and reapplies
            // the text color.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.projectXInitManager);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed down so the nested layouts observe with the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        iconCartLayout.setLifecycleOwner(lifecycleOwner);
        pointLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 match the two nested bindings; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePointLayout((com.dradadex.projectx.databinding.ViewIconPointLayoutProjxBinding) object, fieldId);
            case 1 :
                return onChangeIconCartLayout((com.dradadex.projectx.databinding.ViewIconCartLayoutProjxBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePointLayout(com.dradadex.projectx.databinding.ViewIconPointLayoutProjxBinding PointLayout, int fieldId) {
        // Only a whole-object change marks the field dirty; a single-property change returns false
        // and causes no rebind here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconCartLayout(com.dradadex.projectx.databinding.ViewIconCartLayoutProjxBinding IconCartLayout, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a setter running during this pass sets
        // fresh bits for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFromBuy123 = mIsFromBuy123;
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitManager = mProjectXInitManager;
        // Stays false when the manager is null, so the color is then applied as for false.
        boolean projectXInitManagerIsFromBuy123 = false;

        // 0x18 is the manager bit plus the initial flag; the color depends on the manager's own
        // isFromBuy123, not on the mIsFromBuy123 variable.
        if (((dirtyFlags & 0x18L) != 0)) {



                if (projectXInitManager != null) {
                    // read projectXInitManager.isFromBuy123
                    projectXInitManagerIsFromBuy123 = projectXInitManager.isFromBuy123();
                }
        }
        if (((dirtyFlags & 0x18L) != 0)) {

            com.dradadex.projectx.utils.BindAdapterKt.setThemeTextColor(this.actionbarSearchMag, projectXInitManagerIsFromBuy123);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Set only on the initial pass, since the listener object never changes.
            this.ivBack.setOnClickListener(mCallback2);
        }
        // 0x14 is the variable's bit plus the initial flag, so a null variable is also forwarded
        // on the first pass.
        if ((dirtyFlags & 0x14L) != 0) {

            this.pointLayout.setIsFromBuy123(isFromBuy123);
        }
        // Run after forwarding so the point layout applies the new value within this same pass.
        executeBindingsOn(iconCartLayout);
        executeBindingsOn(pointLayout);
    }
    // back button: closes the hosting activity's current screen
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The view's context must be an Activity; the cast throws ClassCastException for any other
        // context type.
        if (callbackArg_0 != null) {
            callbackArg_0.getContext();
            if ((Activity) callbackArg_0.getContext() != null) {
                ((Activity) callbackArg_0.getContext()).onBackPressed();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pointLayout
        flag 1 (0x2L): iconCartLayout
        flag 2 (0x4L): isFromBuy123
        flag 3 (0x8L): projectXInitManager
        flag 4 (0x10L): initial binding
    flag mapping end*/
}
