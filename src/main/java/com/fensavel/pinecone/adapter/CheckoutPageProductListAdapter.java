/*
 * Shows the products of a checkout order in one of two modes, picked by whichever update method
 * was called last. updateFirstOrderProductData appends one item and switches to a compact mode
 * that shows only the image, name and no-cash-back note. updateOrderProductData installs a copy of
 * a full list and also shows volumes, package pricing, a price breakdown and dividers. Both modes
 * share one layout and one bind method, which reads onlyShowFirstProduct on every bind. Row taps
 * pass the product id to OrderProductListAdapterCallback, and the no-cash-back text comes from the
 * shared PineCone instance.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.app.PineCone;
import com.fensavel.pinecone.model.ShopCartProductItems;
import com.fensavel.pinecone.model.Volumes;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;

public class CheckoutPageProductListAdapter extends RecyclerView.Adapter<CheckoutPageProductListAdapter.ViewHolder> {

    private String TAG = CheckoutPageProductListAdapter.class.getSimpleName();
    private Context mContext;
    private ArrayList<ShopCartProductItems> orderProductItems;
    private OrderProductListAdapterCallback callback;
    /**
     * True after updateFirstOrderProductData and false after updateOrderProductData; checked on
     * every bind to choose the compact or the full row.
     */
    private boolean onlyShowFirstProduct;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView mProductIcon;
        private TextView mProductName;
        private TextView mVolumeName;
        private TextView mPriceDetail;
        private TextView noCashBackTv;
        private View cartProductDivider;

        public ViewHolder(View view) {
            super(view);

            mProductIcon = itemView.findViewById(R.id.productIcon);
            mProductName = itemView.findViewById(R.id.productName);
            mVolumeName = itemView.findViewById(R.id.volumeName);
            mPriceDetail = itemView.findViewById(R.id.orderPriceDetail);
            noCashBackTv = itemView.findViewById(R.id.orderProductNoCashBackTv);
            cartProductDivider = itemView.findViewById(R.id.cartProductDivider);
        }
    }

    public CheckoutPageProductListAdapter(Context context, OrderProductListAdapterCallback listener) {
        mContext = context;
        callback = listener;

    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_info_in_checkout_activity,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // A row whose product is null is not bound at all.
        if (orderProductItems.get(position).product != null) {

            // Reports the tapped product's id to the callback.
            holder.itemView.setOnClickListener(v -> {
                callback.OnProductItemClicked(orderProductItems.get(position).product.id);
            });

            // An empty image URL clears the icon, so a recycled row does not keep the previous
            // product's picture.
            if (!FormCheckUtil.checkEmptyNull(orderProductItems.get(position).product.image)) {
                ResUtil.loadProductImage(holder.mProductIcon,
                        Uri.parse(orderProductItems.get(position).product.image), false, false);
            } else {
                holder.mProductIcon.setImageDrawable(null);
            }

            holder.mProductName.setText(orderProductItems.get(position).product.name);

            // Compact mode hides the volume text, the price detail and the divider.
            if (onlyShowFirstProduct) {
                holder.mVolumeName.setVisibility(View.GONE);
                holder.mPriceDetail.setVisibility(View.GONE);
                holder.cartProductDivider.setVisibility(View.GONE);
            } else {
                // The divider separates rows, so it is hidden only under the last item.
                holder.cartProductDivider.setVisibility(
                        (position == orderProductItems.size() - 1)
                                ? View.GONE
                                : View.VISIBLE
                );

                if (orderProductItems.get(position).product.volumes != null) {
                    StringBuilder strBuilder = new StringBuilder();

                    // Builds "option X quantity" pairs joined by the separator character and skips
                    // volumes with an empty option; for example options A with 2 and B with 1 give
                    // "A X 2", the separator, then "B X 1".
                    for (Volumes volumes : orderProductItems.get(position).product.volumes) {
                        if (!FormCheckUtil.checkEmptyNull(volumes.option)) {
                            if (strBuilder.length() > 0) {
                                strBuilder.append('\u3001');
                            }
                            strBuilder.append(volumes.option);
                            strBuilder.append(" X ");
                            strBuilder.append(volumes.volume_quantity);
                        }
                    }
                    if (!TextUtils.isEmpty(strBuilder)) {
                        holder.mVolumeName.setText(
                                mContext.getString(R.string.label_preferential) +
                                        " : " +
                                        strBuilder.toString()
                        );
                    }

                    // This text ends up on the volume view: the preferential label, the package
                    // count, the package price with dollar symbol, the cross symbol and
                    // package_num, then the volume list on a new line when it is non-empty.
                    String quantityText = (mContext.getString(R.string.label_preferential) +
                            " : " +
                            orderProductItems.get(position).product.pkg.pkg +
                            mContext.getString(R.string.label_package_count) +
                            " " +
                            ResUtil.getStringWithDollarSymbol(mContext, orderProductItems.get(position).product.pkg.price) +
                            ResUtil.getCrossSymbol(mContext) +
                            orderProductItems.get(position).product.package_num);

                    if(!FormCheckUtil.checkEmptyNull(strBuilder.toString())){
                        quantityText = quantityText + "\n" + strBuilder.toString();
                    }

                    holder.mVolumeName.setText(quantityText);
                }

                holder.mVolumeName.setVisibility(View.VISIBLE);

                // The pre-discount total is package_num times the package price; for example 3
                // packages at 250 give 750.
                int originTotal = orderProductItems.get(position).product.package_num * orderProductItems.get(position).product.pkg.price;
                int discountAmount = orderProductItems.get(position).discount_amount;

                // With a positive discount the detail string gets the total, the discount and the
                // final amount; otherwise it gets only the total, so with discount_amount 0 the
                // final amount is not shown.
                String detail = (discountAmount > 0)
                        ? mContext.getString(R.string.label_order_page_price_detail,
                        originTotal, discountAmount, orderProductItems.get(position).final_amount)
                        : mContext.getString(R.string.label_order_page_price_detail_without_discount,
                        originTotal);

                holder.mPriceDetail.setText(detail);
                holder.mPriceDetail.setVisibility(View.VISIBLE);
            }

            // For a product that is not cashbackable, the PineCone message is shown prefixed with
            // "*"; the note is hidden when that message is empty or when the product is
            // cashbackable.
            if(orderProductItems.get(position) != null && orderProductItems.get(position).product != null){
                if(!orderProductItems.get(position).product.is_cashbackable){
                    String noCashBackMessage = PineCone.getInstance(mContext).generateNoCashBackMessageFromValidAIDPartner();
                    if(FormCheckUtil.checkEmptyNull(noCashBackMessage)){
                        holder.noCashBackTv.setVisibility(View.GONE);
                    } else {
                        noCashBackMessage ="*" + noCashBackMessage;
                        holder.noCashBackTv.setText(noCashBackMessage);
                        holder.noCashBackTv.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.noCashBackTv.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return orderProductItems != null ? orderProductItems.size() : 0;
    }

    /**
     * Appends rather than replaces, so each call adds a row; it also switches to compact mode.
     */
    public void updateFirstOrderProductData(ShopCartProductItems data) {
        onlyShowFirstProduct = true;
        if (orderProductItems == null) {
            orderProductItems = new ArrayList<>();
        }

        orderProductItems.add(data);
        notifyDataSetChanged();
    }

    /**
     * Switches to list mode. The previously held list object is emptied, then replaced by a copy
     * of the caller's list.
     */
    public void updateOrderProductData(ArrayList<ShopCartProductItems> items) {
        onlyShowFirstProduct = false;
        if (orderProductItems == null) {
            orderProductItems = new ArrayList<>();
        }
        orderProductItems.clear();
        orderProductItems = items != null ? new ArrayList<>(items) : null;
        notifyDataSetChanged();
    }

    /**
     * Implemented by the host screen to open a product from its id.
     */
    public interface OrderProductListAdapterCallback {
        void OnProductItemClicked(String product_id);
    }
}
