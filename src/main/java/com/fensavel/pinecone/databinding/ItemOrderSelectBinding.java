/*
 * Holds direct references to the views of the item_order_select layout so callers can fill one
 * order row without repeated lookups. The inflate methods build the layout from resources, attach
 * it to a parent if asked, and pass the root to bind. bind searches the root's subtree for each
 * expected id in a fixed order and, once all are found, passes them to the private constructor.
 * The first absent id ends the search with a NullPointerException naming that resource. The
 * view_detail_divider view is wrapped in its own DividerGreyPaddingBinding, so that binding's bind
 * runs inside this one.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

/**
 * The constructor is private and its only caller is bind, so every instance has passed the full
 * set of lookups; all fields are final, so a binding keeps the same view references for its whole
 * life.
 */
public final class ItemOrderSelectBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as LinearLayout because bind casts the passed
   * view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountAnnounce;

  @NonNull
  public final TextView deliveryAmount;

  @NonNull
  public final ConstraintLayout deliveryAmountLayout;

  @NonNull
  public final TextView deliveryAmountTitle;

  @NonNull
  public final TextView deliveryOriginAmount;

  @NonNull
  public final TextView deliveryType;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView feeAmount;

  @NonNull
  public final TextView labelAmount;

  @NonNull
  public final TextView labelFee;

  @NonNull
  public final TextView merchantName;

  /**
   * Looked up under R.id.oderDiscountAmount, separate from discountAmount, which comes from
   * R.id.discountAmount.
   */
  @NonNull
  public final TextView oderDiscountAmount;

  @NonNull
  public final TextView orderAmount;

  @NonNull
  public final LinearLayout orderAmountLayout;

  @NonNull
  public final LinearLayout orderDiscountLayout;

  /**
   * Several fields, this one included, come from snake_case ids (order_id, discount_layout,
   * label_fee, payment_layout, refund_description_cvs, view_detail, view_detail_divider); renaming
   * an id in the layout means changing the matching lookup in bind.
   */
  @NonNull
  public final TextView orderId;

  @NonNull
  public final RelativeLayout orderInfo;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final AppCompatImageView productIcon;

  @NonNull
  public final LinearLayout productInfoLayout;

  @NonNull
  public final TextView productName;

  @NonNull
  public final LinearLayout refundDescriptionCvs;

  @NonNull
  public final ConstraintLayout shippingAmountLayout;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final MaterialButton viewDetail;

  /**
   * This is a nested binding, not a View; its root is the view found under view_detail_divider,
   * and its own fields reach that view's children.
   */
  @NonNull
  public final DividerGreyPaddingBinding viewDetailDivider;

  @NonNull
  public final TextView volumeName;

  /**
   * Does no checks of its own; bind is the only place where absent views are caught.
   */
  private ItemOrderSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView amountAnnounce,
      @NonNull TextView deliveryAmount, @NonNull ConstraintLayout deliveryAmountLayout,
      @NonNull TextView deliveryAmountTitle, @NonNull TextView deliveryOriginAmount,
      @NonNull TextView deliveryType, @NonNull TextView discountAmount,
      @NonNull LinearLayout discountLayout, @NonNull TextView feeAmount,
      @NonNull TextView labelAmount, @NonNull TextView labelFee, @NonNull TextView merchantName,
      @NonNull TextView oderDiscountAmount, @NonNull TextView orderAmount,
      @NonNull LinearLayout orderAmountLayout, @NonNull LinearLayout orderDiscountLayout,
      @NonNull TextView orderId, @NonNull RelativeLayout orderInfo,
      @NonNull LinearLayout paymentLayout, @NonNull TextView paymentMethod,
      @NonNull AppCompatImageView productIcon, @NonNull LinearLayout productInfoLayout,
      @NonNull TextView productName, @NonNull LinearLayout refundDescriptionCvs,
      @NonNull ConstraintLayout shippingAmountLayout, @NonNull TextView totalAmount,
      @NonNull MaterialButton viewDetail, @NonNull DividerGreyPaddingBinding viewDetailDivider,
      @NonNull TextView volumeName) {
    this.rootView = rootView;
    this.amountAnnounce = amountAnnounce;
    this.deliveryAmount = deliveryAmount;
    this.deliveryAmountLayout = deliveryAmountLayout;
    this.deliveryAmountTitle = deliveryAmountTitle;
    this.deliveryOriginAmount = deliveryOriginAmount;
    this.deliveryType = deliveryType;
    this.discountAmount = discountAmount;
    this.discountLayout = discountLayout;
    this.feeAmount = feeAmount;
    this.labelAmount = labelAmount;
    this.labelFee = labelFee;
    this.merchantName = merchantName;
    this.oderDiscountAmount = oderDiscountAmount;
    this.orderAmount = orderAmount;
    this.orderAmountLayout = orderAmountLayout;
    this.orderDiscountLayout = orderDiscountLayout;
    this.orderId = orderId;
    this.orderInfo = orderInfo;
    this.paymentLayout = paymentLayout;
    this.paymentMethod = paymentMethod;
    this.productIcon = productIcon;
    this.productInfoLayout = productInfoLayout;
    this.productName = productName;
    this.refundDescriptionCvs = refundDescriptionCvs;
    this.shippingAmountLayout = shippingAmountLayout;
    this.totalAmount = totalAmount;
    this.viewDetail = viewDetail;
    this.viewDetailDivider = viewDetailDivider;
    this.volumeName = volumeName;
  }

  /**
   * Returns the same LinearLayout that was passed to bind; for a list row this is the view handed
   * back as the item view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent. Under LayoutInflater's rules for a null root, the layout_*
   * attributes on the XML root are not turned into LayoutParams.
   */
  @NonNull
  public static ItemOrderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to LayoutInflater is always false, even when attaching, so inflate
    // returns the layout's own root and not the parent; bind needs that root for its cast. Passing
    // parent still lets LayoutParams be built from the parent's type.
    View root = inflater.inflate(R.layout.item_order_select, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view that already holds this layout, such as a recycled row. rootView must be
   * a LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ItemOrderSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the error path while id still holds the failed lookup. For
    // example, if amountAnnounce and deliveryAmount are found but deliveryAmountLayout is not, the
    // block exits with id equal to R.id.deliveryAmountLayout. Only that first missing view is
    // reported, because no later lookups run.
    missingId: {
      id = R.id.amountAnnounce;
      // findChildViewById searches the root's children, not the root itself, and its result is
      // cast to the declared type. A view of another class under this id throws ClassCastException
      // here.
      TextView amountAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (amountAnnounce == null) {
        break missingId;
      }

      id = R.id.deliveryAmount;
      TextView deliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAmount == null) {
        break missingId;
      }

      id = R.id.deliveryAmountLayout;
      ConstraintLayout deliveryAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAmountLayout == null) {
        break missingId;
      }

      id = R.id.deliveryAmountTitle;
      TextView deliveryAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAmountTitle == null) {
        break missingId;
      }

      id = R.id.deliveryOriginAmount;
      TextView deliveryOriginAmount = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOriginAmount == null) {
        break missingId;
      }

      id = R.id.deliveryType;
      TextView deliveryType = ViewBindings.findChildViewById(rootView, id);
      if (deliveryType == null) {
        break missingId;
      }

      id = R.id.discountAmount;
      TextView discountAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount == null) {
        break missingId;
      }

      id = R.id.discount_layout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.feeAmount;
      TextView feeAmount = ViewBindings.findChildViewById(rootView, id);
      if (feeAmount == null) {
        break missingId;
      }

      id = R.id.labelAmount;
      TextView labelAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelAmount == null) {
        break missingId;
      }

      id = R.id.label_fee;
      TextView labelFee = ViewBindings.findChildViewById(rootView, id);
      if (labelFee == null) {
        break missingId;
      }

      id = R.id.merchantName;
      TextView merchantName = ViewBindings.findChildViewById(rootView, id);
      if (merchantName == null) {
        break missingId;
      }

      id = R.id.oderDiscountAmount;
      TextView oderDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (oderDiscountAmount == null) {
        break missingId;
      }

      id = R.id.orderAmount;
      TextView orderAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.orderAmountLayout;
      LinearLayout orderAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderAmountLayout == null) {
        break missingId;
      }

      id = R.id.orderDiscountLayout;
      LinearLayout orderDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDiscountLayout == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.orderInfo;
      RelativeLayout orderInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderInfo == null) {
        break missingId;
      }

      id = R.id.payment_layout;
      LinearLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.paymentMethod;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.productIcon;
      AppCompatImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.productInfoLayout;
      LinearLayout productInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.refund_description_cvs;
      LinearLayout refundDescriptionCvs = ViewBindings.findChildViewById(rootView, id);
      if (refundDescriptionCvs == null) {
        break missingId;
      }

      id = R.id.shippingAmountLayout;
      ConstraintLayout shippingAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingAmountLayout == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.view_detail;
      MaterialButton viewDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail == null) {
        break missingId;
      }

      id = R.id.view_detail_divider;
      // Found as a plain View because it is handed to the nested binding's bind; the null check
      // must come first so a missing divider is reported by its id.
      View viewDetailDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailDivider == null) {
        break missingId;
      }
      // If the nested bind throws, the exception leaves this method before volumeName is looked
      // up.
      DividerGreyPaddingBinding binding_viewDetailDivider = DividerGreyPaddingBinding.bind(viewDetailDivider);

      id = R.id.volumeName;
      TextView volumeName = ViewBindings.findChildViewById(rootView, id);
      if (volumeName == null) {
        break missingId;
      }

      // All views are now non-null; the cast of rootView happens only here, after every lookup has
      // succeeded.
      return new ItemOrderSelectBinding((LinearLayout) rootView, amountAnnounce, deliveryAmount,
          deliveryAmountLayout, deliveryAmountTitle, deliveryOriginAmount, deliveryType,
          discountAmount, discountLayout, feeAmount, labelAmount, labelFee, merchantName,
          oderDiscountAmount, orderAmount, orderAmountLayout, orderDiscountLayout, orderId,
          orderInfo, paymentLayout, paymentMethod, productIcon, productInfoLayout, productName,
          refundDescriptionCvs, shippingAmountLayout, totalAmount, viewDetail, binding_viewDetailDivider,
          volumeName);
    }
    // getResourceName gives the id in package:type/entry form, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so any caller that handles a mismatched
    // layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
