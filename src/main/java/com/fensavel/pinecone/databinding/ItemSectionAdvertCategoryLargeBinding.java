/*
 * Binds the item_section_advert_category_large layout, keeping direct references to its two text
 * views, its guideline and its image view so callers need no ID lookups. Both inflate overloads
 * end in bind. bind checks each required child in a fixed order and either returns a fully filled
 * instance or throws a NullPointerException naming the first absent ID. All fields are final, so
 * an instance never changes after bind returns.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemSectionAdvertCategoryLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categorySubtitle;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imageView;

  private ItemSectionAdvertCategoryLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categorySubtitle, @NonNull TextView categoryTitle,
      @NonNull Guideline guideline, @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.categorySubtitle = categorySubtitle;
    this.categoryTitle = categoryTitle;
    this.guideline = guideline;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionAdvertCategoryLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionAdvertCategoryLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can build layout params for
    // the parent's type without adding the view. Attaching is done by hand afterwards, so the
    // inflated layout itself is returned rather than the parent. A true flag with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_section_advert_category_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionAdvertCategoryLargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed. If
      // subtitle and title are both absent, the error names category_subtitle because it is
      // checked first.
      id = R.id.category_subtitle;
      TextView categorySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (categorySubtitle == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ItemSectionAdvertCategoryLargeBinding((ConstraintLayout) rootView, categorySubtitle,
          categoryTitle, guideline, imageView);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in something
    // like "id/guideline".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
