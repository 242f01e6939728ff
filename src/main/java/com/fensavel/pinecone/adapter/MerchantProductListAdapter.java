/*
 * Shows a list of products in a grid RecyclerView and asks for more data as the user nears the
 * end. The constructor takes over the RecyclerView's GridLayoutManager and installs a span lookup
 * and a scroll listener on it. The scroll listener calls OnLoadMoreListener once and then stays
 * quiet until setLoaded is called, so the caller must call setLoaded after each page arrives.
 * setItems supplies the list, and binding fills each row's image, prices, badges, rating and
 * favorite count. Taps on a row or its favorite box go to OnAdapterInteractionListener, and the
 * favorite box also updates the shown count in place.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.listener.OnLoadMoreListener;
import com.fensavel.pinecone.model.ProductList;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;

public class MerchantProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = MerchantProductListAdapter.class.getName();

    /**
     * Holds the application context taken in the constructor, so the adapter keeps no reference to
     * the context that was passed in.
     */
    private final Context mContext;
    private ArrayList<ProductList> mValues;
    private final GridLayoutManager mGridLayoutManager;

    private OnLoadMoreListener onLoadMoreListener;
    private OnAdapterInteractionListener mListener;

    /**
     * True from the moment a load-more request is sent until setLoaded clears it; while it is true
     * the scroll listener sends no further requests.
     */
    private boolean isLoading = false;
    private boolean mIsAdult = false;
    private int previousTotal = 0;
    private boolean mEnableGif = true;
    private String mRef;

    private int firstVisibleItem, lastVisibleItem, totalItemCount;

    /**
     * Caches the child views of one item_product_list row; mItem is set on each bind and is what
     * the row's click and favorite listeners read.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final RatingBar mRatingBar;
        public final TextView mProductName;
        public final TextView mOriginalPrice;
        public final TextView mDiscountPrice;
        public final TextView mDiscountView;
        public final SimpleDraweeView mProductImageView;
        public final View mSoldOut;
        public final SimpleDraweeView mHotSale;
        public final TextView mRatingCount;
        public final TextView mFavCount;
        public final AppCompatCheckBox mFavBtn;
        public ProductList mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mRatingBar = view.findViewById(R.id.ratingBar);
            mProductName = view.findViewById(R.id.product_name);
            mOriginalPrice = view.findViewById(R.id.original_price);
            mDiscountPrice = view.findViewById(R.id.discount_price);
            mDiscountView = view.findViewById(R.id.discount);
            mProductImageView = view.findViewById(R.id.imageView);
            mSoldOut = view.findViewById(R.id.soldOutLayout);
            mHotSale = view.findViewById(R.id.hotSale);
            mRatingCount = view.findViewById(R.id.ratingCount);
            mFavCount = view.findViewById(R.id.favCount);
            mFavBtn = view.findViewById(R.id.favorite);
        }
    }

    public interface OnAdapterInteractionListener {
        void onClickProduct(int position, String productId, String ref);
        void onClickFav(ProductList product, boolean isChecked);
    }

    public MerchantProductListAdapter(Context context, RecyclerView rView, OnAdapterInteractionListener listener, boolean enableGif, String ref) {
        mContext = context.getApplicationContext();
        mListener = listener;
        mEnableGif = enableGif;
        mRef = ref;

        // The RecyclerView must already have a GridLayoutManager or this cast fails; both the span
        // lookup and the scroll checks below depend on it.
        mGridLayoutManager = (GridLayoutManager)rView.getLayoutManager();
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // In a vertical grid, view type 20 takes one column and type 22 takes two; because
                // getItemViewType returns 20 for every position, each product takes one column.
                if(mGridLayoutManager.getOrientation() != RecyclerView.HORIZONTAL) {
                    switch (getItemViewType(position)) {
                        case 20:
                            return 1;
                        case 22:
                            return 2;
                        default:
                            return -1;
                    }
                }else{
                    return 1;
                }
            }
        });

        rView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = mGridLayoutManager.getItemCount();
                firstVisibleItem = mGridLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = mGridLayoutManager.findLastVisibleItemPosition();

                // Requests more when the first visible row is within 12 positions of the end, e.g.
                // 40 items with row 28 first visible gives 28 + 12 >= 40. isLoading is set even
                // when no listener is registered, so no request goes out until setLoaded is
                // called.
                if (!isLoading && (firstVisibleItem + 12) >= totalItemCount) {
                    if (onLoadMoreListener != null)
                        onLoadMoreListener.onLoadMore();

                    isLoading = true;
                }
            }
        });
    }

    /**
     * Create item view and launch view holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should update the
     * contents of the itemView to reflect the item at the given position.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast below holds because onCreateViewHolder only ever creates this class's
        // ViewHolder.
        if(holder == null || mValues == null) return;

        onBindItemView((ViewHolder) holder, position);
    }

    /**
     * Return the item value quantity
     */
    @Override
    public int getItemCount() {
        return mValues == null ? 0 : mValues.size();
    }

    /**
     * Set the adapter's values to display.
     */
    public void setItems(ArrayList<ProductList> productList) {
        // Keeps the given list itself and rebinds every row; until this is called, getItemCount
        // returns 0 and nothing is shown.
        mValues = productList;
        this.notifyDataSetChanged();
    }

    public void setIsAdult(boolean isAdult) {
        // Rebinds every row so that product images are loaded again with the new adult flag.
        mIsAdult = isAdult;
        this.notifyDataSetChanged();
    }

    /**
     * Invoked by {@link #onBindViewHolder(RecyclerView.ViewHolder, int)} to bind the product
     * at the given position to the item view.
     *
     * @param holder itemView
     * @param position position in list
     */
    private void onBindItemView(final ViewHolder holder, final int position) {
        if(mValues == null) return;
        if(mValues.size() == 0) return;

        holder.mItem = mValues.get(position);

        //Load product image
        ResUtil.loadProductImage(mContext, holder.mProductImageView, Uri.parse(holder.mItem.image), holder.mItem.is_adult, mIsAdult, mEnableGif);

        // Set product discount
        if("10".equals(holder.mItem.discount))
            holder.mDiscountView.setVisibility(View.GONE);
        else{
            // Any discount other than the exact string "10" is shown with ResUtil's discount
            // character appended; "10" hides the badge.
            holder.mDiscountView.setText(holder.mItem.discount + ResUtil.getDiscountChar(mContext));
            holder.mDiscountView.setVisibility(View.VISIBLE);
        }

        // Set product name
        holder.mProductName.setText(holder.mItem.name);

        // Set original price
        holder.mOriginalPrice.setText(ResUtil.getDollarSymbol(mContext) + holder.mItem.msrp);

        // Set product price
        holder.mDiscountPrice.setText(ResUtil.getDollarSymbol(mContext) + holder.mItem.lowest_price);
        // Adds strike-through to whatever paint flags the view already has, so rebinding a
        // recycled row leaves the flag set without stacking anything.
        holder.mOriginalPrice.setPaintFlags(holder.mOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Set product hot
        if(holder.mItem.total_bought > 1000) {

            // Counts above 10000 get the ten-thousand badge and counts above 1000 get the thousand
            // badge; e.g. 5000 shows the thousand badge, while exactly 1000 shows none.
            if (holder.mItem.total_bought > 10000)
                holder.mHotSale.setActualImageResource(R.drawable.img_tenthousand_48dp);
            else
                holder.mHotSale.setActualImageResource(R.drawable.img_thousand_48dp);

            holder.mHotSale.getHierarchy().setBackgroundImage(mContext.getResources().getDrawable(R.color.white));

            holder.mHotSale.setVisibility(View.VISIBLE);
        }else{
            holder.mHotSale.setVisibility(View.GONE);
        }

        // Set sold-out status
        if(holder.mItem.total_remaining > 0) {
            holder.mSoldOut.setVisibility(View.GONE);
        }else{
            // The sold-out overlay appears when total_remaining is zero or below.
            holder.mSoldOut.setVisibility(View.VISIBLE);
        }

        // Register a callback to be invoked when product is clicked
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is the one captured at bind time; the callback also receives the
                // product's display_id and the ref given to the constructor.
                if (mListener != null && holder.mItem != null) {
                    // Notify the product in the adapter has been clicked
                    mListener.onClickProduct(position, holder.mItem.display_id, mRef);
                }
            }
        });

        // A rating average that FormCheckUtil judges empty or null shows zero stars; otherwise
        // ResUtil normalizes the value for the bar.
        if(FormCheckUtil.checkEmptyNull(holder.mItem.rating_avg))
            holder.mRatingBar.setRating(0.0f);
        else{
            // product rating value
            holder.mRatingBar.setRating(ResUtil.getNormalizeRating(holder.mItem.rating_avg));
        }

        // Set product rating count
        if(TextUtils.isEmpty(holder.mItem.rating_count) || String.valueOf(0).equals(holder.mItem.rating_count)) {
            // A missing count or the string "0" hides the rating count; any other value is shown
            // in parentheses, e.g. "(12)".
            holder.mRatingCount.setText("");
            holder.mRatingCount.setVisibility(View.GONE);
        }else {
            // product rating count
            holder.mRatingCount.setText("(" + holder.mItem.rating_count + ")");
            holder.mRatingCount.setVisibility(View.VISIBLE);
        }

        // Set favorite count
        if(TextUtils.isEmpty(holder.mItem.collect_count) || String.valueOf(0).equals(holder.mItem.collect_count)) {
            // The favorite count follows the same rule but is shown without parentheses.
            holder.mFavCount.setText("");
            holder.mFavCount.setVisibility(View.GONE);
        }else {
            // product favorite count
            holder.mFavCount.setText(holder.mItem.collect_count);
            holder.mFavCount.setVisibility(View.VISIBLE);
        }

        // Set favorite check button status to init
        holder.mFavBtn.setOnCheckedChangeListener(null);
        // The old listener is removed first because setChecked fires it; otherwise this line would
        // run the previous listener, changing the count and calling onClickFav as if the user had
        // tapped.
        holder.mFavBtn.setChecked(holder.mItem.isCheck);
        // When the product is already checked, the count just bound is passed to onUpdateFavCount,
        // which adds one to it, e.g. a stored "4" is shown as "5".
        if(holder.mItem.isCheck)
            onUpdateFavCount(holder, holder.mItem.isCheck);

        holder.mFavBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the new state on the item, so the box is restored from it when the row is
                // bound again.
                holder.mItem.isCheck = isChecked;
                onUpdateFavCount(holder, isChecked);
                // Notify the favorite in the adapter has been clicked
                if(mListener != null) mListener.onClickFav(holder.mItem, isChecked);
            }
        });
    }

    /**
     * Moves the favorite count shown in the row by one, reading the current value back from the
     * TextView rather than from the item.
     */
    private void onUpdateFavCount(final ViewHolder holder, boolean isCheck) {
        int favNumber = 1;
        try{
            // A hidden count has empty text, which fails to parse; the catch then shows 1 if
            // checked and hides the count if not.
            favNumber = Integer.valueOf(holder.mFavCount.getText().toString());
        }catch (NumberFormatException e){
            // No count shown yet: show 1 when checked, hide otherwise
            if(!isCheck) favNumber = 0;
            if(favNumber == 0) {
                holder.mFavCount.setText("");
                holder.mFavCount.setVisibility(View.GONE);
            }else {
                holder.mFavCount.setText(String.valueOf(favNumber));
                holder.mFavCount.setVisibility(View.VISIBLE);
            }
            return;
        }

        // Unchecking never goes below zero; e.g. "5" checked becomes 6, and "1" unchecked becomes
        // 0, which hides the view.
        if(isCheck) favNumber += 1;
        else if(favNumber > 0) favNumber -= 1;

        if(favNumber == 0) {
            holder.mFavCount.setText("");
            holder.mFavCount.setVisibility(View.GONE);
        }else {
            holder.mFavCount.setText(String.valueOf(favNumber));
            holder.mFavCount.setVisibility(View.VISIBLE);
        }
    }

    public void setLoaded() {
        // Must be called after each load-more finishes, or the scroll listener never requests
        // another page.
        isLoading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Every position reports type 20, which the span lookup maps to one column.
     */
    @Override
    public int getItemViewType(int position) {
        // Every row is a product item
        return 20;
    }
}
