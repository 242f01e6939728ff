/*
 * Gives typed access to the views of the app_bar_product_list layout and checks them once, when
 * the binding is built. inflate turns the layout resource into a view tree and passes it to bind.
 * bind looks up each required child by id in a fixed order and binds the bottom_bar child through
 * BottomBarProductListNewBinding. Only then does it call the private constructor. A missing child
 * stops bind with a NullPointerException that names the first absent id, so a binding that is
 * returned has every field set.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fensavel.pinecone.R;

public final class AppBarProductListBinding implements ViewBinding {
  /**
   * Root of the view tree, returned by getRoot. bind casts the view it receives to RelativeLayout
   * after every child has been found, so a root of any other type fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Holds the binding for the nested bottom bar rather than a view, so its flexbox is reached as
   * bottomBar.bottomNaviBarFlexbox.
   */
  @NonNull
  public final BottomBarProductListNewBinding bottomBar;

  @NonNull
  public final TextView collapseTv;

  @NonNull
  public final RelativeLayout collapseView;

  @NonNull
  public final AppCompatImageView expandBtn;

  @NonNull
  public final RelativeLayout expandView;

  @NonNull
  public final AppCompatImageView feedCloseBtn;

  @NonNull
  public final AppCompatImageView feedImage;

  @NonNull
  public final AppCompatImageView floatingBannerImg;

  @NonNull
  public final RelativeLayout floatingBannerLayout;

  @NonNull
  public final AppCompatImageView floatingClose;

  @NonNull
  public final TextView infixTv;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final FloatingActionButton moveTop;

  @NonNull
  public final TextView postfixTv;

  @NonNull
  public final TextView prefixTv;

  @NonNull
  public final TextView singleTv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here. The
   * parameter order must match the argument list at the end of bind.
   */
  private AppBarProductListBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull BottomBarProductListNewBinding bottomBar, @NonNull TextView collapseTv,
      @NonNull RelativeLayout collapseView, @NonNull AppCompatImageView expandBtn,
      @NonNull RelativeLayout expandView, @NonNull AppCompatImageView feedCloseBtn,
      @NonNull AppCompatImageView feedImage, @NonNull AppCompatImageView floatingBannerImg,
      @NonNull RelativeLayout floatingBannerLayout, @NonNull AppCompatImageView floatingClose,
      @NonNull TextView infixTv, @NonNull MotionLayout motionLayout,
      @NonNull FloatingActionButton moveTop, @NonNull TextView postfixTv,
      @NonNull TextView prefixTv, @NonNull TextView singleTv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.bottomBar = bottomBar;
    this.collapseTv = collapseTv;
    this.collapseView = collapseView;
    this.expandBtn = expandBtn;
    this.expandView = expandView;
    this.feedCloseBtn = feedCloseBtn;
    this.feedImage = feedImage;
    this.floatingBannerImg = floatingBannerImg;
    this.floatingBannerLayout = floatingBannerLayout;
    this.floatingClose = floatingClose;
    this.infixTv = infixTv;
    this.motionLayout = motionLayout;
    this.moveTop = moveTop;
    this.postfixTv = postfixTv;
    this.prefixTv = prefixTv;
    this.singleTv = singleTv;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same RelativeLayout that bind received; it does not look the view up again.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static AppBarProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only to supply layout params, and attach is always false
   * there. The root is added by hand when attachToParent is true, which needs a non-null parent,
   * or addView throws NullPointerException.
   */
  @NonNull
  public static AppBarProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose children carry these ids, not only one made by inflate. Each
   * lookup goes through ViewBindings.findChildViewById on rootView.
   */
  @NonNull
  public static AppBarProductListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so after a break id still holds the id that was
    // not found. For example, if appbarLayout and bottom_bar are present but collapse_tv is
    // absent, id equals R.id.collapse_tv at the throw below.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // This nested bind runs before collapse_tv and the later ids are checked. If the bottom bar
      // lacks its flexbox, the exception names bottomNaviBarFlexbox rather than any missing view
      // further down this list.
      BottomBarProductListNewBinding bindingBottomBar = BottomBarProductListNewBinding.bind(bottomBar);

      id = R.id.collapse_tv;
      TextView collapseTv = ViewBindings.findChildViewById(rootView, id);
      if (collapseTv == null) {
        break missingId;
      }

      id = R.id.collapse_view;
      RelativeLayout collapseView = ViewBindings.findChildViewById(rootView, id);
      if (collapseView == null) {
        break missingId;
      }

      id = R.id.expand_btn;
      AppCompatImageView expandBtn = ViewBindings.findChildViewById(rootView, id);
      if (expandBtn == null) {
        break missingId;
      }

      id = R.id.expand_view;
      RelativeLayout expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.feed_close_btn;
      AppCompatImageView feedCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (feedCloseBtn == null) {
        break missingId;
      }

      id = R.id.feed_image;
      AppCompatImageView feedImage = ViewBindings.findChildViewById(rootView, id);
      if (feedImage == null) {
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

      id = R.id.infix_tv;
      TextView infixTv = ViewBindings.findChildViewById(rootView, id);
      if (infixTv == null) {
        break missingId;
      }

      id = R.id.motion_layout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.moveTop;
      FloatingActionButton moveTop = ViewBindings.findChildViewById(rootView, id);
      if (moveTop == null) {
        break missingId;
      }

      id = R.id.postfix_tv;
      TextView postfixTv = ViewBindings.findChildViewById(rootView, id);
      if (postfixTv == null) {
        break missingId;
      }

      id = R.id.prefix_tv;
      TextView prefixTv = ViewBindings.findChildViewById(rootView, id);
      if (prefixTv == null) {
        break missingId;
      }

      id = R.id.single_tv;
      TextView singleTv = ViewBindings.findChildViewById(rootView, id);
      if (singleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have returned non-null.
      return new AppBarProductListBinding((RelativeLayout) rootView, appbarLayout,
          bindingBottomBar, collapseTv, collapseView, expandBtn, expandView, feedCloseBtn,
          feedImage, floatingBannerImg, floatingBannerLayout, floatingClose, infixTv,
          motionLayout, moveTop, postfixTv, prefixTv, singleTv, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is partly built at this point, because the constructor never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
