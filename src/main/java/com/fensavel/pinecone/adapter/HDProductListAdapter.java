/*
 * Lists products with one large layout for every row. setItems and setIsAdult each store their
 * value and redraw every row. Each bind loads the image with the adult and GIF flags and shows a
 * discount badge unless the discount is "10". It fills the store name, product name,
 * struck-through original price and lowest price, then picks a hot-sale badge from the total
 * bought count. Tapping a row reports its position and display_id to the listener.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.ProductList;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;

public class HDProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = HDProductListAdapter.class.getName();
    private ArrayList<ProductList> mValues;
    private OnAdapterInteractionListener mListener;
    private boolean mIsAdult = false;
    private final Context mContext;
    private boolean mEnableGif = true;

    public HDProductListAdapter(Context context, OnAdapterInteractionListener mListener, boolean enableGif) {
        // Stores the application context, so the adapter holds no reference to the caller's
        // Activity.
        mContext = context.getApplicationContext();
        this.mListener = mListener;
        this.mEnableGif = enableGif;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_list_hd, parent, false);
        vh = new ViewHolderHDLarge(view);

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null || mValues == null) {
            return;
        }

        // The cast matches because onCreateViewHolder only ever builds ViewHolderHDLarge.
        onBindHDLargeView((ViewHolderHDLarge) holder, position);
    }

    @Override
    public int getItemCount() {
        if (mValues == null)
            return 0;
        else
            return mValues.size();
    }

    public void setItems(ArrayList<ProductList> values) {
        mValues = values;
        notifyDataSetChanged();
    }

    public void setIsAdult(boolean isAdult) {
        this.mIsAdult = isAdult;
        notifyDataSetChanged();
    }

    private void onBindHDLargeView(final ViewHolderHDLarge vh, final int position) {

        if (mValues == null) {
            return;
        }

        // With an empty list getItemCount is 0, so this guard is reached only if binding runs
        // anyway.
        if (mValues.size() == 0) {
            return;
        }

        vh.mItem = mValues.get(position);

        ResUtil.loadProductImage(vh.mProductImageView, Uri.parse(vh.mItem.image), vh.mItem.is_adult, mIsAdult, mEnableGif);

        //折扣
        if ("10".equals(vh.mItem.discount))
            vh.mDiscountView.setVisibility(View.GONE);
        else {
            vh.mDiscountView.setText(vh.mItem.discount + ResUtil.getDiscountChar(mContext));
            vh.mDiscountView.setVisibility(View.VISIBLE);
        }

        vh.mStoreName.setText(vh.mItem.store_name);
        vh.mProductName.setText(vh.mItem.name);

        vh.mOriginalPrice.setText(ResUtil.getDollarSymbol(mContext) + vh.mItem.msrp);
        vh.mDiscountPrice.setText(ResUtil.getDollarSymbol(mContext) + vh.mItem.lowest_price);
        // Strikethrough is OR-ed into the existing flags on every bind. Every row needs it, so
        // recycled holders keep it.
        vh.mOriginalPrice.setPaintFlags(vh.mOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        //訂單大於1000
        if (vh.mItem.total_bought > 1000) {
            //大於10000
            if (vh.mItem.total_bought > 10000) {
                vh.mHotSale.setImageResource(R.drawable.img_tenthousand_48dp);
            } else {
                vh.mHotSale.setImageResource(R.drawable.img_thousand_48dp);
            }
            vh.mHotSale.setVisibility(View.VISIBLE);
        } else
            //隱藏熱銷
            vh.mHotSale.setVisibility(View.GONE);

        // A new listener is attached on each bind, capturing this bind's position. It reads
        // vh.mItem only when the tap happens.
        vh.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && vh.mItem != null) {
                    mListener.onClickProduct(position, vh.mItem.display_id);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type for every row, matching the one layout built in onCreateViewHolder.
        return 21;
    }

    public interface OnAdapterInteractionListener {
        void onClickProduct(int position, String itemId);
    }

    /**
     * Holder for the large product row. The hot-sale badge is a SimpleDraweeView that is filled
     * from drawable resources.
     */
    public class ViewHolderHDLarge extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mProductName;
        public final TextView mOriginalPrice;
        public final TextView mDiscountPrice;
        public final SimpleDraweeView mProductImageView;
        public final TextView mStoreName;

        public final TextView mDiscountView;
        public final SimpleDraweeView mHotSale;

        public ProductList mItem;

        public ViewHolderHDLarge(View view) {
            super(view);
            mView = view;
            mProductName = view.findViewById(R.id.product_name);
            mStoreName = view.findViewById(R.id.store_name);
            mOriginalPrice = view.findViewById(R.id.original_price);
            mDiscountPrice = view.findViewById(R.id.discount_price);
            mDiscountView = view.findViewById(R.id.discount);
            mProductImageView = view.findViewById(R.id.imageView);
            mHotSale = view.findViewById(R.id.hotSale);
        }
    }
}
