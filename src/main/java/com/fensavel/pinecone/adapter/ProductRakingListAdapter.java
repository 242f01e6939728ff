/*
 * Binds a list of ProductList items to a RecyclerView that uses a GridLayoutManager, drawing each
 * non-null entry as a product card and each null entry as a progress row. The constructor installs
 * a span lookup and a scroll listener on the RecyclerView it is given, so that view must already
 * have a GridLayoutManager when the adapter is built. Scrolling near the end calls the load-more
 * listener once and sets isLoading. The caller must then call setLoaded before another request can
 * fire. setItems and setIsAdult replace state and redraw every row, while card taps and favourite
 * toggles go to the two listener interfaces.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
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

public class ProductRakingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = ProductRakingListAdapter.class.getName();
    private final Context mContext;
    private final KTProductClickListener mProductClickListener;
    private final KTCollectClickListener mCollectClickListener;
    private ArrayList<ProductList> mValues;
    private final String mRef;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Set to true when a load-more is triggered and cleared only by setLoaded; it also decides
     * whether null-entry progress rows are visible.
     */
    private boolean isLoading = false;
    private int firstVisibleItem, lastVisibleItem;
    private int totalItemCount;
    private final int previousTotal = 0;
    /**
     * Passed to the image loader together with each item's own is_adult flag.
     */
    private boolean mIsAdult = false;
    private boolean mEnableGif = true;
    /**
     * When true, cards show a 1-based rank and the discount price, and hide the coupon tag and the
     * discount label.
     */
    private boolean mIsShowRaking = false;
    private final GridLayoutManager mGridLayoutManager;
    private final RecyclerView mRecyclerView;

    public ProductRakingListAdapter(Context context,
                                    RecyclerView recyclerView,
                                    KTProductClickListener productClickListener,
                                    KTCollectClickListener collectClickListener,
                                    boolean enableGif,
                                    String ref) {
        // Keeping the application context instead of the passed one means the adapter holds no
        // Activity reference; it is used for image loading and resource strings.
        mContext = context.getApplicationContext();
        mProductClickListener = productClickListener;
        mCollectClickListener = collectClickListener;
        mRecyclerView = recyclerView;
        mEnableGif = enableGif;
        mRef = ref;

        // The cast throws ClassCastException if the RecyclerView's layout manager is not a
        // GridLayoutManager, and the next line fails if none is set.
        mGridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // In a horizontal grid every item takes a single span, whatever its type.
                if (mGridLayoutManager.getOrientation() == GridLayoutManager.HORIZONTAL) {   // 橫向
                    return 1;
                }

                // In a vertical grid, product cards (20) take one span and progress rows (22) take
                // two. getItemViewType only returns 20 or 22, so the -1 fallback is not reached
                // from here.
                switch (getItemViewType(position)) {
                    case 20: return 1;
                    case 21:
                    case 22: return 2;
                }

                return -1;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = mGridLayoutManager.getItemCount();
                firstVisibleItem = mGridLayoutManager.findFirstVisibleItemPosition();

                // The trigger fires when the first visible position is within 12 of the item
                // count. For example, with 40 items and first visible 28, 28 + 12 = 40 >= 40
                // fires. findFirstVisibleItemPosition returns -1 when nothing is shown, so an
                // empty list also fires (-1 + 12 >= 0).
                if (!isLoading && (firstVisibleItem + 12) >= totalItemCount) {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                    // The flag is set even with no listener registered, so no further trigger
                    // happens until setLoaded is called.
                    isLoading = true;
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        View view;

        // Only type 20 gets a product card; every other type, in practice 22, gets the progress
        // layout.
        if (viewType == 20) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_product_ranking_list_small, parent, false);
            vh = new ViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_progress, parent, false);
            vh = new ViewHolderLoading(view);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder == null || mValues == null) {
            return;
        }

        if (holder instanceof ViewHolder) {
            onBindItemView((ViewHolder) holder, position);
        } else if (holder instanceof ViewHolderLoading){
            onBindLoadingView((ViewHolderLoading) holder);
        }
    }

    @Override
    public int getItemCount() {
        return mValues == null ? 0 : mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mValues == null) {
            return 22;
        }

        // A null element in the list is what produces the progress row.
        return mValues.get(position) != null ? 20 : 22;
    }

    public void setItems(ArrayList<ProductList> items) {
        mValues = items;
        notifyDataSetChanged();
    }

    public void setItems(ArrayList<ProductList> items, boolean isShowRaking) {
        mValues = items;
        mIsShowRaking = isShowRaking;
        notifyDataSetChanged();
    }

    public void setIsAdult(boolean isAdult) {
        mIsAdult = isAdult;
        notifyDataSetChanged();
    }

    private void onBindItemView(final ViewHolder vh, final int position) {
        if (mValues == null) {
            return;
        }

        if (mValues.size() == 0) {
            return;
        }

        vh.mItem = mValues.get(position);

        // Image loading depends on both the item's adult flag and the adapter-wide mIsAdult, plus
        // whether GIFs are enabled.
        ResUtil.loadProductListImage(mContext, vh.mProductImageView, Uri.parse(vh.mItem.image), vh.mItem.is_adult, mIsAdult, mEnableGif, false);

        // A discount of exactly "10" hides the label. Any other value is shown with the suffix
        // from ResUtil.getDiscountChar.
        if ("10".equals(vh.mItem.discount)) {
            vh.mDiscountView.setVisibility(View.GONE);
        } else {
            vh.mDiscountView.setText(vh.mItem.discount + ResUtil.getDiscountChar(mContext));
            vh.mDiscountView.setVisibility(View.VISIBLE);
        }

        vh.mProductName.setText(vh.mItem.name);
        vh.mOriginalPrice.setText(ResUtil.getDollarSymbol(mContext) + vh.mItem.msrp);
        vh.mDiscountPrice.setText(ResUtil.getDollarSymbol(mContext) + vh.mItem.lowest_price);
        // OR-ing the flag keeps any other paint flags on the view while striking through the list
        // price.
        vh.mOriginalPrice.setPaintFlags(vh.mOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The coupon tag is hidden when it is empty or when ranking mode is on.
        if (FormCheckUtil.checkEmptyNull(vh.mItem.coupon_tag) || mIsShowRaking) {
            vh.mCouponTag.setVisibility(View.GONE);
        } else {
            vh.mCouponTag.setText(vh.mItem.coupon_tag);
            vh.mCouponTag.setVisibility(View.VISIBLE);
        }

        // Ranking mode overrides the discount visibility set above. For example, position 0 shows
        // "1" with the discount price visible and the discount label hidden. Otherwise the label
        // follows the same "10" rule again.
        if (mIsShowRaking) {
            vh.mRakingTag.setText(String.valueOf(position + 1));
            vh.mRakingTag.setVisibility(View.VISIBLE);
            vh.mDiscountPrice.setVisibility(View.VISIBLE);
            vh.mDiscountView.setVisibility(View.GONE);
        } else {
            vh.mRakingTag.setVisibility(View.GONE);
            vh.mDiscountPrice.setVisibility(View.GONE);
            vh.mDiscountView.setVisibility("10".equals(vh.mItem.discount) ? View.GONE : View.VISIBLE);
        }

        ResUtil.loadHotSaleCircleIcon(vh.mHotSale, vh.mItem.total_bought);

        // The sold-out overlay is always hidden for this list.
        vh.mSoldOut.setVisibility(View.GONE);

        if (FormCheckUtil.checkEmptyNull(vh.mItem.rating_avg)) {
            vh.mRatingBar.setRating(0);
        } else {
            vh.mRatingBar.setRating(ResUtil.getNormalizeRating(vh.mItem.rating_avg));
        }

        // The count is shown in parentheses only when it is non-empty and not "0", so "12" becomes
        // "(12)".
        if (!TextUtils.isEmpty(vh.mItem.rating_count) && !String.valueOf(0).equals(vh.mItem.rating_count)) {
            vh.mRatingCount.setText("(" + vh.mItem.rating_count + ")");
            vh.mRatingCount.setVisibility(View.VISIBLE);
        } else {
            vh.mRatingCount.setText("");
            vh.mRatingCount.setVisibility(View.GONE);
        }

        // This text is later parsed as an integer by onUpdateFavCount, so it holds the bare count
        // with no decoration.
        if (!TextUtils.isEmpty(vh.mItem.collect_count) && !String.valueOf(0).equals(vh.mItem.collect_count)) {
            vh.mFavCount.setText(vh.mItem.collect_count);
            vh.mFavCount.setVisibility(View.VISIBLE);
        } else {
            vh.mFavCount.setText("");
            vh.mFavCount.setVisibility(View.GONE);
        }

        // 隱藏評論區
        vh.mRatingLayout.setVisibility(View.GONE);
        // Tapping the hidden rating layout reports the same arguments as tapping the whole card.
        vh.mRatingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProductClickListener.onClick(position, vh.mItem.display_id, mRef, vh.mItem.best_price != -1, !FormCheckUtil.checkEmptyNull(vh.mItem.effect_box_link));
            }
        });

        vh.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the bind-time position, the display id, the ref string,
                // whether best_price is anything but -1, and whether effect_box_link is non-empty.
                mProductClickListener.onClick(position, vh.mItem.display_id, mRef, vh.mItem.best_price != -1, !FormCheckUtil.checkEmptyNull(vh.mItem.effect_box_link));
            }
        });

        if (!TextUtils.isEmpty(vh.mItem.youtube_id)) {
            vh.mPlaybackView.setVisibility(View.VISIBLE);
        } else {
            vh.mPlaybackView.setVisibility(View.GONE);
        }

        // The old listener is removed before setChecked, so restoring state on a recycled view
        // does not fire the previous item's callback or change its count.
        vh.mFavBtn.setOnCheckedChangeListener(null);
        vh.mFavBtn.setChecked(vh.mItem.isCheck);
        // For an item already checked, the displayed count is raised by one over collect_count.
        // For example, "5" with isCheck true shows 6.
        if (vh.mItem.isCheck) {
            onUpdateFavCount(vh, true);
        }
        vh.mFavBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The toggle is written back to the model so that rebinding the row restores the
                // checkbox.
                vh.mItem.isCheck = isChecked;
                onUpdateFavCount(vh, isChecked);

                if (mCollectClickListener != null) {
                    mCollectClickListener.onClick(vh.mItem, isChecked);
                }
            }
        });
    }

    /**
     * Reads the count currently shown in mFavCount, adds one when checked or subtracts one when
     * unchecked, and hides the view at zero. For example, "3" unchecked gives "2", and "1"
     * unchecked hides it.
     */
    private void onUpdateFavCount(ViewHolder vh, boolean isCheck) {
        try {
            int count = Integer.valueOf(vh.mFavCount.getText().toString());

            if (isCheck) {
                count += 1;
            } else {
                // Unchecking never takes the count below zero.
                if (count > 0) {
                    count -= 1;
                }
            }

            if (count == 0) {
                vh.mFavCount.setText("");
                vh.mFavCount.setVisibility(View.GONE);
            } else {
                vh.mFavCount.setText(String.valueOf(count));
                vh.mFavCount.setVisibility(View.VISIBLE);
            }
        } catch (NumberFormatException e) {
            if (isCheck) {
                vh.mFavCount.setText(String.valueOf(isCheck ? 1 : 0));
                vh.mFavCount.setVisibility(View.VISIBLE);
            } else {
                vh.mFavCount.setText("");
                vh.mFavCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The progress row is visible only while a load-more request is outstanding.
     */
    private void onBindLoadingView(ViewHolderLoading viewHolderLoading) {
        if(mValues == null) {
            return;
        }

        if (isLoading) {
            viewHolderLoading.mView.setVisibility(View.VISIBLE);
        } else {
            viewHolderLoading.mView.setVisibility(View.GONE);
        }
    }

    /**
     * Must be called after each load finishes; until then the scroll listener will not request
     * more.
     */
    public void setLoaded() {
        isLoading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public class ViewHolderLoading extends RecyclerView.ViewHolder {
        public final View mView;

        public ViewHolderLoading(View view) {
            super(view);
            mView = view;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mProductName;
        public final TextView mOriginalPrice;
        public final TextView mDiscountPrice;
        public final TextView mDiscountView;

        public final AppCompatImageView mProductImageView;
        public final AppCompatImageView mHotSale;
        public final ImageView mPlaybackView;
        public final TextView mCouponTag;
        public final TextView mRakingTag;
        public final AppCompatCheckBox mFavBtn;
        public final View mSoldOut;
        public final View mRatingLayout;
        public final RatingBar mRatingBar;
        public final TextView mRatingCount;
        public final TextView mFavCount;
        /**
         * Reassigned on every bind and read by the click and checkbox listeners, so they always
         * act on the item currently shown.
         */
        public ProductList mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mSoldOut = view.findViewById(R.id.soldOutLayout);
            mRatingLayout = view.findViewById(R.id.ratingLayout);
            mRatingBar = view.findViewById(R.id.ratingBar);
            mProductName = view.findViewById(R.id.product_name);
            mOriginalPrice = view.findViewById(R.id.original_price);
            mDiscountPrice = view.findViewById(R.id.discount_price);
            mDiscountView = view.findViewById(R.id.discount);
            mProductImageView = view.findViewById(R.id.imageView);
            mHotSale = view.findViewById(R.id.hotSale);
            mPlaybackView = view.findViewById(R.id.playbackIcon);
            mCouponTag = view.findViewById(R.id.coupon_tag);
            mRakingTag = view.findViewById(R.id.raking_tag);
            mRatingCount = view.findViewById(R.id.ratingCount);
            mFavCount = view.findViewById(R.id.favCount);
            mFavBtn = view.findViewById(R.id.favBtn);
        }
    }
}
