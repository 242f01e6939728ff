/*
 * Binds the four id'd views of the check-in gifts layout (two lists, a text view and a
 * swipe-refresh container) to final fields under a LinearLayout root. inflate builds the tree and
 * passes it to bind. bind looks up coupon_rv, empty_tv, gift_rv and swipe_layout in that order and
 * throws naming the first one missing; the private constructor runs only once all four are found.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aspsine.irecyclerview.IRecyclerView;
import com.fensavel.pinecone.R;

public final class ActivityKtcheckInGiftsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * An IRecyclerView from its own library, not an androidx RecyclerView. The view with id
     * coupon_rv must be that class, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final IRecyclerView couponRv;

    @NonNull
    public final TextView emptyTv;

    @NonNull
    public final RecyclerView giftRv;

    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    private ActivityKtcheckInGiftsBinding(@NonNull LinearLayout rootView,
            @NonNull IRecyclerView couponRv, @NonNull TextView emptyTv,
            @NonNull RecyclerView giftRv, @NonNull SwipeRefreshLayout swipeLayout) {
        this.rootView = rootView;
        this.couponRv = couponRv;
        this.emptyTv = emptyTv;
        this.giftRv = giftRv;
        this.swipeLayout = swipeLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityKtcheckInGiftsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityKtcheckInGiftsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the return is the layout's root, then adds it separately.
        // attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.activity_ktcheck_in_gifts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityKtcheckInGiftsBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        missingId: {
            id = R.id.coupon_rv;
            IRecyclerView couponRv = ViewBindings.findChildViewById(rootView, id);
            if (couponRv == null) {
                break missingId;
            }

            id = R.id.empty_tv;
            TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
            if (emptyTv == null) {
                break missingId;
            }

            id = R.id.gift_rv;
            RecyclerView giftRv = ViewBindings.findChildViewById(rootView, id);
            if (giftRv == null) {
                break missingId;
            }

            id = R.id.swipe_layout;
            SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }

            // The layout's top element must be a LinearLayout, or this cast throws after all
            // lookups succeed.
            return new ActivityKtcheckInGiftsBinding((LinearLayout) rootView, couponRv, emptyTv,
                    giftRv, swipeLayout);
        }
        // id holds whichever of the four lookups failed; a missing gift_rv, for example, ends the
        // message with "id/gift_rv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
