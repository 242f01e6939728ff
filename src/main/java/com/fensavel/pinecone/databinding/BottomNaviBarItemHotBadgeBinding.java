/*
 * Wraps the bottom_navi_bar_item_hot_badge layout: a ConstraintLayout root with one
 * AppCompatImageView, iconHotUnread. inflate builds the tree and calls bind. bind finds the image
 * by ID and fails fast with a NullPointerException naming the ID if it is absent.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class BottomNaviBarItemHotBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconHotUnread;

  private BottomNaviBarItemHotBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconHotUnread) {
    this.rootView = rootView;
    this.iconHotUnread = iconHotUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNaviBarItemHotBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNaviBarItemHotBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root with the parent's layout params, while the
    // explicit addView below does the attaching. The result is therefore the badge root, never the
    // parent.
    View root = inflater.inflate(R.layout.bottom_navi_bar_item_hot_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNaviBarItemHotBadgeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.icon_hot_unread;
      AppCompatImageView iconHotUnread = ViewBindings.findChildViewById(rootView, id);
      if (iconHotUnread == null) {
        break missingId;
      }

      // The ConstraintLayout cast means bind only accepts a tree whose top element is that class.
      return new BottomNaviBarItemHotBadgeBinding((ConstraintLayout) rootView, iconHotUnread);
    }
    // Only the icon lookup can lead here, so id is always R.id.icon_hot_unread at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
