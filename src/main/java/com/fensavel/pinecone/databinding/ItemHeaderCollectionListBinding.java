/*
 * Binds the item_header_collection_list layout: a RelativeLayout root with an image view clearBtn
 * and a TextView collectCount. inflate builds the layout and passes its root to bind. bind finds
 * both children by id in order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemHeaderCollectionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView clearBtn;

  @NonNull
  public final TextView collectCount;

  private ItemHeaderCollectionListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView clearBtn, @NonNull TextView collectCount) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.collectCount = collectCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached by the addView call below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_header_collection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderCollectionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clearBtn is looked up first, so if both views are missing the error names clearBtn.
      id = R.id.clearBtn;
      AppCompatImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.collectCount;
      TextView collectCount = ViewBindings.findChildViewById(rootView, id);
      if (collectCount == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must be a RelativeLayout, or this cast
      // throws ClassCastException.
      return new ItemHeaderCollectionListBinding((RelativeLayout) rootView, clearBtn, collectCount);
    }
    // id still holds the value from the lookup that failed, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
