/*
 * Builds the concrete binding for row_main_category_px, whose tree contains two included layouts,
 * a title and a list, plus three id-bearing views. The constructor fills one array with the root,
 * the two include bindings and the views, passes them to the parent, then registers rowXMainTitle
 * and categoriesList as children. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each handle this binding first and then the two children in that order. A
 * child's whole-binding change reaches mDirtyFlags through onFieldChange.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

/**
 * Maps the views of row_main_category_px.
 */
public class RowMainCategoryPxBindingImpl extends RowMainCategoryPxBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 6 slots: the root at 0, the includes at 1 and 2, and the ids at 3 to 5.
        // row_x_rv_layoutmanager lands in slot 2 and becomes categoriesList.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"row_x_main_title", "row_x_rv_layoutmanager"},
            new int[] {1, 2},
            new int[] {R.layout.row_x_main_title, R.layout.row_x_rv_layoutmanager});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainCategoryConstraint, 3);
        sViewsWithIds.put(R.id.mainCategorySeeMoreButton, 4);
        sViewsWithIds.put(R.id.titleLayout, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowMainCategoryPxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowMainCategoryPxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The include in slot 2 is passed first because the parent lists categoriesList first;
        // slots 3 to 5 are cast to the two ConstraintLayouts and the AppCompatButton.
        super(bindingComponent, root, 2
            , (com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.dradadex.projectx.databinding.RowXMainTitleBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // These calls tell each include that this binding contains it, so rebind requests from an
        // include are routed here.
        setContainedBinding(this.rowXMainTitle);
        setContainedBinding(this.categoriesList);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) marks everything dirty, which leaves bits 0x1 and 0x2 for title and
                // list changes.
                mDirtyFlags = 0x4L;
        }
        rowXMainTitle.invalidateAll();
        categoriesList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rowXMainTitle.hasPendingBindings()) {
            return true;
        }
        if (categoriesList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rowXMainTitle.setLifecycleOwner(lifecycleOwner);
        categoriesList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the observer slots opened by the count of 2 in the constructor: 0
        // is the title and 1 is the list.
        switch (localFieldId) {
            case 0 :
                return onChangeRowXMainTitle((com.dradadex.projectx.databinding.RowXMainTitleBinding) object, fieldId);
            case 1 :
                return onChangeCategoriesList((com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowXMainTitle(com.dradadex.projectx.databinding.RowXMainTitleBinding RowXMainTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCategoriesList(com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding CategoriesList, int fieldId) {
        // For example, a BR._all change on the list ORs in 0x2; with 0x4 already set the flags
        // become 0x6, and hasPendingBindings stays true.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The children execute synchronously in this pass, so the row and its includes finish
        // binding together.
        executeBindingsOn(rowXMainTitle);
        executeBindingsOn(categoriesList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowXMainTitle
        flag 1 (0x2L): categoriesList
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
