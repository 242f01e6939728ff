/*
 * Holds typed references to the views of the fragment_share_dialog layout, whose root is a
 * LinearLayout. There are ten required children: eight LinearLayouts and two TextViews. inflate
 * builds the tree detached, optionally adds it to parent, and then calls bind. bind looks up each
 * child by ID in a fixed order, and the first lookup that fails ends binding with a
 * NullPointerException carrying that view's resource name. Otherwise the private constructor
 * stores every view, so each public field of a returned binding holds a view.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class FragmentShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cancel;

  /**
   * Typed as LinearLayout, like cancel and the other ...Btn fields, so code using these fields
   * sees only LinearLayout methods, not Button ones.
   */
  @NonNull
  public final LinearLayout copyBtn;

  @NonNull
  public final LinearLayout fbBtn;

  @NonNull
  public final LinearLayout lineBtn;

  @NonNull
  public final LinearLayout messengerBtn;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LinearLayout smsBtn;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout whatsappBtn;

  private FragmentShareDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cancel,
      @NonNull LinearLayout copyBtn, @NonNull LinearLayout fbBtn, @NonNull LinearLayout lineBtn,
      @NonNull LinearLayout messengerBtn, @NonNull LinearLayout moreBtn,
      @NonNull LinearLayout smsBtn, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull LinearLayout whatsappBtn) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.copyBtn = copyBtn;
    this.fbBtn = fbBtn;
    this.lineBtn = lineBtn;
    this.messengerBtn = messengerBtn;
    this.moreBtn = moreBtn;
    this.smsBtn = smsBtn;
    this.subtitle = subtitle;
    this.title = title;
    this.whatsappBtn = whatsappBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_share_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id naming that view. Example: in a layout
    // without moreBtn, the lookups for cancel through messengerBtn succeed. id is then set to
    // R.id.moreBtn, and the lookups for smsBtn, subtitle, title and whatsappBtn are skipped.
    missingId: {
      id = R.id.cancel;
      // Returns null when no view with this ID exists under rootView.
      LinearLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      LinearLayout copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.fbBtn;
      LinearLayout fbBtn = ViewBindings.findChildViewById(rootView, id);
      if (fbBtn == null) {
        break missingId;
      }

      id = R.id.lineBtn;
      LinearLayout lineBtn = ViewBindings.findChildViewById(rootView, id);
      if (lineBtn == null) {
        break missingId;
      }

      id = R.id.messengerBtn;
      LinearLayout messengerBtn = ViewBindings.findChildViewById(rootView, id);
      if (messengerBtn == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      LinearLayout moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.smsBtn;
      LinearLayout smsBtn = ViewBindings.findChildViewById(rootView, id);
      if (smsBtn == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.whatsappBtn;
      LinearLayout whatsappBtn = ViewBindings.findChildViewById(rootView, id);
      if (whatsappBtn == null) {
        break missingId;
      }

      // Runs only if all ten lookups returned views. A root that is not a LinearLayout throws
      // ClassCastException here, after the lookups.
      return new FragmentShareDialogBinding((LinearLayout) rootView, cancel, copyBtn, fbBtn, lineBtn,
          messengerBtn, moreBtn, smsBtn, subtitle, title, whatsappBtn);
    }
    // Resolves the ID recorded before the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
