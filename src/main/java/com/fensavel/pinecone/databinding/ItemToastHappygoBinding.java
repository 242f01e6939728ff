/*
 * Binds the item_toast_happygo layout: a LinearLayout root, also exposed as toastLayout, holding
 * an ImageView and a TextView. bind looks up the image, takes the root by cast, then looks up the
 * message view. It builds the instance only when both are present; otherwise it throws an
 * exception naming the missing view's resource.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemToastHappygoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as rootView; it comes from the root cast and not from a lookup.
   */
  @NonNull
  public final LinearLayout toastLayout;

  @NonNull
  public final TextView toastMsg;

  private ItemToastHappygoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout toastLayout, @NonNull TextView toastMsg) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.toastLayout = toastLayout;
    this.toastMsg = toastMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToastHappygoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToastHappygoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is declined here and done by hand below, so bind always receives this layout's own
    // root.
    View root = inflater.inflate(R.layout.item_toast_happygo, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToastHappygoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // If imageView is absent, the break happens here and toastMsg is never looked up, so only
      // one missing view is reported.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Leaves id at R.id.imageView. A non-LinearLayout root throws ClassCastException here, not
      // the missing-view exception.
      LinearLayout toastLayout = (LinearLayout) rootView;

      id = R.id.toastMsg;
      TextView toastMsg = ViewBindings.findChildViewById(rootView, id);
      if (toastMsg == null) {
        break missingId;
      }

      return new ItemToastHappygoBinding((LinearLayout) rootView, imageView, toastLayout, toastMsg);
    }
    // Only a break reaches this line, so id names the failed lookup: R.id.imageView or
    // R.id.toastMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
