/*
 * Connects the order list layout to an OrderListMainViewModel and the init manager. Setters and
 * LiveData changes only raise bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes those bits under the lock and reads only the values they cover. It hands those values to
 * the included action bar binding, then runs that binding's own pass. The action bar is
 * invalidated with this binding, shares its lifecycle owner, and counts toward its pending state.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

/**
 * Binds the order list layout. The included action bar takes its title and back text from the
 * viewmodel's LiveData, and its isFromBuy123 value from the init manager.
 */
@SuppressWarnings("unchecked")
public class ActivityOrderListXprojBindingImpl extends ActivityOrderListXprojBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots are mapped: the root at 0, the view_actionbar include at 1 and the nav host
        // container at 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_actionbar"},
            new int[] {1},
            new int[] {R.layout.view_actionbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The container has an id but no expressions, so it is only looked up here, never bound.
        sViewsWithIds.put(R.id.nav_host_fragment_container, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOrderListXprojBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the three-slot array that the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityOrderListXprojBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 here counts observed local fields, the ids 0 to 2 that onFieldChange handles, not
        // views.
        super(bindingComponent, root, 3
            , (com.dradadex.projectx.databinding.ViewActionbarBinding) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            );
        setContainedBinding(this.actionbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting fully dirty makes the first pass push every value, even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x28, 0x31, 0x34, 0x35) contains 0x20, so
                // this single bit refreshes all values.
                mDirtyFlags = 0x20L;
        }
        actionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read consistent with setters on other threads; unfinished work in
        // the action bar also counts as pending.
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
        // Returns false for a variable id this layout does not declare; a value of the wrong type
        // fails the cast instead.
        boolean variableSet = true;
        if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.dradadex.projectx.order.OrderListMainViewModel) variable);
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
            // Bit 0x8 alone reruns only the isFromBuy123 branch, whose mask is 0x28.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.projectXInitializedManager);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.dradadex.projectx.order.OrderListMainViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x10 is in both the title mask 0x31 and the backText mask 0x34, because a new
            // viewmodel brings new LiveData objects to observe.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner so its own observers follow the screen's
        // lifecycle.
        actionbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for title and 2 for
        // backText, with 1 for the action bar. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeActionbar((com.dradadex.projectx.databinding.ViewActionbarBinding) object, fieldId);
            case 2 :
                return onChangeViewmodelBackText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelTitle, int fieldId) {
        // Only a whole-value change (BR._all) marks the title dirty; returning true makes the base
        // class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionbar(com.dradadex.projectx.databinding.ViewActionbarBinding Actionbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBackText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelBackText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means a change that arrives mid-pass
        // sets fresh bits and causes another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
        com.dradadex.projectx.order.OrderListMainViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelTitleGetValue = null;
        java.lang.String viewmodelBackTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelBackText = null;
        boolean projectXInitializedManagerIsFromBuy123 = false;

        // With a null manager the action bar receives false.
        if (((dirtyFlags & 0x28L) != 0) && (projectXInitializedManager != null)) {
            // read projectXInitializedManager.isFromBuy123
            projectXInitializedManagerIsFromBuy123 = projectXInitializedManager.isFromBuy123();
        }
        // 0x35 is the union of the title and backText masks, so a change to only the manager (0x8)
        // skips all LiveData work.
        if ((dirtyFlags & 0x35L) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.title
                            viewmodelTitle = viewmodel.getTitle();
                        }
                        // Re-registering slot 0 moves the observer to the current title LiveData,
                        // or drops it when there is none. For example, after setViewmodel the
                        // result of 0x10 & 0x31 is non-zero, so the new viewmodel's title is
                        // observed and read.
                        updateLiveDataRegistration(0, viewmodelTitle);

                        // A null LiveData, or one not yet given a value, passes a null title on to
                        // the action bar.
                        if (viewmodelTitle != null) {
                            // read viewmodel.title.getValue()
                            viewmodelTitleGetValue = viewmodelTitle.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.backText
                            viewmodelBackText = viewmodel.getBackText();
                        }
                        updateLiveDataRegistration(2, viewmodelBackText);

                        if (viewmodelBackText != null) {
                            // read viewmodel.backText.getValue()
                            viewmodelBackTextGetValue = viewmodelBackText.getValue();
                        }
                }
        }
        // Each action bar setter runs under the same mask as its read, so unchanged values are not
        // pushed again.
        if ((dirtyFlags & 0x28L) != 0) {

            this.actionbar.setIsFromBuy123(projectXInitializedManagerIsFromBuy123);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.actionbar.setActionBarTitle(viewmodelTitleGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.actionbar.setBackText(viewmodelBackTextGetValue);
        }
        // The action bar's pending bindings run right after its variables are set, within this
        // same pass.
        executeBindingsOn(actionbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.title
        flag 1 (0x2L): actionbar
        flag 2 (0x4L): viewmodel.backText
        flag 3 (0x8L): projectXInitializedManager
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
}
