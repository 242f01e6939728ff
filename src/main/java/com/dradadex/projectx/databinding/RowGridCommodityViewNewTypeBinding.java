/*
 * Binds the views of the row_grid_commodity_view_new_type layout to typed final fields, so callers
 * can reach each child without their own id lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up every required child by id in a fixed order, wraps the
 * nested item-detail view in its own binding, and only then calls the private constructor. If any
 * lookup returns null, bind stops at that id and throws with its resource name, so a binding that
 * exists never holds a null field.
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

public final class RowGridCommodityViewNewTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the same object as searchPageConstraintLayout, because bind
   * passes the cast root view for both arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContentContainer;

  @NonNull
  public final ConstraintLayout bottomContentLayout;

  @NonNull
  public final View divider;

  /**
   * Holds a nested binding rather than a view. Its own fields reach the views inside the included
   * item-detail layout, and its getRoot gives the container found under the itemDetailLayout id.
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
   * Not found by id like the other fields: it is the root view cast to ConstraintLayout, so it has
   * no missing-id check of its own.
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
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private RowGridCommodityViewNewTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContentContainer,
      @NonNull ConstraintLayout bottomContentLayout, @NonNull View divider,
      @NonNull RowGridCommodityViewItemDetailBinding itemDetailLayout,
      @NonNull LinearLayoutCompat llServiceTag,
      @NonNull ConstraintLayout rewardTagContainer,
      @NonNull FlexboxLayout rewardTagFlexBoxLayout,
      @NonNull ConstraintLayout searchPageConstraintLayout,
      @NonNull ImageView searchPageFavoriteButtonImageView,
      @NonNull FlexboxLayout searchPageFeatureTagFlexBox,
      @NonNull TextView searchPageFinalPriceTextView, @NonNull RowOverlayImage searchPageImageView,
      @NonNull TextView searchPageItemNameTextView, @NonNull TextView searchPagePriceSuffixTextView,
      @NonNull ConstraintLayout searchPageRankingLayout,
      @NonNull TextView searchPageRankingTextView,
      @NonNull TextView searchPageSoldCountTextView, @NonNull ImageView searchPageTagImageView,
      @NonNull ConstraintLayout searchPageTagLayout) {
    this.rootView = rootView;
    this.bottomContentContainer = bottomContentContainer;
    this.bottomContentLayout = bottomContentLayout;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGridCommodityViewNewTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout_ attributes have no parent to build LayoutParams
    // from, so the row comes back without them until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGridCommodityViewNewTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. This way inflate returns the
    // layout's own root instead of the parent, and bind receives the row view. The parent still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.row_grid_commodity_view_new_type, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGridCommodityViewNewTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the id that
    // failed. The block ends in a return, so the code after it runs only on failure and reports
    // the first missing view in lookup order.
    missingId: {
      id = R.id.bottomContentContainer;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // which is why the root is cast further down instead of looked up.
      ConstraintLayout bottomContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentContainer == null) {
        break missingId;
      }

      id = R.id.bottomContentLayout;
      ConstraintLayout bottomContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.itemDetailLayout;
      // Fetched as a plain View because only the binding wrapped around it is stored.
      View itemDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids here are checked. A missing view inside the
      // item-detail layout therefore throws from that binding, even if views later in this list
      // are also absent.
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

      // A root that is not a ConstraintLayout fails here with a ClassCastException, not with the
      // missing-view exception.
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

      // The root is cast a second time for the private rootView field, so getRoot() and
      // searchPageConstraintLayout refer to one object.
      return new RowGridCommodityViewNewTypeBinding((ConstraintLayout) rootView,
          bottomContentContainer, bottomContentLayout, divider, binditemDetailLayout,
          llServiceTag, rewardTagContainer, rewardTagFlexBoxLayout, searchPageConstraintLayout,
          searchPageFavoriteButtonImageView, searchPageFeatureTagFlexBox, searchPageFinalPriceTextView,
          searchPageImageView, searchPageItemNameTextView, searchPagePriceSuffixTextView,
          searchPageRankingLayout, searchPageRankingTextView, searchPageSoldCountTextView,
          searchPageTagImageView, searchPageTagLayout);
    }
    // getResourceName gives the full name in package:type/entry form. For example, a missing
    // divider yields a message ending in com.dradadex.projectx:id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    // bind reports failure only by throwing. It never returns null, so callers need no null check
    // on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
