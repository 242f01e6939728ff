/*
 * Supplies the tab pages of a collection screen from a list of title and type pairs. addTab
 * appends a pair and notifies the pager. getItem builds a new fragment from the tab's type, and
 * getPageTitle returns the tab's title. getItemPosition always answers POSITION_NONE, so the pager
 * treats every page as changed after each notification.
 */
package com.fensavel.pinecone.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fensavel.pinecone.fragment.FavoritesListFragment;
import com.fensavel.pinecone.fragment.KtBrowseHistoryFragment;
import com.fensavel.pinecone.fragment.SubscribedStoreListFragment;

import java.util.ArrayList;

/**
 * Pager adapter whose tabs are held in {@link #mTabs}; the type of each tab selects its fragment.
 **/
public class CollectionCategoryAdapter extends FragmentPagerAdapter {

    private final ArrayList<CollectionCategory> mTabs=new ArrayList<>();

    public CollectionCategoryAdapter(@NonNull FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        // The type strings "favorite", "subscribedStore" and "history" select their fragments; any
        // other value falls back to the favorites list.
        switch (mTabs.get(position).type) {
            case "favorite":
                return FavoritesListFragment.newInstance();
            case "subscribedStore":
                return new SubscribedStoreListFragment();
            case "history":
                return KtBrowseHistoryFragment.newInstance();
            default:
                return FavoritesListFragment.newInstance();
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position).title;
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }


    /**
     * Tabs appear in the order of the calls, and a page position is the tab's index in mTabs.
     */
    public void addTab(CharSequence title, String type) {
        final CollectionCategory category = new CollectionCategory(title, type);
        mTabs.add(category);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and re-add its current pages on every
        // notifyDataSetChanged, so the pages are refreshed after addTab.
        return POSITION_NONE;
    }

    /**
     * Unchangeable pair of a tab title and the type string that getItem reads.
     */
    public static final class CollectionCategory {
        private final CharSequence title;
        private final String type;

        CollectionCategory(CharSequence title, String category) {
            this.title = title;
            this.type = category;
        }
    }
}
