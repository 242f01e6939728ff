/*
 * Wraps the row_search_filter_section_imagepill layout, a ConstraintLayout pill with a shaped
 * image, a title and a subtitle. inflate creates the view tree and passes its root to bind. bind
 * resolves the three children in order, and either returns an instance holding them or throws a
 * NullPointerException naming the first missing ID.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.dradadex.projectx.R;

public final class RowSearchFilterSectionImagepillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ShapeableImageView comes from the Material Components library, so its shape is controlled
   * through that library's shape appearance model.
   */
  @NonNull
  public final ShapeableImageView searchFilterPillImageIv;

  /**
   * Its resource ID is the snake_case search_filter_pill_subtitle_tv, unlike the field name, so
   * renaming either side must keep bind's lookup pointing at the view in the layout.
   */
  @NonNull
  public final TextView searchFilterPillSubtitleTv;

  @NonNull
  public final TextView searchFilterPillTitleTv;

  private RowSearchFilterSectionImagepillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView searchFilterPillImageIv,
      @NonNull TextView searchFilterPillSubtitleTv, @NonNull TextView searchFilterPillTitleTv) {
    this.rootView = rootView;
    this.searchFilterPillImageIv = searchFilterPillImageIv;
    this.searchFilterPillSubtitleTv = searchFilterPillSubtitleTv;
    this.searchFilterPillTitleTv = searchFilterPillTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchFilterSectionImagepillBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row with no parent layout params; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchFilterSectionImagepillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies the parent's layout params while letting bind see
    // the row's own root; attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.row_search_filter_section_imagepill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchFilterSectionImagepillBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Order is image, subtitle, title; if, for example, the image is present but the subtitle is
    // not, id is search_filter_pill_subtitle_tv at the break and that name is reported.
    missingId: {
      id = R.id.searchFilterPillImageIv;
      ShapeableImageView searchFilterPillImageIv = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterPillImageIv == null) {
        break missingId;
      }

      // The lookup uses the snake_case ID, so the layout must declare exactly that name.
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

      // The root is cast rather than looked up because the child search starts below it; a root of
      // another class throws ClassCastException.
      return new RowSearchFilterSectionImagepillBinding((ConstraintLayout) rootView,
          searchFilterPillImageIv, searchFilterPillSubtitleTv, searchFilterPillTitleTv);
    }
    // getResourceName converts the ID left by the failed lookup into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
