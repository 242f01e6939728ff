/*
 * Supplies one header and a list of category rows to a sectioned RecyclerView adapter. The
 * constructor passes the item and header layout ids to the library's SectionParameters. The
 * library then sizes the section through getContentItemsTotal, builds holders through the two
 * factory methods and fills them through the two bind methods. Tapping an item sends that item's
 * id and name to the listener. Tapping the header's view-all control sends the section's own catId
 * and title through the same onItemSelect method.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.CategoryMenu;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.ArrayList;

public class CategorySection extends StatelessSection {

    /**
     * Identifier reported to the listener when the header's view-all control is tapped, in place
     * of an item id.
     */
    private int mCatId;
    private String mTitle;
    private String mMoreString;
    private Context mContext;
    private ArrayList<CategoryMenu> mList;
    private OnItemSelectListener mListener;

    public CategorySection(Context context, int catId, String title, String moreString, ArrayList<CategoryMenu> list, OnItemSelectListener listener) {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.item_section_category_item)
                .headerResourceId(R.layout.item_section_category_header)
                .build());

        this.mContext = context;
        this.mCatId = catId;
        this.mTitle = title;
        this.mMoreString = moreString;
        this.mList = list;
        this.mListener = listener;
    }

    @Override
    public int getContentItemsTotal() {
        // A null list counts as zero content items instead of throwing, so the section can be
        // built before its data exists.
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new CategoryItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CategoryItemViewHolder itemHolder = (CategoryItemViewHolder) holder;
        // The same null guard as the item count, so binding never dereferences a missing list.
        if (mList == null) {
            return;
        }

        // The position passed in indexes mList directly. The row's values are copied into final
        // locals so the click listener below can capture them.
        final String name = mList.get(position).name;
        final String thumb = mList.get(position).thumb;
        final int id = mList.get(position).id;
        itemHolder.imgItem.setImageURI(Uri.parse(thumb));
        itemHolder.tvItem.setText(name);

        //整列被點擊
        itemHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemSelect(id, name);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new CategoryHeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        final CategoryHeaderViewHolder headerHolder = (CategoryHeaderViewHolder) holder;

        headerHolder.title.setText(mTitle);
        // Reports mCatId and mTitle rather than any item's values, so the listener receives the
        // whole category for this section.
        headerHolder.viewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemSelect(mCatId, mTitle);
                }
            }
        });
    }

    /**
     * Callback shared by item taps and header taps. It receives either an item's id and name or
     * the section's catId and title.
     */
    public interface OnItemSelectListener {
        void onItemSelect(int id, String name);
    }

    class CategoryHeaderViewHolder extends RecyclerView.ViewHolder {

        private final TextView title;
        private final View viewAll;

        public CategoryHeaderViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.category_title);
            viewAll = view.findViewById(R.id.view_all);
        }
    }

    /**
     * Holds the full row view as the click target. The item text is looked up by the same
     * category_title id that the header layout uses.
     */
    class CategoryItemViewHolder extends RecyclerView.ViewHolder {

        private final SimpleDraweeView imgItem;
        private final TextView tvItem;
        private final View mView;

        public CategoryItemViewHolder(View view) {
            super(view);
            mView = view;
            tvItem = view.findViewById(R.id.category_title);
            imgItem = view.findViewById(R.id.imageView);

        }
    }
}
