/*
 * Shows a two-pane category browser: a RecyclerView of top-level categories, and a fragment for
 * the chosen category in a detail container. On create it reads two things from the launching
 * intent: an optional JSON category path and a flag for bottom-navigation mode. It then observes
 * the view model's category list, and each emission copies the list and builds or refreshes the
 * adapter. The adapter and activity share mSelectedPosition, so refilling an empty adapter on
 * resume keeps the last pick. The second and third entries of the parsed path preselect the
 * top-level row and the sub-category handed to the fragment. Fragment callbacks and bottom-bar
 * clicks log analytics and launch other screens.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.fragment.BrandListFragment;
import com.fensavel.pinecone.fragment.KTCatListFragment;
import com.fensavel.pinecone.model.CategoryMenu;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.KTCategoryViewModel;
import com.fensavel.pinecone.util.ActionUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.view.CheckableLinearLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class CategoryListActivity extends BaseActivity implements KTCatListFragment.CategorySelectListener
        , BrandListFragment.OnInteractionListener, View.OnClickListener {


    private static final String TAG = "CategoryListActivity";

    /**
     * Latest category list from the view model; replaced by a fresh copy on each emission and
     * cleared in onDestroy.
     */
    private ArrayList<CategoryMenu> mCatMenuList;
    /**
     * Category path parsed from the intent: entry 1 picks the initial row and entry 2 the
     * sub-category id. It stays null when the extra is absent or its JSON fails to parse.
     */
    private ArrayList<CategoryMenu> mCatArrayString;
    private String mCatString;
    /**
     * Decides the toolbar mode, whether the bottom bar shows, and which exit animation finish
     * uses.
     */
    private boolean mIsFromBottomNavi = false;
    private RecyclerView mRecyclerView;
    private SimpleItemRecyclerViewAdapter mAdapter;

    private Context mContext, mApplicationContext;

    private AppCompatImageView mIconCateogry;

    private TextView mBottomCatText;

    /**
     * Row last selected, shared with the adapter: written by the adapter constructor and by row
     * clicks, read when onResume refills an empty adapter.
     */
    private int mSelectedPosition = 0;

    /**
     * Set before a reload from onResume so the next emission updates the existing adapter instead
     * of creating a new one; cleared once used.
     */
    private boolean isFromResume = false;

    private KTCategoryViewModel mViewModel;

    // bottom navi
    private View mBottomNaiv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_list);

        mContext = this;
        mApplicationContext = getApplicationContext();
        mViewModel = ViewModelProviders.of(this).get(KTCategoryViewModel.class);

        setTrackingTag(getString(R.string.ga_category_list));

        Intent intent = getIntent();
        if (intent != null) {
            mCatString = intent.getStringExtra("category_string");
            mIsFromBottomNavi = intent.getBooleanExtra("from_bottom_navi", false);
            // On JSONException mCatArrayString stays null, so no row or sub-category is
            // preselected and the first row is used.
            if (mCatString != null) {
                try {
                    JSONArray catArray = new JSONArray(mCatString);
                    mCatArrayString = JsonParserUtil.parseCategoryMenu(catArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs after the intent is read because setupViews depends on mIsFromBottomNavi.
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        AnalyticsControl.logAdWordEvent(mApplicationContext, "other", "", "");
        // Acts only when an adapter exists but holds no rows: cached items are pushed back in,
        // otherwise the flag is set and a reload lets updateAdapter refresh rather than replace
        // the adapter.
        if (mAdapter != null && mAdapter.getItemCount() == 0) {
            if (mCatMenuList.size() > 0) {
                mAdapter.updateData(mCatMenuList, mSelectedPosition);
            } else {
                isFromResume = true;
                loadCategory();
            }
        }
    }

    private void setupViews() {
        setToolbar(R.string.title_activity_category, mIsFromBottomNavi);

        updateToolbar();

        if (mIsFromBottomNavi) {
            setBottomBar();
        }
        mRecyclerView = findViewById(R.id.category_list);
        // With no item animator, the full rebind after each selection redraws rows in place
        // without animated transitions.
        mRecyclerView.setItemAnimator(null);

        mBottomNaiv = findViewById(R.id.bottom_bar);
        mBottomNaiv.setVisibility(mIsFromBottomNavi ? View.VISIBLE : View.GONE);

        if (mViewModel != null) {
            // The observer follows this activity's lifecycle; the copy means clearing mCatMenuList
            // in onDestroy leaves the view model's list untouched.
            mViewModel.getCategoryMenu().observe(this, categoryMenus -> {
                mCatMenuList = new ArrayList<>(categoryMenus);
                updateAdapter();
            });
        }

        // The observer is registered before this load so the result reaches updateAdapter.
        loadCategory();
    }

    private void loadCategory() {
        if (mViewModel != null) {
            mViewModel.loadCategory();
        }
    }

    private void updateAdapter() {
        // Empty emissions are ignored and the current adapter is left as it is.
        if (mCatMenuList.size() > 0) {
            if (isFromResume && mAdapter != null) {
                mAdapter.updateData(mCatMenuList, mSelectedPosition);
                isFromResume = false;
            } else {
                setAdapter(mCatMenuList);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_product_search, menu);
        // Wrapping gives a tintable drawable, which is then set back on the home item.
        Drawable drawable = DrawableCompat.wrap(menu.findItem(R.id.action_home).getIcon());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.colorCode_F7422F));
        menu.findItem(R.id.action_home).setIcon(drawable);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The share action is hidden on this screen; the item may be absent, hence the null check.
        MenuItem menuShareMenu = menu.findItem(R.id.action_share);
        if (menuShareMenu != null) {
            menuShareMenu.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_home) {
            FirebaseAnalyticsManager.getInstance().logEvent("categorylist_search");
            AnalyticsControl.logEvent(
                    "\u5206\u985e\u5217\u8868",
                    "\u9ede\u64ca",
                    "\u641c\u5c0b");
            IntentUtil.launchXAutoCompleteSearchActivity(mContext, null,
                    "a_category_userInput");
            return true;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the adapter and clearing both lists drops references held by this activity.
        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(null);
            mRecyclerView = null;
        }
        if (mCatArrayString != null) {
            mCatArrayString.clear();
            mCatArrayString = null;
        }
        if (mCatMenuList != null) {
            mCatMenuList.clear();
            mCatMenuList = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation matches how the screen was entered: fade for bottom-navigation mode,
        // slide otherwise.
        if (mIsFromBottomNavi) {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    /**
     * The initial row is the one whose id equals the path's second entry. For example, a path
     * whose second entry has id 12 against list ids 5, 12, 30 gives index 1; no match or a shorter
     * path gives 0. The constructor also copies this index into mSelectedPosition.
     */
    private void setAdapter(ArrayList<CategoryMenu> catMenus) {
        int index = 0;
        if (mCatArrayString != null && mCatArrayString.size() > 1) {
            CategoryMenu catMenu = mCatArrayString.get(1);
            for (int i = 0; i < catMenus.size(); i++) {
                CategoryMenu menu = catMenus.get(i);
                if (catMenu.id == menu.id) {
                    index = i;
                    break;
                }
            }
        }
        mAdapter = new SimpleItemRecyclerViewAdapter(catMenus, index);
        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onItemSelect(int id, String brand) {
        // An id of -1 means no category was chosen and nothing is launched.
        if (id != -1) {
            IntentUtil.launchCategoryProductListActivity(CategoryListActivity.this,
                    id, brand, -1, -1, "a_menu");
        }
    }

    @Override
    public void onClickBrand(String brand) {
        IntentUtil.launchMerchantActivity(mContext, brand, 8, 11, "a_menu");
    }

    @Override
    public void onClickBanner(String titleText, String action) {
        // Banner clicks are handed to ActionUtil with a navigation source tag distinct from the
        // brand and category launches.
        ActionUtil.clickAdvert(mContext, CategoryListActivity.this, titleText, action,
                "a_nav", 8, 11);
    }

    /**
     * Single-choice list: select_position is the checked row, and firstInit makes the first bind
     * of that row show its fragment once. After that, only clicks change the fragment.
     */
    public class SimpleItemRecyclerViewAdapter
            extends RecyclerView.Adapter<SimpleItemRecyclerViewAdapter.ViewHolder> {

        private ArrayList<CategoryMenu> mValues;

        private int select_position = 0;

        private boolean firstInit = true;

        public SimpleItemRecyclerViewAdapter(ArrayList<CategoryMenu> items, int position) {
            mValues = items;
            select_position = position;
            mSelectedPosition = position;
        }

        /**
         * Leaves firstInit unchanged, so once the first bind has shown a fragment, refreshed data
         * only redraws the checked state.
         */
        public void updateData(ArrayList<CategoryMenu> items, int position) {
            mValues = items;
            select_position = position;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_list_category, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.mItem = mValues.get(position);
            holder.mContentView.setText(mValues.get(position).name);

            // A click swaps the detail fragment, records the row in both adapter and activity, and
            // rebinds all rows so only one stays checked.
            holder.mView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    setSelectedFragment(holder);
                    select_position = position;
                    mSelectedPosition = position;
                    notifyDataSetChanged();
                }
            });
            holder.mView.setChecked(select_position == position);
            // Only the first bind of the checked row shows its fragment; clearing firstInit stops
            // later rebinds from replacing it again.
            if (holder.mView.isChecked() && firstInit && (select_position == position)) {
                setSelectedFragment(holder);
                firstInit = false;
            }
        }

        private void setSelectedFragment(ViewHolder holder) {
            if (holder == null)  {
                return;
            }

            // The sub-category id comes from the path's third entry, and only while firstInit is
            // true. For example, a path whose third entry has id 77 gives the first fragment id
            // 77, while later clicks pass -1.
            int defaultIndex = -1;
            if (mCatArrayString != null && mCatArrayString.size() > 2) {
                CategoryMenu catMenu = mCatArrayString.get(2);
                if (firstInit) {
                    defaultIndex = catMenu.id;
                }
            }

            Bundle arguments = new Bundle();
            arguments.putString("category_string",
                    holder.mItem.moreString);
            Fragment fragment;
            // Rows of type "brands" get the brand list with banner action, value and image; every
            // other type gets the category list with the default id.
            if ("brands".equals(holder.mItem.type)) {
                fragment = new BrandListFragment();
                arguments.putString("category_string",
                        holder.mItem.moreString);
                arguments.putString("action",
                        holder.mItem.banner_action);
                arguments.putString("action_value",
                        holder.mItem.banner_action_value);
                arguments.putString("image_url",
                        holder.mItem.banner_image_url);

            } else {
                fragment = new KTCatListFragment();
                arguments.putString("category_string",
                        holder.mItem.moreString);
                arguments.putInt("id", defaultIndex);

            }
            fragment.setArguments(arguments);
            // commitAllowingStateLoss lets the replace go through even after state is saved, at
            // the cost of the change possibly not surviving a restore.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.item_detail_container, fragment).commitAllowingStateLoss();
        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final CheckableLinearLayout mView;
            public final TextView mContentView;
            public CategoryMenu mItem;

            public ViewHolder(View view) {
                super(view);
                // The item layout's root must be a CheckableLinearLayout or this cast throws.
                mView = (CheckableLinearLayout) view;
                mContentView = view.findViewById(R.id.content);
            }

            @Override
            public String toString() {
                return super.toString() + " '" + mContentView.getText() + "'";
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Bottom-bar buttons are told apart by their tag string, not their view id; a null or
        // empty tag returns early and an unknown tag does nothing.
        if (v == null || v.getTag() == null || v.getTag().toString().isEmpty()) {
            return;
        }

        switch (v.getTag().toString()) {
            case "R.id.homeBtn":
                launchHomeWithTracking();
                break;
            case "R.id.favBtn":
                launchCollectionPageWithTracking();
                break;
            case "R.id.hotBtn":
                FirebaseAnalyticsManager.getInstance().logEvent("bottom_tab_discount_click");
                AnalyticsControl.logEvent(
                        getString(R.string.ga_home_page),
                        getString(R.string.ga_click),
                        getString(R.string.ga_click_hot_deal_bottom));

                // The hot-deals button logs its click and opens the advert screen on the discount
                // link.
                IntentUtil.launchAdvertActivity(mContext, Constant.TAG_DISCOUNT_LINK,
                        "", true, 2, 3, 5);
                break;
            case "R.id.myBtn":
                launchMyAccountPageFromBottomNaviWithTracking();
                break;
        }
    }

    /**
     * This helper and the two below each log a custom and a Firebase event for their bottom tab
     * before launching that tab's screen.
     */
    private void launchHomeWithTracking() {
        AnalyticsControl.logEvent(
                getString(R.string.ga_home_page),
                getString(R.string.ga_click),
                getString(R.string.ga_click_home_bottom));
        FirebaseAnalyticsManager.getInstance().logEvent("bottom_tab_home_click");
        IntentUtil.launchProductListActivityFromBottomNavi(mContext);
    }

    private void launchCollectionPageWithTracking() {
        AnalyticsControl.logEvent(
                getString(R.string.ga_home_page),
                getString(R.string.ga_click),
                getString(R.string.ga_click_collection_bottom));
        FirebaseAnalyticsManager.getInstance().logEvent("bottom_tab_collection_click");

        IntentUtil.launchCollectionActivity(mContext, "favorite", true, 3, 5);
    }

    private void launchMyAccountPageFromBottomNaviWithTracking() {
        FirebaseAnalyticsManager.getInstance().logEvent("bottom_tab_my_click");
        AnalyticsControl.logEvent(
                getString(R.string.ga_home_page),
                getString(R.string.ga_click),
                getString(R.string.ga_click_my_settings_bottom));
        IntentUtil.launchMyAccountActivity(mContext, 8, 11, true);
    }
}
