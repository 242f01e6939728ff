/*
 * Lists special advert entries as an image with a caption, all using one layout and one view type.
 * setData swaps the list and redraws; isTextColorSpecial switches every caption between a
 * caller-supplied colour and the colour the layout gave it, which each holder records when it is
 * created. Taps report the item's position, action, action value and caption to the listener.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.AdvertsNew;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;

public class AdvertSpecialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<AdvertsNew> mValues = new ArrayList<>();
    private final Context mContext;
    private OnAdapterInteractionListener mListener;
    /**
     * Read on every bind together with mTextColorString; both change only through
     * isTextColorSpecial.
     */
    private boolean mTextSpecial = false;
    private String mTextColorString = "";

    public AdvertSpecialAdapter(Context context, OnAdapterInteractionListener listener){
        mContext = context.getApplicationContext();
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section_advert_special, parent, false);
        holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null)
            return;

        final ViewHolder vh = (ViewHolder) holder;

        onBindItemView(vh, position);
    }

    /**
     * Redraws all rows so the new choice also reaches views already on screen. textColorString is
     * parsed by Color.parseColor at bind time, and only while isSpecial is true, so it must be a
     * form that method accepts, such as "#RRGGBB" or a named colour, or binding throws
     * IllegalArgumentException.
     */
    public void isTextColorSpecial(boolean isSpecial, String textColorString){
        mTextSpecial = isSpecial;
        mTextColorString = textColorString;

        notifyDataSetChanged();
    }

    private void onBindItemView(final ViewHolder vh, final int position){
        if (mValues == null)
            return;

        if(mValues.size() == 0)
            return;

        // mItem is refreshed on each bind because holders are recycled; the click handler reads it
        // at tap time, so it reports the item bound last.
        vh.mItem = mValues.get(position);
        ResUtil.loadImage(vh.mCateImageView, vh.mItem.image);
        vh.mCatName.setText(vh.mItem.text1);

        // The override colour is set only while the override is on; otherwise the layout colour is restored.
        if (mTextSpecial){
            vh.mCatName.setTextColor(Color.parseColor(mTextColorString));
        } else {
            vh.mCatName.setTextColor(vh.mDefaultTextColors);
        }

        vh.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null){
                    // position is the value captured when this row was bound, not looked up again
                    // at tap time.
                    mListener.onClickSpecial(position, vh.mItem.action, vh.mItem.action_value, vh.mItem.text1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mValues == null){
            return 0;
        }else{
            return mValues.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A constant type means every row shares one layout and one holder pool.
        return 20;
    }

    public void setData(ArrayList<AdvertsNew> data) {
        mValues = data;

        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final AppCompatImageView mCateImageView;
        public final TextView mCatName;
        /**
         * Read in the constructor, before any bind has changed the colour, so a recycled holder
         * can drop an earlier override; reading it later could return the override colour instead.
         */
        private final ColorStateList mDefaultTextColors;
        public AdvertsNew mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mCatName = view.findViewById(com.dradadex.projectx.R.id.category_title);
            mDefaultTextColors = mCatName.getTextColors();
            mCateImageView = view.findViewById(R.id.category_item_imageview);
        }
    }

    public interface OnAdapterInteractionListener {
        void onClickSpecial(int position, String action, String action_value, String title);
    }

}
