/*
 * Implements the checkout section title binding with a bitmask of pending changes. Each setter
 * stores its value, sets its bit, notifies listeners and requests a rebind. executeBindings takes
 * and clears the mask under the lock. It then writes the icon as the icon view's background and
 * the text into the title view, but only where a matching bit is set. invalidateAll sets a
 * separate bit that both masks match, which forces a full refresh.
 */
package com.dradadex.projectx.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class ViewCheckoutSectionTitleBindingImpl extends ViewCheckoutSectionTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 3 of the bindings array is found by id, and the constructor reads that same index for
    // the divider view.
    sViewsWithIds.put(R.id.discount_title_bottom_line, 3);
  }

  public ViewCheckoutSectionTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewCheckoutSectionTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (View) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    // Tags that marked these views for lookup are cleared once the views are mapped.
    this.clCheckoutTitle.setTag(null);
    this.ivSectionIcon.setTag(null);
    this.tvSectionTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned, not OR-ed: 0x4 alone matches both 0x6 and 0x5, so the next pass rewrites both
        // the text and the icon.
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
    if (BR.sectionText == variableId) {
      setSectionText((String) variable);
    }
    else if (BR.sectionIcon == variableId) {
      setSectionIcon((Drawable) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSectionText(@Nullable String SectionText) {
    this.mSectionText = SectionText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.sectionText);
    super.requestRebind();
  }
  @Override
  public void setSectionIcon(@Nullable Drawable SectionIcon) {
    this.mSectionIcon = SectionIcon;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.sectionIcon);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset under the lock, so a setter called during the pass sets a fresh bit and
    // schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String sectionText = mSectionText;
    Drawable sectionIcon = mSectionIcon;
    // Example: after only setSectionIcon the mask is 0x2. 0x2 & 0x6 is 0x2, so the background
    // updates, while 0x2 & 0x5 is 0, so the text is left alone.
    if ((dirtyFlags & 0x6L) != 0) {
      ViewBindingAdapter.setBackground(this.ivSectionIcon, sectionIcon);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.tvSectionTitle, sectionText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): sectionText
      flag 1 (0x2L): sectionIcon
      flag 2 (0x4L): null
    flag mapping end*/
}
