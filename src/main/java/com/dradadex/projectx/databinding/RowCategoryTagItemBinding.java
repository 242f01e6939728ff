/*
 * Binds one category tag row: it inflates the row's layout, finds the count and name text views by
 * id, and exposes them as fields next to the root. Both inflate overloads end in bind, which
 * checks each child in turn and throws with the first id it cannot find, so every instance it
 * builds holds all its views. The root is a ConstraintLayout and is reachable twice, through
 * getRoot and through rowCategoryTagConstraintLayout.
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

public final class RowCategoryTagItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryTagItemCountTextView;

  @NonNull
  public final TextView categoryTagItemNameTextView;

  /**
   * This is the same object as rootView: bind casts the root view itself into this field instead
   * of looking up a child.
   */
  @NonNull
  public final ConstraintLayout rowCategoryTagConstraintLayout;

  private RowCategoryTagItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryTagItemCountTextView,
      @NonNull TextView categoryTagItemNameTextView,
      @NonNull ConstraintLayout rowCategoryTagConstraintLayout) {
    this.rootView = rootView;
    this.categoryTagItemCountTextView = categoryTagItemCountTextView;
    this.categoryTagItemNameTextView = categoryTagItemNameTextView;
    this.rowCategoryTagConstraintLayout = rowCategoryTagConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCategoryTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCategoryTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view by hand afterwards. When attachToParent is true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.row_category_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCategoryTagItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.categoryTagItemCountTextView;
      TextView categoryTagItemCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTagItemCountTextView == null) {
        break missingId;
      }

      id = R.id.categoryTagItemNameTextView;
      TextView categoryTagItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTagItemNameTextView == null) {
        break missingId;
      }

      ConstraintLayout rowCategoryTagConstraintLayout = (ConstraintLayout) rootView;

      return new RowCategoryTagItemBinding((ConstraintLayout) rootView,
          categoryTagItemCountTextView, categoryTagItemNameTextView, rowCategoryTagConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
