/*
 * Declares the abstract binding for the buyer-information layout view_select_buyer_info. It holds
 * final references to seven views and nine bindable variables: texts for a title, name, phone and
 * address, an icon Drawable, two Boolean switches, a CheckOutViewModel and a
 * ProjectXInitializedManager. Each variable has an abstract setter and a getter that returns the
 * protected field, so how a set value reaches the views is up to a concrete subclass. Static
 * inflate and bind methods pass the layout resource to ViewDataBinding, using the default binding
 * component when none is given.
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
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class ViewSelectBuyerInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivReceive;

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

  /**
   * Bindable fields are not assigned anywhere in this class, so each getter returns null until a
   * subclass setter stores a value.
   */
  @Bindable
  protected String mReceiveTitle;

  @Bindable
  protected Drawable mReceiveIcon;

  /**
   * Note the lowercase m in the matching accessors setViewmodel and getViewmodel.
   */
  @Bindable
  protected CheckOutViewModel mViewmodel;

  @Bindable
  protected String mPersonalName;

  @Bindable
  protected String mPersonalPhone;

  /**
   * Boxed Boolean, so besides true and false the getter can return null before any value is set.
   */
  @Bindable
  protected Boolean mIsShowPhone;

  @Bindable
  protected String mPersonalAddress;

  @Bindable
  protected Boolean mIsEmptyColor;

  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  /**
   * Views are stored unchecked in the order the subclass passes them; _localFieldCount sets how
   * many observable slots ViewDataBinding reserves.
   */
  protected ViewSelectBuyerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, ImageView ivReceive, TextView tvNewInfo, TextView tvReceiveAddress,
      TextView tvReceiveName, TextView tvReceivePhone, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivReceive = ivReceive;
    this.tvNewInfo = tvNewInfo;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvReceiveName = tvReceiveName;
    this.tvReceivePhone = tvReceivePhone;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract like every setter here, leaving rebind behaviour to the subclass.
   */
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

  public abstract void setProjectXInitializedManager(@Nullable ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil.getDefaultComponent(); with
   * attachToRoot true the inflated tree is added to root.
   */
  @NonNull
  public static ViewSelectBuyerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSelectBuyerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSelectBuyerInfoBinding>inflateInternal(inflater, R.layout.view_select_buyer_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment by passing null and false to inflateInternal.
   */
  @NonNull
  public static ViewSelectBuyerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSelectBuyerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSelectBuyerInfoBinding>inflateInternal(inflater, R.layout.view_select_buyer_info, null, false, component);
  }

  /**
   * Binds to an already inflated view_select_buyer_info tree instead of inflating one; the
   * two-argument form casts ViewDataBinding's result to this type.
   */
  @NonNull
  public static ViewSelectBuyerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSelectBuyerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSelectBuyerInfoBinding)bind(component, view, R.layout.view_select_buyer_info);
  }
}
