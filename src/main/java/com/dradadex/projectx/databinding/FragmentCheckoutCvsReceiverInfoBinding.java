/*
 * Declares the binding for the fragment_checkout_cvs_receiver_info layout. It holds final fields
 * for the receiver name, phone and address inputs with their hints and titles, two spinners, the
 * cvsCod views, the history list and sameCheckbox. It also has bindable CheckOutViewModel and
 * ProjectXInitializedManager variables. A concrete subclass passes every view to the constructor
 * and implements both setters, while the getters return what those setters stored. The static
 * inflate and bind factories pass this layout's id to ViewDataBinding, and the non-deprecated ones
 * supply DataBindingUtil's default component.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.R;
import com.dradadex.projectx.checkout.CheckOutViewModel;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class FragmentCheckoutCvsReceiverInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView checkoutCvsCodText;

  /**
   * Area comes before city both here and in the constructor. Both are Spinners, so a subclass that
   * reverses them still compiles but swaps the two.
   */
  @NonNull
  public final Spinner checkoutReceiverArea;

  @NonNull
  public final Spinner checkoutReceiverCity;

  @NonNull
  public final TextView checkoutReceiverInfoTitle;

  @NonNull
  public final RelativeLayout cvsCodAddBtn;

  @NonNull
  public final LinearLayout cvsCodLayout;

  /**
   * Annotated non-null and final, so once the binding exists a listener can be attached without a
   * null check.
   */
  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final TextView receiverAddressHint;

  @NonNull
  public final LinearLayout receiverAddressInfoLayout;

  @NonNull
  public final AppCompatEditText receiverAddressInput;

  @NonNull
  public final TextView receiverAddressTitle;

  @NonNull
  public final TextView receiverHint;

  @NonNull
  public final TextView receiverNameHint;

  /**
   * The three receiver inputs are all AppCompatEditText and differ only by name and constructor
   * position.
   */
  @NonNull
  public final AppCompatEditText receiverNameInput;

  @NonNull
  public final TextView receiverNameTitle;

  @NonNull
  public final TextView receiverPhoneHint;

  @NonNull
  public final AppCompatEditText receiverPhoneInput;

  @NonNull
  public final TextView receiverPhoneTitle;

  /**
   * The only RecyclerView in this layout. It sits next to the cvsCod views declared above.
   */
  @NonNull
  public final RecyclerView rvCvsCodHistory;

  /**
   * sameCheckbox and its wrapper sameCheckboxLayout are separate fields, so a change to the
   * layout's visibility is not a change to the checkbox itself.
   */
  @NonNull
  public final CheckBox sameCheckbox;

  @NonNull
  public final LinearLayoutCompat sameCheckboxLayout;

  /**
   * Stays null until the subclass's setViewModel stores a value, and getViewModel returns it as
   * is.
   */
  @Bindable
  protected CheckOutViewModel mViewModel;

  /**
   * Backs getProjectXInitializedManager. Whether setting it triggers a rebind is up to the
   * subclass setter.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  /**
   * The 21 views follow _localFieldCount in the declared order. Many share TextView, EditText,
   * Spinner or LinearLayout types, so the compiler cannot catch a swapped argument.
   */
  protected FragmentCheckoutCvsReceiverInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView checkoutCvsCodText, Spinner checkoutReceiverArea,
      Spinner checkoutReceiverCity, TextView checkoutReceiverInfoTitle,
      RelativeLayout cvsCodAddBtn, LinearLayout cvsCodLayout, AppCompatButton okBtn,
      TextView receiverAddressHint, LinearLayout receiverAddressInfoLayout,
      AppCompatEditText receiverAddressInput, TextView receiverAddressTitle,
      TextView receiverHint, TextView receiverNameHint, AppCompatEditText receiverNameInput,
      TextView receiverNameTitle, TextView receiverPhoneHint, AppCompatEditText receiverPhoneInput,
      TextView receiverPhoneTitle, RecyclerView rvCvsCodHistory, CheckBox sameCheckbox,
      LinearLayoutCompat sameCheckboxLayout) {
    // The superclass receives the component, the root and the observable-field count before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkoutCvsCodText = checkoutCvsCodText;
    this.checkoutReceiverArea = checkoutReceiverArea;
    this.checkoutReceiverCity = checkoutReceiverCity;
    this.checkoutReceiverInfoTitle = checkoutReceiverInfoTitle;
    this.cvsCodAddBtn = cvsCodAddBtn;
    this.cvsCodLayout = cvsCodLayout;
    this.okBtn = okBtn;
    this.receiverAddressHint = receiverAddressHint;
    this.receiverAddressInfoLayout = receiverAddressInfoLayout;
    this.receiverAddressInput = receiverAddressInput;
    this.receiverAddressTitle = receiverAddressTitle;
    this.receiverHint = receiverHint;
    this.receiverNameHint = receiverNameHint;
    this.receiverNameInput = receiverNameInput;
    this.receiverNameTitle = receiverNameTitle;
    this.receiverPhoneHint = receiverPhoneHint;
    this.receiverPhoneInput = receiverPhoneInput;
    this.receiverPhoneTitle = receiverPhoneTitle;
    this.rvCvsCodHistory = rvCvsCodHistory;
    this.sameCheckbox = sameCheckbox;
    this.sameCheckboxLayout = sameCheckboxLayout;
  }

  /**
   * Abstract, so each concrete binding chooses which flags and rebinds a new view model causes.
   */
  public abstract void setViewModel(@Nullable CheckOutViewModel viewModel);

  @Nullable
  public CheckOutViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  @NonNull
  public static FragmentCheckoutCvsReceiverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component. With attachToParent false, parent only supplies layout
    // parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutCvsReceiverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout's id and returns the matching concrete binding.
    return ViewDataBinding.<FragmentCheckoutCvsReceiverInfoBinding>inflateInternal(inflater, R.layout.fragment_checkout_cvs_receiver_info, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCheckoutCvsReceiverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutCvsReceiverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the four-argument form with parent null and attachToParent false.
    return ViewDataBinding.<FragmentCheckoutCvsReceiverInfoBinding>inflateInternal(inflater, R.layout.fragment_checkout_cvs_receiver_info, null, false, component);
  }

  public static FragmentCheckoutCvsReceiverInfoBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckoutCvsReceiverInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of fragment_checkout_cvs_receiver_info.
    return (FragmentCheckoutCvsReceiverInfoBinding)bind(component, view, R.layout.fragment_checkout_cvs_receiver_info);
  }
}
