package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

/**
 * Base binding for row_normal_activity. It exposes the image and the title and declares no layout
 * variables.
 */
public abstract class RowNormalActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView smallImg;

  @NonNull
  public final TextView smallTitle;

  protected RowNormalActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView smallImg, TextView smallTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smallImg = smallImg;
    this.smallTitle = smallTitle;
  }

  @NonNull
  public static RowNormalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the library's default component. Only the deprecated overload accepts a different
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to pass the DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RowNormalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while row_normal_activity is a data binding layout that the library maps
    // to this class.
    return ViewDataBinding.<RowNormalActivityBinding>inflateInternal(inflater, R.layout.row_normal_activity, root, attachToRoot, component);
  }

  @NonNull
  public static RowNormalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to pass the DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RowNormalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root belongs to no container
    // until the caller adds it.
    return ViewDataBinding.<RowNormalActivityBinding>inflateInternal(inflater, R.layout.row_normal_activity, null, false, component);
  }

  @NonNull
  public static RowNormalActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to pass the DataBindingComponent.
   */
  @Deprecated
  public static RowNormalActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated row_normal_activity, otherwise the cast fails.
    return (RowNormalActivityBinding)bind(component, view, R.layout.row_normal_activity);
  }
}
