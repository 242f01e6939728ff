/*
 * Binds the premium commodity module layout, with its show-more button, ViewPager2 and title area,
 * to typed fields without data binding. bind reuses the root itself as mainTopBanner and looks up
 * the other children by id in a fixed order. It wraps the included title view in its own
 * RowXMainTitleBinding and throws with the resource name of the first id it cannot find.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dradadex.projectx.R;

public final class RowPremiumCommodityModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainTopBanner;

  @NonNull
  public final AppCompatButton premiumCommodityShowMoreButton;

  @NonNull
  public final ViewPager2 premiumCommodityViewPager2;

  @NonNull
  public final RowXMainTitleBinding rowXMainTitle;

  @NonNull
  public final ConstraintLayout titleLayout;

  private RowPremiumCommodityModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainTopBanner, @NonNull AppCompatButton premiumCommodityShowMoreButton,
      @NonNull ViewPager2 premiumCommodityViewPager2, @NonNull RowXMainTitleBinding rowXMainTitle,
      @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.mainTopBanner = mainTopBanner;
    this.premiumCommodityShowMoreButton = premiumCommodityShowMoreButton;
    this.premiumCommodityViewPager2 = premiumCommodityViewPager2;
    this.rowXMainTitle = rowXMainTitle;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPremiumCommodityModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPremiumCommodityModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the parent's layout params still apply, then added by
    // hand; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_premium_commodity_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPremiumCommodityModuleBinding bind(@NonNull View rootView) {
    // mainTopBanner is the root itself, so it needs no lookup and can never be reported missing;
    // the cast fails if the root is not a ConstraintLayout.
    ConstraintLayout mainTopBanner = (ConstraintLayout) rootView;

    int id;
    // Lookups run in this order and id is set before each one, so the thrown message names the
    // first absent view; for example, with both the button and titleLayout absent, only the button
    // is reported.
    missingId: {
      id = R.id.premiumCommodityShowMoreButton;
      AppCompatButton premiumCommodityShowMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumCommodityShowMoreButton == null) {
        break missingId;
      }

      id = R.id.premiumCommodityViewPager2;
      ViewPager2 premiumCommodityViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (premiumCommodityViewPager2 == null) {
        break missingId;
      }

      id = R.id.rowXMainTitle;
      View rowXMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowXMainTitle == null) {
        break missingId;
      }
      // Wraps the found view in its own binding, so its children are reached through rowXMainTitle
      // rather than through this class.
      RowXMainTitleBinding binding_rowXMainTitle = RowXMainTitleBinding.bind(rowXMainTitle);

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new RowPremiumCommodityModuleBinding((ConstraintLayout) rootView, mainTopBanner,
          premiumCommodityShowMoreButton, premiumCommodityViewPager2, binding_rowXMainTitle,
          titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
