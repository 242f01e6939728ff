/*
 * Shows products as small cells in a list, with an optional trailing "see more" cell. The list and
 * the adult flag are replaced through setItems and setIsAdult, and each call rebinds every row.
 * getItemCount and getItemViewType use the same rule to add the extra cell: exactly 20 items with
 * mShowMore set. onBindViewHolder picks the bind path by holder class. Product taps and "see more"
 * taps go back to the OnAdapterInteractionListener given at construction, which may be null, in
 * which case taps do nothing.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.ProductList;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;

public class ProductSoldOutSuggestListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = ProductSoldOutSuggestListAdapter.class.getName();

    private ArrayList<ProductList> mValues;
    private final Context mContext;
    private OnAdapterInteractionListener mListener;
    /**
     * Passed to the image loader together with each item's own is_adult flag; setIsAdult can
     * change it later.
     */
    private boolean mIsAdult = false;
    /**
     * Only when this is true can a full page of exactly 20 items get the extra "see more" cell.
     */
    private boolean mShowMore = false;
    private boolean mEnableGif = true;
    /**
     * Chooses which listener callback the "see more" cell fires: "more_you_like" fires
     * onTapMoreYouLike, and any other value, null included, fires onTapMoreMerchant.
     */
    private String mType = "more_you_like";
    /**
     * Not used for display; it is handed back unchanged with every product tap.
     */
    private String mRef;

    public ProductSoldOutSuggestListAdapter(Context context, String type, OnAdapterInteractionListener listener,
                                   boolean isAdult, boolean isShowMore, boolean enableGif, String ref) {
        // Only the application context is kept, so the adapter never holds the caller's Activity.
        // It is used only for resource strings and image loading.
        mContext = context.getApplicationContext();
        mType = type;
        mListener = listener;
        mIsAdult = isAdult;
        mShowMore = isShowMore;
        mEnableGif = enableGif;
        mRef = ref;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh;
        // 24 = "see more" cell
        if (viewType == 24) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_limit_sale_product_list_more, parent, false);
            // Every view type other than 24 gets the product cell layout.
            vh = new ViewHolderMore(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_product_list_small_new, parent, false);
            vh = new ViewHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }

        // Before setItems is called, getItemCount is 0, so this guard only matters if binding
        // happens anyway.
        if (mValues == null) {
            return;
        }

        // The choice follows the holder's class, which onCreateViewHolder picked from the view
        // type. Position 20 of a 21-row list therefore always reaches onBindMoreView and never
        // indexes mValues.
        if (holder instanceof ViewHolderMore) {
            onBindMoreView((ViewHolderMore) holder);
        } else {
            onBindItemView((ViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        if (mValues == null) return 0;
        // a full page of 20 items gets an extra "see more" cell
        if (mValues != null && mValues.size() == 20 && mShowMore) {
            // For example, 20 items with mShowMore true give 21 rows, with the extra row at
            // position 20. With 19 or 21 items, or with mShowMore false, the count is just the
            // list size.
            return 21;
        }
        return mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 20 exists only in the 21-row case above, so only that row gets type 24. Every
        // other row, in every case, is type 20.
        if (mValues != null && mValues.size() == 20 && mShowMore && position == 20) return 24;
        return 20;
    }

    public void setItems(ArrayList<ProductList> items) {
        // The caller's list is kept by reference, not copied, and notifyDataSetChanged rebinds
        // every row.
        mValues = items;
        notifyDataSetChanged();
    }

    public void setIsAdult(boolean isAdult) {
        mIsAdult = isAdult;
        // A full rebind makes every visible image load again with the new adult flag.
        notifyDataSetChanged();
    }

    private void onBindItemView(@NonNull ViewHolder vh, final int position) {
        if (mValues == null) {
            return;
        } else if (mValues.size() == 0) {
            return;
        }

        // The position is a direct index into mValues. It never reaches 20 here, because that row
        // is bound as the "see more" cell.
        vh.mItem = mValues.get(position);

        ResUtil.loadProductListImage(mContext, vh.mProductImageView, Uri.parse(vh.mItem.image)
                , vh.mItem.is_adult, mIsAdult, mEnableGif, false);

        // Discount
        if("10".equals(vh.mItem.discount)){
            vh.mDiscountView.setVisibility(View.GONE);
        }else{
            vh.mDiscountView.setText(vh.mItem.discount+ResUtil.getDiscountChar(mContext));
            vh.mDiscountView.setVisibility(View.VISIBLE);
        }

        vh.mProductName.setText(vh.mItem.name);

        // 最低售價
        vh.mDiscountPrice.setText(ResUtil.getDollarSymbol(mContext) + vh.mItem.lowest_price);
        // This cell never shows an original price, only the lowest price above it.
        vh.mOriginalPrice.setVisibility(View.GONE);

        // coupon tag
        if (!FormCheckUtil.checkEmptyNull(vh.mItem.coupon_tag)) {
            vh.mCouponTag.setText(vh.mItem.coupon_tag);
            vh.mCouponTag.setVisibility(View.VISIBLE);
        } else {
            vh.mCouponTag.setVisibility(View.GONE);
        }

        ResUtil.loadHotSaleCircleIcon(vh.mHotSale, vh.mItem.total_bought);

        // These parts of the shared layout are hidden on every bind because this list never uses
        // them.
        vh.mSoldOut.setVisibility(View.GONE);
        vh.mRatingLayout.setVisibility(View.GONE);
        vh.mFavCount.setVisibility(View.GONE);
        vh.mOrderCount.setVisibility(View.GONE);

        // A new listener is set on every bind, so a recycled holder reports the position and item
        // of its latest bind.
        vh.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // display_id is passed as the product id and image as the share image, along
                    // with this adapter's ref.
                    mListener.onClickProduct(position, vh.mItem.display_id, vh.mItem.name, vh.mItem.image , vh.mItem.youtube_id, mRef);
                }
            }
        });

        // The playback icon shows only for items with a non-empty youtube_id.
        if (!TextUtils.isEmpty(vh.mItem.youtube_id)) {
            vh.mPlaybackView.setVisibility(View.VISIBLE);
        } else {
            vh.mPlaybackView.setVisibility(View.GONE);
        }
    }

    private void onBindMoreView(ViewHolderMore vh) {
        // The "see more" cell always shows the same label and a fixed arrow drawable, with no item
        // data.
        vh.mCatName.setText(R.string.label_see_more);

        // Category image
        Glide.with(vh.mCateImageView).load(R.drawable.ic_circle_right_arrow_48dp).into(vh.mCateImageView);

        vh.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    if ("more_you_like".equals(mType)) {
                        mListener.onTapMoreYouLike();
                    } else {
                        mListener.onTapMoreMerchant();
                    }

                }
            }
        });
    }

    /**
     * Holder for the single "see more" cell. It only finds its title and image views once, when
     * created.
     */
    public class ViewHolderMore extends  RecyclerView.ViewHolder {

        public final View mView;
        public final TextView mCatName;
        public final AppCompatImageView mCateImageView;
        public ViewHolderMore(View view) {
            super(view);
            mView = view;
            mCatName = view.findViewById(com.dradadex.projectx.R.id.category_title);
            mCateImageView = view.findViewById(R.id.category_image);
        }
    }

    /**
     * Holder for a product cell. Views are looked up once, and mItem is replaced on every bind so
     * click handlers can read the bound product.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public final AppCompatImageView mProductImageView;
        public final AppCompatImageView mHotSale;
        public final View mView;
        public final TextView mOriginalPrice;
        public final TextView mDiscountPrice;
        public final TextView mProductName;
        public final TextView mFavCount;
        public final AppCompatCheckBox mFavBtn;
        public final TextView mOrderCount;
        public final RatingBar mRatingBar;
        public final TextView mRatingCount;
        public final View mSoldOut;
        public final View mRatingLayout;
        public final TextView mCouponTag;
        public final TextView mDiscountView;
        public final ImageView mPlaybackView;

        public ProductList mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mSoldOut = view.findViewById(R.id.soldOutTag);
            mRatingLayout = view.findViewById(R.id.rating_layout);
            mRatingBar = view.findViewById(R.id.rating_bar);
            mProductName = view.findViewById(R.id.product_name);
            mOriginalPrice = view.findViewById(R.id.product_original_price);
            mDiscountPrice = view.findViewById(R.id.product_discount_price);
            mDiscountView = view.findViewById(R.id.product_discount_tag);
            mProductImageView = view.findViewById(R.id.category_image);
            mHotSale = view.findViewById(R.id.hotSaleIcon);
            mPlaybackView = view.findViewById(R.id.playback_icon);
            mCouponTag = view.findViewById(R.id.couponTag);
            mRatingCount = view.findViewById(R.id.rating_count);
            mFavCount = view.findViewById(R.id.fav_count);
            mFavBtn = view.findViewById(R.id.fav_icon);
            mOrderCount = view.findViewById(R.id.order_count);
        }
    }

    /**
     * Implemented by the screen that owns the list. Exactly one of the two "more" callbacks fires
     * per "see more" tap, depending on the type given at construction.
     */
    public interface OnAdapterInteractionListener {

        void onClickProduct(int position, String productId, String name, String shareImg, String youtubeId, String ref);

        void onTapMoreYouLike();

        void onTapMoreMerchant();
    }
}
