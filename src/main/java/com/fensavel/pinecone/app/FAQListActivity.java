/*
 * Shows the FAQs of one topic as a vertical list read from the local Realm database. onCreate
 * takes the topic id and title from the launching intent, opens a Realm instance kept until
 * onDestroy, and then builds the views. If the app's getTopicInsert flag is set, updateTopic loads
 * the topic by id, drops FAQs with empty answers, filters the rest through TopicFAQCheckUtil and
 * hands them to the adapter. Otherwise insertTopicFromFile gets the realm, and getFAQDone repeats
 * the update once the flag is set.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.FAQAdapter;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.FAQ;
import com.fensavel.pinecone.model.PconeFAQ;
import com.fensavel.pinecone.model.Topics;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.TopicFAQCheckUtil;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;

public class FAQListActivity extends BaseActivity {
    private Context mApplicationContext;
    private Context mContext;
    /**
     * Key for the Topics "id" match in updateTopic; if no row matches, the adapter never receives
     * values.
     */
    private String mTopicId;
    /**
     * Toolbar title from the intent; when null or empty, updateTopic replaces it with the stored
     * topic name.
     */
    private String mTopic;

    private RecyclerView mRecyclerView;

    private FAQAdapter mAdapter;

    private Realm mRealm;
    /**
     * Reassigned on each updateTopic, so it holds only the last filtered result, not an
     * accumulation.
     */
    private ArrayList<FAQ> faqArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqlist);
        mContext = this;
        mApplicationContext = getApplicationContext();
        final Intent intent = getIntent();
        if (intent != null) {
            mTopicId = intent.getStringExtra("topic_id");
            mTopic = intent.getStringExtra("topic");
        }
        setTrackingTag(getString(R.string.ga_faq_record));

        // Must run before setupViews, which uses the realm at once.
        openRealm();
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsControl.logAdWordEvent(mApplicationContext, "other", "", "");
    }

    @Override
    protected void onDestroy() {
        closeRealm();
        super.onDestroy();
    }


    /**
     * open Realm
     */
    private void openRealm() {


        // If getDefaultInstance throws, including when a migration is needed, the app's default
        // config is tried instead; if that also throws, the exception leaves this method after the
        // finally block.
        try {
            mRealm = Realm.getDefaultInstance();
            if (mRealm == null) {
                return;
            }
        } catch (RealmMigrationNeededException e) {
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
                // Auto-refresh keeps this instance's results current when other threads commit
                // writes.
                mRealm.setAutoRefresh(true);
            }
        }
    }

    /**
     * close Realm
     */
    private void closeRealm() {

        // Setting the field to null after closing stops a later call from closing the same
        // instance twice.
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
            mRealm = null;
        }
    }

    @Override
    protected void updateToolbar() {
        super.updateToolbar();
        final TextView title = getToolbar().findViewById(R.id.title);
        title.setText(mTopic);
    }

    private void setupViews() {
        setToolbar();
        updateToolbar();

        mRecyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new FAQAdapter();
        mRecyclerView.setAdapter(mAdapter);

        checkTopicExist(mRealm);

        final PineCone app = PineCone.getInstance(mApplicationContext);
        if (app.getTopicInsert()) {
            updateTopic();
        } else {
            insertTopicFromFile(mRealm);
        }

    }

    private void updateTopic() {
        final Topics topic = mRealm.where(Topics.class).equalTo("id", mTopicId).findFirst();

        if (topic != null) {
            final ArrayList<FAQ> list = new ArrayList<FAQ>();
            final RealmList<FAQ> faqRealmList = topic.realmGet$faq();
            // FAQs whose answer checkEmptyNull flags are skipped, so an unanswered question is
            // never listed.
            for (FAQ faq : faqRealmList) {
                if (FormCheckUtil.checkEmptyNull(faq.realmGet$answer())) {
                    continue;
                }
                list.add(faq);
            }
            if (TextUtils.isEmpty(mTopic)) {
                mTopic = topic.realmGet$topic();
                // Redraws the toolbar because setupViews already set it with the empty title.
                updateToolbar();
            }

            faqArrayList = TopicFAQCheckUtil.getValidFAQ(list);
            ArrayList<PconeFAQ> values = new ArrayList<>();
            for (FAQ faq : faqArrayList) {
                // Copies id, question and answer into PconeFAQ values, the only form the adapter
                // receives.
                values.add(new PconeFAQ(faq.realmGet$faqId(), faq.realmGet$question(), faq.realmGet$answer()));
            }
            mAdapter.setValues(values);

        }
    }

    @Override
    protected void getFAQDone() {
        final PineCone app = PineCone.getInstance(mApplicationContext);
        // Without the insert flag this callback changes nothing, and the list keeps its current
        // contents.
        if (app.getTopicInsert()) {
            updateTopic();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


}
