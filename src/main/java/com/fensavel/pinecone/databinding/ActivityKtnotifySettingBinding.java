/*
 * Binds the notification settings screen from activity_ktnotify_setting. The screen has three rows
 * of primary text and switch, two dividers, an empty view, an enable chip with its text and group,
 * and a light toolbar. inflate creates the view tree and delegates to bind. bind looks up thirteen
 * children in a fixed order and wraps the three included layouts in their own bindings. Only when
 * every lookup succeeds is the holder built around the LinearLayout root; otherwise bind throws
 * and names the first missing ID. Callers then read the switches and chip through the public
 * fields and show getRoot.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.fensavel.pinecone.R;

public final class ActivityKtnotifySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView campaignPrimaryTv;

  @NonNull
  public final SwitchCompat campaignSwitchBtn;

  /**
   * Binding of an included divider layout, not the divider view itself; its own root is reached
   * through that binding.
   */
  @NonNull
  public final DividerLightGreyPaddingBinding divider1;

  @NonNull
  public final DividerLightGreyPaddingBinding divider2;

  /**
   * Kept as a plain View because the layout gives it no more specific type.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final Chip enableBtn;

  /**
   * A ConstraintLayout Group, which controls visibility for the views it references rather than
   * laying out children.
   */
  @NonNull
  public final Group enableNotifyLayout;

  @NonNull
  public final TextView enableText;

  @NonNull
  public final TextView orderPrimaryTv;

  @NonNull
  public final SwitchCompat orderSwitchBtn;

  @NonNull
  public final TextView systemPrimaryTv;

  @NonNull
  public final SwitchCompat systemSwitchBtn;

  /**
   * Binding of the included light toolbar, built from the view found under the toolbarLayout ID.
   */
  @NonNull
  public final ToolbarLightBinding toolbarLayout;

  private ActivityKtnotifySettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView campaignPrimaryTv, @NonNull SwitchCompat campaignSwitchBtn,
      @NonNull DividerLightGreyPaddingBinding divider1,
      @NonNull DividerLightGreyPaddingBinding divider2, @NonNull View emptyView,
      @NonNull Chip enableBtn, @NonNull Group enableNotifyLayout, @NonNull TextView enableText,
      @NonNull TextView orderPrimaryTv, @NonNull SwitchCompat orderSwitchBtn,
      @NonNull TextView systemPrimaryTv, @NonNull SwitchCompat systemSwitchBtn,
      @NonNull ToolbarLightBinding toolbarLayout) {
    this.rootView = rootView;
    this.campaignPrimaryTv = campaignPrimaryTv;
    this.campaignSwitchBtn = campaignSwitchBtn;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.emptyView = emptyView;
    this.enableBtn = enableBtn;
    this.enableNotifyLayout = enableNotifyLayout;
    this.enableText = enableText;
    this.orderPrimaryTv = orderPrimaryTv;
    this.orderSwitchBtn = orderSwitchBtn;
    this.systemPrimaryTv = systemPrimaryTv;
    this.systemSwitchBtn = systemSwitchBtn;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKtnotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must attach the root itself, for example by passing it to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKtnotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root in every case.
    // attachToParent true adds it to parent and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ktnotify_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKtnotifySettingBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and the first null ends the block. id still holds that view's
    // ID, which the exception after the block reports.
    missingId: {
      id = R.id.campaign_primary_tv;
      TextView campaignPrimaryTv = ViewBindings.findChildViewById(rootView, id);
      if (campaignPrimaryTv == null) {
        break missingId;
      }

      id = R.id.campaign_switch_btn;
      SwitchCompat campaignSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (campaignSwitchBtn == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }
      // The included divider's root view is passed to that layout's binding. This only runs after
      // the null check, so the bind call never gets null.
      DividerLightGreyPaddingBinding binding_divider1 = DividerLightGreyPaddingBinding.bind(divider1);

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }
      // The second divider uses the same included layout type, so a different ID picks which
      // instance is bound.
      DividerLightGreyPaddingBinding binding_divider2 = DividerLightGreyPaddingBinding.bind(divider2);

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.enableBtn;
      Chip enableBtn = ViewBindings.findChildViewById(rootView, id);
      if (enableBtn == null) {
        break missingId;
      }

      id = R.id.enableNotifyLayout;
      // A Group is found by ID like any view, so it must sit in the tree under rootView.
      Group enableNotifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableNotifyLayout == null) {
        break missingId;
      }

      id = R.id.enableText;
      TextView enableText = ViewBindings.findChildViewById(rootView, id);
      if (enableText == null) {
        break missingId;
      }

      id = R.id.order_primary_tv;
      TextView orderPrimaryTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPrimaryTv == null) {
        break missingId;
      }

      id = R.id.order_switch_Btn;
      SwitchCompat orderSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderSwitchBtn == null) {
        break missingId;
      }

      id = R.id.system_primary_tv;
      TextView systemPrimaryTv = ViewBindings.findChildViewById(rootView, id);
      if (systemPrimaryTv == null) {
        break missingId;
      }

      id = R.id.system_switch_btn;
      SwitchCompat systemSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (systemSwitchBtn == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The third included layout is bound here, so each include's own required children are
      // checked as well.
      ToolbarLightBinding binding_toolbarLayout = ToolbarLightBinding.bind(toolbarLayout);

      // Casts the root to LinearLayout; a layout whose root is of another type fails here with
      // ClassCastException.
      return new ActivityKtnotifySettingBinding((LinearLayout) rootView, campaignPrimaryTv,
          campaignSwitchBtn, binding_divider1, binding_divider2, emptyView, enableBtn,
          enableNotifyLayout, enableText, orderPrimaryTv, orderSwitchBtn, systemPrimaryTv,
          systemSwitchBtn, binding_toolbarLayout);
    }
    // Builds the exception message from the resource name of the failing ID, in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
