/*
 * Pages through a list of photo URLs, creating one image view per page and loading it through
 * ResUtil. When mMode is -1, each page is a SimpleDraweeView that reports its position to
 * OnPhotoClickListener on tap; any other mode uses a PhotoView with no click handler.
 * instantiateItem and destroyItem pick the view class from the same mMode. The view itself is
 * returned as the page key.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fensavel.pinecone.listener.OnPhotoClickListener;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.view.PhotoView;

import java.util.ArrayList;

public class PhotoPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private Context mContext;
    private OnPhotoClickListener mListener;
    private final ArrayList<String> mPhotoList = new ArrayList<>();
    private int mMode = -1;
    private boolean mIsAdult = false;
    private boolean mAdultEnable = false;
    private boolean mEnableGif = true;

    public PhotoPagerAdapter(Context context, OnPhotoClickListener listener, int mode, boolean isAdult, boolean adultEnable) {
        mContext = context;
        mListener = listener;
        mMode = mode;
        mIsAdult = isAdult;
        mAdultEnable = adultEnable;
    }

    /**
     * Leaves mMode at -1, so pages use SimpleDraweeView, and keeps the application context instead
     * of the one passed in.
     */
    public PhotoPagerAdapter(Context context, OnPhotoClickListener listener, boolean isAdult, boolean adultEnable, boolean enableGif) {
        mContext = context.getApplicationContext();
        mListener = listener;
        mIsAdult = isAdult;
        mAdultEnable = adultEnable;
        mEnableGif = enableGif;
    }

    public void setPhoto(ArrayList<String> photoList) {
        // Appends to the photos already held, so two calls show both lists in order.
        mPhotoList.addAll(photoList);
    }

    @Override
    public int getCount() {
        return mPhotoList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches by identity because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) { }

    @Override
    public void destroyItem(ViewGroup container, final int position, Object object) {
         // Each cast must match the class that instantiateItem created for the same mode.
         if(mMode == -1) {
             ((SimpleDraweeView) object).setBackgroundDrawable(null);
             container.removeView((ImageView) object);
         } else{
             ((PhotoView) object).setBackgroundDrawable(null);
             container.removeView((PhotoView) object);
         }
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final String photo = mPhotoList.get(position);

        if(mMode == -1){
            SimpleDraweeView imageView = new SimpleDraweeView(mContext);
            // Position is captured when the page is created, so a tap reports the index this view
            // was built for.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Notify click position of the photo to listener
                    if (mListener != null)
                        mListener.onClick(position);
                }
            });

            ResUtil.loadDetailProductImage(mContext, imageView, photo, mIsAdult, mAdultEnable, mEnableGif);
            container.addView(imageView, 0);
            return imageView;
        }

        PhotoView imageView = new PhotoView(mContext);
        ResUtil.loadDetailProductImage(mContext, imageView, photo, mIsAdult, mAdultEnable, mEnableGif);
        container.addView(imageView, 0);
        return imageView;
    }
}
