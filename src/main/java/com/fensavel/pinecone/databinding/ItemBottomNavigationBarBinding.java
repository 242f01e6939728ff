/*
 * Binds the item_bottom_navigation_bar layout: a ConstraintLayout root that also serves as the
 * item's button, holding an icon, a label and a ViewStub for a badge. inflate creates the tree and
 * defers to bind. bind casts the root and then looks up the three children in order; the first one
 * missing is reported by resource name through a NullPointerException.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemBottomNavigationBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind casts the root view itself into this field.
   */
  @NonNull
  public final ConstraintLayout bottomBarItemBtn;

  @NonNull
  public final AppCompatImageView bottomBarItemIcon;

  @NonNull
  public final TextView bottomBarItemText;

  /**
   * Holds the stub, not the badge: the badge view exists only once the stub is inflated, which
   * this class never does.
   */
  @NonNull
  public final ViewStub iconHotUnreadBadge;

  private ItemBottomNavigationBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBarItemBtn,
      @NonNull AppCompatImageView bottomBarItemIcon, @NonNull TextView bottomBarItemText,
      @NonNull ViewStub iconHotUnreadBadge) {
    this.rootView = rootView;
    this.bottomBarItemBtn = bottomBarItemBtn;
    this.bottomBarItemIcon = bottomBarItemIcon;
    this.bottomBarItemText = bottomBarItemText;
    this.iconHotUnreadBadge = iconHotUnreadBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_navigation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomNavigationBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup for the button, because it is the root itself. A root of another type throws
      // ClassCastException here, before any id is checked.
      ConstraintLayout bottomBarItemBtn = (ConstraintLayout) rootView;

      id = R.id.bottomBarItemIcon;
      AppCompatImageView bottomBarItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarItemIcon == null) {
        break missingId;
      }

      id = R.id.bottomBarItemText;
      TextView bottomBarItemText = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarItemText == null) {
        break missingId;
      }

      // A ViewStub removes itself from the hierarchy when inflated, so this lookup expects the
      // stub still in place.
      id = R.id.iconHotUnreadBadge;
      ViewStub iconHotUnreadBadge = ViewBindings.findChildViewById(rootView, id);
      if (iconHotUnreadBadge == null) {
        break missingId;
      }

      return new ItemBottomNavigationBarBinding((ConstraintLayout) rootView, bottomBarItemBtn,
          bottomBarItemIcon, bottomBarItemText, iconHotUnreadBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
