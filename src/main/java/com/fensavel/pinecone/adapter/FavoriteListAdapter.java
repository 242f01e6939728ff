/*
 * Shows a grid of favourite products, binding each FavoriteModel to a card with image, prices,
 * discount badge, coupon price, rating and favourite count, while null entries in the list become
 * two-span loading rows. The constructor takes over the RecyclerView's GridLayoutManager, setting
 * span sizes by view type and adding a scroll listener that asks OnLoadMoreListener for more once
 * the first visible item is within 12 of the end. The scroll listener sets isLoading and only
 * setLoaded clears it, so the host must call setLoaded after each page or no further page is
 * requested. Taps and favourite toggles go back to the host through OnAdapterInteractionListener.
 */
package com.fensavel.pinecone.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.listener.OnLoadMoreListener;
import com.fensavel.pinecone.model.FavoriteModel;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;

public class FavoriteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Application context, used for strings, currency symbols and image loading during binds.
     */
    private final Context mContext;
    /**
     * Set only by setData and null until then; a null entry marks a loading row rather than a
     * product.
     */
    private ArrayList<FavoriteModel> mValues;
    private final GridLayoutManager mGridLayoutManager;
    private OnAdapterInteractionListener mListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Set by the scroll listener when a page is requested and cleared only by setLoaded; it also
     * decides whether loading rows are visible.
     */
    private boolean isLoading = false;
    private int totalItemCount = 0;
    private int firstVisibleItem;
    /**
     * Passed to image loading alongside each item's own is_adult flag; changed through setIsAdult,
     * which rebinds every row.
     */
    private boolean mIsAdult = false;
    private boolean mEnableGif = true;

    public FavoriteListAdapter(Context context, RecyclerView recyclerView, OnAdapterInteractionListener listener, boolean enableGif) {
        mContext = context.getApplicationContext();
        mListener = listener;
        mEnableGif = enableGif;

        // The cast requires the RecyclerView to already have a GridLayoutManager set; any other
        // layout manager throws ClassCastException here.
        mGridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Product rows (type 20) take one span and loading rows (type 22) take two.
                switch (getItemViewType(position)) {
    
                    case 20:
    
                        return 1;
    
                    case 12:
                    case 22:
    
                        return 2;
    
                    default:
                        return -1;
                }
    
            }
        });


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Both values are refreshed on every scroll event, so the check below always uses
                // the current list size.
                totalItemCount = mGridLayoutManager.getItemCount();
                firstVisibleItem = mGridLayoutManager.findFirstVisibleItemPosition();

                if (!isLoading) {
                    // For example, with 40 items a first visible position of 28 gives 40 >= 40 and
                    // requests more, while 27 gives 39 and does not.
                    if ((firstVisibleItem + 12) >= totalItemCount) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // Set even when no listener is registered, so no later request happens
                        // until setLoaded is called.
                        isLoading = true;
                    }
                }

            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Type 20 gets a product card; every other type gets the progress layout.
        if (viewType == 20) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_favorite_list, parent, false);
            vh = new ViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_progress, parent, false);
            vh = new ViewHolderLoading(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder == null) return;
        // Product cards bind only once data exists; loading rows decide their own visibility.
        if (holder instanceof ViewHolder && mValues != null) {
            onBindItemView((ViewHolder) holder, position);
        } else if (holder instanceof ViewHolderLoading) {
            onBindLoadingView((ViewHolderLoading) holder);
        }
    }

    public void setIsAdult(boolean isAdult){
        mIsAdult = isAdult;
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    private void onBindItemView(final ViewHolder vh, final int position) {

        if (mValues == null) {
            return;
        }
        if (mValues.size() == 0) {
            return;
        }
        // The model is kept on the holder so the click handlers below read it and write is_check
        // back to it.
        vh.mItem = mValues.get(position);
        if (vh.mItem == null) return;

        ResUtil.loadProductListImage(mContext,
                vh.mProductImageView,
                Uri.parse(vh.mItem.image),
                vh.mItem.is_adult,
                mIsAdult,
                mEnableGif,
                true);

        // The effect overlay is hidden when there is no link, so a recycled card does not keep the
        // previous item's overlay.
        if (FormCheckUtil.checkEmptyNull(vh.mItem.effect_box_link)) {
            vh.mSpecialEffectView.setVisibility(View.GONE);
        } else {
            vh.mSpecialEffectView.setVisibility(View.VISIBLE);
            ResUtil.loadImageFromUri(vh.mSpecialEffectView, Uri.parse(vh.mItem.effect_box_link));
        }

        vh.mProductName.setText(vh.mItem.name);
        vh.mOriginalPrice.setText(ResUtil.getDollarSymbol(mContext) + vh.mItem.msrp);
        // OR-ing the flag keeps the text's other paint flags while adding the strike-through.
        vh.mOriginalPrice.setPaintFlags(vh.mOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // A secret price is masked with as many question marks as the lowest price has digits, for
        // example 1290 becomes four "?".
        if (vh.mItem.price_secret == 1) {
            int discountPriceLength = String.valueOf(vh.mItem.lowest_price).length();
            vh.mDiscountPrice.setText(ResUtil.getDollarSymbol(mContext) + ResUtil.getRepeatString("?", discountPriceLength));
        } else {
            vh.mDiscountPrice.setText(ResUtil.getDollarSymbol(mContext) + vh.mItem.lowest_price);
        }

        // A discount of "10" or a secret price hides the discount badge.
        if ("10".equals(vh.mItem.discount) || vh.mItem.price_secret == 1) {
            vh.mDiscountView.setVisibility(View.GONE);
        } else {
            vh.mDiscountView.setText(vh.mItem.discount + ResUtil.getDiscountChar(mContext));
            vh.mDiscountView.setVisibility(View.VISIBLE);
        }

        // With a best coupon, the coupon discount and price are shown and the regular prices turn
        // INVISIBLE, keeping their space in the layout.
        if (vh.mItem.has_best_coupon == 1) {
            vh.mBestDiscount.setVisibility(View.VISIBLE);
            vh.mBestPrice.setVisibility(View.VISIBLE);
    
            vh.mBestDiscount.setText(vh.mItem.best_discount + mContext.getString(R.string.label_product_daily_sale_price));
            vh.mBestPrice.setText(ResUtil.getDollarSymbol(mContext) + vh.mItem.best_price);
            vh.mDiscountPrice.setVisibility(View.INVISIBLE);
            vh.mOriginalPrice.setVisibility(View.INVISIBLE);
        } else {
            vh.mBestDiscount.setVisibility(View.GONE);
            vh.mBestPrice.setVisibility(View.GONE);
            vh.mDiscountPrice.setVisibility(View.VISIBLE);
            vh.mOriginalPrice.setVisibility(View.VISIBLE);
        }

        // Buyable items hide the not-buyable sign; every other value shows it.
        if (vh.mItem.is_buyable == 1) {
            vh.mBuyableLayout.setVisibility(View.GONE);
        } else {
            vh.mBuyableLayout.setVisibility(View.VISIBLE);
        }

        // The review count shows in parentheses only when it is non-empty and not the string "0".
        if (!TextUtils.isEmpty(vh.mItem.rating_count) && !String.valueOf(0).equals(vh.mItem.rating_count)) {
            vh.mRatingCount.setText("(" + vh.mItem.rating_count + ")");
            vh.mRatingCount.setVisibility(View.VISIBLE);
        } else {
            vh.mRatingCount.setText("");
            vh.mRatingCount.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(vh.mItem.collect_count) && !String.valueOf(0).equals(vh.mItem.collect_count)) {
            vh.mFavCount.setText(vh.mItem.collect_count);
            vh.mFavCount.setVisibility(View.VISIBLE);
        } else {
            vh.mFavCount.setText("");
            vh.mFavCount.setVisibility(View.GONE);
        }

        // Click listeners are cleared before the favourite state is set below, then attached again
        // for this position.
        vh.mTopFavBtn.setOnClickListener(null);
        vh.mFav.setOnClickListener(null);

        if (vh.mItem.is_check) {
            vh.mTopFavBtn.setSelected(true);
            vh.mFav.setChecked(true);
            onUpdateFavCount(vh, vh.mItem.is_check);
        } else {
            vh.mTopFavBtn.setSelected(false);
            vh.mFav.setChecked(false);
        }

        // Keeps the model and top button in step with the check box, and reports to the host only
        // when the user pressed the box, so setChecked from the top button does not report a
        // second time.
        vh.mFav.setOnCheckedChangeListener((buttonView, isChecked) -> {
            vh.mItem.is_check = isChecked;
            vh.mTopFavBtn.setSelected(isChecked);
            if (mListener != null && buttonView.isPressed()) {
                mListener.onClickFavorite(position, vh.mItem.display_id, vh.mItem.contract_id, isChecked, false);
            }
        });

        // The top button toggles itself, copies the new state to the model and check box, adjusts
        // the shown count, and reports with fromTopButton set to true.
        vh.mTopFavBtn.setOnClickListener(view -> {
            vh.mTopFavBtn.setSelected(!vh.mTopFavBtn.isSelected());
            vh.mItem.is_check = vh.mTopFavBtn.isSelected();
            vh.mFav.setChecked(vh.mTopFavBtn.isSelected());
            onUpdateFavCount(vh, vh.mTopFavBtn.isSelected());

            if (mListener != null) {
                mListener.onClickFavorite(position, vh.mItem.display_id, vh.mItem.contract_id, vh.mTopFavBtn.isSelected(), true);
            }
        });

        ResUtil.loadHotSaleCircleIcon(vh.mHotSale, vh.mItem.total_bought);

        // A missing average rating shows zero stars.
        if (FormCheckUtil.checkEmptyNull(vh.mItem.rating_avg)) {
            vh.mRatingBar.setRating(0);
        } else {
            vh.mRatingBar.setRating(ResUtil.getNormalizeRating(vh.mItem.rating_avg));
        }

        // Buyable items go to onInteraction, with hasBestPrice meaning best_price is not -1; other
        // items hand their fallback link to onFallback.
        vh.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    if (vh.mItem.is_buyable == 1) {

                        mListener.onInteraction(
                                vh.mItem.is_buyable,
                                position,
                                vh.mItem.display_id,
                                "a_favorite_",
                                vh.mItem.best_price != -1,
                                !FormCheckUtil.checkEmptyNull(vh.mItem.effect_box_link));
                    } else {
                        mListener.onFallback(vh.mItem.fallback_link, "a_favorite_");
                    }
                }
            }
        });

    }

    /**
     * Reads the number shown in the count view and adds one when checked or subtracts one, never
     * going below zero; a result of zero hides the view. For example "3" unchecked becomes 2, and
     * an empty view checked becomes 1.
     */
    private void onUpdateFavCount(ViewHolder holder, boolean isChecked) {
        int favCount = 1;
        try {
            favCount = Integer.valueOf(holder.mFavCount.getText().toString());
            if (isChecked) {
                favCount++;
            } else if (favCount > 0) {
                favCount--;
            }
        } catch (NumberFormatException ignore) {
            // No readable count shown: a fresh favourite counts as one, an unfavourite as none
            if (!isChecked) {
                favCount = 0;
            }
        } finally {
            if (favCount != 0) {
                holder.mFavCount.setText(String.valueOf(favCount));
                holder.mFavCount.setVisibility(View.VISIBLE);
            } else {
                holder.mFavCount.setText("");
                holder.mFavCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The loading row is visible only while a page request is outstanding.
     */
    private void onBindLoadingView(ViewHolderLoading holder) {
        if (mValues == null) {
            return;
        }

        if (isLoading) {
            holder.mView.setVisibility(View.VISIBLE);
        } else {
            holder.mView.setVisibility(View.GONE);
        }
    }

    /**
     * The host calls this once the requested page has arrived, which lets the scroll listener
     * request the next one.
     */
    public void setLoaded() {
        isLoading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero rows.
        if (mValues == null || mValues != null && mValues.size() == 0) {
            return 0;
        }
        return mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is the marker for a loading row.
        if (mValues.get(position) == null) {
            return 22;
        } else {
            return 20;
        }
    }

    /**
     * Keeps the given list itself and rebinds every row.
     */
    public void setData(ArrayList<FavoriteModel> values) {
        mValues = values;
        notifyDataSetChanged();
    }


    /**
     * Looks up the card's views once so binds reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mProductName;
        public final TextView mOriginalPrice;
        public final TextView mDiscountPrice;
        public final TextView mBestDiscount;
        public final TextView mBestPrice;
        public final TextView mDiscountView;
        public final AppCompatImageView mProductImageView;
        public final AppCompatImageView mSpecialEffectView;
        public final AppCompatImageView mHotSale;
        public final AppCompatImageView mTopFavBtn;
        public final AppCompatCheckBox mFav;
        public final View mBuyableLayout;
        public final RatingBar mRatingBar;
        public final TextView mRatingCount;
        public final TextView mFavCount;
        /**
         * The model bound to this card, replaced on each bind and read by its click handlers.
         */
        public FavoriteModel mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mProductName = view.findViewById(R.id.product_name_tv);
            mOriginalPrice = view.findViewById(R.id.original_price_tv);
            mDiscountPrice = view.findViewById(R.id.discounted_price_tv);
            mBestDiscount = view.findViewById(R.id.best_discount_tv);
            mBestPrice = view.findViewById(R.id.best_price_tv);
            mDiscountView = view.findViewById(R.id.discount_tv);
            mProductImageView = view.findViewById(R.id.product_image_iv);
            mSpecialEffectView = view.findViewById(R.id.iv_product_effect);
            mHotSale = view.findViewById(R.id.hot_sale_iv);
            mTopFavBtn = view.findViewById(R.id.favTopBtn);
            mFav = view.findViewById(R.id.fav_cb);
            mBuyableLayout = view.findViewById(R.id.unable_buying_sign_layout);
            mRatingBar = view.findViewById(R.id.ratingBar);
            mRatingCount = view.findViewById(R.id.productReviewCountTV);
            mFavCount = view.findViewById(R.id.pro_fav);
        }
    }

    /**
     * Holds the progress view so its visibility can follow isLoading.
     */
    public class ViewHolderLoading extends RecyclerView.ViewHolder {
        public final View mView;

        public ViewHolderLoading(View v) {
            super(v);
            mView = v;
        }
    }

    /**
     * The host's callbacks for card taps, fallback links and favourite toggles; each call passes
     * the adapter position captured when the card was bound.
     */
    public interface OnAdapterInteractionListener {
        void onInteraction(
                int isBuyable,
                int position,
                String displayId,
                String actionType,
                boolean hasBestPrice,
                boolean hasSpecialEffect);

        void onFallback(String fallbackLink, String actionType);

        /**
         * fromTopButton is true for the top button and false for the check box.
         */
        void onClickFavorite(int position, String displayId, String contractId, boolean isChecked, boolean fromTopButton);
    }
}
