package com.fensavel.pinecone.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.irecyclerview.IRecyclerView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.AdvertCategoryAdapter;
import com.fensavel.pinecone.adapter.AdvertSpecialAdapter;
import com.fensavel.pinecone.adapter.AdvertThemeAdapter;
import com.fensavel.pinecone.adapter.DailySaleProductListAdapter;
import com.fensavel.pinecone.adapter.HotSearchTagScrollAdapter;
import com.fensavel.pinecone.adapter.ItemOffsetDecoration;
import com.fensavel.pinecone.adapter.KTStarStoreAdapter;
import com.fensavel.pinecone.adapter.ProductListAdapter;
import com.fensavel.pinecone.adapter.ProductRakingListAdapter;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.analytics.FacebookEventLogger;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.app.PineCone;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.connection.DejavuAPIRequest;
import com.fensavel.pinecone.listener.BannerAdjustFinishListener;
import com.fensavel.pinecone.listener.CheckAdultEvent;
import com.fensavel.pinecone.listener.KTCollectClickListener;
import com.fensavel.pinecone.listener.KTProductClickListener;
import com.fensavel.pinecone.listener.KTStarStoreClickListener;
import com.fensavel.pinecone.listener.LoginEvent;
import com.fensavel.pinecone.listener.LogoutEvent;
import com.fensavel.pinecone.listener.MoveTopEvent;
import com.fensavel.pinecone.listener.OnLoadMoreListener;
import com.fensavel.pinecone.model.Adverts;
import com.fensavel.pinecone.model.AdvertsNew;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.DailySaleGroups;
import com.fensavel.pinecone.model.DailySaleProductList;
import com.fensavel.pinecone.model.HomeTheme;
import com.fensavel.pinecone.model.HotSearchTag;
import com.fensavel.pinecone.model.KTProductListViewModel;
import com.fensavel.pinecone.model.KTStarStore;
import com.fensavel.pinecone.model.ProductList;
import com.fensavel.pinecone.util.ADHDCheckUtil;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.TimeUtil;
import com.fensavel.pinecone.util.ToastUtil;
import com.fensavel.pinecone.view.GlideBannerLayout;

import io.realm.Realm;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The fragment implements each section adapter's callback interface itself, so every adapter is
 * built with this as its listener and all click handling stays in this class. Its own onResponse
 * and onErrorResponse serve the paged new-product request made by doGetNewProductList.
 */
