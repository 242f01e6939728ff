/*
 * Wraps a layout whose root FrameLayout is its only named view, exposed both as fragmentContent
 * and through getRoot. inflate creates it and calls bind, which only rejects null and casts.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensavel.pinecone.R;

public final class ContentContactCsNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContent;

  private ContentContactCsNewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContent) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentContactCsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the FrameLayout gets no parent layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentContactCsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the FrameLayout; attaching with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.content_contact_cs_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentContactCsNewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException if the root is not a FrameLayout.
    FrameLayout fragmentContent = (FrameLayout) rootView;

    return new ContentContactCsNewBinding((FrameLayout) rootView, fragmentContent);
  }
}
