/*
 * Binds the bottom_bar_ticket_replied layout, exposing its LinearLayout root and two
 * MaterialButton children. Callers get it from inflate, which builds the views and delegates to
 * bind, or they pass an already inflated view to bind directly. bind resolves no_btn before
 * yes_btn, so when both are absent the exception names no_btn.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

public final class BottomBarTicketRepliedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton noBtn;

  @NonNull
  public final MaterialButton yesBtn;

  private BottomBarTicketRepliedBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton noBtn, @NonNull MaterialButton yesBtn) {
    this.rootView = rootView;
    this.noBtn = noBtn;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarTicketRepliedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarTicketRepliedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_bar_ticket_replied, parent, false);
    // Attaching happens only after inflation with attachToRoot false. A true flag with a null
    // parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarTicketRepliedBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the ID that was not
      // found.
      id = R.id.no_btn;
      MaterialButton noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      MaterialButton yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // Reached only when both buttons were found, so neither field is ever null. The root must be
      // a LinearLayout for the cast to succeed.
      return new BottomBarTicketRepliedBinding((LinearLayout) rootView, noBtn, yesBtn);
    }
    // Builds the message from the resource name, ending in id/no_btn or id/yes_btn, so the error
    // points at the layout entry that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
