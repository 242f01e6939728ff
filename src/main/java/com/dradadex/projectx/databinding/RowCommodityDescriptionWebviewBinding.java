/*
 * Binds the commodity description row: a ConstraintLayout root holding a title, two plain views,
 * an inner ConstraintLayout and a CommodityInfoWebView. inflate builds
 * row_commodity_description_webview and passes its root to bind, the one place where the five
 * children are resolved by id. bind checks them in declaration order and builds the binding only
 * if all five are found. Otherwise it throws NullPointerException naming the first missing id.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;
import com.dradadex.projectx.widget.CommodityInfoWebView;

public final class RowCommodityDescriptionWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, as is categoryTitleLine, so only generic View methods are available
   * without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final View categoryTitleLine;

  /**
   * clWebView and commodityWebview are each looked up from rootView directly, so bind does not
   * check that the web view sits inside clWebView.
   */
  @NonNull
  public final ConstraintLayout clWebView;

  @NonNull
  public final CommodityInfoWebView commodityWebview;

  @NonNull
  public final TextView tvCommodityDescriptionTitle;

  private RowCommodityDescriptionWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull View categoryTitleLine,
      @NonNull ConstraintLayout clWebView, @NonNull CommodityInfoWebView commodityWebview,
      @NonNull TextView tvCommodityDescriptionTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.categoryTitleLine = categoryTitleLine;
    this.clWebView = clWebView;
    this.commodityWebview = commodityWebview;
    this.tvCommodityDescriptionTitle = tvCommodityDescriptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCommodityDescriptionWebviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCommodityDescriptionWebviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. The root joins parent through addView below when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.row_commodity_description_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCommodityDescriptionWebviewBinding bind(@NonNull View rootView) {
    // Look up each required child; break out with the id of the first one that is missing.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.category_title_line;
      View categoryTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleLine == null) {
        break missingId;
      }

      id = R.id.cl_web_view;
      ConstraintLayout clWebView = ViewBindings.findChildViewById(rootView, id);
      if (clWebView == null) {
        break missingId;
      }

      // The lookup is typed by assignment. A view with this id that is not a CommodityInfoWebView
      // fails with ClassCastException rather than the missing-view error.
      id = R.id.commodity_webview;
      CommodityInfoWebView commodityWebview = ViewBindings.findChildViewById(rootView, id);
      if (commodityWebview == null) {
        break missingId;
      }

      id = R.id.tv_commodity_description_title;
      TextView tvCommodityDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityDescriptionTitle == null) {
        break missingId;
      }

      return new RowCommodityDescriptionWebviewBinding((ConstraintLayout) rootView, bottomLine,
          categoryTitleLine, clWebView, commodityWebview, tvCommodityDescriptionTitle);
    }
    // Example: with bottom_line present but category_title_line absent, id still holds
    // category_title_line when the block is left. The message names it, and the later three ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
