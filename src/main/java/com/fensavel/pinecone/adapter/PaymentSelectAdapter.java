/*
 * Lists payment methods as radio rows and keeps one selected index, starting at 0. Binding the
 * selected row expands its description and promotion list and reports its name, title, description
 * and fee to mListener, so the listener fires whenever that row is bound, not only on taps. A tap
 * moves the index, rebinds the old and new rows and posts the dismiss callback. setDatas copies
 * the given items into the adapter's own list and resets the index to 0 when it falls outside the
 * new list.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.PaymentMethod;

import java.util.ArrayList;

public class PaymentSelectAdapter extends RecyclerView.Adapter<PaymentSelectAdapter.ViewHolder> {

    public interface OnDismissListener {
        void onItemSelect();
    }

    public interface OnItemSelectListener {
        /**
         * type receives the PaymentMethod's name field and name receives its title.
         */
        void onItemSelect(String type, String name, String description, int paymentFee);
    }

    /**
     * Owned by the adapter and refilled by setDatas, so later changes to the caller's list do not
     * reach it.
     */
    private final ArrayList<PaymentMethod> mValues = new ArrayList<>();
    /**
     * Starts at 0, so the first row is selected and reported before any tap.
     */
    private int mSelectedPos = 0;
    private final OnItemSelectListener mListener;
    private final Context mContext;
    private OnDismissListener mDismissListener;

    public PaymentSelectAdapter(Context context, OnItemSelectListener listener) {
        mListener = listener;
        mContext = context;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mDismissListener = listener;
    }

    /**
     * items must be non-null, since addAll reads it.
     */
    public void setDatas(ArrayList<PaymentMethod> items) {
        mValues.clear();
        mValues.addAll(items);
        // Example: with index 3 and a new list of two methods the index resets to 0; an empty list
        // also gives 0, which then matches no row.
        if (mSelectedPos >= mValues.size()) {
            mSelectedPos = 0;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_payments, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        holder.paymentTitle.setText(holder.mItem.title);
        holder.paymentDescription.setText(holder.mItem.description);
        if (holder.mItem.payment_fee > 0) {
            // Example: a fee of 30 becomes "$30", which is placed into the fee label format; a
            // zero fee clears and hides the label instead.
            String paymentFee = "$" + holder.mItem.payment_fee;
            paymentFee = String.format(mContext.getString(R.string.label_fee_with_dollar), paymentFee);
            holder.mPaymentFee.setText(paymentFee);
            holder.mPaymentFee.setVisibility(View.VISIBLE);
        } else {
            holder.mPaymentFee.setText("");
            holder.mPaymentFee.setVisibility(View.GONE);
        }
        // Only the last row hides its divider, so rows above it keep a separator.
        if(position == getItemCount() - 1){
            holder.mDivider.setVisibility(View.GONE);
        }else{
            holder.mDivider.setVisibility(View.VISIBLE);
        }

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old index is saved before it is overwritten so both rows rebind: the old one
                // unchecks and the new one checks and reports itself to mListener; tapping the
                // selected row notifies it twice.
                int mOldSelectedPos = mSelectedPos;
                mSelectedPos = position;
                notifyItemChanged(mOldSelectedPos);
                notifyItemChanged(mSelectedPos);
                // Posted, so the new row is bound and reported before the dismiss listener
                // closes the list.
                if (mDismissListener != null) {
                    v.post(mDismissListener::onItemSelect);
                }
            }
        });
        // Promotion messages are set on every bind, even for rows where the list is then hidden.
        holder.mAdapter.setData(holder.mItem.event_messages);
        // Only the selected row expands and reports, which is how the listener learns the current
        // choice after taps and data changes.
        if (mSelectedPos == position) {
            holder.paymentTitle.setChecked(true);
            holder.paymentDescription.setVisibility(View.VISIBLE);
            holder.mAdvertPromoteRV.setVisibility(View.VISIBLE);
            if (mListener != null) {
                mListener.onItemSelect(holder.mItem.name, holder.mItem.title, holder.mItem.description, holder.mItem.payment_fee);
            }
        } else {
            holder.paymentTitle.setChecked(false);
            holder.paymentDescription.setVisibility(View.GONE);
            holder.mAdvertPromoteRV.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View mView;
        public AppCompatRadioButton paymentTitle;
        public TextView paymentDescription;
        public TextView mPaymentFee;
        public RecyclerView mAdvertPromoteRV;
        public View mDivider;
        public KTPaymentPromoteAdapter mAdapter;

        public PaymentMethod mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            paymentTitle = view.findViewById(R.id.title);
            paymentDescription = view.findViewById(R.id.description);
            mPaymentFee = view.findViewById(R.id.paymentFee);
            mAdvertPromoteRV = view.findViewById(R.id.advertPromoteRV);
            mDivider = view.findViewById(R.id.divider);
            // Each holder gets its own promotion adapter and vertical layout manager once, and
            // later binds only swap the data.
            mAdapter = new KTPaymentPromoteAdapter();
            mAdvertPromoteRV.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            mAdvertPromoteRV.setAdapter(mAdapter);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
