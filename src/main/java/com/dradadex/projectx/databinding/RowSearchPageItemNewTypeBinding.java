/*
 * Binds the row_search_page_item_new_type layout, whose root is a ConstraintLayout holding one
 * required GridCommodityRowViewNewType. inflate builds the tree and passes it to bind, which casts
 * the root and checks the one child by id. bind builds the binding only when that child exists,
 * and otherwise throws with the child's resource name.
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
import com.dradadex.projectx.widget.GridCommodityRowViewNewType;

public final class RowSearchPageItemNewTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind casts the root for both and does no lookup for this field.
   */
  @NonNull
  public final ConstraintLayout searchPageConstraintLayout;

  @NonNull
  public final GridCommodityRowViewNewType searchResultRowView;

  private RowSearchPageItemNewTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout searchPageConstraintLayout,
      @NonNull GridCommodityRowViewNewType searchResultRowView) {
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
  public static RowSearchPageItemNewTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchPageItemNewTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated row is returned rather than the parent. When
    // attachToParent is true, the row is added to the parent just below, which then must not be
    // null.
    View root = inflater.inflate(R.layout.row_search_page_item_new_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchPageItemNewTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is only one lookup, so this block exits early only when searchResultRowView is absent,
    // and id then holds that id for the message.
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before the child
      // lookup runs.
      ConstraintLayout searchPageConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.searchResultRowView;
      // Only the root's subtree is searched, and the root itself is never matched, so the layout
      // must contain a descendant with this id.
      GridCommodityRowViewNewType searchResultRowView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRowView == null) {
        break missingId;
      }

      return new RowSearchPageItemNewTypeBinding((ConstraintLayout) rootView,
          searchPageConstraintLayout, searchResultRowView);
    }
    // Runs only after the break above, and builds a message ending in the full resource name of
    // searchResultRowView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
