/*
 * Lists the products of one order for reviewing: onCreate shows the loading view and requests the
 * order by the id in the launch intent, and the reply fills the review deadline and the product
 * list adapter. The adapter reports clicks back through ReviewListCallback, and both write and
 * check clicks open the write-review screen for the same order and product package. A failed
 * request only hides the loading view.
 */
package com.fensavel.pinecone.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dradadex.projectx.utils.XLog;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.ReviewListAdapter;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.model.Order;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;

import org.json.JSONObject;

public class ReviewListActivity extends BaseActivity implements ReviewListAdapter.ReviewListCallback,
        Response.Listener<JSONObject>,
        Response.ErrorListener {

    private String TAG = "ReviewListActivity";
    private View loadingLayout;
    private TextView reviewDeadlineTv;
    private RecyclerView reviewListRv;
    private ReviewListAdapter reviewListAdapter;

    private String mOrderId;
    private Order mOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Intent launchIntent = getIntent();
        if (launchIntent != null) {
            mOrderId = launchIntent.getStringExtra("order_id");
        }
        setContentView(R.layout.activity_review_list);
        setupView();
        // This activity is passed as the error listener, so onErrorResponse handles a failed request.
        APIRequest.doGetOrder(this, mOrderId, this, this);
    }

    private void setupView() {
        setToolbar(R.string.title_activity_review_list);
        setToolbar();
        updateToolbar();

        loadingLayout = findViewById(R.id.loading);
        reviewDeadlineTv = findViewById(R.id.reviewDeadlineTv);
        reviewListRv = findViewById(R.id.reviewListRv);

        // Shown here and hidden again in onResponse or onErrorResponse, whichever the request ends
        // with.
        loadingLayout.setVisibility(View.VISIBLE);
        // The activity is both context and callback, so adapter clicks come back to
        // onWriteReviewClicked and onCheckReviewClicked.
        reviewListAdapter = new ReviewListAdapter(this, this);
        reviewListRv.setAdapter(reviewListAdapter);
    }

    @Override
    public void onWriteReviewClicked(String orderProductPackageId) {
        XLog.Companion.i(TAG, "onWriteReviewClicked: orderProductPackageId=" + orderProductPackageId);
        // Goes to WriteReviewActivity.
        IntentUtil.launchWriteReviewActivity(this, true, mOrderId, orderProductPackageId);
    }

    @Override
    public void onCheckReviewClicked(String orderProductPackageId) {
        // Uses the same call and flag as writing a review, so checking opens the same screen for
        // that package.
        XLog.Companion.i(TAG, "onCheckReviewClicked: orderProductPackageId=" + orderProductPackageId);
        // Goes to WriteReviewActivity.
        IntentUtil.launchWriteReviewActivity(this, true, mOrderId, orderProductPackageId);
    }

    @Override
    public void onResponse(JSONObject response) {
        loadingLayout.setVisibility(View.GONE);
        mOrder = JsonParserUtil.parseOrderModel(response);
        // The deadline text is set first and then hidden when the value is null or the literal
        // text "null", so a missing deadline never shows as the word null.
        reviewDeadlineTv.setText(getString(R.string.label_review_list_title_review_deadline, mOrder.review_deadline));
        reviewDeadlineTv.setVisibility(mOrder.review_deadline != null && !"null".equals(mOrder.review_deadline) ? View.VISIBLE : View.GONE);
        // Replaces the adapter's products with this order's list.
        reviewListAdapter.updateProductsData(mOrder.products);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        XLog.Companion.e(TAG, "onErrorResponse: error=" + error.getMessage());
        loadingLayout.setVisibility(View.GONE);
    }
}
