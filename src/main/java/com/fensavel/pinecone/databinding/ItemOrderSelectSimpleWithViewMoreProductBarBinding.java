/*
 * Binds the item_order_select_simple_with_view_more_product_bar layout. It covers the same order
 * views as the simple variant, with a productInfoColumn in place of the plain product info view
 * and a view-more-products column with its text. inflate creates the layout and hands the root to
 * bind, which looks up each id in a fixed order. When all are found, bind builds the holder
 * through the private constructor; otherwise it stops at the first absent id and throws a
 * NullPointerException naming that resource. orderInfoLayout is not looked up: it is the root
 * ConstraintLayout itself, so it and getRoot give the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

/**
 * Only bind creates instances, since the constructor is private, so every field here is non-null
 * once a binding exists.
 */
public final class ItemOrderSelectSimpleWithViewMoreProductBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DividerGreyPaddingBinding divider;

    @NonNull
    public final TextView merchantName;

    @NonNull
    public final TextView orderId;

    /**
     * The same instance as rootView, not a separate child.
     */
    @NonNull
    public final ConstraintLayout orderInfoLayout;

    @NonNull
    public final AppCompatImageView productIcon;

    /**
     * Unlike the simple variant's View-typed productInfoLayout, this is typed ConstraintLayout. A
     * view of another class under productInfoColumn fails the lookup's cast with
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout productInfoColumn;

    @NonNull
    public final TextView productName;

    @NonNull
    public final MaterialButton viewDetail;

    /**
     * The view-more-products column and its text view are both required; a layout missing either
     * cannot be bound.
     */
    @NonNull
    public final ConstraintLayout viewMoreProductsColumn;

    @NonNull
    public final TextView viewMoreProductsTextView;

    private ItemOrderSelectSimpleWithViewMoreProductBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull DividerGreyPaddingBinding divider, @NonNull TextView merchantName,
            @NonNull TextView orderId, @NonNull ConstraintLayout orderInfoLayout,
            @NonNull AppCompatImageView productIcon, @NonNull ConstraintLayout productInfoColumn,
            @NonNull TextView productName, @NonNull MaterialButton viewDetail,
            @NonNull ConstraintLayout viewMoreProductsColumn, @NonNull TextView viewMoreProductsTextView) {
        this.rootView = rootView;
        this.divider = divider;
        this.merchantName = merchantName;
        this.orderId = orderId;
        this.orderInfoLayout = orderInfoLayout;
        this.productIcon = productIcon;
        this.productInfoColumn = productInfoColumn;
        this.productName = productName;
        this.viewDetail = viewDetail;
        this.viewMoreProductsColumn = viewMoreProductsColumn;
        this.viewMoreProductsTextView = viewMoreProductsTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderSelectSimpleWithViewMoreProductBarBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderSelectSimpleWithViewMoreProductBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here; attaching is done below, so the returned
        // root is the layout root and not the parent.
        View root = inflater.inflate(R.layout.item_order_select_simple_with_view_more_product_bar, parent,
                false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout. The cast runs once the divider, merchant_name and
     * order_id lookups have succeeded, so a missing one of those is reported first.
     */
    @NonNull
    public static ItemOrderSelectSimpleWithViewMoreProductBarBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId:
        {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            // DividerGreyPaddingBinding.bind runs before the remaining lookups; an exception from
            // it ends this method before merchant_name is searched.
            DividerGreyPaddingBinding binding_divider = DividerGreyPaddingBinding.bind(divider);

            id = R.id.merchant_name;
            TextView merchantName = ViewBindings.findChildViewById(rootView, id);
            if (merchantName == null) {
                break missingId;
            }

            id = R.id.order_id;
            TextView orderId = ViewBindings.findChildViewById(rootView, id);
            if (orderId == null) {
                break missingId;
            }

            // The root view itself is the order info layout.
            ConstraintLayout orderInfoLayout = (ConstraintLayout) rootView;

            id = R.id.product_icon;
            AppCompatImageView productIcon = ViewBindings.findChildViewById(rootView, id);
            if (productIcon == null) {
                break missingId;
            }

            // Uses the camelCase id productInfoColumn, while its neighbors use snake_case ids such
            // as product_icon and product_name; each must match the layout exactly.
            id = R.id.productInfoColumn;
            ConstraintLayout productInfoColumn = ViewBindings.findChildViewById(rootView, id);
            if (productInfoColumn == null) {
                break missingId;
            }

            id = R.id.product_name;
            TextView productName = ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }

            id = R.id.view_detail;
            MaterialButton viewDetail = ViewBindings.findChildViewById(rootView, id);
            if (viewDetail == null) {
                break missingId;
            }

            // Looked up after view_detail. If both view_detail and viewMoreProductsColumn are
            // absent, the message names view_detail, because lookups stop at the first failure.
            id = R.id.viewMoreProductsColumn;
            ConstraintLayout viewMoreProductsColumn = ViewBindings.findChildViewById(rootView, id);
            if (viewMoreProductsColumn == null) {
                break missingId;
            }

            id = R.id.viewMoreProductsTextView;
            TextView viewMoreProductsTextView = ViewBindings.findChildViewById(rootView, id);
            if (viewMoreProductsTextView == null) {
                break missingId;
            }

            // The cast here repeats the one made for orderInfoLayout, so both fields hold the same
            // ConstraintLayout.
            return new ItemOrderSelectSimpleWithViewMoreProductBarBinding((ConstraintLayout) rootView,
                    binding_divider, merchantName, orderId, orderInfoLayout, productIcon, productInfoColumn,
                    productName, viewDetail, viewMoreProductsColumn, viewMoreProductsTextView);
        }
        // getResourceName turns the failed id into package:type/entry form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
