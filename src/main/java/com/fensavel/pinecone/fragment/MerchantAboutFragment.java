/*
 * Shows one merchant's store page: a header with store figures, an optional highlighted product
 * card, a hot-sale strip, a paged two-column product grid and a category drop-down that filters
 * the grid. onViewCreated reads the arguments, opens Realm and builds the views, then starts four
 * independent requests: main list page 1, focus product, hot-sale list and categories. The first
 * three each set their own completion flag and then call the tracking methods, and those methods
 * only send once all three flags are set. The fragment itself receives main-list pages; onLoadMore
 * advances mCurrentPage, onErrorResponse rolls it back, and choosing a category resets the page,
 * the one-shot tracking flags and the list. EventBus is registered in onStart or onResume and
 * unregistered in onStop, and Realm is closed in onDestroyView.
 */
package com.fensavel.pinecone.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Outline;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.appbar.AppBarLayout;
import com.dradadex.projectx.tracking.CriteoS2SRequest;
import com.dradadex.projectx.utils.XLog;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.HeaderItemDecoration;
import com.fensavel.pinecone.adapter.MerchantCategoryAdapter;
import com.fensavel.pinecone.adapter.MerchantHotSaleProductListAdapter;
import com.fensavel.pinecone.adapter.ProductListAdapter;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.analytics.FacebookEventLogger;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.app.PineCone;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.connection.DejavuAPIRequest;
import com.fensavel.pinecone.connection.YahooS2SRequest;
import com.fensavel.pinecone.listener.CheckAdultEvent;
import com.fensavel.pinecone.listener.KTCollectClickListener;
import com.fensavel.pinecone.listener.KTProductClickListener;
import com.fensavel.pinecone.listener.OnLoadMoreListener;
import com.fensavel.pinecone.model.Adverts;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.Favorite;
import com.fensavel.pinecone.model.Merchant;
import com.fensavel.pinecone.model.MerchantProductFilterCategory;
import com.fensavel.pinecone.model.Product;
import com.fensavel.pinecone.model.ProductList;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.ScreenUtil;
import com.fensavel.pinecone.util.ToastUtil;
import com.fensavel.pinecone.viewmodel.KTMerchantAboutViewModel;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the Volley listener for main product-list pages: doQueryAllProducts and onLoadMore pass
 * this, so their pages arrive in onResponse and their failures in onErrorResponse. onErrorResponse
 * also receives failures of the category-filtered request, whose success path is a lambda inside
 * onCategorySelected.
 */
