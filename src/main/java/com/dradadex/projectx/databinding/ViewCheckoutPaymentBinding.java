/*
 * Abstract binding for the checkout payment layout: it holds final references to the layout's
 * views and the three bindable variables, while a concrete subclass supplies the setters and the
 * rebinding logic. The views cover the price, discount, fee and total rows, Groups that show or
 * hide rows together, an installment container, a divider and a nested binding for the
 * price-detail groups. Every static inflate and bind method ends in the data binding library with
 * R.layout.view_checkout_payment. The overloads without a component use DataBindingUtil's default
 * component; the ones that take a component are deprecated.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.checkout.CheckOutViewModel;

public abstract class ViewCheckoutPaymentBinding extends ViewDataBinding {

    @NonNull
    public final View dividerLine;

    /**
     * A ConstraintLayout Group applies its visibility to all views it references, so one call
     * shows or hides a whole discount row.
     */
    @NonNull
    public final Group groupCartDiscount;

    @NonNull
    public final Group groupDelivery;

    @NonNull
    public final Group groupFee;

    @NonNull
    public final Group groupItemDiscount;

    @NonNull
    public final Group groupPointDiscount;

    @NonNull
    public final Group groupTotal;

    /**
     * Container for the installment section of the payment summary.
     */
    @NonNull
    public final LinearLayoutCompat llInstallment;

    @NonNull
    public final AppCompatTextView tvCartDiscount;

    @NonNull
    public final AppCompatTextView tvCartDiscountPrice;

    @NonNull
    public final AppCompatTextView tvDeliveryFeePrice;

    @NonNull
    public final AppCompatTextView tvDeliveryFeeTitle;

    @NonNull
    public final AppCompatTextView tvFeePrice;

    @NonNull
    public final AppCompatTextView tvFeeTitle;

    @NonNull
    public final AppCompatTextView tvItemDiscountPrice;

    @NonNull
    public final AppCompatTextView tvItemDiscountTitle;

    @NonNull
    public final AppCompatTextView tvItemPrice;

    @NonNull
    public final AppCompatTextView tvPointDiscountPrice;

    @NonNull
    public final AppCompatTextView tvPointDiscountTitle;

    @NonNull
    public final AppCompatTextView tvPriceTitle;

    @NonNull
    public final AppCompatTextView tvTotalPrice;

    @NonNull
    public final AppCompatTextView tvTotalPriceTitle;

    /**
     * Binding of the nested price-detail layout; it carries its own variables, separate from the
     * ones below.
     */
    @NonNull
    public final ViewCheckoutPaymentPriceDetailGroupsBinding viewCheckoutPaymentPriceDetailGroups;

    /**
     * Boxed Booleans, so each variable can be null, which is its value until a setter runs.
     */
    @Bindable
    protected Boolean mIsFromBuy123;

    @Bindable
    protected Boolean mThemeTextColor;

    /**
     * Protected so the concrete subclass's setters can store the values that the getters below
     * return.
     */
    @Bindable
    protected CheckOutViewModel mViewModel;

    /**
     * The subclass passes the mapped views in this order; _localFieldCount is how many observable
     * fields it will register.
     */
    protected ViewCheckoutPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View dividerLine, Group groupCartDiscount, Group groupDelivery, Group groupFee,
        Group groupItemDiscount, Group groupPointDiscount, Group groupTotal,
        LinearLayoutCompat llInstallment, AppCompatTextView tvCartDiscount,
        AppCompatTextView tvCartDiscountPrice, AppCompatTextView tvDeliveryFeePrice,
        AppCompatTextView tvDeliveryFeeTitle, AppCompatTextView tvFeePrice,
        AppCompatTextView tvFeeTitle, AppCompatTextView tvItemDiscountPrice,
        AppCompatTextView tvItemDiscountTitle, AppCompatTextView tvItemPrice,
        AppCompatTextView tvPointDiscountPrice, AppCompatTextView tvPointDiscountTitle,
        AppCompatTextView tvPriceTitle, AppCompatTextView tvTotalPrice,
        AppCompatTextView tvTotalPriceTitle,
        ViewCheckoutPaymentPriceDetailGroupsBinding viewCheckoutPaymentPriceDetailGroups) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerLine = dividerLine;
        this.groupCartDiscount = groupCartDiscount;
        this.groupDelivery = groupDelivery;
        this.groupFee = groupFee;
        this.groupItemDiscount = groupItemDiscount;
        this.groupPointDiscount = groupPointDiscount;
        this.groupTotal = groupTotal;
        this.llInstallment = llInstallment;
        this.tvCartDiscount = tvCartDiscount;
        this.tvCartDiscountPrice = tvCartDiscountPrice;
        this.tvDeliveryFeePrice = tvDeliveryFeePrice;
        this.tvDeliveryFeeTitle = tvDeliveryFeeTitle;
        this.tvFeePrice = tvFeePrice;
        this.tvFeeTitle = tvFeeTitle;
        this.tvItemDiscountPrice = tvItemDiscountPrice;
        this.tvItemDiscountTitle = tvItemDiscountTitle;
        this.tvItemPrice = tvItemPrice;
        this.tvPointDiscountPrice = tvPointDiscountPrice;
        this.tvPointDiscountTitle = tvPointDiscountTitle;
        this.tvPriceTitle = tvPriceTitle;
        this.tvTotalPrice = tvTotalPrice;
        this.tvTotalPriceTitle = tvTotalPriceTitle;
        this.viewCheckoutPaymentPriceDetailGroups = viewCheckoutPaymentPriceDetailGroups;
    }

    /**
     * Abstract: the concrete subclass stores the value and decides how the change leads to
     * rebinding.
     */
    public abstract void setIsFromBuy123(@Nullable Boolean isFromBuy123);

    @Nullable
    public Boolean getIsFromBuy123() {
        // Returns the last value stored by the subclass's setter, or null if none was set.
        return mIsFromBuy123;
    }

    public abstract void setThemeTextColor(@Nullable Boolean themeTextColor);

    @Nullable
    public Boolean getThemeTextColor() {
        return mThemeTextColor;
    }

    public abstract void setViewModel(@Nullable CheckOutViewModel viewModel);

    @Nullable
    public CheckOutViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default DataBindingComponent set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; root and attachToRoot
        // behave as in LayoutInflater.inflate.
        return ViewDataBinding.<ViewCheckoutPaymentBinding>inflateInternal(inflater, R.layout.view_checkout_payment, root, attachToRoot, component);
    }

    @NonNull
    public static ViewCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout is inflated unattached and without a parent to resolve
        // its layout params against.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and attachToRoot=false, matching the no-parent overload above.
        return ViewDataBinding.<ViewCheckoutPaymentBinding>inflateInternal(inflater, R.layout.view_checkout_payment, null, false, component);
    }

    public static ViewCheckoutPaymentBinding bind(@NonNull View view) {
        // For a view that is already inflated, such as one from an included layout, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewCheckoutPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of view_checkout_payment for the cast to this binding type to
        // hold.
        return (ViewCheckoutPaymentBinding)bind(component, view, R.layout.view_checkout_payment);
    }
}
