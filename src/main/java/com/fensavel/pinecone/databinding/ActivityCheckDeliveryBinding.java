/*
 * Wraps the activity_check_delivery layout, whose only bound view is its LinearLayout root; no
 * child IDs are looked up, so bind succeeds for any LinearLayout.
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

public final class ActivityCheckDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityCheckDeliveryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckDeliveryBinding bind(@NonNull View rootView) {
    // With no child lookups that can fail, a null root is the only case reported here, named in
    // the message; a root that is not a LinearLayout fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCheckDeliveryBinding((LinearLayout) rootView);
  }
}
