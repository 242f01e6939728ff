/*
 * Shows a horizontal, page-snapping strip of images loaded from URLs, with a row of indicator dots
 * and timed auto-advance. setViewAdverts or setViewUrls feeds setViews, which rebuilds the
 * RecyclerView and indicator row on each call. In carousel mode the adapter reports
 * Integer.MAX_VALUE items, maps each position back into the photo list with a modulo, and starts
 * at itemCount times 200. When scrolling settles, the idle callback stores currentPosition, moves
 * the selected dot and restarts a one-shot LoopTimer that scrolls one page forward, forming the
 * auto-play loop. Touches and drags switch auto-play off, and currentPosition is saved and
 * restored with the view state.
 */
package com.fensavel.pinecone.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.CountDownTimer;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.listener.ScrollStateChangeListener;
import com.fensavel.pinecone.model.Adverts;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.widget.PagerLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner tool layout
 */
public class GlideBannerLayout extends RelativeLayout {

    private final int WHAT_AUTO_PLAY = 1000;
    private RecyclerView mRecyclerView;
    private PagerSnapHelper mPagerSnapHelper;
    private PhotoAdapter mAdapter;
    /**
     * One-shot timer; each start replaces it with a new instance, and stop cancels it and clears
     * the field.
     */
    private LoopTimer mLoopTimer;

    private boolean isAutoPlay = true;
    private boolean isCarouselMode = true;

    private enum Shape {
        rect, oval
    }

    private enum Position {
        centerBottom, rightBottom, leftBottom, centerTop, rightTop, leftTop
    }

    private int selectedIndicatorColor = 0xFFFFFFFF;
    private int unSelectedIndicatorColor = 0x66FFFFFF;

    private Shape indicatorShape = Shape.oval;
    private int selectedIndicatorHeight = 6;
    private int selectedIndicatorWidth = 6;
    private int unSelectedIndicatorHeight = 6;
    private int unSelectedIndicatorWidth = 6;

    private Position indicatorPosition = Position.centerBottom;
    private int autoPlayDuration = 3000;
    private int scrollDuration = 1000;
    /**
     * Count of real items, used for the number of dots and to map adapter positions to item
     * indices.
     */
    private int itemCount;
    private int indicatorSpace = 3;
    private int indicatorMargin = 10;
    /**
     * Adapter position of the shown page; in carousel mode it lies far beyond itemCount and is
     * reduced with a modulo wherever an index is needed.
     */
    private int currentPosition = 0;
    /**
     * Item height in pixels, where 0 makes the list and its items match the parent.
     */
    private int mHeight = 0;
    private int defaultImage;

    private Drawable unSelectedDrawable;
    private Drawable selectedDrawable;
    private LinearLayout indicatorContainer;
    private OnBannerItemClickListener onBannerItemClickListener;

    public GlideBannerLayout(Context context) {
        this(context, null);
    }

