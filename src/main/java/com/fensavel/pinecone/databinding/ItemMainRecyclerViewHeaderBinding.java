/*
 * Holds typed references to the views of the item_main_recycler_view_header layout, so callers can
 * reach them without doing their own id lookups. Either inflate method builds the view tree from
 * that layout and hands its root to bind. bind looks up every required view by id below that root,
 * wraps the topBanner view in a HeaderLoopingAdvertBinding, and passes everything to the private
 * constructor. The resulting object holds only final view references, so it always reflects the
 * single tree it was bound to. If any required view is missing, bind throws instead of returning a
 * partly filled binding.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

/**
 * Instances come only from bind, because the constructor is private; bind confirms each view is
 * non-null before it calls the constructor, so every field is set when construction finishes.
 */
public final class ItemMainRecyclerViewHeaderBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, which bind casts to LinearLayout; outside code reaches it
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both RecyclerViews are bound as plain widgets; nothing here sets their adapters or layout
   * managers, so whoever uses this binding must supply them.
   */
  @NonNull
  public final RecyclerView adSpecialRecyclerView;

  @NonNull
  public final RecyclerView adThemeRecyclerView;

  /**
   * asMargin, like dsMargin and specialMargin, is bound as a plain View, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View asMargin;

  /**
   * box1Img through box4Img are typed as AppCompatImageView; if the layout used a different widget
   * class for one of them, the typed lookup in bind would throw ClassCastException at runtime.
   */
  @NonNull
  public final AppCompatImageView box1Img;

  @NonNull
  public final AppCompatImageView box2Img;

  @NonNull
  public final AppCompatImageView box3Img;

  @NonNull
  public final AppCompatImageView box4Img;

  /**
   * This is the androidx GridLayout, not android.widget.GridLayout; the layout file must use the
   * same class, or the typed lookup fails.
   */
  @NonNull
  public final GridLayout boxLayout;

  /**
   * boxLayout1 is a RelativeLayout, while boxLayout2 to boxLayout4 are LinearLayouts, so code that
   * handles all four alike has to use a common supertype such as ViewGroup.
   */
  @NonNull
  public final RelativeLayout boxLayout1;

  @NonNull
  public final TextView boxLayout1PrimaryText;

  @NonNull
  public final TextView boxLayout1SecondaryText;

  @NonNull
  public final LinearLayout boxLayout2;

  @NonNull
  public final TextView boxLayout2PrimaryText;

  @NonNull
  public final TextView boxLayout2SecondaryText;

  @NonNull
  public final LinearLayout boxLayout3;

  @NonNull
  public final TextView boxLayout3PrimaryText;

  @NonNull
  public final TextView boxLayout3SecondaryText;

  @NonNull
  public final LinearLayout boxLayout4;

  @NonNull
  public final TextView boxLayout4PrimaryText;

  @NonNull
  public final TextView boxLayout4SecondaryText;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final AppCompatImageView dailySaleHeaderBackground;

  @NonNull
  public final TextView dailySaleLabel;

  @NonNull
  public final ConstraintLayout dailySaleLayout;

  @NonNull
  public final RecyclerView dailySaleRecyclerView;

  @NonNull
  public final TextView dailySneakPeek;

  /**
   * A ConstraintLayout Group is not drawn itself; it applies its visibility to the views it
   * references, so changing it shows or hides those views together.
   */
  @NonNull
  public final Group dsCountDownLayout;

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
  public final AppCompatImageView specialBackground;

  @NonNull
  public final AppCompatImageView specialEventAdvert;

  @NonNull
  public final View specialMargin;

  @NonNull
  public final TextView thirdColon;

  /**
   * topBanner is not a view but a nested binding built from the included layout, so its child
   * views are reached through topBanner's own fields.
   */
  @NonNull
  public final HeaderLoopingAdvertBinding topBanner;

  /**
   * Only stores the references it is given and does no lookups or checks, relying on bind to have
   * confirmed each one is non-null.
   */
  private ItemMainRecyclerViewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView adSpecialRecyclerView, @NonNull RecyclerView adThemeRecyclerView,
      @NonNull View asMargin, @NonNull AppCompatImageView box1Img,
      @NonNull AppCompatImageView box2Img, @NonNull AppCompatImageView box3Img,
      @NonNull AppCompatImageView box4Img, @NonNull GridLayout boxLayout,
      @NonNull RelativeLayout boxLayout1, @NonNull TextView boxLayout1PrimaryText,
      @NonNull TextView boxLayout1SecondaryText, @NonNull LinearLayout boxLayout2,
      @NonNull TextView boxLayout2PrimaryText, @NonNull TextView boxLayout2SecondaryText,
      @NonNull LinearLayout boxLayout3, @NonNull TextView boxLayout3PrimaryText,
      @NonNull TextView boxLayout3SecondaryText, @NonNull LinearLayout boxLayout4,
      @NonNull TextView boxLayout4PrimaryText, @NonNull TextView boxLayout4SecondaryText,
      @NonNull ImageView calendarIcon, @NonNull AppCompatImageView dailySaleHeaderBackground,
      @NonNull TextView dailySaleLabel, @NonNull ConstraintLayout dailySaleLayout,
      @NonNull RecyclerView dailySaleRecyclerView, @NonNull TextView dailySneakPeek,
      @NonNull Group dsCountDownLayout, @NonNull View dsMargin, @NonNull TextView dshour,
      @NonNull TextView dsmin, @NonNull TextView dsmsec, @NonNull TextView dssec,
      @NonNull TextView firstColon, @NonNull TextView moreDailySale, @NonNull TextView secondColon,
      @NonNull AppCompatImageView specialBackground,
      @NonNull AppCompatImageView specialEventAdvert, @NonNull View specialMargin,
      @NonNull TextView thirdColon, @NonNull HeaderLoopingAdvertBinding topBanner) {
    this.rootView = rootView;
    this.adSpecialRecyclerView = adSpecialRecyclerView;
    this.adThemeRecyclerView = adThemeRecyclerView;
    this.asMargin = asMargin;
    this.box1Img = box1Img;
    this.box2Img = box2Img;
    this.box3Img = box3Img;
    this.box4Img = box4Img;
    this.boxLayout = boxLayout;
    this.boxLayout1 = boxLayout1;
    this.boxLayout1PrimaryText = boxLayout1PrimaryText;
    this.boxLayout1SecondaryText = boxLayout1SecondaryText;
    this.boxLayout2 = boxLayout2;
    this.boxLayout2PrimaryText = boxLayout2PrimaryText;
    this.boxLayout2SecondaryText = boxLayout2SecondaryText;
    this.boxLayout3 = boxLayout3;
    this.boxLayout3PrimaryText = boxLayout3PrimaryText;
    this.boxLayout3SecondaryText = boxLayout3SecondaryText;
    this.boxLayout4 = boxLayout4;
    this.boxLayout4PrimaryText = boxLayout4PrimaryText;
    this.boxLayout4SecondaryText = boxLayout4SecondaryText;
    this.calendarIcon = calendarIcon;
    this.dailySaleHeaderBackground = dailySaleHeaderBackground;
    this.dailySaleLabel = dailySaleLabel;
    this.dailySaleLayout = dailySaleLayout;
    this.dailySaleRecyclerView = dailySaleRecyclerView;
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
    this.specialBackground = specialBackground;
    this.specialEventAdvert = specialEventAdvert;
    this.specialMargin = specialMargin;
    this.thirdColon = thirdColon;
    this.topBanner = topBanner;
  }

  /**
   * Returns the same LinearLayout that was passed to the constructor, the top of the bound tree
   * that callers attach or display.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the layout params
   * declared on the layout's root element are not applied, and the root is left unattached.
   */
  @NonNull
  public static ItemMainRecyclerViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is used to build the root's layout params; attachToParent true
   * requires a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static ItemMainRecyclerViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so inflate returns the layout's own root rather
    // than parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_main_recycler_view_header, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps root, not parent, as the view handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout and must be a LinearLayout; a different root type
   * makes the cast at construction throw ClassCastException.
   */
  @NonNull
  public static ItemMainRecyclerViewHeaderBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so it still names that view after a break; for example, if
      // adSpecialRecyclerView is found but adThemeRecyclerView is not, the block exits with id
      // equal to R.id.adThemeRecyclerView, and the message names that view.
      id = R.id.adSpecialRecyclerView;
      // findChildViewById returns null when no view with this id exists below rootView; its result
      // is cast to the local's type, so a view of another class under the same id throws
      // ClassCastException rather than breaking out.
      RecyclerView adSpecialRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (adSpecialRecyclerView == null) {
        break missingId;
      }

      id = R.id.adThemeRecyclerView;
      RecyclerView adThemeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (adThemeRecyclerView == null) {
        break missingId;
      }

      id = R.id.asMargin;
      View asMargin = ViewBindings.findChildViewById(rootView, id);
      if (asMargin == null) {
        break missingId;
      }

      id = R.id.box1Img;
      AppCompatImageView box1Img = ViewBindings.findChildViewById(rootView, id);
      if (box1Img == null) {
        break missingId;
      }

      id = R.id.box2Img;
      AppCompatImageView box2Img = ViewBindings.findChildViewById(rootView, id);
      if (box2Img == null) {
        break missingId;
      }

      id = R.id.box3Img;
      AppCompatImageView box3Img = ViewBindings.findChildViewById(rootView, id);
      if (box3Img == null) {
        break missingId;
      }

      id = R.id.box4Img;
      AppCompatImageView box4Img = ViewBindings.findChildViewById(rootView, id);
      if (box4Img == null) {
        break missingId;
      }

      id = R.id.boxLayout;
      GridLayout boxLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout == null) {
        break missingId;
      }

      // Several resource ids use underscore names, such as box_layout_1, daily_sale_label and
      // first_colon, while their fields are camelCase; a search for one spelling will not find the
      // other.
      id = R.id.box_layout_1;
      RelativeLayout boxLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout1 == null) {
        break missingId;
      }

      id = R.id.boxLayout1PrimaryText;
      TextView boxLayout1PrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout1PrimaryText == null) {
        break missingId;
      }

      id = R.id.boxLayout1SecondaryText;
      TextView boxLayout1SecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout1SecondaryText == null) {
        break missingId;
      }

      id = R.id.box_layout_2;
      LinearLayout boxLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout2 == null) {
        break missingId;
      }

      id = R.id.boxLayout2PrimaryText;
      TextView boxLayout2PrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout2PrimaryText == null) {
        break missingId;
      }

      id = R.id.boxLayout2SecondaryText;
      TextView boxLayout2SecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout2SecondaryText == null) {
        break missingId;
      }

      id = R.id.box_layout_3;
      LinearLayout boxLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout3 == null) {
        break missingId;
      }

      id = R.id.boxLayout3PrimaryText;
      TextView boxLayout3PrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout3PrimaryText == null) {
        break missingId;
      }

      id = R.id.boxLayout3SecondaryText;
      TextView boxLayout3SecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout3SecondaryText == null) {
        break missingId;
      }

      id = R.id.box_layout_4;
      LinearLayout boxLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout4 == null) {
        break missingId;
      }

      id = R.id.boxLayout4PrimaryText;
      TextView boxLayout4PrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout4PrimaryText == null) {
        break missingId;
      }

      id = R.id.boxLayout4SecondaryText;
      TextView boxLayout4SecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout4SecondaryText == null) {
        break missingId;
      }

      id = R.id.calendarIcon;
      ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.dailySaleHeaderBackground;
      AppCompatImageView dailySaleHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (dailySaleHeaderBackground == null) {
        break missingId;
      }

      id = R.id.daily_sale_label;
      TextView dailySaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (dailySaleLabel == null) {
        break missingId;
      }

      id = R.id.dailySaleLayout;
      ConstraintLayout dailySaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailySaleLayout == null) {
        break missingId;
      }

      id = R.id.dailySaleRecyclerView;
      RecyclerView dailySaleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dailySaleRecyclerView == null) {
        break missingId;
      }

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

      id = R.id.first_colon;
      TextView firstColon = ViewBindings.findChildViewById(rootView, id);
      if (firstColon == null) {
        break missingId;
      }

      id = R.id.moreDailySale;
      TextView moreDailySale = ViewBindings.findChildViewById(rootView, id);
      if (moreDailySale == null) {
        break missingId;
      }

      id = R.id.second_colon;
      TextView secondColon = ViewBindings.findChildViewById(rootView, id);
      if (secondColon == null) {
        break missingId;
      }

      id = R.id.specialBackground;
      AppCompatImageView specialBackground = ViewBindings.findChildViewById(rootView, id);
      if (specialBackground == null) {
        break missingId;
      }

      id = R.id.specialEventAdvert;
      AppCompatImageView specialEventAdvert = ViewBindings.findChildViewById(rootView, id);
      if (specialEventAdvert == null) {
        break missingId;
      }

      id = R.id.specialMargin;
      View specialMargin = ViewBindings.findChildViewById(rootView, id);
      if (specialMargin == null) {
        break missingId;
      }

      id = R.id.third_colon;
      TextView thirdColon = ViewBindings.findChildViewById(rootView, id);
      if (thirdColon == null) {
        break missingId;
      }

      // Looked up as a plain View, because typed access to its contents comes from the nested
      // binding built next.
      id = R.id.topBanner;
      View topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }
      // The wrap happens only after every other lookup has succeeded, so a missing view elsewhere
      // is reported before the included layout is bound.
      HeaderLoopingAdvertBinding binding_topBanner = HeaderLoopingAdvertBinding.bind(topBanner);

      // The cast of rootView to LinearLayout happens here, after all lookups, so a wrong root type
      // surfaces only once every id has been found.
      return new ItemMainRecyclerViewHeaderBinding((LinearLayout) rootView, adSpecialRecyclerView,
          adThemeRecyclerView, asMargin, box1Img, box2Img, box3Img, box4Img, boxLayout, boxLayout1,
          boxLayout1PrimaryText, boxLayout1SecondaryText, boxLayout2, boxLayout2PrimaryText,
          boxLayout2SecondaryText, boxLayout3, boxLayout3PrimaryText, boxLayout3SecondaryText,
          boxLayout4, boxLayout4PrimaryText, boxLayout4SecondaryText, calendarIcon,
          dailySaleHeaderBackground, dailySaleLabel, dailySaleLayout, dailySaleRecyclerView,
          dailySneakPeek, dsCountDownLayout, dsMargin, dshour, dsmin, dsmsec, dssec, firstColon,
          moreDailySale, secondColon, specialBackground, specialEventAdvert, specialMargin,
          thirdColon, binding_topBanner);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a binding with an
    // unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
