/*
 * Declares the typed view holder for a single item row: an image view and three text views taken
 * from the row_main_new_item_px layout. It also offers static entry points that create the holder,
 * either by inflating that layout or by binding a view already inflated from it. Each overload
 * without a component hands off to its deprecated counterpart with DataBindingUtil's default
 * component, and those call the ViewDataBinding helpers that build the concrete instance for the
 * layout. The view fields are final and set once in the constructor, so a holder keeps the views
 * it was created with.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.item.RowOverlayImage;

public abstract class RowMainNewItemPxBinding extends ViewDataBinding {
  @NonNull
  public final RowOverlayImage rowNewItemImage;

  @NonNull
  public final TextView rowNewItemName;

  @NonNull
  public final TextView rowNewItemOriginalPriceText;

  @NonNull
  public final TextView rowNewItemPriceText;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the four
   * views arrive already cast from the subclass's mapped slots.
   */
  protected RowMainNewItemPxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RowOverlayImage rowNewItemImage, TextView rowNewItemName,
      TextView rowNewItemOriginalPriceText, TextView rowNewItemPriceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowNewItemImage = rowNewItemImage;
    this.rowNewItemName = rowNewItemName;
    this.rowNewItemOriginalPriceText = rowNewItemOriginalPriceText;
    this.rowNewItemPriceText = rowNewItemPriceText;
  }

  @NonNull
  public static RowMainNewItemPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new row is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainNewItemPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMainNewItemPxBinding>inflateInternal(inflater, R.layout.row_main_new_item_px, root, attachToRoot, component);
  }

  @NonNull
  public static RowMainNewItemPxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the row gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainNewItemPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowMainNewItemPxBinding>inflateInternal(inflater, R.layout.row_main_new_item_px, null, false, component);
  }

  @NonNull
  public static RowMainNewItemPxBinding bind(@NonNull View view) {
    // For a view already inflated from row_main_new_item_px, such as a recycled row.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainNewItemPxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the base helper resolving the layout id to a binding of this type.
    return (RowMainNewItemPxBinding)bind(component, view, R.layout.row_main_new_item_px);
  }
}
