/*
 * Wraps the inflated divider_light_grey_padding layout and exposes nothing but its LinearLayout
 * root. inflate builds the tree and passes it to bind, which performs only a null check and a
 * cast.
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

public final class DividerLightGreyPaddingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DividerLightGreyPaddingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerLightGreyPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerLightGreyPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, the inflater returns the new root and not the parent. The optional
    // addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.divider_light_grey_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerLightGreyPaddingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root has to be a LinearLayout, or the cast throws.
    return new DividerLightGreyPaddingBinding((LinearLayout) rootView);
  }
}
