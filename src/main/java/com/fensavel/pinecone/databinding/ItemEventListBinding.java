/*
 * Binds a CardView-rooted list item to six child views: four TextViews, a LinearLayout and an
 * AppCompatImageView. The inflate overloads build the view tree and then hand its root to bind.
 * bind resolves the six ids one after another and either constructs the object with all of them or
 * throws on the first gap. Each field keeps its child view for the life of the binding object.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemEventListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView activeTime;

  @NonNull
  public final TextView btnTextView;

  /**
   * Holds a LinearLayout child, not a method, despite the get prefix; it is bound from the id
   * get_coupon.
   */
  @NonNull
  public final LinearLayout getCoupon;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemEventListBinding(@NonNull CardView rootView, @NonNull TextView activeTime,
      @NonNull TextView btnTextView, @NonNull LinearLayout getCoupon,
      @NonNull AppCompatImageView img, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.activeTime = activeTime;
    this.btnTextView = btnTextView;
    this.getCoupon = getCoupon;
    this.img = img;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the result is the inflated CardView root itself rather than the
    // parent, which is what bind casts.
    View root = inflater.inflate(R.layout.item_event_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups run in field order: active_time, btnTextView, get_coupon, img, subtitle,
    // title. Only the first missing one is reported; for example, with img and title both absent,
    // the message names img.
    missingId: {
      // Underscored ids such as active_time map to camel-case fields such as activeTime.
      id = R.id.active_time;
      TextView activeTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activeTime == null) {
        break missingId;
      }

      id = R.id.btnTextView;
      TextView btnTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnTextView == null) {
        break missingId;
      }

      id = R.id.get_coupon;
      LinearLayout getCoupon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (getCoupon == null) {
        break missingId;
      }

      id = R.id.img;
      // The cast requires this id to point at an AppCompatImageView; a different view class throws
      // ClassCastException.
      AppCompatImageView img = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a CardView.
      return new ItemEventListBinding((CardView) rootView, activeTime, btnTextView, getCoupon, img,
          subtitle, title);
    }
    // Reached only by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
