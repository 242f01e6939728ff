/*
 * Shows a product's reviews in a RecyclerView, or a single empty-state row when there are none,
 * and asks for more reviews as the user scrolls near the end. The constructor attaches a scroll
 * listener that calls OnLoadMoreListener once and then makes no further requests until setLoaded
 * is called, so the caller must call setLoaded after each page is handled. The setters for items,
 * liked review ids, login state and adult flags each redraw all rows. Each bind reads that state
 * to fill the rating, text, photo grid, avatar and like control. Photo taps and like taps go out
 * through OnAdapterInteractionListener.
 */
package com.fensavel.pinecone.adapter;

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

public class ProductReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * This is true from the moment a load is triggered until setLoaded, and it blocks further load
     * requests meanwhile.
     */
    private boolean isLoading = false;
    private boolean mIsAdultEnable = false;
    /**
     * Photos of an adult product open only when mIsAdultEnable is also true. Both flags are also
     * passed to the image and avatar loaders.
     */
    private boolean mIsProductAdult = false;
    private boolean mIsLogin = false;
    private OnAdapterInteractionListener onInteractionListener;
    private boolean mEnableGif = false;
    private ArrayList<Reviews> mValues;
    /**
     * Ids of the reviews the user has liked; each bind recomputes the review's like flag from this
     * list.
     */
    private ArrayList<Long> mLikeReviewId;
    private int firstVisibleItem;
    private int lastVisibleItem;
    private int totalItemCount;
    private int previousTotal = 0;

    /**
     * recyclerView must already have a LinearLayoutManager, because it is cast and read here and
     * again on every scroll.
     */
    public ProductReviewAdapter(Context mContext, RecyclerView recyclerView, OnAdapterInteractionListener adapterInteractionListener, boolean isProductAdult, boolean enableGif) {
        this.mContext = mContext;
        this.onInteractionListener = adapterInteractionListener;
        this.mEnableGif = enableGif;
        this.mIsProductAdult = isProductAdult;

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        totalItemCount = linearLayoutManager.getItemCount();
        firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = linearLayoutManager.getItemCount();
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                // A load triggers when the first visible position is within 12 of the total. For
                // example, with 30 items, once position 18 is first visible, 18 + 12 = 30 >= 30
                // fires. isLoading is set even when no listener is registered, so no later request
                // fires until setLoaded.
                if (!isLoading && (firstVisibleItem + 12) >= totalItemCount) {
                    if (null != onLoadMoreListener) {
                        onLoadMoreListener.onLoadMore();
                    }
                    isLoading = true;
                }
            }
        };

        recyclerView.addOnScrollListener(scrollListener);
    }

    public void setIsProductAdult(boolean adult) {
        mIsProductAdult = adult;
        notifyDataSetChanged();
    }

    public void setIsAdult(boolean adult) {
        mIsAdultEnable = adult;
        notifyDataSetChanged();
    }

    public void setItems(ArrayList<Reviews> items) {
        this.mValues = items;
        notifyDataSetChanged();
    }

    public void setLikeReviewItems(ArrayList<Long> items) {
        this.mLikeReviewId = items;
        notifyDataSetChanged();
    }

    public void setIsLogin(boolean isLogin) {
        this.mIsLogin = isLogin;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Type 12 is the empty state. Types 10 and 11 both get the review layout, and a null
        // review (type 11) is left unfilled because onBindItemView returns early.
        if (viewType == 12) {
            View v = LayoutInflater.from(mContext)
                    .inflate(R.layout.empty_review_list, parent, false);

            vh = new ViewHolderEmpty(v);
        } else {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_review_product_review, parent, false);

            vh = new ViewHolder(view);
        }


        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (null == holder) return;
        if (holder instanceof ViewHolderEmpty) {
            onBindEmptyView((ViewHolderEmpty) holder);
        } else if (holder instanceof ViewHolder && null != mValues) {
            onBindItemView((ViewHolder) holder, position);
        }
    }

    private void onBindItemView(final ViewHolder holder, final int position) {
        if (null == mValues) return;

        holder.mItem = mValues.get(position);
        // A null entry in the list reaches this point as type 11 and is not bound.
        if (null == holder.mItem) return;

        holder.mRatingBar.setRating(ResUtil.getNormalizeRating(holder.mItem.getRating()));
        holder.mReviewer.setText(holder.mItem.getUsername());
        holder.mReviewTime.setText(holder.mItem.getTime());

        // The option name is shown after the label_option_comma text unless
        // FormCheckUtil.checkEmptyNull flags it; otherwise its line is hidden.
        if (!FormCheckUtil.checkEmptyNull(holder.mItem.getVolume_name())) {
            holder.mVolumeText.setText(mContext.getString(R.string.label_option_comma) + " " + holder.mItem.getVolume_name());
            holder.mVolumeText.setVisibility(View.VISIBLE);
        } else {
            holder.mVolumeText.setVisibility(View.GONE);
        }

        // The first view handed to the expand callbacks is switched between up and down arrows
        // when it is an ImageView; other views are left alone.
        holder.mExpandableTextLayout.setOnExpandListener(new ExpandableLayout.OnExpandListener() {
            @Override
            public void onExpand(View view, View view1) {
                if (view instanceof ImageView) ((ImageView) view).setImageResource(R.drawable.ic_arrow_up_grey_24dp);
            }

            @Override
            public void onCollapse(View view, View view1) {
                if (view instanceof ImageView) ((ImageView) view).setImageResource(R.drawable.ic_arrow_down_grey_24dp);
            }
        });

        if (!FormCheckUtil.checkEmptyNull(holder.mItem.getComment())) {
            holder.mExpandText.setText(holder.mItem.getComment());
            holder.mExpandableTextLayout.setVisibility(View.VISIBLE);
        } else {
            // Clearing the text keeps a recycled row from holding the previous review's comment
            // while it is hidden.
            holder.mExpandText.setText("");
            holder.mExpandableTextLayout.setVisibility(View.GONE);
        }

        // The two lists stay index-aligned: tapping small image i opens the large list at position
        // i.
        final ArrayList<String> bigPhotoUrl = new ArrayList<String>();
        final ArrayList<String> smallPhotoUrl = new ArrayList<String>();
        // ArrayAdapter is given smallPhotoUrl itself, so the URLs added to it below, after
        // setAdapter, appear in the grid.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(mContext, R.layout.item_review_image_small, smallPhotoUrl) {
            @NonNull
            @Override
            public View getView(final int index, @Nullable View convertView, @NonNull ViewGroup parent) {
                // mContext must be an Activity here, because its layout inflater is obtained by
                // casting.
                LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
                View view = inflater.inflate(R.layout.item_review_image_small, parent, false);

                AppCompatImageView imageView = view.findViewById(R.id.image);

                ResUtil.loadProductImage(imageView, Uri.parse(smallPhotoUrl.get(index)), mIsProductAdult, mIsAdultEnable);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != onInteractionListener) {
                            // 성인상품이면서 설정에 성인상품 보기 표시가 안되어 있을 경우 return
                            if(mIsProductAdult && !mIsAdultEnable)   return;
                            onInteractionListener.onClickPhoto(bigPhotoUrl, index);
                        }
                    }
                });

                return view;
            }
        };

        holder.mGridView.setAdapter(arrayAdapter);

        if (null != holder.mItem.getImages() && holder.mItem.getImages().size() > 0) {

            for (ReviewImages image : holder.mItem.getImages()) {
                bigPhotoUrl.add(image.image_large);
                smallPhotoUrl.add(image.image_small);
            }
            holder.mGridView.setVisibility(View.VISIBLE);
        } else {
            holder.mGridView.setVisibility(View.GONE);
        }

        // The review id is narrowed to int for the avatar loader.
        ResUtil.loadAvatar(holder.mAvatar, mIsProductAdult, (int) holder.mItem.getId(), "", holder.mItem.getUser_img());

        // The divider under the last review is hidden so the list does not end with a line.
        if (position == (mValues.size() - 1)) {
            holder.mDivider.setVisibility(View.GONE);
        } else {
            holder.mDivider.setVisibility(View.VISIBLE);
        }

        // The like flag is recomputed on every bind from mLikeReviewId, overwriting whatever the
        // review carried. With no list, every review shows as not liked.
        if(null != mLikeReviewId) {
            holder.mItem.set_like(false);
            for (Long id : mLikeReviewId) {
                if(id == holder.mItem.getId()){
                    holder.mItem.set_like(true);
                    break;
                }
            }
        }else{
            holder.mItem.set_like(false);
        }

        // The shown count is getLikes_count plus one when the review is liked.
        updateLikeCount(holder, holder.mItem.is_like(), holder.mItem.getLikes_count());
        // The liked end state is shown only when logged in, so a liked review seen while logged
        // out stays in the start state.
        if(holder.mItem.is_like() && mIsLogin) {
            holder.mLikeLayout.transitionToEnd();
        }else{
            holder.mLikeLayout.transitionToStart();
        }

        // Clicks are disabled while the like animation runs and re-enabled when it completes, so a
        // second tap cannot start a reverse transition midway.
        holder.mLikeLayout.setTransitionListener(new TransitionAdapter() {
            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
                super.onTransitionStarted(motionLayout, startId, endId);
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
                // When not logged in, the view does not change, and onLike is still called with
                // true.
                boolean isLike = true;
                if(mIsLogin) {
                    // The current MotionLayout state decides the toggle: from spinnerIconStart the
                    // review becomes liked, and from any other state it becomes unliked. The count
                    // is recomputed from getLikes_count rather than stepped, so repeated toggles
                    // do not drift.
                    if (holder.mLikeLayout.getCurrentState() == R.id.spinnerIconStart) {
                        isLike = true;
                        holder.mItem.set_like(true);
                        updateLikeCount(holder, true, holder.mItem.getLikes_count());
                        holder.mLikeLayout.transitionToEnd();
                    } else {
                        isLike = false;
                        holder.mItem.set_like(false);
                        updateLikeCount(holder, false, holder.mItem.getLikes_count());
                        holder.mLikeLayout.transitionToStart();
                    }
                }

                if(null != onInteractionListener) {
                    onInteractionListener.onLike(holder.mItem.getId(), isLike);
                }
            }
        });

        holder.mExpandText.invalidate();
        holder.mExpandableTextLayout.invalidate();
    }

    /**
     * For example, a count of 99 with a like becomes 100 and shows "99+". A count of 0 without a
     * like shows the label_like text instead of 0.
     */
    private void updateLikeCount(ViewHolder holder, boolean currentLike, int count) {
        if(currentLike) {
            count++;
        }

        String newCount;
        if(count > 99) {
            newCount = "99+";
        }else if(count > 0){
            newCount = String.valueOf(count);
        }else{
            newCount = mContext.getString(R.string.label_like);
        }

        holder.mLikeCount.setText(newCount);
    }

    private void onBindEmptyView(final ViewHolderEmpty holder) {

    }

    @Override
    public int getItemCount() {
        // An empty or missing list still reports one row, so the empty-state layout appears.
        if (null == mValues || (null != mValues && mValues.size() == 0)) {
            return 1;
        } else {
            return mValues.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 12 is returned only for the empty case. Otherwise 11 marks a null review and 10 a
        // real one, matching the choice in onCreateViewHolder.
        if (null == mValues || (null != mValues && mValues.size() == 0)) {
            return 12;
        } else {
            if (null == mValues.get(position)) {
                return 11;
            } else {
                return 10;
            }
        }
    }

    /**
     * Must be called after each requested page is handled; until then the scroll listener makes no
     * new load requests.
     */
    public void setLoaded() {
        isLoading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener l) {
        onLoadMoreListener = l;
    }

    public interface OnAdapterInteractionListener {
        void onClickPhoto(ArrayList<String> photoUrls, int position);
        void onLike(long reviewId, boolean like);
    }

    /**
     * Holds the review row's views, found once at creation. mItem is the review last bound, which
     * the click listeners read when tapped.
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
            mExpandText = view.findViewById(R.id.expandText);
            mGridView = view.findViewById(R.id.imageGroup);
            mDivider = view.findViewById(R.id.divider);
            mLikeLayout = view.findViewById(R.id.likeLayout);
            mLikeCount = view.findViewById(R.id.likeCount);
        }
    }

    /**
     * Holder for the empty-state row; onBindEmptyView sets nothing on it.
     */
    public class ViewHolderEmpty extends RecyclerView.ViewHolder {
        public final View mView;
        public ViewHolderEmpty(View view) {
            super(view);
            mView = view;
        }
    }
}
