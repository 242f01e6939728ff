/*
 * Wraps the inflated content_ticket_reply layout, whose root is a NestedScrollView, and exposes
 * its child views plus four nested bottom-bar bindings as final fields. Callers get an instance
 * either from inflate, which creates the view tree and hands it to bind, or from bind on a tree
 * they already have. bind resolves every view before the private constructor runs, so a returned
 * instance never holds a null field. The instance keeps no state beyond these references.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

public final class ContentTicketReplyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView answerType;

  @NonNull
  public final TextView detailMessage;

  @NonNull
  public final LinearLayout detailMessageLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout relativeOrderLayout;

  @NonNull
  public final MaterialButton send;

  /**
   * Holds a binding for a nested layout rather than a plain view, so its own fields reach the
   * views inside the ticket_closed subtree; the other three bottom-bar fields work the same way.
   */
  @NonNull
  public final BottomBarTicketClosedBinding ticketClosed;

  @NonNull
  public final BottomBarTicketRepliedBinding ticketReplied;

  @NonNull
  public final BottomBarTicketReplyBinding ticketReply;

  @NonNull
  public final BottomBarTicketToBeRepliedBinding ticketToBeReplied;

  private ContentTicketReplyBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView answerType, @NonNull TextView detailMessage,
      @NonNull LinearLayout detailMessageLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout relativeOrderLayout, @NonNull MaterialButton send,
      @NonNull BottomBarTicketClosedBinding ticketClosed,
      @NonNull BottomBarTicketRepliedBinding ticketReplied,
      @NonNull BottomBarTicketReplyBinding ticketReply,
      @NonNull BottomBarTicketToBeRepliedBinding ticketToBeReplied) {
    this.rootView = rootView;
    this.answerType = answerType;
    this.detailMessage = detailMessage;
    this.detailMessageLayout = detailMessageLayout;
    this.recyclerView = recyclerView;
    this.relativeOrderLayout = relativeOrderLayout;
    this.send = send;
    this.ticketClosed = ticketClosed;
    this.ticketReplied = ticketReplied;
    this.ticketReply = ticketReply;
    this.ticketToBeReplied = ticketToBeReplied;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTicketReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTicketReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and adds the view afterwards, because inflating with attach set
    // returns the parent instead of the new root, and bind needs the root. A given parent still
    // supplies layout params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.content_ticket_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTicketReplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.answerType;
      // Each lookup searches rootView's descendants for the id, in this fixed order, and only the
      // first absent one is reported. For example, if answerType is found but detailMessage is
      // not, id is R.id.detailMessage when the block is left.
      TextView answerType = ViewBindings.findChildViewById(rootView, id);
      if (answerType == null) {
        break missingId;
      }

      id = R.id.detailMessage;
      TextView detailMessage = ViewBindings.findChildViewById(rootView, id);
      if (detailMessage == null) {
        break missingId;
      }

      id = R.id.detailMessageLayout;
      LinearLayout detailMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailMessageLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativeOrderLayout;
      LinearLayout relativeOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeOrderLayout == null) {
        break missingId;
      }

      id = R.id.send;
      MaterialButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.ticket_closed;
      View ticketClosed = ViewBindings.findChildViewById(rootView, id);
      if (ticketClosed == null) {
        break missingId;
      }
      // Binding the nested layout right after finding it lets that class check its own children. A
      // failure there throws from the nested bind before the later ids are searched.
      BottomBarTicketClosedBinding bindingTicketClosed = BottomBarTicketClosedBinding.bind(ticketClosed);

      id = R.id.ticket_replied;
      View ticketReplied = ViewBindings.findChildViewById(rootView, id);
      if (ticketReplied == null) {
        break missingId;
      }
      BottomBarTicketRepliedBinding bindingTicketReplied = BottomBarTicketRepliedBinding.bind(ticketReplied);

      id = R.id.ticket_reply;
      View ticketReply = ViewBindings.findChildViewById(rootView, id);
      if (ticketReply == null) {
        break missingId;
      }
      BottomBarTicketReplyBinding bindingTicketReply = BottomBarTicketReplyBinding.bind(ticketReply);

      id = R.id.ticket_to_be_replied;
      View ticketToBeReplied = ViewBindings.findChildViewById(rootView, id);
      if (ticketToBeReplied == null) {
        break missingId;
      }
      BottomBarTicketToBeRepliedBinding bindingTicketToBeReplied = BottomBarTicketToBeRepliedBinding.bind(ticketToBeReplied);

      // The cast requires the inflated root to be a NestedScrollView; any other root type throws a
      // ClassCastException.
      return new ContentTicketReplyBinding((NestedScrollView) rootView, answerType, detailMessage,
          detailMessageLayout, recyclerView, relativeOrderLayout, send, bindingTicketClosed,
          bindingTicketReplied, bindingTicketReply, bindingTicketToBeReplied);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
