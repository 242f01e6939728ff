/*
 * Declares the view fields and bindable variables for the checkout real-name section, whose layout
 * holds a name field, an ID-number field, warning rows under each, a service checkbox and a hint.
 * The implementing subclass receives the located views through the constructor and supplies the
 * three abstract setters. The static inflate and bind methods create or attach an instance for
 * R.layout.view_checkout_real_name_auth, with the no-component forms passing
 * DataBindingUtil.getDefaultComponent() to the component forms.
 */
package com.dradadex.projectx.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.checkout.CheckOutViewModel;

public abstract class ViewCheckoutRealNameAuthBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText idNumber;

  @NonNull
  public final LinearLayoutCompat idNumberSection;

  @NonNull
  public final TextView idNumberSectionWarning;

  @NonNull
  public final View idNumberSectionWarningBottomLine;

  @NonNull
  public final LinearLayoutCompat idNumberSectionWarningRow;

  @NonNull
  public final AppCompatTextView idNumberTitle;

  @NonNull
  public final AppCompatEditText name;

  @NonNull
  public final LinearLayoutCompat nameSection;

  @NonNull
  public final TextView nameSectionWarning;

  @NonNull
  public final View nameSectionWarningBottomLine;

  @NonNull
  public final LinearLayoutCompat nameSectionWarningRow;

  @NonNull
  public final AppCompatTextView nameTitle;

  @NonNull
  public final TextView realNameAuthHint;

  @NonNull
  public final AppCompatImageView realNameAuthHintIcon;

  /**
   * A nested binding for the included section-title layout rather than a plain view, so its own
   * variables can be set through it.
   */
  @NonNull
  public final ViewCheckoutSectionTitleBinding realNameAuthTitle;

  @NonNull
  public final AppCompatCheckBox serviceCheckbox;

  @NonNull
  public final LinearLayoutCompat serviceCheckboxRow;

  @NonNull
  public final TextView serviceCheckboxText;

  @Bindable
  protected CheckOutViewModel mViewmodel;

  @Bindable
  protected String mSectionText;

  @Bindable
  protected Drawable mSectionIcon;

  /**
   * _localFieldCount is the number of observed fields the base class reserves slots for; every
   * view argument is stored once into a final field.
   */
  protected ViewCheckoutRealNameAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText idNumber, LinearLayoutCompat idNumberSection, TextView idNumberSectionWarning,
      View idNumberSectionWarningBottomLine, LinearLayoutCompat idNumberSectionWarningRow,
      AppCompatTextView idNumberTitle, AppCompatEditText name, LinearLayoutCompat nameSection,
      TextView nameSectionWarning, View nameSectionWarningBottomLine,
      LinearLayoutCompat nameSectionWarningRow, AppCompatTextView nameTitle, TextView realNameAuthHint,
      AppCompatImageView realNameAuthHintIcon, ViewCheckoutSectionTitleBinding realNameAuthTitle,
      AppCompatCheckBox serviceCheckbox, LinearLayoutCompat serviceCheckboxRow,
      TextView serviceCheckboxText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idNumber = idNumber;
    this.idNumberSection = idNumberSection;
    this.idNumberSectionWarning = idNumberSectionWarning;
    this.idNumberSectionWarningBottomLine = idNumberSectionWarningBottomLine;
    this.idNumberSectionWarningRow = idNumberSectionWarningRow;
    this.idNumberTitle = idNumberTitle;
    this.name = name;
    this.nameSection = nameSection;
    this.nameSectionWarning = nameSectionWarning;
    this.nameSectionWarningBottomLine = nameSectionWarningBottomLine;
    this.nameSectionWarningRow = nameSectionWarningRow;
    this.nameTitle = nameTitle;
    this.realNameAuthHint = realNameAuthHint;
    this.realNameAuthHintIcon = realNameAuthHintIcon;
    this.realNameAuthTitle = realNameAuthTitle;
    this.serviceCheckbox = serviceCheckbox;
    this.serviceCheckboxRow = serviceCheckboxRow;
    this.serviceCheckboxText = serviceCheckboxText;
  }

  @Nullable
  public CheckOutViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * The subclass decides what storing a new view model triggers.
   */
  public abstract void setViewmodel(@Nullable CheckOutViewModel viewmodel);

  @Nullable
  public String getSectionText() {
    return mSectionText;
  }

  public abstract void setSectionText(@Nullable String sectionText);

  @Nullable
  public Drawable getSectionIcon() {
    return mSectionIcon;
  }

  public abstract void setSectionIcon(@Nullable Drawable sectionIcon);

  /**
   * Inflates and binds in one step; attachToParent has the usual LayoutInflater meaning, and
   * parent may be null.
   */
  @NonNull
  public static ViewCheckoutRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCheckoutRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the component's mapper creates
    // for it.
    return ViewDataBinding.<ViewCheckoutRealNameAuthBinding>inflateInternal(inflater, R.layout.view_checkout_real_name_auth, parent, attachToParent, component);
  }

  @NonNull
  public static ViewCheckoutRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCheckoutRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root is inflated without parent layout params and left unattached.
    return ViewDataBinding.<ViewCheckoutRealNameAuthBinding>inflateInternal(inflater, R.layout.view_checkout_real_name_auth, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static ViewCheckoutRealNameAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCheckoutRealNameAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from R.layout.view_checkout_real_name_auth.
    return (ViewCheckoutRealNameAuthBinding)bind(component, view, R.layout.view_checkout_real_name_auth);
  }
}
