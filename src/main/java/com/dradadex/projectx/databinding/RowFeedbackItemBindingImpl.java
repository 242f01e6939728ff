/*
 * Fills the feedback row's three text views from the Activity model. setMenu stores the model,
 * sets dirty bit 0x1 and requests a rebind. executeBindings later reads the model's detail, title
 * and tag and writes them into the description, subtitle and title views. A long of dirty bits,
 * guarded by synchronized blocks, links the setters, invalidateAll and executeBindings.
 * executeBindings copies and clears that long under the lock, so bits set after the copy wait for
 * the next pass.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;
import com.dradadex.projectx.checkout.CheckOutViewModel;
import com.dradadex.projectx.model.Activity;

public class RowFeedbackItemBindingImpl extends RowFeedbackItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without binding expressions appear in this id map. Slots 1 to 3, the three
        // text views, are filled by mapBindings as the views that carry expressions.
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.feedback_category_frame, 5);
        sViewsWithIds.put(R.id.feedback_category_points, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public RowFeedbackItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: the root at 0, the three text views at 1 to 3, and the id-mapped
        // views at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowFeedbackItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[4]
            );
        // The three views that receive menu values have their tags cleared after mapping, the same
        // as the root below.
        this.feedbackCategoryDescription.setTag(null);
        this.feedbackCategorySubtitle.setTag(null);
        this.feedbackCategoryTitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "null" bit from the flag mapping below, and no setter uses it.
                // Because 0x4 & 0x5 is nonzero, the first pass still writes all three texts, even
                // when menu is null.
                mDirtyFlags = 0x4L;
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
        // An id matching neither variable returns false, which tells the caller this layout has no
        // such variable.
        if (BR.menu == variableId) {
            setMenu((Activity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CheckOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void setMenu(@Nullable Activity Menu) {
        // Stores the model, sets bit 0x1, tells observers of BR.menu and schedules a rebind. The
        // texts change only when executeBindings runs.
        this.mMenu = Menu;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.menu);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CheckOutViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so every later decision uses the
            // snapshot.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String menuDetail = null;
        String menuTitle = null;
        Activity menu = mMenu;
        String menuTag = null;

        // Mask 0x5 covers bit 0x1 (menu set) and bit 0x4 (full invalidate). After setMenu alone,
        // the flags are 0x1, and 0x1 & 0x5 is 0x1, so the values are read.
        if ((dirtyFlags & 0x5L) != 0) {
                // If menu is null, all three strings stay null and the texts are set to null
                // rather than keeping old values.
                if (menu != null) {
                    // read menu.detail
                    menuDetail = menu.getDetail();
                    // read menu.title
                    menuTitle = menu.getTitle();
                    // read menu.tag
                    menuTag = menu.getTag();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.feedbackCategoryDescription, menuDetail);
            TextViewBindingAdapter.setText(this.feedbackCategorySubtitle, menuTitle);
            // The mapping crosses names: tag goes into feedbackCategoryTitle and title goes into
            // feedbackCategorySubtitle. For example, a menu with title "A" and tag "B" shows B in
            // the title view.
            TextViewBindingAdapter.setText(this.feedbackCategoryTitle, menuTag);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menu
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
