package com.fensavel.pinecone.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.fragment.ProductAboutFragment;

/**
 * Pager with a single tab holding the product's About fragment.
 */
public class ProductDetailAdapter extends FragmentStatePagerAdapter {

    private Context mContext;
    private String mProductString;
    private String mDeepLink;
    private String mRef;

    public ProductDetailAdapter(Context context, FragmentManager fm, String productString, String deepLink, String ref) {
        super(fm);
        mContext = context;
        mProductString = productString;
        mDeepLink = deepLink;
        mRef = ref;
    }

    @Override
    public Fragment getItem(int position) {
        // Every call builds a new fragment from the same arguments; position is not used.
        return ProductAboutFragment.newInstance(mProductString, mDeepLink, mRef);
    }

    @Override
    public int getItemPosition(Object object) {
        /**
         * This is the method called by notifyDataSetChanged(). When it
         * receives the POSITION_NONE flag as its return value, it knows that
         * this pager has changed and that the current fragment must be removed.
         */
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // Only one page, so case 0 in getPageTitle is the only title ever asked for.
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch(position){
            case 0:
                return mContext.getString(R.string.tab_about);
            default:
                return null;
        }
    }
}
