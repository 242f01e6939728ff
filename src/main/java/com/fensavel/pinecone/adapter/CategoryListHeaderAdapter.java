/*
 * Shows a list of category tiles in a RecyclerView, each inflated from the same item layout.
 * setData supplies the CategoryMenu list. Binding loads each entry's thumb image and name, and a
 * tap passes its id, name and the ref given at construction to the listener. A second holder type
 * draws a fixed more tile that reports the adapter's category id through onClickMore, and
 * onCreateViewHolder picks between the two holders by view type.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.CategoryMenu;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;

public class CategoryListHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final int mCatId;
    private final String mRef;
    private final OnAdapterInteractionListener mListener;
    /**
     * Starts empty, so getItemCount is 0 until setData is called.
     */
    private ArrayList<CategoryMenu> mValues = new ArrayList<>();

    public CategoryListHeaderAdapter(Context context, int catId, String ref, OnAdapterInteractionListener listener) {
        // Only the application context is kept; context must be non-null because
        // getApplicationContext is called on it.
        mContext = context.getApplicationContext();
        mCatId = catId;
        mListener = listener;
        mRef = ref;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_section_category_item, parent, false);
        // View type 24 gets the more holder and any other type gets the item holder; both read the
        // same view ids from the shared layout.
        return viewType == 24
                ? new ViewHolderMore(view)
                : new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }

        if (holder instanceof ViewHolderMore) {
            onBindMoreView((ViewHolderMore) holder);
        } else {
            onBindItemView((ViewHolder) holder, position);
        }
    }

    private void onBindMoreView(final ViewHolderMore vh) {
        vh.mCatName.setText(R.string.label_category_more);
        // The drawable id is passed to Glide as an Integer and scaled with centerInside.
        Glide.with(vh.mCateImageView)
                .load(Integer.valueOf(R.drawable.img_other_48dp))
                .apply(new RequestOptions().centerInside())
                .into(vh.mCateImageView);
        vh.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClickMore(mCatId);
            }
        });
    }

    private void onBindItemView(final ViewHolder vh, int position) {
        // Guards against a null or empty list; otherwise position must be below the list size or
        // get throws.
        if (mValues == null) {
            return;
        }
        if (mValues.size() == 0) {
            return;
        }
        // The item is stored on the holder so the click listener below reads the entry bound at
        // that moment.
        vh.mItem = mValues.get(position);
        ResUtil.loadCatImage(vh.mCateImageView, Uri.parse(vh.mItem.thumb));
        vh.mCatName.setText(vh.mItem.name);
        vh.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // ref is forwarded unchanged from the constructor.
                    mListener.onClickCategory(vh.mItem.id, vh.mItem.name, mRef);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mValues == null) {
            return 0;
        }
        return mValues.size();
    }

    /**
     * The caller's list itself is kept, not copied, and every row is rebound; passing null leaves
     * the adapter showing nothing.
     */
    public void setData(ArrayList<CategoryMenu> items) {
        mValues = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 20, so onCreateViewHolder builds the item holder for each
        // row.
        return 20;
    }

    public interface OnAdapterInteractionListener {
        void onClickCategory(int id, String name, String ref);

        void onClickMore(int id);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mCatName;
        public final AppCompatImageView mCateImageView;
        public CategoryMenu mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mCatName = view.findViewById(R.id.category_title);
            mCateImageView = view.findViewById(R.id.imageView);
        }
    }

    public class ViewHolderMore extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mCatName;
        public final AppCompatImageView mCateImageView;

        public ViewHolderMore(View view) {
            super(view);
            mView = view;
            mCatName = view.findViewById(R.id.category_title);
            mCateImageView = view.findViewById(R.id.imageView);
        }
    }
}
