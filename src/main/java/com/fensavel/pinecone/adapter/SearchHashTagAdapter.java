/*
 * Supplies string tags to a TagAdapter, each shown with a leading "#" so that "sale" appears as
 * "#sale". The tag view stores the prefixed text, so the equality check adds the prefix to the
 * plain item before comparing. Empty or null items count as null, and each new tag takes its
 * drawables and text colours from the inherited fields.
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

public class SearchHashTagAdapter extends TagAdapter<StringTagView, String> {



    public SearchHashTagAdapter(Context context, List<String> data) {
        super(context, data);
    }
    public SearchHashTagAdapter(Context context, List<String> data, List<String> checkedItems) {
        super(context, data, checkedItems);
    }

    @Override
    protected boolean checkIsItemSame(StringTagView itemView, String item) {
        // The view holds "#sale" while the item is "sale", so the prefix must be added before
        // comparing.
        return TextUtils.equals(itemView.getItem(), "#" + item);
    }

    @Override
    protected boolean checkIsItemNull(String item) {
        return TextUtils.isEmpty(item);
    }

    @Override
    protected BaseTagView<String> addTag(String item) {
        StringTagView view = new StringTagView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins and setPadding take pixels, so tags get 16 px space right and below and 8 px
        // padding on every side; the text size is 14 dp.
        params.setMargins(0, 0, 16, 16);
        view.setLayoutParams(params);
        TextView textView = view.getTextView();
        textView.setPadding(8, 8, 8, 8);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setGravity(Gravity.CENTER);
        view.setItemDefaultDrawable(itemDefaultDrawable);
        view.setItemSelectDrawable(itemSelectDrawable);
        view.setItemDefaultTextColor(itemDefaultTextColor);
        view.setItemSelectTextColor(itemSelectTextColor);
        view.setItem("#"+item);
        return view;
    }
}
