/*
 * Runs a customer-service contact flow in one fragment container: a question (topic) list, an
 * answer list for one topic, and a detail page where the user writes a message. A "ticket_type"
 * extra of "order" switches the title to store contact and the topic source to order topics; any
 * other value uses the CS topics. Topics come from TopicFAQCheckUtil, or from the FAQ API when
 * that returns none, and a fetched list also replaces the matching list held by PineCone. A
 * "faq_id" extra opens the detail page of that FAQ directly. A Realm instance is opened in
 * onCreate and closed in onDestroy.
 */
package com.fensavel.pinecone.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.fragment.ContactCSAnswerFragment;
import com.fensavel.pinecone.fragment.ContactCSDetailFragment;
import com.fensavel.pinecone.fragment.ContactCSQuestionFragment;
import com.fensavel.pinecone.model.AdvertsPromote;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.FAQList;
import com.fensavel.pinecone.model.Order;
import com.fensavel.pinecone.model.TopicList;
import com.fensavel.pinecone.model.Topics;
import com.fensavel.pinecone.util.ActionUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.TopicFAQCheckUtil;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;

import org.json.JSONObject;

public class ContactCSNewActivity extends BaseActivity
        implements ContactCSQuestionFragment.OnItemCLickListener,
        ContactCSAnswerFragment.OnItemCLickListener,
        ContactCSDetailFragment.OnInteractionListener {
    private final String TAG = ContactCSNewActivity.class.getName();

    private Context mContext;
    private Context mApplicationContext;
    /**
     * Set in onCreate; setFragment does nothing while it is null, and onBackPressed treats null as
     * an empty back stack.
     */
    private FragmentManager mFragmentManager;

    private Realm mRealm;
    private boolean mIsLogin = false;
    private String mOrderId;
    private String mProductIcon, mProductName, mMerchantName, mType;
    private int mTrackingList = 0, mTrackingSource = 0;
    private String mFAQId;
    private Order mOrder;
    private int mProductCount = 0;
    /**
     * Replaced by each FAQ lookup with the topic list for the current type, either from
     * TopicFAQCheckUtil or from the API.
     */
    private ArrayList<TopicList> mTopicLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_cs_new);

        Intent intent = getIntent();
        openRealm();
        if (intent != null) {
            mOrderId = intent.getStringExtra("order_id");
            mFAQId = intent.getStringExtra("faq_id");
            mProductIcon = intent.getStringExtra("product_image");
            mProductName = intent.getStringExtra("product_name");
            mMerchantName = intent.getStringExtra("merchant_name");
            mType = intent.getStringExtra("ticket_type");
            mTrackingList = intent.getIntExtra("tracking_list", 0);
            mTrackingSource = intent.getIntExtra("tracking_source", 0);
            mProductCount = intent.getIntExtra("products_count", 0);
        }

        mContext = this;
        mApplicationContext = getApplicationContext();
        mFragmentManager = getSupportFragmentManager();

        setTrackingTag(getString(R.string.ga_contact_cs_select_qa));

        // The extras must be read before this call, since setupViews picks the title and the first
        // page from mType and mFAQId.
        setupViews();
    }

    @Override
    protected void onDestroy() {
        closeRealm();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsControl.logAdWordEvent(mApplicationContext, "other", "", "");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only calls super: the fields keep the values from the first intent, and the page on
        // screen is unchanged.
        super.onNewIntent(intent);
    }

    private void setupViews() {
        if ("order".equals(mType)) {
            setToolbar(R.string.title_activity_contact_store);
        } else {
            setToolbar(R.string.title_activity_contact_cs);
        }

        updateToolbar();

        // With a FAQ id, the first page is that FAQ's detail page, shown once the lookup finds it;
        // otherwise the question list is added as the root page.
        if (!FormCheckUtil.checkEmptyNull(mFAQId)) {
            checkIfNeedGetFAQ(mFAQId);
        } else {
            setSelectQuestion(true);
        }
    }

    private void setSelectQuestion(boolean isFirst) {
        // The question list is always a home page: with isFirst it is added as the first screen,
        // otherwise it replaces the current page, and either way the back stack is cleared.
        setFragment(ContactCSQuestionFragment.newInstance(mType, mOrderId, mProductIcon, mProductName, mMerchantName, mProductCount),
                ContactCSQuestionFragment.class.getSimpleName(), isFirst, true);
    }

    private void setSelectAnswer(String topicId, String topic) {
        // Replaces the current page and is pushed on the back stack, so Back returns to the
        // question list.
        setFragment(ContactCSAnswerFragment.newInstance(mType, mOrderId, mProductIcon, mProductName, mMerchantName, mProductCount, topicId, topic),
                ContactCSAnswerFragment.class.getSimpleName(), false, false);
    }

    private void setFillDetail(String faqId, String question, String answer, String ownerType, boolean isMessSend) {
        // isMessSend serves as both isFirstSet and isHome: true (a FAQ opened from the "faq_id"
        // extra) adds the page as the root and clears the back stack; false (picked from a list)
        // replaces the current page and stacks it.
        setFragment(ContactCSDetailFragment.newInstance(mOrderId, mProductIcon, mProductName, mMerchantName, mProductCount,
                faqId, question, answer, ownerType, isMessSend),
                ContactCSDetailFragment.class.getSimpleName(), isMessSend, isMessSend);
    }

    @Override
    public void onBackPressed() {
        // Tracking lists 1, 2 and 15, or a task root, start the product list when Back finishes
        // the activity.
        if ((mFragmentManager == null || mFragmentManager.getBackStackEntryCount() == 0) &&
                (mTrackingList == 1 ||
                mTrackingList == 2 ||
                mTrackingList == 15 || isTaskRoot())) {
            IntentUtil.launchProductListActivity(this);
        }

        // Stacked pages are popped one per Back press, and the activity finishes only when none
        // remain.
        if (mFragmentManager != null && mFragmentManager.getBackStackEntryCount() > 0) {
            mFragmentManager.popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish call, including those after sending a message or solving a problem, uses
        // the fade transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    protected void setFragment(Fragment fragment, String fragmentTag, boolean isFirstSet, boolean isHome) {
        if (mFragmentManager == null) {
            return;
        }

        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // add places the fragment in the empty container on first use; replace removes whatever
        // page is shown.
        if (isFirstSet) transaction.add(R.id.fragment_content, fragment, fragmentTag);
        else transaction.replace(R.id.fragment_content, fragment, fragmentTag);
        if (isHome) {
            // A home page empties the back stack inclusively, dropping every earlier page so Back
            // from it finishes the activity; other pages are pushed on the stack instead.
            if (mFragmentManager.getBackStackEntryCount() > 0)
                mFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        } else {
            transaction.addToBackStack(null);
        }
        // Skipped when isDestroy() reports true; commitAllowingStateLoss lets the change apply
        // even after the activity's state has been saved.
        if (!isDestroy())
            transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(String topicId, String topic) {
        // 查詢分類問題
        checkIfNeedGetFAQ(topicId, topic);
    }

    @Override
    public void onClickChooseOrder() {
        // 選取訂單
        IntentUtil.launchXProjectOrderListActivity(this, null);
    }

    @Override
    public void onViewOrder() {
        // 查看訂單
        IntentUtil.launchXProjectOrderListActivity(this, "pcone:///orders/info/" + mOrderId);
    }

    @Override
    public void onClick(AdvertsPromote advertsPromote) {
        ActionUtil.clickAdvert(this, this, advertsPromote, "");
    }

    @Override
    public void onViewCustomHtml() {
        // 選取 html
        IntentUtil.launchCustomHtmlActivity(mContext);
    }

    @Override
    public void onClick(String faqId, String question, String answer, String ownerType) {
        // 分類問題回答
        setFillDetail(faqId, question, answer, ownerType, false);
    }

    @Override
    public void onMessageSend(String message, String orderId, boolean isModifyOrder) {// 填寫內容
        // RESULT_OK is set before finishing, so the caller receives it once this activity closes.
        setResult(Activity.RESULT_OK);
        IntentUtil.launchMessageSendActivity(mContext, orderId, message, mMerchantName, "", isModifyOrder);
        finish();
    }

    @Override
    public void onProblemSolve(String faId) {
        // 問題已解決
        goProblemSolve();

        // The helped report is sent after finish has been called, using the application context;
        // its response is ignored and no error listener is given, so the request's outcome changes
        // nothing on screen.
        APIRequest.doFAQHelped(mApplicationContext,
                faId, mOrderId, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                    }
                }, null);
    }

    private void goProblemSolve() {
        IntentUtil.launchProblemSolveActivity(mContext);
        finish();
    }

    @Override
    public void onChooseOtherQuestion() {
        // 選取其他問題
        setSelectQuestion(false);
    }

    private void openRealm() {
        try {
            // Any failure opening the default instance, including a needed migration, falls back
            // to Constant's default configuration, and auto-refresh is enabled on whichever
            // instance is obtained; if the fallback also throws, the exception leaves onCreate.
            mRealm = Realm.getDefaultInstance();
        } catch (RealmMigrationNeededException e) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        } catch (Exception ex) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        } finally {
            if (mRealm != null) {
                mRealm.setAutoRefresh(true);
            }
        }
    }

    private void closeRealm() {
        // The null and isClosed checks make a second call harmless, and clearing the field marks
        // the Realm as released.
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
            mRealm = null;
        }
    }

    @Override
    protected void checkTopicExist(Realm realm) {
        try {
            // Uses the realm passed in, not mRealm. The flag is true when at least one Topics row
            // exists, and false when there are none, when results is null or when the query
            // throws.
            RealmResults<Topics> results = realm.where(Topics.class).findAll();
            if (results != null && results.size() > 0)
                PineCone.getInstance(mApplicationContext).setTopicInsert(true);
            else
                PineCone.getInstance(mApplicationContext).setTopicInsert(false);

        } catch (Exception ex){
            PineCone.getInstance(mApplicationContext).setTopicInsert(false);
        }
    }

    private void checkIfNeedGetFAQ(String topicId, String title){
        // Each call reloads mTopicLists from TopicFAQCheckUtil for the current type before
        // searching it.
        if ("order".equals(mType))
            mTopicLists = TopicFAQCheckUtil.getValidOrderTopicList(mContext);
        else
            mTopicLists = TopicFAQCheckUtil.getValidCSTopicList(mContext);

        // Type sent to the API: "order" for order tickets and "cs" for anything else, null
        // included.
        final String orderType = "order".equals(mType) ? "order" : "cs";

        // Only an empty list triggers a network fetch; the result arrives later on the listener,
        // and a response that JsonParserUtil does not count as a success leaves the page
        // unchanged.
        if (mTopicLists.size() == 0) {
            APIRequest.doGetFAQ(mApplicationContext, null, null, orderType, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (!JsonParserUtil.isSuccess(response)) return;

                    if (mTopicLists == null)
                        mTopicLists = new ArrayList<>();
                    mTopicLists = JsonParserUtil.parseTopicList(response);
                    if ("order".equals(mType)){
                        // The fetched topics replace the PineCone list for this type; clearing it
                        // first keeps earlier entries from staying alongside the new ones.
                        PineCone.getInstance(mApplicationContext).getOrderTopicArrayList().clear();
                        PineCone.getInstance(mApplicationContext).getOrderTopicArrayList().addAll(mTopicLists);

                    } else {
                        PineCone.getInstance(mApplicationContext).getCSTopicArrayList().clear();
                        PineCone.getInstance(mApplicationContext).getCSTopicArrayList().addAll(mTopicLists);

                    }

                    // Ids are compared as strings; the first topic with a matching id decides the
                    // landing page, and when none matches no page is set.
                    for (TopicList t : mTopicLists) {
                        if (topicId.equals(String.valueOf(t.id))) {
                            checkLandingPage(topicId, title, t.faq);
                            return;
                        }
                    }

                }
            }, null);

        } else {
            for (TopicList t : mTopicLists) {
                if (topicId.equals(String.valueOf(t.id))) {
                    checkLandingPage(topicId, title, t.faq);
                    return;
                }
            }
        }
    }

    private void checkIfNeedGetFAQ(String faqId){
        // Same cache-then-fetch steps as the topic lookup, except that it searches every topic's
        // FAQs for the given FAQ id.
        if ("order".equals(mType))
            mTopicLists = TopicFAQCheckUtil.getValidOrderTopicList(mContext);
        else
            mTopicLists = TopicFAQCheckUtil.getValidCSTopicList(mContext);

        final String orderType = "order".equals(mType) ? "order" : "cs";

        if (mTopicLists.size() == 0) {
            APIRequest.doGetFAQ(mApplicationContext, null, null, orderType, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (!JsonParserUtil.isSuccess(response)) return;

                    if (mTopicLists == null)
                        mTopicLists = new ArrayList<>();
                    mTopicLists = JsonParserUtil.parseTopicList(response);
                    if ("order".equals(mType)){
                        PineCone.getInstance(mApplicationContext).getOrderTopicArrayList().clear();
                        PineCone.getInstance(mApplicationContext).getOrderTopicArrayList().addAll(mTopicLists);

                    } else {
                        PineCone.getInstance(mApplicationContext).getCSTopicArrayList().clear();
                        PineCone.getInstance(mApplicationContext).getCSTopicArrayList().addAll(mTopicLists);

                    }

                    //check FAQ exist
                    for (TopicList t : mTopicLists) {
                        // The nested search stops at the first FAQ whose id equals faqId and opens
                        // it as a root detail page through goDetailPage; if no topic holds that
                        // id, no page is set.
                        for (FAQList f : t.faq){
                            if (faqId.equals(f.faq_id)) {
                                goDetailPage(f.faq_id, f.question, f.answer, f.owner_type);
                                return;
                            }
                        }
                    }

                }
            }, null);

        } else {
            for (TopicList t : mTopicLists) {
                for (FAQList f : t.faq){
                    if (faqId.equals(f.faq_id)) {
                        goDetailPage(f.faq_id, f.question, f.answer, f.owner_type);
                        return;
                    }
                }
            }
        }
    }

    private void checkLandingPage(String topicId, String title, ArrayList<FAQList> faqLists){
        // A null FAQ list ends here with no page change.
        if (faqLists == null) return;

        // Exactly one FAQ with a null or empty answer skips the answer list and opens its detail
        // page directly, stacked; any other case, such as no FAQs, two FAQs, or one FAQ that has
        // an answer, shows the answer list.
        if (faqLists.size() == 1 && FormCheckUtil.checkEmptyNull(faqLists.get(0).answer)){
            FAQList f = faqLists.get(0);
            setFillDetail(f.faq_id, f.question, f.answer, f.owner_type, false);

        } else{
            setSelectAnswer(topicId, title);
        }
    }

    private void goDetailPage(String faqId, String question, String answer, String ownerType){
        // Passing true makes the detail page the root with an empty back stack, as used for the
        // "faq_id" extra.
        setFillDetail(faqId, question, answer, ownerType, true);
    }
}
