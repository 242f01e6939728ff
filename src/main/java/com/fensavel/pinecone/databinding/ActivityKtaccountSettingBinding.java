/*
 * Connects the views of layout activity_ktaccount_setting to typed public fields, so callers can
 * reach them without looking up ids again. inflate builds the view tree and passes its root to
 * bind. bind finds each required child by id and wraps the five divider views in
 * DividerLightGreyBinding. It then passes everything to the private constructor. If any id is
 * missing, bind throws instead of returning, so a binding object only exists when every view was
 * found.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.view.CircleImageView;

/**
 * The constructor is private, so inflate and bind are the only ways to get an instance. Every
 * field is final and set once, so a binding stays tied to the one view tree it was built from.
 */
public final class ActivityKtaccountSettingBinding implements ViewBinding {
  /**
   * The view handed to bind, not a child found by id. It is private and is read through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVersionTv;

  /**
   * bind casts the lookup result to CircleImageView, so the layout must declare that class or a
   * subclass for this id.
   */
  @NonNull
  public final CircleImageView avatar;

  /**
   * Typed AppCompatImageView, so a plain ImageView under this id would fail the cast in bind.
   */
  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final ImageView birthdayArrowIv;

  @NonNull
  public final TextView birthdayLabelTv;

  @NonNull
  public final TextView birthdayTv;

  @NonNull
  public final ConstraintLayout cardBindingInfo;

  @NonNull
  public final Button deleteAccountBtn;

  /**
   * Holds the DividerLightGreyBinding built from the view with id divider_1, not that view itself.
   * The same holds for divider2 through divider5.
   */
  @NonNull
  public final DividerLightGreyBinding divider1;

  @NonNull
  public final DividerLightGreyBinding divider2;

  @NonNull
  public final DividerLightGreyBinding divider3;

  @NonNull
  public final DividerLightGreyBinding divider4;

  @NonNull
  public final DividerLightGreyBinding divider5;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final ImageView emailArrowIv;

  @NonNull
  public final TextView emailLabelTv;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final ImageView genderArrowIv;

  @NonNull
  public final TextView genderLabelTv;

  @NonNull
  public final TextView genderTv;

  @NonNull
  public final ImageView hgArrowIv;

  @NonNull
  public final AppCompatImageView hgIv;

  @NonNull
  public final TextView hgPoint;

  @NonNull
  public final TextView hgTv;

  @NonNull
  public final TextView hgWarming;

  @NonNull
  public final TextView labelBinding;

  @NonNull
  public final TextView labelHgTv;

  @NonNull
  public final TextView loginLabelTv;

  @NonNull
  public final TextView loginMethodTv;

  /**
   * MaterialButton here, while deleteAccountBtn is a plain Button. Each field's type is exactly
   * what bind casts its lookup to.
   */
  @NonNull
  public final MaterialButton logoutBtn;

  /**
   * Typed only as View, like nameArrowGoneView, so bind accepts any view class for this id.
   */
  @NonNull
  public final View marginView;

  @NonNull
  public final View nameArrowGoneView;

  @NonNull
  public final ImageView nameArrowIv;

  @NonNull
  public final TextView nameLabelTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView pwdArrowIv;

  @NonNull
  public final TextView pwdLabelTv;

  @NonNull
  public final TextView pwdTv;

  @NonNull
  public final NestedScrollView scrollView;

