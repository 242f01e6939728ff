/*
 * Binds the review dialog layout, a LinearLayout holding a cancel button, a go-to-rating button
 * and a rating bar, to typed fields. inflate inflates the layout and passes the root to bind. bind
 * looks up the three views by id and builds the binding only when all of them exist. Otherwise it
 * throws a NullPointerException naming the id that was missing.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

public final class FragmentReviewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton goToRatingBtn;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Private, so instances come only from bind after all three views have been found.
   */
  private FragmentReviewDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelBtn, @NonNull MaterialButton goToRatingBtn,
      @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.goToRatingBtn = goToRatingBtn;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so suitable layout params can be built. Attaching happens on the
    // next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_review_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below on the first missing view.
    int id;
    // id is updated before each lookup, so after a break it holds the id of the view that was not
    // found.
    missingId: {
      id = R.id.cancelBtn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.goToRatingBtn;
      MaterialButton goToRatingBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToRatingBtn == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new FragmentReviewDialogBinding((LinearLayout) rootView, cancelBtn, goToRatingBtn,
          ratingBar);
    }
    // For example, if only ratingBar is absent, both buttons are found, the third lookup breaks,
    // and ratingBar's id is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
