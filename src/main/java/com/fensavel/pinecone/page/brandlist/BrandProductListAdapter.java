/*
 * Lists a merchant's products, capping them at ten product rows and adding a trailing see-more row
 * when there are more. getItemCount and getItemViewType apply the same size test, and
 * onCreateViewHolder picks the layout and holder class from the resulting type. Product rows show
 * the image, discount badge, prices, coupon tag, sales icon, video marker and a position-based
 * order icon. Taps send product details to the listener, or the constructor's merchant id for the
 * see-more row. setItems and setIsAdult both redraw all rows.
 */
package com.fensavel.pinecone.page.brandlist;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.ProductList;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;

public class BrandProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = BrandProductListAdapter.class.getName();

    private final Context mContext;
    private final String mMerchantId;
    private final OnAdapterInteractionListener mListener;
    /**
     * Null until setItems is called; each method here treats null as no rows.
     */
    private ArrayList<ProductList> mValues;
    /**
     * Passed to the image loader along with each item's own is_adult flag. It changes only through
     * setIsAdult, which redraws the rows.
     */
    private boolean mIsAdult = false;
    private boolean mEnableGif = false;

    public BrandProductListAdapter(Context context,
                                   String merchantId,
                                   OnAdapterInteractionListener listener,
                                   boolean enableGif) {
        mContext = context;
        mListener = listener;
        mMerchantId = merchantId;
        mEnableGif = enableGif;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {

        View view;
        RecyclerView.ViewHolder holder;
        // getItemViewType returns 24 only for the see-more position; any other type gets a product
        // row.
        if (viewType == 24) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_product_list_more, parent, false);
            holder = new ViewHolderMore(view);
        } else  {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_brand_product_list, parent, false);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                 final int position) {

        if ((holder == null) || (mValues == null)) {
            return;
        }

        // The holder class, fixed in onCreateViewHolder from the view type, decides the binder, so
        // the see-more row never indexes into mValues.
        if (holder instanceof ViewHolderMore) {
            onBindMoreView((ViewHolderMore) holder);
        } else {
            onBindItemView((ViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {

        if (mValues == null) {
            return 0;
        }

        // Show at most 10 products plus a "see more" item
        if ((mValues != null) && (mValues.size()>10)) {
            // For example, 25 products give 11 rows: positions 0 to 9 show products and position
            // 10 shows see-more. Exactly 10 products give 10 rows and no see-more row.
            return 11;
        }

        return mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This must match the test in getItemCount. Otherwise position 10 would be bound as a
        // product, or a see-more row would be counted with no type for it.
        if ((mValues != null) && (mValues.size()>10)) {
            if (position < 10) {
                return 20;
            }
            else {
                return 24;
            }
        } else {
            return 20;
        }
    }

    public void setItems(ArrayList<ProductList> items) {
        mValues = items;
        notifyDataSetChanged();
    }

    public void setIsAdult(boolean isAdult) {
        mIsAdult = isAdult;
        notifyDataSetChanged();
    }

    private void onBindItemView(final ViewHolder vh, int position) {
        if (mValues == null) {
            return;
        }
        if (mValues.size() == 0) {
            return;
        }

        // When the cap applies, only positions below 10 reach this method, so get stays within the
        // products that are shown.
        vh.mItem = mValues.get(position);

        ResUtil.loadProductListImage(mContext, vh.mProductImageView,
                Uri.parse(vh.mItem.image),
                vh.mItem.is_adult, mIsAdult, mEnableGif, false);

        // A discount of exactly "10" hides the badge; any other value is shown with the discount
        // character appended.
        if ("10".equals(vh.mItem.discount)) {
            vh.mDiscountView.setVisibility(View.GONE);
        } else {
            vh.mDiscountView.setText(vh.mItem.discount + ResUtil.getDiscountChar(mContext));
            vh.mDiscountView.setVisibility(View.VISIBLE);
        }

        vh.mProductName.setText(vh.mItem.name);
        vh.mOriginalPrice.setText(ResUtil.getDollarSymbol(mContext) + vh.mItem.msrp);
        vh.mDiscountPrice.setText(ResUtil.getDollarSymbol(mContext) + vh.mItem.lowest_price);
        // OR-ing in the strike-through flag keeps the view's other paint flags and changes nothing
        // if a recycled view already has it.
        vh.mOriginalPrice.setPaintFlags(vh.mOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Visibility is set in both branches because a recycled holder keeps whatever the previous
        // item left.
        if(!FormCheckUtil.checkEmptyNull(vh.mItem.coupon_tag)) {
            vh.mCouponTag.setText(vh.mItem.coupon_tag);
            vh.mCouponTag.setVisibility(View.VISIBLE);
        } else {
            vh.mCouponTag.setVisibility(View.GONE);
        }

        ResUtil.loadHotSaleCircleIcon(vh.mHotSale, vh.mItem.total_bought);

        if (!TextUtils.isEmpty(vh.mItem.youtube_id)) {
            vh.mPlaybackView.setVisibility(View.VISIBLE);
        } else {
            vh.mPlaybackView.setVisibility(View.GONE);
        }
        vh.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The referrer is always an empty string from this list.
                mListener.onClickProduct(vh.mItem.display_id, vh.mItem.name, vh.mItem.image, "");
            }
        });

        // The icon comes from the adapter position, so it follows the row's rank in the list
        // rather than the item.
        vh.mOrder.setImageResource(ResUtil.getOrderResId(position));
    }

    /**
     * Binds no data item. It only sets the see-more label and arrow, and its tap sends the
     * merchant id given to the constructor.
     */
    private void onBindMoreView(final ViewHolderMore vh) {

        vh.mCatName.setText(R.string.label_see_more);
        Glide.with(vh.mCateImageView).load(R.drawable.ic_circle_right_arrow_48dp).
                into(vh.mCateImageView);
        vh.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClickMore(mMerchantId);
            }
        });
    }

    public interface OnAdapterInteractionListener {
        void onClickProduct(String displayId, String productName, String thumb, String referrer);
        void onClickMore(String merchantId);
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
        public final ImageView mOrder;
        public final TextView mCouponTag;

        public ProductList mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mProductName = view.findViewById(R.id.product_name);
            mOriginalPrice = view.findViewById(R.id.original_price);
            mDiscountPrice = view.findViewById(R.id.discount_price);
            mDiscountView = view.findViewById(R.id.discount);
            mProductImageView = view.findViewById(R.id.imageView);
            mHotSale = view.findViewById(R.id.hotSale);
            mPlaybackView = view.findViewById(R.id.playbackIcon);
            mOrder = view.findViewById(R.id.orderIcon);
            mCouponTag = view.findViewById(R.id.coupon_tag);
        }

    }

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
