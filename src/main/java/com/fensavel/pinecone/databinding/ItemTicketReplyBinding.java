/*
 * Binds the item_ticket_reply layout: a LinearLayout root with three TextViews and a GridView.
 * bind looks up each child in turn and stops at the first one that is absent. That stop throws an
 * exception naming the resource. When all four are found, bind casts the root and builds the
 * instance through the private constructor.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemTicketReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detail;

  /**
   * Only the GridView reference is held; nothing in this class sets an adapter on it.
   */
  @NonNull
  public final GridView imageGroup;

  @NonNull
  public final TextView replyName;

  @NonNull
  public final TextView time;

  private ItemTicketReplyBinding(@NonNull LinearLayout rootView, @NonNull TextView detail,
      @NonNull GridView imageGroup, @NonNull TextView replyName, @NonNull TextView time) {
    this.rootView = rootView;
    this.detail = detail;
    this.imageGroup = imageGroup;
    this.replyName = replyName;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is declined here and done by hand below, so bind always receives this layout's
    // root rather than the parent.
    View root = inflater.inflate(R.layout.item_ticket_reply, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketReplyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      // If imageGroup is absent, detail has already passed and id is R.id.imageGroup, so the
      // message names the GridView.
      id = R.id.imageGroup;
      GridView imageGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.replyName;
      TextView replyName = ViewBindings.findChildViewById(rootView, id);
      if (replyName == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after every child was
      // found.
      return new ItemTicketReplyBinding((LinearLayout) rootView, detail, imageGroup, replyName,
          time);
    }
    // Only a break reaches this line, so id always names the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
