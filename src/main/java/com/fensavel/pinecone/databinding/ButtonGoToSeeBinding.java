/*
 * Wraps a layout whose root LinearLayout is the only view it names, exposed as goToSee as well as
 * through getRoot. inflate creates the view and hands it to bind, which just validates and casts
 * it.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensavel.pinecone.R;

public final class ButtonGoToSeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout goToSee;

  private ButtonGoToSeeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout goToSee) {
    this.rootView = rootView;
    this.goToSee = goToSee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonGoToSeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonGoToSeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.button_go_to_see, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonGoToSeeBinding bind(@NonNull View rootView) {
    // Runtime check for Java callers that ignore the annotation; a null view throws
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout goToSee = (LinearLayout) rootView;

    return new ButtonGoToSeeBinding((LinearLayout) rootView, goToSee);
  }
}
