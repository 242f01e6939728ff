/*
 * Abstract base for the cart recommendation row under the data binding library, exposing six of
 * its views as typed final fields. The static inflate and bind overloads all route to
 * ViewDataBinding using this row's layout id. The library then builds the matching subclass, which
 * passes the looked-up views to the protected constructor. Overloads that take no component fill
 * in DataBindingUtil's default one, and the ones taking a component are marked deprecated.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.item.RowOverlayImage;

/**
 * Fields are set once in the constructor, so a different layout needs a fresh binding.
 */
public abstract class RowMainCartRecomendItemBinding extends ViewDataBinding {
  @NonNull
  public final Button rowCartRecommendIconBgButton;

  @NonNull
  public final ImageView rowCartRecommendIconImageView;

  /**
   * Uses the project's RowOverlayImage view rather than a plain ImageView, so callers get that
   * type's own methods directly.
   */
  @NonNull
  public final RowOverlayImage rowCartRecommendItemImageView;

  @NonNull
  public final TextView rowCartRecommendItemNameTextView;

  @NonNull
  public final TextView rowCartRecommendItemOriginalPriceText;

  @NonNull
  public final TextView rowCartRecommendItemPriceText;

  /**
   * The subclass supplies each view and the count of observable fields it tracks, which
   * ViewDataBinding needs for its own bookkeeping.
   */
  protected RowMainCartRecomendItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button rowCartRecommendIconBgButton,
      ImageView rowCartRecommendIconImageView, RowOverlayImage rowCartRecommendItemImageView,
      TextView rowCartRecommendItemNameTextView, TextView rowCartRecommendItemOriginalPriceText,
      TextView rowCartRecommendItemPriceText) {
    // The base class records the root and component first, before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rowCartRecommendIconBgButton = rowCartRecommendIconBgButton;
    this.rowCartRecommendIconImageView = rowCartRecommendIconImageView;
    this.rowCartRecommendItemImageView = rowCartRecommendItemImageView;
    this.rowCartRecommendItemNameTextView = rowCartRecommendItemNameTextView;
    this.rowCartRecommendItemOriginalPriceText = rowCartRecommendItemOriginalPriceText;
    this.rowCartRecommendItemPriceText = rowCartRecommendItemPriceText;
  }

  @NonNull
  public static RowMainCartRecomendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainCartRecomendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only if attachToRoot is true,
    // and returns the binding for it.
    return ViewDataBinding.<RowMainCartRecomendItemBinding>inflateInternal(inflater, R.layout.row_main_cart_recomend_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowMainCartRecomendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the inflated row is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainCartRecomendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false so the root is created standalone and the caller decides where to add
    // it.
    return ViewDataBinding.<RowMainCartRecomendItemBinding>inflateInternal(inflater, R.layout.row_main_cart_recomend_item, null, false, component);
  }

  public static RowMainCartRecomendItemBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMainCartRecomendItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type, and the cast gives back this row's type to callers.
    return (RowMainCartRecomendItemBinding)bind(component, view, R.layout.row_main_cart_recomend_item);
  }
}
