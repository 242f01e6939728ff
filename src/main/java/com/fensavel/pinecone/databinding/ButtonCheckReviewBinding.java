/*
 * Binds the button_check_review layout, a lone MaterialButton that is both root and checkReview,
 * so both references name one object. inflate inflates the layout and calls bind, which only
 * null-checks and casts the root.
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

public final class ButtonCheckReviewBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton checkReview;

  private ButtonCheckReviewBinding(@NonNull MaterialButton rootView,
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
  public static ButtonCheckReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonCheckReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated button itself because attachToRoot is false; attaching then happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.button_check_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonCheckReviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a MaterialButton, or this cast throws ClassCastException.
    MaterialButton checkReview = (MaterialButton) rootView;

    return new ButtonCheckReviewBinding((MaterialButton) rootView, checkReview);
  }
}
