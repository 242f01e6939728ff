/*
 * Lists purchasable volumes in a RecyclerView and lets the user choose how many of each to take,
 * using add and remove buttons or a number-picker dialog opened from the count. Selected counts
 * live in countArray keyed by volume_id. Before and after each change, checkCount recomputes their
 * sum into mCurrentCount so that limits are checked against fresh totals. Every change is capped
 * by the overall total passed to the constructor and by the volume's remaining stock. It is then
 * reported through OnCountChangeListener as both the new sum and the single volume's new count.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.Volumes;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.ToastUtil;
import com.fensavel.pinecone.view.MaterialNumberPicker;

import java.util.ArrayList;

public class VolumesSelectAdapter extends RecyclerView.Adapter<VolumesSelectAdapter.ViewHolder>
        implements View.OnClickListener {

    /**
     * Items shown one per row; the list passed in is kept as is, not copied.
     */
    private final ArrayList<Volumes> mValues;
    private OnCountChangeListener mListener;
    private final Context mContext;
    /**
     * Sum of every count in countArray; it is only current right after checkCount runs.
     */
    private int mCurrentCount;
    /**
     * Upper limit for the sum of counts across all volumes.
     */
    private final int mTotalCount;
    /**
     * Selected count per volume_id. Removing down to zero stores a 0 rather than deleting the key,
     * and that entry adds nothing to the sum.
     */
    private SparseIntArray countArray = new SparseIntArray();
    /**
     * Value held by the open picker dialog; it starts at the volume's stored count and follows the
     * wheel.
     */
    private int mPickNumber = 0;

    public VolumesSelectAdapter(Context context, ArrayList<Volumes> items, int total,
            OnCountChangeListener listener){
        mValues = items;
        mContext = context;
        mListener = listener;
        mTotalCount = total;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_volumes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        holder.mVolumeName.setText(holder.mItem.option);//合本版名字

        // Sold-out rows (zero or negative remaining) swap the add button for the sold-out label,
        // so processAdd can only run for volumes with at least one left.
        if(holder.mItem.volume_remaining <= 0){
            holder.mAddButton.setVisibility(View.GONE);
            holder.mSoldOutText.setVisibility(View.VISIBLE);
        }else{
            holder.mAddButton.setVisibility(View.VISIBLE);
            holder.mSoldOutText.setVisibility(View.GONE);
        }

        holder.mAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processAdd(holder);
            }
        });

        holder.mDelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processDel(holder);
            }
        });

        holder.mCountTextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processShowPicker(holder);
            }
        });

        // Holders are recycled, so the remove button and count must be reset from countArray for
        // this volume instead of keeping the previous row's state.
        updateButtons(holder);
    }

    private void processShowPicker(final ViewHolder holder){
        int currentVolumeCount = countArray.get(holder.mItem.volume_id, 0);
        // The picker may go up to this volume's own count plus whatever is still free under the
        // total, capped by remaining stock. For example, total 5, sum 3, this volume 2 and
        // remaining 10 give 2 + 2 = 4.
        int diffCount = mTotalCount - mCurrentCount;
        int totalPickerCount = diffCount + currentVolumeCount;

        if(totalPickerCount > holder.mItem.volume_remaining){
            totalPickerCount = holder.mItem.volume_remaining;
        }

        // If the wheel is never moved, OK stores this starting value back unchanged.
        mPickNumber = countArray.get(holder.mItem.volume_id);
        final NumberPicker picker = new MaterialNumberPicker.Builder(mContext)
                .enableFocusability(false)
                .wrapSelectorWheel(true)
                .separatorColor(ResUtil.getColor(mContext,R.color.colorDivider))
                .textColor(ResUtil.getColor(mContext,R.color.colorPrimary))
                .textSize(24)
                .build();

        // A limit of zero or less still gets a 1..1 range, because the picker's minimum is fixed
        // at 1.
        if(totalPickerCount > 0) {
            picker.setMaxValue(totalPickerCount);
        }else{
            picker.setMaxValue(1);
        }
        picker.setMinValue(1);

        if(currentVolumeCount > 0){
            picker.setValue(currentVolumeCount);
        }

        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mPickNumber = newVal;
            }
        });

        AlertDialog.Builder builder
                = new AlertDialog.Builder(mContext, R.style.NumberPicker);
        builder.setView(picker)
                .setTitle(R.string.label_choose_amount)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming stores the picked value, recomputes the sum and notifies the
                        // listener in the same order processAdd uses.
                        updateCountText(holder.mCountText, mPickNumber);
                        countArray.put(holder.mItem.volume_id, mPickNumber);
                        checkCount();
                        mListener.onCountChange(mCurrentCount);
                        mListener.onUpdateSelectVolumeCount(
                                holder.mItem.volume_id, mPickNumber);
                    }
                }).create().show();
    }

    private void processAdd(ViewHolder holder){
        // Recount first so that the limit check sees counts changed by the picker or by other
        // rows.
        checkCount();
        if(mCurrentCount < mTotalCount){
            int currentVolumeCount = countArray.get(holder.mItem.volume_id, 0);
            // Hidden controls mean this volume had nothing selected, so the first tap starts at 1.
            // The add button only shows when at least one remains, so 1 never exceeds stock.
            if(holder.mDelButton.getVisibility() == View.GONE
                    || holder.mCountTextLayout.getVisibility() == View.GONE){
                holder.mDelButton.setVisibility(View.VISIBLE);
                holder.mCountTextLayout.setVisibility(View.VISIBLE);
                currentVolumeCount = 1;
            }else{
                // At the stock limit the count stays as it is and a warning is shown, but the
                // unchanged count is still stored and reported below.
                if(currentVolumeCount < holder.mItem.volume_remaining){
                    currentVolumeCount++;
                }else{
                    ToastUtil.showWarningToast(mContext,R.string.warming_volume_remain_not_enough);
                }
            }
            updateCountText(holder.mCountText,currentVolumeCount);
            countArray.put(holder.mItem.volume_id,currentVolumeCount);
            checkCount();
            mListener.onCountChange(mCurrentCount);
            mListener.onUpdateSelectVolumeCount(
                    holder.mItem.volume_id,currentVolumeCount);
        }else{
            ToastUtil.showWarningToast(mContext,R.string.warming_volume_total_limit);
        }
    }

    private void processDel(ViewHolder holder){
        // A volume with no selection is left untouched and nothing is reported.
        checkCount();
        int currentVolumeCount = countArray.get(holder.mItem.volume_id, 0);
        if(currentVolumeCount > 0){
            currentVolumeCount--;
            // Reaching zero hides the remove button and count, returning the row to the state
            // processAdd treats as unselected.
            if(currentVolumeCount == 0){
                holder.mDelButton.setVisibility(View.GONE);
                holder.mCountTextLayout.setVisibility(View.GONE);
            }else{
                holder.mDelButton.setVisibility(View.VISIBLE);
                holder.mCountTextLayout.setVisibility(View.VISIBLE);
            }
            updateCountText(holder.mCountText,currentVolumeCount);
            countArray.put(holder.mItem.volume_id,currentVolumeCount);
            checkCount();
            mListener.onCountChange(mCurrentCount);
            mListener.onUpdateSelectVolumeCount(
                    holder.mItem.volume_id,currentVolumeCount);
        }
    }

    private void updateButtons(ViewHolder holder){
        int num = countArray.get(holder.mItem.volume_id);
        if(num > 0){
            holder.mDelButton.setVisibility(View.VISIBLE);
            holder.mCountTextLayout.setVisibility(View.VISIBLE);
            updateCountText(holder.mCountText,num);
        }else{
            holder.mDelButton.setVisibility(View.GONE);
            holder.mCountTextLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the sum from scratch over every stored entry, including zero entries left by
     * processDel.
     */
    private void checkCount(){
        mCurrentCount = 0;
        for(int i=0; i<countArray.size(); i++){
            mCurrentCount +=  countArray.valueAt(i);
        }
    }

    private void updateCountText(TextView textView,int num){
        textView.setText(String.valueOf(num));
    }

    @Override
    public int getItemCount() {
        return mValues == null ? 0 : mValues.size();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Looks up the row's views once per inflated layout; mItem is reassigned on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public Volumes mItem;
        public final TextView mVolumeName;
        public final TextView mCountText;
        public final TextView mSoldOutText;
        public final ImageButton mAddButton;
        public final ImageButton mDelButton;
        public final View mCountTextLayout;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mVolumeName = view.findViewById(R.id.volumeName);
            mCountText = view.findViewById(R.id.countText);
            mSoldOutText = view.findViewById(R.id.soldOut);
            mAddButton = view.findViewById(R.id.addBtn);
            mDelButton = view.findViewById(R.id.delBtn);
            mCountTextLayout = view.findViewById(R.id.countTextLayout);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * onCountChange receives the new sum across all volumes. onUpdateSelectVolumeCount receives
     * the changed volume's id and its new count, which can be 0 after a removal.
     */
    public interface OnCountChangeListener {
        void onCountChange(int total);
        void onUpdateSelectVolumeCount(int volume_id,int count);
    }
}
