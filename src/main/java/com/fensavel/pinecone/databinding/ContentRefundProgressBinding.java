/*
 * Wraps the refund-progress layout. Its root is a NestedScrollView, and no child views are bound,
 * so the root is the only reference exposed, through getRoot.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.fensavel.pinecone.R;

public final class ContentRefundProgressBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    private ContentRefundProgressBinding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentRefundProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentRefundProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_refund_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentRefundProgressBinding bind(@NonNull View rootView) {
        // With no child lookups that could fail, this check is the only guard. It rejects a null
        // root at once instead of storing it in the holder.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root element is not a NestedScrollView.
        return new ContentRefundProgressBinding((NestedScrollView) rootView);
    }
}
