/*
 * Shows daily-sale products in a RecyclerView with one extra "see more" cell after the last
 * product. getItemCount adds one position to the list size, and getItemViewType gives that
 * trailing position its own type. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder sends each holder to onBindItemView or onBindMoreView. setItems, setIsAdult and
 * setGroupStatus store state that is read at bind time, then redraw every row. Clicks go to the
 * listener as a link plus a tracking tag.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.DailySaleProductList;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.TimeUtil;

import java.util.ArrayList;

public class DailySaleProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = DailySaleProductListAdapter.class.getName();

    /**
     * Holds the application context rather than the one passed in; it is used for strings and
     * image loading at bind time.
     */
    private final Context mContext;
    /**
     * Stored by reference from setItems. Null means the adapter still reports one position but
     * binds nothing into it.
     */
    private ArrayList<DailySaleProductList> mValues;
    private OnAdapterInteractionListener mListener;
    private boolean mIsAdult = false;
    private boolean mEnableGif = true;
    /**
     * Group status read by every product bind. "sneakpeek" swaps the progress area for a
     * sneak-peek label on all rows. It starts as "ended", which takes the sold-count branches.
     */
    private String mStauts;

    /**
     * enableGif is passed straight to the product image loader on each bind.
     */
    public DailySaleProductListAdapter(Context context, OnAdapterInteractionListener listener, boolean enableGif) {
        mContext = context.getApplicationContext();
        mListener = listener;
        mEnableGif = enableGif;
        mStauts = "ended";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder rtnVh;
        // 24: trailing "see more" item, anything else: product item
        if (viewType == 24) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_limit_sale_product_list_more, parent, false);
            rtnVh = new ViewHolderMore(view);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_limit_sale_product_list, parent, false);
            rtnVh = new ViewHolder(view);
        }

        return rtnVh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With a null list, getItemCount is 1 but getItemViewType returns 20 for position 0, so a
        // product holder is created and left unbound here.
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
        // For example, 5 products give 6 positions: 0 to 4 are products and 5 is the "see more"
        // cell.
        return mValues.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // the position right after the last product is the "see more" item
        if (mValues != null && mValues.size() == position) {
            return 24;
        } else {
            return 20;
        }
    }

    /**
     * The list is kept by reference, so later changes to it only show after another notify call.
     */
    public void setItems(ArrayList<DailySaleProductList> values) {
        mValues = values;
        notifyDataSetChanged();
    }

    public void setIsAdult(boolean isAdult) {
        mIsAdult = isAdult;
        notifyDataSetChanged();
    }

    public void setGroupStatus(String status) {
        mStauts = status;
        notifyDataSetChanged();
    }

    private void onBindItemView(final ViewHolder vh, final int position) {
        if (mValues == null) {
            return;
        }

        // An empty list makes position 0 the "see more" type, so this guard only catches a list
        // emptied without a notify.
        if (mValues.size() == 0) {
            return;
        }

        // The trailing cell comes after all products, so an adapter position maps directly to a
        // list index.
        vh.mItem = mValues.get(position);

        ResUtil.loadProductListImage(mContext, vh.mProductImageView,
                Uri.parse(vh.mItem.thumbnail), vh.mItem.is_adult, mIsAdult, mEnableGif, false);

        vh.mOriginalPrice.setText(ResUtil.getDollarSymbol(mContext) + vh.mItem.msrp);
        // A secret price is masked until the sale starts: the currency symbol is followed by '?'
        // repeated once per digit of lowest_price, so 1299 gives four marks. After the start time
        // the real price or coupon text shows.
        if (vh.mItem.daily_sale_price_secret == 1 && !TimeUtil.isStart(vh.mItem.daily_sale_starttime)) {
            int length = String.valueOf(vh.mItem.lowest_price).length();
            vh.mDiscountPrice.setText(ResUtil.getDollarSymbol(mContext) + ResUtil.getRepeatString("?", length));
        } else {
            if (vh.mItem.prefix == 1) {
                vh.mDiscountPrice.setText(vh.mItem.coupon_text);
            } else {
                vh.mDiscountPrice.setText(ResUtil.getDollarSymbol(mContext) + vh.mItem.lowest_price);
            }
        }

        // Both branches set visibility because holders are recycled. The strike-through flag is
        // ORed in and never cleared, and that is harmless because prefix 1 hides the view.
        if (vh.mItem.prefix == 1) {
            vh.mOriginalPrice.setVisibility(View.GONE);
        } else {
            vh.mOriginalPrice.setVisibility(View.VISIBLE);
            vh.mOriginalPrice.setPaintFlags(vh.mOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // position is captured at bind time, while the item is read from the holder when the click
        // happens. The listener gets a 1-based position, so row 0 reports 1 with tag
        // "a_index_fs_1".
        vh.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    String link = Constant.TAG_FLASH_SALE_LINK + "&first=" + vh.mItem.display_id;
                    mListener.onClickProduct(position + 1, link,
                            "a_index_fs_" + (position + 1));
                }
            }
        });

        // Every row hides the lighting icon and draws a full progress bar; only the text beside it
        // changes.
        vh.mIconLighting.setVisibility(View.GONE);
        vh.mProgressBar.setProgress(100);

        // Both strings are formatted on every bind even though at most one is shown.
        String description_sold_ouot =
                String.format(mContext.getString(R.string.description_already_sold_out),
                        String.valueOf(vh.mItem.daily_sale_quantity_sold));

        String description_already_buy =
                String.format(mContext.getString(R.string.description_already_buy),
                        String.valueOf(vh.mItem.daily_sale_quantity_sold));

        // Order matters: sneak-peek status wins over any sold count. After that, zero sold shows
        // the start label, sold equal to quantity shows sold out, and anything else shows the
        // bought count.
        if ("sneakpeek".equals(mStauts)) {
            vh.mProgressBarLayout.setVisibility(View.GONE);
            vh.mSaleStatus.setText(mContext.getString(R.string.button_sneakpeek));
            vh.mSaleStatus.setVisibility(View.VISIBLE);
        } else if (vh.mItem.daily_sale_quantity_sold == 0) {
            vh.mProgressBarLayout.setVisibility(View.VISIBLE);
            vh.mSaleStatus.setVisibility(View.GONE);
            vh.mLimitPercent.setText(mContext.getString(R.string.label_daily_sale_start));
        } else if (vh.mItem.daily_sale_quantity_sold == vh.mItem.daily_sale_quantity) {
            vh.mProgressBarLayout.setVisibility(View.GONE);
            vh.mSaleStatus.setText(description_sold_ouot);
            vh.mSaleStatus.setVisibility(View.VISIBLE);
        } else {
            vh.mProgressBarLayout.setVisibility(View.VISIBLE);
            vh.mSaleStatus.setVisibility(View.GONE);
            vh.mLimitPercent.setText(description_already_buy);
        }
    }

    /**
     * Fills the fixed trailing cell. It ignores the list and always links to the full flash-sale
     * page with tag "a_index_fs_all".
     */
    private void onBindMoreView(ViewHolderMore vh) {
        vh.mCatName.setText(R.string.label_see_more);
        vh.mCateImageView.setImageResource(R.drawable.ic_red_circle_right_arrow_48dp);

        vh.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickMore(Constant.TAG_FLASH_SALE_LINK, "a_index_fs_all");
                }
            }
        });
    }

    public interface OnAdapterInteractionListener {
        void onClickProduct(int position, String url, String tagValue);

        void onClickMore(String url, String tagValue);
    }

    /**
     * mItem is reassigned on each bind, so a click on a recycled row reads the item bound last.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final AppCompatImageView mProductImageView;
        public final TextView mOriginalPrice;
        public final TextView mDiscountPrice;
        public final View mProgressBarLayout;
        public final ProgressBar mProgressBar;
        public final View mIconLighting;
        public final TextView mLimitPercent;
        public final TextView mSaleStatus;
        public DailySaleProductList mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mProductImageView = view.findViewById(R.id.imageview_product_image);

            mProgressBarLayout = view.findViewById(R.id.progressbar_layout);
            mIconLighting = view.findViewById(R.id.icon_lighting);
            mProgressBar = view.findViewById(R.id.progressbar);
            mLimitPercent = view.findViewById(R.id.imageview_limit_percent);

            mOriginalPrice = view.findViewById(R.id.textview_original_price);
            mDiscountPrice = view.findViewById(R.id.textview_discount_price);
            mSaleStatus = view.findViewById(R.id.imageview_sale_status);
        }
    }

    /**
     * Holder for the trailing cell; it keeps the title, icon and root view set by onBindMoreView.
     */
    public class ViewHolderMore extends RecyclerView.ViewHolder {
        public final TextView mCatName;
        public final ImageView mCateImageView;
        public final View mView;

        public ViewHolderMore(View itemView) {
            super(itemView);
            mView = itemView;
            mCatName = itemView.findViewById(com.dradadex.projectx.R.id.category_title);
            mCateImageView = itemView.findViewById(R.id.imageview_product_image);
        }
    }
}