  private ActivityKtaccountSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView appVersionTv,
      @NonNull CircleImageView avatar, @NonNull AppCompatImageView background,
      @NonNull ImageView birthdayArrowIv, @NonNull TextView birthdayLabelTv,
      @NonNull TextView birthdayTv, @NonNull ConstraintLayout cardBindingInfo,
      @NonNull Button deleteAccountBtn, @NonNull DividerLightGreyBinding divider1,
      @NonNull DividerLightGreyBinding divider2, @NonNull DividerLightGreyBinding divider3,
      @NonNull DividerLightGreyBinding divider4, @NonNull DividerLightGreyBinding divider5,
      @NonNull TextView editTv, @NonNull ImageView emailArrowIv, @NonNull TextView emailLabelTv,
      @NonNull TextView emailTv, @NonNull ImageView genderArrowIv,
      @NonNull TextView genderLabelTv, @NonNull TextView genderTv, @NonNull ImageView hgArrowIv,
      @NonNull AppCompatImageView hgIv, @NonNull TextView hgPoint, @NonNull TextView hgTv,
      @NonNull TextView hgWarming, @NonNull TextView labelBinding, @NonNull TextView labelHgTv,
      @NonNull TextView loginLabelTv, @NonNull TextView loginMethodTv,
      @NonNull MaterialButton logoutBtn, @NonNull View marginView,
      @NonNull View nameArrowGoneView, @NonNull ImageView nameArrowIv,
      @NonNull TextView nameLabelTv, @NonNull TextView nameTv, @NonNull ImageView pwdArrowIv,
      @NonNull TextView pwdLabelTv, @NonNull TextView pwdTv, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.appVersionTv = appVersionTv;
    this.avatar = avatar;
    this.background = background;
    this.birthdayArrowIv = birthdayArrowIv;
    this.birthdayLabelTv = birthdayLabelTv;
    this.birthdayTv = birthdayTv;
    this.cardBindingInfo = cardBindingInfo;
    this.deleteAccountBtn = deleteAccountBtn;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.editTv = editTv;
    this.emailArrowIv = emailArrowIv;
    this.emailLabelTv = emailLabelTv;
    this.emailTv = emailTv;
    this.genderArrowIv = genderArrowIv;
    this.genderLabelTv = genderLabelTv;
    this.genderTv = genderTv;
    this.hgArrowIv = hgArrowIv;
    this.hgIv = hgIv;
    this.hgPoint = hgPoint;
    this.hgTv = hgTv;
    this.hgWarming = hgWarming;
    this.labelBinding = labelBinding;
    this.labelHgTv = labelHgTv;
    this.loginLabelTv = loginLabelTv;
    this.loginMethodTv = loginMethodTv;
    this.logoutBtn = logoutBtn;
    this.marginView = marginView;
    this.nameArrowGoneView = nameArrowGoneView;
    this.nameArrowIv = nameArrowIv;
    this.nameLabelTv = nameLabelTv;
    this.nameTv = nameTv;
    this.pwdArrowIv = pwdArrowIv;
    this.pwdLabelTv = pwdLabelTv;
    this.pwdTv = pwdTv;
    this.scrollView = scrollView;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the top of the inflated tree. The
   * narrowed return type lets callers use LinearLayout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKtaccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKtaccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params that fit it. attachToRoot is
    // false, so the returned View is the layout's own root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_ktaccount_setting, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to the parent before bind runs. If a required id is missing, the
    // exception leaves the view attached.
    return bind(root);
  }

  @NonNull
  public static ActivityKtaccountSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the block with its id.
    int id;
    // A labelled block: on success the return inside it leaves the method. Only a break reaches
    // the throw after it.
    missingId: {
      // id is set before each lookup, so after a break it names the view that failed. Moving an
      // assignment after its lookup would report the wrong id.
      id = R.id.appVersionTv;
      // findChildViewById is generic, so the cast to TextView happens at this assignment. If the
      // layout declares another class under this id, bind throws ClassCastException here, not the
      // missing-view exception.
      TextView appVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTv == null) {
        break missingId;
      }

      // Example: if appVersionTv is found but avatar and pwd_tv are both missing, the break
      // happens here with id equal to R.id.avatar. pwd_tv is never checked, and only avatar is
      // named in the message.
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.background;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.birthday_arrow_iv;
      ImageView birthdayArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayArrowIv == null) {
        break missingId;
      }

      id = R.id.birthday_label_tv;
      TextView birthdayLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLabelTv == null) {
        break missingId;
      }

      id = R.id.birthday_tv;
      TextView birthdayTv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTv == null) {
        break missingId;
      }

      id = R.id.cardBindingInfo;
      ConstraintLayout cardBindingInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardBindingInfo == null) {
        break missingId;
      }

      id = R.id.deleteAccountBtn;
      Button deleteAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountBtn == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }
      // The found view is wrapped at once, and the wrapper, not divider1, goes to the constructor.
      // Lookups for later ids only run after this call returns.
      DividerLightGreyBinding binding_divider1 = DividerLightGreyBinding.bind(divider1);

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }
      DividerLightGreyBinding binding_divider2 = DividerLightGreyBinding.bind(divider2);

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }
      DividerLightGreyBinding binding_divider3 = DividerLightGreyBinding.bind(divider3);

      id = R.id.divider_4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }
      DividerLightGreyBinding binding_divider4 = DividerLightGreyBinding.bind(divider4);

      id = R.id.divider_5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }
      DividerLightGreyBinding binding_divider5 = DividerLightGreyBinding.bind(divider5);

      id = R.id.edit_tv;
      TextView editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.email_arrow_iv;
      ImageView emailArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (emailArrowIv == null) {
        break missingId;
      }

      id = R.id.email_label_tv;
      TextView emailLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (emailLabelTv == null) {
        break missingId;
      }

      id = R.id.email_tv;
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.gender_arrow_iv;
      ImageView genderArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (genderArrowIv == null) {
        break missingId;
      }

      id = R.id.gender_label_tv;
      TextView genderLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (genderLabelTv == null) {
        break missingId;
      }

      id = R.id.gender_tv;
      TextView genderTv = ViewBindings.findChildViewById(rootView, id);
      if (genderTv == null) {
        break missingId;
      }

      id = R.id.hg_arrow_iv;
      ImageView hgArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (hgArrowIv == null) {
        break missingId;
      }

      id = R.id.hg_iv;
      AppCompatImageView hgIv = ViewBindings.findChildViewById(rootView, id);
      if (hgIv == null) {
        break missingId;
      }

      id = R.id.hg_point;
      TextView hgPoint = ViewBindings.findChildViewById(rootView, id);
      if (hgPoint == null) {
        break missingId;
      }

      id = R.id.hg_tv;
      TextView hgTv = ViewBindings.findChildViewById(rootView, id);
      if (hgTv == null) {
        break missingId;
      }

      id = R.id.hg_warming;
      TextView hgWarming = ViewBindings.findChildViewById(rootView, id);
      if (hgWarming == null) {
        break missingId;
      }

      id = R.id.labelBinding;
      TextView labelBinding = ViewBindings.findChildViewById(rootView, id);
      if (labelBinding == null) {
        break missingId;
      }

      id = R.id.label_hg_tv;
      TextView labelHgTv = ViewBindings.findChildViewById(rootView, id);
      if (labelHgTv == null) {
        break missingId;
      }

      id = R.id.login_label_tv;
      TextView loginLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (loginLabelTv == null) {
        break missingId;
      }

      id = R.id.login_method_tv;
      TextView loginMethodTv = ViewBindings.findChildViewById(rootView, id);
      if (loginMethodTv == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      MaterialButton logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.margin_view;
      // Any View type satisfies this lookup, so only a missing id can fail it.
      View marginView = ViewBindings.findChildViewById(rootView, id);
      if (marginView == null) {
        break missingId;
      }

      id = R.id.name_arrow_gone_view;
      View nameArrowGoneView = ViewBindings.findChildViewById(rootView, id);
      if (nameArrowGoneView == null) {
        break missingId;
      }

      id = R.id.name_arrow_iv;
      ImageView nameArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (nameArrowIv == null) {
        break missingId;
      }

      id = R.id.name_label_tv;
      TextView nameLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (nameLabelTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.pwd_arrow_iv;
      ImageView pwdArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (pwdArrowIv == null) {
        break missingId;
      }

      id = R.id.pwd_label_tv;
      TextView pwdLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (pwdLabelTv == null) {
        break missingId;
      }

      id = R.id.pwd_tv;
      TextView pwdTv = ViewBindings.findChildViewById(rootView, id);
      if (pwdTv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException here even when all children exist. Arguments must follow the
      // constructor's parameter order. Many are TextView, so swapping two of them still compiles
      // but binds the wrong view to a field.
      return new ActivityKtaccountSettingBinding((LinearLayout) rootView, appVersionTv, avatar,
          background, birthdayArrowIv, birthdayLabelTv, birthdayTv, cardBindingInfo,
          deleteAccountBtn, binding_divider1, binding_divider2, binding_divider3,
          binding_divider4, binding_divider5, editTv, emailArrowIv, emailLabelTv, emailTv,
          genderArrowIv, genderLabelTv, genderTv, hgArrowIv, hgIv, hgPoint, hgTv, hgWarming,
          labelBinding, labelHgTv, loginLabelTv, loginMethodTv, logoutBtn, marginView,
          nameArrowGoneView, nameArrowIv, nameLabelTv, nameTv, pwdArrowIv, pwdLabelTv, pwdTv,
          scrollView);
    }
    // id still holds the lookup that broke out of the block. getResourceName gives the full name
    // in the form package:type/entry, for example "com.fensavel.pinecone:id/avatar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding. The
    // message gives only the first missing id in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
