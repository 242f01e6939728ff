/*
 * A WorkManager task that asks Firebase App Indexing to remove every entry the app has indexed;
 * any Throwable raised while making that call becomes a failed result instead of escaping.
 */
package com.fensavel.pinecone.service

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.firebase.appindexing.FirebaseAppIndex

class KTAppIndexingClearWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        return try {
            FirebaseAppIndex.getInstance(applicationContext).removeAll()
            Result.success()
        } catch (e: Throwable) {
            Result.failure()
        }
    }
}
