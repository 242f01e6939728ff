/*
 * Declares the views and bindable values of the receive-info layout, along with the static ways to
 * create a binding for it. A subclass passes the views in once through the constructor, and they
 * are kept in final fields. The eight values live in protected fields whose setters are abstract,
 * so the subclass decides how a change reaches the views; the getters here just return the fields.
 * Every inflate and bind method resolves R.layout.view_select_receive_info, and the overloads
 * without a component pass DataBindingUtil's default one.
 */
package com.dradadex.projectx.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.checkout.CheckOutViewModel;

public abstract class ViewSelectReceiveInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivReceive;

  @NonNull
  public final TextView tvCvsStoreName;

  @NonNull
  public final TextView tvNewInfo;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final TextView tvReceiveName;

  @NonNull
  public final TextView tvReceivePhone;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mReceiveTitle;

  @Bindable
  protected Drawable mReceiveIcon;

  @Bindable
  protected CheckOutViewModel mViewmodel;

  @Bindable
  protected String mPersonalName;

  @Bindable
  protected String mPersonalPhone;

  @Bindable
  protected Boolean mIsShowPhone;

  @Bindable
  protected String mPersonalAddress;

  @Bindable
  protected Boolean mIsEmptyColor;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for the subclass.
   * The views are stored as given and never reassigned; their non-null annotations mean a subclass
   * must supply every one from the layout.
   */
  protected ViewSelectReceiveInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, ImageView ivReceive, TextView tvCvsStoreName, TextView tvNewInfo,
      TextView tvReceiveAddress, TextView tvReceiveName, TextView tvReceivePhone, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivReceive = ivReceive;
    this.tvCvsStoreName = tvCvsStoreName;
    this.tvNewInfo = tvNewInfo;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvReceiveName = tvReceiveName;
    this.tvReceivePhone = tvReceivePhone;
    this.tvTitle = tvTitle;
  }

  public abstract void setReceiveTitle(@Nullable String receiveTitle);

  @Nullable
  public String getReceiveTitle() {
    return mReceiveTitle;
  }

  public abstract void setReceiveIcon(@Nullable Drawable receiveIcon);

  @Nullable
  public Drawable getReceiveIcon() {
    return mReceiveIcon;
  }

  public abstract void setViewmodel(@Nullable CheckOutViewModel viewmodel);

  @Nullable
  public CheckOutViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setPersonalName(@Nullable String personalName);

  @Nullable
  public String getPersonalName() {
    return mPersonalName;
  }

  public abstract void setPersonalPhone(@Nullable String personalPhone);

  @Nullable
  public String getPersonalPhone() {
    return mPersonalPhone;
  }

  public abstract void setIsShowPhone(@Nullable Boolean isShowPhone);

  @Nullable
  public Boolean getIsShowPhone() {
    return mIsShowPhone;
  }

  public abstract void setPersonalAddress(@Nullable String personalAddress);

  @Nullable
  public String getPersonalAddress() {
    return mPersonalAddress;
  }

  public abstract void setIsEmptyColor(@Nullable Boolean isEmptyColor);

  @Nullable
  public Boolean getIsEmptyColor() {
    return mIsEmptyColor;
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, receives the inflated view.
   */
  @NonNull
  public static ViewSelectReceiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSelectReceiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed as this
    // class.
    return ViewDataBinding.<ViewSelectReceiveInfoBinding>inflateInternal(inflater, R.layout.view_select_receive_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and receives no layout parameters from a
   * parent.
   */
  @NonNull
  public static ViewSelectReceiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSelectReceiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSelectReceiveInfoBinding>inflateInternal(inflater, R.layout.view_select_receive_info, null, false, component);
  }

  /**
   * The view must be the root of a layout already inflated from view_select_receive_info.
   */
  public static ViewSelectReceiveInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSelectReceiveInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the binding created for this layout is this class or a subclass
    // of it.
    return (ViewSelectReceiveInfoBinding)bind(component, view, R.layout.view_select_receive_info);
  }
}
