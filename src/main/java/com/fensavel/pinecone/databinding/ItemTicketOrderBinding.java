/*
 * Binds the item_ticket_order layout: a LinearLayout root holding two ImageViews and two
 * TextViews. bind looks up four children by ID. The root itself serves as ticketLayout, so getRoot
 * and ticketLayout return the same object. If a lookup fails, bind throws an exception naming the
 * resource that was absent.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemTicketOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listIcon;

  @NonNull
  public final ImageView rightArrowIcon;

  @NonNull
  public final TextView ticketCount;

  /**
   * Same object as rootView; it is set by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout ticketLayout;

  @NonNull
  public final TextView ticketRecord;

  private ItemTicketOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView listIcon,
      @NonNull ImageView rightArrowIcon, @NonNull TextView ticketCount,
      @NonNull LinearLayout ticketLayout, @NonNull TextView ticketRecord) {
    this.rootView = rootView;
    this.listIcon = listIcon;
    this.rightArrowIcon = rightArrowIcon;
    this.ticketCount = ticketCount;
    this.ticketLayout = ticketLayout;
    this.ticketRecord = ticketRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is declined here and done by hand below, so bind always receives this layout's
    // root.
    View root = inflater.inflate(R.layout.item_ticket_order, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // If, for example, rightArrowIcon is absent, listIcon passes and id is R.id.rightArrowIcon
      // when the break reaches the message.
      id = R.id.listIcon;
      ImageView listIcon = ViewBindings.findChildViewById(rootView, id);
      if (listIcon == null) {
        break missingId;
      }

      id = R.id.rightArrowIcon;
      ImageView rightArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIcon == null) {
        break missingId;
      }

      id = R.id.ticketCount;
      TextView ticketCount = ViewBindings.findChildViewById(rootView, id);
      if (ticketCount == null) {
        break missingId;
      }

      // No lookup and no change to id, because this ID belongs to the root. A root that is not a
      // LinearLayout throws ClassCastException here, before ticketRecord is checked.
      LinearLayout ticketLayout = (LinearLayout) rootView;

      id = R.id.ticketRecord;
      TextView ticketRecord = ViewBindings.findChildViewById(rootView, id);
      if (ticketRecord == null) {
        break missingId;
      }

      return new ItemTicketOrderBinding((LinearLayout) rootView, listIcon, rightArrowIcon,
          ticketCount, ticketLayout, ticketRecord);
    }
    // Only a break reaches this line, so id always names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
