package com.fensavel.pinecone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

/**
 * One tag of a TagFlowLayout: a text label showing an item, drawn with the default or the
 * selected background and text colour. Subclasses say how an item reads.
 */
public abstract class BaseTagView<T> extends FrameLayout {

    private final TextView mTextView;
    private T mItem;
    private boolean mItemSelected = false;
    @DrawableRes
    private int mItemDefaultDrawable;
    @DrawableRes
    private int mItemSelectDrawable;
    @ColorInt
    private int mItemDefaultTextColor;
    @ColorInt
    private int mItemSelectTextColor;

    public BaseTagView(Context context) {
        this(context, null);
    }

    public BaseTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextView = new TextView(context);
        addView(mTextView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The text shown for an item.
     */
    protected abstract CharSequence getItemText(T item);

    public TextView getTextView() {
        return mTextView;
    }

    public T getItem() {
        return mItem;
    }

    public void setItem(T item) {
        mItem = item;
        mTextView.setText(item == null ? null : getItemText(item));
    }

    public boolean isItemSelected() {
        return mItemSelected;
    }

    public void setItemSelected(boolean selected) {
        mItemSelected = selected;
        refreshItemState();
    }

    public void setItemDefaultDrawable(@DrawableRes int drawable) {
        mItemDefaultDrawable = drawable;
        refreshItemState();
    }

    public void setItemSelectDrawable(@DrawableRes int drawable) {
        mItemSelectDrawable = drawable;
        refreshItemState();
    }

    public void setItemDefaultTextColor(@ColorInt int color) {
        mItemDefaultTextColor = color;
        refreshItemState();
    }

    public void setItemSelectTextColor(@ColorInt int color) {
        mItemSelectTextColor = color;
        refreshItemState();
    }

    /**
     * The background goes on the text view, so the padding the adapters give it stays inside the
     * background. Setting a background replaces the padding only when the drawable has its own.
     */
    private void refreshItemState() {
        int left = mTextView.getPaddingLeft();
        int top = mTextView.getPaddingTop();
        int right = mTextView.getPaddingRight();
        int bottom = mTextView.getPaddingBottom();
        mTextView.setBackgroundResource(mItemSelected ? mItemSelectDrawable : mItemDefaultDrawable);
        mTextView.setPadding(left, top, right, bottom);
        mTextView.setTextColor(mItemSelected ? mItemSelectTextColor : mItemDefaultTextColor);
    }
}
