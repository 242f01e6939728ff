/*
 * Supplies fragment pages for a tabbed pager: position 0 is an events page, and any other position
 * is a coupon list page. getCount and titles come only from addTab, so the number of pages equals
 * the number of tabs added. getItemPosition returns POSITION_NONE, so each addTab call makes the
 * pager rebuild every page.
 */
package com.fensavel.pinecone.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fensavel.pinecone.fragment.EventsFragment;
import com.fensavel.pinecone.fragment.KTCouponListFragment;

import java.util.ArrayList;

public class EventsCouponAdapter extends FragmentPagerAdapter {
    public EventsCouponAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);

    }
    private final ArrayList<Category> mTabs = new ArrayList<>();

    @Override
    public Fragment getItem(int position) {
        // Only position 0 differs; every higher position gets a new coupon list fragment.
        if(position==0){
            return EventsFragment.newInstance();
        }else{
            return  KTCouponListFragment.Companion.newInstance();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Needs a position below the number of tabs added, or the list lookup throws.
        return mTabs.get(position).title;
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    public void addTab(CharSequence title) {
        Category category = new Category(title);
        mTabs.add(category);
        notifyDataSetChanged();
    }
    /**
     * POSITION_NONE makes the pager drop and recreate its pages on each notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


    public static final class Category {
        private final CharSequence title;

        Category(CharSequence title) {
            this.title = title; 
        }
    }


}
