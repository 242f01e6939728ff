/*
 * Inflates the home layout, sets up the bottom bar, and places ProjectX's XMainFragment in
 * homeFragmentContent, passing this activity's ref extra as the fragment's ref argument.
 */
package com.fensavel.pinecone.page.home

import android.os.Bundle
import androidx.core.os.bundleOf
import com.dradadex.projectx.home.XMainFragment
import com.fensavel.pinecone.R
import com.fensavel.pinecone.databinding.ActivityKtHomeBinding
import com.fensavel.pinecone.page.general.KTBaseActivity

/**
 * The home tab: ProjectX's home feed above the app's bottom bar.
 */
class KTxHomeActivity : KTBaseActivity() {

    private lateinit var binding: ActivityKtHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKtHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setBottomBar()
        // This runs only on a fresh start, because after recreation the fragment manager restores
        // the existing fragment, and replacing it again would rebuild the feed.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.homeFragmentContent, XMainFragment().apply {
                    arguments = bundleOf("ref" to intent.getStringExtra("ref"))
                })
                .commit()
        }
    }
}
