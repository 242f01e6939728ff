/*
 * Wraps the item_section_history_date_header layout, whose root is itself a TextView. The binding
 * exposes that one view both through getRoot and as historyDateTitle, and makes no child lookups.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensavel.pinecone.R;

public final class ItemSectionHistoryDateHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView historyDateTitle;

  private ItemSectionHistoryDateHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView historyDateTitle) {
    this.rootView = rootView;
    this.historyDateTitle = historyDateTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionHistoryDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionHistoryDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_section_history_date_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionHistoryDateHeaderBinding bind(@NonNull View rootView) {
    // A null root would pass both casts below and be stored. This check makes the call fail here
    // instead, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // historyDateTitle is the root itself, so bind never throws for a missing view. A root of
    // another class throws ClassCastException at this cast instead.
    TextView historyDateTitle = (TextView) rootView;

    return new ItemSectionHistoryDateHeaderBinding((TextView) rootView, historyDateTitle);
  }
}
