/*
 * Implements the real-name section binding with a nested binding for an included section-title
 * layout. On a full refresh, executeBindings sets that nested title's icon and text from app
 * resources, then flushes the nested binding. The nested binding is also the one observed field
 * here: its invalidations, pending state and lifecycle owner are forwarded or checked alongside
 * this binding's own mDirtyFlags. setVariable accepts the view model, section text and section
 * icon, and their setters only store the value.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class ViewCheckoutRealNameAuthBindingImpl extends ViewCheckoutRealNameAuthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 includes view_checkout_section_title, whose binding goes in slot 1
        // of the 19-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"view_checkout_section_title"},
            new int[] {1},
            new int[] {com.dradadex.projectx.R.layout.view_checkout_section_title});
        // Maps each id-only view to its slot 2 to 18, so mapBindings can place it in the array
        // that the constructor reads by position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nameSection, 2);
        sViewsWithIds.put(R.id.nameTitle, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.nameSectionWarningRow, 5);
        sViewsWithIds.put(R.id.nameSectionWarning, 6);
        sViewsWithIds.put(R.id.nameSectionWarningBottomLine, 7);
        sViewsWithIds.put(R.id.idNumberSection, 8);
        sViewsWithIds.put(R.id.idNumberTitle, 9);
        sViewsWithIds.put(R.id.idNumber, 10);
        sViewsWithIds.put(R.id.idNumberSectionWarningRow, 11);
        sViewsWithIds.put(R.id.idNumberSectionWarning, 12);
        sViewsWithIds.put(R.id.idNumberSectionWarningBottomLine, 13);
        sViewsWithIds.put(R.id.serviceCheckboxRow, 14);
        sViewsWithIds.put(R.id.serviceCheckbox, 15);
        sViewsWithIds.put(R.id.serviceCheckboxText, 16);
        sViewsWithIds.put(R.id.realNameAuthHintIcon, 17);
        sViewsWithIds.put(R.id.realNameAuthHint, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewCheckoutRealNameAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ViewCheckoutRealNameAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, slot 0, which onFieldChange uses for the nested title
        // binding.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (com.dradadex.projectx.databinding.ViewCheckoutSectionTitleBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child so its changes can reach onFieldChange.
        setContainedBinding(this.realNameAuthTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit tested in executeBindings; 0x1 marks a change in
                // the nested title.
                mDirtyFlags = 0x10L;
        }
        // The nested binding is invalidated too, so it rebinds fully on the next pass.
        realNameAuthTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested title counts as pending work here even when this binding's
        // own flags are clear.
        if (realNameAuthTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each known BR id is cast to its type and stored; an unknown id returns false.
        boolean variableSet = true;
        if (BR.sectionIcon == variableId) {
            setSectionIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.sectionText == variableId) {
            setSectionText((java.lang.String) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.dradadex.projectx.checkout.CheckOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSectionIcon(@Nullable android.graphics.drawable.Drawable SectionIcon) {
        this.mSectionIcon = SectionIcon;
    }
    @Override
    public void setSectionText(@Nullable java.lang.String SectionText) {
        this.mSectionText = SectionText;
    }
    @Override
    public void setViewmodel(@Nullable com.dradadex.projectx.checkout.CheckOutViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested title binding observes with the same lifecycle.
        realNameAuthTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRealNameAuthTitle((com.dradadex.projectx.databinding.ViewCheckoutSectionTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRealNameAuthTitle(com.dradadex.projectx.databinding.ViewCheckoutSectionTitleBinding RealNameAuthTitle, int fieldId) {
        // Only BR._all marks the title dirty; any other field id returns false and no rebind is
        // requested.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Title icon and text are constants from resources, so they are set only on a full refresh
        // (0x10), not on a nested-title change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.realNameAuthTitle.setSectionIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.dradadex.projectx.R.drawable.ic_real_name_auth_title_icon));
            this.realNameAuthTitle.setSectionText(getRoot().getResources().getString(com.dradadex.projectx.R.string.real_name_auth_section_title));
        }
        // Runs the nested binding's pending work in this same pass, after its icon and text were
        // set above.
        executeBindingsOn(realNameAuthTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
