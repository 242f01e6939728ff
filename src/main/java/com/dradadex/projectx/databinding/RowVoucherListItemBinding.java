/*
 * Holds typed references to the image, its CardView container and two text views of the
 * row_voucher_list_item layout, which RowVoucherListBindingImpl includes as its voucherItem child.
 * The static inflate and bind methods all resolve to the library's inflateInternal or bind using
 * R.layout.row_voucher_list_item. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowVoucherListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView voucherItemImage;

  @NonNull
  public final CardView voucherItemImageLayout;

  @NonNull
  public final TextView voucherItemInfo;

  @NonNull
  public final TextView voucherItemName;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the four views come already cast by
   * the concrete binding.
   */
  protected RowVoucherListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView voucherItemImage, CardView voucherItemImageLayout, TextView voucherItemInfo,
      TextView voucherItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.voucherItemImage = voucherItemImage;
    this.voucherItemImageLayout = voucherItemImageLayout;
    this.voucherItemInfo = voucherItemInfo;
    this.voucherItemName = voucherItemName;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; root may be null only when
   * nothing is attached.
   */
  @NonNull
  public static RowVoucherListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowVoucherListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowVoucherListItemBinding>inflateInternal(inflater, R.layout.row_voucher_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static RowVoucherListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowVoucherListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowVoucherListItemBinding>inflateInternal(inflater, R.layout.row_voucher_list_item, null, false, component);
  }

  /**
   * Binds a view already inflated from row_voucher_list_item; the cast assumes the view came from
   * that layout.
   */
  public static RowVoucherListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowVoucherListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowVoucherListItemBinding)bind(component, view, R.layout.row_voucher_list_item);
  }
}
