/*
 * Holds the views of the fragment_cvsselect_webview layout: a WebView inside a RelativeLayout
 * root. Instances are created by inflating the layout or by binding an existing view. bind looks
 * up the content WebView by id and throws if it is absent. The root itself serves as
 * swipeContainer, so getRoot() and swipeContainer return the same view.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class FragmentCvsselectWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView content;

  @NonNull
  public final RelativeLayout swipeContainer;

  private FragmentCvsselectWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView content, @NonNull RelativeLayout swipeContainer) {
    this.rootView = rootView;
    this.content = content;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCvsselectWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvsselectWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and adds the view by hand when attachToParent is true. This way
    // the view handed to bind is always the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_cvsselect_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCvsselectWebviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the error path with id still holding the
    // missing view's id.
    missingId: {
      id = R.id.content;
      WebView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      RelativeLayout swipeContainer = (RelativeLayout) rootView;

      return new FragmentCvsselectWebviewBinding((RelativeLayout) rootView, content,
          swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
