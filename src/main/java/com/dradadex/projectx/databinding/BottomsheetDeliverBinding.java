/*
 * Holds typed references to the RecyclerView and five text views of bottomsheet_deliver, plus one
 * bindable ProjectXInitializedManager variable. setProjectXManager is abstract, so what an
 * assignment updates depends on the concrete subclass, while getProjectXManager only returns the
 * stored reference. Instances come from the inflate and bind factories, and every one of them
 * resolves to the same layout id.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class BottomsheetDeliverBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDelivery;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvDeliveryTitle;

  @NonNull
  public final AppCompatTextView tvShipmentNotice;

  @NonNull
  public final AppCompatTextView tvShipmentWording;

  /**
   * Holds the value last stored by the subclass setter; getProjectXManager returns it unchanged.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXManager;

  /**
   * The int counts the observed fields of the subclass; the six views are stored here once and,
   * being final, are never reassigned.
   */
  protected BottomsheetDeliverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDelivery, AppCompatTextView tvCancel, AppCompatTextView tvConfirm,
      AppCompatTextView tvDeliveryTitle, AppCompatTextView tvShipmentNotice,
      AppCompatTextView tvShipmentWording) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDelivery = rvDelivery;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDeliveryTitle = tvDeliveryTitle;
    this.tvShipmentNotice = tvShipmentNotice;
    this.tvShipmentWording = tvShipmentWording;
  }

  /**
   * Abstract, so any rebinding after an assignment happens in the concrete subclass; null is
   * accepted to clear the variable.
   */
  public abstract void setProjectXManager(@Nullable ProjectXInitializedManager projectXManager);

  @Nullable
  public ProjectXInitializedManager getProjectXManager() {
    return mProjectXManager;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters to the new tree.
   */
  @NonNull
  public static BottomsheetDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetDeliverBinding>inflateInternal(inflater, R.layout.bottomsheet_deliver, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  @NonNull
  public static BottomsheetDeliverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomsheetDeliverBinding>inflateInternal(inflater, R.layout.bottomsheet_deliver, null, false, component);
  }

  /**
   * Expects the root of a bottomsheet_deliver tree and casts the result of the base bind to this
   * type.
   */
  public static BottomsheetDeliverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetDeliverBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomsheetDeliverBinding)bind(component, view, R.layout.bottomsheet_deliver);
  }
}
