/*
 * Backs a fragment pager of product category tabs. Tabs are appended by the add methods into mTabs
 * in call order, and getItem builds a fragment by each tab's type, sending any type not matched
 * explicitly to a search fragment built from the tab's keyword. updateRef changes the ref and
 * bumps mRefVersion so getItemId gives the ALL tab a new id, while getItemPosition returns
 * POSITION_NONE so each notify makes the pager re-check every page. The getters expose a tab's
 * fields by position.
 */
package com.fensavel.pinecone.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fensavel.pinecone.fragment.BrandProductListFragment;
import com.fensavel.pinecone.fragment.KTCatProductListFragment;
import com.fensavel.pinecone.fragment.KTMainFragment;
import com.fensavel.pinecone.fragment.ProductEventFragment;
import com.fensavel.pinecone.fragment.ProductSearchFragment;
import com.fensavel.pinecone.fragment.VideoProductListFragment;

import java.util.ArrayList;

public class ProductCategoryAdapter extends FragmentPagerAdapter {

    private final ArrayList<ProductCategory> mTabs = new ArrayList<>();
    /**
     * May be null; getItem stores an empty string in its place before passing it on.
     */
    private String mRef;
    /**
     * Counts updateRef calls and goes into the high 32 bits of the ALL tab's id.
     */
    private int mRefVersion;

    public ProductCategoryAdapter(FragmentManager fm, int behavior, String ref) {
        super(fm, behavior);
        mRef = ref;
    }

    /**
     * Order matters: the version is bumped before the notify so the pager sees the new id when it
     * re-checks pages.
     */
    public void updateRef(String ref) {
        mRef = ref;
        mRefVersion++;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The ALL page's id follows the ref, so a new ref gets a new fragment.
        if (mTabs.get(position).type == ProductCategory.Type.ALL) {
            // Example: with mRefVersion 2 and position 0 the id is 2 << 32 = 8589934592, while the
            // position stays in the low 32 bits.
            return ((long) mRefVersion << 32) | position;
        }
        return position;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment frag;
        if (mTabs.get(position).type == ProductCategory.Type.ALL) {
            // The null check writes back to mRef, so later calls also see an empty string.
            if (mRef == null) {
                mRef = "";
            }
            frag = KTMainFragment.newInstance(mRef);
        } else if (mTabs.get(position).type == ProductCategory.Type.COMMON) {
            frag = KTCatProductListFragment.newInstance(mTabs.get(position).icon, mTabs.get(position).img_url, mTabs.get(position).id);
        } else if (mTabs.get(position).type == ProductCategory.Type.EVENT) {
            frag = ProductEventFragment.newInstance(mTabs.get(position).link_url);
        } else if (mTabs.get(position).type == ProductCategory.Type.BRANDS) {
            frag = BrandProductListFragment.newInstance();
        } else if (mTabs.get(position).type == ProductCategory.Type.VIDEO) {
            frag = VideoProductListFragment.newInstance();
        } else {
            // Reached for SEARCH and any type not matched above; the add methods shown set keyword
            // to null or an empty string.
            frag = ProductSearchFragment.newInstance(mTabs.get(position).keyword);
        }
        return frag;
    }

    public int getType(int position) {
        return mTabs.get(position).type;
    }

    public String getLinkUrl(int position) {
        return mTabs.get(position).link_url;
    }

    public int getId(int position) {
        return mTabs.get(position).id;
    }

    public String getTitle(int position) {
        return mTabs.get(position).title.toString();
    }

    public String getIcon(int position) {
        return mTabs.get(position).icon;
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
     * Tabs are only appended; their order of addition is their page order, and ALL and COMMON tabs
     * get an empty link_url and a null keyword.
     */
    public void addAllTab(String icon, String image_url, CharSequence title, int id) {
        ProductCategory cat = new ProductCategory(icon, image_url, "", title, id, ProductCategory.Type.ALL, null);
        mTabs.add(cat);
    }

    public void addCommonTab(String icon, String image_url, CharSequence title, int id) {
        ProductCategory cat = new ProductCategory(icon, image_url, "", title, id, ProductCategory.Type.COMMON, null);
        mTabs.add(cat);
    }

    public void addEventTab(String icon, String image_url, String link_url, CharSequence title, int id) {
        ProductCategory cat = new ProductCategory(icon, image_url, link_url, title, id, ProductCategory.Type.EVENT, null);
        mTabs.add(cat);
    }

    public void addBrandTab(String icon, String image_url, String link_url, CharSequence title, int id) {
        ProductCategory cat = new ProductCategory(icon, image_url, link_url, title, id, ProductCategory.Type.BRANDS, null);
        mTabs.add(cat);
    }

    /**
     * Uses the one-argument constructor, so the tab has empty strings, id -1 and an empty title.
     */
    public void addVideoTab() {
        ProductCategory cat = new ProductCategory(ProductCategory.Type.VIDEO);
        mTabs.add(cat);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every page makes each notifyDataSetChanged re-evaluate all
        // pages, which is what lets a changed item id take effect.
        return POSITION_NONE;
    }

    /**
     * An immutable record per tab: every field is final and set once by a constructor.
     */
    public static final class ProductCategory {
        public static class Type {
            /*
             * ALL 首頁
             * COMMON 一般商品列表
             * SEARCH ‘搜尋字‘商品列表
             * EVENT link_url 連結內的活動頁內容
             * BRANDS 品牌商品列表
             * VIDEO 影片商品列表
             * */

            public static final int ALL = 0;
            public static final int COMMON = 1;
            public static final int SEARCH = 2;
            public static final int EVENT = 3;
            public static final int BRANDS = 4;
            public static final int VIDEO = 5;
        }

        private final String icon;
        private final String img_url;
        private final String link_url;
        private final int id;
        private final CharSequence title;
        private final int type;
        private final String keyword;

        ProductCategory(String icon, String img_url, String link_url, CharSequence title, int id, int type, String keyword) {
            this.icon = icon;
            this.img_url = img_url;
            this.link_url = link_url;
            this.id = id;
            this.title = title;
            this.type = type;
            this.keyword = keyword;
        }

        /**
         * def becomes the tab type, and all other fields get placeholders.
         */
        ProductCategory(int def) {
            this.icon = "";
            this.img_url = "";
            this.link_url = "";
            this.id = -1;
            this.title = "";
            this.keyword = "";
            this.type = def;
        }
    }
}
