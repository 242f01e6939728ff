/*
 * Binds the activity_ktmy_account layout, exposing twenty-four child references under a
 * RelativeLayout root. These are containers typed as RelativeLayout, text labels, image views, the
 * app bar, toolbar and scroll view, a CircleImageView avatar, and an included bottom bar bound as
 * its own BottomBarProductListNewBinding. inflate builds the tree and passes its root to bind,
 * which resolves each child by ID in a fixed order and stops at the first one absent, throwing a
 * NullPointerException that names it. A successful bind fills every field, so code holding an
 * instance needs no null checks.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.view.CircleImageView;

public final class ActivityKtmyAccountBinding implements ViewBinding {
  /**
   * Assigned from bind's cast, so the layout's outermost element must be a RelativeLayout, the
   * type getRoot also returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The eight RelativeLayout fields are only located by bind; it sets no listeners or content, so
   * any behavior is attached by the code that holds the binding.
   */
  @NonNull
  public final RelativeLayout accountHotLayout;

  @NonNull
  public final RelativeLayout accountKvcLayout;

  @NonNull
  public final RelativeLayout accountLinePointLayout;

  @NonNull
  public final RelativeLayout accountSettingLayout;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Typed as CircleImageView, so bind throws ClassCastException if the element under R.id.avatar
   * is of another class; the same holds for every typed field here.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final AppCompatImageView background;

  /**
   * Holds the nested binding built from the view found under R.id.bottom_bar, not that view
   * itself.
   */
  @NonNull
  public final BottomBarProductListNewBinding bottomBar;

  @NonNull
  public final AppCompatImageView checkInBtn;

  @NonNull
  public final RelativeLayout contactServiceLayout;

  /**
   * bind reads and writes no text; each TextView shows whatever the layout declares until other
   * code sets it.
   */
  @NonNull
  public final TextView couponTv;

  @NonNull
  public final TextView favoriteTv;

  /**
   * The banner image and its container are separate lookups under floating_banner_img and
   * floating_banner_layout; bind searches the whole tree for each and does not check that one is
   * inside the other.
   */
  @NonNull
  public final AppCompatImageView floatingBannerImg;

  @NonNull
  public final RelativeLayout floatingBannerLayout;

  @NonNull
  public final TextView historyTv;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final RelativeLayout myOrderLayout;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final RelativeLayout notifySettingLayout;

  @NonNull
  public final TextView registerTv;

  /**
   * Typed as a ConstraintLayout, so the element under R.id.secret_channel_entrance_btn must be
   * that class.
   */
  @NonNull
  public final ConstraintLayout secretChannelEntranceBtn;

  @NonNull
  public final TextView subscribedStoreTv;

  /**
   * bind only finds the Toolbar; nothing here installs it as the activity's action bar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView usernameTv;

  /**
   * Parameters follow the alphabetical order of the field names, and bind passes them in the same
   * order, so adding a view means changing the fields, this list and the call in bind together.
   */
  private ActivityKtmyAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout accountHotLayout, @NonNull RelativeLayout accountKvcLayout,
      @NonNull RelativeLayout accountLinePointLayout, @NonNull RelativeLayout accountSettingLayout,
      @NonNull AppBarLayout appbarLayout, @NonNull CircleImageView avatar,
      @NonNull AppCompatImageView background, @NonNull BottomBarProductListNewBinding bottomBar,
      @NonNull AppCompatImageView checkInBtn, @NonNull RelativeLayout contactServiceLayout,
      @NonNull TextView couponTv, @NonNull TextView favoriteTv,
      @NonNull AppCompatImageView floatingBannerImg, @NonNull RelativeLayout floatingBannerLayout,
      @NonNull TextView historyTv, @NonNull TextView loginTv,
      @NonNull RelativeLayout myOrderLayout, @NonNull NestedScrollView nestScrollView,
      @NonNull RelativeLayout notifySettingLayout, @NonNull TextView registerTv,
      @NonNull ConstraintLayout secretChannelEntranceBtn, @NonNull TextView subscribedStoreTv,
      @NonNull Toolbar toolbar, @NonNull TextView usernameTv) {
    this.rootView = rootView;
    this.accountHotLayout = accountHotLayout;
    this.accountKvcLayout = accountKvcLayout;
    this.accountLinePointLayout = accountLinePointLayout;
    this.accountSettingLayout = accountSettingLayout;
    this.appbarLayout = appbarLayout;
    this.avatar = avatar;
    this.background = background;
    this.bottomBar = bottomBar;
    this.checkInBtn = checkInBtn;
    this.contactServiceLayout = contactServiceLayout;
    this.couponTv = couponTv;
    this.favoriteTv = favoriteTv;
    this.floatingBannerImg = floatingBannerImg;
    this.floatingBannerLayout = floatingBannerLayout;
    this.historyTv = historyTv;
    this.loginTv = loginTv;
    this.myOrderLayout = myOrderLayout;
    this.nestScrollView = nestScrollView;
    this.notifySettingLayout = notifySettingLayout;
    this.registerTv = registerTv;
    this.secretChannelEntranceBtn = secretChannelEntranceBtn;
    this.subscribedStoreTv = subscribedStoreTv;
    this.toolbar = toolbar;
    this.usernameTv = usernameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKtmyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKtmyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false so inflate returns the layout root that bind casts; with true
    // it would return the parent. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_ktmy_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKtmyAccountBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, break out with its ID and report it.
    int id;
    missingId: {
      // The lookups follow the same alphabetical order, which fixes which ID the exception reports
      // when several are absent: with both login_tv and username_tv gone, login_tv is named
      // because it is checked first.
      id = R.id.account_hot_layout;
      RelativeLayout accountHotLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountHotLayout == null) {
        break missingId;
      }

      id = R.id.account_kvc_layout;
      RelativeLayout accountKvcLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountKvcLayout == null) {
        break missingId;
      }

      id = R.id.account_line_point_layout;
      RelativeLayout accountLinePointLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLinePointLayout == null) {
        break missingId;
      }

      id = R.id.account_setting_layout;
      RelativeLayout accountSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingLayout == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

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

      id = R.id.bottom_bar;
      // Fetched as a plain View because it is handed to the nested binding, which performs its own
      // lookups inside it.
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // Bound right away, before the later children are checked; if the nested bind throws, this
      // method ends at once, and any absent view later in the order is not reported.
      BottomBarProductListNewBinding binding_bottomBar = BottomBarProductListNewBinding.bind(bottomBar);

      id = R.id.check_in_btn;
      AppCompatImageView checkInBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkInBtn == null) {
        break missingId;
      }

      id = R.id.contact_service_layout;
      RelativeLayout contactServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactServiceLayout == null) {
        break missingId;
      }

      id = R.id.coupon_tv;
      TextView couponTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTv == null) {
        break missingId;
      }

      id = R.id.favorite_tv;
      TextView favoriteTv = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTv == null) {
        break missingId;
      }

      id = R.id.floating_banner_img;
      AppCompatImageView floatingBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (floatingBannerImg == null) {
        break missingId;
      }

      id = R.id.floating_banner_layout;
      RelativeLayout floatingBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingBannerLayout == null) {
        break missingId;
      }

      id = R.id.history_tv;
      TextView historyTv = ViewBindings.findChildViewById(rootView, id);
      if (historyTv == null) {
        break missingId;
      }

      id = R.id.login_tv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.my_order_layout;
      RelativeLayout myOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (myOrderLayout == null) {
        break missingId;
      }

      id = R.id.nest_scrollView;
      NestedScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.notify_setting_layout;
      RelativeLayout notifySettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifySettingLayout == null) {
        break missingId;
      }

      id = R.id.register_tv;
      TextView registerTv = ViewBindings.findChildViewById(rootView, id);
      if (registerTv == null) {
        break missingId;
      }

      id = R.id.secret_channel_entrance_btn;
      ConstraintLayout secretChannelEntranceBtn = ViewBindings.findChildViewById(rootView, id);
      if (secretChannelEntranceBtn == null) {
        break missingId;
      }

      id = R.id.subscribed_store_tv;
      TextView subscribedStoreTv = ViewBindings.findChildViewById(rootView, id);
      if (subscribedStoreTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.username_tv;
      TextView usernameTv = ViewBindings.findChildViewById(rootView, id);
      if (usernameTv == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups and the nested bind succeed; the cast then
      // requires a RelativeLayout root.
      return new ActivityKtmyAccountBinding((RelativeLayout) rootView, accountHotLayout,
          accountKvcLayout, accountLinePointLayout, accountSettingLayout, appbarLayout, avatar,
          background, binding_bottomBar, checkInBtn, contactServiceLayout, couponTv, favoriteTv,
          floatingBannerImg, floatingBannerLayout, historyTv, loginTv, myOrderLayout,
          nestScrollView, notifySettingLayout, registerTv, secretChannelEntranceBtn,
          subscribedStoreTv, toolbar, usernameTv);
    }
    // getResourceName gives the full resource name of the form package:id/entry, so the message
    // points at the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
