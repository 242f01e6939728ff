/*
 * Looks up the fixed set of views in row_commodity_specification_webview by id and keeps them in
 * final fields, with the root ConstraintLayout returned by getRoot. inflate inflates without
 * attaching, adds the root to the parent if asked, then hands the root to bind, so both entry
 * points share one lookup path. bind resolves ten child ids in a fixed order and builds an
 * instance only when all of them are found. The first absent id ends the search and is named in a
 * NullPointerException. There are no bindable variables and no rebind state.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;
import com.dradadex.projectx.widget.CommodityInfoWebView;
import com.dradadex.projectx.widget.ExpandableLayoutXProj;

/**
 * Final with a private constructor, so instances come only from inflate or bind.
 */
public final class RowCommoditySpecificationWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View categoryTitleLine;

  @NonNull
  public final ConstraintLayout clWebView;

  @NonNull
  public final CommodityInfoWebView commoditySpecificationWebview;

  @NonNull
  public final ExpandableLayoutXProj expandableLayout;

  @NonNull
  public final Group groupSeeMore;

  @NonNull
  public final LinearLayout llSeeMore;

  @NonNull
  public final View seeMoreLine;

  @NonNull
  public final TextView tvCommoditySpecificationTitle;

  @NonNull
  public final AppCompatTextView tvSeeMore;

  /**
   * Stores each reference as given; bind has already checked every one for null.
   */
  private RowCommoditySpecificationWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull View categoryTitleLine,
      @NonNull ConstraintLayout clWebView, @NonNull CommodityInfoWebView commoditySpecificationWebview,
      @NonNull ExpandableLayoutXProj expandableLayout, @NonNull Group groupSeeMore,
      @NonNull LinearLayout llSeeMore, @NonNull View seeMoreLine,
      @NonNull TextView tvCommoditySpecificationTitle, @NonNull AppCompatTextView tvSeeMore) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.categoryTitleLine = categoryTitleLine;
    this.clWebView = clWebView;
    this.commoditySpecificationWebview = commoditySpecificationWebview;
    this.expandableLayout = expandableLayout;
    this.groupSeeMore = groupSeeMore;
    this.llSeeMore = llSeeMore;
    this.seeMoreLine = seeMoreLine;
    this.tvCommoditySpecificationTitle = tvCommoditySpecificationTitle;
    this.tvSeeMore = tvSeeMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCommoditySpecificationWebviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCommoditySpecificationWebviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the root takes the parent's layout params but stays
    // detached until addView below. When attachToParent is true, parent must be non-null,
    // otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.row_commodity_specification_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCommoditySpecificationWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be named in the exception.
    int id;
    // A break from this labeled block skips the return and falls through to the exception, with id
    // still holding the lookup that failed.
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
      // findChildViewById searches the descendants of rootView and is cast by assignment, so a
      // view of another class under this id throws ClassCastException.
      ConstraintLayout clWebView = ViewBindings.findChildViewById(rootView, id);
      if (clWebView == null) {
        break missingId;
      }

      id = R.id.commodity_specification_webview;
      CommodityInfoWebView commoditySpecificationWebview = ViewBindings.findChildViewById(rootView, id);
      if (commoditySpecificationWebview == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      ExpandableLayoutXProj expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.group_see_more;
      Group groupSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (groupSeeMore == null) {
        break missingId;
      }

      id = R.id.ll_see_more;
      LinearLayout llSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (llSeeMore == null) {
        break missingId;
      }

      id = R.id.see_more_line;
      View seeMoreLine = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreLine == null) {
        break missingId;
      }

      id = R.id.tv_commodity_specification_title;
      TextView tvCommoditySpecificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommoditySpecificationTitle == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      AppCompatTextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a ConstraintLayout.
      return new RowCommoditySpecificationWebviewBinding((ConstraintLayout) rootView, bottomLine,
          categoryTitleLine, clWebView, commoditySpecificationWebview, expandableLayout,
          groupSeeMore, llSeeMore, seeMoreLine, tvCommoditySpecificationTitle, tvSeeMore);
    }
    // getResourceName turns the numeric id into its full resource name; for example, if
    // tv_see_more is absent, the message names the tv_see_more id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
