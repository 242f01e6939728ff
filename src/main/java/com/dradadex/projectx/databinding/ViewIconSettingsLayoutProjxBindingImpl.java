/*
 * Implements the icon settings binding. The constructor maps the layout's views into a three-slot
 * array, passes them to the parent class and marks the binding as needing a first pass. No view in
 * this layout depends on isFromBuy123, so the setter only stores the value and executeBindings
 * merely clears the pending flags.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class ViewIconSettingsLayoutProjxBindingImpl extends ViewIconSettingsLayoutProjxBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Gives the slot in the bindings array for each view found by id; slot 0 holds the root, as
    // the constructor's casts show.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iconSettingsLayout, 1);
    sViewsWithIds.put(R.id.iconSettingsImg, 2);
  }

  public ViewIconSettingsLayoutProjxBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewIconSettingsLayoutProjxBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[0]
        );
    // Clears the root's tag after mapping, before setRootTag records this binding on the root.
    this.iconSettingsRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the flags, so the all-ones start value becomes just 0x2, and
        // hasPendingBindings reports true until executeBindings runs.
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
    if (BR.isFromBuy123 == variableId) {
      setIsFromBuy123((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsFromBuy123(@Nullable Boolean IsFromBuy123) {
    // Only stores the value: no dirty bit is set and no rebind is requested.
    this.mIsFromBuy123 = IsFromBuy123;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding watches no observable fields (local field count 0), so every change reports
    // false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
