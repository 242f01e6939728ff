/*
 * Gives typed access to the views of the product-about fragment layout, whose root is a
 * SwipeRefreshLayout. Callers get an instance either by inflating the layout through one of the
 * two inflate overloads or by handing an already-inflated root to bind. Both inflate overloads end
 * in bind, which looks up each required child id under the root, wraps three included sub-layouts
 * in their own binding classes, and passes everything to the private constructor. The result is
 * immutable: every field is final and set once, so one binding always describes exactly one view
 * tree. If a required view is absent, bind throws a NullPointerException naming the missing
 * resource rather than returning a partly filled binding.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.view.CircleImageView;
import com.fensavel.pinecone.view.GlideBannerLayout;

/**
 * Implements ViewBinding so generic fragment or adapter code can call getRoot without knowing this
 * concrete layout. The class is final and its constructor is private, so instances come only from
 * the static inflate and bind factories below.
 */
public final class FragmentProductAboutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object as the public swipeLayout
   * field, because bind passes the cast root for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialButton addToCartBtn;

  @NonNull
  public final GlideBannerLayout advertMiddle;

  @NonNull
  public final ConstraintLayout advertMiddleLayout;

  /**
   * A ConstraintLayout Group does not draw anything itself. Changing its visibility is applied to
   * every view it references, and the list of references lives in the layout XML, not in this
   * class.
   */
  @NonNull
  public final Group advertMiddleLayoutGroup;

  @NonNull
  public final View advertMiddlePadding;

  @NonNull
  public final View advertPromoteBottomDivider;

  @NonNull
  public final RecyclerView advertPromoteRV;

  @NonNull
  public final GlideBannerLayout advertTop;

  @NonNull
  public final AppCompatImageView appOnlyLabel;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView bestDiscount;

  @NonNull
  public final TextView bestPrice;

  /**
   * Also a Group, so toggling it shows or hides all of the price views it references together, not
   * just one view.
   */
  @NonNull
  public final Group bestPriceLayout;

  @NonNull
  public final TextView canNotUseCopon;

  /**
   * Holds a nested binding rather than a View. Its root is the view found under center_button_buy,
   * and its own children are reached through that binding's fields.
   */
  @NonNull
  public final ButtonBuyBinding centerButtonBuy;

  @NonNull
  public final LinearLayout collectFavLayout;

  @NonNull
  public final RecyclerView couponRecyclerView;

  @NonNull
  public final TextView creditCardAndKdCouponProduct;

  @NonNull
  public final TextView creditCardCanNotUseCopon;

  @NonNull
  public final TextView creditCardOnly;

  /**
   * Nested binding for the included view found under daily_sale_layout, built by handing that view
   * to the nested class's bind.
   */
  @NonNull
  public final ItemProductInfoDailySaleBinding dailySaleLayout;

  @NonNull
  public final Chip discount;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final AppCompatImageView fakeBannerMiddle;

  @NonNull
  public final AppCompatImageView fakeBannerTop;

  @NonNull
  public final TextView feedbackRate;

  @NonNull
  public final AppCompatImageView floatingBannerImg;

  @NonNull
  public final RelativeLayout floatingBannerLayout;

  @NonNull
  public final AppCompatImageView floatingClose;

  @NonNull
  public final TextView kdCoupon;

  @NonNull
  public final CircleImageView leftArrow;

  @NonNull
  public final AppCompatImageView logo711;

  @NonNull
  public final AppCompatImageView logoFami;

  @NonNull
  public final AppCompatImageView merchantImg;

  @NonNull
  public final LinearLayout merchantInfoLayout;

  @NonNull
  public final LinearLayout merchantInfoReviewLayout;

  /**
   * Nested binding for the included view found under merchantLayout. Its child views are reached
   * through this object, not through fields of the outer binding.
   */
  @NonNull
  public final MerchantProductAboutBinding merchantLayout;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final TextView merchantRating;

  @NonNull
  public final FloatingActionButton moveTop;

  @NonNull
  public final TextView orderCount;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView photoCountIndicator;

  @NonNull
  public final TextView productCount;

  @NonNull
  public final TextView productName;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Another Group, used here for the rating bar area; its visibility is applied to each view it
   * references.
   */
  @NonNull
  public final Group ratingBarLayout;

  @NonNull
  public final TextView ratingCount;

  @NonNull
  public final View ratingDivider;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView reviewCount;

  @NonNull
  public final CircleImageView rightArrow;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View shipPaddingView;

  @NonNull
  public final View shipTopPaddingView;

  @NonNull
  public final TextView shippingBestCost;

  /**
   * Bound from the id shipping_day. A separate view with id shippingDay is held in shippingDay1,
   * so the two fields point at two different TextViews.
   */
  @NonNull
  public final TextView shippingDay;

  /**
   * Bound from the id shippingDay, which is a different resource from the shipping_day id behind
   * the shippingDay field above.
   */
  @NonNull
  public final TextView shippingDay1;

  @NonNull
  public final TextView shippingDayLabel;

  @NonNull
  public final TextView shippingDayTag;

  @NonNull
  public final ConstraintLayout shippingDetailFirstColumn;

  @NonNull
  public final AppCompatImageView shippingExpandIcon;

  @NonNull
  public final TextView shippingFee;

  @NonNull
  public final TextView shippingFeeLabel;

  @NonNull
  public final TextView shippingMethodLabel;

  @NonNull
  public final TextView shippingMethods;

  @NonNull
  public final TextView shippingNote;

  @NonNull
  public final ConstraintLayout shppingPriceColumn;

  @NonNull
  public final TextView storeName;

  /**
   * Not looked up by id. bind fills it by casting the root view, so it is always the same instance
   * that getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final MaterialButton viewStoreBtn;

  @NonNull
  public final RecyclerView viewpager;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded. The constructor
   * does no checks of its own; arguments arrive in the same order as the field declarations and
   * are simply stored.
   */
  private FragmentProductAboutBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialButton addToCartBtn, @NonNull GlideBannerLayout advertMiddle,
      @NonNull ConstraintLayout advertMiddleLayout, @NonNull Group advertMiddleLayoutGroup,
      @NonNull View advertMiddlePadding, @NonNull View advertPromoteBottomDivider,
      @NonNull RecyclerView advertPromoteRV, @NonNull GlideBannerLayout advertTop,
      @NonNull AppCompatImageView appOnlyLabel, @NonNull AppBarLayout appbarLayout,
      @NonNull TextView bestDiscount, @NonNull TextView bestPrice, @NonNull Group bestPriceLayout,
      @NonNull TextView canNotUseCopon, @NonNull ButtonBuyBinding centerButtonBuy,
      @NonNull LinearLayout collectFavLayout, @NonNull RecyclerView couponRecyclerView,
      @NonNull TextView creditCardAndKdCouponProduct, @NonNull TextView creditCardCanNotUseCopon,
      @NonNull TextView creditCardOnly, @NonNull ItemProductInfoDailySaleBinding dailySaleLayout,
      @NonNull Chip discount, @NonNull TextView discountPrice,
      @NonNull AppCompatImageView fakeBannerMiddle, @NonNull AppCompatImageView fakeBannerTop,
      @NonNull TextView feedbackRate, @NonNull AppCompatImageView floatingBannerImg,
      @NonNull RelativeLayout floatingBannerLayout, @NonNull AppCompatImageView floatingClose,
      @NonNull TextView kdCoupon, @NonNull CircleImageView leftArrow,
      @NonNull AppCompatImageView logo711, @NonNull AppCompatImageView logoFami,
      @NonNull AppCompatImageView merchantImg, @NonNull LinearLayout merchantInfoLayout,
      @NonNull LinearLayout merchantInfoReviewLayout,
      @NonNull MerchantProductAboutBinding merchantLayout, @NonNull TextView merchantName,
      @NonNull TextView merchantRating, @NonNull FloatingActionButton moveTop,
      @NonNull TextView orderCount, @NonNull TextView originalPrice,
      @NonNull TextView photoCountIndicator, @NonNull TextView productCount,
      @NonNull TextView productName, @NonNull RatingBar ratingBar,
      @NonNull Group ratingBarLayout, @NonNull TextView ratingCount,
      @NonNull View ratingDivider, @NonNull TextView ratingText, @NonNull TextView reviewCount,
      @NonNull CircleImageView rightArrow, @NonNull NestedScrollView scrollView,
      @NonNull View shipPaddingView, @NonNull View shipTopPaddingView,
      @NonNull TextView shippingBestCost, @NonNull TextView shippingDay, @NonNull TextView shippingDay1,
      @NonNull TextView shippingDayLabel, @NonNull TextView shippingDayTag,
      @NonNull ConstraintLayout shippingDetailFirstColumn,
      @NonNull AppCompatImageView shippingExpandIcon, @NonNull TextView shippingFee,
      @NonNull TextView shippingFeeLabel, @NonNull TextView shippingMethodLabel,
      @NonNull TextView shippingMethods, @NonNull TextView shippingNote,
      @NonNull ConstraintLayout shppingPriceColumn, @NonNull TextView storeName,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TabLayout tabLayout,
      @NonNull ImageView videoIcon, @NonNull MaterialButton viewStoreBtn,
      @NonNull RecyclerView viewpager) {
    // The first argument is stored twice over: here as rootView and later as swipeLayout, since
    // bind passes the same cast root for both parameters.
    this.rootView = rootView;
    this.addToCartBtn = addToCartBtn;
    this.advertMiddle = advertMiddle;
    this.advertMiddleLayout = advertMiddleLayout;
    this.advertMiddleLayoutGroup = advertMiddleLayoutGroup;
    this.advertMiddlePadding = advertMiddlePadding;
    this.advertPromoteBottomDivider = advertPromoteBottomDivider;
    this.advertPromoteRV = advertPromoteRV;
    this.advertTop = advertTop;
    this.appOnlyLabel = appOnlyLabel;
    this.appbarLayout = appbarLayout;
    this.bestDiscount = bestDiscount;
    this.bestPrice = bestPrice;
    this.bestPriceLayout = bestPriceLayout;
    this.canNotUseCopon = canNotUseCopon;
    // Stores the nested binding object, not the raw included view, so callers reach the inner
    // views through centerButtonBuy's own fields.
    this.centerButtonBuy = centerButtonBuy;
    this.collectFavLayout = collectFavLayout;
    this.couponRecyclerView = couponRecyclerView;
    this.creditCardAndKdCouponProduct = creditCardAndKdCouponProduct;
    this.creditCardCanNotUseCopon = creditCardCanNotUseCopon;
    this.creditCardOnly = creditCardOnly;
    this.dailySaleLayout = dailySaleLayout;
    this.discount = discount;
    this.discountPrice = discountPrice;
    this.fakeBannerMiddle = fakeBannerMiddle;
    this.fakeBannerTop = fakeBannerTop;
    this.feedbackRate = feedbackRate;
    this.floatingBannerImg = floatingBannerImg;
    this.floatingBannerLayout = floatingBannerLayout;
    this.floatingClose = floatingClose;
    this.kdCoupon = kdCoupon;
    this.leftArrow = leftArrow;
    this.logo711 = logo711;
    this.logoFami = logoFami;
    this.merchantImg = merchantImg;
    this.merchantInfoLayout = merchantInfoLayout;
    this.merchantInfoReviewLayout = merchantInfoReviewLayout;
    this.merchantLayout = merchantLayout;
    this.merchantName = merchantName;
    this.merchantRating = merchantRating;
    this.moveTop = moveTop;
    this.orderCount = orderCount;
    this.originalPrice = originalPrice;
    this.photoCountIndicator = photoCountIndicator;
    this.productCount = productCount;
    this.productName = productName;
    this.ratingBar = ratingBar;
    this.ratingBarLayout = ratingBarLayout;
    this.ratingCount = ratingCount;
    this.ratingDivider = ratingDivider;
    this.ratingText = ratingText;
    this.reviewCount = reviewCount;
    this.rightArrow = rightArrow;
    this.scrollView = scrollView;
    this.shipPaddingView = shipPaddingView;
    this.shipTopPaddingView = shipTopPaddingView;
    this.shippingBestCost = shippingBestCost;
    this.shippingDay = shippingDay;
    this.shippingDay1 = shippingDay1;
    this.shippingDayLabel = shippingDayLabel;
    this.shippingDayTag = shippingDayTag;
    this.shippingDetailFirstColumn = shippingDetailFirstColumn;
    this.shippingExpandIcon = shippingExpandIcon;
    this.shippingFee = shippingFee;
    this.shippingFeeLabel = shippingFeeLabel;
    this.shippingMethodLabel = shippingMethodLabel;
    this.shippingMethods = shippingMethods;
    this.shippingNote = shippingNote;
    this.shppingPriceColumn = shppingPriceColumn;
    this.storeName = storeName;
    // Same object as rootView; both references share one SwipeRefreshLayout, so changes made
    // through either one affect the same view.
    this.swipeLayout = swipeLayout;
    this.tabLayout = tabLayout;
    this.videoIcon = videoIcon;
    this.viewStoreBtn = viewStoreBtn;
    this.viewpager = viewpager;
  }

  /**
   * Satisfies ViewBinding. The declared return type is narrowed to SwipeRefreshLayout so callers
   * can use refresh APIs without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the outer SwipeRefreshLayout, which is the view a fragment hands back as its content
    // view.
    return rootView;
  }

  /**
   * Convenience overload for when there is no parent yet; it behaves like the three-argument form
   * with a null parent and no attaching.
   */
  @NonNull
  public static FragmentProductAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot create layout params for the root, so the root's
    // own layout_ attributes from XML are not applied until it is later added to a container.
    return inflate(inflater, null, false);
  }

  /**
   * A parent may be supplied without attaching it, so that layout params are built for that
   * container. When attachToParent is true, parent must be non-null, because the method calls
   * addView on it directly.
   */
  @NonNull
  public static FragmentProductAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching is asked for. With true,
    // LayoutInflater would return the parent instead of the new root, and bind needs the inflated
    // SwipeRefreshLayout itself.
    View root = inflater.inflate(R.layout.fragment_product_about, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the returned view equal to the inflated root. A
      // null parent combined with attachToParent true fails here with a NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    // Uses the same lookup path as a caller binding an existing view, so inflated and pre-inflated
    // trees are checked by the same rules.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a SwipeRefreshLayout holding every required id beneath it. Any
   * other root class fails with a ClassCastException at the cast near the end, even when all of
   * the children are present.
   */
  @NonNull
  public static FragmentProductAboutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup skip the return with a break. Because id is
    // assigned just before every lookup, after a break it still holds the id that was not found.
    // For example, if best_price is missing, id equals R.id.best_price when control reaches the
    // error path below.
    missingId: {
      id = R.id.addToCartBtn;
      // findChildViewById searches beneath each child of the root, not the root view itself. The
      // generic result is cast to the declared type at this assignment, so a view that has this id
      // but is a different class throws ClassCastException here instead of yielding null.
      MaterialButton addToCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToCartBtn == null) {
        break missingId;
      }

      id = R.id.advertMiddle;
      GlideBannerLayout advertMiddle = ViewBindings.findChildViewById(rootView, id);
      if (advertMiddle == null) {
        break missingId;
      }

      id = R.id.advertMiddleLayout;
      ConstraintLayout advertMiddleLayout = ViewBindings.findChildViewById(rootView, id);
      if (advertMiddleLayout == null) {
        break missingId;
      }

      id = R.id.advertMiddleLayoutGroup;
      Group advertMiddleLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (advertMiddleLayoutGroup == null) {
        break missingId;
      }

      id = R.id.advertMiddlePadding;
      View advertMiddlePadding = ViewBindings.findChildViewById(rootView, id);
      if (advertMiddlePadding == null) {
        break missingId;
      }

      id = R.id.advertPromoteBottomDivider;
      View advertPromoteBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (advertPromoteBottomDivider == null) {
        break missingId;
      }

      id = R.id.advertPromoteRV;
      RecyclerView advertPromoteRV = ViewBindings.findChildViewById(rootView, id);
      if (advertPromoteRV == null) {
        break missingId;
      }

      id = R.id.advertTop;
      GlideBannerLayout advertTop = ViewBindings.findChildViewById(rootView, id);
      if (advertTop == null) {
        break missingId;
      }

      id = R.id.appOnlyLabel;
      AppCompatImageView appOnlyLabel = ViewBindings.findChildViewById(rootView, id);
      if (appOnlyLabel == null) {
        break missingId;
      }

      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      // Resource ids may be snake_case while field names are camelCase. Ids like best_discount map
      // to fields like bestDiscount, so a search for a field name may not match the id as written
      // in XML.
      id = R.id.best_discount;
      TextView bestDiscount = ViewBindings.findChildViewById(rootView, id);
      if (bestDiscount == null) {
        break missingId;
      }

      id = R.id.best_price;
      TextView bestPrice = ViewBindings.findChildViewById(rootView, id);
      if (bestPrice == null) {
        break missingId;
      }

      id = R.id.best_price_layout;
      Group bestPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (bestPriceLayout == null) {
        break missingId;
      }

      id = R.id.can_not_use_copon;
      TextView canNotUseCopon = ViewBindings.findChildViewById(rootView, id);
      if (canNotUseCopon == null) {
        break missingId;
      }

      id = R.id.center_button_buy;
      // An included layout is first found as a plain View, since only its id is known here. The
      // typed wrapping happens on the following line.
      View centerButtonBuy = ViewBindings.findChildViewById(rootView, id);
      if (centerButtonBuy == null) {
        break missingId;
      }
      // The nested bind runs immediately, before the remaining outer lookups. Anything it throws
      // therefore surfaces before later ids such as collect_fav_layout are checked.
      ButtonBuyBinding binding_centerButtonBuy = ButtonBuyBinding.bind(centerButtonBuy);

      id = R.id.collect_fav_layout;
      LinearLayout collectFavLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectFavLayout == null) {
        break missingId;
      }

      id = R.id.couponRecyclerView;
      RecyclerView couponRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (couponRecyclerView == null) {
        break missingId;
      }

      id = R.id.credit_card_and_kd_coupon_product;
      TextView creditCardAndKdCouponProduct = ViewBindings.findChildViewById(rootView, id);
      if (creditCardAndKdCouponProduct == null) {
        break missingId;
      }

      id = R.id.credit_card_can_not_use_copon;
      TextView creditCardCanNotUseCopon = ViewBindings.findChildViewById(rootView, id);
      if (creditCardCanNotUseCopon == null) {
        break missingId;
      }

      id = R.id.credit_card_only;
      TextView creditCardOnly = ViewBindings.findChildViewById(rootView, id);
      if (creditCardOnly == null) {
        break missingId;
      }

      id = R.id.daily_sale_layout;
      // Found as a plain View for the same reason as center_button_buy, and then wrapped by its
      // own binding class below.
      View dailySaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailySaleLayout == null) {
        break missingId;
      }
      // Runs the nested class's bind on the included view; its result, not the raw view, is what
      // reaches the constructor.
      ItemProductInfoDailySaleBinding binding_dailySaleLayout = ItemProductInfoDailySaleBinding.bind(dailySaleLayout);

      id = R.id.discount;
      Chip discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_price;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.fakeBannerMiddle;
      AppCompatImageView fakeBannerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (fakeBannerMiddle == null) {
        break missingId;
      }

      id = R.id.fakeBannerTop;
      AppCompatImageView fakeBannerTop = ViewBindings.findChildViewById(rootView, id);
      if (fakeBannerTop == null) {
        break missingId;
      }

      id = R.id.feedbackRate;
      TextView feedbackRate = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRate == null) {
        break missingId;
      }

      id = R.id.floatingBannerImg;
      AppCompatImageView floatingBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (floatingBannerImg == null) {
        break missingId;
      }

      id = R.id.floatingBannerLayout;
      RelativeLayout floatingBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingBannerLayout == null) {
        break missingId;
      }

      id = R.id.floatingClose;
      AppCompatImageView floatingClose = ViewBindings.findChildViewById(rootView, id);
      if (floatingClose == null) {
        break missingId;
      }

      id = R.id.kd_coupon;
      TextView kdCoupon = ViewBindings.findChildViewById(rootView, id);
      if (kdCoupon == null) {
        break missingId;
      }

      id = R.id.leftArrow;
      CircleImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.logo_7_11;
      AppCompatImageView logo711 = ViewBindings.findChildViewById(rootView, id);
      if (logo711 == null) {
        break missingId;
      }

      id = R.id.logo_fami;
      AppCompatImageView logoFami = ViewBindings.findChildViewById(rootView, id);
      if (logoFami == null) {
        break missingId;
      }

      id = R.id.merchantImg;
      AppCompatImageView merchantImg = ViewBindings.findChildViewById(rootView, id);
      if (merchantImg == null) {
        break missingId;
      }

      id = R.id.merchantInfoLayout;
      LinearLayout merchantInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantInfoLayout == null) {
        break missingId;
      }

      id = R.id.merchantInfoReviewLayout;
      LinearLayout merchantInfoReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantInfoReviewLayout == null) {
        break missingId;
      }

      id = R.id.merchantLayout;
      // Third included layout: located as a View under merchantLayout and then passed to its own
      // binding's bind on the next step.
      View merchantLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantLayout == null) {
        break missingId;
      }
      MerchantProductAboutBinding binding_merchantLayout = MerchantProductAboutBinding.bind(merchantLayout);

      id = R.id.merchantName;
      TextView merchantName = ViewBindings.findChildViewById(rootView, id);
      if (merchantName == null) {
        break missingId;
      }

      id = R.id.merchantRating;
      TextView merchantRating = ViewBindings.findChildViewById(rootView, id);
      if (merchantRating == null) {
        break missingId;
      }

      id = R.id.moveTop;
      FloatingActionButton moveTop = ViewBindings.findChildViewById(rootView, id);
      if (moveTop == null) {
        break missingId;
      }

      id = R.id.orderCount;
      TextView orderCount = ViewBindings.findChildViewById(rootView, id);
      if (orderCount == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.photoCountIndicator;
      TextView photoCountIndicator = ViewBindings.findChildViewById(rootView, id);
      if (photoCountIndicator == null) {
        break missingId;
      }

      id = R.id.productCount;
      TextView productCount = ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingBarLayout;
      Group ratingBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarLayout == null) {
        break missingId;
      }

      id = R.id.ratingCount;
      TextView ratingCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingCount == null) {
        break missingId;
      }

      id = R.id.ratingDivider;
      View ratingDivider = ViewBindings.findChildViewById(rootView, id);
      if (ratingDivider == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.reviewCount;
      TextView reviewCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewCount == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      CircleImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shipPaddingView;
      View shipPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (shipPaddingView == null) {
        break missingId;
      }

      id = R.id.shipTopPaddingView;
      View shipTopPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (shipTopPaddingView == null) {
        break missingId;
      }

      id = R.id.shippingBestCost;
      TextView shippingBestCost = ViewBindings.findChildViewById(rootView, id);
      if (shippingBestCost == null) {
        break missingId;
      }

      // Looks up shipping_day. The lookup two steps later uses the separate id shippingDay, and
      // the two results go into different fields.
      id = R.id.shipping_day;
      TextView shippingDay = ViewBindings.findChildViewById(rootView, id);
      if (shippingDay == null) {
        break missingId;
      }

      // Distinct from shipping_day above. Its result is stored in the local shippingDay1 so that
      // it does not clash with the shippingDay variable already in scope.
      id = R.id.shippingDay;
      TextView shippingDay1 = ViewBindings.findChildViewById(rootView, id);
      if (shippingDay1 == null) {
        break missingId;
      }

      id = R.id.shipping_day_label;
      TextView shippingDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (shippingDayLabel == null) {
        break missingId;
      }

      id = R.id.shipping_day_tag;
      TextView shippingDayTag = ViewBindings.findChildViewById(rootView, id);
      if (shippingDayTag == null) {
        break missingId;
      }

      id = R.id.shippingDetailFirstColumn;
      ConstraintLayout shippingDetailFirstColumn = ViewBindings.findChildViewById(rootView, id);
      if (shippingDetailFirstColumn == null) {
        break missingId;
      }

      id = R.id.shippingExpandIcon;
      AppCompatImageView shippingExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (shippingExpandIcon == null) {
        break missingId;
      }

      id = R.id.shipping_fee;
      TextView shippingFee = ViewBindings.findChildViewById(rootView, id);
      if (shippingFee == null) {
        break missingId;
      }

      id = R.id.shipping_fee_label;
      TextView shippingFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (shippingFeeLabel == null) {
        break missingId;
      }

      id = R.id.shipping_method_label;
      TextView shippingMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodLabel == null) {
        break missingId;
      }

      id = R.id.shipping_methods;
      TextView shippingMethods = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethods == null) {
        break missingId;
      }

      id = R.id.shippingNote;
      TextView shippingNote = ViewBindings.findChildViewById(rootView, id);
      if (shippingNote == null) {
        break missingId;
      }

      id = R.id.shppingPriceColumn;
      ConstraintLayout shppingPriceColumn = ViewBindings.findChildViewById(rootView, id);
      if (shppingPriceColumn == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      // The swipe layout is the root itself, which findChildViewById never matches because it only
      // searches the root's children. It is therefore taken by casting rather than by lookup, and
      // no id is set for it.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      id = com.dradadex.projectx.R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.videoIcon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.viewStoreBtn;
      MaterialButton viewStoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewStoreBtn == null) {
        break missingId;
      }

      id = R.id.viewpager;
      RecyclerView viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when every lookup in the block has succeeded, so each argument is non-null.
      // The root is cast again for the first parameter and also passed as swipeLayout, giving both
      // fields the same object.
      return new FragmentProductAboutBinding((SwipeRefreshLayout) rootView, addToCartBtn,
          advertMiddle, advertMiddleLayout, advertMiddleLayoutGroup, advertMiddlePadding,
          advertPromoteBottomDivider, advertPromoteRV, advertTop, appOnlyLabel, appbarLayout,
          bestDiscount, bestPrice, bestPriceLayout, canNotUseCopon, binding_centerButtonBuy,
          collectFavLayout, couponRecyclerView, creditCardAndKdCouponProduct,
          creditCardCanNotUseCopon, creditCardOnly, binding_dailySaleLayout, discount, discountPrice,
          fakeBannerMiddle, fakeBannerTop, feedbackRate, floatingBannerImg, floatingBannerLayout,
          floatingClose, kdCoupon, leftArrow, logo711, logoFami, merchantImg, merchantInfoLayout,
          merchantInfoReviewLayout, binding_merchantLayout, merchantName, merchantRating, moveTop,
          orderCount, originalPrice, photoCountIndicator, productCount, productName, ratingBar,
          ratingBarLayout, ratingCount, ratingDivider, ratingText, reviewCount, rightArrow,
          scrollView, shipPaddingView, shipTopPaddingView, shippingBestCost, shippingDay,
          shippingDay1, shippingDayLabel, shippingDayTag, shippingDetailFirstColumn,
          shippingExpandIcon, shippingFee, shippingFeeLabel, shippingMethodLabel, shippingMethods,
          shippingNote, shppingPriceColumn, storeName, swipeLayout, tabLayout, videoIcon,
          viewStoreBtn, viewpager);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName returns the
    // full name in package:type/entry form, which tells the reader which view is missing. If the
    // id is unknown to these resources, getResourceName throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field, which the @NonNull
    // annotations on every field depend on. The message joins the fixed prefix with the resource
    // name from the previous step.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
