/*
 * Shows the FAQ entries of one topic, whose id and title arrive as intent extras and are stored on
 * the view model before any view is built. setupViews either refreshes the already-seeded topic or
 * seeds topics from a raw JSON file and then fetches them. The view model reports the fetch
 * through doGetTopicResultLiveData, which routes to getFAQDone or getFAQFail, while
 * doGetFAQListLiveData pushes entries into the adapter. The toolbar title is read from the view
 * model's mTopic, so it is redrawn whenever a topic update finishes.
 */
package com.fensavel.pinecone.page.customservice

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.utils.overrideOpenActivityTransition
import com.fensavel.pinecone.R
import com.fensavel.pinecone.adapter.FAQAdapter
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.page.general.BaseActivity
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.util.PconePersistentDbRepository
import org.json.JSONObject

class KTFAQListActivity : BaseActivity() {

    /**
     * Built on first access with a factory that is given the FAQ repository and the PineCone
     * instance; it is first touched in onCreate, when the extras are copied in.
     */
    private val aViewModel: KTCustomerServicePageViewModel by lazy {
        ViewModelProvider(this, KTCustomerServicePageViewModel.KTFAQListPageViewModelFactory(
            PconePersistentDbRepository.faqRepo, PineCone.getInstance(this)
        )).get(KTCustomerServicePageViewModel::class.java)
    }
    private var mRecyclerView: RecyclerView? = null
    private var mAdapter: FAQAdapter? = null

    private var mContext: Context? = null
    private var mApplicationContext: Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faqlist)

        mContext = this
        mApplicationContext = applicationContext

        // This must run before setupViews, because updateToolbar there reads mTopic; a missing
        // extra leaves the field null.
        intent?.let {
            aViewModel.mTopicId = it.getStringExtra("topic_id")
            aViewModel.mTopic = it.getStringExtra("topic")
        }
        setTrackingTag(getString(R.string.ga_faq_record))

        setupViews()
        initObservers()
    }

    private fun initObservers() {
        aViewModel.doGetTopicResultLiveData.observe(this) { success ->
            if (success)
                getFAQDone() else
                getFAQFail()
        }

        aViewModel.doGetFAQListLiveData.observe(this) {
            mAdapter?.setValues(it)
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsControl.logAdWordEvent(mApplicationContext, "other", "", "")
    }

    override fun updateToolbar() {
        super.updateToolbar()

        toolbar.findViewById<TextView>(R.id.title).apply {
            text = aViewModel.mTopic
        }
    }

    private fun setupViews() {
        setToolbar()

        updateToolbar()

        mRecyclerView = findViewById<RecyclerView>(R.id.recyclerView)?.apply {
            layoutManager = LinearLayoutManager(this@KTFAQListActivity)
        }

        mAdapter = FAQAdapter()
        mRecyclerView?.adapter = mAdapter

        aViewModel.checkTopicExist()

        // A true flag means topics are already stored, so only the current topic is refreshed and
        // the title is redrawn in its callback; otherwise the raw file seeds them first.
        if (PconePersistentDbRepository.getTopicInsert()) {
            aViewModel.updateSpecificTopic {
                updateToolbar()
            }
        } else {
            insertTopicFromFile()
        }
    }

    // Seeds the topics from the bundled raw file, then fetches them; fetches anyway if parsing fails
    private fun insertTopicFromFile() {
        aViewModel.deleteRoomDBExistTopic()

        val input = readFile(R.raw.topics)
        try {
            val topicJSONObject = JSONObject(input)
            aViewModel.parseTopicForFaqActivity(topicJSONObject)

            // Reached only when parsing did not throw.
            PconePersistentDbRepository.setFAQVersion(4)

            aViewModel.doGetTopic()
        } catch(ex:Exception){
                aViewModel.doGetTopic()
            ex.printStackTrace()
        }
    }

    /**
     * Like setupViews(), this refresh redraws the toolbar title.
     */
    override fun getFAQDone() {
        // When the flag is false, no refresh happens here.
        if (PconePersistentDbRepository.getTopicInsert()) {
            aViewModel.updateSpecificTopic {
                updateToolbar()
            }
        }
    }

    override fun finish() {
        super.finish()
        overrideOpenActivityTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
