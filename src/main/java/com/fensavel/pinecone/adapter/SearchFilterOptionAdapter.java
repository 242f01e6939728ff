/*
 * Provides tag views for plain string filter options on top of TagAdapter, optionally with a
 * preselected list. Two items count as the same when their text is equal, and an option counts as
 * null when it is null or empty. Each tag is a full-width StringTagView with centred 14dp text,
 * and its drawables and text colours come from fields inherited from TagAdapter.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fensavel.pinecone.view.BaseTagView;
import com.fensavel.pinecone.view.StringTagView;

import java.util.List;

public class SearchFilterOptionAdapter extends TagAdapter<StringTagView, String> {

    public SearchFilterOptionAdapter(Context context, List<String> items) {
        super(context, items);
    }

    public SearchFilterOptionAdapter(Context context, List<String> items, List<String> selectedItems) {
        super(context, items, selectedItems);
    }

    @Override
    protected boolean checkIsItemSame(StringTagView view, String targetItem) {
        return TextUtils.equals(view.getItem(), targetItem);
    }

    @Override
    protected boolean checkIsItemNull(String targetItem) {
        return TextUtils.isEmpty(targetItem);
    }

    @Override
    protected BaseTagView<String> addTag(String item) {
        StringTagView tag = new StringTagView(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so each side gets 8px regardless of screen density.
        layoutParams.setMargins(
                8, 8, 8, 8
        );
        tag.setLayoutParams(layoutParams);
        TextView textView = tag.getTextView();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setGravity(Gravity.CENTER);

        tag.setItemDefaultDrawable(itemDefaultDrawable);
        tag.setItemSelectDrawable(itemSelectDrawable);
        tag.setItemDefaultTextColor(itemDefaultTextColor);
        tag.setItemSelectTextColor(itemSelectTextColor);
        // The item is set last, after the drawables and colours it is shown with.
        tag.setItem(item);
        return tag;
    }
}
