/*
 * Holds typed references to the views of the product-merchant layout, whose root is a LinearLayout
 * containing one TextView and one RecyclerView. Both inflate overloads end in bind. bind looks up
 * each required child by ID in a fixed order and stops at the first one that is absent, throwing
 * with that ID's resource name. When every view is found it returns a holder whose fields never
 * change after construction.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ContentProductMerchantBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView moreMerchantProduct;

    @NonNull
    public final RecyclerView productMerchantRecyclerView;

    /**
     * Private, so every instance comes through bind, which has already confirmed that both child
     * views exist.
     */
    private ContentProductMerchantBinding(@NonNull LinearLayout rootView,
            @NonNull TextView moreMerchantProduct,
            @NonNull RecyclerView productMerchantRecyclerView) {
        this.rootView = rootView;
        this.moreMerchantProduct = moreMerchantProduct;
        this.productMerchantRecyclerView = productMerchantRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentProductMerchantBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentProductMerchantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. Passing the parent still lets it build layout
        // params for the root, and attaching is done by hand below. If attachToParent is true and
        // parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.content_product_merchant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentProductMerchantBinding bind(@NonNull View rootView) {
        // The first missing required view breaks out with its ID for the error message.
        int id;
        // id is assigned before each lookup, so a break leaves it naming the missing view. For
        // example, if the TextView is found but the RecyclerView is not, the message ends with the
        // full resource name of productMerchantRecyclerView.
        missingId: {
            id = R.id.moreMerchantProduct;
            TextView moreMerchantProduct = ViewBindings.findChildViewById(rootView, id);
            if (moreMerchantProduct == null) {
                break missingId;
            }

            id = R.id.productMerchantRecyclerView;
            RecyclerView productMerchantRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (productMerchantRecyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated layout's root is not a
            // LinearLayout.
            return new ContentProductMerchantBinding((LinearLayout) rootView, moreMerchantProduct,
                    productMerchantRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
