/*
 * Wraps the nav_header_product_list layout with typed references to its avatar image, its username
 * text and its root LinearLayout, which also serves as drawerHeader. The inflate overloads inflate
 * the layout unattached, optionally add it to the parent, and hand the root to bind. bind finds
 * each child by id and either builds the instance or throws for the first view it cannot find.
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
import com.fensavel.pinecone.view.CircleImageView;

public final class NavHeaderProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LinearLayout drawerHeader;

  @NonNull
  public final TextView username;

  private NavHeaderProductListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull LinearLayout drawerHeader,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.drawerHeader = drawerHeader;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root view itself comes back; when attachToParent is true it is
    // added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.nav_header_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderProductListBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the missing view: if avatar
    // is found but username is not, the message names R.id.username.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The root layout itself serves as the drawer header.
      LinearLayout drawerHeader = (LinearLayout) rootView;

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new NavHeaderProductListBinding((LinearLayout) rootView, avatar, drawerHeader,
          username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
