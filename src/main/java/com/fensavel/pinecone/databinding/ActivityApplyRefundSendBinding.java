/*
 * Binds the activity_apply_refund_send layout to typed view references under a LinearLayout root.
 * inflate builds the view tree from that layout and passes its top view to bind, which looks up
 * six required children by ID and stores them in final public fields. Each static entry point
 * either returns a fully populated instance or throws, so code holding an instance can use every
 * field without null checks.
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

public final class ActivityApplyRefundSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView announceLayout;

  @NonNull
  public final TextView announceText;

  @NonNull
  public final MaterialButton back;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView refundApplySendTitle;

  @NonNull
  public final TextView workingDays;

  private ActivityApplyRefundSendBinding(@NonNull LinearLayout rootView,
      @NonNull CardView announceLayout, @NonNull TextView announceText,
      @NonNull MaterialButton back, @NonNull TextView description,
      @NonNull TextView refundApplySendTitle, @NonNull TextView workingDays) {
    this.rootView = rootView;
    this.announceLayout = announceLayout;
    this.announceText = announceText;
    this.back = back;
    this.description = description;
    this.refundApplySendTitle = refundApplySendTitle;
    this.workingDays = workingDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyRefundSendBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached tree, so the root's layout_* attributes get no
    // parent params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyRefundSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs; with
    // true it would return the parent instead. The view is attached by hand afterwards, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_apply_refund_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyRefundSendBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, break out with its ID and report it.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it names the view that failed.
      // For example, if announce_layout is found but announce_text is not, the block exits at the
      // second check with id equal to R.id.announce_text.
      id = R.id.announce_layout;
      CardView announceLayout = ViewBindings.findChildViewById(rootView, id);
      if (announceLayout == null) {
        break missingId;
      }

      id = R.id.announce_text;
      TextView announceText = ViewBindings.findChildViewById(rootView, id);
      if (announceText == null) {
        break missingId;
      }

      id = R.id.back;
      MaterialButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.refund_apply_send_title;
      TextView refundApplySendTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundApplySendTitle == null) {
        break missingId;
      }

      id = R.id.workingDays;
      TextView workingDays = ViewBindings.findChildViewById(rootView, id);
      if (workingDays == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityApplyRefundSendBinding((LinearLayout) rootView, announceLayout,
          announceText, back, description, refundApplySendTitle, workingDays);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
