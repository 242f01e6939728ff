/*
 * Backs a fragment pager with one OrderListFragment page per tab added through addTab, in the
 * order the tabs were added. Each tab pairs the title shown in the tab strip with the type string
 * passed to its fragment.
 */
package com.fensavel.pinecone.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fensavel.pinecone.fragment.OrderListFragment;

import java.util.ArrayList;

public class OrderCategoryAdapter extends FragmentPagerAdapter {
    private final ArrayList<OrderCategory> mTabs = new ArrayList<>();

    public OrderCategoryAdapter(FragmentManager fm,
                                int behavior) {
        super(fm, behavior);
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a fresh fragment for the tab's type each time the pager asks for one; position
        // must be below getCount.
        return OrderListFragment.newInstance(
                mTabs.get(position).type
        );
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position).title;
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    /**
     * Appends a tab and refreshes the pager, so the new tab appears at the end.
     */
    public void addTab(CharSequence title, String type) {
        OrderCategory tab = new OrderCategory(title, type);
        mTabs.add(tab);
        notifyDataSetChanged();
    }

    /**
     * POSITION_NONE makes the pager treat every existing page as gone after notifyDataSetChanged,
     * so adding a tab rebuilds all pages through getItem.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public static final class OrderCategory {
        private final CharSequence title;
        private final String type;

        OrderCategory(CharSequence title, String type) {
            this.title = title;
            this.type = type;
        }
    }
}
