/*
 * Exposes every view of the bottomsheet_search_filter layout as a final field: a title bar with a
 * text and a close image, a RecyclerView between two dividers, and a row holding two buttons.
 * Unlike the list and product-type sheets, the title views here are plain fields and not a nested
 * binding. Code gets an instance through the inflate overloads or through bind. The overloads
 * without a component pass DataBindingUtil's default, and the deprecated component forms do the
 * actual inflating or binding with the bottomsheet_search_filter resource.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dradadex.projectx.R;

public abstract class BottomsheetSearchFilterBinding extends ViewDataBinding {
  /**
   * Separator view; like headerDivider it is typed only as View because no subclass methods are
   * needed.
   */
  @NonNull
  public final View bottomDivider;

  /**
   * Parent of clearFilterBtn and confirmFilterBtn.
   */
  @NonNull
  public final LinearLayout buttonContainerLayout;

  @NonNull
  public final MaterialButton clearFilterBtn;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final MaterialButton confirmFilterBtn;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final RecyclerView searchFilterBottomSheetRV;

  /**
   * Top view of the layout, which is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout searchFilterBottomSheetRootView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleTxt;

  /**
   * The parameters come in alphabetical order by field name, not in layout order, so a subclass
   * must pass each view in the matching position.
   */
  protected BottomsheetSearchFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomDivider, LinearLayout buttonContainerLayout,
      MaterialButton clearFilterBtn, ImageView closeImg, MaterialButton confirmFilterBtn,
      View headerDivider, RecyclerView searchFilterBottomSheetRV,
      ConstraintLayout searchFilterBottomSheetRootView, ConstraintLayout titleLayout,
      TextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.buttonContainerLayout = buttonContainerLayout;
    this.clearFilterBtn = clearFilterBtn;
    this.closeImg = closeImg;
    this.confirmFilterBtn = confirmFilterBtn;
    this.headerDivider = headerDivider;
    this.searchFilterBottomSheetRV = searchFilterBottomSheetRV;
    this.searchFilterBottomSheetRootView = searchFilterBottomSheetRootView;
    this.titleLayout = titleLayout;
    this.titleTxt = titleTxt;
  }

  @NonNull
  public static BottomsheetSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Set attachToRoot to false when root only supplies layout parameters, as with a dialog's
    // content view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout resource so that the returned binding matches this class.
    return ViewDataBinding.<BottomsheetSearchFilterBinding>inflateInternal(inflater, R.layout.bottomsheet_search_filter, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller places the root view.
    return ViewDataBinding.<BottomsheetSearchFilterBinding>inflateInternal(inflater, R.layout.bottomsheet_search_filter, null, false, component);
  }

  public static BottomsheetSearchFilterBinding bind(@NonNull View view) {
    // The view must come from bottomsheet_search_filter, or the cast in the overload below fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetSearchFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomsheetSearchFilterBinding)bind(component, view, R.layout.bottomsheet_search_filter);
  }
}
