/*
 * Declares the typed binding for the option select layout. It holds six views, four nullable
 * String values (name, type, notice, wording) and a CheckOutViewModel, each readable through a
 * getter and written through an abstract setter a subclass supplies. inflate builds the tree from
 * R.layout.view_option_select, and bind wraps a view already inflated from it. The overloads
 * without a component pass the default one to the deprecated forms, which call the ViewDataBinding
 * helpers that return the concrete binding.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.checkout.CheckOutViewModel;

public abstract class ViewOptionSelectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clOption;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvOptionName;

  @NonNull
  public final AppCompatTextView tvOptionNotice;

  @NonNull
  public final TextView tvOptionType;

  @NonNull
  public final AppCompatTextView tvOptionWording;

  @Bindable
  protected String mOptionName;

  @Bindable
  protected String mOptionType;

  @Bindable
  protected String mOptionNotice;

  @Bindable
  protected String mOptionWording;

  /**
   * Only the reference is kept here; what the layout reads from the view model is decided by the
   * implementing class.
   */
  @Bindable
  protected CheckOutViewModel mViewModel;

  /**
   * Only subclasses call this, after mapping the layout's views; the fields are final, so the
   * views stay fixed for the life of the binding.
   */
  protected ViewOptionSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clOption, ImageView ivArrow, TextView tvOptionName,
      AppCompatTextView tvOptionNotice, TextView tvOptionType, AppCompatTextView tvOptionWording) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clOption = clOption;
    this.ivArrow = ivArrow;
    this.tvOptionName = tvOptionName;
    this.tvOptionNotice = tvOptionNotice;
    this.tvOptionType = tvOptionType;
    this.tvOptionWording = tvOptionWording;
  }

  /**
   * The setters are abstract, so how a new value reaches the views is defined by the implementing
   * class.
   */
  public abstract void setOptionName(@Nullable String OptionName);

  @Nullable
  public String getOptionName() {
    return mOptionName;
  }

  public abstract void setOptionType(@Nullable String OptionType);

  @Nullable
  public String getOptionType() {
    return mOptionType;
  }

  public abstract void setOptionNotice(@Nullable String OptionNotice);

  @Nullable
  public String getOptionNotice() {
    return mOptionNotice;
  }

  public abstract void setOptionWording(@Nullable String OptionWording);

  @Nullable
  public String getOptionWording() {
    return mOptionWording;
  }

  public abstract void setViewModel(@Nullable CheckOutViewModel ViewModel);

  @Nullable
  public CheckOutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewOptionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and forwards to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOptionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root provides layout parameters for the inflated tree and, when attachToRoot is true,
    // becomes its parent.
    return ViewDataBinding.<ViewOptionSelectBinding>inflateInternal(inflater, R.layout.view_option_select, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOptionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOptionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // view group itself.
    return ViewDataBinding.<ViewOptionSelectBinding>inflateInternal(inflater, R.layout.view_option_select, null, false, component);
  }

  @NonNull
  public static ViewOptionSelectBinding bind(@NonNull View view) {
    // Fills in the default binding component before delegating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOptionSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from view_option_select; the returned binding is cast to
    // this type.
    return (ViewOptionSelectBinding)bind(component, view, R.layout.view_option_select);
  }
}
