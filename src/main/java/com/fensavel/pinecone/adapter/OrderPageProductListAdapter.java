/*
 * Lists the products of one order in a RecyclerView, one OrderProduct per row.
 * updateOrderProductData installs a copy of the given list and refreshes; until it is first called
 * with a non-null list, the adapter has no rows. onBindViewHolder fills each row with the image,
 * name, package and volume text, a price breakdown and any amount notices. A tap on a row passes
 * its product_id to the OrderProductListAdapterCallback.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.OrderProduct;
import com.fensavel.pinecone.model.Volumes;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;

public class OrderPageProductListAdapter
        extends RecyclerView.Adapter<OrderPageProductListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Null until the first non-null update, so getItemCount reports zero and nothing is bound
     * before then.
     */
    private ArrayList<OrderProduct> orderProductItems;
    private OrderProductListAdapterCallback callback;

    public OrderPageProductListAdapter(Context context,
                                       OrderProductListAdapterCallback callback) {
        mContext = context;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_info_in_order_activity, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Only the last row hides its divider; with four products, that is position 3.
        holder.bottomDivider.setVisibility((position == orderProductItems.size() - 1) ? View.GONE : View.VISIBLE);
        // The whole row is the tap target, and the product is read from the list at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.OnProductItemClicked(orderProductItems.get(position).product_id);
            }
        });


        // The image is loaded only when the URL is non-empty. Otherwise the recycled icon is
        // cleared.
        if (!FormCheckUtil.checkEmptyNull(orderProductItems.get(position).product_image)) {
            ResUtil.loadProductImage(holder.mProductIcon, Uri.parse(orderProductItems.get(position).product_image), false, false);
        } else {
            holder.mProductIcon.setImageDrawable(null);
        }
        holder.mProductName.setText(orderProductItems.get(position).product_name);

        // The volume, package, price and notice views are bound only when volumes is non-null;
        // otherwise they are cleared.
        if (orderProductItems.get(position).volumes != null) {
            StringBuilder sb = new StringBuilder();
            for (Volumes volumes : orderProductItems.get(position).volumes) {
                if (!FormCheckUtil.checkEmptyNull(volumes.option)) {
                    if (sb.length() > 0) {
                        sb.append('\u3001');
                    }
                    sb.append(volumes.option);
                    sb.append(" X ");
                    sb.append(volumes.volume_quantity);
                }
            }

            if (!android.text.TextUtils.isEmpty(sb)) {
                holder.mVolumeName.setText(mContext.getString(R.string.label_preferential) + " : " + sb.toString());
            }

            // The package line is built whenever volumes is non-null, and the volume text, if any,
            // follows on the next line. This combined text is what the volume view ends up
            // showing.
            String displayText = mContext.getString(R.string.label_preferential) + " : " +
                    orderProductItems.get(position).pkg +
                    mContext.getString(R.string.label_package_count) + " " +
                    ResUtil.getStringWithDollarSymbol(mContext, orderProductItems.get(position).pkg_price) +
                    ResUtil.getCrossSymbol(mContext) + orderProductItems.get(position).pkg_num;
            if (!FormCheckUtil.checkEmptyNull(sb.toString())) {
                displayText = displayText + "\n" + sb.toString();
            }
            holder.mVolumeName.setText(displayText);

            // The total is package count times package price, so 3 packages at 100 give 300. With
            // a discount of 50, the detail string is formatted with 300, 50 and 250. With no
            // positive discount, only 300 is passed to the shorter string.
            int totalAmount = orderProductItems.get(position).pkg_num *
                    orderProductItems.get(position).pkg_price;
            int discountAmount = orderProductItems.get(position).discount_amount;

            String orderPriceDetailStr;

            if (discountAmount > 0) {
                orderPriceDetailStr = mContext.getString(
                        R.string.label_order_page_price_detail,
                        totalAmount,
                        discountAmount,
                        (totalAmount - discountAmount)
                );
            } else {
                orderPriceDetailStr = mContext.getString(
                        R.string.label_order_page_price_detail_without_discount,
                        totalAmount
                );
            }
            holder.mPriceDetail.setText(orderPriceDetailStr);

            // NoCashBackTv text
            String noCashBackStr;
            // Notice bodies are joined one per line. The notice view shows only when the joined
            // text is non-empty, so an empty notice list hides it.
            if (orderProductItems.get(position) != null
                    && orderProductItems.get(position).amount_notices != null) {
                StringBuilder sb2 = new StringBuilder();
                for (int i = 0; i < orderProductItems.get(position).amount_notices.size(); i++) {
                    if (i > 0) {
                        sb2.append("\n");
                    }
                    sb2.append(orderProductItems.get(position).amount_notices.get(i).body);
                }
                noCashBackStr = sb2.toString();

                if (FormCheckUtil.checkEmptyNull(noCashBackStr)) {
                    holder.noCashBackTv.setVisibility(View.GONE);
                } else {
                    holder.noCashBackTv.setText(noCashBackStr);
                    holder.noCashBackTv.setVisibility(View.VISIBLE);
                }
            } else {
                holder.noCashBackTv.setVisibility(View.GONE);
            }
        } else {
            holder.mVolumeName.setText("");
            holder.mPriceDetail.setText("");
            holder.noCashBackTv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return orderProductItems != null ? orderProductItems.size() : 0;
    }

    /**
     * A null update is ignored and the current rows stay. Otherwise the list is copied, so later
     * changes to the caller's list do not reach the adapter until the next update.
     */
    public void updateOrderProductData(ArrayList<OrderProduct> orderProductsUpdate) {
        if (orderProductsUpdate != null) {
            orderProductItems = new ArrayList<>(orderProductsUpdate);
            notifyDataSetChanged();
        }
    }

    /**
     * Receives row taps along with the tapped product's id.
     */
    public interface OrderProductListAdapterCallback {
        public void OnProductItemClicked(String productId);
    }

    /**
     * Caches the row's child views, found by id once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView mProductIcon;
        private TextView mProductName;
        private TextView mVolumeName;
        private TextView mPriceDetail;
        private TextView noCashBackTv;
        private View bottomDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            mProductIcon = itemView.findViewById(R.id.productIcon);
            mProductName = itemView.findViewById(R.id.productName);
            mVolumeName = itemView.findViewById(R.id.volumeName);
            mPriceDetail = itemView.findViewById(R.id.orderPriceDetail);
            noCashBackTv = itemView.findViewById(R.id.orderProductNoCashBackTv);
            bottomDivider = itemView.findViewById(R.id.orderPageProductBottomDivider);
        }
    }
}
