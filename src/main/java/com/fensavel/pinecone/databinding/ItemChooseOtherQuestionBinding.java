/*
 * Binds item_choose_other_question, a LinearLayout root, to an arrow image and a title text. The
 * root is also exposed as chooseOtherQuestion. inflate builds the tree and passes it to bind. bind
 * casts the root, then looks up the two children and throws if either is absent.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemChooseOtherQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the private root; bind fills it from the passed view, not by searching for
   * an id.
   */
  @NonNull
  public final LinearLayout chooseOtherQuestion;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final TextView topicTitle;

  private ItemChooseOtherQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseOtherQuestion, @NonNull ImageView iconArrow,
      @NonNull TextView topicTitle) {
    this.rootView = rootView;
    this.chooseOtherQuestion = chooseOtherQuestion;
    this.iconArrow = iconArrow;
    this.topicTitle = topicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseOtherQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseOtherQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_other_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseOtherQuestionBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block and report its id.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root of another type fails here with
      // ClassCastException.
      LinearLayout chooseOtherQuestion = (LinearLayout) rootView;

      // iconArrow is checked first; if both children are missing, the error names iconArrow.
      id = R.id.iconArrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.topicTitle;
      TextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as chooseOtherQuestion, so both refer to one
      // view.
      return new ItemChooseOtherQuestionBinding((LinearLayout) rootView, chooseOtherQuestion,
          iconArrow, topicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
