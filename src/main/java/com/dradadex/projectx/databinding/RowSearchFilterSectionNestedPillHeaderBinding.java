/*
 * Wraps the row_search_filter_section_nested_pill_header layout, whose ConstraintLayout root is
 * also exposed as the parent row view, holding an icon and a title. inflate creates the view tree
 * and always ends in bind. bind finds the icon, takes the root by a cast, then finds the title. It
 * returns an instance with those references or throws a NullPointerException naming the missing
 * ID.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowSearchFilterSectionNestedPillHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchFilterNestedPillIconIv;

  /**
   * Same object as rootView, because the root itself carries this ID; it is exposed so callers can
   * treat the whole header row as one view.
   */
  @NonNull
  public final ConstraintLayout searchFilterNestedPillParentRowView;

  @NonNull
  public final TextView searchFilterNestedPillTitleTv;

  private RowSearchFilterSectionNestedPillHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchFilterNestedPillIconIv,
      @NonNull ConstraintLayout searchFilterNestedPillParentRowView,
      @NonNull TextView searchFilterNestedPillTitleTv) {
    this.rootView = rootView;
    this.searchFilterNestedPillIconIv = searchFilterNestedPillIconIv;
    this.searchFilterNestedPillParentRowView = searchFilterNestedPillParentRowView;
    this.searchFilterNestedPillTitleTv = searchFilterNestedPillTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchFilterSectionNestedPillHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns the header unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchFilterSectionNestedPillHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by addView below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_search_filter_section_nested_pill_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchFilterSectionNestedPillHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Only the icon and title can end the block; the parent row step cannot, since it is a cast
    // that throws ClassCastException instead of returning null.
    missingId: {
      id = R.id.searchFilterNestedPillIconIv;
      ImageView searchFilterNestedPillIconIv = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterNestedPillIconIv == null) {
        break missingId;
      }

      // A lookup would miss this view because the child search starts below the root, so the root
      // is cast directly.
      ConstraintLayout searchFilterNestedPillParentRowView = (ConstraintLayout) rootView;

      id = R.id.searchFilterNestedPillTitleTv;
      TextView searchFilterNestedPillTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterNestedPillTitleTv == null) {
        break missingId;
      }

      // rootView and searchFilterNestedPillParentRowView end up as the same object; changing one's
      // layout params changes the other.
      return new RowSearchFilterSectionNestedPillHeaderBinding((ConstraintLayout) rootView,
          searchFilterNestedPillIconIv, searchFilterNestedPillParentRowView,
          searchFilterNestedPillTitleTv);
    }
    // id is either the icon or the title ID here, as those are the only lookups that can break out
    // of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
