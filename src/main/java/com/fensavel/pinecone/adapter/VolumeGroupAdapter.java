/*
 * Builds and compares tags for volume options. Items are matched by their option text, an empty
 * option counts as a null item, and each VolumeTagView is styled by whether any volume remains.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fensavel.pinecone.model.Volumes;
import com.fensavel.pinecone.view.BaseTagView;
import com.fensavel.pinecone.view.VolumeTagView;

import java.util.List;

public class VolumeGroupAdapter extends TagAdapter<VolumeTagView, Volumes> {

    public VolumeGroupAdapter(Context context, List<Volumes> dataList) {
        super(context, dataList);
    }

    public VolumeGroupAdapter(Context context, List<Volumes> selectedItems, List<Volumes> dataList) {
        super(context, selectedItems, dataList);
    }

    @Override
    protected boolean checkIsItemSame(VolumeTagView selectedTagView, Volumes item) {
        // Two volumes are the same tag when their option strings match; TextUtils.equals also
        // treats two null options as equal.
        String selectedOption = selectedTagView.getItem().option;
        return TextUtils.equals(selectedOption, item.option);
    }

    @Override
    protected boolean checkIsItemNull(Volumes item) {
        // An option that is null or empty is treated as a null item.
        return TextUtils.isEmpty(item.option);
    }

    @Override
    protected BaseTagView<Volumes> addTag(Volumes item) {
        VolumeTagView tagView = new VolumeTagView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins and padding are raw pixel values, while the text size is given in dp.
        params.setMargins(0, 0, 20, 20);
        tagView.setLayoutParams(params);
        TextView textView = tagView.getTextView();
        textView.setPadding(8, 8, 8, 8);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        textView.setGravity(Gravity.CENTER);

        //set drawables and text colors by remaining volume
        if (item.volume_remaining > 0) {
            tagView.setItemDefaultDrawable(itemDefaultDrawable);
            tagView.setItemSelectDrawable(itemSelectDrawable);
            tagView.setItemDefaultTextColor(itemDefaultTextColor);
            tagView.setItemSelectTextColor(itemSelectTextColor);
        } else {
            tagView.setItemDefaultDrawable(itemDisableDrawable);
            tagView.setItemSelectDrawable(itemDisableDrawable);
            tagView.setItemDefaultTextColor(itemDisableTextColor);
            tagView.setItemSelectTextColor(itemDisableTextColor);
        }

        tagView.setItem(item);

        return tagView;
    }

}
