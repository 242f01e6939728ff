/*
 * Binds the bottom_bar_product_list layout: a LinearLayout root with five RelativeLayout buttons,
 * five TextView labels and six AppCompatImageView icons. bind looks up all sixteen children by id
 * in a fixed order, first the labels, then the buttons, then the icons. It throws
 * NullPointerException naming the first one that is absent, and the constructor runs only when
 * none is missing.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class BottomBarProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomCatText;

  @NonNull
  public final TextView bottomFavText;

  @NonNull
  public final TextView bottomHomeText;

  @NonNull
  public final TextView bottomHotText;

  @NonNull
  public final TextView bottomMyText;

  @NonNull
  public final RelativeLayout categoryBtn;

  @NonNull
  public final RelativeLayout favBtn;

  @NonNull
  public final RelativeLayout homeBtn;

  @NonNull
  public final RelativeLayout hotBtn;

  @NonNull
  public final AppCompatImageView iconCat;

  @NonNull
  public final AppCompatImageView iconFav;

  @NonNull
  public final AppCompatImageView iconHome;

  @NonNull
  public final AppCompatImageView iconHot;

  /**
   * Required like every other field, so bind fails if the layout lacks this icon.
   */
  @NonNull
  public final AppCompatImageView iconHotUnread;

  @NonNull
  public final AppCompatImageView iconMy;

  @NonNull
  public final RelativeLayout myBtn;

  /**
   * Called only from bind, once all sixteen views have been found. The parameters follow the field
   * order, so adding a view means changing the field, this list and the call in bind together.
   */
  private BottomBarProductListBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomCatText,
      @NonNull TextView bottomFavText, @NonNull TextView bottomHomeText,
      @NonNull TextView bottomHotText, @NonNull TextView bottomMyText,
      @NonNull RelativeLayout categoryBtn, @NonNull RelativeLayout favBtn,
      @NonNull RelativeLayout homeBtn, @NonNull RelativeLayout hotBtn,
      @NonNull AppCompatImageView iconCat, @NonNull AppCompatImageView iconFav,
      @NonNull AppCompatImageView iconHome, @NonNull AppCompatImageView iconHot,
      @NonNull AppCompatImageView iconHotUnread, @NonNull AppCompatImageView iconMy,
      @NonNull RelativeLayout myBtn) {
    this.rootView = rootView;
    this.bottomCatText = bottomCatText;
    this.bottomFavText = bottomFavText;
    this.bottomHomeText = bottomHomeText;
    this.bottomHotText = bottomHotText;
    this.bottomMyText = bottomMyText;
    this.categoryBtn = categoryBtn;
    this.favBtn = favBtn;
    this.homeBtn = homeBtn;
    this.hotBtn = hotBtn;
    this.iconCat = iconCat;
    this.iconFav = iconFav;
    this.iconHome = iconHome;
    this.iconHot = iconHot;
    this.iconHotUnread = iconHotUnread;
    this.iconMy = iconMy;
    this.myBtn = myBtn;
  }

  /**
   * Returns the LinearLayout that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent layout params.
   */
  @NonNull
  public static BottomBarProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; attachToParent true adds it once here and needs a
   * non-null parent.
   */
  @NonNull
  public static BottomBarProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_bar_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids mix two naming styles, such as bottomCatText next to icon_cat. The R.id names must
   * match the layout exactly, whatever the Java field is called.
   */
  @NonNull
  public static BottomBarProductListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If only myBtn is missing, the fifteen earlier lookups succeed and id is R.id.myBtn when the
    // last check breaks out. If several views are missing, only the first in this order is named.
    missingId: {
      id = R.id.bottomCatText;
      TextView bottomCatText = ViewBindings.findChildViewById(rootView, id);
      if (bottomCatText == null) {
        break missingId;
      }

      id = R.id.bottomFavText;
      TextView bottomFavText = ViewBindings.findChildViewById(rootView, id);
      if (bottomFavText == null) {
        break missingId;
      }

      id = R.id.bottomHomeText;
      TextView bottomHomeText = ViewBindings.findChildViewById(rootView, id);
      if (bottomHomeText == null) {
        break missingId;
      }

      id = R.id.bottomHotText;
      TextView bottomHotText = ViewBindings.findChildViewById(rootView, id);
      if (bottomHotText == null) {
        break missingId;
      }

      id = R.id.bottomMyText;
      TextView bottomMyText = ViewBindings.findChildViewById(rootView, id);
      if (bottomMyText == null) {
        break missingId;
      }

      id = R.id.categoryBtn;
      RelativeLayout categoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (categoryBtn == null) {
        break missingId;
      }

      id = R.id.favBtn;
      RelativeLayout favBtn = ViewBindings.findChildViewById(rootView, id);
      if (favBtn == null) {
        break missingId;
      }

      id = R.id.homeBtn;
      RelativeLayout homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.hotBtn;
      RelativeLayout hotBtn = ViewBindings.findChildViewById(rootView, id);
      if (hotBtn == null) {
        break missingId;
      }

      id = R.id.icon_cat;
      AppCompatImageView iconCat = ViewBindings.findChildViewById(rootView, id);
      if (iconCat == null) {
        break missingId;
      }

      id = R.id.icon_fav;
      AppCompatImageView iconFav = ViewBindings.findChildViewById(rootView, id);
      if (iconFav == null) {
        break missingId;
      }

      id = R.id.icon_home;
      AppCompatImageView iconHome = ViewBindings.findChildViewById(rootView, id);
      if (iconHome == null) {
        break missingId;
      }

      id = R.id.icon_hot;
      AppCompatImageView iconHot = ViewBindings.findChildViewById(rootView, id);
      if (iconHot == null) {
        break missingId;
      }

      id = R.id.icon_hot_unread;
      AppCompatImageView iconHotUnread = ViewBindings.findChildViewById(rootView, id);
      if (iconHotUnread == null) {
        break missingId;
      }

      id = R.id.icon_my;
      AppCompatImageView iconMy = ViewBindings.findChildViewById(rootView, id);
      if (iconMy == null) {
        break missingId;
      }

      id = R.id.myBtn;
      RelativeLayout myBtn = ViewBindings.findChildViewById(rootView, id);
      if (myBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new BottomBarProductListBinding((LinearLayout) rootView, bottomCatText, bottomFavText,
          bottomHomeText, bottomHotText, bottomMyText, categoryBtn, favBtn, homeBtn, hotBtn,
          iconCat, iconFav, iconHome, iconHot, iconHotUnread, iconMy, myBtn);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
