package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;
import com.dradadex.projectx.widget.EventFloatingLayout;
import com.dradadex.projectx.widget.GrayBarLayout;

/**
 * A view binding class for the <code>view_page_event.xml</code> layout.
 */
public final class ViewPageEventBinding implements ViewBinding {
  /** The root view of {@code view_page_event.xml}. */
  @NonNull
  private final LinearLayoutCompat rootView;

  /** A resource binding for {@link com.dradadex.projectx.widget.EventFloatingLayout}. */
  @NonNull
  public final EventFloatingLayout eventFloatingLayout;

  /** A resource binding for {@link com.dradadex.projectx.widget.GrayBarLayout}. */
  @NonNull
  public final GrayBarLayout grayBarLayout;

  private ViewPageEventBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EventFloatingLayout eventFloatingLayout, @NonNull GrayBarLayout grayBarLayout) {
    this.rootView = rootView;
    this.eventFloatingLayout = eventFloatingLayout;
    this.grayBarLayout = grayBarLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageEventBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds its views.
   *
   * @param inflater The LayoutInflater used for inflating the view hierarchy.
   * @param parent The view group whose layout parameters are used for the inflated view.
   * @param attachToParent Whether the inflated view hierarchy should be added to the
   *     <code>parent</code> view group.
   * @return A new ViewPageEventBinding for the inflated view hierarchy.
   */
  @NonNull
  public static ViewPageEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand. Inflating with attach set to true would
    // return the parent, and bind() needs the layout root.
    View view = inflater.inflate(R.layout.view_page_event, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ViewPageEventBinding bind(@NonNull View rootView) {
    int id_;
    // A missing required view leaves the block and is reported below.
    missingId: {
      // id_ is updated before each lookup, so the error below names the first missing view.
      id_ = R.id.event_floating_layout;
      EventFloatingLayout eventFloatingLayout = ViewBindings.findChildViewById(rootView, id_);
      if (eventFloatingLayout == null) {
        break missingId;
      }

      id_ = R.id.gray_bar_layout;
      GrayBarLayout grayBarLayout = ViewBindings.findChildViewById(rootView, id_);
      if (grayBarLayout == null) {
        break missingId;
      }

      // This cast assumes the layout root is a LinearLayoutCompat. Any other root type throws
      // ClassCastException.
      return new ViewPageEventBinding((LinearLayoutCompat) rootView, eventFloatingLayout,
          grayBarLayout);
    }
    String missingId_ = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId_));
  }
}
