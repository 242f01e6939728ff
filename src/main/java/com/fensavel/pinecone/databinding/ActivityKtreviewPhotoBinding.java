/*
 * Binds the views of the activity_ktreview_photo layout to typed fields: an avatar, a close
 * button, an expandable comment area with its toggle and text, like and unlike images, a like
 * count, a like area, a photo counter, a rating bar, a recycler view and a username label. The
 * inflate overloads build the tree and pass its root to bind. bind resolves fourteen children by
 * id in declaration order, then either returns an instance holding them all or throws a
 * NullPointerException naming the first missing id. Instances hold only final view references.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.view.CircleImageView;
import com.fensavel.pinecone.view.ExpandableLayout;

public final class ActivityKtreviewPhotoBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the inflated root to that class; reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ExpandableLayout commentLayout;

  @NonNull
  public final AppCompatImageView expandBtn;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final AppCompatImageView imgLike;

  @NonNull
  public final AppCompatImageView imgUnlike;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final MotionLayout likeLayout;

  @NonNull
  public final TextView photoCountIndicator;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView usernameTv;

  /**
   * Private; bind calls it only after every one of the fourteen views has been found.
   */
  private ActivityKtreviewPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ImageView closeBtn,
      @NonNull ExpandableLayout commentLayout, @NonNull AppCompatImageView expandBtn,
      @NonNull TextView expandableText, @NonNull AppCompatImageView imgLike,
      @NonNull AppCompatImageView imgUnlike, @NonNull RelativeLayout infoLayout,
      @NonNull TextView likeCount, @NonNull MotionLayout likeLayout,
      @NonNull TextView photoCountIndicator, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView usernameTv) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.closeBtn = closeBtn;
    this.commentLayout = commentLayout;
    this.expandBtn = expandBtn;
    this.expandableText = expandableText;
    this.imgLike = imgLike;
    this.imgUnlike = imgUnlike;
    this.infoLayout = infoLayout;
    this.likeCount = likeCount;
    this.likeLayout = likeLayout;
    this.photoCountIndicator = photoCountIndicator;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.usernameTv = usernameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKtreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKtreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the root can be bound before it is attached, and a parent
    // given here only lends layout params. Asking to attach requires a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_ktreview_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKtreviewPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so any break leaves it on the view that was missing.
    // Because lookups follow this fixed order, a layout lacking both img_like and username_tv
    // fails on img_like.
    missingId: {
      id = R.id.avatar;
      // The lookup's type comes from the local variable, so a view found under this id that is not
      // a CircleImageView fails with a ClassCastException rather than a missing-view error.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      ExpandableLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.expandBtn;
      AppCompatImageView expandBtn = ViewBindings.findChildViewById(rootView, id);
      if (expandBtn == null) {
        break missingId;
      }

      id = R.id.expandableText;
      TextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.img_like;
      AppCompatImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_unlike;
      AppCompatImageView imgUnlike = ViewBindings.findChildViewById(rootView, id);
      if (imgUnlike == null) {
        break missingId;
      }

      id = R.id.info_layout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.like_layout;
      // The like area must be a MotionLayout under like_layout for this assignment to succeed;
      // only the reference is taken, and no transition is started here.
      MotionLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.photoCountIndicator;
      TextView photoCountIndicator = ViewBindings.findChildViewById(rootView, id);
      if (photoCountIndicator == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // This id comes from com.dradadex.projectx.R, not this package's R. The layout must
      // declare the view under that resource id for the lookup to match.
      id = com.dradadex.projectx.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.username_tv;
      TextView usernameTv = ViewBindings.findChildViewById(rootView, id);
      if (usernameTv == null) {
        break missingId;
      }

      // Runs only when no lookup broke out; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new ActivityKtreviewPhotoBinding((ConstraintLayout) rootView, avatar, closeBtn,
          commentLayout, expandBtn, expandableText, imgLike, imgUnlike, infoLayout, likeCount,
          likeLayout, photoCountIndicator, ratingBar, recyclerView, usernameTv);
    }
    // The resource name, of the form package:id/entry, is looked up only after a failure, so
    // successful binds never query Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
