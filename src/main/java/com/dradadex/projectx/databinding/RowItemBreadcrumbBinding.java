/*
 * Looks up ten child views of the row_item_breadcrumb layout by id and keeps them, along with the
 * ConstraintLayout root, as fields of a view binding. inflate creates the layout and hands its
 * root to bind. bind resolves each id in turn and throws if any is absent, so an instance exists
 * only once every reference is non-null. The class implements ViewBinding directly and holds no
 * binding component or observed fields.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;
import com.dradadex.projectx.widget.TagLayoutXproj;

public final class RowItemBreadcrumbBinding implements ViewBinding {
  /**
   * This is the layout's root, cast to ConstraintLayout in bind. It is private and reached through
   * getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout categoryContentLayout;

  @NonNull
  public final View categoryTitleLine;

  /**
   * A ConstraintLayout Group changes the visibility of the views it references as one unit. The
   * referenced ids are set in the layout, not here.
   */
  @NonNull
  public final Group groupCategory;

  @NonNull
  public final Group groupTag;

  @NonNull
  public final LinearLayout llCategoryParentLayout;

  @NonNull
  public final TagLayoutXproj llTagParentLayout;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvItemCategoryRecommendTitle;

  @NonNull
  public final TextView tvTagTitle;

  /**
   * The constructor is private, so bind is the only way to build an instance and every argument
   * has already passed its null check.
   */
  private RowItemBreadcrumbBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
      @NonNull ConstraintLayout categoryContentLayout, @NonNull View categoryTitleLine,
      @NonNull Group groupCategory, @NonNull Group groupTag,
      @NonNull LinearLayout llCategoryParentLayout, @NonNull TagLayoutXproj llTagParentLayout,
      @NonNull TextView tvCategoryTitle, @NonNull TextView tvItemCategoryRecommendTitle,
      @NonNull TextView tvTagTitle) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.categoryContentLayout = categoryContentLayout;
    this.categoryTitleLine = categoryTitleLine;
    this.groupCategory = groupCategory;
    this.groupTag = groupTag;
    this.llCategoryParentLayout = llCategoryParentLayout;
    this.llTagParentLayout = llTagParentLayout;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvItemCategoryRecommendTitle = tvItemCategoryRecommendTitle;
    this.tvTagTitle = tvTagTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemBreadcrumbBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no parent layout parameters at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemBreadcrumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. With attach set to true, inflate would return
    // parent instead of the row's root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.row_item_breadcrumb, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // If any required child id is absent from the inflated layout, bind throws, so neither inflate
    // overload returns a partial binding.
    return bind(root);
  }

  @NonNull
  public static RowItemBreadcrumbBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup break out to the single throw below while id still
    // holds the failing resource id. A complete pass returns from inside the block.
    missingId: {
      id = R.id.bottomDivider;
      // findChildViewById searches rootView's children and their subtrees, not rootView itself, so
      // every id must belong to a descendant.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.categoryContentLayout;
      ConstraintLayout categoryContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryContentLayout == null) {
        break missingId;
      }

      id = R.id.category_title_line;
      View categoryTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleLine == null) {
        break missingId;
      }

      id = R.id.group_category;
      Group groupCategory = ViewBindings.findChildViewById(rootView, id);
      if (groupCategory == null) {
        break missingId;
      }

      id = R.id.group_tag;
      Group groupTag = ViewBindings.findChildViewById(rootView, id);
      if (groupTag == null) {
        break missingId;
      }

      id = R.id.ll_category_parent_layout;
      LinearLayout llCategoryParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryParentLayout == null) {
        break missingId;
      }

      id = R.id.ll_tag_parent_layout;
      // The found view is assigned to TagLayoutXproj with no instanceof check. If the view with
      // this id has another type, a ClassCastException is raised here instead of the missing-id
      // exception.
      TagLayoutXproj llTagParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTagParentLayout == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_category_recommend_title;
      TextView tvItemCategoryRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCategoryRecommendTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag_title;
      TextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a root of another type fails here with
      // ClassCastException even after every child was found.
      return new RowItemBreadcrumbBinding((ConstraintLayout) rootView, bottomDivider,
          categoryContentLayout, categoryTitleLine, groupCategory, groupTag,
          llCategoryParentLayout, llTagParentLayout, tvCategoryTitle, tvItemCategoryRecommendTitle,
          tvTagTitle);
    }
    // getResourceName turns the numeric id of the first lookup that failed into its full resource
    // name. For example, if only tv_tag_title were absent, the name would end in id/tv_tag_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle an absent view must catch NullPointerException, since that is
    // the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
