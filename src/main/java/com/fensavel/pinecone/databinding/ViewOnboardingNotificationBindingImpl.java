/*
 * Implements the onboarding notification binding as a thin wrapper around one included alert
 * layout. The only variable, isFromBuy123, is stored, flagged and passed to the included binding
 * on the next executeBindings. The included binding's own pending bindings are then run in the
 * same pass. invalidateAll, hasPendingBindings and setLifecycleOwner also reach into the included
 * binding, so parent and child stay in step.
 */
package com.fensavel.pinecone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewOnboardingNotificationBindingImpl extends ViewOnboardingNotificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the two binding slots. For the root at index 0 it registers the include of
        // view_onboarding_notification_alert into slot 1, so mapBindings creates the child binding
        // there.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"view_onboarding_notification_alert"},
            new int[] {1},
            new int[] {com.fensavel.pinecone.R.layout.view_onboarding_notification_alert});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public ViewOnboardingNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 is the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewOnboardingNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included binding, whose change reports arrive as onFieldChange case
        // 0.
        super(bindingComponent, root, 1
            , (com.dradadex.projectx.databinding.ViewOnboardingNotificationAlertBinding) bindings[1]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        // Registers the included binding as a child of this binding, after it has been taken from
        // slot 1.
        setContainedBinding(this.viewNotificationAlert);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the 0x6 test in executeBindings, so a full refresh re-sends the
                // flag. The child is also invalidated so its own views refresh too.
                mDirtyFlags = 0x4L;
        }
        viewNotificationAlert.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding has dirty bits or if the included binding still has work.
        if (viewNotificationAlert.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setIsFromBuy123((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsFromBuy123(@Nullable java.lang.Boolean IsFromBuy123) {
        this.mIsFromBuy123 = IsFromBuy123;
        synchronized(this) {
            // 0x2 is also inside the 0x6 test, so the new value reaches the child on the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner, so any LiveData it observes follows the same
        // lifecycle.
        viewNotificationAlert.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewNotificationAlert((com.dradadex.projectx.databinding.ViewOnboardingNotificationAlertBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewNotificationAlert(com.dradadex.projectx.databinding.ViewOnboardingNotificationAlertBinding ViewNotificationAlert, int fieldId) {
        // Sets 0x1, which is outside the 0x6 test. Such a change does not re-send the flag and
        // leads only to the executeBindingsOn call.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFromBuy123 = mIsFromBuy123;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Passes the value as is, including null; the child's setter decides how null is
            // shown.
            this.viewNotificationAlert.setIsFromBuy123(isFromBuy123);
        }
        // Runs on every pass, after the flag is forwarded, so the child applies the new flag in
        // the same pass.
        executeBindingsOn(viewNotificationAlert);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewNotificationAlert
        flag 1 (0x2L): isFromBuy123
        flag 2 (0x4L): null
    flag mapping end*/
}
