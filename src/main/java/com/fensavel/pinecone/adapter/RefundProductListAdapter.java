/*
 * Lists refunded products. Each row shows the product image and name, a package line, the refund
 * count and the refund amount. A numbered header appears only when more than one product is
 * listed. updateRefundProductsData replaces the list and rebinds every row; until it is called,
 * the list is null and has zero rows.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.RefundProduct;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;

public class RefundProductListAdapter extends RecyclerView.Adapter<RefundProductListViewHolder> {

    private Context mContext;
    private ArrayList<RefundProduct> refundProducts;

    public RefundProductListAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RefundProductListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_refund_product_list, parent, false);
        return new RefundProductListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RefundProductListViewHolder holder, int position) {
        // With a single product the header stays hidden. With several, the row at position 0 is
        // labelled with the number 1, position 1 with 2, and so on.
        holder.refundHeaderTitle.setVisibility(refundProducts.size() > 1 ? View.VISIBLE : View.GONE);
        holder.refundHeaderTitle.setText(mContext.getString(R.string.label_review_list_header_title, position + 1));
        // A null or empty image URL skips the load and clears the image.
        if (!FormCheckUtil.checkEmptyNull(refundProducts.get(position).product_image)) {
            ResUtil.loadProductImage(holder.productIcon, Uri.parse(refundProducts.get(position).product_image), false, false);
        } else {
            // Clearing through Glide also cancels any pending load for this view, so a recycled
            // row cannot later receive the previous product's image.
            Glide.with(holder.productIcon).clear(holder.productIcon);
            holder.productIcon.setImageDrawable(null);
        }
        holder.reviewProductTitle.setText(refundProducts.get(position).product_name);
        // The line is built as the preferential label, " : ", pkg, the package-count label, a
        // space, pkg_price with the dollar symbol, the cross symbol and pkg_num. For example, pkg
        // 2, price 10 and pkg_num 3 read "<label> : 2<count label> <$10><cross>3".
        String versionName = mContext.getString(R.string.label_preferential) +
                " : " + refundProducts.get(position).pkg + mContext.getString(R.string.label_package_count) + " " +
                ResUtil.getStringWithDollarSymbol(mContext, refundProducts.get(position).pkg_price) + ResUtil.getCrossSymbol(mContext) + refundProducts.get(position).pkg_num;
        holder.refundVolumeName.setText(versionName);
        // Converted with String.valueOf so the count itself is shown as text.
        holder.refundCountTv.setText(String.valueOf(refundProducts.get(position).refund_count));
        holder.refundAmountTv.setText(mContext.getString(R.string.label_dollar_symbol_with_value_argument, refundProducts.get(position).refund_amount));
    }

    @Override
    public int getItemCount() {
        // refundProducts is null until the first update, so the list shows zero rows until then.
        return refundProducts != null ? refundProducts.size() : 0;
    }

    public void updateRefundProductsData(ArrayList<RefundProduct> items) {
        // The caller's list is kept by reference, not copied.
        refundProducts = items;
        notifyDataSetChanged();
    }
}
