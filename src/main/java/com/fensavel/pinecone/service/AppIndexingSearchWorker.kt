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

class AppIndexingSearchWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    val hotSearchOid = "&oid=appindex_hotsearch_"
    override fun doWork(): Result {
        return try {
            PineCone.getInstance(applicationContext).hotSearchesArrayList.forEach {
                indexSearch(it.kw)
            }

            // Reached once every update has been submitted; the tasks finish asynchronously and
            // their outcome never changes this result.
            Result.success()
        } catch (throwable: Throwable) {
            // If there were errors, return FAILURE
            Result.failure()
        }
    }

    private fun indexSearch(keyword: String){
        FirebaseUserActions.getInstance(applicationContext).start(getSearchAction(keyword))
        val searchable = Indexables.textDigitalDocumentBuilder()
            .setName(keyword)
            .setText(keyword)
            .setUrl("pcone://search/?q=$keyword$hotSearchOid$keyword")
            .build()

        val task = FirebaseAppIndex.getInstance(applicationContext).update(searchable)
        task.addOnSuccessListener {
            FirebaseUserActions.getInstance(applicationContext).end(getSearchAction(keyword))
        }.addOnFailureListener {
            FirebaseUserActions.getInstance(applicationContext).end(getSearchAction(keyword))
        }
    }

    private fun getSearchAction(keyword: String): Action {
        return Actions.newView(keyword, "pcone://search/?q=$keyword$hotSearchOid$keyword")
    }
}
