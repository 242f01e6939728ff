/*
 * Background job that asks Firebase App Indexing to remove every entry this app has indexed.
 */
package com.fensavel.pinecone.service

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.firebase.appindexing.FirebaseAppIndex

class AppIndexingClearWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        return try {
            FirebaseAppIndex.getInstance(applicationContext).removeAll()
            // Success only means the removal was requested, because removeAll's task is not
            // awaited.
            Result.success()
        } catch (throwable: Throwable) {
            // If there were errors, return FAILURE
            Result.failure()
        }
    }


}
