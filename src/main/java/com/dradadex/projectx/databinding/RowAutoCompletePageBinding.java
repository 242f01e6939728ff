/*
 * Binds an autocomplete page card: a CardView root holding a MotionLayout, content and handle
 * layouts, an expand arrow image and label, a clear button, a FlexboxLayout of keywords and a
 * title. Callers inflate the page layout or pass an existing root to bind. bind resolves eight
 * child views in the order their fields are declared. It stops at the first one that is absent and
 * reports only that ID, so a layout with several missing views shows them one at a time across
 * successive runs.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.dradadex.projectx.R;

/**
 * Instances only come from bind, so every public field is non-null once an instance exists, and
 * the fields never change afterwards.
 */
public final class RowAutoCompletePageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MotionLayout autoSuggestKeywordExpandLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView expandArrowImageView;

  @NonNull
  public final TextView expandArrowTextView;

  @NonNull
  public final ConstraintLayout handleLayout;

  @NonNull
  public final ImageButton rowAutoSuggestionClearButton;

  @NonNull
  public final FlexboxLayout rowAutoSuggestionKeywordFlexBox;

  @NonNull
  public final TextView rowAutoSuggestionTitleTextView;

  private RowAutoCompletePageBinding(@NonNull CardView rootView,
      @NonNull MotionLayout autoSuggestKeywordExpandLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView expandArrowImageView,
      @NonNull TextView expandArrowTextView, @NonNull ConstraintLayout handleLayout,
      @NonNull ImageButton rowAutoSuggestionClearButton,
      @NonNull FlexboxLayout rowAutoSuggestionKeywordFlexBox,
      @NonNull TextView rowAutoSuggestionTitleTextView) {
    this.rootView = rootView;
    this.autoSuggestKeywordExpandLayout = autoSuggestKeywordExpandLayout;
    this.contentLayout = contentLayout;
    this.expandArrowImageView = expandArrowImageView;
    this.expandArrowTextView = expandArrowTextView;
    this.handleLayout = handleLayout;
    this.rowAutoSuggestionClearButton = rowAutoSuggestionClearButton;
    this.rowAutoSuggestionKeywordFlexBox = rowAutoSuggestionKeywordFlexBox;
    this.rowAutoSuggestionTitleTextView = rowAutoSuggestionTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAutoCompletePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAutoCompletePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the later addView is skipped
    // unless attachToParent is true, which in turn needs a non-null parent.
    View root = inflater.inflate(R.layout.row_auto_complete_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAutoCompletePageBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing ID is reported.
    int id;
    // Each lookup sets id first and breaks out on null, so the code after this block runs only on
    // failure and always sees the ID that failed.
    missingId: {
      id = R.id.autoSuggestKeywordExpandLayout;
      MotionLayout autoSuggestKeywordExpandLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoSuggestKeywordExpandLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.expandArrowImageView;
      AppCompatImageView expandArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandArrowImageView == null) {
        break missingId;
      }

      id = R.id.expandArrowTextView;
      TextView expandArrowTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandArrowTextView == null) {
        break missingId;
      }

      id = R.id.handleLayout;
      ConstraintLayout handleLayout = ViewBindings.findChildViewById(rootView, id);
      if (handleLayout == null) {
        break missingId;
      }

      id = R.id.rowAutoSuggestionClearButton;
      ImageButton rowAutoSuggestionClearButton = ViewBindings.findChildViewById(rootView, id);
      if (rowAutoSuggestionClearButton == null) {
        break missingId;
      }

      // The keyword FlexboxLayout comes from the flexbox library, so its ID must resolve to that
      // exact class in the layout for this typed lookup to hold.
      id = R.id.rowAutoSuggestionKeywordFlexBox;
      FlexboxLayout rowAutoSuggestionKeywordFlexBox = ViewBindings.findChildViewById(rootView, id);
      if (rowAutoSuggestionKeywordFlexBox == null) {
        break missingId;
      }

      id = R.id.rowAutoSuggestionTitleTextView;
      TextView rowAutoSuggestionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rowAutoSuggestionTitleTextView == null) {
        break missingId;
      }

      // Casting the root to CardView ties this binding to a layout whose top element is a
      // CardView; any other root type fails here with ClassCastException.
      return new RowAutoCompletePageBinding((CardView) rootView, autoSuggestKeywordExpandLayout,
          contentLayout, expandArrowImageView, expandArrowTextView, handleLayout,
          rowAutoSuggestionClearButton, rowAutoSuggestionKeywordFlexBox,
          rowAutoSuggestionTitleTextView);
    }
    // getResourceName turns the numeric ID into its package:type/name form, which makes the error
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
