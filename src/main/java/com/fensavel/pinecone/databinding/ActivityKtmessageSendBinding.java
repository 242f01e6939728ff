/*
 * Gives typed access to the four views of the activity_ktmessage_send layout: an announcement card
 * and its text, a back button and a message text. Either inflate method creates the tree and
 * passes the root to bind. bind finds each child by ID in a fixed order and builds the holder only
 * when all of them exist. getRoot returns the LinearLayout root, which the caller shows as the
 * screen.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

public final class ActivityKtmessageSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView announceLayout;

  @NonNull
  public final TextView announceText;

  @NonNull
  public final MaterialButton backBtn;

  @NonNull
  public final TextView messageText;

  private ActivityKtmessageSendBinding(@NonNull LinearLayout rootView,
      @NonNull CardView announceLayout, @NonNull TextView announceText,
      @NonNull MaterialButton backBtn, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.announceLayout = announceLayout;
    this.announceText = announceText;
    this.backBtn = backBtn;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKtmessageSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: the result is built but not placed in any ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKtmessageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the root is added to parent afterwards, which throws if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ktmessage_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKtmessageSendBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's ID. For example, if
    // announceText is missing, the exception below reports announceText even though announceLayout
    // was found.
    missingId: {
      id = R.id.announceLayout;
      CardView announceLayout = ViewBindings.findChildViewById(rootView, id);
      if (announceLayout == null) {
        break missingId;
      }

      id = R.id.announceText;
      TextView announceText = ViewBindings.findChildViewById(rootView, id);
      if (announceText == null) {
        break missingId;
      }

      id = R.id.backBtn;
      MaterialButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, matching the type getRoot declares.
      return new ActivityKtmessageSendBinding((LinearLayout) rootView, announceLayout, announceText,
          backBtn, messageText);
    }
    // Reached only by a break, so id is always the ID of a view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
