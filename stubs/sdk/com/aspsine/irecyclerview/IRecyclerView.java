// Stand-in for IRecyclerView (com.aspsine.irecyclerview), which no registry serves: a RecyclerView that shows header
// views above the items of its adapter, then footer views, then a load-more footer view.
package com.aspsine.irecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

/**
 * Unlike the library's IRecyclerView, which adds pull-to-refresh and load-more listeners, this
 * stub has no refresh header, no refresh or load-more callbacks and nothing that triggers loading
 * more; the load-more footer view is only shown as the last row.
 */
public class IRecyclerView extends RecyclerView {

    private static final int TYPE_HEADERS = Integer.MIN_VALUE;
    private static final int TYPE_FOOTERS = Integer.MIN_VALUE + 1;
    private static final int TYPE_LOAD_MORE = Integer.MIN_VALUE + 2;

    private LinearLayout headerContainer;
    private LinearLayout footerContainer;
    private FrameLayout loadMoreFooterContainer;
    private View loadMoreFooterView;
    private RecyclerView.Adapter iAdapter;

    public IRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public IRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        headerContainer = newContainer(context);
        footerContainer = newContainer(context);
        loadMoreFooterContainer = new FrameLayout(context);
        loadMoreFooterContainer.setLayoutParams(
                new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static LinearLayout newContainer(Context context) {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(
                new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return container;
    }

    /** Shows adapter's items between the headers and the footers. */
    public void setIAdapter(RecyclerView.Adapter adapter) {
        iAdapter = adapter;
        setAdapter(new WrapperAdapter(adapter));
    }

    public RecyclerView.Adapter getIAdapter() {
        return iAdapter;
    }

    public LinearLayout getHeaderContainer() {
        return headerContainer;
    }

    public LinearLayout getFooterContainer() {
        return footerContainer;
    }

    public void addHeaderView(View headerView) {
        headerContainer.addView(headerView);
    }

    public void addFooterView(View footerView) {
        footerContainer.addView(footerView);
    }

    /** The view shown last, e.g. a loading row; it replaces the previous one. */
    public void setLoadMoreFooterView(View footerView) {
        loadMoreFooterContainer.removeAllViews();
        loadMoreFooterView = footerView;
        if (footerView != null) {
            loadMoreFooterContainer.addView(footerView);
        }
    }

    public View getLoadMoreFooterView() {
        return loadMoreFooterView;
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        if (getAdapter() instanceof WrapperAdapter) {
            ((WrapperAdapter) getAdapter()).fullSpanInGrid(layout);
        }
    }

    private static boolean isContainerType(int viewType) {
        return viewType == TYPE_HEADERS || viewType == TYPE_FOOTERS || viewType == TYPE_LOAD_MORE;
    }

    /** Positions: 0 the header container, then the items, then the footer and load-more containers. */
    private final class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final RecyclerView.Adapter inner;

        WrapperAdapter(RecyclerView.Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    notifyItemRangeChanged(positionStart + 1, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 3;
        }

        @Override
        public int getItemViewType(int position) {
            int innerCount = inner.getItemCount();
            if (position == 0) {
                return TYPE_HEADERS;
            } else if (position == innerCount + 1) {
                return TYPE_FOOTERS;
            } else if (position == innerCount + 2) {
                return TYPE_LOAD_MORE;
            }
            return inner.getItemViewType(position - 1);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View container;
            if (viewType == TYPE_HEADERS) {
                container = headerContainer;
            } else if (viewType == TYPE_FOOTERS) {
                container = footerContainer;
            } else if (viewType == TYPE_LOAD_MORE) {
                container = loadMoreFooterContainer;
            } else {
                return inner.onCreateViewHolder(parent, viewType);
            }
            if (container.getParent() != null) {
                ((ViewGroup) container.getParent()).removeView(container);
            }
            return new RecyclerView.ViewHolder(container) { };
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (!isContainerType(getItemViewType(position))) {
                inner.onBindViewHolder(holder, position - 1);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (!isContainerType(getItemViewType(position))) {
                inner.onBindViewHolder(holder, position - 1, payloads);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
            fullSpanInGrid(recyclerView.getLayoutManager());
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            if (isContainerType(holder.getItemViewType())) {
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
                }
            } else {
                inner.onViewAttachedToWindow(holder);
            }
        }

        /** In a grid the containers take the whole row; items keep the sizes of the grid's own lookup. */
        void fullSpanInGrid(@Nullable LayoutManager layoutManager) {
            if (!(layoutManager instanceof GridLayoutManager)) {
                return;
            }
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup itemLookup = grid.getSpanSizeLookup();
            if (itemLookup instanceof ContainerSpanSizeLookup) {
                return;
            }
            grid.setSpanSizeLookup(new ContainerSpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isContainerType(getItemViewType(position))) {
                        return grid.getSpanCount();
                    }
                    return itemLookup.getSpanSize(position - 1);
                }
            });
        }
    }

    private abstract static class ContainerSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    }
}
