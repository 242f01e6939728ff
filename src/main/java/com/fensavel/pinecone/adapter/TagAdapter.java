/*
 * A subclass supplies three hooks: addTag builds one view for an item, checkIsItemNull says which
 * items to skip, and checkIsItemSame matches a view against a select item. The constructor copies
 * the data and select lists into the adapter's own lists. createTagViews then walks the data, asks
 * addTag for each view, and sets the view's selected state and click handler from the select list
 * and listener held at that moment.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.listener.OnFlexboxSubscribeListener;
import com.fensavel.pinecone.view.BaseTagView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Makes the tag views of a TagFlowLayout, one per item that is not null. A tag whose item matches
 * one of the select items is drawn selected. Tapping a tag reports that tag's item to the
 * subscribe listener as a one-item list.
 */
public abstract class TagAdapter<V extends BaseTagView<D>, D> {

    /**
     * These are style defaults for subclasses, given as drawable resource ids; the matching text
     * colours are resolved in the constructor.
     */
    protected int itemDefaultDrawable = R.drawable.bg_search_history_tag_gray;
    protected int itemSelectDrawable = R.drawable.selector_search_keyword_pink;
    protected int itemDisableDrawable = R.drawable.bg_grey_coupon_disable;
    protected int itemDefaultTextColor;
    protected int itemSelectTextColor;
    protected int itemDisableTextColor;

    private final Context mContext;
    private final List<D> mDataList = new ArrayList<>();
    private final List<D> mSelectItems = new ArrayList<>();
    private OnFlexboxSubscribeListener<D> mOnSubscribeListener;

    public TagAdapter(Context context, List<D> dataList) {
        this(context, dataList, null);
    }

    public TagAdapter(Context context, List<D> dataList, List<D> selectItems) {
        mContext = context;
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        setSelectItems(selectItems);
        itemDefaultTextColor = ContextCompat.getColor(context, R.color.colorTextBlack);
        itemSelectTextColor = ContextCompat.getColor(context, R.color.color_red_f96859);
        itemDisableTextColor = ContextCompat.getColor(context, R.color.colorCode_CECECE);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Replaces the selection. Views already made keep their state, since createTagViews reads the
     * selection only when it builds them.
     */
    public void setSelectItems(List<D> selectItems) {
        mSelectItems.clear();
        if (selectItems != null) {
            mSelectItems.addAll(selectItems);
        }
    }

    public void setOnSubscribeListener(OnFlexboxSubscribeListener<D> listener) {
        mOnSubscribeListener = listener;
    }

    protected abstract boolean checkIsItemSame(V view, D item);

    protected abstract boolean checkIsItemNull(D item);

    protected abstract BaseTagView<D> addTag(D item);

    /**
     * New views each call, in data order.
     */
    public List<BaseTagView<D>> createTagViews() {
        List<BaseTagView<D>> tagViews = new ArrayList<>();
        for (D item : mDataList) {
            if (checkIsItemNull(item)) {
                continue;
            }
            final BaseTagView<D> tagView = addTag(item);
            tagView.setItemSelected(isSelected((V) tagView));
            tagView.setOnClickListener(v -> {
                if (mOnSubscribeListener != null) {
                    // Both the item and the listener field are read at tap time, so a listener set
                    // after the views were made still gets the tap.
                    mOnSubscribeListener.onSubscribe(Collections.singletonList(tagView.getItem()));
                }
            });
            tagViews.add(tagView);
        }
        return tagViews;
    }

    private boolean isSelected(V tagView) {
        for (D selectItem : mSelectItems) {
            // Null select items never match, and the first match wins, so select items [null, A]
            // mark a tag for A as selected.
            if (!checkIsItemNull(selectItem) && checkIsItemSame(tagView, selectItem)) {
                return true;
            }
        }
        return false;
    }
}
