/*
 * Binds the search page hint row, which has one hint text view inside a ConstraintLayout root. The
 * root itself is also exposed as searchPageConstraintLayout. Since hintTextView is the only child
 * that is looked up, bind needs one null check and no labelled block.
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

public final class RowSearchPageHintTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final ConstraintLayout searchPageConstraintLayout;

  private RowSearchPageHintTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hintTextView, @NonNull ConstraintLayout searchPageConstraintLayout) {
    this.rootView = rootView;
    this.hintTextView = hintTextView;
    this.searchPageConstraintLayout = searchPageConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchPageHintTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchPageHintTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.row_search_page_hint_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchPageHintTextBinding bind(@NonNull View rootView) {
    // There is only one required child, so a missing view throws right away, and the message names
    // R.id.hintTextView.
    int id = R.id.hintTextView;
    TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
    if (hintTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // No lookup is made here. The root is cast directly, so searchPageConstraintLayout and
    // getRoot() return the same object.
    ConstraintLayout searchPageConstraintLayout = (ConstraintLayout) rootView;

    return new RowSearchPageHintTextBinding((ConstraintLayout) rootView, hintTextView,
        searchPageConstraintLayout);
  }
}
