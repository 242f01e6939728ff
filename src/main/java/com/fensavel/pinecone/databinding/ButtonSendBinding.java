/*
 * Wraps a layout consisting of a single MaterialButton, kept as both the root and send. inflate
 * builds the button and passes it to bind, which checks for null and casts without any id lookups.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

public final class ButtonSendBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton send;

  private ButtonSendBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton send) {
    this.rootView = rootView;
    this.send = send;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached button with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated view, not the parent, is returned; addView below
    // performs any attaching.
    View root = inflater.inflate(R.layout.button_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonSendBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException if the root is not a MaterialButton.
    MaterialButton send = (MaterialButton) rootView;

    return new ButtonSendBinding((MaterialButton) rootView, send);
  }
}
