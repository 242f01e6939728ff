/*
 * Declares the typed views of the guaguacard countdown row for the data binding library. The class
 * is abstract and is never instantiated directly: every factory returns what the library produces.
 * Each overload leads to one of two library calls. inflateInternal inflates
 * R.layout.row_guaguacard_countdown, and ViewDataBinding.bind wraps a view already inflated from
 * that layout. The overloads without a component take it from
 * DataBindingUtil.getDefaultComponent().
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.widget.CountDownView;

public abstract class RowGuaguacardCountdownBinding extends ViewDataBinding {
  @NonNull
  public final CountDownView countDownText;

  @NonNull
  public final TextView promotionText;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * The component, root and local field count go to the ViewDataBinding constructor first, and
   * only then are the three views stored.
   */
  protected RowGuaguacardCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountDownView countDownText, TextView promotionText, LinearLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownText = countDownText;
    this.promotionText = promotionText;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static RowGuaguacardCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the library's default component, so both paths
    // inflate the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static RowGuaguacardCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library performs the inflation, so the returned object is the binding it associates with
    // this layout. root and attachToRoot are passed through unchanged.
    return ViewDataBinding.<RowGuaguacardCountdownBinding>inflateInternal(inflater, R.layout.row_guaguacard_countdown, root, attachToRoot, component);
  }

  @NonNull
  public static RowGuaguacardCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static RowGuaguacardCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add getRoot to a view hierarchy
    // itself.
    return ViewDataBinding.<RowGuaguacardCountdownBinding>inflateInternal(inflater, R.layout.row_guaguacard_countdown, null, false, component);
  }

  @NonNull
  public static RowGuaguacardCountdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static RowGuaguacardCountdownBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library resolves the binding from the layout id, so view should be the root of
    // R.layout.row_guaguacard_countdown. The result is cast to this type.
    return (RowGuaguacardCountdownBinding)bind(component, view, R.layout.row_guaguacard_countdown);
  }
}
