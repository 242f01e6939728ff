/*
 * Shows the problem-solve screen. It inflates its binding, tags the screen for tracking, sets the
 * toolbar title and logs an ad event each time it resumes. Its back button restarts the home
 * activity in a cleared task before closing, and every finish plays a fade transition.
 */
package com.fensavel.pinecone.page.general

import android.content.Intent
import android.os.Bundle
import com.dradadex.projectx.utils.overrideOpenActivityTransition
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.databinding.ActivityKtproblemSolveBinding
import com.fensavel.pinecone.util.KTActivityNavigator

class KTProblemSolveActivity : KTBaseActivity() {

    private lateinit var binding : ActivityKtproblemSolveBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKtproblemSolveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTrackingTag(getString(R.string.ga_problem_solve))
        setupView()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsControl.logAdWordEvent(applicationContext, "other", "", "")
    }

    override fun finish() {
        super.finish()
        overrideOpenActivityTransition(R.anim.fade_in, R.anim.fade_out)
    }

    private fun setupView() {
        setToolbar(R.string.title_activity_problem_solve)
        updateToolbar()
        binding.backBtn.setOnClickListener {
            // Clearing the task leaves home as the only screen once this one finishes.
            KTActivityNavigator.launchXHomeActivity(this, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            finish()
        }
    }
}
