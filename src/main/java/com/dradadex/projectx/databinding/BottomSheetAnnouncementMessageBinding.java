/*
 * Gives typed access to the views of the bottom_sheet_announcement_message layout: two text views,
 * a ConstraintLayout around the title and a close ImageView. Every static inflate and bind method
 * ends in ViewDataBinding's inflateInternal or bind with that layout id. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(). No bindable variables are
 * declared here.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class BottomSheetAnnouncementMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView announcement;

  @NonNull
  public final TextView announcementTitle;

  @NonNull
  public final ConstraintLayout announcementTitleLayout;

  @NonNull
  public final ImageView closeImg;

  /**
   * The fields are final and assigned once from the views the subclass has located, in this
   * parameter order.
   */
  protected BottomSheetAnnouncementMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView announcement, TextView announcementTitle,
      ConstraintLayout announcementTitleLayout, ImageView closeImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announcement = announcement;
    this.announcementTitle = announcementTitle;
    this.announcementTitleLayout = announcementTitleLayout;
    this.closeImg = closeImg;
  }

  @NonNull
  public static BottomSheetAnnouncementMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAnnouncementMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAnnouncementMessageBinding>inflateInternal(inflater, R.layout.bottom_sheet_announcement_message, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetAnnouncementMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAnnouncementMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is returned without being attached.
    return ViewDataBinding.<BottomSheetAnnouncementMessageBinding>inflateInternal(inflater, R.layout.bottom_sheet_announcement_message, null, false, component);
  }

  public static BottomSheetAnnouncementMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetAnnouncementMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an already inflated view instead of creating one, and casts the result to this
    // type.
    return (BottomSheetAnnouncementMessageBinding)bind(component, view, R.layout.bottom_sheet_announcement_message);
  }
}
