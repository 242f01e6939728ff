/*
 * Binds the views of the fragment_merchant_about layout to typed final fields, so callers reach
 * each child without their own lookups. Both inflate overloads build the view tree from that
 * layout and pass it to bind. bind looks up every required id under the root in a fixed order,
 * stops at the first absent one and throws, or else hands all found views to the private
 * constructor. Construction happens only after every lookup succeeds, so each field of a returned
 * instance holds a view. The root must be a CoordinatorLayout, and it is stored twice, as rootView
 * and as coordinator.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fensavel.pinecone.R;

public final class FragmentMerchantAboutBinding implements ViewBinding {
  /**
   * Root of the inflated or bound tree, returned by getRoot; it is private, so callers reach it
   * only through the ViewBinding interface.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final TextView bestDiscount;

  @NonNull
  public final TextView bestPrice;

  @NonNull
  public final MotionLayout categoryDropDownMotionLayout;

  @NonNull
  public final ConstraintLayout categorySpinnerEmptyBar;

  @NonNull
  public final CollapsingToolbarLayout collapseToolBarLayout;

  /**
   * Not filled by a child lookup: bind casts the root itself into this field, so it is the same
   * object as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final ConstraintLayout dropDownBackground;

  @NonNull
  public final ConstraintLayout dropDownDrawer;

  @NonNull
  public final LinearLayout focusLayout;

  @NonNull
  public final ConstraintLayout focusPriceLayout;

  @NonNull
  public final AppCompatImageView focusProductImageIv;

  @NonNull
  public final ConstraintLayout focusProductImageLayout;

  @NonNull
  public final AppCompatTextView focusProductNameTv;

  @NonNull
  public final AppCompatTextView focusProductRatingTv;

  @NonNull
  public final ConstraintLayout focusRatingLayout;

  @NonNull
  public final AppCompatImageView focusRatingLogoIv;

  @NonNull
  public final ImageView focusTitleLayoutIv;

  @NonNull
  public final ConstraintLayout goForDetailBtn;

  @NonNull
  public final TextView goForDetailBtnTv;

  @NonNull
  public final AppCompatImageView goForDetailIconIv;

  @NonNull
  public final AppCompatImageView hotSale;

  @NonNull
  public final LinearLayout hotSaleLayout;

  @NonNull
  public final RecyclerView hotSaleRecyclerView;

  /**
   * Nested binding for an included layout; its own fields were resolved by its bind call, run
   * inside this class's bind against the view found under R.id.merchant_about.
   */
  @NonNull
  public final MerchantPageMerchantInfoLayoutBinding merchantAbout;

  @NonNull
  public final RecyclerView merchantCategoryRecyclerView;

  @NonNull
  public final RecyclerView merchantProductListRecyclerView;

  @NonNull
  public final AppBarLayout middleAppbarLayout;

  @NonNull
  public final FloatingActionButton moveTop;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final ConstraintLayout scrollConstraintLayout;

  @NonNull
  public final AppCompatImageView specialEffectView;

  @NonNull
  public final ImageView spinnerIcon;

  @NonNull
  public final MotionLayout spinnerIconMotionLayout;

  @NonNull
  public final TextView spinnerTextView;

  /**
   * Typed as plain View because bind assigns the lookup result to View, so any view class carrying
   * this id is accepted.
   */
  @NonNull
  public final View topDividerLayout;

  /**
   * Private, so bind is the only way to create an instance; it receives views that bind has
   * already resolved and only stores them.
   */
  private FragmentMerchantAboutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull AppCompatImageView background,
      @NonNull TextView bestDiscount, @NonNull TextView bestPrice,
      @NonNull MotionLayout categoryDropDownMotionLayout,
      @NonNull ConstraintLayout categorySpinnerEmptyBar,
      @NonNull CollapsingToolbarLayout collapseToolBarLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView discountPrice, @NonNull ConstraintLayout dropDownBackground,
      @NonNull ConstraintLayout dropDownDrawer, @NonNull LinearLayout focusLayout,
      @NonNull ConstraintLayout focusPriceLayout, @NonNull AppCompatImageView focusProductImageIv,
      @NonNull ConstraintLayout focusProductImageLayout,
      @NonNull AppCompatTextView focusProductNameTv,
      @NonNull AppCompatTextView focusProductRatingTv,
      @NonNull ConstraintLayout focusRatingLayout, @NonNull AppCompatImageView focusRatingLogoIv,
      @NonNull ImageView focusTitleLayoutIv, @NonNull ConstraintLayout goForDetailBtn,
      @NonNull TextView goForDetailBtnTv, @NonNull AppCompatImageView goForDetailIconIv,
      @NonNull AppCompatImageView hotSale, @NonNull LinearLayout hotSaleLayout,
      @NonNull RecyclerView hotSaleRecyclerView,
      @NonNull MerchantPageMerchantInfoLayoutBinding merchantAbout,
      @NonNull RecyclerView merchantCategoryRecyclerView,
      @NonNull RecyclerView merchantProductListRecyclerView,
      @NonNull AppBarLayout middleAppbarLayout, @NonNull FloatingActionButton moveTop,
      @NonNull TextView originalPrice, @NonNull ConstraintLayout scrollConstraintLayout,
      @NonNull AppCompatImageView specialEffectView, @NonNull ImageView spinnerIcon,
      @NonNull MotionLayout spinnerIconMotionLayout, @NonNull TextView spinnerTextView,
      @NonNull View topDividerLayout) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.background = background;
    this.bestDiscount = bestDiscount;
    this.bestPrice = bestPrice;
    this.categoryDropDownMotionLayout = categoryDropDownMotionLayout;
    this.categorySpinnerEmptyBar = categorySpinnerEmptyBar;
    this.collapseToolBarLayout = collapseToolBarLayout;
    this.coordinator = coordinator;
    this.discountPrice = discountPrice;
    this.dropDownBackground = dropDownBackground;
    this.dropDownDrawer = dropDownDrawer;
    this.focusLayout = focusLayout;
    this.focusPriceLayout = focusPriceLayout;
    this.focusProductImageIv = focusProductImageIv;
    this.focusProductImageLayout = focusProductImageLayout;
    this.focusProductNameTv = focusProductNameTv;
    this.focusProductRatingTv = focusProductRatingTv;
    this.focusRatingLayout = focusRatingLayout;
    this.focusRatingLogoIv = focusRatingLogoIv;
    this.focusTitleLayoutIv = focusTitleLayoutIv;
    this.goForDetailBtn = goForDetailBtn;
    this.goForDetailBtnTv = goForDetailBtnTv;
    this.goForDetailIconIv = goForDetailIconIv;
    this.hotSale = hotSale;
    this.hotSaleLayout = hotSaleLayout;
    this.hotSaleRecyclerView = hotSaleRecyclerView;
    this.merchantAbout = merchantAbout;
    this.merchantCategoryRecyclerView = merchantCategoryRecyclerView;
    this.merchantProductListRecyclerView = merchantProductListRecyclerView;
    this.middleAppbarLayout = middleAppbarLayout;
    this.moveTop = moveTop;
    this.originalPrice = originalPrice;
    this.scrollConstraintLayout = scrollConstraintLayout;
    this.specialEffectView = specialEffectView;
    this.spinnerIcon = spinnerIcon;
    this.spinnerIconMotionLayout = spinnerIconMotionLayout;
    this.spinnerTextView = spinnerTextView;
    this.topDividerLayout = topDividerLayout;
  }

  /**
   * Returns the same root object that was passed to bind; for the inflate overloads that is the
   * freshly inflated layout root.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the root gets no layout params from a parent and stays
   * detached, so the caller must add it to a container.
   */
  @NonNull
  public static FragmentMerchantAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root to parent afterwards only if asked; passing
   * parent to inflate still lets it build layout params for the root from its XML attributes. With
   * attachToParent true, parent must be non-null because addView is called on it directly. The
   * result is bind's result for the new root, so a missing view fails here too.
   */
  @NonNull
  public static FragmentMerchantAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_merchant_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id with ViewBindings.findChildViewById, which searches the descendants
   * of rootView rather than matching rootView itself. A view found with an unexpected class fails
   * at the typed assignment with ClassCastException, not through the null path.
   */
  @NonNull
  public static FragmentMerchantAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block stands in for nested ifs: a break leaves with id unchanged, while a full
    // pass returns from inside, so control never falls through to the throw after success.
    missingId: {
      // Setting id before each lookup is what lets the throw name the failing view: if
      // appbar_layout is absent, id still equals R.id.appbar_layout when the break lands after the
      // block.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.background;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bestDiscount;
      TextView bestDiscount = ViewBindings.findChildViewById(rootView, id);
      if (bestDiscount == null) {
        break missingId;
      }

      id = R.id.bestPrice;
      TextView bestPrice = ViewBindings.findChildViewById(rootView, id);
      if (bestPrice == null) {
        break missingId;
      }

      id = R.id.categoryDropDownMotionLayout;
      MotionLayout categoryDropDownMotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryDropDownMotionLayout == null) {
        break missingId;
      }

      id = R.id.categorySpinnerEmptyBar;
      ConstraintLayout categorySpinnerEmptyBar = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinnerEmptyBar == null) {
        break missingId;
      }

      id = R.id.collapseToolBarLayout;
      CollapsingToolbarLayout collapseToolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapseToolBarLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it needs no null check; a root that is not a
      // CoordinatorLayout throws ClassCastException here, after the first seven lookups have
      // succeeded.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.discountPrice;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.dropDownBackground;
      ConstraintLayout dropDownBackground = ViewBindings.findChildViewById(rootView, id);
      if (dropDownBackground == null) {
        break missingId;
      }

      id = R.id.dropDownDrawer;
      ConstraintLayout dropDownDrawer = ViewBindings.findChildViewById(rootView, id);
      if (dropDownDrawer == null) {
        break missingId;
      }

      id = R.id.focusLayout;
      LinearLayout focusLayout = ViewBindings.findChildViewById(rootView, id);
      if (focusLayout == null) {
        break missingId;
      }

      id = R.id.focusPriceLayout;
      ConstraintLayout focusPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (focusPriceLayout == null) {
        break missingId;
      }

      id = R.id.focusProductImageIv;
      AppCompatImageView focusProductImageIv = ViewBindings.findChildViewById(rootView, id);
      if (focusProductImageIv == null) {
        break missingId;
      }

      id = R.id.focusProductImageLayout;
      ConstraintLayout focusProductImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (focusProductImageLayout == null) {
        break missingId;
      }

      id = R.id.focusProductNameTv;
      AppCompatTextView focusProductNameTv = ViewBindings.findChildViewById(rootView, id);
      if (focusProductNameTv == null) {
        break missingId;
      }

      id = R.id.focusProductRatingTv;
      AppCompatTextView focusProductRatingTv = ViewBindings.findChildViewById(rootView, id);
      if (focusProductRatingTv == null) {
        break missingId;
      }

      id = R.id.focusRatingLayout;
      ConstraintLayout focusRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (focusRatingLayout == null) {
        break missingId;
      }

      id = R.id.focusRatingLogoIv;
      AppCompatImageView focusRatingLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (focusRatingLogoIv == null) {
        break missingId;
      }

      id = R.id.focusTitleLayoutIv;
      ImageView focusTitleLayoutIv = ViewBindings.findChildViewById(rootView, id);
      if (focusTitleLayoutIv == null) {
        break missingId;
      }

      id = R.id.goForDetailBtn;
      ConstraintLayout goForDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (goForDetailBtn == null) {
        break missingId;
      }

      id = R.id.goForDetailBtnTv;
      TextView goForDetailBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (goForDetailBtnTv == null) {
        break missingId;
      }

      id = R.id.goForDetailIconIv;
      AppCompatImageView goForDetailIconIv = ViewBindings.findChildViewById(rootView, id);
      if (goForDetailIconIv == null) {
        break missingId;
      }

      id = R.id.hotSale;
      AppCompatImageView hotSale = ViewBindings.findChildViewById(rootView, id);
      if (hotSale == null) {
        break missingId;
      }

      id = R.id.hotSaleLayout;
      LinearLayout hotSaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotSaleLayout == null) {
        break missingId;
      }

      id = R.id.hotSaleRecyclerView;
      RecyclerView hotSaleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hotSaleRecyclerView == null) {
        break missingId;
      }

      id = R.id.merchant_about;
      // Found as a plain View because it is the root of an included layout; the null check must
      // come first, since the nested bind below needs a real view.
      View merchantAbout = ViewBindings.findChildViewById(rootView, id);
      if (merchantAbout == null) {
        break missingId;
      }
      // Delegates to the included layout's binding, which can throw its own missing-view
      // exception; such a failure passes straight to the caller and is not reported through this
      // method's id.
      MerchantPageMerchantInfoLayoutBinding binding_merchantAbout = MerchantPageMerchantInfoLayoutBinding.bind(merchantAbout);

      id = R.id.merchantCategoryRecyclerView;
      RecyclerView merchantCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (merchantCategoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.merchantProductListRecyclerView;
      RecyclerView merchantProductListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (merchantProductListRecyclerView == null) {
        break missingId;
      }

      id = R.id.middleAppbarLayout;
      AppBarLayout middleAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleAppbarLayout == null) {
        break missingId;
      }

      id = R.id.moveTop;
      FloatingActionButton moveTop = ViewBindings.findChildViewById(rootView, id);
      if (moveTop == null) {
        break missingId;
      }

      id = R.id.originalPrice;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.scrollConstraintLayout;
      ConstraintLayout scrollConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollConstraintLayout == null) {
        break missingId;
      }

      id = R.id.specialEffectView;
      AppCompatImageView specialEffectView = ViewBindings.findChildViewById(rootView, id);
      if (specialEffectView == null) {
        break missingId;
      }

      id = R.id.spinnerIcon;
      ImageView spinnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIcon == null) {
        break missingId;
      }

      id = R.id.spinnerIconMotionLayout;
      MotionLayout spinnerIconMotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIconMotionLayout == null) {
        break missingId;
      }

      id = R.id.spinnerTextView;
      TextView spinnerTextView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTextView == null) {
        break missingId;
      }

      id = R.id.topDividerLayout;
      View topDividerLayout = ViewBindings.findChildViewById(rootView, id);
      if (topDividerLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to CoordinatorLayout again for
      // the rootView field. The argument order must match the constructor's parameter list
      // exactly, because many arguments share a type and a swapped pair would still compile.
      return new FragmentMerchantAboutBinding((CoordinatorLayout) rootView, appbarLayout,
          background, bestDiscount, bestPrice, categoryDropDownMotionLayout,
          categorySpinnerEmptyBar, collapseToolBarLayout, coordinator, discountPrice,
          dropDownBackground, dropDownDrawer, focusLayout, focusPriceLayout, focusProductImageIv,
          focusProductImageLayout, focusProductNameTv, focusProductRatingTv, focusRatingLayout,
          focusRatingLogoIv, focusTitleLayoutIv, goForDetailBtn, goForDetailBtnTv,
          goForDetailIconIv, hotSale, hotSaleLayout, hotSaleRecyclerView, binding_merchantAbout,
          merchantCategoryRecyclerView, merchantProductListRecyclerView, middleAppbarLayout,
          moveTop, originalPrice, scrollConstraintLayout, specialEffectView, spinnerIcon,
          spinnerIconMotionLayout, spinnerTextView, topDividerLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, so a
    // missing background view reports the name registered for R.id.background rather than a bare
    // number.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
