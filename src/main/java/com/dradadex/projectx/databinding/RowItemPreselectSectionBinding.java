/*
 * Wraps an inflated row_item_preselect_section layout and holds typed references to its
 * ConstraintLayout root, a FlexboxLayout, a divider view and two TextViews. inflate builds the
 * tree from the layout resource and optionally attaches it. bind then resolves the four children
 * by ID, fails fast on the first one that is absent, and only then constructs the holder with its
 * final fields.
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

import com.google.android.flexbox.FlexboxLayout;
import com.dradadex.projectx.R;

public final class RowItemPreselectSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout preselectItemFlexBoxLayout;

  @NonNull
  public final View preselectSectionBottomDivider;

  @NonNull
  public final TextView preselectSectionHintTextView;

  @NonNull
  public final TextView preselectSectionTitleTextView;

  private RowItemPreselectSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout preselectItemFlexBoxLayout,
      @NonNull View preselectSectionBottomDivider, @NonNull TextView preselectSectionHintTextView,
      @NonNull TextView preselectSectionTitleTextView) {
    this.rootView = rootView;
    this.preselectItemFlexBoxLayout = preselectItemFlexBoxLayout;
    this.preselectSectionBottomDivider = preselectSectionBottomDivider;
    this.preselectSectionHintTextView = preselectSectionHintTextView;
    this.preselectSectionTitleTextView = preselectSectionTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemPreselectSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemPreselectSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater while passing false keeps the root detached but sized by
    // parent's layout params; attachment happens in the next step if requested.
    View root = inflater.inflate(R.layout.row_item_preselect_section, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and parent must be non-null at that point.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemPreselectSectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookups run in the order flex box, divider, hint, title; the first null breaks out with id
    // still holding that lookup's ID.
    missingId: {
      id = R.id.preselectItemFlexBoxLayout;
      FlexboxLayout preselectItemFlexBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (preselectItemFlexBoxLayout == null) {
        break missingId;
      }

      id = R.id.preselectSectionBottomDivider;
      View preselectSectionBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (preselectSectionBottomDivider == null) {
        break missingId;
      }

      // For example, if the flex box and divider are found but preselectSectionHintTextView is
      // not, the exception names R.id.preselectSectionHintTextView and the title lookup never
      // runs.
      id = R.id.preselectSectionHintTextView;
      TextView preselectSectionHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (preselectSectionHintTextView == null) {
        break missingId;
      }

      id = R.id.preselectSectionTitleTextView;
      TextView preselectSectionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (preselectSectionTitleTextView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type, and only
      // once all four children exist.
      return new RowItemPreselectSectionBinding((ConstraintLayout) rootView,
          preselectItemFlexBoxLayout, preselectSectionBottomDivider, preselectSectionHintTextView,
          preselectSectionTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
