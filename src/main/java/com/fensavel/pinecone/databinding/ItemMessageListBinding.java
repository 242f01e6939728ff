/*
 * Binds the message list item layout and gives callers typed fields for a date, a photo, two text
 * views and an included divider. inflate inflates the layout, adds it to a parent only when asked,
 * and hands the root to bind. bind looks up each child by id in order and throws as soon as one is
 * missing. The divider is found as a plain view and wrapped in its own binding class, so callers
 * reach the divider's views through that nested binding.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemMessageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateText;

  /**
   * The binding of the included divider layout rather than a view; it wraps the view found under
   * R.id.divider.
   */
  @NonNull
  public final DividerLightGreyBinding divider;

  @NonNull
  public final AppCompatImageView messagePhoto;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Private; only bind calls it, after all five lookups succeed.
   */
  private ItemMessageListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateText,
      @NonNull DividerLightGreyBinding divider, @NonNull AppCompatImageView messagePhoto,
      @NonNull TextView primaryText, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.divider = divider;
    this.messagePhoto = messagePhoto;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ItemMessageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.divider;
      // Looked up as a plain View because only DividerLightGreyBinding.bind needs it, and that
      // method takes a View.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The divider is wrapped before the remaining lookups, so its binding is built even when a
      // later view is missing and the method then throws.
      DividerLightGreyBinding bindingDivider = DividerLightGreyBinding.bind(divider);

      id = R.id.messagePhoto;
      AppCompatImageView messagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (messagePhoto == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      return new ItemMessageListBinding((ConstraintLayout) rootView, dateText, bindingDivider,
          messagePhoto, primaryText, secondaryText);
    }
    // id holds the first lookup that failed; e.g. if messagePhoto is absent, it is
    // R.id.messagePhoto and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
