/*
 * Ties one commodity row layout to typed fields so callers reach its views without looking up ids
 * themselves. The inflate overloads build the view tree from the layout resource and hand its root
 * to bind. bind looks up each required child by id in a fixed order and returns a fully populated
 * instance, or throws on the first one that is absent, so a caller never gets a binding with a
 * null field. The nested item-detail section is wrapped in its own binding. The fields are final
 * and set once, so later layout changes need a fresh binding.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.dradadex.projectx.R;
import com.dradadex.projectx.item.RowOverlayImage;

/**
 * Callers get instances only through inflate or bind, never through the constructor.
 */
public final class RowListCommodityViewNewTypeBinding implements ViewBinding {
  /**
   * The view returned by getRoot; when built by bind it is the same object as
   * searchPageConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContentLayout;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final View divider;

  /**
   * A binding object rather than a view; the views of this nested section are reached through its
   * own fields.
   */
  @NonNull
  public final RowGridCommodityViewItemDetailBinding itemDetailLayout;

  @NonNull
  public final LinearLayoutCompat llServiceTag;

  @NonNull
  public final ConstraintLayout rewardTagContainer;

  @NonNull
  public final FlexboxLayout rewardTagFlexBoxLayout;

  /**
   * bind never looks this up by id; it is the root view itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout searchPageConstraintLayout;

  @NonNull
  public final ImageView searchPageFavoriteButtonImageView;

  @NonNull
  public final FlexboxLayout searchPageFeatureTagFlexBox;

  @NonNull
  public final TextView searchPageFinalPriceTextView;

  @NonNull
  public final RowOverlayImage searchPageImageView;

  @NonNull
  public final TextView searchPageItemNameTextView;

  @NonNull
  public final TextView searchPagePriceSuffixTextView;

  @NonNull
  public final ConstraintLayout searchPageRankingLayout;

  @NonNull
  public final TextView searchPageRankingTextView;

  @NonNull
  public final TextView searchPageSoldCountTextView;

  @NonNull
  public final ImageView searchPageTagImageView;

  @NonNull
  public final ConstraintLayout searchPageTagLayout;

  /**
   * Private, so bind is the only caller, and it passes a value for every field only after every
   * lookup has succeeded.
   */
  private RowListCommodityViewNewTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContentLayout, @NonNull ConstraintLayout contentContainer,
      @NonNull View divider, @NonNull RowGridCommodityViewItemDetailBinding itemDetailLayout,
      @NonNull LinearLayoutCompat llServiceTag, @NonNull ConstraintLayout rewardTagContainer,
      @NonNull FlexboxLayout rewardTagFlexBoxLayout,
      @NonNull ConstraintLayout searchPageConstraintLayout,
      @NonNull ImageView searchPageFavoriteButtonImageView,
      @NonNull FlexboxLayout searchPageFeatureTagFlexBox,
      @NonNull TextView searchPageFinalPriceTextView, @NonNull RowOverlayImage searchPageImageView,
      @NonNull TextView searchPageItemNameTextView, @NonNull TextView searchPagePriceSuffixTextView,
      @NonNull ConstraintLayout searchPageRankingLayout,
      @NonNull TextView searchPageRankingTextView, @NonNull TextView searchPageSoldCountTextView,
      @NonNull ImageView searchPageTagImageView, @NonNull ConstraintLayout searchPageTagLayout) {
    this.rootView = rootView;
    this.bottomContentLayout = bottomContentLayout;
    this.contentContainer = contentContainer;
    this.divider = divider;
    this.itemDetailLayout = itemDetailLayout;
    this.llServiceTag = llServiceTag;
    this.rewardTagContainer = rewardTagContainer;
    this.rewardTagFlexBoxLayout = rewardTagFlexBoxLayout;
    this.searchPageConstraintLayout = searchPageConstraintLayout;
    this.searchPageFavoriteButtonImageView = searchPageFavoriteButtonImageView;
    this.searchPageFeatureTagFlexBox = searchPageFeatureTagFlexBox;
    this.searchPageFinalPriceTextView = searchPageFinalPriceTextView;
    this.searchPageImageView = searchPageImageView;
    this.searchPageItemNameTextView = searchPageItemNameTextView;
    this.searchPagePriceSuffixTextView = searchPagePriceSuffixTextView;
    this.searchPageRankingLayout = searchPageRankingLayout;
    this.searchPageRankingTextView = searchPageRankingTextView;
    this.searchPageSoldCountTextView = searchPageSoldCountTextView;
    this.searchPageTagImageView = searchPageTagImageView;
    this.searchPageTagLayout = searchPageTagLayout;
  }

  /**
   * Exposes the stored root; together with the ViewBinding interface this lets generic code attach
   * the row without knowing its fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowListCommodityViewNewTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowListCommodityViewNewTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the root is never attached here; a given parent still
    // supplies layout params for the root. If attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.row_list_commodity_view_new_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same id checks as a direct bind call, so an inflated layout lacking a view fails
    // here as well.
    return bind(root);
  }

  @NonNull
  public static RowListCommodityViewNewTypeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently in progress, so that after a break the failure path can
    // name exactly the view that was missing.
    int id;
    // Labeled block: any failed lookup breaks out past the return to the throw below, so the
    // binding is only built when every view is present.
    missingId: {
      id = R.id.bottomContentLayout;
      // Searches the views under rootView for this id and yields null rather than throwing when
      // none matches.
      ConstraintLayout bottomContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentLayout == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.itemDetailLayout;
      View itemDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailLayout == null) {
        break missingId;
      }
      // The nested binding runs its own checks on the views inside this section and can throw for
      // them before the remaining lookups here take place.
      RowGridCommodityViewItemDetailBinding binditemDetailLayout = RowGridCommodityViewItemDetailBinding.bind(itemDetailLayout);

      id = R.id.llServiceTag;
      LinearLayoutCompat llServiceTag = ViewBindings.findChildViewById(rootView, id);
      if (llServiceTag == null) {
        break missingId;
      }

      id = R.id.rewardTagContainer;
      ConstraintLayout rewardTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardTagContainer == null) {
        break missingId;
      }

      id = R.id.rewardTagFlexBoxLayout;
      FlexboxLayout rewardTagFlexBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardTagFlexBoxLayout == null) {
        break missingId;
      }

      // No lookup and no null check; a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-id error.
      ConstraintLayout searchPageConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.searchPageFavoriteButtonImageView;
      ImageView searchPageFavoriteButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchPageFavoriteButtonImageView == null) {
        break missingId;
      }

      id = R.id.searchPageFeatureTagFlexBox;
      FlexboxLayout searchPageFeatureTagFlexBox = ViewBindings.findChildViewById(rootView, id);
      if (searchPageFeatureTagFlexBox == null) {
        break missingId;
      }

      id = R.id.searchPageFinalPriceTextView;
      TextView searchPageFinalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchPageFinalPriceTextView == null) {
        break missingId;
      }

      id = R.id.searchPageImageView;
      RowOverlayImage searchPageImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchPageImageView == null) {
        break missingId;
      }

      id = R.id.searchPageItemNameTextView;
      TextView searchPageItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchPageItemNameTextView == null) {
        break missingId;
      }

      id = R.id.searchPagePriceSuffixTextView;
      TextView searchPagePriceSuffixTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchPagePriceSuffixTextView == null) {
        break missingId;
      }

      id = R.id.searchPageRankingLayout;
      ConstraintLayout searchPageRankingLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchPageRankingLayout == null) {
        break missingId;
      }

      id = R.id.searchPageRankingTextView;
      TextView searchPageRankingTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchPageRankingTextView == null) {
        break missingId;
      }

      id = R.id.searchPageSoldCountTextView;
      TextView searchPageSoldCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchPageSoldCountTextView == null) {
        break missingId;
      }

      id = R.id.searchPageTagImageView;
      ImageView searchPageTagImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchPageTagImageView == null) {
        break missingId;
      }

      id = R.id.searchPageTagLayout;
      ConstraintLayout searchPageTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchPageTagLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as searchPageConstraintLayout.
      return new RowListCommodityViewNewTypeBinding((ConstraintLayout) rootView,
          bottomContentLayout, contentContainer, divider, binditemDetailLayout, llServiceTag,
          rewardTagContainer, rewardTagFlexBoxLayout, searchPageConstraintLayout,
          searchPageFavoriteButtonImageView, searchPageFeatureTagFlexBox,
          searchPageFinalPriceTextView, searchPageImageView, searchPageItemNameTextView,
          searchPagePriceSuffixTextView, searchPageRankingLayout, searchPageRankingTextView,
          searchPageSoldCountTextView, searchPageTagImageView, searchPageTagLayout);
    }
    // Converts the int id to its full resource name, in package:type/entry form; for a missing
    // divider the name ends in :id/divider, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown even though a lookup failed rather than a dereference, so callers see a
    // NullPointerException naming the absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
