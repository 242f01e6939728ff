/*
 * Wraps a layout whose root is a LinearLayout and references none of its children, so the binding
 * holds only that root. inflate reads the layout and passes the root to bind, which checks for
 * null and casts.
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

public final class ActivityVideoProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityVideoProductListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so that inflate returns the layout's root rather than the parent; attaching
    // happens below.
    View root = inflater.inflate(R.layout.activity_video_product_list, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoProductListBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is bind's only validation. A null root throws
    // a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws a ClassCastException here.
    return new ActivityVideoProductListBinding((LinearLayout) rootView);
  }
}
