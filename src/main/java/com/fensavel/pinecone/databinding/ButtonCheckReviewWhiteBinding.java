/*
 * Binds a layout made of just one MaterialButton, which serves both as the root and as
 * checkReview. The two inflate overloads funnel into bind, and bind alone can wrap a view that
 * other code inflated.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

public final class ButtonCheckReviewWhiteBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton checkReview;

  private ButtonCheckReviewWhiteBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton checkReview) {
    this.rootView = rootView;
    this.checkReview = checkReview;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonCheckReviewWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the button carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonCheckReviewWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps inflate returning the inflated button, not the parent, which bind needs;
    // attaching is done afterwards by addView instead.
    View root = inflater.inflate(R.layout.button_check_review_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonCheckReviewWhiteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialButton checkReview = (MaterialButton) rootView;

    return new ButtonCheckReviewWhiteBinding((MaterialButton) rootView, checkReview);
  }
}
