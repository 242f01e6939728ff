/*
 * Pushes the four action-bar values into the views and wires the back arrow and back text to the
 * activity's back action. Each setter stores its value and sets its own dirty bit: 0x1 back text,
 * 0x2 isFromBuy123, 0x4 title, 0x8 visibility. It then notifies observers and requests a rebind;
 * invalidateAll sets 0x10. executeBindings takes and clears the bits under the lock and updates
 * only the views whose mask matches; the click listeners are attached only on a full invalidate.
 * Clicks arrive through the OnClickListener helper, which calls _internalCallbackOnClick with the
 * source id it was built with.
 */
package com.dradadex.projectx.databinding;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.BR;

public class ViewActionbarBindingImpl extends ViewActionbarBinding implements com.dradadex.projectx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views, so mapBindings fills the four slots from the layout
        // alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The listeners are built once in the constructor and reused on every bind. mCallback5 carries
     * source id 2 and mCallback4 source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ViewActionbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewActionbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing here is observed, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.dradadex.projectx.widget.AutoResizeTextViewPx) bindings[3]
            );
        this.actionbar.setTag(null);
        this.backArrow.setTag(null);
        this.orderSuccessBack.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Built after the super call, because the helper takes this binding as its listener. Ids 2
        // and 1 are the values _internalCallbackOnClick switches on.
        mCallback5 = new com.dradadex.projectx.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.dradadex.projectx.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only bit that attaches the click listeners. Every mask in
                // executeBindings includes it, so a full invalidate refreshes all views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are matched in turn, and an unknown id returns false. A value of the wrong type
        // fails its cast with ClassCastException.
        if (BR.backText == variableId) {
            setBackText((java.lang.String) variable);
        }
        else if (BR.isFromBuy123 == variableId) {
            setIsFromBuy123((java.lang.Boolean) variable);
        }
        else if (BR.actionBarTitle == variableId) {
            setActionBarTitle((java.lang.String) variable);
        }
        else if (BR.backTextVisibility == variableId) {
            setBackTextVisibility((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackText(@Nullable java.lang.String BackText) {
        // Each setter follows the same order: store, set its bit under the lock, notify, then
        // request a rebind. A pending bind therefore reads the stored value.
        this.mBackText = BackText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.backText);
        super.requestRebind();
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
    public void setActionBarTitle(@Nullable java.lang.String ActionBarTitle) {
        this.mActionBarTitle = ActionBarTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.actionBarTitle);
        super.requestRebind();
    }
    @Override
    public void setBackTextVisibility(@Nullable java.lang.Integer BackTextVisibility) {
        this.mBackTextVisibility = BackTextVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.backTextVisibility);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock keeps a bit set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String backText = mBackText;
        java.lang.Boolean isFromBuy123 = mIsFromBuy123;
        java.lang.String actionBarTitle = mActionBarTitle;
        java.lang.Integer backTextVisibility = mBackTextVisibility;
        boolean isFromBuy123BooleanValue = false;
        int backTextVisibilityGetIntegerValue1 = 0;

        // 0x12 covers a flag change (0x2) or a full invalidate (0x10); safeUnbox turns null into
        // false.
        if ((dirtyFlags & 0x12L) != 0) {



                // read isFromBuy123.booleanValue()
                isFromBuy123BooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(isFromBuy123);
        }
        // 0x18 covers a visibility change (0x8) or a full invalidate; null becomes 0, which is
        // View.VISIBLE.
        if ((dirtyFlags & 0x18L) != 0) {



                // read backTextVisibility
                backTextVisibilityGetIntegerValue1 = androidx.databinding.ViewDataBinding.safeUnbox(backTextVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The background is set by the project's binding adapter, which takes the unboxed
            // flag.
            com.dradadex.projectx.utils.BindAdapterKt.setThemeBackgroundColor(this.actionbar, isFromBuy123BooleanValue);
        }
        // The listeners are final fields, so they are attached once on a full invalidate and later
        // rebinds skip this step.
        if ((dirtyFlags & 0x10L) != 0) {

            this.backArrow.setOnClickListener(mCallback4);
            this.orderSuccessBack.setOnClickListener(mCallback5);
        }
        // Example: setBackText("Back") leaves dirtyFlags at 0x1. 0x1 & 0x11 is nonzero, so the
        // back text is set, while masks 0x12, 0x18, 0x14 and 0x10 all give 0 and leave the other
        // views untouched.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderSuccessBack, backText);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The unboxed Integer is passed straight to setVisibility.
            this.orderSuccessBack.setVisibility(backTextVisibilityGetIntegerValue1);
        }
        // 0x14 covers a title change (0x4) or a full invalidate.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, actionBarTitle);
        }
    }
    // both the back arrow and the back text close the hosting activity
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 2 is the back text (mCallback5) and 1 is the back arrow (mCallback4); both
        // branches run the same code.
        switch(sourceId) {
            case 2: {
                // The view's context must be an Activity. The cast runs before the null test, so
                // any other context type throws ClassCastException.
                if (callbackArg_0 != null && (Activity) callbackArg_0.getContext() != null) {

                    ((Activity) callbackArg_0.getContext()).onBackPressed();
                }
                break;
            }
            case 1: {
                if (callbackArg_0 != null && (Activity) callbackArg_0.getContext() != null) {

                    ((Activity) callbackArg_0.getContext()).onBackPressed();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
