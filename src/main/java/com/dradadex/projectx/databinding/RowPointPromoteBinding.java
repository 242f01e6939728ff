/*
 * Declares the view fields of the point-promotion row, a Banner carousel, an arrow, a point image
 * and info texts, along with the static factories that create it. Every inflate and bind variant
 * resolves to ViewDataBinding.inflateInternal or bind with R.layout.row_point_promote. The data
 * binding library therefore picks the returned object's concrete type from that layout id.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.youth.banner.Banner;

public abstract class RowPointPromoteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView carousellArrow;

  @NonNull
  public final Banner pointActivityCarousell;

  @NonNull
  public final ImageView pointImage;

  @NonNull
  public final ConstraintLayout pointInfoBlock;

  @NonNull
  public final ConstraintLayout pointInfoLayout;

  @NonNull
  public final TextView pointInfoTitle;

  @NonNull
  public final TextView pointValue;

  protected RowPointPromoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView carousellArrow, Banner pointActivityCarousell, ImageView pointImage,
      ConstraintLayout pointInfoBlock, ConstraintLayout pointInfoLayout,
      TextView pointInfoTitle, TextView pointValue) {
    // Fields are final and set once here; the superclass receives the local field count used for
    // observable tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.carousellArrow = carousellArrow;
    this.pointActivityCarousell = pointActivityCarousell;
    this.pointImage = pointImage;
    this.pointInfoBlock = pointInfoBlock;
    this.pointInfoLayout = pointInfoLayout;
    this.pointInfoTitle = pointInfoTitle;
    this.pointValue = pointValue;
  }

  @NonNull
  public static RowPointPromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPointPromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowPointPromoteBinding>inflateInternal(inflater, R.layout.row_point_promote, root, attachToRoot, component);
  }

  @NonNull
  public static RowPointPromoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the binding detached, with no parent, through the two-argument variant.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPointPromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowPointPromoteBinding>inflateInternal(inflater, R.layout.row_point_promote, null, false, component);
  }

  public static RowPointPromoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPointPromoteBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated row_point_promote view; the cast relies on the library returning
    // this layout's binding type.
    return (RowPointPromoteBinding)bind(component, view, R.layout.row_point_promote);
  }
}
