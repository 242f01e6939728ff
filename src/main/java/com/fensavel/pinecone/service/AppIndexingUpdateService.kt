/*
 * JobIntentService that fetches hot searches and the category menu through APIRequest and writes
 * each result into Firebase App Indexing as a text document with a pcone deep link. onHandleWork
 * issues both requests one after the other. Each parses the response in its success callback only
 * when JsonParserUtil reports success, and its error callback does nothing.
 */
package com.fensavel.pinecone.service

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.builders.Indexables
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.util.JsonParserUtil

class AppIndexingUpdateService : JobIntentService() {
    private val catOid = "?oid=appindex_cat_"
    override fun onHandleWork(intent: Intent) {
        getAllSearchKey()
        getAllCategory()
    }

    private fun getAllSearchKey() {
        APIRequest.doGetHotSearches(applicationContext, {
            if(JsonParserUtil.isSuccess(it)) {
                val tagList = JsonParserUtil.parseHotSearches(it)
                tagList.forEach {
                    val searchable = Indexables.textDigitalDocumentBuilder()
                        .setName(it.kw)
                        .setText(it.kw)
                        .setUrl("pcone://search?q=${it.kw}&oid=appindex_search_${it.kw}")
                        .build()

                    FirebaseAppIndex.getInstance(applicationContext).update(searchable)
                }
            }
        }, {
        })
    }
    private fun getAllCategory() {
        APIRequest.doGetCategoryMenu(applicationContext, {
            if(JsonParserUtil.isSuccess(it)) {
                val menuList = JsonParserUtil.parseCategoryMenu(it)
                menuList.forEach {
                    // Only the sub-entries in moreList are indexed, not the top-level menus
                    // themselves.
                    val subList = it.moreList
                    subList.forEach {
                        if(it.id != -1 && it.type != "brands") {
                            val searchable = Indexables.textDigitalDocumentBuilder()
                                .setName(it.name)
                                .setText(it.name)
                                .setUrl("pcone://product/${it.id}$catOid${it.id}")
                                .build()

                            FirebaseAppIndex.getInstance(applicationContext).update(searchable)
                        }
                    }
                }
            }
        }, {
        })
    }

    companion object {
        /**
         * JobIntentService needs the same job id on every enqueue of this service class.
         */
        private const val UNIQUE_JOB_ID = 42
        fun enqueueWork(context: Context) {
            enqueueWork(context, AppIndexingUpdateService::class.java, UNIQUE_JOB_ID, Intent())
        }
    }
}
