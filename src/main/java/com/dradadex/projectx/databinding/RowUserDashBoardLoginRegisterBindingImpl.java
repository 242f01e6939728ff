/*
 * Concrete binding for the login/register row that recolours both text views from the isFromBuy123
 * flag. The constructor maps the inflated hierarchy into an array, passes the views to the parent,
 * clears their tags and schedules a first rebind. Setting the flag stores it, raises dirty bit
 * 0x1, notifies observers and requests a rebind. executeBindings later takes a snapshot of
 * mDirtyFlags and clears it under the object's lock. When bit 0x1 or 0x2 was set, it picks one
 * colour resource from the flag and applies it to both texts.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class RowUserDashBoardLoginRegisterBindingImpl extends RowUserDashBoardLoginRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views found by id rather than by binding tag. center goes to slot 3 of the
        // bindings array. Slot 0 is the root, and the two text views fill slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.center, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public RowUserDashBoardLoginRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: the root plus the three child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowUserDashBoardLoginRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // The text views and the root were found through their binding tags. Those tags are
        // cleared once the views are held in fields.
        this.loginText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.registerText.setTag(null);
        // Links this binding to root, so a later bind on the same view can find it.
        setRootTag(root);
        // Sets the dirty state and schedules the first executeBindings, so the text colours are
        // applied even if the flag is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the catch-all bit. executeBindings tests the mask 0x3, so this bit
                // alone causes a full recolour.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending while any dirty bit is set. Only executeBindings clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the isFromBuy123 id is accepted, and any other id returns false. The unchecked cast
        // throws ClassCastException for a value that is not a Boolean.
        if (BR.isFromBuy123 == variableId) {
            setIsFromBuy123((Boolean) variable);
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
            // Bit 0x1 records the change under the same lock that executeBindings uses when it
            // reads and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable property are told first, then a rebind is scheduled. The
        // colours change only when executeBindings runs.
        notifyPropertyChanged(BR.isFromBuy123);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so nothing triggers a rebind
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock. A setter that runs during the
        // pass sets its bit again for the next pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isFromBuy123 = mIsFromBuy123;
        int isFromBuy123ColorRegisterTextColorRedF7422fOrderColorOrangeF6b = 0;
        int isFromBuy123ColorLoginTextColorRedF7422fOrderColorOrangeF6b = 0;

        // Example: after invalidateAll the flags are 0x2. 0x2 & 0x3 = 2, which is nonzero, so the
        // colours are computed even though the flag is still null.
        if ((dirtyFlags & 0x3L) != 0) {

                        // read ViewDataBinding.safeUnbox(isFromBuy123)
                        boolean isFromBuy123Boolean1 = ViewDataBinding.safeUnbox(isFromBuy123);
                        // Bits 0x4 through 0x20 mark which branch was taken. They are set only in
                        // the local copy.
                        if((dirtyFlags & 0x3L) != 0) {
                                // safeUnbox turns null into false. A null or false flag sets
                                // 0x4|0x10 and picks color_red_f7422f, while true sets 0x8|0x20
                                // and picks color_orange_f6b.
                                if(isFromBuy123Boolean1) {
                                        dirtyFlags |= 0x8L;
                                        dirtyFlags |= 0x20L;
                                }
                                else {
                                        dirtyFlags |= 0x4L;
                                        dirtyFlags |= 0x10L;
                                }
                        }


                        // read ViewDataBinding.safeUnbox(isFromBuy123) ? @color/color_orange_f6b : @color/color_red_f7422f
                        isFromBuy123ColorRegisterTextColorRedF7422fOrderColorOrangeF6b = ViewDataBinding.safeUnbox(isFromBuy123)?getColorFromResource(registerText, R.color.color_orange_f6b):getColorFromResource(registerText, R.color.color_red_f7422f);
                        // read ViewDataBinding.safeUnbox(isFromBuy123) ? @color/color_orange_f6b : @color/color_red_f7422f
                        isFromBuy123ColorLoginTextColorRedF7422fOrderColorOrangeF6b = ViewDataBinding.safeUnbox(isFromBuy123)? getColorFromResource(loginText, R.color.color_orange_f6b):getColorFromResource(loginText, R.color.color_red_f7422f);
        }
        // Both texts receive their colour in the same pass. If neither 0x1 nor 0x2 was dirty, the
        // existing colours are left alone.
        if ((dirtyFlags & 0x3L) != 0) {

            this.loginText.setTextColor(isFromBuy123ColorLoginTextColorRedF7422fOrderColorOrangeF6b);
            this.registerText.setTextColor(isFromBuy123ColorRegisterTextColorRedF7422fOrderColorOrangeF6b);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFromBuy123
        flag 1 (0x2L): null
        flag 2 (0x4L): isFromBuy123 ? @color/color_orange_f6b : @color/color_red_f7422f
        flag 3 (0x8L): isFromBuy123 ? @color/color_orange_f6b : @color/color_red_f7422f
        flag 4 (0x10L): ViewDataBinding.safeUnbox(isFromBuy123) ? @color/color_orange_f6b : @color/color_red_f7422f
        flag 5 (0x20L): ViewDataBinding.safeUnbox(isFromBuy123) ? @color/color_orange_f6b : @color/color_red_f7422f
    flag mapping end*/
}
