/*
 * Shows one product's header (icon, name, store, rating) above a paged list of its tickets, with a
 * text box where a logged-in user can send a new ticket. onCreate reads the product id and starts
 * two separate requests: the product request fills the header, and ticket pages come back through
 * this activity's own onResponse and onErrorResponse. The paging fields mCurrentPage, mMaxPage and
 * mReviewsList are shared by onLoadMore, onResponse and onErrorResponse. EventBus events for login
 * and adult settings update the header while the screen is visible.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.content.Intent;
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.irecyclerview.IRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.ProductTicketAdapter;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.listener.CheckAdultEvent;
import com.fensavel.pinecone.listener.LoginEvent;
import com.fensavel.pinecone.listener.OnLoadMoreListener;
import com.fensavel.pinecone.model.Product;
import com.fensavel.pinecone.model.ProductTicket;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ProductTicketActivity extends BaseActivity implements Response.Listener<JSONObject>, Response.ErrorListener, OnLoadMoreListener, ProductTicketAdapter.OnAdapterInteractionListener {
    private final String TAG = ProductTicketActivity.class.getName();

    private Context mContext;
    private Context mApplicationContext;

    private String mProductId;

    private IRecyclerView mRecyclerView;

    private View mLoading;

    private View mRecyclerViewHeader;
    private View mRecyclerViewFooterLoading;
    private View mLoginBtn;
    private View mCreateTicketBtn;

    private View mLoginLayout;
    private View mNotLoginLayout;

    private View mProductItem;
    private AppCompatImageView mProductIcon;
    private TextView mProductNameText;
    private TextView mMerchantNameText;
    private TextView mRatingAvgText;
    private TextView mRatingCountText;
    private RatingBar mRatingBar;

    private EditText mDetailView;

    private String mStoreName;

    private ProductTicketAdapter mAdapter;

    private int mTrackingList = 0;
    private int mTrackingSource = 0;

    private int mRatingCount = 0;

    private boolean isLogin = false;

    /**
     * Last ticket page requested. Page 1 is loaded in onCreate, onLoadMore increments this before
     * each request, and onErrorResponse decrements it after a failure.
     */
    private int mCurrentPage = 1;
    /**
     * Taken from "total_pages" in the latest ticket response; onLoadMore stops once mCurrentPage
     * reaches it, or when it is -1.
     */
    private int mMaxPage = 1;

    private View mNoMoreFooter;

    /**
     * Holds the tickets from every page loaded so far; the whole list is handed to the adapter
     * after each page.
     */
    private ArrayList<ProductTicket> mReviewsList = new ArrayList<>();

    private Product mProduct;

    private FloatingActionButton mMoveTop;

    private String mDetail;
    /**
     * Set only while logged in; onTicketReply compares it with a post id.
     */
    private String mUserId;

    private boolean mIsAdultEnable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_ticket);
        setTrackingTag(getString(R.string.ga_product_ticket));

        mContext = this;
        mApplicationContext = getApplicationContext();

        Intent intent = getIntent();
        if (intent != null) {
            mProductId = intent.getStringExtra("product_id");
        }

        // Both flags are read once here; later changes arrive through the two onEvent handlers.
        isLogin = PineCone.getInstance(mApplicationContext).getUserLogin();
        mIsAdultEnable = PineCone.getInstance(mApplicationContext).getAdultEnable();

        if (isLogin) {
            mUserId = getUserID();
        }

        setupViews();

        // The two requests run independently. The header stays hidden until the product arrives,
        // while tickets can appear before it.
        doGetProduct();
        doGetTickets(mCurrentPage);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the user is logged out, onStart has already registered, so the isRegistered check
        // prevents a second registration.
        if (EventBus.getDefault() != null && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        AnalyticsControl.logAdWordEvent(mApplicationContext, "other", "", "");
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CheckAdultEvent event) {
        // Acts only when the event differs from the cached flag, and then takes the value from the
        // PineCone singleton rather than from the event.
        if (event.isAdult() != mIsAdultEnable) {
            mIsAdultEnable = PineCone.getInstance(mApplicationContext).getAdultEnable();
            updateProductIcon();
        }
    }

    private void setupViews() {
        setToolbar(R.string.title_activity_product_ticket);
        updateToolbar();

        mLoading = findViewById(R.id.loading_layout);

        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setFocusable(false);

        mRecyclerViewHeader = getLayoutInflater().inflate(R.layout.item_header_product_info, null);
        setupHeaderView(mRecyclerViewHeader);

        mRecyclerViewFooterLoading = getLayoutInflater().inflate(R.layout.item_progress, null);

        mNoMoreFooter = getLayoutInflater().inflate(R.layout.item_no_more_result, null);
        TextView bottomText = mNoMoreFooter.findViewById(R.id.empty_text);
        bottomText.setText("");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new ProductTicketAdapter(mContext, mRecyclerView, this, true);
        mRecyclerView.setIAdapter(mAdapter);

        mRecyclerView.addHeaderView(mRecyclerViewHeader);
        // Kept hidden until updateProductInfo has product data to show.
        mRecyclerView.getHeaderContainer().setVisibility(View.GONE);

        mRecyclerView.setLoadMoreFooterView(mRecyclerViewFooterLoading);
        // The load-more spinner appears only while onLoadMore is fetching a page.
        mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
        mRecyclerView.addFooterView(mNoMoreFooter);

        mRecyclerView.setNestedScrollingEnabled(false);
        mNoMoreFooter.setVisibility(View.GONE);

        mAdapter.setOnLoadMoreListener(this);

    }

    private void setupHeaderView(View v) {
        mDetailView = v.findViewById(R.id.detail);
        mDetailView.clearFocus();
        mDetailView.setFocusable(true);
        mDetailView.setFocusableInTouchMode(true);
        // Limits the ticket text to 500 characters.
        mDetailView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        mDetailView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher is attached before mCreateTicketBtn is looked up further down, so
                // text changes in that window must be ignored.
                if (mCreateTicketBtn == null) {
                    return;

                }

                // Enables the send button only while the box has text; createTicket still checks
                // the text again before sending.
                if (s.length() > 0) {
                    mCreateTicketBtn.setEnabled(true);

                } else {
                    mCreateTicketBtn.setEnabled(false);
                }

            }


            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        mProductItem = v.findViewById(R.id.product_item);
        mProductIcon = v.findViewById(R.id.productIcon);
        mProductNameText = v.findViewById(R.id.productName);
        mMerchantNameText = v.findViewById(R.id.merchantName);
        mRatingAvgText = v.findViewById(R.id.ratingText);
        mRatingCountText = v.findViewById(R.id.reviewCountText);
        mRatingBar = v.findViewById(R.id.ratingbar);

        mCreateTicketBtn = v.findViewById(R.id.createTicket);
        mCreateTicketBtn.setEnabled(false);
        mCreateTicketBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createTicket();

            }

        });

        mLoginBtn = v.findViewById(R.id.login);
        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Clears any sticky LoginEvent so that a stale one is not delivered again when
                    // this activity registers. Any exception from the removal is ignored.
                    EventBus.getDefault().removeStickyEvent(LoginEvent.class);

                } catch (Exception e) {
                }
                IntentUtil.launchLoginActivity(mContext);

            }

        });

        mLoginLayout = v.findViewById(R.id.loginLayout);
        mNotLoginLayout = v.findViewById(R.id.notLoginLayout);

        // Uses the login state read in onCreate; onEvent(LoginEvent) switches the layout later.
        updateLoginLayout(isLogin);
    }

    private void doGetProduct() {
        APIRequest.doGetProduct(mApplicationContext, mProductId, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A failed product lookup shows the server's "msg" and leaves the screen.
                if (!JsonParserUtil.isSuccess(response)) {
                    ToastUtil.showWarningToast(mContext, response.optString("msg"));
                    onBackPressed();
                    return;
                }

                if (!isDestroy()) {
                    // The header is filled only if the activity still exists when the response
                    // arrives.
                    mProduct = JsonParserUtil.parseProduct(response);
                    updateProductInfo();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isDestroy()) {
                    ToastUtil.showWarningToast(mContext, error.getLocalizedMessage());
                    onBackPressed();
                }
            }
        });
    }

    private void updateProductIcon() {
        // Skips loading when there is no product or no small image URL; ResUtil receives both the
        // product's adult flag and the user's adult setting.
        if (!isDestroy() && mProduct != null && !FormCheckUtil.checkEmptyNull(mProduct.main_image_url_small)) {
            ResUtil.loadProductImage(mProductIcon, Uri.parse(mProduct.main_image_url_small),
                    mProduct.is_adult, mIsAdultEnable);
        }
    }

    private void updateProductInfo() {
        // A product that could not be parsed closes the screen.
        if (mProduct == null) {
            onBackPressed();
            return;
        }

        updateProductIcon();

        mProductNameText.setText(mProduct.product_name);

        mStoreName = mProduct.store_name;
        mMerchantNameText.setText(mStoreName);
        mProductItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.launchProductDetailActivity(mContext, mProduct.display_id, "", true,
                        28, 32);

            }

        });

        // rating_count is a string. "0" or a non-numeric value hides the count; "12" is shown as
        // "(12" + label + ")".
        try {
            if (Integer.valueOf(mProduct.rating_count) == 0) {
                mRatingCountText.setVisibility(View.GONE);

            } else {
                mRatingCountText.setText("(" + mProduct.rating_count + getString(R.string.label_review_count) + ")");
                mRatingCountText.setVisibility(View.VISIBLE);
            }

        } catch (NumberFormatException e) {
            mRatingCountText.setVisibility(View.GONE);
        }

        // An empty average gives a zero-star bar and hides the text; otherwise ResUtil maps the
        // average string to the bar's value.
        if (FormCheckUtil.checkEmptyNull(mProduct.rating_avg)) {
            mRatingBar.setRating(0f);
            mRatingAvgText.setText("");
            mRatingAvgText.setVisibility(View.GONE);

        } else {
            mRatingBar.setRating(ResUtil.getNormalizeRating(mProduct.rating_avg));
            mRatingAvgText.setText(mProduct.rating_avg);
            mRatingAvgText.setVisibility(View.VISIBLE);
        }

        mRecyclerView.getHeaderContainer().setVisibility(View.VISIBLE);

        if (mAdapter != null) {
            // Passes the product's adult flag to the adapter.
            mAdapter.setIsProductAdult(mProduct.is_adult);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_home, menu);

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // menu_home is shared with other screens; the share action is hidden here.
        MenuItem actionShare = menu.findItem(R.id.action_share);
        if (actionShare != null) {
            actionShare.setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onStop() {
        // Unregistering here pairs with the registration in onStart or onResume, so events only
        // reach a started activity.
        if (EventBus.getDefault().isRegistered(ProductTicketActivity.this)) {
            EventBus.getDefault().unregister(ProductTicketActivity.this);
        }
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs before onResume. When the user is logged out, registration happens here and
        // the check in onResume skips it.
        if (!isLogin) {
            EventBus.getDefault().register(ProductTicketActivity.this);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        // Reacts only to a change from logged out to logged in; the stored flag is re-read from
        // the PineCone singleton.
        if (event.isLogin() && !isLogin) {
            isLogin = PineCone.getInstance(mApplicationContext).getUserLogin();
            updateLoginLayout(event.isLogin());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        int id = item.getItemId();

        switch (id) {
            case R.id.action_home:
                trackingEvent(getString(R.string.ga_product_ticket), getString(R.string.ga_click), getString(R.string.ga_click_home));

                IntentUtil.launchProductListActivity(this, "a_header_home");
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                // Opens the product list and closes the other activities, so home replaces the
                // whole stack.
                closeAllActivities();
                break;

        }

        // Reports every menu item as handled, including ids this switch does not match.
        return true;
    }

    @Override
    public void onBackPressed() {
        // When this screen is the task root, or mTrackingList is 1 or 2, a product list is opened
        // so that going back leads somewhere in the app.
        if (mTrackingList == 1
                || mTrackingList == 2
                || isTaskRoot()) {

            IntentUtil.launchProductListActivity(this);
        }

        hideKeypad();
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish uses a fade, including those from onBackPressed and from a sent ticket.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private void showLoading(boolean isLoading) {
        if (mLoading == null) {
            return;
        }

        mLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        showLoading(false);
        mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
        // Undoes the increment from onLoadMore so the next scroll requests the same page again.
        // For example, a failure on page 3 sets this to 2, and the next load asks for 3 again. The
        // value never goes below 1.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
        if (mAdapter != null) {
            // Lets the adapter trigger onLoadMore again.
            mAdapter.setLoaded();
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        // A response marked as unsuccessful clears the spinners and unlocks the adapter but leaves
        // the page counter as it is.
        if (!JsonParserUtil.isSuccess(response)) {
            showLoading(false);
            mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
            if (mAdapter != null) {
                mAdapter.setLoaded();
            }
            return;
        }

        mRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);

        if (mReviewsList == null) {
            mReviewsList = new ArrayList<>();
        }

        // The size before appending gives the number of new rows. With 20 tickets held and 10
        // parsed, ten items are reported as inserted, starting at the adapter's old item count.
        int previousSize = mReviewsList.size();
        mReviewsList.addAll(JsonParserUtil.parseProductTicket(response));

        JSONObject json = response.optJSONObject("info");
        // optInt returns 0 when "total_pages" is missing, so onLoadMore then treats the list as
        // complete.
        mMaxPage = json.optInt("total_pages");

        if (mAdapter != null) {
            int oldItemCount = mAdapter.getItemCount();

            mAdapter.setItems(mReviewsList);
            mAdapter.notifyItemRangeInserted(oldItemCount, mReviewsList.size() - previousSize);

            mAdapter.setLoaded();
        }

        showLoading(false);
    }

    @Override
    public void onLoadMore() {
        // For example, with mCurrentPage 2 and mMaxPage 2, no request is made and the "no more"
        // footer is shown.
        if (mMaxPage == -1 || mCurrentPage >= mMaxPage) {
            if (mNoMoreFooter != null) {
                mNoMoreFooter.setVisibility(View.VISIBLE);
            }

            return;
        }

        if (mNoMoreFooter != null) {
            mNoMoreFooter.setVisibility(View.GONE);
        }

        // The page is incremented before the request; onErrorResponse undoes this if the request
        // fails.
        mCurrentPage ++;

        if (mRecyclerView != null) {
            mRecyclerView.getLoadMoreFooterView().setVisibility(View.VISIBLE);
        }

        // The fetch runs 300 ms later and reads mCurrentPage at that time.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                doGetTickets(mCurrentPage);
            }
        }, 300);
    }

    private void doGetTickets(int page) {
        // Ticket pages go to this activity's own onResponse and onErrorResponse.
        APIRequest.doGetProductTicketList(mApplicationContext, page, mProductId, this, this);
    }

    private void updateLoginLayout(boolean isLogin) {
        if (mLoginLayout == null || mNotLoginLayout == null) {
            return;
        }

        if (isLogin) {
            mLoginLayout.setVisibility(View.VISIBLE);
            mNotLoginLayout.setVisibility(View.GONE);
            // Gets the user id once the user is logged in, so that onTicketReply can work.
            mUserId = getUserID();

        } else {
            mLoginLayout.setVisibility(View.GONE);
            mNotLoginLayout.setVisibility(View.VISIBLE);

        }
    }

    private void createTicket() {
        // Clears any earlier error before checking the text again.
        mDetailView.setError(null);

        mDetail = mDetailView.getText().toString();

        if (FormCheckUtil.checkEmptyNull(mDetail)) {
            mDetailView.requestFocus();
            mDetailView.setError(getString(R.string.warming_not_filled_question));
            return;
        }

        // Disabled while the request is in flight to stop duplicate tickets; each failure path
        // turns it back on.
        mCreateTicketBtn.setEnabled(false);

        if (!isDestroy()) {
            DialogUtil.showProgressDialog(mContext, getSupportFragmentManager(), null, getString(R.string.label_sending_ticket));
        }

        APIRequest.doCreateProductTicket(mApplicationContext, mProductId, mDetail, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (!isDestroy()) {
                    DialogUtil.hideProgressDialog(getSupportFragmentManager());
                }

                if (!JsonParserUtil.isSuccess(response)) {
                    ToastUtil.showWarningToast(mContext, response.optString("msg"));
                    mCreateTicketBtn.setEnabled(true);
                    return;
                }

                // On success, opens the merchant message screen with the store name from the
                // product header and closes this screen.
                IntentUtil.launchMessageSendActivity(mContext, "", "merchant", mStoreName,
                        mProductId, false);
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
    public void onTicketReply(long postId, long replyId, int type) {
        if (mUserId == null) {
            return;
        }

        // Only when postId equals the user id and type is 0 is the reply marked read. The response
        // is ignored and no error listener is set.
        if (mUserId.equals(String.valueOf(postId)) && type == 0) {
            APIRequest.doReadTicketReply(mApplicationContext, String.valueOf(replyId), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                }
            }, null);
        }

    }

    @Override
    public void onClickPhoto(ArrayList<String> urls, int position) {
        // Opens the photo viewer at the tapped position.
        IntentUtil.launchProductPhoto(mContext, urls, position, false);
    }

}
