/*
 * Wraps the row_search_filter_item_buy123 layout, which has the same three children as
 * row_search_filter_item: an icon, a name label and a label layout. inflate creates the view tree
 * and passes it to bind. bind resolves the children in a fixed order, and either returns an
 * instance with direct references or throws a NullPointerException naming the first missing ID.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowSearchFilterItemBuy123Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the same R.id constant RowSearchFilterItemBinding uses, so both layouts must keep
   * this ID for their bindings to work.
   */
  @NonNull
  public final AppCompatImageView filterLabelIconImageView;

  @NonNull
  public final TextView filterLabelNameTextView;

  /**
   * Looked up as a child, so it is a separate view nested inside rootView.
   */
  @NonNull
  public final ConstraintLayout rowSearchFilterLabelLayout;

  private RowSearchFilterItemBuy123Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView filterLabelIconImageView,
      @NonNull TextView filterLabelNameTextView,
      @NonNull ConstraintLayout rowSearchFilterLabelLayout) {
    this.rootView = rootView;
    this.filterLabelIconImageView = filterLabelIconImageView;
    this.filterLabelNameTextView = filterLabelNameTextView;
    this.rowSearchFilterLabelLayout = rowSearchFilterLabelLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchFilterItemBuy123Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchFilterItemBuy123Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind always receives the row's own root rather than the
    // parent; attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.row_search_filter_item_buy123, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchFilterItemBuy123Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Checks run icon, name, then label layout, and the first null exits the block with id still
    // set to that view's ID.
    missingId: {
      id = R.id.filterLabelIconImageView;
      AppCompatImageView filterLabelIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (filterLabelIconImageView == null) {
        break missingId;
      }

      id = R.id.filterLabelNameTextView;
      TextView filterLabelNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterLabelNameTextView == null) {
        break missingId;
      }

      id = R.id.rowSearchFilterLabelLayout;
      ConstraintLayout rowSearchFilterLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowSearchFilterLabelLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after all
      // lookups have passed.
      return new RowSearchFilterItemBuy123Binding((ConstraintLayout) rootView,
          filterLabelIconImageView, filterLabelNameTextView, rowSearchFilterLabelLayout);
    }
    // Only reached through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
