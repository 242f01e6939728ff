/*
 * Wraps an inflated row_item_new_product_tag layout and holds typed references to its
 * ConstraintLayout root and six children found by ID. inflate builds the tree, optionally attaches
 * it, and passes the root to bind. bind resolves every child before the private constructor runs.
 * The fields are final and set only there, so a binding either holds all six views or is never
 * created.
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

public final class RowItemNewProductTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final Group groupTag;

  @NonNull
  public final LinearLayout llTagParentLayout;

  @NonNull
  public final ConstraintLayout productTagContentLayout;

  @NonNull
  public final View productTagTitleLine;

  @NonNull
  public final TextView tvNewProductTagTitle;

  private RowItemNewProductTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull Group groupTag, @NonNull LinearLayout llTagParentLayout,
      @NonNull ConstraintLayout productTagContentLayout, @NonNull View productTagTitleLine,
      @NonNull TextView tvNewProductTagTitle) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.groupTag = groupTag;
    this.llTagParentLayout = llTagParentLayout;
    this.productTagContentLayout = productTagContentLayout;
    this.productTagTitleLine = productTagTitleLine;
    this.tvNewProductTagTitle = tvNewProductTagTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemNewProductTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemNewProductTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // parent without adding it; the attach step is done separately below.
    View root = inflater.inflate(R.layout.row_item_new_product_tag, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemNewProductTagBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Every failed lookup breaks to the shared error code after the block. id is assigned before
    // each lookup, so it names the view that was not found.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // For example, if bottomDivider is found but group_tag is not, the break leaves id at
      // R.id.group_tag, and the message ends with that ID's resource name.
      id = R.id.group_tag;
      Group groupTag = ViewBindings.findChildViewById(rootView, id);
      if (groupTag == null) {
        break missingId;
      }

      id = R.id.llTagParentLayout;
      LinearLayout llTagParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTagParentLayout == null) {
        break missingId;
      }

      id = R.id.productTagContentLayout;
      ConstraintLayout productTagContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (productTagContentLayout == null) {
        break missingId;
      }

      id = R.id.productTagTitleLine;
      View productTagTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (productTagTitleLine == null) {
        break missingId;
      }

      id = R.id.tvNewProductTagTitle;
      TextView tvNewProductTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewProductTagTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown here, and only after all six lookups succeed.
      return new RowItemNewProductTagBinding((ConstraintLayout) rootView, bottomDivider, groupTag,
          llTagParentLayout, productTagContentLayout, productTagTitleLine, tvNewProductTagTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
