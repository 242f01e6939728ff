/*
 * Shows one row per ordered product on a review screen and routes each row's write or view action
 * to a ReviewListCallback. The owner supplies the list through updateProductsData, which redraws
 * every row; until then getItemCount reports zero, so no row is bound. Each bind fills in the
 * image, an optional numbered header, the name and an optional package line. It then sets the two
 * buttons' visibility from review_status and reattaches their click listeners, which hand back the
 * row's order_product_package_id.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.utils.XLog;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.OrderProduct;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;

public class ReviewListAdapter extends RecyclerView.Adapter<ReviewListViewHolder> {

    /**
     * The caller's list itself is kept, not a copy, and it stays null until updateProductsData is
     * called.
     */
    private ArrayList<OrderProduct> products;
    private Context mContext;
    private ReviewListCallback callback;

    public ReviewListAdapter(Context context, ReviewListCallback callback) {
        mContext = context;
        this.callback = callback;
    }

    /**
     * The adapter reads this list on every bind, so later changes to it show only after another
     * notify call.
     */
    public void updateProductsData(ArrayList<OrderProduct> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ReviewListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review_list, parent, false);
        return new ReviewListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewListViewHolder holder, int position) {
        ResUtil.loadImage(holder.productIcon, products.get(position).product_image);

        // The numbered header appears only when the list holds two or more products; with 3
        // products, position 0 is labelled 1 and position 2 is labelled 3.
        holder.reviewHeaderTitle.setVisibility(products.size() > 1 ? View.VISIBLE : View.GONE);
        holder.reviewHeaderTitle.setText(mContext.getString(R.string.label_review_list_header_title, (position + 1)));

        holder.reviewProductTitle.setText(products.get(position).product_name);

        // A non-null volumes field only selects this branch; the text is built from the
        // preferential label, " : ", pkg, the package-count label, a space, pkg_price with a
        // dollar sign, a cross symbol and pkg_num.
        if (products.get(position).volumes != null) {
            String productFullName = mContext.getString(R.string.label_preferential)
                        + " : "
                        + products.get(position).pkg
                        + mContext.getString(R.string.label_package_count)
                        + " " + ResUtil.getStringWithDollarSymbol(mContext, products.get(position).pkg_price) + ResUtil.getCrossSymbol(mContext)
                        + products.get(position).pkg_num;
            holder.reviewVolumeName.setText(productFullName);
            holder.reviewVolumeName.setVisibility(View.VISIBLE);
        } else {
            holder.reviewVolumeName.setVisibility(View.GONE);
        }

        View write_review = holder.write_review;
        View check_review = holder.check_review;
        String reviewStatus = products.get(position).review_status;
        XLog.Companion.d("ReviewListAdapter", "onBindViewHolder: reviewStatus=" + reviewStatus);

        // A status rejected by FormCheckUtil.checkEmptyNull, or any value other than the three
        // below, hides both buttons.
        write_review.setVisibility(View.GONE);
        check_review.setVisibility(View.GONE);
        if (!FormCheckUtil.checkEmptyNull(products.get(position).review_status)) {
            switch (reviewStatus) {
                case "available":   // 評價尚未送出
                    write_review.setVisibility(View.VISIBLE);
                    check_review.setVisibility(View.GONE);
                    break;
                case "submitted":   // 已評價
                    write_review.setVisibility(View.GONE);
                    check_review.setVisibility(View.VISIBLE);
                    break;
                case "unavailable": // 無評價資格
                    write_review.setVisibility(View.GONE);
                    check_review.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

        if (holder.write_review != null) {
            // Holders are recycled, so listeners are set on every bind to make each button report
            // the id of the product now shown.
            holder.write_review.setOnClickListener(v -> callback.onWriteReviewClicked(products.get(position).order_product_package_id));
        }

        if (holder.check_review != null) {
            holder.check_review.setOnClickListener(v -> callback.onCheckReviewClicked(products.get(position).order_product_package_id));
        }
    }

    @Override
    public int getItemCount() {
        // Returning zero before any data arrives keeps RecyclerView from binding rows against the
        // null list.
        return products != null ? products.size() : 0;
    }

    /**
     * Implemented by the owner; both methods receive the order_product_package_id of the tapped
     * row.
     */
    public interface ReviewListCallback {
        void onWriteReviewClicked(String orderProductPackageId);
        void onCheckReviewClicked(String orderProductPackageId);
    }
}
