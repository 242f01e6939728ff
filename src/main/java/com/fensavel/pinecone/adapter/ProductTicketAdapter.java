/*
 * Shows a list of ProductTicket entries in a RecyclerView driven by a LinearLayoutManager, or a
 * single empty-state row when the list is null or empty. Each bind fills in the asker's avatar,
 * name, time and question, then the reply text and time, and a GridView of small reply images.
 * Tapping an image sends the full list of large image URLs and the tapped index to the listener.
 * Every bind of a ticket row also reports the reply's user id, reply id and read value through
 * onTicketReply. Load-more uses the same scroll rule as the other adapters: within 12 positions of
 * the end it fires once and waits for setLoaded.
 */
package com.fensavel.pinecone.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.listener.OnLoadMoreListener;
import com.fensavel.pinecone.model.Images;
import com.fensavel.pinecone.model.ProductTicket;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;

public class ProductTicketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final OnAdapterInteractionListener onInteractionListener;
    private ArrayList<ProductTicket> mValues;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean isLoading = false;
    private int firstVisibleItem;
    private final int lastVisibleItem;
    private int totalItemCount;
    private final int previousTotal = 0;
    private boolean mIsProductAdult = false;
    private boolean mEnableGif = true;

    /**
     * Callbacks raised while binding (onTicketReply) and when a reply image is tapped
     * (onClickPhoto).
     */
    public interface OnAdapterInteractionListener {
        void onTicketReply(long userId, long ticketId, int read);
        void onClickPhoto(ArrayList<String> photoUrlList, int id);
    }

    public ProductTicketAdapter(Context context,
                                RecyclerView recyclerView,
                                OnAdapterInteractionListener listener,
                                boolean enableGif) {
        // The context is used for inflation and is also cast to Activity in the image grid, so it
        // must be an Activity context or that cast throws.
        mContext = context;
        onInteractionListener = listener;
        mEnableGif = enableGif;

        // Requires a LinearLayoutManager; a GridLayoutManager also passes because it is a
        // subclass.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // These values are read once at construction; only the scroll listener refreshes
        // totalItemCount and firstVisibleItem afterwards.
        totalItemCount = linearLayoutManager.getItemCount();
        firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = linearLayoutManager.getItemCount();
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                // Fires when the first visible position plus 12 reaches the item count. For
                // example, 20 items with first visible 8 fires, since 8 + 12 = 20.
                if (!isLoading && (firstVisibleItem + 12) >= totalItemCount) {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                    isLoading = true;
                }
            }
        });
    }

    public void setItems(ArrayList<ProductTicket> items) {
        mValues = items;
        notifyDataSetChanged();
    }

    public void setIsProductAdult(boolean isProductAdult) {
        mIsProductAdult = isProductAdult;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        View view;

        // Type 12 is the empty-state layout; every other type gets a ticket row.
        if (viewType == 12) {
            view = LayoutInflater.from(mContext)
                    .inflate(R.layout.empty_product_ticket_list, parent, false);
            vh = new ViewHolderEmpty(view);
        } else {
            view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_product_ticket_list, parent, false);
            vh = new ViewHolder(view);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }

        if (holder instanceof ViewHolderEmpty) {
            onBindEmptyView((ViewHolderEmpty) holder);
        } else if (holder instanceof ViewHolder) {
            onBindItemView((ViewHolder) holder, position);
        }
    }

    private void onBindItemView(final ViewHolder holder, int position) {
        if (mValues == null) {
            return;
        }

        holder.mItem = mValues.get(position);
        // The ticket id is narrowed to int before being passed to the avatar loader.
        ResUtil.loadAvatar(holder.mAvatar, mIsProductAdult, (int) holder.mItem.ticket_id, "", holder.mItem.user_img);
        holder.mCreator.setText(holder.mItem.username);
        holder.mCreateTime.setText(holder.mItem.updated_at);
        holder.mQuestion.setText(holder.mItem.description);

        // With no reply comment, both the reply block and its arrow are hidden. Both are set
        // explicitly on every branch because rows are recycled.
        if (FormCheckUtil.checkEmptyNull(holder.mItem.reply.comment)) {
            holder.mFeedbackLayout.setVisibility(View.GONE);
            holder.mArrowTop.setVisibility(View.GONE);
        } else {
            holder.mFeedback.setText(holder.mItem.reply.comment);
            holder.mUpdateTime.setText(holder.mItem.reply.updated_at);
            holder.mFeedbackLayout.setVisibility(View.VISIBLE);
            holder.mArrowTop.setVisibility(View.VISIBLE);
        }

        // The last row has no divider under it.
        if (position == (mValues.size() - 1)) {
            holder.mDivider.setVisibility(View.GONE);
        } else {
            holder.mDivider.setVisibility(View.VISIBLE);
        }

        // This runs on every bind, so scrolling a row back into view reports the same reply again.
        if (onInteractionListener != null) {
            onInteractionListener.onTicketReply(holder.mItem.reply.user_id, holder.mItem.reply.ticket_reply_id, holder.mItem.reply.read);
        }

        // New lists are made per bind. The ArrayAdapter below is given smallPhotoUrl itself, so
        // the URLs added further down are the ones it displays.
        final ArrayList<String> bigPhotoUrl = new ArrayList<>();
        final ArrayList<String> smallPhotoUrl = new ArrayList<>();

        holder.mGridView.setAdapter(new ArrayAdapter<String>(mContext, R.layout.item_review_image_small, smallPhotoUrl) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new item view is inflated on every call without reusing convertView, using the
                // Activity's inflater.
                View itemView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.item_review_image_small, parent, false);
                AppCompatImageView imageView = itemView.findViewById(R.id.imageView);
                View divider = itemView.findViewById(R.id.divider);
                divider.setBackgroundResource(R.color.colorLightGreyBackground);
                ResUtil.loadProductImage(imageView, Uri.parse(smallPhotoUrl.get(position)), false, false);
                return itemView;
            }
        });
        holder.mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onInteractionListener != null) {
                    // The grid index maps straight into bigPhotoUrl because both lists are filled
                    // in the same order from the same images.
                    onInteractionListener.onClickPhoto(bigPhotoUrl, position);
                }
            }
        });

        // The grid is shown only when the reply has at least one image; otherwise it is hidden and
        // its lists stay empty.
        if (holder.mItem.reply.imagesArrayList != null && holder.mItem.reply.imagesArrayList.size() > 0) {
            for (Images i : holder.mItem.reply.imagesArrayList) {
                bigPhotoUrl.add(i.imageLarge);
                smallPhotoUrl.add(i.imageSmall);
            }

            holder.mGridView.setVisibility(View.VISIBLE);
        } else {
            holder.mGridView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both count as one item, which is the empty-state row.
        if (mValues == null || (mValues != null && mValues.size() == 0)) {
            return 1;
        }

        return mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with getItemCount: the single placeholder position gets type 12, and every
        // real ticket gets 10.
        if (mValues == null || (mValues != null && mValues.size() == 0)) {
            return 12;
        }

        return 10;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final AppCompatImageView mAvatar;
        public final TextView mCreator;
        public final TextView mCreateTime;
        public final TextView mQuestion;
        public final TextView mUpdateTime;
        public final TextView mFeedback;
        public final View mFeedbackLayout;
        public final ImageView mArrowTop;
        public final GridView mGridView;
        public final View mDivider;

        public ProductTicket mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            mAvatar = view.findViewById(R.id.avatar);
            mCreator = view.findViewById(R.id.creator);
            mCreateTime = view.findViewById(R.id.createTime);
            mQuestion = view.findViewById(R.id.question);

            mUpdateTime = view.findViewById(R.id.updateTime);
            mFeedback = view.findViewById(R.id.feedbackText);
            mFeedbackLayout = view.findViewById(R.id.feedbackLayout);
            mArrowTop= view.findViewById(R.id.arrowTop);

            mGridView = view.findViewById(R.id.imageGroup);
            mDivider = view.findViewById(R.id.divider);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Re-arms the scroll trigger; call it after a load-more finishes.
     */
    public void setLoaded() {
        isLoading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public class ViewHolderEmpty extends RecyclerView.ViewHolder {
        public final View mView;

        public ViewHolderEmpty(View view) {
            super(view);
            mView = view;
        }
    }

    /**
     * The empty-state layout has nothing to bind, so this is intentionally a no-op.
     */
    private void onBindEmptyView(ViewHolderEmpty holder) {

    }
}
