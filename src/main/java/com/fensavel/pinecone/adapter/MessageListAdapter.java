/*
 * Lists user messages in a RecyclerView with three kinds of row: a message row, a single
 * empty-state row when the list is null or empty, and a loading row for each null entry in the
 * list. A scroll listener on a LinearLayoutManager requests more data near the end of the list and
 * stays latched until setLoaded. The host supplies data through setData and receives taps as
 * OnAdapterInteractionListener.onClick, tagged with the adapter's type string.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.listener.OnLoadMoreListener;
import com.fensavel.pinecone.model.UserMessageList;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<UserMessageList> mValues;

    private OnAdapterInteractionListener mListener;
    private final Context mContext;
    /**
     * Passed unchanged to every click callback so the host can tell which message list the tap
     * came from.
     */
    private String mType;

    // for load more
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Set when a load-more request fires and cleared by setLoaded; it also decides whether the
     * loading row is visible when that row is bound.
     */
    private boolean isLoading = false;
    private int visibleThreshold = 12;
    private int firstVisibleItem, totalItemCount;

    public MessageListAdapter(Context context, String type, RecyclerView recyclerView, OnAdapterInteractionListener listener) {
        mContext = context;
        mType = type;
        mListener = listener;

        // Load-more paging is wired only for a LinearLayoutManager; with any other layout manager
        // the adapter never requests more.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            totalItemCount = linearLayoutManager.getItemCount();
            firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    totalItemCount = linearLayoutManager.getItemCount();
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                    if (!isLoading) {
                        // Example: with 40 rows and the first visible row at 28, 28 + 12 = 40
                        // triggers one request, and nothing more fires until setLoaded.
                        if (firstVisibleItem + visibleThreshold >= totalItemCount) {
                            if (onLoadMoreListener != null) {
                                onLoadMoreListener.onLoadMore();
                            }
                            isLoading = true;
                        }
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View contentView;

        // 10: item view, 12: empty view, otherwise loading view
        if (viewType == 10) {
            contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_list, parent, false);
            holder = new ViewHolder(contentView);
        } else if (viewType == 12) {
            contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_message_list, parent, false);
            holder = new ViewHolderEmpty(contentView);
        } else {
            // Any view type other than 10 and 12 gets the progress layout; getItemViewType
            // produces 11 for it.
            contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
            holder = new ViewHolderLoading(contentView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }

        if (holder instanceof ViewHolderEmpty) {
            onBindEmptyView((ViewHolderEmpty) holder);
        } else if (holder instanceof ViewHolderLoading){
            onBindLoadingView((ViewHolderLoading) holder);
        } else if (holder instanceof ViewHolder && mValues != null) {
            // Item rows are left unbound when mValues is null.
            onBindItemView((ViewHolder) holder, position);
        }
    }

    private void onBindEmptyView(@NonNull ViewHolderEmpty holder) {
        // Do nothing !
    }

    private void onBindItemView(@NonNull final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);

        // Messages without a thumbnail show the bundled default icon; otherwise the thumbnail URL
        // is loaded with both adult flags false.
        if (FormCheckUtil.checkEmptyNull(holder.mItem.getThumbnail()))
            Glide.with(holder.mMessagePhoto)
                .load(Integer.valueOf(R.drawable.ic_message_default_48dp))
                .into(holder.mMessagePhoto);
        else
            ResUtil.loadProductImage(holder.mMessagePhoto, Uri.parse(holder.mItem.getThumbnail()), false, false);
        holder.mPrimaryText.setText(holder.mItem.getTitle());
        holder.mSecondaryText.setText(holder.mItem.getMsg());
        holder.mDateText.setText(holder.mItem.getTime());

        // Set background color of the item depending on whether the message has been read
        if (holder.mItem.isRead() == 1) {
            // Only a read value of exactly 1 counts as read; any other value gets the unread
            // yellow background.
            holder.mView.setBackgroundColor(ResUtil.getColor(mContext, R.color.white));
        } else {
            holder.mView.setBackgroundColor(ResUtil.getColor(mContext, R.color.colorUnreadYellow));
        }

        // Avoid the divider line after the last item
        if (position == mValues.size() - 1) {
            holder.mDivider.setVisibility(View.GONE);
        } else {
            holder.mDivider.setVisibility(View.VISIBLE);
        }

        // Interface callback of selected item
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position sent is the one captured at bind time, together with the item's
                    // link, id and template id.
                    mListener.onClick(mType, holder.mItem.getLink(), holder.mItem.getId(), holder.mItem.getTemplateId(),
                            position);
                }
            }
        });
    }

    /**
     * Visibility is fixed when the row is bound, so a later setLoaded hides the spinner only after
     * the row is rebound.
     */
    private void onBindLoadingView(@NonNull ViewHolderLoading holder) {
        if (mValues == null) {
            return;
        }
        if (isLoading) {
            holder.mView.setVisibility(View.VISIBLE);
        } else {
            holder.mView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 1 for a null or empty list so the empty-state row can be shown.
        if (mValues == null || mValues.size() == 0) {
            return 1;
        }
        return mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 12: empty view, 11: loading view, 10: item view
        if (mValues == null || mValues.size() == 0) {
            return 12;
        } else {
            // A null entry in the list becomes the loading row, type 11.
            if (mValues.get(position) == null) {
                return 11;
            } else {
                return 10;
            }
        }
    }

    public void setData(ArrayList<UserMessageList> values) {
        mValues = values;
        notifyDataSetChanged();
    }

    /**
     * Swaps the list but refreshes only updatePosition; other rows are not rebound and keep their
     * previous bindings.
     */
    public void setData(ArrayList<UserMessageList> values, int updatePosition) {
        mValues = values;
        notifyItemChanged(updatePosition);
    }

    // for load more list
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public interface OnAdapterInteractionListener {
        void onClick(String type, String link, String message_id, int tag, int position);
    }

    /**
     * Must be called once the requested page is handled, or scrolling never asks for more.
     */
    public void setLoaded() {
        isLoading = false;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final AppCompatImageView mMessagePhoto;
        public final TextView mPrimaryText;
        public final TextView mSecondaryText;
        public final TextView mDateText;
        public final View mDivider;

        public UserMessageList mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mMessagePhoto = view.findViewById(R.id.messagePhoto);
            mPrimaryText = view.findViewById(R.id.primaryText);
            mSecondaryText = view.findViewById(R.id.secondaryText);
            mDateText = view.findViewById(R.id.dateText);
            mDivider = view.findViewById(R.id.divider);

        }
    }

    /**
     * Looks up the empty layout's text and button views; onBindEmptyView leaves them as inflated.
     */
    public class ViewHolderEmpty extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mEmptyText;
        public final TextView mDescription;

        public final Button mBackButton;

        public ViewHolderEmpty(@NonNull View itemView) {
            super(itemView);
            mView = itemView;
            mEmptyText = itemView.findViewById(R.id.empty_text);
            mDescription = itemView.findViewById(R.id.description);

            mBackButton = itemView.findViewById(R.id.back_button);
        }
    }

    public class ViewHolderLoading extends RecyclerView.ViewHolder {
        public final View mView;

        public ViewHolderLoading(@NonNull View itemView) {
            super(itemView);
            mView = itemView;
        }
    }
}
