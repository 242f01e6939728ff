/*
 * Binds the bottom_bar_ticket_to_be_replied layout, exposing its LinearLayout root and one Button,
 * replyMore. inflate creates the views and passes them to bind. bind looks up the single button
 * and either returns the binding or throws.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class BottomBarTicketToBeRepliedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button replyMore;

  private BottomBarTicketToBeRepliedBinding(@NonNull LinearLayout rootView,
      @NonNull Button replyMore) {
    this.rootView = rootView;
    this.replyMore = replyMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarTicketToBeRepliedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarTicketToBeRepliedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is left to the explicit addView, so
    // the returned binding always wraps the inflated root itself.
    View root = inflater.inflate(R.layout.bottom_bar_ticket_to_be_replied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarTicketToBeRepliedBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, the labeled block has a single exit. A break here means reply_more
    // was not found, and id still holds it for the message.
    missingId: {
      id = R.id.reply_more;
      Button replyMore = ViewBindings.findChildViewById(rootView, id);
      if (replyMore == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class throws ClassCastException.
      return new BottomBarTicketToBeRepliedBinding((LinearLayout) rootView, replyMore);
    }
    // Converts the ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
