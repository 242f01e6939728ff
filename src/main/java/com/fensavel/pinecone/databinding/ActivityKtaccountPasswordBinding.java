/*
 * Binds the account password layout, a LinearLayout root with a password EditText and a TextView.
 * inflate creates the tree from the layout and calls bind. bind resolves pwd_et and then reset_tv
 * and returns the holder when both are present. Otherwise it throws a NullPointerException
 * carrying the resource name of the first missing id.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ActivityKtaccountPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText pwdEt;

  @NonNull
  public final TextView resetTv;

  private ActivityKtaccountPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText pwdEt,
      @NonNull TextView resetTv) {
    this.rootView = rootView;
    this.pwdEt = pwdEt;
    this.resetTv = resetTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKtaccountPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKtaccountPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Because attachToRoot is false, the call
    // returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_ktaccount_password, parent, false);
    // A true flag needs a non-null parent, since the root is then added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKtaccountPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.pwd_et;
      EditText pwdEt = ViewBindings.findChildViewById(rootView, id);
      if (pwdEt == null) {
        break missingId;
      }

      // The reset view is typed as TextView, so the lookup succeeds for any TextView subclass with
      // this id.
      id = R.id.reset_tv;
      TextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityKtaccountPasswordBinding((LinearLayout) rootView, pwdEt, resetTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
