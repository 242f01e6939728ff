/*
 * Binds the shipping and product-detail layout: a LinearLayout root holding text cells, table rows
 * and a tag flow view. It exposes all seventeen children as public final fields. inflate builds
 * the view tree and passes it to bind. bind checks the children one at a time in alphabetical
 * field order and aborts on the first one absent, throwing a NullPointerException carrying that
 * ID's resource name. The holder is only built once every lookup has returned a view, so no field
 * is ever null on a constructed instance.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.view.TagFlowLayout;

public final class ContentProductShippingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView breadcrumbs;

    /**
     * The TableRow fields reference whole rows rather than their text cells, which are bound
     * separately as the table-prefixed TextViews.
     */
    @NonNull
    public final TableRow deliveryDescLayout;

    @NonNull
    public final TableRow deliveryTimeLayout;

    @NonNull
    public final TextView invoiceDetail;

    @NonNull
    public final TextView invoiceType;

    @NonNull
    public final TableRow materialLayout;

    @NonNull
    public final TableRow recycleDescLayout;

    @NonNull
    public final TextView refundDescription;

    @NonNull
    public final TextView shippingTime;

    @NonNull
    public final TableRow shippingTimeLayout;

    @NonNull
    public final TableRow sizeLayout;

    @NonNull
    public final TextView tableDeliveryDesc;

    @NonNull
    public final TextView tableDescMaterial;

    @NonNull
    public final TextView tableDescShippingWay;

    @NonNull
    public final TextView tableDescSize;

    @NonNull
    public final TextView tableRecycleDesc;

    /**
     * TagFlowLayout is a class of this app. If the layout element has a different type, the
     * assignment in bind fails with ClassCastException instead of returning null.
     */
    @NonNull
    public final TagFlowLayout tagGroup;

    /**
     * Parameters follow the same alphabetical order as the lookups in bind. Many neighbouring
     * parameters share a type (TextView or TableRow), so swapping two of them still compiles and
     * silently binds the wrong view. Keep this order matched to the call at the end of bind.
     */
    private ContentProductShippingBinding(@NonNull LinearLayout rootView,
            @NonNull TextView breadcrumbs, @NonNull TableRow deliveryDescLayout,
            @NonNull TableRow deliveryTimeLayout, @NonNull TextView invoiceDetail,
            @NonNull TextView invoiceType, @NonNull TableRow materialLayout,
            @NonNull TableRow recycleDescLayout, @NonNull TextView refundDescription,
            @NonNull TextView shippingTime, @NonNull TableRow shippingTimeLayout,
            @NonNull TableRow sizeLayout, @NonNull TextView tableDeliveryDesc,
            @NonNull TextView tableDescMaterial, @NonNull TextView tableDescShippingWay,
            @NonNull TextView tableDescSize, @NonNull TextView tableRecycleDesc,
            @NonNull TagFlowLayout tagGroup) {
        this.rootView = rootView;
        this.breadcrumbs = breadcrumbs;
        this.deliveryDescLayout = deliveryDescLayout;
        this.deliveryTimeLayout = deliveryTimeLayout;
        this.invoiceDetail = invoiceDetail;
        this.invoiceType = invoiceType;
        this.materialLayout = materialLayout;
        this.recycleDescLayout = recycleDescLayout;
        this.refundDescription = refundDescription;
        this.shippingTime = shippingTime;
        this.shippingTimeLayout = shippingTimeLayout;
        this.sizeLayout = sizeLayout;
        this.tableDeliveryDesc = tableDeliveryDesc;
        this.tableDescMaterial = tableDescMaterial;
        this.tableDescShippingWay = tableDescShippingWay;
        this.tableDescSize = tableDescSize;
        this.tableRecycleDesc = tableRecycleDesc;
        this.tagGroup = tagGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentProductShippingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no container layout params and is not added to any view group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentProductShippingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, using parent only to derive the root's layout params.
        // The optional addView step comes next and fails with NullPointerException when
        // attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.content_product_shipping, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentProductShippingBinding bind(@NonNull View rootView) {
        // The first missing required view breaks out with its ID for the error message.
        int id;
        // Lookups run in declaration order, and only the first missing view is reported. For
        // example, if every row and text cell is present but tag_group is not, sixteen lookups
        // succeed and the message names tag_group. Views further down are not checked after a
        // miss.
        missingId: {
            id = R.id.breadcrumbs;
            TextView breadcrumbs = ViewBindings.findChildViewById(rootView, id);
            if (breadcrumbs == null) {
                break missingId;
            }

            id = R.id.deliveryDescLayout;
            TableRow deliveryDescLayout = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDescLayout == null) {
                break missingId;
            }

            id = R.id.deliveryTimeLayout;
            TableRow deliveryTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (deliveryTimeLayout == null) {
                break missingId;
            }

            id = R.id.invoiceDetail;
            TextView invoiceDetail = ViewBindings.findChildViewById(rootView, id);
            if (invoiceDetail == null) {
                break missingId;
            }

            id = R.id.invoiceType;
            TextView invoiceType = ViewBindings.findChildViewById(rootView, id);
            if (invoiceType == null) {
                break missingId;
            }

            id = R.id.materialLayout;
            TableRow materialLayout = ViewBindings.findChildViewById(rootView, id);
            if (materialLayout == null) {
                break missingId;
            }

            id = R.id.recycleDescLayout;
            TableRow recycleDescLayout = ViewBindings.findChildViewById(rootView, id);
            if (recycleDescLayout == null) {
                break missingId;
            }

            // The layout uses snake_case IDs here (refund_description, shipping_time, tag_group)
            // while the fields are camelCase. Renaming an ID in the layout XML means updating the
            // matching R.id reference in this method.
            id = R.id.refund_description;
            TextView refundDescription = ViewBindings.findChildViewById(rootView, id);
            if (refundDescription == null) {
                break missingId;
            }

            id = R.id.shipping_time;
            TextView shippingTime = ViewBindings.findChildViewById(rootView, id);
            if (shippingTime == null) {
                break missingId;
            }

            id = R.id.shippingTimeLayout;
            TableRow shippingTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (shippingTimeLayout == null) {
                break missingId;
            }

            id = R.id.sizeLayout;
            TableRow sizeLayout = ViewBindings.findChildViewById(rootView, id);
            if (sizeLayout == null) {
                break missingId;
            }

            id = R.id.tableDeliveryDesc;
            TextView tableDeliveryDesc = ViewBindings.findChildViewById(rootView, id);
            if (tableDeliveryDesc == null) {
                break missingId;
            }

            id = R.id.tableDescMaterial;
            TextView tableDescMaterial = ViewBindings.findChildViewById(rootView, id);
            if (tableDescMaterial == null) {
                break missingId;
            }

            id = R.id.tableDescShippingWay;
            TextView tableDescShippingWay = ViewBindings.findChildViewById(rootView, id);
            if (tableDescShippingWay == null) {
                break missingId;
            }

            id = R.id.tableDescSize;
            TextView tableDescSize = ViewBindings.findChildViewById(rootView, id);
            if (tableDescSize == null) {
                break missingId;
            }

            id = R.id.tableRecycleDesc;
            TextView tableRecycleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tableRecycleDesc == null) {
                break missingId;
            }

            id = R.id.tag_group;
            TagFlowLayout tagGroup = ViewBindings.findChildViewById(rootView, id);
            if (tagGroup == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's top element is not a
            // LinearLayout. Its argument order must match the constructor's parameter order.
            return new ContentProductShippingBinding((LinearLayout) rootView, breadcrumbs,
                    deliveryDescLayout, deliveryTimeLayout, invoiceDetail, invoiceType,
                    materialLayout, recycleDescLayout, refundDescription, shippingTime,
                    shippingTimeLayout, sizeLayout, tableDeliveryDesc, tableDescMaterial,
                    tableDescShippingWay, tableDescSize, tableRecycleDesc, tagGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
