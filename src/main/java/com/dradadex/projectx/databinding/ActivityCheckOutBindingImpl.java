/*
 * Keeps the checkout screen's included action bar in step with a checkout view model and an
 * initialization manager, using a bit set of dirty flags. Setters and LiveData change callbacks OR
 * bits into mDirtyFlags under a lock and request a rebind. executeBindings later snapshots and
 * clears those bits, rereads only the values whose masks match, and pushes them into the included
 * action-bar binding before running that binding's own pending work. invalidateAll, called at the
 * end of construction, sets the catch-all bit so the first pass writes every value.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.BR;

public class ActivityCheckOutBindingImpl extends ActivityCheckOutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Root constraint layout taken from slot 0; in the shown code it is used only to clear its tag
     * during construction.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // Three slots are mapped: root 0, included action bar 1, fragment container 2; setIncludes
        // attaches the include to the root view at index 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_actionbar"},
            new int[] {1},
            new int[] {com.dradadex.projectx.R.layout.view_actionbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by plain ID rather than by binding tag; the fragment container lands in slot
        // 2.
        sViewsWithIds.put(com.dradadex.projectx.R.id.nav_host_fragment_container, 2);
    }

    public ActivityCheckOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a three-slot array using the include and
        // ID tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityCheckOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are reserved, matching the four cases in onFieldChange and the
        // registration slots used in executeBindings.
        super(bindingComponent, root, 4
            , (com.dradadex.projectx.databinding.ViewActionbarBinding) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            );
        // Links the included action-bar binding to this one so its rebinds are driven from here.
        setContainedBinding(this.actionbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's binding tag is not needed once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Also requests the first rebind, so values are written even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x80 is in every mask executeBindings checks (0x90,
                // 0xcb, 0xc1, 0xc2, 0xc8), so it alone makes the next pass refresh everything.
                mDirtyFlags = 0x80L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        actionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this binding's lock because the included binding guards its own flags.
        if (actionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable by its BR id; an unknown id changes nothing and returns false, and a
        // value of the wrong type fails its cast with ClassCastException.
        if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else if (BR.backToHomeVisibility == variableId) {
            setBackToHomeVisibility((java.lang.Integer) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.dradadex.projectx.checkout.CheckOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitializedManager) {
        this.mProjectXInitializedManager = ProjectXInitializedManager;
        synchronized(this) {
            // Bit 0x10 is matched only by the 0x90 mask, so the next pass rereads just
            // isFromBuy123.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.projectXInitializedManager);
        super.requestRebind();
    }
    public void setBackToHomeVisibility(@Nullable java.lang.Integer BackToHomeVisibility) {
        this.mBackToHomeVisibility = BackToHomeVisibility;
    }
    public void setViewmodel(@Nullable com.dradadex.projectx.checkout.CheckOutViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x40 is in masks 0xc1, 0xc2 and 0xc8, so a new view model makes the next pass
            // reread and re-register all three of its LiveData fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0 visibility, 1 title, 3
        // back text) or the included action bar (2); returning true tells the caller a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelBackTextVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeActionbar((com.dradadex.projectx.databinding.ViewActionbarBinding) object, fieldId);
            case 3 :
                return onChangeViewmodelBackText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelBackTextVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelBackTextVisibility, int fieldId) {
        // Only a change reported as BR._all marks the field dirty; any other field id is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionbar(com.dradadex.projectx.databinding.ViewActionbarBinding Actionbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBackText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelBackText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change arriving during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isFromBuy123 = false;
        java.lang.Integer viewmodelBackTextVisibilityGetValue = null;
        java.lang.String viewmodelBackTextValue = null;
        java.lang.String viewmodelTitle = null;
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelTitle1 = null;
        com.dradadex.projectx.checkout.CheckOutViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelBackText1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelBackTextVisibility1 = null;
        java.lang.String viewmodelTitleGetValue = null;

        if ((dirtyFlags & 0x90L) != 0) {



                // With a null manager isFromBuy123 stays false, and that false is still pushed to
                // the action bar below.
                if (projectXInitializedManager != null) {
                    // read projectXInitializedManager.isFromBuy123
                    isFromBuy123 = projectXInitializedManager.isFromBuy123();
                }
        }
        // 0xcb is the union of the three per-field masks below. Example: flags 0x01 match only
        // 0xc1, so only back-text visibility is reread and the title and back text are left alone.
        if ((dirtyFlags & 0xcbL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.backTextVisibility
                        viewmodelBackTextVisibility1 = viewmodel.getBackTextVisibility();
                    }
                    // Registration runs even for null, which drops the observer left by a previous
                    // view model in slot 0; the slot number must match case 0 in onFieldChange.
                    updateLiveDataRegistration(0, viewmodelBackTextVisibility1);


                    if (viewmodelBackTextVisibility1 != null) {
                        // read viewmodel.backTextVisibility.getValue()
                        viewmodelBackTextVisibilityGetValue = viewmodelBackTextVisibility1.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.title
                        viewmodelTitle1 = viewmodel.getTitle();
                    }
                    updateLiveDataRegistration(1, viewmodelTitle1);


                    if (viewmodelTitle1 != null) {
                        // read viewmodel.title.getValue()
                        viewmodelTitleGetValue = viewmodelTitle1.getValue();
                    }
                    viewmodelTitle = viewmodelTitleGetValue;
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.backText
                        viewmodelBackText1 = viewmodel.getBackText();
                    }
                    updateLiveDataRegistration(3, viewmodelBackText1);


                    if (viewmodelBackText1 != null) {
                        // read viewmodel.backText.getValue()
                        viewmodelBackTextValue = viewmodelBackText1.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.actionbar.setIsFromBuy123(isFromBuy123);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.actionbar.setActionBarTitle(viewmodelTitle);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.actionbar.setBackText(viewmodelBackTextValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.actionbar.setBackTextVisibility(viewmodelBackTextVisibilityGetValue);
        }
        // Runs the action bar's pending bindings now, after all its inputs above have been set.
        executeBindingsOn(actionbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.backTextVisibility
        flag 1 (0x2L): viewmodel.title
        flag 2 (0x4L): actionbar
        flag 3 (0x8L): viewmodel.backText
        flag 4 (0x10L): projectXInitializedManager
        flag 6 (0x40L): viewmodel
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
