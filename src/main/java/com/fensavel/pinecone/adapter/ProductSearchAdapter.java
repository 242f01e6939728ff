/*
 * Shows product search results in a RecyclerView grid and, when the list is null or empty, a
 * single full-width row with a "no results" message. The message depends on whether a filter is
 * applied and on the search type. A scroll listener fires an OnLoadMoreListener once near the end
 * of the list, then stays silent until the caller calls setLoaded(), so each page load must end
 * with setItems() and setLoaded(). Toggling the favourite checkbox writes the state back into the
 * ProductList item, adjusts the displayed favourite count locally and reports the change to the
 * collect listener. Row taps go to the product click listener together with an analytics event.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.listener.KTCollectClickListener;
import com.fensavel.pinecone.listener.KTProductClickListener;
import com.fensavel.pinecone.listener.OnLoadMoreListener;
import com.fensavel.pinecone.model.ProductList;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;

/**
 * Rows are of two kinds: product rows backed by mValues, and one placeholder row used only while
 * mValues is null or empty.
 */
public class ProductSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = ProductSearchAdapter.class.getName();
    private final Context mContext;
    private final KTProductClickListener mProductClickListener;
    private final KTCollectClickListener mCollectClickListener;
    private RecyclerView mRecyclerView;
    private int mSearchType;
    private boolean mIsMerchantSearch;
    private final GridLayoutManager mGridLayoutManager;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Scroll-position snapshot refreshed on every onScrolled call; only totalItemCount and
     * firstVisibleItem are read by the load-more check.
     */
    private int totalItemCount;
    private int firstVisibleItem;
    private int lastVisibleItem;
    /**
     * Set to true after a load-more trigger and cleared only by setLoaded(), so it blocks repeat
     * triggers while a page is in flight.
     */
    private boolean isLoading = false;
    /**
     * Passed to ResUtil.loadProductListImage together with each item's own is_adult flag when
     * loading product images.
     */
    private boolean mIsAdult = false;
    /**
     * When true, the placeholder row shows the "filter applied, no results" text ahead of any
     * search-type message.
     */
    private boolean mIsFilter = false;
    private String mRef;
    private int previousTotal = 0;
    /**
     * Null and empty both mean "show the placeholder row"; the list reference given to setItems is
     * stored as is.
     */
    private ArrayList<ProductList> mValues;

    public ProductSearchAdapter(Context context, RecyclerView recyclerView, KTProductClickListener listener,
                                KTCollectClickListener collectClickListener, String ref, int requestType, boolean isMerchantSearch) {
        mContext = context;
        mProductClickListener = listener;
        mCollectClickListener = collectClickListener;
        mRecyclerView = recyclerView;
        mSearchType = requestType;
        mIsMerchantSearch = isMerchantSearch;
        mRef = ref;

        // The RecyclerView must already have a GridLayoutManager attached; any other layout
        // manager fails this cast, and a missing one fails on the next call.
        mGridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        // The placeholder row takes two spans so it stretches across the row, while each product
        // takes one span.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = getItemViewType(position);
                switch (viewType) {
                    case VIEW_PROG:
                        return 2;
                    case VIEW_ITEM:
                        return 1;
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

                // request the next page when within 12 items of the end
                if (!isLoading && (firstVisibleItem + 12) >= totalItemCount) {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                    // Set even when no listener is registered, so scrolling triggers nothing more
                    // until setLoaded() is called.
                    isLoading = true;
                }
            }
        });
    }

    /**
     * The view type values only need to differ from each other; getItemViewType and getSpanSize
     * both switch on them.
     */
    private static final int VIEW_ITEM = 20;
    private static final int VIEW_PROG = 12;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than VIEW_ITEM inflates the placeholder layout.
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_search_hc_product_list, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.empty_search_list, parent, false);
            return new ViewHolderEmpty(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder == null)
            return;

        // Product binding also requires mValues, so a product holder bound while the list is null
        // is left untouched.
        if (holder instanceof ViewHolder && mValues != null) {
            onBindItemView((ViewHolder) holder, position);
        } else if (holder instanceof ViewHolderEmpty) {
            onBindEmptyView((ViewHolderEmpty) holder);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields one row, the placeholder. Otherwise the count is the
        // list size, for example 0 items gives 1 row and 7 items give 7 rows.
        return mValues == null || mValues != null && mValues.size() == 0 ? 1 : mValues.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The type depends only on the list state, not on position, so at any moment every row is
        // a product or the single row is the placeholder.
        return mValues == null || mValues != null && mValues.size() == 0 ? VIEW_PROG : VIEW_ITEM;
    }

    /**
     * Replaces the whole data set and the merchant-search mode together, then rebinds every row,
     * which also resets load-more positions against the new size.
     */
    public void setItems(boolean isMerchantSearch, ArrayList<ProductList> values) {
        mIsMerchantSearch = isMerchantSearch;
        mValues = values;
        notifyDataSetChanged();
    }

    /**
     * Changes only which placeholder text is shown; a full rebind applies it.
     */
    public void setFilter(boolean isFilter) {
        mIsFilter = isFilter;
        notifyDataSetChanged();
    }

    /**
     * Rebinds all rows so images reload with the new adult-content setting.
     */
    public void setIsAdult(boolean isAdult) {
        mIsAdult = isAdult;
        notifyDataSetChanged();
    }

    /**
     * Priority: the filter message wins, then search type 2 gets the photo-search message, and
     * everything else gets the generic message.
     */
    private void onBindEmptyView(ViewHolderEmpty holder) {
        if (mIsFilter) {
            holder.mEmptyTextView.setText(R.string.label_apply_filter_no_search_list);
        } else if (mSearchType == 2) {
            holder.mEmptyTextView.setText(R.string.label_no_search_list_by_photo);
        } else {
            holder.mEmptyTextView.setText(R.string.label_no_search_list);
        }
    }

    private void onBindItemView(final ViewHolder holder, final int position) {
        if (mValues == null)
            return;

        if (mValues.size() == 0)
            return;


        // Position indexes mValues directly with no offset, because the placeholder row exists
        // only when the list has no items.
        holder.mItem = mValues.get(position);

        // products images
        ResUtil.loadProductListImage(mContext, holder.mProductImageView,
                Uri.parse(holder.mItem.image), holder.mItem.is_adult, mIsAdult, true, true);


        // The effect overlay is hidden when the link is empty or null. Otherwise it is shown and
        // loaded, and both branches set visibility because holders are recycled.
        if (FormCheckUtil.checkEmptyNull(holder.mItem.effect_box_link)) {
            // that mean effect box is empty
            holder.mSpecialEffectView.setVisibility(View.GONE);
        } else {
            holder.mSpecialEffectView.setVisibility(View.VISIBLE);
            ResUtil.loadImageFromUri(holder.mSpecialEffectView, Uri.parse(holder.mItem.effect_box_link));
        }

        // display product name
        holder.mProductName.setText(holder.mItem.name);

        // display price
        holder.mDiscountPrice.setText(String.valueOf(holder.mItem.lowest_price));

        // display dollar symbol
        holder.mLabelDiscount.setText(ResUtil.getDollarSymbol(mContext));

        // show original price
        holder.mOriginalPrice.setText(ResUtil.getDollarSymbol(mContext) + holder.mItem.msrp);

        // setup strikethrough
        holder.mOriginalPrice.setPaintFlags(holder.mOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // show original price
        holder.mOriginalPrice.setVisibility(View.VISIBLE);


        // display discount tag
        // merchant search, no discount ("10") or a best coupon hides the tag
        if (mIsMerchantSearch || "10".equals(holder.mItem.discount) || holder.mItem.has_best_coupon == 1) {
            holder.mDiscountView.setVisibility(View.GONE);
        } else {
            // Shown only when not in merchant search, the discount is not "10" and there is no
            // best coupon; the tag text is the discount value followed by the discount character.
            holder.mDiscountView.setText(holder.mItem.discount + ResUtil.getDiscountChar(mContext));
            holder.mDiscountView.setVisibility(View.VISIBLE);
        }

        // check daily sale price
        if (holder.mItem.best_price > 0) {
            holder.mBestDiscount.setText(holder.mItem.best_discount + mContext.getString(R.string.label_product_daily_sale_price));
            holder.mBestPrice.setText(ResUtil.getDollarSymbol(mContext) + holder.mItem.best_price);
            holder.mBestDiscount.setVisibility(View.VISIBLE);
            holder.mBestPrice.setVisibility(View.VISIBLE);

            // hide normal price tag
            holder.mLabelDiscount.setVisibility(View.GONE);
            holder.mDiscountPrice.setVisibility(View.INVISIBLE);

            // hide MSRP price
            holder.mOriginalPrice.setVisibility(View.INVISIBLE);
        } else {
            holder.mBestDiscount.setVisibility(View.GONE);
            holder.mBestPrice.setVisibility(View.GONE);

            holder.mLabelDiscount.setVisibility(View.VISIBLE);
            holder.mDiscountPrice.setVisibility(View.VISIBLE);
            holder.mOriginalPrice.setVisibility(View.VISIBLE);
        }

        // check pinecone choose tag
        if (holder.mItem.is_pcone_selected) {
            holder.mPineconeChoose.setVisibility(View.VISIBLE);
        } else {
            holder.mPineconeChoose.setVisibility(View.GONE);
        }

        // check has coupon tick
        if (holder.mItem.has_coupon) {
            holder.mCouponTag.setVisibility(View.VISIBLE);
        } else {
            holder.mCouponTag.setVisibility(View.GONE);
        }

        // check has super kill coupon tick
        if (holder.mItem.has_super_kill_coupon) {
            holder.mSuperKillTag.setVisibility(View.VISIBLE);
        } else {
            holder.mSuperKillTag.setVisibility(View.GONE);
        }

        // check is fast shipping tag
        if (holder.mItem.is_fast_shipping) {
            holder.mFastShippingTag.setVisibility(View.VISIBLE);
        } else {
            holder.mFastShippingTag.setVisibility(View.GONE);
        }

        // hot sale icon by total bought
        ResUtil.loadHotSaleCircleIcon(holder.mHotSale, holder.mItem.total_bought);

        // An empty or null average shows zero stars; otherwise ResUtil converts the stored value
        // to the bar's rating.
        if (FormCheckUtil.checkEmptyNull(holder.mItem.rating_avg)) {
            // rating
            holder.mRatingBar.setRating(0);
        } else {
            // rating
            holder.mRatingBar.setRating(ResUtil.getNormalizeRating(holder.mItem.rating_avg));
        }

        // The count is hidden in merchant search, when it is empty, or when it is the string "0";
        // otherwise it is shown in parentheses, e.g. "(12)".
        if (mIsMerchantSearch || TextUtils.isEmpty(holder.mItem.rating_count) || String.valueOf(0).equals(holder.mItem.rating_count)) {
            holder.mRatingCount.setText("");
            holder.mRatingCount.setVisibility(View.GONE);
        } else {
            holder.mRatingCount.setText("(" + holder.mItem.rating_count + ")");
            holder.mRatingCount.setVisibility(View.VISIBLE);
        }

        // hide normal user stats
        if (mIsMerchantSearch) {
            if (holder.mItem.order_count > 0) {
                holder.mOrderCount.setText(String.format(mContext.getString(R.string.description_total_order), ("" + holder.mItem.order_count)));
                holder.mOrderCount.setVisibility(View.VISIBLE);
                holder.mOrderCount.setTextSize(12.0f);
            } else {
                holder.mOrderCount.setVisibility(View.GONE);
            }
            holder.mFavCount.setVisibility(View.GONE);
            holder.mTagLayout.setVisibility(View.GONE);
        } else {
            holder.mTagLayout.setVisibility(View.VISIBLE);
            // fav count
            if (TextUtils.isEmpty(holder.mItem.collect_count) || String.valueOf(0).equals(holder.mItem.collect_count)) {
                // If equal to 0, we should not show the fav count
                holder.mFavCount.setText("");
                holder.mFavCount.setVisibility(View.GONE);
            } else {
                holder.mFavCount.setText(holder.mItem.collect_count);
                holder.mFavCount.setVisibility(View.VISIBLE);
            }
            holder.mOrderCount.setVisibility(View.GONE);
        }

        // fav button logic
        holder.mFavBtn.setOnCheckedChangeListener(null);
        holder.mFavBtn.setChecked(holder.mItem.isCheck);

        // A checked item has one added to the count just bound from collect_count, e.g.
        // collect_count "5" shows "6".
        if (holder.mItem.isCheck) {
            onUpdateFavCount(holder, true);
        }
        // Writing isCheck back into the item keeps the checkbox state when the row is rebound
        // after scrolling.
        holder.mFavBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                holder.mItem.isCheck = isChecked;
                onUpdateFavCount(holder, isChecked);

                if (null != mCollectClickListener) {
                    mCollectClickListener.onClick(holder.mItem, isChecked);
                }
            }
        });

        if (holder.mItem.is_pcone_selected) {
            holder.mPineconeChoose.setVisibility(View.VISIBLE);
            Glide.with(holder.mPineconeChoose).load(R.drawable.pconeselect).into(holder.mPineconeChoose);
        } else {
            holder.mPineconeChoose.setVisibility(View.INVISIBLE);
        }

        // Position is captured at bind time; analytics receives it as 1-based, while the product
        // listener gets the 0-based value.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mProductClickListener) {
                    AnalyticsControl.onMerchantCategorySearchResultProductClicked(String.valueOf(position + 1));
                    mProductClickListener.onClick(position,
                            holder.mItem.display_id, mRef, (holder.mItem.best_price > 0), !FormCheckUtil.checkEmptyNull(holder.mItem.effect_box_link));
                }
            }
        });
    }

    /**
     * Works from the count text currently displayed rather than the model. Text that does not
     * parse, such as "", is treated as 0 when checking and 1 when unchecking, so the finally step
     * yields 1 or 0. Example: "3" unchecked becomes 2; the value never goes below 0.
     */
    private void onUpdateFavCount(final ViewHolder holder, boolean isChecked) {
        if (mIsMerchantSearch) {
            holder.mFavCount.setVisibility(View.GONE);
            return;
        }
        int tempValue = 0;

        try {
            tempValue = Integer.valueOf(holder.mFavCount.getText().toString());
        } catch (NumberFormatException e) {
            // empty count: ends at 1 when checked, 0 otherwise
            tempValue = (isChecked ? 0 : 1);
        } finally {
            if (isChecked) {
                tempValue++;
            } else {
                if (tempValue > 0) {
                    tempValue--;
                }
            }
        }

        // A zero count is shown as hidden, matching how a "0" collect_count is handled at bind
        // time.
        if (tempValue == 0) {
            holder.mFavCount.setText("");
            holder.mFavCount.setVisibility(View.GONE);
        } else {
            holder.mFavCount.setText(String.valueOf(tempValue));
            holder.mFavCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up every product-row view once per holder. mItem is reassigned on each bind and is
     * read by the click and checkbox listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final RatingBar mRatingBar;
        public final TextView mOriginalPrice;
        public final TextView mProductName;
        public final TextView mDiscountPrice;
        public final TextView mBestDiscount;
        public final TextView mBestPrice;
        public final TextView mLabelDiscount;
        public final TextView mDiscountView;
        public final AppCompatImageView mProductImageView;
        public final AppCompatImageView mSpecialEffectView;
        public final AppCompatImageView mPineconeChoose;
        public final AppCompatImageView mHotSale;
        public final TextView mCouponTag;
        public final TextView mSuperKillTag;
        public final TextView mRatingCount;
        public final TextView mFastShippingTag;
        public final TextView mFavCount;
        public final TextView mOrderCount;
        public final AppCompatCheckBox mFavBtn;
        public final ConstraintLayout mTagLayout;

        public ProductList mItem;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            mRatingBar = mView.findViewById(R.id.product_list_rating_bar);
            mProductName = mView.findViewById(R.id.product_name);
            mOriginalPrice = mView.findViewById(R.id.original_price);
            mDiscountPrice = mView.findViewById(R.id.discounted_price);
            mBestDiscount = mView.findViewById(R.id.best_discount);
            mBestPrice = mView.findViewById(R.id.best_price);
            mDiscountView = mView.findViewById(R.id.product_discount);
            mLabelDiscount = mView.findViewById(R.id.label_discount_price);
            mProductImageView = mView.findViewById(R.id.product_list_avatar);
            mSpecialEffectView = mView.findViewById(R.id.productListSpecialEffect);
            mHotSale = mView.findViewById(R.id.hot_sale_icon);
            mCouponTag = mView.findViewById(R.id.coupon_tag);
            mSuperKillTag = mView.findViewById(R.id.superKillTag);
            mRatingCount = mView.findViewById(R.id.rating_count);
            mFavCount = mView.findViewById(R.id.product_fav_count);
            mFavBtn = mView.findViewById(R.id.toggle_favorite_btn);
            mPineconeChoose = mView.findViewById(R.id.pinecone_choose);
            mFastShippingTag = mView.findViewById(R.id.fastShippingTag);
            mOrderCount = mView.findViewById(R.id.order_count);
            mTagLayout = mView.findViewById(R.id.tagContainerLayout);
        }
    }

    /**
     * Holder for the placeholder row; onBindEmptyView sets only its message text.
     */
    public class ViewHolderEmpty extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mEmptyTextView;
        public final Button mBackButton;

        public ViewHolderEmpty(View view) {
            super(view);
            mView = view;
            mEmptyTextView = mView.findViewById(R.id.empty_text);
            mBackButton = mView.findViewById(R.id.empty_btn);
        }
    }


    /**
     * Must be called after each load-more request finishes; until then the scroll listener never
     * calls onLoadMore again.
     */
    public void setLoaded() {
        isLoading = false;
    }

    /**
     * May be set after construction; the scroll listener reads it each time the trigger condition
     * is met.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
}
