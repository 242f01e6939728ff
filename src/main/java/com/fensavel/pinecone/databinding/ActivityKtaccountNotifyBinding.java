/*
 * Binds the account notification layout: a LinearLayout root with two RelativeLayout rows for
 * email and push, a NestedScrollView, and an included toolbar. The toolbar is exposed as a nested
 * ToolbarLightBinding instead of a raw view. inflate builds the view tree and passes its root to
 * bind. bind checks the four ids in field order and stops at the first missing one, reporting its
 * resource name in a NullPointerException. The toolbar's own binding is created only after its
 * include root has been found.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ActivityKtaccountNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout emailNotify;

  @NonNull
  public final RelativeLayout pushNotify;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This field holds a binding object rather than a view, so the toolbar's children are reached
   * through it.
   */
  @NonNull
  public final ToolbarLightBinding toolbarLayout;

  private ActivityKtaccountNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout emailNotify, @NonNull RelativeLayout pushNotify,
      @NonNull NestedScrollView scrollView, @NonNull ToolbarLightBinding toolbarLayout) {
    this.rootView = rootView;
    this.emailNotify = emailNotify;
    this.pushNotify = pushNotify;
    this.scrollView = scrollView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKtaccountNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKtaccountNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root. The optional attach below
    // happens before bind runs.
    View root = inflater.inflate(R.layout.activity_ktaccount_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKtaccountNotifyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.emailNotify;
      RelativeLayout emailNotify = ViewBindings.findChildViewById(rootView, id);
      if (emailNotify == null) {
        break missingId;
      }

      id = R.id.pushNotify;
      RelativeLayout pushNotify = ViewBindings.findChildViewById(rootView, id);
      if (pushNotify == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // The include is looked up as a plain View first, so its absence is reported with the
      // toolbarLayout id through the missingId block.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The found view is the include's root. Any exception ToolbarLightBinding.bind throws
      // propagates directly instead of passing through the missingId block.
      ToolbarLightBinding binding_toolbarLayout = ToolbarLightBinding.bind(toolbarLayout);

      // The outer holder is built only after the nested toolbar binding succeeds.
      return new ActivityKtaccountNotifyBinding((LinearLayout) rootView, emailNotify, pushNotify,
          scrollView, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
