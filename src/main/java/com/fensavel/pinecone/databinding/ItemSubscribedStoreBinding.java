/*
 * Binds the item_subscribed_store layout to typed fields so callers avoid repeated view lookups.
 * Each inflate overload reads the layout and passes its root to bind. bind finds seven required
 * children by ID, casts the root to ConstraintLayout and builds the instance through the private
 * constructor. bind can also be called on a root inflated elsewhere. All fields are final, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemSubscribedStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subscribeDateTv;

  @NonNull
  public final ImageView subscribedStoreAvatarIv;

  @NonNull
  public final RecyclerView subscribedStoreImageRv;

  @NonNull
  public final ConstraintLayout subscribedStoreItemBottomMargin;

  @NonNull
  public final ConstraintLayout subscribedStoreLayout;

  @NonNull
  public final TextView subscribedStoreNameTv;

  @NonNull
  public final ImageButton unsubscribedBtn;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already checked for null.
   */
  private ItemSubscribedStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subscribeDateTv, @NonNull ImageView subscribedStoreAvatarIv,
      @NonNull RecyclerView subscribedStoreImageRv,
      @NonNull ConstraintLayout subscribedStoreItemBottomMargin,
      @NonNull ConstraintLayout subscribedStoreLayout, @NonNull TextView subscribedStoreNameTv,
      @NonNull ImageButton unsubscribedBtn) {
    this.rootView = rootView;
    this.subscribeDateTv = subscribeDateTv;
    this.subscribedStoreAvatarIv = subscribedStoreAvatarIv;
    this.subscribedStoreImageRv = subscribedStoreImageRv;
    this.subscribedStoreItemBottomMargin = subscribedStoreItemBottomMargin;
    this.subscribedStoreLayout = subscribedStoreLayout;
    this.subscribedStoreNameTv = subscribedStoreNameTv;
    this.unsubscribedBtn = unsubscribedBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribedStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from, so
    // layout attributes on the root are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribedStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always declined here and done by hand below. The parent then only supplies
    // layout params, and bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_subscribed_store, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribedStoreBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its ID.
    int id;
    // id always holds the last ID tried. For example, if only subscribedStoreImageRv is absent,
    // the first two lookups pass and id is R.id.subscribedStoreImageRv when the message is built.
    missingId: {
      id = R.id.subscribeDateTv;
      TextView subscribeDateTv = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDateTv == null) {
        break missingId;
      }

      id = R.id.subscribedStoreAvatarIv;
      ImageView subscribedStoreAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (subscribedStoreAvatarIv == null) {
        break missingId;
      }

      id = R.id.subscribedStoreImageRv;
      RecyclerView subscribedStoreImageRv = ViewBindings.findChildViewById(rootView, id);
      if (subscribedStoreImageRv == null) {
        break missingId;
      }

      id = R.id.subscribedStoreItemBottomMargin;
      ConstraintLayout subscribedStoreItemBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (subscribedStoreItemBottomMargin == null) {
        break missingId;
      }

      id = R.id.subscribedStoreLayout;
      ConstraintLayout subscribedStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribedStoreLayout == null) {
        break missingId;
      }

      id = R.id.subscribedStoreNameTv;
      TextView subscribedStoreNameTv = ViewBindings.findChildViewById(rootView, id);
      if (subscribedStoreNameTv == null) {
        break missingId;
      }

      id = R.id.unsubscribedBtn;
      ImageButton unsubscribedBtn = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribedBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout, even when
      // every child was found.
      return new ItemSubscribedStoreBinding((ConstraintLayout) rootView, subscribeDateTv,
          subscribedStoreAvatarIv, subscribedStoreImageRv, subscribedStoreItemBottomMargin,
          subscribedStoreLayout, subscribedStoreNameTv, unsubscribedBtn);
    }
    // Reached only through a break, so id is always assigned. getResourceName turns the numeric ID
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
