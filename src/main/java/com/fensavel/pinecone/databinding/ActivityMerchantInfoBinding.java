/*
 * Gives typed access to the views of the activity_merchant_info layout, whose root is a
 * LinearLayout. inflate builds the layout and passes its root to bind. bind finds eleven required
 * views by id in a fixed order and gives up at the first one missing, throwing an exception that
 * names its resource id. A binding is built only when all eleven are found, so none of its fields
 * is null.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ActivityMerchantInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView merchantInfoDeliveryTime;

  @NonNull
  public final AppCompatImageView merchantInfoImg;

  @NonNull
  public final CardView merchantInfoImgCardView;

  @NonNull
  public final TextView merchantInfoName;

  @NonNull
  public final TextView merchantInfoOpeningDateTv;

  @NonNull
  public final TextView merchantInfoProductCount;

  @NonNull
  public final TextView merchantInfoRating;

  @NonNull
  public final TextView merchantInfoReplyRate;

  @NonNull
  public final TextView merchantInfoReplyWithin;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMerchantInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView merchantInfoDeliveryTime, @NonNull AppCompatImageView merchantInfoImg,
      @NonNull CardView merchantInfoImgCardView, @NonNull TextView merchantInfoName,
      @NonNull TextView merchantInfoOpeningDateTv, @NonNull TextView merchantInfoProductCount,
      @NonNull TextView merchantInfoRating, @NonNull TextView merchantInfoReplyRate,
      @NonNull TextView merchantInfoReplyWithin, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.merchantInfoDeliveryTime = merchantInfoDeliveryTime;
    this.merchantInfoImg = merchantInfoImg;
    this.merchantInfoImgCardView = merchantInfoImgCardView;
    this.merchantInfoName = merchantInfoName;
    this.merchantInfoOpeningDateTv = merchantInfoOpeningDateTv;
    this.merchantInfoProductCount = merchantInfoProductCount;
    this.merchantInfoRating = merchantInfoRating;
    this.merchantInfoReplyRate = merchantInfoReplyRate;
    this.merchantInfoReplyWithin = merchantInfoReplyWithin;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards, so bind receives the layout root and not the
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_merchant_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Updating id before each lookup lets the code after the block know which view was missing.
      // For example, if merchantInfoRating is absent, id is R.id.merchantInfoRating when the block
      // is left.
      id = R.id.merchantInfoDeliveryTime;
      TextView merchantInfoDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (merchantInfoDeliveryTime == null) {
        break missingId;
      }

      id = R.id.merchantInfoImg;
      AppCompatImageView merchantInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (merchantInfoImg == null) {
        break missingId;
      }

      id = R.id.merchantInfoImgCardView;
      CardView merchantInfoImgCardView = ViewBindings.findChildViewById(rootView, id);
      if (merchantInfoImgCardView == null) {
        break missingId;
      }

      id = R.id.merchantInfoName;
      TextView merchantInfoName = ViewBindings.findChildViewById(rootView, id);
      if (merchantInfoName == null) {
        break missingId;
      }

      id = R.id.merchantInfoOpeningDateTv;
      TextView merchantInfoOpeningDateTv = ViewBindings.findChildViewById(rootView, id);
      if (merchantInfoOpeningDateTv == null) {
        break missingId;
      }

      id = R.id.merchantInfoProductCount;
      TextView merchantInfoProductCount = ViewBindings.findChildViewById(rootView, id);
      if (merchantInfoProductCount == null) {
        break missingId;
      }

      id = R.id.merchantInfoRating;
      TextView merchantInfoRating = ViewBindings.findChildViewById(rootView, id);
      if (merchantInfoRating == null) {
        break missingId;
      }

      id = R.id.merchantInfoReplyRate;
      TextView merchantInfoReplyRate = ViewBindings.findChildViewById(rootView, id);
      if (merchantInfoReplyRate == null) {
        break missingId;
      }

      id = R.id.merchantInfoReplyWithin;
      TextView merchantInfoReplyWithin = ViewBindings.findChildViewById(rootView, id);
      if (merchantInfoReplyWithin == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityMerchantInfoBinding((LinearLayout) rootView, merchantInfoDeliveryTime,
          merchantInfoImg, merchantInfoImgCardView, merchantInfoName, merchantInfoOpeningDateTv,
          merchantInfoProductCount, merchantInfoRating, merchantInfoReplyRate,
          merchantInfoReplyWithin, title, toolbar);
    }
    // Reached only through a break, so id names the first missing view, formatted as
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
