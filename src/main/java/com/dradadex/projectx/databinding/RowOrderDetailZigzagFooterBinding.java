/*
 * Holds direct references into the row_order_detail_zigzag_footer layout: its ConstraintLayout
 * root and one child view. Both inflate overloads end in bind, which looks the child up by id and
 * throws when it is absent. An instance therefore only exists once every required view has been
 * found.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowOrderDetailZigzagFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View orderDetailFooterEmptySpace;

  private RowOrderDetailZigzagFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View orderDetailFooterEmptySpace) {
    this.rootView = rootView;
    this.orderDetailFooterEmptySpace = orderDetailFooterEmptySpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderDetailZigzagFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderDetailZigzagFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand, so bind always receives the
    // layout's own root rather than the parent; parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.row_order_detail_zigzag_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderDetailZigzagFooterBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump straight to the shared error path below instead
    // of returning.
    missingId: {
      id = R.id.order_detail_footer_empty_space;
      View orderDetailFooterEmptySpace = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailFooterEmptySpace == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a ConstraintLayout.
      return new RowOrderDetailZigzagFooterBinding((ConstraintLayout) rootView,
          orderDetailFooterEmptySpace);
    }
    // Turns the numeric id into its resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
