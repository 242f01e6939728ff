/*
 * Holds the one overlay ImageView of the popular-event row and offers inflate and bind factories.
 * Every factory reaches ViewDataBinding with R.layout.row_popular_event_px, using
 * DataBindingUtil's default component unless one is passed.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowPopularEventPxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView popularEventsOverlayImg;

  protected RowPopularEventPxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView popularEventsOverlayImg) {
    // The local field count is passed through for the library's observable-field tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.popularEventsOverlayImg = popularEventsOverlayImg;
  }

  @NonNull
  public static RowPopularEventPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded as is; when it is true, the returned binding's root is added to
    // the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPopularEventPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowPopularEventPxBinding>inflateInternal(inflater, R.layout.row_popular_event_px, root, attachToRoot, component);
  }

  @NonNull
  public static RowPopularEventPxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPopularEventPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean this variant always returns a detached view tree.
    return ViewDataBinding.<RowPopularEventPxBinding>inflateInternal(inflater, R.layout.row_popular_event_px, null, false, component);
  }

  public static RowPopularEventPxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPopularEventPxBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from row_popular_event_px.
    return (RowPopularEventPxBinding)bind(component, view, R.layout.row_popular_event_px);
  }
}
