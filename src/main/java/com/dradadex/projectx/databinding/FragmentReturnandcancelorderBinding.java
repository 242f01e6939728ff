/*
 * Holds typed references to the list and warning views of the fragment_returnandcancelorder layout
 * and creates bindings for it. It declares no bindable variables, so the concrete binding has only
 * the view references to manage. Every inflate overload routes to inflateInternal with that layout
 * id, and bind casts the library's result to this type.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.R;

public abstract class FragmentReturnandcancelorderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView returnAndCancelOrderFragmentRV;

  @NonNull
  public final ImageView warningIconImg;

  @NonNull
  public final ConstraintLayout warningLayout;

  @NonNull
  public final TextView warningTxt;

  /**
   * _localFieldCount comes from the concrete binding and sizes its observable slots. The four view
   * references are final and assigned only here.
   */
  protected FragmentReturnandcancelorderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView returnAndCancelOrderFragmentRV, ImageView warningIconImg,
      ConstraintLayout warningLayout, TextView warningTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.returnAndCancelOrderFragmentRV = returnAndCancelOrderFragmentRV;
    this.warningIconImg = warningIconImg;
    this.warningLayout = warningLayout;
    this.warningTxt = warningTxt;
  }

  @NonNull
  public static FragmentReturnandcancelorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent, no attachment and the default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReturnandcancelorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReturnandcancelorderBinding>inflateInternal(inflater, R.layout.fragment_returnandcancelorder, null, false, component);
  }

  @NonNull
  public static FragmentReturnandcancelorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, so both paths share one
    // inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReturnandcancelorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout parameters; the inflated view is added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentReturnandcancelorderBinding>inflateInternal(inflater, R.layout.fragment_returnandcancelorder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReturnandcancelorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReturnandcancelorderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for fragment_returnandcancelorder on an existing view and casts it to
    // this type.
    return (FragmentReturnandcancelorderBinding)bind(component, view, R.layout.fragment_returnandcancelorder);
  }
}
