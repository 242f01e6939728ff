/*
 * Wires the auto-suggestion screen: the root holds an included search action bar binding and a
 * fragment container, and the values set here are pushed down into the action bar. Each setter
 * stores its value, sets its bit in mDirtyFlags and requests a rebind. executeBindings then checks
 * the bits, takes the platform flag from the manager and the hint text from the view model's
 * LiveData, and hands both to the action bar before running its bindings. Changes from the action
 * bar and the hint LiveData come back through onFieldChange, which sets further bits.
 */
package com.dradadex.projectx.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.BR;

/**
 * Binds the auto-suggestion activity layout: the included search action bar and a fragment
 * container, fed from a ProjectXInitializedManager and an XProjAutoSuggestionViewModel.
 */
public class XprojAutoSuggestionActivityBindingImpl extends XprojAutoSuggestionActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: slot 0 is the root, which includes view_actionbar_search_activity into slot
        // 1; the container's id takes slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_actionbar_search_activity"},
            new int[] {1},
            new int[] {com.dradadex.projectx.R.layout.view_actionbar_search_activity});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dradadex.projectx.R.id.nav_auto_complete_container, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public XprojAutoSuggestionActivityBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressLint("UnsafeOptInUsageError")
    private XprojAutoSuggestionActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: 0 is the action bar binding and 1 the hint
        // LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.dradadex.projectx.databinding.ViewActionbarSearchActivityBinding) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            );
        // Marks the action bar as contained in this binding, so a rebind it requests runs through
        // this binding.
        setContainedBinding(this.actionbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, which both masks of executeBindings include (0x24 and 0x32), so
                // this one bit makes the next pass rebuild the platform branch and the hint
                // branch.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own flags, so it is invalidated as well.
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
        // Pending work in the action bar counts as pending here too.
        if (actionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else if (BR.searchBarHintText == variableId) {
            setSearchBarHintText((java.lang.String) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.dradadex.projectx.search.XProjAutoSuggestionViewModel) variable);
        }
        else {
            // Ids other than the three variables give false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitializedManager) {
        this.mProjectXInitializedManager = ProjectXInitializedManager;
        synchronized(this) {
            // 0x4 is flag 2; 0x4 & 0x24 is non-zero, so the next pass re-reads isFromBuy123.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.projectXInitializedManager);
        super.requestRebind();
    }
    public void setSearchBarHintText(@Nullable java.lang.String SearchBarHintText) {
        this.mSearchBarHintText = SearchBarHintText;
    }
    public void setViewmodel(@Nullable com.dradadex.projectx.search.XProjAutoSuggestionViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x10 is flag 4; 0x10 & 0x32 is non-zero, so the hint branch re-reads the view
            // model's LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the action bar's observers use the same owner.
        actionbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionbar((com.dradadex.projectx.databinding.ViewActionbarSearchActivityBinding) object, fieldId);
            case 1 :
                return onChangeViewmodelSearchBarHintText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionbar(com.dradadex.projectx.databinding.ViewActionbarSearchActivityBinding Actionbar, int fieldId) {
        // Only a whole-object change counts; 0x1 is in neither mask, so the pass only reruns
        // executeBindingsOn for the action bar.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSearchBarHintText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelSearchBarHintText, int fieldId) {
        // Sets 0x2 (flag 1); 0x2 & 0x32 is non-zero, so the new LiveData value is read and sent to
        // the action bar.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressLint("UnsafeOptInUsageError")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock; bits set during the pass wait for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
        com.dradadex.projectx.search.XProjAutoSuggestionViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSearchBarHintText = null;
        boolean projectXInitializedManagerIsFromBuy123 = false;
        java.lang.String viewmodelSearchBarHintTextGetValue = null;

        // Runs when the manager was set (0x4) or on a full invalidate (0x20); a null manager
        // leaves the flag false.
        if ((dirtyFlags & 0x24L) != 0) {
                if (projectXInitializedManager != null) {
                    // read ProjectXInitializedManager.isFromBuy123()
                    projectXInitializedManagerIsFromBuy123 = projectXInitializedManager.isFromBuy123();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewmodel != null) {
                    // read Viewmodel.searchBarHintText
                    viewmodelSearchBarHintText = viewmodel.getSearchBarHintText();
                }
                // Moves the observation of field 1 to the current LiveData, so its updates come
                // back as case 1 in onFieldChange; with a null view model, null is passed and the
                // hint stays null.
                updateLiveDataRegistration(1, viewmodelSearchBarHintText);


                // A LiveData with no value yet gives a null hint.
                if (viewmodelSearchBarHintText != null) {
                    // read Viewmodel.searchBarHintText.getValue()
                    viewmodelSearchBarHintTextGetValue = viewmodelSearchBarHintText.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x24L) != 0) {

            // The flag and the manager are set together because both depend on the same 0x24 bits.
            this.actionbar.setIsFromBuy123(projectXInitializedManagerIsFromBuy123);
            this.actionbar.setProjectXInitializedManager(projectXInitializedManager);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.actionbar.setSearchBarHintText(viewmodelSearchBarHintTextGetValue);
        }
        // Runs the action bar's pending bindings in this pass, after its inputs are set.
        executeBindingsOn(actionbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionbar
        flag 1 (0x2L): viewmodel.searchBarHintText
        flag 2 (0x4L): projectXInitializedManager
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
}
