/*
 * Renders the shipment options as single-choice radio rows, each showing its fee, whether the
 * order amount reaches its free-shipping threshold, and any highlight or disable message. One
 * selectedPosition is shared by all rows: a tap on an enabled row or its radio sets it, then every
 * row is rebound so exactly the chosen row shows checked, and the callback receives the tapped
 * item's name and disable message. updateOrderAmount rebinds all rows so free status and remaining
 * amounts are recomputed. updatePaymentAnnouncement writes a highlight into the matching item and
 * rebinds only that row.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;

public class ShipmentItemAdapter extends RecyclerView.Adapter<ShipmentItemAdapter.ViewHolder> {

    private String TAG = "ShipmentItemAdapter";
    private Context context;
    private ShipmentItemAction callback;
    private ArrayList<ShipmentItem> shipmentItems;
    private int orderAmount;
    /**
     * Starts at the int default of 0, so the first row shows checked before any tap.
     */
    private int selectedPosition;

    public interface ShipmentItemAction {
        void OnShipmentItemClicked(int position, @Nullable String name, @Nullable String disabled_message);
    }

    public ShipmentItemAdapter(Context context, ShipmentItemAction callback, int orderAmount, ArrayList<ShipmentItem> shipmentItems) {
        this.context = context;
        this.callback = callback;
        this.orderAmount = orderAmount;
        this.shipmentItems = shipmentItems;

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delivery, parent, false);

        return new ShipmentItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Hides the divider on the first row so no line appears above the top item.
        holder.topDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        ResUtil.loadImageFromRes(holder.logo, shipmentItems.get(position).deliveryTypeIcon);

        holder.deliveryCheck.setText(shipmentItems.get(position).displayName);

        String description;
        // Free only when a threshold exists and the order reaches it. With a threshold of 490 and
        // an order of 500, the original fee is shown struck through and the fee below reads $0. A
        // threshold of 0 means no free shipping and always falls to the else branch.
        if ((shipmentItems.get(position).free_threshold > 0) && orderAmount >= shipmentItems.get(position).free_threshold) {
            // 是免運
            holder.deliveryOriginAmount.setVisibility(View.VISIBLE);
            holder.deliveryOriginAmount.setText(context.getString(R.string.label_dollar_symbol_with_value_argument,
                    shipmentItems.get(position).originAmount));
            // Strikes through the original fee so the $0 shown as the fee reads as a waiver.
            holder.deliveryOriginAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


            description = context.getString(R.string.label_delivery_threshold_free_description, shipmentItems.get(position).free_threshold);
        } else {
            // 非免運
            holder.deliveryOriginAmount.setVisibility(View.GONE);
            description = context.getString(R.string.label_delivery_threshold_description,
                    shipmentItems.get(position).free_threshold, shipmentItems.get(position).free_threshold - orderAmount);

            // Clears the strike-through, because a recycled holder may keep it from a row that was
            // free.
            holder.deliveryOriginAmount.getPaint().setFlags(0);
        }

        String amount;
        // Repeats the free test from above, so the displayed fee is $0 exactly when the original
        // fee is struck through.
        if ((shipmentItems.get(position).free_threshold > 0) && orderAmount >= shipmentItems.get(position).free_threshold) {
            amount = context.getString(R.string.label_dollar_symbol_with_value_argument, 0);
        } else {
            amount = context.getString(R.string.label_dollar_symbol_with_value_argument,
                    shipmentItems.get(position).originAmount);
        }
        holder.deliveryAmount.setText(amount);


        String hightlight;
        hightlight = shipmentItems.get(position).highlight != null && !shipmentItems.get(position).highlight.isEmpty() ? shipmentItems.get(position).highlight : "";

        holder.thresholdDesc.setText(shipmentItems.get(position).free_threshold > 0 ? description : "");
        holder.hightlight.setText(hightlight);
        holder.thresholdDesc.setVisibility(shipmentItems.get(position).free_threshold > 0 ? View.VISIBLE : View.GONE);
        holder.hightlight.setVisibility(shipmentItems.get(position).highlight != null && !shipmentItems.get(position).highlight.isEmpty() ? View.VISIBLE : View.GONE);


        // Uses the position captured at bind time. Disabled rows leave the selection unchanged but
        // still report to the callback, so the caller receives the disable message. Notifying
        // every row clears the check on the previously selected row.
        holder.itemView.setOnClickListener(v -> {
            if (holder.radioBtn.isEnabled()) {
                selectedPosition = position;
                for (int i = 0, len = shipmentItems.size(); i < len; i++) {
                    notifyItemChanged(i);
                }
            }
            callback.OnShipmentItemClicked(position, shipmentItems.get(position).name, shipmentItems.get(position).disable_message);
        });

        // Set on every bind from the shared selection, because holders are recycled between
        // positions.
        holder.radioBtn.setChecked(selectedPosition == position);

        // A non-empty disable message switches the row to disabled styling: grey name, disabled
        // radio drawable, the message in place of the threshold text, and both fee views hidden.
        // The version checks are needed because Context.getColor exists only from API 23 and
        // Context.getDrawable only from API 21.
        if (!FormCheckUtil.checkEmptyNull(shipmentItems.get(position).disable_message)) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.deliveryCheck.setTextColor(context.getColor(R.color.colorCode_CECECE));
            } else {
                holder.deliveryCheck.setTextColor(context.getResources().getColor(R.color.colorCode_CECECE));
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.radioBtn.setButtonDrawable(context.getDrawable(R.drawable.ic_radio_disabled_3x));
            } else {
                holder.radioBtn.setButtonDrawable(context.getResources().getDrawable(R.drawable.ic_radio_disabled_3x));
            }

            holder.thresholdDesc.setText(shipmentItems.get(position).disable_message);
            holder.thresholdDesc.setVisibility(View.VISIBLE);

            holder.deliveryOriginAmount.setVisibility(View.GONE);
            holder.deliveryAmount.setVisibility(View.GONE);

            holder.radioBtn.setEnabled(false);
            holder.radioBtn.setClickable(false);



        } else {
            // Restores the enabled look from the defaults captured in the ViewHolder, since a
            // recycled holder may still carry the disabled styling.
            holder.radioBtn.setEnabled(true);
            holder.radioBtn.setClickable(true);
            holder.deliveryAmount.setVisibility(View.VISIBLE);
            holder.deliveryCheck.setTextColor(holder.defaultNameColors);
            holder.radioBtn.setButtonDrawable(holder.defaultRadioDrawable);

            // Behaves like the row tap, but reads the item back through selectedPosition after
            // assigning it.
            holder.radioBtn.setOnClickListener(v -> {
                selectedPosition = position;
                for (int i = 0, len = shipmentItems.size(); i < len; i++) {
                    notifyItemChanged(i);
                }
                callback.OnShipmentItemClicked(selectedPosition, shipmentItems.get(selectedPosition).name, shipmentItems.get(selectedPosition).disable_message);
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a crash.
        return shipmentItems != null ? shipmentItems.size() : 0;
    }

    public void updateOrderAmount(int amount) {
        this.orderAmount = amount;
        notifyDataSetChanged();
    }

    /**
     * Maps an announcement's shipping method to the item name "fami" or "7-11" only when the
     * highlight text is non-empty. Otherwise payType stays empty and matches only an item whose
     * name is empty. The highlight is written into the list object passed to the constructor.
     */
    public void updatePaymentAnnouncement(String name, String hightlight) {

        String payType = "";

        if (Constant.Announce.CheckoutCondition.SHIPPING_METHOD_CVS_FAMI.equals(name) && !FormCheckUtil.checkEmptyNull(hightlight)) {
            payType = "fami";
        } else if (Constant.Announce.CheckoutCondition.SHIPPING_METHOD_CVS_711.equals(name) && !FormCheckUtil.checkEmptyNull(hightlight)) {
            payType = "7-11";
        }

        int sSize = shipmentItems.size();
        for (int i = 0; i < sSize; i++) {
            if (payType.equals(shipmentItems.get(i).name)) {
                shipmentItems.get(i).highlight = hightlight;
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Caches each row's views, and captures the name colors and radio drawable from the freshly
     * inflated layout before any disabled styling, so onBindViewHolder can restore them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private View topDivider;
        private AppCompatRadioButton radioBtn;
        private AppCompatImageView logo;
        private TextView deliveryCheck;
        private TextView deliveryOriginAmount;
        private TextView deliveryAmount;
        private ConstraintLayout descColumn;
        private TextView thresholdDesc;
        private TextView hightlight;
        private ColorStateList defaultNameColors;
        private Drawable defaultRadioDrawable;

        public ViewHolder(View itemView) {
            super(itemView);

            topDivider = itemView.findViewById(R.id.shipping_item_top_divider);
            radioBtn = itemView.findViewById(R.id.use_cvs_711_radio);
            logo = itemView.findViewById(R.id.ic_logo_7_11);
            deliveryCheck = itemView.findViewById(R.id.deliveryCheck);
            deliveryOriginAmount = itemView.findViewById(R.id.deliveryOriginAmount);
            deliveryAmount = itemView.findViewById(R.id.deliveryAmount);
            descColumn = itemView.findViewById(R.id.descColumn);
            thresholdDesc = itemView.findViewById(R.id.thresholdDesc);
            hightlight = (TextView) itemView.findViewById(R.id.hightlight);
            defaultNameColors = deliveryCheck.getTextColors();
            defaultRadioDrawable = CompoundButtonCompat.getButtonDrawable(radioBtn);
        }

    }

}
