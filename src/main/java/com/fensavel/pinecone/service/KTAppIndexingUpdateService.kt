package com.fensavel.pinecone.service

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import com.android.volley.Response
import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.builders.Indexables
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.util.JsonParserUtil

import org.json.JSONObject

class KTAppIndexingUpdateService : JobIntentService() {
    private val catOid = "?oid=appindex_cat_"

    override fun onHandleWork(intent: Intent) {
        getAllSearchKey()
        getAllCategory()
    }

    private fun getAllSearchKey() {
        APIRequest.doGetHotSearches(applicationContext, Response.Listener<JSONObject> { jsonObject ->
            if (JsonParserUtil.isSuccess(jsonObject)) {
                val hotSearchTagList = JsonParserUtil.parseHotSearches(jsonObject)
                for (hotSearchTag in hotSearchTagList) {
                    val indexable = Indexables.textDigitalDocumentBuilder()
                            .setName(hotSearchTag.kw)
                            .setText(hotSearchTag.kw)
                            .setUrl("pcone://search?q=" + hotSearchTag.kw + "&oid=appindex_search_" + hotSearchTag.kw)
                            .build()
                    FirebaseAppIndex.getInstance(applicationContext).update(indexable)
                }
            }
        }, Response.ErrorListener {
            // do nothing
        })
    }

    private fun getAllCategory() {
        APIRequest.doGetCategoryMenu(applicationContext, Response.Listener<JSONObject> { jsonObject ->
            if (JsonParserUtil.isSuccess(jsonObject)) {
                val categoryMenuList = JsonParserUtil.parseCategoryMenu(jsonObject)
                for (categoryMenu in categoryMenuList) {
                    for (menu in categoryMenu.moreList) {
                        // Only the entries in each category's moreList are looked at; those with
                        // id -1 or of type brands get no index entry.
                        if (menu.id != -1 && "brands" != menu.type) {
                            val indexable = Indexables.textDigitalDocumentBuilder()
                                    .setName(menu.name)
                                    .setText(menu.name)
                                    .setUrl("pcone://product/" + menu.id + catOid + menu.id)
                                    .build()
                            FirebaseAppIndex.getInstance(applicationContext).update(indexable)
                        }
                    }
                }
            }
        }, Response.ErrorListener {
            // do nothing
        })
    }

    companion object {
        /**
         * JobIntentService needs the same job id on every enqueue for this service.
         */
        private const val UNIQUE_JOB_ID = 42
        fun enqueueWork(context: Context) {
            JobIntentService.enqueueWork(context, KTAppIndexingUpdateService::class.java, UNIQUE_JOB_ID, Intent())
        }
    }
}
