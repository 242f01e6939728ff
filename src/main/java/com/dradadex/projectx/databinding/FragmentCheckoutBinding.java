/*
 * Declares the binding for the fragment_checkout layout. It holds one final field per referenced
 * view, exposes included sub-layouts as their own binding types, and carries two bindable
 * variables, a CheckOutViewModel and a ProjectXInitializedManager. Concrete subclasses supply the
 * views through the constructor and implement both setters, and the getters only return what those
 * setters stored. The static inflate and bind methods are the entry points. All of them pass
 * R.layout.fragment_checkout to ViewDataBinding, and the non-deprecated ones fill in
 * DataBindingUtil's default component.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.R;
import com.dradadex.projectx.checkout.CheckOutViewModel;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class FragmentCheckoutBinding extends ViewDataBinding {
  /**
   * Included sub-layouts like this one are held as nested binding objects, so their inner views
   * are reached through that nested binding's own fields.
   */
  @NonNull
  public final ViewCheckboxBinding checkboxConfirmAdultSign;

  @NonNull
  public final RowCheckoutAutoRegisterCheckboxBinding checkboxConfirmAutoRegister;

  @NonNull
  public final ConstraintLayout clHomeCustomized;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final LinearLayoutCompat llEmail;

  @NonNull
  public final AppCompatRadioButton rbElevator;

  @NonNull
  public final AppCompatRadioButton rbNoElevator;

  @NonNull
  public final ViewCheckoutRealNameAuthBinding realNameAuthSection;

  @NonNull
  public final ImageView receiptSelectArrow;

  @NonNull
  public final ConstraintLayout receiptSelectLayout;

  @NonNull
  public final TextView receiptSelectTitle;

  @NonNull
  public final AppCompatSpinner receiptTypeSelector;

  /**
   * This field and recyclerViewItem are both RecyclerViews, so only the field name and the
   * constructor position tell them apart.
   */
  @NonNull
  public final RecyclerView recyclerViewActivityFeedback;

  @NonNull
  public final RecyclerView recyclerViewItem;

  @NonNull
  public final RadioGroup rgElevator;

  @NonNull
  public final ScrollView svCheckout;

  @NonNull
  public final AppCompatTextView tvEmailTitle;

  @NonNull
  public final AppCompatTextView tvTotalTitle;

  @NonNull
  public final ViewSelectBuyerInfoBinding viewBuyerInfo;

  @NonNull
  public final ViewCheckoutPaymentBinding viewCheckoutPayment;

  /**
   * Six fields share the ViewCheckoutSectionTitleBinding type (delivery, feedback, pay detail,
   * payment, receipt, receive). Only the name shows which section title each one binds.
   */
  @NonNull
  public final ViewCheckoutSectionTitleBinding viewDeliverySection;

  @NonNull
  public final ViewCheckoutSectionTitleBinding viewFeedbackSection;

  @NonNull
  public final ViewCheckoutSectionTitleBinding viewPayDetailSection;

  @NonNull
  public final ViewCheckoutSectionTitleBinding viewPaymentSection;

  @NonNull
  public final ViewReceiptInfoBinding viewReceiptInfo;

  @NonNull
  public final ViewCheckoutSectionTitleBinding viewReceiptSection;

  @NonNull
  public final ViewSelectReceiveInfoBinding viewReceiveInfo;

  @NonNull
  public final ViewCheckoutSectionTitleBinding viewReceiveSection;

  @NonNull
  public final ViewDeliverySelectBinding viewSelectDeliveryType;

  @NonNull
  public final ViewPaymentSelectBinding viewSelectPaymentType;

  /**
   * Assigned only by a subclass's setViewModel. It stays null until then, and getViewModel returns
   * it unchanged.
   */
  @Bindable
  protected CheckOutViewModel mViewModel;

  /**
   * Backs getProjectXInitializedManager. The subclass setter decides whether a new value triggers
   * a rebind.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * tracks. The view arguments must arrive in the declared order. Several share a type (two
   * ConstraintLayouts, two RecyclerViews, six section-title bindings), so a swapped pair compiles
   * but wires the wrong view.
   */
  protected FragmentCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewCheckboxBinding checkboxConfirmAdultSign,
      RowCheckoutAutoRegisterCheckboxBinding checkboxConfirmAutoRegister,
      ConstraintLayout clHomeCustomized, AppCompatButton confirmButton,
      AppCompatEditText etEmail, LinearLayoutCompat llEmail, AppCompatRadioButton rbElevator,
      AppCompatRadioButton rbNoElevator, ViewCheckoutRealNameAuthBinding realNameAuthSection,
      ImageView receiptSelectArrow, ConstraintLayout receiptSelectLayout,
      TextView receiptSelectTitle, AppCompatSpinner receiptTypeSelector,
      RecyclerView recyclerViewActivityFeedback, RecyclerView recyclerViewItem,
      RadioGroup rgElevator, ScrollView svCheckout, AppCompatTextView tvEmailTitle,
      AppCompatTextView tvTotalTitle, ViewSelectBuyerInfoBinding viewBuyerInfo,
      ViewCheckoutPaymentBinding viewCheckoutPayment,
      ViewCheckoutSectionTitleBinding viewDeliverySection,
      ViewCheckoutSectionTitleBinding viewFeedbackSection,
      ViewCheckoutSectionTitleBinding viewPayDetailSection,
      ViewCheckoutSectionTitleBinding viewPaymentSection, ViewReceiptInfoBinding viewReceiptInfo,
      ViewCheckoutSectionTitleBinding viewReceiptSection,
      ViewSelectReceiveInfoBinding viewReceiveInfo,
      ViewCheckoutSectionTitleBinding viewReceiveSection,
      ViewDeliverySelectBinding viewSelectDeliveryType,
      ViewPaymentSelectBinding viewSelectPaymentType) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is set exactly once here and cannot be reassigned afterwards.
    this.checkboxConfirmAdultSign = checkboxConfirmAdultSign;
    this.checkboxConfirmAutoRegister = checkboxConfirmAutoRegister;
    this.clHomeCustomized = clHomeCustomized;
    this.confirmButton = confirmButton;
    this.etEmail = etEmail;
    this.llEmail = llEmail;
    this.rbElevator = rbElevator;
    this.rbNoElevator = rbNoElevator;
    this.realNameAuthSection = realNameAuthSection;
    this.receiptSelectArrow = receiptSelectArrow;
    this.receiptSelectLayout = receiptSelectLayout;
    this.receiptSelectTitle = receiptSelectTitle;
    this.receiptTypeSelector = receiptTypeSelector;
    this.recyclerViewActivityFeedback = recyclerViewActivityFeedback;
    this.recyclerViewItem = recyclerViewItem;
    this.rgElevator = rgElevator;
    this.svCheckout = svCheckout;
    this.tvEmailTitle = tvEmailTitle;
    this.tvTotalTitle = tvTotalTitle;
    this.viewBuyerInfo = viewBuyerInfo;
    this.viewCheckoutPayment = viewCheckoutPayment;
    this.viewDeliverySection = viewDeliverySection;
    this.viewFeedbackSection = viewFeedbackSection;
    this.viewPayDetailSection = viewPayDetailSection;
    this.viewPaymentSection = viewPaymentSection;
    this.viewReceiptInfo = viewReceiptInfo;
    this.viewReceiptSection = viewReceiptSection;
    this.viewReceiveInfo = viewReceiveInfo;
    this.viewReceiveSection = viewReceiveSection;
    this.viewSelectDeliveryType = viewSelectDeliveryType;
    this.viewSelectPaymentType = viewSelectPaymentType;
  }

  /**
   * Abstract, so each concrete binding decides which dirty flags and rebinds a new view model
   * causes.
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

  /**
   * Inflates under parent with the default component. With attachToParent false, parent only
   * supplies layout parameters and the caller adds the root itself.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the matching concrete binding. The type
    // argument fixes the return type.
    return ViewDataBinding.<FragmentCheckoutBinding>inflateInternal(inflater, R.layout.fragment_checkout, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the parent-taking form with parent null and attachToParent false.
    return ViewDataBinding.<FragmentCheckoutBinding>inflateInternal(inflater, R.layout.fragment_checkout, null, false, component);
  }

  public static FragmentCheckoutBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated in a binding that uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id. The cast assumes the view was
    // inflated from fragment_checkout.
    return (FragmentCheckoutBinding)bind(component, view, R.layout.fragment_checkout);
  }
}
