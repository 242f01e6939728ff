/*
 * Binds the package item layout, a ConstraintLayout root holding two inner ConstraintLayouts,
 * three Guidelines, two image views, a RecyclerView and twelve text views, all of them required.
 * bind looks each one up by id in the order of the fields, and the first lookup that returns null
 * ends the search and turns into a NullPointerException naming that id, so bind never returns a
 * binding with a missing view. inflate is the usual entry point and finishes in bind; callers that
 * already hold the root can call bind directly.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class LayoutItemPackageViewPconeBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; not one of the twenty children looked up by
   * id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root, so it is a separate ConstraintLayout from rootView.
   */
  @NonNull
  public final ConstraintLayout clBestPackage;

  @NonNull
  public final ConstraintLayout clBestPrice;

  /**
   * The three Guidelines are required like any other child: removing one from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final AppCompatImageView ivBastPriceTitle;

  /**
   * Only the RecyclerView reference is taken; no adapter or layout manager is set anywhere in this
   * class.
   */
  @NonNull
  public final RecyclerView rvPackageDetail;

  /**
   * Separate id from tvBestPriceTitle below; each is bound to its own field, so editing one in the
   * layout does not affect the other.
   */
  @NonNull
  public final AppCompatTextView tvBastPriceTitle;

  @NonNull
  public final AppCompatTextView tvBestPriceTitle;

  @NonNull
  public final AppCompatTextView tvDisplayPrice;

  @NonNull
  public final AppCompatTextView tvDisplayPriceTitle;

  @NonNull
  public final AppCompatTextView tvDisplayUnitPrice;

  @NonNull
  public final AppCompatTextView tvDisplayUnitPriceTitle;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  @NonNull
  public final AppCompatTextView tvPackageName;

  @NonNull
  public final AppCompatTextView tvPackageTitle;

  @NonNull
  public final AppCompatTextView tvUnitOriginalPrice;

  @NonNull
  public final AppCompatTextView tvUnitTitle;

  @NonNull
  public final AppCompatTextView tvWordind;

  @NonNull
  public final AppCompatImageView viewCouponWordingBg;

  /**
   * Private and fed only by bind, which passes the views in the same order as the field
   * declarations; every argument has already been checked for null.
   */
  private LayoutItemPackageViewPconeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBestPackage, @NonNull ConstraintLayout clBestPrice,
      @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull AppCompatImageView ivBastPriceTitle, @NonNull RecyclerView rvPackageDetail,
      @NonNull AppCompatTextView tvBastPriceTitle, @NonNull AppCompatTextView tvBestPriceTitle,
      @NonNull AppCompatTextView tvDisplayPrice, @NonNull AppCompatTextView tvDisplayPriceTitle,
      @NonNull AppCompatTextView tvDisplayUnitPrice,
      @NonNull AppCompatTextView tvDisplayUnitPriceTitle, @NonNull AppCompatTextView tvOriginalPrice,
      @NonNull AppCompatTextView tvPackageName, @NonNull AppCompatTextView tvPackageTitle,
      @NonNull AppCompatTextView tvUnitOriginalPrice, @NonNull AppCompatTextView tvUnitTitle,
      @NonNull AppCompatTextView tvWordind, @NonNull AppCompatImageView viewCouponWordingBg) {
    this.rootView = rootView;
    this.clBestPackage = clBestPackage;
    this.clBestPrice = clBestPrice;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.ivBastPriceTitle = ivBastPriceTitle;
    this.rvPackageDetail = rvPackageDetail;
    this.tvBastPriceTitle = tvBastPriceTitle;
    this.tvBestPriceTitle = tvBestPriceTitle;
    this.tvDisplayPrice = tvDisplayPrice;
    this.tvDisplayPriceTitle = tvDisplayPriceTitle;
    this.tvDisplayUnitPrice = tvDisplayUnitPrice;
    this.tvDisplayUnitPriceTitle = tvDisplayUnitPriceTitle;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPackageName = tvPackageName;
    this.tvPackageTitle = tvPackageTitle;
    this.tvUnitOriginalPrice = tvUnitOriginalPrice;
    this.tvUnitTitle = tvUnitTitle;
    this.tvWordind = tvWordind;
    this.viewCouponWordingBg = viewCouponWordingBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPackageViewPconeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_width and layout_height get no container to build params
    // for, so they are not applied on inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPackageViewPconeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the addView below does it, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_package_view_pcone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPackageViewPconeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id into id before searching, so after a break id is the id that
    // failed and the message below can name it.
    missingId: {
      id = R.id.cl_best_package;
      // findChildViewById searches the views under rootView, not rootView itself, so an id placed
      // on the root would count as missing.
      ConstraintLayout clBestPackage = ViewBindings.findChildViewById(rootView, id);
      if (clBestPackage == null) {
        break missingId;
      }

      id = R.id.cl_best_price;
      ConstraintLayout clBestPrice = ViewBindings.findChildViewById(rootView, id);
      if (clBestPrice == null) {
        break missingId;
      }

      // Example: a layout with both inner ConstraintLayouts but no guideline breaks here, and the
      // exception names guideline, not guideline2 or guideline3.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.iv_bast_price_title;
      AppCompatImageView ivBastPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivBastPriceTitle == null) {
        break missingId;
      }

      id = R.id.rv_package_detail;
      // Checked after the first image view and before the text views; if several views are absent,
      // only the earliest in this sequence is reported.
      RecyclerView rvPackageDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvPackageDetail == null) {
        break missingId;
      }

      id = R.id.tv_bast_price_title;
      AppCompatTextView tvBastPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBastPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_best_price_title;
      AppCompatTextView tvBestPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBestPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_display_price;
      AppCompatTextView tvDisplayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayPrice == null) {
        break missingId;
      }

      id = R.id.tv_display_price_title;
      AppCompatTextView tvDisplayPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_display_unit_price;
      AppCompatTextView tvDisplayUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayUnitPrice == null) {
        break missingId;
      }

      id = R.id.tv_display_unit_price_title;
      AppCompatTextView tvDisplayUnitPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayUnitPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      AppCompatTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      AppCompatTextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_package_title;
      AppCompatTextView tvPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit_original_price;
      AppCompatTextView tvUnitOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit_title;
      AppCompatTextView tvUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTitle == null) {
        break missingId;
      }

      id = R.id.tv_wordind;
      AppCompatTextView tvWordind = ViewBindings.findChildViewById(rootView, id);
      if (tvWordind == null) {
        break missingId;
      }

      id = R.id.view_coupon_wording_bg;
      // Last lookup; passing it means all twenty views were found and the return below runs.
      AppCompatImageView viewCouponWordingBg = ViewBindings.findChildViewById(rootView, id);
      if (viewCouponWordingBg == null) {
        break missingId;
      }

      // The root is cast here, after the lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException only once every child has been found.
      return new LayoutItemPackageViewPconeBinding((ConstraintLayout) rootView, clBestPackage,
          clBestPrice, guideline, guideline2, guideline3, ivBastPriceTitle, rvPackageDetail,
          tvBastPriceTitle, tvBestPriceTitle, tvDisplayPrice, tvDisplayPriceTitle, tvDisplayUnitPrice,
          tvDisplayUnitPriceTitle, tvOriginalPrice, tvPackageName, tvPackageTitle,
          tvUnitOriginalPrice, tvUnitTitle, tvWordind, viewCouponWordingBg);
    }
    // getResourceName gives the full package:type/entry name of the failed id, and it throws
    // Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
