/*
 * Shows a list of browsing-history products as cards in a grid RecyclerView, using a large or a
 * small card layout. The caller must attach a RecyclerView that already has a GridLayoutManager.
 * It then passes rows through one of the setData overloads, which copy each History with a usable
 * display_id into an internal list and refresh the view. Binding reads each copy to fill the
 * price, discount, rating and favourite views, and forwards taps and user-made favourite toggles
 * to the OnAdapterInteractionListener. Favourite state is written back onto the copy, and the
 * favourite counter is adjusted from the number the view already shows.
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

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.History;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.ResUtil;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;

public class HistoryLocalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes read by the span lookup in the constructor: a product cell spans 2 columns
     * and an empty cell spans 1.
     */
    public static final int ITEM_TYPE_PRODUCT = 12;
    public static final int ITEM_TYPE_EMPTY = 20;

    private final Context mContext;
    /**
     * Passed to the image loader together with each item's own is_adult flag. It changes only
     * through setIsAdult, which redraws every row.
     */
    private boolean mIsAdult = false;
    /**
     * Chooses the card layout in onCreateViewHolder, and decides whether the discount label,
     * rating, favourite count and order count can show.
     */
    private final boolean mIsLarge;
    private boolean mEnableGif = true;   //是否啟動gif播放
    /**
     * Passed unchanged as the last argument of onInteraction on every card tap.
     */
    private String mRef;
    private final GridLayoutManager mGridLayoutManager;
    private OnAdapterInteractionListener mListener;
    /**
     * Stays null until the first setData call, so getItemCount and both bind paths check for null
     * first. After that it holds copies of the rows, not the rows passed in.
     */
    private ArrayList<History> mValues;

    public HistoryLocalListAdapter(Context context,
                                   boolean isLarge,
                                   RecyclerView recyclerView,
                                   OnAdapterInteractionListener listener,
                                   boolean isEnableGif,
                                   String ref) {
        mContext = context.getApplicationContext();
        mListener = listener;
        mIsLarge = isLarge;
        mEnableGif = isEnableGif;
        mRef = ref;

        // The cast requires the RecyclerView to already have a GridLayoutManager. Any other
        // manager throws ClassCastException, and having none fails when setSpanSizeLookup is
        // called.
        mGridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Because getItemViewType returns ITEM_TYPE_EMPTY for every position, each cell
                // takes one span. Any code not listed in the switch falls through to -1.
                switch (getItemViewType(position)) {
                    case ITEM_TYPE_PRODUCT:
                        return 2;
                    case ITEM_TYPE_EMPTY:
                        return 1;
                }
                return -1;
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same type for every position, so the span lookup sees one kind of cell for
        // the whole list.
        return ITEM_TYPE_EMPTY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is not read here, so every cell is a product ViewHolder. Only
        // mIsLarge picks the layout: item_product_list_new when true, item_product_list_small_new
        // otherwise.
        View view;
        view = (mIsLarge ? LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_list_new, parent, false)
                : LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_list_small_new, parent, false));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The null holder check comes before dispatch. The ViewHolderEmpty branch is tested first
        // because the two holder classes are unrelated subclasses.
        if (holder == null) return;

        if (holder instanceof ViewHolderEmpty) {
            onBindEmptyView((ViewHolderEmpty) holder);
        } else if (holder instanceof ViewHolder) {
            if (mValues == null) return;
            onBindItemView((ViewHolder) holder, position);
        }
    }

    public void setIsAdult(boolean isAdult) {
        // A full refresh makes every visible row call the image loader again with the new adult
        // flag.
        mIsAdult = isAdult;
        notifyDataSetChanged();
    }

    private void onBindItemView(ViewHolder holder, int position) {
        // This repeats the null and empty checks, so a bind that runs while the list is empty
        // returns early instead of indexing into it.
        if (mValues == null) return;
        if (mValues.size() == 0) return;
        final ViewHolder vh = holder;
        vh.mItem = mValues.get(position);
        ResUtil.loadProductListImage(mContext, vh.mProductImageView, Uri.parse(vh.mItem.realmGet$image()), vh.mItem.realmGet$is_adult(), mIsAdult, mEnableGif, mIsLarge);

        vh.mSpecialEffectView.setVisibility(View.GONE);
        vh.mProductName.setText(vh.mItem.realmGet$name());

        // The strike-through flag is added to the existing paint flags with a bitwise OR, which
        // keeps any flags the layout already set.
        vh.mOriginalPrice.setText(ResUtil.getDollarSymbol(mContext) + vh.mItem.realmGet$msrp());
        vh.mOriginalPrice.setPaintFlags(vh.mOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        vh.mOriginalPrice.setVisibility(View.VISIBLE);
        if (vh.mItem.realmGet$price_secret() == 1) {
            // When the price is secret, the digits are masked, not hidden. For example, a
            // lowest_price of 1280 has 4 characters, so the label shows the dollar symbol followed
            // by "????".
            int length = String.valueOf(vh.mItem.realmGet$lowest_price()).length();
            vh.mDiscountPrice.setText(ResUtil.getDollarSymbol(mContext) + ResUtil.getRepeatString("?", length));
        } else {
            vh.mDiscountPrice.setText(ResUtil.getDollarSymbol(mContext) + vh.mItem.realmGet$lowest_price());
        }

        // The discount label shows only when all three hold: discount is not the string "10", the
        // price is not secret, and the layout is large. Otherwise it is hidden, so a recycled view
        // never keeps an old label.
        if (!"10".equals(vh.mItem.realmGet$discount()) && (vh.mItem.realmGet$price_secret() != 1) && mIsLarge) {
            vh.mDiscountView.setText(vh.mItem.realmGet$discount() + ResUtil.getDiscountChar(mContext));
            vh.mDiscountView.setVisibility(View.VISIBLE);
        } else {
            vh.mDiscountView.setVisibility(View.GONE);
        }

        // The best-discount and best-price views are always hidden here, although setData copies
        // best_price and best_discount.
        vh.mBestDiscount.setVisibility(View.GONE);
        vh.mBestPrice.setVisibility(View.GONE);

        vh.mDiscountPrice.setVisibility(View.VISIBLE);
        vh.mOriginalPrice.setVisibility(View.VISIBLE);

        // The buyable overlay is hidden only when is_buyable is exactly 1. Any other value shows
        // it.
        if (vh.mItem.realmGet$is_buyable() == 1) {
            vh.mBuyableLayout.setVisibility(View.GONE);
        } else {
            vh.mBuyableLayout.setVisibility(View.VISIBLE);
        }

        // A count that is empty or the string "0" clears and hides the view. The later
        // onUpdateFavCount call reads the text set here, so this step must run before the
        // favourite state is applied.
        if (!TextUtils.isEmpty(vh.mItem.realmGet$collect_count()) && !String.valueOf(0).equals(vh.mItem.realmGet$collect_count())) {
            vh.mFavCount.setText(vh.mItem.realmGet$collect_count());
            vh.mFavCount.setVisibility(View.VISIBLE);
        } else {
            vh.mFavCount.setText("");
            vh.mFavCount.setVisibility(View.GONE);
        }

        // Both listeners are removed before setChecked. Otherwise setChecked would fire the
        // listener left over from the view's previous item and change that item's state.
        vh.mFav.setOnClickListener(null);
        vh.mFav.setOnCheckedChangeListener(null);
        if (vh.mItem.realmGet$isCheck()) {
            // For a checked item, onUpdateFavCount adds one to the count just shown. For example,
            // a stored collect_count of "7" is displayed as 8.
            vh.mFav.setChecked(true);
            onUpdateFavCount(vh, vh.mItem.realmGet$isCheck());
        } else {
            vh.mFav.setChecked(false);
        }

        // This block runs after the count logic, so in the small layout the favourite count is
        // hidden whatever value it holds.
        if (mIsLarge) {
            vh.mRatingLayout.setVisibility(View.VISIBLE);
            vh.mFavCount.setVisibility(View.VISIBLE);
            vh.mOrderCount.setVisibility(View.VISIBLE);
        } else {
            vh.mRatingLayout.setVisibility(View.GONE);
            vh.mFavCount.setVisibility(View.GONE);
            vh.mOrderCount.setVisibility(View.GONE);
        }

        vh.mFav.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Writes the new state onto the copy in mValues, not onto the source row passed to
                // setData, so it lasts only until the next setData call.
                vh.mItem.realmSet$isCheck(isChecked);
                onUpdateFavCount(vh, isChecked);

                //只有User主動的點選，才會觸發儲存
                if (mListener != null && buttonView.isPressed()) {
                    // The position passed here is the one captured at bind time. It is not looked
                    // up again when the click happens.
                    mListener.onClickFavorite(position, vh.mItem, vh.mItem.realmGet$display_id(), vh.mItem.realmGet$contract_id(), isChecked);
                }
            }
        });

        ResUtil.loadHotSaleCircleIcon(vh.mHotSale, vh.mItem.realmGet$total_bought());

        //評分星星
        if (FormCheckUtil.checkEmptyNull(vh.mItem.realmGet$rating_avg())) {
            vh.mRatingBar.setRating(0);
        } else {
            vh.mRatingBar.setRating(ResUtil.getNormalizeRating(vh.mItem.realmGet$rating_avg()));
        }

        //評論數
        if (!FormCheckUtil.checkEmptyNull(vh.mItem.realmGet$rating_count()) && !String.valueOf(0).equals(vh.mItem.realmGet$rating_count())) {
            vh.mRatingCount.setText("(" + vh.mItem.realmGet$rating_count() + ")");
            vh.mRatingCount.setVisibility(View.VISIBLE);
        } else {
            vh.mRatingCount.setText("");
            vh.mRatingCount.setVisibility(View.GONE);
        }

        vh.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap forwards is_buyable as the first argument and display_id as the product
                // id, along with the bind-time position and mRef.
                if (mListener != null) {
                    mListener.onInteraction(vh.mItem.realmGet$is_buyable(), position, vh.mItem.realmGet$display_id(), vh.mItem.realmGet$contract_id(), mRef);
                }
            }
        });
    }

    /**
     * Works from the number shown in mFavCount rather than from the model. It adds one when
     * checked and subtracts one when unchecked, never going below zero, and hides the view when
     * the result is 0.
     */
    private void onUpdateFavCount(ViewHolder holder, boolean isChecked) {
        // This starting value of 1 matters only when parsing fails.
        int checkCount = 1;
        try {
            // Text that cannot be parsed as a number, such as the empty string left by a hidden
            // count, throws NumberFormatException and lands in the first catch.
            checkCount = Integer.valueOf(holder.mFavCount.getText().toString());
        } catch (NumberFormatException e) {
            //無法解析時，勾選顯示1，取消則隱藏
            if (!isChecked) {
                checkCount = 0;
            }
            if (checkCount == 0) {
                holder.mFavCount.setText("");
                holder.mFavCount.setVisibility(View.GONE);
                return;
            }
            holder.mFavCount.setText(String.valueOf(checkCount));
            holder.mFavCount.setVisibility(View.VISIBLE);
            return;
        } catch (Throwable e) {
            // Any other failure applies the same display rule as the NumberFormatException case,
            // then rethrows the error to the caller.
            if (!isChecked) {
                checkCount = 0;
            }
            if (checkCount == 0) {
                holder.mFavCount.setText("");
                holder.mFavCount.setVisibility(View.GONE);
            } else {
                holder.mFavCount.setText(String.valueOf(checkCount));
                holder.mFavCount.setVisibility(View.VISIBLE);
            }
            throw e;
        }
        // Trace: text "5" with isChecked true gives 6. Text "1" with isChecked false gives 0,
        // which hides the view. Text "0" unchecked stays at 0.
        if (isChecked) {
            checkCount++;
        } else {
            if (checkCount > 0) {
                checkCount--;
            }
        }
        //加上去之後如果是0，應該要隱藏
        if (checkCount != 0) {
            holder.mFavCount.setText(String.valueOf(checkCount));
            holder.mFavCount.setVisibility(View.VISIBLE);
        } else {
            holder.mFavCount.setText("");
            holder.mFavCount.setVisibility(View.GONE);
        }
    }

    private void onBindEmptyView(ViewHolderEmpty holder) {
        final ViewHolderEmpty vh = holder;

        vh.mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back tap always sends the same constant tag to onBack. No null check on
                // mListener is made before the call.
                mListener.onBack(Constant.TAG_TODAY_HOT_DEAL_DAILY_LINK_FROM_HISTORY);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before any setData call, the list reports zero rows.
        if (mValues == null) return 0;
        return mValues.size();
    }

    /**
     * Rebuilds mValues from scratch on every call, so rows not in the new input are dropped. A
     * null or empty input leaves an empty list and still triggers a refresh.
     */
    public void setData(RealmList<History> value) {
        mValues = new ArrayList<>();
        mValues.clear();
        if (value != null && value.size() > 0) {

            for (int i = 0; i < value.size(); i++) {
                History obj = value.get(i);
                String displayId = "";

                // If reading display_id throws, the exception is swallowed and displayId keeps its
                // empty default. The finally block then skips that row.
                try {
                    displayId = obj.realmGet$display_id();
                } catch (Exception e) {
                    // display_id 讀取失敗時維持空字串
                } finally {
                    // Only rows whose display_id FormCheckUtil reports as non-empty are copied.
                    // Others are left out of the list altogether.
                    if (!FormCheckUtil.checkEmptyNull(displayId)) {

                        // A new History is filled field by field. Later writes such as the
                        // favourite toggle then touch only this copy.
                        History copy = new History();
                        copy.realmSet$display_id(obj.realmGet$display_id());
                        copy.realmSet$contract_id(obj.realmGet$contract_id());
                        copy.realmSet$name(obj.realmGet$name());
                        copy.realmSet$discount(obj.realmGet$discount());
                        copy.realmSet$image(obj.realmGet$image());
                        copy.realmSet$msrp(obj.realmGet$msrp());
                        copy.realmSet$lowest_price(obj.realmGet$lowest_price());
                        copy.realmSet$is_buyable(obj.realmGet$is_buyable());
                        copy.realmSet$added_at(obj.realmGet$added_at());
                        copy.realmSet$collect_count(obj.realmGet$collect_count());
                        copy.realmSet$rating_avg(obj.realmGet$rating_avg());
                        copy.realmSet$rating_count(obj.realmGet$rating_count());
                        copy.realmSet$isCheck(obj.realmGet$isCheck());
                        copy.realmSet$isDelete(obj.realmGet$isDelete());
                        copy.realmSet$delete_at(obj.realmGet$delete_at());
                        copy.realmSet$ended_at(obj.realmGet$ended_at());
                        copy.realmSet$userID(obj.realmGet$userID());
                        copy.realmSet$userGUID(obj.realmGet$userGUID());
                        copy.realmSet$total_bought(obj.realmGet$total_bought());
                        copy.realmSet$category(obj.realmGet$category());
                        copy.realmSet$is_adult(obj.realmGet$is_adult());
                        copy.realmSet$price_secret(obj.realmGet$price_secret());
                        copy.realmSet$has_best_coupon(obj.realmGet$has_best_coupon());
                        copy.realmSet$best_price(obj.realmGet$best_price());
                        copy.realmSet$best_discount(obj.realmGet$best_discount());
                        copy.realmSet$effect_box_link(obj.realmGet$effect_box_link());
                        // fallback_link is copied only when it is non-empty. Otherwise the copy
                        // keeps whatever default a new History has.
                        if (!FormCheckUtil.checkEmptyNull(obj.realmGet$fallback_link())) {
                            copy.realmSet$fallback_link(obj.realmGet$fallback_link());
                        }

                        mValues.add(copy);
                    }
                }
            }
        }

        // One full refresh runs after the whole loop, not one per added row.
        notifyDataSetChanged();
    }

    /**
     * Builds the same copies as the RealmList overload. Only the input type and the order of the
     * last few copied fields differ, so any change to the copied fields must be made in both.
     */
    public void setData(RealmResults<History> value) {
        mValues = new ArrayList<>();
        mValues.clear();
        if (value != null && value.size() > 0) {

            for (int i = 0; i < value.size(); i++) {
                History obj = value.get(i);
                String displayId = "";

                try {
                    displayId = obj.realmGet$display_id();
                } catch (Exception e) {
                    // display_id 讀取失敗時維持空字串
                } finally {
                    if (!FormCheckUtil.checkEmptyNull(displayId)) {

                        History copy = new History();
                        copy.realmSet$display_id(obj.realmGet$display_id());
                        copy.realmSet$contract_id(obj.realmGet$contract_id());
                        copy.realmSet$name(obj.realmGet$name());
                        copy.realmSet$discount(obj.realmGet$discount());
                        copy.realmSet$image(obj.realmGet$image());
                        copy.realmSet$msrp(obj.realmGet$msrp());
                        copy.realmSet$lowest_price(obj.realmGet$lowest_price());
                        copy.realmSet$is_buyable(obj.realmGet$is_buyable());
                        copy.realmSet$added_at(obj.realmGet$added_at());
                        copy.realmSet$collect_count(obj.realmGet$collect_count());
                        copy.realmSet$rating_avg(obj.realmGet$rating_avg());
                        copy.realmSet$rating_count(obj.realmGet$rating_count());
                        copy.realmSet$isCheck(obj.realmGet$isCheck());
                        copy.realmSet$isDelete(obj.realmGet$isDelete());
                        copy.realmSet$delete_at(obj.realmGet$delete_at());
                        copy.realmSet$ended_at(obj.realmGet$ended_at());
                        copy.realmSet$userID(obj.realmGet$userID());
                        copy.realmSet$userGUID(obj.realmGet$userGUID());
                        copy.realmSet$total_bought(obj.realmGet$total_bought());
                        copy.realmSet$category(obj.realmGet$category());
                        copy.realmSet$is_adult(obj.realmGet$is_adult());
                        copy.realmSet$price_secret(obj.realmGet$price_secret());
                        copy.realmSet$effect_box_link(obj.realmGet$effect_box_link());
                        copy.realmSet$best_discount(obj.realmGet$best_discount());
                        copy.realmSet$best_price(obj.realmGet$best_price());
                        copy.realmSet$has_best_coupon(obj.realmGet$has_best_coupon());
                        if (!FormCheckUtil.checkEmptyNull(obj.realmGet$fallback_link())) {
                            copy.realmSet$fallback_link(obj.realmGet$fallback_link());
                        }

                        mValues.add(copy);
                    }
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Binding calls methods on every view looked up here, so both card layouts must contain each
     * of these ids. mItem is reassigned on every bind and read by that bind's click listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mProductName;
        public final AppCompatImageView mProductImageView;
        public final TextView mOriginalPrice;
        public final TextView mDiscountPrice;
        public final TextView mDiscountView;
        public final AppCompatImageView mSpecialEffectView;
        public final TextView mBestDiscount;
        public final TextView mBestPrice;
        public final AppCompatCheckBox mFav;
        public final TextView mFavCount;
        public final TextView mOrderCount;
        public final View mBuyableLayout;
        public final AppCompatImageView mHotSale;
        public final View mRatingLayout;
        public final RatingBar mRatingBar;
        public final TextView mRatingCount;
        public History mItem;

        public ViewHolder(View v) {
            super(v);
            mView = v;
            mRatingLayout = v.findViewById(R.id.ratingLayout);
            mProductName = v.findViewById(R.id.productName);
            mOriginalPrice = v.findViewById(R.id.originalPrice);
            mDiscountPrice = v.findViewById(R.id.salePrice);
            mDiscountView = v.findViewById(R.id.discountView);
            mBestDiscount = v.findViewById(R.id.bestDiscount);
            mBestPrice = v.findViewById(R.id.bestPrice);
            mProductImageView = v.findViewById(R.id.productImageView);
            mSpecialEffectView = v.findViewById(R.id.special_effect_view);
            mHotSale = v.findViewById(R.id.hotSale);
            mFav = v.findViewById(R.id.fav);
            mBuyableLayout = v.findViewById(R.id.buyableLayout);
            mRatingBar = v.findViewById(R.id.ratingBar);
            mRatingCount = v.findViewById(R.id.ratingCount);
            mFavCount = v.findViewById(R.id.favCount);
            mOrderCount = v.findViewById(R.id.orderCount);
        }

    }

    /**
     * Holds only the back button. onBindEmptyView wires it to the listener's onBack.
     */
    public class ViewHolderEmpty extends RecyclerView.ViewHolder {
        public final View mView;
        public final Button mBackButton;

        public ViewHolderEmpty(View v) {
            super(v);
            mView = v;
            mBackButton = v.findViewById(R.id.backButton);
        }
    }

    /**
     * Receives card taps, user-made favourite toggles and back presses. The product_id and
     * contract_id arguments carry the item's display_id and contract_id.
     */
    public interface OnAdapterInteractionListener {
        void onInteraction(int isBuy, int position, String product_id, String contract_id, String ref);

        void onClickFavorite(int position, History obj, String product_id, String contract_id, boolean isChecked);

        void onBack(String tag);
    }
}
