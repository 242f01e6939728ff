/*
 * Connects the dashboard top bar's views to the isFromBuy123 value and drives two included icon
 * bindings, notification and settings. Dirty bits record what changed: 0x1 and 0x2 for
 * whole-object changes in the two includes, 0x4 for isFromBuy123 and 0x8 for a full invalidate.
 * Setters and change hooks set bits under the object's lock and request a rebind. executeBindings
 * later takes and clears the bits and picks the secret image's background from the flag. It then
 * pushes the flag into both includes and runs their pending bindings.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class RowXUserDashboardTopBarBindingImpl extends RowXUserDashboardTopBarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the secret ImageView, 2 the icon row that holds both
        // includes, 3 and 4 the included bindings, and 5 the status bar found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"view_icon_notification_layout_projx", "view_icon_settings_layout_projx"},
            new int[] {3, 4},
            new int[] {R.layout.view_icon_notification_layout_projx, 
                R.layout.view_icon_settings_layout_projx});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.xUserDashboardStatusBar, 5);
    }

    public RowXUserDashboardTopBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowXUserDashboardTopBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 2: field 0 is the notification include and field 1 the settings
        // include, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.dradadex.projectx.databinding.ViewIconNotificationLayoutProjxBinding) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.dradadex.projectx.databinding.ViewIconSettingsLayoutProjxBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Both includes are linked to this binding as their container, so their rebind requests
        // run through this one.
        setContainedBinding(this.notificationLayout);
        this.secret.setTag(null);
        setContainedBinding(this.settingsLayout);
        this.topBarIcons.setTag(null);
        this.xUserDashboardTopBarLayout.setTag(null);
        setRootTag(root);
        // Starts with every bit set, so the first pass draws the background and pushes the flag
        // into both includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because the checks in executeBindings mask with 0xc (0x4 |
                // 0x8), so a full invalidate takes the same path as a changed flag. The includes
                // are invalidated on their own because this field does not cover their flags.
                mDirtyFlags = 0x8L;
        }
        notificationLayout.invalidateAll();
        settingsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked after this binding's own bits, so a child with unbound changes
        // keeps the whole bar pending.
        if (notificationLayout.hasPendingBindings()) {
            return true;
        }
        if (settingsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isFromBuy123 == variableId) {
            setIsFromBuy123((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFromBuy123(@Nullable java.lang.Boolean IsFromBuy123) {
        // The field is written before the bit is set and the rebind is requested. executeBindings
        // reads the field only after it has taken the bits.
        this.mIsFromBuy123 = IsFromBuy123;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isFromBuy123);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        notificationLayout.setLifecycleOwner(lifecycleOwner);
        settingsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids 0 and 1 go to the two include handlers. Any other id returns false, meaning no
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeNotificationLayout((com.dradadex.projectx.databinding.ViewIconNotificationLayoutProjxBinding) object, fieldId);
            case 1 :
                return onChangeSettingsLayout((com.dradadex.projectx.databinding.ViewIconSettingsLayoutProjxBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNotificationLayout(com.dradadex.projectx.databinding.ViewIconNotificationLayoutProjxBinding NotificationLayout, int fieldId) {
        // Only a BR._all change on the include counts. Returning true tells the base class to
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the notification handler, but it records the change in bit 0x2.
     */
    private boolean onChangeSettingsLayout(com.dradadex.projectx.databinding.ViewIconSettingsLayoutProjxBinding SettingsLayout, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing the flags under one lock means a setter that runs during
            // this pass leaves a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every view in this pass sees the same value.
        java.lang.Boolean isFromBuy123 = mIsFromBuy123;
        android.graphics.drawable.Drawable secretAndroidGraphicsDrawableDrawable = null;
        boolean isFromBuy123BooleanValue = false;

        // 0xc covers 0x4 (flag changed) and 0x8 (full invalidate). Include-only bits 0x1 and 0x2
        // skip straight to the child bindings.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null flag keeps the default false, so null picks the same drawable as false.
                if (isFromBuy123 != null) {
                    // read isFromBuy123.booleanValue()
                    isFromBuy123BooleanValue = isFromBuy123.booleanValue();
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if(isFromBuy123BooleanValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read isFromBuy123.booleanValue() ? @drawable/ic_account_section : @drawable/ic_account_section_pcone
                secretAndroidGraphicsDrawableDrawable = isFromBuy123BooleanValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(secret.getContext(), R.drawable.ic_account_section) : androidx.appcompat.content.res.AppCompatResources.getDrawable(secret.getContext(), R.drawable.ic_account_section_pcone);
        }
        // Example: after setIsFromBuy123(true) the flags are 0x4, and 0x4 & 0xc = 0x4, so secret
        // gets ic_account_section and both includes receive true. After a change only inside the
        // settings include the flags are 0x2, the mask gives 0, and only the child bindings run.
        if ((dirtyFlags & 0xcL) != 0) {

            // These setters run before executeBindingsOn below, so any work they queue in the
            // includes is carried out in this same pass.
            this.notificationLayout.setIsFromBuy123(isFromBuy123);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.secret, secretAndroidGraphicsDrawableDrawable);
            this.settingsLayout.setIsFromBuy123(isFromBuy123);
        }
        // The children run even when none of this binding's bits were set, so their own pending
        // changes are still applied.
        executeBindingsOn(notificationLayout);
        executeBindingsOn(settingsLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