public class ProductListMainFragment extends BaseFragment
        implements Response.Listener<JSONObject>, Response.ErrorListener, OnLoadMoreListener
        , SwipeRefreshLayout.OnRefreshListener, AdvertSpecialAdapter.OnAdapterInteractionListener
        , AdvertThemeAdapter.OnAdapterInteractionListener, AdvertCategoryAdapter.OnAdapterInteractionListener
        , HotSearchTagScrollAdapter.OnAdapterInteractionListener, DailySaleProductListAdapter.OnAdapterInteractionListener
        , BannerAdjustFinishListener, KTProductClickListener, KTCollectClickListener, KTStarStoreClickListener {

    private final String TAG = ProductListMainFragment.class.getName();

    /**
     * The hosting activity, set in onViewCreated; used for inflating, adapters, toasts and
     * launching activities.
     */
    private Context mContext;

    /**
     * Opened by openRealm in onViewCreated and closed by closeRealm in onDestroyView; the
     * favourite add and remove calls in onClick(ProductList, boolean) write through it.
     */
    private Realm mRealm;

    /**
     * Application context taken from mContext in onViewCreated; network requests, the PineCone
     * singleton, ADHDCheckUtil lookups and analytics all receive this one rather than the
     * activity.
     */
    private Context mApplicationContext;

    private SwipeRefreshLayout mSwipeLayout;

    /**
     * Main product grid with the header and load-more footer attached; onDestroyView sets it to
     * null, which is why later callbacks test it before use.
     */
    private IRecyclerView mRecyclerView;

    private View mLoading;

    /**
     * Inflated without a parent in onCreateView and added as the grid's header; setupHeaderView
     * looks up every header section from it.
     */
    private View mRecyclerViewHeader;

    /**
     * Load-more footer, kept GONE except while onLoadMore waits for the next page.
     */
    private View mRecyclerViewFooterLoading;

    private ProductListAdapter mNewProductAdapter;

    private GridLayoutManager mGridLayoutManager;

    /**
     * Accumulates every page of new products; the adapter is handed this list on each response,
     * and it is cleared when the view is rebuilt and when a refresh response arrives.
     */
    private ArrayList<ProductList> mProductsList = new ArrayList<>();

    /**
     * Last requested page, starting at 1; onLoadMore raises it before the request and
     * onErrorResponse lowers it again so the failed page is asked for next time.
     */
    private int mCurrentPage = 1;

    /**
     * Column count shared by the main grid and the guess-you-like grid.
     */
    private int mColumnCount = 2;

    /**
     * Total page count from the latest response's info object; -1 means no page has arrived yet,
     * and onLoadMore does nothing in that state.
     */
    private int mMaxPage = -1;

    /**
     * Reused buffer of daily sale products; each daily sale response clears it and refills it
     * before handing it to the adapter.
     */
    private ArrayList<DailySaleProductList> dailySaleProductLists = new ArrayList<>();

    /**
     * Adult-content flag read from PineCone on view creation and kept in step by the
     * CheckAdultEvent handler; passed to the product adapters.
     */
    private boolean mIsAdultEnable = false;

    /**
     * The host activity, cast in onAttach and cleared in onDetach; every forwarding call checks it
     * for null.
     */
    private OnInteractionListener mInteractionListener;

    private View mEnableNotify;
    private View mEnableBtn;
    private GlideBannerLayout mBannerLayout;
    private AppCompatImageView mFakeBanner;
    private ProductRakingListAdapter mHotSaleAdapter;
    private RecyclerView mHotSaleRecyclerView;
    private GridLayoutManager mHotSaleGridLayoutManager;
    private View mSpecialMargin;
    private View mDSMargin;
    private View mHotSaleLayout;
    private View mASMargin;
    private AppCompatImageView mSpecailEventAdvert;
    private RecyclerView mAdvertSpecialRecyclerView;
    private AppCompatImageView mBgSpecialRecyclerView;
    private FlexboxLayoutManager mADSpecialFlexboxLayoutManager;
    private GridLayoutManager mADSpecialGridLayoutManager;
    private AdvertSpecialAdapter mAdvertSpecialAdapter;
    private RecyclerView mAdvertThemeRecyclerView;
    private GridLayoutManager mADThemeGridLayoutManager;
    private AdvertThemeAdapter mAdvertThemeAdapter;
    private View mCategoryLayout;
    private RecyclerView mAdvertCategoryRecyclerView;
    private GridLayoutManager mADCategoryGridLayoutManager;
    private AdvertCategoryAdapter mAdvertCategoryAdapter;
    private HotSearchTagScrollAdapter mSearchAdapter;
    private RecyclerView mHotSearchRecyclerView;
    private View mHotSearchLayout;
    private GridLayoutManager mHotSearchGridLayoutManager;
    private View mGuessYouLikeLayout;
    private RecyclerView mGuessYouLikeRecyclerView;
    private ProductListAdapter mGuessYouLikeAdapter;
    private GridLayoutManager mGuessYouLikeGridLayoutManager;
    private AppCompatImageView mBox2Img;
    private AppCompatImageView mBox3Img;
    private AppCompatImageView mBox4Img;
    private View mDailySaleLayout;
    private RecyclerView mDailySaleRecyclerView;
    private RecyclerView mStarStoreRV;
    private View mStarStoreLayout;
    private DailySaleProductListAdapter mDailySaleProductListAdapter;
    private View mDSCountDownView;
    private AppCompatImageView mBgDailySaleHeaderView;
    /**
     * At most one countdown runs at a time: startDSCountDown cancels the previous timer before
     * replacing it, and onDestroyView cancels the current one.
     */
    private DSCountDownTimer mDSTimer;
    private View mMoreDailySale;
    private View mMoreCategory;
    private KTStarStoreAdapter mStarStoreAdapter;
    private PagerSnapHelper mPagerSnapHelper;
    private GridLayoutManager mStartStoreGridLayoutManager;

    /**
     * Fragment-scoped view model whose LiveData feeds hot searches, daily sale groups, adverts,
     * the banner flag and star stores.
     */
    private KTProductListViewModel mProductListViewModel;

    private TextView mBoxLayout1PrimaryText;
    private TextView mBoxLayout1SecondaryText;
    private AppCompatImageView mBox1Img;
    private View mBoxLayout1;
    private TextView mBoxLayout2PrimaryText;
    private TextView mBoxLayout2SecondaryText;
    private View mBoxLayout2;
    private TextView mBoxLayout3PrimaryText;
    private TextView mBoxLayout3SecondaryText;
    private View mBoxLayout3;
    private TextView mBoxLayout4PrimaryText;
    private TextView mBoxLayout4SecondaryText;
    private View mBoxLayout4;
    private View mBoxParentLayout;
    private TextView mDailySneakpeek;
    private TextView mDSHour;
    private TextView mDSMin;
    private TextView mDSSec;
    private TextView mDSMSec;

    /**
     * Referrer passed to the Dejavu requests; read from the arguments in onViewCreated and emptied
     * in onPause.
     */
    private String mRef;

    /**
     * Stores the referrer under the key "dejavu_ref", which onViewCreated reads back into mRef.
     */
    public static ProductListMainFragment newInstance(String ref){
        ProductListMainFragment fragment = new ProductListMainFragment();
        Bundle args = new Bundle();
        args.putString("dejavu_ref", ref);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reports a home index view to Dejavu with page "0" and the current mRef; both response and
     * error are ignored, so the page never depends on this call.
     */
    private void doIndexDejavu(){
        DejavuAPIRequest.doIndex(mApplicationContext, String.valueOf(0), mRef, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Registration is guarded because onStart also registers. Each time the screen is shown again
     * it reloads guess-you-like, rechecks the daily sale and the notification prompt, logs
     * analytics and sends the Dejavu index report; since onViewCreated runs before the first
     * resume and onPause clears mRef, only the first report carries the referrer and later ones
     * send an empty string.
     */
    @Override
    public void onResume() {

        if (EventBus.getDefault() != null && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        super.onResume();

        doGetGuessYouLikeProductList();

        checkDailyFlashSale();
        checkNotify();

        FirebaseAnalyticsManager.getInstance().logEvent("home_page_view");
        AnalyticsControl.logAdWordEvent(mApplicationContext, "home", "", "");
        AnalyticsControl.logPage(getString(R.string.ga_home_page));
        doIndexDejavu();
    }

    /**
     * Clearing mRef means reports made after this pause no longer carry the launch referrer; the
     * swipe spinner is stopped so it is not left running when the page returns.
     */
    @Override
    public void onPause() {
        super.onPause();
        mRef = "";
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(false);
            mSwipeLayout.clearAnimation();
        }

    }

    /**
     * The host must implement OnInteractionListener; any other host fails at attach time with a
     * RuntimeException rather than later at the first click.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnInteractionListener) {
            mInteractionListener = (OnInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Older Activity overload with the same contract, so the listener is set whichever attach
     * callback the platform invokes.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnInteractionListener) {
            mInteractionListener = (OnInteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * The base class listener, when present, is told of the detach before the host reference is
     * dropped.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (mListener != null) {
            mListener.onDetach(this);
        }
        mInteractionListener = null;
    }

    /**
     * Header and footer are inflated with no parent because IRecyclerView adopts them later
     * through addHeaderView and setLoadMoreFooterView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mRecyclerViewHeader = inflater.inflate(R.layout.item_main_recycler_view_header, null);
        mRecyclerViewFooterLoading = inflater.inflate(R.layout.item_progress, null);
        return inflater.inflate(R.layout.fragment_product_list, container, false);
    }

    /**
     * Order matters: arguments, contexts and Realm first, then the header views, then adapters,
     * then the first requests, then the observers, and only then the view model loads so their
     * results reach live observers.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null){
            mRef = bundle.getString("dejavu_ref");
        }

        mContext = getActivity();
        mApplicationContext = mContext.getApplicationContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        openRealm();
        mIsAdultEnable = PineCone.getInstance(mApplicationContext).getAdultEnable();
        AnalyticsControl.logAdWordEvent(mApplicationContext, "home", "", "");

        mLoading = view.findViewById(R.id.loading);

        mRecyclerView = view.findViewById(R.id.recyclerView);

        mSwipeLayout = view.findViewById(R.id.swipe_layout);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeLayout.setDistanceToTriggerSync(200);

        // Same column count as the guess-you-like grid, so both product lists lay out alike.
        mGridLayoutManager = new GridLayoutManager(mContext, mColumnCount);

        if (mRecyclerView != null) {
            if (mProductsList == null) {
                mProductsList = new ArrayList<>();
            }
            // The list field outlives a destroyed view; clearing it here keeps the page-1 response
            // from being appended after products kept from an earlier view.
            mProductsList.clear();

            // The header and footer are re-inflated only if onCreateView did not provide them.
            if (mRecyclerViewHeader == null) {
                mRecyclerViewHeader = inflater.inflate(R.layout.item_main_recycler_view_header, null);
            }

            if (mRecyclerViewFooterLoading == null) {
                mRecyclerViewFooterLoading = inflater.inflate(R.layout.item_progress, null);
            }

            // Must run before the adapters and observers below, because the update methods read
            // the header fields it assigns.
            setupHeaderView(mRecyclerViewHeader);

            mRecyclerView.setLayoutManager(mGridLayoutManager);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());

            // The "a_index_new_" tag is what this adapter reports as location in onClick, where it
            // selects the home_new_click event.
            mNewProductAdapter = new ProductListAdapter(mContext
                    , mRecyclerView, this, this, true, false, true, false, "a_index_new_");
            mNewProductAdapter.setIsAdult(mIsAdultEnable);
            mNewProductAdapter.setOnLoadMoreListener(this);

            mRecyclerView.setIAdapter(mNewProductAdapter);
            mRecyclerView.addHeaderView(mRecyclerViewHeader);

            mRecyclerView.setLoadMoreFooterView(mRecyclerViewFooterLoading);
            // The footer stays hidden until onLoadMore shows it for a pending page.
            mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);

            mCurrentPage = 1;
            // The first new-product page and the hot-sale row are requested directly rather than
            // through the view model.
            doGetNewProductList(mCurrentPage);
            doGetPopularProductList();

            // The ViewModel is scoped to this fragment, and the observers use the fragment's view
            // as lifecycle owner.
            mProductListViewModel = ViewModelProviders.of(this).get(KTProductListViewModel.class);
            if (mProductListViewModel != null) {
                // Observers are tied to the view lifecycle, so LiveData drops them when the view
                // is destroyed and a new set is added for the next view.
                mProductListViewModel.getSearchTagList().observe(getViewLifecycleOwner(), new Observer<List<HotSearchTag>>() {
                    @Override
                    public void onChanged(@Nullable List<HotSearchTag> hotSearchTags) {
                        // Exceptions are swallowed so a failure in one section leaves that section
                        // as it was without breaking the others.
                        try {
                            // The delivered list is not used here; updateHotSearchView reads the
                            // hot searches kept by PineCone.
                            updateHotSearchView();
                        } catch (Exception ignore) {}
                    }
                });

                mProductListViewModel.getDailySaleGroup().observe(getViewLifecycleOwner(), new Observer<List<DailySaleGroups>>() {
                    @Override
                    public void onChanged(@Nullable List<DailySaleGroups> arrayList) {
                        try {
                            // A copy of the delivered list is passed so the update methods never
                            // change the view model's own list.
                            updateDailySaleLayout(new ArrayList<>(arrayList));
                        } catch (Exception ignore) {}
                    }
                });

                mProductListViewModel.getAdvertSpecial().observe(getViewLifecycleOwner(), new Observer<List<AdvertsNew>>() {
                    @Override
                    public void onChanged(@Nullable List<AdvertsNew> arrayList) {
                        try {
                            updateHomeAdvertSpecialView(new ArrayList<>(arrayList));
                        } catch (Exception ignore) {}
                    }
                });

                mProductListViewModel.getAdvertTheme().observe(getViewLifecycleOwner(), new Observer<List<AdvertsNew>>() {
                    @Override
                    public void onChanged(@Nullable List<AdvertsNew> arrayList) {
                        try {
                            updateHomeAdvertThemeView(new ArrayList<>(arrayList));
                        } catch (Exception ignore) {}
                    }
                });

                mProductListViewModel.getAdvertCategory().observe(getViewLifecycleOwner(), new Observer<List<AdvertsNew>>() {
                    @Override
                    public void onChanged(@Nullable List<AdvertsNew> arrayList) {
                        try {
                            updateHomeAdvertCategoryView(new ArrayList<>(arrayList));
                        } catch (Exception ignore) {}
                    }
                });

                mProductListViewModel.getAdvertBox().observe(getViewLifecycleOwner(), new Observer<List<AdvertsNew>>() {
                    @Override
                    public void onChanged(@Nullable List<AdvertsNew> arrayList) {
                        try {
                            updateHomeAdvertBoxView(new ArrayList<>(arrayList));
                        } catch (Exception ignore) {}
                    }
                });

                // A true value builds the top banner and the special event image from the valid
                // adverts; false hides the real banner, its sizing placeholder and the special
                // event image.
                mProductListViewModel.getBannerDone().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean aBoolean) {
                        if (aBoolean) {
                            updateAdvertView();
                            updateSpecialEventAdvertView();
                        } else {
                            if (mBannerLayout != null) {
                                mBannerLayout.setVisibility(View.GONE);
                            }

                            if (mFakeBanner != null) {
                                mFakeBanner.setVisibility(View.GONE);
                            }

                            if (mSpecailEventAdvert != null) {
                                mSpecailEventAdvert.setVisibility(View.GONE);
                            }
                        }
                    }
                });

                // An empty store list hides the whole star store section; otherwise a copy of the
                // list goes to the adapter and the section is shown.
                mProductListViewModel.getStarStores().observe(getViewLifecycleOwner(), new Observer<List<KTStarStore>>() {
                    @Override
                    public void onChanged(List<KTStarStore> ktStarStores) {
                        if (mStarStoreLayout != null) {
                            if (ktStarStores.size() == 0) {
                                mStarStoreLayout.setVisibility(View.GONE);
                            } else {
                                mStarStoreAdapter.setData(new ArrayList<>(ktStarStores));
                                mStarStoreLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }
            // The loads run after every observer is registered, so each result is delivered to an
            // observer.
            loadBanner();
            loadSearchTag();
            loadDailySaleGroups();
            loadHomeAdverts();
            loadStarStore();
        }
    }

    /**
     * Realm is closed and the countdown cancelled before the views go, so no timer tick writes
     * into a view that is being torn down.
     */
    @Override
    public void onDestroyView() {
        closeRealm();

        if (mDSTimer != null) {
            mDSTimer.cancel();
        }

        super.onDestroyView();
        if (mSwipeLayout != null) {
            // The refresh listener is removed so a late swipe cannot call onRefresh on a destroyed
            // view.
            mSwipeLayout.setDistanceToTriggerSync(0);
            mSwipeLayout.setOnRefreshListener(null);
        }

        if (mBannerLayout != null) {
            mBannerLayout.clearAdapter();
        }

        // Adapters are detached and the recycler references set to null; later callbacks test
        // these fields, so they stop touching the old views.
        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(null);
            mRecyclerView = null;
        }

        if (mAdvertSpecialRecyclerView != null) {
            mAdvertSpecialRecyclerView.setAdapter(null);
            mAdvertSpecialRecyclerView = null;
        }

        if (mAdvertThemeRecyclerView != null) {
            mAdvertThemeRecyclerView.setAdapter(null);
            mAdvertThemeRecyclerView = null;
        }

        if (mAdvertCategoryRecyclerView != null) {
            mAdvertCategoryRecyclerView.setAdapter(null);
            mAdvertCategoryRecyclerView = null;
        }

        if (mHotSearchRecyclerView != null) {
            mHotSearchRecyclerView.setAdapter(null);
            mHotSearchRecyclerView = null;
        }

        if (mHotSaleRecyclerView != null) {
            mHotSaleRecyclerView.setAdapter(null);
            mHotSaleRecyclerView = null;
        }

        if (mSpecailEventAdvert != null) {
            mSpecailEventAdvert.clearAnimation();
        }
    }

    /**
     * Posting defers the scroll until after any pending layout pass of the grid.
     */
    private void scrollToTop() {
        if (mRecyclerView != null) {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.smoothScrollToPosition(0);
                }
            });
        }
    }

    /**
     * The prompt is shown only when system notifications are off and DialogUtil still suggests
     * asking; before setupHeaderView has found the prompt view this returns without doing
     * anything.
     */
    public void checkNotify() {

        if (mEnableNotify == null) {
            return;
        }

        NotificationManagerCompat notificationCompat = NotificationManagerCompat.from(mApplicationContext);
        boolean areNotificationsEnabled = notificationCompat.areNotificationsEnabled();

        if (areNotificationsEnabled) {
            mEnableNotify.setVisibility(View.GONE);
        } else {
            boolean suggestMessage = DialogUtil.checkSuggestNotify(mApplicationContext);
            if (suggestMessage) {
                mEnableNotify.setVisibility(View.VISIBLE);
            } else {
                mEnableNotify.setVisibility(View.GONE);
            }

        }

    }

    /**
     * The host activity decides how notifications get enabled; this fragment only forwards the
     * tap.
     */
    private void processEnableNotify() {
        if (mInteractionListener != null) {
            mInteractionListener.onClickEnableNotify();
        }
    }

    /**
     * Finds every header section, gives each recycler its layout manager, decoration and adapter,
     * and wires the static click handlers; the update methods later only swap data and visibility.
     */
    private void setupHeaderView(@NonNull View view) {
        mEnableNotify = view.findViewById(R.id.enable_notify);
        mEnableBtn = mEnableNotify.findViewById(R.id.enable_btn);
        mEnableBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processEnableNotify();
            }
        });

        mBannerLayout = view.findViewById(R.id.banner_layout);
        mFakeBanner = view.findViewById(R.id.product_list_fakebanner);
        mSpecailEventAdvert = view.findViewById(R.id.specialEventAdvert);

        mBgSpecialRecyclerView = view.findViewById(R.id.specialBackground);
        mAdvertSpecialRecyclerView = view.findViewById(R.id.adSpecialRecyclerView);
        mBgDailySaleHeaderView = view.findViewById(R.id.dailySaleBackground);
        mAdvertSpecialRecyclerView.setBackgroundResource(R.color.white);
        // The special section starts with a white background and dark text until updateTheme
        // applies a server theme.
        mIsSpecialText = false;
        mAdvertSpecialAdapter = new AdvertSpecialAdapter(mContext, this);
        mAdvertSpecialAdapter.isTextColorSpecial(mIsSpecialText,"#323232");
        mAdvertSpecialRecyclerView.setAdapter(mAdvertSpecialAdapter);
        mSpecialMargin = view.findViewById(R.id.specialMargin);
        mDSMargin = view.findViewById(R.id.dailySaleMargin);
        mASMargin = view.findViewById(R.id.asMargin);

        mAdvertThemeRecyclerView = view.findViewById(R.id.adThemeRecyclerView);
        mADThemeGridLayoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        // The decoration is added only when none exists so a repeated setup does not stack extra
        // offsets on the same recycler.
        if(mAdvertThemeRecyclerView.getItemDecorationCount() == 0){
            mAdvertThemeRecyclerView.addItemDecoration(new ItemOffsetDecoration(mContext, R.dimen.generic_margin_small));
        }
        mAdvertThemeRecyclerView.setLayoutManager(mADThemeGridLayoutManager);
        mAdvertThemeRecyclerView.setNestedScrollingEnabled(false);
        mAdvertThemeAdapter = new AdvertThemeAdapter(mContext, this, true);
        mAdvertThemeRecyclerView.setAdapter(mAdvertThemeAdapter);

        mCategoryLayout = view.findViewById(R.id.categoryLayout);
        mAdvertCategoryRecyclerView = view.findViewById(R.id.adCategoryRecyclerView);
        // Four columns; the adapter also receives this layout manager.
        mADCategoryGridLayoutManager = new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        mAdvertCategoryRecyclerView.setLayoutManager(mADCategoryGridLayoutManager);
        if(mAdvertCategoryRecyclerView.getItemDecorationCount() == 0){
            mAdvertCategoryRecyclerView.addItemDecoration(new ItemOffsetDecoration(mContext, R.dimen.generic_margin_xxsmall));
        }
        mAdvertCategoryRecyclerView.setNestedScrollingEnabled(false);
        mAdvertCategoryAdapter = new AdvertCategoryAdapter(mContext, mADCategoryGridLayoutManager, this);
        mAdvertCategoryRecyclerView.setAdapter(mAdvertCategoryAdapter);

        mHotSearchRecyclerView = view.findViewById(R.id.hotSearchRecyclerView);
        mHotSearchLayout = view.findViewById(R.id.hotSearchLayout);
        // A one-row horizontal grid, so hot search tags scroll sideways.
        mHotSearchGridLayoutManager = new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false);
        mHotSearchRecyclerView.setLayoutManager(mHotSearchGridLayoutManager);
        mSearchAdapter = new HotSearchTagScrollAdapter(this);
        mHotSearchRecyclerView.setAdapter(mSearchAdapter);

        mMoreCategory = view.findViewById(R.id.moreCategory);
        mMoreCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInteractionListener != null) {
                    mInteractionListener.onClickMoreCategory();
                }
            }
        });

        mStarStoreLayout = view.findViewById(R.id.starStoreLayout);

        mStartStoreGridLayoutManager = new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false);
        mStarStoreRV = view.findViewById(R.id.starStoreRecyclerView);
        if (mStarStoreRV.getItemDecorationCount() == 0) {
            mStarStoreRV.addItemDecoration(new ItemOffsetDecoration(mContext, R.dimen.generic_margin_xmedium, ItemOffsetDecoration.MODE_RIGHT));
        }
        mStarStoreRV.setLayoutManager(mStartStoreGridLayoutManager);
        mStarStoreRV.setItemAnimator(new DefaultItemAnimator());
        mStarStoreRV.setNestedScrollingEnabled(false);
        mStarStoreRV.setFocusable(false);
        mStarStoreRV.setFocusableInTouchMode(false);
        mStarStoreAdapter = new KTStarStoreAdapter(this);
        mStarStoreRV.setAdapter(mStarStoreAdapter);
        // PagerSnapHelper makes the horizontal store list settle on one store per swipe.
        mPagerSnapHelper = new PagerSnapHelper();
        mPagerSnapHelper.attachToRecyclerView(mStarStoreRV);

        mHotSaleLayout = view.findViewById(R.id.hotSaleLayout);
        mHotSaleGridLayoutManager = new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false);
        mHotSaleRecyclerView = view.findViewById(R.id.hotSaleRecyclerView);
        if (mHotSaleRecyclerView.getItemDecorationCount() == 0) {
            mHotSaleRecyclerView.addItemDecoration(new ItemOffsetDecoration(mContext, R.dimen.generic_margin, ItemOffsetDecoration.MODE_RIGHT));
        }
        mHotSaleRecyclerView.setLayoutManager(mHotSaleGridLayoutManager);
        mHotSaleRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mHotSaleRecyclerView.setNestedScrollingEnabled(false);
        mHotSaleRecyclerView.setFocusable(false);
        mHotSaleRecyclerView.setFocusableInTouchMode(true);
        // The "a_index_hot_" tag selects the home_hotsale_click event in onClick.
        mHotSaleAdapter = new ProductRakingListAdapter(mContext, mHotSaleRecyclerView
                , this, this, true, "a_index_hot_");
        mHotSaleAdapter.setIsAdult(mIsAdultEnable);
        mHotSaleRecyclerView.setAdapter(mHotSaleAdapter);

        mGuessYouLikeLayout = view.findViewById(R.id.guessYouLikeLayout);
        mGuessYouLikeGridLayoutManager = new GridLayoutManager(mContext, mColumnCount);
        mGuessYouLikeRecyclerView = view.findViewById(R.id.guessYouLikeRecyclerView);
        mGuessYouLikeRecyclerView.setLayoutManager(mGuessYouLikeGridLayoutManager);
        mGuessYouLikeRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mGuessYouLikeRecyclerView.setNestedScrollingEnabled(false);
        mGuessYouLikeRecyclerView.setFocusable(false);
        mGuessYouLikeRecyclerView.setFocusableInTouchMode(true);
        // The "a_index_rec_" tag selects the home_rec_click event in onClick.
        mGuessYouLikeAdapter = new ProductListAdapter(mContext, mGuessYouLikeRecyclerView
                , this, this, true, false, true, false, "a_index_rec_");
        mGuessYouLikeAdapter.setIsAdult(mIsAdultEnable);
        mGuessYouLikeRecyclerView.setAdapter(mGuessYouLikeAdapter);

        // The four box adverts have fixed slots; updateHomeAdvertBoxView fills them from the first
        // four valid adverts.
        mBoxParentLayout = view.findViewById(R.id.boxLayout);
        mBoxLayout1 = view.findViewById(R.id.box_layout_1);
        mBoxLayout2 = view.findViewById(R.id.box_layout_2);
        mBoxLayout3 = view.findViewById(R.id.box_layout_3);
        mBoxLayout4 = view.findViewById(R.id.box_layout_4);

        mBoxLayout1PrimaryText = view.findViewById(R.id.box_layout_1_text_primary);
        mBoxLayout1SecondaryText = view.findViewById(R.id.box_layout_1_text_secondary);
        mBoxLayout2PrimaryText = view.findViewById(R.id.box_layout_2_text_primary);
        mBoxLayout2SecondaryText = view.findViewById(R.id.box_layout_2_text_secondary);
        mBoxLayout3PrimaryText = view.findViewById(R.id.box_layout_3_text_primary);
        mBoxLayout3SecondaryText = view.findViewById(R.id.box_layout_3_text_secondary);
        mBoxLayout4PrimaryText = view.findViewById(R.id.box_layout_4_text_primary);
        mBoxLayout4SecondaryText = view.findViewById(R.id.box_layout_4_text_secondary);
        mBox1Img = view.findViewById(R.id.box_layout_1_img);
        mBox2Img = view.findViewById(R.id.box_layout_2_img);
        mBox3Img = view.findViewById(R.id.box_layout_3_img);
        mBox4Img = view.findViewById(R.id.box_layout_4_img);

        mDailySaleLayout = view.findViewById(R.id.dailySaleLayout);
        mDSCountDownView = view.findViewById(R.id.dailySaleCountDownLayout);
        mDailySaleRecyclerView = view.findViewById(R.id.dailySaleRecyclerView);
        mDailySaleRecyclerView.setFocusable(false);
        mDailySaleRecyclerView.setFocusableInTouchMode(false);
        // A one-row horizontal grid, so daily sale products scroll sideways.
        mDailySaleRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false));
        if (mDailySaleRecyclerView.getItemDecorationCount() == 0) {
            mDailySaleRecyclerView.addItemDecoration(new ItemOffsetDecoration(mContext, R.dimen.generic_margin_xsmall));
        }
        mDailySaleProductListAdapter = new DailySaleProductListAdapter(mContext, this, true);
        mDailySaleRecyclerView.setAdapter(mDailySaleProductListAdapter);
        mDailySneakpeek = view.findViewById(R.id.dailySales_sneakpeek);
        mDSCountDownView = view.findViewById(R.id.dailySaleCountDownLayout);
        mDSHour = view.findViewById(R.id.dailySaleCountDownTimerHour);
        mDSMin = view.findViewById(R.id.dailySaleCountDownTimerMin);
        mDSSec = view.findViewById(R.id.dailySaleCountDownTimerSec);
        mDSMSec = view.findViewById(R.id.dailySaleCountDownTimerMSec);
        mMoreDailySale = view.findViewById(R.id.more_dailySales);
        // The more button logs the tap and asks the host to open the flash sale link with the
        // a_index_fs_more target.
        mMoreDailySale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalyticsManager.getInstance().logEvent("main", "ds_more", "", "", -1);
                if (mInteractionListener != null) {
                    mInteractionListener.onProcessLink(Constant.TAG_FLASH_SALE_LINK, "a_index_fs_more");
                }
            }
        });

        // Runs here because mEnableNotify has only just been found; the call from onResume before
        // this point would return early.
        checkNotify();

    }

    /**
     * A null list falls back to the box adverts cached in PineCone; either way only adverts
     * passing ADHDCheckUtil.getValidAdvertList are shown, and an empty result hides the whole box
     * area.
     */
    private void updateHomeAdvertBoxView(ArrayList<AdvertsNew> list) {
        final ArrayList<AdvertsNew> adverts;

        if (list != null) {
            adverts = ADHDCheckUtil.getValidAdvertList(list);
        } else {
            adverts = ADHDCheckUtil.getValidAdvertList(PineCone.getInstance(mApplicationContext).getAdvertsBoxArrayList());
        }

        // Generate gradient colours.
        if (adverts.size() > 0) {
            Shader lineargradient;
            // Each primary title gets a horizontal two-colour gradient from x 0 to 180 pixels;
            // CLAMP keeps the end colour on any text past 180 pixels.
            final int boxGradWidth = 180;

            lineargradient = new LinearGradient(0, 0, boxGradWidth, 0,
                            new int[]{
                                getResources().getColor(R.color.colorCode_FF8800),
                                getResources().getColor(R.color.colorCode_F7422F)},
                            new float[]{0, 1},
                            Shader.TileMode.CLAMP);
            mBoxLayout1PrimaryText.getPaint().setShader(lineargradient);

            lineargradient = new LinearGradient(0, 0, boxGradWidth, 0,
                    new int[]{
                            getResources().getColor(R.color.colorCode_0BB6B5),
                            getResources().getColor(R.color.colorCode_4B8EDD)},
                    new float[]{0, 1},
                    Shader.TileMode.CLAMP);
            mBoxLayout2PrimaryText.getPaint().setShader(lineargradient);

            lineargradient = new LinearGradient(0, 0, boxGradWidth, 0,
                    new int[]{
                            getResources().getColor(R.color.colorCode_FF5392),
                            getResources().getColor(R.color.colorCode_F7422F)},
                    new float[]{0, 1},
                    Shader.TileMode.CLAMP);
            mBoxLayout3PrimaryText.getPaint().setShader(lineargradient);

            lineargradient = new LinearGradient(0, 0, boxGradWidth, 0,
                    new int[]{
                            getResources().getColor(R.color.colorCode_6BE442),
                            getResources().getColor(R.color.colorCode_0AC495)},
                    new float[]{0, 1},
                    Shader.TileMode.CLAMP);
            mBoxLayout4PrimaryText.getPaint().setShader(lineargradient);

            mBoxParentLayout.setVisibility(View.VISIBLE);

            {
                // The first box is always filled when any advert is valid; the click logs the box
                // number and passes the advert to the host with the a_index_box target.
                final AdvertsNew an1 = adverts.get(0);
                mBoxLayout1PrimaryText.setText(an1.text1);
                mBoxLayout1SecondaryText.setText(an1.text2);
                ResUtil.loadImage(mBox1Img, an1.image);
                mBoxLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FirebaseAnalyticsManager.getInstance().logEvent("home_box_click", an1.text1, 1);

                        if (mInteractionListener != null) {
                            mInteractionListener.onClickAdvert(an1, "a_index_box");
                        }
                    }
                });
            }

            // Slots 2 to 4 are filled only when the list is long enough; with two adverts, boxes 3
            // and 4 keep whatever text, image and listener they already had.
            if (adverts.size() > 1) {
                final AdvertsNew an2 = adverts.get(1);
                mBoxLayout2PrimaryText.setText(an2.text1);
                mBoxLayout2SecondaryText.setText(an2.text2);
                ResUtil.loadImage(mBox2Img, an2.image);
                mBoxLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FirebaseAnalyticsManager.getInstance().logEvent("home_box_click", an2.text1, 2);

                        if (mInteractionListener != null) {
                            mInteractionListener.onClickAdvert(an2, "a_index_box");
                        }
                    }
                });
            }

            if (adverts.size() > 2) {
                final AdvertsNew an3 = adverts.get(2);
                mBoxLayout3PrimaryText.setText(an3.text1);
                mBoxLayout3SecondaryText.setText(an3.text2);
                ResUtil.loadImage(mBox3Img, an3.image);
                mBoxLayout3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FirebaseAnalyticsManager.getInstance().logEvent("home_box_click", an3.text1, 3);

                        if (mInteractionListener != null) {
                            mInteractionListener.onClickAdvert(an3, "a_index_box");
                        }
                    }
                });
            }

            if (adverts.size() > 3) {
                final AdvertsNew an4 = adverts.get(3);
                mBoxLayout4PrimaryText.setText(an4.text1);
                mBoxLayout4SecondaryText.setText(an4.text2);
                ResUtil.loadImage(mBox4Img, an4.image);
                mBoxLayout4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FirebaseAnalyticsManager.getInstance().logEvent("home_box_click", an4.text1, 4);

                        if (mInteractionListener != null) {
                            mInteractionListener.onClickAdvert(an4, "a_index_box");
                        }
                    }
                });
            }
        } else {
            mBoxParentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only prepares the banner: when valid index adverts exist it shows the placeholder and the
     * real banner and asks ResUtil to size them from the first image, and the real images are set
     * later by updateBanner once adjustTopFinish is called.
     */
    private void updateAdvertView() {

        if (mBannerLayout == null || mFakeBanner == null) {
            return;
        }
        if (ADHDCheckUtil.getValidAppProductListIndexAdverts(mApplicationContext).size() == 0) {
            mBannerLayout.setVisibility(View.GONE);
            mFakeBanner.setVisibility(View.GONE);
            return;
        }
        final ArrayList<String> imageUrls = new ArrayList<>();

        ArrayList<Adverts> list = ADHDCheckUtil.getValidAppProductListIndexAdverts(mApplicationContext);

        for (Adverts ad : list) {
            imageUrls.add(ad.getImageUrl());
        }

        if (imageUrls.size() > 0) {
            mBannerLayout.setVisibility(View.VISIBLE);
            mFakeBanner.setVisibility(View.VISIBLE);

            // This fragment is the BannerAdjustFinishListener, so the end of sizing arrives in
            // adjustTopFinish.
            ResUtil.adjustBannerSize(mFakeBanner, mBannerLayout
                    , imageUrls.get(0), this, true, true);
        } else {
            mBannerLayout.setVisibility(View.GONE);
            mFakeBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the image list from the current valid index adverts and hands it to the banner
     * together with the value received from adjustTopFinish.
     */
    private void updateBanner(int indexPosition) {
        // update banner when fake banner has adjust finish
        final ArrayList<String> imageUrls = new ArrayList<>();

        ArrayList<Adverts> list = ADHDCheckUtil.getValidAppProductListIndexAdverts(mApplicationContext);

        for (Adverts ad : list) {
            imageUrls.add(ad.getImageUrl());
        }

        // Autoplay is paused while the pages are replaced, then switched back on only if there is
        // more than one image.
        mBannerLayout.setAutoPlay(false);
        mBannerLayout.setViewUrls(imageUrls, indexPosition);
        mBannerLayout.setOnBannerItemClickListener(new GlideBannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Banner positions are 0-based, so the logged slot is position + 1; a tap on the
                // first image logs 1.
                FirebaseAnalyticsManager.getInstance().logEvent("topbanner_click", "1", (position + 1));

                // The advert is looked up again at tap time by the same position in a fresh valid
                // list.
                Adverts adverts = ADHDCheckUtil.getValidAppProductListIndexAdverts(mApplicationContext).get(position);
                if (mInteractionListener != null) {
                    mInteractionListener.onClickAdvert(adverts, "a_index_banner");
                }
            }
        });

        if (imageUrls.size() == 1) {
            mBannerLayout.setAutoPlay(false);
        } else {
            mBannerLayout.setAutoPlay(true);
        }
    }

    /**
     * Shows the hot search row only when PineCone holds at least one tag, handing that list to the
     * adapter.
     */
    private void updateHotSearchView() {
        if (mHotSearchLayout == null) {
            return;
        }
        if (PineCone.getInstance(mApplicationContext).getHotSearchesArrayList().size() > 0) {
            mSearchAdapter.setData(PineCone.getInstance(mApplicationContext).getHotSearchesArrayList());
            mHotSearchLayout.setVisibility(View.VISIBLE);
        } else {
            mHotSearchLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Uses only the first valid special event advert; with none the image is hidden.
     */
    private void updateSpecialEventAdvertView() {
        if (mSpecailEventAdvert == null) {
            return;
        }

        if (ADHDCheckUtil.getValidAppIndexSpecialEventAdvert(mApplicationContext).size() == 0) {
            mSpecailEventAdvert.setVisibility(View.GONE);
            return;
        }

        final ArrayList<String> imageUrls = new ArrayList<>();

        ArrayList<Adverts> list = ADHDCheckUtil.getValidAppIndexSpecialEventAdvert(mApplicationContext);

        for (Adverts ad : list) {
            imageUrls.add(ad.getImageUrl());
        }

        if (imageUrls.size() > 0) {
            mSpecailEventAdvert.setVisibility(View.VISIBLE);
            final Adverts adverts = ADHDCheckUtil.getValidAppIndexSpecialEventAdvert(mApplicationContext).get(0);
            ResUtil.loadBannerImage(mSpecailEventAdvert, imageUrls.get(0));
            mSpecailEventAdvert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Taps on an advert whose action value contains "checkin/daily" also log a
                        // check-in event; any exception from that check is ignored so the tap is
                        // still forwarded.
                        if (adverts != null && adverts.getActionValue().contains("checkin/daily")) {
                            FirebaseAnalyticsManager.getInstance().logEvent("home_page_checkin_click");
                        }
                    } catch (Exception ignore) {
                    }

                    if (mInteractionListener != null) {
                        mInteractionListener.onClickAdvert(adverts, "a_index_sp");
                    }
                }
            });
        } else {
            mSpecailEventAdvert.setVisibility(View.GONE);
        }
    }





    /**
     * A null list falls back to PineCone's cached special adverts; after the data is set the theme
     * is fetched again because the theme decides this section's colours.
     */
    private void updateHomeAdvertSpecialView(ArrayList<AdvertsNew> list) {
        if (mAdvertSpecialRecyclerView == null) {
            return;
        }

        ArrayList<AdvertsNew> adverts;

        if (list != null) {
            adverts = ADHDCheckUtil.getValidAdvertList(list);
        } else {
            adverts = ADHDCheckUtil.getValidAdvertList(PineCone.getInstance(mApplicationContext).getAdvertsSpecialArrayList());
        }

        final int mAdvertsSize = adverts.size();
        if (mAdvertsSize > 0) {
            // Exactly four adverts sit in one non-wrapping flex row spread edge to edge; any other
            // count uses a horizontal scrolling row with a right-side gap.
            if(mAdvertsSize == 4){
                mADSpecialFlexboxLayoutManager = new FlexboxLayoutManager(mContext);
                mADSpecialFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                mADSpecialFlexboxLayoutManager.setFlexWrap(FlexWrap.NOWRAP);
                mADSpecialFlexboxLayoutManager.setJustifyContent(JustifyContent.SPACE_BETWEEN);
                mADSpecialFlexboxLayoutManager.setAlignItems(AlignItems.CENTER);
                mAdvertSpecialRecyclerView.setLayoutManager(mADSpecialFlexboxLayoutManager);
            }else{
                mADSpecialGridLayoutManager = new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false);
                if(mAdvertSpecialRecyclerView.getItemDecorationCount() == 0){
                    mAdvertSpecialRecyclerView.addItemDecoration(new ItemOffsetDecoration(mContext, R.dimen.generic_margin_large, ItemOffsetDecoration.MODE_RIGHT));
                }
                mAdvertSpecialRecyclerView.setLayoutManager(mADSpecialGridLayoutManager);
            }

            // Colours are reset to the defaults first so a theme from an earlier load is not left
            // on new data until doGetTheme answers.
            mIsSpecialText = false;
            mAdvertSpecialRecyclerView.setBackgroundResource(R.color.white);
            mAdvertSpecialAdapter.isTextColorSpecial(mIsSpecialText,"#323232");
            mAdvertSpecialAdapter.setData(adverts);
            mAdvertSpecialRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mAdvertSpecialRecyclerView.setVisibility(View.GONE);
        }

        // Called even when the list is empty, so the theme margins are still updated.
        doGetTheme();
    }

    /**
     * A null list falls back to PineCone's cached theme adverts; an empty valid list hides the
     * two-column theme grid.
     */
    private void updateHomeAdvertThemeView(ArrayList<AdvertsNew> list) {
        if (mAdvertThemeRecyclerView == null) {
            return;
        }

        ArrayList<AdvertsNew> adverts;

        if (list != null) {
            adverts = ADHDCheckUtil.getValidAdvertList(list);
        } else {
            adverts = ADHDCheckUtil.getValidAdvertList(PineCone.getInstance(mApplicationContext).getAdvertsThemeArrayList());
        }

        final int mAdvertsSize = adverts.size();
        if (mAdvertsSize > 0) {
            mAdvertThemeAdapter.setData(adverts);
            mAdvertThemeRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mAdvertThemeRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * A null list falls back to PineCone's cached category adverts; valid adverts are then
     * reordered for the four-column grid.
     */
    private void updateHomeAdvertCategoryView(ArrayList<AdvertsNew> list) {
        if (mCategoryLayout == null || mAdvertCategoryRecyclerView == null) {
            return;
        }

        ArrayList<AdvertsNew> adverts;

        if (list != null) {
            adverts = ADHDCheckUtil.getValidAdvertList(list);
        } else {
            adverts = ADHDCheckUtil.getValidAdvertList(PineCone.getInstance(mApplicationContext).getAdvertsCategoryArrayList());
        }

        // Separate to cates and subcates.
        ArrayList<AdvertsNew> arrangedList = new ArrayList<>();
        // Large categories come first and small ones after, each keeping its original order;
        // adverts of any other type are left out of arrangedList.
        for (AdvertsNew an : adverts) {
            if ("category_large".equals(an.type)) {
                arrangedList.add(an);
            }
        }

        for (AdvertsNew an : adverts) {
            if ("category_small".equals(an.type)) {
                arrangedList.add(an);
            }
        }

        // Visibility follows the count of all valid adverts, not the size of arrangedList.
        final int mAdvertsSize = adverts.size();
        if (mAdvertsSize > 0) {
            mCategoryLayout.setVisibility(View.VISIBLE);
            mAdvertCategoryAdapter.setData(arrangedList);
            mAdvertCategoryRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mCategoryLayout.setVisibility(View.GONE);
            mAdvertCategoryRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Counts down to the group's start time during a sneak peek and to its end time while selling;
     * a time already reached zeroes the labels and reloads the groups instead of starting a timer.
     */
    private void startDSCountDown(DailySaleGroups dailySaleGroup, boolean isSneakPeek) {

        if (dailySaleGroup == null) {
            return;

        }

        long l;
        if (isSneakPeek) {
            l = TimeUtil.calCountDownTime(dailySaleGroup.starttime);
        } else {
            l = TimeUtil.calCountDownTime(dailySaleGroup.endtime);
        }

        if (l > 0) {
            if (mDSTimer != null) {
                mDSTimer.cancel();
            }
            // A 100 ms step matches the tenths digit shown by onTick.
            mDSTimer = new DSCountDownTimer(l, 100, dailySaleGroup, isSneakPeek);
            mDSTimer.start();
        } else {
            if (mDSHour != null) {
                mDSHour.setText("00");
            }
            if (mDSMin != null) {
                mDSMin.setText("00");
            }
            if (mDSSec != null) {
                mDSSec.setText("00");
            }
            if (mDSMSec != null) {
                mDSMSec.setText("00");
            }

            // Reloading lets the daily sale observer choose the next current group.
            loadDailySaleGroups();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here delivers any sticky adult, login or logout event right away.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistering on stop means no event reaches the fragment while it is not visible.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Sticky, so the latest adult setting is applied as soon as the fragment registers. Adapters
     * change only when the event differs from the current flag; the flag is then re-read from
     * PineCone while the adapters take the event's value.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CheckAdultEvent event) {
        boolean isAdult = event.isAdult();

        if (isAdded() && getActivity() != null) {
            if (isAdult != mIsAdultEnable) {
                mIsAdultEnable = PineCone.getInstance(mApplicationContext).getAdultEnable();
                if (mNewProductAdapter != null) {
                    mNewProductAdapter.setIsAdult(event.isAdult());
                }

                if (mGuessYouLikeAdapter != null) {
                    mGuessYouLikeAdapter.setIsAdult(event.isAdult());
                }

                if (mHotSaleAdapter != null) {
                    mHotSaleAdapter.setIsAdult(event.isAdult());
                }
            }
        }
    }

    /**
     * A login reloads guess-you-like so the recommendations follow the new user; a false value
     * does nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        final boolean isLogin = event.isLogin();
        if (isLogin) {
            doGetGuessYouLikeProductList();
        }

    }

    /**
     * A logout reloads guess-you-like in the same way for the signed-out state.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        final boolean isLogout = event.isLogout();
        if (isLogout) {
            doGetGuessYouLikeProductList();
        }
    }

    /**
     * Not sticky; the scroll runs only while this fragment is resumed, so a hidden home page does
     * not move.
     */
    @Subscribe
    public void onEvent(MoveTopEvent event) {
        final boolean isMoveTop = event.isMoveTop();
        if (isMoveTop && isResumed()) {
            scrollToTop();
        }
    }

    /**
     * Handles each page of new products; an unsuccessful response returns early and leaves the
     * list, paging and refresh spinner as they were.
     */
    @Override
    public void onResponse(JSONObject response) {
        // A response that arrives after the fragment is detached or being removed is dropped.
        if (isDetached() || isRemoving()) {
            return;
        }

        if (!JsonParserUtil.isSuccess(response)) {
            return;
        }

        // total_pages from the info object caps later onLoadMore calls.
        JSONObject paging = response.optJSONObject("info");
        mMaxPage = paging.optInt("total_pages");

        if (mRecyclerView != null && mRecyclerView.getLoadMoreFooterView() != null) {
            mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
        }

        // Reset data if refreshing.
        if (mSwipeLayout.isRefreshing()) {
            // Only a refresh response clears the accumulated pages, because onRefresh sets the
            // spinner running before it asks for page 1.
            if (mProductsList == null) {
                mProductsList = new ArrayList<>();
            }
            mProductsList.clear();
            updateRefreshState(false);
        }

        ArrayList<ProductList> newProducts = JsonParserUtil.parseProductList(response);
        mProductsList.addAll(newProducts);

        if (mNewProductAdapter != null) {
            // With 20 products already shown and 20 arriving, the list grows to 40 and
            // mCurrentPosition is 20, so only rows 20 to 39 are inserted; on the first page or
            // after a refresh it is 0 and the whole adapter is redrawn.
            int mCurrentPosition = mProductsList.size() - newProducts.size();

            mNewProductAdapter.setItems(mProductsList);

            // mCurrentPosition marks the first position of the rows appended by this page. A
            // first page replaces the whole list.
            if (mCurrentPosition == 0) {
                mNewProductAdapter.notifyDataSetChanged();
            } else {
                mNewProductAdapter.notifyItemRangeInserted(mCurrentPosition, newProducts.size());
            }
            // setLoaded tells the adapter the page has arrived so it may ask for the next one.
            mNewProductAdapter.setLoaded();
        }

        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
    }

    /**
     * After a failed page the counter goes back, so with mCurrentPage 3 it returns to 2 and the
     * next onLoadMore asks for page 3 again; page 1 is never lowered.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        updateRefreshState(false);
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
        if (mRecyclerView != null && mRecyclerView.getLoadMoreFooterView() != null) {
            mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
        }
        if (mNewProductAdapter != null) {
            mNewProductAdapter.setLoaded();
        }
    }

    /**
     * With mMaxPage 3 and mCurrentPage 2, this requests page 3; the next call finds 3 < 3 false
     * and stops, so no request goes past the last page.
     */
    @Override
    public void onLoadMore() {
        if (mMaxPage == -1) {
            return;
        }
        if (mCurrentPage < mMaxPage) {
            mCurrentPage++;

            if (mRecyclerView != null) {
                mRecyclerView.getLoadMoreFooterView().setVisibility(View.VISIBLE);
            }

            // The request is made 300 ms later on the main thread using mCurrentPage as it stands
            // at that moment.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doGetNewProductList(mCurrentPage);
                }
            }, 300);
        }
    }

    /**
     * Whether the special section uses a server text colour; set by updateTheme and reset whenever
     * the defaults are applied.
     */
    private boolean mIsSpecialText = false;

    /**
     * The response is parsed into the cached themes only when it succeeds, but updateTheme runs
     * after success, failure and error alike, so the last cached theme or the defaults are always
     * applied.
     */
    private void doGetTheme() {
        APIRequest.doGetTheme(mApplicationContext
                , new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (JsonParserUtil.isSuccess(response)) {
                            JsonParserUtil.parseTheme(mApplicationContext, response);
                        }
                        updateTheme();
                    }
                }
                , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        updateTheme();
                    }
                });
    }

    /**
     * Applies the first valid entry of three theme lists: one styles the special advert section,
     * one the daily sale header, one only the margin above the theme adverts; a list with no valid
     * entry restores that section's defaults.
     */
    private void updateTheme() {
        if (mAdvertSpecialRecyclerView == null) {
            return;
        }
        if (mAdvertSpecialAdapter == null) {
            return;
        }

        if (ADHDCheckUtil.getValidAHSTArraryList(mApplicationContext).size() > 0) {

            HomeTheme homeTheme = ADHDCheckUtil.getValidAHSTArraryList(mApplicationContext).get(0);

            // A background image wins over a background colour; when the image is used the
            // recycler goes transparent so the image behind it shows through.
            if (!FormCheckUtil.checkEmptyNull(homeTheme.backgroundImg)) {
                mAdvertSpecialRecyclerView.setBackgroundResource(android.R.color.transparent);
                mBgSpecialRecyclerView.setVisibility(View.VISIBLE);
                ResUtil.loadBannerImage(mBgSpecialRecyclerView, homeTheme.backgroundImg);
            } else if (!FormCheckUtil.checkEmptyNull(homeTheme.backgroundColor)) {
                mAdvertSpecialRecyclerView.setBackgroundColor(Color.parseColor(homeTheme.backgroundColor));
                mBgSpecialRecyclerView.setVisibility(View.GONE);
                mBgSpecialRecyclerView.setBackground(null);
            }

            // A theme text colour is passed to the adapter; without one the adapter gets the
            // default dark text colour.
            if (!FormCheckUtil.checkEmptyNull(homeTheme.textColor)) {
                mIsSpecialText = true;
                mAdvertSpecialAdapter.isTextColorSpecial(true, homeTheme.textColor);
            } else {
                mIsSpecialText = false;
                mAdvertSpecialAdapter.isTextColorSpecial(false, "#323232");
            }

            // The margin view is shown when the theme asks for any top or bottom margin, so
            // marginTop 0 with marginBottom 8 still shows it.
            if (homeTheme.marginTop > 0 || homeTheme.marginBottom > 0) {
                mSpecialMargin.setVisibility(View.VISIBLE);
            } else {
                mSpecialMargin.setVisibility(View.GONE);
            }
        } else {
            mIsSpecialText = false;
            mAdvertSpecialRecyclerView.setBackgroundResource(R.color.white);
            mAdvertSpecialAdapter.isTextColorSpecial(mIsSpecialText,"#323232");
            mBgSpecialRecyclerView.setVisibility(View.GONE);
            mBgSpecialRecyclerView.setBackground(null);
            mSpecialMargin.setVisibility(View.GONE);
        }

        if (ADHDCheckUtil.getValidDSTArraryList(mApplicationContext).size() > 0) {

            HomeTheme homeTheme = ADHDCheckUtil.getValidDSTArraryList(mApplicationContext).get(0);

            // The daily sale header uses the theme image, else the theme colour, else the bundled
            // flash sale header drawable.
            if (!FormCheckUtil.checkEmptyNull(homeTheme.backgroundImg)) {
                ResUtil.loadBannerImage(mBgDailySaleHeaderView, homeTheme.backgroundImg);
            } else if (!FormCheckUtil.checkEmptyNull(homeTheme.backgroundColor)) {
                mBgDailySaleHeaderView.setBackgroundColor(Color.parseColor(homeTheme.backgroundColor));
            } else {
                ResUtil.loadImageFromRes(mBgDailySaleHeaderView, R.drawable.flash_sale_header_background, ImageView.ScaleType.FIT_CENTER);
            }

            if (homeTheme.marginTop > 0 || homeTheme.marginBottom > 0) {
                mDSMargin.setVisibility(View.VISIBLE);
            } else {
                mDSMargin.setVisibility(View.GONE);
            }
        } else {
            ResUtil.loadImageFromRes(mBgDailySaleHeaderView, R.drawable.flash_sale_header_background, ImageView.ScaleType.FIT_CENTER);
            mDSMargin.setVisibility(View.GONE);
        }

        if (ADHDCheckUtil.getValidASTArraryList(mApplicationContext).size() > 0) {

            HomeTheme homeTheme = ADHDCheckUtil.getValidASTArraryList(mApplicationContext).get(0);

            // This theme list only toggles mASMargin; its colours are not read.
            if (homeTheme.marginTop > 0 || homeTheme.marginBottom > 0) {
                mASMargin.setVisibility(View.VISIBLE);
            } else {
                mASMargin.setVisibility(View.GONE);
            }
        } else {
            mASMargin.setVisibility(View.GONE);
        }
    }

    /**
     * When APIRequest returns false the refresh indicator is turned off here, since no response
     * callback will do it.
     */
    private void doGetNewProductList(int page) {
        if (!APIRequest.doGetNewProductList(mApplicationContext, page, this, this)) {
            updateRefreshState(false);
        }
    }

    /**
     * Requests page 1 of recommendations for the user id from getUserID; a failed or unsuccessful
     * response hides the section.
     */
    private void doGetGuessYouLikeProductList() {
        final String customerGUID = getUserID(mApplicationContext);

        if (!APIRequest.doGetGuessYouLikeProductListNoLimit(mApplicationContext
                , customerGUID
                , 1
                , new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (!JsonParserUtil.isSuccess(response)) {
                            if (mGuessYouLikeLayout != null) {
                                mGuessYouLikeLayout.setVisibility(View.GONE);
                            }
                            return;
                        }

                        ArrayList<String> productIds = new ArrayList<String>();
                        ArrayList<ProductList> products = JsonParserUtil.parseProductList(response);

                        for (int i = 0; i < products.size(); i++) {
                            productIds.add(products.get(i).display_id);
                        }

                        // The ids of all recommended products are reported to Dejavu with the
                        // current mRef; the outcome is ignored.
                        DejavuAPIRequest.doRecommended(mApplicationContext, productIds, mRef, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                // Do nothing..
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Do nothing..
                            }
                        });

                        if (mGuessYouLikeAdapter != null) {

                            //如果沒有商品 就不顯示商品項目
                            mGuessYouLikeAdapter.setItems(products);

                            if (mGuessYouLikeLayout != null) {
                                // The section is shown only when at least one product came back.
                                if (products.size() > 0 && mGuessYouLikeLayout != null) {
                                    mGuessYouLikeLayout.setVisibility(View.VISIBLE);
                                } else {
                                    mGuessYouLikeLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
                , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (mGuessYouLikeLayout != null) {
                            mGuessYouLikeLayout.setVisibility(View.GONE);
                        }
                    }
                })) {
            // When APIRequest returns false the refresh indicator is turned off, as for the
            // new-product request.
            updateRefreshState(false);
        }

    }

    /**
     * Requests page 1 of popular products for the hot sale row; a failed or unsuccessful response
     * hides the row.
     */
    private void doGetPopularProductList() {
        APIRequest.doGetPopularProductListNoLimit(mApplicationContext, 1
                , new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (!JsonParserUtil.isSuccess(response)) {
                            if (mHotSaleLayout != null) {
                                mHotSaleLayout.setVisibility(View.GONE);
                            }
                            return;
                        }

                        ArrayList<ProductList> newProducts = new ArrayList<>();
                        ArrayList<ProductList> products = JsonParserUtil.parseProductList(response);
                        for (int i = 0; i < products.size(); i++) {
                            // Indexes 0 to 9 pass, so at most ten products are shown even if the
                            // response holds more.
                            if (i <= 9) { //控制顯示的商品數量
                                newProducts.add(products.get(i));
                            }
                        }

                        if (mHotSaleAdapter != null) {

                            //如果沒有商品 就不顯示商品項目
                            mHotSaleAdapter.setItems(newProducts, true);

                            if (newProducts.size() > 0 && mHotSaleLayout != null) {
                                mHotSaleLayout.setVisibility(View.VISIBLE);

                                // The first shown product is logged as a Facebook view-content
                                // event.
                                ProductList product = newProducts.get(0);
                                FacebookEventLogger.getInstance().logViewContent(product.display_id, product.name);

                            } else {
                                mHotSaleLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (mHotSaleLayout != null) {
                            mHotSaleLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void loadStarStore() {
        if (mProductListViewModel != null) {
            mProductListViewModel.loadStarStore();
        }
    }

    /**
     * Picks the first group whose status is selling or sneakpeek and whose end time has not
     * passed, and loads only that group's products; with no such group the section keeps its
     * current state.
     */
    private void updateDailySaleLayout(ArrayList<DailySaleGroups> dailySaleGroups) {
        if (dailySaleGroups == null || mDailySaleLayout == null) {
            return;
        }

        if(dailySaleGroups.size() == 0){
            mDailySaleLayout.setVisibility(View.GONE);
        }else{
            //if there is any group between selling or sneak peek
            //check if its end time is later than current time
            //then update DS layout
            for (DailySaleGroups group : dailySaleGroups) {
                if ("selling".equals(group.status) || "sneakpeek".equals(group.status)) {
                    if (!TimeUtil.isOverdue(group.endtime)) {
                        doGetDailySaleProducts(group);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Runs on each resume against the groups cached in PineCone, loading the first current group;
     * if none is current it asks the view model for fresh groups, whose observer runs
     * updateDailySaleLayout.
     */
    private void checkDailyFlashSale() {
        if (mDailySaleLayout == null) {
            return;
        }

        if(PineCone.getInstance(mApplicationContext).getDailySaleGroupList().size() == 0){
            mDailySaleLayout.setVisibility(View.GONE);
        }else{
            //if there is any group between selling or sneak peek
            //check if its end time is later than current time
            //then update DS layout
            for (DailySaleGroups group : PineCone.getInstance(mApplicationContext).getDailySaleGroupList()) {
                if ("selling".equals(group.status) || "sneakpeek".equals(group.status)) {
                    if (!TimeUtil.isOverdue(group.endtime)) {
                        doGetDailySaleProducts(group);
                        return;
                    }
                }
            }
            loadDailySaleGroups();
        }
    }
    /**
     * Each load method below only asks the view model to fetch; results come back through the
     * observers registered in onViewCreated, and each is a no-op before the view model exists.
     */
    private void loadSearchTag() {
        if (mProductListViewModel != null) {
            mProductListViewModel.loadSearchTag();
        }
    }

    private void loadDailySaleGroups() {
        if (mProductListViewModel != null) {
            mProductListViewModel.loadDailySaleGroup();
        }
    }

    private void loadHomeAdverts() {

        if (mProductListViewModel != null) {
            mProductListViewModel.loadHomeAdverts();
        }
    }

    private void loadBanner() {
        if (mProductListViewModel != null){
            mProductListViewModel.loadBanner();
        }
    }

    /**
     * Products are requested by the group's start time; an unsuccessful response or an error hides
     * the daily sale section.
     */
    private void doGetDailySaleProducts(final DailySaleGroups dailySaleGroup) {
        APIRequest.doGetDailySaleProductList(mApplicationContext, dailySaleGroup.starttime, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (!JsonParserUtil.isSuccess(response)) {
                    mDailySaleLayout.setVisibility(View.GONE);
                    return;
                }
                updateDailySaleList(dailySaleGroup, response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mDailySaleLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Switches the strip from the sneak peek reminder to the live countdown, marks the adapter and
     * the group itself as selling, and starts a new countdown to the group's end time.
     */
    private void updateDailySaleListAfterSneakpeekFinish(DailySaleGroups dailySaleGroups) {
        if (dailySaleGroups == null) {
            return;
        }

        if(mDSCountDownView != null){
            mDSCountDownView.setVisibility(View.VISIBLE);
        }

        if(mDailySneakpeek != null){
            mDailySneakpeek.setVisibility(View.GONE);
        }

        if(mDailySaleProductListAdapter != null){
            mDailySaleProductListAdapter.setGroupStatus("selling");
        }

        dailySaleGroups.status = "selling";

        startDSCountDown(dailySaleGroups, false);
    }

    /**
     * Fills the adapter with the parsed products, then picks the strip's mode from the group
     * status; an empty product list hides the section whatever the status.
     */
    private void updateDailySaleList(DailySaleGroups dailySaleGroup, JSONObject response) {
        if (dailySaleProductLists == null) {
            dailySaleProductLists = new ArrayList<>();
        }
        dailySaleProductLists.clear();
        dailySaleProductLists.addAll(JsonParserUtil.parseDailySaleProductList(response));
        // No adult for limited time.
        mDailySaleProductListAdapter.setIsAdult(false);
        mDailySaleProductListAdapter.setGroupStatus(dailySaleGroup.status);
        mDailySaleProductListAdapter.setItems(dailySaleProductLists);

        if (dailySaleProductLists.size() > 0) {
            if("sneakpeek".equals(dailySaleGroup.status)){
                // A sneak peek whose start time has already been reached goes straight to selling;
                // otherwise the reminder shows the formatted start time and the countdown runs to
                // that start.
                if (TimeUtil.isStart(dailySaleGroup.starttime)){
                    updateDailySaleListAfterSneakpeekFinish(dailySaleGroup);
                }else{
                    // show sneakpeek
                    String remind = String.format(mContext.getString(R.string.description_sneak_peek_remind), TimeUtil.formatOnlyDateTime(dailySaleGroup.starttime));
                    mDailySneakpeek.setVisibility(View.VISIBLE);
                    mDSCountDownView.setVisibility(View.GONE);
                    mDailySneakpeek.setText(remind);

                    startDSCountDown(dailySaleGroup, true);
                }
            }else if("selling".equals(dailySaleGroup.status)){
                //show selling
                mDSCountDownView.setVisibility(View.VISIBLE);
                mDailySneakpeek.setVisibility(View.GONE);

                startDSCountDown(dailySaleGroup, false);
            }

            mDailySaleLayout.setVisibility(View.VISIBLE);
        } else {
            mDailySaleLayout.setVisibility(View.GONE);
        }

        mDailySaleLayout.invalidate();
    }

    /**
     * Central place for the swipe spinner; onResponse tests its state to decide whether to clear
     * the list.
     */
    private void updateRefreshState(boolean refresh) {
        // Update refreshing UI.
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(refresh);
        }
    }

    /**
     * Repeats every view model load and direct request, and asks the host to refresh its unread
     * message count.
     */
    @Override
    public void onRefresh() {
        if (mBannerLayout != null) {
            // Autoplay is paused until updateBanner rebuilds the banner and switches it on again
            // when there are several images.
            mBannerLayout.setAutoPlay(false);
        }

        loadSearchTag();
        loadDailySaleGroups();
        loadHomeAdverts();
        loadBanner();
        loadStarStore();




        // The spinner must be running before the page-1 request so that onResponse clears the old
        // pages instead of appending to them.
        updateRefreshState(true);
        mCurrentPage = 1;
        doGetNewProductList(mCurrentPage);
        doGetGuessYouLikeProductList();
        doGetPopularProductList();
        doGetTheme();
        checkNotify();

        if (mInteractionListener != null) {
            mInteractionListener.onRefreshUnreadMessageCount();
        }
    }

    /**
     * Clicks from the special advert adapter through this two-argument overload are logged and
     * forwarded with the a_index_smallicon target.
     */
    @Override
    public void onClickCategory(String actionType, String actionValue) {
        FirebaseAnalyticsManager.getInstance().logEvent("main", "advert_special", "", actionValue, -1);

        if (mInteractionListener != null) {
            mInteractionListener.onClickAdvert(actionType, actionValue, "a_index_smallicon");
        }
    }

    /**
     * The 0-based index is logged as index + 1, and the keyword goes to the host with the
     * a_index_hotkw target.
     */
    @Override
    public void onClickSearch(int index, String keyword) {
        FirebaseAnalyticsManager.getInstance().logEvent("home_hotsearch_click", "", (index + 1));

        if (mInteractionListener != null) {
            mInteractionListener.onClickSearch(keyword, "a_index_hotkw");
        }
    }

    /**
     * Interface
     */
    public interface OnInteractionListener {
        /**
         * Opens the system or app flow that enables notifications.
         */
        void onClickEnableNotify();
        /**
         * Each targetId is a tracking tag naming the home section the click came from, such as
         * a_index_banner or a_index_box.
         */
        void onClickAdvert(Adverts adverts, String targetId);
        /**
         * Used by sections that carry only an action type and value rather than a full advert.
         */
        void onClickAdvert(String actionType, String actionKey, String targetId);
        void onClickAdvert(AdvertsNew adverts, String targetId);
        void onRefreshUnreadMessageCount();
        void onClickSearch(String word, String targetId);
        void onClickMoreCategory();
        void onProcessLink(String tag, String targetId);
    }

    /**
     * Override method
     */
    @Override
    public void adjustTopFinish(int fakeBannerHeight) {
        updateBanner(fakeBannerHeight);
    }

    /**
     * With index 2 on a large category the event gets code "l" and slot 3, and the host gets
     * target a_index_spcategory_3.
     */
    @Override
    public void onClickCategory(boolean large, String caption, String actionType, String actionValue, int index) {
        int categoryClickIndex = index + 1;
        String categoryCode = large ? "l" : "s";
        FirebaseAnalyticsManager.getInstance().logEvent("home_category_click"
                , caption, categoryCode, categoryClickIndex);

        if (mInteractionListener != null) {
            mInteractionListener.onClickAdvert(actionType
                    , actionValue
                    , "a_index_spcategory_" + categoryClickIndex);
        }
    }

    /**
     * Special advert taps log the image and a 1-based slot, and share the a_index_spcategory_
     * target prefix with category taps.
     */
    @Override
    public void onClickSpecial(int index, String actionType, String actionValue, String image) {
        int clickIndex = index + 1;

        FirebaseAnalyticsManager.getInstance().logEvent("home_special_click"
                , image, clickIndex);

        if (mInteractionListener != null) {
            mInteractionListener.onClickAdvert(actionType, actionValue, "a_index_spcategory_" + clickIndex);
        }
    }

    /**
     * Only the top banner is sized by this fragment, so there is nothing to do for the middle one.
     */
    @Override
    public void adjustMiddleFinish(int fakeBannerHeight) {

    }

    /**
     * The location is the tag the adapter was built with, so each product section logs its own
     * event; any other location skips logging but still reaches the base class listener.
     */
    @Override
    public void onClick(int position, String code, String location, boolean isLiked, boolean isEnd) {
        int clickIndex = position + 1;
        if ("a_index_hot_".equals(location)) {
            FirebaseAnalyticsManager.getInstance().logEvent("home_hotsale_click"
                    , "", clickIndex);
        } else if ("a_index_new_".equals(location)) {
            FirebaseAnalyticsManager.getInstance().logEvent("home_new_click"
                    , clickIndex, isLiked, isEnd);
        } else if ("a_index_rec_".equals(location)) {
            FirebaseAnalyticsManager.getInstance().logEvent("home_rec_click"
                    , clickIndex, isLiked, isEnd);
        }

        if (mListener != null) {
            mListener.onInteraction(position, code, location);
        }
    }

    /**
     * A like adds the product to the Realm favourites and a unlike removes it by display id, each
     * with a confirmation toast; a null product is ignored.
     */
    @Override
    public void onClick(ProductList product, boolean isLiked) {
        if (product == null) {
            return;
        }

        if (isLiked) {
            FirebaseAnalyticsManager.getInstance().logEvent("home_collect_click");

            addCollectToDB(mContext, mRealm, product);
            ToastUtil.showSuccessToast(mContext, R.string.label_add_to_favorite);
        } else {
            removeCollectFromDB(mContext, mRealm, product.display_id);
            ToastUtil.showSuccessToast(mContext, R.string.label_remove_from_favorite);
        }
    }

    /**
     * The 1-based position is appended to the location, so position 0 with location "home_store_"
     * gives "home_store_1" as the merchant page's tracking value.
     */
    @Override
    public void onClickStore(int position, String storeKey, String location) {
        FirebaseAnalyticsManager.getInstance().logHomeStoreEvent("home_store_click", storeKey);
        position = position+1;
        location = location+position;
        IntentUtil.launchMerchantActivity(mContext, storeKey, 3, 5, location);
    }

    /**
     * The tracking value is brand, store slot and product slot, both 1-based: brand "x", store 0
     * and product 2 give "x1_3".
     */
    @Override
    public void onClickProduct(int storeIndex, int productIndex, String itemKey, String brand) {
        FirebaseAnalyticsManager.getInstance().logHomeStoreProductEvent("home_store_product_click", itemKey);
        String resultLcz = brand+(storeIndex+1)+"_"+(productIndex+1);
        IntentUtil.launchProductDetailActivity(mContext, itemKey, resultLcz, false, 3, 5);
    }

    /**
     * Falls back to the app's default config when the default instance needs a migration or fails
     * in any other way; auto refresh is turned on whenever an instance was obtained.
     */
    private void openRealm() {
        try {
            try {
                mRealm = Realm.getDefaultInstance();
            } catch (RealmMigrationNeededException e) {
                mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
            } catch (Exception e){
                mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
            }

        } finally {
            if (mRealm != null) {
                mRealm.setAutoRefresh(true);
            }
        }
    }

    /**
     * The reference is cleared only when this call closes the instance.
     */
    private void closeRealm() {
        if (mRealm != null) {
            if (!mRealm.isClosed()) {
                mRealm.close();
                mRealm = null;
            }
        }
    }

    /**
     * Daily sale product taps log the index as given and pass the pick id to the host as a link
     * tag.
     */
    @Override
    public void onClickProduct(int index, String pickId, String tag) {
        FirebaseAnalyticsManager.getInstance().logEvent("home_fs_click", "", index);

        if (mInteractionListener != null) {
            mInteractionListener.onProcessLink(pickId, tag);
        }
    }

    /**
     * The tag and extra from the adapter are passed on unchanged as link tag and target.
     */
    @Override
    public void onClickMore(String tag, String extra) {
        if (mInteractionListener != null) {
            mInteractionListener.onProcessLink(tag, extra);
        }
    }



    /**
     * Drives the four daily sale countdown labels in 100 ms steps and, when a sneak peek ends,
     * moves the group to selling before reloading the groups.
     */
    private class DSCountDownTimer extends CountDownTimer {

        private boolean mIsSneakPeek;

        private DailySaleGroups mDailySaleGroup;

        public DSCountDownTimer(long millisInFuture, long step, DailySaleGroups dailySaleGroup, boolean isSneakPeek) {
            super(millisInFuture, step);
            mIsSneakPeek = isSneakPeek;
            mDailySaleGroup = dailySaleGroup;
        }

        /**
         * Splits the remaining time into labels: 3723456 ms gives tenths 4, seconds 3, minutes 2
         * and hours 1, shown as "01", "02", "03" and "4"; hours are not wrapped at 24, so longer
         * counts show the total hours.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            long mSs = (millisUntilFinished / 100) % 10;
            long ss = (millisUntilFinished / 1000) % 60;
            long mm = (millisUntilFinished / (1000 * 60)) % 60;
            long hh = (millisUntilFinished / (1000 * 60 * 60));

            String HH;
            String MM;
            String SS;

            if (hh < 10) {
                HH = "0" + String.valueOf(hh);
            } else {
                HH = String.valueOf(hh);
            }

            if (mm < 10) {
                MM = "0" + String.valueOf(mm);
            } else {
                MM = String.valueOf(mm);
            }

            if (ss < 10) {
                SS = "0" + String.valueOf(ss);
            } else {
                SS = String.valueOf(ss);
            }

            if (mDSHour != null) {
                mDSHour.setText(HH);
            }

            if (mDSMin != null) {
                mDSMin.setText(MM);
            }

            if (mDSSec != null) {
                mDSSec.setText(SS);
            }

            if (mDSMSec != null) {
                mDSMSec.setText(String.valueOf(mSs));
            }
        }

        @Override
        public void onFinish() {
            if (mDSHour != null) {
                mDSHour.setText("00");//countTime=0.0 還會顯示 不可顯示負值00
            }

            if (mDSMin != null) {
                mDSMin.setText("00");
            }

            if (mDSSec != null) {
                mDSSec.setText("00");
            }

            if (mDSMSec != null) {
                mDSMSec.setText("00");
            }

            // Only a sneak peek timer switches the strip to selling; a selling timer simply ends,
            // and in both cases the groups are reloaded so the next current group is picked.
            if (mIsSneakPeek) {
                updateDailySaleListAfterSneakpeekFinish(mDailySaleGroup);
            }

            loadDailySaleGroups();

        }
    }
}
