/*
 * Wraps the inflated divider_grey_padding layout and exposes only its LinearLayout root. inflate
 * creates the tree and hands it to bind, which checks for null and casts without looking up any
 * child.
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

public final class DividerGreyPaddingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DividerGreyPaddingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerGreyPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerGreyPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the returned view the new root.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.divider_grey_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerGreyPaddingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast fails with a ClassCastException.
    return new DividerGreyPaddingBinding((LinearLayout) rootView);
  }
}
