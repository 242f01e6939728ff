/*
 * Binds the content_product_share layout: a RelativeLayout root with two FloatingActionButtons.
 * inflate builds the tree and passes its root to bind. bind resolves fbBtn and then lineBtn, and
 * throws naming the first one that is absent.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fensavel.pinecone.R;

public final class ContentProductShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fbBtn;

  @NonNull
  public final FloatingActionButton lineBtn;

  private ContentProductShareBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fbBtn, @NonNull FloatingActionButton lineBtn) {
    this.rootView = rootView;
    this.fbBtn = fbBtn;
    this.lineBtn = lineBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProductShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes have no container to produce params, so they
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProductShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached manually below. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.content_product_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProductShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.fbBtn;
      // When both buttons are absent, the message names fbBtn, because the lookups stop at the
      // first miss.
      FloatingActionButton fbBtn = ViewBindings.findChildViewById(rootView, id);
      if (fbBtn == null) {
        break missingId;
      }

      id = R.id.lineBtn;
      FloatingActionButton lineBtn = ViewBindings.findChildViewById(rootView, id);
      if (lineBtn == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, and only after both
      // lookups succeed.
      return new ContentProductShareBinding((RelativeLayout) rootView, fbBtn, lineBtn);
    }
    // id was last set for the lookup that returned null, so the name reported matches the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
