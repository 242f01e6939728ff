/*
 * Holds the views of the bottom_sheet_checkout_webview layout: a title, a WebView, a cancel
 * ImageView and a divider View. Every static entry point resolves to ViewDataBinding's
 * inflateInternal or bind with that layout id. The overloads that omit a component fill in
 * DataBindingUtil.getDefaultComponent(). No bindable variables are declared, so the class only
 * offers typed access to the views.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class BottomSheetCheckoutWebviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final WebView bottomSheetWebview;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final View division;

  /**
   * The fields are final and assigned once; the subclass passes the views in this parameter order.
   */
  protected BottomSheetCheckoutWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bottomSheetTitle, WebView bottomSheetWebview,
      ImageView cancelButton, View division) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetTitle = bottomSheetTitle;
    this.bottomSheetWebview = bottomSheetWebview;
    this.cancelButton = cancelButton;
    this.division = division;
  }

  @NonNull
  public static BottomSheetCheckoutWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCheckoutWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCheckoutWebviewBinding>inflateInternal(inflater, R.layout.bottom_sheet_checkout_webview, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetCheckoutWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCheckoutWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached view.
    return ViewDataBinding.<BottomSheetCheckoutWebviewBinding>inflateInternal(inflater, R.layout.bottom_sheet_checkout_webview, null, false, component);
  }

  public static BottomSheetCheckoutWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetCheckoutWebviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view instead of inflating one, and casts the result to this type.
    return (BottomSheetCheckoutWebviewBinding)bind(component, view, R.layout.bottom_sheet_checkout_webview);
  }
}
