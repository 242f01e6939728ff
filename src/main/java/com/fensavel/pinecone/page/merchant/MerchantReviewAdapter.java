/*
 * Displays a merchant's reviews in a RecyclerView, or one empty-state row while no reviews are
 * set. Callers push data in through setters for the reviews, the liked review ids, and the adult
 * and login flags; each setter rebinds all rows. Binding fills a review's rating, text, photo
 * grid, product row and like toggle. A scroll listener set up in the constructor asks for more
 * data near the end of the list, then stays quiet until setLoaded is called. Taps on photos, the
 * product row and the like button go to OnAdapterInteractionListener.
 */
package com.fensavel.pinecone.page.merchant;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.motion.widget.TransitionAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.utils.XLog;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.listener.OnLoadMoreListener;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.ReviewImages;
import com.fensavel.pinecone.model.Reviews;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.view.ExpandableLayout;

import java.util.ArrayList;

public class MerchantReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Reviews> mValues;
    /**
     * Ids of reviews the current member has liked. Each bind checks the review's id against this
     * list to set its like flag; null means nothing is liked.
     */
    private ArrayList<Long> mLikeReviewId;
    private final Context mContext;
    private final OnAdapterInteractionListener onInteractionListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Set when a load-more request fires and cleared only by setLoaded; while it is true,
     * scrolling sends no further requests.
     */
    private boolean isLoading = false;
    private boolean mIsAdult = false;
    private boolean mIsLogin = false;
    private boolean mEnableGif;

    private final int previousTotal = 0;
    private int lastVisibleItem;
    private int firstVisibleItem;
    private int totalItemCount;

    /**
     * The RecyclerView must already have a LinearLayoutManager attached, because the cast and the
     * calls below need it; the listener keeps that same manager for its later reads.
     */
    public MerchantReviewAdapter(Context context, RecyclerView recyclerView, OnAdapterInteractionListener interactionListener, boolean enableGif) {
        mContext = context;
        onInteractionListener = interactionListener;
        mEnableGif = enableGif;
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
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
                if (!isLoading) {
                    // Fires when the first visible position comes within 12 of the item count.
                    // With 40 items, it fires once the first visible position reaches 28.
                    // isLoading is set whether or not a listener is registered.
                    if((firstVisibleItem + 12) >= totalItemCount) {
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
     * Keeps the caller's list by reference, so later edits to it appear only after another notify
     * call.
     */
    public void setItems(ArrayList<Reviews> items) {
        mValues = items;
        notifyDataSetChanged();
    }

    /**
     * When false, images of adult products are loaded in their restricted form, and their photos
     * cannot be opened.
     */
    public void setIsAdult(boolean isAdult) {
        mIsAdult = isAdult;
        notifyDataSetChanged();
    }

    public void setLikeReviewItems(ArrayList<Long> items) {
        mLikeReviewId = items;
        notifyDataSetChanged();
    }

    /**
     * Decides whether a tap toggles the like locally and whether a liked review starts in the
     * liked animation state.
     */
    public void setIsLogin(boolean isLogin) {
        mIsLogin = isLogin;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        // 12: empty list, otherwise a review item
        if (viewType == Constant.LIST_CONTENT_EMPTY) {
            view = LayoutInflater.from(mContext).inflate(R.layout.empty_review_list, parent, false);
            viewHolder = new ViewHolderEmpty(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_review_merchant_review, parent, false);
            viewHolder = new ViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }

        if (holder instanceof ViewHolderEmpty) {
            onBindEmptyView((ViewHolderEmpty)holder);
        } else if (holder instanceof ViewHolder) {
            onBindItemView((ViewHolder)holder, position);
        }
    }

    /**
     * Called only for the item view type, which exists only when mValues is non-empty, so position
     * is within 0..size-1.
     */
    private void onBindItemView(final ViewHolder holder, int position) {
        if (mValues == null) {
            return;
        }

        holder.mItem = mValues.get(position);
        holder.mRatingBar.setRating(ResUtil.getNormalizeRating(holder.mItem.getRating()));
        holder.mReviewer.setText(holder.mItem.getUsername());
        holder.mReviewTime.setText(holder.mItem.getTime());
        if (!FormCheckUtil.checkEmptyNull(holder.mItem.getVolume_name())) {
            holder.mVolumeText.setText(mContext.getString(R.string.label_option_comma) + " " + holder.mItem.getVolume_name());
            holder.mVolumeText.setVisibility(View.VISIBLE);
        } else {
            holder.mVolumeText.setVisibility(View.GONE);
        }
        // Holders are recycled, so the listener is set again on each bind and refers to the
        // current holder. It swaps the arrow icon and requests a relayout so the new height is
        // measured.
        holder.mExpandableTextLayout.setOnExpandListener(new ExpandableLayout.OnExpandListener() {
            @Override
            public void onExpand(View handle, View content) {
                if (handle instanceof ImageView) {
                    ((ImageView)handle).setImageResource(R.drawable.ic_arrow_up_grey_24dp);
                }
                holder.mExpandableTextLayout.requestLayout();
                holder.mExpandableTextLayout.invalidate();
            }

            @Override
            public void onCollapse(View handle, View content) {
                if (handle instanceof ImageView) {
                    ((ImageView) handle).setImageResource(R.drawable.ic_arrow_down_grey_24dp);
                }
                holder.mExpandableTextLayout.requestLayout();
                holder.mExpandableTextLayout.invalidate();
            }
        });
        if (!FormCheckUtil.checkEmptyNull(holder.mItem.getComment())) {
            holder.mExpandText.setText(holder.mItem.getComment());
            holder.mExpandableTextLayout.setVisibility(View.VISIBLE);
        } else {
            holder.mExpandText.setText("");
            holder.mExpandableTextLayout.setVisibility(View.GONE);
        }
        // Both lists start empty and are captured by the grid adapter and the click listener
        // before the loop below fills them, so the grid and tap handler see the filled lists.
        ArrayList<String> photoUrls = new ArrayList<>();
        ArrayList<String> smallPhotoUrl = new ArrayList<>();
        holder.mGridView.setAdapter(new ArrayAdapter<String>(mContext, R.layout.item_review_image_small, smallPhotoUrl) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Needs mContext to be an Activity. A new thumbnail view is inflated for each
                // call, and convertView is never reused.
                View thumbnailView = ((Activity) mContext)
                        .getLayoutInflater()
                        .inflate(R.layout.item_review_image_small, parent, false);

                AppCompatImageView imageView = thumbnailView.findViewById(R.id.imageView);
                ResUtil.loadProductImage(imageView,
                        Uri.parse(smallPhotoUrl.get(position)),
                        holder.mItem.getProduct_is_adult(),
                        mIsAdult);

                return thumbnailView;
            }
        });
        holder.mGridView.setOnItemClickListener((parent, view, photoPosition, id) -> {
            if (onInteractionListener == null) {
                return;
            }

            // Large URLs are passed with the tapped index. They line up with the small thumbnails
            // because the loop below fills both lists in the same order.
            if (!holder.mItem.getProduct_is_adult() || mIsAdult) {
                onInteractionListener.onClickPhoto(photoUrls, photoPosition);
            }
        });
        // A null or empty image list hides the grid, and the two URL lists stay empty.
        if (holder.mItem.getImages() == null || holder.mItem.getImages().isEmpty()) {
            holder.mGridView.setVisibility(View.GONE);
        } else {
            for (ReviewImages images : holder.mItem.getImages()) {
                photoUrls.add(images.image_large);
                smallPhotoUrl.add(images.image_small);
            }
            holder.mGridView.setVisibility(View.VISIBLE);
        }
        holder.mProductName.setText(holder.mItem.getProduct_name());
        // The review id is narrowed to int for the avatar call, and an empty string fills the
        // third argument.
        ResUtil.loadAvatar(holder.mAvatar,
                holder.mItem.getProduct_is_adult(),
                (int) holder.mItem.getId(),
                "",
                holder.mItem.getUser_img());

        ResUtil.loadProductImage(holder.mProductIcon,
                Uri.parse(holder.mItem.getProduct_image()),
                holder.mItem.getProduct_is_adult(),
                mIsAdult);

        holder.mProductLayout.setOnClickListener(view -> {
            if (onInteractionListener != null) {
                onInteractionListener.onClickProduct(holder.mItem.getProduct_id());
            }
        });

        // The like flag is rebuilt from mLikeReviewId on every bind, so a toggle from a tap lasts
        // only until the next rebind unless the caller also updates that list. For example, with
        // ids [3, 7], review 7 becomes liked and review 5 does not.
        holder.mItem.set_like(false);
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


        updateLikeCount(holder, holder.mItem.is_like(), holder.mItem.getLikes_count());
        // A review shows the liked end state only when the member is logged in; otherwise it is
        // moved to the start state.
        if (holder.mItem.is_like() && mIsLogin) {
            holder.mLikeLayout.transitionToEnd();
        } else {
            holder.mLikeLayout.transitionToStart();
        }
        // Taps are blocked while the like animation runs, so a second tap cannot start a new
        // transition partway through.
        holder.mLikeLayout.setTransitionListener(new TransitionAdapter() {
            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int i, int i1) {
                super.onTransitionStarted(motionLayout, i, i1);
                holder.mLikeLayout.setClickable(false);
            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int i) {
                super.onTransitionCompleted(motionLayout, i);
                holder.mLikeLayout.setClickable(true);
            }
        });
        // When logged in, a tap flips the flag, animates and recounts. onLike is called in every
        // case with the current flag; when logged out, that flag is the unchanged bound value.
        holder.mLikeLayout.setOnClickListener(view -> {
            if (mIsLogin) {
                holder.mItem.set_like(!holder.mItem.is_like());
                if (holder.mItem.is_like()) {
                    holder.mLikeLayout.transitionToEnd();
                } else {
                    holder.mLikeLayout.transitionToStart();
                }
                updateLikeCount(holder, holder.mItem.is_like(), holder.mItem.getLikes_count());
            }
            if (onInteractionListener != null) {
                onInteractionListener.onLike(holder.mItem.getId(), holder.mItem.is_like());
            }
            XLog.Companion.w("MerchantReviewActivity2222", "isLike=" + holder.mItem.is_like() + " reviewId=" + holder.mItem.getId() + ", likes_count=" + holder.mItem.getLikes_count());
        });

        // The last review has no divider below it.
        if (position == mValues.size() - 1) {
            holder.mDivider.setVisibility(View.GONE);
        } else {
            holder.mDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * likesCount counts the other members' likes: one is added when this member likes it. For
     * example, 5 liked shows "6" and 5 unliked shows "5". 99 liked becomes 100 and shows "99+". 0
     * unliked shows the plain like label.
     */
    private void updateLikeCount(ViewHolder holder, boolean isLike, int likesCount) {
        // likesCount is a local copy, so the review's stored count never changes here; only the
        // text shown does.
        if (isLike) {
            likesCount++;
        }

        String likes;
        if (likesCount > 99) {
            likes = "99+";
        } else if (likesCount > 0) {
            likes = String.valueOf(likesCount);
        } else {
            likes = mContext.getString(R.string.label_like);
        }
        holder.mLikeCount.setText(likes);
    }

    @Override
    public int getItemCount() {
        // Reports one row for a null or empty list so that the empty-state layout is displayed.
        if (mValues == null || (mValues != null && mValues.size() == 0)) {
            return 1;
        }

        return mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = Constant.LIST_ITEM;

        // Must match getItemCount: an empty or null list gives one row of the empty type at
        // position 0.
        if (mValues == null || (mValues != null && mValues.size() == 0)) {
            viewType = Constant.LIST_CONTENT_EMPTY;
        }

        return viewType;
    }

    /**
     * Call after a load-more request finishes so that scrolling can trigger the next one.
     */
    public void setLoaded() {
        isLoading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        onLoadMoreListener = loadMoreListener;
    }

    /**
     * mItem is replaced on every bind. The click listeners read it when tapped, so they act on the
     * review currently bound to this holder.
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

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mAvatar = view.findViewById(R.id.avatar);
            mReviewer = view.findViewById(R.id.reviewer);
            mReviewTime = view.findViewById(R.id.reviewTime);
            mVolumeText = view.findViewById(R.id.volumeText);
            mRatingBar = view.findViewById(R.id.ratingBar);
            mExpandableTextLayout = view.findViewById(R.id.expandableTextLayout);
            mExpandText = view.findViewById(R.id.expandableText);
            mGridView = view.findViewById(R.id.imageGroup);
            mProductIcon = view.findViewById(R.id.productIcon);
            mProductName = view.findViewById(R.id.productName);
            mProductLayout = view.findViewById(R.id.productLayout);
            mDivider = view.findViewById(R.id.divider);
            mLikeLayout = view.findViewById(R.id.like_layout);
            mLikeCount = view.findViewById(R.id.like_count);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Holds the empty-state layout, which needs no per-row data.
     */
    public class ViewHolderEmpty extends RecyclerView.ViewHolder {
        public final View mView;


        public ViewHolderEmpty(View view) {
            super(view);
            mView = view;
        }
    }

    /**
     * Callbacks for taps: a photo (large URLs with the tapped index), the product row (product id)
     * and the like toggle (review id and resulting flag).
     */
    public interface OnAdapterInteractionListener {
        void onClickPhoto(ArrayList<String> images, int position);
        void onClickProduct(String productId);
        void onLike(long reviewId, boolean isLike);
    }

    /**
     * Left empty because the empty-state layout has no data to fill.
     */
    private void onBindEmptyView(ViewHolderEmpty holder) {
    }
}
