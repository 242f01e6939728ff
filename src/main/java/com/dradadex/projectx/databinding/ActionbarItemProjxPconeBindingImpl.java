/*
 * Binds an action bar layout that holds a back image, the text view actionbarSearchMag, an
 * included cart icon layout and a PointCustomView header. The private constructor receives views
 * that mapBindings located, clears their tags and starts with a full invalidation. Setting the
 * ProjectXInitializedManager marks flag 0x2 and asks for a rebind. executeBindings then reads
 * isFromBuy123 to pass a color choice for actionbarSearchMag, and attaches the back click listener
 * on a full pass only. Every pass also runs the included cart binding, and the lifecycle owner and
 * invalidation are passed on to it.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class ActionbarItemProjxPconeBindingImpl extends ActionbarItemProjxPconeBinding implements com.dradadex.projectx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots; the included cart layout sits inside the view at slot 1, and its
        // binding is stored at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"view_icon_cart_layout_projx"},
            new int[] {4},
            new int[] {R.layout.view_icon_cart_layout_projx});
        // Views found by id fill slots 5 to 8, so together with slots 0 to 4 the nine-entry array
        // is fully used.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_title_layout, 5);
        sViewsWithIds.put(R.id.search_title, 6);
        sViewsWithIds.put(R.id.iv_share, 7);
        sViewsWithIds.put(R.id.pointHeaderView, 8);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback3;

    public ActionbarItemProjxPconeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the nine-entry array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActionbarItemProjxPconeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 declares one observed local field, the included cart binding, which
        // onFieldChange handles as id 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.dradadex.projectx.databinding.ViewIconCartLayoutProjxBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.dradadex.projectx.widget.PointCustomView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tags mapBindings used to find these views; the root tag set afterwards lets
        // this binding be found from the root view.
        this.actionbar.setTag(null);
        this.actionbarSearchMag.setTag(null);
        // Registers the cart binding as contained, so its rebind requests go through this binding.
        setContainedBinding(this.iconCartLayout);
        this.ivBack.setTag(null);
        this.topBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.dradadex.projectx.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flag value with 0x4 and schedules the first pass, so the
        // listener is attached on it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops pending flags 0x1 and 0x2, which does no harm
                // because 0x4 matches every branch in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The included cart binding is invalidated too, so a full refresh reaches its views.
        iconCartLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when either this binding's flags or the cart binding's are set; the
        // lock covers only the read of mDirtyFlags.
        synchronized(this) {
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
        boolean variableSet = true;
        // Only the manager variable is accepted; any other id changes nothing and returns false.
        if (BR.projectXInitManager == variableId) {
            setProjectXInitManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProjectXInitManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitManager) {
        this.mProjectXInitManager = ProjectXInitManager;
        synchronized(this) {
            // Flag 0x2 makes the next executeBindings recompute the text color but not reattach
            // the click listener, since 0x2 & 0x4 is 0.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the manager property before the rebind is scheduled.
        notifyPropertyChanged(BR.projectXInitManager);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so anything it observes follows the same
        // lifecycle.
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
        // Only a whole-object notification (_all) from the cart binding sets flag 0x1; any other
        // property id returns false and leaves the flags unchanged.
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding sets fresh flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // projectXInitManager
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitManager = mProjectXInitManager;
        // projectXInitManager != null
        boolean projectXInitManagerJavaLangObjectNull = false;
        // projectXInitManager.isFromBuy123()
        boolean projectXInitManagerIsFromBuy123 = false;

        // Mask 0x6 covers a manager change (0x2) and a full refresh (0x4); a cart-only change
        // skips this, because 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x6L) != 0) {

            projectXInitManagerJavaLangObjectNull = (projectXInitManager) != (null);
            // With no manager set, isFromBuy123 stays false, and setThemeTextColor is still
            // called, with false.
            if (projectXInitManagerJavaLangObjectNull) {


                projectXInitManagerIsFromBuy123 = projectXInitManager.isFromBuy123();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                com.dradadex.projectx.utils.BindAdapterKt.setThemeTextColor(this.actionbarSearchMag, projectXInitManagerIsFromBuy123);
        }
        // The listener is set only on a full pass, which the constructor triggers, so later
        // manager changes don't touch it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivBack.setOnClickListener(mCallback3);
        }
        // Runs the cart binding's pending bindings on every pass, including passes where only flag
        // 0x1 was set.
        executeBindingsOn(iconCartLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callbackArg_0 != null
        boolean callbackArg_0JavaLangObjectNull = false;



        callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
        if (callbackArg_0JavaLangObjectNull) {

            // A null view does nothing; otherwise the click on the back image calls onBackPressed
            // on the activity taken from the view's context.
            if (((android.app.Activity)callbackArg_0.getContext()) != null) {
                ((android.app.Activity)callbackArg_0.getContext()).onBackPressed();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iconCartLayout
        flag 1 (0x2L): projectXInitManager
        flag 2 (0x4L): null
    flag mapping end*/
}
