/*
 * Wraps the bottom_bar_ticket_closed layout, whose LinearLayout root is the only view it exposes.
 * With no child lookups, bind cannot fail on an absent view. inflate builds the tree and hands it
 * to bind, which only checks for null and casts.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensavel.pinecone.R;

public final class BottomBarTicketClosedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BottomBarTicketClosedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarTicketClosedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarTicketClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_bar_ticket_closed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarTicketClosedBinding bind(@NonNull View rootView) {
    // A null view fails here, with the parameter name as the message. A non-null view that is not
    // a LinearLayout fails at the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BottomBarTicketClosedBinding((LinearLayout) rootView);
  }
}
