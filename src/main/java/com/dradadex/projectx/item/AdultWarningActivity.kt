/*
 * Shows an adult-age confirmation screen whose picture depends on
 * ProjectXInitializedManager.isFromBuy123(). Agreeing or disagreeing sets
 * ProjectXInitializedManager.isAdult, returns Constants.FLAG_CONFIRM_ADULT or FLAG_IS_NOT_ADULT to
 * the caller, and finishes the screen.
 */
package com.dradadex.projectx.item

import android.app.Activity
import android.os.Bundle

import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.FragmentAdultWarningBinding
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog

class AdultWarningActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it has to be assigned here before the click listeners or
        // setContentView use it.
        binding = FragmentAdultWarningBinding.inflate(layoutInflater)
        binding.imageView.setBackgroundResource(
            if (ProjectXInitializedManager.isFromBuy123()) {
                R.drawable.ic_buy123_18_forbidden
            } else {
                R.drawable.ic_pcone_18_forbidden
            }
        )
        binding.adultWarningAgree.setOnClickListener {
            ProjectXInitializedManager.isAdult = true
            XLog.e("AdultWarning", "agree")
            // setResult comes before finish so the caller receives this code.
            setResult(Constants.FLAG_CONFIRM_ADULT)
            this.finish()
        }
        binding.adultWarningDisagree.setOnClickListener {
            ProjectXInitializedManager.isAdult = false
            setResult(Constants.FLAG_IS_NOT_ADULT)
            this.finish()
            XLog.e("AdultWarning", "disagree")
        }

        setContentView(binding.root)
    }

    // Back is blocked so the user has to agree or disagree
    override fun onBackPressed() {
        XLog.e("AdultWarning", "onBackPressed")
    }

    private lateinit var binding: FragmentAdultWarningBinding
}
