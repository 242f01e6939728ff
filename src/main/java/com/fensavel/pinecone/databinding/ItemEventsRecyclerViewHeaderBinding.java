/*
 * Binds a header layout whose LinearLayout root also serves as its header field. It holds two
 * other children, a LinearLayout for banners and a RecyclerView. The inflate overloads create the
 * tree and delegate to bind, which looks up only the two inner children by id. Because the header
 * is the root itself, only those two lookups can fail.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemEventsRecyclerViewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final RecyclerView eventsRecyclerView;

  /**
   * Refers to the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout header;

  private ItemEventsRecyclerViewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerLayout, @NonNull RecyclerView eventsRecyclerView,
      @NonNull LinearLayout header) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.eventsRecyclerView = eventsRecyclerView;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventsRecyclerViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventsRecyclerViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the LinearLayout root, which bind uses both as
    // the root and as the header.
    View root = inflater.inflate(R.layout.item_events_recycler_view_header, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventsRecyclerViewHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // bannerLayout is looked up before eventsRecyclerView, so it is the one reported when both are
    // missing.
    missingId: {
      id = R.id.bannerLayout;
      LinearLayout bannerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.eventsRecyclerView;
      RecyclerView eventsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (eventsRecyclerView == null) {
        break missingId;
      }

      // The header is taken by casting the root instead of by an id lookup, so no missing-id error
      // can come from it.
      LinearLayout header = (LinearLayout) rootView;

      // Both the root and the header arguments are the same view, so the cast must succeed for a
      // LinearLayout root and throws ClassCastException otherwise.
      return new ItemEventsRecyclerViewHeaderBinding((LinearLayout) rootView, bannerLayout,
          eventsRecyclerView, header);
    }
    // Only the two looked-up ids can reach this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
