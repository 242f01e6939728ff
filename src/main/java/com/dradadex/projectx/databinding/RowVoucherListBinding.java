/*
 * Holds typed references to the views of the row_voucher_list layout, including four child
 * bindings for included rows. Three are RowVoucherDetailBinding rows for the expire, order id and
 * purchase details, and one is a RowVoucherListItemBinding. A ProjectXInitializedManager is the
 * single binding variable. A concrete subclass supplies its setter and fills the fields through
 * the protected constructor. The static inflate and bind overloads all end in the library's
 * inflateInternal or bind with this layout id, and those without a component argument use
 * DataBindingUtil's default component.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class RowVoucherListBinding extends ViewDataBinding {
  /**
   * A full child binding rather than a view: its own fields reach the title and info texts and the
   * demarcation of the included row.
   */
  @NonNull
  public final RowVoucherDetailBinding expireDetailRow;

  @NonNull
  public final View footerEmptySpace;

  /**
   * Shares the RowVoucherDetailBinding type with the other two detail rows; only the field name
   * tells them apart.
   */
  @NonNull
  public final RowVoucherDetailBinding orderIdDetailRow;

  @NonNull
  public final RowVoucherDetailBinding purchaseDetailRow;

  @NonNull
  public final View top;

  @NonNull
  public final ImageView voucherBottomImage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout voucherContent;

  /**
   * Child binding for the included list-item row; its views are reached through its own fields,
   * not through this class.
   */
  @NonNull
  public final RowVoucherListItemBinding voucherItem;

  @NonNull
  public final TextView voucherLinkButton;

  /**
   * Null until the subclass setter stores a manager. getProjectXInitializedManager returns it
   * unchanged, so readers must handle null.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  /**
   * Child bindings and views are stored once in final fields and never reassigned, so each one is
   * fixed for the life of this binding.
   */
  protected RowVoucherListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RowVoucherDetailBinding expireDetailRow, View footerEmptySpace,
      RowVoucherDetailBinding orderIdDetailRow, RowVoucherDetailBinding purchaseDetailRow, View top,
      ImageView voucherBottomImage, androidx.constraintlayout.widget.ConstraintLayout voucherContent,
      RowVoucherListItemBinding voucherItem, TextView voucherLinkButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expireDetailRow = expireDetailRow;
    this.footerEmptySpace = footerEmptySpace;
    this.orderIdDetailRow = orderIdDetailRow;
    this.purchaseDetailRow = purchaseDetailRow;
    this.top = top;
    this.voucherBottomImage = voucherBottomImage;
    this.voucherContent = voucherContent;
    this.voucherItem = voucherItem;
    this.voucherLinkButton = voucherLinkButton;
  }

  public abstract void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  @NonNull
  public static RowVoucherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RowVoucherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowVoucherListBinding>inflateInternal(inflater, R.layout.row_voucher_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowVoucherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RowVoucherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller must attach the returned view.
    return ViewDataBinding.<RowVoucherListBinding>inflateInternal(inflater, R.layout.row_voucher_list, null, false, component);
  }

  @NonNull
  public static RowVoucherListBinding bind(@NonNull View view) {
    // Wraps an already inflated row_voucher_list view. The overload below casts the result to this
    // type, so the view must come from that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RowVoucherListBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowVoucherListBinding)bind(component, view, R.layout.row_voucher_list);
  }
}
