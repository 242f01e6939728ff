/*
 * Exposes the lower and upper bound edit texts and the icon between them in the search filter
 * range row, all inside a ConstraintLayout root. The inflate overloads inflate the row, optionally
 * add it to a parent, and pass it to bind. bind checks the three children in a fixed order and
 * builds the binding only when all are present. The constructor is private, so bind is the only
 * way to get an instance, and every field is non-null in any binding that exists.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowSearchFilterSectionRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText searchFilterRangeEditTextLower;

  @NonNull
  public final EditText searchFilterRangeEditTextUpper;

  @NonNull
  public final ImageView searchFilterRangeMiddleIcon;

  private RowSearchFilterSectionRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText searchFilterRangeEditTextLower,
      @NonNull EditText searchFilterRangeEditTextUpper,
      @NonNull ImageView searchFilterRangeMiddleIcon) {
    this.rootView = rootView;
    this.searchFilterRangeEditTextLower = searchFilterRangeEditTextLower;
    this.searchFilterRangeEditTextUpper = searchFilterRangeEditTextUpper;
    this.searchFilterRangeMiddleIcon = searchFilterRangeMiddleIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchFilterSectionRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchFilterSectionRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater only borrows parent's layout params. The row is
    // then added by addView only when attachToParent is set.
    View root = inflater.inflate(R.layout.row_search_filter_section_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchFilterSectionRangeBinding bind(@NonNull View rootView) {
    // The lookups run lower, upper, then icon. The first null leaves the labelled block, so when
    // several views are missing only the earliest is reported.
    int id;
    missingId: {
      id = R.id.searchFilterRangeEditTextLower;
      EditText searchFilterRangeEditTextLower = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterRangeEditTextLower == null) {
        break missingId;
      }

      id = R.id.searchFilterRangeEditTextUpper;
      EditText searchFilterRangeEditTextUpper = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterRangeEditTextUpper == null) {
        break missingId;
      }

      id = R.id.searchFilterRangeMiddleIcon;
      ImageView searchFilterRangeMiddleIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterRangeMiddleIcon == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new RowSearchFilterSectionRangeBinding((ConstraintLayout) rootView,
          searchFilterRangeEditTextLower, searchFilterRangeEditTextUpper,
          searchFilterRangeMiddleIcon);
    }
    // getResourceName gives the id's full package:type/entry name, which makes the failing view
    // identifiable in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
