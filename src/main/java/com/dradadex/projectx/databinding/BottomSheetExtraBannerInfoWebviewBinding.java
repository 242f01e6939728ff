/*
 * Binds a bottom-sheet layout that holds a title text, a cancel image, a divider view and a web
 * view, and exposes each as a non-null final field. The static inflate overloads build the layout
 * from its resource and return the binding for it. The bind overloads attach a binding to a view
 * already inflated from that same layout. Overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated ones, so every path ends in
 * ViewDataBinding's inflateInternal or bind with this layout id.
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

public abstract class BottomSheetExtraBannerInfoWebviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomSheetExtraBannerInfoTitle;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final View division;

  @NonNull
  public final WebView extraBannerInfoWebview;

  /**
   * Stores the views already resolved from the layout in the order given; _localFieldCount is the
   * number of observed fields the superclass tracks for this binding.
   */
  protected BottomSheetExtraBannerInfoWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bottomSheetExtraBannerInfoTitle, ImageView cancelButton,
      View division, WebView extraBannerInfoWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetExtraBannerInfoTitle = bottomSheetExtraBannerInfoTitle;
    this.cancelButton = cancelButton;
    this.division = division;
    this.extraBannerInfoWebview = extraBannerInfoWebview;
  }

  @NonNull
  public static BottomSheetExtraBannerInfoWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; when attachToRoot is true the inflated layout is added
    // to root, and when false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetExtraBannerInfoWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetExtraBannerInfoWebviewBinding>inflateInternal(inflater, R.layout.bottom_sheet_extra_banner_info_webview, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetExtraBannerInfoWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetExtraBannerInfoWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetExtraBannerInfoWebviewBinding>inflateInternal(inflater, R.layout.bottom_sheet_extra_banner_info_webview, null, false, component);
  }

  public static BottomSheetExtraBannerInfoWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetExtraBannerInfoWebviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetExtraBannerInfoWebviewBinding)bind(component, view, R.layout.bottom_sheet_extra_banner_info_webview);
  }
}
