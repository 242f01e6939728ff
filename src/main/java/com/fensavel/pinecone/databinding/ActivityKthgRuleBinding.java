/*
 * Binds the activity_kthg_rule layout: a TextView and a TableLayout under a ConstraintLayout root,
 * plus an included toolbar exposed as its own ToolbarLightBinding rather than as a plain view.
 * bind resolves the children by ID in order, binds the include through ToolbarLightBinding.bind,
 * and returns an instance only when every step succeeds.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ActivityKthgRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final TableLayout tableLayout;

  /**
   * Nested binding built from the view that bind finds under R.id.toolbarLayout.
   */
  @NonNull
  public final ToolbarLightBinding toolbarLayout;

  private ActivityKthgRuleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView pointText,
      @NonNull TableLayout tableLayout, @NonNull ToolbarLightBinding toolbarLayout) {
    this.rootView = rootView;
    this.pointText = pointText;
    this.tableLayout = tableLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKthgRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKthgRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_kthg_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKthgRuleBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, break out with its ID and report it.
    int id;
    missingId: {
      id = R.id.pointText;
      TextView pointText = ViewBindings.findChildViewById(rootView, id);
      if (pointText == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Fetched as a plain View because the include is handed whole to the nested binding, which
      // does its own child lookups.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs only after the include itself was found; any exception from the nested bind leaves
      // this method directly and is not turned into this method's missing-ID message.
      ToolbarLightBinding binding_toolbarLayout = ToolbarLightBinding.bind(toolbarLayout);

      return new ActivityKthgRuleBinding((ConstraintLayout) rootView, pointText, tableLayout,
          binding_toolbarLayout);
    }
    // id still holds the last ID assigned before the break, for example R.id.tableLayout if the
    // text view was found and the table was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
