/*
 * Gives access to the question-line image and the placard text of placard_layout. It creates
 * bindings for that layout either by inflating it or by attaching to an existing root view. Each
 * short inflate or bind overload supplies DataBindingUtil's default component and forwards to its
 * deprecated counterpart, which does the work through ViewDataBinding.
 */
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
 * Binding for R.layout.placard_layout. A subclass maps the views and applies the variables.
 */
public abstract class PlacardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView linePointsQuestion;

  @NonNull
  public final TextView placardText;

  /**
   * The order of the view arguments is fixed, image first and then text, matching the order in
   * which the subclass passes its mapped views.
   */
  protected PlacardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView linePointsQuestion, TextView placardText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linePointsQuestion = linePointsQuestion;
    this.placardText = placardText;
  }

  @NonNull
  public static PlacardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlacardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which mapped class the library instantiates, so it must
    // stay placard_layout.
    return ViewDataBinding.<PlacardLayoutBinding>inflateInternal(inflater, R.layout.placard_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PlacardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlacardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the inflated root detached from any parent.
    return ViewDataBinding.<PlacardLayoutBinding>inflateInternal(inflater, R.layout.placard_layout, null, false, component);
  }

  public static PlacardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlacardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a placard_layout layout.
    return (PlacardLayoutBinding)bind(component, view, R.layout.placard_layout);
  }
}
