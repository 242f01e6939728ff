/*
 * Gives typed access to the views of the item_limit_sale_header layout. Either inflate overload
 * builds the tree and passes its root to bind. bind checks each required child by id in a fixed
 * order, stops at the first one missing and throws with its resource name. Otherwise it hands all
 * views to the private constructor. The root ConstraintLayout is exposed both through getRoot and
 * as dailySaleLayout, so both refer to the same view object. The fields are final, so a binding
 * always reflects the tree it was created from.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemLimitSaleHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dailySaleHeaderBackground;

  @NonNull
  public final TextView dailySaleLabel;

  @NonNull
  public final ConstraintLayout dailySaleLayout;

  @NonNull
  public final TextView dailySneakPeek;

  /**
   * A ConstraintLayout Group is a helper, not a drawn view; changing its visibility affects the
   * views it references.
   */
  @NonNull
  public final Group dsCountDownLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dsMargin;

  @NonNull
  public final TextView dshour;

  @NonNull
  public final TextView dsmin;

  @NonNull
  public final TextView dsmsec;

  @NonNull
  public final TextView dssec;

  @NonNull
  public final TextView firstColon;

  @NonNull
  public final TextView moreDailySale;

  @NonNull
  public final TextView secondColon;

  @NonNull
  public final TextView thirdColon;

  private ItemLimitSaleHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dailySaleHeaderBackground, @NonNull TextView dailySaleLabel,
      @NonNull ConstraintLayout dailySaleLayout, @NonNull TextView dailySneakPeek,
      @NonNull Group dsCountDownLayout, @NonNull View dsMargin, @NonNull TextView dshour,
      @NonNull TextView dsmin, @NonNull TextView dsmsec, @NonNull TextView dssec,
      @NonNull TextView firstColon, @NonNull TextView moreDailySale, @NonNull TextView secondColon,
      @NonNull TextView thirdColon) {
    this.rootView = rootView;
    this.dailySaleHeaderBackground = dailySaleHeaderBackground;
    this.dailySaleLabel = dailySaleLabel;
    this.dailySaleLayout = dailySaleLayout;
    this.dailySneakPeek = dailySneakPeek;
    this.dsCountDownLayout = dsCountDownLayout;
    this.dsMargin = dsMargin;
    this.dshour = dshour;
    this.dsmin = dsmin;
    this.dsmsec = dsmsec;
    this.dssec = dssec;
    this.firstColon = firstColon;
    this.moreDailySale = moreDailySale;
    this.secondColon = secondColon;
    this.thirdColon = thirdColon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLimitSaleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLimitSaleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The view is added below instead, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_limit_sale_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLimitSaleHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.daily_sale_header_background;
      // The lookup is generic, so a view of another type with this id would fail with
      // ClassCastException at this assignment rather than reaching the missing-id path.
      AppCompatImageView dailySaleHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (dailySaleHeaderBackground == null) {
        break missingId;
      }

      id = R.id.daily_sale_label;
      TextView dailySaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (dailySaleLabel == null) {
        break missingId;
      }

      // dailySaleLayout is taken from the root by a cast instead of a lookup, so it can never
      // trigger the missing-view exception. A root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout dailySaleLayout = (ConstraintLayout) rootView;

      id = R.id.dailySneakPeek;
      TextView dailySneakPeek = ViewBindings.findChildViewById(rootView, id);
      if (dailySneakPeek == null) {
        break missingId;
      }

      id = R.id.dsCountDownLayout;
      Group dsCountDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (dsCountDownLayout == null) {
        break missingId;
      }

      id = R.id.dsMargin;
      View dsMargin = ViewBindings.findChildViewById(rootView, id);
      if (dsMargin == null) {
        break missingId;
      }

      id = R.id.dshour;
      TextView dshour = ViewBindings.findChildViewById(rootView, id);
      if (dshour == null) {
        break missingId;
      }

      id = R.id.dsmin;
      TextView dsmin = ViewBindings.findChildViewById(rootView, id);
      if (dsmin == null) {
        break missingId;
      }

      id = R.id.dsmsec;
      TextView dsmsec = ViewBindings.findChildViewById(rootView, id);
      if (dsmsec == null) {
        break missingId;
      }

      id = R.id.dssec;
      TextView dssec = ViewBindings.findChildViewById(rootView, id);
      if (dssec == null) {
        break missingId;
      }

      // The separators are required too: removing one from the layout makes bind throw, even
      // though nothing here uses them beyond storing them.
      id = R.id.first_colon;
      TextView firstColon = ViewBindings.findChildViewById(rootView, id);
      if (firstColon == null) {
        break missingId;
      }

      id = R.id.more_daily_sale;
      TextView moreDailySale = ViewBindings.findChildViewById(rootView, id);
      if (moreDailySale == null) {
        break missingId;
      }

      id = R.id.second_colon;
      TextView secondColon = ViewBindings.findChildViewById(rootView, id);
      if (secondColon == null) {
        break missingId;
      }

      id = R.id.third_colon;
      TextView thirdColon = ViewBindings.findChildViewById(rootView, id);
      if (thirdColon == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. The first argument and
      // dailySaleLayout are the same root view.
      return new ItemLimitSaleHeaderBinding((ConstraintLayout) rootView, dailySaleHeaderBackground,
          dailySaleLabel, dailySaleLayout, dailySneakPeek, dsCountDownLayout, dsMargin, dshour,
          dsmin, dsmsec, dssec, firstColon, moreDailySale, secondColon, thirdColon);
    }
    // e.g. "com.fensavel.pinecone:id/daily_sale_label" when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
