/*
 * Binds the item_hg_rule layout, a TableRow root holding two TextViews, rule and ruleIndex.
 * inflate builds the row and hands it to bind. bind finds rule and then rule_index, and throws
 * naming the first id it cannot find.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemHgRuleBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView rule;

  @NonNull
  public final TextView ruleIndex;

  private ItemHgRuleBinding(@NonNull TableRow rootView, @NonNull TextView rule,
      @NonNull TextView ruleIndex) {
    this.rootView = rootView;
    this.rule = rule;
    this.ruleIndex = ruleIndex;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHgRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHgRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the row layout params from that parent without attaching
    // it. Attaching happens only through addView.
    View root = inflater.inflate(R.layout.item_hg_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a TableRow. A different root type can pass both lookups but then fails the
   * final cast with ClassCastException.
   */
  @NonNull
  public static ItemHgRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      // The field ruleIndex corresponds to the resource id rule_index.
      id = R.id.rule_index;
      TextView ruleIndex = ViewBindings.findChildViewById(rootView, id);
      if (ruleIndex == null) {
        break missingId;
      }

      return new ItemHgRuleBinding((TableRow) rootView, rule, ruleIndex);
    }
    // Reached only through a break, so id names rule or rule_index, whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
