/*
 * Exposes a layout whose only view is a MaterialButton, stored both as the root and as
 * contactService. inflate builds the view and then calls bind, which only checks for null and
 * casts.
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

public final class ButtonContactCsBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton contactService;

  private ButtonContactCsBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton contactService) {
    this.rootView = rootView;
    this.contactService = contactService;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonContactCsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonContactCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.button_contact_cs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonContactCsBinding bind(@NonNull View rootView) {
    // The check still runs because the annotation is not enforced at runtime; a Java caller
    // passing null gets a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialButton contactService = (MaterialButton) rootView;

    return new ButtonContactCsBinding((MaterialButton) rootView, contactService);
  }
}
