/*
 * Binds a feedback bottom sheet made of a main title, a cancel image, a divider and an XWebView,
 * and exposes them as non-null final fields. The web view field is declared as XWebView, so
 * callers reach that type directly without a cast. The inflate overloads create the layout from
 * its resource, and the bind overloads attach to a view already built from it. The overloads
 * without a component supply DataBindingUtil's default component before forwarding.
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
import com.dradadex.projectx.webview.XWebView;

public abstract class BottomSheetLinePointsFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomSheetLinePointsFeedbackMainTitle;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final View division;

  @NonNull
  public final XWebView linePointsFeedbackWebview;

  protected BottomSheetLinePointsFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bottomSheetLinePointsFeedbackMainTitle, ImageView cancelButton,
      View division, XWebView linePointsFeedbackWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLinePointsFeedbackMainTitle = bottomSheetLinePointsFeedbackMainTitle;
    this.cancelButton = cancelButton;
    this.division = division;
    this.linePointsFeedbackWebview = linePointsFeedbackWebview;
  }

  @NonNull
  public static BottomSheetLinePointsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; if root is given, it supplies layout parameters even
    // when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetLinePointsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetLinePointsFeedbackBinding>inflateInternal(inflater, R.layout.bottom_sheet_line_points_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetLinePointsFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetLinePointsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetLinePointsFeedbackBinding>inflateInternal(inflater, R.layout.bottom_sheet_line_points_feedback, null, false, component);
  }

  public static BottomSheetLinePointsFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetLinePointsFeedbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetLinePointsFeedbackBinding)bind(component, view, R.layout.bottom_sheet_line_points_feedback);
  }
}
