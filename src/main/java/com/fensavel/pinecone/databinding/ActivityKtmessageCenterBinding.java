/*
 * Collects the views of the activity_ktmessage_center layout into one object built by bind. The
 * layout repeats one row pattern three times: a container, an icon, an arrow, two texts and an
 * unread Chip. Alongside these rows sit an app bar, a list view, a header container, and an
 * included header layout held as its own binding. inflate creates the tree and passes its root to
 * bind, which resolves every child by id and throws on the first one absent, so a returned
 * instance has every field set.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aspsine.irecyclerview.IRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.fensavel.pinecone.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every public field
 * refers to a view inside the same root.
 */
public final class ActivityKtmessageCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView campaignArrow;

  @NonNull
  public final TextView campaignPrimaryText;

  @NonNull
  public final TextView campaignSecondaryText;

  /**
   * Typed as Chip rather than TextView, as are orderUnreadText and systemUnreadText, so Chip
   * methods are available on them without a cast.
   */
  @NonNull
  public final Chip campaignUnreadText;

  @NonNull
  public final FrameLayout guessYouLikeHeader;

  /**
   * A binding for the included header layout rather than a view; its root and inner views come
   * from that object's fields.
   */
  @NonNull
  public final HeaderLoopingAdvertBinding headerLoopingAdvert;

  @NonNull
  public final AppCompatImageView icCampaign;

  @NonNull
  public final AppCompatImageView icOrder;

  @NonNull
  public final AppCompatImageView icSystem;

  @NonNull
  public final RelativeLayout itemCampaign;

  @NonNull
  public final RelativeLayout itemOrder;

  @NonNull
  public final RelativeLayout itemSystem;

  @NonNull
  public final ImageView orderArrow;

  @NonNull
  public final TextView orderPrimaryText;

  @NonNull
  public final TextView orderSecondaryText;

  @NonNull
  public final Chip orderUnreadText;

  /**
   * Typed as IRecyclerView, so that class's own methods are reachable without a cast.
   */
  @NonNull
  public final IRecyclerView recyclerView;

  @NonNull
  public final ImageView systemArrow;

  @NonNull
  public final TextView systemPrimaryText;

  @NonNull
  public final TextView systemSecondaryText;

  @NonNull
  public final Chip systemUnreadText;

  private ActivityKtmessageCenterBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView campaignArrow,
      @NonNull TextView campaignPrimaryText, @NonNull TextView campaignSecondaryText,
      @NonNull Chip campaignUnreadText, @NonNull FrameLayout guessYouLikeHeader,
      @NonNull HeaderLoopingAdvertBinding headerLoopingAdvert,
      @NonNull AppCompatImageView icCampaign, @NonNull AppCompatImageView icOrder,
      @NonNull AppCompatImageView icSystem, @NonNull RelativeLayout itemCampaign,
      @NonNull RelativeLayout itemOrder, @NonNull RelativeLayout itemSystem,
      @NonNull ImageView orderArrow, @NonNull TextView orderPrimaryText,
      @NonNull TextView orderSecondaryText, @NonNull Chip orderUnreadText,
      @NonNull IRecyclerView recyclerView, @NonNull ImageView systemArrow,
      @NonNull TextView systemPrimaryText, @NonNull TextView systemSecondaryText,
      @NonNull Chip systemUnreadText) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.campaignArrow = campaignArrow;
    this.campaignPrimaryText = campaignPrimaryText;
    this.campaignSecondaryText = campaignSecondaryText;
    this.campaignUnreadText = campaignUnreadText;
    this.guessYouLikeHeader = guessYouLikeHeader;
    this.headerLoopingAdvert = headerLoopingAdvert;
    this.icCampaign = icCampaign;
    this.icOrder = icOrder;
    this.icSystem = icSystem;
    this.itemCampaign = itemCampaign;
    this.itemOrder = itemOrder;
    this.itemSystem = itemSystem;
    this.orderArrow = orderArrow;
    this.orderPrimaryText = orderPrimaryText;
    this.orderSecondaryText = orderSecondaryText;
    this.orderUnreadText = orderUnreadText;
    this.recyclerView = recyclerView;
    this.systemArrow = systemArrow;
    this.systemPrimaryText = systemPrimaryText;
    this.systemSecondaryText = systemSecondaryText;
    this.systemUnreadText = systemUnreadText;
  }

  /**
   * Returns the same LinearLayout that bind received as rootView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKtmessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes yield no layout params, so a container that
    // adds the root later applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKtmessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value even when parent is set. The
    // optional addView below then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ktmessage_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKtmessageCenterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // If any lookup fails, control leaves this block before the return and falls through to the
    // error code after it; the only normal exit from the block is the return.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.campaign_arrow;
      ImageView campaignArrow = ViewBindings.findChildViewById(rootView, id);
      if (campaignArrow == null) {
        break missingId;
      }

      id = R.id.campaignPrimaryText;
      TextView campaignPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (campaignPrimaryText == null) {
        break missingId;
      }

      id = R.id.campaignSecondaryText;
      TextView campaignSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (campaignSecondaryText == null) {
        break missingId;
      }

      id = R.id.campaignUnreadText;
      Chip campaignUnreadText = ViewBindings.findChildViewById(rootView, id);
      if (campaignUnreadText == null) {
        break missingId;
      }

      id = R.id.guess_you_like_header;
      FrameLayout guessYouLikeHeader = ViewBindings.findChildViewById(rootView, id);
      if (guessYouLikeHeader == null) {
        break missingId;
      }

      // Only the included layout's root is found here; HeaderLoopingAdvertBinding.bind then wraps
      // it in that layout's own binding.
      id = R.id.headerLoopingAdvert;
      View headerLoopingAdvert = ViewBindings.findChildViewById(rootView, id);
      if (headerLoopingAdvert == null) {
        break missingId;
      }
      HeaderLoopingAdvertBinding binding_headerLoopingAdvert = HeaderLoopingAdvertBinding.bind(headerLoopingAdvert);

      id = R.id.ic_campaign;
      AppCompatImageView icCampaign = ViewBindings.findChildViewById(rootView, id);
      if (icCampaign == null) {
        break missingId;
      }

      id = R.id.ic_order;
      AppCompatImageView icOrder = ViewBindings.findChildViewById(rootView, id);
      if (icOrder == null) {
        break missingId;
      }

      id = R.id.ic_system;
      AppCompatImageView icSystem = ViewBindings.findChildViewById(rootView, id);
      if (icSystem == null) {
        break missingId;
      }

      id = R.id.item_campaign;
      RelativeLayout itemCampaign = ViewBindings.findChildViewById(rootView, id);
      if (itemCampaign == null) {
        break missingId;
      }

      id = R.id.item_order;
      RelativeLayout itemOrder = ViewBindings.findChildViewById(rootView, id);
      if (itemOrder == null) {
        break missingId;
      }

      id = R.id.item_system;
      RelativeLayout itemSystem = ViewBindings.findChildViewById(rootView, id);
      if (itemSystem == null) {
        break missingId;
      }

      id = R.id.order_arrow;
      ImageView orderArrow = ViewBindings.findChildViewById(rootView, id);
      if (orderArrow == null) {
        break missingId;
      }

      id = R.id.orderPrimaryText;
      TextView orderPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (orderPrimaryText == null) {
        break missingId;
      }

      id = R.id.orderSecondaryText;
      TextView orderSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (orderSecondaryText == null) {
        break missingId;
      }

      id = R.id.orderUnreadText;
      Chip orderUnreadText = ViewBindings.findChildViewById(rootView, id);
      if (orderUnreadText == null) {
        break missingId;
      }

      // The lookup is generic, so the cast to IRecyclerView happens at this assignment; a view of
      // another class under this id would throw ClassCastException here.
      id = R.id.recyclerView;
      IRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.system_arrow;
      ImageView systemArrow = ViewBindings.findChildViewById(rootView, id);
      if (systemArrow == null) {
        break missingId;
      }

      id = R.id.systemPrimaryText;
      TextView systemPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (systemPrimaryText == null) {
        break missingId;
      }

      id = R.id.systemSecondaryText;
      TextView systemSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (systemSecondaryText == null) {
        break missingId;
      }

      id = R.id.systemUnreadText;
      Chip systemUnreadText = ViewBindings.findChildViewById(rootView, id);
      if (systemUnreadText == null) {
        break missingId;
      }

      // Arguments must match the constructor's order, which is alphabetical by field name. Several
      // parameters share a type, for example six TextView and three Chip, so a misordered call
      // still compiles and binds the wrong views.
      return new ActivityKtmessageCenterBinding((LinearLayout) rootView, appbarLayout, campaignArrow,
          campaignPrimaryText, campaignSecondaryText, campaignUnreadText, guessYouLikeHeader,
          binding_headerLoopingAdvert, icCampaign, icOrder, icSystem, itemCampaign, itemOrder,
          itemSystem, orderArrow, orderPrimaryText, orderSecondaryText, orderUnreadText, recyclerView,
          systemArrow, systemPrimaryText, systemSecondaryText, systemUnreadText);
    }
    // Example: with every view up to recyclerView present but system_arrow absent, id holds
    // R.id.system_arrow, so the message names that id and the three lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so a caller never sees a partly built binding; the
    // exception also propagates out of inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
