/*
 * Binds the item_header_checkin_gift layout, whose root is itself a RecyclerView, so the binding
 * holds that same view twice: once as the root and once as giftRv. No child lookup is needed, so
 * bind has no missing-view error path.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fensavel.pinecone.R;

public final class ItemHeaderCheckinGiftBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView giftRv;

  private ItemHeaderCheckinGiftBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView giftRv) {
    this.rootView = rootView;
    this.giftRv = giftRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderCheckinGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderCheckinGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_checkin_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderCheckinGiftBinding bind(@NonNull View rootView) {
    // The parameter is only annotated @NonNull, so this explicit check makes a null root fail here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // giftRv and the root are the same object. A root of any other type fails this cast with
    // ClassCastException.
    RecyclerView giftRv = (RecyclerView) rootView;

    return new ItemHeaderCheckinGiftBinding((RecyclerView) rootView, giftRv);
  }
}
