/*
 * Holds the views of the package-selection layout, whose root is a NestedScrollView. Inside it are
 * add and remove buttons, a count label, several text notices, two logo images and a RecyclerView.
 * inflate builds the tree and calls bind. bind finds each child by ID in order and throws on the
 * first one absent, naming it by resource name. It then builds a holder in which scrollView and
 * the root are the same object.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ContentSelectPackagesBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageButton addBtn;

    @NonNull
    public final TextView bestDiscountDesc;

    @NonNull
    public final TextView canPickupCvs;

    @NonNull
    public final TextView choosePkg;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView cvsLimitWarming;

    @NonNull
    public final AppCompatImageView logo711;

    @NonNull
    public final AppCompatImageView logoFami;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageButton removeBtn;

    /**
     * Refers to the same NestedScrollView as the private root, so getRoot and this field are
     * interchangeable.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Parameter order matches the lookups in bind. Several neighbouring parameters share a type
     * (TextView, AppCompatImageView, ImageButton), so a reordering compiles but binds the wrong
     * view.
     */
    private ContentSelectPackagesBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageButton addBtn, @NonNull TextView bestDiscountDesc,
            @NonNull TextView canPickupCvs, @NonNull TextView choosePkg,
            @NonNull TextView countText, @NonNull TextView cvsLimitWarming,
            @NonNull AppCompatImageView logo711, @NonNull AppCompatImageView logoFami,
            @NonNull RecyclerView recyclerView, @NonNull ImageButton removeBtn,
            @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.addBtn = addBtn;
        this.bestDiscountDesc = bestDiscountDesc;
        this.canPickupCvs = canPickupCvs;
        this.choosePkg = choosePkg;
        this.countText = countText;
        this.cvsLimitWarming = cvsLimitWarming;
        this.logo711 = logo711;
        this.logoFami = logoFami;
        this.recyclerView = recyclerView;
        this.removeBtn = removeBtn;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentSelectPackagesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root has no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentSelectPackagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent only supplies layout params. addView attaches
        // manually and throws NullPointerException if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.content_select_packages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentSelectPackagesBinding bind(@NonNull View rootView) {
        // The first missing required view breaks out with its ID for the error message.
        int id;
        // Each ID is stored in id before it is searched, so breaking out reports the first absent
        // view. For example, if addBtn through logo_fami are all found but removeBtn is missing,
        // nine lookups succeed and the message names removeBtn.
        missingId: {
            id = R.id.addBtn;
            ImageButton addBtn = ViewBindings.findChildViewById(rootView, id);
            if (addBtn == null) {
                break missingId;
            }

            id = R.id.best_discount_desc;
            TextView bestDiscountDesc = ViewBindings.findChildViewById(rootView, id);
            if (bestDiscountDesc == null) {
                break missingId;
            }

            id = R.id.can_pickup_cvs;
            TextView canPickupCvs = ViewBindings.findChildViewById(rootView, id);
            if (canPickupCvs == null) {
                break missingId;
            }

            id = R.id.choose_pkg;
            TextView choosePkg = ViewBindings.findChildViewById(rootView, id);
            if (choosePkg == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.cvs_limit_warming;
            TextView cvsLimitWarming = ViewBindings.findChildViewById(rootView, id);
            if (cvsLimitWarming == null) {
                break missingId;
            }

            // The field names are camelCase forms of the layout IDs (logo_7_11 becomes logo711).
            // Renaming an ID in the layout means updating the reference here.
            id = R.id.logo_7_11;
            AppCompatImageView logo711 = ViewBindings.findChildViewById(rootView, id);
            if (logo711 == null) {
                break missingId;
            }

            id = R.id.logo_fami;
            AppCompatImageView logoFami = ViewBindings.findChildViewById(rootView, id);
            if (logoFami == null) {
                break missingId;
            }

            id = com.dradadex.projectx.R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.removeBtn;
            ImageButton removeBtn = ViewBindings.findChildViewById(rootView, id);
            if (removeBtn == null) {
                break missingId;
            }

            // The root itself plays the scrollView role, so no lookup is made for it.
            // findChildViewById searches only the root's children and would not return the root.
            // The cast throws ClassCastException if the layout's top element is not a
            // NestedScrollView.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            // The root is passed twice, once as the private root and once as scrollView, so both
            // fields point to the same view.
            return new ContentSelectPackagesBinding((NestedScrollView) rootView, addBtn,
                    bestDiscountDesc, canPickupCvs, choosePkg, countText, cvsLimitWarming,
                    logo711, logoFami, recyclerView, removeBtn, scrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
