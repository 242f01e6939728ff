/*
 * Declares the typed holder for the recently viewed item row: an overlay image, a name text and
 * two price texts, exposed as final fields that the constructor fills once. The static inflate and
 * bind methods all reach ViewDataBinding with the row_main_recently_viewed_item layout id. The
 * overloads without a component pass DataBindingUtil's default component.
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

public abstract class RowMainRecentlyViewedItemBinding extends ViewDataBinding {
  @NonNull
  public final RowOverlayImage rowRecentlyViewedItemImage;

  @NonNull
  public final TextView rowRecentlyViewedItemName;

  @NonNull
  public final TextView rowRecentlyViewedItemOriginalPriceText;

  @NonNull
  public final TextView rowRecentlyViewedItemPriceText;

  /**
   * _localFieldCount is forwarded to the base class, which sizes its table of observed fields from
   * it.
   */
  protected RowMainRecentlyViewedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RowOverlayImage rowRecentlyViewedItemImage, TextView rowRecentlyViewedItemName,
      TextView rowRecentlyViewedItemOriginalPriceText, TextView rowRecentlyViewedItemPriceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowRecentlyViewedItemImage = rowRecentlyViewedItemImage;
    this.rowRecentlyViewedItemName = rowRecentlyViewedItemName;
    this.rowRecentlyViewedItemOriginalPriceText = rowRecentlyViewedItemOriginalPriceText;
    this.rowRecentlyViewedItemPriceText = rowRecentlyViewedItemPriceText;
  }

  @NonNull
  public static RowMainRecentlyViewedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated component-taking overload it calls still does the
    // work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainRecentlyViewedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the view is returned
    // detached.
    return ViewDataBinding.<RowMainRecentlyViewedItemBinding>inflateInternal(inflater, R.layout.row_main_recently_viewed_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowMainRecentlyViewedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainRecentlyViewedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach mean no layout parameters from a parent are applied to the
    // root.
    return ViewDataBinding.<RowMainRecentlyViewedItemBinding>inflateInternal(inflater, R.layout.row_main_recently_viewed_item, null, false, component);
  }

  public static RowMainRecentlyViewedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMainRecentlyViewedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from this layout; the cast
    // assumes the view came from row_main_recently_viewed_item.
    return (RowMainRecentlyViewedItemBinding)bind(component, view, R.layout.row_main_recently_viewed_item);
  }
}
