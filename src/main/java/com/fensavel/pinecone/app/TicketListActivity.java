/*
 * Shows the support tickets for one order, with a header card for that order and buttons to open a
 * help page or raise a new ticket. onCreate reads the order and product details from the launching
 * Intent and builds the views. If the user is logged in, it loads the tickets and order info at
 * once; otherwise it opens the login screen and waits for a sticky LoginEvent delivered over
 * EventBus. Ticket lists arrive either through this activity's own Volley listener methods or
 * through an inline silent-refresh listener, and both hand the parsed list to the adapter.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.TicketsAdapter;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.listener.LoginEvent;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.Order;
import com.fensavel.pinecone.model.Ticket;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The activity is its own Volley success and error listener for the main ticket fetch, and its own
 * adapter and click callback.
 */
public class TicketListActivity extends BaseActivity implements Response.Listener<JSONObject>, Response.ErrorListener, TicketsAdapter.OnAdapterInteractionListener, View.OnClickListener {
    private final String TAG = TicketListActivity.class.getName();

    private Context mContext;
    private Context mApplicationContext;
    /**
     * Decides the EventBus registration in onStart; it becomes true either in onCreate or when a
     * successful LoginEvent arrives.
     */
    private boolean mIsLogin = false;

    private String mOrderId;
    private String mMerchantName;
    private String mProductName;
    private String mProductIcon;
    private int mProductCount;
    /**
     * When this is 1 or 2, back navigation opens the product list before finishing.
     */
    private int mTrackingList = 0;

    private int mTrackingSource = 0;

    /**
     * Holds the id of the ticket whose reply screen was last opened; a non-empty value tells
     * onResume to refresh the list once.
     */
    private String mTicketId; // Update ticket list.

    private RecyclerView mRecyclerView;
    private View mRelativeOrder;
    private View mViewDetail;

    private TextView mOrderIdView;
    private TextView mMerchantView;
    private TextView mProductView;
    private AppCompatImageView mIcon;
    private View mLoading;
    private View mAnswerType;
    private View mCreateTicket;
    private TicketsAdapter mAdapter;

