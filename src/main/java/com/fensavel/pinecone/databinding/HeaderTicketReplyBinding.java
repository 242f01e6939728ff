/*
 * Holds typed references to the five views of the header_ticket_reply layout: a LinearLayout root
 * with detail text, an image GridView, and status, title and update-time text. inflate builds the
 * view tree and hands it to bind. bind resolves each child by id in turn and constructs the
 * binding only once every one is present; otherwise the name of the first missing id goes into a
 * NullPointerException.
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

public final class HeaderTicketReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detail;

  @NonNull
  public final GridView imageGroup;

  @NonNull
  public final TextView ticketStatus;

  @NonNull
  public final TextView ticketTitle;

  @NonNull
  public final TextView updateTime;

  private HeaderTicketReplyBinding(@NonNull LinearLayout rootView, @NonNull TextView detail,
      @NonNull GridView imageGroup, @NonNull TextView ticketStatus, @NonNull TextView ticketTitle,
      @NonNull TextView updateTime) {
    this.rootView = rootView;
    this.detail = detail;
    this.imageGroup = imageGroup;
    this.ticketStatus = ticketStatus;
    this.ticketTitle = ticketTitle;
    this.updateTime = updateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTicketReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTicketReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards sends both cases through the same bind call.
    // Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.header_ticket_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTicketReplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.imageGroup;
      GridView imageGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageGroup == null) {
        break missingId;
      }

      // The layout ids here use underscores (ticket_status) while the fields are camel-cased, so
      // search the layout for the id form, not the field name.
      id = R.id.ticket_status;
      TextView ticketStatus = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatus == null) {
        break missingId;
      }

      id = R.id.ticket_title;
      TextView ticketTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketTitle == null) {
        break missingId;
      }

      id = R.id.updateTime;
      TextView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

      return new HeaderTicketReplyBinding((LinearLayout) rootView, detail, imageGroup, ticketStatus,
          ticketTitle, updateTime);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
