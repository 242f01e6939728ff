/*
 * Shows a list of coupons in a RecyclerView, with one layout for every row. Callers replace the
 * data with setData, which triggers a full refresh. Each bind fills the image, title, code and
 * validity text. It then uses the coupon's status string to choose between a copy area and a
 * used/expired area, and uses its type string to show or hide a repeat-use marker. Tapping a row
 * passes the bound coupon to the listener's onCopySerial.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.Coupon;

import java.util.ArrayList;

public class CouponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Coupon> mValues;
    private OnAdapterInteractionListener onAdapterInteractionListener;
    /**
     * Used only to look up the code label string while binding.
     */
    private final Context mContext;

    public CouponListAdapter(Context context, OnAdapterInteractionListener mListener) {
        mContext = context;
        onAdapterInteractionListener = mListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // The view type is ignored because getItemViewType returns the same value for every
        // position.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_list, parent, false);
        vh = new ViewHolder(view);

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null holder is skipped without binding.
        if (holder == null) {
            return;
        }

        onBindItemView((ViewHolder) holder, position);
    }

    private void onBindItemView(final ViewHolder holder, int position) {
        // mValues is not null-checked here. getItemCount reports 0 while mValues is null, so
        // binding only happens once setData has supplied a list.
        holder.mItem = mValues.get(position);

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads holder.mItem when the tap happens, so it reports whichever coupon is bound
                // to the recycled holder at that moment.
                onAdapterInteractionListener.onCopySerial(holder.mItem);
            }
        });

        holder.mImg.setImageURI(Uri.parse(holder.mItem.thumbnail));
        holder.mTitle.setText(holder.mItem.title);
        // Builds the subtitle as the localized code label, then ": ", then the coupon code, for
        // example "<label>: ABC123".
        holder.mSubTitle.setText(mContext.getResources().getString(R.string.label_code) + ": " + holder.mItem.code);
        // Both the valid-date and invalid-date views receive the same validity_time string.
        holder.mValidDate.setText(holder.mItem.validity_time);
        holder.mInvalidDate.setText(holder.mItem.validity_time);

        //未使用
        if ("new".equals(holder.mItem.status)) {
            holder.mCopyLayout.setVisibility(View.VISIBLE);
            holder.mUsedLayout.setVisibility(View.GONE);
        } else {
            //已經逾期
            if ("expired".equals(holder.mItem.status)) {
                holder.mUsedText.setText(R.string.label_already_overdue);

            } else {
                //已經使用
                holder.mUsedText.setText(R.string.label_already_used);
            }
            // Visibility is set in both branches because holders are recycled. A row that was once
            // "new" must have its copy area hidden again when it is rebound to a used coupon.
            holder.mCopyLayout.setVisibility(View.GONE);
            holder.mUsedLayout.setVisibility(View.VISIBLE);
        }

        //如果是共用券，則顯示
        if ("general".equals(holder.mItem.type))
            holder.mRepeat.setVisibility(View.VISIBLE);
        else
            holder.mRepeat.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        if (mValues == null)
            return 0;
        else
            return mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same view type, so RecyclerView draws all holders from one pool.
        return 10;
    }

    /**
     * Keeps the caller's list reference rather than a copy and redraws every row. Passing null
     * empties the list.
     */
    public void setData(ArrayList<Coupon> values) {
        mValues = values;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mTitle;
        public final TextView mSubTitle;
        public final SimpleDraweeView mImg;
        public final TextView mValidDate;
        public final TextView mInvalidDate;
        public final View mUsedLayout;
        public final TextView mUsedText;
        public final View mCopyLayout;
        public final View mRepeat;
        /**
         * Mutable per-bind pointer to the coupon this holder shows. The click listener reads it at
         * tap time.
         */
        public Coupon mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mImg = view.findViewById(R.id.img);
            mTitle = view.findViewById(R.id.title);
            mSubTitle = view.findViewById(R.id.subtitle);

            mValidDate = view.findViewById(R.id.validDate);
            mInvalidDate = view.findViewById(R.id.invalidDate);
            mCopyLayout = view.findViewById(R.id.copyLayout);
            mUsedLayout = view.findViewById(R.id.useLayout);
            mUsedText = view.findViewById(R.id.usedText);
            mRepeat = view.findViewById(R.id.repeatUse);
        }
    }

    public interface OnAdapterInteractionListener {
        void onCopySerial(Coupon item);
    }
}
