/*
 * View binding for a layout that consists of one RecyclerView. The root and the recyclerView field
 * are the same object, so bind performs no child lookups. It only rejects a null root and casts.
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

/**
 * A view binding class for the layout called R.layout.fragment_ktcat_list_backup.
 *
 * Relevant layout: layout/fragment_ktcat_list_backup.xml
 */
public final class FragmentKtcatListBackupBinding implements ViewBinding {
  /**
   * Root view; recyclerView holds the same instance.
   */
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentKtcatListBackupBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKtcatListBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKtcatListBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ktcat_list_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKtcatListBackupBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentKtcatListBackupBinding((RecyclerView) rootView, recyclerView);
  }
}