public class MerchantAboutFragment extends BaseFragment implements Response.Listener<JSONObject>,
    Response.ErrorListener, KTCollectClickListener, KTProductClickListener, OnLoadMoreListener,
    MerchantCategoryAdapter.filterSpinnerCallback, ProductListAdapter.productListCallback,
    MerchantHotSaleProductListAdapter.OnAdapterInteractionListener {

  /**
   * Argument keys written by newInstance and read back in onViewCreated.
   */
  private static final String KEY_MERCHANT = "merchant";
  private static final String KEY_MERCHANT_ID = "merchant_id";
  private static final String KEY_HIGHLIGHT = "hl";
  private static final String KEY_REF = "dejavu_ref";

  public final String TAG = MerchantAboutFragment.class.getName();

  /**
   * mContext is the hosting activity and drives UI calls and launches; mApplicationContext is used
   * for network requests and the adult setting.
   */
  private Context mContext, mApplicationContext;

  private MerchantAboutFragmentCallback mCallback;

  /**
   * Parsed from the KEY_MERCHANT JSON text. It stays null when there are no arguments or parsing
   * fails, and setupView then returns early, so the header, grid, focus and hot-sale queries are
   * never set up.
   */
  private Merchant mMerchant;

  private String mMerchantId;

  /**
   * Display id of the product to feature. When it is empty the focus card stays hidden and its
   * query counts as complete at once.
   */
  private String mHighlight;
  /**
   * Assigned by updateFocusProductView even when the card is hidden because the product belongs to
   * another merchant, so the tracking methods can still use it; it stays null when no focus
   * request succeeds.
   */
  private Product mFocusProduct;

  private View mFocusLayout;

  private AppBarLayout appBar;

  private View mHotSaleLayout;
  private View merchant_about;

  private TextView mDiscountPrice, mOriginalPrice, mBestDiscount, mBestPrice;

  private RecyclerView mRecyclerView;
  private ProductListAdapter mMerchantAdapter;
  private Realm mRealm;
  private View mMoveTop;
  /**
   * Pages are 1-based. mMaxPage stays -1 until a response reports total_pages, and onLoadMore does
   * nothing while it is -1.
   */
  private int mCurrentPage = 1;
  private int mMaxPage = -1;

  private RecyclerView hotSaleListRv;
  private MerchantHotSaleProductListAdapter mHotSaleProductsAdapter;

  /**
   * Accumulates every loaded page for the grid; onCategorySelected clears it and refills it with
   * the filtered first page.
   */
  private ArrayList<ProductList> mAllProductsList = new ArrayList<>();
  private ArrayList<ProductList> mHotSaleProductList = new ArrayList<>();

  private AppCompatTextView focusProductRatingTv;
  private AppCompatTextView focusProductNameTv;
  private ConstraintLayout focusRatingLayout;
  private ConstraintLayout categorySpinnerEmptyBar;
  private ConstraintLayout goForDetailBtn;
  private ConstraintLayout merchantFollowButton;

  private AppCompatImageView focusProductImageIv;
  private AppCompatImageView specialEffectIv;
  private AppCompatImageView hotSaleIv;
  private AppCompatImageView focusTitleLayoutIv;

  //Refine Criteria
  private String mCategoryId;
  /**
   * Index into categoryItems of the chosen parent row. bindHeaderData compares it with
   * generateStickyHeaderIndex to mark the selected sticky header; the default 0 is the first row.
   */
  private int selectedPosition;
  /**
   * Screen-filling item count from onRvItemHeightChanged. The category response pads the grid with
   * empty placeholder items up to this count; it stays 0 until the adapter reports an item height.
   */
  private int minItemCount = 0;
  private RecyclerView categoryRecyclerView;
  private MerchantCategoryAdapter categoryAdapter;
  /**
   * Written by generateStickyHeaderTitle, which returns the previous value when it finds no parent
   * row.
   */
  private String dropDownStickyHeaderTitle;
  private TextView filterSpinnerTextView;
  /**
   * Updated only when a drop-down transition completes, so a tap during an animation still sees
   * the old state.
   */
  private boolean isCategorySpinnerDropDownShown;
  /**
   * Flattened category tree: each parent row is followed by its direct children, flagged
   * isSubItem. The adapter is built on this same list instance.
   */
  private ArrayList<MerchantProductFilterCategory> categoryItems = new ArrayList<>();
  private AppBarLayout topAppbarLayout, middleAppbarLayout;
  private MotionLayout filterDropDownMotionLayout, spinnerIconMotionLayout;

  /**
   * One-shot guards for the tracking calls. Each is cleared once its send step runs, and
   * onCategorySelected sets all three back to true so the filtered first page is logged again.
   */
  private boolean isFirstLogAdWordRemarketingTag = true;
  private boolean isFirstLogCriteoTag = true;
  private boolean isFirstLogFacebook = true;
  /**
   * Only a successful main-list response sets this. onErrorResponse does not set it, so if the first
   * page fails, none of the tracking calls or the Yahoo send run.
   */
  private boolean isProductQueryComplete = false;
  /**
   * Set when the focus query finishes by any path the code records; together with the other two
   * flags it gates every tracking send.
   */
  private boolean isFocusProductQueryComplete = false;
  private boolean isHotSaleProductQueryComplete = false;

  private boolean mIsAdultEnable = false;

  private KTMerchantAboutViewModel mViewModel;
  //For Yahoo S2S
  private Boolean isYahooS2SSent = false;
  /**
   * Holds the ids for the current send; each send starts from a new list, so earlier ids are not
   * carried again.
   */
  private ArrayList<String> productIdForYahooS2S = new ArrayList<>();

  //For Dejavu
  private String mRef;

  /**
   * Packs the four strings into the arguments bundle; merchantStr must be JSON object text, or
   * mMerchant stays null after onViewCreated.
   */
  public static MerchantAboutFragment newInstance(
      String merchantStr,
      String merchantId,
      String hl,
      String ref) {
    MerchantAboutFragment fragment = new MerchantAboutFragment();
    Bundle args = new Bundle();
    args.putString(KEY_MERCHANT, merchantStr);
    args.putString(KEY_MERCHANT_ID, merchantId);
    args.putString(KEY_HIGHLIGHT, hl);
    args.putString(KEY_REF, ref);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_merchant_about, container, false);
  }

  /**
   * Arguments are read first because setupView and the queries it starts need mMerchantId and
   * mHighlight.
   */
  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mViewModel = ViewModelProviders.of(this).get(KTMerchantAboutViewModel.class);

    Bundle args = getArguments();
    // With no arguments, every id and mMerchant stay null.
    if (args != null) {
      mMerchantId = args.getString(KEY_MERCHANT_ID);
      mHighlight = args.getString(KEY_HIGHLIGHT);
      mRef = args.getString(KEY_REF);

      String merchantStr = args.getString(KEY_MERCHANT);
      XLog.Companion.i("MerchantActivity111", "onViewCreated, mRef="+mRef);
      try {
        // A JSONException is only printed, leaving mMerchant null.
        mMerchant = JsonParserUtil.parseMerchant(new JSONObject(merchantStr));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    mContext = getActivity();
    mApplicationContext = mContext.getApplicationContext();
    mIsAdultEnable = PineCone.getInstance(mApplicationContext).getAdultEnable();

    // Realm is opened before any request is sent, because response handlers look favorites up
    // through it.
    openRealm();
    setupView(view);
    setupViewModel();
    // Prefetches categories without opening the drop-down, so a first tap can usually open it
    // straight away.
    doQueryCategoryItems(false);
    categorySpinnerEmptyBar = view.findViewById(R.id.categorySpinnerEmptyBar);
    filterSpinnerTextView = view.findViewById(R.id.spinnerTextView);
    filterDropDownMotionLayout = view.findViewById(R.id.categoryDropDownMotionLayout);
    spinnerIconMotionLayout = view.findViewById(R.id.spinnerIconMotionLayout);
    categoryRecyclerView = view.findViewById(R.id.merchantCategoryRecyclerView);
    topAppbarLayout = view.findViewById(R.id.appbar_layout);
    middleAppbarLayout = view.findViewById(R.id.middleAppbarLayout);
    merchantFollowButton = view.findViewById(R.id.merchantFollowBtn);
    categoryAdapter = new MerchantCategoryAdapter(this, categoryItems);
    categoryRecyclerView.setAdapter(categoryAdapter);
    // Every position acts as its own header position; the helper methods walk back to the nearest
    // parent row to decide the title and the selection index.
    categoryRecyclerView.addItemDecoration(new HeaderItemDecoration(categoryRecyclerView, new HeaderItemDecoration.StickyHeaderInterface() {
      @Override
      public int getHeaderPositionForItem(int itemPosition) {
        return itemPosition;
      }

      @Override
      public int getHeaderLayout(int headerPosition) {
        // The first row, position 0, uses its own header layout; every other row uses the shared
        // one.
        return headerPosition == 0 ? R.layout.item_merchant_cat_row_header_all_products : R.layout.item_merchant_cat_row_header;
      }

      @Override
      public void bindHeaderData(View header, int headerPosition) {
        // Example: rows All(0), Shoes(1), Boots(2, sub), Sandals(3, sub) with headerPosition 3
        // walk back to row 1, giving "Shoes (12)" when its count is 12 and index 1 for the
        // selection check.
        dropDownStickyHeaderTitle = generateStickyHeaderTitle(headerPosition);
        TextView sticky = header.findViewById(R.id.spinnerText);
        AppCompatImageView selectionIndicator = header.findViewById(R.id.selectionIndicator);
        sticky.setText(dropDownStickyHeaderTitle);
        sticky.setSelected(generateStickyHeaderIndex(headerPosition) == selectedPosition);
        selectionIndicator.setVisibility(generateStickyHeaderIndex(headerPosition) != selectedPosition ? View.INVISIBLE : View.VISIBLE);
      }

      @Override
      public boolean isHeader(int itemPosition) {
        // Parent rows are headers; sub-category rows are not.
        return !categoryItems.get(itemPosition).isSubItem;
      }

      @Override
      public void onStickyHeaderClicked(int headerPosition) {
        // Clicking a sticky header selects the parent row it stands for, even when it is drawn
        // over a sub-row.
        onCategorySelected(generateStickyHeaderIndex(headerPosition),
                categoryItems.get(generateStickyHeaderIndex(headerPosition)).name,
                categoryItems.get(generateStickyHeaderIndex(headerPosition)).id);
      }
    }));
    // Collapses both app bars before toggling so the drop-down has the screen; the bar and the
    // spinner text below behave the same.
    categorySpinnerEmptyBar.setOnClickListener(view12 -> {
      //Hide Main banner
      topAppbarLayout.setExpanded(false);
      middleAppbarLayout.setExpanded(false);

      if (!isCategorySpinnerDropDownShown) {
        showFilterDropDownAndRequestCategoryIfNecessary();
      } else {
        hideCategoryDropDown();
      }
      FirebaseAnalyticsManager.getInstance().logMerchantCategoryBarClickEvent();
      AnalyticsControl.logMerchantCategoryBarClickEvent();
    });

    filterSpinnerTextView.setOnClickListener(view1 -> {
      //Hide Main banner
      topAppbarLayout.setExpanded(false);
      middleAppbarLayout.setExpanded(false);

      if (!isCategorySpinnerDropDownShown) {
        showFilterDropDownAndRequestCategoryIfNecessary();
      } else {
        hideCategoryDropDown();
      }
      FirebaseAnalyticsManager.getInstance().logMerchantCategoryBarClickEvent();
      AnalyticsControl.logMerchantCategoryBarClickEvent();
    });

    filterDropDownMotionLayout.setTransitionListener(new MotionLayout.TransitionListener() {
      @Override
      public void onTransitionStarted(MotionLayout motionLayout, int i, int i1) {

      }

      @Override
      public void onTransitionChange(MotionLayout motionLayout, int i, int i1, float v) {

      }

      @Override
      public void onTransitionCompleted(MotionLayout motionLayout, int currentStateId) {
        // The shown state comes only from the end state id, and the spinner icon animation follows
        // it.
        isCategorySpinnerDropDownShown = R.id.categorySpinnerDropDownEnd == currentStateId;
        if (isCategorySpinnerDropDownShown) {
          spinnerIconMotionLayout.transitionToEnd();
        } else {
          spinnerIconMotionLayout.transitionToStart();
        }

      }

      @Override
      public void onTransitionTrigger(MotionLayout motionLayout, int i, boolean b, float v) {

      }
    });

    appBar = view.findViewById(R.id.appbar_layout);
    merchant_about = view.findViewById(R.id.merchant_about);

    setHasOptionsMenu(true);

    // Fades the merchant header as the bar collapses: verticalOffset runs from 0 to minus the
    // total scroll range, so with a range of 300 and an offset of -150 the alpha is 1 - 0.5 = 0.5,
    // and fully collapsed gives 0.
    appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> merchant_about.setAlpha(1 - (Math.abs(verticalOffset / (float) appBarLayout.getTotalScrollRange()))));
    // The subscription result comes back through the LiveData observer set up in setupViewModel.
    merchantFollowButton.setOnClickListener(view13 -> mViewModel.doSubscribeThisStore(mContext, mMerchantId));
  }


  @Override
  public void onStart() {
    super.onStart();

    // Registering a subscriber that is already registered makes EventBus throw, which is why
    // onResume checks before registering again.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onResume() {
    if(EventBus.getDefault() != null && !EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }

    super.onResume();

    // Sends an index call on every resume; both listeners ignore the outcome. onPause clears mRef,
    // so resumes after the first send an empty ref.
    DejavuAPIRequest.doIndex(
            mApplicationContext,
            "store",
            mRef,
            mMerchantId,
            new Response.Listener<JSONObject>() {
              @Override
              public void onResponse(JSONObject response) {
              }
            },
            new Response.ErrorListener() {
              @Override
              public void onErrorResponse(VolleyError error) {
              }
            });

      // onPause resets isYahooS2SSent, so each resume after all three queries have completed sends
      // again. On the first resume the queries are usually still running and the send happens from
      // whichever completion comes last.
      sendYahooS2SReqOnContentViewed();
  }


    @Override
    public void onPause() {
      super.onPause();

      // Allows sendYahooS2SReqOnContentViewed to send again on the next resume.
      isYahooS2SSent = false;
      mRef = "";
    }

    @Override
    public void onStop () {

      EventBus.getDefault().unregister(this);

      super.onStop();
    }

    @Override
    public void onDestroyView () {
      // Realm is closed with the view because favorite lookups only run while the view exists.
      closeRealm();
      super.onDestroyView();
    }

    /**
     * Sticky and on the main thread, so the last posted CheckAdultEvent is delivered as soon as
     * the fragment registers. On a change, the field is reloaded from the stored setting, but the
     * adapter gets the event's value; the hot-sale adapter and the focus image are not refreshed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent (CheckAdultEvent event){
      boolean enabled = event.isAdult();
      if (enabled != mIsAdultEnable) {
        mIsAdultEnable = PineCone.getInstance(mApplicationContext).getAdultEnable();
        if (mMerchantAdapter != null) {
            mMerchantAdapter.setIsAdult(enabled);
        }
      }
    }

    /**
     * Walks back from headerPosition to the nearest parent row and builds "name (count)" with the
     * name trimmed, or just the name when count is 0 or less. If no parent row is found the
     * previous title, possibly null, is returned.
     */
    private String generateStickyHeaderTitle(int headerPosition) {
      for (int i = headerPosition; i >= 0; i--) {
        if (!categoryItems.get(i).isSubItem) {
          dropDownStickyHeaderTitle = categoryItems.get(i).count > 0 ? categoryItems.get(i).name.trim() + " (" + categoryItems.get(i).count + ")" : categoryItems.get(i).name.trim();
          break;
        }
      }
      return dropDownStickyHeaderTitle;
    }

    /**
     * Same backward walk as generateStickyHeaderTitle, returning the parent row's index, or 0 when
     * none is found.
     */
    private int generateStickyHeaderIndex(int headerPosition) {
      for (int i = headerPosition; i >= 0; i--) {
        if (!categoryItems.get(i).isSubItem) {
          return i;
        }
      }
      return 0;
    }

    /**
     * The "a_store_all_" ref prefix is handed to the adapter, and onClick appends the 1-based rank
     * to it. Page 1 is requested with no category, since mCategoryId is still null.
     */
    private void setupView (View view){
      if (mMerchant == null) {
        return;
      }
      setupHeader(view);

      final String ref = "a_store_all_";
      mRecyclerView = view.findViewById(R.id.productRecyclerView);
      mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
      mRecyclerView.setNestedScrollingEnabled(true);
      mMerchantAdapter = new ProductListAdapter(mContext, mRecyclerView, this, this,true,false,true, true, ref);
      // The adapter reports its item height back through onRvItemHeightChanged, which sets
      // minItemCount.
      mMerchantAdapter.InitForItemHeightListenerCallback(this, ScreenUtil.monitorSize(getActivity()).widthPixels);
      mMerchantAdapter.setShowSoldOut(true);
      mMerchantAdapter.setIsAdult(mIsAdultEnable);
      mMerchantAdapter.setOnLoadMoreListener(MerchantAboutFragment.this);

      mRecyclerView.setAdapter(mMerchantAdapter);

      mMoveTop = view.findViewById(R.id.move_top);
      mMoveTop.setVisibility(View.INVISIBLE);
      mMoveTop.setOnClickListener((v) -> {
        scrollToTop();
        mMoveTop.setVisibility(View.INVISIBLE);
      });

      doQueryAllProducts(mCurrentPage);
    }

    private void setupViewModel () {
      // Bound to the view lifecycle, so updates stop once the view is destroyed.
      mViewModel.getIsMerchantSubscribe().observe(getViewLifecycleOwner(), this::onMerchantSubscribeRespReceived);
    }

    /**
     * If the prefetch has not returned, failed or produced nothing, categories are requested again
     * and the drop-down opens on success; otherwise the adapter is rebound and the drop-down opens
     * at once.
     */
    private void showFilterDropDownAndRequestCategoryIfNecessary () {
      if (categoryItems.isEmpty()) {
        doQueryCategoryItems(true);
      } else {
        categoryAdapter.setData(categoryItems);
        categoryAdapter.notifyDataSetChanged();
        showCategoryDropDown();
      }
    }

    private void setupHeader (View view){
      TextView tvName = view.findViewById(R.id.merchant_name);
      TextView tvJoinedAt = view.findViewById(R.id.merchantJoinedAt);
      LinearLayout productCountlayout = view.findViewById(R.id.merchantBasicInfoLayout);
      AppCompatImageView thumbnail = view.findViewById(R.id.merchantLogo);
      TextView productCount = view.findViewById(R.id.productCount);
      LinearLayout reviewLayout = view.findViewById(R.id.reviewLayout);
      TextView rating = view.findViewById(R.id.reviewCount);
      TextView shippingDay = view.findViewById(R.id.shippingDay);
      TextView ticketReplyRage = view.findViewById(R.id.feedbackRate);

      ResUtil.loadMerchantImageWithCenterInside(thumbnail, Uri.parse(mMerchant.logo));
      tvName.setText(mMerchant.store_name);

      // Opens the merchant info screen only when a merchant id is present.
      productCountlayout.setOnClickListener((v) -> {
        if(!FormCheckUtil.checkEmptyNull(mMerchantId)) {
          IntentUtil.launchMerchantInfoActivity(mContext, mMerchantId, 7, 10, "");
          AnalyticsControl.onMerchantInfoClicked();
        }
      });

      if (!FormCheckUtil.checkEmptyNull(mMerchant.joined_at_str)) {
        tvJoinedAt.setText(getString(R.string.label_joined, mMerchant.joined_at_str));
        tvJoinedAt.setVisibility(View.VISIBLE);
      } else {
        tvJoinedAt.setVisibility(View.GONE);
      }

      if (!FormCheckUtil.checkEmptyNull(String.valueOf(mMerchant.products_count))) {
        productCount.setText(String.valueOf(mMerchant.products_count));
      } else {
        productCount.setText("-");
      }

      if (!FormCheckUtil.checkEmptyNull(String.valueOf(mMerchant.rating))) {
        rating.setText(String.valueOf(mMerchant.rating));
      } else {
        rating.setText("-");
      }

      reviewLayout.setOnClickListener((v) -> {
        IntentUtil.launchMerchantReviewActivity(mContext, mMerchantId, 7, 10);
        AnalyticsControl.onMerchantPageGoToReviewPageClicked();
      });

      if (FormCheckUtil.checkEmptyNull(mMerchant.shipping_days)) {
        shippingDay.setText("-");
      } else {
        shippingDay.setText(String.valueOf(mMerchant.shipping_days));
      }

      // ticket_reply_rate is a fraction in text form: "0.876" becomes 87.6, rounds to 88 and shows
      // as "88%".
      if (FormCheckUtil.checkEmptyNull(mMerchant.ticket_reply_rate)) {
        ticketReplyRage.setText("-");
      } else {
        float percentage = Float.valueOf(mMerchant.ticket_reply_rate);
        ticketReplyRage.setText(Math.round(percentage * 100) + "%");
      }


      mFocusLayout = view.findViewById(R.id.focusLayout);
      focusTitleLayoutIv = view.findViewById(R.id.focusTitleLayoutIv);
      focusProductImageIv = view.findViewById(R.id.focusProductImageIv);
      specialEffectIv = view.findViewById(R.id.specialEffectIv);
      hotSaleIv = view.findViewById(R.id.hotSaleIv);
      focusProductNameTv = view.findViewById(R.id.focusProductNameTv);
      focusRatingLayout = view.findViewById(R.id.focusRatingLayout);
      focusProductRatingTv = view.findViewById(R.id.focusProductRatingTv);

      mBestDiscount = view.findViewById(R.id.best_discount);
      mBestPrice = view.findViewById(R.id.best_price);
      mDiscountPrice = view.findViewById(R.id.discount_price);
      mOriginalPrice = view.findViewById(R.id.original_price);
      goForDetailBtn = view.findViewById(R.id.goForDetailBtn);

      mHotSaleLayout = view.findViewById(R.id.hotSaleLayout);
      // Both sections start hidden and are shown only when their responses call for it.
      mFocusLayout.setVisibility(View.GONE);
      mHotSaleLayout.setVisibility(View.GONE);

      hotSaleListRv = view.findViewById(R.id.hotSaleRecyclerView);

      // The card and its detail button share one handler, so both open the same product.
      mFocusLayout.setOnClickListener((v) -> {
          onMerchantFocusProductClicked();
      });
      goForDetailBtn.setOnClickListener((v) -> {
          onMerchantFocusProductClicked();
      });

      // The focus and hot-sale queries start here, so they run only when mMerchant was parsed.
      doQueryFocusProducts(mHighlight);
      doQueryHotSaleProducts();
    }

    private void onMerchantFocusProductClicked(){
        // Nothing happens until a focus product with a display id has loaded.
        if (mFocusProduct != null && !FormCheckUtil.checkEmptyNull(mFocusProduct.display_id)) {
            IntentUtil.launchProductDetailActivity(mContext, mFocusProduct.display_id, "a_store_focus", true, 7, 10);
            AnalyticsControl.onMerchantFocusClicked();
            FirebaseAnalyticsManager.getInstance().onMerchantFocusClicked();
        }
    }

    /**
     * Flattens one level only: each parent and its direct children are appended, and deeper levels
     * stay inside each row's categories field. The rows are appended to categoryItems without
     * clearing it; the tap path only calls this while the list is empty.
     */
    private void doQueryCategoryItems (boolean showDropDownAfterSuccess){
      String merchantId = mMerchantId;

      APIRequest.doGetMerchantCategory(
        mApplicationContext,
        merchantId,
        response -> {
          ArrayList<MerchantProductFilterCategory> originCategoryItems = new ArrayList<>(JsonParserUtil.parseMerchantProductsCategory(response));

          for (MerchantProductFilterCategory parentCategory : originCategoryItems) {
            categoryItems.add(new MerchantProductFilterCategory(parentCategory.id, parentCategory.name, parentCategory.count, false, parentCategory.categories));
            if (parentCategory.categories != null) {
              for (MerchantProductFilterCategory subCategory : parentCategory.categories) {
                categoryItems.add(new MerchantProductFilterCategory(subCategory.id, subCategory.name, subCategory.count, true, subCategory.categories));
              }
            }
          }

          // The prefetch call (false) only fills the list, and
          // showFilterDropDownAndRequestCategoryIfNecessary rebinds the adapter later. On the tap
          // path (true) the drop-down opens as soon as the data is set.
          if (showDropDownAfterSuccess) {
            categoryAdapter.setData(categoryItems);
            showCategoryDropDown();
          }
        },
        error -> {
        });

    }

    /**
     * Passes a null category, so this always loads the unfiltered list; mCategoryId is only used
     * by onLoadMore.
     */
    private void doQueryAllProducts ( int currentPage){
      APIRequest.doGetMerchantProductList(
        mApplicationContext, currentPage, mMerchantId,
              null,
        MerchantAboutFragment.this,
        MerchantAboutFragment.this);
    }

    private void doQueryFocusProducts (String highlight){
      // An empty highlight counts as a finished query, so the tracking gates do not wait for a
      // request that never runs.
      if (FormCheckUtil.checkEmptyNull(highlight)) {
        mFocusLayout.setVisibility(View.GONE);
        isFocusProductQueryComplete = true;
      } else {
        APIRequest.doGetProduct(mContext, highlight, "", new Response.Listener<JSONObject>() {
          @Override
          public void onResponse(JSONObject response) {
              JSONObject jsonObject = response.optJSONObject("merchant");
              // Only a successful response that carries a merchant object reaches
              // updateFocusProductView. Any other response leaves isFocusProductQueryComplete
              // unset, and the combined tracking sends keep waiting.
              if (jsonObject != null && JsonParserUtil.isSuccess(response)) {
                  updateFocusProductView(response);
              }
          }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mFocusLayout.setVisibility(View.GONE);
                isFocusProductQueryComplete = true;
            }
        });
      }

    }

    private void doQueryHotSaleProducts () {
      // Without a merchant id the hot-sale query is marked complete without a request. A response
      // not marked successful leaves the flag unset, like the focus path.
      if (FormCheckUtil.checkEmptyNull(mMerchantId)) {
        mHotSaleLayout.setVisibility(View.GONE);
        isHotSaleProductQueryComplete = true;
      } else {
        APIRequest.doGetMerchantHotSaleProductList(mApplicationContext, mMerchantId,
                response -> {
                  if (JsonParserUtil.isSuccess(response)) {
                    updateHotSaleProductView(response);
                  }
                },
                error -> {
                  mHotSaleLayout.setVisibility(View.GONE);
                  isHotSaleProductQueryComplete = true;
                });
      }
    }

    /**
     * The outline is drawn 20 px taller than the view with a 20 px radius, so its bottom corners
     * fall outside the clipped area and only the top corners show as rounded. Clipping to outlines
     * needs API 21.
     */
    private void makeTopRoundCornerForFocusTitle () {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        mFocusLayout.setOutlineProvider(new ViewOutlineProvider() {
          @Override
          public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + 20, 20);
          }
        });

        mFocusLayout.setClipToOutline(true);

        focusTitleLayoutIv.setOutlineProvider(new ViewOutlineProvider() {
          @Override
          public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + 20, 20);
          }
        });

        focusTitleLayoutIv.setClipToOutline(true);
      }
    }

    private void updateFocusProductView (JSONObject response){
      mFocusProduct = JsonParserUtil.parseProduct(response);

      // The card is shown only for a product whose merchant_id equals this merchant's id and that
      // has a display id; in every other case it is hidden.
      if (mMerchantId != null && mMerchantId.equals(mFocusProduct.merchant_id)) {
        if (FormCheckUtil.checkEmptyNull(mFocusProduct.display_id)) {
          mFocusLayout.setVisibility(View.GONE);
        } else {
          if (mFocusProduct.main_image_url_large == null) {
            // Uri.parse needs a non-null string, so a missing image URL becomes empty text.
            mFocusProduct.main_image_url_large = "";
          }
          makeTopRoundCornerForFocusTitle();
          ResUtil.loadProductListImage(mContext, focusProductImageIv, Uri.parse(mFocusProduct.main_image_url_large), mFocusProduct.is_adult, mIsAdultEnable, true, false);

          if (FormCheckUtil.checkEmptyNull(mFocusProduct.effect_box_link)) {
            specialEffectIv.setVisibility(View.GONE);
          } else {
            ResUtil.loadImageFromUri(specialEffectIv, Uri.parse(mFocusProduct.effect_box_link));
            specialEffectIv.setVisibility(View.VISIBLE);
          }

          ResUtil.loadHotSaleCircleIcon(hotSaleIv, mFocusProduct.total_bought);
          focusProductNameTv.setText(mFocusProduct.product_name);
          int ratingCount = 0;
          // A missing or non-numeric rating_count leaves ratingCount at 0, which hides the rating
          // row below.
          try {
            ratingCount = Integer.parseInt(mFocusProduct.rating_count);
          } catch (Exception ex) {
            ex.printStackTrace();
          }

          if (!FormCheckUtil.checkEmptyNull(mFocusProduct.rating_count) && ratingCount > 0) {
            focusProductRatingTv.setText(mFocusProduct.rating_avg + " (" + mFocusProduct.rating_count +  " " + getString(R.string.label_review_count) + ")");
            focusRatingLayout.setVisibility(View.VISIBLE);
          } else {
            // INVISIBLE rather than GONE keeps the row's space so the card's layout does not
            // shift.
            focusRatingLayout.setVisibility(View.INVISIBLE);
          }

          // A positive best_price shows the discount label and best price; otherwise lowest_price
          // is shown beside a struck-through msrp, for example 499 next to struck 899.
          if (mFocusProduct.best_price > 0) {
            mBestDiscount.setText(mFocusProduct.best_humanize_discount + mContext.getString(R.string.label_price_after_discount));
            mBestPrice.setText(ResUtil.getDollarSymbol(mContext) + mFocusProduct.best_price);
            mBestDiscount.setVisibility(View.VISIBLE);
            mBestPrice.setVisibility(View.VISIBLE);
            mDiscountPrice.setVisibility(View.GONE);
            mOriginalPrice.setVisibility(View.GONE);
          } else {
            mDiscountPrice.setText(ResUtil.getDollarSymbol(mContext) + mFocusProduct.lowest_price);
            mOriginalPrice.setText(ResUtil.getDollarSymbol(mContext) + mFocusProduct.msrp);
            // The strike flag is OR'd onto the existing paint flags so other flags are kept.
            mOriginalPrice.setPaintFlags(mOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mBestDiscount.setVisibility(View.GONE);
            mBestPrice.setVisibility(View.GONE);
            mDiscountPrice.setVisibility(View.VISIBLE);
            mOriginalPrice.setVisibility(View.VISIBLE);
          }
          mFocusLayout.setVisibility(View.VISIBLE);
        }
      } else {
        mFocusLayout.setVisibility(View.GONE);
      }

      // Set on every path through this method, including a hidden card, before the tracking
      // attempts run.
      isFocusProductQueryComplete = true;
      doLogCriteoTag();
      doLogFacebook();
      sendYahooS2SReqOnContentViewed();
    }

    /**
     * Replaces the hot-sale contents on each call and builds a fresh adapter, so the adult flag is
     * read at that moment.
     */
    private void updateHotSaleProductView (JSONObject response){
      if (mHotSaleProductList == null) {
        mHotSaleProductList = new ArrayList<>();
      }

      mHotSaleProductList.clear();
      mHotSaleProductList.addAll(JsonParserUtil.parseProductList(response));
      mHotSaleProductsAdapter = new MerchantHotSaleProductListAdapter(mContext, this, false);
      mHotSaleProductsAdapter.setIsAdult(mIsAdultEnable);
      hotSaleListRv.setAdapter(mHotSaleProductsAdapter);
      mHotSaleProductsAdapter.setItems(mHotSaleProductList);
      // An empty result hides the strip but still counts as a completed query.
      if (mHotSaleProductList.size() == 0) {
        mHotSaleLayout.setVisibility(View.GONE);
      } else {
        mHotSaleLayout.setVisibility(View.VISIBLE);
      }
      isHotSaleProductQueryComplete = true;

      //Log Criteo and Log FB After Sale Product View Updated
      doLogCriteoTag();
      doLogFacebook();
      sendYahooS2SReqOnContentViewed();
    }

    /**
     * Sends once per resume at most, and only after all three queries have completed. It picks one
     * id: the focus product when it has both a display id and a name, otherwise the first hot-sale
     * product, otherwise the first grid product.
     */
    private void sendYahooS2SReqOnContentViewed() {
      Context applicationContext = mApplicationContext;
      if (applicationContext == null) {
        return;
      }

      if (isYahooS2SSent) {
        return;
      }

      if (isProductQueryComplete && isFocusProductQueryComplete && isHotSaleProductQueryComplete) {
        // A new list for each send, so ids from earlier sends are never carried over.
        productIdForYahooS2S = new ArrayList<>();
        if (mFocusProduct != null &&
                !FormCheckUtil.checkEmptyNull(mFocusProduct.display_id) &&
                !FormCheckUtil.checkEmptyNull(mFocusProduct.product_name)) {
            productIdForYahooS2S.add(mFocusProduct.display_id);
        } else {
          ArrayList<ProductList> prodListForGoogleTag = new ArrayList<>();
          prodListForGoogleTag.addAll(mHotSaleProductList);
          prodListForGoogleTag.addAll(mAllProductsList);
          if (prodListForGoogleTag.size() > 0) {
            ProductList prodFirst = prodListForGoogleTag.get(0);
              productIdForYahooS2S.add(prodFirst.display_id);
          }
        }

        // isYahooS2SSent is set only when an id was found, so a call with no products leaves a
        // later call free to try again.
        if (productIdForYahooS2S != null && !productIdForYahooS2S.isEmpty()) {
          new YahooS2SRequest(applicationContext).viewedContent(productIdForYahooS2S);
          isYahooS2SSent = true;
        }
      }
    }

    private void scrollToTop () {
      mRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * Sends one remarketing event: the focus product when it is non-null, even with an empty
     * display id, otherwise the first hot-sale or grid product with its lowest price. Only the
     * main-list response paths call this, so it fires on a main-list response that arrives after
     * the other two flags are set.
     */
    private void doLogGoogleConversion () {
      if (isFirstLogAdWordRemarketingTag) {
        if (isProductQueryComplete && isFocusProductQueryComplete && isHotSaleProductQueryComplete) {
          if (mFocusProduct == null) {
            ArrayList<ProductList> prodListForGoogleTag = new ArrayList<>();
            prodListForGoogleTag.addAll(mHotSaleProductList);
            prodListForGoogleTag.addAll(mAllProductsList);
            if (prodListForGoogleTag.size() > 0) {
              ProductList prodFirst = prodListForGoogleTag.get(0);
              if (prodFirst != null) {
                AnalyticsControl.logAdWordEvent(mApplicationContext,
                        "category", prodFirst.display_id, String.valueOf(prodFirst.lowest_price));
              }
            }
          } else {
            AnalyticsControl.logAdWordEvent(mApplicationContext,
                    "category", mFocusProduct.display_id, String.valueOf(mFocusProduct.lowest_price));
          }
          // Cleared even when there was no product to send, so it will not retry until
          // onCategorySelected resets it.
          isFirstLogAdWordRemarketingTag = false;
        }
      }
    }

    /**
     * Sends up to three ids, focus product first, and then only when the hot-sale and grid lists
     * together are not empty. Example: focus F, hot [H1, H2], grid [A1, A2] gives [F, H1, H2]. A
     * focus product that also appears in the hot-sale list can be included twice.
     */
    private void doLogCriteoTag () {
      if (isFirstLogCriteoTag) {
        if (isProductQueryComplete && isFocusProductQueryComplete && isHotSaleProductQueryComplete) {
          ArrayList<ProductList> prodListForCriteoTag = new ArrayList<>();
          prodListForCriteoTag.addAll(mHotSaleProductList);       //添加熱賣商品
          prodListForCriteoTag.addAll(mAllProductsList);          //添加所有商品
          if (prodListForCriteoTag.size() > 0) {                  //有商品，才送tag
            ArrayList<String> prodIdListWillLog = new ArrayList<>();    //放置要送出的商品id
            if (mFocusProduct != null) {                                //focus商品不為null
              if (!FormCheckUtil.checkEmptyNull(mFocusProduct.display_id)) {    //focus商品id不為空
                prodIdListWillLog.add(mFocusProduct.display_id);      //即將送出tag中，必定包括focus商品
              }
            }
            for (ProductList prodTemp : prodListForCriteoTag) {
              // The size is checked before each add, so the list never grows past three.
              if (prodIdListWillLog.size() >= 3) {                //要送出的id大於等於3，break
                break;
              }
              if (!FormCheckUtil.checkEmptyNull(prodTemp.display_id)) {
                prodIdListWillLog.add(prodTemp.display_id);       //otherwise，抓熱賣及列表商品
              }
            }
            CriteoS2SRequest.INSTANCE.sendCriteoViewListing(prodIdListWillLog);
          }
          isFirstLogCriteoTag = false;
        }
      }
    }

    /**
     * Logs a single view-content event: the focus product when it has an id and a name, otherwise
     * the first hot-sale or grid product. Nothing is logged when both lists are empty, but the
     * flag is still cleared.
     */
    private void doLogFacebook () {
      if (isFirstLogFacebook) {
        if (isProductQueryComplete && isFocusProductQueryComplete && isHotSaleProductQueryComplete) {
          if (mFocusProduct != null &&
                  !FormCheckUtil.checkEmptyNull(mFocusProduct.display_id) &&
                  !FormCheckUtil.checkEmptyNull(mFocusProduct.product_name)) {
            FacebookEventLogger.getInstance().logViewContent(mFocusProduct.display_id, mFocusProduct.product_name);
          } else {
            ArrayList<ProductList> prodListForFbTag = new ArrayList<>();
            prodListForFbTag.addAll(mHotSaleProductList);
            prodListForFbTag.addAll(mAllProductsList);
            if (prodListForFbTag.size() > 0) {
              ProductList prodFirst = prodListForFbTag.get(0);
              FacebookEventLogger.getInstance().logViewContent(prodFirst.display_id, prodFirst.name);
            }
          }
          isFirstLogFacebook = false;
        }
      }
    }

    @Override
    public void onResponse (JSONObject response){
      // Responses not marked successful are dropped without clearing the adapter's loading state.
      if (!JsonParserUtil.isSuccess(response)) {
        return;
      }

      if (mAllProductsList == null) {
        mAllProductsList = new ArrayList<>();
      }

      ArrayList<ProductList> productLists = new ArrayList<>(JsonParserUtil.parseProductList(response));
      doSetProductListCheckedIfIsFavorite(productLists);
      // The count is read before the append so the insert range starts at the old end: with 20
      // items and a 20-item page the range is positions 20 to 39.
      int prevItemCount = mMerchantAdapter != null ? mMerchantAdapter.getItemCount() : 0;
      mAllProductsList.addAll(productLists);
      // Set before the tracking calls so they can fire on this response when the focus and
      // hot-sale queries have already finished.
      isProductQueryComplete = true;
      doLogGoogleConversion();
      if (isFirstLogCriteoTag) {
        doLogCriteoTag();
      }
      if (isFirstLogFacebook) {
        doLogFacebook();
      }

      if (mMerchantAdapter != null) {
        mMerchantAdapter.setItems(mAllProductsList);
        mMerchantAdapter.notifyItemRangeInserted(prevItemCount, productLists.size());
        mMerchantAdapter.setLoaded();
      }

      JSONObject info = response.optJSONObject("info");
      if (info != null) {
        // optInt returns 0 when total_pages is missing, which stops further loads because
        // mCurrentPage is never below 0.
        mMaxPage = info.optInt("total_pages");
      }

      sendYahooS2SReqOnContentViewed();
    }

    @Override
    public void onAttach (@NonNull Context context){
      super.onAttach(context);
      // The host must implement MerchantAboutFragmentCallback; any other host fails at attach time
      // with a RuntimeException.
      if (context instanceof MerchantAboutFragmentCallback) {
        mCallback = (MerchantAboutFragmentCallback) context;
      } else {
        throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
      }
    }

    // onAttach older
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach (Activity activity){
      super.onAttach(activity);
      // Applies the same host check through the older attach overload.
      if (activity instanceof MerchantAboutFragmentCallback) {
        mCallback = (MerchantAboutFragmentCallback) activity;
      } else {
        throw new RuntimeException(activity.toString() + " must implement OnFragmentInteractionListener");
      }
    }

    @Override
    public void onDetach () {
      super.onDetach();
      mCallback = null;
    }

    /**
     * Tries the default Realm and falls back to Constant.getDefaultRealmConfig() when a migration
     * is needed or any other exception is thrown. The finally block turns on auto-refresh for
     * whichever instance was obtained. An exception from the fallback call propagates after
     * finally runs.
     */
    private void openRealm () {
      try {
        mRealm = Realm.getDefaultInstance();
        if (mRealm == null) {
          return;
        }
      } catch (RealmMigrationNeededException ex) {
        mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        if (mRealm == null) {
          return;
        }
      } catch (Exception ex) {
        mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        if (mRealm == null) {
          return;
        }
      } finally {
        if (mRealm != null) {
          mRealm.setAutoRefresh(true);
        }
      }
    }

    /**
     * The field is nulled only when this call does the closing.
     */
    private void closeRealm () {
      if (mRealm != null) {
        if (!mRealm.isClosed()) {
          mRealm.close();
          mRealm = null;
        }
      }
    }

    @Override
    public void onErrorResponse (VolleyError error){
      // Undoes the increment made by onLoadMore so the same page is requested on the next load;
      // page 1 is never decremented.
      if (mCurrentPage > 1) {
        --mCurrentPage;
      }
      if (mMerchantAdapter != null) {
        // Releases the adapter's loading state so it can call onLoadMore again.
        mMerchantAdapter.setLoaded();
      }
    }

    @Override
    public void onLoadMore () {
      // Loads only once total_pages is known and more pages remain: with mMaxPage 3 and
      // mCurrentPage 1 the next request is for page 2. The request is posted 300 ms later and
      // reads mCurrentPage when it runs. It uses mCategoryId, which stays null until a category is
      // chosen.
      if (mMaxPage != -1 && mCurrentPage < mMaxPage) {
        ++mCurrentPage;
        new Handler().postDelayed((Runnable) () -> APIRequest.doGetMerchantProductList(
                mApplicationContext, mCurrentPage, mMerchantId,mCategoryId, MerchantAboutFragment.this, MerchantAboutFragment.this), 300);
      }
    }

    @Override
    public void onClick (ProductList item,boolean isChecked){
      // A null item is ignored; otherwise the Realm favorite is added or removed to match the new
      // check state.
      if (item == null) {
        return;
      }

      if (isChecked) {
        addCollectToDB(mContext, mRealm, item);
        ToastUtil.showSuccessToast(mContext, R.string.label_add_to_favorite);
      } else {
        removeCollectFromDB(mContext, mRealm, item.display_id);
        ToastUtil.showSuccessToast(mContext, R.string.label_remove_from_favorite);
      }
    }

    private boolean isRealmValid () {
      if (mRealm == null || mRealm.isClosed()) {
        return false;
      } else {
        return true;
      }
    }

    /**
     * True when at least one Favorite row matches the display id. A closed Realm or any query
     * exception yields false.
     */
    private boolean doGetFavoriteByDisplayId (String displayId){
      boolean result = false;

      if (isRealmValid()) {
        try {
          RealmQuery<Favorite> query = mRealm.where(Favorite.class).equalTo("display_id", displayId);
          if (query.findAll().size() > 0) {
            result = true;
          }
        } catch (Exception ex) {
        }
      }

      return result;
    }

    @Override
    public void onClick ( int position, String productId, String ref,boolean isChecked, boolean  isSoldOut)
    {
      // Rank is 1-based: position 4 with ref "a_store_all_" becomes "a_store_all_5" and is logged
      // as an all-product click.
      int rank = position + 1;
      if (!FormCheckUtil.checkEmptyNull(ref)) {
        ref = ref + rank;
      }
      String event_name = "store_page_featured_product_click";

      // Refs rewritten by onCategorySelected, such as "a_store_12_", do not contain this prefix,
      // so those clicks keep the default event name.
      if(ref.contains("a_store_all_")){
        event_name = "store_page_all_product_click";
      }

      FirebaseAnalyticsManager.getInstance().logEvent(
              event_name,
              rank,isChecked,isSoldOut);

      AnalyticsControl.onMerchantCategoriedProductClicked(rank);

      // Forwards the click to mListener only when it is set.
      if (mListener != null) {
        mListener.onInteraction(position, productId, ref);
      }
    }

    private void showCategoryDropDown () {
      // isCategorySpinnerDropDownShown changes only when the transition completes, in the listener
      // set up in onViewCreated.
      filterDropDownMotionLayout.transitionToEnd();
    }


    private void hideCategoryDropDown () {
      filterDropDownMotionLayout.transitionToStart();
    }

    @Override
    public void onCategorySelected ( int selectedPosition, String categoryName, int categoryId){
      this.selectedPosition = selectedPosition;
      mCategoryId = String.valueOf(categoryId);
      categoryAdapter.setSelectionPosition(this.selectedPosition);
      FirebaseAnalyticsManager.getInstance().logMerchantCategoryItemSelectedEvent(categoryId);
      AnalyticsControl.logMerchantCategoryItemSelectedEvent(categoryId == 0 ? "all" : String.valueOf(categoryId));

      String ref = "a_store_all_";
      // Id 0 keeps "a_store_all_"; any other id gives "a_store_<id>_", for example "a_store_12_".
      // Inside this branch cat is always the id text.
      if (categoryId != 0) {
        String cat = categoryId == 0 ? "all" : String.valueOf(categoryId);
        ref = ref.replace("all",cat);
      }
      mMerchantAdapter.updateRef(ref);
      hideCategoryDropDown();
      filterSpinnerTextView.setSelected(selectedPosition >= 0);
      filterSpinnerTextView.setText(categoryName);


      // Re-arms all three one-shot tracking sends for the new category's first page.
      isFirstLogAdWordRemarketingTag = true;
      isFirstLogCriteoTag = true;
      isFirstLogFacebook = true;

      //Refresh List by New Category Criteria
      mCurrentPage = 1;
      APIRequest.doGetMerchantProductList(
              mApplicationContext,
              1,//this is first page,
              mMerchantId,
              String.valueOf(categoryId),
              response -> {
                if (!JsonParserUtil.isSuccess(response)) {
                  return;
                }

                if (mAllProductsList == null) {
                  mAllProductsList = new ArrayList<>();
                }

                mAllProductsList.clear();
                ArrayList<ProductList> productLists = new ArrayList<>(JsonParserUtil.parseProductList(response));
                doSetProductListCheckedIfIsFavorite(productLists);
                mAllProductsList.addAll(productLists);
                // Only the main-list flag is set here; the focus and hot-sale flags keep their
                // earlier values, so the re-armed sends can run on this response.
                isProductQueryComplete = true;
                doLogGoogleConversion();
                if (isFirstLogCriteoTag) {
                  doLogCriteoTag();
                }
                if (isFirstLogFacebook) {
                  doLogFacebook();
                }

                if (mMerchantAdapter != null) {
                  // 產生 && 塞入 EmptyClass
                  if(minItemCount > mAllProductsList.size()){
                    int tmpSumWillAdd = minItemCount - mAllProductsList.size();
                    for (int i = 0; i < tmpSumWillAdd; i++) {
                      ProductList tmpEmptyProduct = new ProductList();
                      tmpEmptyProduct.isEmptyItem = true;
                      mAllProductsList.add(tmpEmptyProduct);
                    }
                  } else {
                    for (int i = 0, n = mAllProductsList.size(); i < n; i++) {
                      ProductList tmpProduct = mAllProductsList.get(i);
                      tmpProduct.isEmptyItem = false;
                    }
                  }
                  //塞入正常資料
                  mMerchantAdapter.setItems(mAllProductsList);
                  mMerchantAdapter.notifyDataSetChanged();
                  mMerchantAdapter.setLoaded();
                }

                JSONObject info = response.optJSONObject("info");
                if (info != null) {
                  mMaxPage = info.optInt("total_pages");
                }
                //Scroll to Top of Product List
                scrollToTopOfMerchantProductList();
              },
              this);
    }

    private void doSetProductListCheckedIfIsFavorite (ArrayList<ProductList> productLists){
      // Marks each product as checked when a matching Favorite row exists in Realm.
      for (ProductList productList : productLists) {
        productList.isCheck = doGetFavoriteByDisplayId(productList.display_id);
      }
    }

    private void scrollToTopOfMerchantProductList () {
      mRecyclerView.smoothScrollToPosition(1);
    }

    @Override
    public void onRvItemHeightChanged ( int height){

      // dp
      float spaceInDp = 56;
      float categoryInDp = 38;

      // calculate best value
      float space = ScreenUtil.convertDpToPixel(spaceInDp, mApplicationContext);
      float category = ScreenUtil.convertDpToPixel(categoryInDp, mApplicationContext);

      int elapsedHeight = ScreenUtil.monitorSize(getActivity()).heightPixels;
      float availableHeight = elapsedHeight - (category + space);

      int columnCount = 2; // 2 columns
      int rowCount = (int) Math.ceil(availableHeight / height);

      minItemCount = rowCount * columnCount;
    }

    @Override
    public void onCreateOptionsMenu (Menu menu, MenuInflater inflater){
      // Inflate the menu; this adds items to the action bar if it is present.
      inflater.inflate(R.menu.menu_home_white_icon, menu);
      super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public void onHotSaleProductClicked(int position, String productId) {
      // Converted to a 1-based rank before the empty-id check; the detail ref becomes
      // "a_store_hot_<rank>".
      position += 1;
      if (FormCheckUtil.checkEmptyNull(productId)) {
        return;
      }

      IntentUtil.launchProductDetailActivity(mContext, productId,
              "a_store_hot_" + position, true, 7, 10);
      AnalyticsControl.onMerchantHotSaleClicked(position);
      FirebaseAnalyticsManager.getInstance().onMerchantHotSaleClicked(position);
    }

    private void onMerchantSubscribeRespReceived(Boolean isYouSubscribeThis) {
      // Only a true result changes the button background; false leaves its current look.
      if (isYouSubscribeThis) {
        merchantFollowButton.setBackground(getResources().getDrawable(R.drawable.bg_white_rect_circle_btn));
      }
    }

    /**
     * Hosts must implement this; both onAttach overloads enforce it.
     */
    public interface MerchantAboutFragmentCallback {
      void onTapAdvert(Adverts adv);
    }

  }
