/*
 * Binds a flat list of ProductList entries into one cell type. Each cell shows an image, an
 * optional effect overlay, the name, a price block and several badges. There is no extra cell: the
 * count equals the list size, or 0 for a null list. setItems and setIsAdult store state read at
 * bind time and redraw every row. A click reports the position and the item's display id.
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

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.ProductList;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;

public class EveryoneWatchProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = EveryoneWatchProductListAdapter.class.getName();

    private final Context mContext;
    private ArrayList<ProductList> mValues;
    private OnAdapterInteractionListener mListener;
    private boolean mIsAdult = false;
    private boolean mEnableGif;

    public EveryoneWatchProductListAdapter(Context context, OnAdapterInteractionListener listener, boolean enableGif) {
        // Keeps the context as given; it is used for strings, the currency symbol and image
        // loading.
        mContext = context;
        mListener = listener;
        mEnableGif = enableGif;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_everyone_watch_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null || mValues == null) {
            return;
        }
        onBindItemView((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {

        if (mValues == null) {
            return 0;
        }

        return mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses the same view type, so onCreateViewHolder never checks viewType.
        return 20;
    }

    /**
     * Stored by reference; later changes to the list only show after another notify call.
     */
    public void setItems(ArrayList<ProductList> values) {
        mValues = values;
        notifyDataSetChanged();
    }

    public void setIsAdult(boolean isAdult) {
        mIsAdult = isAdult;
        notifyDataSetChanged();
    }


    private void onBindItemView(final ViewHolder vh, final int position) {

        // The null and empty checks guard against a list changed without a notify, since
        // getItemCount already limits positions to the list size.
        if (mValues == null) {
            return;
        }

        if (mValues.size() == 0) {
            return;
        }
        vh.mItem = mValues.get(position);

        ResUtil.loadProductListImage(mContext, vh.mProductImageView, Uri.parse(vh.mItem.image),
                vh.mItem.is_adult, mIsAdult, mEnableGif, false);

        // When FormCheckUtil judges the effect link empty or null, the overlay is hidden;
        // otherwise it is shown and loaded. Setting visibility in both branches clears state left
        // by a recycled holder.
        if (FormCheckUtil.checkEmptyNull(vh.mItem.effect_box_link)) {
            vh.mSpecialEffectView.setVisibility(View.GONE);
        } else {
            vh.mSpecialEffectView.setVisibility(View.VISIBLE);
            ResUtil.loadImageFromUri(vh.mSpecialEffectView, Uri.parse(vh.mItem.effect_box_link));
        }

        vh.mProductName.setText(vh.mItem.name);

        // A positive best_price shows that price with a label built from best_discount, a text
        // resource and the currency symbol, and hides the original price. Zero or less shows
        // lowest_price with just the symbol, plus the struck-through msrp.
        if (vh.mItem.best_price > 0) {
            vh.mDiscountPrice.setText(String.valueOf(vh.mItem.best_price));

            vh.mLabelDiscount.setText(vh.mItem.best_discount + mContext.getString(R.string.label_price_after_discount) + ResUtil.getDollarSymbol(mContext));

            vh.mOriginalPrice.setVisibility(View.GONE);
        } else {
            vh.mDiscountPrice.setText(String.valueOf(vh.mItem.lowest_price));

            vh.mLabelDiscount.setText(ResUtil.getDollarSymbol(mContext));

            vh.mOriginalPrice.setText(ResUtil.getDollarSymbol(mContext) + vh.mItem.msrp);
            vh.mOriginalPrice.setPaintFlags(vh.mOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            vh.mOriginalPrice.setVisibility(View.VISIBLE);
        }

        // Each badge sets its visibility in both branches so a recycled holder never keeps the
        // previous item's badge.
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
        vh.mFastShippingTag.setVisibility(vh.mItem.is_fast_shipping ? View.VISIBLE : View.GONE);
        // The hot-sale icon is chosen by ResUtil from total_bought.
        ResUtil.loadHotSaleCircleIcon(vh.mHotSale, vh.mItem.total_bought);

        // Loads the same drawable into the selected badge on every bind, whether or not the badge
        // is visible.
        Glide.with(vh.mPineconeChoose).load(R.drawable.pconeselect).into(vh.mPineconeChoose);
        // position is captured at bind time, while the display id is read from the holder when the
        // click happens.
        vh.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClickHotSearchProduct(position, vh.mItem.display_id);
            }
        });
    }

    public interface OnAdapterInteractionListener {
        void onClickHotSearchProduct(int position, String displayId);
    }

    /**
     * Rating, review count, favourite count and favourite button are looked up and hidden once
     * here. The bind code never touches them, so they stay hidden for every item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        public final AppCompatImageView mProductImageView;
        public final AppCompatImageView mHotSale;
        public final RatingBar mRatingBar;
        public final TextView mRatingCount;
        public final TextView mProductName;
        public final TextView mFavCount;

        public final TextView mOriginalPrice;
        public final TextView mDiscountPrice;
        public final AppCompatCheckBox mFavBtn;
        public final TextView mLabelDiscount;

        public final AppCompatImageView mSpecialEffectView;

        public final AppCompatImageView mPineconeChoose;

        public final TextView mCouponTag;
        public final TextView mSuperKillTag;
        public final TextView mFastShippingTag;

        /**
         * Reassigned on each bind so the click handler reads the item currently shown.
         */
        public ProductList mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            mProductImageView = view.findViewById(R.id.imageview_product_image);

            mOriginalPrice = view.findViewById(R.id.textview_original_price);
            mDiscountPrice = view.findViewById(R.id.textview_discount_price);
            mProductName = view.findViewById(R.id.textview_product_name);

            mLabelDiscount = view.findViewById(R.id.label_discount);
            mSpecialEffectView = view.findViewById(R.id.imageview_special_effect);
            mHotSale = view.findViewById(R.id.imageview_hot_sale);

            mRatingBar = view.findViewById(R.id.ratingbar);
            mRatingCount = view.findViewById(R.id.textview_count);
            mFavCount = view.findViewById(R.id.fav_count);
            mFavBtn = view.findViewById(R.id.btn_fav);

            mRatingBar.setVisibility(View.GONE);
            mRatingCount.setVisibility(View.GONE);
            mFavCount.setVisibility(View.GONE);
            mFavBtn.setVisibility(View.GONE);

            mPineconeChoose = view.findViewById(R.id.pconechoose_image);

            mCouponTag = view.findViewById(R.id.coupon_tag);
            mSuperKillTag = view.findViewById(R.id.superkill_tag);
            mFastShippingTag = view.findViewById(R.id.fast_tag);
        }
    }

}
