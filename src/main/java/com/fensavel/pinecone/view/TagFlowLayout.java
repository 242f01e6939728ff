package com.fensavel.pinecone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fensavel.pinecone.adapter.TagAdapter;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Lays out the tags of a TagAdapter in rows that wrap. Disabling the layout disables its tags, so
 * they stop taking taps.
 */
public class TagFlowLayout extends FlexboxLayout {

    private TagAdapter<?, ?> mAdapter;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
    }

    public TagAdapter<?, ?> getAdapter() {
        return mAdapter;
    }

    /**
     * Replaces the tags with new ones from the adapter; null just clears them.
     */
    public void setAdapter(TagAdapter<?, ?> adapter) {
        mAdapter = adapter;
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (View tagView : adapter.createTagViews()) {
            tagView.setEnabled(isEnabled());
            addView(tagView);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }
}
