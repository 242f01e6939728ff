/*
 * Keeps the chooser's two button text colors in step with the isFromBuy123 variable. Setting the
 * variable, through setIsFromBuy123 or setVariable, stores it, marks a dirty bit under the object
 * lock and requests a rebind. executeBindings later takes and clears the flags in one locked step.
 * When the variable bit or the invalidate-all bit is set, it resolves both text colors from
 * resources and applies them. The constructor maps the layout's views into an array, clears their
 * binding tags and invalidates, so the first pass colors the buttons.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class BottomSheetImageSourceChooserBindingImpl extends BottomSheetImageSourceChooserBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Gives the two card views slots 3 and 4 in the bindings array; as the private constructor's
    // casts show, slots 0 to 2 hold the root layout, the take-picture button and the cancel
    // button, hence five entries.
    sViewsWithIds.put(R.id.imageSourceChooserBtnCardView, 3);
    sViewsWithIds.put(R.id.imageSourceChooserCancelCardView, 4);
  }

  public BottomSheetImageSourceChooserBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private BottomSheetImageSourceChooserBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @Nullable Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (CardView) bindings[3], (MaterialButton) bindings[2], (CardView) bindings[4], (MaterialButton) bindings[1]);
    // Clears the tags the binder used to find these views, after which setRootTag marks the root
    // with this binding.
    this.imageSourceChooserBgLayout.setTag(null);
    this.imageSourceChooserCancelBtn.setTag(null);
    this.imageSourceChooserTakePictureBtn.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: bit 0x2 alone means everything must be rebound, and
        // executeBindings treats it the same as a change of the variable.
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
    this.mIsFromBuy123 = IsFromBuy123;
    synchronized(this) {
        // Bit 0x1 records that the variable changed; notifyPropertyChanged then informs registered
        // callbacks before the rebind is scheduled.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isFromBuy123);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed up is 0, so no observable fields are registered and there is
    // nothing to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isFromBuy123 = mIsFromBuy123;
    int isFromBuy1231ImageSourceChooserCancelBtnAndroidColorColorOrangeImageSourceChooserCancelBtnAndroidColorColorRedF7422f = 0;
    int isFromBuy1231ImageSourceChooserTakePictureBtnAndroidColorColorOrangeImageSourceChooserTakePictureBtnAndroidColorColorRedF7422f = 0;

    // Mask 0x3 covers the variable bit and the invalidate-all bit; after the constructor's
    // invalidateAll the flags are 0x2, and 0x2 & 0x3 is 2, so colors are computed even though the
    // variable was never set.
    if ((dirtyFlags & 0x3L) != 0) {
              boolean isFromBuy123Boolean = ViewDataBinding.safeUnbox(isFromBuy123);
              if((dirtyFlags & 0x3L) != 0) {
                if(isFromBuy123Boolean) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
              }

                // orange text when opened from Buy123, red otherwise
                isFromBuy1231ImageSourceChooserCancelBtnAndroidColorColorOrangeImageSourceChooserCancelBtnAndroidColorColorRedF7422f = ((isFromBuy123Boolean) ? (getColorFromResource(imageSourceChooserCancelBtn, R.color.color_orange_ff6b00)) : (getColorFromResource(imageSourceChooserCancelBtn, R.color.color_red_f7422f)));
                isFromBuy1231ImageSourceChooserTakePictureBtnAndroidColorColorOrangeImageSourceChooserTakePictureBtnAndroidColorColorRedF7422f = ((isFromBuy123Boolean) ? (getColorFromResource(imageSourceChooserTakePictureBtn, R.color.color_orange_ff6b00)) : (getColorFromResource(imageSourceChooserTakePictureBtn, R.color.color_red_f7422f)));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.imageSourceChooserCancelBtn.setTextColor(isFromBuy1231ImageSourceChooserCancelBtnAndroidColorColorOrangeImageSourceChooserCancelBtnAndroidColorColorRedF7422f);
      this.imageSourceChooserTakePictureBtn.setTextColor(isFromBuy1231ImageSourceChooserTakePictureBtnAndroidColorColorOrangeImageSourceChooserTakePictureBtnAndroidColorColorRedF7422f);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
