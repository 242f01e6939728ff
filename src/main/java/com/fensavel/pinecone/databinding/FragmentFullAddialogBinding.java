/*
 * Binds the full-screen ad dialog layout: a RelativeLayout root holding a close button image and a
 * main image. inflate creates the tree and passes it to bind. bind resolves both children in order
 * and returns them with the root, or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class FragmentFullAddialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final AppCompatImageView imageView;

  private FragmentFullAddialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullAddialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullAddialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; when attachToParent is true the root is
    // added afterwards, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_full_addialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullAddialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // closeBtn is checked before imageView, so when both are missing the error names closeBtn.
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with a ClassCastException if bind is given a tree whose root
      // is another type.
      return new FragmentFullAddialogBinding((RelativeLayout) rootView, closeBtn, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
