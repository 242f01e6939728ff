/*
 * Shows a read-only purchase proof. onCreate copies the order id, date, product name, count and
 * amount from the intent, and setupView writes them into text views. The order id and amount are
 * formatted through ResUtil.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.util.ResUtil;

public class PurchaseProofActivity extends BaseActivity {
    private final String TAG = PurchaseProofActivity.class.getName();

    private Context mApplicationContext;

    private int mProductAmout;

    /**
     * These "" defaults remain only if there is no intent; getStringExtra returns null for a
     * missing key.
     */
    private String mOrderId = "";
    private String mOrderDate = "";
    private String mProductName = "";
    private String mProductCount = "";

    private TextView mProductCountView;
    private TextView mOrderIdView;
    private TextView mOrderDateView;
    private TextView mProductNameView;
    private TextView mProductAmoutView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_proof);

        mApplicationContext = getApplicationContext();

        Intent intent = getIntent();
        if (intent != null) {
            mOrderId = intent.getStringExtra("order_id");
            mOrderDate = intent.getStringExtra("order_date");
            mProductName = intent.getStringExtra("product_name");
            mProductCount = intent.getStringExtra("product_count");
            // The amount is an int and is 0 when the extra is absent.
            mProductAmout = intent.getIntExtra("amount", 0);
        }

        setTrackingTag(getString(R.string.ga_purchase_proof));

        setupView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsControl.logAdWordEvent(mApplicationContext, "other", "", "");
    }


    private void setupView() {
        setToolbar(R.string.title_activity_purchase_proof);
        updateToolbar();

        mOrderDateView = findViewById(R.id.order_date);
        mOrderIdView = findViewById(R.id.order_id);
        mProductNameView = findViewById(R.id.product_name);
        mProductCountView = findViewById(R.id.product_count);
        mProductAmoutView = findViewById(R.id.product_amount);

        mOrderDateView.setText(mOrderDate);
        // ResUtil adds the order symbol to the id and the currency symbol to the amount.
        mOrderIdView.setText(ResUtil.getStringWithOrderSymbol(this, mOrderId));
        mProductNameView.setText(mProductName);
        mProductCountView.setText(mProductCount);
        mProductAmoutView.setText(ResUtil.getStringWithDollarSymbol(this, mProductAmout));
    }

    @Override
    public void finish() {
        super.finish();
        // Leaves with the same fade transition as the ticket screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
