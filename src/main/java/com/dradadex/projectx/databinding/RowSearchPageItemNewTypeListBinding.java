/*
 * Binds the search page list row that holds a ListCommodityRowViewNewType inside a
 * ConstraintLayout root. The root is exposed both through getRoot() and as
 * searchPageConstraintLayout. The inflate overloads inflate the row, optionally attach it, and
 * delegate to bind. bind requires the commodity row view to be present before it builds the
 * binding.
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
import com.dradadex.projectx.widget.ListCommodityRowViewNewType;

public final class RowSearchPageItemNewTypeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListCommodityRowViewNewType gridCommodityRowView;

  @NonNull
  public final ConstraintLayout searchPageConstraintLayout;

  private RowSearchPageItemNewTypeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListCommodityRowViewNewType gridCommodityRowView,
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
  public static RowSearchPageItemNewTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchPageItemNewTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attachment. Attaching is done only by the explicit addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_search_page_item_new_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchPageItemNewTypeListBinding bind(@NonNull View rootView) {
    // The child with this id must be a ListCommodityRowViewNewType. A view of another type fails
    // the typed assignment, and a missing view throws the NullPointerException below.
    int id = R.id.gridCommodityRowView;
    ListCommodityRowViewNewType gridCommodityRowView = ViewBindings.findChildViewById(rootView, id);
    if (gridCommodityRowView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root view itself fills searchPageConstraintLayout, so that field and rootView refer to
    // the same ConstraintLayout.
    ConstraintLayout searchPageConstraintLayout = (ConstraintLayout) rootView;

    return new RowSearchPageItemNewTypeListBinding((ConstraintLayout) rootView, gridCommodityRowView,
        searchPageConstraintLayout);
  }
}
