/*
 * Shows the confirmation screen after a refund request. onCreate reads the order details passed in
 * the launching Intent, and setupViews fills the title, the refund-time text and a description
 * chosen from the payment method, the shipping status and the pickup state. An announcement block
 * is revealed only when announcement text was passed. The back button opens the product list and
 * closes this screen with a fade applied in finish, and every resume logs an analytics event.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.ResUtil;

public class ApplyRefundSendActivity extends BaseActivity {
    private Context mContext, mApplicationContext;
    private TextView mTitle, mWorkingDays, mDescription;
    private String mOrderId, mStatus, mPaymentMethod;

    private Button mBack;

    private String mAnnounce;
    private TextView mAnnounceText;//重要通知的内容
    private View mAnnounceLayout;

    private boolean mIsCVSEnable = false;
    private String mPickupAt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        mApplicationContext = getApplicationContext();
        Intent intent = getIntent();
        // Without an Intent every string field stays null and CVS shipping stays false, and
        // setupViews then falls through to its default branches.
        if (intent != null) {
            mOrderId = intent.getStringExtra("order_id");
            mStatus = intent.getStringExtra("status");
            mPaymentMethod = intent.getStringExtra("payment_method");
            mAnnounce = intent.getStringExtra("announce");
            mIsCVSEnable = intent.getBooleanExtra("is_cvs_shipping", false);
            mPickupAt = intent.getStringExtra("pickup_at");
        }

        // The layout has to be set before setupViews, because its findViewById lookups need these
        // views to exist.
        setContentView(R.layout.activity_apply_refund_send);
        setTrackingTag(getString(R.string.ga_refund_apply_send));

        setupViews();
    }

    private void setupViews() {
        setToolbar(R.string.title_activity_apply_refund_send);
        updateToolbar();

        mTitle = findViewById(R.id.refund_apply_send_title);
        mTitle.setText(String.format(getString(R.string.label_refund_apply_shipped),
                ResUtil.getStringWithOrderSymbol(this, mOrderId)));

        mDescription = (TextView) findViewById(R.id.description);
        mWorkingDays = (TextView) findViewById(R.id.workingDays);
        String temp = "";

        // Only the exact value "creditcard" selects the credit-card refund period; any other
        // method, or null, gets the bank period.
        if ("creditcard".equals(mPaymentMethod)) {
            temp = getString(R.string.label_refund_days_credit_card);
        } else {
            temp = getString(R.string.label_refund_days_bank);
        }

        temp = String.format(getString(R.string.description_refund_apply), temp);
        mWorkingDays.setText(temp);

        // The CVS-not-picked-up text takes priority over status. It applies whenever
        // checkEmptyNull holds for the pickup time and CVS shipping is enabled. Otherwise
        // "shipped" selects the shipped text, and any other status, including null, selects the
        // before-shipping text.
        if (FormCheckUtil.checkEmptyNull(mPickupAt) && mIsCVSEnable) {
            mDescription.setText(R.string.description_refund_cvs_not_pickup);
        } else if ("shipped".equals(mStatus)) {
            mDescription.setText(R.string.description_refund_apply_shipped);
        } else {
            mDescription.setText(R.string.description_refund_apply_before_shipping);
        }

        mAnnounceLayout = findViewById(R.id.description_border);
        mAnnounceText = findViewById(R.id.description1);
        // The block is only ever made visible here, so without an announcement it keeps whatever
        // visibility the layout gives it.
        if (!FormCheckUtil.checkEmptyNull(mAnnounce)) {
            mAnnounceText.setText(mAnnounce);
            mAnnounceLayout.setVisibility(View.VISIBLE);
        }

        mBack = findViewById(R.id.back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.launchProductListActivity(mContext);
                ApplyRefundSendActivity.this.finish();
            }
        });
    }

    @Override
    public void finish() {
        // Putting the fade here applies it to every way this screen finishes, including the back
        // button.
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on each resume, not only the first display, so returning to this screen logs the
        // event again.
        AnalyticsControl.logAdWordEvent(mApplicationContext,
                "other", "", "");
    }
}
