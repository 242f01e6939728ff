/*
 * Binds the item_review_filter_select_volumes layout to typed fields: a RelativeLayout root, a
 * text view and a nested divider binding. Both inflate overloads end in bind. bind either returns
 * an instance whose fields are all non-null or throws a NullPointerException naming a missing
 * child.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemReviewFilterSelectVolumesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding that DividerGreyBinding.bind builds from the divider child, not the raw
   * divider view.
   */
  @NonNull
  public final DividerGreyBinding divider;

  @NonNull
  public final TextView volumeName;

  private ItemReviewFilterSelectVolumesBinding(@NonNull RelativeLayout rootView, @NonNull DividerGreyBinding divider,
      @NonNull TextView volumeName) {
    this.rootView = rootView;
    this.divider = divider;
    this.volumeName = volumeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewFilterSelectVolumesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because attachToRoot is false, the parent only shapes the root's layout params. The view is
   * added afterwards, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemReviewFilterSelectVolumesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_review_filter_select_volumes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewFilterSelectVolumesBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup records its id and breaks out of this block, skipping the return, so the
    // code after the block runs only on failure.
    missingId: {
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }
      DividerGreyBinding binding_divider = DividerGreyBinding.bind(divider);

      TextView volumeName = ViewBindings.findChildViewById(rootView, R.id.volumeName);
      if (volumeName == null) {
        id = R.id.volumeName;
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ItemReviewFilterSelectVolumesBinding((RelativeLayout) rootView, binding_divider,
          volumeName);
    }
    // Only the first missing id is reported, in "package:type/name" form, e.g.
    // "com.fensavel.pinecone:id/divider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
