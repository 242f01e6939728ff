/*
 * Lists merchant product categories as selectable rows, using one of three layouts: sub-items, a
 * first "all products" header, or a regular header. A tap reports the row's position, name and id
 * to the callback. It then records that row as the selection and redraws the list, so only that
 * row shows selected text and the indicator icon. setSelectionPosition moves the selection from
 * outside without calling back, and setData swaps the whole list.
 */
package com.fensavel.pinecone.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.MerchantProductFilterCategory;

import java.util.ArrayList;

public class MerchantCategoryAdapter extends RecyclerView.Adapter<MerchantCategoryAdapter.ViewHolder> {
    private String TAG = "MerchantCategoryAdapter";

    filterSpinnerCallback callback;
    /**
     * -1 matches no row, so no row shows the indicator until a tap or setSelectionPosition.
     */
    private int selectionPosition = -1;
    private ArrayList<MerchantProductFilterCategory> categoryItems;

    private final int SPINNER_ITEM_TYPE_MAIN_ALL_PRODUCTS = 0;
    private final int SPINNER_ITEM_TYPE_MAIN = 1;
    private final int SPINNER_ITEM_TYPE_SUB = 2;

    @Override
    public int getItemViewType(int position) {
        // A sub-item always gets the sub layout, even at position 0. Otherwise row 0 gets the
        // all-products header and every other row gets the regular header.
        return (categoryItems.get(position).isSubItem ? SPINNER_ITEM_TYPE_SUB : (position == 0 ? SPINNER_ITEM_TYPE_MAIN_ALL_PRODUCTS : SPINNER_ITEM_TYPE_MAIN));
    }

    public interface filterSpinnerCallback
    {
        // Any method inside this Interface are public and abstract
        void onCategorySelected(int position, String categoryName, int id);
    }

    public MerchantCategoryAdapter(filterSpinnerCallback onclickItem, ArrayList<MerchantProductFilterCategory> data) {
        this.callback = onclickItem;
        // The constructor copies the passed list, while setData keeps the caller's list itself.
        this.categoryItems= new ArrayList<>(data);
    }

    @Override
    public MerchantCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case SPINNER_ITEM_TYPE_MAIN_ALL_PRODUCTS:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchant_cat_row_header_all_products, parent, false);
                break;
            case SPINNER_ITEM_TYPE_MAIN:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchant_cat_row_header, parent, false);
                break;
            case SPINNER_ITEM_TYPE_SUB:
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchant_cat_row_sub, parent, false);
                break;
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The first row's item view is always marked selected, independent of selectionPosition.
        holder.itemView.setSelected(position == 0);   /* highlight left so as to "first category is already selected" when initialise this Category list */
        holder.spinnerText.setSelected(position == selectionPosition);
        /* display selection arrow for the selected one */
        holder.spinnerIcon.setVisibility((position == selectionPosition) ? View.VISIBLE : View.INVISIBLE);

        // Names are trimmed and a positive count is appended, so " Shoes " with count 12 shows
        // "Shoes (12)". A zero or negative count shows only the name.
        if (categoryItems.get(position).count > 0) {
            holder.spinnerText.setText(categoryItems.get(position).name.trim() + " (" + categoryItems.get(position).count + ")");
        } else  {
            holder.spinnerText.setText(categoryItems.get(position).name.trim());
        }

        // The callback must be non-null and receives the untrimmed name. It runs before the
        // selection changes, and the full refresh afterwards clears the indicator from the
        // previously selected row.
        holder.itemView.setOnClickListener(view -> {
            callback.onCategorySelected(position, categoryItems.get(position).name, categoryItems.get(position).id);
            /* "Highlight right side panel" (when user click the left categories) */
            selectionPosition = position;
            notifyDataSetChanged();
        });
    }

    /**
     * Unlike a tap, this does not invoke the callback.
     */
    public void setSelectionPosition ( int targetGroupPosition ) {
        selectionPosition = targetGroupPosition;    /* "Highlight right side panel" (when user tap on left panel) */
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (categoryItems != null) ? categoryItems.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView spinnerText;
        ImageView spinnerIcon;
        public ViewHolder(View itemView) {
            super(itemView);
            spinnerText = itemView.findViewById(R.id.spinnerText);
            spinnerIcon = itemView.findViewById(R.id.selectionIndicator);
        }

    }

    public void setData ( ArrayList<MerchantProductFilterCategory> items ) {
        categoryItems = items;
        this.notifyDataSetChanged();
    }

}
