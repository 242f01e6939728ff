/*
 * Declares the data-binding holder for row_profile: six child views plus one bindable Boolean,
 * mIsFromBuy123, whose setter is left abstract for the implementing subclass. Each static inflate
 * and bind method passes R.layout.row_profile to a ViewDataBinding helper, which builds the
 * concrete binding. The result is cast to this type.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowProfileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout profileContent;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final ImageView profileLoginTypeImage;

  @NonNull
  public final ImageView profileNewUserImage;

  @NonNull
  public final TextView profileTitle;

  @NonNull
  public final TextView profileUserText;

  /**
   * May be null; getIsFromBuy123 returns it as is, without unboxing.
   */
  @Bindable
  protected Boolean mIsFromBuy123;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks; it is passed
   * through unchanged.
   */
  protected RowProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout profileContent, CircleImageView profileImage, ImageView profileLoginTypeImage,
      ImageView profileNewUserImage, TextView profileTitle, TextView profileUserText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileContent = profileContent;
    this.profileImage = profileImage;
    this.profileLoginTypeImage = profileLoginTypeImage;
    this.profileNewUserImage = profileNewUserImage;
    this.profileTitle = profileTitle;
    this.profileUserText = profileUserText;
  }

  public abstract void setIsFromBuy123(@Nullable Boolean isFromBuy123);

  @Nullable
  public Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  @NonNull
  public static RowProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates row_profile into root, attaching only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<RowProfileBinding>inflateInternal(inflater, R.layout.row_profile, root, attachToRoot, component);
  }

  @NonNull
  public static RowProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated detached.
    return ViewDataBinding.<RowProfileBinding>inflateInternal(inflater, R.layout.row_profile, null, false, component);
  }

  @NonNull
  public static RowProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding to create for view; the result is then cast to this
    // abstract type.
    return (RowProfileBinding)bind(component, view, R.layout.row_profile);
  }
}
