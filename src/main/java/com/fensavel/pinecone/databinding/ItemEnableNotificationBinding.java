/*
 * Binds the enable-notification item: a divider held as a nested binding, a TextView used as the
 * enable button, and the ConstraintLayout root, which is exposed twice, through getRoot and as
 * enableNotify. bind resolves the divider first, then the button, and throws a
 * NullPointerException naming whichever ID it could not find.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemEnableNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding made from the divider view, not the view itself.
   */
  @NonNull
  public final DividerGreyBinding divider;

  @NonNull
  public final TextView enableBtn;

  @NonNull
  public final ConstraintLayout enableNotify;

  private ItemEnableNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull DividerGreyBinding divider, @NonNull TextView enableBtn,
      @NonNull ConstraintLayout enableNotify) {
    this.rootView = rootView;
    this.divider = divider;
    this.enableBtn = enableBtn;
    this.enableNotify = enableNotify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnableNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnableNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_enable_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnableNotificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.divider;
      // Looked up as a plain View because it is handed to DividerGreyBinding.bind next; any
      // exception that call throws leaves this method without reaching the throw below.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      DividerGreyBinding binding_divider = DividerGreyBinding.bind(divider);

      id = R.id.enable_btn;
      TextView enableBtn = ViewBindings.findChildViewById(rootView, id);
      if (enableBtn == null) {
        break missingId;
      }

      // The root is the enableNotify view itself, so it is cast rather than searched for;
      // findChildViewById would not match the root, since it searches only the root's children.
      ConstraintLayout enableNotify = (ConstraintLayout) rootView;

      return new ItemEnableNotificationBinding((ConstraintLayout) rootView, binding_divider,
          enableBtn, enableNotify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
