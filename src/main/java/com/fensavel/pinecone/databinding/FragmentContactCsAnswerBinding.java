/*
 * Binds the views of the fragment_contact_cs_answer layout, whose root is a NestedScrollView, to
 * typed final fields. inflate builds the tree from the layout and passes it to bind. bind finds
 * ten required child views in a fixed order and throws on the first one that is absent; otherwise
 * it passes them to the private constructor. The root is exposed twice, through getRoot and
 * through the scrollView field, and both refer to the same object.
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

public final class FragmentContactCsAnswerBinding implements ViewBinding {
  /**
   * Holds the same object as scrollView. It stays private and is reached through getRoot.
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
   * Not looked up by id. bind stores the root view itself here, so this is the instance getRoot
   * returns.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView;

  /**
   * Arguments are positional, and rootView and scrollView receive the same view. bind must keep
   * this order, because several TextView and LinearLayout parameters could be swapped without a
   * compile error.
   */
  private FragmentContactCsAnswerBinding(@NonNull NestedScrollView rootView,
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
  public static FragmentContactCsAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's declared layout params are dropped and the caller attaches
    // the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactCsAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens in the next
    // step, so bind always receives the root view itself.
    View root = inflater.inflate(R.layout.fragment_contact_cs_answer, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A lookup that finds a view of another class throws ClassCastException at the assignment, not
   * the missing-view error built at the end.
   */
  @NonNull
  public static FragmentContactCsAnswerBinding bind(@NonNull View rootView) {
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

      // There is no lookup and no null check here, because the root is cast directly. This step
      // cannot cause the missing-view error, but a root of another class throws ClassCastException
      // before textView is searched.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new FragmentContactCsAnswerBinding((NestedScrollView) rootView, advertPromoteView,
          announceLayout, announceText, chooseOrder, imageView, label, noOrder, recyclerView,
          relativeOrder, scrollView, textView);
    }
    // For example, if noOrder is missing: the six lookups before it succeed, id holds
    // R.id.noOrder, and the message names noOrder, while recyclerView and later ids are never
    // checked. Only that first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
