/*
 * Binds the count-down layout's LinearLayout root and its seven text views to final fields. Both
 * inflate overloads inflate the layout without attaching it, add it to the parent only when asked,
 * and pass the root to bind. bind looks up each child in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Here no field reuses the root as a
 * child, and the root is cast to LinearLayout only when the binding is built.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class LayoutCountDownViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvH;

  @NonNull
  public final TextView tvHoursDot;

  @NonNull
  public final TextView tvM;

  @NonNull
  public final TextView tvMillisDot;

  @NonNull
  public final TextView tvMinuteDot;

  @NonNull
  public final TextView tvS;

  @NonNull
  public final TextView tvSs;

  /**
   * Private, so instances come only from bind, after all seven lookups have succeeded.
   */
  private LayoutCountDownViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvH,
      @NonNull TextView tvHoursDot, @NonNull TextView tvM, @NonNull TextView tvMillisDot,
      @NonNull TextView tvMinuteDot, @NonNull TextView tvS, @NonNull TextView tvSs) {
    this.rootView = rootView;
    this.tvH = tvH;
    this.tvHoursDot = tvHoursDot;
    this.tvM = tvM;
    this.tvMillisDot = tvMillisDot;
    this.tvMinuteDot = tvMinuteDot;
    this.tvS = tvS;
    this.tvSs = tvSs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountDownViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is done through
    // addView so the returned view is the LinearLayout root, not the parent.
    View root = inflater.inflate(R.layout.layout_count_down_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountDownViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A null from any lookup jumps past the return to the throw, so the ids after it are never
    // looked up.
    missingId: {
      id = R.id.tv_h;
      TextView tvH = ViewBindings.findChildViewById(rootView, id);
      if (tvH == null) {
        break missingId;
      }

      id = R.id.tv_hours_dot;
      TextView tvHoursDot = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursDot == null) {
        break missingId;
      }

      id = R.id.tv_m;
      TextView tvM = ViewBindings.findChildViewById(rootView, id);
      if (tvM == null) {
        break missingId;
      }

      id = R.id.tv_millis_dot;
      TextView tvMillisDot = ViewBindings.findChildViewById(rootView, id);
      if (tvMillisDot == null) {
        break missingId;
      }

      id = R.id.tv_minute_dot;
      TextView tvMinuteDot = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteDot == null) {
        break missingId;
      }

      id = R.id.tv_s;
      TextView tvS = ViewBindings.findChildViewById(rootView, id);
      if (tvS == null) {
        break missingId;
      }

      id = R.id.tv_ss;
      TextView tvSs = ViewBindings.findChildViewById(rootView, id);
      if (tvSs == null) {
        break missingId;
      }

      // The root is cast only here, after the lookups, so a root that is not a LinearLayout fails
      // with a ClassCastException only when every child was found.
      return new LayoutCountDownViewBinding((LinearLayout) rootView, tvH, tvHoursDot, tvM,
          tvMillisDot, tvMinuteDot, tvS, tvSs);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
