/*
 * Gives callers direct field access to the subtitle and title text views of the search filter pill
 * row, instead of looking them up by id each time. Both inflate overloads inflate the row layout,
 * optionally attach it to a parent, and hand the root to bind. bind finds each required child,
 * casts the root to ConstraintLayout and builds the binding, or throws if a child is missing. An
 * instance holds only these three view references and shares no other state.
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

public final class RowSearchFilterSectionPillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchFilterPillSubtitleTv;

  @NonNull
  public final TextView searchFilterPillTitleTv;

  private RowSearchFilterSectionPillBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchFilterPillSubtitleTv, @NonNull TextView searchFilterPillTitleTv) {
    this.rootView = rootView;
    this.searchFilterPillSubtitleTv = searchFilterPillSubtitleTv;
    this.searchFilterPillTitleTv = searchFilterPillTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchFilterSectionPillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchFilterSectionPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached. A non-null parent only supplies layout params, and
    // attaching happens through addView below, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_search_filter_section_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchFilterSectionPillBinding bind(@NonNull View rootView) {
    // id holds the most recently looked-up resource id, so after a break the exception names
    // exactly the child that was not found.
    int id;
    missingId: {
      id = R.id.search_filter_pill_subtitle_tv;
      TextView searchFilterPillSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterPillSubtitleTv == null) {
        break missingId;
      }

      id = R.id.searchFilterPillTitleTv;
      TextView searchFilterPillTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterPillTitleTv == null) {
        break missingId;
      }

      // Reached only when both lookups returned views. The cast requires the layout's root element
      // to be a ConstraintLayout.
      return new RowSearchFilterSectionPillBinding((ConstraintLayout) rootView,
          searchFilterPillSubtitleTv, searchFilterPillTitleTv);
    }
    // Reached only through break. For example, if only the title view is absent, id is
    // R.id.searchFilterPillTitleTv, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
