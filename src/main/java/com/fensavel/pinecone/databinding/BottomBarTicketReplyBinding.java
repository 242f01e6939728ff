/*
 * Gives typed access to the bottom_bar_ticket_reply layout: an EditText named replayText and a
 * GridView named replyImageGroup, inside a LinearLayout root. The two inflate overloads create the
 * view tree and hand it to bind, and bind can also wrap an existing tree. The EditText is looked
 * up before the GridView. The first one not found ends binding with a NullPointerException naming
 * its ID.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class BottomBarTicketReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText replayText;

  @NonNull
  public final GridView replyImageGroup;

  private BottomBarTicketReplyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText replayText, @NonNull GridView replyImageGroup) {
    this.rootView = rootView;
    this.replayText = replayText;
    this.replyImageGroup = replyImageGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarTicketReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarTicketReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_bar_ticket_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarTicketReplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants and returns the type of the variable. A
      // view with this ID but of another class therefore fails with ClassCastException on this
      // assignment.
      id = R.id.replayText;
      EditText replayText = ViewBindings.findChildViewById(rootView, id);
      if (replayText == null) {
        break missingId;
      }

      id = R.id.replyImageGroup;
      GridView replyImageGroup = ViewBindings.findChildViewById(rootView, id);
      if (replyImageGroup == null) {
        break missingId;
      }

      // Both views were found, so every public field is non-null as annotated. The root cast
      // requires the layout's top element to be a LinearLayout.
      return new BottomBarTicketReplyBinding((LinearLayout) rootView, replayText, replyImageGroup);
    }
    // Here id holds R.id.replayText or R.id.replyImageGroup, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
