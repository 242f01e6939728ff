/*
 * Shows a list of favorite product models in a grid RecyclerView, with item cells taking one span
 * and the progress row taking two. A null entry in the list becomes a loading row rather than a
 * product cell. A scroll listener asks for more data when the first visible position comes within
 * 12 of the end, then holds off until setLoaded clears the loading flag. Binding fills price,
 * coupon, rating and favorite-count views from the model. Two favorite controls, a checkbox and a
 * top button, are kept in step, and their clicks and cell clicks are passed to the host through
 * OnAdapterInteractionListener.
 */
package com.fensavel.pinecone.page.collections;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.listener.OnLoadMoreListener;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.FavoriteModel;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;

public class FavoriteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type returned for every non-null entry; the other types come from Constant.
     */
    private final static int FAV_ITEM = 20;

    private ArrayList<FavoriteModel> mValues;
    private final Context mContext;
    private final OnAdapterInteractionListener mListener;
    /**
     * Set true by the scroll listener when it asks for more, and cleared only by setLoaded; while
     * true, no further load-more fires, and loading rows bound meanwhile are shown.
     */
    private boolean isLoading = false;

    private final GridLayoutManager mGridLayoutManager;
    private OnLoadMoreListener onLoadMoreListener;
    private int firstVisibleItem;
    private int totalItemCount = 0;

    /**
     * Passed to the image loader with each item's own adult flag; changed through setIsAdult.
     */
    private boolean mIsAdult = false;

    private boolean mEnableGif = true;

    /**
     * The RecyclerView must already have a GridLayoutManager, because the cast and the span lookup
     * below rely on it; only the application context is kept.
     */
    public FavoriteListAdapter(Context context, RecyclerView recyclerView, OnAdapterInteractionListener listener, boolean enableGif) {
        mContext = context.getApplicationContext();
        mListener = listener;

        mEnableGif = enableGif;

        mGridLayoutManager = (GridLayoutManager)recyclerView.getLayoutManager();

        // Product cells take one span and loading or empty rows take two, so those rows fill the
        // width when the grid has two columns.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (getItemViewType(position)) {
                    case FAV_ITEM:
                        return 1;
                    case Constant.LIST_CONTENT_EMPTY:
                    case Constant.GRID_ITEM_LOADING:
                        return 2;
                    default:
                        return -1;
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = mGridLayoutManager.getItemCount();
                firstVisibleItem = mGridLayoutManager.findFirstVisibleItemPosition();
                // Example: with 40 items and the first visible at 28, 28 + 12 >= 40 fires once;
                // isLoading is set even when no listener is attached.
                if (!isLoading && (firstVisibleItem + 12 >= totalItemCount)) {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                    isLoading = true;
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;

        // Any type other than FAV_ITEM gets the progress layout.
        if (viewType == FAV_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_favorite_list, parent, false);
            vh = new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_progress, parent, false);
            vh = new ViewHolderLoading(view);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (null == holder) return;

        // Product cells are bound only once data has been set.
        if (holder instanceof ViewHolder && null != mValues) {
            onBindItemView((ViewHolder)holder, position);
        } else if (holder instanceof ViewHolderLoading) {
            onBindLoadingView((ViewHolderLoading)holder);
        }
    }

    /**
     * Rebinds every row so images reload with the new flag.
     */
    public void setIsAdult(boolean isAdult) {
        mIsAdult = isAdult;
        notifyDataSetChanged();
    }

    private void onBindItemView(final ViewHolder vh, final int position) {
        if (null == mValues) return;
        if (mValues.size() == 0) return;

        vh.mItem = mValues.get(position);
        if (null == vh.mItem) return;

        // The image loader gets the item's adult flag, the adapter's flag and the GIF setting
        // together.
        ResUtil.loadProductListImage(mContext, vh.mProductImageView, Uri.parse(vh.mItem.image), vh.mItem.is_adult, mIsAdult, mEnableGif, true);

        // The effect overlay is shown and loaded only when the item has a link; otherwise it is
        // removed from layout.
        if (FormCheckUtil.checkEmptyNull(vh.mItem.effect_box_link)) {
            vh.mSpecialEffectView.setVisibility(View.GONE);
        } else {
            vh.mSpecialEffectView.setVisibility(View.VISIBLE);
            ResUtil.loadImageFromUri(vh.mSpecialEffectView, Uri.parse(vh.mItem.effect_box_link));
        }

        vh.mProductName.setText(vh.mItem.name);
        vh.mOriginalPrice.setText(ResUtil.getDollarSymbol(mContext) + vh.mItem.msrp);
        // OR-ing the flag keeps any existing paint flags and is harmless when a recycled view
        // already has it.
        vh.mOriginalPrice.setPaintFlags(vh.mOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // A masked price shows one "?" per character of the lowest price's text, so a value
        // printed as 1299 gives the dollar symbol and "????".
        if (vh.mItem.price_secret == 1) {
            int count = String.valueOf(vh.mItem.lowest_price).length();
            String maskedPrice = ResUtil.getRepeatString("?", count);
            vh.mDiscountPrice.setText(ResUtil.getDollarSymbol(mContext) + maskedPrice);
        } else {
            vh.mDiscountPrice.setText(ResUtil.getDollarSymbol(mContext) + vh.mItem.lowest_price);
        }

        // The discount badge is hidden when the discount string equals "10" or the price is
        // masked.
        if ("10".equals(vh.mItem.discount) || vh.mItem.price_secret == 1) {
            vh.mDiscountView.setVisibility(View.GONE);
        } else {
            vh.mDiscountView.setText(vh.mItem.discount + ResUtil.getDiscountChar(mContext));
            vh.mDiscountView.setVisibility(View.VISIBLE);
        }

        // With a best coupon the regular prices turn INVISIBLE, not GONE, so they keep their space
        // while the best price shows.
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

        // The not-buyable layout is shown only when is_buyable is anything but 1.
        if (vh.mItem.is_buyable == 1) {
            vh.mBuyableLayout.setVisibility(View.GONE);
        } else {
            vh.mBuyableLayout.setVisibility(View.VISIBLE);
        }

        // An empty or "0" count hides the label entirely.
        if (TextUtils.isEmpty(vh.mItem.rating_count) || String.valueOf(0).equals(vh.mItem.rating_count)) {
            vh.mRatingCount.setText("");
            vh.mRatingCount.setVisibility(View.GONE);
        } else {
            vh.mRatingCount.setText("(" + vh.mItem.rating_count + ")");
            vh.mRatingCount.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(vh.mItem.collect_count) || String.valueOf(0).equals(vh.mItem.collect_count)) {
            vh.mFavCount.setText("");
            vh.mFavCount.setVisibility(View.GONE);
        } else {
            vh.mFavCount.setText(vh.mItem.collect_count);
            vh.mFavCount.setVisibility(View.VISIBLE);
        }

        vh.mTopFavBtn.setOnClickListener(null);
        vh.mFav.setOnClickListener(null);
        // For a checked item, the count just set from collect_count goes through onUpdateFavCount,
        // so "5" shows as 6 and an empty or zero count shows as 1.
        if (vh.mItem.is_check) {
            vh.mTopFavBtn.setSelected(true);
            vh.mFav.setChecked(true);
            onUpdateFavCount(vh, vh.mItem.is_check);

        } else {
            vh.mTopFavBtn.setSelected(false);
            vh.mFav.setChecked(false);
        }

        // Reports only when the box itself is pressed, so setChecked calls made in code, such as
        // from the top button below, do not send a second report.
        vh.mFav.setOnCheckedChangeListener((buttonView, isChecked) -> {
            vh.mItem.is_check = isChecked;

            vh.mTopFavBtn.setSelected(isChecked);

            if (null != mListener && buttonView.isPressed()) {
                mListener.onClickFavorite(position, vh.mItem.display_id, vh.mItem.contract_id, isChecked, false);
            }

        });

        // The top button toggles itself, mirrors the checkbox, whose listener stays silent because
        // it is not pressed, adjusts the count and reports with fromTopButton true.
        vh.mTopFavBtn.setOnClickListener(v -> {
            vh.mTopFavBtn.setSelected(!vh.mTopFavBtn.isSelected());
            vh.mItem.is_check = vh.mTopFavBtn.isSelected();

            vh.mFav.setChecked(vh.mTopFavBtn.isSelected());

            onUpdateFavCount(vh, vh.mTopFavBtn.isSelected());

            if (null != mListener) {
                mListener.onClickFavorite(position, vh.mItem.display_id, vh.mItem.contract_id, vh.mTopFavBtn.isSelected(), true);
            }

        });

        ResUtil.loadHotSaleCircleIcon(vh.mHotSale, vh.mItem.total_bought);

        // An empty average shows zero stars; otherwise the value is normalized by ResUtil.
        if (FormCheckUtil.checkEmptyNull(vh.mItem.rating_avg)) {
            vh.mRatingBar.setRating(0);
        } else {
            vh.mRatingBar.setRating(ResUtil.getNormalizeRating(vh.mItem.rating_avg));
        }

        // Buyable items report through onInteraction with "a_favorite_" as source; hasDiscount is
        // true when best_price is not -1. Others go to their fallback link.
        vh.mView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (null != mListener) {
                    if (vh.mItem.is_buyable == 1) {
                        mListener.onInteraction(vh.mItem.is_buyable, position, vh.mItem.display_id, "a_favorite_", vh.mItem.best_price != -1, !FormCheckUtil.checkEmptyNull(vh.mItem.effect_box_link));
                    } else {
                        mListener.onFallback(vh.mItem.fallback_link, "a_favorite_");
                    }

                }

            }

        });

    }

    /**
     * Works from the count currently on screen, not from the model. "5" becomes 6 when checked and
     * 4 when unchecked, and never drops below 0. A result of 0 hides the label.
     */
    private void onUpdateFavCount(ViewHolder vh, boolean isChecked) {
        int countNumber;
        try {
            countNumber = Integer.valueOf(vh.mFavCount.getText().toString());

            if (isChecked) {
                countNumber += 1;
            } else  {
                if (countNumber > 0) {
                    countNumber -= 1;
                }
            }
        } catch (NumberFormatException ex) {
            if (isChecked) {
                vh.mFavCount.setText(String.valueOf(isChecked ? 1 : 0));
                vh.mFavCount.setVisibility(View.VISIBLE);
                return;
            }
            countNumber = 0;
        } catch (Throwable ex) {
            if (!isChecked) {
                vh.mFavCount.setText("");
                vh.mFavCount.setVisibility(View.GONE);
            } else {
                vh.mFavCount.setText(String.valueOf(isChecked ? 1 : 0));
                vh.mFavCount.setVisibility(View.VISIBLE);
            }
            throw ex;
        }

        if (0 == countNumber) {
            vh.mFavCount.setText("");
            vh.mFavCount.setVisibility(View.GONE);
        } else {
            vh.mFavCount.setText(String.valueOf(countNumber));
            vh.mFavCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing before data is set; otherwise the row shows only while a load is pending.
     */
    private void onBindLoadingView(ViewHolderLoading viewHolderLoading) {
        if (null == mValues) return;

        if (isLoading) {
            viewHolderLoading.mView.setVisibility(View.VISIBLE);
        } else {
            viewHolderLoading.mView.setVisibility(View.GONE);
        }

    }

    /**
     * Must be called after each load finishes, or no further load-more fires; it does not rebind
     * the loading row.
     */
    public void setLoaded() {
        isLoading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.onLoadMoreListener = mOnLoadMoreListener;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return mValues == null ? 0 : (mValues.isEmpty() ? 0 : mValues.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Needs mValues to be set; RecyclerView asks only for positions below getItemCount, which
        // is 0 while it is null.
        return mValues.get(position) == null ? Constant.GRID_ITEM_LOADING : FAV_ITEM;
    }

    /**
     * Keeps the caller's list itself, so later changes to it appear only after a notify call.
     */
    public void setData(ArrayList<FavoriteModel> items) {
        mValues = items;
        notifyDataSetChanged();
    }

    /**
     * Implemented by the host to receive cell clicks, fallback links and favorite toggles.
     */
    public interface OnAdapterInteractionListener {

        void onInteraction(int isBuyable, int position, String display_id, String fromType, boolean hasDiscount, boolean hasEffectBox);

        void onFallback(String fallback_link, String from);

        /**
         * fromTopButton tells whether the toggle came from the top button (true) or the checkbox
         * (false).
         */
        void onClickFavorite(int position, String display_id, String contract_id, boolean isChecked, boolean fromTopButton);

    }

    /**
     * Caches the cell's views; mItem is replaced at each bind and read by the click listeners set
     * there.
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
        public final AppCompatImageView mHotSale;
        public final AppCompatImageView mSpecialEffectView;
        public final AppCompatImageView mTopFavBtn;
        public final AppCompatCheckBox mFav;
        public final View mBuyableLayout;
        public final RatingBar mRatingBar;
        public final TextView mRatingCount;
        public final TextView mFavCount;
        public FavoriteModel mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mProductName = view.findViewById(R.id.product_name);
            mOriginalPrice = view.findViewById(R.id.original_price);
            mDiscountPrice = view.findViewById(R.id.discount_price);
            mBestDiscount = view.findViewById(R.id.best_discount);
            mBestPrice = view.findViewById(R.id.best_price);
            mDiscountView = view.findViewById(R.id.discount);
            mProductImageView = view.findViewById(R.id.imageView);
            mSpecialEffectView = view.findViewById(R.id.specialEffectView);
            mHotSale = view.findViewById(R.id.hotSale);
            mTopFavBtn = view.findViewById(R.id.favTopBtn);
            mFav = view.findViewById(R.id.favBtn);
            mBuyableLayout = view.findViewById(R.id.buyableLayout);
            mRatingBar = view.findViewById(R.id.ratingBar);
            mRatingCount = view.findViewById(R.id.ratingCount);
            mFavCount = view.findViewById(R.id.favCount);
        }

    }

    /**
     * Holds the progress row, whose visibility follows isLoading at bind time.
     */
    public class ViewHolderLoading extends RecyclerView.ViewHolder {

        public final View mView;

        public ViewHolderLoading(View view) {
            super(view);
            mView = view;
        }

    }

}
