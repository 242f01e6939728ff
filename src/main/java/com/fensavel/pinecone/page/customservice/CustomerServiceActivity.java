/*
 * Runs the customer-service hub, with a contact button, a ticket-list entry that carries a count
 * badge, and a list of FAQ topics. Topics reach the list through a view model backed by a local
 * database. When no topics are stored yet, the database is first seeded from a bundled raw JSON
 * resource, and then a fetch is started. The view model's topic-list live data fills the adapter,
 * and a true fetch result makes the view model reload topics from the database. Every resume
 * requests the ticket count, and this activity's onResponse updates the badge.
 */
package com.fensavel.pinecone.page.customservice;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.dradadex.projectx.utils.ExtensionKt;
import com.dradadex.projectx.utils.XLog;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.TopicsAdapter;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.page.general.BaseActivity;
import com.fensavel.pinecone.page.general.PineCone;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.KTActivityNavigator;
import com.fensavel.pinecone.util.PconePersistentDbRepository;

import org.json.JSONObject;

public class CustomerServiceActivity extends BaseActivity implements
    TopicsAdapter.OnItemClickListener,
    View.OnClickListener,
    Response.Listener<JSONObject> {

    private Context mContext;
    private Context mApplicationContext;
    private View mContactCS;
    private View mQARecord;
    private TextView mQARecordCount;
    private RecyclerView mRecyclerView;
    private TopicsAdapter mAdapter;
    private TopicsAdapter.OnItemClickListener mListener;
    /**
     * Built from its factory through a ViewModelProvider in onCreate, so it is cleared when the
     * activity is finished.
     */
    private KTCustomerServicePageViewModel aViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model has to exist before setupViews runs, because setupViews calls
        // checkTopicExist and then updateTopic or the seeding path on it.
        aViewModel = new ViewModelProvider(this,
                new KTCustomerServicePageViewModel.KTFAQListPageViewModelFactory(
                        PconePersistentDbRepository.INSTANCE.getFaqRepo(),
                        PineCone.Companion.getInstance(this)
                )).get(KTCustomerServicePageViewModel.class);
        setContentView(R.layout.activity_customer_service);
        mContext = this;
        mApplicationContext=this.getApplicationContext();
        // The adapter receives this activity as its click listener, so a tapped topic arrives in
        // onItemClick with its id and title.
        mListener=this;
        setTrackingTag(getString(R.string.ga_cs_center));
        // setupViews creates mAdapter, which the topic-list observer registered next writes into.
        setupViews();
        initObservers();
    }

    private void initObservers() {
        aViewModel.getDoGetTopicListLiveData().observe(this, pconeTopics -> {
            XLog.Companion.d("CustomerServiceActivity",
                    "initObservers, getDoGetTopicListLiveData, pconeTopics=" + pconeTopics);
            mAdapter.setValues(pconeTopics);
        });
        aViewModel.getDoGetTopicResultLiveData().observe(this, getFAQDoneOrFail -> {
            XLog.Companion.d("CustomerServiceActivity",
                    "initObservers, getDoGetTopicResultLiveData, getFaqDoneOrFail=" + getFAQDoneOrFail);
            // A true result means a fetch completed, so the list is re-read from Room. A false
            // result leaves the displayed topics unchanged.
            if (getFAQDoneOrFail)
                aViewModel.getTopicFromRoomDB();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsControl.logAdWordEvent(mApplicationContext,"other","","");
        // Get Tickets Count
        getTicketCount();
    }

    private void setupViews(){

        // init Toolbar
        setToolbar(R.string.title_activity_customer_service);
        updateToolbar();

        // Contact CS
        mContactCS = findViewById(R.id.contact_service);
        // The view's own id is stored as its tag because both views share one click listener, and
        // onClick tells them apart by that tag.
        mContactCS.setTag(R.id.contact_service);
        mContactCS.setOnClickListener(this);

        // QA Record
        mQARecord = findViewById(R.id.ticketList);
        mQARecord.setTag(R.id.ticketList);
        mQARecord.setOnClickListener(this);
        mQARecordCount = findViewById(R.id.ticketCount);

        // Topics
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new TopicsAdapter(mListener);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusable(false);

        // If stored topics exist they are only updated. Otherwise any leftover rows are cleared
        // and the bundled file is parsed into the database.
        if (aViewModel.checkTopicExist()) {
            XLog.Companion.i("checkTopicExist99999", "updateTopic");
            aViewModel.updateTopic();
        } else {
            XLog.Companion.i("checkTopicExist99999", "insertTopicFromFile");
            insertTopicFromFile();
        }
    }

    private void insertTopicFromFile() {
        aViewModel.deleteRoomDBExistTopic();
        String jsonString = readFile(R.raw.topics);
        try {
            JSONObject jsonObj = new JSONObject(jsonString);
            aViewModel.parseTopicForFaqActivity(jsonObj);
            // The FAQ version is set to 4 only after the bundled JSON parsed without throwing.
            // doGetTopic is called on both the success and the exception path, so a fetch is
            // always started.
            PconePersistentDbRepository.INSTANCE.setFAQVersion(4);
            aViewModel.doGetTopic();
        } catch (Exception e) {
            aViewModel.doGetTopic();
            XLog.Companion.e("checkTopicExist99999",
                "insertTopicFromFile, e=" + e.getMessage());
            e.printStackTrace();
        }
    }

    // Get Tickets(Replies) Number API
    private void getTicketCount(){
        // This activity is the success listener, and no error listener is passed, so a failed
        // request leaves the badge as it was.
        APIRequest.doGetTicketCount(mApplicationContext,this,null);
    }

    @Override
    public void onItemClick(String topic_id, String topic) {
        KTActivityNavigator.launchFAQListActivity(this,topic_id,topic);
    }

    @Override
    public void onClick(View v) {

        if(v == null)
            return;
        Object tag = v.getTag();
        if(tag == null)
            return;
        if(tag.equals(R.id.contact_service)) {
            KTActivityNavigator.launchContactCSActivity(this,"","","",
                    "","",0,"other",20,24,null);
        } else if(tag.equals(R.id.ticketList)) {
            KTActivityNavigator.launchTicketListActivity(mContext,null,"","",
                    "","",0,20,24);
        }
    }

    @Override
    protected void getFAQDone() {
        // Topics are updated only while the topic-insert flag is set. getFAQFail clears that flag,
        // so later getFAQDone calls skip the update until something sets it again.
        if (PconePersistentDbRepository.INSTANCE.getTopicInsert()) {
            aViewModel.updateTopic();
        }
    }

    @Override
    protected void getFAQFail() {
        PconePersistentDbRepository.INSTANCE.setTopicInsert(false);
    }

    @Override
    public void onResponse(JSONObject response) {
        // Badge cases: "3" is shown as 3; "0" is written but hidden; a non-numeric value throws
        // NumberFormatException and is hidden; an empty or null value, or an unsuccessful
        // response, hides the badge.
        if (JsonParserUtil.isSuccess(response)) {
            // Update Tickets Count
            String ticketCount=response.optString("ticket_count");
            if (!FormCheckUtil.checkEmptyNull(ticketCount)) {
                mQARecordCount.setText(ticketCount);
                try {
                    if (Integer.valueOf(ticketCount) == 0) {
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
        // The slide transition is applied after super.finish so it governs the closing animation.
        ExtensionKt.overrideOpenActivityTransition(this, R.anim.slide_in_left,
            R.anim.slide_out_right);
    }
}
