/*
 * Binds the more-hot-sale layout, whose root is a LinearLayout with no child views looked up, so
 * the binding holds only the root. inflate creates the tree and optionally attaches it, then bind
 * casts and wraps it.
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

public final class ActivityMoreHotSaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityMoreHotSaleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreHotSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreHotSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_more_hot_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreHotSaleBinding bind(@NonNull View rootView) {
    // Despite the NonNull annotation, a null root is checked explicitly and reported as a
    // NullPointerException naming rootView; a root that is not a LinearLayout fails the cast below
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMoreHotSaleBinding((LinearLayout) rootView);
  }
}
