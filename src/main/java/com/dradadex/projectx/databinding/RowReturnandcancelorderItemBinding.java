/*
 * Gives typed access to the views of row_returnandcancelorder_item, eleven in all: two
 * ConstraintLayout sections, a CardView holding an ImageView, a LinearLayout and several TextView
 * and ImageView instances. Unlike the other bindings in this package, it declares no bindable
 * variable, so the class only carries view references. Every inflate and bind overload ends in the
 * data binding library with R.layout.row_returnandcancelorder_item, which builds the concrete
 * subclass and passes the located views into the protected constructor.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

/**
 * Abstract: instances come only from inflate or bind, which return the subclass that locates each
 * view.
 */
public abstract class RowReturnandcancelorderItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView cartGroupItemName;

  @NonNull
  public final TextView cartGroupItemOption;

  @NonNull
  public final TextView cartGroupItemPackage;

  @NonNull
  public final ImageView returnAndCancelOrderItemCheckbox;

  @NonNull
  public final ImageView returnAndCancelOrderItemImage;

  @NonNull
  public final CardView returnAndCancelOrderItemImageLayout;

  @NonNull
  public final LinearLayout returnAndCancelOrderItemInfo;

  @NonNull
  public final ConstraintLayout upLayout;

  @NonNull
  public final ImageView warningIconImg;

  @NonNull
  public final TextView warningTxt;

  /**
   * Receives all eleven views in the order the subclass passes them and assigns each to its final
   * field exactly once; the root itself is not among them.
   */
  protected RowReturnandcancelorderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomLayout, TextView cartGroupItemName,
      TextView cartGroupItemOption, TextView cartGroupItemPackage,
      ImageView returnAndCancelOrderItemCheckbox, ImageView returnAndCancelOrderItemImage,
      CardView returnAndCancelOrderItemImageLayout, LinearLayout returnAndCancelOrderItemInfo,
      ConstraintLayout upLayout, ImageView warningIconImg, TextView warningTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.cartGroupItemName = cartGroupItemName;
    this.cartGroupItemOption = cartGroupItemOption;
    this.cartGroupItemPackage = cartGroupItemPackage;
    this.returnAndCancelOrderItemCheckbox = returnAndCancelOrderItemCheckbox;
    this.returnAndCancelOrderItemImage = returnAndCancelOrderItemImage;
    this.returnAndCancelOrderItemImageLayout = returnAndCancelOrderItemImageLayout;
    this.returnAndCancelOrderItemInfo = returnAndCancelOrderItemInfo;
    this.upLayout = upLayout;
    this.warningIconImg = warningIconImg;
    this.warningTxt = warningTxt;
  }

  /**
   * The default component is supplied, and with attachToRoot true the row is added to root while
   * the returned binding still wraps the row.
   */
  @NonNull
  public static RowReturnandcancelorderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowReturnandcancelorderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses both what is inflated and which subclass the library builds; the
    // component is forwarded untouched.
    return ViewDataBinding.<RowReturnandcancelorderItemBinding>inflateInternal(inflater, R.layout.row_returnandcancelorder_item, root, attachToRoot, component);
  }

  /**
   * Inflates detached, without a parent, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static RowReturnandcancelorderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowReturnandcancelorderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null and false no parent layout params are applied to the inflated root.
    return ViewDataBinding.<RowReturnandcancelorderItemBinding>inflateInternal(inflater, R.layout.row_returnandcancelorder_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from row_returnandcancelorder_item rather than creating a new
   * one.
   */
  public static RowReturnandcancelorderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowReturnandcancelorderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library producing this binding's subclass for
    // R.layout.row_returnandcancelorder_item.
    return (RowReturnandcancelorderItemBinding)bind(component, view, R.layout.row_returnandcancelorder_item);
  }
}
