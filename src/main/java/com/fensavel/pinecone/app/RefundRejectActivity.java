/*
 * Shows that a refund request for an order was rejected, with the order id from the launch intent
 * placed into the message, and offers three buttons. Clicks are dispatched by the view id stored
 * as each button's tag: open the product list, go back, or contact customer service about the
 * order.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.util.IntentUtil;

public class RefundRejectActivity extends BaseActivity implements View.OnClickListener {

    private Context mApplicationContext;

    /**
     * Order id from the order_id extra; stays null if the extra is missing, and is used both in
     * the message and for the contact screen.
     */
    private String mDisplayId;

    private TextView mOrderId;
    private View mContactCS;
    private View mBackOrderList;
    private View mGoProductList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mApplicationContext = getApplicationContext();

        Intent launchIntent = getIntent();
        if (launchIntent != null) {
            mDisplayId = launchIntent.getStringExtra("order_id");
        }

        setTrackingTag(getString(R.string.ga_refund_reject));

        setContentView(R.layout.activity_refund_reject);

        setupViews();
    }

    @Override
    protected void onResume() {

        super.onResume();
        AnalyticsControl.logAdWordEvent(mApplicationContext, "other", "", "");
    }// end of onResume

    private void setupViews() {

        setToolbar(R.string.title_activity_refund_reject);
        updateToolbar();
        mOrderId = findViewById(R.id.order_id);
        // Formatted once during setup, since the order id is only read in onCreate.
        mOrderId.setText(String.format(getString(R.string.description_refund_reject), mDisplayId));

        mGoProductList = findViewById(R.id.go_to_product_list);
        mGoProductList.setTag(R.id.go_to_product_list);
        mGoProductList.setOnClickListener(this);

        mBackOrderList = findViewById(R.id.go_to_order_list);
        mBackOrderList.setTag(R.id.go_to_order_list);
        mBackOrderList.setOnClickListener(this);

        mContactCS = findViewById(R.id.contact_store);
        mContactCS.setTag(R.id.contact_store);
        mContactCS.setOnClickListener(this);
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

        if (obj.equals(R.id.go_to_product_list)) {
            IntentUtil.launchProductListActivity(this);
        } else if (obj.equals(R.id.go_to_order_list)) {
            // Unlike the refund progress screen, this always goes back, with no tracking value to
            // choose another screen.
            onBackPressed();
        } else if (obj.equals(R.id.contact_store)) {

            // Sends the same order id to the contact screen; the remaining arguments are fixed.
            IntentUtil.launchContactCSActivity(this, mDisplayId, "", "", "", "", 0, "order", 23, 27);
        }
    }

    @Override
    public void finish() {

        super.finish();
        // Applies the fade transition to every close, including leaving through the order-list
        // button.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
