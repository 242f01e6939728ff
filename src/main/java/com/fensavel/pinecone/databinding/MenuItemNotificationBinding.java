/*
 * Binds a notification menu item: a ConstraintLayout root with an ImageView at R.id.notifyIcon and
 * a Chip at R.id.unreadCount. inflate inflates the layout and calls bind; bind resolves the two
 * children in that order and returns a binding only when both exist, otherwise throwing
 * NullPointerException with the name of the first id that was not found.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.fensavel.pinecone.R;

public final class MenuItemNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView notifyIcon;

  @NonNull
  public final Chip unreadCount;

  private MenuItemNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView notifyIcon, @NonNull Chip unreadCount) {
    this.rootView = rootView;
    this.notifyIcon = notifyIcon;
    this.unreadCount = unreadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for the detached case; the result's root has no parent and no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; with attachToParent true the next line attaches, and a
    // null parent would throw NullPointerException there.
    View root = inflater.inflate(R.layout.menu_item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.notifyIcon;
      ImageView notifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (notifyIcon == null) {
        break missingId;
      }

      id = R.id.unreadCount;
      // Reached only if notifyIcon was found, so a failure here reports unreadCount.
      Chip unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      return new MenuItemNotificationBinding((ConstraintLayout) rootView, notifyIcon, unreadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
