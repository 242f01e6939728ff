/*
 * Wraps the fragment_set_avatar_dialog layout, whose root is itself a RecyclerView, so binding
 * needs no child lookups. bind checks the root for null and casts it. The same object is returned
 * by getRoot and held in the list field.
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

public final class FragmentSetAvatarDialogBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private FragmentSetAvatarDialogBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetAvatarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetAvatarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_set_avatar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetAvatarDialogBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // @NonNull fields hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the list. A root of any other type throws ClassCastException here.
    RecyclerView list = (RecyclerView) rootView;

    return new FragmentSetAvatarDialogBinding((RecyclerView) rootView, list);
  }
}
