/*
 * Shows locally stored favorites as grid cards in a RecyclerView. setData copies each Realm
 * Favorite into a FavoriteModel list, and onBindViewHolder fills one card from that list: image,
 * struck-through list price, a masked or plain price, the best coupon price, discount, rating,
 * buyable overlay and favorite count. The two check boxes on a card mirror each other and write
 * the checked state back into the model. User taps on a box, taps on the card and taps on
 * unbuyable items are reported through OnAdapterInteractionListener. setIsAdult changes how images
 * are loaded and rebinds every row.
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
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.Favorite;
import com.fensavel.pinecone.model.FavoriteModel;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.ResUtil;

import io.realm.RealmList;

import java.util.ArrayList;

public class FavoriteLocalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Application context taken from the one passed in, used for image loading, strings and the
     * currency symbol.
     */
    private final Context mContext;
    private final GridLayoutManager mGridLayoutManager;
    /**
     * Passed to image loading together with each item's is_adult flag; changed only through
     * setIsAdult, which rebinds all rows.
     */
    private boolean mIsAdult = false;
    /**
     * Set once from the constructor's bGif argument and passed to every product image load.
     */
    private boolean mEnableGif = true;
    /**
     * Null until setData is first called; getItemCount reports 0 for null or empty.
     */
    private ArrayList<FavoriteModel> mValues;
    private OnAdapterInteractionListener mListener;

    public FavoriteLocalListAdapter(Context context, RecyclerView recyclerView, OnAdapterInteractionListener listener, boolean bGif) {
        mContext = context.getApplicationContext();
        mListener = listener;
        mEnableGif = bGif;

        // The RecyclerView must already have a GridLayoutManager: any other manager fails the cast
        // with ClassCastException, and a null manager throws NullPointerException at
        // setSpanSizeLookup.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        mGridLayoutManager = layoutManager;
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Maps view type to span count; since getItemViewType always returns 20, every
                // card takes one span.
                switch (getItemViewType(position)) {
                    case 12:
                        return 2; // size of item
                    case 20:
                        return 1; // size of item
                    default:
                        return -1;
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same card layout.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_favorite_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holderV, int position) {
        if (holderV == null) {
            return;
        }
        // Rows are bound only once setData has supplied a list.
        if (holderV instanceof ViewHolder && mValues != null) {
            final ViewHolder vh = (ViewHolder) holderV;
            onBindItemView(vh, position);
        }
    }

    public void setIsAdult(boolean isAdult) {
        // Rebinds every row so images are reloaded with the new setting.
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

        // The holder keeps the model so the listeners set below can read and update it after
        // binding.
        vh.mItem = mValues.get(position);

        ResUtil.loadProductListImage(mContext, vh.mProductImageView, Uri.parse(vh.mItem.image),
                vh.mItem.is_adult, mIsAdult, mEnableGif, true);

        // The effect overlay is hidden when the link is empty or null, which also clears an
        // overlay left on a recycled holder.
        if (FormCheckUtil.checkEmptyNull(vh.mItem.effect_box_link)) {
            vh.mSpecialEffectView.setVisibility(View.GONE);
        }
        else {
            vh.mSpecialEffectView.setVisibility(View.VISIBLE);
            ResUtil.loadImageFromUri(vh.mSpecialEffectView, Uri.parse(vh.mItem.effect_box_link));
        }

        vh.mProductName.setText(vh.mItem.name);

// 添加刪除線
        vh.mOriginalPrice.setText(ResUtil.getDollarSymbol(mContext) + vh.mItem.msrp);
        // OR adds strike-through while keeping the existing paint flags, so repeating it on a
        // recycled view changes nothing.
        vh.mOriginalPrice.setPaintFlags(vh.mOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // if the price is secret, display ???
        if (vh.mItem.price_secret == 1) {
            // The mask has as many question marks as the price has characters, e.g. lowest_price
            // 1299 gives four question marks after the currency symbol.
            int len = String.valueOf(vh.mItem.lowest_price).length();
            vh.mDiscountPrice.setText(ResUtil.getDollarSymbol(mContext) + ResUtil.getRepeatString("?", len));
        }
        else {
            vh.mDiscountPrice.setText(ResUtil.getDollarSymbol(mContext) + vh.mItem.lowest_price);
        }

        // show the discount only when it isn't "10" and the price isn't secret
        if (!"10".equals(vh.mItem.discount) && (vh.mItem.price_secret != 1)) {
            // The discount text is followed by a localized discount character from ResUtil.
            vh.mDiscountView.setText(vh.mItem.discount + ResUtil.getDiscountChar(mContext));
            vh.mDiscountView.setVisibility(View.VISIBLE);
        }
        else {
            vh.mDiscountView.setVisibility(View.GONE);
        }

        // With a best coupon, the best discount and best price replace the normal prices;
        // INVISIBLE rather than GONE keeps the space the normal prices take in the layout.
        if (vh.mItem.has_best_coupon == 1) {
            vh.mBestDiscount.setVisibility(View.VISIBLE);
            vh.mBestPrice.setVisibility(View.VISIBLE);
            vh.mBestDiscount.setText(vh.mItem.best_discount + mContext.getString(R.string.label_product_daily_sale_price));
            vh.mBestPrice.setText(ResUtil.getDollarSymbol(mContext) + vh.mItem.best_price);

            vh.mDiscountPrice.setVisibility(View.INVISIBLE);
            vh.mOriginalPrice.setVisibility(View.INVISIBLE);
        }
        else {
            vh.mBestDiscount.setVisibility(View.GONE);
            vh.mBestPrice.setVisibility(View.GONE);

            vh.mDiscountPrice.setVisibility(View.VISIBLE);
            vh.mOriginalPrice.setVisibility(View.VISIBLE);
        }

        // The overlay shows whenever is_buyable is anything other than 1.
        if (vh.mItem.is_buyable == 1) {
            vh.mBuyableLayout.setVisibility(View.GONE);
        }
        else {
            vh.mBuyableLayout.setVisibility(View.VISIBLE);
        }

        // favorite count
        if (TextUtils.isEmpty(vh.mItem.collect_count) ||
                String.valueOf(0).equals(vh.mItem.collect_count)) {
            vh.mFavCount.setText("");
            vh.mFavCount.setVisibility(View.GONE);
        }
        else {
            vh.mFavCount.setText(vh.mItem.collect_count);
            vh.mFavCount.setVisibility(View.VISIBLE);
        }

        // Listeners from a previous bind are removed first, so restoring the model's state on a
        // recycled holder does not fire old listeners or report a click.
        vh.mCheckBox.setOnClickListener(null);
        vh.mFav.setOnClickListener(null);
        vh.mCheckBox.setOnCheckedChangeListener(null);
        vh.mFav.setOnCheckedChangeListener(null);

        if (vh.mItem.is_check) {
            vh.mCheckBox.setChecked(true);
            vh.mFav.setChecked(true);
            // When the model is checked, the shown count is raised by one, e.g. collect_count "5"
            // with is_check true shows 6.
            onUpdateFavCount(vh, vh.mItem.is_check);
        }
        else {
            vh.mCheckBox.setChecked(false);
            vh.mFav.setChecked(false);
        }

        // Top box: updates the model, mirrors the state onto mFav and adjusts the count. mFav's
        // listener then only sets this box to the state it already has, which fires no further
        // change.
        vh.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                vh.mItem.is_check = isChecked;
                vh.mFav.setChecked(isChecked);
                onUpdateFavCount(vh, isChecked);
                // isPressed separates a user tap from programmatic setChecked calls, so only taps
                // reach the listener; the final false marks the top box as the source.
                if (mListener != null && view.isPressed()) {
                    mListener.onClickFavorite(position, vh.mItem.display_id, vh.mItem.contract_id, isChecked, false);
                }
            }
        });

        // This box does not adjust the count itself: when the state changes, its setChecked on
        // mCheckBox fires the top box's listener, which adjusts the count once and, not being
        // pressed, reports nothing.
        vh.mFav.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                vh.mItem.is_check = isChecked;
                vh.mCheckBox.setChecked(isChecked);
                if (mListener != null && view.isPressed()) {
                    mListener.onClickFavorite(position, vh.mItem.display_id, vh.mItem.contract_id, isChecked, true);
                }
            }
        });

        // The hot-sale icon is chosen by ResUtil from total_bought.
        ResUtil.loadHotSaleCircleIcon(vh.mHotSale, vh.mItem.total_bought);

        // An empty or null average shows zero stars; otherwise ResUtil turns the string into a
        // rating value.
        if (FormCheckUtil.checkEmptyNull(vh.mItem.rating_avg)) {
            vh.mRatingBar.setRating(0.0f);
        }
        else {
            vh.mRatingBar.setRating(ResUtil.getNormalizeRating(vh.mItem.rating_avg));
        }

        if (TextUtils.isEmpty(vh.mItem.rating_count) ||
                String.valueOf(0).equals(vh.mItem.rating_count)) {
            vh.mRatingCount.setText("");
            vh.mRatingCount.setVisibility(View.GONE);
        }
        else {
            // The count is wrapped in parentheses, e.g. "12" shows as (12).
            vh.mRatingCount.setText("(" + vh.mItem.rating_count + ")");
            vh.mRatingCount.setVisibility(View.VISIBLE);
        }

        // A card tap opens the product when is_buyable is 1, passing whether a best price exists
        // (best_price other than -1) and whether an effect link is set; otherwise the fallback
        // link is handed on. Both calls use the same event prefix.
        vh.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View mView) {
                if (mListener != null) {
                    if (vh.mItem.is_buyable == 1) {
                        mListener.onInteraction(vh.mItem.is_buyable,
                                position,
                                vh.mItem.display_id,
                                "a_favorite_",
                                vh.mItem.best_price != -1,
                                !(FormCheckUtil.checkEmptyNull(vh.mItem.effect_box_link)));
                    }
                    else {
                        mListener.onFallback(vh.mItem.fallback_link,
                                "a_favorite_");
                    }
                }
            }
        });
    }

    /**
     * Reads the count shown in mFavCount and moves it by one: checking adds one, unchecking
     * subtracts one but never goes below zero, e.g. shown 3 and unchecked gives 2. A result of
     * zero hides the label.
     */
    private void onUpdateFavCount(ViewHolder vh, boolean isChecked) {
        int count = 1;
        try {
            // A hidden label has empty text, which fails to parse; the catch below then shows 1
            // when checked and hides the label when unchecked.
            count = Integer.valueOf(vh.mFavCount.getText().toString());
        }
        catch (NumberFormatException n) {
            // the shown count isn't a number: start over from the checked state
            count = isChecked ? 1 : 0;
            if (count == 0) {
                vh.mFavCount.setText("");
                vh.mFavCount.setVisibility(View.GONE);
            }
            else {
                vh.mFavCount.setText(String.valueOf(count));
                vh.mFavCount.setVisibility(View.VISIBLE);
            }
            return;
        }
        catch (Throwable t) {
            // Any other failure sets the same fallback display before the throwable is rethrown to
            // the caller.
            count = isChecked ? 1 : 0;
            if (count == 0) {
                vh.mFavCount.setText("");
                vh.mFavCount.setVisibility(View.GONE);
            }
            else {
                vh.mFavCount.setText(String.valueOf(count));
                vh.mFavCount.setVisibility(View.VISIBLE);
            }
            throw t;
        }
        count = isChecked ? count + 1 : (count > 0 ? count - 1 : count);
        if (count == 0) {
            vh.mFavCount.setText("");
            vh.mFavCount.setVisibility(View.GONE);
        }
        else {
            vh.mFavCount.setText(String.valueOf(count));
            vh.mFavCount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        if (mValues == null || (mValues != null && mValues.size() == 0)) {
            return 0;
        }
        else {
            return mValues.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // One view type for every position; the span lookup gives it one span.
        return 20;
    }

    public void setData(RealmList<Favorite> list) {
        // Each call replaces the list with fresh models, and is_check is not copied from Favorite,
        // so each model starts with FavoriteModel's own value for it.
        mValues = new ArrayList<>();
        mValues.clear();
        // A null or empty list leaves the adapter with an empty list, so the grid is cleared.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Favorite favorite = list.get(i);
                FavoriteModel favoriteModel = new FavoriteModel();
                favoriteModel.display_id = favorite.realmGet$display_id();
                favoriteModel.contract_id = favorite.realmGet$contract_id();
                favoriteModel.name = favorite.realmGet$name();
                favoriteModel.discount = favorite.realmGet$discount();
                favoriteModel.image = favorite.realmGet$image();
                favoriteModel.msrp = favorite.realmGet$msrp();
                favoriteModel.total_bought = favorite.realmGet$total_bought();
                favoriteModel.lowest_price = favorite.realmGet$lowest_price();
                favoriteModel.is_buyable = favorite.realmGet$is_buyable();
                favoriteModel.added_at = favorite.realmGet$added_at();
                favoriteModel.collect_count = favorite.realmGet$collect_count();
                favoriteModel.category = favorite.realmGet$category();
                favoriteModel.rating_avg = favorite.realmGet$rating_avg();
                favoriteModel.rating_count = favorite.realmGet$rating_count();
                favoriteModel.is_adult = favorite.realmGet$is_adult();
                favoriteModel.price_secret = favorite.realmGet$price_secret();
                favoriteModel.best_price = favorite.realmGet$best_price();
                favoriteModel.best_discount = favorite.realmGet$best_discount();
                favoriteModel.has_best_coupon = favorite.realmGet$has_best_coupon();
                favoriteModel.effect_box_link = favorite.realmGet$effect_box_link();
                // fallback_link is copied only when non-empty; otherwise the model keeps its own
                // default.
                if (!FormCheckUtil.checkEmptyNull(favorite.realmGet$fallback_link())) {
                    favoriteModel.fallback_link = favorite.realmGet$fallback_link();
                }
                mValues.add(favoriteModel);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the card's child views, looked up once per inflated card, plus the model currently
     * bound, which the click and check listeners read.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mProductName;
        public final TextView mOriginalPrice;
        public final TextView mDiscountPrice;
        public final TextView mDiscountView;
        public final TextView mBestDiscount;
        public final TextView mBestPrice;
        public final AppCompatImageView mProductImageView;
        public final AppCompatImageView mSpecialEffectView;
        public final AppCompatImageView mHotSale;
        public final AppCompatCheckBox mCheckBox;
        public final AppCompatCheckBox mFav;
        public final View mBuyableLayout;
        public final RatingBar mRatingBar;
        public final TextView mRatingCount;
        public final TextView mFavCount;
        public FavoriteModel mItem;

        public ViewHolder(View v) {
            super(v);
            mView = v;
            mProductName = v.findViewById(R.id.productName);
            mOriginalPrice = v.findViewById(R.id.originalPrce);
            mDiscountPrice = v.findViewById(R.id.discountPrice);
            mDiscountView = v.findViewById(R.id.discount);
            mBestDiscount = v.findViewById(R.id.best_discount);
            mBestPrice = v.findViewById(R.id.best_price);
            mProductImageView = v.findViewById(R.id.order_image);
            mSpecialEffectView = v.findViewById(R.id.special_effect);
            mHotSale = v.findViewById(R.id.hot_sale);
            mCheckBox = v.findViewById(R.id.favTopBtn);
            mFav = v.findViewById(R.id.fav);
            mBuyableLayout = v.findViewById(R.id.buyableLayout);
            mRatingBar = v.findViewById(R.id.ratingBar);
            mRatingCount = v.findViewById(R.id.ratingCount);
            mFavCount = v.findViewById(R.id.favCount);
        }
    }

    /**
     * Callbacks to the hosting screen. onInteraction's first argument is the item's is_buyable
     * value, which is 1 on every call from this adapter; onClickFavorite's last flag is true for
     * the heart box and false for the top box.
     */
    public interface OnAdapterInteractionListener {
        void onInteraction(int result,
                           int position,
                           String display_id,
                           String eventData,
                           boolean bShowBestPrice,
                           boolean bShowEffect);

        void onClickFavorite(int position,
                             String display_id,
                             String contract_id,
                             boolean checked,
                             boolean isFavoriteButton);

        void onFallback(String link, String eventData);
    }
}
