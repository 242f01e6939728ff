/*
 * Declares the typed views of the row_order_detail_title_header layout for the data binding
 * library: an ImageView icon, two TextViews for the main title and its notice, and four plain
 * Views named view1, view2, view3 and view5. The abstract class only stores the references. Its
 * inflate and bind overloads use the default component when none is given and let ViewDataBinding
 * build the instance for this layout id.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowOrderDetailTitleHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView orderDetailSectionIcon;

  @NonNull
  public final TextView orderDetailSectionMainTitle;

  @NonNull
  public final TextView orderDetailSectionMainTitleNotice;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view5;

  /**
   * Subclasses must pass the views in this parameter order, which matches the field assignments
   * below. The component, root and observed-field count go to the base class first.
   */
  protected RowOrderDetailTitleHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView orderDetailSectionIcon, TextView orderDetailSectionMainTitle,
      TextView orderDetailSectionMainTitleNotice, View view1, View view2, View view3, View view5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderDetailSectionIcon = orderDetailSectionIcon;
    this.orderDetailSectionMainTitle = orderDetailSectionMainTitle;
    this.orderDetailSectionMainTitleNotice = orderDetailSectionMainTitleNotice;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view5 = view5;
  }

  @NonNull
  public static RowOrderDetailTitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOrderDetailTitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowOrderDetailTitleHeaderBinding>inflateInternal(inflater, R.layout.row_order_detail_title_header, root, attachToRoot, component);
  }

  @NonNull
  public static RowOrderDetailTitleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOrderDetailTitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated without a parent's layout params and left unattached,
    // so the caller must add it to a container.
    return ViewDataBinding.<RowOrderDetailTitleHeaderBinding>inflateInternal(inflater, R.layout.row_order_detail_title_header, null, false, component);
  }

  public static RowOrderDetailTitleHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowOrderDetailTitleHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and narrows the result to this type.
    return (RowOrderDetailTitleHeaderBinding)bind(component, view, R.layout.row_order_detail_title_header);
  }
}
