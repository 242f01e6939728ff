/*
 * Gives typed access to the row_search_page_item_old_type layout through view binding. inflate
 * builds the view tree and hands it to bind, which looks up the grid row view by id and returns a
 * binding holding it. The root is a ConstraintLayout and is exposed twice, as getRoot and as
 * searchPageConstraintLayout. If the layout lacks the grid row view, bind throws instead of
 * returning a partial binding.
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
import com.dradadex.projectx.widget.GridCommodityRowViewOldType;

/**
 * View binding for R.layout.row_search_page_item_old_type.
 */
public final class RowSearchPageItemOldTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout searchPageConstraintLayout;

  @NonNull
  public final GridCommodityRowViewOldType searchResultRowView;

  private RowSearchPageItemOldTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout searchPageConstraintLayout,
      @NonNull GridCommodityRowViewOldType searchResultRowView) {
    this.rootView = rootView;
    this.searchPageConstraintLayout = searchPageConstraintLayout;
    this.searchResultRowView = searchResultRowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchPageItemOldTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchPageItemOldTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards lets the parent supply layout params.
    // With attachToParent true, the parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.row_search_page_item_old_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchPageItemOldTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.searchResultRowView;
      GridCommodityRowViewOldType searchResultRowView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRowView == null) {
        break missingId;
      }

      return new RowSearchPageItemOldTypeBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, searchResultRowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
