/*
 * Binds the item_coupons_note layout, a RelativeLayout root with two TextViews, couponIndex and
 * couponDesc. The inflate overloads create the tree and call bind, which looks both views up by
 * ID. It returns a binding only if both exist, and otherwise throws a NullPointerException that
 * names the missing ID.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemCouponsNoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView couponDesc;

  @NonNull
  public final TextView couponIndex;

  private ItemCouponsNoteBinding(@NonNull RelativeLayout rootView, @NonNull TextView couponDesc,
      @NonNull TextView couponIndex) {
    this.rootView = rootView;
    this.couponDesc = couponDesc;
    this.couponIndex = couponIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponsNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponsNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies the layout parameters; the addView call below
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_coupons_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponsNoteBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // couponDesc is searched first, so if both are missing the exception names couponDesc, and
    // couponIndex is searched only after couponDesc is found.
    missingId: {
      id = R.id.couponDesc;
      TextView couponDesc = ViewBindings.findChildViewById(rootView, id);
      if (couponDesc == null) {
        break missingId;
      }

      id = R.id.couponIndex;
      TextView couponIndex = ViewBindings.findChildViewById(rootView, id);
      if (couponIndex == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ItemCouponsNoteBinding((RelativeLayout) rootView, couponDesc, couponIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
