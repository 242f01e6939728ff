/*
 * Shows up to ten product cards from a list, followed by an eleventh "see more" card when the list
 * holds more than ten entries. getItemCount caps the row count at 11, getItemViewType marks
 * position 10 as the more type, and onCreateViewHolder picks one of two layouts by that type;
 * onBindViewHolder then dispatches on the holder's class. setItems and setIsAdult replace state
 * and rebind every row. Taps go to the listener: a product card reports its position and product
 * fields, and the more card calls onClickMore.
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
import com.dradadex.projectx.utils.XLog;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.ProductList;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;

public class PAMProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callbacks for taps; onClickProduct gets the bound adapter position, while this adapter
     * always passes empty strings for search_keyword and keyword_id and a fixed ref value.
     */
    public interface OnAdapterInteractionListener {
        void onClickMore();

        void onClickProduct(int productPosition, String displayId, String productName, String search_keyword, String keyword_id, String ref);
    }

    private final String TAG = PAMProductListAdapter.class.getName();
    private final Context mContext;
    private ArrayList<ProductList> mValues;
    private OnAdapterInteractionListener mListener;

    /**
     * Passed to image loading together with each item's own is_adult flag; stays false until
     * setIsAdult is called.
     */
    private boolean mIsAdult = false;
    private int mMaxWidth = 0;
    /**
     * Fixed at construction and handed to every product image load.
     */
    private boolean mEnableGif;

    public PAMProductListAdapter(Context context, OnAdapterInteractionListener listener, boolean enableGif) {
        mContext = context;
        mListener = listener;
        mEnableGif = enableGif;
        mMaxWidth = context.getResources().getDimensionPixelSize(R.dimen.product_item_xsmall);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;
        // viewType comes from getItemViewType, so the more layout is inflated only for position
        // 10.
        if (viewType == Type.MORE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pam_product_list_more, parent, false);
            viewHolder = new ViewHolderMore(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchant_recommend_product_list, parent, false);
            viewHolder = new ViewHolder(view);
        }
        return viewHolder;
    }


    /**
     * Stores the caller's list itself rather than a copy; items must not be null, because the log
     * line reads its size before the rebind.
     */
    public void setItems(ArrayList<ProductList> items) {
        mValues = items;
        XLog.Companion.d(TAG, "updateMerchantProductView, setItems: items.size=" + mValues.size());
        notifyDataSetChanged();
    }

    /**
     * 是否為成人版
     */
    public void setIsAdult(boolean isAdult) {
        mIsAdult = isAdult;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Until setItems has run there is nothing to bind; getItemCount also reports zero rows in
        // that state.
        if (holder == null || mValues == null) {
            return;
        }
        if (holder instanceof ViewHolderMore) {
            onBindMoreView((ViewHolderMore) holder);
        } else {
            onBindItemView((ViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        if (mValues == null) {
            return 0;
        }
        // Example: 25 items give 11 rows (ten products plus the more card), 10 items give 10 rows
        // and no more card, and 7 items give 7 rows.
        if (mValues.size() > 10) {
            return 11;
        } else {
            return mValues.size();
        }
    }

    private void onBindItemView(final ViewHolder vh, final int position) {
        if (mValues == null) {
            return;
        }
        if (mValues.size() == 0) {
            return;
        }
        // Kept on the holder so the click listener below reads the item bound to this view at the
        // time of the tap.
        vh.mItem = mValues.get(position);

        // 圖片
        ResUtil.loadProductListImage(mContext, vh.mProductImageView, Uri.parse(vh.mItem.image), vh.mItem.is_adult, mIsAdult, mEnableGif, false);

        // 氛圍圖
        if (!FormCheckUtil.checkEmptyNull(vh.mItem.effect_box_link)) {
            // The effect overlay is shown only when effect_box_link is non-empty; the else branch
            // hides it, so a recycled view does not keep the previous item's overlay.
            vh.mSpecialEffectView.setVisibility(View.VISIBLE);
            ResUtil.loadImageFromUri(vh.mSpecialEffectView, Uri.parse(vh.mItem.effect_box_link));
        } else {
            vh.mSpecialEffectView.setVisibility(View.GONE);
        }

        // 商品名稱
        vh.mProductName.setText(vh.mItem.name);
        // 最低價/後折扣
        if (vh.mItem.best_price > 0) {
            // A positive best_price replaces the price with the best price and a discount label
            // and hides the original price; otherwise, for example when best_price is 0,
            // lowest_price is shown with msrp struck through.
            vh.mDiscountPrice.setText(String.valueOf(vh.mItem.best_price));
            vh.mLabelDiscount.setText(vh.mItem.best_discount + mContext.getString(R.string.label_price_after_discount) + ResUtil.getDollarSymbol(mContext));
            vh.mOriginalPrice.setVisibility(View.GONE);
        } else {
            vh.mDiscountPrice.setText(String.valueOf(vh.mItem.lowest_price));
            vh.mLabelDiscount.setText(ResUtil.getDollarSymbol(mContext));
            vh.mOriginalPrice.setText(ResUtil.getDollarSymbol(mContext) + vh.mItem.msrp);
            // The strike flag is only ever added here; the best-price branch hides this view
            // instead of clearing the flag.
            vh.mOriginalPrice.setPaintFlags(vh.mOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            vh.mOriginalPrice.setVisibility(View.VISIBLE);
        }

        // 松果推薦
        if (vh.mItem.is_pcone_selected) {
            // Each tag's visibility is set on both branches, because holders are reused and a tag
            // shown for an earlier item would otherwise stay visible.
            vh.mPineconeChoose.setVisibility(View.VISIBLE);
        } else {
            vh.mPineconeChoose.setVisibility(View.GONE);
        }
        // 商店優惠券提示
        if (vh.mItem.has_coupon) {
            vh.mCouponTag.setVisibility(View.VISIBLE);
        } else {
            vh.mCouponTag.setVisibility(View.GONE);
        }
        // 超級殺手優惠券提示
        if (vh.mItem.has_super_kill_coupon) {
            vh.mSuperKillTag.setVisibility(View.VISIBLE);
        } else {
            vh.mSuperKillTag.setVisibility(View.GONE);
        }
        // 當日到貨
        vh.mFastShippingTag.setVisibility(vh.mItem.is_fast_shipping ? View.VISIBLE : View.GONE);

        // 熱銷圖示
        ResUtil.loadHotSaleCircleIcon(vh.mHotSale, vh.mItem.total_bought);
        // Loads the badge drawable on every bind, including when the view was just set to GONE.
        Glide.with(vh.mPineconeChoose).load(R.drawable.pconeselect).into(vh.mPineconeChoose);

        // A new listener replaces the old one on each bind and captures the position this bind was
        // made for.
        vh.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickProduct(position, vh.mItem.display_id, vh.mItem.name, "", "","a_product_store_");
                }
            }
        });
    }

    /**
     * The more card has no item data: it always shows the same label and arrow icon.
     */
    private void onBindMoreView(ViewHolderMore holder) {
        holder.mCatName.setText(R.string.label_see_more);
        ResUtil.loadImageFromRes(holder.mCateImageView, R.drawable.ic_red_circle_right_arrow_48dp);
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickMore();
                }
            }
        });
    }

    public class ViewHolderMore extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mCatName;
        public final AppCompatImageView mCateImageView;

        public ViewHolderMore(View view) {
            super(view);
            mView = view;
            mCatName = view.findViewById(R.id.category_title);
            mCateImageView = view.findViewById(R.id.category_product_ImageView);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final AppCompatImageView mProductImageView;
        public final TextView mOriginalPrice;
        public final TextView mDiscountPrice;
        public final TextView mProductName;
        public final TextView mLabelDiscount;
        public final AppCompatImageView mSpecialEffectView;
        public final AppCompatImageView mHotSale;
        public final RatingBar mRatingBar;
        public final TextView mRatingCount, mFavCount;
        public final AppCompatCheckBox mFavBtn;
        public final AppCompatImageView mPineconeChoose;
        public final TextView mCouponTag;
        public final TextView mSuperKillTag;
        public final TextView mFastShippingTag;

        /**
         * Set on each bind in onBindItemView; it stays null until the first bind.
         */
        public ProductList mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mProductImageView = view.findViewById(R.id.category_product_ImageView);
            mOriginalPrice = view.findViewById(R.id.category_original_price);
            mDiscountPrice = view.findViewById(R.id.category_discount_price);
            mProductName = view.findViewById(R.id.category_product_name);
            mLabelDiscount = view.findViewById(R.id.category_save_price);
            mSpecialEffectView = view.findViewById(R.id.ivProduct_Bubble);
            mHotSale = view.findViewById(R.id.category_product_hotsale);
            mRatingBar = view.findViewById(R.id.product_rated_ratingBar);
            mRatingCount = view.findViewById(R.id.user_rated_total);
            mFavCount = view.findViewById(R.id.product_fav_total);
            mFavBtn = view.findViewById(R.id.product_fav_btn);
            // rating and favorite views are hidden
            mRatingBar.setVisibility(View.GONE);
            mRatingCount.setVisibility(View.GONE);
            mFavCount.setVisibility(View.GONE);
            mFavBtn.setVisibility(View.GONE);
            mPineconeChoose = view.findViewById(R.id.second_hand_store_pconeselect);
            mCouponTag = view.findViewById(R.id.coupon_tag);
            mSuperKillTag = view.findViewById(R.id.super_kill_tag);
            mFastShippingTag = view.findViewById(R.id.fast_shipping_tag);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 10 is the eleventh row, which getItemCount creates only when the list holds
        // more than ten items.
        if (position == 10) {
            return Type.MORE;
        }
        return Type.ITEM;
    }

    /**
     * The two values are only tags compared in onCreateViewHolder; what matters is that they
     * differ.
     */
    private interface Type {
        int MORE = 24;
        int ITEM = 20;
    }
}
