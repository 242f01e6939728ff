/*
 * Binds the warning toast layout in the same shape as its success counterpart: a LinearLayout
 * root, also exposed as toastLayout, plus an image and a message TextView. inflate builds the
 * layout and passes the root to bind, and bind either returns a binding with every view found or
 * throws.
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

public final class ItemToastWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout toastLayout;

  @NonNull
  public final TextView toastMsg;

  private ItemToastWarningBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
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
  public static ItemToastWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout params from the XML are dropped, since the inflater
    // has no container to build them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToastWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only parent's layout params are used here; attaching is done by addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_toast_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToastWarningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // No lookup: the root is cast and reused, so toastLayout and getRoot return the same view.
      LinearLayout toastLayout = (LinearLayout) rootView;

      id = R.id.toastMsg;
      TextView toastMsg = ViewBindings.findChildViewById(rootView, id);
      if (toastMsg == null) {
        break missingId;
      }

      return new ItemToastWarningBinding((LinearLayout) rootView, imageView, toastLayout, toastMsg);
    }
    // Reached only after a break, when id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
