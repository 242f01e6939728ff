/*
 * Shows the outcome of a review submission and sends the user on to another screen. onCreate reads
 * the result lines, the count of still-unreviewed items and two tracking values from the launching
 * intent, then setupViews chooses which texts and buttons are visible from them. Every exit path
 * launches another activity and then finishes this one. launchProductList and launchCouponList
 * apply the same rating check against values from the PineCone singleton to pick a plain launch or
 * its "WithReview" variant.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.util.IntentUtil;

import java.util.ArrayList;

public class ReviewSendActivity extends BaseActivity {
    private Context mContext;
    private Context mApplicationContext;
    private TextView mDescription;
    private Button mGoReviewListBtn;
    private TextView mReviewInvite;
    /**
     * Result lines from the "review_result_list" extra; null when the extra is absent, in which
     * case setupViews leaves the description and coupon button at their layout visibility.
     */
    private ArrayList<String> mResult;
    /**
     * Any value above zero switches the screen to the invite layout with "keep reviewing" and
     * "later" buttons; zero or a negative value shows only the back button.
     */
    private int mNotReviewCount=0;
    /**
     * Passed unchanged, together with mTrackingSource, to the coupon activity launches.
     */
    private int mTrackingList;
    private int mTrackingSource;
    private Button mLaterBtn;
    private Button mBackBtn;
    private Button mCheckCouponBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        mApplicationContext = getApplicationContext();
        Intent intent = getIntent();
        // With no intent, the fields keep their defaults: mResult null and every count zero.
        if(intent != null){
            mResult = intent.getStringArrayListExtra("review_result_list");
            mNotReviewCount = intent.getIntExtra("not_review",0);
            mTrackingList = intent.getIntExtra("tracking_list",0);
            mTrackingSource = intent.getIntExtra("tracking_source",0);
        }
        // The layout must be set before setupViews, because setupViews looks up every view by id.
        setContentView(R.layout.activity_review_send);
        setTrackingTag(getString(R.string.ga_write_review_send));
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including when the user returns to this screen, not only the first
        // time it is shown.
        AnalyticsControl.logAdWordEvent(mApplicationContext,"other","","");
    }

    private void setupViews(){
        setToolbar(R.string.title_activity_write_review_send);
        mDescription = findViewById(R.id.description);
        mReviewInvite = findViewById(R.id.review_invite);
        mGoReviewListBtn = findViewById(R.id.goToNotReviewList);
        mGoReviewListBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsControl.logEvent(getString(R.string.ga_review_send), getString(R.string.ga_click_keep_review));

                IntentUtil.launchXProjectOrderListActivity(mContext,null);
                // Finishing removes this screen from the back stack, so Back from the order list
                // does not return here.
                finish();
            }
        });
        mLaterBtn = findViewById(R.id.later);
        mLaterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsControl.logEvent(getString(R.string.ga_review_send), getString(R.string.ga_click_later));
                launchProductList();
            }
        });
        mBackBtn = findViewById(R.id.goToProductList);
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchProductList();
            }
        });
        mCheckCouponBtn = findViewById(R.id.checkCoupon);
        mCheckCouponBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsControl.logEvent(getString(R.string.ga_review_send), getString(R.string.ga_click_check_coupon_code));
                launchCouponList();
            }
        });

        // Each result gets its own line with a trailing newline, so ["A","B"] is shown as
        // "A\nB\n".
        StringBuilder sb = new StringBuilder();
        if(mResult != null){
            if(mResult.size() > 0) {
                for (String result : mResult) {
                    sb.append(result);
                    sb.append("\n");
                }
                mDescription.setText(sb.toString());
                mDescription.setVisibility(View.VISIBLE);
                mCheckCouponBtn.setVisibility(View.VISIBLE);
            }else{
                mDescription.setVisibility(View.GONE);
                mCheckCouponBtn.setVisibility(View.GONE);
            }
        }

        // The invite group and the back button are mutually exclusive; for a count of 3 the string
        // resource is formatted with "3".
        if(mNotReviewCount > 0){
            String inviteText = String.format(getString(R.string.description_still_not_review_invite),String.valueOf(mNotReviewCount));
            mReviewInvite.setText(inviteText);
            mReviewInvite.setVisibility(View.VISIBLE);
            mGoReviewListBtn.setVisibility(View.VISIBLE);
            mLaterBtn.setVisibility(View.VISIBLE);
            mBackBtn.setVisibility(View.GONE);
        }else{
            mGoReviewListBtn.setVisibility(View.GONE);
            mLaterBtn.setVisibility(View.GONE);
            mReviewInvite.setVisibility(View.GONE);
            mBackBtn.setVisibility(View.VISIBLE);
        }
    }

    private void launchCouponList(){
        long rating = PineCone.getInstance(mApplicationContext).getRating();
        boolean isRating = PineCone.getInstance(mApplicationContext).getIsRating();
        // The review variant is chosen only when rating is 4 or more, isRating is false, and
        // either no remind date is stored (0) or the update-review date is later than the remind
        // date. For example, rating 5, isRating false and remind date 0 leads to
        // launchEventsCouponActivityWithReview.
        if((rating >= 4) && !isRating){
            if(PineCone.getInstance(mApplicationContext).getRatingRemindDate() != 0
                    && PineCone.getInstance(mApplicationContext).getUpdateReviewDate() <= PineCone.getInstance(mApplicationContext).getRatingRemindDate()){
                IntentUtil.launchEventsCouponActivity(mContext,2, mTrackingList,mTrackingSource);
            }else {
                IntentUtil.launchEventsCouponActivityWithReview(mContext,2, mTrackingList,mTrackingSource);
            }
        }else{
            IntentUtil.launchEventsCouponActivity(mContext,2, mTrackingList,mTrackingSource);
        }
        // Finishes after whichever launch was made.
        finish();
    }
    private void launchProductList(){
        long rating = PineCone.getInstance(mApplicationContext).getRating();
        boolean isRating = PineCone.getInstance(mApplicationContext).getIsRating();
        // Same decision as launchCouponList: rating 4 or more with isRating false, and the remind
        // date is 0 or earlier than the update-review date, selects the review variant.
        if((rating >= 4) && !isRating){
            if(PineCone.getInstance(mApplicationContext).getRatingRemindDate() != 0
                    && PineCone.getInstance(mApplicationContext).getUpdateReviewDate() <= PineCone.getInstance(mApplicationContext).getRatingRemindDate()){
                IntentUtil.launchProductListActivity(mContext);
            }else {
                IntentUtil.launchProductListActivityWithReview(mContext);
            }
        }else{
            IntentUtil.launchProductListActivity(mContext);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called; Back goes to the product list, and launchProductList finishes this
        // activity itself.
        launchProductList();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_review_send, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled, including ids that the switch does not match.
        super.onOptionsItemSelected(item);
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_done:

                launchProductList();
                return true;
        }
        return true;
    }
}
