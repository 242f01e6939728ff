/*
 * Binds the views of the review filter layout to typed fields so callers can use them without
 * their own lookups. Either inflate overload inflates the layout and hands the root to bind. bind
 * looks up each required child by id in a fixed order, wraps the two included divider views in
 * DividerGreyBinding, and only then calls the private constructor. A missing view ends the lookup
 * at the first gap and throws an exception naming that id, so no binding is built while any
 * looked-up view is null.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.view.CheckableLinearLayout;
import com.fensavel.pinecone.view.FlatCheckedGroup;

public final class ItemProductReviewFilterBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the object getRoot returns; checkLayout refers to this same
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableLinearLayout allBtn;

  /**
   * Binding for an included divider layout rather than a plain view, so the divider's own views
   * are reached through it.
   */
  @NonNull
  public final DividerGreyBinding bottomDivider;

  @NonNull
  public final FlatCheckedGroup checkGroup;

  /**
   * Not found by a child lookup: bind fills it with the root cast to ConstraintLayout, so this
   * field and getRoot() are one object.
   */
  @NonNull
  public final ConstraintLayout checkLayout;

  @NonNull
  public final CheckableLinearLayout commentBtn;

  @NonNull
  public final TextView countAll;

  @NonNull
  public final TextView countComment;

  @NonNull
  public final TextView countPic;

  @NonNull
  public final TextView countStar1;

  @NonNull
  public final TextView countStar2;

  @NonNull
  public final TextView countStar3;

  @NonNull
  public final TextView countStar4;

  @NonNull
  public final TextView countStar5;

  @NonNull
  public final TextView labelVolume;

  @NonNull
  public final CheckableLinearLayout picBtn;

  @NonNull
  public final CheckableLinearLayout star1Btn;

  @NonNull
  public final CheckableLinearLayout star2Btn;

  @NonNull
  public final CheckableLinearLayout star3Btn;

  @NonNull
  public final CheckableLinearLayout star4Btn;

  @NonNull
  public final CheckableLinearLayout star5Btn;

  @NonNull
  public final DividerGreyBinding topDivider;

  @NonNull
  public final TextView volume;

  /**
   * A ConstraintLayout Group acts on the views it references rather than containing them, yet it
   * is still looked up by id like any child.
   */
  @NonNull
  public final Group volumeGroup;

  /**
   * Private, so bind is the only way to get an instance; it only stores each argument and checks
   * nothing itself.
   */
  private ItemProductReviewFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableLinearLayout allBtn, @NonNull DividerGreyBinding bottomDivider,
      @NonNull FlatCheckedGroup checkGroup, @NonNull ConstraintLayout checkLayout,
      @NonNull CheckableLinearLayout commentBtn, @NonNull TextView countAll,
      @NonNull TextView countComment, @NonNull TextView countPic, @NonNull TextView countStar1,
      @NonNull TextView countStar2, @NonNull TextView countStar3, @NonNull TextView countStar4,
      @NonNull TextView countStar5, @NonNull TextView labelVolume,
      @NonNull CheckableLinearLayout picBtn, @NonNull CheckableLinearLayout star1Btn,
      @NonNull CheckableLinearLayout star2Btn, @NonNull CheckableLinearLayout star3Btn,
      @NonNull CheckableLinearLayout star4Btn, @NonNull CheckableLinearLayout star5Btn,
      @NonNull DividerGreyBinding topDivider, @NonNull TextView volume,
      @NonNull Group volumeGroup) {
    this.rootView = rootView;
    this.allBtn = allBtn;
    this.bottomDivider = bottomDivider;
    this.checkGroup = checkGroup;
    this.checkLayout = checkLayout;
    this.commentBtn = commentBtn;
    this.countAll = countAll;
    this.countComment = countComment;
    this.countPic = countPic;
    this.countStar1 = countStar1;
    this.countStar2 = countStar2;
    this.countStar3 = countStar3;
    this.countStar4 = countStar4;
    this.countStar5 = countStar5;
    this.labelVolume = labelVolume;
    this.picBtn = picBtn;
    this.star1Btn = star1Btn;
    this.star2Btn = star2Btn;
    this.star3Btn = star3Btn;
    this.star4Btn = star4Btn;
    this.star5Btn = star5Btn;
    this.topDivider = topDivider;
    this.volume = volume;
    this.volumeGroup = volumeGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root's layout_* attributes get no
   * parent to build layout params from, and the view is attached nowhere.
   */
  @NonNull
  public static ItemProductReviewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductReviewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate with true returns the parent instead of
    // the inflated root; the parent only supplies layout params here, and the view is added by
    // hand below so bind still receives the root.
    View root = inflater.inflate(R.layout.item_product_review_filter, parent, false);
    // Passing attachToParent as true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductReviewFilterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Labeled block: any failed lookup breaks straight to the error path below and skips the rest,
    // so only the first missing id is reported; if both count_pic and volume are absent, the
    // message names count_pic.
    missingId: {
      id = R.id.all_btn;
      // findChildViewById is generic, so this assignment casts the match; a view with this id but
      // of another class fails with a ClassCastException, not the missing-view error.
      CheckableLinearLayout allBtn = ViewBindings.findChildViewById(rootView, id);
      if (allBtn == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }
      // The included divider is bound only after its null check, so DividerGreyBinding.bind always
      // receives a found view.
      DividerGreyBinding bottomDivider_binding = DividerGreyBinding.bind(bottomDivider);

      id = R.id.check_group;
      FlatCheckedGroup checkGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkGroup == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up; a root that is not a ConstraintLayout
      // fails here with a ClassCastException, before the remaining lookups run.
      ConstraintLayout checkLayout = (ConstraintLayout) rootView;

      id = R.id.comment_btn;
      CheckableLinearLayout commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.count_all;
      TextView countAll = ViewBindings.findChildViewById(rootView, id);
      if (countAll == null) {
        break missingId;
      }

      id = R.id.count_comment;
      TextView countComment = ViewBindings.findChildViewById(rootView, id);
      if (countComment == null) {
        break missingId;
      }

      id = R.id.count_pic;
      TextView countPic = ViewBindings.findChildViewById(rootView, id);
      if (countPic == null) {
        break missingId;
      }

      id = R.id.count_star1;
      TextView countStar1 = ViewBindings.findChildViewById(rootView, id);
      if (countStar1 == null) {
        break missingId;
      }

      id = R.id.count_star2;
      TextView countStar2 = ViewBindings.findChildViewById(rootView, id);
      if (countStar2 == null) {
        break missingId;
      }

      id = R.id.count_star3;
      TextView countStar3 = ViewBindings.findChildViewById(rootView, id);
      if (countStar3 == null) {
        break missingId;
      }

      id = R.id.count_star4;
      TextView countStar4 = ViewBindings.findChildViewById(rootView, id);
      if (countStar4 == null) {
        break missingId;
      }

      id = R.id.count_star5;
      TextView countStar5 = ViewBindings.findChildViewById(rootView, id);
      if (countStar5 == null) {
        break missingId;
      }

      id = R.id.label_volume;
      TextView labelVolume = ViewBindings.findChildViewById(rootView, id);
      if (labelVolume == null) {
        break missingId;
      }

      id = R.id.pic_btn;
      CheckableLinearLayout picBtn = ViewBindings.findChildViewById(rootView, id);
      if (picBtn == null) {
        break missingId;
      }

      id = R.id.star1_btn;
      CheckableLinearLayout star1Btn = ViewBindings.findChildViewById(rootView, id);
      if (star1Btn == null) {
        break missingId;
      }

      id = R.id.star2_btn;
      CheckableLinearLayout star2Btn = ViewBindings.findChildViewById(rootView, id);
      if (star2Btn == null) {
        break missingId;
      }

      id = R.id.star3_btn;
      CheckableLinearLayout star3Btn = ViewBindings.findChildViewById(rootView, id);
      if (star3Btn == null) {
        break missingId;
      }

      id = R.id.star4_btn;
      CheckableLinearLayout star4Btn = ViewBindings.findChildViewById(rootView, id);
      if (star4Btn == null) {
        break missingId;
      }

      id = R.id.star5_btn;
      CheckableLinearLayout star5Btn = ViewBindings.findChildViewById(rootView, id);
      if (star5Btn == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }
      DividerGreyBinding topDivider_binding = DividerGreyBinding.bind(topDivider);

      id = R.id.volume;
      TextView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.volume_group;
      Group volumeGroup = ViewBindings.findChildViewById(rootView, id);
      if (volumeGroup == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root is cast again for the
      // private rootView field.
      return new ItemProductReviewFilterBinding((ConstraintLayout) rootView, allBtn,
          bottomDivider_binding, checkGroup, checkLayout, commentBtn, countAll, countComment,
          countPic, countStar1, countStar2, countStar3, countStar4, countStar5, labelVolume, picBtn,
          star1Btn, star2Btn, star3Btn, star4Btn, star5Btn, topDivider_binding, volume, volumeGroup);
    }
    // Turns the numeric id into its full resource name, e.g. "com.fensavel.pinecone:id/count_star3".
    String missingId = rootView.getResources().getResourceName(id);
    // This path returns nothing, so a caller gets either a fully filled binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
