/*
 * Wraps the row_search_filter_section layout, an expandable section whose root is a
 * NestedScrollView. The section holds a header icon, a title and subtitle, expand arrows, content
 * and show-more layouts, a divider and a RecyclerView for filter items. inflate creates the view
 * tree and always finishes in bind. bind resolves all eleven children in a fixed order and hands
 * them to the private constructor, or throws a NullPointerException naming the first ID it could
 * not find. Callers then use the public fields without further lookups, and getRoot returns the
 * scroll container with its concrete type.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowSearchFilterSectionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as plain View, so the layout may use any view class for the divider.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView expandArrowImageView;

  @NonNull
  public final TextView expandArrowTextView;

  @NonNull
  public final AppCompatImageView rowHeaderIconIv;

  @NonNull
  public final ConstraintLayout rowSectionExpandableLayout;

  /**
   * Unlike the category and nested-pill-header bindings, this is a child lookup: it is a
   * ConstraintLayout inside the NestedScrollView, not the root.
   */
  @NonNull
  public final ConstraintLayout rowSectionRootView;

  @NonNull
  public final TextView rowSectionSubtitleTv;

  @NonNull
  public final TextView rowSectionTitleTv;

  /**
   * Only the reference is held; this class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView searchFilterItemRv;

  @NonNull
  public final ConstraintLayout showMoreLayout;

  /**
   * Argument order must match the call at the end of bind, since several parameters share a type
   * and swapping two of them would still compile.
   */
  private RowSearchFilterSectionBinding(@NonNull NestedScrollView rootView,
      @NonNull View bottomDivider, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView expandArrowImageView, @NonNull TextView expandArrowTextView,
      @NonNull AppCompatImageView rowHeaderIconIv,
      @NonNull ConstraintLayout rowSectionExpandableLayout,
      @NonNull ConstraintLayout rowSectionRootView, @NonNull TextView rowSectionSubtitleTv,
      @NonNull TextView rowSectionTitleTv, @NonNull RecyclerView searchFilterItemRv,
      @NonNull ConstraintLayout showMoreLayout) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.contentLayout = contentLayout;
    this.expandArrowImageView = expandArrowImageView;
    this.expandArrowTextView = expandArrowTextView;
    this.rowHeaderIconIv = rowHeaderIconIv;
    this.rowSectionExpandableLayout = rowSectionExpandableLayout;
    this.rowSectionRootView = rowSectionRootView;
    this.rowSectionSubtitleTv = rowSectionSubtitleTv;
    this.rowSectionTitleTv = rowSectionTitleTv;
    this.searchFilterItemRv = searchFilterItemRv;
    this.showMoreLayout = showMoreLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView type, so callers can scroll the section without casting.
    return rootView;
  }

  @NonNull
  public static RowSearchFilterSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchFilterSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; addView does the attaching, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_search_filter_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchFilterSectionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // IDs are tried in name order, from bottomDivider to showMoreLayout, and the first null leaves
    // the block; for example, if only rowSectionTitleTv is absent, the nine lookups before it
    // succeed, id is rowSectionTitleTv at the break and searchFilterItemRv is never looked up.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.expandArrowImageView;
      AppCompatImageView expandArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandArrowImageView == null) {
        break missingId;
      }

      id = R.id.expandArrowTextView;
      TextView expandArrowTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandArrowTextView == null) {
        break missingId;
      }

      id = R.id.rowHeaderIconIv;
      AppCompatImageView rowHeaderIconIv = ViewBindings.findChildViewById(rootView, id);
      if (rowHeaderIconIv == null) {
        break missingId;
      }

      id = R.id.rowSectionExpandableLayout;
      ConstraintLayout rowSectionExpandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowSectionExpandableLayout == null) {
        break missingId;
      }

      id = R.id.rowSectionRootView;
      ConstraintLayout rowSectionRootView = ViewBindings.findChildViewById(rootView, id);
      if (rowSectionRootView == null) {
        break missingId;
      }

      id = R.id.rowSectionSubtitleTv;
      TextView rowSectionSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rowSectionSubtitleTv == null) {
        break missingId;
      }

      id = R.id.rowSectionTitleTv;
      TextView rowSectionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rowSectionTitleTv == null) {
        break missingId;
      }

      id = R.id.searchFilterItemRv;
      RecyclerView searchFilterItemRv = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterItemRv == null) {
        break missingId;
      }

      id = R.id.showMoreLayout;
      ConstraintLayout showMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (showMoreLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the cast throws ClassCastException if
      // the inflated root is not a NestedScrollView.
      return new RowSearchFilterSectionBinding((NestedScrollView) rootView, bottomDivider,
          contentLayout, expandArrowImageView, expandArrowTextView, rowHeaderIconIv,
          rowSectionExpandableLayout, rowSectionRootView, rowSectionSubtitleTv, rowSectionTitleTv,
          searchFilterItemRv, showMoreLayout);
    }
    // id holds the ID of the lookup that failed, and getResourceName makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
