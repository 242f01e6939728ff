/*
 * Binds view_bubble_message by looking up seven child views by id in a fixed order. Binding fails
 * on the first missing view, and the error reports that view's resource name. The root
 * ConstraintLayout doubles as showCaseMessageViewLayout, so that field and getRoot return the same
 * object. Nothing is kept beyond the final view references, which callers read directly.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class ViewBubbleMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton ctaButton;

  @NonNull
  public final ImageView imageViewShowCase;

  @NonNull
  public final ImageView imageViewShowCaseClose;

  @NonNull
  public final ConstraintLayout layoutTexts;

  @NonNull
  public final CardView showCaseMessageCardView;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout showCaseMessageViewLayout;

  @NonNull
  public final TextView textViewShowCaseText;

  @NonNull
  public final TextView textViewShowCaseTitle;

  private ViewBubbleMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton ctaButton, @NonNull ImageView imageViewShowCase,
      @NonNull ImageView imageViewShowCaseClose, @NonNull ConstraintLayout layoutTexts,
      @NonNull CardView showCaseMessageCardView,
      @NonNull ConstraintLayout showCaseMessageViewLayout, @NonNull TextView textViewShowCaseText,
      @NonNull TextView textViewShowCaseTitle) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.imageViewShowCase = imageViewShowCase;
    this.imageViewShowCaseClose = imageViewShowCaseClose;
    this.layoutTexts = layoutTexts;
    this.showCaseMessageCardView = showCaseMessageCardView;
    this.showCaseMessageViewLayout = showCaseMessageViewLayout;
    this.textViewShowCaseText = textViewShowCaseText;
    this.textViewShowCaseTitle = textViewShowCaseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBubbleMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBubbleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout params. The root is then added
    // by hand, so a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_bubble_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBubbleMessageBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before each search, so a break out of this block leaves id naming the
    // first view that was not found.
    missingId: {
      id = R.id.ctaButton;
      AppCompatButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.imageViewShowCase;
      ImageView imageViewShowCase = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShowCase == null) {
        break missingId;
      }

      id = R.id.imageViewShowCaseClose;
      ImageView imageViewShowCaseClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShowCaseClose == null) {
        break missingId;
      }

      id = R.id.layoutTexts;
      ConstraintLayout layoutTexts = ViewBindings.findChildViewById(rootView, id);
      if (layoutTexts == null) {
        break missingId;
      }

      id = R.id.showCaseMessageCardView;
      CardView showCaseMessageCardView = ViewBindings.findChildViewById(rootView, id);
      if (showCaseMessageCardView == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it can never trigger the missing-id
      // error.
      ConstraintLayout showCaseMessageViewLayout = (ConstraintLayout) rootView;

      id = R.id.textViewShowCaseText;
      TextView textViewShowCaseText = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowCaseText == null) {
        break missingId;
      }

      id = R.id.textViewShowCaseTitle;
      TextView textViewShowCaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowCaseTitle == null) {
        break missingId;
      }

      // Casting rootView assumes the inflated root is a ConstraintLayout; otherwise
      // ClassCastException is thrown.
      return new ViewBubbleMessageBinding((ConstraintLayout) rootView, ctaButton, imageViewShowCase,
          imageViewShowCaseClose, layoutTexts, showCaseMessageCardView, showCaseMessageViewLayout,
          textViewShowCaseText, textViewShowCaseTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, which
    // is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
