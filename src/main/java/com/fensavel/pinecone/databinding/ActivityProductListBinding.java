/*
 * Wraps the product-list screen layout, whose root is a drawer, and exposes each required child
 * view as a public final field. Each inflate overload creates the view tree and passes its root to
 * bind. bind looks up twenty views by id in a fixed order, then either builds the holder or
 * throws, naming the first id it could not find. Once built, the holder keeps only these
 * references and never searches the hierarchy again, so callers read the drawer entries and count
 * indicators straight from its fields.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.fensavel.pinecone.R;

/**
 * Immutable holder: the private constructor sets every field once and only bind calls it, so any
 * instance holds a non-null reference in each field.
 */
public final class ActivityProductListBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and the drawerLayout field points to the same
   * object.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView cartCountIndicator;

  @NonNull
  public final TextView couponsCountIndicator;

  /**
   * Not found by id: bind casts the root itself, so this is the same object as rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView eventsCountIndicator;

  @NonNull
  public final TextView navAccount;

  @NonNull
  public final TextView navAddFBFans;

  @NonNull
  public final TextView navAddLineFans;

  @NonNull
  public final TextView navCategory;

  @NonNull
  public final TextView navCoupon;

  @NonNull
  public final NestedScrollView navDrawerScrollView;

  @NonNull
  public final TextView navEvents;

  @NonNull
  public final TextView navFavorite;

  @NonNull
  public final TextView navHistory;

  @NonNull
  public final TextView navLogout;

  @NonNull
  public final TextView navMyCart;

  @NonNull
  public final TextView navMyOrder;

  @NonNull
  public final TextView navPreferential;

  @NonNull
  public final TextView navService;

  @NonNull
  public final TextView navSubscribedStore;

  @NonNull
  public final TextView navVersion;

  @NonNull
  public final NavigationView navView;

  /**
   * Parameters arrive in field order and bind passes them by position, so any reordering here must
   * be matched in the call inside bind.
   */
  private ActivityProductListBinding(@NonNull DrawerLayout rootView,
      @NonNull TextView cartCountIndicator, @NonNull TextView couponsCountIndicator,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView eventsCountIndicator,
      @NonNull TextView navAccount, @NonNull TextView navAddFBFans,
      @NonNull TextView navAddLineFans, @NonNull TextView navCategory, @NonNull TextView navCoupon,
      @NonNull NestedScrollView navDrawerScrollView, @NonNull TextView navEvents,
      @NonNull TextView navFavorite, @NonNull TextView navHistory, @NonNull TextView navLogout,
      @NonNull TextView navMyCart, @NonNull TextView navMyOrder, @NonNull TextView navPreferential,
      @NonNull TextView navService, @NonNull TextView navSubscribedStore,
      @NonNull TextView navVersion, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.cartCountIndicator = cartCountIndicator;
    this.couponsCountIndicator = couponsCountIndicator;
    this.drawerLayout = drawerLayout;
    this.eventsCountIndicator = eventsCountIndicator;
    this.navAccount = navAccount;
    this.navAddFBFans = navAddFBFans;
    this.navAddLineFans = navAddLineFans;
    this.navCategory = navCategory;
    this.navCoupon = navCoupon;
    this.navDrawerScrollView = navDrawerScrollView;
    this.navEvents = navEvents;
    this.navFavorite = navFavorite;
    this.navHistory = navHistory;
    this.navLogout = navLogout;
    this.navMyCart = navMyCart;
    this.navMyOrder = navMyOrder;
    this.navPreferential = navPreferential;
    this.navService = navService;
    this.navSubscribedStore = navSubscribedStore;
    this.navVersion = navVersion;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it without adding
    // the view; the add happens just below, and only on request.
    View root = inflater.inflate(R.layout.activity_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing-id failure can leave the view already added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProductListBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Labeled block: any failed lookup breaks out past the return, so reaching the code after the
    // block always means exactly one id was not found.
    missingId: {
      id = R.id.cartCountIndicator;
      // A null result means no view with this id was found under the root.
      TextView cartCountIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cartCountIndicator == null) {
        break missingId;
      }

      id = R.id.couponsCountIndicator;
      TextView couponsCountIndicator = ViewBindings.findChildViewById(rootView, id);
      if (couponsCountIndicator == null) {
        break missingId;
      }

      // Cast, not looked up, so a root of another type throws ClassCastException here rather than
      // the missing-id error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.eventsCountIndicator;
      TextView eventsCountIndicator = ViewBindings.findChildViewById(rootView, id);
      if (eventsCountIndicator == null) {
        break missingId;
      }

      id = R.id.nav_account;
      TextView navAccount = ViewBindings.findChildViewById(rootView, id);
      if (navAccount == null) {
        break missingId;
      }

      id = R.id.nav_add_FB_fans;
      TextView navAddFBFans = ViewBindings.findChildViewById(rootView, id);
      if (navAddFBFans == null) {
        break missingId;
      }

      id = R.id.nav_add_line_fans;
      TextView navAddLineFans = ViewBindings.findChildViewById(rootView, id);
      if (navAddLineFans == null) {
        break missingId;
      }

      id = R.id.nav_category;
      TextView navCategory = ViewBindings.findChildViewById(rootView, id);
      if (navCategory == null) {
        break missingId;
      }

      id = R.id.nav_coupon;
      TextView navCoupon = ViewBindings.findChildViewById(rootView, id);
      if (navCoupon == null) {
        break missingId;
      }

      id = R.id.nav_drawer_scroll_view;
      // The generic lookup is cast to NestedScrollView at assignment; a view of a different type
      // under this id throws ClassCastException.
      NestedScrollView navDrawerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (navDrawerScrollView == null) {
        break missingId;
      }

      id = R.id.nav_events;
      TextView navEvents = ViewBindings.findChildViewById(rootView, id);
      if (navEvents == null) {
        break missingId;
      }

      id = R.id.nav_favorite;
      TextView navFavorite = ViewBindings.findChildViewById(rootView, id);
      if (navFavorite == null) {
        break missingId;
      }

      id = R.id.nav_history;
      TextView navHistory = ViewBindings.findChildViewById(rootView, id);
      if (navHistory == null) {
        break missingId;
      }

      id = R.id.nav_logout;
      TextView navLogout = ViewBindings.findChildViewById(rootView, id);
      if (navLogout == null) {
        break missingId;
      }

      id = R.id.nav_my_cart;
      TextView navMyCart = ViewBindings.findChildViewById(rootView, id);
      if (navMyCart == null) {
        break missingId;
      }

      id = R.id.nav_my_order;
      TextView navMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (navMyOrder == null) {
        break missingId;
      }

      id = R.id.nav_preferential;
      TextView navPreferential = ViewBindings.findChildViewById(rootView, id);
      if (navPreferential == null) {
        break missingId;
      }

      id = R.id.nav_service;
      TextView navService = ViewBindings.findChildViewById(rootView, id);
      if (navService == null) {
        break missingId;
      }

      id = R.id.nav_subscribedStore;
      TextView navSubscribedStore = ViewBindings.findChildViewById(rootView, id);
      if (navSubscribedStore == null) {
        break missingId;
      }

      id = R.id.nav_version;
      TextView navVersion = ViewBindings.findChildViewById(rootView, id);
      if (navVersion == null) {
        break missingId;
      }

      id = R.id.nav_view;
      // Last of the twenty lookups; construction is reached only when all of them succeed.
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // The root is cast again for rootView, so it and drawerLayout receive the same object.
      return new ActivityProductListBinding((DrawerLayout) rootView, cartCountIndicator,
          couponsCountIndicator, drawerLayout, eventsCountIndicator, navAccount, navAddFBFans,
          navAddLineFans, navCategory, navCoupon, navDrawerScrollView, navEvents, navFavorite,
          navHistory, navLogout, navMyCart, navMyOrder, navPreferential, navService,
          navSubscribedStore, navVersion, navView);
    }
    // id still holds the failed lookup; for example, if nav_logout is absent, getResourceName
    // returns the package-qualified name ending in id/nav_logout.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is raised as an exception whose message carries the resource name, never returned as
    // null, so the @NonNull return always holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
