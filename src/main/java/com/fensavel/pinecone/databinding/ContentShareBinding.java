/*
 * Binds the content_share layout: a LinearLayout root containing an inner LinearLayout and four
 * MaterialButtons. inflate builds the tree and passes its root to bind. bind looks up the inner
 * layout and the four buttons in a fixed order, and throws naming the first id it cannot find. A
 * caller therefore gets either all five references or an exception.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

public final class ContentShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id lookup, not taken from the root, so it is a view found under the root's children,
   * held separately from rootView.
   */
  @NonNull
  public final LinearLayout contentShare;

  @NonNull
  public final MaterialButton fbAddFans;

  @NonNull
  public final MaterialButton fbShare;

  @NonNull
  public final MaterialButton lineAddFans;

  @NonNull
  public final MaterialButton lineShare;

  private ContentShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentShare,
      @NonNull MaterialButton fbAddFans, @NonNull MaterialButton fbShare,
      @NonNull MaterialButton lineAddFans, @NonNull MaterialButton lineShare) {
    this.rootView = rootView;
    this.contentShare = contentShare;
    this.fbAddFans = fbAddFans;
    this.fbShare = fbShare;
    this.lineAddFans = lineAddFans;
    this.lineShare = lineShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent applies no container layout params to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached manually below. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.content_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.content_share;
      // ViewBindings.findChildViewById does not match the root itself, so a root tagged
      // content_share alone would still be reported missing.
      LinearLayout contentShare = ViewBindings.findChildViewById(rootView, id);
      if (contentShare == null) {
        break missingId;
      }

      id = R.id.fb_add_fans;
      MaterialButton fbAddFans = ViewBindings.findChildViewById(rootView, id);
      if (fbAddFans == null) {
        break missingId;
      }

      id = R.id.fb_share;
      MaterialButton fbShare = ViewBindings.findChildViewById(rootView, id);
      if (fbShare == null) {
        break missingId;
      }

      id = R.id.line_add_fans;
      // If fb_share and line_add_fans are both absent, the message names fb_share, since the
      // lookups stop at the first miss.
      MaterialButton lineAddFans = ViewBindings.findChildViewById(rootView, id);
      if (lineAddFans == null) {
        break missingId;
      }

      id = R.id.line_share;
      MaterialButton lineShare = ViewBindings.findChildViewById(rootView, id);
      if (lineShare == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all five lookups succeed.
      return new ContentShareBinding((LinearLayout) rootView, contentShare, fbAddFans, fbShare,
          lineAddFans, lineShare);
    }
    // id records the lookup that failed, because each assignment directly precedes its null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
