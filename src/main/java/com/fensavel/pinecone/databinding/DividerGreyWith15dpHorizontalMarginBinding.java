/*
 * Wraps the inflated divider_grey_with_15dp_horizontal_margin layout and gives access only to its
 * LinearLayout root, with no child views bound. inflate creates the view tree, and bind wraps it
 * after a null check.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensavel.pinecone.R;

public final class DividerGreyWith15dpHorizontalMarginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DividerGreyWith15dpHorizontalMarginBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerGreyWith15dpHorizontalMarginBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds the view with no parent, so it stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerGreyWith15dpHorizontalMarginBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root rather than the parent. attachToParent then
    // adds it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.divider_grey_with_15dp_horizontal_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerGreyWith15dpHorizontalMarginBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout makes this cast throw.
    return new DividerGreyWith15dpHorizontalMarginBinding((LinearLayout) rootView);
  }
}
