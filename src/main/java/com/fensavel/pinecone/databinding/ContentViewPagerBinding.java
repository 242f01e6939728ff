/*
 * Wraps the inflated content_view_pager layout, whose root is itself a ViewPagerFixed. The binding
 * therefore exposes that single view twice: through getRoot and as the viewpager field. inflate
 * creates the tree and passes it to bind.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.view.ViewPagerFixed;

public final class ContentViewPagerBinding implements ViewBinding {
  @NonNull
  private final ViewPagerFixed rootView;

  @NonNull
  public final ViewPagerFixed viewpager;

  private ContentViewPagerBinding(@NonNull ViewPagerFixed rootView,
      @NonNull ViewPagerFixed viewpager) {
    this.rootView = rootView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ViewPagerFixed getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand so that bind receives the new root, not the
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.content_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentViewPagerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the pager, so both fields refer to the same
    // object.
    ViewPagerFixed viewpager = (ViewPagerFixed) rootView;

    return new ContentViewPagerBinding((ViewPagerFixed) rootView, viewpager);
  }
}
