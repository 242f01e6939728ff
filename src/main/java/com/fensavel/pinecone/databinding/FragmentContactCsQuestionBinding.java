/*
 * Binds the views of the fragment_contact_cs_question layout, whose root is a NestedScrollView, to
 * typed final fields. It has the same fields and lookup order as FragmentContactCsAnswerBinding
 * and differs only in the layout it inflates. inflate builds the tree and passes it to bind. bind
 * finds ten required children in order, throwing on the first one missing, and otherwise builds
 * the binding through the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

public final class FragmentContactCsQuestionBinding implements ViewBinding {
  /**
   * Holds the same object as scrollView, returned by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout advertPromoteView;

  @NonNull
  public final CardView announceLayout;

  @NonNull
  public final TextView announceText;

  @NonNull
  public final MaterialButton chooseOrder;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout noOrder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout relativeOrder;

  /**
   * Not looked up by id. bind assigns the root view itself, so this field and getRoot share one
   * instance.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView;

  /**
   * Arguments are positional, and rootView and scrollView get the same view. Swapping two
   * same-typed parameters in bind would compile and bind the wrong view.
   */
  private FragmentContactCsQuestionBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout advertPromoteView, @NonNull CardView announceLayout,
      @NonNull TextView announceText, @NonNull MaterialButton chooseOrder,
      @NonNull AppCompatImageView imageView, @NonNull TextView label,
      @NonNull LinearLayout noOrder, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout relativeOrder, @NonNull NestedScrollView scrollView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.advertPromoteView = advertPromoteView;
    this.announceLayout = announceLayout;
    this.announceText = announceText;
    this.chooseOrder = chooseOrder;
    this.imageView = imageView;
    this.label = label;
    this.noOrder = noOrder;
    this.recyclerView = recyclerView;
    this.relativeOrder = relativeOrder;
    this.scrollView = scrollView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactCsQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's declared layout params are dropped, and the caller must attach
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactCsQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The root itself comes back for bind, and a parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_contact_cs_question, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A lookup whose view has the wrong class throws ClassCastException at the assignment, not the
   * missing-view error.
   */
  @NonNull
  public static FragmentContactCsQuestionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view leaves its id for the error below.
    int id;
    missingId: {
      id = R.id.advertPromoteView;
      ConstraintLayout advertPromoteView = ViewBindings.findChildViewById(rootView, id);
      if (advertPromoteView == null) {
        break missingId;
      }

      id = R.id.announceLayout;
      CardView announceLayout = ViewBindings.findChildViewById(rootView, id);
      if (announceLayout == null) {
        break missingId;
      }

      id = R.id.announceText;
      TextView announceText = ViewBindings.findChildViewById(rootView, id);
      if (announceText == null) {
        break missingId;
      }

      id = R.id.choose_order;
      MaterialButton chooseOrder = ViewBindings.findChildViewById(rootView, id);
      if (chooseOrder == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.noOrder;
      LinearLayout noOrder = ViewBindings.findChildViewById(rootView, id);
      if (noOrder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativeOrder;
      LinearLayout relativeOrder = ViewBindings.findChildViewById(rootView, id);
      if (relativeOrder == null) {
        break missingId;
      }

      // The root is cast directly, with no lookup or null check. A root that is not a
      // NestedScrollView throws ClassCastException before textView is searched.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new FragmentContactCsQuestionBinding((NestedScrollView) rootView, advertPromoteView,
          announceLayout, announceText, chooseOrder, imageView, label, noOrder, recyclerView,
          relativeOrder, scrollView, textView);
    }
    // For example, if recyclerView is absent: the seven lookups before it succeed, id holds
    // R.id.recyclerView, and the message names it. relativeOrder and textView are never searched,
    // so only the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
