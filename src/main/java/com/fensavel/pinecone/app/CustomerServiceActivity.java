/*
 * Shows the customer service center: a list of FAQ topics stored in Realm, a contact button, and a
 * ticket record entry with a count badge. onCreate opens the Realm instance that setupViews and
 * updateTopic read, and onDestroy closes it. When PineCone's topic-insert flag is true, the list
 * comes from stored Realm rows; otherwise insertTopicFromFile supplies it. The BaseActivity hooks
 * getFAQDone and getFAQFail later refresh the list or clear that flag. Each onResume requests the
 * ticket count, and the reply arrives in onResponse, which fills or hides the badge.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.TopicsAdapter;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.Topics;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.TopicFAQCheckUtil;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;

import org.json.JSONObject;

public class CustomerServiceActivity extends BaseActivity implements TopicsAdapter.OnItemClickListener, View.OnClickListener, Response.Listener<JSONObject> {

    private Context mContext;
    private Context mApplicationContext;

    private Realm mRealm;
    private TopicsAdapter.OnItemClickListener mListener;
    private TopicsAdapter mAdapter;
    private RecyclerView mRecyclerView;

    private View mContactCS;
    private View mQARecord;
    private TextView mQARecordCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_customer_service);

        mContext = this;
        mApplicationContext = getApplicationContext();
        mListener = this;

        setTrackingTag(getString(R.string.ga_cs_center));

        // Open Realm
        openRealm();

        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Log AdWords event
        AnalyticsControl.logAdWordEvent(mApplicationContext, "other", "", "");

        // Get ticket count
        getTicketCount();
    }

    /**
     * Tries the default Realm first; on any exception, including a needed migration, it opens one
     * with Constant's default config. The finally block turns on auto-refresh only when an
     * instance was obtained, so mRealm can stay null and readers check for that.
     */
    private void openRealm() {
        try {
            mRealm = Realm.getDefaultInstance();

            if (mRealm == null) {
                return;
            }
        } catch (RealmMigrationNeededException  e) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());

            if (mRealm == null) {
                return;
            }
        } catch (Exception e) {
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
     * Nulls the field after closing, so the null check in updateTopic skips work once the Realm is
     * gone.
     */
    private void closeRealm() {
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
            mRealm = null;
        }
    }

    @Override
    protected void onDestroy() {
        closeRealm();

        super.onDestroy();
    }

    private void setupViews() {
        setToolbar(R.string.title_activity_customer_service);
        updateToolbar();

        mContactCS = findViewById(R.id.contact_service);
        // Each clickable view carries its own id as its tag, and onClick compares the tag to pick
        // the screen to open.
        mContactCS.setTag(R.id.contact_service);
        mContactCS.setOnClickListener(this);

        mQARecord = findViewById(R.id.ticketList);
        mQARecord.setTag(R.id.ticketList);
        mQARecord.setOnClickListener(this);
        mQARecordCount = findViewById(R.id.ticketCount);

        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new TopicsAdapter(mListener);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusable(false);

        // Check whether topics exist
        checkTopicExist(mRealm);

        // The topic-insert flag picks the source. True shows stored topics through updateTopic;
        // false seeds them with insertTopicFromFile, using the Realm opened in onCreate.
        if (PineCone.getInstance(mApplicationContext).getTopicInsert()) {
            // Topics existed
            updateTopic();
        } else {
            // Topics not existed
            insertTopicFromFile(mRealm);
        }
    }

    private void updateTopic() {
        if (mRealm == null || mRealm.isClosed()) {
            return;
        }

        RealmResults<Topics> allTopics = mRealm.where(Topics.class).findAll();
        ArrayList<Topics> datatList = new ArrayList<>();

        for (Topics topics : allTopics) {
            // A topic whose FAQ list has exactly one entry with an empty or null answer counts as
            // the contact entry and is left out. For example, a topic with one FAQ and a blank
            // answer is skipped, while a topic with two FAQs is kept even if both answers are
            // blank.
            if (topics.realmGet$faq().size() == 1 &&
                    FormCheckUtil.checkEmptyNull(topics.realmGet$faq().get(0).realmGet$answer())) {
                // Is 'Contact customer service'
            } else {
                datatList.add(topics);
            }
        }

        // TopicFAQCheckUtil filters the kept topics again before they replace the adapter's
        // values.
        mAdapter.setValues(TopicFAQCheckUtil.getValidTopicList(datatList));
    }

    private void getTicketCount() {
        // Passes this activity as the response listener, so the result is handled in onResponse.
        APIRequest.doGetTicketCount(mApplicationContext, this, null);
    }

    @Override
    public void onItemClick(String id, String title) {
        IntentUtil.launchFAQListActivity(this, id, title);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        Object tag = v.getTag();
        if (tag == null) {
            return;
        }

        if (tag.equals(R.id.contact_service)) {
            IntentUtil.launchContactCSActivity(this, "", "", "", "", "", 0, "other", 20, 24);
        } else if (tag.equals(R.id.ticketList)) {
            IntentUtil.launchTicketListActivity(mContext, "", "", "", "", 0, 20, 24);
        }

    }

    @Override
    protected void getFAQDone() {
        // Refreshes the list only when topics are marked as inserted; otherwise the list is left
        // as it is.
        if (PineCone.getInstance(mApplicationContext).getTopicInsert()) {
            updateTopic();
        }
    }

    @Override
    protected void getFAQFail() {
        // Clearing the flag makes the next setupViews seed topics from file instead of showing
        // stored ones.
        PineCone.getInstance(mApplicationContext).setTopicInsert(false);
    }

    @Override
    public void onResponse(JSONObject response) {
        if (JsonParserUtil.isSuccess(response)) {
            String count = response.optString("ticket_count");
            // The badge shows only for a non-empty count that parses to a non-zero integer. "0"
            // hides it and "3" shows it. "abc" is set as text but then hidden by the
            // NumberFormatException branch, and a failed response also hides it.
            if (!FormCheckUtil.checkEmptyNull(count)) {
                // Set ticket count to view
                mQARecordCount.setText(count);

                try {
                    if (Integer.valueOf(count).intValue() == 0) {
                        mQARecordCount.setVisibility(View.GONE);
                    } else {
                        mQARecordCount.setVisibility(View.VISIBLE);
                    }
                } catch (NumberFormatException e) {
                    mQARecordCount.setVisibility(View.GONE);
                }
            } else {
                mQARecordCount.setVisibility(View.GONE);
            }
        } else {
            mQARecordCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

}
