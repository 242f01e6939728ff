/*
 * Binds the account name layout, a LinearLayout root holding a MaterialButton and an EditText for
 * the username. inflate builds the tree from the layout resource and delegates to bind. bind looks
 * up send_btn before username_et and returns a holder only when both are present. Because of that
 * order, if both views are missing the exception names send_btn.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

public final class ActivityKtaccountNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton sendBtn;

  @NonNull
  public final EditText usernameEt;

  private ActivityKtaccountNameBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton sendBtn, @NonNull EditText usernameEt) {
    this.rootView = rootView;
    this.sendBtn = sendBtn;
    this.usernameEt = usernameEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKtaccountNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKtaccountNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout's own root, which is what bind
    // casts below.
    View root = inflater.inflate(R.layout.activity_ktaccount_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKtaccountNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // R.id.send_btn is also used by the email binding. Each lookup is limited to the rootView it
      // is given, so the two layouts do not clash.
      id = R.id.send_btn;
      MaterialButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.username_et;
      EditText usernameEt = ViewBindings.findChildViewById(rootView, id);
      if (usernameEt == null) {
        break missingId;
      }

      // A successful lookup of both ids still requires a LinearLayout root, or the cast throws
      // ClassCastException.
      return new ActivityKtaccountNameBinding((LinearLayout) rootView, sendBtn, usernameEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
