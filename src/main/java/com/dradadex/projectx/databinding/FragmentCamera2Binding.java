/*
 * Abstract data-binding class for the fragment_camera2 layout. It holds final references to the
 * layout's camera views and one bindable Boolean, isSelfie, which the subclass applies in its
 * setIsSelfie. getIsSelfie returns the stored field, which may be null. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.fragment_camera2, and bind casts the
 * binding made for an already inflated view. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.camera.camera2utils.AutoFitSurfaceView;

public abstract class FragmentCamera2Binding extends ViewDataBinding {
  @NonNull
  public final ImageButton captureButton;

  @NonNull
  public final ConstraintLayout kycCameraBottomBgLayout;

  @NonNull
  public final ImageView kycCameraMaskImageView;

  @NonNull
  public final ConstraintLayout kycCameraTopBgLayout;

  @NonNull
  public final View overlay;

  @NonNull
  public final ImageButton switchCameraButton;

  @NonNull
  public final AutoFitSurfaceView viewFinder;

  @Bindable
  protected Boolean mIsSelfie;

  /**
   * The subclass resolves every view before calling this, and each is stored once in a final
   * field, so none can be swapped later.
   */
  protected FragmentCamera2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton captureButton, ConstraintLayout kycCameraBottomBgLayout,
      ImageView kycCameraMaskImageView, ConstraintLayout kycCameraTopBgLayout, View overlay,
      ImageButton switchCameraButton, AutoFitSurfaceView viewFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captureButton = captureButton;
    this.kycCameraBottomBgLayout = kycCameraBottomBgLayout;
    this.kycCameraMaskImageView = kycCameraMaskImageView;
    this.kycCameraTopBgLayout = kycCameraTopBgLayout;
    this.overlay = overlay;
    this.switchCameraButton = switchCameraButton;
    this.viewFinder = viewFinder;
  }

  public abstract void setIsSelfie(@Nullable Boolean isSelfie);

  @Nullable
  public Boolean getIsSelfie() {
    // Returns the value last passed to setIsSelfie, or null before any call.
    return mIsSelfie;
  }

  @NonNull
  public static FragmentCamera2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCamera2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_camera2 under root with the given component and returns the binding made
    // for it.
    return ViewDataBinding.<FragmentCamera2Binding>inflateInternal(inflater, R.layout.fragment_camera2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCamera2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCamera2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back unattached and the caller adds getRoot() where
    // needed.
    return ViewDataBinding.<FragmentCamera2Binding>inflateInternal(inflater, R.layout.fragment_camera2, null, false, component);
  }

  @NonNull
  public static FragmentCamera2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCamera2Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under R.layout.fragment_camera2 and casts it to this type.
    return (FragmentCamera2Binding)bind(component, view, R.layout.fragment_camera2);
  }
}
