/*
 * Shows flash-sale products in a list that always ends with a fixed "see more" cell. getItemCount
 * returns the list size plus one, getItemViewType marks the position equal to the size as type 24,
 * and onCreateViewHolder chooses the layout by that type. Product binding masks secret prices
 * before the sale starts and strikes through the original price. It then picks a sale-progress
 * display from the group status and the sold and total quantities. Product taps and the more cell
 * both call onClickMore with a URL and a tracking beacon. setItems, setIsAdult and setGroupStatus
 * each store their value and redraw every row.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.FlashSaleProductList;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.TimeUtil;

import java.util.ArrayList;

public class FlashSaleProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = FlashSaleProductListAdapter.class.getName();
    private ArrayList<FlashSaleProductList> mValues;
    private OnAdapterInteractionListener mListener;
    /**
     * Adapter-wide adult flag passed to ResUtil.loadProductImage together with each item's own
     * is_adult value.
     */
    private boolean mIsAdult = false;
    private final Context mContext;
    /**
     * Group status starts as "ended" from the constructor. Only the exact value "sneakpeek"
     * changes how rows are bound.
     */
    private String mStauts;
    private boolean mEnableGif = true;

    public FlashSaleProductListAdapter(Context context, OnAdapterInteractionListener mListener, boolean enableGif) {
        // Stores the application context instead of the one passed in, so the adapter holds no
        // reference to the caller's Activity.
        mContext = context.getApplicationContext();
        this.mListener = mListener;
        this.mEnableGif = enableGif;
        this.mStauts = "ended";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View view;
        // Type 24 is the trailing "see more" cell. Every other type gets the product layout.
        if (viewType == 24) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_limit_sale_product_list_more, parent, false);
            vh = new ViewHolderMore(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_limit_sale_product_list, parent, false);
            vh = new ViewHolder(view);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // While mValues is null the count is 1, and position 0 has type 20 because the type check
        // needs a non-null list. A product holder is therefore created, and this guard leaves it
        // unbound.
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
            return 1;
        }
        // The extra cell is the "see more" entry. For example, 5 products give 6 cells: positions
        // 0 to 4 are products and position 5 is the more cell.
        return mValues.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        //最後一格為「查看更多」
        if (mValues != null && mValues.size() == position) {
            return 24;
        } else {
            return 20;
        }
    }

    public void setItems(ArrayList<FlashSaleProductList> values) {
        mValues = values;
        notifyDataSetChanged();
    }

    public void setIsAdult(boolean isAdult) {
        this.mIsAdult = isAdult;
        notifyDataSetChanged();
    }

    public void setGroupStatus(String status) {
        this.mStauts = status;
        notifyDataSetChanged();
    }

    private void onBindItemView(final ViewHolder vh, final int position) {
        if (mValues == null) {
            return;
        }

        if (mValues.size() == 0) {
            return;
        }

        // position is always below mValues.size() here, because the one position equal to the size
        // is routed to the more cell.
        vh.mItem = mValues.get(position);

        ResUtil.loadProductImage(vh.mProductImageView, Uri.parse(vh.mItem.thumbnail), vh.mItem.is_adult, mIsAdult, mEnableGif);

        vh.mOriginalPrice.setText(ResUtil.getDollarSymbol(mContext) + vh.mItem.msrp);

        //尚未開賣的秘密價格以問號顯示
        if (vh.mItem.limited_sale_price_secret == 1 && !TimeUtil.isStart(vh.mItem.limited_sale_starttime)) {
            int len = String.valueOf(vh.mItem.lowest_price).length();
            vh.mDiscountPrice.setText(ResUtil.getDollarSymbol(mContext) + ResUtil.getRepeatString("?", len));
        } else
            vh.mDiscountPrice.setText(ResUtil.getDollarSymbol(mContext) + vh.mItem.lowest_price);

        // Strikethrough is OR-ed into the existing paint flags on every bind. Every product row
        // needs it, so a recycled holder always keeps it.
        vh.mOriginalPrice.setPaintFlags(vh.mOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        vh.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The product URL carries the item's display_id. The beacon counts from 1, so
                    // the first product sends "a_index_fs_1".
                    String url = "https://www.store.example/event/flash-sale?t=app_home_android&first=" + vh.mItem.display_id;
                    String beacon = "a_index_fs_" + (position + 1);

                    mListener.onClickMore(url, beacon);
                }
            }
        });

        // The first string fills description_limit_sale_count with the total limited quantity. The
        // second fills description_already_sold_out with the sold count. Both are built before the
        // branch, even when only one is used.
        String already_soldout_str_format = String.format(mContext.getString(R.string.description_limit_sale_count),
                String.valueOf(vh.mItem.limited_sale_quantity));
        String already_bought_str_format = String.format(mContext.getString(R.string.description_already_sold_out),
                String.valueOf(vh.mItem.limited_sale_quantity_sold));

        // In sneak-peek mode the progress bar is hidden and the status text shows the total
        // limited quantity.
        if ("sneakpeek".equals(mStauts)) {
            vh.mProgressBarLayout.setVisibility(View.GONE);
            vh.mSaleStatus.setText(already_soldout_str_format);
            vh.mSaleStatus.setVisibility(View.VISIBLE);
            vh.mIconLighting.setVisibility(View.GONE);
        } else {
            //設定 ProgressBar
            vh.mProgressBar.setProgress(vh.mItem.limited_sale_meter_bar_value);

            // With nothing sold, the bar stays visible and its label shows the total limited
            // quantity. This check comes first, so a quantity of 0 with 0 sold lands here rather
            // than in the sold-out case.
            if (vh.mItem.limited_sale_quantity_sold == 0) {
                vh.mProgressBarLayout.setVisibility(View.VISIBLE);
                vh.mLimitPercent.setText(already_soldout_str_format);
                vh.mSaleStatus.setVisibility(View.GONE);
                vh.mIconLighting.setVisibility(View.GONE);
            } else if (vh.mItem.limited_sale_quantity_sold == vh.mItem.limited_sale_quantity) {
                vh.mProgressBarLayout.setVisibility(View.GONE);
                vh.mSaleStatus.setText(already_bought_str_format);
                vh.mSaleStatus.setVisibility(View.VISIBLE);
                vh.mIconLighting.setVisibility(View.GONE);
            } else {
                vh.mProgressBarLayout.setVisibility(View.VISIBLE);

                vh.mSaleStatus.setVisibility(View.GONE);
                //小於50
                if (vh.mItem.limited_sale_meter_bar_value < 50) {
                    String already_buy_str_format = String.format(mContext.getString(R.string.description_already_buy),
                            String.valueOf(vh.mItem.limited_sale_quantity_sold));

                    vh.mLimitPercent.setText(already_buy_str_format);
                    vh.mIconLighting.setVisibility(View.GONE);
                } else {
                    //大於等於50
                    vh.mLimitPercent.setText(mContext.getString(R.string.label_limit_sale_sold_out_soon));
                    vh.mIconLighting.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The more cell shows a fixed label and arrow icon. Its tap sends the flash-sale URL without a
     * first parameter, together with the beacon "a_index_fs_all".
     */
    private void onBindMoreView(ViewHolderMore mores) {
        mores.mCatName.setText(R.string.label_see_more);
        mores.mCateImageView.setImageResource(R.drawable.ic_red_circle_right_arrow_48dp);

        //整列被點擊
        mores.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickMore("https://www.store.example/event/flash-sale?t=app_home_android"
                            , "a_index_fs_all");
                }
            }
        });
    }

    /**
     * Listener for taps. Both the product rows and the more cell call onClickMore.
     */
    public interface OnAdapterInteractionListener {
        void onClickProduct(int position, String itemId, String itemName, String itemImage);

        void onClickMore(String url, String beacon);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final View mProgressBarLayout;
        public final View mIconLighting;
        public final ProgressBar mProgressBar;
        public final TextView mLimitPercent;
        public final TextView mOriginalPrice;
        public final TextView mDiscountPrice;
        public final SimpleDraweeView mProductImageView;
        public final TextView mSaleStatus;

        /**
         * Item bound to this holder, reassigned on each bind.
         */
        public FlashSaleProductList mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mProgressBarLayout = view.findViewById(R.id.limitProgressLayout);
            mIconLighting = view.findViewById(R.id.icon_lighting);
            mProgressBar = view.findViewById(R.id.limitProgressBar);
            mLimitPercent = view.findViewById(R.id.limit_percent);
            mOriginalPrice = view.findViewById(R.id.original_price);
            mDiscountPrice = view.findViewById(R.id.discount_price);
            mSaleStatus = view.findViewById(R.id.saleStatus);
            mProductImageView = view.findViewById(R.id.imageView);
        }
    }

    /**
     * Holder for the trailing "see more" cell. It reuses the category_title and imageView ids for
     * its label and arrow.
     */
    public class ViewHolderMore extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mCatName;
        public final ImageView mCateImageView;

        public ViewHolderMore(View view) {
            super(view);
            mView = view;
            mCatName = view.findViewById(R.id.category_title);
            mCateImageView = view.findViewById(R.id.imageView);
        }
    }
}
