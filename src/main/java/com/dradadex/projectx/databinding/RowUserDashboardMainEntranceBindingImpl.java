/*
 * Implements the main-entrance row binding: it finds the row's views once, then recolors the two
 * entry labels whenever isFromBuy123 changes. mDirtyFlags records what needs refreshing: bit 0x1
 * marks a new variable value and bit 0x2 marks a full invalidation. The setter and invalidateAll
 * set these bits under the object lock and call requestRebind. The library later runs
 * executeBindings, which reads and clears the bits in one locked step. A true value gives both
 * labels the orange color; false or null gives the red one.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class RowUserDashboardMainEntranceBindingImpl extends RowUserDashboardMainEntranceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to slots in the bindings array. Slot 0 holds the root. Slots 1 and 2, the
        // two labels, are absent here because mapBindings finds them by their binding tags.
        sViewsWithIds.put(R.id.top, 3);
        sViewsWithIds.put(R.id.mainEntranceFirstIcon, 4);
        sViewsWithIds.put(R.id.mainEntranceFirstNum, 5);
        sViewsWithIds.put(R.id.center, 6);
        sViewsWithIds.put(R.id.mainEntranceSecondIcon, 7);
        sViewsWithIds.put(R.id.mainEntranceSecondNum, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowUserDashboardMainEntranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 9 slots, indices 0 to 8,
        // matching the highest index used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowUserDashboardMainEntranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[3]
            );
        // Clears the binding tags on the two labels and the root once the views have been
        // captured.
        this.mainEntranceFirst.setTag(null);
        this.mainEntranceSecond.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass applies colors even if no variable is
        // ever set. A null variable then yields red.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment, not OR, so any earlier bits are replaced. 0x2 alone still falls
                // inside the 0x3 mask tested in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Returns false for any other id so callers can tell this layout has no such variable. A
        // non-Boolean value for this id throws ClassCastException on the cast.
        if (BR.isFromBuy123 == variableId) {
            setIsFromBuy123((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFromBuy123(@Nullable Boolean IsFromBuy123) {
        // The field is written before the dirty bit is set and the rebind is requested, so the
        // scheduled executeBindings reads the new value.
        this.mIsFromBuy123 = IsFromBuy123;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for BR.isFromBuy123, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.isFromBuy123);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, matching the local field count of 0 passed to the
        // superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass leaves its bit set for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mainEntranceFirstTextColor = 0;
        java.lang.Boolean isFromBuy123 = mIsFromBuy123;
        int mainEntranceSecondTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // safeUnbox turns null into false. Example: setIsFromBuy123(true) sets bit 0x1,
            // dirtyFlags & 0x3 is 1, the value unboxes to true, and both labels get
            // color_orange_f6b. After only invalidateAll, the value is null, unboxes to false, and
            // both get color_red_f7422f.
            boolean isFromBuy123Unboxed = androidx.databinding.ViewDataBinding.safeUnbox(isFromBuy123);
            if((dirtyFlags & 0x3L) != 0) {
                if(isFromBuy123Unboxed) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

            // orange when opened from buy123, red otherwise
            mainEntranceFirstTextColor = isFromBuy123Unboxed ? getColorFromResource(mainEntranceFirst, R.color.color_orange_f6b) : getColorFromResource(mainEntranceFirst, R.color.color_red_f7422f);
            mainEntranceSecondTextColor = isFromBuy123Unboxed ? getColorFromResource(mainEntranceSecond, R.color.color_orange_f6b) : getColorFromResource(mainEntranceSecond, R.color.color_red_f7422f);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Colors are written only when bit 0x1 or 0x2 was set; otherwise the labels keep their
            // current colors.
            this.mainEntranceFirst.setTextColor(mainEntranceFirstTextColor);
            this.mainEntranceSecond.setTextColor(mainEntranceSecondTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
