/*
 * Binds a container layout whose ConstraintLayout root holds one custom GridCommodityRowViewBuy123
 * row view. The inflate overloads inflate the container and pass the root to bind. bind needs only
 * the child with id gridCommodityRowView and otherwise throws an exception naming that id. The
 * root is exposed both by getRoot and as searchPageConstraintLayout.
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
import com.dradadex.projectx.widget.GridCommodityRowViewBuy123;

public final class RowGridCommodityViewBuy123ContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridCommodityRowViewBuy123 gridCommodityRowView;

  @NonNull
  public final ConstraintLayout searchPageConstraintLayout;

  private RowGridCommodityViewBuy123ContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridCommodityRowViewBuy123 gridCommodityRowView,
      @NonNull ConstraintLayout searchPageConstraintLayout) {
    this.rootView = rootView;
    this.gridCommodityRowView = gridCommodityRowView;
    this.searchPageConstraintLayout = searchPageConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGridCommodityViewBuy123ContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGridCommodityViewBuy123ContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can supply layout params. Attaching happens below
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_grid_commodity_view_buy123_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGridCommodityViewBuy123ContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gridCommodityRowView;
      // The cast throws ClassCastException if a view with this id exists but is not a
      // GridCommodityRowViewBuy123.
      GridCommodityRowViewBuy123 gridCommodityRowView = (GridCommodityRowViewBuy123) ViewBindings.findChildViewById(rootView, id);
      if (gridCommodityRowView == null) {
        break missingId;
      }

      // Alias of the root, so it points to the same ConstraintLayout that getRoot returns.
      ConstraintLayout searchPageConstraintLayout = (ConstraintLayout) rootView;

      return new RowGridCommodityViewBuy123ContainerBinding((ConstraintLayout) rootView,
          gridCommodityRowView, searchPageConstraintLayout);
    }
    // bind makes only one lookup, so here id is always R.id.gridCommodityRowView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
