package com.fensavel.pinecone.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fensavel.pinecone.model.Volumes;

/**
 * A tag for one volume (package) of a product, showing its option text.
 */
public class VolumeTagView extends BaseTagView<Volumes> {

    public VolumeTagView(Context context) {
        super(context);
    }

    public VolumeTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected CharSequence getItemText(Volumes item) {
        return item.option;
    }
}
