/*
 * Concrete binding for actionbar_limit_campaign that wires the back image to the hosting
 * activity's back action. Views come from one mapBindings pass, and the constructor clears their
 * tags and calls invalidateAll. The single dirty flag 0x2 makes executeBindings attach the click
 * listener. The manager variable is only stored: it sets no flag, and executeBindings never reads
 * it.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class ActionbarLimitCampaignBindingImpl extends ActionbarLimitCampaignBinding implements com.dradadex.projectx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts, so mapBindings gets null for them.
        sIncludes = null;
        // tv_title and iv_share fill slots 2 and 3; slots 0 and 1, the bar and the back image, are
        // the views whose tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_share, 3);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback7;

    public ActionbarLimitCampaignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, matching the four view fields passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActionbarLimitCampaignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 means no observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.actionbar.setTag(null);
        this.ivBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.dradadex.projectx.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding uses; assigning it schedules a pass that sets
                // the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is just a nonzero flag, as there is no included binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the manager's returns false with no effect.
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
        // Only stores the value; no flag changes, no rebind is requested and executeBindings never
        // reads it, so the views stay as they were.
        this.mProjectXInitManager = ProjectXInitManager;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means flags set during this pass trigger another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True after any invalidateAll, including the one in the constructor, so the listener is
        // in place after the first pass.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callbackArg_0 != null
        boolean callbackArg_0JavaLangObjectNull = false;



        callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
        if (callbackArg_0JavaLangObjectNull) {

            // Without a view nothing happens; otherwise the click calls onBackPressed on the
            // activity taken from the view's context.
            if (((android.app.Activity)callbackArg_0.getContext()) != null) {
                ((android.app.Activity)callbackArg_0.getContext()).onBackPressed();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
