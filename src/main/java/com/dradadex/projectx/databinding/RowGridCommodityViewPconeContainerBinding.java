/*
 * Binds a container layout whose ConstraintLayout root holds one custom GridCommodityRowViewPcone
 * row view. The inflate overloads inflate the container and pass the root to bind. bind requires
 * the child with id gridCommodityRowView and otherwise throws an exception naming it.
 * searchPageConstraintLayout and getRoot both expose the same root.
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
import com.dradadex.projectx.widget.GridCommodityRowViewPcone;

public final class RowGridCommodityViewPconeContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridCommodityRowViewPcone gridCommodityRowView;

  @NonNull
  public final ConstraintLayout searchPageConstraintLayout;

  private RowGridCommodityViewPconeContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridCommodityRowViewPcone gridCommodityRowView,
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
  public static RowGridCommodityViewPconeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGridCommodityViewPconeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_grid_commodity_view_pcone_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGridCommodityViewPconeContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gridCommodityRowView;
      // The cast throws ClassCastException if the view with this id is not a
      // GridCommodityRowViewPcone.
      GridCommodityRowViewPcone gridCommodityRowView = (GridCommodityRowViewPcone) ViewBindings.findChildViewById(rootView, id);
      if (gridCommodityRowView == null) {
        break missingId;
      }

      // Alias of the root rather than a separate child.
      ConstraintLayout searchPageConstraintLayout = (ConstraintLayout) rootView;

      return new RowGridCommodityViewPconeContainerBinding((ConstraintLayout) rootView,
          gridCommodityRowView, searchPageConstraintLayout);
    }
    // bind makes only one lookup, so the message always names gridCommodityRowView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
