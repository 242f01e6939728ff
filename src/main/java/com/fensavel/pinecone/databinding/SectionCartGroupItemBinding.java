/*
 * Exposes the nineteen named views of section_cart_group_item as final fields and provides the
 * static inflate and bind entry points. The views include the checkbox, the image card, the name,
 * package and option texts, the tag, icon and activity containers, the coupon row, the rebuy text
 * and the two price texts. Inflate overloads without a component take the default from
 * DataBindingUtil and defer to inflateInternal with R.layout.section_cart_group_item, while bind
 * wraps a view that is already inflated. The protected constructor takes its views in alphabetical
 * field order, not in the slot order the subclass uses, so each cast view must go to the matching
 * position.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensavel.pinecone.R;

/**
 * Binding for R.layout.section_cart_group_item. A subclass maps the views and applies the variables.
 */
public abstract class SectionCartGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView cartGroupItemName;

  @NonNull
  public final TextView cartGroupItemOption;

  @NonNull
  public final TextView cartGroupItemPackage;

  @NonNull
  public final LinearLayout cartItemActivities;

  @NonNull
  public final ImageView cartItemCheckbox;

  @NonNull
  public final RelativeLayout cartItemCheckboxLayout;

  @NonNull
  public final LinearLayout cartItemIcons;

  @NonNull
  public final ImageView cartItemImage;

  @NonNull
  public final CardView cartItemImageLayout;

  @NonNull
  public final LinearLayout cartItemInfo;

  @NonNull
  public final LinearLayout cartItemTags;

  @NonNull
  public final ConstraintLayout clProductDescription;

  @NonNull
  public final TextView couponApplied;

  @NonNull
  public final RelativeLayout couponAppliedLayout;

  @NonNull
  public final AppCompatImageView ivShowPreselect;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView strikethroughPrice;

  @NonNull
  public final AppCompatTextView tvRebuy;

  /**
   * Every view parameter is assigned straight to its field. Because several share a type
   * (TextView, LinearLayout, RelativeLayout), swapping two arguments still compiles but wires the
   * wrong view; for example, passing slot 19 as price would put the strikethrough_price view into
   * price.
   */
  protected SectionCartGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout bottomLayout, TextView cartGroupItemName, TextView cartGroupItemOption, TextView cartGroupItemPackage, LinearLayout cartItemActivities, ImageView cartItemCheckbox, RelativeLayout cartItemCheckboxLayout, LinearLayout cartItemIcons, ImageView cartItemImage, CardView cartItemImageLayout, LinearLayout cartItemInfo, LinearLayout cartItemTags, ConstraintLayout clProductDescription, TextView couponApplied, RelativeLayout couponAppliedLayout, AppCompatImageView ivShowPreselect, TextView price, TextView strikethroughPrice, AppCompatTextView tvRebuy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.cartGroupItemName = cartGroupItemName;
    this.cartGroupItemOption = cartGroupItemOption;
    this.cartGroupItemPackage = cartGroupItemPackage;
    this.cartItemActivities = cartItemActivities;
    this.cartItemCheckbox = cartItemCheckbox;
    this.cartItemCheckboxLayout = cartItemCheckboxLayout;
    this.cartItemIcons = cartItemIcons;
    this.cartItemImage = cartItemImage;
    this.cartItemImageLayout = cartItemImageLayout;
    this.cartItemInfo = cartItemInfo;
    this.cartItemTags = cartItemTags;
    this.clProductDescription = clProductDescription;
    this.couponApplied = couponApplied;
    this.couponAppliedLayout = couponAppliedLayout;
    this.ivShowPreselect = ivShowPreselect;
    this.price = price;
    this.strikethroughPrice = strikethroughPrice;
    this.tvRebuy = tvRebuy;
  }

  @NonNull
  public static SectionCartGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to root; when it is false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionCartGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SectionCartGroupItemBinding>inflateInternal(inflater, R.layout.section_cart_group_item, root, attachToRoot, component);
  }

  @NonNull
  public static SectionCartGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionCartGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are not turned into layout params, and the
    // caller supplies them when adding the view.
    return ViewDataBinding.<SectionCartGroupItemBinding>inflateInternal(inflater, R.layout.section_cart_group_item, null, false, component);
  }

  public static SectionCartGroupItemBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere and fills in the default component, just as inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionCartGroupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a section_cart_group_item layout.
    return (SectionCartGroupItemBinding)bind(component, view, R.layout.section_cart_group_item);
  }
}
