/*
 * Lists the shipping options of a cart in a bottom sheet, one row per ShopCartCost. The factory
 * stores the list, the shipping type and the product's basic price in the fragment arguments.
 * onViewCreated reads them back into an ItemAdapter on a vertical RecyclerView. For each row, the
 * adapter picks one display case: a disable message, free shipping, a threshold price that may be
 * struck through, or a plain price. A close button dismisses the sheet.
 */
package com.fensavel.pinecone.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.ShopCartCost;
import com.fensavel.pinecone.util.FormCheckUtil;

import java.util.ArrayList;

public class ShipmentDetailDialogFragment extends BottomSheetDialogFragment {

    private static final String TAG = "ShipmentDetailDialogFragment";
    private static final String ARG_SHIPMENT_INFO_LIST = "shipping_Info_List";
    private static final String ARG_SHIPPING_TYPE = "shipping_type";
    private static final String ARG_PRODUCT_BASIC_PRICE = "basic_price";

    /**
     * The list is stored as a parcelable ArrayList, so it is written into the arguments along with
     * the shipping type ("customized" turns on the extra description column in every row) and the
     * basic price compared against each free threshold.
     */
    public static ShipmentDetailDialogFragment newInstance(boolean isCustomized, String shippingType, int basicPrice, ArrayList<ShopCartCost> shipmentInfoList) {
        final ShipmentDetailDialogFragment fragment = new ShipmentDetailDialogFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_SHIPMENT_INFO_LIST, shipmentInfoList);
        args.putString(ARG_SHIPPING_TYPE, shippingType);
        args.putInt(ARG_PRODUCT_BASIC_PRICE, basicPrice);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shipment_detail_dialog_list_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        final RecyclerView shipmentDetailRV = view.findViewById(R.id.shipmentDetailRV);
        shipmentDetailRV.setLayoutManager(new LinearLayoutManager(getContext()));

