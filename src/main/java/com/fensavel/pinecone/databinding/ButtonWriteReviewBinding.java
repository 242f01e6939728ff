/*
 * Binds a layout whose root view is itself a MaterialButton. Both inflate overloads load
 * button_write_review and pass its root to bind, which casts that single view and stores it twice,
 * as the binding root and as writeReview.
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

public final class ButtonWriteReviewBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton writeReview;

  private ButtonWriteReviewBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton writeReview) {
    this.rootView = rootView;
    this.writeReview = writeReview;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonWriteReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonWriteReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still gives the root layout params from that parent.
    // Attaching is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.button_write_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonWriteReviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed here, and a root of another type fails at this cast with
    // ClassCastException.
    MaterialButton writeReview = (MaterialButton) rootView;

    return new ButtonWriteReviewBinding((MaterialButton) rootView, writeReview);
  }
}
