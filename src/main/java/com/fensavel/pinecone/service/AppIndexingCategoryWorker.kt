package com.fensavel.pinecone.service

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.firebase.appindexing.Action
import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.FirebaseUserActions
import com.google.firebase.appindexing.builders.Actions
import com.google.firebase.appindexing.builders.Indexables
import com.fensavel.pinecone.app.PineCone
import com.fensavel.pinecone.model.CategoryMenu
import com.fensavel.pinecone.util.JsonParserUtil

import org.json.JSONArray

class AppIndexingCategoryWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    private val catOid = "?oid=appindex_cat_"
    override fun doWork(): Result {
        return try {
            val mutableList = mutableListOf<CategoryMenu>()

            PineCone.getInstance(applicationContext).categoryMenuList.forEach {
                // Brands entries and entries with id -1 are skipped along with their moreString
                // children; the children themselves are added without this check.
                if(it.type != "brands" && it.id != -1) {
                    mutableList.add(it)
                    it.moreString?.let { string ->
                        try {
                            // A moreString that is not valid JSON is ignored, so its parent stays
                            // in the list and the other entries still get indexed.
                            mutableList.addAll(JsonParserUtil.parseCategoryMenu(JSONArray(string)))
                        } catch(e: Exception) { }
                    }
                }
            }

            mutableList.forEach {
                indexCategory(it.id, it.name)
            }

            Result.success()
        } catch (throwable: Throwable) {
            // If there were errors, return FAILURE
            Result.failure()
        }
    }

    private fun indexCategory(id: Int, keyword: String){
        FirebaseUserActions.getInstance(applicationContext).start(getCateogryAction(id, keyword))
        val searchable = Indexables.textDigitalDocumentBuilder()
            .setName(keyword)
            .setText(keyword)
            .setUrl("pcone://product/$id$catOid$id")
            .build()

        val task = FirebaseAppIndex.getInstance(applicationContext).update(searchable)
        task.addOnSuccessListener {
            FirebaseUserActions.getInstance(applicationContext).end(getCateogryAction(id, keyword))
        }.addOnFailureListener {
            FirebaseUserActions.getInstance(applicationContext).end(getCateogryAction(id, keyword))
        }
    }

    private fun getCateogryAction(id: Int, keyword: String): Action {
        return Actions.newView(keyword, "pcone://product/$id$catOid$id")
    }
}
