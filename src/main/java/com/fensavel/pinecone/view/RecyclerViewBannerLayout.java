/*
 * Shows a horizontal, endlessly looping image carousel with a row of dot indicators, and can
 * advance it on a timer. setViews builds a new RecyclerView with a paging snap helper and an
 * adapter that reports Integer.MAX_VALUE items, so an adapter position wraps onto a list item by
 * modulo. It starts the list at size * 200, so the user can swipe either way for a long time. When
 * a scroll settles, the idle callback records currentPosition, moves the selected dot and rearms a
 * one-shot LoopTimer. When that timer finishes, it smooth-scrolls one item forward, which settles
 * and rearms it again. Touching the view, or dragging, clears isAutoPlay and so breaks that chain.
 */
package com.fensavel.pinecone.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.listener.ScrollStateChangeListener;
import com.fensavel.pinecone.widget.PagerLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewBannerLayout extends RelativeLayout {
    private int WHAT_AUTO_PLAY = 1000;
    //是否自动播放，默认自动
    private boolean isAutoPlay = true;
    //默认图片资源
    private int defaultImage;
    //选中时的圆点drawable
    private Drawable selectedDrawable;
    //选中下面的圆点
    private int selectedIndicatorColor = Color.WHITE;
    //未选中时的圆点drawable
    private Drawable unSelectedDrawable;
    //未选中下的圆点
    private int unSelectedIndicatorColor = 0x66ffffff;
    //原点的形状
    private Shape indicatorShape = Shape.oval;
    //选中的点的高度
    private int selectedIndicatorHeight = 6;
    //选中的点的宽度
    private int selectedIndicatorWidth = 6;
    //未选中的点的高度
    private int unSelectedIndicatorHeight = 6;
    //未选中的点的宽度
    private int unSelectedIndicatorWidth = 6;
    //圆点位置
    private Position indicatorPosition = Position.centerBottom;
    //自动轮播的时间间隔
    private int autoPlayDuration = 3000;
    //速率
    private int scrollDuration = 1000;
    //小圆点的间距
    private int indicatorSpace = 3;
    //圆点容器的外边距
    private int indicatorMargin = 10;
    //当前的节点。默认为0
    private int currentPosition = 0;
    /**
     * Item height in pixels, or 0 to let the list and its items match this view's height;
     * PhotoAdapter reads it when it creates each item view.
     */
    private int mHeight = 0;
    private int itemCount;

    public interface OnBannerItemClickListener{
        void onItemClick(int position);
    }

    /**
     * Read only when an item is clicked, so the listener may be set before or after the data.
     */
    private OnBannerItemClickListener onBannerItemClickListener;
    private RecyclerView mRecyclerView;
    private LinearLayout indicatorContainer;

    /**
     * The snap helper and adapter are created once and reused by every later setViews call, each
     * time on a new RecyclerView.
     */
    private PhotoAdapter mAdapter;
    private PagerSnapHelper mPagerSnapHelper;

    /**
     * Null whenever no timer is pending; stopLoopTimer cancels it and resets it to null.
     */
    private LoopTimer mLoopTimer;
    private ScrollStateChangeListener mScrollListener;

    //圆点的位置
    private enum Position {
        centerBottom, rightBottom, leftBottom, centerTop, rightTop, leftTop
    }

    //圆点的形状
    private enum Shape {
        rect, oval
    }

    public RecyclerViewBannerLayout(Context context) {
        this(context, null);
    }

    public RecyclerViewBannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewBannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    /**
     * Reads the styled attributes over the field defaults, then builds the two dot drawables that
     * switchIndicator swaps between.
     */
    private void init(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.BannerLayoutStyle, defStyleAttr, 0
        );
        selectedIndicatorColor = typedArray.getColor(R.styleable.BannerLayoutStyle_selectedIndicatorColor, selectedIndicatorColor);
        unSelectedIndicatorColor = typedArray.getColor(R.styleable.BannerLayoutStyle_unSelectedIndicatorColor, unSelectedIndicatorColor);
        // An enum is picked by matching its ordinal to the int attribute; a value that matches no
        // ordinal leaves the default in place.
        int indicatorShapeIndex = typedArray.getInt(R.styleable.BannerLayoutStyle_indicatorShape, Shape.oval.ordinal());
        for (Shape shape : Shape.values()) {
            if (shape.ordinal() == indicatorShapeIndex) {
                indicatorShape = shape;
                break;
            }
        }
        // getDimension returns pixels, and the cast truncates them; when the attribute is absent,
        // the field's value (6) is used as a raw pixel size.
        selectedIndicatorHeight = (int) typedArray.getDimension(R.styleable.BannerLayoutStyle_selectedIndicatorHeight, selectedIndicatorHeight);
        selectedIndicatorWidth = (int) typedArray.getDimension(R.styleable.BannerLayoutStyle_selectedIndicatorWidth, selectedIndicatorWidth);
        unSelectedIndicatorHeight = (int) typedArray.getDimension(R.styleable.BannerLayoutStyle_unSelectedIndicatorHeight, unSelectedIndicatorHeight);
        unSelectedIndicatorWidth = (int) typedArray.getDimension(R.styleable.BannerLayoutStyle_unSelectedIndicatorWidth, unSelectedIndicatorWidth);
        int index = typedArray.getInt(R.styleable.BannerLayoutStyle_indicatorPosition, Position.centerBottom.ordinal());
        for (Position position : Position.values()) {
            if (index == position.ordinal()) {
                indicatorPosition = position;
            }
        }

        indicatorSpace = (int) typedArray.getDimension(R.styleable.BannerLayoutStyle_indicatorSpace, indicatorSpace);
        indicatorMargin = (int) typedArray.getDimension(R.styleable.BannerLayoutStyle_indicatorMargin, indicatorMargin);
        autoPlayDuration = typedArray.getInt(R.styleable.BannerLayoutStyle_autoPlayDuration, autoPlayDuration);
        scrollDuration = typedArray.getInt(R.styleable.BannerLayoutStyle_scrollDuration, scrollDuration);
        isAutoPlay = typedArray.getBoolean(R.styleable.BannerLayoutStyle_isAutoPlay, isAutoPlay);
        defaultImage = typedArray.getResourceId(R.styleable.BannerLayoutStyle_defaultImage, defaultImage);
        //回收
        typedArray.recycle();

        GradientDrawable unSelectedGradientDrawable = new GradientDrawable();
        GradientDrawable selectedGradientDrawable = new GradientDrawable();
        switch (indicatorShape) {
            case rect:
                unSelectedGradientDrawable.setShape(GradientDrawable.RECTANGLE);
                selectedGradientDrawable.setShape(GradientDrawable.RECTANGLE);
                break;
            case oval:
                unSelectedGradientDrawable.setShape(GradientDrawable.OVAL);
                selectedGradientDrawable.setShape(GradientDrawable.OVAL);
                break;
        }

        unSelectedGradientDrawable.setColor(unSelectedIndicatorColor);
        // setSize gives the drawable an intrinsic size, which the wrap_content indicator
        // ImageViews take as their own.
        unSelectedGradientDrawable.setSize(unSelectedIndicatorWidth, unSelectedIndicatorHeight);
        unSelectedDrawable = new LayerDrawable(new Drawable[]{unSelectedGradientDrawable});

        selectedGradientDrawable.setColor(selectedIndicatorColor);
        selectedGradientDrawable.setSize(selectedIndicatorWidth, selectedIndicatorHeight);
        selectedDrawable = new LayerDrawable(new Drawable[]{selectedGradientDrawable});
    }


    /**
     * Throws IllegalStateException for an empty list; a null list fails on size(). A height of 0
     * falls back to getHeight(), which is still 0 before the first layout, and 0 then means match
     * parent.
     */
    public void setViewUrls(List<String> list,int height){
        mHeight = height;
        if(mHeight==0){
            mHeight=getHeight();
        }
        // Cancels any pending advance before the views are rebuilt.
        stopAutoPlay();
        List<String> banners = new ArrayList<>();
        itemCount=list.size();
        if(itemCount<1){
            throw new IllegalStateException("item count not equal zero");
        }else if(itemCount<2){
            banners.add(list.get(0));
            banners.add(list.get(0));
            banners.add(list.get(0));
        }else if(itemCount<3){
            banners.add(list.get(0));
            banners.add(list.get(1));
            banners.add(list.get(0));
            banners.add(list.get(1));
        }else{
            for(int i=0;i<list.size();i++){
                banners.add(list.get(i));
            }
        }
        setViews(list,itemCount);
    }

    /**
     * Rebuilds everything: old children are removed, and the old list's adapter is detached so the
     * shared adapter belongs to a single list. A new list gets fresh listeners, so scroll
     * listeners don't pile up across calls. size sets the number of dots and the modulo that maps
     * positions onto them; list must be non-empty, because the adapter divides by its size.
     */
    public void setViews(List<String> list, int size){
        try{
            removeAllViews();
        }catch (Exception e){

        }
        if(mRecyclerView!=null){
            mRecyclerView.setAdapter(null);
        }
        mRecyclerView=new RecyclerView(getContext());
        mRecyclerView.setLayoutManager(new PagerLinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        if(mPagerSnapHelper==null){
            mPagerSnapHelper=new PagerSnapHelper();
        }
        // Detaching the helper from any earlier list first lets it bind cleanly to the new one.
        mPagerSnapHelper.attachToRecyclerView(null);
        mPagerSnapHelper.attachToRecyclerView(mRecyclerView);
        if(mAdapter==null){
            mAdapter=new PhotoAdapter();
        }
        mRecyclerView.setAdapter(mAdapter);
        // Loading the data after setAdapter refreshes through notifyDataSetChanged.
        mAdapter.setData(list);
        // The list takes this view's width, and mHeight as its height (this view's height when 0).
        addView(mRecyclerView,LayoutParams.MATCH_PARENT,mHeight==0?LayoutParams.MATCH_PARENT:mHeight);

        // The dot row is added after the list, so it draws on top of the images.
        indicatorContainer=new LinearLayout(getContext());
        indicatorContainer.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams containerParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        switch (indicatorPosition){
            case centerBottom:
                containerParams.addRule(CENTER_HORIZONTAL);
                containerParams.addRule(ALIGN_PARENT_BOTTOM);
                break;
            case leftBottom:
                containerParams.addRule(ALIGN_PARENT_LEFT);
                containerParams.addRule(ALIGN_PARENT_BOTTOM);
                break;
            case rightBottom:
                containerParams.addRule(ALIGN_PARENT_RIGHT);
                containerParams.addRule(ALIGN_PARENT_BOTTOM);
                break;
            case centerTop:
                containerParams.addRule(CENTER_HORIZONTAL);
                containerParams.addRule(ALIGN_PARENT_TOP);
                break;
            case leftTop:
                containerParams.addRule(ALIGN_PARENT_LEFT);
                containerParams.addRule(ALIGN_PARENT_TOP);
                break;
            case rightTop:
                containerParams.addRule(ALIGN_PARENT_RIGHT);
                containerParams.addRule(ALIGN_PARENT_TOP);
                break;
        }
        containerParams.setMargins(indicatorMargin,indicatorMargin,indicatorMargin,indicatorMargin);
        addView(indicatorContainer,containerParams);
        // One dot per real item; each dot's padding puts indicatorSpace on each side, so
        // neighbouring dots sit twice that far apart.
        for(int i=0;i<size;i++){
            ImageView indicator = new ImageView(getContext());
            indicator.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            indicator.setPadding(indicatorSpace, indicatorSpace, indicatorSpace, indicatorSpace);
            indicator.setImageDrawable(unSelectedDrawable);
            indicatorContainer.addView(indicator);
        }
        // Starts deep in the virtual range so the user can swipe backward as well as forward. For
        // example, size 3 gives 600, and 600 % 3 = 0, so both the first image and the first dot
        // are shown.
        final int targetItemPosition = size * 200;
        //当前节点
        currentPosition = targetItemPosition;
        // Posted so the jump runs after the new list is attached and laid out.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.scrollToPosition(targetItemPosition);
            }
        });
        switchIndicator(targetItemPosition % size);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // The fully visible item is preferred. When that result is 0 or -1 (none
                        // fully visible), the first partly visible item is used instead; e.g.
                        // settling on 601 with size 3 selects dot 1.
                        int finallyPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                        int firstPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        if (finallyPosition>0){
                            currentPosition = finallyPosition;
                        }else{
                            currentPosition = firstPosition;
                        }
                        switchIndicator(currentPosition%size);
                        // Rearms the timer on every settle, both after an automatic step and after
                        // a manual swipe, as long as auto play is still on.
                        stopLoopTimer();
                        if (isAutoPlay){
                            startLoopTimer();
                        }
                        if(mScrollListener!=null){
                            mScrollListener.onIdle();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // A user drag turns auto play off, and it stays off until
                        // setAutoPlay(true) is called.
                        setAutoPlay(false);
                        if(mScrollListener!=null){
                            mScrollListener.onScroll();
                        }
                        break;
                    default:
                        if(mScrollListener!=null){
                            mScrollListener.onScroll();
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        // A single image needs no dots, so the row is hidden.
        if(size==1){
            indicatorContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Cancels any pending timer first, so repeated calls never leave two timers running.
     */
    public void startAutoPlay() {
        stopAutoPlay();
        startLoopTimer();
    }

    private void startLoopTimer() {
        // The interval equals the total length, and onTick is empty, so the only effect is
        // onFinish, once, after autoPlayDuration ms.
        mLoopTimer = new LoopTimer(this.autoPlayDuration, this.autoPlayDuration);
        mLoopTimer.start();
    }

    private void stopLoopTimer() {
        if (mLoopTimer != null) {
            mLoopTimer.cancel();
            mLoopTimer = null;
        }
    }

    public void clearAdapter() {
        stopAutoPlay();
        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(null);
        }
    }

    /**
     * Runs the timer only while the window is visible and auto play is on; hiding the window
     * cancels it without changing isAutoPlay.
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        if (visibility == View.VISIBLE) {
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

    /**
     * Sets the flag that the idle handler, the visibility handler and LoopTimer check, and starts
     * or stops the timer at once.
     */
    public void setAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        if (isAutoPlay) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    /**
     * Any press, a tap included, turns auto play off before the event reaches the children; the
     * touch itself is still dispatched normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
            setAutoPlay(false);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Stored as is; a null listener silences click callbacks.
     */
    public void setOnBannerItemClickListener(final OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    public void setScrollListener(ScrollStateChangeListener scrollListener) {
        mScrollListener = scrollListener;
    }

    /**
     * Fires once; the loop continues only because the scroll it starts ends in SCROLL_STATE_IDLE,
     * which starts a new timer.
     */
    private class LoopTimer extends CountDownTimer {

        public LoopTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            // Skips the step when there is no list yet, when auto play was turned off in the
            // meantime, or when this view's own visibility is not VISIBLE.
            if (mRecyclerView != null && isAutoPlay && getVisibility() == VISIBLE) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // currentPosition is read when the runnable runs, so a settle that lands
                        // between posting and running is taken into account.
                        int finalPosition = currentPosition;
                        int targetPosition = finalPosition + 1;
                        mRecyclerView.smoothScrollToPosition(targetPosition);
                    }
                });
            }
        }
    }
    /**
     * The argument is a dot index, not an adapter position. Every dot except the matching one gets
     * the unselected drawable, and an index outside the row selects none.
     */
    private void switchIndicator(int currentPosition) {
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            if (i == currentPosition) {
                ((ImageView) indicatorContainer.getChildAt(i)).setImageDrawable(selectedDrawable);
            } else {
                ((ImageView) indicatorContainer.getChildAt(i)).setImageDrawable(unSelectedDrawable);
            }
        }
    }

    /**
     * Reports a near-endless count and wraps each position onto mPhotoList, so the same few URLs
     * repeat forever in both directions.
     */
    public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ArrayList<String> mPhotoList = new ArrayList<>();


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Fresco's SimpleDraweeView loads the image from the URI that is bound later.
            SimpleDraweeView imageView = new SimpleDraweeView(viewGroup.getContext());
            RecyclerView.LayoutParams layoutParams;
            if(mHeight==0){
                layoutParams=new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.MATCH_PARENT);
            }else{
                layoutParams=new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,mHeight);

            }
            imageView.setLayoutParams(layoutParams);
            // The id lets onBindViewHolder and the ViewHolder find the image view again by
            // findViewById.
            imageView.setId(R.id.imageView);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new ViewHolder(imageView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if(holder==null){
                return;
            }
            ViewHolder viewHolder=(ViewHolder) holder;
            // Wraps the position onto a real item, e.g. position 601 with 3 URLs binds URL 1. An
            // empty list makes the modulo throw ArithmeticException.
            viewHolder.mUrl=mPhotoList.get(position%mPhotoList.size());
            viewHolder.mImage=viewHolder.itemView.findViewById(R.id.imageView);
            viewHolder.mImage.setImageURI(viewHolder.mUrl);

            // The listener is replaced on each bind, so a recycled view reports the position it
            // now shows.
            viewHolder.mView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onBannerItemClickListener != null) {
                        // Reports the real list index rather than the adapter position.
                        onBannerItemClickListener.onItemClick(position % mPhotoList.size());
                    }
                }
            });
        }

        /**
         * Copies the entries into the adapter's own list, so later changes to the caller's list do
         * not reach the adapter.
         */
        public void setData(List<String> datas) {
            mPhotoList.clear();
            mPhotoList.addAll(datas);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            //无限循环
            return Integer.MAX_VALUE;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public String mUrl;
            public View mView;
            public SimpleDraweeView mImage;

            public ViewHolder(View itemView) {
                super(itemView);
                mView=itemView;
                mImage=itemView.findViewById(R.id.imageView);
            }
        }


    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState. Only the field is restored
        // here; the list itself is not scrolled by this method.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentPosition = savedState.currentPosition;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Keeps the parent's state and adds the current adapter position to it.
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.currentPosition = currentPosition;
        return savedState;
    }

    static class SavedState extends BaseSavedState {

        int currentPosition;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // Fields must be written in the order the Parcel constructor reads them back.
            out.writeInt(currentPosition);
        }


        private SavedState(Parcel in) {
            super(in);
            currentPosition = in.readInt();
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            @Override
            public SavedState[] newArray(int i) {
                return new SavedState[i];
            }
        };
    }
}
