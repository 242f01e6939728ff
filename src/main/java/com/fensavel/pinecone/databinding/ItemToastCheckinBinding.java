/*
 * Binds the item_toast_checkin layout: a LinearLayout root, also exposed as toastLayout, holding
 * one required TextView. bind casts the root, looks up the message view by ID and builds the
 * instance through the private constructor. If the message view is absent, bind throws an
 * exception naming its resource.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemToastCheckinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since it is taken from the root cast and not from a lookup.
   */
  @NonNull
  public final LinearLayout toastLayout;

  @NonNull
  public final TextView toastMsg;

  private ItemToastCheckinBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout toastLayout, @NonNull TextView toastMsg) {
    this.rootView = rootView;
    this.toastLayout = toastLayout;
    this.toastMsg = toastMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToastCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToastCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is declined here and done by hand below, so bind always receives this layout's
    // root.
    View root = inflater.inflate(R.layout.item_toast_checkin, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToastCheckinBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // Comes before any assignment to id. A root that is not a LinearLayout throws
      // ClassCastException here, before toastMsg is looked up.
      LinearLayout toastLayout = (LinearLayout) rootView;

      // The only assignment to id. The only break follows it, which satisfies Java's
      // definite-assignment rule for the message below.
      id = R.id.toastMsg;
      TextView toastMsg = ViewBindings.findChildViewById(rootView, id);
      if (toastMsg == null) {
        break missingId;
      }

      return new ItemToastCheckinBinding((LinearLayout) rootView, toastLayout, toastMsg);
    }
    // Reached only when toastMsg is absent, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
