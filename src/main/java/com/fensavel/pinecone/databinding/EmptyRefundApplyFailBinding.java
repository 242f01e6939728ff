/*
 * Binds the empty_refund_apply_fail layout and exposes its one required MaterialButton, backBtn,
 * next to the LinearLayout root. Both inflate overloads pass the inflated tree to bind. bind looks
 * up the button by ID and throws a NullPointerException naming that ID if it is absent, so a
 * returned binding always carries a non-null button.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

public final class EmptyRefundApplyFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backBtn;

  private EmptyRefundApplyFailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton backBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyRefundApplyFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyRefundApplyFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The inflated root, not the parent, is what gets
    // bound.
    View root = inflater.inflate(R.layout.empty_refund_apply_fail, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyRefundApplyFailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks past the return to the error path. Only a found button reaches the
    // constructor.
    missingId: {
      id = R.id.backBtn;
      MaterialButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a LinearLayout.
      return new EmptyRefundApplyFailBinding((LinearLayout) rootView, backBtn);
    }
    // backBtn is the only lookup, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
