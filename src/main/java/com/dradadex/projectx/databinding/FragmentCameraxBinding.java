/*
 * View binding for fragment_camerax that holds the root ConstraintLayout, a capture ImageButton
 * and a PreviewView. inflate always inflates without attaching, adds the root to the parent
 * afterwards when asked, and then calls bind. bind looks up both children by id. The constructor
 * is private, so instances come only from bind, which throws an exception naming the first id it
 * cannot find.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class FragmentCameraxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cameraCaptureButton;

  @NonNull
  public final PreviewView viewFinder;

  private FragmentCameraxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton cameraCaptureButton, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.cameraCaptureButton = cameraCaptureButton;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraxBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below with addView rather than by inflate, so attachToParent true needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_camerax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraxBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the id of the
    // missing view.
    missingId: {
      id = R.id.camera_capture_button;
      ImageButton cameraCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureButton == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentCameraxBinding((ConstraintLayout) rootView, cameraCaptureButton,
          viewFinder);
    }
    // For example, if the capture button is absent, id is still R.id.camera_capture_button and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
