/*
 * Binds the commodity event row, a ConstraintLayout root with a right-arrow image and two text
 * views for a tag and a description. The parentless inflate forwards null and false to the
 * three-argument inflate, which inflates row_commodity_event and passes the root to bind. bind
 * resolves the three children in order. It either returns the binding or throws
 * NullPointerException with the resource name of the first id it could not find.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowCommodityEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEventRightArrow;

  @NonNull
  public final AppCompatTextView tvEventDescription;

  @NonNull
  public final AppCompatTextView tvEventTag;

  private RowCommodityEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEventRightArrow,
      @NonNull AppCompatTextView tvEventDescription, @NonNull AppCompatTextView tvEventTag) {
    this.rootView = rootView;
    this.ivEventRightArrow = ivEventRightArrow;
    this.tvEventDescription = tvEventDescription;
    this.tvEventTag = tvEventTag;
  }

  /**
   * Covariant override: returns the stored root as ConstraintLayout, narrowing the View type
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCommodityEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCommodityEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but never attaches. Attaching happens once, below, through addView,
    // so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.row_commodity_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCommodityEventBinding bind(@NonNull View rootView) {
    // Look up each required child; break out with the id of the first one that is missing.
    int id;
    missingId: {
      // The image is checked first; if it is missing, the two text views are not looked up at all.
      id = R.id.iv_event_right_arrow;
      AppCompatImageView ivEventRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivEventRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_event_description;
      AppCompatTextView tvEventDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDescription == null) {
        break missingId;
      }

      id = R.id.tv_event_tag;
      AppCompatTextView tvEventTag = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTag == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView must also be a ConstraintLayout
      // or the cast throws.
      return new RowCommodityEventBinding((ConstraintLayout) rootView, ivEventRightArrow,
          tvEventDescription, tvEventTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
