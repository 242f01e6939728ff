/*
 * Drives paging for a RecyclerView. On each scroll it reads the item count and the last visible
 * position from the layout manager. When that position comes within visibleThreshod items of the
 * end, it records the count, sets isLoading and calls the subclass's onLoadMore with the next page
 * number. isLoading stays set until the item count grows past the recorded count, so scrolling
 * while a load is pending makes no further calls.
 */
package com.fensavel.pinecone.listener;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Set by exactly one of the three constructors, and never reassigned; onScrolled picks its
     * branch by testing this object's runtime type.
     */
    RecyclerView.LayoutManager mLayoutManager;

    /**
     * previousItemCount is the item count seen when the last load was requested and is the
     * baseline the next growth is measured against.
     */
    private int lastVisibleItemPosition = 0, firstVisibleItemPosition = 0,
                totalItemCount = 0, previousItemCount = 0;
    private int visibleThreshod = 12;
    private boolean isLoading = false;
    /**
     * Starts at 0 and is pre-incremented before each call, so the first onLoadMore receives page
     * 1, the second page 2, and so on.
     */
    private int currentPage = 0;

    public EndlessScrollListener(GridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    public EndlessScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Re-read on every scroll because the adapter may have gained items since the previous
        // call.
        totalItemCount = mLayoutManager.getItemCount();

        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            // Passing null lets the staggered manager allocate the array itself; it holds one
            // last-visible position per span.
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);

            lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);

            visibleThreshod *= ((StaggeredGridLayoutManager) mLayoutManager).getSpanCount();
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
            firstVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findFirstVisibleItemPosition();
        } else if (mLayoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
            firstVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findFirstVisibleItemPosition();

            visibleThreshod *= ((GridLayoutManager)mLayoutManager).getSpanCount();
        }

        // A load counts as finished only when the list has actually grown; an unchanged or smaller
        // count keeps isLoading set and blocks new requests.
        if (isLoading && (totalItemCount > previousItemCount)) {
            isLoading = false;
            previousItemCount = totalItemCount;
        }

        // With visibleThreshod 12 and 40 items, a last visible position of 28 gives 40 > 40, which
        // is false, so nothing happens; position 29 gives 41 > 40 and requests the next page.
        if (!isLoading && (lastVisibleItemPosition + visibleThreshod > totalItemCount)) {
            previousItemCount = totalItemCount;
            isLoading = true;
            onLoadMore(++currentPage, totalItemCount);
        }
    }

    public abstract boolean onLoadMore(int page, int totalItemsCount);

    /**
     * Returns the largest entry. For {5, 7, 6} the first element seeds 5, then 7 replaces it and 6
     * does not, giving 7. An empty array returns 0.
     */
    public int getLastVisibleItem(int[] lastVisbleItemPositions) {
        int maxSize = 0;

        for (int i = 0; i < lastVisbleItemPositions.length; i++) {
            if (i == 0)
                maxSize = lastVisbleItemPositions[i];
            else if (lastVisbleItemPositions[i] > maxSize)
                maxSize = lastVisbleItemPositions[i];
        }

        return maxSize;
    }

}
