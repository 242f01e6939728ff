/*
 * Shows a merchant's products in a RecyclerView, with at most ten product rows followed by one
 * "see more" row when there are more than ten items. getItemCount and getItemViewType use the same
 * size check, so onCreateViewHolder inflates the more layout only for position 10 and the product
 * layout for every other position. onBindViewHolder then routes each holder by its class. Product
 * data, the adult flag and the GIF flag are all read at bind time, so setItems and setIsAdult
 * redraw every row. Taps go to OnAdapterInteractionListener: a product row reports its item, and
 * the more row reports the merchant id given to the constructor.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.ProductList;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;

public class BrandProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = BrandProductListAdapter.class.getName();
    private final Context mContext;
    /**
     * Receives taps from both row types; it is set only in the constructor.
     */
    private OnAdapterInteractionListener mListener;
    /**
     * Null until setItems is called; while null, getItemCount returns 0 and onBindViewHolder does
     * nothing.
     */
    private ArrayList<ProductList> mValues;
    private String mMerchantId;
    /**
     * Viewer-level adult setting, passed to the image loader together with each product's own
     * is_adult flag.
     */
    private boolean mIsAdult = false;
    private boolean mEnableGif;

    /**
     * Views of one product row; mItem is the product last bound to it, and the tap handler reads
     * it again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mProductName, mOriginalPrice, mDiscountPrice, mCouponTag, mDiscountView;
        public final AppCompatImageView mProductImageView, mHotSale;
        public final ImageView mPlaybackView, mOrder;
        public ProductList mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mProductName = view.findViewById(R.id.productDescription);
            mOriginalPrice = view.findViewById(R.id.productOriginalPrice);
            mDiscountPrice = view.findViewById(R.id.productMarkdownPrice);
            mDiscountView = view.findViewById(R.id.discountTextView);
            mProductImageView = view.findViewById(R.id.productImageView);
            mHotSale = view.findViewById(R.id.hotSaleIcon);
            mPlaybackView = view.findViewById(R.id.product_hits_textview_imageView);
            mOrder = view.findViewById(R.id.orderIcon);
            mCouponTag = view.findViewById(R.id.textViewCouponTag);
        }
    }

    /**
     * Views of the trailing "see more" row.
     */
    public class ViewHolderMore extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mCatName;
        public final ImageView mCateImageView;

        public ViewHolderMore(View view) {
            super(view);
            mView = view;
            mCatName = view.findViewById(R.id.category_title);
            mCateImageView = view.findViewById(R.id.productImageView);
        }
    }

    public BrandProductListAdapter(Context context, String merchantId, OnAdapterInteractionListener listener,
                                   boolean enableGif) {
        mContext = context;
        mListener = listener;
        mMerchantId = merchantId;
        mEnableGif = enableGif;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;

        // View type 24 marks the see-more row and 20 a product row, matching the values returned
        // by getItemViewType.
        switch (viewType) {

            case 24:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_list_more,
                        parent, false);
                holder = new ViewHolderMore(view);
                break;

            // Any view type other than 24 gets a product row.
            case 20:
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_product_list,
                        parent, false);
                holder = new ViewHolder(view);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder != null && mValues != null) {
            // Chooses the bind path by holder class rather than by position, so it follows
            // whatever onCreateViewHolder built for the view type.
            if (holder instanceof ViewHolderMore) {
                onBindMoreView((ViewHolderMore) holder);
            } else {
                onBindItemView((ViewHolder) holder, position);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (mValues == null) {
            return 0;
        }

        // At most 10 products plus a trailing "see more" item
        if (mValues != null && mValues.size() > 10) {
            return 11;
        }

        // With ten or fewer items every item is shown and there is no see-more row; for example 15
        // items give 11 rows, while 10 items give 10 rows.
        return mValues.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Position 10 is the eleventh row, which exists only when the list holds more than ten
        // items; for example 12 products give rows 0 to 9 as products and row 10 as see-more, so
        // the last two products are not listed here.
        if (mValues != null && mValues.size() > 10
                && position == 10) {
            return 24;
        }

        return 20;
    }

    /**
     * Keeps the caller's list reference and redraws all rows.
     */
    public void setItems(ArrayList<ProductList> productList) {
        mValues = productList;
        notifyDataSetChanged();
    }

    /**
     * Redraws all rows because the flag only affects image loading, which happens during binding.
     */
    public void setIsAdult(boolean isAdult) {
        this.mIsAdult = isAdult;
        notifyDataSetChanged();
    }

    private void onBindItemView(final ViewHolder holder, int position) {

        if (mValues == null) {
            return;
        }

        if (mValues.size() == 0) {
            return;
        }

        // Position is below 10 here, since position 10 of a long list is bound as the see-more row
        // instead.
        holder.mItem = mValues.get(position);

        ResUtil.loadProductListImage(mContext, holder.mProductImageView,
                Uri.parse(holder.mItem.image), holder.mItem.is_adult, mIsAdult, mEnableGif, false);

        // A discount value of exactly "10" hides the discount label; any other value is shown with
        // the discount character appended.
        if ("10".equals(holder.mItem.discount)) {
            holder.mDiscountView.setVisibility(View.GONE);
        } else {
            holder.mDiscountView.setText(holder.mItem.discount + ResUtil.getDiscountChar(mContext));
            holder.mDiscountView.setVisibility(View.VISIBLE);

        }

        holder.mProductName.setText(holder.mItem.name);
        holder.mOriginalPrice.setText(ResUtil.getDollarSymbol(mContext) + holder.mItem.msrp);
        holder.mDiscountPrice.setText(ResUtil.getDollarSymbol(mContext) + holder.mItem.lowest_price);
        // OR-ing in the strike-through bit keeps the paint flags already set on the view while
        // striking through the MSRP.
        holder.mOriginalPrice.setPaintFlags(
                holder.mOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The coupon tag is shown only when non-empty, and it is hidden explicitly otherwise
        // because recycled holders can carry the visibility of an earlier row.
        if (!FormCheckUtil.checkEmptyNull(holder.mItem.coupon_tag)) {
            holder.mCouponTag.setText(holder.mItem.coupon_tag);
            holder.mCouponTag.setVisibility(View.VISIBLE);
        } else {
            holder.mCouponTag.setVisibility(View.GONE);
        }

        ResUtil.loadHotSaleCircleIcon(holder.mHotSale, holder.mItem.total_bought);

        // The playback icon appears only for products that have a youtube_id.
        if (!TextUtils.isEmpty(holder.mItem.youtube_id)) {
            holder.mPlaybackView.setVisibility(View.VISIBLE);
        } else {
            holder.mPlaybackView.setVisibility(View.GONE);
        }

        // The listener reads holder.mItem at tap time, so it reports the product most recently
        // bound to this holder; the last argument is always an empty string.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClickProduct(holder.mItem.display_id,
                        holder.mItem.name,
                        holder.mItem.image,
                        "");
            }
        });

        // ResUtil picks the order icon image from the row position.
        holder.mOrder.setImageResource(ResUtil.getOrderResId(position));
    }

    /**
     * Binds the see-more row with a fixed label, an arrow image loaded through Glide, and a tap
     * that passes mMerchantId to the listener.
     */
    private void onBindMoreView(ViewHolderMore viewHolderMore) {
        viewHolderMore.mCatName.setText(R.string.label_see_more);

        Glide.with(viewHolderMore.mCateImageView)
                .load(R.drawable.ic_circle_right_arrow_48dp)
                .into(viewHolderMore.mCateImageView);

        viewHolderMore.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClickMore(mMerchantId);
            }
        });
    }

    /**
     * Implemented by the host screen; onClickProduct receives the display id, name and image URL
     * of the tapped product.
     */
    public interface OnAdapterInteractionListener {
        void onClickProduct(String displayId, String name, String image, String status);

        void onClickMore(String merchantId);
    }

}
