/*
 * Holds typed references to the views of the coupon list dialog layout, so callers read fields
 * instead of looking views up themselves. inflate builds the tree from
 * R.layout.fragment_shop_cart_product_coupon_list_dialog, optionally adds it to a parent, and
 * passes the root to bind. bind finds each required child by id below the root and hands them all
 * to the private constructor. Every field is set once there and points into that one inflated
 * tree. If any lookup fails, no binding is made and bind throws a NullPointerException naming the
 * missing id.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class FragmentShopCartProductCouponListDialogBinding implements ViewBinding {
  /**
   * The inflated LinearLayout itself; couponChooserLayout refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout applyCouponCodeBtn;

  @NonNull
  public final ImageButton couponChooserCloseBtn;

  /**
   * Bound as a ConstraintLayout, so EditText methods are not available through this field;
   * couponCodeEditText is the EditText in this binding.
   */
  @NonNull
  public final ConstraintLayout couponChooserCouponCodeInputEditText;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final LinearLayout couponChooserLayout;

  @NonNull
  public final ConstraintLayout couponChooserTitleLayout;

  @NonNull
  public final TextView couponChooserTitleTv;

  @NonNull
  public final EditText couponCodeEditText;

  @NonNull
  public final RecyclerView couponListRV;

  @NonNull
  public final NestedScrollView couponNestedScrollView;

  @NonNull
  public final AppCompatImageView noCouponIndicator;

  @NonNull
  public final ConstraintLayout noCouponIndicatorLayout;

  @NonNull
  public final TextView noUsableCouponTv;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private FragmentShopCartProductCouponListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout applyCouponCodeBtn, @NonNull ImageButton couponChooserCloseBtn,
      @NonNull ConstraintLayout couponChooserCouponCodeInputEditText,
      @NonNull LinearLayout couponChooserLayout,
      @NonNull ConstraintLayout couponChooserTitleLayout,
      @NonNull TextView couponChooserTitleTv, @NonNull EditText couponCodeEditText,
      @NonNull RecyclerView couponListRV, @NonNull NestedScrollView couponNestedScrollView,
      @NonNull AppCompatImageView noCouponIndicator,
      @NonNull ConstraintLayout noCouponIndicatorLayout, @NonNull TextView noUsableCouponTv) {
    this.rootView = rootView;
    this.applyCouponCodeBtn = applyCouponCodeBtn;
    this.couponChooserCloseBtn = couponChooserCloseBtn;
    this.couponChooserCouponCodeInputEditText = couponChooserCouponCodeInputEditText;
    this.couponChooserLayout = couponChooserLayout;
    this.couponChooserTitleLayout = couponChooserTitleLayout;
    this.couponChooserTitleTv = couponChooserTitleTv;
    this.couponCodeEditText = couponCodeEditText;
    this.couponListRV = couponListRV;
    this.couponNestedScrollView = couponNestedScrollView;
    this.noCouponIndicator = noCouponIndicator;
    this.noCouponIndicatorLayout = noCouponIndicatorLayout;
    this.noUsableCouponTv = noUsableCouponTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, so the binding and its fields stay tied to that
    // one tree.
    return rootView;
  }

  @NonNull
  public static FragmentShopCartProductCouponListDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, and the view is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopCartProductCouponListDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below lets the parent supply layout params for the root
    // while attaching stays under this method's control. When attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_shop_cart_product_coupon_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopCartProductCouponListDialogBinding bind(@NonNull View rootView) {
    // Any absent child breaks out to the error below with its id.
    int id;
    // id always holds the last id looked up, so a break leaves it naming the first child not
    // found. For example, if couponListRV is absent, the lookups after it never run and the
    // message reports that id.
    missingId: {
      id = R.id.applyCouponCodeBtn;
      ConstraintLayout applyCouponCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyCouponCodeBtn == null) {
        break missingId;
      }

      id = R.id.couponChooserCloseBtn;
      ImageButton couponChooserCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (couponChooserCloseBtn == null) {
        break missingId;
      }

      id = R.id.couponChooserCouponCodeInputEditText;
      ConstraintLayout couponChooserCouponCodeInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (couponChooserCouponCodeInputEditText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException instead of the
      // missing-view error.
      LinearLayout couponChooserLayout = (LinearLayout) rootView;

      id = R.id.couponChooserTitleLayout;
      ConstraintLayout couponChooserTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponChooserTitleLayout == null) {
        break missingId;
      }

      id = R.id.couponChooserTitleTv;
      TextView couponChooserTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (couponChooserTitleTv == null) {
        break missingId;
      }

      id = R.id.couponCodeEditText;
      EditText couponCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeEditText == null) {
        break missingId;
      }

      id = R.id.couponListRV;
      RecyclerView couponListRV = ViewBindings.findChildViewById(rootView, id);
      if (couponListRV == null) {
        break missingId;
      }

      id = R.id.couponNestedScrollView;
      NestedScrollView couponNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (couponNestedScrollView == null) {
        break missingId;
      }

      id = R.id.noCouponIndicator;
      AppCompatImageView noCouponIndicator = ViewBindings.findChildViewById(rootView, id);
      if (noCouponIndicator == null) {
        break missingId;
      }

      id = R.id.noCouponIndicatorLayout;
      ConstraintLayout noCouponIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCouponIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.noUsableCouponTv;
      TextView noUsableCouponTv = ViewBindings.findChildViewById(rootView, id);
      if (noUsableCouponTv == null) {
        break missingId;
      }

      return new FragmentShopCartProductCouponListDialogBinding((LinearLayout) rootView,
          applyCouponCodeBtn, couponChooserCloseBtn, couponChooserCouponCodeInputEditText,
          couponChooserLayout, couponChooserTitleLayout, couponChooserTitleTv, couponCodeEditText,
          couponListRV, couponNestedScrollView, noCouponIndicator, noCouponIndicatorLayout,
          noUsableCouponTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; an id
    // with no resource name would make this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
