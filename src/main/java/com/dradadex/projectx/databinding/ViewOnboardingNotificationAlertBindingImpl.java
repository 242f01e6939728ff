/*
 * Drives the onboarding notification alert from one flag. setIsFromBuy123 stores the value, marks
 * bit 0x1 dirty and requests a rebind. executeBindings then picks, for true or false, the alert
 * image, the title string, the two button backgrounds and the text colors. The constructor maps
 * six views, clears their binding tags and calls invalidateAll, so the first pass runs even if the
 * setter is never called. Each method that touches mDirtyFlags does so under the object's lock.
 */
package com.dradadex.projectx.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.BindAdapterKt;

public class ViewOnboardingNotificationAlertBindingImpl extends ViewOnboardingNotificationAlertBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only allowAnimationImg is found by id, in slot 5, and executeBindings never touches it. The
    // root in slot 0 and slots 1 to 4 are located by mapBindings from their binding tags.
    sViewsWithIds.put(R.id.allowAnimationImg, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ViewOnboardingNotificationAlertBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ViewOnboardingNotificationAlertBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot order differs from parameter order: the animation image comes from slot 5, while the
    // buttons come from slots 3 and 4.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (TextView) bindings[2]
        , (AppCompatImageView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    // Clears the tags mapBindings used to find the bound views.
    this.alertImg.setTag(null);
    this.alertTitle.setTag(null);
    this.btnAllow.setTag(null);
    this.btnNotAllow.setTag(null);
    // The root ConstraintLayout is kept privately; no field in the parent class exposes it.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings. If the flag is still null when it runs, safeUnbox
    // yields false and the pcone resources are used.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 falls inside the 0x3 mask tested in executeBindings, so a full invalidation rebuilds
        // every view just like a flag change.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.isFromBuy123 == variableId) {
      setIsFromBuy123((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsFromBuy123(@Nullable Boolean IsFromBuy123) {
    this.mIsFromBuy123 = IsFromBuy123;
    synchronized(this) {
        // Marks the flag change under the lock. notifyPropertyChanged then tells observers of this
        // binding, and requestRebind schedules executeBindings.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isFromBuy123);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshots and clears the flags in one locked step. A setter call during this pass
        // therefore sets a fresh bit and leads to another rebind instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Boolean isFromBuy123 = mIsFromBuy123;
    // safeUnbox turns a null flag into false, so null takes the pcone branch everywhere below.
    boolean androidxDatabindingViewDataBindingSafeUnboxIsFromBuy123 = false;
    int buy123PconeAlertImgRemitImgJavaLangObjectNullValue2 = 0;
    int buy123PconeAlertImgRemitImgJavaLangObjectNullValue1 = 0;
    int buy123PconeAlertImgRemitImgJavaLangObjectNullValue = 0;
    java.lang.String buy123PconeAlertTitleSystemResourcesStringOnboardingNotificationAlertTitleBuy123AlertTitleSystemResourcesStringOnboardingNotificationAlertTitlePcone = null;
    Drawable buy123PconeBtnNotAllowAndroidxAppcompatContentResResourcesGetDrawableBtnNotAllowGetContextBgPermissionAlertNotAllowBtnBuy123BgPermissionAlertNotAllowBtnPcone = null;
    Drawable buy123PconeBtnAllowAndroidxAppcompatContentResResourcesGetDrawableBtnAllowGetContextBgPermissionAlertAllowBtnBuy123BgPermissionAlertAllowBtnPcone = null;

    // 0x3 covers both the flag-change bit 0x1 and the invalidate bit 0x2; with neither set, all
    // views keep their current values.
    if ((dirtyFlags & 0x3L) != 0) {

            // read androidx.databinding.ViewDataBinding.safeUnbox(isFromBuy123)
            androidxDatabindingViewDataBindingSafeUnboxIsFromBuy123 = ViewDataBinding.safeUnbox(isFromBuy123);
        if((dirtyFlags & 0x3L) != 0) {
            // Adds branch bits to the local copy only: 0x2a8 contains 0x20, and 0x154 contains
            // 0x10, which select the image id read below. For example, a true flag set by
            // setIsFromBuy123 turns 0x1 into 0x2a9, so the 0x20 block loads
            // notification_alert_buy123.
            if(androidxDatabindingViewDataBindingSafeUnboxIsFromBuy123) {
                    dirtyFlags |= 0x2a8L;
            }
            else {
                    dirtyFlags |= 0x154L;
            }
        }

        // read isFromBuy123 ? @drawable/bg_permission_alert_not_allow_btn_buy123 : @drawable/bg_permission_alert_not_allow_btn_pcone
        buy123PconeBtnNotAllowAndroidxAppcompatContentResResourcesGetDrawableBtnNotAllowGetContextBgPermissionAlertNotAllowBtnBuy123BgPermissionAlertNotAllowBtnPcone = AppCompatResources.getDrawable(btnNotAllow.getContext(), androidxDatabindingViewDataBindingSafeUnboxIsFromBuy123 ? R.drawable.bg_permission_alert_not_allow_btn_buy123 : R.drawable.bg_permission_alert_not_allow_btn_pcone);
        // read alertTitle.getResources().getString(isFromBuy123 ? R.string.onboarding_notification_alert_title_buy123 : R.string.onboarding_notification_alert_title_pcone)
        buy123PconeAlertTitleSystemResourcesStringOnboardingNotificationAlertTitleBuy123AlertTitleSystemResourcesStringOnboardingNotificationAlertTitlePcone = alertTitle.getResources().getString(androidxDatabindingViewDataBindingSafeUnboxIsFromBuy123 ? R.string.onboarding_notification_alert_title_buy123 : R.string.onboarding_notification_alert_title_pcone);
        // read isFromBuy123 ? @drawable/bg_permission_alert_allow_btn_buy123 : @drawable/bg_permission_alert_allow_btn_pcone
        buy123PconeBtnAllowAndroidxAppcompatContentResResourcesGetDrawableBtnAllowGetContextBgPermissionAlertAllowBtnBuy123BgPermissionAlertAllowBtnPcone = AppCompatResources.getDrawable(btnAllow.getContext(), androidxDatabindingViewDataBindingSafeUnboxIsFromBuy123 ? R.drawable.bg_permission_alert_allow_btn_buy123 : R.drawable.bg_permission_alert_allow_btn_pcone);
    }
    // Only one of 0x20 and 0x10 was added above, so only the image id that the ternary below picks
    // is read.
    if ((dirtyFlags & 0x20L) != 0) {

            // read @drawable/notification_alert_buy123
            buy123PconeAlertImgRemitImgJavaLangObjectNullValue2 = R.drawable.notification_alert_buy123;
    }
    if ((dirtyFlags & 0x10L) != 0) {

            // read @drawable/notification_alert_pcone
            buy123PconeAlertImgRemitImgJavaLangObjectNullValue1 = R.drawable.notification_alert_pcone;
    }

    // Chooses the image id with the same unboxed flag; the variable left unread stays 0 but is
    // never the one chosen.
    if ((dirtyFlags & 0x3L) != 0) {

            // read isFromBuy123 ? @drawable/notification_alert_buy123 : @drawable/notification_alert_pcone
            buy123PconeAlertImgRemitImgJavaLangObjectNullValue = ((androidxDatabindingViewDataBindingSafeUnboxIsFromBuy123) ? (buy123PconeAlertImgRemitImgJavaLangObjectNullValue2) : (buy123PconeAlertImgRemitImgJavaLangObjectNullValue1));
    }

    // All five bound views are updated together whenever the flag changes or the binding is
    // invalidated.
    if ((dirtyFlags & 0x3L) != 0) {

        this.alertImg.setImageResource(buy123PconeAlertImgRemitImgJavaLangObjectNullValue);
        TextViewBindingAdapter.setText(this.alertTitle, buy123PconeAlertTitleSystemResourcesStringOnboardingNotificationAlertTitleBuy123AlertTitleSystemResourcesStringOnboardingNotificationAlertTitlePcone);
        // setThemeTextColor receives the unboxed flag, so the title and both buttons take their
        // text color from the same true-or-false choice.
        BindAdapterKt.setThemeTextColor(this.alertTitle, androidxDatabindingViewDataBindingSafeUnboxIsFromBuy123);
        ViewBindingAdapter.setBackground(this.btnAllow, buy123PconeBtnAllowAndroidxAppcompatContentResResourcesGetDrawableBtnAllowGetContextBgPermissionAlertAllowBtnBuy123BgPermissionAlertAllowBtnPcone);
        BindAdapterKt.setThemeTextColor(this.btnAllow, androidxDatabindingViewDataBindingSafeUnboxIsFromBuy123);
        ViewBindingAdapter.setBackground(this.btnNotAllow, buy123PconeBtnNotAllowAndroidxAppcompatContentResResourcesGetDrawableBtnNotAllowGetContextBgPermissionAlertNotAllowBtnBuy123BgPermissionAlertNotAllowBtnPcone);
        BindAdapterKt.setThemeTextColor(this.btnNotAllow, androidxDatabindingViewDataBindingSafeUnboxIsFromBuy123);
    }
  }
  // dirty flag: 0x1 isFromBuy123 changed, 0x2 invalidateAll
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
