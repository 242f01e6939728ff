/*
 * Holds the data-binding wiring for a row whose root ConstraintLayout contains an included title
 * layout and an included list layout. It maps the inflated views into fields and hands each
 * binding operation on to the two child bindings. One long, mDirtyFlags, guarded by
 * synchronized(this), records pending work: invalidateAll and the two change callbacks set bits,
 * hasPendingBindings reads them, and executeBindings clears them before running the children. The
 * constructor maps views, registers the children, clears tags and only then invalidates, so the
 * first pass binds everything.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class RowMainLightweightRecommendBindingImpl extends RowMainLightweightRecommendBinding {

    /**
     * Built once in the static block and shared by every instance; mapBindings reads it to know
     * where the included layouts sit.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts at -1L, every bit set, so a freshly built instance reports pending work even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // 4 is the total slot count. Slot 0 (the root) hosts the list include, which lands in slot
        // 3; slot 1 (the title RelativeLayout) hosts the title include, which lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"row_x_rv_layoutmanager"}, new int[] {3}, new int[] {R.layout.row_x_rv_layoutmanager});
        sIncludes.setIncludes(1, new String[] {"row_x_main_title"}, new int[] {2}, new int[] {R.layout.row_x_main_title});
        // No view is captured by id alone, so only tagged views and the two includes fill the
        // slots.
        sViewsWithIds = null;
    }

    public RowMainLightweightRecommendBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 4-entry array indexed by the
        // slots above; the private constructor casts each entry to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowMainLightweightRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, matching the ids 0 and 1 that onFieldChange handles.
        super(bindingComponent, root, 2
            , (com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dradadex.projectx.databinding.RowXMainTitleBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Makes this binding the container of the list child, so a rebind the child requests goes
        // through this binding.
        setContainedBinding(this.lightweightRecommendList);

        // Clears the tag that mapBindings used to find this view, leaving the view's tag free.
        this.mainLightweightRecommendConstraint.setTag(null);
        setContainedBinding(this.rowXMainTitle);
        this.titleLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns a single bit rather than OR-ing it in, since any nonzero value counts as
                // pending; the children are invalidated as well so that executeBindingsOn has work
                // to run in them.
                mDirtyFlags = 0x8L;
        }
        rowXMainTitle.invalidateAll();
        lightweightRecommendList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are read under the lock; the children are asked outside it, and the first that
        // reports pending work ends the check with true.
        if (rowXMainTitle.hasPendingBindings()) {
            return true;
        }
        if (lightweightRecommendList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only isBuy123 is recognised; setVariable(BR.isBuy123, Boolean.TRUE) stores TRUE and
        // returns true, while any other id returns false and stores nothing.
        if (BR.isBuy123 == variableId) {
            setIsBuy123((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsBuy123(@Nullable java.lang.Boolean IsBuy123) {
        this.mIsBuy123 = IsBuy123;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the included layouts observe with the same lifecycle as this
        // row.
        super.setLifecycleOwner(lifecycleOwner);
        this.rowXMainTitle.setLifecycleOwner(lifecycleOwner);
        this.lightweightRecommendList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the title child and 1 is the list child; any other id returns false and triggers
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRowXMainTitle((com.dradadex.projectx.databinding.RowXMainTitleBinding) object, fieldId);
            case 1 :
                return onChangeLightweightRecommendList((com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowXMainTitle(com.dradadex.projectx.databinding.RowXMainTitleBinding RowXMainTitle, int fieldId) {
        // Only a whole-object change marks this binding dirty; a change to one field of the child
        // returns false and is left to the child.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLightweightRecommendList(com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding LightweightRecommendList, int fieldId) {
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
        synchronized(this) {
            // Cleared first and under the lock, so a change reported while the children execute
            // sets its bit again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the title child's pending bindings before the list child's.
        executeBindingsOn(rowXMainTitle);
        executeBindingsOn(lightweightRecommendList);
    }
}
