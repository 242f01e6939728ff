/*
 * Binds the search filter toggle row, which has a nested ConstraintLayout, title and subtitle text
 * views, and a SwitchCompat, all under a ConstraintLayout root. Callers inflate the row through
 * either inflate overload, which both finish in bind, or pass an existing root to bind directly.
 * bind looks up the four children in turn and stops at the first one that is absent. A binding is
 * only constructed after all four lookups succeed, so no field is ever null.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowSearchFilterSectionToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout sectionTitleLayout;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final SwitchCompat toggleSw;

  private RowSearchFilterSectionToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout sectionTitleLayout, @NonNull TextView subTitleTv,
      @NonNull TextView titleTv, @NonNull SwitchCompat toggleSw) {
    this.rootView = rootView;
    this.sectionTitleLayout = sectionTitleLayout;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
    this.toggleSw = toggleSw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchFilterSectionToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchFilterSectionToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is always inflated unattached, and addView attaches it only on request. A null
    // parent with attachToParent set to true would fail at addView.
    View root = inflater.inflate(R.layout.row_search_filter_section_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchFilterSectionToggleBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the exception after a break reports the id whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.sectionTitleLayout;
      ConstraintLayout sectionTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleLayout == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Each lookup is assigned to a typed local, so a view with this id whose type is not
      // SwitchCompat fails with a cast error rather than a missing-view error.
      id = R.id.toggleSw;
      SwitchCompat toggleSw = ViewBindings.findChildViewById(rootView, id);
      if (toggleSw == null) {
        break missingId;
      }

      return new RowSearchFilterSectionToggleBinding((ConstraintLayout) rootView,
          sectionTitleLayout, subTitleTv, titleTv, toggleSw);
    }
    // For example, if the subtitle view is missing, id is R.id.subTitleTv and the message ends
    // with that resource's full name. Later lookups are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
