/*
 * Holds the views of fragment_product_list_main, whose root is a SwipeRefreshLayout that is also
 * exposed as swipeLayout. bind looks up each required child by ID in turn and wraps the included
 * loading layout in its own ContentLoadingBinding. It throws NullPointerException naming the first
 * ID it cannot find. The inflate overloads hand the freshly inflated root to bind.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aspsine.irecyclerview.IRecyclerView;
import com.fensavel.pinecone.R;

public final class FragmentProductListMainBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final LinearLayout empty;
    @NonNull
    public final TextView emptyMsg;
    @NonNull
    public final ContentLoadingBinding loading;
    @NonNull
    public final IRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    /**
     * Private, so instances come only from bind.
     */
    private FragmentProductListMainBinding(@NonNull SwipeRefreshLayout rootView,
                                           @NonNull LinearLayout empty,
                                           @NonNull TextView emptyMsg,
                                           @NonNull ContentLoadingBinding loading,
                                           @NonNull IRecyclerView recyclerView,
                                           @NonNull SwipeRefreshLayout swipeLayout) {
        this.rootView = rootView;
        this.empty = empty;
        this.emptyMsg = emptyMsg;
        this.loading = loading;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductListMainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProductListMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with false and added by hand when requested, so the parent
        // still supplies layout params. If attachToParent is true and parent is null, addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_product_list_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductListMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the missing
        // view's ID. Finishing every lookup returns from inside the block instead.
        missingId:
        {
            id = R.id.empty;
            LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.empty_msg;
            TextView emptyMsg = ViewBindings.findChildViewById(rootView, id);
            if (emptyMsg == null) {
                break missingId;
            }

            id = R.id.loading;
            // Fetched as a plain View because it is the root of an included layout, which
            // ContentLoadingBinding.bind then wraps.
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            ContentLoadingBinding binding_loading = ContentLoadingBinding.bind(loading);

            id = R.id.recyclerView;
            IRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root itself is the swipe layout, so no lookup is needed. The cast throws
            // ClassCastException if the root is any other type.
            SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

            return new FragmentProductListMainBinding((SwipeRefreshLayout) rootView, empty,
                    emptyMsg, binding_loading, recyclerView, swipeLayout);
        }
        // getResourceName turns the numeric ID into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
