/*
 * Binds the views of the fragment_contact_cs_detail layout, whose root is a NestedScrollView, to
 * typed final fields. inflate builds the tree and hands it to bind. bind looks up twenty required
 * child views in a fixed order and throws on the first absent one; otherwise it passes them to the
 * private constructor. The binding only holds view references: it sets no text, adapters or
 * listeners, and the scrollView field is the same object that getRoot returns.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

public final class FragmentContactCsDetailBinding implements ViewBinding {
  /**
   * Holds the same object as scrollView, reached through getRoot.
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
  public final TextView answer;

  @NonNull
  public final TextView answerType;

  @NonNull
  public final MaterialButton chooseOrder;

  /**
   * detail, name and summary are EditText fields. Reading or clearing what was typed into them is
   * left to the caller, because the binding keeps only the references.
   */
  @NonNull
  public final EditText detail;

  @NonNull
  public final LinearLayout detailInfoLayout;

  @NonNull
  public final TextView detailMessage;

  @NonNull
  public final LinearLayout fillDetailLayout;

  /**
   * bind sets no adapter on this GridView, so it stays empty until the caller supplies one.
   */
  @NonNull
  public final GridView imageGroup;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final EditText name;

  @NonNull
  public final LinearLayout noOrder;

  @NonNull
  public final TextView question;

  @NonNull
  public final LinearLayout relativeOrder;

  /**
   * Not found by id. bind stores the root view here, so it and getRoot return the same instance.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button send;

  @NonNull
  public final LinearLayout shortResultLayout;

  @NonNull
  public final EditText summary;

  @NonNull
  public final TextView textView;

  /**
   * There are twenty-two positional parameters, and rootView and scrollView receive the same view.
   * Many share a type, such as TextView, LinearLayout and EditText, so bind must pass them in
   * exactly this order or a view ends up in the wrong field without a compile error.
   */
  private FragmentContactCsDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout advertPromoteView, @NonNull CardView announceLayout,
      @NonNull TextView announceText, @NonNull TextView answer, @NonNull TextView answerType,
      @NonNull MaterialButton chooseOrder, @NonNull EditText detail,
      @NonNull LinearLayout detailInfoLayout, @NonNull TextView detailMessage,
      @NonNull LinearLayout fillDetailLayout, @NonNull GridView imageGroup,
      @NonNull AppCompatImageView imageView, @NonNull EditText name, @NonNull LinearLayout noOrder,
      @NonNull TextView question, @NonNull LinearLayout relativeOrder,
      @NonNull NestedScrollView scrollView, @NonNull Button send,
      @NonNull LinearLayout shortResultLayout, @NonNull EditText summary,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.advertPromoteView = advertPromoteView;
    this.announceLayout = announceLayout;
    this.announceText = announceText;
    this.answer = answer;
    this.answerType = answerType;
    this.chooseOrder = chooseOrder;
    this.detail = detail;
    this.detailInfoLayout = detailInfoLayout;
    this.detailMessage = detailMessage;
    this.fillDetailLayout = fillDetailLayout;
    this.imageGroup = imageGroup;
    this.imageView = imageView;
    this.name = name;
    this.noOrder = noOrder;
    this.question = question;
    this.relativeOrder = relativeOrder;
    this.scrollView = scrollView;
    this.send = send;
    this.shortResultLayout = shortResultLayout;
    this.summary = summary;
    this.textView = textView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the root as NestedScrollView, so callers need no cast from View.
    return rootView;
  }

  @NonNull
  public static FragmentContactCsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's declared layout params are not applied, and the
    // caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactCsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater. It passes false, so the root itself comes back for
    // bind, and any parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_contact_cs_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block lets each failed lookup leave with one break. The code after the block then
   * reads id to name the view that was not found.
   */
  @NonNull
  public static FragmentContactCsDetailBinding bind(@NonNull View rootView) {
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

      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.answerType;
      TextView answerType = ViewBindings.findChildViewById(rootView, id);
      if (answerType == null) {
        break missingId;
      }

      id = R.id.choose_order;
      MaterialButton chooseOrder = ViewBindings.findChildViewById(rootView, id);
      if (chooseOrder == null) {
        break missingId;
      }

      id = R.id.detail;
      // A view with this id that is not an EditText fails its cast on assignment with
      // ClassCastException, instead of producing the missing-view error.
      EditText detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.detailInfoLayout;
      LinearLayout detailInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailInfoLayout == null) {
        break missingId;
      }

      id = R.id.detailMessage;
      TextView detailMessage = ViewBindings.findChildViewById(rootView, id);
      if (detailMessage == null) {
        break missingId;
      }

      id = R.id.fillDetailLayout;
      LinearLayout fillDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (fillDetailLayout == null) {
        break missingId;
      }

      id = R.id.imageGroup;
      GridView imageGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.noOrder;
      LinearLayout noOrder = ViewBindings.findChildViewById(rootView, id);
      if (noOrder == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.relativeOrder;
      LinearLayout relativeOrder = ViewBindings.findChildViewById(rootView, id);
      if (relativeOrder == null) {
        break missingId;
      }

      // No id and no null check are needed, because the root is cast directly. A root of another
      // class throws ClassCastException here, before send and the later lookups run.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.shortResultLayout;
      LinearLayout shortResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortResultLayout == null) {
        break missingId;
      }

      id = R.id.summary;
      EditText summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The second cast of rootView repeats the one
      // already done for scrollView.
      return new FragmentContactCsDetailBinding((NestedScrollView) rootView, advertPromoteView,
          announceLayout, announceText, answer, answerType, chooseOrder, detail, detailInfoLayout,
          detailMessage, fillDetailLayout, imageGroup, imageView, name, noOrder, question,
          relativeOrder, scrollView, send, shortResultLayout, summary, textView);
    }
    // For example, if send is absent: sixteen lookups and the scrollView cast have already
    // succeeded, id holds R.id.send, and the message names send, while shortResultLayout, summary
    // and textView are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even if several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
