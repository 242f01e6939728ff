/*
 * Runs the contact-customer-service flow in one activity by swapping three fragments (question
 * picker, answer list, detail form) into one container. onCreate reads the order, FAQ, product and
 * ticket-type extras into fields, and every fragment factory gets them from there. A FAQ id in the
 * intent jumps straight to its detail page, found in the cached topic lists or in a fresh fetch
 * that also refills the shared PineCone cache. Otherwise the question picker is shown first.
 * Fragment callbacks then move the user forward or launch another activity and finish, and back
 * presses pop fragment pages before finishing.
 */
package com.fensavel.pinecone.page.customservice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.android.volley.Response
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.overrideOpenActivityTransition
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.model.AdvertsPromote
import com.fensavel.pinecone.model.FAQList
import com.fensavel.pinecone.model.TopicList
import com.fensavel.pinecone.page.general.BaseActivity
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.util.ActionUtil
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.KTActivityNavigator
import com.fensavel.pinecone.util.TopicFAQCheckUtil
import org.json.JSONObject

/**
 * Acts as the listener for all three fragments, so every navigation decision in the flow is made
 * here rather than inside the fragments.
 */
class ContactCSNewActivity : BaseActivity()
    , ContactCSQuestionFragment.OnItemCLickListener
    , ContactCSAnswerFragment.OnItemCLickListener
    , ContactCSDetailFragment.OnInteractionListener
{
    private val TAG = ContactCSNewActivity::class.java.name

    private var mFragmentManager: FragmentManager? = null
    // Reassigned from the shared topic cache on every FAQ check; an empty list triggers a network
    // fetch, while a null list skips both the fetch and the search.
    private var mTopicLists: ArrayList<TopicList>? = ArrayList()

    private var mOrderId: String? = null
    private var mFAQId: String? = null
    private var mProductIcon: String? = null
    private var mProductName: String? = null
    private var mMerchantName: String? = null
    // Stays 0 when the intent has no "products_count" extra.
    private var mProductCount = 0
    // Only the exact value "order" selects the store title and the order topic list; any other
    // value, null included, uses the customer-service title and list.
    private var mType: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_cs_new)

        val intent = intent
        intent?.let {
            mOrderId = it.getStringExtra("order_id")
            mFAQId = it.getStringExtra("faq_id")
            mProductIcon = it.getStringExtra("product_image")
            mProductName = it.getStringExtra("product_name")
            mMerchantName = it.getStringExtra("merchant_name")
            mType = it.getStringExtra("ticket_type")
            mProductCount = it.getIntExtra("products_count", 0)
        }

        mFragmentManager = supportFragmentManager

        setTrackingTag(getString(R.string.ga_contact_cs_select_qa))
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsControl.logAdWordEvent(applicationContext, "other", "", "")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    private fun setupViews() {
        if ("order" == mType) {
            setToolbar(R.string.title_activity_contact_store)
        } else {
            setToolbar(R.string.title_activity_contact_cs)
        }
        updateToolbar()

        // A FAQ id that passes checkEmptyNull skips the question picker, and its detail page
        // becomes the first page.
        if (!FormCheckUtil.checkEmptyNull(mFAQId)) {
            checkIfNeedGetFAQ(mFAQId!!)
        } else {
            // true makes the picker the first page: it is added rather than replaced, and no
            // back-stack entry is pushed.
            setSelectQuestion(true)
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // As task root with no page left to pop there is no screen beneath, so home is
                // started in a fresh task first; the finish below still runs afterwards.
                if (isTaskRoot && (mFragmentManager?.backStackEntryCount ?: 0) == 0) {
                    KTActivityNavigator.launchXHomeActivity(this@ContactCSNewActivity
                        , Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                // With pushed pages left, back returns one step, for example from the answer list
                // to the question picker; otherwise the activity closes.
                if ((mFragmentManager?.backStackEntryCount ?: 0) > 0) {
                    mFragmentManager?.popBackStack()
                } else {
                    finish()
                }
            }
        })
    }

    // isFirstFragment is always true here, so the stack is emptied and the picker becomes the base
    // page; choosing another question from the detail page therefore leaves back with nothing to
    // pop, and the next back press finishes.
    private fun setSelectQuestion(isFirst: Boolean) {
        val fragment: Fragment = ContactCSQuestionFragment.newInstance(mType, mOrderId, mProductIcon, mProductName, mMerchantName, mProductCount)
        setFragment(fragment, TAG_SELECT_QUESTION, isFirst, true)
    }

    // Replaced and pushed onto the back stack, so back returns to the question picker.
    private fun setSelectAnswer(topicId: String, topic: String?) {
        val fragment: Fragment = ContactCSAnswerFragment.newInstance(mType, mOrderId, mProductIcon, mProductName, mMerchantName, mProductCount, topicId, topic)
        setFragment(fragment, TAG_SELECT_ANSWER, false, false)
    }

    private fun setFillDetail(faq_id: String?, question: String?, answer: String?, ownerType: String?,
                              isFirst: Boolean) {
        val fragment: Fragment = ContactCSDetailFragment.newInstance(mOrderId, mProductIcon, mProductName, mMerchantName, mProductCount
            , faq_id, question, answer, ownerType, isFirst)
        // isFirst drives both flags: a deep-linked detail page is added as the base with the stack
        // cleared, while one reached from the answer list replaces it and is pushed.
        setFragment(fragment, TAG_LEAVE_MESSAGE, isFirst, isFirst)
    }

    // Every finish, including those after sending a message or solving a problem, uses the fade
    // transition.
    override fun finish() {
        super.finish()
        overrideOpenActivityTransition(R.anim.fade_in, R.anim.fade_out)
    }

    // isFirstAdded picks add versus replace; isFirstFragment decides between clearing the whole
    // back stack and pushing this change onto it.
    private fun setFragment(fragment: Fragment?, tag: String, isFirstAdded: Boolean, isFirstFragment: Boolean) {
        if (mFragmentManager == null) return
        if (fragment == null) return
        XLog.d(TAG, "setFragment, tag=$tag")
        val transaction = mFragmentManager?.beginTransaction()
        if (isFirstAdded) {
            transaction?.add(R.id.fragment_content, fragment, tag)
        } else {
            transaction?.replace(R.id.fragment_content, fragment, tag)
        }
        if (isFirstFragment) {
            // The pop is queued before this transaction is committed, so the stack is emptied
            // first and the new page then sits at its base.
            if ((mFragmentManager?.backStackEntryCount ?: 0) > 0) {
                mFragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        } else {
            transaction?.addToBackStack(null)
        }
        // Nothing is committed once isDestroy is set; commitAllowingStateLoss lets the change go
        // through even after the activity state has been saved.
        if (!isDestroy) {
            transaction?.commitAllowingStateLoss()
        }
    }

    // Topic click from the question fragment; the topic's FAQ count decides which page comes next.
    override fun onClick(topicId: String, topic: String?) {
        checkIfNeedGetFAQ(topicId, topic)
    }

    override fun onClickChooseOrder() {
        KTActivityNavigator.launchXProjectOrderListActivity(this, null)
    }

    override fun onViewOrder() {
        KTActivityNavigator.launchXProjectOrderListActivity(this, "pcone://orders/info/" + mOrderId)
    }

    override fun onClick(advertsPromote: AdvertsPromote) {
        ActionUtil.clickAdvert(this, this, advertsPromote, "")
    }

    override fun onViewCustomHtml() {
        KTActivityNavigator.launchCustomHtmlActivity(this)
    }

    // FAQ click from the answer fragment opens the detail page as a pushed page, so back returns
    // to the answers.
    override fun onClick(faq_id: String?, question: String?, answer: String?, ownerType: String?) {
        setFillDetail(faq_id, question, answer, ownerType, false)
    }

    override fun onMessageSend(ownerType: String?, announce: String?, isFinish: Boolean) {
        // The OK result is set before finish() so that the caller receives it.
        setResult(Activity.RESULT_OK)
        KTActivityNavigator.launchMessageSendActivity(this, announce, ownerType, mMerchantName, "", isFinish); finish()
    }

    override fun onProblemSolve(faqId: String?) {
        goProblemSolve()
        // The helpfulness report runs after navigation; its success listener does nothing and no
        // error listener is passed, so the outcome never affects the UI.
        APIRequest.doFAQHelped(applicationContext, faqId, mOrderId, Response.Listener<JSONObject> { }, null)
    }

    private fun goProblemSolve() {
        KTActivityNavigator.launchProblemSolveActivity(this); finish()
    }

    override fun onChooseOtherQuestion() {
        setSelectQuestion(false)
    }

    // Overload for a chosen topic: it finds the topic by id and lets checkLandingPage pick the
    // page.
    private fun checkIfNeedGetFAQ(topicId: String, topic: String?) {
        mTopicLists = if ("order" == mType) TopicFAQCheckUtil.getValidOrderTopicList(this)
        else TopicFAQCheckUtil.getValidCSTopicList(this)

        val type = if ("order" == mType) "order" else "cs"
        // A cache miss fetches all topics of the current type; the search below then runs inside
        // the response callback, after this method has already returned.
        if (mTopicLists?.isEmpty() == true) {
            APIRequest.doGetFAQ(applicationContext, null, null, type, Response.Listener<JSONObject> {
                // An unsuccessful response leaves both the field and the shared cache unchanged
                // and shows no page.
                if (!JsonParserUtil.isSuccess(it)) return@Listener
                if (mTopicLists == null) {
                    mTopicLists = ArrayList()
                }
                mTopicLists = JsonParserUtil.parseTopicList(it)

                // Refilling the shared list lets later checks that read this cache skip the
                // network.
                if ("order" == mType) {
                    PineCone.getInstance(applicationContext).orderTopicArrayList?.clear()
                    PineCone.getInstance(applicationContext).orderTopicArrayList?.addAll(mTopicLists ?: ArrayList())
                } else {
                    PineCone.getInstance(applicationContext).cSTopicArrayList?.clear()
                    PineCone.getInstance(applicationContext).cSTopicArrayList?.addAll(mTopicLists ?: ArrayList())
                }

                mTopicLists?.let { topicLists ->
                    for (topicList in topicLists) {
                        // Ids are compared as strings, and only the first matching topic is used.
                        if (topicId == topicList.id.toString()) {
                            checkLandingPage(topicId, topic, topicList.faq)
                            break
                        }
                    }
                }
            }, null)
        } else {
            mTopicLists?.let { topicLists ->
                for (topicList in topicLists) {
                    if (topicId == topicList.id.toString()) {
                        checkLandingPage(topicId, topic, topicList.faq)
                        break
                    }
                }
            }
        }
    }

    // Overload for a deep-linked FAQ id: it scans the FAQs of every topic instead of matching a
    // topic id.
    private fun checkIfNeedGetFAQ(faqId: String) {
        mTopicLists = if ("order" == mType) TopicFAQCheckUtil.getValidOrderTopicList(this)
        else TopicFAQCheckUtil.getValidCSTopicList(this)

        val type = if ("order" == mType) "order" else "cs"
        if (mTopicLists?.isEmpty() == true) {
            APIRequest.doGetFAQ(applicationContext, null, null, type, Response.Listener<JSONObject> {
                if (!JsonParserUtil.isSuccess(it)) return@Listener
                if (mTopicLists == null) {
                    mTopicLists = ArrayList()
                }
                mTopicLists = JsonParserUtil.parseTopicList(it)

                if ("order" == mType) {
                    PineCone.getInstance(applicationContext).orderTopicArrayList?.clear()
                    PineCone.getInstance(applicationContext).orderTopicArrayList?.addAll(mTopicLists ?: ArrayList())
                } else {
                    PineCone.getInstance(applicationContext).cSTopicArrayList?.clear()
                    PineCone.getInstance(applicationContext).cSTopicArrayList?.addAll(mTopicLists ?: ArrayList())
                }

                mTopicLists?.let { topicLists ->
                    for (topicList in topicLists) {
                        topicList.faq?.let { faqList ->
                            for (faq in faqList) {
                                if (faqId == faq.faq_id) {
                                    goDetailPage(faq.faq_id, faq.question, faq.answer, faq.owner_type)
                                    // The break leaves only the inner FAQ loop, so the scan goes
                                    // on through the remaining topics.
                                    break
                                }
                            }
                        }
                    }
                }
            }, null)
        } else {
            mTopicLists?.let { topicLists ->
                for (topicList in topicLists) {
                    topicList.faq?.let { faqList ->
                        for (faq in faqList) {
                            if (faqId == faq.faq_id) {
                                goDetailPage(faq.faq_id, faq.question, faq.answer, faq.owner_type)
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    // Example: a topic holding exactly one FAQ whose answer passes checkEmptyNull goes straight to
    // the detail page; a topic with two FAQs shows the answer list; a null list shows nothing.
    private fun checkLandingPage(topicId: String, topic: String?, faqArrayList: ArrayList<FAQList>?) {
        if (faqArrayList == null) return

        if (faqArrayList.size == 1 && FormCheckUtil.checkEmptyNull(faqArrayList.getOrNull(0)?.answer)) {
            val faq = faqArrayList.getOrNull(0)
            setFillDetail(faq?.faq_id, faq?.question, faq?.answer, faq?.owner_type, false)
        } else {
            setSelectAnswer(topicId, topic)
        }
    }

    // isFirst true makes the detail page the base page with the back stack cleared, and the
    // fragment also receives the flag.
    private fun goDetailPage(faq_id: String?, question: String?, answer: String?, ownerType: String?) {
        setFillDetail(faq_id, question, answer, ownerType, true)
    }

    // Tags under which each fragment is added or replaced in the container.
    companion object {
        private const val TAG_SELECT_QUESTION = "ContactCSQuestionFragment"
        private const val TAG_SELECT_ANSWER = "ContactCSAnswerFragment"
        private const val TAG_LEAVE_MESSAGE = "ContactCSDetailFragment"
    }
}
