/*
 * View binding for row_upload_rating_picture_option.xml, whose RelativeLayout root must contain
 * the option text view; inflate builds the layout and hands it to bind, which checks for that
 * child.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

/**
 * A view binding class for the layout file row_upload_rating_picture_option.xml.
 * <p>
 * To get an instance of a view binding class, call {@code inflate} or {@code bind}.
 */
public final class RowUploadRatingPictureOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView option;

  /**
   * Only bind calls this, and only after the option lookup has succeeded.
   */
  private RowUploadRatingPictureOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView option) {
    this.rootView = rootView;
    this.option = option;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUploadRatingPictureOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowUploadRatingPictureOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below when requested, and it
    // throws if the parent is null.
    View root = inflater.inflate(R.layout.row_upload_rating_picture_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUploadRatingPictureOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // option is the only required child; if it is missing, the block is left with its id kept
      // for the message.
      id = R.id.option;
      TextView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      // Casting the root assumes it is a RelativeLayout.
      return new RowUploadRatingPictureOptionBinding((RelativeLayout) rootView, option);
    }
    // getResourceName converts the id into a readable name for the message, and the failure
    // surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
