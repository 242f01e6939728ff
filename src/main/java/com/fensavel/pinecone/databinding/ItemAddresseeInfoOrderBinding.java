/*
 * Gives typed access to the three children of the item_addressee_info_order layout: two text views
 * and a location icon under a LinearLayout root. Callers either inflate the layout through an
 * inflate overload or pass an existing view to bind. Both paths end in the same id lookups, which
 * throw with the missing view's resource name when any of the three is absent.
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

public final class ItemAddresseeInfoOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressee;

  @NonNull
  public final TextView addresseeInfo;

  @NonNull
  public final ImageView locationIcon;

  private ItemAddresseeInfoOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressee, @NonNull TextView addresseeInfo,
      @NonNull ImageView locationIcon) {
    this.rootView = rootView;
    this.addressee = addressee;
    this.addresseeInfo = addresseeInfo;
    this.locationIcon = locationIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddresseeInfoOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build params from; use
    // the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddresseeInfoOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_addressee_info_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddresseeInfoOrderBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives the break and can be named in
    // the error.
    int id;
    missingId: {
      id = R.id.addressee;
      TextView addressee = ViewBindings.findChildViewById(rootView, id);
      if (addressee == null) {
        break missingId;
      }

      id = R.id.addresseeInfo;
      TextView addresseeInfo = ViewBindings.findChildViewById(rootView, id);
      if (addresseeInfo == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      // All three lookups succeeded; the root must be a LinearLayout for this cast to pass.
      return new ItemAddresseeInfoOrderBinding((LinearLayout) rootView, addressee, addresseeInfo,
          locationIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
