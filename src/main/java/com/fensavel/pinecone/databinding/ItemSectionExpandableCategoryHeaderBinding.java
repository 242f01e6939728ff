/*
 * Wraps the item_section_expandable_category_header layout: a ConstraintLayout root that holds a
 * title TextView and an arrow ImageView. bind looks up the two children and reuses the root itself
 * as the relativeLayout field, so only those two lookups can fail.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemSectionExpandableCategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final ImageView expandArrowIcon;

  /**
   * Holds the same object as rootView, so any change made through it also applies to what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  private ItemSectionExpandableCategoryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryTitle, @NonNull ImageView expandArrowIcon,
      @NonNull ConstraintLayout relativeLayout) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.expandArrowIcon = expandArrowIcon;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionExpandableCategoryHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionExpandableCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root that bind expects. When
    // attachToParent is true, the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_section_expandable_category_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionExpandableCategoryHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.expandArrowIcon;
      ImageView expandArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandArrowIcon == null) {
        break missingId;
      }

      // No lookup is made for this view; the root is cast and reused. A root that is not a
      // ConstraintLayout throws ClassCastException here, and only after both children were found.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      return new ItemSectionExpandableCategoryHeaderBinding((ConstraintLayout) rootView,
          categoryTitle, expandArrowIcon, relativeLayout);
    }
    // If only the arrow icon is missing, id is still R.id.expandArrowIcon and that name is
    // reported, even though category_title was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
