/*
 * Fills a BaseTagView with String items, using each string itself as the tag's label.
 */
package com.fensavel.pinecone.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A tag whose item is its own text.
 */
public class StringTagView extends BaseTagView<String> {

    public StringTagView(Context context) {
        super(context);
    }

    public StringTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected CharSequence getItemText(String item) {
        // Returned unchanged, so the tag shows exactly the string it holds.
        return item;
    }
}
