/*
 * Binds the bottom-sheet layout that shows a main title, a cancel image, a divider view and a web
 * view, and keeps each as a non-null final field. Callers either inflate the layout through the
 * inflate overloads or wrap an existing view with bind. The short overloads fill in
 * DataBindingUtil's default component and forward to the deprecated ones, which hand this layout
 * id to ViewDataBinding.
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

public abstract class BottomSheetGuaranteeWebviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomSheetGuaranteeMainTitle;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final View division;

  @NonNull
  public final WebView guaranteeWebview;

  protected BottomSheetGuaranteeWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bottomSheetGuaranteeMainTitle, ImageView cancelButton,
      View division, WebView guaranteeWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetGuaranteeMainTitle = bottomSheetGuaranteeMainTitle;
    this.cancelButton = cancelButton;
    this.division = division;
    this.guaranteeWebview = guaranteeWebview;
  }

  @NonNull
  public static BottomSheetGuaranteeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetGuaranteeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetGuaranteeWebviewBinding>inflateInternal(inflater, R.layout.bottom_sheet_guarantee_webview, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetGuaranteeWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetGuaranteeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root gets no layout
    // parameters from a container until it is added to one.
    return ViewDataBinding.<BottomSheetGuaranteeWebviewBinding>inflateInternal(inflater, R.layout.bottom_sheet_guarantee_webview, null, false, component);
  }

  public static BottomSheetGuaranteeWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetGuaranteeWebviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, because the binding that comes back
    // is chosen by the layout id passed here.
    return (BottomSheetGuaranteeWebviewBinding)bind(component, view, R.layout.bottom_sheet_guarantee_webview);
  }
}
