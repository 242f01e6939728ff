/*
 * Binds a list of ProductList entries to a RecyclerView grid as standard product cards, HD large
 * cards or loading rows, with the layout chosen by constructor flags. The constructor attaches a
 * span lookup and a scroll listener to the RecyclerView's GridLayoutManager. The scroll listener
 * asks the OnLoadMoreListener for more data near the end of the list and sets isLoading, which the
 * owner must clear with setLoaded before another request can fire. Setters replace or append data,
 * or change display flags, and then rebind all rows. Binding reads mValues by position, sends taps
 * to the product click listener and favourite toggles to the collect click listener, and can
 * report the measured height of the first bound row once through productListCallback.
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
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.listener.KTCollectClickListener;
import com.fensavel.pinecone.listener.KTProductClickListener;
import com.fensavel.pinecone.listener.OnLoadMoreListener;
import com.fensavel.pinecone.model.ProductList;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Implemented by the owner registered through InitForItemHeightListenerCallback; it receives a
     * single row height measured in onBindViewHolder.
     */
    public interface productListCallback {
        void onRvItemHeightChanged(int height);
    }

    private final String TAG = ProductListAdapter.class.getName();
    /**
     * Holds the caller's list by reference: setItems stores the passed list itself and addItems
     * appends to it. Null entries are shown as loading rows.
     */
    private ArrayList<ProductList> mValues = new ArrayList<>();
    private final KTProductClickListener mProductClickListener;
    private final KTCollectClickListener mCollectClickListener;
    private final GridLayoutManager mGridLayoutManager;

    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Set true by the scroll listener when it requests more data, and cleared only by setLoaded.
     * While it is true, no further load request fires and loading rows stay visible.
     */
    private boolean isLoading = false;
    /**
     * Passed to ResUtil.loadProductListImage together with each item's own is_adult flag.
     */
    private boolean mIsAdult = false;
    private boolean mIsShowSoldOut = false;
    private boolean mIsShowRaking = false;
    private final Context mContext;

    private productListCallback mCallback;
    /**
     * Zero means no height has been measured yet; once a measurement gives a nonzero height,
     * onBindViewHolder stops measuring.
     */
    private int rvItemHeight = 0;
    /**
     * Full width supplied by the owner; rows are measured at half of this width, one grid column.
     */
    private int monitorWidth = 0;

    /**
     * When true, rows without a best coupon end up with the discount tag hidden, whatever their
     * discount value.
     */
    private boolean mHideYellowDiscountTag = true;
    private final int previousTotal = 0;

    private boolean mIsMerchantFocus;

    /**
     * Holder for view type 20, which uses the merchant-focus layout or the small layout depending
     * on mIsLarge. It looks up every child view once, so binding does not repeat the lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public ProductList mItem;

        public final View mSoldOut;
        public final View mBuyableLayout;
        public final Group mRatingLayout;
        public final RatingBar mRatingBar;
        public final TextView mProductName;
        public final TextView mOriginalPrice;
        public final TextView mDiscountPrice;
        public final TextView mDiscountView;
        public final TextView mBestDiscount;
        public final TextView mBestPrice;
        public final AppCompatImageView mProductImageView;
        public final AppCompatImageView mSpecialEffectView;
        public final AppCompatImageView mHotSale;
        public final ImageView mPlaybackView;
        public final TextView mCouponTag;
        public final TextView mRakingTag;
        public final TextView mRatingCount;
        public final TextView mFavCount;
        public final TextView mOrderCount;
        public final AppCompatCheckBox mFavBtn;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mSoldOut = view.findViewById(R.id.soldOutLayout);
            mBuyableLayout = view.findViewById(R.id.buyableLayout);
            mRatingLayout = view.findViewById(R.id.ratingLayout);
            mRatingBar = view.findViewById(R.id.ratingBar);
            mProductName = view.findViewById(R.id.product_name);
            mOriginalPrice = view.findViewById(R.id.original_price);
            mDiscountPrice = view.findViewById(R.id.discount_price);
            mDiscountView = view.findViewById(R.id.discount);
            mBestDiscount = view.findViewById(R.id.best_discount);
            mBestPrice = view.findViewById(R.id.best_price);
            mProductImageView = view.findViewById(R.id.imageView);
            mSpecialEffectView = view.findViewById(R.id.specialEffectView);
            mHotSale = view.findViewById(R.id.hotSale);
            mPlaybackView = view.findViewById(R.id.playbackIcon);
            mCouponTag = view.findViewById(R.id.coupon_tag);
            mRakingTag = view.findViewById(R.id.raking_tag);
            mRatingCount = view.findViewById(R.id.ratingCount);
            mFavCount = view.findViewById(R.id.favCount);
            mOrderCount = view.findViewById(R.id.orderCount);
            mFavBtn = view.findViewById(R.id.favBtn);
        }
    }

    /**
     * Holder for view type 21, the HD large card, which carries only the name, prices, discount,
     * image and hot sale badge.
     */
    public class ViewHolderHDLarge extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mProductName;
        public final TextView mOriginalPrice;
        public final TextView mDiscountPrice;
        public final TextView mDiscountView;
        public final AppCompatImageView mProductImageView;
        public final AppCompatImageView mHotSale;
        public boolean isCheck = false;

        public ProductList mItem;

        public ViewHolderHDLarge(View view) {
            super(view);
            mView = view;
            mProductName = view.findViewById(R.id.product_name);
            mOriginalPrice = view.findViewById(R.id.original_price);
            mDiscountPrice = view.findViewById(R.id.discount_price);
            mDiscountView = view.findViewById(R.id.discount);
            mProductImageView = view.findViewById(R.id.imageView);
            mHotSale = view.findViewById(R.id.hotSale);
        }
    }

    /**
     * Holder for the progress row (view type 22); it carries no product data.
     */
    public class ViewHolderLoading extends RecyclerView.ViewHolder {
        public final View mView;

        public ViewHolderLoading(View view) {
            super(view);
            mView = view;
        }
    }

    /**
     * Must be called before rows are bound for the height report to happen; with a null callback
     * no measurement is made. For example, a width of 1080 makes rows measured 540 pixels wide.
     */
    public void InitForItemHeightListenerCallback(productListCallback callback, int width) {
        mCallback = callback;
        monitorWidth = width;
    }

    /**
     * Requires recyclerView to already have a GridLayoutManager, because it is cast and configured
     * here. Stores the application context so the adapter keeps no reference to an activity.
     * isLarge selects the larger card layout and shows the extra price, rating and count views;
     * isHDLarge makes every non-null row an HD large card.
     */
    public ProductListAdapter(Context context, RecyclerView recyclerView, KTProductClickListener productClickListener, KTCollectClickListener collectClickListener, boolean isLarge, boolean isHDLarge, boolean enableGif, boolean isMerchantProduct, String ref) {
        mContext = context.getApplicationContext();
        mProductClickListener = productClickListener;
        mCollectClickListener = collectClickListener;
        mIsLarge = isLarge;
        mIsHDLarge = isHDLarge;
        mEnableGif = enableGif;
        mRef = ref;
        mIsMerchantProduct = isMerchantProduct;

        mGridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

        // In a vertical grid, product cards take one span while HD large cards and loading rows
        // take two; in a horizontal grid every row takes one span.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mGridLayoutManager.getOrientation() == GridLayoutManager.HORIZONTAL) {
                    return 1;
                } else {
                    // 20: item, 21: HD large item, 22: loading
                    switch (getItemViewType(position)) {
                        case 20:
                            return 1;
                        case 21:
                        case 22:
                            return 2; //if isLarge Item show two columns
                        default:
                            return -1;
                    }
                }
            }
        });

        // Pagination trigger. Example: with 40 items and a first visible position of 28, 28 + 12 =
        // 40 reaches the count, so a load is requested and isLoading is set; later scrolls do
        // nothing until setLoaded is called.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = mGridLayoutManager.getItemCount();
                firstVisibleItem = mGridLayoutManager.findFirstVisibleItemPosition();
                // load more once the first visible item is within 12 of the end
                if (!isLoading && (firstVisibleItem + 12) >= totalItemCount) {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                    // Set even when no listener is registered, so scrolling does not retrigger
                    // until setLoaded is called.
                    isLoading = true;
                }
            }
        });
    }

    public void setHideYellowDiscountTag(boolean isHide) {
        mHideYellowDiscountTag = isHide;
    }

    /**
     * Type 20 inflates the merchant-focus layout when mIsLarge is set and the small layout
     * otherwise. Type 21 inflates the large layout, and type 25 inflates an empty-item layout into
     * a standard holder. Every other type gets the progress row.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        if (viewType == 20) {
            if (mIsLarge) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_merchant_focus_product_list, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_product_list_small_new, parent, false);

            }
            holder = new ViewHolder(view);
        } else if (viewType == 21) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_product_list_large, parent, false);
            holder = new ViewHolderHDLarge(view);
        } else if (viewType == 25) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_product_list_small_empty_item, parent, false);
            holder = new ViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_progress, parent, false);
            holder = new ViewHolderLoading(view);
        }
        return holder;
    }

    /**
     * Dispatches by holder class. Then, if a callback is registered and no height is known yet, it
     * measures this holder's root at exactly half of monitorWidth with unconstrained height and
     * reports the result; whichever row is bound first, of any type, is the one measured.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder == null || mValues == null) {
            return;
        }

        if (holder instanceof ProductListAdapter.ViewHolder) {
            onBindItemView((ProductListAdapter.ViewHolder) holder, position);
        } else if (holder instanceof ProductListAdapter.ViewHolderLoading) {
            onBindLoadingView((ProductListAdapter.ViewHolderLoading) holder);
        } else if (holder instanceof ProductListAdapter.ViewHolderHDLarge) {
            onBindHDLargeView((ProductListAdapter.ViewHolderHDLarge) holder, position);
        }
        if (rvItemHeight == 0 && mCallback != null) {
            holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(monitorWidth / 2,
                    View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            rvItemHeight = holder.itemView.getMeasuredHeight();
            mCallback.onRvItemHeightChanged(rvItemHeight);
        }
    }

    @Override
    public int getItemCount() {
        return mValues == null ? 0 : mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry becomes a loading row. Otherwise, with mIsHDLarge every row is an HD large
        // card.
        return mValues == null ? 22 : mValues.get(position) == null ? 22 : mIsHDLarge ? 21 : 20;
    }

    /**
     * Replaces the list reference and rebinds all rows; the ranking flag keeps its previous value.
     */
    public void setItems(ArrayList<ProductList> items) {
        mValues = items;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list; null or empty input is ignored and causes no rebind.
     */
    public void addItems(ArrayList<ProductList> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        mValues.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Works like setItems and also switches ranking mode, which numbers rows from 1 and hides
     * coupon tags.
     */
    public void setItems(ArrayList<ProductList> items, boolean fromRaking) {
        mValues = items;
        mIsShowRaking = fromRaking;
        notifyDataSetChanged();
    }

    public void setIsAdult(boolean isAdult) {
        mIsAdult = isAdult;
        notifyDataSetChanged();
    }

    public void setShowSoldOut(boolean isShowSoldOut) {
        mIsShowSoldOut = isShowSoldOut;
        notifyDataSetChanged();
    }

    /**
     * Changes the ref string passed to the product click listener on later taps.
     */
    public void updateRef(String value) {
        mRef = value;
        notifyDataSetChanged();
    }

    /**
     * Fills a standard card from mValues at position. Order matters here: several views get a
     * visibility early that later steps replace, so the last assignment for each view is the one
     * the user sees.
     */
    private void onBindItemView(@NonNull final ProductListAdapter.ViewHolder vh, final int position) {
        if (mValues == null) {
            return;
        }

        if (mValues.size() == 0) {
            return;
        }

        // Placeholder entries keep their grid cell but draw nothing. INVISIBLE, unlike GONE,
        // preserves the layout space, and the early return skips all other binding.
        if (mValues.get(position).isEmptyItem == true) {
            vh.itemView.setVisibility(View.INVISIBLE);
            return;
        }

        // Needed because holders are recycled and may previously have shown a placeholder.
        vh.itemView.setVisibility(View.VISIBLE);

        vh.mItem = mValues.get(position);

        ResUtil.loadProductListImage(mContext, vh.mProductImageView, Uri.parse(vh.mItem.image), vh.mItem.is_adult, mIsAdult, mEnableGif, mIsLarge);

        // The effect overlay appears only in large mode and only when a link is present.
        if (!FormCheckUtil.checkEmptyNull(vh.mItem.effect_box_link) && mIsLarge) {
            vh.mSpecialEffectView.setVisibility(View.VISIBLE);
            ResUtil.loadImageFromUri(vh.mSpecialEffectView, Uri.parse(vh.mItem.effect_box_link));
        } else {
            vh.mSpecialEffectView.setVisibility(View.GONE);
        }

        vh.mProductName.setText(vh.mItem.name);
        vh.mDiscountPrice.setText(ResUtil.getDollarSymbol(mContext) + vh.mItem.lowest_price);
        vh.mOriginalPrice.setText(ResUtil.getDollarSymbol(mContext) + vh.mItem.msrp);
        // The strike-through flag is OR-ed into the existing paint flags so other flags are kept.
        vh.mOriginalPrice.setPaintFlags(vh.mOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        vh.mOriginalPrice.setVisibility(mIsLarge ? View.VISIBLE : View.GONE);

        // The discount tag is hidden when the discount value is "10" or the item has a best
        // coupon; otherwise it shows the discount followed by the discount character.
        if ("10".equals(vh.mItem.discount) || vh.mItem.has_best_coupon == 1) {
            vh.mDiscountView.setVisibility(View.GONE);
        } else {
            vh.mDiscountView.setText(vh.mItem.discount + ResUtil.getDiscountChar(mContext));
            vh.mDiscountView.setVisibility(View.VISIBLE);
        }

        // Large cards with a best coupon show the best-discount label and best price, and make the
        // regular prices INVISIBLE so they still hold their space.
        if (vh.mItem.has_best_coupon == 1 && mIsLarge) {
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
            vh.mOriginalPrice.setVisibility(mIsLarge ? View.VISIBLE : View.GONE);
            // This replaces the discount-tag visibility chosen above whenever there is no best
            // coupon in large mode.
            if (mHideYellowDiscountTag) {
                vh.mDiscountView.setVisibility(View.GONE);
            } else {
                vh.mDiscountView.setVisibility(View.VISIBLE);
            }
        }

        // The coupon tag text is set even when the tag is hidden; the tag is shown only outside
        // ranking mode and when coupon_tag is not empty.
        if (FormCheckUtil.checkEmptyNull(vh.mItem.coupon_tag) || mIsShowRaking) {
            vh.mCouponTag.setText(vh.mItem.coupon_tag);
            vh.mCouponTag.setVisibility(View.GONE);
        } else {
            vh.mCouponTag.setText(vh.mItem.coupon_tag);
            vh.mCouponTag.setVisibility(View.VISIBLE);
        }

        if (mIsShowRaking) {
            // Ranks are one-based: position 0 shows "1".
            int row = position + 1;
            vh.mRakingTag.setText(String.valueOf(row));
            vh.mRakingTag.setVisibility(View.VISIBLE);
        } else {
            vh.mRakingTag.setVisibility(View.GONE);
        }

        ResUtil.loadHotSaleCircleIcon(vh.mHotSale, vh.mItem.total_bought);

        // The sold-out overlay appears only when enabled by setShowSoldOut and total_remaining is
        // zero or less.
        if (!mIsShowSoldOut) {
            vh.mSoldOut.setVisibility(View.GONE);
        } else {
            if (vh.mItem.total_remaining > 0) {
                vh.mSoldOut.setVisibility(View.GONE);
            } else {
                vh.mSoldOut.setVisibility(View.VISIBLE);
            }
        }

        vh.mBuyableLayout.setVisibility(View.GONE);

        // An empty rating gives zero stars; otherwise ResUtil normalises the string to a star
        // value.
        if (FormCheckUtil.checkEmptyNull(vh.mItem.rating_avg)) {
            vh.mRatingBar.setRating(0);
        } else {
            vh.mRatingBar.setRating(ResUtil.getNormalizeRating(vh.mItem.rating_avg));
        }

        // An empty or zero favourite count clears the text; onUpdateFavCount later reads this text
        // as its starting number.
        if (TextUtils.isEmpty(vh.mItem.collect_count) || String.valueOf(0).equals(vh.mItem.collect_count)) {
            vh.mFavCount.setText("");
            vh.mFavCount.setVisibility(View.GONE);
        } else {
            vh.mFavCount.setText(vh.mItem.collect_count);
            vh.mFavCount.setVisibility(View.VISIBLE);
        }

        // These lines replace the visibilities set above; in small mode the rating, favourite and
        // order counts are all hidden.
        vh.mRatingLayout.setVisibility(mIsLarge ? View.VISIBLE : View.GONE);
        vh.mFavCount.setVisibility(mIsLarge ? View.VISIBLE : View.GONE);
        vh.mOrderCount.setVisibility(mIsLarge ? View.VISIBLE : View.GONE);

        // Merchant products show a formatted order count when it is positive and hide the
        // favourite and rating counts. Other products show the rating count in parentheses, for
        // example "(12)".
        if (mIsMerchantProduct) {
            if (vh.mItem.order_count > 0) {
                vh.mOrderCount.setText(String.format(mContext.getString(R.string.description_total_order), vh.mItem.order_count + ""));
                vh.mOrderCount.setVisibility(View.VISIBLE);
            } else {
                vh.mOrderCount.setVisibility(View.GONE);
            }
            vh.mOrderCount.setTextSize(12);
            vh.mFavCount.setVisibility(View.GONE);
            vh.mRatingCount.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(vh.mItem.rating_count) || String.valueOf(0).equals(vh.mItem.rating_count)) {
                vh.mRatingCount.setText("");
                vh.mRatingCount.setVisibility(View.GONE);
            } else {
                vh.mRatingCount.setText("(" + vh.mItem.rating_count + ")");
                vh.mRatingCount.setVisibility(View.VISIBLE);
            }
        }

        // position is captured at bind time. The last two arguments tell whether best_price
        // differs from -1 and whether an effect link exists.
        vh.mView.setOnClickListener(view -> mProductClickListener.onClick(position, vh.mItem.display_id,mRef, vh.mItem.best_price != -1, !FormCheckUtil.checkEmptyNull(vh.mItem.effect_box_link)));

        if (!TextUtils.isEmpty(vh.mItem.youtube_id)) {
            vh.mPlaybackView.setVisibility(View.VISIBLE);
        } else {
            vh.mPlaybackView.setVisibility(View.GONE);
        }

        // Removing the listener before setChecked keeps the restored state of a recycled holder
        // from firing the previous row's listener or sending a collect request.
        vh.mFavBtn.setOnCheckedChangeListener(null);
        vh.mFavBtn.setChecked(vh.mItem.isCheck);
        // For non-merchant rows the user has already favourited, the displayed count is raised by
        // one; for example, a collect_count of "3" shows as "4".
        if (!mIsMerchantProduct) {
            if (vh.mItem.isCheck) {
                onUpdateFavCount(vh, true);
            }
        }
        // A user toggle records the new state on the item, adjusts the displayed count by one and
        // notifies the collect listener.
        vh.mFavBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            vh.mItem.isCheck = isChecked;
            if (!mIsMerchantProduct) {
                onUpdateFavCount(vh, isChecked);
            }
            if (mCollectClickListener != null) {
                mCollectClickListener.onClick(vh.mItem, isChecked);
            }
        });
    }

    /**
     * Adjusts the favourite count shown on the card by parsing its current text. Example: "5"
     * becomes "6" when checked and "4" when unchecked, while "1" unchecked becomes 0, which clears
     * and hides the view. The count never goes below zero.
     */
    private void onUpdateFavCount(ProductListAdapter.ViewHolder vh, boolean isChecked) {
        int count;
        try {
            count = Integer.valueOf(vh.mFavCount.getText().toString());
            if (isChecked) {
                count = count + 1;
            } else {
                if (count > 0) {
                    count = count - 1;
                }
            }
        } catch (NumberFormatException e) {
            if (isChecked) {
                vh.mFavCount.setText(String.valueOf(isChecked ? 1 : 0));
                vh.mFavCount.setVisibility(View.VISIBLE);
                return;
            }
            count = 0;
        } catch (Throwable e) {
            if (!isChecked) {
                vh.mFavCount.setText("");
                vh.mFavCount.setVisibility(View.GONE);
            } else {
                vh.mFavCount.setText(String.valueOf(isChecked ? 1 : 0));
                vh.mFavCount.setVisibility(View.VISIBLE);
            }
            throw e;
        }
        if (count == 0) {
            vh.mFavCount.setText("");
            vh.mFavCount.setVisibility(View.GONE);
        } else {
            vh.mFavCount.setText(String.valueOf(count));
            vh.mFavCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The loading row is visible only while a load request is outstanding.
     */
    private void onBindLoadingView(@NonNull final ProductListAdapter.ViewHolderLoading viewHolderLoading) {
        if (mValues == null) {
            return;
        }
        if (isLoading) {
            viewHolderLoading.mView.setVisibility(View.VISIBLE);
        } else {
            viewHolderLoading.mView.setVisibility(View.GONE);
        }

    }

    /**
     * Binds an HD large card. Unlike the standard card, it has no best-coupon handling and hides
     * the discount tag only for the value "10"; its click handler also checks for a null listener
     * and a null item.
     */
    private void onBindHDLargeView(@NonNull final ProductListAdapter.ViewHolderHDLarge vh, final int position) {

        if (mValues == null) {
            return;
        }

        if (mValues.isEmpty()) {
            return;
        }

        vh.mItem = mValues.get(position);

        ResUtil.loadProductListImage(mContext, vh.mProductImageView, Uri.parse(vh.mItem.image), vh.mItem.is_adult, mIsAdult, mEnableGif, mIsLarge);

        if ("10".equals(vh.mItem.discount)) {
            vh.mDiscountView.setVisibility(View.GONE);
        } else {
            vh.mDiscountView.setText(vh.mItem.discount + ResUtil.getDiscountChar(mContext));
            vh.mDiscountView.setVisibility(View.VISIBLE);
        }

        vh.mProductName.setText(vh.mItem.name);
        vh.mOriginalPrice.setText(ResUtil.getDollarSymbol(mContext) + vh.mItem.msrp);
        vh.mDiscountPrice.setText(ResUtil.getDollarSymbol(mContext) + vh.mItem.lowest_price);
        vh.mOriginalPrice.setPaintFlags(vh.mOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        ResUtil.loadHotSaleCircleIcon(vh.mHotSale, vh.mItem.total_bought);

        vh.mView.setOnClickListener(view -> {
            if (mProductClickListener != null && vh.mItem != null) {
                mProductClickListener.onClick(position, vh.mItem.display_id,mRef, vh.mItem.best_price != -1, !FormCheckUtil.checkEmptyNull(vh.mItem.effect_box_link));
            }
        });
    }

    /**
     * The owner calls this when a requested load finishes; until then, no further load-more
     * request fires.
     */
    public void setLoaded() {
        isLoading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Updated by the scroll listener on every scroll event.
     */
    private int firstVisibleItem, lastVisibleItem, totalItemCount;

    /**
     * Selects the larger card layout and its extra views, and is also passed to the image loader.
     */
    private boolean mIsLarge = false;

    private boolean mEnableGif = true;
    /**
     * Passed unchanged to the product click listener; set in the constructor and by updateRef.
     */
    private String mRef;

    private boolean mIsHDLarge = false;
    /**
     * Makes cards show order counts instead of favourite and rating counts, and stops local
     * adjustments to the favourite count.
     */
    private boolean mIsMerchantProduct;
}
