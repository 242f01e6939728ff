/*
 * Filters lists of topics and FAQs down to the entries that should be shown. Ordering and
 * customer-service topic lists are read from the PineCone singleton. A FAQList array is passed in,
 * and entries go through the same time window check. Older Realm Topics and FAQ lists only drop
 * nulls. Every method returns a new list, keeps the input order and leaves the source list
 * unchanged.
 */
package com.fensavel.pinecone.util

import android.content.Context
import com.fensavel.pinecone.model.FAQ
import com.fensavel.pinecone.model.FAQList
import com.fensavel.pinecone.model.Topics
import com.fensavel.pinecone.model.TopicList
import com.fensavel.pinecone.page.general.PineCone
import java.util.ArrayList
import kotlin.jvm.JvmStatic

object TopicFAQCheckUtil {

    @JvmStatic
    fun getValidOrderTopicList(context: Context?): ArrayList<TopicList> {
        // The context may be null; it is passed on to PineCone.getInstance as it is.
        val oldOrderTopicList: ArrayList<TopicList> = PineCone.getInstance(context).orderTopicArrayList
        val newOrderTopicList: ArrayList<TopicList> = ArrayList()
        // Guard only; an empty source list returns an empty new list either way.
        if (oldOrderTopicList.size > 0) {
            for (orderTopicData : TopicList in oldOrderTopicList) {
                // 未開始或時間過了，排除
                if (!(TimeUtil.isStart(orderTopicData.started_at) && !TimeUtil.isOverdue(orderTopicData.ended_at))) {
                    // An entry is skipped when TimeUtil.isStart(started_at) is false or
                    // TimeUtil.isOverdue(ended_at) is true; only entries that pass both tests are
                    // kept.
                    continue
                }
                newOrderTopicList.add(orderTopicData)
            }
        }
        return newOrderTopicList
    }

    @JvmStatic
    fun getValidCSTopicList(context: Context?): ArrayList<TopicList>{
        // Works the same way as the ordering list, but reads the customer-service topic list
        // instead.
        val oldCSTopicList: ArrayList<TopicList> = PineCone.getInstance(context).cSTopicArrayList
        val newCSTopicList: ArrayList<TopicList> = ArrayList()
        if (oldCSTopicList.size > 0) {
            for (cstopicData : TopicList in oldCSTopicList) {
                // 未開始或時間過了，排除
                if (!(TimeUtil.isStart(cstopicData.started_at) && !TimeUtil.isOverdue(cstopicData.ended_at))) {
                    continue
                }
                newCSTopicList.add(cstopicData)
            }
        }
        return newCSTopicList
    }

    fun getValidFAQList(arrayList: ArrayList<FAQList>): ArrayList<FAQList> {
        val newFAQList: ArrayList<FAQList> = ArrayList()
        if (arrayList.size > 0) {
            for (faqData : FAQList? in arrayList) {
                // 略過 null 項目
                if (faqData == null) continue

                // 未開始或時間過了，排除
                if (!(TimeUtil.isStart(faqData.started_at) && !TimeUtil.isOverdue(faqData.ended_at))) {
                    continue
                }
                newFAQList.add(faqData)
            }
        }
        return newFAQList
    }

    /**
     * Realm-stored topics of the older screens. They carry no display period, so every non-null
     * topic is kept, in order, in a new list.
     */
    @JvmStatic
    fun getValidTopicList(topicList: ArrayList<Topics?>): ArrayList<Topics> {
        val newTopicList: ArrayList<Topics> = ArrayList()
        for (topic: Topics? in topicList) {
            if (topic == null) continue
            newTopicList.add(topic)
        }
        return newTopicList
    }

    /**
     * Realm-stored FAQs of the older screens. They carry no display period, so every non-null
     * entry is kept, in order, in a new list.
     */
    @JvmStatic
    fun getValidFAQ(faqList: ArrayList<FAQ?>): ArrayList<FAQ> {
        val newFAQList: ArrayList<FAQ> = ArrayList()
        for (faq: FAQ? in faqList) {
            if (faq == null) continue
            newFAQList.add(faq)
        }
        return newFAQList
    }
}
