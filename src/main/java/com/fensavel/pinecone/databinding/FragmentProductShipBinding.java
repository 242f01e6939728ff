/*
 * Binds the fragment_product_ship layout, a NestedScrollView containing a TextView with id
 * invoiceType, to typed fields. bind finds that one child and reuses the root as scroll.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class FragmentProductShipBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView invoiceType;

  @NonNull
  public final NestedScrollView scroll;

  private FragmentProductShipBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView invoiceType, @NonNull NestedScrollView scroll) {
    this.rootView = rootView;
    this.invoiceType = invoiceType;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductShipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's root, not the parent; attaching requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_ship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductShipBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.invoiceType;
      TextView invoiceType = ViewBindings.findChildViewById(rootView, id);
      if (invoiceType == null) {
        break missingId;
      }

      // scroll is the root itself, cast rather than looked up because the child search skips the
      // root; scroll and getRoot() return the same object.
      NestedScrollView scroll = (NestedScrollView) rootView;

      return new FragmentProductShipBinding((NestedScrollView) rootView, invoiceType, scroll);
    }
    // invoiceType is the only lookup, so reaching here always means it was missing, and the
    // message ends with a name of the form package:id/invoiceType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
