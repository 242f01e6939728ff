/*
 * Declares the view handles and static entry points for the adult-warning layout
 * R.layout.fragment_adult_warning, which has a ProjectXInitializedManager as its one bindable
 * variable. inflate and bind hand the layout to ViewDataBinding, which creates the concrete
 * subclass and fills the final fields through the protected constructor. The manager is then
 * passed in through the abstract setter and read back with the getter.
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
import com.dradadex.projectx.utils.ProjectXInitializedManager;

/**
 * Abstract so callers depend on these fields and accessors while ViewDataBinding supplies the
 * implementation for this layout.
 */
public abstract class FragmentAdultWarningBinding extends ViewDataBinding {
  @NonNull
  public final TextView adultWarningAgree;

  @NonNull
  public final LinearLayout adultWarningDescriptionLinear;

  @NonNull
  public final TextView adultWarningDisagree;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Written only by the subclass setter, so it is null until a manager is set.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  /**
   * The arguments arrive cast from the binding array in field order, and each is stored once.
   */
  protected FragmentAdultWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adultWarningAgree, LinearLayout adultWarningDescriptionLinear,
      TextView adultWarningDisagree, ImageView imageView, LinearLayout linearLayout,
      TextView textView2, TextView textView3, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adultWarningAgree = adultWarningAgree;
    this.adultWarningDescriptionLinear = adultWarningDescriptionLinear;
    this.adultWarningDisagree = adultWarningDisagree;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  /**
   * The subclass only stores the value. No binding in this layout reads it, so setting it
   * schedules no rebind.
   */
  public abstract void setProjectXInitializedManager(@Nullable ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  /**
   * Default-component form. When attachToRoot is true the new root is added to root; otherwise
   * root only supplies layout parameters.
   */
  @NonNull
  public static FragmentAdultWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdultWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdultWarningBinding>inflateInternal(inflater, R.layout.fragment_adult_warning, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static FragmentAdultWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdultWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAdultWarningBinding>inflateInternal(inflater, R.layout.fragment_adult_warning, null, false, component);
  }

  public static FragmentAdultWarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from R.layout.fragment_adult_warning, since that layout id chooses the
   * binding class that this cast expects.
   */
  @Deprecated
  public static FragmentAdultWarningBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAdultWarningBinding)bind(component, view, R.layout.fragment_adult_warning);
  }
}
