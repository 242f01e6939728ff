/*
 * Holds typed references to the views of the item_select_volumes layout, whose root must be a
 * RelativeLayout. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up each
 * required child by id in a fixed order and builds the instance only when all nine are found;
 * otherwise it throws a NullPointerException naming the first missing id. The divider child is
 * wrapped in its own DividerGreyBinding rather than kept as a raw view.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemSelectVolumesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton addBtn;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final CardView countTextLayout;

  @NonNull
  public final ImageButton delBtn;

  @NonNull
  public final LinearLayout displayCount;

  /**
   * Nested binding built in bind from the child with id divider, so the divider's views are
   * reached through this object instead of through the root.
   */
  @NonNull
  public final DividerGreyBinding divider;

  @NonNull
  public final TextView soldOut;

  @NonNull
  public final TextView volumeName;

  private ItemSelectVolumesBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton addBtn,
      @NonNull LinearLayout countLayout, @NonNull TextView countText,
      @NonNull CardView countTextLayout, @NonNull ImageButton delBtn,
      @NonNull LinearLayout displayCount, @NonNull DividerGreyBinding divider,
      @NonNull TextView soldOut, @NonNull TextView volumeName) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.countLayout = countLayout;
    this.countText = countText;
    this.countTextLayout = countTextLayout;
    this.delBtn = delBtn;
    this.displayCount = displayCount;
    this.divider = divider;
    this.soldOut = soldOut;
    this.volumeName = volumeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectVolumesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectVolumesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind needs; with true the
    // inflater would return the parent instead. The parent is still used to resolve layout params.
    View root = inflater.inflate(R.layout.item_select_volumes, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectVolumesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block to the throw below and skips the return, while
    // id still holds the id that failed.
    missingId: {
      id = R.id.addBtn;
      ImageButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.countLayout;
      LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.countTextLayout;
      CardView countTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (countTextLayout == null) {
        break missingId;
      }

      id = R.id.delBtn;
      ImageButton delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.display_count;
      LinearLayout displayCount = ViewBindings.findChildViewById(rootView, id);
      if (displayCount == null) {
        break missingId;
      }

      id = R.id.divider;
      // Kept as a plain View and handed to DividerGreyBinding.bind on the next line; the field
      // stores that binding, not the view.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      DividerGreyBinding dividerBinding = DividerGreyBinding.bind(divider);

      id = R.id.soldOut;
      TextView soldOut = ViewBindings.findChildViewById(rootView, id);
      if (soldOut == null) {
        break missingId;
      }

      id = R.id.volumeName;
      TextView volumeName = ViewBindings.findChildViewById(rootView, id);
      if (volumeName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new ItemSelectVolumesBinding((RelativeLayout) rootView, addBtn, countLayout, countText,
          countTextLayout, delBtn, displayCount, dividerBinding, soldOut, volumeName);
    }
    // For example, if countText is absent the message ends in id/countText, because
    // getResourceName returns a string of the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
