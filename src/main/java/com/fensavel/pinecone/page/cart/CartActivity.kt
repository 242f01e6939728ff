package com.fensavel.pinecone.page.cart

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.setVisibleOrGone
import com.fensavel.pinecone.databinding.ActivityCartBinding
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The cart: one CartFragmentPx page per site tab of /cart/config. Extras: source_site (the tab
 * shown first) and ref (passed to every page).
 */
class CartActivity : BaseActivity<CartViewModel>() {

    lateinit var binding: ActivityCartBinding

    /**
     * One instance per activity; the CartFragmentPx pages get the same one through activityViewModels.
     */
    override fun getAViewModel(): CartViewModel = ViewModelProvider(this)[CartViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCartBinding.inflate(layoutInflater).apply {
            viewmodel = getAViewModel()
            lifecycleOwner = this@CartActivity
            projectXInitializedManager = ProjectXInitializedManager
        }
        setContentView(binding.root)
        getAViewModel().title.value = "購物車"

        // The pages react to edit mode only while visible, so this toggles the current tab.
        binding.actionbar.cartEdit.setOnClickListener {
            getAViewModel().isEditMode.value = !getAViewModel().isEditMode.value
        }

        val sourceSite = intent.getStringExtra("source_site")
        val ref = intent.getStringExtra("ref") ?: ""
        getAViewModel().cartConfig.observe(this) { config ->
            val tabs = config.tabs ?: return@observe
            binding.cartViewPager.adapter = CartPagerAdapter(this, tabs, ref)
            TabLayoutMediator(binding.cartTabs, binding.cartViewPager) { tab, position ->
                tab.text = tabs[position].title
            }.attach()
            binding.cartTabs.setVisibleOrGone(config.enableMultipleTabs == true)
            binding.cartViewPager.isUserInputEnabled = config.enableMultipleTabs == true
            // A missing or unknown source site opens the first tab.
            binding.cartViewPager.setCurrentItem(tabs.indexOfFirst { it.site == sourceSite }.coerceAtLeast(0), false)
        }

        lifecycleScope.launch(Dispatchers.IO) {
            getAViewModel().getCartConfig()
        }
    }

    override fun onResume() {
        super.onResume()
        // The pages reload their cart when this turns true again, e.g. back from checkout.
        getAViewModel().isActivityVisible.value = true
    }

    override fun onPause() {
        getAViewModel().isActivityVisible.value = false
        super.onPause()
    }
}
