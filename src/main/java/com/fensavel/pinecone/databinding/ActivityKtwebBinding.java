/*
 * Binds the activity_ktweb layout: a message text, an included light toolbar and a WebView inside
 * a ConstraintLayout root. inflate creates the tree and delegates to bind. bind looks up the three
 * children in order, wraps the toolbar include in its own binding and then builds the holder. If a
 * child is missing, bind throws with that child's resource name, so every field is set once
 * construction succeeds.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ActivityKtwebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final ToolbarLightBinding toolbarLayout;

  @NonNull
  public final WebView webView;

  private ActivityKtwebBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageView, @NonNull ToolbarLightBinding toolbarLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.messageView = messageView;
    this.toolbarLayout = toolbarLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKtwebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKtwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand below, never by the inflater. attachToParent true therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ktweb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKtwebBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break keeps in id the ID of the first view that was not found.
    missingId: {
      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar is an include, so its found root is wrapped in that layout's binding instead
      // of being stored as a view.
      ToolbarLightBinding binding_toolbarLayout = ToolbarLightBinding.bind(toolbarLayout);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, matching getRoot; any other type fails this
      // cast.
      return new ActivityKtwebBinding((ConstraintLayout) rootView, messageView,
          binding_toolbarLayout, webView);
    }
    // The resource name, in package:type/entry form, tells which required view was absent from the
    // tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
