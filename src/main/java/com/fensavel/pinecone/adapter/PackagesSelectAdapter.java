/*
 * Lists purchasable package options, each row showing the package count, price, discounted price,
 * discount text, a best-deal badge and convenience-store shipping marks. Selection is the single
 * index mSelectedPos: a tap reports the position to the listener, stores it and rebinds every row,
 * so that only the row at that index is checked. When built with isN12 true, the first bind of any
 * row selects position 0 and reports it once. Rows whose package count exceeds the remaining total
 * are disabled.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.Packages;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.view.CheckableLinearLayout;

import java.util.ArrayList;

public class PackagesSelectAdapter extends RecyclerView.Adapter<PackagesSelectAdapter.ViewHolder> {

    public interface OnItemSelectListener {
        void onItemSelect(int position);
    }

    private final ArrayList<Packages> mValues;
    private final Context mContext;
    private final OnItemSelectListener mListener;
    private final int mBestPrice;
    private final int mBestPkg;
    private final int mTotalRemain;
    /**
     * -1 matches no position, so every row is unchecked until a tap or the default selection.
     */
    private int mSelectedPos = -1;
    private boolean m711ShippingEnable;
    private boolean mFamiShippingEnable;

    /**
     * One-shot flag taken from isN12 and cleared on the first bind.
     */
    private boolean mNeedDefaultClick;

    /**
     * BestPrice and BestPkg together identify the best-deal row, onLineTotal limits which package
     * sizes can be chosen, and items is stored as given.
     */
    public PackagesSelectAdapter(Context context, boolean famiShippingEnable, boolean SevenShippingEnable, ArrayList<Packages> items, int BestPrice, int BestPkg, int onLineTotal, boolean isN12, OnItemSelectListener listener) {
        mValues = items;
        mFamiShippingEnable = famiShippingEnable;
        m711ShippingEnable = SevenShippingEnable;
        mContext = context;
        mBestPrice = BestPrice;
        mBestPkg = BestPkg;
        mListener = listener;
        mTotalRemain = onLineTotal;
        mNeedDefaultClick = isN12;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_packages, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        holder.packageCount.setText(holder.mItem.pkg + mContext.getString(R.string.label_package_count));
        holder.packagePrice.setText(ResUtil.getStringWithDollarSymbol(mContext, holder.mItem.price));
        holder.packageDiscountPrice.setText(ResUtil.getStringWithDollarSymbol(mContext, holder.mItem.discount_price));
        // The discount is compared as text: exactly "10" hides the discount label, and any other
        // value shows it.
        if ("10".equals(holder.mItem.discount)) {
            holder.packageDiscount.setVisibility(View.GONE);
        } else {
            holder.packageDiscount.setVisibility(View.VISIBLE);
        }
        /* best discount */
        if (holder.mItem.best_discount_price == -1 || holder.mItem.best_discount == -1) {
            // Reached when best_discount_price or best_discount is -1; otherwise the label shows
            // the best discount followed by its price.
            holder.packageDiscount.setText(holder.mItem.discount + mContext.getString(R.string.label_discount_percent));
        } else {
            holder.packageDiscount.setText(holder.mItem.best_discount + " " + mContext.getString(R.string.label_price_after_discount) + ResUtil.getStringWithDollarSymbol(mContext, holder.mItem.best_discount_price));
        }
        // Example: with mTotalRemain 5, a row with pkg 6 is disabled and one with pkg 5 is
        // enabled; both branches are needed because rows are reused.
        if(holder.mItem.pkg > mTotalRemain){
            holder.mView.setEnabled(false);
            holder.mView.setClickable(false);
        }else{
            holder.mView.setEnabled(true);
            holder.mView.setClickable(true);
        }

        // The badge needs both discount_price equal to mBestPrice and pkg equal to mBestPkg;
        // INVISIBLE rather than GONE keeps the row layout the same size.
        if (mBestPrice == holder.mItem.discount_price && mBestPkg == holder.mItem.pkg) { // 最划算
            holder.bestPrice.setVisibility(View.VISIBLE);
        } else {
            holder.bestPrice.setVisibility(View.INVISIBLE);
        }

        // A store mark appears only when the row has a cvs_max above zero and that store's
        // shipping is enabled.
        if (holder.mItem.cvs_max > 0) {
            if (mFamiShippingEnable) {
                holder.cvsFami.setVisibility(View.VISIBLE);
            } else {
                holder.cvsFami.setVisibility(View.INVISIBLE);
            }
            if (m711ShippingEnable) {
                holder.cvs711.setVisibility(View.VISIBLE);
            } else {
                holder.cvs711.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.cvsFami.setVisibility(View.INVISIBLE);
            holder.cvs711.setVisibility(View.INVISIBLE);
        }

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first, then the index is stored and every row is rebound so
                // the old row unchecks and the new one checks.
                mListener.onItemSelect(position);
                mSelectedPos = position;
                notifyDataSetChanged();
            }
        });

        // This runs inside the first bind, whichever row that is, and sets the index before the
        // check below, so row 0 shows as checked when bound; with an empty list no bind happens
        // and nothing is selected.
        if (mNeedDefaultClick) {
            mNeedDefaultClick = false;
            mSelectedPos = 0;
            mListener.onItemSelect(0);
        }

        // The checked state is derived from mSelectedPos on every bind, never kept in the view.
        holder.mView.setChecked(mSelectedPos == position);
    }

    @Override
    public int getItemCount() {
        // A null items list gives an empty list view rather than an error.
        return mValues == null ? 0 : mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CheckableLinearLayout mView;
        public TextView packageCount;
        public TextView packagePrice;
        public TextView packageDiscountPrice;
        public TextView packageDiscount;
        public TextView bestPrice;
        public View cvsFami;
        public View cvs711;
        public Packages mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view.findViewById(R.id.checkableLayout);
            packageCount = view.findViewById(R.id.packageCount);
            packagePrice = view.findViewById(R.id.packagePrice);
            packageDiscountPrice = view.findViewById(R.id.packageDiscountPrice);
            packageDiscount = view.findViewById(R.id.packageDiscount);
            bestPrice = view.findViewById(R.id.package_best_price);
            cvsFami = view.findViewById(R.id.cvs_fami);
            cvs711 = view.findViewById(R.id.cvs_7_11);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
