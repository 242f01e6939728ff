/*
 * Holds typed references to the ticket list screen's views under a LinearLayout root. inflate
 * reads the layout and delegates to bind. bind looks up the four required children in order
 * (answerType, createTicket, recyclerView, relativeOrder) and throws on the first one missing,
 * naming its resource.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

public final class ActivityTicketListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerType;

  @NonNull
  public final MaterialButton createTicket;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout relativeOrder;

  private ActivityTicketListBinding(@NonNull LinearLayout rootView, @NonNull TextView answerType,
      @NonNull MaterialButton createTicket, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout relativeOrder) {
    this.rootView = rootView;
    this.answerType = answerType;
    this.createTicket = createTicket;
    this.recyclerView = recyclerView;
    this.relativeOrder = relativeOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so that inflate returns the layout's own root, which bind needs; attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.activity_ticket_list, parent, false);
    // If this is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketListBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so that after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.answerType;
      TextView answerType = ViewBindings.findChildViewById(rootView, id);
      if (answerType == null) {
        break missingId;
      }

      id = R.id.createTicket;
      MaterialButton createTicket = ViewBindings.findChildViewById(rootView, id);
      if (createTicket == null) {
        break missingId;
      }

      id = com.dradadex.projectx.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativeOrder;
      LinearLayout relativeOrder = ViewBindings.findChildViewById(rootView, id);
      if (relativeOrder == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ActivityTicketListBinding((LinearLayout) rootView, answerType, createTicket,
          recyclerView, relativeOrder);
    }
    // Reached only when a lookup breaks out of the block. If, for example, createTicket is absent,
    // the message names createTicket, and relativeOrder is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
