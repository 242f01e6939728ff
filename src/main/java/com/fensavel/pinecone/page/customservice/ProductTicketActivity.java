/*
 * Shows one product's ticket thread and lets a signed-in user post a new ticket about that
 * product. onCreate takes product_id from the intent, then requests the product details that fill
 * the list header and the first page of tickets. This activity is the listener for ticket pages:
 * it appends each page to mReviewsList and tells the adapter which rows were inserted. The
 * adapter's load-more callback advances mCurrentPage and requests the next page after a delay, and
 * any failure steps the counter back. The header switches between a logged-in layout and a login
 * prompt, and a shared-preferences live data reloads the product icon when the adult setting
 * changes.
 */
package com.fensavel.pinecone.page.customservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.irecyclerview.IRecyclerView;
import com.dradadex.projectx.utils.ExtensionKt;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.ProductTicketAdapter;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.listener.OnLoadMoreListener;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.KTSPBooleanLiveData;
import com.fensavel.pinecone.model.Product;
import com.fensavel.pinecone.model.ProductTicket;
import com.fensavel.pinecone.page.general.BaseActivity;
import com.fensavel.pinecone.page.general.PineCone;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.KTActivityNavigator;
import com.fensavel.pinecone.util.PconePersistentDbRepository;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.ToastUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class ProductTicketActivity extends BaseActivity implements
    Response.Listener<JSONObject>,
    Response.ErrorListener,
    OnLoadMoreListener,
    ProductTicketAdapter.OnAdapterInteractionListener {

    private final String TAG=ProductTicketActivity.class.getName();

    private Context mContext;
    private Context mApplicationContext;

    private View mLoading;

    private IRecyclerView mRecyclerView;
    private View mRecyclerViewHeader;
    private ProductTicketAdapter mAdapter;

    private View mRecyclerViewFooterLoading;
    private View mNoMoreFooter;

    private EditText mDetailView;
    private View mCreateTicketBtn;

    private View mLoginBtn;
    private View mLoginLayout;
    private View mNotLoginLayout;

    private View mProductItem;
    private AppCompatImageView mProductIcon;
    private TextView mProductNameText;
    private TextView mMerchantNameText;
    private RatingBar mRatingBar;
    private TextView mRatingAvgText;
    private TextView mRatingCountText;

    private boolean mIsLogin=false;
    private boolean mIsAdultEnable=false;
    private String mProductId;
    private String mUserId;
    /**
     * 1-based number of the last requested ticket page. It is raised before each next-page request
     * and lowered again if that request fails.
     */
    private int mCurrentPage=1;
    /**
     * Total page count from the last successful ticket response. A value of -1, or any value not
     * above mCurrentPage, makes onLoadMore show the no-more footer instead of requesting.
     */
    private int mMaxPage=1;
    /**
     * Holds every ticket loaded so far across all pages, and the whole list is handed to the
     * adapter after each page.
     */
    private ArrayList<ProductTicket> mReviewsList=new ArrayList<>();
    private String mDetail;
    private Product mProduct;
    /**
     * Copied from the loaded product and passed to the message-send screen once a ticket is
     * created.
     */
    private String mStoreName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_ticket);
        setTrackingTag(getString(R.string.ga_product_ticket));
        mContext=this;
        mApplicationContext=this.getApplicationContext();
        Intent intent=getIntent();
        // Without an intent, mProductId stays null and is still passed to every request below.
        if(intent!=null) {
            mProductId = intent.getStringExtra("product_id");
        }
        mIsLogin=PineCone.Companion.getInstance(mApplicationContext).getUserLogin();
        mIsAdultEnable=PconePersistentDbRepository.INSTANCE.getAdultEnable();
        if(mIsLogin) {
            // mUserId is set only when logged in; onTicketReply needs it to match replies, and
            // updateLoginLayout sets it after a later login.
            mUserId=getUserID();
        }
        // Views are set up first because the product and ticket responses write into the header,
        // adapter and footers created there.
        setupViews();
        doGetProduct();
        doGetTickets(mCurrentPage);
        initObservers();
    }

    private void initObservers() {
        SharedPreferences sharedPreferences = null;
        sharedPreferences = PconePersistentDbRepository.INSTANCE.getSharedPref(mContext,
            null);
        // The adult-setting observer is registered only when the repository returns a
        // SharedPreferences instance.
        if (sharedPreferences != null) {
            KTSPBooleanLiveData ktspBooleanLiveData = new KTSPBooleanLiveData(
                sharedPreferences,
                "user_is_adult",
                false);
            ktspBooleanLiveData.observe(this, aBooleanFromPref -> {
                // The icon reloads only when the stored value differs from the cached flag. The
                // flag is re-read from the repository rather than taken from the emitted value.
                if (aBooleanFromPref.booleanValue() != mIsAdultEnable) {
                    mIsAdultEnable = PconePersistentDbRepository.INSTANCE.getAdultEnable();
                    updateProductIcon();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsControl.logAdWordEvent(mApplicationContext,"other","","");
    }

    private void setupViews() {

        // init Toolbar
        setToolbar(R.string.title_activity_product_ticket);
        updateToolbar();

        // loading View
        mLoading=findViewById(R.id.loading);

        // Recycler View
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setFocusable(false);
        // The header is inflated without a parent and attached through addHeaderView. Its
        // container stays hidden until updateProductInfo has filled it.
        mRecyclerViewHeader=getLayoutInflater().inflate(R.layout.item_header_product_info,null);
        setupHeaderView(mRecyclerViewHeader);
        mRecyclerViewFooterLoading=getLayoutInflater().inflate(R.layout.item_progress,null);
        mNoMoreFooter=getLayoutInflater().inflate(R.layout.item_no_more_result,null);
        TextView emptyText=mNoMoreFooter.findViewById(R.id.empty_text);
        // The no-more footer's empty-text label is cleared, so only the footer's remaining content
        // shows.
        emptyText.setText("");
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        DefaultItemAnimator itemAnimator=new DefaultItemAnimator();
        mRecyclerView.setItemAnimator(itemAnimator);
        mAdapter=new ProductTicketAdapter(mContext,mRecyclerView,this,true);
        mRecyclerView.setIAdapter(mAdapter);

        mRecyclerView.addHeaderView(mRecyclerViewHeader);
        mRecyclerView.getHeaderContainer().setVisibility(View.GONE);

        mRecyclerView.setLoadMoreFooterView(mRecyclerViewFooterLoading);
        // Shown only while a next-page request is pending, and hidden again when the page arrives
        // or fails.
        mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);

        mRecyclerView.addFooterView(mNoMoreFooter);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The no-more footer stays hidden until onLoadMore finds that no pages remain.
        mNoMoreFooter.setVisibility(View.GONE);

        mAdapter.setOnLoadMoreListener(this);

        // Back Pressed
        getOnBackPressedDispatcher().addCallback(this,new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // When this is the only activity in its task, home is launched in a fresh cleared
                // task before finishing, so leaving does not end on an empty task.
                if(isTaskRoot()) {
                    KTActivityNavigator.launchXHomeActivity(mContext, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                hideKeypad();
                finish();
            }
        });
    }

    private void setupHeaderView(View headerView) {
        mDetailView = headerView.findViewById(R.id.detail);
        mDetailView.clearFocus();
        mDetailView.setFocusable(true);
        mDetailView.setFocusableInTouchMode(true);
        // Question text is capped at 500 characters.
        mDetailView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        mDetailView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // mCreateTicketBtn is assigned further down in this method, so the guard covers a
                // text change that arrives before it exists.
                if (mCreateTicketBtn == null)
                    return;
                // The create button is enabled only while the editor holds at least one character.
                mCreateTicketBtn.setEnabled(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // product info
        mProductItem=headerView.findViewById(R.id.product_item);
        mProductIcon=headerView.findViewById(R.id.productIcon);
        mProductNameText=headerView.findViewById(R.id.productName);
        mMerchantNameText=headerView.findViewById(R.id.merchantName);
        mRatingAvgText=headerView.findViewById(R.id.ratingText);
        mRatingCountText=headerView.findViewById(R.id.ratingCount);
        mRatingBar=headerView.findViewById(R.id.ratingBar);

        // create ticket
        mCreateTicketBtn = headerView.findViewById(R.id.createTicket);
        // The button starts disabled because the editor starts empty; the text watcher enables it.
        mCreateTicketBtn.setEnabled(false);
        mCreateTicketBtn.setOnClickListener((view) -> createTicket());

        // login
        mLoginBtn = headerView.findViewById(R.id.login);
        mLoginBtn.setOnClickListener((view) -> KTActivityNavigator.launchLoginActivity(mContext,
            Constant.REQUEST_LOGIN));
        mLoginLayout = headerView.findViewById(R.id.loginLayout);
        mNotLoginLayout = headerView.findViewById(R.id.notLoginLayout);

        // The initial layout comes from the login state read in onCreate.
        updateLoginLayout(mIsLogin);
    }

    private void doGetProduct() {
        APIRequest.doGetProduct(mApplicationContext, mProductId, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // An unsuccessful product response shows the server message and closes the screen
                // through the back callback, because the page is unusable without a product.
                if (!JsonParserUtil.isSuccess(response)) {
                    ToastUtil.showWarningToast(mContext, response.optString("msg"));
                    getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                if (isDestroy())
                    return;
                mProduct = JsonParserUtil.parseProduct(response);
                updateProductInfo();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isDestroy())
                    return;
                ToastUtil.showWarningToast(mContext, error.getLocalizedMessage());
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }

    private void updateProductIcon() {
        if (isDestroy() || mProduct == null)
            return;
        // Without a small image URL, loading is skipped and the icon keeps whatever it already
        // shows.
        if (FormCheckUtil.checkEmptyNull(mProduct.main_image_url_small)) {
            return;
        }
        // Both the product's adult flag and the user's adult setting are passed in, so the loader
        // decides how the image is presented.
        ResUtil.loadProductImage(mProductIcon, Uri.parse(mProduct.main_image_url_small),
            mProduct.is_adult, mIsAdultEnable);
    }

    private void updateProductInfo() {
        // A null parse result closes the screen the same way a failed request does.
        if (mProduct == null) {
            getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        updateProductIcon();
        mProductNameText.setText(mProduct.product_name);
        mStoreName = mProduct.store_name;
        mMerchantNameText.setText(mProduct.store_name);
        mProductItem.setOnClickListener((view) -> {
            KTActivityNavigator.launchXProjItemActivity(mContext, mProduct.display_id, "",
                true);
        });

        try {
            // Example: rating_count "12" becomes "(12" + label + ")". "0" hides the text. A null
            // or non-numeric count throws NumberFormatException and also hides it.
            if (Integer.valueOf(mProduct.rating_count) == 0) {
                mRatingCountText.setVisibility(View.GONE);
            } else {
                mRatingCountText.setText("("+mProduct.rating_count+getString(R.string.label_review_count)+")");
                mRatingCountText.setVisibility(View.VISIBLE);
            }
        } catch (NumberFormatException e) {
            mRatingCountText.setVisibility(View.GONE);
        }

        if (FormCheckUtil.checkEmptyNull(mProduct.rating_avg)) {
            mRatingBar.setRating(0);
            mRatingAvgText.setText("");
            mRatingAvgText.setVisibility(View.GONE);
        } else {
            // The bar gets a normalized rating, while the text shows the raw average string.
            mRatingBar.setRating(ResUtil.getNormalizeRating(mProduct.rating_avg));
            mRatingAvgText.setText(mProduct.rating_avg);
            mRatingAvgText.setVisibility(View.VISIBLE);
        }

        // The header is revealed only here, once the product fields are filled.
        mRecyclerView.getHeaderContainer().setVisibility(View.VISIBLE);
        if (mAdapter == null) {
            return;
        }
        // The adapter is told whether the product is adult-rated.
        mAdapter.setIsProductAdult(mProduct.is_adult);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem share = menu.findItem(R.id.action_share);
        if (share != null) {
            // The shared home menu is inflated, but its share action is hidden on this screen.
            share.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        int id = item.getItemId();

        if (id == R.id.action_home) {
            trackingEvent(getString(R.string.ga_product_ticket), getString(R.string.ga_click),
                getString(R.string.ga_click_home));
            KTActivityNavigator.launchXHomeActivity(this,
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ExtensionKt.overrideOpenActivityTransition(this, R.anim.slide_in_left,
                R.anim.slide_out_right);
            closeAllActivities();
        }
        // Every menu item is reported as handled, not only the home action.
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        ExtensionKt.overrideOpenActivityTransition(this, R.anim.fade_in, R.anim.fade_out);
    }

    private void showLoading(boolean isVisible) {
        if (mLoading == null)
            return;
        mLoading.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        handleTicketsFailure();
    }

    /**
     * Used both for request errors and for unsuccessful responses. It hides the loading views,
     * steps mCurrentPage back so the next load-more asks for the same page again, and releases the
     * adapter's loading state so load-more can fire again. The counter never drops below 1.
     */
    private void handleTicketsFailure() {
        showLoading(false);
        if (mCurrentPage > 1)
            mCurrentPage--;
        if (mRecyclerView != null)
            mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
        if (mAdapter != null)
            mAdapter.setLoaded();
    }

    @Override
    public void onResponse(JSONObject response) {

        // On failure the loading views are hidden and mCurrentPage steps back to the last loaded
        // page.
        if(!JsonParserUtil.isSuccess(response)) {
            handleTicketsFailure();
            return;
        }


        // The response is successful here, so the pending-page footer is taken down before the new
        // rows are added.
        mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
        if(mReviewsList==null)
            mReviewsList=new ArrayList<>();

        int prevSize = mReviewsList.size();
        mReviewsList.addAll(JsonParserUtil.parseProductTicket(response));
        // If total_pages is missing, optInt gives 0, so the next onLoadMore treats the list as
        // complete.
        mMaxPage=response.optJSONObject("info").optInt("total_pages");

        if (mAdapter != null) {
            // Size taken before this page was added, so the inserted range starts after the existing rows.
            int curSize = prevSize;
            mAdapter.setItems(mReviewsList);
            // Example: 10 rows already shown and a page of 10 arriving gives
            // notifyItemRangeInserted(10, 10).
            mAdapter.notifyItemRangeInserted(curSize, mReviewsList.size() - curSize);
            mAdapter.setLoaded();
        }
        showLoading(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The layout is refreshed only when both the request code and the result code equal
        // REQUEST_LOGIN.
        if(requestCode==Constant.REQUEST_LOGIN && resultCode==Constant.REQUEST_LOGIN) {
            mIsLogin=PineCone.Companion.getInstance(mApplicationContext).getUserLogin();
            updateLoginLayout(mIsLogin);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLoadMore() {
        // Example: with page 2 of 3, the footer is hidden and page 3 is requested. At page 3 of 3,
        // the no-more footer is shown and nothing is requested.
        if(mMaxPage==-1 || mCurrentPage>=mMaxPage) {
            if(mNoMoreFooter!=null) {
                mNoMoreFooter.setVisibility(View.VISIBLE);
            }
            return;
        } else {
            if(mNoMoreFooter!=null) {
                mNoMoreFooter.setVisibility(View.GONE);
            }
        }
        mCurrentPage++;
        if(mRecyclerView!=null) {
            mRecyclerView.getLoadMoreFooterView().setVisibility(View.VISIBLE);
        }
        final Handler handler=new Handler();
        // The Handler is bound to the calling thread's looper. The lambda reads mCurrentPage when
        // it runs, not when it was posted.
        handler.postDelayed(()->doGetTickets(mCurrentPage),Constant.LOAD_MORE_DELAY_TIME);
    }

    private void doGetTickets(int page) {
        APIRequest.doGetProductTicketList(mApplicationContext,page,mProductId,this,this);
    }

    private void updateLoginLayout(boolean isLogin) {
        if (mLoginLayout == null || mNotLoginLayout == null)
            return;
        if (isLogin) {
            mLoginLayout.setVisibility(View.VISIBLE);
            mNotLoginLayout.setVisibility(View.GONE);
            // mUserId is refreshed here so that a login completed on this screen can be matched in
            // onTicketReply.
            mUserId=getUserID();
        } else {
            mLoginLayout.setVisibility(View.GONE);
            mNotLoginLayout.setVisibility(View.VISIBLE);
        }
    }

    private void createTicket() {
        mDetailView.setError(null);
        mDetail = mDetailView.getText().toString();
        if (FormCheckUtil.checkEmptyNull(mDetail)) {
            mDetailView.requestFocus();
            mDetailView.setError(getString(R.string.warming_not_filled_question));
            return;
        }
        // The button stays disabled while the request is in flight to stop duplicate submits. It
        // is re-enabled on failure or error, and on success the screen moves to the message-send
        // activity and finishes.
        mCreateTicketBtn.setEnabled(false);
        if (!isDestroy())
            DialogUtil.showProgressDialog(mContext, getSupportFragmentManager(), null,
                getString(R.string.label_sending_ticket));
        APIRequest.doCreateProductTicket(mApplicationContext, mProductId, mDetail, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (!isDestroy())
                    DialogUtil.hideProgressDialog(getSupportFragmentManager());
                if (!JsonParserUtil.isSuccess(response)) {
                    ToastUtil.showWarningToast(mContext, response.optString("msg"));
                    mCreateTicketBtn.setEnabled(true);
                    return;
                }
                KTActivityNavigator.launchMessageSendActivity(mContext, "",
                    "merchant",
                    mStoreName, mProductId, false);
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                DialogUtil.hideProgressDialog(getSupportFragmentManager());
                ToastUtil.showWarningToast(mContext, error.getLocalizedMessage());
                mCreateTicketBtn.setEnabled(true);
            }
        });
    }

    @Override
    public void onTicketReply(long userId, long ticketReplyId, int isRead) {

        if(mUserId==null)
            return;

        // A reply is marked read only when its user id matches the signed-in user and isRead is 0.
        // The response is ignored and no error listener is passed.
        if(mUserId.equals(String.valueOf(userId))&&isRead==0) {
            APIRequest.doReadTicketReply(mApplicationContext, String.valueOf(ticketReplyId), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                }
            }, null);
        }
    }

    @Override
    public void onClickPhoto(ArrayList<String> images, int currentPosition) {
        KTActivityNavigator.INSTANCE.launchProductPhoto(mContext,images,currentPosition,false);
    }

}
