/*
 * Declares the typed view handles and static entry points for the rating dialog layout
 * R.layout.dialog_rating_content, which has one bindable variable, a ProjectXInitializedManager.
 * The inflate and bind methods hand the layout to ViewDataBinding, which builds the concrete
 * subclass and fills each final view field through the protected constructor. Callers then pass a
 * manager to setProjectXInitializedManager. The subclass uses it to pick theme-dependent
 * drawables, text and colors in the next binding pass.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

/**
 * Abstract so that ViewDataBinding can return the concrete implementation for this layout, while
 * callers code against these public view fields and the manager accessors.
 */
public abstract class DialogRatingContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView alreadyRatingImg;

  @NonNull
  public final ConstraintLayout alreadyRatingLayout;

  @NonNull
  public final TextView alreadyRatingTxt;

  @NonNull
  public final ImageView close1;

  @NonNull
  public final ImageView close2;

  @NonNull
  public final ImageView close3;

  @NonNull
  public final TextView deadLineTxt;

  @NonNull
  public final ConstraintLayout deadlineLayout;

  @NonNull
  public final TextView deadlineNoticeTxt;

  @NonNull
  public final TextView explanationTxt;

  @NonNull
  public final TextView itemDescriptionTxt;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final CardView itemImageLayout;

  @NonNull
  public final ConstraintLayout itemInfoLayout;

  @NonNull
  public final ImageView photo1;

  @NonNull
  public final ImageView photo2;

  @NonNull
  public final ImageView photo3;

  @NonNull
  public final LinearLayout photoLayout;

  @NonNull
  public final RelativeLayout photoLayout1;

  @NonNull
  public final RelativeLayout photoLayout2;

  @NonNull
  public final RelativeLayout photoLayout3;

  @NonNull
  public final TextView rateNextTimeTxt;

  @NonNull
  public final ConstraintLayout ratingContentLayout;

  @NonNull
  public final ConstraintLayout ratingLayout;

  @NonNull
  public final ConstraintLayout ratingPictureLayout;

  @NonNull
  public final RelativeLayout ratingScoreLayout;

  @NonNull
  public final AppCompatRatingBar ratingScorePx;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout submitLayout;

  @NonNull
  public final TextView submitTxt;

  @NonNull
  public final ImageView titleIconImg;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final EditText writeRatingEditText;

  @NonNull
  public final RelativeLayout writeRatingEditTextLayout;

  /**
   * Backing field for the one bindable variable. It starts null and only the subclass setter
   * writes it, so the getter returns the last value set, or null before any call.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  /**
   * The view arguments arrive already cast from the binding array, in the same order as the
   * fields. _localFieldCount is passed straight to ViewDataBinding along with the component and
   * root.
   */
  protected DialogRatingContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView alreadyRatingImg, ConstraintLayout alreadyRatingLayout, TextView alreadyRatingTxt,
      ImageView close1, ImageView close2, ImageView close3, TextView deadLineTxt,
      ConstraintLayout deadlineLayout, TextView deadlineNoticeTxt, TextView explanationTxt,
      TextView itemDescriptionTxt, ImageView itemImage, CardView itemImageLayout,
      ConstraintLayout itemInfoLayout, ImageView photo1, ImageView photo2, ImageView photo3,
      LinearLayout photoLayout, RelativeLayout photoLayout1, RelativeLayout photoLayout2,
      RelativeLayout photoLayout3, TextView rateNextTimeTxt, ConstraintLayout ratingContentLayout,
      ConstraintLayout ratingLayout, ConstraintLayout ratingPictureLayout,
      RelativeLayout ratingScoreLayout, AppCompatRatingBar ratingScorePx,
      ConstraintLayout rootLayout, ConstraintLayout submitLayout, TextView submitTxt,
      ImageView titleIconImg, ConstraintLayout titleLayout, TextView titleTxt,
      EditText writeRatingEditText, RelativeLayout writeRatingEditTextLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alreadyRatingImg = alreadyRatingImg;
    this.alreadyRatingLayout = alreadyRatingLayout;
    this.alreadyRatingTxt = alreadyRatingTxt;
    this.close1 = close1;
    this.close2 = close2;
    this.close3 = close3;
    this.deadLineTxt = deadLineTxt;
    this.deadlineLayout = deadlineLayout;
    this.deadlineNoticeTxt = deadlineNoticeTxt;
    this.explanationTxt = explanationTxt;
    this.itemDescriptionTxt = itemDescriptionTxt;
    this.itemImage = itemImage;
    this.itemImageLayout = itemImageLayout;
    this.itemInfoLayout = itemInfoLayout;
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.photo3 = photo3;
    this.photoLayout = photoLayout;
    this.photoLayout1 = photoLayout1;
    this.photoLayout2 = photoLayout2;
    this.photoLayout3 = photoLayout3;
    this.rateNextTimeTxt = rateNextTimeTxt;
    this.ratingContentLayout = ratingContentLayout;
    this.ratingLayout = ratingLayout;
    this.ratingPictureLayout = ratingPictureLayout;
    this.ratingScoreLayout = ratingScoreLayout;
    this.ratingScorePx = ratingScorePx;
    this.rootLayout = rootLayout;
    this.submitLayout = submitLayout;
    this.submitTxt = submitTxt;
    this.titleIconImg = titleIconImg;
    this.titleLayout = titleLayout;
    this.titleTxt = titleTxt;
    this.writeRatingEditText = writeRatingEditText;
    this.writeRatingEditTextLayout = writeRatingEditTextLayout;
  }

  /**
   * Abstract so the subclass can both store the manager and schedule a rebind. Passing null is
   * allowed, and the subclass then binds its _pcone resources because isFromBuy123 stays false.
   */
  public abstract void setProjectXInitializedManager(@Nullable ProjectXInitializedManager projectXInitializedManager);

  /**
   * Returns the stored reference as is, so it is null until a manager has been set.
   */
  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true the inflated root is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static DialogRatingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit component. inflateInternal inflates
   * R.layout.dialog_rating_content, binds the result and returns it typed as this binding.
   */
  @NonNull
  @Deprecated
  public static DialogRatingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRatingContentBinding>inflateInternal(inflater, R.layout.dialog_rating_content, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no parent layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static DialogRatingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument form but with an explicit component. The parent is fixed to null and
   * the attach flag to false.
   */
  @NonNull
  @Deprecated
  public static DialogRatingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRatingContentBinding>inflateInternal(inflater, R.layout.dialog_rating_content, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static DialogRatingContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view coming from R.layout.dialog_rating_content, because that layout id
   * is what ViewDataBinding.bind uses to choose the binding class.
   */
  @Deprecated
  public static DialogRatingContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRatingContentBinding)bind(component, view, R.layout.dialog_rating_content);
  }
}
