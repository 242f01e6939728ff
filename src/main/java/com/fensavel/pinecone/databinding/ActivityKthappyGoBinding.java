/*
 * Turns the activity_kthappy_go layout into one object of typed view references. Callers get an
 * instance from inflate, which builds the tree and passes its root on, or by calling bind on a
 * tree they already hold. bind checks each required id in a fixed order and stops at the first one
 * that is absent. Two children are included layouts wrapped in their own binding classes, so their
 * inner views are reached through those objects rather than through this one.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

/**
 * The constructor is private and bind is its only caller, so an instance exists only after every
 * lookup in bind has succeeded.
 */
public final class ActivityKthappyGoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final AppCompatImageView happygoIv;

  @NonNull
  public final AppCompatImageView icBox;

  @NonNull
  public final AppCompatImageView icOk;

  @NonNull
  public final AppCompatImageView icRecaptcha;

  /**
   * Held as a plain View, so only View methods are available without a cast; phoneDivider below is
   * the same.
   */
  @NonNull
  public final View idDivider;

  @NonNull
  public final TextView notRobotTv;

  @NonNull
  public final EditText phone;

  @NonNull
  public final View phoneDivider;

  /**
   * progress is a ProgressBar found directly, whereas progressBar below is the root of an included
   * layout; they are separate views with separate ids.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * Holds a binding for an included layout, not a view; its root and inner views come from that
   * binding's own fields.
   */
  @NonNull
  public final ItemProgressBarHorizontalBinding progressBar;

  @NonNull
  public final RelativeLayout recaptcha;

  @NonNull
  public final TextView ruleTitle;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final ToolbarLightBinding toolbarLayout;

  @NonNull
  public final EditText twid;

  @NonNull
  public final TextView verifyFailTv;

  private ActivityKthappyGoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonNext, @NonNull TextView errorTv,
      @NonNull AppCompatImageView happygoIv, @NonNull AppCompatImageView icBox,
      @NonNull AppCompatImageView icOk, @NonNull AppCompatImageView icRecaptcha,
      @NonNull View idDivider, @NonNull TextView notRobotTv, @NonNull EditText phone,
      @NonNull View phoneDivider, @NonNull ProgressBar progress,
      @NonNull ItemProgressBarHorizontalBinding progressBar, @NonNull RelativeLayout recaptcha,
      @NonNull TextView ruleTitle, @NonNull TableLayout tableLayout,
      @NonNull ToolbarLightBinding toolbarLayout, @NonNull EditText twid,
      @NonNull TextView verifyFailTv) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.errorTv = errorTv;
    this.happygoIv = happygoIv;
    this.icBox = icBox;
    this.icOk = icOk;
    this.icRecaptcha = icRecaptcha;
    this.idDivider = idDivider;
    this.notRobotTv = notRobotTv;
    this.phone = phone;
    this.phoneDivider = phoneDivider;
    this.progress = progress;
    this.progressBar = progressBar;
    this.recaptcha = recaptcha;
    this.ruleTitle = ruleTitle;
    this.tableLayout = tableLayout;
    this.toolbarLayout = toolbarLayout;
    this.twid = twid;
    this.verifyFailTv = verifyFailTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKthappyGoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes produce no layout params, so whatever
    // container adds the root later supplies its defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKthappyGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Passing false keeps the return value
    // as the inflated root rather than parent, and addView attaches it only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_kthappy_go, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKthappyGoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Any failed lookup jumps past the return to the shared error code. The block cannot end
    // normally because its last statement is a return.
    missingId: {
      id = R.id.button_next;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when the id is absent; every check below relies on that null.
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.happygo_iv;
      AppCompatImageView happygoIv = ViewBindings.findChildViewById(rootView, id);
      if (happygoIv == null) {
        break missingId;
      }

      id = R.id.ic_box;
      AppCompatImageView icBox = ViewBindings.findChildViewById(rootView, id);
      if (icBox == null) {
        break missingId;
      }

      id = R.id.ic_ok;
      AppCompatImageView icOk = ViewBindings.findChildViewById(rootView, id);
      if (icOk == null) {
        break missingId;
      }

      id = R.id.ic_recaptcha;
      AppCompatImageView icRecaptcha = ViewBindings.findChildViewById(rootView, id);
      if (icRecaptcha == null) {
        break missingId;
      }

      id = R.id.id_divider;
      View idDivider = ViewBindings.findChildViewById(rootView, id);
      if (idDivider == null) {
        break missingId;
      }

      id = R.id.not_robot_tv;
      TextView notRobotTv = ViewBindings.findChildViewById(rootView, id);
      if (notRobotTv == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_divider;
      View phoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (phoneDivider == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found. If a later lookup fails, it is
      // dropped along with the other views found so far.
      ItemProgressBarHorizontalBinding binding_progressBar = ItemProgressBarHorizontalBinding.bind(progressBar);

      id = R.id.recaptcha;
      RelativeLayout recaptcha = ViewBindings.findChildViewById(rootView, id);
      if (recaptcha == null) {
        break missingId;
      }

      id = R.id.rule_title;
      TextView ruleTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleTitle == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarLightBinding binding_toolbarLayout = ToolbarLightBinding.bind(toolbarLayout);

      id = R.id.twid;
      EditText twid = ViewBindings.findChildViewById(rootView, id);
      if (twid == null) {
        break missingId;
      }

      id = R.id.verify_fail_tv;
      TextView verifyFailTv = ViewBindings.findChildViewById(rootView, id);
      if (verifyFailTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which here is alphabetical by field
      // name. Reordering only one side would silently swap views of the same type, such as the two
      // EditText or the four AppCompatImageView fields.
      return new ActivityKthappyGoBinding((LinearLayout) rootView, buttonNext, errorTv, happygoIv,
          icBox, icOk, icRecaptcha, idDivider, notRobotTv, phone, phoneDivider, progress,
          binding_progressBar, recaptcha, ruleTitle, tableLayout, binding_toolbarLayout, twid,
          verifyFailTv);
    }
    // Example: if ic_ok is absent while button_next through ic_box exist, id equals R.id.ic_ok
    // here and the exception names that resource; views later in the order are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
