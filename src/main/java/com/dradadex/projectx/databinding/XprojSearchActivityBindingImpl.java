/*
 * Feeds the view model's hint text and the manager's isFromBuy123 flag into the included action
 * bar binding. Setters and LiveData changes set bits in mDirtyFlags (0x1 hint LiveData, 0x2 action
 * bar, 0x4 manager, 0x10 view model, 0x20 everything) and request a rebind. executeBindings later
 * takes and clears those bits, recomputes only the values whose masks match, then runs the action
 * bar's own bindings. Invalidation, pending checks and the lifecycle owner are passed down to the
 * included binding too.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;
import com.dradadex.projectx.search.XProjSearchViewModel;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public class XprojSearchActivityBindingImpl extends XprojSearchActivityBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: slot 0 is the root MotionLayout, which includes the action bar layout as slot
    // 1; slot 2 is found by id below.
    sIncludes = new IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"view_actionbar_search_activity"},
        new int[] {1},
        new int[] {R.layout.view_actionbar_search_activity});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nav_search_container, 2);
  }

  public XprojSearchActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private XprojSearchActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 2: slot 0 observes the view model's hint LiveData and slot 1 the included
    // action bar binding.
    super(bindingComponent, root, 2, (FragmentContainerView) bindings[2], (MotionLayout) bindings[0], (ViewActionbarSearchActivityBinding) bindings[1]
        );
    this.searchPageMotionLayout.setTag(null);
    // Registers the action bar as a contained child so its rebind requests go through this
    // binding.
    setContainedBinding(this.xSearchActionbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is part of both masks in executeBindings, so a full invalidation recomputes every
        // value.
        mDirtyFlags = 0x20L;
    }
    xSearchActionbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding also counts.
    if (xSearchActionbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.projectXInitializedManager == variableId) {
      setProjectXInitializedManager((ProjectXInitializedManager) variable);
    }
    else if (BR.searchBarHintText == variableId) {
      setSearchBarHintText((String) variable);
    }
    else if (BR.viewmodel == variableId) {
      setViewmodel((XProjSearchViewModel) variable);
    }
    else {
      // Any id other than the three variables of this layout yields false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager projectXInitializedManager) {
    this.mProjectXInitializedManager = projectXInitializedManager;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // notifyPropertyChanged informs observers of this binding; the dirty bit drives the next
    // executeBindings.
    notifyPropertyChanged(BR.projectXInitializedManager);
    super.requestRebind();
  }

  @Override
  public void setSearchBarHintText(@Nullable String searchBarHintText) {
    // Only the field is stored; no dirty bit or rebind follows, and executeBindings takes the hint
    // from the view model.
    this.mSearchBarHintText = searchBarHintText;
  }

  @Override
  public void setViewmodel(@Nullable XProjSearchViewModel viewmodel) {
    this.mViewmodel = viewmodel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewmodel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner down lets the action bar's own LiveData observers follow the same
    // lifecycle.
    xSearchActionbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The cast relies on slot 0 being registered only with the hint LiveData in
        // executeBindings.
        return onChangeViewmodelSearchBarHintText((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeXSearchActionbar((ViewActionbarSearchActivityBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewmodelSearchBarHintText(
      MutableLiveData<String> viewmodelSearchBarHintText, int fieldId) {
    // A change event marks bit 0x1 so the next pass rereads the hint; returning true makes the
    // base class request a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeXSearchActionbar(ViewActionbarSearchActivityBinding xSearchActionbar,
      int fieldId) {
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
    java.lang.String viewmodelSearchBarHintTextJavaLangStringNull = null;
    com.dradadex.projectx.search.XProjSearchViewModel viewmodel = mViewmodel;
    boolean projectXInitializedManagerIsFromBuy123 = false;
    com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSearchBarHintText = null;

    // Mask 0x24 is manager (0x4) or full invalidation (0x20); a null manager leaves the flag
    // false.
    if ((dirtyFlags & 0x24L) != 0) {
        if (projectXInitializedManager != null) {
            // read projectXInitializedManager.isFromBuy123
            projectXInitializedManagerIsFromBuy123 = projectXInitializedManager.isFromBuy123();
        }
    }
    // Mask 0x31 is hint LiveData (0x1), view model (0x10) or full invalidation (0x20). Example:
    // setViewmodel sets 0x10; 0x10 & 0x24 is 0, so the manager flag is not reread, while 0x10 &
    // 0x31 is 0x10, so the hint is.
    if ((dirtyFlags & 0x31L) != 0) {
        if (viewmodel != null) {
            // read viewmodel.searchBarHintText
            viewmodelSearchBarHintText = viewmodel.getSearchBarHintText();
        }
        // Rebinds slot 0 to the current LiveData, null when the view model is null, so later value
        // changes reach onFieldChange as bit 0x1.
        updateLiveDataRegistration(0, viewmodelSearchBarHintText);

        if (viewmodelSearchBarHintText != null) {
            // read viewmodel.searchBarHintText.getValue()
            viewmodelSearchBarHintTextJavaLangStringNull = viewmodelSearchBarHintText.getValue();
        }
    }
    if ((dirtyFlags & 0x24L) != 0) {
        this.xSearchActionbar.setIsFromBuy123(projectXInitializedManagerIsFromBuy123);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        this.xSearchActionbar.setSearchBarHintText(viewmodelSearchBarHintTextJavaLangStringNull);
    }
    // Runs after the child's variables are set, so the action bar applies the new values in this
    // same pass.
    executeBindingsOn(xSearchActionbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewmodel.searchBarHintText
      flag 1 (0x2L): xSearchActionbar
      flag 2 (0x4L): projectXInitializedManager
      flag 4 (0x10L): viewmodel
      flag 5 (0x20L): null
  flag mapping end*/
}