        // With no arguments no adapter is set and the list stays empty. Missing keys fall back to
        // the type "normal" and a basic price of 0.
        if(getArguments() != null) {
            shipmentDetailRV.setAdapter(new ItemAdapter(getArguments().getString(ARG_SHIPPING_TYPE, "normal"), getArguments().getInt(ARG_PRODUCT_BASIC_PRICE, 0), getArguments().<ShopCartCost>getParcelableArrayList(ARG_SHIPMENT_INFO_LIST)));
        }
        final Button closeBtn= view.findViewById(R.id.shipmentDetailCloseBtn);
        closeBtn.setOnClickListener(v -> dismiss());

    }

    /**
     * Turns each ShopCartCost into one row by setting view visibilities in onBindViewHolder.
     */
    private class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

        // When productBasicPrice is over shipping fee's threshold, note we need show amount after strike-through
        private int productBasicPrice;
        /**
         * Holds a copy of the list passed to the constructor, or null when that list was null.
         */
        private ArrayList<ShopCartCost> costsArrayList;
        private String shippingType;

        ItemAdapter(String shippingType, int productBasicPrice, ArrayList<ShopCartCost> costsArrayList) {
            this.shippingType = shippingType;
            this.productBasicPrice = productBasicPrice;
            if(costsArrayList != null){
                this.costsArrayList = new ArrayList<>(costsArrayList);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.shipmentName.setText(costsArrayList.get(position).display_name);
            // Adds the strike-through flag to the flags of the plain price view and applies the
            // result to the struck-through view; this runs on every bind.
            holder.shipmentPriceWithStrikeThru.setPaintFlags(holder.shipmentPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The branches are checked in order, so a disable message wins over everything else.
            // Otherwise a zero amount means free shipping, then a positive free_threshold is used,
            // and last comes a plain price. Every branch sets the visibilities it relies on,
            // because recycled holders keep what the previous row set.
            if (!FormCheckUtil.checkEmptyNull(costsArrayList.get(position).disable_message)){
                holder.shipmentFreeThreshold.setText(costsArrayList.get(position).disable_message);
                holder.shipmentFreeThresholdDetailColumn.setVisibility(View.VISIBLE);
                holder.shipmentFreeThreshold.setVisibility(View.VISIBLE);
                holder.shipmentFreeTextAfterThreshold.setVisibility(View.GONE);
                holder.shipmentPrice.setVisibility(View.GONE);
                holder.shipmentPriceWithStrikeThru.setVisibility(View.GONE);
                holder.shipmentFreeTextAfterPrice.setVisibility(View.GONE);
            } else if (costsArrayList.get(position).amount == 0){
                // Free shipping with no threshold
                holder.shipmentPrice.setVisibility(View.GONE);
                // This branch hides the whole threshold column instead of resetting the threshold
                // text views inside it.
                holder.shipmentPriceWithStrikeThru.setVisibility(View.GONE);
                holder.shipmentFreeTextAfterPrice.setVisibility(View.VISIBLE);
                holder.shipmentFreeThresholdDetailColumn.setVisibility(View.GONE);
            } else if (costsArrayList.get(position).free_threshold > 0) {
                // The threshold note is always shown here, but the price only appears struck
                // through when the basic price is strictly above the threshold. For example, with
                // free_threshold 1000 and amount 60, a basic price of 1200 shows 60 struck through
                // followed by the free text. A basic price of 800, or exactly 1000, shows 60 as a
                // plain price.
                holder.shipmentFreeThreshold.setText(getString(R.string.label_delivery_free_threshold_bottom_sheet_dialog, costsArrayList.get(position).free_threshold));
                holder.shipmentFreeThresholdDetailColumn.setVisibility(View.VISIBLE);
                holder.shipmentFreeThreshold.setVisibility(View.VISIBLE);
                holder.shipmentFreeTextAfterThreshold.setVisibility(View.VISIBLE);
                if (productBasicPrice > costsArrayList.get(position).free_threshold) {
                    holder.shipmentPrice.setVisibility(View.GONE);
                    holder.shipmentPriceWithStrikeThru.setText(getString(R.string.label_delivery_final_amount_bottom_sheet_dialog, String.valueOf(costsArrayList.get(position).amount)));

                    holder.shipmentPriceWithStrikeThru.setVisibility(View.VISIBLE);
                    holder.shipmentFreeTextAfterPrice.setVisibility(View.VISIBLE);
                } else {
                    holder.shipmentPrice.setText(getString(R.string.label_delivery_final_amount_bottom_sheet_dialog, String.valueOf(costsArrayList.get(position).amount)));

                    holder.shipmentPrice.setVisibility(View.VISIBLE);
                    holder.shipmentPriceWithStrikeThru.setVisibility(View.GONE);
                    holder.shipmentFreeTextAfterPrice.setVisibility(View.GONE);
                }
            } else { // Amount is not 0 and there's no free_threshold
                // Reached only when the amount is non-zero and free_threshold is 0 or less, so the
                // threshold column and the struck-through price are hidden.
                holder.shipmentFreeThresholdDetailColumn.setVisibility(View.GONE);
                holder.shipmentPriceWithStrikeThru.setVisibility(View.GONE);
                if (costsArrayList.get(position).amount == 0) {
                    holder.shipmentPrice.setVisibility(View.GONE);
                    holder.shipmentFreeTextAfterPrice.setVisibility(View.VISIBLE);
                } else {
                    holder.shipmentPrice.setText(getString(R.string.label_delivery_final_amount_bottom_sheet_dialog, String.valueOf(costsArrayList.get(position).amount)));
                    holder.shipmentPrice.setVisibility(View.VISIBLE);
                    holder.shipmentFreeTextAfterPrice.setVisibility(View.GONE);
                }
            }
            // Decided by the shipping type of the whole fragment, not by the row, so either every
            // row shows this column or none does.
            holder.customizedDeliveryDescColumn.setVisibility(("customized".equals(shippingType)) ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            // A null list gives a count of 0, so onBindViewHolder never indexes into it.
            return (costsArrayList != null) ?costsArrayList.size(): 0;
        }

        /**
         * Finds each row's views once, at creation, so binding does not repeat the lookups.
         */
        private class ViewHolder extends RecyclerView.ViewHolder {
            final TextView shipmentName;
            final TextView shipmentFreeThreshold;
            final TextView shipmentFreeTextAfterThreshold;
            final ConstraintLayout shipmentFreeThresholdDetailColumn;
            final TextView shipmentPriceWithStrikeThru;
            final TextView shipmentPrice;
            final TextView shipmentFreeTextAfterPrice;
            final ConstraintLayout customizedDeliveryDescColumn;

            ViewHolder(LayoutInflater inflater, ViewGroup parent) {
                super(inflater.inflate(R.layout.item_dialog_shipment_detail_list, parent, false));
                shipmentName = itemView.findViewById(R.id.shipmentName);
                shipmentFreeThreshold = itemView.findViewById(R.id.shipmentFreeThreshold);
                // This field is bound to the view with id shipmentFreeText; the id and the field
                // name differ.
                shipmentFreeTextAfterThreshold = itemView.findViewById(R.id.shipmentFreeText);
                shipmentFreeThresholdDetailColumn = itemView.findViewById(R.id.shipmentFreeThresholdDetailColumn);
                shipmentPriceWithStrikeThru = itemView.findViewById(R.id.shipmentPriceWithStrikeThru);
                shipmentPrice = itemView.findViewById(R.id.shipmentPrice);
                shipmentFreeTextAfterPrice = itemView.findViewById(R.id.shipmentFreeTextAfterPrice);
                customizedDeliveryDescColumn = itemView.findViewById(R.id.customizedDeliveryDescColumn);
            }
        }
    }
}
