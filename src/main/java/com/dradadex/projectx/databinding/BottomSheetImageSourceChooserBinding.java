/*
 * Declares the binding for an image-source chooser bottom sheet: a background layout, two card
 * views and two buttons, plus one bindable Boolean, mIsFromBuy123. The getter reads the stored
 * value, while writing it is left to the abstract setIsFromBuy123. The implementation in
 * BottomSheetImageSourceChooserBindingImpl stores the value, schedules a rebind and uses it to
 * pick the two buttons' text colors. Inflate overloads build the layout from its resource and bind
 * overloads wrap an existing view, with the short forms passing the default component.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dradadex.projectx.R;

public abstract class BottomSheetImageSourceChooserBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout imageSourceChooserBgLayout;

  @NonNull
  public final CardView imageSourceChooserBtnCardView;

  @NonNull
  public final MaterialButton imageSourceChooserCancelBtn;

  @NonNull
  public final CardView imageSourceChooserCancelCardView;

  @NonNull
  public final MaterialButton imageSourceChooserTakePictureBtn;

  /**
   * Nullable; when colors are bound, a null value counts as false, because the binding unboxes it
   * with safeUnbox.
   */
  @Bindable
  protected Boolean mIsFromBuy123;

  protected BottomSheetImageSourceChooserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout imageSourceChooserBgLayout,
      CardView imageSourceChooserBtnCardView, MaterialButton imageSourceChooserCancelBtn,
      CardView imageSourceChooserCancelCardView, MaterialButton imageSourceChooserTakePictureBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSourceChooserBgLayout = imageSourceChooserBgLayout;
    this.imageSourceChooserBtnCardView = imageSourceChooserBtnCardView;
    this.imageSourceChooserCancelBtn = imageSourceChooserCancelBtn;
    this.imageSourceChooserCancelCardView = imageSourceChooserCancelCardView;
    this.imageSourceChooserTakePictureBtn = imageSourceChooserTakePictureBtn;
  }

  /**
   * Change the flag through this setter rather than the field, because in the implementation only
   * the setter marks the binding dirty and requests a rebind.
   */
  public abstract void setIsFromBuy123(@Nullable Boolean IsFromBuy123);

  @Nullable
  public Boolean getIsFromBuy123() {
    // Returns the stored value, which is null until setIsFromBuy123 has been called.
    return mIsFromBuy123;
  }

  @NonNull
  public static BottomSheetImageSourceChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetImageSourceChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetImageSourceChooserBinding>inflateInternal(inflater, R.layout.bottom_sheet_image_source_chooser, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetImageSourceChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetImageSourceChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<BottomSheetImageSourceChooserBinding>inflateInternal(inflater, R.layout.bottom_sheet_image_source_chooser, null, false, component);
  }

  public static BottomSheetImageSourceChooserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetImageSourceChooserBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetImageSourceChooserBinding)bind(component, view, R.layout.bottom_sheet_image_source_chooser);
  }
}
