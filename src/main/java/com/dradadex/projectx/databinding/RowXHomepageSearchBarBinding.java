/*
 * Declares the typed views of the row_x_homepage_search_bar layout, including three nested icon
 * bindings for cart, notification and point, plus one bindable Boolean, isFromBuy123. Subclasses
 * implement the setter; RowXHomepageSearchBarBindingImpl stores the value and forwards it to the
 * three icon bindings. The static inflate and bind methods resolve through inflateInternal or bind
 * with R.layout.row_x_homepage_search_bar, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.widget.CarouselTextView;

public abstract class RowXHomepageSearchBarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView actionbarSloganHeaderIv;

  /**
   * The three icon fields are bindings rather than views, so their own views are reached through
   * each nested binding.
   */
  @NonNull
  public final ViewIconCartLayoutProjxBinding iconCartLayout;

  @NonNull
  public final ViewIconNotificationLayoutProjxBinding notificationLayout;

  @NonNull
  public final ViewIconPointLayoutProjxBinding pointLayout;

  @NonNull
  public final View searchBarFrame;

  @NonNull
  public final ImageView searchBarIcSearch;

  @NonNull
  public final LinearLayout searchBarIcons;

  @NonNull
  public final CarouselTextView searchBarTextCarousel;

  @NonNull
  public final ConstraintLayout xProjMainSearchBarLayout;

  /**
   * Boxed and nullable; null means no value has been set and is forwarded as is to the icon
   * bindings.
   */
  @Bindable
  protected Boolean mIsFromBuy123;

  /**
   * The constructor only stores references; binding of values starts when a subclass calls
   * invalidateAll.
   */
  protected RowXHomepageSearchBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView actionbarSloganHeaderIv,
      ViewIconCartLayoutProjxBinding iconCartLayout,
      ViewIconNotificationLayoutProjxBinding notificationLayout,
      ViewIconPointLayoutProjxBinding pointLayout, View searchBarFrame, ImageView searchBarIcSearch,
      LinearLayout searchBarIcons, CarouselTextView searchBarTextCarousel,
      ConstraintLayout xProjMainSearchBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarSloganHeaderIv = actionbarSloganHeaderIv;
    this.iconCartLayout = iconCartLayout;
    this.notificationLayout = notificationLayout;
    this.pointLayout = pointLayout;
    this.searchBarFrame = searchBarFrame;
    this.searchBarIcSearch = searchBarIcSearch;
    this.searchBarIcons = searchBarIcons;
    this.searchBarTextCarousel = searchBarTextCarousel;
    this.xProjMainSearchBarLayout = xProjMainSearchBarLayout;
  }

  /**
   * Implementations record the value, mark it dirty and request a rebind instead of updating views
   * directly.
   */
  public abstract void setIsFromBuy123(@Nullable Boolean isFromBuy123);

  /**
   * Returns the stored Boolean without unboxing, so callers must handle null.
   */
  @Nullable
  public Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  /**
   * Attaches to root only when attachToRoot is true; the default component is supplied.
   */
  @NonNull
  public static RowXHomepageSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowXHomepageSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowXHomepageSearchBarBinding>inflateInternal(inflater, R.layout.row_x_homepage_search_bar, root, attachToRoot, component);
  }

  @NonNull
  public static RowXHomepageSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowXHomepageSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowXHomepageSearchBarBinding>inflateInternal(inflater, R.layout.row_x_homepage_search_bar, null, false, component);
  }

  /**
   * The view must come from row_x_homepage_search_bar for the cast to hold.
   */
  public static RowXHomepageSearchBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowXHomepageSearchBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowXHomepageSearchBarBinding)bind(component, view, R.layout.row_x_homepage_search_bar);
  }
}
