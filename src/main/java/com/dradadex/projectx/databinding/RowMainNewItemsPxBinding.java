/*
 * Declares the typed view holder for a row that combines a title area, a "watch more" text view
 * and an included list. The included title and list layouts are exposed as their own binding types
 * rather than plain views. The holder also carries one bindable Boolean, isBuy123, which a
 * subclass stores through setIsBuy123. Static entry points either inflate row_main_new_items_px or
 * bind an existing view from it, and the overloads without a component pass DataBindingUtil's
 * default component on to the deprecated ones. All view fields are final and assigned once in the
 * constructor.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowMainNewItemsPxBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainNewItemsConstraint;

  /**
   * A child binding for the included list layout rather than a view; its root view is reached
   * through that binding.
   */
  @NonNull
  public final RowXRvLayoutmanagerBinding newItemsList;

  @NonNull
  public final RowXMainTitleBinding rowXMainTitle;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleWatchMore;

  @Bindable
  protected Boolean mIsBuy123;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the views come from its
   * mapped slots.
   */
  protected RowMainNewItemsPxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainNewItemsConstraint, RowXRvLayoutmanagerBinding newItemsList,
      RowXMainTitleBinding rowXMainTitle, RelativeLayout titleLayout, TextView titleWatchMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainNewItemsConstraint = mainNewItemsConstraint;
    this.newItemsList = newItemsList;
    this.rowXMainTitle = rowXMainTitle;
    this.titleLayout = titleLayout;
    this.titleWatchMore = titleWatchMore;
  }

  /**
   * Left abstract so the subclass decides what storing the value triggers.
   */
  public abstract void setIsBuy123(@Nullable Boolean isBuy123);

  @Nullable
  public Boolean getIsBuy123() {
    return mIsBuy123;
  }

  @NonNull
  public static RowMainNewItemsPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainNewItemsPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMainNewItemsPxBinding>inflateInternal(inflater, R.layout.row_main_new_items_px, root, attachToRoot, component);
  }

  @NonNull
  public static RowMainNewItemsPxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainNewItemsPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowMainNewItemsPxBinding>inflateInternal(inflater, R.layout.row_main_new_items_px, null, false, component);
  }

  @NonNull
  public static RowMainNewItemsPxBinding bind(@NonNull View view) {
    // Binds a view already inflated from row_main_new_items_px.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainNewItemsPxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the base helper mapping this layout id to a binding of this type.
    return (RowMainNewItemsPxBinding)bind(component, view, R.layout.row_main_new_items_px);
  }
}
