/*
 * Binds item_checkin_gift, a ConstraintLayout root with a MaterialCardView, two TextViews and an
 * image, into final fields. inflate always ends in bind. bind looks up the four ids in turn and
 * builds the binding only when all four are found. Otherwise it throws naming the missing one.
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

import com.google.android.material.card.MaterialCardView;
import com.fensavel.pinecone.R;

public final class ItemCheckinGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView leftLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final TextView title;

  private ItemCheckinGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView leftLayout, @NonNull TextView subtitle,
      @NonNull AppCompatImageView thumbnail, @NonNull TextView title) {
    this.rootView = rootView;
    this.leftLayout = leftLayout;
    this.subtitle = subtitle;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckinGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckinGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, which keeps attachment in one place below; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_checkin_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires four children; for example, if subtitle is absent the loop of checks stops there, and
   * thumbnail and title are never looked up.
   */
  @NonNull
  public static ItemCheckinGiftBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block and report its id.
    int id;
    missingId: {
      // Storing the id first lets the error path report this view if it is missing.
      id = R.id.leftLayout;
      MaterialCardView leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast is reached only after all four lookups
      // succeed.
      return new ItemCheckinGiftBinding((ConstraintLayout) rootView, leftLayout, subtitle,
          thumbnail, title);
    }
    // The message uses the readable resource name so the missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
