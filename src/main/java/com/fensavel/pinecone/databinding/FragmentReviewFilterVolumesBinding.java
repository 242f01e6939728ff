/*
 * Binds the layout used for filtering reviews by volume to typed fields. It has a header with a
 * close button, a product icon and a product name, plus a RecyclerView for the list. inflate
 * inflates the layout and passes the root to bind. bind checks the five views in a fixed order and
 * builds the binding only when every one is present. The first missing view ends binding with a
 * NullPointerException naming its resource id.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class FragmentReviewFilterVolumesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All five view fields are final and set once by the private constructor, so they never change
   * after bind returns.
   */
  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final AppCompatImageView productIcon;

  @NonNull
  public final TextView productName;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so an instance always comes from bind with every field already checked for null.
   */
  private FragmentReviewFilterVolumesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull RelativeLayout header,
      @NonNull AppCompatImageView productIcon, @NonNull TextView productName,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.header = header;
    this.productIcon = productIcon;
    this.productName = productName;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewFilterVolumesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent: the root's layout attributes have no container to apply to and
    // the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewFilterVolumesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachment off lets the inflater create layout params for it.
    // Attaching is done separately when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_review_filter_volumes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewFilterVolumesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below on the first missing view.
    int id;
    // Lookups run in the order closeBtn, header, productIcon, productName, recyclerView, and only
    // the first absent one is reported. id is set before each lookup so it names that view.
    missingId: {
      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.productIcon;
      AppCompatImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. The cast throws ClassCastException otherwise, even
      // when all five children were found.
      return new FragmentReviewFilterVolumesBinding((LinearLayout) rootView, closeBtn, header,
          productIcon, productName, recyclerView);
    }
    // Turns the numeric id left from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
