/*
 * Binds the views of the fragment_checkin_dialog layout to typed final fields, so callers can
 * reach them without repeated id lookups. Either inflate method builds the tree from the layout
 * and hands it to bind, or a caller passes an already inflated tree to bind directly. bind looks
 * up eighteen required child views in a fixed order. It either passes all of them to the private
 * constructor or throws on the first one it cannot find, so a returned binding never has a null
 * field.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

/**
 * Instances come only from bind, because the constructor is private. Each instance holds
 * references into one inflated view tree and keeps no other state.
 */
public final class FragmentCheckinDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is typed as ConstraintLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final AppCompatImageView backgroundImg;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView copySerial;

  /**
   * Bound as a plain View, like divider and giftBg, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View couponBg;

  @NonNull
  public final TextView couponInfo;

  @NonNull
  public final TextView discount;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView dollarSign;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final View giftBg;

  @NonNull
  public final TextView giftInfo;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView title;

  /**
   * Parameters are positional, and 13 of the 18 views are TextView. bind must pass its arguments
   * in exactly this order, because swapping two views of the same type would still compile and put
   * the wrong view in a field.
   */
  private FragmentCheckinDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionBtn, @NonNull AppCompatImageView backgroundImg,
      @NonNull AppCompatImageView closeBtn, @NonNull TextView code, @NonNull TextView copySerial,
      @NonNull View couponBg, @NonNull TextView couponInfo, @NonNull TextView discount,
      @NonNull View divider, @NonNull TextView dollarSign, @NonNull TextView dueDate,
      @NonNull View giftBg, @NonNull TextView giftInfo, @NonNull TextView note,
      @NonNull TextView number, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.backgroundImg = backgroundImg;
    this.closeBtn = closeBtn;
    this.code = code;
    this.copySerial = copySerial;
    this.couponBg = couponBg;
    this.couponInfo = couponInfo;
    this.discount = discount;
    this.divider = divider;
    this.dollarSign = dollarSign;
    this.dueDate = dueDate;
    this.giftBg = giftBg;
    this.giftInfo = giftInfo;
    this.note = note;
    this.number = number;
    this.text1 = text1;
    this.text2 = text2;
    this.title = title;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot, so callers get the ConstraintLayout with no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params declared on the root are not applied, and the
   * caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentCheckinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the root view itself comes back for bind. A non-null
    // parent still supplies the root's layout params, and attaching is done separately by addView.
    View root = inflater.inflate(R.layout.fragment_checkin_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains every id below, not just one made by inflate. The labelled
   * block lets each failed lookup jump to the error code with a single break.
   */
  @NonNull
  public static FragmentCheckinDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view leaves its id for the error below.
    int id;
    missingId: {
      id = R.id.action_btn;
      // If a view has this id but a different class, the generic result fails its cast on
      // assignment with ClassCastException instead of producing the missing-view error.
      TextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.backgroundImg;
      AppCompatImageView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      // For example, if close_btn is absent: actionBtn and backgroundImg have already been found,
      // id holds R.id.close_btn when the break runs, and the error names close_btn. Views later in
      // the list are never searched.
      id = R.id.close_btn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.copy_serial;
      TextView copySerial = ViewBindings.findChildViewById(rootView, id);
      if (copySerial == null) {
        break missingId;
      }

      id = R.id.coupon_bg;
      View couponBg = ViewBindings.findChildViewById(rootView, id);
      if (couponBg == null) {
        break missingId;
      }

      id = R.id.coupon_info;
      TextView couponInfo = ViewBindings.findChildViewById(rootView, id);
      if (couponInfo == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dollar_sign;
      TextView dollarSign = ViewBindings.findChildViewById(rootView, id);
      if (dollarSign == null) {
        break missingId;
      }

      id = R.id.due_date;
      TextView dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.gift_bg;
      View giftBg = ViewBindings.findChildViewById(rootView, id);
      if (giftBg == null) {
        break missingId;
      }

      id = R.id.gift_info;
      TextView giftInfo = ViewBindings.findChildViewById(rootView, id);
      if (giftInfo == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast of the root runs after every
      // child lookup and throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentCheckinDialogBinding((ConstraintLayout) rootView, actionBtn,
          backgroundImg, closeBtn, code, copySerial, couponBg, couponInfo, discount, divider,
          dollarSign, dueDate, giftBg, giftInfo, note, number, text1, text2, title);
    }
    // getResourceName turns the integer id into its full package, type and entry name, so the
    // message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
