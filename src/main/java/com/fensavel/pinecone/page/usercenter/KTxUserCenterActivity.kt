package com.fensavel.pinecone.page.usercenter

import android.os.Bundle
import com.dradadex.projectx.user_dashboard.XUserDashBoardFragment
import com.fensavel.pinecone.R
import com.fensavel.pinecone.databinding.ActivityKtHomeBinding
import com.fensavel.pinecone.page.general.BaseActivity
import com.fensavel.pinecone.page.general.PineCone

/**
 * The account tab: ProjectX's user dashboard above the app's bottom bar.
 */
class KTxUserCenterActivity : BaseActivity() {

    private lateinit var binding: ActivityKtHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKtHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        PineCone.getInstance(this).setBottomTabSelectedIndexValue(5)
        setBottomBar()
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.homeFragmentContent, XUserDashBoardFragment())
                .commit()
        }
    }

    /** The dashboard reloads each time the tab shows, so it follows sign-in and sign-out. */
    override fun onResume() {
        super.onResume()
        (supportFragmentManager.findFragmentById(R.id.homeFragmentContent) as? XUserDashBoardFragment)?.reloadPage()
    }
}
