/*
 * Connects the activity_ktemail_notify layout to typed view references. inflate builds the view
 * tree and passes its root to bind. bind looks up each required child by id, wraps the included
 * toolbar in its own binding and stores everything in final fields. Either a complete binding
 * comes back or bind throws, so a returned instance never has a null field.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ActivityKtemailNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout emailNotify;

  @NonNull
  public final SwitchCompat switchBtn;

  @NonNull
  public final ToolbarLightBinding toolbarLayout;

  private ActivityKtemailNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout emailNotify, @NonNull SwitchCompat switchBtn,
      @NonNull ToolbarLightBinding toolbarLayout) {
    this.rootView = rootView;
    this.emailNotify = emailNotify;
    this.switchBtn = switchBtn;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKtemailNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKtemailNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets parent supply layout params while
    // still returning the layout's own root, which bind needs. Attaching is a separate step, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ktemail_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKtemailNotifyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.email_notify;
      RelativeLayout emailNotify = ViewBindings.findChildViewById(rootView, id);
      if (emailNotify == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      SwitchCompat switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarLightBinding binding_toolbarLayout = ToolbarLightBinding.bind(toolbarLayout);

      // The cast assumes the layout's root is a LinearLayout; passing any other kind of root view
      // fails here with a ClassCastException.
      return new ActivityKtemailNotifyBinding((LinearLayout) rootView, emailNotify, switchBtn,
          binding_toolbarLayout);
    }
    // id still holds the last id tried, so the message names the first missing view, in the
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
