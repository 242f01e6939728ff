/*
 * Binds the product-detail layout, whose root is a LinearLayout, to fourteen typed fields. The
 * inflate overloads load content_product_detail and pass the root to bind. Bind takes thirteen
 * fields from child lookups by id and one, detailLayout, from the root itself. Lookups run in a
 * fixed order, and the first missing id ends bind with a NullPointerException naming it, so a
 * returned binding has every field set. Two fields use the app's own ExpandableLayout and
 * TagFlowLayout types, and the views declared in the layout have to match them for the casts to
 * pass.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.view.ExpandableLayout;
import com.fensavel.pinecone.view.TagFlowLayout;

/**
 * Created only by bind; because detailLayout is the root, that field and getRoot return the same
 * LinearLayout object.
 */
public final class ContentProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout announceLayout;

  @NonNull
  public final TextView announceText;

  /**
   * Shares its object with rootView, so changing it changes the root of the whole layout.
   */
  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final ImageButton expandBtn;

  @NonNull
  public final ImageButton expandVolumeBtn;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final ExpandableLayout expandableTextLayout;

  @NonNull
  public final ExpandableLayout expandableVolumeGroup;

  @NonNull
  public final RecyclerView packagesRV;

  @NonNull
  public final RecyclerView photoRecyclerView;

  @NonNull
  public final LinearLayout productOption;

  @NonNull
  public final TextView tableLayoutLabel;

  @NonNull
  public final TagFlowLayout volumeGroup;

  @NonNull
  public final LinearLayout youtubeGroup;

  /**
   * Only assigns; detailLayout and rootView arrive as the same reference from bind.
   */
  private ContentProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout announceLayout, @NonNull TextView announceText,
      @NonNull LinearLayout detailLayout, @NonNull ImageButton expandBtn,
      @NonNull ImageButton expandVolumeBtn, @NonNull TextView expandableText,
      @NonNull ExpandableLayout expandableTextLayout,
      @NonNull ExpandableLayout expandableVolumeGroup, @NonNull RecyclerView packagesRV,
      @NonNull RecyclerView photoRecyclerView, @NonNull LinearLayout productOption,
      @NonNull TextView tableLayoutLabel, @NonNull TagFlowLayout volumeGroup,
      @NonNull LinearLayout youtubeGroup) {
    this.rootView = rootView;
    this.announceLayout = announceLayout;
    this.announceText = announceText;
    this.detailLayout = detailLayout;
    this.expandBtn = expandBtn;
    this.expandVolumeBtn = expandVolumeBtn;
    this.expandableText = expandableText;
    this.expandableTextLayout = expandableTextLayout;
    this.expandableVolumeGroup = expandableVolumeGroup;
    this.packagesRV = packagesRV;
    this.photoRecyclerView = photoRecyclerView;
    this.productOption = productOption;
    this.tableLayoutLabel = tableLayoutLabel;
    this.volumeGroup = volumeGroup;
    this.youtubeGroup = youtubeGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. The root joins parent through the addView
    // below, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.content_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProductDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id on the failing id; the cast of the root to detailLayout
    // sits inside the block but does not touch id.
    missingId: {
      id = R.id.announceLayout;
      LinearLayout announceLayout = ViewBindings.findChildViewById(rootView, id);
      if (announceLayout == null) {
        break missingId;
      }

      id = R.id.announceText;
      TextView announceText = ViewBindings.findChildViewById(rootView, id);
      if (announceText == null) {
        break missingId;
      }

      // The root view itself is the detail layout.
      LinearLayout detailLayout = (LinearLayout) rootView;

      // Example: if the root is not a LinearLayout but both announce views exist, the cast just
      // above throws ClassCastException before this lookup runs. If announceLayout is missing, the
      // break comes first and the cast is never reached.
      id = R.id.expandBtn;
      ImageButton expandBtn = ViewBindings.findChildViewById(rootView, id);
      if (expandBtn == null) {
        break missingId;
      }

      id = R.id.expandVolumeBtn;
      ImageButton expandVolumeBtn = ViewBindings.findChildViewById(rootView, id);
      if (expandVolumeBtn == null) {
        break missingId;
      }

      id = R.id.expandableText;
      TextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.expandableTextLayout;
      // Custom view types are cast the same way as platform ones, so the view under this id has to
      // be an ExpandableLayout or a subclass.
      ExpandableLayout expandableTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableTextLayout == null) {
        break missingId;
      }

      id = R.id.expandableVolumeGroup;
      ExpandableLayout expandableVolumeGroup = ViewBindings.findChildViewById(rootView, id);
      if (expandableVolumeGroup == null) {
        break missingId;
      }

      id = R.id.packagesRV;
      RecyclerView packagesRV = ViewBindings.findChildViewById(rootView, id);
      if (packagesRV == null) {
        break missingId;
      }

      id = R.id.photoRecyclerView;
      RecyclerView photoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photoRecyclerView == null) {
        break missingId;
      }

      id = R.id.product_option;
      LinearLayout productOption = ViewBindings.findChildViewById(rootView, id);
      if (productOption == null) {
        break missingId;
      }

      id = R.id.tableLayoutLabel;
      TextView tableLayoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutLabel == null) {
        break missingId;
      }

      id = R.id.volumeGroup;
      // Must be a TagFlowLayout or a subclass, for the same reason.
      TagFlowLayout volumeGroup = ViewBindings.findChildViewById(rootView, id);
      if (volumeGroup == null) {
        break missingId;
      }

      id = R.id.youtubeGroup;
      LinearLayout youtubeGroup = ViewBindings.findChildViewById(rootView, id);
      if (youtubeGroup == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; it already passed the detailLayout
      // cast, so this one cannot fail.
      return new ContentProductDetailBinding((LinearLayout) rootView, announceLayout, announceText,
          detailLayout, expandBtn, expandVolumeBtn, expandableText, expandableTextLayout,
          expandableVolumeGroup, packagesRV, photoRecyclerView, productOption, tableLayoutLabel,
          volumeGroup, youtubeGroup);
    }
    // Reached only after a break, where the numeric id becomes a full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
