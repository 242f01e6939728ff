/*
 * Lists a merchant's hot-sale products as ranked cards, numbered from 1 by position. Each bind
 * loads the thumbnail through ResUtil, passing both the product's adult flag and the adapter's,
 * plus the GIF setting. It then fills in the name and prices, toggles the promotion tags and
 * hot-sale icon, and wires a click that reports the position and display_id to the listener.
 * setItems and setIsAdult each redraw all rows, so thumbnails reload whenever the adapter's adult
 * flag changes.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.ProductList;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;

public class MerchantHotSaleProductListAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = MerchantHotSaleProductListAdapter.class.getName();

    /**
     * Null until setItems is called. Until then getItemCount returns 0 and binding returns early.
     */
    private ArrayList<ProductList> mValues;
    private OnAdapterInteractionListener mListener;
    /**
     * Adapter-wide flag passed alongside each product's own is_adult to the image loader. It is
     * false until setIsAdult is called.
     */
    private boolean mIsAdult = false;
    /**
     * Used for the image loader, the discount label string and the dollar symbol.
     */
    private final Context mContext;
    /**
     * Passed unchanged to the image loader on every bind.
     */
    private boolean mEnableGif;

    public MerchantHotSaleProductListAdapter(Context context, OnAdapterInteractionListener listener, boolean gifImage) {
        mContext = context;
        mListener = listener;
        mEnableGif = gifImage;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_merchant_page_hot_sale_product_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder == null || mValues == null) return;

        onBindItemView((ViewHolder) viewHolder, position);
    }

    @Override
    public int getItemCount() {
        if (mValues == null) return 0;
        return mValues.size();
    }

    public void setItems(ArrayList<ProductList> items) {
        mValues = items;
        this.notifyDataSetChanged();
    }

    public void setIsAdult(boolean isAdult) {
        this.mIsAdult = isAdult;
        this.notifyDataSetChanged();;
    }

    private void onBindItemView(final ViewHolder vh, final int position) {
        if (mValues == null) return;
        if (mValues.size() == 0) return;
        vh.mItem = mValues.get(position);
        /* Product thumbnail images */
        ResUtil.loadProductListImage(mContext, vh.mProductImageView, Uri.parse(vh.mItem.image), vh.mItem.is_adult, mIsAdult, mEnableGif, false);
        vh.mProductName.setText(vh.mItem.name);
        /* hot sale ranking numbers */
        vh.mRakingTag.setVisibility(View.VISIBLE);
        // The rank is the position plus one, so the top row shows 1.
        vh.mRakingTag.setText(String.valueOf(position +1));

        // With a best price, the label shows best_discount followed by a resource string, and the
        // price shows the symbol plus best_price. Otherwise the price shows lowest_price without a
        // symbol, the label holds the symbol alone, and msrp is shown struck through.
        if ( vh.mItem.best_price > 0 ) {
            vh.mLabelDiscount.setText( vh.mItem.best_discount + mContext.getString(R.string.label_price_after_discount) );
            vh.mDiscountPrice.setText( ResUtil.getDollarSymbol(mContext) + vh.mItem.best_price );
            vh.mOriginalPrice.setVisibility(View.GONE);

        } else {
            vh.mDiscountPrice.setText(String.valueOf(vh.mItem.lowest_price));
            vh.mLabelDiscount.setText(ResUtil.getDollarSymbol(mContext));
            vh.mOriginalPrice.setText(ResUtil.getDollarSymbol(mContext) + vh.mItem.msrp);
            // The strike-through flag is added here and never cleared. The view is hidden in the
            // best-price branch, so a recycled row never shows it there.
            vh.mOriginalPrice
                .setPaintFlags(vh.mOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            vh.mOriginalPrice.setVisibility(View.VISIBLE);
        }
        // Each tag is set to both visible and gone across the branches because holders are
        // recycled and would otherwise keep the previous product's state.
        if (vh.mItem.is_pcone_selected) {
            vh.mPineconeChoose.setVisibility(View.VISIBLE);
        } else {
            vh.mPineconeChoose.setVisibility(View.GONE);
        }
        if (vh.mItem.has_coupon) {
            vh.mCouponTag.setVisibility(View.VISIBLE);
        } else {
            vh.mCouponTag.setVisibility(View.GONE);
        }
        if (vh.mItem.has_super_kill_coupon) {
            vh.mSuperKillTag.setVisibility(View.VISIBLE);
        } else {
            vh.mSuperKillTag.setVisibility(View.GONE);
        }

        if (vh.mItem.is_fast_shipping) {
            vh.fastShippingTag.setVisibility(View.VISIBLE);
        } else {
            vh.fastShippingTag.setVisibility(View.GONE);
        }

        // The hot-sale icon is chosen by ResUtil from total_bought.
        ResUtil.loadHotSaleCircleIcon(vh.mHotSale, vh.mItem.total_bought);


        // The badge image is loaded on every bind, even when the badge is hidden.
        Glide.with(vh.mPineconeChoose).load(R.drawable.pconeselect).into(vh.mPineconeChoose);

        vh.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be non-null here. The row's display_id is what gets reported.
                mListener.onHotSaleProductClicked(position, vh.mItem.display_id);
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, so all rows share one layout and one recycled
        // pool.
        return 20;
    }

    public class ViewHolder
        extends RecyclerView.ViewHolder {

        public final View mView;
        public final TextView mProductName;
        public final TextView mRakingTag;
        public final TextView mOriginalPrice; /* 原价 */
        public final TextView mDiscountPrice; /* 现价 */
        public final TextView mLabelDiscount; /* best discount label */
        public final AppCompatImageView mProductImageView;
        public final AppCompatImageView mHotSale;
        public final RatingBar mRatingBar;
        public final TextView mRatingCount;
        public final TextView mFavCount;
        public final AppCompatCheckBox mFavBtn;
        public final AppCompatImageView mPineconeChoose;
        public final TextView mCouponTag;
        public final TextView mSuperKillTag;
        public final TextView fastShippingTag;
        public ProductList mItem;
        public ViewHolder(View view) {
            super(view);
            mView = view;

            mProductName = view.findViewById(R.id.text_product_name);
            mRakingTag = view.findViewById(R.id.text_product_hot_sale_ranking);
            mOriginalPrice = view.findViewById(R.id.text_original_price);
            mDiscountPrice = view.findViewById(R.id.text_discount_price);
            mLabelDiscount = view.findViewById(R.id.label_discount_col);
            mProductImageView = view.findViewById(R.id.product_image);
            mHotSale = view.findViewById(R.id.hot_sale_icon);
            mRatingBar = view.findViewById(R.id.rating_bar);
            mRatingCount = view.findViewById(R.id.text_rating_count);
            mFavCount = view.findViewById(R.id.text_fav_count);
            mFavBtn =  view.findViewById(R.id.favorite_button);
            // These rating and favourite views are hidden once at creation and never touched while
            // binding, so they stay hidden for every row.
            mRatingBar.setVisibility(View.GONE);
            mRatingCount.setVisibility(View.GONE);
            mFavCount.setVisibility(View.GONE);
            mFavBtn.setVisibility(View.GONE);

            mPineconeChoose = view.findViewById(R.id.text_pcone_choose);
            mCouponTag = view.findViewById(R.id.text_coupon_tag);
            mSuperKillTag = view.findViewById(R.id.text_super_kill_tag);

            fastShippingTag = view.findViewById(R.id.text_fast_shipping_tag);
        }
    }

    public interface OnAdapterInteractionListener {
        /**
         * item receives the product's display_id.
         */
        void onHotSaleProductClicked(int position, String item);
    }
}
