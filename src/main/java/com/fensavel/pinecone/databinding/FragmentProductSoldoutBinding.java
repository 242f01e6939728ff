/*
 * Binds the views of the product sold-out layout to typed, final fields so callers can use them
 * without their own lookups. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up each required child by id and wraps the two included sections in their own
 * binding objects. It calls the private constructor only once every lookup has succeeded, so a
 * half-filled binding is never returned. A missing view instead ends binding with a
 * NullPointerException that names its resource id. The root is a NestedScrollView, exposed both by
 * getRoot and by the scroll field.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class FragmentProductSoldoutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as its concrete NestedScrollView
   * type rather than a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView discountLimit;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView labelDailyPrice;

  @NonNull
  public final TextView labelLimitPrice;

  @NonNull
  public final View mask;

  /**
   * Holds the binding object of the included merchant section, not its raw view, so that section's
   * inner views are reached through this field's own members.
   */
  @NonNull
  public final ContentProductMerchantBinding merchantLayout;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView productName;

  /**
   * Like merchantLayout, this is the binding of an included section rather than a View.
   */
  @NonNull
  public final ContentProductRelativeBinding recommendLayout;

  @NonNull
  public final TextView returnLitmitSaleList;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root instead of
   * searching the children.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final View section1;

  @NonNull
  public final View section2;

  @NonNull
  public final View section3;

  @NonNull
  public final ImageView soldOutTag;

  @NonNull
  public final TextView soldoutText;

  /**
   * Private, so the only way to get an instance is through bind, which passes every argument only
   * after its null check has passed.
   */
  private FragmentProductSoldoutBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier barrier, @NonNull TextView discountLimit, @NonNull TextView discountPrice,
      @NonNull AppCompatImageView imageView, @NonNull TextView labelDailyPrice,
      @NonNull TextView labelLimitPrice, @NonNull View mask,
      @NonNull ContentProductMerchantBinding merchantLayout, @NonNull TextView originalPrice,
      @NonNull TextView productName, @NonNull ContentProductRelativeBinding recommendLayout,
      @NonNull TextView returnLitmitSaleList, @NonNull NestedScrollView scroll,
      @NonNull View section1, @NonNull View section2, @NonNull View section3,
      @NonNull ImageView soldOutTag, @NonNull TextView soldoutText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.discountLimit = discountLimit;
    this.discountPrice = discountPrice;
    this.imageView = imageView;
    this.labelDailyPrice = labelDailyPrice;
    this.labelLimitPrice = labelLimitPrice;
    this.mask = mask;
    this.merchantLayout = merchantLayout;
    this.originalPrice = originalPrice;
    this.productName = productName;
    this.recommendLayout = recommendLayout;
    this.returnLitmitSaleList = returnLitmitSaleList;
    this.scroll = scroll;
    this.section1 = section1;
    this.section2 = section2;
    this.section3 = section3;
    this.soldOutTag = soldOutTag;
    this.soldoutText = soldoutText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductSoldoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no container to build the root's layout params from, so the
    // root's own layout attributes go unused and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductSoldoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is refused here, so the inflater can build layout params
    // suited to the parent. The root is added afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product_soldout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductSoldoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below on the first missing view.
    int id;
    // The labeled block lets any failed lookup skip the return and fall through to the shared
    // error code. id is set before each lookup so that after a break it still holds the id that
    // failed.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.discount_limit;
      TextView discountLimit = ViewBindings.findChildViewById(rootView, id);
      if (discountLimit == null) {
        break missingId;
      }

      id = R.id.discount_price;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.label_daily_price;
      TextView labelDailyPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelDailyPrice == null) {
        break missingId;
      }

      id = R.id.label_limit_price;
      TextView labelLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelLimitPrice == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.merchantLayout;
      // Only the include's top view is checked here, as a plain View; its children are reached
      // through the binding built on the next step.
      View merchantLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantLayout == null) {
        break missingId;
      }
      // The included view is handed to its own binding class, so any check on the views inside it
      // is done there, not in this method.
      ContentProductMerchantBinding binding_merchantLayout = ContentProductMerchantBinding.bind(merchantLayout);

      id = R.id.originalPrice;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.recommendLayout;
      View recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }
      // Same pattern as merchantLayout: the found include view is wrapped in its section's binding
      // before the remaining lookups continue.
      ContentProductRelativeBinding binding_recommendLayout = ContentProductRelativeBinding.bind(recommendLayout);

      id = R.id.returnLitmitSaleList;
      TextView returnLitmitSaleList = ViewBindings.findChildViewById(rootView, id);
      if (returnLitmitSaleList == null) {
        break missingId;
      }

      // The scroll view is the root itself, not a child, so it is obtained by a cast with no
      // lookup or null check. A root of any other type throws ClassCastException here, not the
      // missing-view error.
      NestedScrollView scroll = (NestedScrollView) rootView;

      id = R.id.section_1;
      View section1 = ViewBindings.findChildViewById(rootView, id);
      if (section1 == null) {
        break missingId;
      }

      id = R.id.section_2;
      View section2 = ViewBindings.findChildViewById(rootView, id);
      if (section2 == null) {
        break missingId;
      }

      id = R.id.section_3;
      View section3 = ViewBindings.findChildViewById(rootView, id);
      if (section3 == null) {
        break missingId;
      }

      id = R.id.sold_out_tag;
      ImageView soldOutTag = ViewBindings.findChildViewById(rootView, id);
      if (soldOutTag == null) {
        break missingId;
      }

      id = R.id.soldout_text;
      TextView soldoutText = ViewBindings.findChildViewById(rootView, id);
      if (soldoutText == null) {
        break missingId;
      }

      // Reached only after all seventeen child lookups succeeded. The root is cast again, so
      // rootView and scroll end up pointing to the same NestedScrollView.
      return new FragmentProductSoldoutBinding((NestedScrollView) rootView, barrier, discountLimit,
          discountPrice, imageView, labelDailyPrice, labelLimitPrice, mask, binding_merchantLayout,
          originalPrice, productName, binding_recommendLayout, returnLitmitSaleList, scroll,
          section1, section2, section3, soldOutTag, soldoutText);
    }
    // Reached only through a break, with id holding the last id tried. For example, if section_2
    // is absent, binding stops there and the message names that id, not any later view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
