/*
 * Gives typed access to an autocomplete keyword row: its ConstraintLayout root, a divider and two
 * text views. The inflate overloads inflate the row layout, optionally add it to a parent, and
 * hand the root to bind. bind finds the children one by one, in a fixed order, and builds the
 * holder only if all three are present.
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

/**
 * Holds direct references to the row's views, so an adapter binding many rows pays the ID lookups
 * once per row view, not on every update.
 */
public final class RowAutoCompleteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rowAutoCompleteItemBottomDivider;

  @NonNull
  public final TextView rowAutoCompleteItemCountTextView;

  @NonNull
  public final TextView rowAutoCompleteItemKeywordTextView;

  private RowAutoCompleteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rowAutoCompleteItemBottomDivider,
      @NonNull TextView rowAutoCompleteItemCountTextView,
      @NonNull TextView rowAutoCompleteItemKeywordTextView) {
    this.rootView = rootView;
    this.rowAutoCompleteItemBottomDivider = rowAutoCompleteItemBottomDivider;
    this.rowAutoCompleteItemCountTextView = rowAutoCompleteItemCountTextView;
    this.rowAutoCompleteItemKeywordTextView = rowAutoCompleteItemKeywordTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAutoCompleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAutoCompleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false here while supplying parent gives the root layout params from the
    // parent; attaching is done separately below and only when attachToParent is true.
    View root = inflater.inflate(R.layout.row_auto_complete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAutoCompleteItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing ID is reported.
    int id;
    // The labeled block acts as a forward jump: any failed lookup breaks out past the return
    // straight to the exception, and a full success never reaches the code after the block.
    missingId: {
      id = R.id.rowAutoCompleteItemBottomDivider;
      ConstraintLayout rowAutoCompleteItemBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (rowAutoCompleteItemBottomDivider == null) {
        break missingId;
      }

      id = R.id.rowAutoCompleteItemCountTextView;
      TextView rowAutoCompleteItemCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (rowAutoCompleteItemCountTextView == null) {
        break missingId;
      }

      id = R.id.rowAutoCompleteItemKeywordTextView;
      TextView rowAutoCompleteItemKeywordTextView = ViewBindings.findChildViewById(rootView, id);
      if (rowAutoCompleteItemKeywordTextView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind throws ClassCastException if handed a view that
      // is not a ConstraintLayout.
      return new RowAutoCompleteItemBinding((ConstraintLayout) rootView,
          rowAutoCompleteItemBottomDivider, rowAutoCompleteItemCountTextView,
          rowAutoCompleteItemKeywordTextView);
    }
    // Because id is reassigned before each lookup, it names the first absent view; with both the
    // count and keyword views missing, only the count view's ID appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
