/*
 * Shows a merchant's product reviews in a RecyclerView, with a single empty-state row when there
 * are no reviews. Each review row binds the rating, reviewer, time, an optional volume name,
 * expandable comment text, a photo grid, the reviewed product and a like toggle animated by a
 * MotionLayout. The host pushes data through setItems, setLikeReviewItems, setIsAdult and
 * setIsLogin, each of which rebinds every row, and it receives taps through
 * OnAdapterInteractionListener. A scroll listener asks for the next page near the end of the list
 * and stays latched until the host calls setLoaded.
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
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.motion.widget.TransitionAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.listener.OnLoadMoreListener;
import com.fensavel.pinecone.model.ReviewImages;
import com.fensavel.pinecone.model.Reviews;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.view.ExpandableLayout;

import java.util.ArrayList;

public class MerchantReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Current reviews, held by reference; null or empty makes the adapter show one empty-state row
     * instead. Binding also writes each review's like flag back into these objects.
     */
    private ArrayList<Reviews> mValues;
    private OnAdapterInteractionListener onInteractionListener;
    private boolean mEnableGif;
    private Context mContext;

    /**
     * When false, adult products' images are loaded with this flag passed to ResUtil, and photo
     * taps on adult products are ignored.
     */
    private boolean mIsAdult = false;

    /**
     * IDs of reviews the user has liked; a review is shown as liked only when its id appears in
     * this list.
     */
    private ArrayList<Long> mLikeReviewId;
    /**
     * The like animation state and local like toggling apply only while this is true; otherwise
     * taps are only reported to the listener.
     */
    private boolean mIsLogin = false;

    // for load more
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Latch that stops repeated load-more requests: it is set true when a request fires and
     * cleared only by setLoaded.
     */
    private boolean isLoading = false;
    /**
     * Load more fires once the first visible position is within this many rows of the total item
     * count.
     */
    private int visibleThreshold = 12;
    private int lastVisibleItem, firstVisibleItem, totalItemCount;
    private int previousTotal = 0;

    /**
     * The RecyclerView must already have a LinearLayoutManager attached, since it is cast below
     * without a check.
     */
    public MerchantReviewAdapter(Context mContext, RecyclerView recyclerView, OnAdapterInteractionListener onInteractionListener, boolean enableGif) {
        this.mContext = mContext;
        this.onInteractionListener = onInteractionListener;
        mEnableGif = enableGif;

        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // Initial snapshot only; onScrolled refreshes these positions on every scroll event.
        totalItemCount = linearLayoutManager.getItemCount();
        firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = linearLayoutManager.getItemCount();
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                if (!isLoading){
                    // Example: with 30 rows and the first visible row at position 18, 18 + 12 = 30
                    // triggers a request. isLoading is set even when no listener is registered, so
                    // nothing fires again until setLoaded.
                    if (firstVisibleItem + visibleThreshold >= totalItemCount){
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        isLoading = true;
                    }
                }
            }
        });
    }

    /**
     * Replaces the list reference and rebinds all rows, which also recomputes the like flags and
     * the last-row divider.
     */
    public void setItems(ArrayList<Reviews> reviews) {
        mValues = reviews;
        notifyDataSetChanged();
    }

    public void setIsAdult(boolean isAdult) {
        mIsAdult = isAdult;
        notifyDataSetChanged();
    }

    /**
     * Rebinding recomputes every review's liked state from this list.
     */
    public void setLikeReviewItems(ArrayList<Long> reviews) {
        mLikeReviewId = reviews;
        notifyDataSetChanged();
    }

    public void setIsLogin(boolean isLogin) {
        mIsLogin = isLogin;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View contentView;

        // 12: empty view type
        if (viewType == 12) {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.empty_review_list, parent, false);
            holder = new ViewHolderEmpty(contentView);
        } else {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.item_review_merchant_review, parent, false);
            holder = new ViewHolder(contentView);
        }

        return holder;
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

    private void onBindEmptyView(@NonNull ViewHolderEmpty holder) {
    }

    /**
     * Listeners installed here read holder.mItem when they fire, so after recycling they act on
     * the review the holder currently shows.
     */
    private void onBindItemView(@NonNull final ViewHolder holder, final int position) {
        // 接到空資料時 直接結束
        if (mValues == null) {
            return;
        }

        holder.mItem = mValues.get(position);
        holder.mRatingBar.setRating(ResUtil.getNormalizeRating(holder.mItem.getRating()));
        holder.mReviewer.setText(holder.mItem.getUsername());
        holder.mReviewTime.setText(holder.mItem.getTime());
        // The volume name is prefixed with a localized label and a space, and the row is removed
        // from layout when the name is empty or null.
        if (!FormCheckUtil.checkEmptyNull(holder.mItem.getVolume_name())) {
            holder.mVolumeText.setText(mContext.getString(R.string.label_option_comma) + " " + holder.mItem.getVolume_name());
            holder.mVolumeText.setVisibility(View.VISIBLE);
        } else {
            holder.mVolumeText.setVisibility(View.GONE);
        }

        // Swaps the arrow icon to match the new state and forces a relayout so the row height
        // follows the expanded or collapsed text.
        holder.mExpandableTextLayout.setOnExpandListener(new ExpandableLayout.OnExpandListener() {
            @Override
            public void onExpand(View indicator, View hideableView) {
                if (indicator instanceof ImageView){
                    ((ImageView) indicator).setImageResource(R.drawable.ic_arrow_up_grey_24dp);
                }
                holder.mExpandableTextLayout.requestLayout();
                holder.mExpandableTextLayout.invalidate();
            }

            @Override
            public void onCollapse(View indicator, View hidableView) {
                if (indicator instanceof ImageView){
                    ((ImageView) indicator).setImageResource(R.drawable.ic_arrow_down_grey_24dp);
                }
                holder.mExpandableTextLayout.requestLayout();
                holder.mExpandableTextLayout.invalidate();
            }
        });
        if (!FormCheckUtil.checkEmptyNull(holder.mItem.getComment())) {
            holder.mExpandText.setText(holder.mItem.getComment());
            holder.mExpandableTextLayout.setVisibility(View.VISIBLE);
        } else {
            // The text is cleared as well as hidden so a recycled holder keeps no comment from an
            // earlier review.
            holder.mExpandText.setText("");
            holder.mExpandableTextLayout.setVisibility(View.GONE);
        }

        // Both lists are filled in the same loop below, so a grid index also indexes the matching
        // large image URL.
        final ArrayList<String> bigPhotoUrl = new ArrayList<>();
        final ArrayList<String> smallPhotoUrl = new ArrayList<>();
        // The adapter wraps smallPhotoUrl itself, so the URLs added after setAdapter are what the
        // grid displays when it lays out.
        ArrayAdapter<String> imageAdapter = new ArrayAdapter<String>(mContext, R.layout.item_review_image_small, smallPhotoUrl) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                // A new cell is inflated on every call without reusing convertView, and mContext
                // must be an Activity for this cast to succeed.
                View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_review_image_small, parent, false);
                AppCompatImageView imageView = view.findViewById(R.id.imageSmall);
                ResUtil.loadProductImage(imageView, Uri.parse(smallPhotoUrl.get(position)),
                        holder.mItem.getProduct_is_adult(), mIsAdult);

                return view;
            }
        };

        holder.mGridView.setAdapter(imageAdapter);
        holder.mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int clickPosition, long id) {
                if (onInteractionListener == null){
                    return;
                }
                // 沒開放18禁且product為18禁跳出
                if (holder.mItem.getProduct_is_adult() && !mIsAdult) {
                    return;
                }
                // The whole large-URL list is passed with the tapped index so the receiver can
                // show any of the review's photos.
                onInteractionListener.onClickPhoto(bigPhotoUrl, clickPosition);
            }
        });
        if (holder.mItem.getImages() != null && holder.mItem.getImages().size() > 0) {
            for (ReviewImages images : holder.mItem.getImages()) {
                bigPhotoUrl.add(images.image_large);
                smallPhotoUrl.add(images.image_small);
            }
            holder.mGridView.setVisibility(View.VISIBLE);
        } else {
            holder.mGridView.setVisibility(View.GONE);
        }

        holder.mProductName.setText(holder.mItem.getProduct_name());
        ResUtil.loadAvatar(holder.mAvatar,
                holder.mItem.getProduct_is_adult(),
                (int) holder.mItem.getId(),
                "",
                holder.mItem.getUser_img());
        ResUtil.loadProductImage(holder.mProductIcon,
                Uri.parse(holder.mItem.getProduct_image()),
                holder.mItem.getProduct_is_adult(), mIsAdult);


        // Click action of Product
        holder.mProductLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 回去商品頁面
                if (onInteractionListener != null){
                    onInteractionListener.onClickProduct(holder.mItem.getProduct_id());
                }
            }
        });

        // like review
        holder.mItem.set_like(false);
        // The liked flag was reset to false just above and becomes true only if this review's id
        // is found here; the loop stops at the first match.
        if (mLikeReviewId != null) {
            for (Long reviewId : mLikeReviewId) {
                if (reviewId == holder.mItem.getId()) {
                    holder.mItem.set_like(true);
                    break;
                } else {
                    holder.mItem.set_like(false);
                }
            }
        } else {
            holder.mItem.set_like(false);
        }
        // The displayed count adds one for a liked review, as computed in updateLikeCount.
        updateLikeCount(holder, holder.mItem.is_like(), holder.mItem.getLikes_count());
        // Logged-out users always see the start state, even when the review is in the liked list.
        if (holder.mItem.is_like() && mIsLogin) {
            holder.mLikeLayout.transitionToEnd();
        } else {
            holder.mLikeLayout.transitionToStart();
        }

        // 在轉換狀態時, 無法同時做onClick的規避方案
        holder.mLikeLayout.setTransitionListener(new TransitionAdapter() {
            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
                super.onTransitionStarted(motionLayout, startId, endId);
                // Clicks are disabled while the like animation runs and restored when it
                // completes, so a tap cannot start another toggle mid-transition.
                holder.mLikeLayout.setClickable(false);
            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                super.onTransitionCompleted(motionLayout, currentId);
                holder.mLikeLayout.setClickable(true);
            }
        });
        holder.mLikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Defaults to true, so a logged-out tap is always reported as a like without
                // changing the view.
                boolean isLike = true;

                // 登入狀態才會判斷是否狀態相同，非登入直接轉動controlElement
                if (mIsLogin) {
                    // 反轉狀態
                    if (holder.mLikeLayout.getCurrentState() != R.id.spinnerIconStart) {
                        // Any state other than the start constraint set counts as liked, so this
                        // tap unlikes and the count is redrawn without the local +1.
                        isLike = false;
                        holder.mItem.set_like(false);
                        updateLikeCount(holder, false, holder.mItem.getLikes_count());
                        holder.mLikeLayout.transitionToStart();
                    } else {
                        // From the start state the tap likes, showing the stored count plus one
                        // while the animation runs.
                        holder.mItem.set_like(true);
                        updateLikeCount(holder, true, holder.mItem.getLikes_count());
                        holder.mLikeLayout.transitionToEnd();
                    }
                }

                if (onInteractionListener != null) {
                    // Only the model's like flag is changed here; likes_count and mLikeReviewId
                    // are left for the host to update.
                    onInteractionListener.onLike(holder.mItem.getId(), isLike);
                }
            }
        });

        // Avoid the divider line after the last item.
        if (position == mValues.size() - 1) {
            holder.mDivider.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because holders are recycled between positions.
            holder.mDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds one when isLike, then formats: 99 liked becomes 100 and shows "99+", 5 unliked shows
     * "5", and 0 unliked shows the R.string.label_like text instead of a number.
     */
    private void updateLikeCount(ViewHolder viewHolder, boolean isLike, int likeCount) {
        String likesTitle;
        if (isLike) {
            // 前端+1
            likeCount++;
        }
        likesTitle = likeCount > 99 ? "99+" : (likeCount > 0) ? String.valueOf(likeCount) :
                mContext.getString(R.string.label_like);
        viewHolder.mLikeCount.setText(likesTitle);
    }

    @Override
    public int getItemCount() {
        // Returns 1 when there are no reviews so the empty-state row (type 12) can be shown.
        if (mValues == null || mValues.size() == 0) {
            return 1;
        }
        return mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 12: empty view, 10: item view
        if (mValues == null || mValues.size() == 0) {
            return 12;
        } else {
            return 10;
        }
    }

    /**
     * Must be called after a requested page is handled; until then scrolling never triggers
     * another load.
     */
    public void setLoaded() {
        isLoading = false;
    }

    // for load more list
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Callbacks for like, product and photo taps; every call site skips the call when the listener
     * is null.
     */
    public interface OnAdapterInteractionListener {
        void onLike(long reviewId, boolean isLike);
        void onClickProduct(String productId);
        void onClickPhoto(ArrayList<String> photos, int position);
    }

    public class ViewHolderEmpty extends RecyclerView.ViewHolder {
        public final View mView;

        public ViewHolderEmpty(@NonNull View itemView) {
            super(itemView);
            mView = itemView;
        }
    }

    /**
     * Holds one review row's views, looked up once per inflation; mItem is reassigned on every
     * bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final AppCompatImageView mAvatar;
        public final TextView mReviewer;
        public final TextView mReviewTime;
        public final TextView mVolumeText;
        public final RatingBar mRatingBar;
        public final ExpandableLayout mExpandableTextLayout;
        public final TextView mExpandText;
        public final GridView mGridView;
        public final AppCompatImageView mProductIcon;
        public final TextView mProductName;
        public final View mProductLayout;
        public final View mDivider;
        public final MotionLayout mLikeLayout;
        public final TextView mLikeCount;

        public Reviews mItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mView = itemView;
            mAvatar = itemView.findViewById(R.id.avatar);
            mReviewer = itemView.findViewById(R.id.reviewer);
            mReviewTime = itemView.findViewById(R.id.reviewTime);
            mVolumeText = itemView.findViewById(R.id.volumeText);
            mRatingBar = itemView.findViewById(R.id.ratingBar);
            mExpandableTextLayout = itemView.findViewById(R.id.expandableTextLayout);
            mExpandText = itemView.findViewById(R.id.expandText);
            mGridView = itemView.findViewById(R.id.imageGroup);
            mProductIcon = itemView.findViewById(R.id.productIcon);
            mProductName = itemView.findViewById(R.id.productName);
            mProductLayout = itemView.findViewById(R.id.productLayout);
            mDivider = itemView.findViewById(R.id.divider);
            mLikeLayout = itemView.findViewById(R.id.likeLayout);
            mLikeCount = itemView.findViewById(R.id.likeCount);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
