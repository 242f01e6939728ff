/*
 * Provides typed access to the activity_kthappy_go_certificate layout, whose root is a
 * ConstraintLayout. inflate builds the tree and forwards the root to bind. bind resolves each
 * required child by id in a fixed order and wraps the included toolbar in its own binding. It then
 * either returns the filled object or throws, naming the first id it could not find.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

/**
 * getRoot returns ConstraintLayout rather than View, narrowing the interface's return type so
 * callers need no cast.
 */
public final class ActivityKthappyGoCertificateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText certCode;

  @NonNull
  public final TextView certCodeSendHint;

  @NonNull
  public final TextView countDownView;

  /**
   * divider is held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Despite its name this field is a ProgressBar, not a layout container.
   */
  @NonNull
  public final ProgressBar progressLayout;

  @NonNull
  public final MaterialButton send;

  @NonNull
  public final ToolbarLightBinding toolbarLayout;

  private ActivityKthappyGoCertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText certCode, @NonNull TextView certCodeSendHint,
      @NonNull TextView countDownView, @NonNull View divider,
      @NonNull ProgressBar progressLayout, @NonNull MaterialButton send,
      @NonNull ToolbarLightBinding toolbarLayout) {
    this.rootView = rootView;
    this.certCode = certCode;
    this.certCodeSendHint = certCodeSendHint;
    this.countDownView = countDownView;
    this.divider = divider;
    this.progressLayout = progressLayout;
    this.send = send;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKthappyGoCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKthappyGoCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root for bind even when parent
    // is given, and parent only shapes the layout params. Adding to parent happens below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_kthappy_go_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKthappyGoCertificateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.certCode;
      EditText certCode = ViewBindings.findChildViewById(rootView, id);
      if (certCode == null) {
        break missingId;
      }

      id = R.id.certCodeSendHint;
      TextView certCodeSendHint = ViewBindings.findChildViewById(rootView, id);
      if (certCodeSendHint == null) {
        break missingId;
      }

      id = R.id.countDownView;
      TextView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ProgressBar progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.send;
      MaterialButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarLightBinding binding_toolbarLayout = ToolbarLightBinding.bind(toolbarLayout);

      // The cast to ConstraintLayout holds only when bind receives this layout's root. A view from
      // another layout with the same child ids would pass every lookup and still fail here.
      return new ActivityKthappyGoCertificateBinding((ConstraintLayout) rootView, certCode,
          certCodeSendHint, countDownView, divider, progressLayout, send, binding_toolbarLayout);
    }
    // getResourceName turns the integer id back into its package:id/name form so the error names
    // the view, for example id/countDownView when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
