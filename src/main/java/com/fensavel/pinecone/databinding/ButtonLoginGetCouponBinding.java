/*
 * Binds a LinearLayout root plus one required child TextView found by id. inflate creates the
 * layout and calls bind, which searches the root's descendants for the text view and, if it is
 * absent, throws with the resource name of the missing id instead of returning a partial binding.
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

public final class ButtonLoginGetCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonTextView;

  @NonNull
  public final LinearLayout loginGetCouponButton;

  private ButtonLoginGetCouponBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonTextView, @NonNull LinearLayout loginGetCouponButton) {
    this.rootView = rootView;
    this.buttonTextView = buttonTextView;
    this.loginGetCouponButton = loginGetCouponButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonLoginGetCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonLoginGetCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the LinearLayout root that bind searches.
    View root = inflater.inflate(R.layout.button_login_get_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonLoginGetCouponBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips to the throw below, with id still holding the id that was
    // just looked up.
    missingId: {
      id = R.id.buttonTextView;
      TextView buttonTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextView == null) {
        break missingId;
      }

      // The root itself is the button container, so no lookup is needed for it; a root that is not
      // a LinearLayout throws ClassCastException.
      LinearLayout loginGetCouponButton = (LinearLayout) rootView;

      return new ButtonLoginGetCouponBinding((LinearLayout) rootView, buttonTextView,
          loginGetCouponButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