    private ArrayList<Ticket> mTicketList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            mOrderId = intent.getStringExtra("order_id");
            mProductIcon = intent.getStringExtra("product_image");
            mProductName = intent.getStringExtra("product_name");
            mMerchantName = intent.getStringExtra("merchant_name");
            // Missing int extras fall back to 0, so the back-navigation rule only applies when a
            // caller sets tracking_list.
            mProductCount = intent.getIntExtra("products_count", 0);
            mTrackingList = intent.getIntExtra("tracking_list", 0);
            mTrackingSource = intent.getIntExtra("tracking_source", 0);
        }
        mContext = this;
        mApplicationContext = getApplicationContext();
        setTrackingTag(getString(R.string.ga_ticket_list));
        setContentView(R.layout.activity_ticket_list);
        setupViews();
        // The assignment inside the condition stores the login state in mIsLogin, which onStart
        // reads next to decide whether to listen for login.
        if (mIsLogin = PineCone.getInstance(mApplicationContext).getUserLogin()) {
            doGetTicketList();
            doGetOrderInfo();
        } else {
            try {
                // Clears any leftover sticky LoginEvent, so the registration in onStart does not
                // at once replay a stale result instead of waiting for this login attempt.
                EventBus.getDefault().removeStickyEvent(LoginEvent.class);
            } catch (Exception ignore) {
            }
            IntentUtil.launchLoginActivity(mContext);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsControl.logAdWordEvent(mApplicationContext, "other", "", "");
        // Runs on return from a ticket's reply screen, reloading quietly without the spinner;
        // clearing the id keeps later resumes from reloading again.
        if (!TextUtils.isEmpty(mTicketId)) {
            doGetNewTicketList();
            mTicketId = "";
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        // Because the event is sticky, it is also delivered right after registration if one was
        // already posted; a failed login, or an event while already logged in, closes the screen.
        if (event.isLogin() && !mIsLogin) {
            mIsLogin = PineCone.getInstance(mApplicationContext).getUserLogin();
            doGetTicketList();
            doGetOrderInfo();
        } else {
            onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        // Pairs with the registration in onStart so the subscriber is not registered twice when
        // the activity starts again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!mIsLogin) {
            EventBus.getDefault().register(this);
        }
    }

    private void setupViews() {
        setToolbar(R.string.title_activity_ticket_list);
        updateToolbar();
        mRecyclerView = findViewById(com.dradadex.projectx.R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TicketsAdapter(mContext, this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        mRelativeOrder = findViewById(R.id.relativeOrder);
        mViewDetail = findViewById(R.id.relativeDetail);
        mViewDetail.setVisibility(View.GONE);
        mOrderIdView = findViewById(R.id.textOrderId);
        mIcon = findViewById(R.id.imageIcon);
        mMerchantView = findViewById(R.id.textMerchant);
        mProductView = findViewById(R.id.textProduct);
        mLoading = findViewById(R.id.pb_progress);
        mAnswerType = findViewById(R.id.answerType);
        // The view's own id is stored as its tag, and onClick dispatches by comparing tags with
        // these ids.
        mAnswerType.setTag(R.id.answerType);
        mAnswerType.setOnClickListener(this);
        mCreateTicket = findViewById(R.id.createTicket);
        mCreateTicket.setTag(R.id.createTicket);
        mCreateTicket.setOnClickListener(this);
    }

    private void doGetTicketList() {
        showLoading();
        // A false return means no request was sent, so no callback will ever hide the spinner; it
        // is hidden here instead.
        if (!APIRequest.doGetTicketList(mApplicationContext, mOrderId, TicketListActivity.this, TicketListActivity.this)) {
            hideLoading();
        }
    }

    private void doGetNewTicketList() {
        // Passing a null error listener means a failed refresh does nothing and the current list
        // stays on screen; unlike onResponse, a failure response does not close the screen.
        APIRequest.doGetTicketList(mApplicationContext, mOrderId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (!JsonParserUtil.isSuccess(response)) {
                    return;
                }
                if (mTicketList == null) {
                    mTicketList = new ArrayList<>();
                }
                // Empties the old list object before the field is pointed at the newly parsed
                // list.
                mTicketList.clear();
                mTicketList = JsonParserUtil.parseTicketList(response);
                if (mAdapter != null && !isDestroy()) {
                    mAdapter.setData(mTicketList);
                }
                hideLoading();
            }
        }, null);
    }

    private void doGetOrderInfo() {
        // The header is shown straight from the Intent only when icon, product name and merchant
        // are all non-empty; if any one is missing, the order is fetched to fill all four fields.
        if (!(TextUtils.isEmpty(mProductIcon) || TextUtils.isEmpty(mProductName)
                || TextUtils.isEmpty(mMerchantName))) {
            updateOrderInfo();
        } else if (!APIRequest.doGetOrder(mApplicationContext, mOrderId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (!JsonParserUtil.isSuccess(response)) {
                    return;
                }
                Order order = JsonParserUtil.parseOrderModel(response);
                if (order != null) {
                    mProductIcon = order.product_image;
                    mProductName = order.product_name;
                    mMerchantName = order.merchant_title;
                    mProductCount = order.products_count;
                    updateOrderInfo();
                }
            }
        }, null)) {
            // Reached only when the order request could not be sent.
            hideLoading();
        }
    }

    private void hideLoading() {
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
    }

    private void showLoading() {
        if (mLoading != null) {
            mLoading.setVisibility(View.VISIBLE);
        }
    }

    private void updateOrderInfo() {
        // Leaves the header untouched if the activity is gone or there is no order id to show.
        if (isDestroy()) {
            return;
        }
        if (TextUtils.isEmpty(mOrderId)) {
            return;
        }
        if (!isDestroy() && mProductIcon != null) {
            ResUtil.loadProductImage(mIcon, Uri.parse(mProductIcon), false, false);
        }
        mOrderIdView.setText(ResUtil.getStringWithOrderSymbol(this, mOrderId));
        mMerchantView.setText(mMerchantName);
        mProductView.setText(mProductName);
        mRelativeOrder.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(JSONObject response) {
        if (!JsonParserUtil.isSuccess(response)) {
            // An unsuccessful reply shows the server's "msg" text and leaves the screen, with the
            // same back routing as a user press.
            String msg = response.optString("msg");
            ToastUtil.showWarningToast(mContext, msg);
            onBackPressed();
            return;
        }
        if (mTicketList == null) {
            mTicketList = new ArrayList<>();
        }
        mTicketList.clear();
        mTicketList = JsonParserUtil.parseTicketList(response);
        // The create-ticket button is shown only when at least one ticket came back; with zero
        // tickets it stays hidden.
        mCreateTicket.setVisibility((mTicketList.size() > 0) ? View.VISIBLE : View.GONE);
        if (mAdapter != null && !isDestroy()) {
            mAdapter.setData(mTicketList);
        }
        hideLoading();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Network errors only stop the spinner; the previous list and the create-ticket button
        // stay as they were.
        hideLoading();
    }

    @Override
    public void launchCS() {
        // Without an order id, support opens under the "other" category with blank product fields;
        // otherwise it receives this order's details under "order".
        if (TextUtils.isEmpty(mOrderId)) {
            IntentUtil.launchContactCSActivity(this, "", "", "", "", "",
                    0, "other", 24, 28);
        } else {
            IntentUtil.launchContactCSActivity(this, mOrderId, "", mProductIcon, mProductName, mMerchantName,
                    0, "order", 24, 28);
        }
        // The contact screen replaces this one rather than stacking on top of it.
        finish();
    }

    @Override
    public void onViewQARecord(String ticketId) {
        mTicketId = ticketId;
        // The id is kept first so onResume can refresh the list after the reply screen closes.
        IntentUtil.launchTicketReplyActivity(this, ticketId, 24, 28);
    }

    @Override
    public void onBackPressed() {
        // If this is the only activity in its task, or a caller flagged tracking 1 or 2, the
        // product list is opened so the user has a screen to land on.
        if (mTrackingList == 1 || mTrackingList == 2 || isTaskRoot()) {
            IntentUtil.launchProductListActivity(mContext);
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so every exit path, including onBackPressed and launchCS,
        // uses the fade transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload the list after returning successfully from the contact screen
        if (requestCode == Constant.REQUEST_CREATE_TICKET && resultCode == RESULT_OK) {
            // Uses the full fetch with the spinner, which also updates the create-ticket button.
            doGetTicketList();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        Object obj = view.getTag();
        if (obj == null) {
            return;
        }
        // Tags are boxed Integers, so equals compares their values against the autoboxed resource
        // ids.
        if (obj.equals(R.id.answerType)) {
            IntentUtil.launchCustomHtmlActivity(mContext);
        } else if (obj.equals(R.id.createTicket)) {
            if (TextUtils.isEmpty(mOrderId)) {
                // Launched for a result, so a ticket created there triggers the reload in
                // onActivityResult.
                IntentUtil.launchContactCSActivityForResult(this, "", "", "", "", "other",
                        24, 28);
            } else {
                IntentUtil.launchContactCSActivityForResult(this, mOrderId, mProductIcon, mProductName, mMerchantName, "order",
                        24, 28);
            }
        }
    }
}
