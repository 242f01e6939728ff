/*
 * Declares the data-binding class for the section_cart_banner layout and exposes its Banner and
 * CardView as final fields. Each non-deprecated inflate or bind overload passes DataBindingUtil's
 * default component to a deprecated overload. That overload calls ViewDataBinding's
 * inflateInternal or bind with R.layout.section_cart_banner. Because the class is abstract, the
 * object returned is a subclass that the data-binding library maps to that layout.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensavel.pinecone.R;
import com.youth.banner.Banner;

public abstract class SectionCartBannerBinding extends ViewDataBinding {
  @NonNull
  public final Banner banners;

  @NonNull
  public final CardView cartBannerImageLayout;

  protected SectionCartBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banners, CardView cartBannerImageLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banners = banners;
    this.cartBannerImageLayout = cartBannerImageLayout;
  }

  @NonNull
  public static SectionCartBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false lets the caller add the view later while the root
    // still supplies LayoutParams.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionCartBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SectionCartBannerBinding>inflateInternal(inflater, R.layout.section_cart_banner, root, attachToRoot, component);
  }

  @NonNull
  public static SectionCartBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionCartBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the layout's root params are not resolved and
    // nothing is attached.
    return ViewDataBinding.<SectionCartBannerBinding>inflateInternal(inflater, R.layout.section_cart_banner, null, false, component);
  }

  public static SectionCartBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionCartBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from section_cart_banner, whose layout id
    // is passed here so the matching binding class is used.
    return (SectionCartBannerBinding)bind(component, view, R.layout.section_cart_banner);
  }
}
