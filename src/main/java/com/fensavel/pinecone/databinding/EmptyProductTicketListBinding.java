/*
 * Wraps the empty_product_ticket_list layout, which exposes no child views and only its
 * LinearLayout root. Both inflate overloads build the view tree and pass it to bind. bind rejects
 * a null view and casts the rest.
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

public final class EmptyProductTicketListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyProductTicketListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyProductTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyProductTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens through addView below.
    View root = inflater.inflate(R.layout.empty_product_ticket_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyProductTicketListBinding bind(@NonNull View rootView) {
    // Casting null would succeed and produce a binding with a null root, so null is rejected here
    // with a NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is not a LinearLayout.
    return new EmptyProductTicketListBinding((LinearLayout) rootView);
  }
}