    public GlideBannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GlideBannerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.BannerLayoutStyle, defStyle, 0);
        selectedIndicatorColor = typedArray.getColor(R.styleable.BannerLayoutStyle_selectedIndicatorColor, selectedIndicatorColor);
        unSelectedIndicatorColor = typedArray.getColor(R.styleable.BannerLayoutStyle_unSelectedIndicatorColor, unSelectedIndicatorColor);
        int indicator_shape = typedArray.getInt(R.styleable.BannerLayoutStyle_indicatorShape, Shape.oval.ordinal());
        // Maps the attribute's integer onto the enum by ordinal; a value that matches no constant
        // keeps the default oval.
        for (Shape shape : Shape.values()) {
            if (shape.ordinal() == indicator_shape) {
                indicatorShape = shape;
                break;
            }
        }
        selectedIndicatorHeight = (int) typedArray.getDimension(R.styleable.BannerLayoutStyle_selectedIndicatorHeight, selectedIndicatorHeight);
        selectedIndicatorWidth = (int) typedArray.getDimension(R.styleable.BannerLayoutStyle_selectedIndicatorWidth, selectedIndicatorWidth);
        unSelectedIndicatorHeight = (int) typedArray.getDimension(R.styleable.BannerLayoutStyle_unSelectedIndicatorHeight, unSelectedIndicatorHeight);
        unSelectedIndicatorWidth = (int) typedArray.getDimension(R.styleable.BannerLayoutStyle_unSelectedIndicatorWidth, unSelectedIndicatorWidth);
        int position = typedArray.getInt(R.styleable.BannerLayoutStyle_indicatorPosition, Position.centerBottom.ordinal());
        // Same ordinal mapping without a break, which is harmless because at most one constant can
        // match; no match keeps centerBottom.
        for (Position p : Position.values()) {
            if (position == p.ordinal()) {
                indicatorPosition = p;
            }
        }
        indicatorSpace = (int) typedArray.getDimension(R.styleable.BannerLayoutStyle_indicatorSpace, indicatorSpace);
        indicatorMargin = (int) typedArray.getDimension(R.styleable.BannerLayoutStyle_indicatorMargin, indicatorMargin);
        autoPlayDuration = typedArray.getInt(R.styleable.BannerLayoutStyle_autoPlayDuration, autoPlayDuration);
        scrollDuration = typedArray.getInt(R.styleable.BannerLayoutStyle_scrollDuration, scrollDuration);
        isAutoPlay = typedArray.getBoolean(R.styleable.BannerLayoutStyle_isAutoPlay, isAutoPlay);
        defaultImage = typedArray.getResourceId(R.styleable.BannerLayoutStyle_defaultImage, defaultImage);
        typedArray.recycle();
        // Both dots share one shape, and each dot's size is set on the drawable so the
        // wrap-content ImageView takes that size.
        GradientDrawable unSelectedDrawable = new GradientDrawable();
        GradientDrawable selectedDrawable = new GradientDrawable();
        switch (indicatorShape) {
            case rect:
                unSelectedDrawable.setShape(GradientDrawable.RECTANGLE);
                selectedDrawable.setShape(GradientDrawable.RECTANGLE);
                break;
            case oval:
                unSelectedDrawable.setShape(GradientDrawable.OVAL);
                selectedDrawable.setShape(GradientDrawable.OVAL);
                break;
        }
        unSelectedDrawable.setColor(unSelectedIndicatorColor);
        unSelectedDrawable.setSize(unSelectedIndicatorWidth, unSelectedIndicatorHeight);
        this.unSelectedDrawable = new LayerDrawable(new Drawable[]{unSelectedDrawable});

        selectedDrawable.setColor(selectedIndicatorColor);
        selectedDrawable.setSize(selectedIndicatorWidth, selectedIndicatorHeight);
        this.selectedDrawable = new LayerDrawable(new Drawable[]{selectedDrawable});
    }

    /**
     * photo display URL list
     *
     * @param viewUrls url list
     * @param height   picture display height , if height 0 the layout's current height is used
     */
    public void setViewAdverts(List<Adverts> viewUrls, int height) {
        mHeight = height;
        // getHeight is 0 before the first layout, in which case setViews falls back to
        // MATCH_PARENT.
        if (mHeight == 0) mHeight = getHeight();
        stopAutoPlay();
        List<String> list = new ArrayList<>();
        itemCount = viewUrls.size();
        // An empty list is rejected here instead of failing later on a modulo by zero.
        if (itemCount < 1) {
            throw new IllegalStateException("item count not equal zero");
        } else if (itemCount < 2) {
            list.add(viewUrls.get(0).getImageUrl());
            list.add(viewUrls.get(0).getImageUrl());
            list.add(viewUrls.get(0).getImageUrl());
        } else if (itemCount < 3) {
            list.add(viewUrls.get(0).getImageUrl());
            list.add(viewUrls.get(1).getImageUrl());
            list.add(viewUrls.get(0).getImageUrl());
            list.add(viewUrls.get(1).getImageUrl());
        } else {
            for (int i = 0; i < viewUrls.size(); i++) {
                list.add(viewUrls.get(i).getImageUrl());
            }
        }
        // Passes the real count rather than the padded list size, so dots and clicks follow the
        // adverts.
        setViews(list, this.itemCount);
    }

    /**
     * photo display URL list
     *
     * @param viewUrls url list
     * @param height   picture display height , if height 0 the layout's current height is used
     */
    public void setViewUrls(List<String> viewUrls, int height) {
        // No padding happens on this path, and the list must be non-empty because setViews takes
        // positions modulo its size.
        mHeight = height;
        if (mHeight == 0) mHeight = getHeight();
        stopAutoPlay();
        itemCount = viewUrls.size();
        setViews(viewUrls, itemCount);
    }

    /**
     * Rebuilds all children on every call, so views and scroll listeners from a previous call are
     * discarded with the old RecyclerView.
     */
    public void setViews(List<String> viewUrls, final int itemCount) {
        try {
            removeAllViews();
        } catch (Exception e) {
            // ignored
        }
        if (mRecyclerView != null) {
            // The adapter is reused across rebuilds, so it is detached from the old RecyclerView
            // before being set on the new one.
            mRecyclerView.setAdapter(null);
        }
        this.itemCount = itemCount;
        mRecyclerView = new RecyclerView(getContext());
        mRecyclerView.setLayoutManager(new PagerLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        if (mPagerSnapHelper == null) {
            mPagerSnapHelper = new PagerSnapHelper();
        }
        // Attaching null detaches the reused snap helper from the previous RecyclerView before it
        // is attached to the new one.
        mPagerSnapHelper.attachToRecyclerView(null);
        mPagerSnapHelper.attachToRecyclerView(mRecyclerView);
        if (mAdapter == null) {
            mAdapter = new PhotoAdapter();
        }
        // Copies the flag into the adapter only here, so setIsCarouselMode takes effect on the
        // next setViews.
        mAdapter.setIsCarouselMode(isCarouselMode);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(viewUrls);
        addView(mRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT, mHeight == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : mHeight);
        indicatorContainer = new LinearLayout(getContext());
        indicatorContainer.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        switch (indicatorPosition) {
            case centerBottom:
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            case rightBottom:
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            case leftBottom:
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            case centerTop:
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case rightTop:
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case leftTop:
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
        }
        params.setMargins(indicatorMargin, indicatorMargin, indicatorMargin, indicatorMargin);
        addView(indicatorContainer, params);
        // One dot per real item, all starting unselected.
        for (int i = 0; i < itemCount; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setPadding(indicatorSpace, indicatorSpace, indicatorSpace, indicatorSpace);
            imageView.setImageDrawable(unSelectedDrawable);
            indicatorContainer.addView(imageView);
        }
        // in carousel mode start far into the endless list so the user can also scroll backwards
        final int initialPosition = isCarouselMode ? itemCount * 200 : 0;
        // For example, three items start at position 600, and 600 % 3 = 0 selects the first dot.
        currentPosition = initialPosition;
        // Posted to the view's message queue so the jump runs after the setup in this method has
        // finished.
        mRecyclerView.post(() -> mRecyclerView.scrollToPosition(initialPosition));
        switchIndicator(initialPosition % itemCount);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Prefers the first fully visible page; when none is fully visible (-1) it
                    // takes the first partly visible one, and 0 falls to the same 0 either way.
                    int completelyPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    int startPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    if (completelyPosition > 0) {
                        currentPosition = completelyPosition;
                    } else {
                        currentPosition = startPosition;
                    }
                    switchIndicator(currentPosition % itemCount);
                    // Restarts the timer from zero so the next advance comes a full
                    // autoPlayDuration after the page settles.
                    stopLoopTimer();
                    if (isAutoPlay) {
                        startLoopTimer();
                    }
                    if (mScrollListener != null) mScrollListener.onIdle();
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // A user drag turns auto-play off until setAutoPlay(true) is called, since
                    // becoming visible again only restarts it while isAutoPlay is set.
                    setAutoPlay(false);
                    if (mScrollListener != null) mScrollListener.onScroll();
                } else {
                    if (mScrollListener != null) mScrollListener.onScroll();
                }
            }
        });
        // A single item needs no indicator, so the dot row is hidden.
        if (itemCount == 1) indicatorContainer.setVisibility(GONE);
    }

    public void startAutoPlay() {
        stopAutoPlay();
        startLoopTimer();
    }

    /**
     * Callers stop any running timer first, since this overwrites the field with a new instance.
     */
    private void startLoopTimer() {
        mLoopTimer = new LoopTimer(autoPlayDuration, autoPlayDuration);
        mLoopTimer.start();
    }

    private void stopLoopTimer() {
        if (mLoopTimer != null) {
            mLoopTimer.cancel();
            mLoopTimer = null;
        }
    }

    /**
     * Interval and total both equal autoPlayDuration, so onTick does nothing and onFinish fires
     * once; the resulting scroll's idle callback starts the next timer.
     */
    private class LoopTimer extends CountDownTimer {

        public LoopTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            return;
        }

        @Override
        public void onFinish() {
            // Conditions are checked when the timer fires, so turning auto-play off or hiding the
            // view in the meantime skips the advance.
            if (mRecyclerView != null && isAutoPlay && getVisibility() == VISIBLE) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Reads currentPosition when the posted runnable runs and scrolls one page
                        // past it.
                        int position = currentPosition + 1;
                        mRecyclerView.smoothScrollToPosition(position);
                    }
                });
            }
        }
    }

    /**
     * Stops auto-play and detaches the adapter while leaving the views in place.
     */
    public void clearAdapter() {
        stopAutoPlay();
        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(null);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // Auto-play follows window visibility but resumes only while isAutoPlay is still set.
        if (visibility == VISIBLE) {
            if (isAutoPlay) {
                startAutoPlay();
            }
        } else {
            stopAutoPlay();
        }
        super.onWindowVisibilityChanged(visibility);
    }

    private void stopAutoPlay() {
        stopLoopTimer();
    }

    public void setAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        if (isAutoPlay) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    public void setIsCarouselMode(boolean isCarouselMode) {
        this.isCarouselMode = isCarouselMode;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch-down turns auto-play off; the event is still dispatched normally below.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoPlay();
                setAutoPlay(false);
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Shared between rebuilds; it reads mHeight and itemCount from the outer layout at bind and
     * create time.
     */
    public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ArrayList<String> mPhotoList = new ArrayList<>();
        private boolean mIsCarouselMode = true;

        public class ViewHolder extends RecyclerView.ViewHolder {
            public View mView;
            public String mUrl;
            public AppCompatImageView mImage;

            public ViewHolder(View itemView) {
                super(itemView);
                mView = itemView;
                mImage = mView.findViewById(R.id.imageView);
            }
        }

        /**
         * Copies the given list into the adapter's own list and refreshes every item.
         */
        public void setData(List<String> uriList) {
            mPhotoList.clear();
            mPhotoList.addAll(uriList);
            notifyDataSetChanged();
        }

        public void setIsCarouselMode(boolean isCarouselMode) {
            this.mIsCarouselMode = isCarouselMode;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            AppCompatImageView imageView = new AppCompatImageView(parent.getContext());
            // The height is read when each holder is created, so holders created earlier keep
            // their old height.
            if (mHeight == 0) {
                ViewGroup.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(params);
            } else {
                ViewGroup.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeight);
                imageView.setLayoutParams(params);
            }
            // Gives the image the id that ViewHolder and onBindViewHolder look up, and
            // findViewById on a view returns the view itself when its id matches.
            imageView.setId(R.id.imageView);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new ViewHolder(imageView);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            if (holder == null) return;
            ViewHolder parent = (ViewHolder) holder;
            // Maps any adapter position into the photo list, which is what lets carousel mode
            // report far more items than it has.
            parent.mUrl = mPhotoList.get(position % mPhotoList.size());
            parent.mImage = holder.itemView.findViewById(R.id.imageView);
            try {
                ResUtil.loadBannerImage(parent.mImage, parent.mUrl);
            } catch (Exception e) {
                // image load failure is ignored
            }
            // The lambda captures the position bound at this time, and the click reports the index
            // modulo itemCount.
            parent.mView.setOnClickListener(v -> {
                if (onBannerItemClickListener != null) {
                    // The index is taken modulo the real item count, so padded entries map back
                    // to their advert.
                    onBannerItemClickListener.onItemClick(position % itemCount);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Integer.MAX_VALUE makes the carousel list practically endless in both directions
            // from its middle start.
            return mIsCarouselMode ? Integer.MAX_VALUE : mPhotoList.size();
        }
    }

    /**
     * Expects a real item index from 0 to itemCount - 1; any other value leaves every dot
     * unselected.
     */
    private void switchIndicator(int current) {
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            ImageView imageView = (ImageView) indicatorContainer.getChildAt(i);
            if (i == current) {
                imageView.setImageDrawable(selectedDrawable);
            } else {
                imageView.setImageDrawable(unSelectedDrawable);
            }
        }
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the SavedState produced by onSaveInstanceState below.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Only the field is restored, and nothing here scrolls to it. A later setViews resets it
        // to its start position.
        currentPosition = savedState.currentPosition;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.currentPosition = currentPosition;
        return savedState;
    }

    /**
     * Writes currentPosition after the superclass state, and the parcel constructor reads it back
     * in the same order.
     */
    static class SavedState extends BaseSavedState {
        int currentPosition;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            currentPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(currentPosition);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    /**
     * Optional listener; every call site checks it for null.
     */
    private ScrollStateChangeListener mScrollListener;

    public void setScrollListener(ScrollStateChangeListener listener) {
        mScrollListener = listener;
    }

    /**
     * Receives the real item index, not the adapter position.
     */
    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
