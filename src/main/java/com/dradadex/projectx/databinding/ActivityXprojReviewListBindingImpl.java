/*
 * Binds the review list activity layout: a ConstraintLayout root with an included action bar
 * binding and a reviews fragment container. The manager and view model setters, and setVariable,
 * set bits in mDirtyFlags and request a rebind, and onFieldChange sets bits when the view model's
 * backTextVisibility, title or backText LiveData changes. executeBindings takes and clears the
 * bits, reads each value whose bits are set, passes it to the action bar binding and runs that
 * binding's pending work. setBackToHomeVisibility only stores its value. Every read and write of
 * the flags holds the lock on this object.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

@SuppressWarnings("unchecked")
public class ActivityXprojReviewListBindingImpl extends ActivityXprojReviewListBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The one included layout: at root index 0, view_actionbar fills binding slot 1 of 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_actionbar"},
            new int[] {1},
            new int[] {R.layout.view_actionbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the reviews fragment container into binding slot 2 so mapBindings returns it.
        sViewsWithIds.put(R.id.nav_reviews_fragment_container, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityXprojReviewListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 here is the size of the views array: root, action bar binding, fragment container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityXprojReviewListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 here is the number of local field ids, 0 to 3, in onFieldChange, which is one more
        // than the views array.
        super(bindingComponent, root, 4
            , (com.dradadex.projectx.databinding.ViewActionbarBinding) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            );
        // Routes the included binding's rebind requests through this binding, so its work runs in
        // executeBindingsOn.
        setContainedBinding(this.actionbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used to find this view; setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the all-dirty bit 0x80 before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask in executeBindings, so the next pass rebinds everything.
                // The action bar is reset as well because it has separate flags.
                mDirtyFlags = 0x80L;
        }
        actionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending while any bit here is set or while the included binding reports its own
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false; a value of the wrong type throws ClassCastException.
        if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else if (BR.backToHomeVisibility == variableId) {
            setBackToHomeVisibility((java.lang.Integer) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.dradadex.projectx.reviewlist.XReviewListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitializedManager) {
        this.mProjectXInitializedManager = ProjectXInitializedManager;
        synchronized(this) {
            // 0x10 is in mask 0x90, so the next pass rereads isFromBuy123.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.projectXInitializedManager);
        super.requestRebind();
    }
    @Override
    public void setBackToHomeVisibility(@Nullable java.lang.Integer BackToHomeVisibility) {
        // Only stores the value for the getter. Unlike the other setters, it sets no bit and
        // requests no rebind, and executeBindings does not read it.
        this.mBackToHomeVisibility = BackToHomeVisibility;
    }
    @Override
    public void setViewmodel(@Nullable com.dradadex.projectx.reviewlist.XReviewListViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x40 is in masks 0xc1, 0xc2 and 0xc8, so a new view model makes all three LiveData
            // objects be fetched and registered again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The action bar shares this owner, which its own LiveData observation needs.
        actionbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 3 match the first argument of the updateLiveDataRegistration calls below; 2
        // is the action bar.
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
        // Only BR._all, meaning the whole LiveData value changed, sets a bit; any other id returns
        // false.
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
                    // Bit 0x4 is in no mask below, so it only leads to a pass that ends in
                    // executeBindingsOn(actionbar).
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
            // Copying and clearing under the lock means a change made during this pass sets fresh
            // bits and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
        java.lang.Integer viewmodelBackTextVisibilityGetValue = null;
        com.dradadex.projectx.reviewlist.XReviewListViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelTitleGetValue = null;
        java.lang.String viewmodelBackTextGetValue = null;
        boolean projectXInitializedManagerIsFromBuy123 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelBackTextVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelBackText = null;

        // 0x90 is all (0x80) or manager (0x10). A null manager leaves false, and false is still
        // pushed.
        if (((dirtyFlags & 0x90L) != 0) && (projectXInitializedManager != null)) {
            // read projectXInitializedManager.isFromBuy123
            projectXInitializedManagerIsFromBuy123 = projectXInitializedManager.isFromBuy123();
        }
        // 0xcb joins the three masks below (0xc1, 0xc2, 0xc8), so no LiveData is read when only
        // the manager changed.
        if ((dirtyFlags & 0xcbL) != 0) {


                // 0xc1 is all, viewmodel or backTextVisibility. For example, a backTextVisibility
                // change sets 0x1, which passes only this branch and the setter at the end.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.backTextVisibility
                            viewmodelBackTextVisibility = viewmodel.getBackTextVisibility();
                        }
                        // Called even when viewmodel is null, because registering null drops the
                        // observation of any earlier LiveData for slot 0.
                        updateLiveDataRegistration(0, viewmodelBackTextVisibility);

                        // A null LiveData or a null value passes null to setBackTextVisibility.
                        if (viewmodelBackTextVisibility != null) {
                            // read viewmodel.backTextVisibility.getValue()
                            viewmodelBackTextVisibilityGetValue = viewmodelBackTextVisibility.getValue();
                        }
                }
                // 0xc2 is all, viewmodel or title (0x2).
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.title
                            viewmodelTitle = viewmodel.getTitle();
                        }
                        updateLiveDataRegistration(1, viewmodelTitle);

                        if (viewmodelTitle != null) {
                            // read viewmodel.title.getValue()
                            viewmodelTitleGetValue = viewmodelTitle.getValue();
                        }
                }
                // 0xc8 is all, viewmodel or backText (0x8).
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.backText
                            viewmodelBackText = viewmodel.getBackText();
                        }
                        updateLiveDataRegistration(3, viewmodelBackText);

                        if (viewmodelBackText != null) {
                            // read viewmodel.backText.getValue()
                            viewmodelBackTextGetValue = viewmodelBackText.getValue();
                        }
                }
        }
        // Each action bar setter runs only when its bits were set, so unchanged values are not
        // pushed again.
        if ((dirtyFlags & 0x90L) != 0) {

            this.actionbar.setIsFromBuy123(projectXInitializedManagerIsFromBuy123);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.actionbar.setActionBarTitle(viewmodelTitleGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.actionbar.setBackText(viewmodelBackTextGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.actionbar.setBackTextVisibility(viewmodelBackTextVisibilityGetValue);
        }
        // Runs the action bar's pending bindings within this pass, so the values above take effect
        // now.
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
        flag 7 (0x80L): null
    flag mapping end*/
}
