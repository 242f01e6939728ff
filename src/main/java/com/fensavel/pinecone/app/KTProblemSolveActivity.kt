/*
 * Shows a toolbar screen whose back button opens the product list and then closes this activity,
 * which fades out on finish. Every resume logs an ad-word event with the category "other" and
 * empty extra values.
 */
package com.fensavel.pinecone.app

import android.os.Bundle
import com.google.android.material.button.MaterialButton
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.util.IntentUtil

class KTProblemSolveActivity : KTBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ktproblem_solve)
        setTrackingTag(getString(R.string.ga_problem_solve))
        setupView()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsControl.logAdWordEvent(applicationContext, "other", "", "")
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    private fun setupView() {
        setToolbar(R.string.title_activity_problem_solve)
        updateToolbar()
        findViewById<MaterialButton>(R.id.backBtn).setOnClickListener {
            // The product list is launched before finish, so leaving this screen always lands
            // there.
            IntentUtil.launchProductListActivity(this)
            finish()
        }
    }
}
