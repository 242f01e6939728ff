/*
 * Wraps the loading skeleton item, whose root is a LinearLayout, in a view binding that keeps no
 * child references. inflate and bind both end by wrapping that root.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradadex.projectx.R;

/**
 * View binding for R.layout.item_loading_skeleton.
 */
public final class ItemLoadingSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemLoadingSkeletonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, and
    // the root is then added by hand. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_loading_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingSkeletonBinding bind(@NonNull View rootView) {
    // A null view throws here with a clear message. A root that is not a LinearLayout throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLoadingSkeletonBinding((LinearLayout) rootView);
  }
}
